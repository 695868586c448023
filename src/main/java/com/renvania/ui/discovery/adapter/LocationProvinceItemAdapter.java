/*
 * Lists DistrictVo entries as province rows in a RecyclerView built on the wrapper base adapter,
 * and marks a row as selected when its entry reports isSelected. Rows are inflated without a
 * parent and bound through ButterKnife, and a tap hands the row's entry to the listener given at
 * construction. The adapter never changes the selected flags itself, so a different province is
 * highlighted only after the caller updates the entries and the rows are bound again.
 */
package com.renvania.ui.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.discovery.vo.DistrictVo;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.List;

public class LocationProvinceItemAdapter extends BaseWrapperRecyclerAdapter {

    private Context context;
    private List<DistrictVo> districtVoList;
    private OnItemClickListener listener;

    public LocationProvinceItemAdapter(Context context, List<DistrictVo> districtVoList, OnItemClickListener listener) {
        this.context = context;
        this.districtVoList = districtVoList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.findcamera_location_select_province_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final DistrictVo districtVo = districtVoList.get(position);

        // Both branches are needed because a recycled row may still carry the selected state of
        // the entry it showed before.
        if (districtVo.isSelected()) {
            viewHolder.rootView.setSelected(true);

        } else {
            viewHolder.rootView.setSelected(false);
        }

        viewHolder.districtName.setText(districtVo.getName());

        // The handler captures this position's entry and is replaced on every bind. A null
        // listener makes taps do nothing.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(districtVo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the held list, so the caller's list decides what is shown.
        return districtVoList.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(DistrictVo districtVo);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.districtName)
        TextView districtName;

        @Bind(R.id.rootView)
        RelativeLayout rootView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

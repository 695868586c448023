/*
 * Each row inflates one layout and fills two text views from the matching list item. ButterKnife
 * binds those views when the holder is created.
 */
package com.renvania.ui.personcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.personcenter.vo.IncomeItemVo;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.List;

/**
 * Adapter listing income records as amount and creation time. The list is kept by reference and
 * its size is the item count.
 */
public class IncomeItemAdapter extends BaseWrapperRecyclerAdapter {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    private List<IncomeItemVo> incomeItemVoList;

    public IncomeItemAdapter(Context context, List<IncomeItemVo> incomeItemVoList) {
        this.context = context;
        this.incomeItemVoList = incomeItemVoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it to the parent, since RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_my_postal_detail_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IncomeItemVo incomeItemVo = incomeItemVoList.get(position);
        // The amount is always shown with a plus sign, for example 12.5 becomes "+12.5", and a
        // null amount would read "+null".
        viewHolder.detailAmount.setText("+" + incomeItemVo.getAmount());
        // The creation time is shown exactly as the item holds it, with no formatting.
        viewHolder.detailTime.setText(incomeItemVo.getCtime());
    }

    @Override
    public int getItemCount() {
        // Reading the size on each call means additions to the shared list appear after the caller
        // notifies the adapter.
        return incomeItemVoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.detailTime)
        TextView detailTime;
        @Bind(R.id.detailAmount)
        TextView detailAmount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

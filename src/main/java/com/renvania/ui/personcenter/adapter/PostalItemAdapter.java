/*
 * Lists postal detail entries, one row per payment, each with its time and amount.
 * onCreateItemViewHolder inflates the row and binds its two text views. onBindItemViewHolder
 * writes the amount and time of the payment at that position. getItemCount is the size of the list
 * passed to the constructor, which is kept by reference.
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
import com.renvania.logic.personcenter.vo.PayMentVo;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.List;

public class PostalItemAdapter extends BaseWrapperRecyclerAdapter {
    private Context context;
    private List<PayMentVo> payMentVoList;

    public PostalItemAdapter(Context context, List<PayMentVo> payMentVoList) {
        this.context = context;
        this.payMentVoList = payMentVoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's root layout parameters are not applied from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_my_postal_detail_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PayMentVo incomeItemVo = payMentVoList.get(position);
        // The amount always gets a leading minus sign, so 50 shows as "-50". An amount that is
        // already negative would show two signs.
        viewHolder.detailAmount.setText("-" + incomeItemVo.getAmount());
        // The time text is shown exactly as stored, with no formatting.
        viewHolder.detailTime.setText(incomeItemVo.getCtime());
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows; the list must not be null.
        return payMentVoList.size();
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to the adapter that
     * created it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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

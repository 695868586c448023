/*
 * Lists system messages, one row per message with its text and the date part of its timestamp.
 * onCreateItemViewHolder inflates the row and binds its views. onBindItemViewHolder fills the row
 * from the message at that position. getItemCount is the size of the list given to the
 * constructor, which is kept by reference.
 */
package com.renvania.ui.personcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.personcenter.vo.MessageVo;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.List;

public class SystemMessageAdapter extends BaseWrapperRecyclerAdapter {
    private Context context;
    private List<MessageVo> messageVoList;

    public SystemMessageAdapter(Context context, List<MessageVo> messageVoList) {
        this.context = context;
        this.messageVoList = messageVoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_system_message_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MessageVo messageVo = messageVoList.get(position);
        // The message text is shown as stored.
        viewHolder.systemMsgContent.setText(messageVo.getMessage());
        // Show only the date part of the ISO timestamp
        String [] cTime=messageVo.getCtime().split("T");
        // getCtime must be non-null, since split is called on it. Splitting "xTy" gives "x". A
        // value with no "T" stays whole as the only element, so it is shown unchanged.
        viewHolder.systemMsgTime.setText(cTime[0]);
    }

    @Override
    public int getItemCount() {
        // The count follows the list directly, so an empty list shows nothing.
        return messageVoList.size();
    }



    /**
     * The constructor binds all three annotated views, although onBindItemViewHolder sets only the
     * two text views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.systemMsgImage)
        ImageView systemMsgImage;
        @Bind(R.id.systemMsgContent)
        TextView systemMsgContent;
        @Bind(R.id.systemMsgTime)
        TextView systemMsgTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a list of users as rows that can be checked, and keeps the checked users in a separate
 * list. onBindItemViewHolder fills a row from the user at its position and sets the check mark
 * from selectedList. It then installs a click handler that toggles that user in selectedList and
 * reports the change through OnItemClickListener. The caller's list is held as given, so
 * getItemCount follows that list's size.
 */
package com.renvania.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.user.vo.User;
import com.renvania.logic.user.vo.UserType;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactItemAdapter extends BaseWrapperRecyclerAdapter {
    private Context context;
    /**
     * Kept by reference and never copied, so the caller owns the rows' contents and must notify
     * the adapter after changing it.
     */
    private List<User> contactList;
    private OnItemClickListener onItemClickListener;
    /**
     * The checked users; a recycled row shows the check of the user it is bound to.
     */
    private List<User> selectedList = new ArrayList<User>();

    public ContactItemAdapter(Context context, List<User> contactList, OnItemClickListener onItemClickListener){
        this.context = context;
        this.contactList = contactList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View contactListView= LayoutInflater.from(context).inflate(R.layout.contact_list_item_layout,null);
        return new ViewHolder(contactListView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder)holder;
        // The position indexes contactList directly, so it must lie in 0..size-1.
        final User contact = contactList.get(position);
        // The avatar address is the value of QTHttpUtil.getConfigurator() followed by the user's
        // icon value.
        GlideUtils.loadHeadImage(context, QTHttpUtil.getConfigurator() + contact.getIcon(), viewHolder.fanHead);
        viewHolder.fanName.setText(contact.getNickname());
        viewHolder.fanDesc.setText(contact.getIntro());
        // getInstance gives null for a utype it does not know. The role label is then GONE and
        // takes no space, rather than showing the text left over from a recycled row.
        UserType userType = UserType.getInstance(contact.getUtype());
        if(userType != null){
            viewHolder.fanRole.setVisibility(View.VISIBLE);
            viewHolder.fanRole.setText(userType.getDesc());
        }else{
            viewHolder.fanRole.setVisibility(View.GONE);
        }
        // Selection lives in selectedList, not in contactList. The listener is optional and
        // may be null.
        viewHolder.selectStatusImage.setSelected(selectedList.contains(contact));
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user's current state decides the callback, so taps on one row alternate
                // between onFocusItem and onCancelItem.
                if(selectedList.remove(contact)){
                    viewHolder.selectStatusImage.setSelected(false);
                    if(onItemClickListener != null){
                        onItemClickListener.onCancelItem(contact);
                    }
                }else{
                    // This is reached only when remove found nothing, so a user is never in the
                    // list twice.
                    selectedList.add(contact);
                    viewHolder.selectStatusImage.setSelected(true);
                    if(onItemClickListener != null){
                        onItemClickListener.onFocusItem(contact);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * Row views are filled by ButterKnife in the constructor, so every field is set before the
     * adapter binds data.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.rootView)
        RelativeLayout rootView;
        @Bind(R.id.selectStatusImage)
        ImageView selectStatusImage;
        @Bind(R.id.fanHead)
        ImageView fanHead;
        @Bind(R.id.fanName)
        TextView fanName;
        @Bind(R.id.fanRole)
        TextView fanRole;
        @Bind(R.id.fanDesc)
        TextView fanDesc;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Exactly one of these is called on each tap, after selectedList and the check mark are
     * already updated.
     */
    public interface OnItemClickListener{
        void onFocusItem(User user);
        void onCancelItem(User user);
    }
}

/*
 * Shows a list of users whose follow button follows or unfollows them through PersonCenterManager.
 * The caller owns userList, and each bind reads one user from it by position. When a request
 * succeeds, the handler flips that user's followed_byme flag in place and calls the listener. The
 * listener must then redraw the row, for example through modify, because the click handler does
 * not refresh the button itself.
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
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.user.vo.User;
import com.renvania.logic.user.vo.UserType;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * Lists fans or follows. The follow button follows or unfollows the user through the server and,
 * on success, reports the changed user to the listener (from the request's thread).
 */
public class FansItemAdapter extends BaseWrapperRecyclerAdapter {
    private Context context;
    /**
     * Carried unchanged into onCancelItem so the listener can tell which list an unfollow came
     * from.
     */
    private String type;
    private List<User> userList;
    private OnCancelItemListener listener;

    public FansItemAdapter(Context context, String type, List<User> userList, OnCancelItemListener listener) {
        this.context = context;
        this.type = type;
        this.userList = userList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fans_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final User user = userList.get(position);
        // The avatar address is the icon path appended to QTHttpUtil.getConfigurator().
        GlideUtils.loadHeadImage(context, QTHttpUtil.getConfigurator() + user.getIcon(), viewHolder.fanHead);
        viewHolder.fanName.setText(user.getNickname());
        viewHolder.fanDesc.setText(user.getIntro());
        // A utype that UserType.getInstance does not recognise yields null, and the role label is
        // then hidden.
        UserType userType = UserType.getInstance(user.getUtype());
        if (userType != null) {
            // Visibility is set in both branches because a recycled holder may still have the
            // label hidden from an earlier user.
            viewHolder.fanRole.setVisibility(View.VISIBLE);
            viewHolder.fanRole.setText(userType.getDesc());
        } else {
            viewHolder.fanRole.setVisibility(View.GONE);
        }
        // Only the exact value "t" counts as followed, so null or "f" shows the button in its
        // follow state.
        final boolean followed = "t".equals(user.getFollowed_byme());
        if (followed) {
            viewHolder.focusBtn.setText("已关注");
            viewHolder.focusBtn.setTextColor(context.getResources().getColor(R.color.text_shallow_color));
        } else {
            viewHolder.focusBtn.setText("关注");
            viewHolder.focusBtn.setTextColor(context.getResources().getColor(R.color.blue_text));
        }
        // A new click listener is set on each bind, so the button always acts on the user and
        // state of its latest bind.
        viewHolder.focusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is decided by the state at bind time: a followed user gets "unfollow"
                // and any other user gets "follow".
                PersonCenterManager.getInstance().followCamera(user.getId(), followed ? "unfollow" : "follow", new IBaseUIListener() {
                    @Override
                    public void onSuccess(Serializable rsp) {
                        // The branch tests the captured flag rather than re-reading the user, so
                        // it matches the request that was actually sent.
                        if (followed) {
                            BaseActivity.getLastActivity().toastInfor("取消关注成功!");
                            // The user object is changed in place, so the caller's list already
                            // holds the new state before the listener runs.
                            user.setFollowed_byme("f");
                            if (listener != null) {
                                listener.onCancelItem(user, type);
                            }
                        } else {
                            BaseActivity.getLastActivity().toastInfor("关注成功!");
                            user.setFollowed_byme("t");
                            if (listener != null) {
                                listener.onFocusItem(user);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        // On failure the user is left unchanged and only a message is shown,
                        // chosen by the action that was attempted.
                        BaseActivity.getLastActivity().toastInfor(followed ? "取消关注失败!" : "关注失败!");
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, so it changes whenever the caller
        // changes that list.
        return userList.size();
    }

    /**
     * The row shows the caller's list, which already holds the changed user; this only redraws it.
     */
    public void modify(int position, User user, boolean notify) {
        // With notify false nothing happens at all; with true, only the row at position is
        // re-bound from the list.
        if (notify) {
            notifyItemChanged(position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fanHead)
        ImageView fanHead;
        @Bind(R.id.fanName)
        TextView fanName;
        @Bind(R.id.fanRole)
        TextView fanRole;
        @Bind(R.id.fanDesc)
        TextView fanDesc;
        @Bind(R.id.focusBtn)
        TextView focusBtn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onCancelItem: the user was unfollowed (type is the list's display type); onFocusItem: the
     * user was followed.
     */
    public interface OnCancelItemListener {
        void onCancelItem(User user, String type);

        void onFocusItem(User user);
    }
}

/*
 * Shows either the user's fans or the users they follow in one refreshable list, chosen by the
 * displayType intent extra. Every list change goes through handler. The refresh listener posts
 * REFRESH_ALL_DATA, which empties the list and calls loadFansList, and its network callbacks post
 * LOAD_ALL_DATA with the response or LOAD_LIST_ERROR. Row actions in the adapter post REMOVE_ITEM
 * or FOCUS_ITEM with the affected User. userList and the adapter hold the same rows and are
 * changed together in each case.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetFansListener;
import com.renvania.logic.personcenter.interfaces.IGetFollowsListener;
import com.renvania.logic.personcenter.response.FansRsp;
import com.renvania.logic.personcenter.response.FollowsRsp;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.personcenter.adapter.FansItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.allBack)
    ImageView allBack;

    @Bind(R.id.fansTitle)
    TextView fansTitle;

    @Bind(R.id.fansListView)
    WrapperRecyclerView fansListView;

    /**
     * Value of the DISPLAY_TYPE extra. MY_FANS selects the fans list, and any other value, null
     * included, selects the follows list.
     */
    private String type;

    /**
     * Backing list handed to the adapter. The handler adds, replaces and removes users here in
     * step with the adapter, and indexOf on this list supplies the position passed to the
     * adapter's modify.
     */
    private List<User> userList;

    private FansItemAdapter fansItemAdapter;

    /**
     * Message codes read by handler; they only need to differ from one another.
     */
    public static final int LOAD_ALL_DATA = 100;

    public static final int FOCUS_ITEM = 150;

    public static final int REMOVE_ITEM = 140;

    public static final int REFRESH_ALL_DATA = 120;

    public static final int LOAD_LIST_ERROR = 130;

    /**
     * Intent extra key read in onCreateFindView, with the two values the screen tells apart.
     */
    public static final String DISPLAY_TYPE = "displayType";
    public static final String MY_FANS = "fans";
    public static final String MY_FOCUS = "focus";

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_fans_layout);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra(DISPLAY_TYPE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.fansListView.setLayoutManager(linearLayoutManager);
        userList = new ArrayList<>();
        // The adapter reports row actions through this listener, and each one becomes a handler
        // message so both lists change in one place.
        fansItemAdapter = new FansItemAdapter(this, type, userList, new FansItemAdapter.OnCancelItemListener() {
            @Override
            public void onCancelItem(User user, String type) {
                // On the fans screen a cancel becomes arg1 1, which keeps the row and redraws it
                // with the updated User. On the follows screen it becomes 2, which removes the
                // row.
                int cancelType;
                if("fans".equals(type)){
                    cancelType = 1;
                }else {
                    cancelType = 2;
                }
                handler.sendMessage(handler.obtainMessage(REMOVE_ITEM, cancelType, 0, user));
            }

            @Override
            public void onFocusItem(User user) {
                handler.sendMessage(handler.obtainMessage(FOCUS_ITEM, user));
            }
        });
        fansListView.setAdapter(fansItemAdapter);
        fansItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        fansItemAdapter.appendToList(userList);
        // Posted so the first refresh starts after this method returns and the list is set up;
        // data is only fetched through the refresh path below.
        this.fansListView.post(new Runnable() {
            @Override
            public void run() {
                fansListView.autoRefresh();
            }
        });
        this.fansListView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                handler.sendMessage(handler.obtainMessage(REFRESH_ALL_DATA));
            }

            // There is no paging: the whole list comes back from one call, so a load-more request
            // just shows the no-more-data footer.
            @Override
            public void onLoadMore(int pageIndex, int pageSize) {
                fansItemAdapter.showNoMoreDataView();
            }
        });
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        this.allBack.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {
        if (MY_FANS.equalsIgnoreCase(type)) {
            fansTitle.setText("我的粉丝");
        } else {
            fansTitle.setText("我的关注");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it is
     * tied to the looper of that thread and every case below runs there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The response type depends on the screen: FansRsp for fans, FollowsRsp otherwise,
                // matching the call loadFansList made.
                case LOAD_ALL_DATA:
                    if (MY_FANS.equals(type)) {
                        FansRsp fansRsp = (FansRsp) msg.obj;
                        if (fansRsp != null && fansRsp.getData() != null && fansRsp.getData().getFans() != null) {
                            userList.addAll(fansRsp.getData().getFans());
                            fansItemAdapter.appendToList(fansRsp.getData().getFans());
                        } else {
                            fansListView.refreshComplete();
                            fansListView.loadMoreComplete();
                            break;
                        }
                    } else {
                        FollowsRsp followsRsp = (FollowsRsp) msg.obj;
                        if (followsRsp != null && followsRsp.getData() != null && followsRsp.getData().getFollows() != null) {
                            userList.addAll(followsRsp.getData().getFollows());
                            fansItemAdapter.appendToList(followsRsp.getData().getFollows());
                        } else {
                            fansListView.refreshComplete();
                            fansListView.loadMoreComplete();
                            break;
                        }
                    }
                    // The indicators are ended after new rows were appended, or above when the
                    // answer held no list.
                    fansItemAdapter.notifyDataSetChanged();
                    fansListView.refreshComplete();
                    fansListView.loadMoreComplete();
                    fansListView.refreshLayout();
                    break;
                // Clears both the backing list and the adapter before fetching, so a refresh
                // replaces rows rather than appending them. Hiding the footer removes a
                // no-more-data footer left by an earlier load-more.
                case REFRESH_ALL_DATA:
                    userList.clear();
                    fansItemAdapter.clear();
                    fansItemAdapter.hideFooterView();
                    fansItemAdapter.notifyDataSetChanged();
                    fansListView.getRecyclerView().scrollToPosition(0);
                    loadFansList();
                    break;
                case LOAD_LIST_ERROR:
                    fansListView.refreshComplete();
                    fansListView.loadMoreComplete();
                    break;
                // arg1 comes from onCancelItem. A value of 1 replaces the User at its current
                // position and redraws it, and any other value removes it from both lists. The
                // local type shadows the field.
                case REMOVE_ITEM:
                    User removeUser = (User) msg.obj;
                    int type = msg.arg1;
                    if (null != removeUser) {
                        if (type == 1) {
                            int index = userList.indexOf(removeUser);
                            userList.set(index, removeUser);
                            fansItemAdapter.modify(index, removeUser, true);
                        } else {
                            userList.remove(removeUser);
                            fansItemAdapter.remove(removeUser, true);
                        }
                    }
                    break;
                // The User at the same index in userList is replaced with the one the adapter
                // passed, and that row is redrawn.
                case FOCUS_ITEM:
                    User focusUser = (User) msg.obj;
                    if (null != focusUser) {
                        int index = userList.indexOf(focusUser);
                        userList.set(index, focusUser);
                        fansItemAdapter.modify(index, focusUser, true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends one request for the current screen. Each callback only posts a message, so all list
     * changes wait for handler.
     */
    private void loadFansList() {
        if (MY_FANS.equals(type)) {
            PersonCenterManager.getInstance().getFansList(new IGetFansListener() {
                @Override
                public void onSuccess(FansRsp fansRsp) {
                    MyFansActivity.this.handler.sendMessage(MyFansActivity.this.handler.obtainMessage(LOAD_ALL_DATA, fansRsp));
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    MyFansActivity.this.handler.sendMessage(MyFansActivity.this.handler.obtainMessage(LOAD_LIST_ERROR));
                }
            });
        } else {
            PersonCenterManager.getInstance().getFollowsList(new IGetFollowsListener() {
                @Override
                public void onSuccess(FollowsRsp fansRsp) {
                    if (null != fansRsp && null != fansRsp.getData() && null != fansRsp.getData().getFollows()) {
                        List<User> followsUser = fansRsp.getData().getFollows();
                        // Every user in the follows list is followed by the current user, so each
                        // one gets followed_byme "t" before it reaches the handler.
                        for (User user : followsUser) {
                            user.setFollowed_byme("t");
                        }
                    }
                    MyFansActivity.this.handler.sendMessage(MyFansActivity.this.handler.obtainMessage(LOAD_ALL_DATA, fansRsp));
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    MyFansActivity.this.handler.sendMessage(MyFansActivity.this.handler.obtainMessage(LOAD_LIST_ERROR));
                }
            });
        }
    }
}

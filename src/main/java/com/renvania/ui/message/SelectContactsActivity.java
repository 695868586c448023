/*
 * Lets the user pick people from their fans list and creates a group chat with them. The fans list
 * is loaded through PersonCenterManager. Its callbacks and the list widget's refresh post messages
 * to handler, which appends the loaded fans, clears and reloads on refresh, or ends the loading
 * state on error. Taps on rows reach selectUserList through the adapter's listener, and that list
 * drives the count text. The confirm button creates a chat group on a worker thread from the
 * current user plus the selected users, then opens ChatActivity for it.
 */
package com.renvania.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.pool.ThreadUtil;
import com.zenmelin.service.pool.core.RunnableTask;
import com.renvania.R;
import com.renvania.easeui.ui.ChatActivity;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetFansListener;
import com.renvania.logic.personcenter.response.FansRsp;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.message.adapter.ContactItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:选择联系人
 */
public class SelectContactsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes for handler: 100 carries a FansRsp to append, 120 starts a reload, and 130
     * ends loading after a failure.
     */
    public static final int LOAD_ALL_DATA_ERROR   = 130;
    public static final int REFRESH_ALL_DATA       = 120;
    public static final int LOAD_ALL_DATA          = 100;


    @Bind(R.id.selectContactsBack)
    ImageView selectContactsBack;
    @Bind(R.id.allListView)
    WrapperRecyclerView allListView;
    @Bind(R.id.selectNumText)
    TextView selectNumText;
    @Bind(R.id.selectOkBtn)
    TextView selectOkBtn;

    private List<User> contactList;
    private ContactItemAdapter contactItemAdapter;
    private List<User> selectUserList = new ArrayList<User>();


    /**
     * The handler is created with the activity on the UI thread, so every message is handled there
     * and may touch views directly. This includes messages sent from the fans-list callbacks.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            FansRsp fansRsp;
            switch (msg.what){
                case LOAD_ALL_DATA:
                    fansRsp = (FansRsp) msg.obj;
                    // A null response, or one without a fans list, changes nothing but the end of
                    // the refresh. Otherwise the fans are appended to both contactList and the
                    // adapter.
                    if (fansRsp != null && fansRsp.getData() != null && fansRsp.getData().getFans() != null){
                        contactList.addAll(fansRsp.getData().getFans());
                        contactItemAdapter.appendToList(fansRsp.getData().getFans());
                        contactItemAdapter.notifyDataSetChanged();
                        allListView.refreshLayout();
                    }
                    allListView.refreshComplete();
                    allListView.loadMoreComplete();
                    break;
                // Clears both the local list and the adapter before loading, so a refresh replaces
                // rows rather than appending them. The reload's result arrives later as
                // LOAD_ALL_DATA.
                case REFRESH_ALL_DATA:
                    contactList.clear();
                    contactItemAdapter.clear();
                    contactItemAdapter.hideFooterView();
                    contactItemAdapter.notifyDataSetChanged();
                    allListView.getRecyclerView().scrollToPosition(0);
                    loadFansList();
                    break;
                case LOAD_ALL_DATA_ERROR:
                    allListView.refreshComplete();
                    allListView.loadMoreComplete();
                    break;
            }
        }
    };

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_contacts);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        allListView.setLayoutManager(linearLayoutManager);
        contactList = new ArrayList<>();
        contactItemAdapter = new ContactItemAdapter(this, contactList, new ContactItemAdapter.OnItemClickListener() {
            @Override
            public void onFocusItem(User user) {
                // contains stops the same user from being counted twice if the focus callback
                // fires again. For example, selecting A and then B shows 已选2人.
                if (!selectUserList.contains(user)){
                    selectUserList.add(user);
                }
                selectNumText.setText("已选" + selectUserList.size() + "人");
            }

            @Override
            public void onCancelItem(User user) {
                // Removing a user who isn't in the list changes nothing, and the count text is
                // rewritten either way.
                selectUserList.remove(user);
                selectNumText.setText("已选" + selectUserList.size() + "人");
            }
        });
        allListView.setAdapter(contactItemAdapter);
        contactItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        // contactList is still empty here; the first data comes from the refresh below.
        contactItemAdapter.appendToList(contactList);
        // Posting runs autoRefresh on a later pass of the UI thread, after this setup has
        // finished.
        allListView.post(new Runnable() {
            @Override
            public void run() {
                allListView.autoRefresh();
            }
        });
        allListView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Refresh work goes through handler, so the clearing and the reload run as a
                // queued message on the UI thread.
                handler.sendMessage(handler.obtainMessage(REFRESH_ALL_DATA));
            }

            @Override
            public void onLoadMore(int pagination, int pageSize) {
                // The fans list is fetched in one call with no paging here, so a load-more request
                // only shows the no-more-data footer.
                contactItemAdapter.showNoMoreDataView();
            }
        });
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        selectContactsBack.setOnClickListener(this);
        selectOkBtn.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectContactsBack:
                finish();
                break;
            case R.id.selectOkBtn:
                // 判断是否选择联系人
                if (selectUserList.isEmpty()){
                    toastInfor("未选择任何联系人!");
                }else if (!CommonUtils.checkNet(SelectContactsActivity.this)) {
                    toastInfor("网络连接异常！");
                } else {
                    BaseActivity.getLastActivity().showProgress(getResources().getString(R.string.Is_to_create_a_group_chat));
                    // createGroup is a blocking SDK call, so group creation runs on a worker from
                    // ThreadUtil instead of the UI thread.
                    ThreadUtil.execute(new RunnableTask() {
                        @Override
                        public void run() {
                            try {
                                EMGroupManager.EMGroupOptions option = new EMGroupManager.EMGroupOptions();
                                option.maxUsers = 200;
                                option.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;

                                User curUser = UserFactory.getInstance().getCurrentUser();
                                // Members are the current user at index 0 followed by each
                                // selected user's username. With two users picked, A and B, the
                                // array has 3 entries. The group name becomes A's nickname, B's
                                // nickname and then the current user's, joined by commas.
                                String[] allMembers = new String[selectUserList.size() + 1];
                                allMembers[0] = curUser.getUsername();
                                String groupName = "";
                                int index = 1;
                                for (User selectedUser : selectUserList) {
                                    allMembers[index] = selectedUser.getUsername();
                                    index ++;
                                    groupName = groupName + selectedUser.getNickname() + ",";
                                }
                                groupName = groupName + curUser.getNickname();

                                // The group allows at most 200 members and open joining. A
                                // HyphenateException from the SDK lands in the catch below.
                                final EMGroup emGroup = EMClient.getInstance().groupManager().createGroup(groupName, "11", allMembers, "12", option);
                                Logger.i("dana", "===== emGroup = " + emGroup, false);
                                // The progress dialog and the switch to the chat screen are posted
                                // back to the UI thread, because views and activities may only be
                                // used from it.
                                runOnUiThread (new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseActivity.getLastActivity().dismissProgress();
                                        // 进入该群组聊天界面
                                        Intent intent = new Intent(SelectContactsActivity.this, ChatActivity.class);
                                        // The extras give ChatActivity the chat type and the new
                                        // group's id as the conversation to open.
                                        intent.putExtra("chatType", 2);
                                        intent.putExtra("userId", emGroup.getGroupId());
                                        startActivity(intent);

                                        finish();
                                    }
                                });
                            } catch (HyphenateException e) {
                                toastInfor("创建聊天失败!");
                                BaseActivity.getLastActivity().dismissProgress();
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 获取粉丝列表
     */
    private void loadFansList() {
        PersonCenterManager.getInstance().getFansList(new IGetFansListener() {
            @Override
            public void onSuccess(FansRsp fansRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_ALL_DATA, fansRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                handler.sendMessage(handler.obtainMessage(LOAD_ALL_DATA_ERROR));
            }
        });
    }
}

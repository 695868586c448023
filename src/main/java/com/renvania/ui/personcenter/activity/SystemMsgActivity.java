/*
 * Shows the user's system messages in a pull-to-refresh list that is loaded in one request.
 * Building the view sets up the adapter over messageVoList and posts an automatic refresh. Each
 * refresh calls loadMessageList, whose PersonCenterManager callback forwards either the response
 * or the failure to mHandler as a LOAD_LIST_DATA or LOAD_LIST_ERROR message. The handler replaces
 * the list contents, hides the footer and ends the refresh, so every change to the list and its
 * views happens in handleMessage. There is no paging: reaching the end only shows the no-more-data
 * footer.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetSystemMsgListener;
import com.renvania.logic.personcenter.requestmodel.SystemMsgReq;
import com.renvania.logic.personcenter.response.SystemMessageRsp;
import com.renvania.logic.personcenter.vo.MessageVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.personcenter.adapter.SystemMessageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMsgActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.sysMsgBack)
    ImageView sysMsgBack;   //顶部返回按钮

    @Bind(R.id.allListView)
    WrapperRecyclerView allListView;  //用于存放所有消息的列表

    /**
     * Kept in step with the adapter's contents: both are cleared and refilled together on each
     * successful load.
     */
    private List<MessageVo> messageVoList;

    private SystemMessageAdapter systemMessageAdapter;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_msg);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        allListView.setLayoutManager(linearLayoutManager);
        messageVoList = new ArrayList<MessageVo>();
        systemMessageAdapter = new SystemMessageAdapter(this,messageVoList);
        allListView.setAdapter(systemMessageAdapter);
        systemMessageAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        systemMessageAdapter.appendToList(messageVoList);
        // Posting defers autoRefresh until the view's message queue runs it, after this creation
        // pass returns, so the first load starts once the list is fully set up.
        allListView.post(new Runnable() {
            @Override
            public void run() {
                allListView.autoRefresh();
            }
        });

        allListView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                loadMessageList();
            }

            @Override
            public void onLoadMore(int pagination, int pageSize) {
                // Load-more fetches nothing, because each refresh already brings every message in
                // a single request.
                systemMessageAdapter.showNoMoreDataView();
            }
        });
        return true;
    }

    private void loadMessageList(){
        SystemMsgReq systemMsgReq = new SystemMsgReq();
        systemMsgReq.setStatus("all");
        PersonCenterManager.getInstance().getSystemMessage(systemMsgReq, new IGetSystemMsgListener() {
            @Override
            public void onSuccess(SystemMessageRsp systemMessageRsp) {

                // The response travels as the message's obj and is cast back in handleMessage.
                mHandler.sendMessage(mHandler.obtainMessage(LOAD_LIST_DATA,systemMessageRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mHandler.sendMessage(mHandler.obtainMessage(LOAD_LIST_ERROR));

            }
        });
    }

    public static final int LOAD_LIST_DATA = 100;
    public static final int LOAD_LIST_ERROR = 200;

    /**
     * Created without a Looper, so it uses the looper of the thread that builds the activity,
     * which is the main thread; the view updates that follow the network callbacks run here.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case LOAD_LIST_DATA:
                    SystemMessageRsp systemMessageRsp = (SystemMessageRsp)msg.obj;
                    // A missing response, data object or message list counts as no data: the old
                    // list stays and only the refresh is ended.
                    if(systemMessageRsp!=null&& systemMessageRsp.getData()!=null&& systemMessageRsp.getData().getMessages()!=null) {

                        messageVoList.clear();
                        systemMessageAdapter.clear();
                        messageVoList.addAll(systemMessageRsp.getData().getMessages());

                        systemMessageAdapter.appendToList(systemMessageRsp.getData().getMessages());
                        systemMessageAdapter.hideFooterView();
                        systemMessageAdapter.notifyDataSetChanged();
                        // After the contents are replaced, the view jumps back to the first
                        // message.
                        allListView.getRecyclerView().scrollToPosition(0);
                        allListView.refreshComplete();
                        allListView.refreshLayout();
                    }else{    //没数据结束刷新操作
                        allListView.refreshLayout();
                        allListView.refreshComplete();
                    }
                    break;
                case LOAD_LIST_ERROR:
                    // Ends both refresh and load-more so neither indicator keeps spinning; the
                    // list keeps what it showed before.
                    allListView.refreshComplete();
                    allListView.loadMoreComplete();
                    break;
            }
        }
    };



    @Override
    protected boolean onCreateAddListener() {
        sysMsgBack.setOnClickListener(this);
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
        switch (v.getId()){
            case R.id.sysMsgBack:
                finish();
                break;
        }
    }
}

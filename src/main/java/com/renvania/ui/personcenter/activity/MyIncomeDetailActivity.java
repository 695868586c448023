/*
 * Lists the user's income entries in a refreshable list, filled by one request with no paging.
 * Every change goes through handler. The refresh listener posts REFRESH_ALL_DATA, which empties
 * the list and calls loadDetailList, and that request's callbacks post LOAD_ALL_DATA with the
 * IncomeRsp or LOAD_LIST_ERROR. incomeItemVoList and the adapter are changed together in each
 * case.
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
import com.renvania.logic.personcenter.interfaces.IGetIncomesListener;
import com.renvania.logic.personcenter.response.IncomeRsp;
import com.renvania.logic.personcenter.vo.IncomeItemVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.personcenter.adapter.IncomeItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益明细
 */
public class MyIncomeDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.allBack)
    ImageView allBack;

    @Bind(R.id.detailListView)
    WrapperRecyclerView detailListView;

    /**
     * Message codes for handler; they only need to differ from each other.
     */
    public static final int LOAD_ALL_DATA = 100;

    public static final int REFRESH_ALL_DATA = 120;

    public static final int LOAD_LIST_ERROR = 130;

    /**
     * Backing list given to the adapter when it is built; it is cleared on every refresh and
     * filled from each successful response.
     */
    private List<IncomeItemVo> incomeItemVoList;

    private IncomeItemAdapter incomeItemAdapter;


    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_income_detail_layout);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.detailListView.setLayoutManager(linearLayoutManager);
        incomeItemVoList = new ArrayList<>();
        incomeItemAdapter = new IncomeItemAdapter(this, incomeItemVoList);
        detailListView.setAdapter(incomeItemAdapter);
        incomeItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        incomeItemAdapter.appendToList(incomeItemVoList);
        // Posted so the first refresh starts after onCreateFindView returns; data is only
        // requested through the refresh listener below.
        this.detailListView.post(new Runnable() {
            @Override
            public void run() {
                detailListView.autoRefresh();
            }
        });
        this.detailListView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                handler.sendMessage(handler.obtainMessage(REFRESH_ALL_DATA));
            }

            // Every entry arrives in the one response, so load-more only shows the no-more-data
            // footer.
            @Override
            public void onLoadMore(int pageIndex, int pageSize) {
                incomeItemAdapter.showNoMoreDataView();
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

    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it uses
     * that thread's looper, and each case runs there in the order the messages were posted.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Appends the response's incomes to both lists, then ends the refresh and
                // load-more indicators and lays out the list again.
                case LOAD_ALL_DATA:
                    IncomeRsp incomeRsp = (IncomeRsp) msg.obj;
                    incomeItemVoList.addAll(incomeRsp.getData().getIncomes());
                    incomeItemAdapter.appendToList(incomeRsp.getData().getIncomes());
                    incomeItemAdapter.notifyDataSetChanged();
                    detailListView.refreshComplete();
                    detailListView.loadMoreComplete();
                    detailListView.refreshLayout();
                    break;
                // Emptying both lists first makes a refresh replace the rows rather than add to
                // them. Hiding the footer clears a no-more-data footer from an earlier load-more.
                case REFRESH_ALL_DATA:
                    incomeItemVoList.clear();
                    incomeItemAdapter.clear();
                    incomeItemAdapter.hideFooterView();
                    incomeItemAdapter.notifyDataSetChanged();
                    detailListView.getRecyclerView().scrollToPosition(0);
                    loadDetailList();
                    break;
                // A failed request only ends the indicators, so rows already cleared by the
                // refresh stay empty.
                case LOAD_LIST_ERROR:
                    detailListView.refreshComplete();
                    detailListView.loadMoreComplete();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Each callback only posts to handler, so the list is never touched from the callback itself.
     */
    private void loadDetailList() {
        PersonCenterManager.getInstance().incomes(new IGetIncomesListener() {
            @Override
            public void onSuccess(IncomeRsp incomeRsp) {
                MyIncomeDetailActivity.this.handler.sendMessage(MyIncomeDetailActivity.this.handler.obtainMessage(LOAD_ALL_DATA, incomeRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MyIncomeDetailActivity.this.handler.sendMessage(MyIncomeDetailActivity.this.handler.obtainMessage(LOAD_LIST_ERROR));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.allBack:
                finish();
                break;
            default:
                break;
        }
    }
}

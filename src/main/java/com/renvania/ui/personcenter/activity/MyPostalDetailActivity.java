/*
 * Shows a pull-to-refresh list of payment records. A pull posts REFRESH_ALL_DATA to the handler,
 * which empties the backing list and the adapter, scrolls to the top and requests the payments
 * from PersonCenterManager. That request's callback posts LOAD_ALL_DATA with the response, or
 * LOAD_LIST_ERROR, back to the same handler, which appends the records or only stops the
 * indicators. Nothing is requested on creation except the posted autoRefresh, so the first load
 * takes the same path. Load-more never fetches another page; it only shows the no-more-data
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
import com.renvania.logic.personcenter.interfaces.IGetPaymentListener;
import com.renvania.logic.personcenter.response.PaymentRsp;
import com.renvania.logic.personcenter.vo.PayMentVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.personcenter.adapter.PostalItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPostalDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.detailListView)
    WrapperRecyclerView detailListView;

    private PostalItemAdapter postalItemAdapter;

    public static final int LOAD_ALL_DATA = 100;
    public static final int REFRESH_ALL_DATA = 120;
    public static final int LOAD_LIST_ERROR = 130;

    private List<PayMentVo> payMentVoList;

    /**
     * Every list and adapter change runs here, on the thread that built the handler. The network
     * callbacks only post messages, so their thread never touches the views.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message message){
            switch (message.what) {
                case LOAD_ALL_DATA:
                    PaymentRsp incomeRsp = (PaymentRsp) message.obj;
                    // The response must carry data with a payment list. The same records are added
                    // to payMentVoList and to the adapter.
                    payMentVoList.addAll(incomeRsp.getData().getPayments());
                    postalItemAdapter.appendToList(incomeRsp.getData().getPayments());
                    postalItemAdapter.notifyDataSetChanged();
                    // Both indicators are ended because this message may answer either a
                    // pull-to-refresh or a load-more.
                    detailListView.refreshComplete();
                    detailListView.loadMoreComplete();
                    detailListView.refreshLayout();
                    break;
                case REFRESH_ALL_DATA:
                    // Clearing before the reload keeps the new records from being appended after
                    // the old ones. The footer is hidden and the list scrolled to position 0 so
                    // the fresh list starts at its first row.
                    payMentVoList.clear();
                    postalItemAdapter.clear();
                    postalItemAdapter.hideFooterView();
                    postalItemAdapter.notifyDataSetChanged();
                    detailListView.getRecyclerView().scrollToPosition(0);
                    loadDetailList();
                    break;
                case LOAD_LIST_ERROR:
                    // On failure the records already shown are kept; only the indicators stop.
                    detailListView.refreshComplete();
                    detailListView.loadMoreComplete();
                    break;
            }
        }
    };
    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_my_income_detail_layout);
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        detailListView.setLayoutManager(linearLayoutManager);

        // The list must exist before the adapter is built from it and before the handler adds to
        // it.
        payMentVoList = new ArrayList<>();
        postalItemAdapter = new PostalItemAdapter(this,payMentVoList);

        detailListView.setAdapter(postalItemAdapter);
        //设置底部加载中的效果
        postalItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        // payMentVoList is still empty here, so this adds no rows.
        postalItemAdapter.appendToList(payMentVoList);

        // Posting defers the refresh until the view has been attached and laid out.
        // onCreateTaskLoadData is empty, so this is the only start of the first load.
        detailListView.post(new Runnable() {
            @Override
            public void run() {
                detailListView.autoRefresh();
            }
        });

        detailListView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // The reset is sent as a message rather than done inline, so it is queued with the
                // load results on the handler's thread.
                handler.sendMessage(handler.obtainMessage(REFRESH_ALL_DATA));
            }

            @Override
            public void onLoadMore(int pagination, int pageSize) {
                // pagination and pageSize are ignored. Every load-more request ends with the
                // no-more-data footer and no request is made.
                postalItemAdapter.showNoMoreDataView();
            }
        });

        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        allBack.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }


    private void loadDetailList(){
        // The whole payment list is requested with no paging arguments. A success is forwarded
        // with the response as the message's obj; a failure sends only the error code, and
        // errorCode and errorMsg are dropped.
        PersonCenterManager.getInstance().paymentList(new IGetPaymentListener() {
            @Override
            public void onSuccess(PaymentRsp paymentRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_ALL_DATA,paymentRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                handler.sendMessage(handler.obtainMessage(LOAD_LIST_ERROR));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // allBack is the only view given this listener, and tapping it closes the activity.
        switch (v.getId()){
            case R.id.allBack:
                finish();
                break;
        }
    }
}

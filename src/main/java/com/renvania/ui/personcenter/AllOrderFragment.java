/*
 * Shows the signed-in user's orders in a pull-to-refresh list, opens an order's detail screen on
 * tap, and reloads the whole list on each refresh. The network callbacks only post messages to
 * handler, which runs on the thread that created the fragment. There it replaces the rows with the
 * response or ends the refresh indicators on failure. The list is set up in onActivityCreated
 * after onCreateView has bound the view, and a first refresh starts automatically.
 */
package com.renvania.ui.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetOrderListListener;
import com.renvania.logic.personcenter.response.OrderListRsp;
import com.renvania.logic.personcenter.vo.OrderItemVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.personcenter.activity.OrderDetailActivity;
import com.renvania.ui.personcenter.adapter.OrderItemAdapter;
import com.renvania.ui.personcenter.adapter.OrderItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends Fragment {

    /**
     * These are message codes for handler: one carries an OrderListRsp, the other signals failure.
     */
    public static final int LOAD_ORDER_LIST = 100;
    public static final int LOAD_ERROR_LIST = 110;

    @Bind(R.id.orderRecyleView)
    WrapperRecyclerView orderRecyleView;

    private List<OrderItemVo> orderItemVoList;

    private OrderItemAdapter orderItemAdapter;

    /**
     * A Handler built with no Looper uses the creating thread's Looper, so handleMessage runs
     * there whatever thread the request answers on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // An answer that comes after onDestroyView has no list left to show it.
            if (orderRecyleView == null) {
                return;
            }
            switch (msg.what){
                case LOAD_ORDER_LIST:
                    // Every success replaces the list: both copies are cleared, then refilled from
                    // the response. Since nothing is kept from the previous load, repeated
                    // refreshes never duplicate orders.
                    orderItemVoList.clear();
                    orderItemAdapter.clear();
                    orderItemAdapter.hideFooterView();
                    orderItemAdapter.notifyDataSetChanged();
                    OrderListRsp orderListRsp = (OrderListRsp)msg.obj;
                    // A response missing its data or orders leaves the list empty instead of
                    // failing.
                    if(orderListRsp != null && orderListRsp.getData() != null && orderListRsp.getData().getOrders() != null){
                        orderItemVoList.addAll(orderListRsp.getData().getOrders());
                        orderItemAdapter.appendToList(orderListRsp.getData().getOrders());
                    }
                    orderItemAdapter.notifyDataSetChanged();
                    orderRecyleView.refreshComplete();
                    orderRecyleView.loadMoreComplete();
                    orderRecyleView.refreshLayout();
                    break;
                // On failure the old rows stay and only the refresh and load-more indicators stop.
                case LOAD_ERROR_LIST:
                    orderRecyleView.refreshComplete();
                    orderRecyleView.loadMoreComplete();
                    break;
                default:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_pending_order_layout,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        orderRecyleView.setLayoutManager(linearLayoutManager);
        // This pixel size of height_10dp is passed to the decoration as the spacing between order
        // cards.
        int spanCount = getContext().getResources().getDimensionPixelSize(R.dimen.height_10dp);
        OrderItemDecoration photoItemDecoration = new OrderItemDecoration(spanCount,0);
        orderRecyleView.addItemDecoration(photoItemDecoration);
        orderItemVoList = new ArrayList<>();
        orderItemAdapter = new OrderItemAdapter(getContext(), orderItemVoList, new OrderItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderItemVo orderItemVo) {
                Intent intent = new Intent(getActivity(),OrderDetailActivity.class);
                // The order travels as an Intent extra under this key, so OrderItemVo must be
                // Serializable or Parcelable, and the receiver must read the same key.
                intent.putExtra("\u8ba2\u5355\u8be6\u60c5", orderItemVo);
                BaseActivity.getLastActivity().startActivity(intent);
            }
        }, new OrderItemAdapter.onRefreshListListener() {
            @Override
            public void onRefresh() {
                // runOnUiThread makes autoRefresh run on the main thread whichever thread calls
                // onRefresh.
                BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        orderRecyleView.autoRefresh();
                    }
                });

            }
        });
        orderRecyleView.setAdapter(orderItemAdapter);
        orderItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(getContext()));
        orderItemAdapter.appendToList(orderItemVoList);
        // post delays the first refresh until the queued layout work has run and the list is
        // attached.
        orderRecyleView.post(new Runnable() {
            @Override
            public void run() {
                orderRecyleView.autoRefresh();
            }
        });
        orderRecyleView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A refresh always fetches the full order list, with no page or offset.
                loadAllOrderList();
            }

            @Override
            public void onLoadMore(int currentPage, int currentPageSize) {
                // Orders are not paged, so load-more only shows the no-more-data footer.
                orderItemAdapter.showNoMoreDataView();
            }
        });

    }

    private void loadAllOrderList(){
        // Results go through handler rather than touching views here, so the list is changed only
        // on handler's thread.
        PersonCenterManager.getInstance().getOrdersList("",new IGetOrderListListener() {
            @Override
            public void onSuccess(OrderListRsp orderListRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_ORDER_LIST,orderListRsp));
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                handler.sendMessage(handler.obtainMessage(LOAD_ERROR_LIST));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets orderRecyleView to null, and handleMessage checks that to ignore late
        // answers.
        ButterKnife.unbind(this);
    }
}

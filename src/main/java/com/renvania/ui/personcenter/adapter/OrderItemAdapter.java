/*
 * Lists a user's orders as rows, each with its id, a horizontal strip of the order's photos, the
 * photo count, the paid amount, a status text and the buttons that status allows.
 * onBindItemViewHolder fills a row from one OrderItemVo, builds a fresh photo adapter for the
 * strip, and attaches click handlers that capture that order. Cancel and delete first check the
 * network, then call PersonCenterManager, and on success ask the screen through
 * onRefreshListListener to reload. Payment opens BalanceActivity with the order's photos, and row
 * taps go to the OnItemClickListener.
 */
package com.renvania.ui.personcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.vo.OrderItemVo;
import com.renvania.logic.personcenter.vo.OrderStatus;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.window.ToastManager;
import com.renvania.ui.common.wrapperrecyclerview.BaseWrapperRecyclerAdapter;
import com.renvania.ui.personcenter.activity.BalanceActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends BaseWrapperRecyclerAdapter {

    /**
     * This field is replaced on every bind, so it refers to the photo adapter of the row bound
     * most recently.
     */
    private OrderPhotoItemAdapter orderPhotoItemAdapter;
    private ToastManager toastManager = SingletonFactory.getInstance(ToastManager.class);

    private Context context;

    /**
     * The caller's list is stored as given and used by both getItemCount and binding, so the
     * adapter must be notified after the caller changes it.
     */
    private List<OrderItemVo> orderItemVoList;
    private OnItemClickListener onItemClickListener;
    /**
     * This listener may be null; then a successful cancel or delete shows its toast, but the list
     * is not reloaded.
     */
    private onRefreshListListener onRefreshListListener;

    public OrderItemAdapter(Context context, List<OrderItemVo> orderItemVoList, OnItemClickListener onItemClickListener, onRefreshListListener onRefreshListListener) {
        this.context = context;
        this.orderItemVoList = orderItemVoList;
        this.onItemClickListener = onItemClickListener;
        this.onRefreshListListener = onRefreshListListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_list_item_layout, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final OrderItemVo orderItemVo = orderItemVoList.get(position);

        // 订单序号
        viewHolder.orderSequence.setText(orderItemVo.getId());
        // 照片横向滑动
        viewHolder.orderPhotoGallery.setHasFixedSize(true);
        // 设置横向滑动
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        // A new layout manager is created on every bind and replaces the one a recycled strip had.
        // A span count of 1 with HORIZONTAL keeps all photos in one scrolling row.
        viewHolder.orderPhotoGallery.setLayoutManager(staggeredGridLayoutManager);

        // Each photo gets a left inset of this size and no top inset, added once per row view.
        int leftSpace = context.getResources().getDimensionPixelSize(R.dimen.height_6dp);
        OrderItemDecoration orderItemDecoration = new OrderItemDecoration(0, leftSpace);
        // Without this check, each rebind of a recycled holder would add another decoration. Their
        // offsets add up, so the gap before each photo would grow by leftSpace on every reuse.
        if (viewHolder.orderPhotoGallery.getItemDecorationCount() == 0) {
            viewHolder.orderPhotoGallery.addItemDecoration(orderItemDecoration);
        }

        // The photos are copied into a new list, so the strip's adapter does not share the order's
        // own list.
        List<PhotoDetailVo> photoDetailVoList = new ArrayList<>();
        photoDetailVoList.addAll(orderItemVo.getPhotos());
        orderPhotoItemAdapter = new OrderPhotoItemAdapter(context, photoDetailVoList);
        viewHolder.orderPhotoGallery.setAdapter(orderPhotoItemAdapter);
        orderPhotoItemAdapter.appendToList(photoDetailVoList);
        // 照片数量
        viewHolder.orderPhotoNum.setText("共" + orderItemVo.getPhoto_count() + "张");
        // 实付款
        viewHolder.orderTotalPrice.setText("实付款: ￥" + String.format("%.2f", orderItemVo.getPrice()));

        // Each branch sets both the status text and which buttons show, because a recycled holder
        // still carries the previous order's visibilities. New orders show cancel and pay; paid
        // and score orders show delete only; toscore hides the whole button bar. The status is
        // passed to equals as the argument, so a null status matches no branch.
        if (OrderStatus.news.getValue().equals(orderItemVo.getStatus())) {
            viewHolder.orderStatus.setText(OrderStatus.news.getDesc());
            viewHolder.btnLayout.setVisibility(View.VISIBLE);
            viewHolder.cancelOrderBtn.setVisibility(View.VISIBLE);
            viewHolder.paymentBtn.setVisibility(View.VISIBLE);
            viewHolder.deleteOrderBtn.setVisibility(View.GONE);
        } else if (OrderStatus.paid.getValue().equals(orderItemVo.getStatus())) {
            viewHolder.orderStatus.setText(OrderStatus.paid.getDesc());
            viewHolder.btnLayout.setVisibility(View.VISIBLE);
            viewHolder.btnLayout.setVisibility(View.VISIBLE);
            viewHolder.cancelOrderBtn.setVisibility(View.GONE);
            viewHolder.paymentBtn.setVisibility(View.GONE);
            viewHolder.deleteOrderBtn.setVisibility(View.VISIBLE);
        } else if (OrderStatus.toscore.getValue().equals(orderItemVo.getStatus())) {
            viewHolder.orderStatus.setText(OrderStatus.toscore.getDesc());
            viewHolder.btnLayout.setVisibility(View.GONE);
        } else if (OrderStatus.score.getValue().equals(orderItemVo.getStatus())) {
            viewHolder.orderStatus.setText(OrderStatus.score.getDesc());
            viewHolder.btnLayout.setVisibility(View.VISIBLE);
            viewHolder.btnLayout.setVisibility(View.VISIBLE);
            viewHolder.cancelOrderBtn.setVisibility(View.GONE);
            viewHolder.paymentBtn.setVisibility(View.GONE);
            viewHolder.deleteOrderBtn.setVisibility(View.VISIBLE);
        } else if ("CANCELED".equals(orderItemVo.getStatus())) {
            viewHolder.orderStatus.setText("交易已关闭");
            viewHolder.btnLayout.setVisibility(View.VISIBLE);
            viewHolder.cancelOrderBtn.setVisibility(View.GONE);
            viewHolder.paymentBtn.setVisibility(View.GONE);
            viewHolder.deleteOrderBtn.setVisibility(View.VISIBLE);
        } else if ("CLOSED".equals(orderItemVo.getStatus())) {
            viewHolder.orderStatus.setText("交易已关闭");
            viewHolder.btnLayout.setVisibility(View.VISIBLE);
            viewHolder.btnLayout.setVisibility(View.VISIBLE);
            viewHolder.cancelOrderBtn.setVisibility(View.GONE);
            viewHolder.paymentBtn.setVisibility(View.GONE);
            viewHolder.deleteOrderBtn.setVisibility(View.VISIBLE);
        }

        // 整个item监听
        viewHolder.clickItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(orderItemVo);
            }
        });
        // 取消订单
        viewHolder.cancelOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection, only a toast is shown and no request is sent.
                if (!CommonUtils.checkNet(context)) {
                    toastManager.showMessage("网络连接异常!");
                } else {
                    // The request goes through PersonCenterManager with the order's id, and the
                    // result arrives in the callback. The list is reloaded only on success; a
                    // failure shows a fixed message and ignores errorCode and errorMsg.
                    PersonCenterManager.getInstance().cancelOrder(orderItemVo.getId(), new IBaseUIListener() {
                        @Override
                        public void onSuccess(Serializable serializable) {
                            toastManager.showMessage("取消订单成功!");
                            if (onRefreshListListener != null) {
                                onRefreshListListener.onRefresh();
                            }
                        }

                        @Override
                        public void onFailed(final int errorCode, String errorMsg) {
                            toastManager.showMessage("取消订单失败!");
                        }
                    });
                }
            }
        });
        // 立即支付
        viewHolder.paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order's photos are copied into an ArrayList, and the cast to Serializable
                // below holds because buyList is that ArrayList.
                List<PhotoDetailVo> buyList = new ArrayList<>();
                for (PhotoDetailVo photoDetailVo : orderItemVo.getPhotos()){
                    buyList.add(photoDetailVo);
                }
                Intent intent = new Intent(context, BalanceActivity.class);
                intent.putExtra("photoList", (Serializable) buyList);
                // The activity is started from BaseActivity.getLastActivity, not from the
                // adapter's context, and the photos travel under the key "photoList".
                BaseActivity.getLastActivity().startActivity(intent);
            }
        });
        // 删除订单
        viewHolder.deleteOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.checkNet(context)) {
                    toastManager.showMessage("网络连接异常!");
                } else {
                    // Follows the same flow as cancel: a network check, then deleteOrder by id, a
                    // toast for the outcome, and a list reload only on success.
                    PersonCenterManager.getInstance().deleteOrder(orderItemVo.getId(), new IBaseUIListener() {
                        @Override
                        public void onSuccess(Serializable serializable) {
                            toastManager.showMessage("删除订单成功!");
                            if (onRefreshListListener != null) {
                                onRefreshListListener.onRefresh();
                            }
                        }

                        @Override
                        public void onFailed(final int errorCode, String errorMsg) {
                            toastManager.showMessage("删除订单失败!");
                        }
                    });
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns the current size of the caller's order list, so an empty list yields no order
        // rows.
        return orderItemVoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        // 订单item根View
        @Bind(R.id.clickItemView)
        View clickItemView;
        // 订单序号
        @Bind(R.id.orderSequence)
        TextView orderSequence;
        // 订单状态
        @Bind(R.id.orderStatus)
        TextView orderStatus;
        // 订单图片
        @Bind(R.id.orderPhotoGalleryLayout)
        LinearLayout orderPhotoGalleryLayout;
        @Bind(R.id.orderPhotoGallery)
        RecyclerView orderPhotoGallery;
        // 照片数量
        @Bind(R.id.orderPhotoNum)
        TextView orderPhotoNum;
        // 订单总金额
        @Bind(R.id.orderTotalPrice)
        TextView orderTotalPrice;
        // 按钮容器
        @Bind(R.id.btnLayout)
        LinearLayout btnLayout;
        // 删除
        @Bind(R.id.deleteOrderBtn)
        Button deleteOrderBtn;
        // 取消
        @Bind(R.id.cancelOrderBtn)
        Button cancelOrderBtn;
        // 支付
        @Bind(R.id.paymentBtn)
        Button paymentBtn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(OrderItemVo orderItemVo);
    }

    /**
     * Called after a successful cancel or delete so the screen can reload its orders; the adapter
     * itself never changes orderItemVoList.
     */
    public interface onRefreshListListener {
        void onRefresh();
    }

}

/*
 * Shows one order passed in through the intent and lets the user act on it according to its
 * status. onCreateFindView reads the OrderItemVo and inflates one row per photo into
 * orderDetailPhotoList. It then maps the status string to a label and to which of the delete,
 * cancel and buy buttons appear, and fills the summary texts. onClick routes taps: back finishes,
 * and the excluded-photos row opens PhotoListActivity with the same order. The phone row dials a
 * fixed number, delete and cancel go through PersonCenterManager after a network check, and buy
 * hands the order's photos to BalanceActivity.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.vo.OrderItemVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.recognition.PhotoDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final int LOAD_ORDER_DETAIL = 0x64;
    /**
     * Intent extra key under which callers must place the Serializable OrderItemVo read in
     * onCreateFindView.
     */
    public static final String ORDER_DETAIL = "订单详情";
    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.orderDetailSequence)
    TextView orderDetailSequence;
    @Bind(R.id.orderDetailStatus)
    TextView orderDetailStatus;
    @Bind(R.id.orderDetailBuyedLayout)
    RelativeLayout orderDetailBuyedLayout;
    @Bind(R.id.orderDetailBuyedNum)
    TextView orderDetailBuyedNum;
    @Bind(R.id.orderDetailPhotoList)
    LinearLayout orderDetailPhotoList;
    @Bind(R.id.orderDetailCreateTime)
    TextView orderDetailCreateTime;
    @Bind(R.id.orderDetailClientPhone)
    RelativeLayout orderDetailClientPhone;
    @Bind(R.id.orderDetailNum)
    TextView orderDetailNum;
    @Bind(R.id.orderDetailMoney)
    TextView orderDetailMoney;
    @Bind(R.id.orderDetailDelete)
    Button orderDetailDelete;
    @Bind(R.id.orderDetailCancel)
    Button orderDetailCancel;
    @Bind(R.id.orderDetailBuy)
    Button orderDetailBuy;
    /**
     * The order shown on this screen. It is set once in onCreateFindView and read by every click
     * handler that acts on the order.
     */
    private OrderItemVo orderItemVo;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail_layout);
        // Binding right after setContentView fills the @Bind fields, which the rest of this method
        // and onCreateAddListener depend on.
        ButterKnife.bind(this);
        // Callers must supply ORDER_DETAIL with an order whose photo list is non-null, since both
        // are dereferenced directly below.
        orderItemVo = (OrderItemVo) getIntent().getSerializableExtra(ORDER_DETAIL);
        for (int x = 0; x < orderItemVo.getPhotos().size(); x++) {
            PhotoDetailVo itemPhoto = orderItemVo.getPhotos().get(x);
            // Inflating with a null parent leaves the row unattached until addView at the end of
            // the loop appends it to orderDetailPhotoList.
            View item = LayoutInflater.from(this).inflate(R.layout.photolist_item_layout, null);
            ImageView photoImage = (ImageView) item.findViewById(R.id.photoImage);
            TextView photoId = (TextView) item.findViewById(R.id.photoId);
            TextView photoAdress = (TextView) item.findViewById(R.id.photoAddress);
            TextView photoPrice = (TextView) item.findViewById(R.id.photoPrice);
            // The image URL is the configurator value concatenated directly with the photo's
            // origin path, so any separator must already be present in one of the two parts.
            GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + itemPhoto.getOrigin_path(), photoImage);
            photoId.setText("照片ID:" + itemPhoto.getId());
            photoAdress.setText("拍摄地点：" + itemPhoto.getScenic_spot());
            photoPrice.setText("￥" + itemPhoto.getPrice());
            // Tapping a row opens PhotoDetailActivity with only the photo id under the photoInfo
            // key, not the whole photo object.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, PhotoDetailActivity.class);
                    intent.putExtra("photoInfo",itemPhoto.getId());
                    startActivity(intent);
                }
            });
            orderDetailPhotoList.addView(item);
        }
        // Only NEW orders show the cancel and buy buttons; PAID, TOSCORE, SCORED, CANCELED and
        // CLOSED all show delete instead. Because the literal is on the left of equals, a null
        // status matches nothing. A status matching none of these leaves the label text and button
        // visibility as the layout defines them.
        if ("NEW".equals(orderItemVo.getStatus())) {
            orderDetailStatus.setText("等待付款");
            orderDetailDelete.setVisibility(View.GONE);
            orderDetailCancel.setVisibility(View.VISIBLE);
            orderDetailBuy.setVisibility(View.VISIBLE);
        } else if ("PAID".equals(orderItemVo.getStatus())) {
            orderDetailStatus.setText("已付款");
            orderDetailDelete.setVisibility(View.VISIBLE);
            orderDetailCancel.setVisibility(View.GONE);
            orderDetailBuy.setVisibility(View.GONE);
        } else if ("TOSCORE".equals(orderItemVo.getStatus())) {
            orderDetailStatus.setText("待评价");
            orderDetailDelete.setVisibility(View.VISIBLE);
            orderDetailCancel.setVisibility(View.GONE);
            orderDetailBuy.setVisibility(View.GONE);
        } else if ("SCORED".equals(orderItemVo.getStatus())) {
            orderDetailStatus.setText("已评价");
            orderDetailDelete.setVisibility(View.VISIBLE);
            orderDetailCancel.setVisibility(View.GONE);
            orderDetailBuy.setVisibility(View.GONE);
        } else if ("CANCELED".equals(orderItemVo.getStatus())) {
            orderDetailStatus.setText("已取消");
            orderDetailDelete.setVisibility(View.VISIBLE);
            orderDetailCancel.setVisibility(View.GONE);
            orderDetailBuy.setVisibility(View.GONE);
        } else if ("CLOSED".equals(orderItemVo.getStatus())) {
            orderDetailStatus.setText("已关闭");
            orderDetailDelete.setVisibility(View.VISIBLE);
            orderDetailCancel.setVisibility(View.GONE);
            orderDetailBuy.setVisibility(View.GONE);
        }
        orderDetailSequence.setText("订单号:" + orderItemVo.getId());
        // The count is the size of the order's photo list; for example, a three-photo order shows
        // 3 inside the label.
        orderDetailNum.setText("共" + orderItemVo.getPhotos().size() + "张");
        orderDetailMoney.setText("实付款 ￥" + orderItemVo.getPrice());
        // A null excluded list is treated the same as an empty one, so the label shows zero
        // instead of throwing.
        if (orderItemVo.getExcluded_photos() == null || orderItemVo.getExcluded_photos().isEmpty()) {
            orderDetailBuyedNum.setText("已排除0张已付款照片");
        } else {
            orderDetailBuyedNum.setText("已排除" + orderItemVo.getExcluded_photos().size() + "张已付款照片");
        }
        orderDetailCreateTime.setText("订单创建时间:" + orderItemVo.getCtime());
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        // All six clickable views share this activity as listener, and onClick tells them apart by
        // view id.
        allBack.setOnClickListener(this);
        orderDetailBuyedLayout.setOnClickListener(this);
        orderDetailClientPhone.setOnClickListener(this);
        orderDetailDelete.setOnClickListener(this);
        orderDetailCancel.setOnClickListener(this);
        orderDetailBuy.setOnClickListener(this);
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
            case R.id.allBack:
                finish();
                break;
            case R.id.orderDetailBuyedLayout:
                // The same null-or-empty rule as the label in onCreateFindView applies here.
                // PhotoListActivity is therefore only started with a non-empty excluded list,
                // which it copies directly.
                if (orderItemVo.getExcluded_photos() != null && !orderItemVo.getExcluded_photos().isEmpty()) {
                    Intent intent = new Intent(OrderDetailActivity.this, PhotoListActivity.class);
                    // The whole order is passed, not just the excluded photos; PhotoListActivity
                    // reads the excluded list from it itself.
                    intent.putExtra(PhotoListActivity.ORDER_ITEM, orderItemVo);
                    startActivity(intent);
                } else {
                    toastInfor("当前没有已排除的照片!");
                }
                break;
            case R.id.orderDetailClientPhone:
                CommonUtils.dialPhone(OrderDetailActivity.this, "400-555-0100");
                break;
            case R.id.orderDetailDelete:
                // The network check runs before the request. With no connection only a toast is
                // shown and nothing is sent.
                if (CommonUtils.checkNet(this)) {
                    PersonCenterManager.getInstance().deleteOrder(orderItemVo.getId(), new IBaseUIListener() {
                        @Override
                        public void onSuccess(Serializable data) {
                            toastInfor("删除订单成功!");
                            // The screen closes only when the manager reports success; on failure
                            // it stays open with a toast.
                            finish();
                        }

                        @Override
                        public void onFailed(int type, String msg) {
                            toastInfor("删除订单失败!");
                        }
                    });
                } else {
                    toastInfor("网络连接异常!");
                }
                break;
            case R.id.orderDetailCancel:
                if (CommonUtils.checkNet(this)) {
                    // Cancel mirrors delete: the same network check, and the screen closes only
                    // after the manager reports success.
                    PersonCenterManager.getInstance().cancelOrder(orderItemVo.getId(), new IBaseUIListener() {
                        @Override
                        public void onSuccess(Serializable data) {
                            toastInfor("取消订单成功!");
                            finish();
                        }

                        @Override
                        public void onFailed(int type, String msg) {
                            toastInfor("取消订单失败!");
                        }
                    });
                } else {
                    toastInfor("网络连接异常!");
                }
                break;
            case R.id.orderDetailBuy:
                // Copies the photos into a new ArrayList, which is Serializable, so putExtra can
                // carry it. Every photo of the order is included.
                List<PhotoDetailVo> buyList = new ArrayList<PhotoDetailVo>();
                for (PhotoDetailVo photoDetailVo : orderItemVo.getPhotos()) {
                    buyList.add(photoDetailVo);
                }
                Intent intent = new Intent(OrderDetailActivity.this, BalanceActivity.class);
                intent.putExtra("photoList", (Serializable) buyList);
                // BalanceActivity is started from the activity returned by getLastActivity rather
                // than from this one. This screen then finishes, so it is removed instead of
                // staying under the new screen.
                getLastActivity().startActivity(intent);
                finish();
                break;
        }
    }
}

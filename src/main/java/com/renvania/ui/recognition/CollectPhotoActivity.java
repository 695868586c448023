/*
 * Shows the user's cart photos in a three-column pull-to-refresh grid and lets the user select
 * photos to check out or delete. loadData asks RecognitionFactory for the cart. Its callbacks post
 * LOAD_LIST_DATA or LOAD_LIST_ERROR to handler, which refills cartPhotoList and the adapter on the
 * main thread and ends the refresh. The adapter reports selection changes; these are copied into
 * selectList and summed into totalMoney. The edit button switches between checkout and delete mode
 * through a view tag and a UINofityFactory broadcast, and entryPhotoEditListener, registered only
 * while resumed, applies a mode to the adapter and footer views.
 */
package com.renvania.ui.recognition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.recognition.RecognitionFactory;
import com.renvania.logic.recognition.interfaces.ICartListListener;
import com.renvania.logic.recognition.requestmodel.BatchDelCartReq;
import com.renvania.logic.recognition.response.CartListRsp;
import com.renvania.logic.uinotify.UINofityFactory;
import com.renvania.logic.uinotify.interfaces.EntryPhotoEditListener;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.personcenter.activity.BalanceActivity;
import com.renvania.ui.recognition.adapter.PhotoItemAdapter;
import com.renvania.ui.recognition.adapter.PhotoItemDecoration;
import com.renvania.ui.recognition.adapter.PhotoItemsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the one click listener for the back, edit, select-all, balance and delete views,
 * dispatching on the view id in onClick.
 */
public class CollectPhotoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.photoCollectBack)
    ImageView photoCollectBack;
    @Bind(R.id.photoCollectSelect)
    TextView photoCollectSelect;
    @Bind(R.id.photoCollectTime)
    TextView photoCollectTime;
    @Bind(R.id.photoCollectNum)
    TextView photoCollectNum;
    @Bind(R.id.photoRecycleView)
    WrapperRecyclerView photoRecycleView;
    @Bind(R.id.photoCollectAll)
    TextView photoCollectAll;
    @Bind(R.id.photoCollectSelectedNum)
    TextView photoCollectSelectedNum;
    @Bind(R.id.photoCollectMoney)
    TextView photoCollectMoney;
    @Bind(R.id.balance)
    Button balance;
    @Bind(R.id.photoBalanceLayout)
    RelativeLayout photoBalanceLayout;

    @Bind(R.id.photoCollectSelectedTip)
    TextView photoCollectSelectedTip;
    @Bind(R.id.photoCollectTip)
    TextView photoCollectTip;
    @Bind(R.id.deleteBtn)
    Button deleteBtn;
    @Bind(R.id.orderPhotoSelectAllImage)
    ImageView orderPhotoSelectAllImage;
    /**
     * Holds the photos from the last successful load. It starts empty and is replaced whole on
     * each load rather than paged.
     */
    private List<PhotoDetailVo> cartPhotoList;
    private PhotoItemsAdapter photoItemAdapter;

    /**
     * The current selection as last reported by the adapter. Both balance and delete act on it,
     * and it is never null.
     */
    private List<PhotoDetailVo> selectList = new ArrayList<PhotoDetailVo>();
    /**
     * Sum of the non-null prices in the selection, recomputed from zero on each report.
     */
    private float totalMoney;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect_photo_layout);
        ButterKnife.bind(this);

        // Three columns, the same count passed to the item decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        photoRecycleView.setLayoutManager(gridLayoutManager);
        int space_10 = getResources().getDimensionPixelSize(R.dimen.height_15dp);
        int spaceMid_10 = getResources().getDimensionPixelSize(R.dimen.height_10dp);
        PhotoItemDecoration photoItemDecoration = new PhotoItemDecoration(3, space_10, spaceMid_10);
        photoRecycleView.addItemDecoration(photoItemDecoration);

        cartPhotoList = new ArrayList<PhotoDetailVo>();
        // Edit mode and selection state live in the adapter; the activity only learns about
        // selections through this callback.
        photoItemAdapter = new PhotoItemsAdapter(this, false, cartPhotoList, new PhotoItemAdapter.OnSelectedListListener() {

            @Override
            public void selectList(final List<PhotoDetailVo> list) {
                // This code doesn't fix which thread the callback runs on, so the update is posted
                // to the UI thread before it touches views and the shared fields.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectList.clear();
                        selectList.addAll(list);
                        // Example: prices 2.5, null and 3.0 give a totalMoney of 5.5 and the label
                        // "5.5元". A null price adds nothing, and an empty selection shows 0 and
                        // "0.0元".
                        totalMoney = 0.0f;
                        photoCollectSelectedNum.setText(String.valueOf(list.size()));
                        for (PhotoDetailVo vo : list) {
                            if (vo.getPrice() != null) {
                                totalMoney += vo.getPrice();
                            }
                        }
                        photoCollectMoney.setText(totalMoney + "元");
                    }
                });
            }
        });
        photoItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        photoRecycleView.setAdapter(photoItemAdapter);
        photoItemAdapter.appendToList(cartPhotoList);

        // Deferred with View.post so the grid's refresh starts only once the view is attached and
        // laid out.
        photoRecycleView.post(new Runnable() {
            @Override
            public void run() {
                photoRecycleView.autoRefresh();
            }
        });
        photoRecycleView.setRecyclerViewListener(new RefreshRecyclerViewListener() {

            @Override
            public void onRefresh() {
                loadData();
            }

            // Left empty because the whole cart arrives in one response, so there is no further
            // page to fetch.
            @Override
            public void onLoadMore(int pagination, int pageSize) {

            }
        });

        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        photoCollectBack.setOnClickListener(this);
        photoCollectSelect.setOnClickListener(this);
        // Tag "0" is the starting state that onClick reads, so the first tap on the edit button
        // takes the delete branch.
        photoCollectSelect.setTag("0");
        balance.setOnClickListener(this);
        // The select-all state is kept on orderPhotoSelectAllImage, not on this view, whose
        // selected flag stays false.
        photoCollectAll.setSelected(false);
        photoCollectAll.setOnClickListener(this);
        orderPhotoSelectAllImage.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    protected void onCreateTaskLoadData() {
        // Initial load; later reloads come from the grid's onRefresh.
        loadData();
    }

    /**
     * The callbacks may run off the main thread, so they only hand results to handler. handler was
     * created on the main thread along with the activity and does all view work.
     */
    private void loadData() {
        RecognitionFactory.getInstance().cartPhotoList(new ICartListListener() {
            @Override
            public void onSuccess(CartListRsp cartListRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_LIST_DATA, cartListRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                handler.sendMessage(handler.obtainMessage(LOAD_LIST_ERROR));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so edit-mode broadcasts reach this screen only when it is
        // visible; onPause removes it. Each resume also refreshes the grid, so coming back from
        // another screen reloads the cart.
        UINofityFactory.getInstance().addControlListener(entryPhotoEditListener);
        photoRecycleView.post(new Runnable() {

            @Override
            public void run() {
                photoRecycleView.autoRefresh();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        UINofityFactory.getInstance().removeListener(entryPhotoEditListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photoCollectBack:
                finish();
                break;
            case R.id.photoCollectSelect:
                // Editing an empty cart is refused with a toast before any mode change.
                if (photoItemAdapter.getItemCount() == 0) {
                    toastInfor("收藏夹为空哦！");
                    return;
                }
                // Tag "1" means this tap returns to checkout mode: the selection count, total and
                // balance button show, delete hides, and the tag goes back to "0". Any other tag
                // switches to delete mode and sets the tag to "1", so the two branches alternate.
                if ("1".equalsIgnoreCase(photoCollectSelect.getTag().toString())) {
                    UINofityFactory.getInstance().entryPhotoEditNotify("1");
                    photoCollectSelectedTip.setVisibility(View.VISIBLE);
                    photoCollectSelectedNum.setVisibility(View.VISIBLE);
                    photoCollectTip.setVisibility(View.VISIBLE);
                    photoCollectMoney.setVisibility(View.VISIBLE);
                    balance.setVisibility(View.VISIBLE);
                    deleteBtn.setVisibility(View.GONE);

                    photoCollectSelect.setTag("0");
                    photoCollectSelect.setText("取消");
                } else {
                    UINofityFactory.getInstance().entryPhotoEditNotify("0");
                    photoCollectSelectedTip.setVisibility(View.GONE);
                    photoCollectSelectedNum.setVisibility(View.GONE);
                    photoCollectTip.setVisibility(View.GONE);
                    photoCollectMoney.setVisibility(View.GONE);
                    balance.setVisibility(View.GONE);
                    deleteBtn.setVisibility(View.VISIBLE);
                    photoCollectSelect.setTag("1");
                    photoCollectSelect.setText("编辑");

                }
                break;
            case R.id.photoCollectAll:
            // Both views toggle the same select-all state, held in the image's selected flag, and
            // pass it to the adapter as the new all-select mode.
            case R.id.orderPhotoSelectAllImage:
                if (orderPhotoSelectAllImage.isSelected()) {
                    orderPhotoSelectAllImage.setSelected(false);
                    photoItemAdapter.allSelectMode(false);
                } else {
                    photoItemAdapter.allSelectMode(true);
                    orderPhotoSelectAllImage.setSelected(true);
                }
                break;
            case R.id.balance:
                // Checkout needs a non-empty selection and a network connection, each checked with
                // its own toast.
                if (selectList.isEmpty()) {
                    toastInfor("您还未选择任何图片!");
                    return;
                }

                if (!CommonUtils.checkNet(this)) {
                    toastInfor("网络连接异常！");
                    return;
                }

                Intent balanceIntent = new Intent(this, BalanceActivity.class);
                // The cast holds because selectList is an ArrayList. The activity finishes right
                // after, so the cart screen is not left behind the balance screen.
                balanceIntent.putExtra("photoList", (java.io.Serializable) selectList);
                startActivity(balanceIntent);
                finish();

                break;

            case R.id.deleteBtn:

                if (selectList.isEmpty()) {
                    toastInfor("您还未选择任何图片!");
                    return;
                }

                if (!CommonUtils.checkNet(this)) {
                    toastInfor("网络连接异常！");
                    return;
                }

                // Deletion works by id: every selected photo adds its id to one batch request.
                List<String> pids = new ArrayList<String>();
                for (PhotoDetailVo vo : selectList) {
                    pids.add(vo.getId());
                }

                BatchDelCartReq batchDelCartReq = new BatchDelCartReq();
                batchDelCartReq.setPids(pids);
                RecognitionFactory.getInstance().batchDelPhotoCart(batchDelCartReq, new IBaseUIListener() {
                    @Override
                    public void onSuccess(Serializable result) {
                        toastInfor("删除成功!");
                        // After a successful delete the grid is refreshed on the UI thread, so the
                        // removed photos disappear once the list reloads.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                photoRecycleView.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        photoRecycleView.autoRefresh();
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // On failure the list and the selection are left as they were.
                        toastInfor("删除失败!");
                    }
                });
                break;
        }
    }

    /**
     * 修改图片编辑模式触发事件
     */
    EntryPhotoEditListener entryPhotoEditListener = new EntryPhotoEditListener() {

        @Override
        public void editMode(String isEdit) {
            // Mode "1" is checkout: the selection tip, count, total and balance button show, and
            // delete hides. Any other value is delete mode, with the reverse. These visibility
            // settings repeat those in onClick, so the two must be changed together.
            if ("1".equals(isEdit)) {
                photoItemAdapter.setEditMode("1");
                photoCollectSelectedTip.setVisibility(View.VISIBLE);
                photoCollectSelectedNum.setVisibility(View.VISIBLE);
                photoCollectTip.setVisibility(View.VISIBLE);
                photoCollectMoney.setVisibility(View.VISIBLE);
                balance.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.GONE);
            } else {
                photoItemAdapter.setEditMode("0");
                photoCollectSelectedTip.setVisibility(View.GONE);
                photoCollectSelectedNum.setVisibility(View.GONE);
                photoCollectTip.setVisibility(View.GONE);
                photoCollectMoney.setVisibility(View.GONE);
                balance.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.VISIBLE);
            }

        }
    };


    /**
     * Message codes for handler: a loaded cart arrives with its CartListRsp in obj, and a failure
     * arrives with no payload.
     */
    public static final int LOAD_LIST_DATA = 0x64; //100
    public static final int LOAD_LIST_ERROR = 0xc8; // 200

    // 业务逻辑处理
    private Handler handler = new Handler() {
        // Runs on the main thread, so it may touch views and cartPhotoList directly.
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case LOAD_LIST_DATA:
                    CartListRsp response = (CartListRsp) msg.obj;
                    // Any answer replaces the grid, so an emptied cart shows no photos. A null
                    // result keeps the current items and just ends the refresh.
                    if (response != null && response.getData() != null) {
                        // Example: a count of 12 shows "共12张". The count comes from the response,
                        // not from the size of the list.
                        photoCollectNum.setText("共" + response.getData().getCount() + "张");
                        List<PhotoDetailVo> tempList = response.getData().getPhotos() != null ? response.getData().getPhotos() : new ArrayList<PhotoDetailVo>();

                        // The adapter is cleared and refilled alongside cartPhotoList so both
                        // hold the same items.
                        cartPhotoList.clear();
                        photoItemAdapter.clear();
                        cartPhotoList.addAll(tempList);
                        photoItemAdapter.appendToList(tempList);
                        // No paging is done, so the load-more footer is hidden after every load.
                        photoItemAdapter.hideFooterView();
                        photoItemAdapter.notifyDataSetChanged();
                        // Starts the reloaded list at its top rather than at the old scroll
                        // offset.
                        photoRecycleView.getRecyclerView().scrollToPosition(0);

                        photoRecycleView.refreshComplete();
                        photoRecycleView.refreshLayout();
                    } else {
                        photoRecycleView.refreshComplete();
                        photoRecycleView.refreshLayout();

                    }
                    break;
                case LOAD_LIST_ERROR:
                    // A failed load only stops the refresh indicator; the old photos and count
                    // stay on screen.
                    photoRecycleView.refreshComplete();
                    break;
            }
        }
    };
}

/*
 * Shows the photos from the user's paid orders in a three-column grid with pull-to-refresh, and
 * downloads the ones the user selects. Once the activity is created, an automatic refresh calls
 * loadBuyedList. Its callbacks post messages to the handler, which rebuilds the list on the
 * handler's thread. The adapter's selection callback keeps downloadPhotoList current, and the save
 * button turns that list into downloads. Edit mode arrives through entryPhotoEditListener once
 * setEntryPhotoEdit(true) registers it, and download results reach the user only while the
 * fragment is resumed.
 */
package com.renvania.ui.personcenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.download.entity.DownloadStatus;
import com.zenmelin.service.log.Logger;
import com.renvania.R;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetOrderListListener;
import com.renvania.logic.personcenter.response.OrderListRsp;
import com.renvania.logic.personcenter.vo.OrderItemVo;
import com.renvania.logic.personcenter.vo.OrderStatus;
import com.renvania.logic.uinotify.UINofityFactory;
import com.renvania.logic.uinotify.interfaces.EntryPhotoEditListener;
import com.renvania.service.download.DownloadManagerFactory;
import com.renvania.service.download.callable.IDownloadCallable;
import com.renvania.service.download.callable.IRemoveDownloadCallable;
import com.renvania.service.download.entity.DownloadInfo;
import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.recognition.adapter.PhotoItemAdapter;
import com.renvania.ui.recognition.adapter.PhotoItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BuyedFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.photoRecycleView)
    WrapperRecyclerView photoRecycleView;

    @Bind(R.id.orderPhotoSelectAllImage)
    ImageView orderPhotoSelectAllImage;
    @Bind(R.id.orderPhotoSelectAll)
    TextView orderPhotoSelectAll;
    @Bind(R.id.orderPhotoSave)
    LinearLayout orderPhotoSave;
    @Bind(R.id.orderPhotoBtnsLayout)
    RelativeLayout orderPhotoBtnsLayout;


    private PhotoItemAdapter photoItemAdapter;

    /**
     * This list is created anew in onActivityCreated and is refilled by each successful load.
     */
    private List<PhotoDetailVo> buyPhotoList;
    public static final String IN_SELECT_EDIT = "1";
    public static final String OUT_SELECT_EDIT = "0";
    public static final int LOAD_ORDER_LIST = 100;
    public static final int LOAD_ERROR_LIST = 110;
    /**
     * This holds the adapter's current selection, not all the photos, and it is replaced each time
     * the selection changes.
     */
    private List<PhotoDetailVo> downloadPhotoList = new ArrayList<PhotoDetailVo>();


    /**
     * A Handler built with no arguments uses the looper of the thread that creates the fragment,
     * so list updates run there and not on the thread that calls the order listener.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // An answer that comes after onDestroyView has no list left to show it.
            if (photoRecycleView == null) {
                return;
            }
            switch (msg.what) {
                case LOAD_ORDER_LIST:

                    // The old items are dropped before the new ones are added, so a refresh
                    // replaces the list rather than growing it.
                    buyPhotoList.clear();
                    photoItemAdapter.clear();
                    photoItemAdapter.hideFooterView();
                    photoItemAdapter.notifyDataSetChanged();
                    OrderListRsp orderListRsp = (OrderListRsp) msg.obj;
                    if (orderListRsp != null && orderListRsp.getData() != null && orderListRsp.getData().getOrders() != null) {

                        List<OrderItemVo> orderItemVoList = orderListRsp.getData().getOrders();
                        // The photos of all orders are flattened into one grid, so two orders with
                        // 2 and 3 photos give 5 items.
                        for (OrderItemVo itemVo : orderItemVoList) {
                            buyPhotoList.addAll(itemVo.getPhotos());
                            photoItemAdapter.appendToList(itemVo.getPhotos());
                        }
                    }
                    // This runs even when the response or its order list is null, so a failed
                    // parse ends the refresh with an empty grid.
                    photoItemAdapter.notifyDataSetChanged();
                    photoRecycleView.refreshComplete();
                    photoRecycleView.loadMoreComplete();
                    photoRecycleView.refreshLayout();
                    break;
                case LOAD_ERROR_LIST:
                    // On failure the current items stay, and only the refresh and load-more
                    // indicators are stopped.
                    photoRecycleView.refreshComplete();
                    photoRecycleView.loadMoreComplete();
                    break;
            }
        }
    };
    EntryPhotoEditListener entryPhotoEditListener = new EntryPhotoEditListener() {
        @Override
        public void editMode(String isEdit) {
            // The adapter gets the new mode before the empty check, so on an empty list it is in
            // edit mode while the button bar stays hidden.
            photoItemAdapter.setEditMode(isEdit);

            // Only "0" (any case) leaves edit mode, and every other value is treated as entering
            // it.
            if (OUT_SELECT_EDIT.equalsIgnoreCase(isEdit)) {
                orderPhotoBtnsLayout.setVisibility(View.GONE);
            } else {
                if (photoItemAdapter.getItemCount() != 0) {
                    orderPhotoBtnsLayout.setVisibility(View.VISIBLE);
                } else {
                    BaseActivity.getLastActivity().toastInfor("当前数据为空,不能编辑!");
                }
            }
        }
    };

    /**
     * Only the success and error callbacks do anything here, and each shows a toast on the most
     * recent activity.
     */
    IDownloadCallable downloadCallable = new IDownloadCallable() {
        @Override
        public void onDownloadInfoAdd(int downloadId) {

        }

        @Override
        public void onDownloadInfoRemove(int downloadId) {

        }

        @Override
        public void onDownloadStatusChanged(int downloadId, DownloadStatus downloadStatus) {

        }

        @Override
        public void onTotalLengthReceived(int downloadId, long totalLength) {

        }

        @Override
        public void onCurrentSizeChanged(int downloadId, double downloadPercent, long speed) {

        }

        @Override
        public void onDownloadSuccess(int downloadId) {
            BaseActivity.getLastActivity().toastInfor("下载成功! 图片保存在:" + InternalStorageFileDirectory.download.getValue());
        }

        @Override
        public void onDownloadError(int downloadId, int errorCode, String errorMsg) {
            BaseActivity.getLastActivity().toastInfor("下载失败");
        }


    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        View view = View.inflate(this.getContext(), R.layout.fragment_buyed_layout, null);
        // The bind must happen here because onActivityCreated uses the bound views right after.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callable is registered only while the fragment is resumed, so a download that ends
        // while it is paused shows no toast.
        DownloadManagerFactory.getDownloadManager().addDownloadCallable(downloadCallable);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManagerFactory.getDownloadManager().removeDownloadCallable(downloadCallable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //添加LayoutManger
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        photoRecycleView.setLayoutManager(gridLayoutManager);
        int topSpacingInPixels = getResources().getDimensionPixelSize(R.dimen.height_15dp);
        int leftSpacingInPixels = getResources().getDimensionPixelSize(R.dimen.height_10dp);
        orderPhotoSelectAll.setTag("0");
        orderPhotoSelectAll.setOnClickListener(this);

        PhotoItemDecoration photoItemDecoration = new PhotoItemDecoration(3, topSpacingInPixels, leftSpacingInPixels);
        photoRecycleView.addItemDecoration(photoItemDecoration);
        //添加数据
        buyPhotoList = new ArrayList<>();
        // The adapter's selection callback overwrites downloadPhotoList with whatever selection
        // the adapter reports.
        photoItemAdapter = new PhotoItemAdapter(this.getContext(), false, buyPhotoList, new PhotoItemAdapter.OnSelectedListListener() {
            @Override
            public void selectList(List<PhotoDetailVo> photoDetailVos) {
                downloadPhotoList.clear();
                downloadPhotoList.addAll(photoDetailVos);
                Logger.i("BuyedFragment", "======== list = " + photoDetailVos, false);
            }
        });

        photoItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(getContext()));
        photoRecycleView.setAdapter(photoItemAdapter);
        // At this point buyPhotoList is still empty, so the grid starts with no items until the
        // first load.
        photoItemAdapter.appendToList(buyPhotoList);
        // Posting autoRefresh puts it behind the work already queued on the view, and it triggers
        // onRefresh and so the first load.
        photoRecycleView.post(new Runnable() {
            @Override
            public void run() {
                photoRecycleView.autoRefresh();
            }
        });
        photoRecycleView.setRecyclerViewListener(new RefreshRecyclerViewListener() {

            @Override
            public void onRefresh() {
                loadBuyedList();
            }

            @Override
            public void onLoadMore(int pageIndex, int pageSize) {
                // There is no paging: the whole paid list comes in one request, so load-more only
                // shows the no-more-data footer.
                photoItemAdapter.showNoMoreDataView();
            }
        });

        orderPhotoSelectAllImage.setSelected(false);
        orderPhotoSelectAll.setOnClickListener(this);
        orderPhotoSelectAllImage.setOnClickListener(this);
        orderPhotoSave.setOnClickListener(this);
    }

    private void loadBuyedList() {
        // Only orders with the paid status are requested, and each result is sent to the handler
        // rather than used on the callback's thread.
        PersonCenterManager.getInstance().getOrdersList(OrderStatus.paid.getValue(), new IGetOrderListListener() {
            @Override
            public void onSuccess(OrderListRsp buyPhotoListRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_ORDER_LIST, buyPhotoListRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorDes) {
                handler.sendMessage(handler.obtainMessage(LOAD_ERROR_LIST));
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound field, which is what the handler's null check relies on for late
        // responses.
        ButterKnife.unbind(this);
    }


    /**
     * Passing true subscribes to edit-mode notifications and false unsubscribes, so callers must
     * pair the two to avoid leaving the listener registered.
     */
    public void setEntryPhotoEdit(boolean isEdit) {

        if (isEdit) {

            UINofityFactory.getInstance().addControlListener(entryPhotoEditListener);
        } else {
            UINofityFactory.getInstance().removeListener(entryPhotoEditListener);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.orderPhotoSelectAll:
            case R.id.orderPhotoSelectAllImage:

                // The icon's selected state is the only record of select-all, and each tap flips
                // it and tells the adapter to select or deselect every item.
                if (orderPhotoSelectAllImage.isSelected()) {
                    orderPhotoSelectAllImage.setSelected(false);
                    photoItemAdapter.allSelectMode(false);

                } else {
                    photoItemAdapter.allSelectMode(true);
                    orderPhotoSelectAllImage.setSelected(true);
                }
                break;
            case R.id.orderPhotoSave:
                if (downloadPhotoList.isEmpty()) {
                    BaseActivity.getLastActivity().toastInfor("请选择要下载的照片!");

                } else {
                    for (PhotoDetailVo photoDetailVo : downloadPhotoList) {
                        // For a URL ending in "/a/b.jpg" the file name is "b.jpg". A URL with no
                        // slash gives lastIndexOf -1, so the whole URL becomes the name.
                        final String fileUrl = QTHttpUtil.getConfigurator() + photoDetailVo.getOrigin_path();
                        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/")+1);
                        // The directory value is joined to the name with no separator added, and
                        // two selected photos with the same file name map to the same path.
                        final String saveFilePath = InternalStorageFileDirectory.download.getValue() + fileName;
                        DownloadInfo downloadInfo = DownloadManagerFactory.getDownloadManager().findDownloadInfo(fileUrl,saveFilePath);
                        // An earlier download record for the same URL and path is removed first,
                        // and the new download starts only after that removal succeeds.
                        if (downloadInfo != null) {
                            DownloadManagerFactory.getDownloadManager().removeDownload(downloadInfo.getId(), new IRemoveDownloadCallable() {
                                @Override
                                public void onSuccess(int downloadId) {
                                    DownloadManagerFactory.getDownloadManager().download(fileUrl, saveFilePath);
                                }

                                @Override
                                public void onFailed(int downloadId) {
                                    // If the removal fails, that photo is skipped. The other
                                    // selected photos still go ahead.
                                    BaseActivity.getLastActivity().toastInfor("文件下载失败!");
                                }
                            });

                        } else {
                            DownloadManagerFactory.getDownloadManager().download(fileUrl, saveFilePath);
                        }

                    }
                }


                break;
            default:
                break;
        }

    }

}

/*
 * Shows a three-column grid of photos, requested with scored "f" and paied "t". The user can
 * select photos, download the selection, or give every selected photo one score in a single
 * request. A pull-to-refresh starts the request through PersonCenterManager, and its callbacks
 * pass the result to a Handler, which rebuilds the list and ends the refresh indicators. The
 * adapter reports each selection change into downloadPhotoList, and both the save and rate buttons
 * read that list. Edit mode arrives through a listener that setEntryPhotoEdit registers, and
 * download results through a callable that is registered only between onResume and onPause.
 */
package com.renvania.ui.personcenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.download.entity.DownloadStatus;
import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetPhotosListLister;
import com.renvania.logic.personcenter.requestmodel.BatchScoreReq;
import com.renvania.logic.personcenter.requestmodel.GetPhotoListReq;
import com.renvania.logic.personcenter.response.GetPhotosListRsp;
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
import com.renvania.ui.personcenter.views.TaskEvaluateMode;
import com.renvania.ui.recognition.adapter.PhotoItemAdapter;
import com.renvania.ui.recognition.adapter.PhotoItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WaitCommentFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.photoRecycleView)
    WrapperRecyclerView photoRecycleView;
    @Bind(R.id.orderPhotoSelectAll)
    TextView orderPhotoSelectAll;
    @Bind(R.id.orderPhotoSave)
    LinearLayout orderPhotoSave;
    @Bind(R.id.orderPhotoComment)
    Button orderPhotoComment;
    @Bind(R.id.orderPhotoBtnsLayout)
    RelativeLayout orderPhotoBtnsLayout;
    @Bind(R.id.orderPhotoSelectAllImage)
    ImageView orderPhotoSelectAllImage;

    /**
     * The adapter and waitCommentList are created in onActivityCreated, so the handler and the
     * edit listener assume the view has been set up before they fire.
     */
    private PhotoItemAdapter photoItemAdapter;
    /**
     * Backing list handed to the adapter; each successful response empties it and refills it.
     */
    private List<PhotoDetailVo> waitCommentList;
    /**
     * Holds the photos currently selected in the adapter. Each selectList callback replaces its
     * whole content, and both the save and comment buttons act on it.
     */
    private List<PhotoDetailVo> downloadPhotoList = new ArrayList<>();

    /**
     * Message codes for the handler: LOAD_ORDER_LIST carries the GetPhotosListRsp in obj, and
     * LOAD_ERROR_LIST carries nothing.
     */
    public static final int LOAD_ORDER_LIST = 100;
    public static final int LOAD_ERROR_LIST = 110;
    /**
     * Created along with the fragment, so it delivers the network callbacks' messages on that
     * thread's looper before any view is touched.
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
                    // The lists are emptied before the null checks, so a response without photos
                    // leaves the grid empty rather than showing the previous items.
                    waitCommentList.clear();
                    photoItemAdapter.clear();
                    photoItemAdapter.hideFooterView();
                    photoItemAdapter.notifyDataSetChanged();
                    GetPhotosListRsp getPhotosListRsp = (GetPhotosListRsp) msg.obj;
                    if (getPhotosListRsp != null && getPhotosListRsp.getData() != null && getPhotosListRsp.getData().getPhotos() != null) {
                        List<PhotoDetailVo> orderItemVoList = getPhotosListRsp.getData().getPhotos();
                        for (PhotoDetailVo itemVo : orderItemVoList) {
                            waitCommentList.add(itemVo);
                        }
                        // The photos are copied one by one into waitCommentList, which is then
                        // appended to the adapter that was cleared above.
                        photoItemAdapter.appendToList(waitCommentList);
                    }
                    photoItemAdapter.notifyDataSetChanged();
                    // Both the refresh and the load-more indicators are ended whichever gesture
                    // started the request, and the layout is then refreshed for the new item
                    // count.
                    photoRecycleView.refreshComplete();
                    photoRecycleView.loadMoreComplete();
                    photoRecycleView.refreshLayout();
                    break;
                // A failure only stops the indicators and leaves the current items on screen; it
                // falls through into default's break.
                case LOAD_ERROR_LIST:
                    photoRecycleView.refreshComplete();
                    photoRecycleView.loadMoreComplete();
                default:
                    break;
            }
        }
    };

    /**
     * The adapter receives the new state in every case. State "0" hides the button bar. Any other
     * value shows the bar only when the adapter has items, and otherwise toasts that there is
     * nothing to edit.
     */
    EntryPhotoEditListener entryPhotoEditListener = new EntryPhotoEditListener() {
        @Override
        public void editMode(String state) {

        photoItemAdapter.setEditMode(state);
        if("0".equalsIgnoreCase(state)){
            orderPhotoBtnsLayout.setVisibility(View.GONE);
        }else {

            if(photoItemAdapter.getItemCount() != 0) {
                orderPhotoBtnsLayout.setVisibility(View.VISIBLE);
            }else{
                BaseActivity.getLastActivity().toastInfor("当前数据为空,不能编辑!");
            }
        }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied;
        // ButterKnife then fills the @Bind fields from this view.
        View view = View.inflate(getContext(), R.layout.fragment_order_photo_layout, null);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * These constants match the states the edit listener handles, though the listener compares
     * against the literal "0".
     */
    public static final String IN_SELECT_EDIT = "1";
    public static final String OUT_SELECT_EDIT = "0";

    @Override
    public void onResume() {
        super.onResume();
        // Download results reach this fragment only while it is resumed, so a download that
        // finishes while paused shows no toast.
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
        // Three columns; orientation 1 is RecyclerView's vertical constant.
        GridLayoutManager gridLayoutManager = new   GridLayoutManager(getContext(),3);
        gridLayoutManager.setOrientation(1);
        photoRecycleView.setLayoutManager(gridLayoutManager);
        int topSpacingInPixels = getResources().getDimensionPixelSize(R.dimen.height_15dp);
        int leftSpacingInPixels = getResources().getDimensionPixelSize(R.dimen.height_10dp);
        // The decoration is given the same column count, 3, as the layout manager.
        PhotoItemDecoration photoItemDecoration = new PhotoItemDecoration(3,topSpacingInPixels,leftSpacingInPixels);
        photoRecycleView.addItemDecoration(photoItemDecoration);
        waitCommentList = new ArrayList<>();
        // The selection callback copies the adapter's list into downloadPhotoList instead of
        // keeping the reference it receives.
        photoItemAdapter = new PhotoItemAdapter(getContext(), false, waitCommentList, new PhotoItemAdapter.OnSelectedListListener() {
            @Override
            public void selectList(List<PhotoDetailVo> voList) {
                downloadPhotoList.clear();
                downloadPhotoList.addAll(voList);
            }
        });
        photoItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(getContext()));
        photoRecycleView.setAdapter(photoItemAdapter);
        photoItemAdapter.appendToList(waitCommentList);
        // Posted, so autoRefresh runs after this method returns, when the refresh listener set
        // below is already in place.
        photoRecycleView.post(new Runnable() {
            @Override
            public void run() {
                photoRecycleView.autoRefresh();
            }
        });

        photoRecycleView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                loadWaitCommentList();
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Only one request is ever made for the list, so load-more just shows the
                // no-more-data footer.
                photoItemAdapter.showNoMoreDataView();
            }
        });
        // The select-all toggle in onClick reads orderPhotoSelectAllImage's selected state, not
        // this TextView's.
        orderPhotoSelectAll.setSelected(false);
        orderPhotoSelectAll.setOnClickListener(this);
        orderPhotoSelectAllImage.setOnClickListener(this);
        orderPhotoSave.setOnClickListener(this);
        orderPhotoComment.setOnClickListener(this);

    }

    /**
     * Only success and error are surfaced, as one toast per file on the last activity; the
     * progress callbacks do nothing.
     */
    IDownloadCallable downloadCallable = new IDownloadCallable() {
        @Override
        public void onDownloadStatusChanged(int id, DownloadStatus downloadStatus) {

        }

        @Override
        public void onDownloadInfoAdd(int id) {

        }

        @Override
        public void onDownloadInfoRemove(int id) {

        }

        @Override
        public void onTotalLengthReceived(int id, long l) {

        }

        @Override
        public void onCurrentSizeChanged(int id, double v, long l) {

        }

        @Override
        public void onDownloadSuccess(int id) {
            // The message names the download directory, the same prefix the save action uses for
            // each file path.
            BaseActivity.getLastActivity().toastInfor("下载成功! 图片保存在:"+InternalStorageFileDirectory.download.getValue());
        }

        @Override
        public void onDownloadError(int downloadId, int errorCode, String errorMsg) {
            BaseActivity.getLastActivity().toastInfor("下载失败");
        }
    };

    /**
     * Passing true adds the edit-mode listener to UINofityFactory, and passing false removes it.
     */
    public void setEntryPhotoEdit(boolean state){
        if(state){
            UINofityFactory.getInstance().addControlListener(entryPhotoEditListener);
        }else{
            UINofityFactory.getInstance().removeListener(entryPhotoEditListener);
        }
    }
    /**
     * Neither callback touches views directly: success and failure are both sent as messages to
     * the handler.
     */
    private void loadWaitCommentList() {
        GetPhotoListReq req = new GetPhotoListReq();
        req.setScored("f");
        req.setPaied("t");
        PersonCenterManager.getInstance().getPhotosList(req, new IGetPhotosListLister() {
            @Override
            public void onSuccess(GetPhotosListRsp rsp) {
              handler.sendMessage(handler.obtainMessage(LOAD_ORDER_LIST,rsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                handler.sendMessage(handler.obtainMessage(LOAD_ERROR_LIST));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this returns, the bound fields are null, which lets the handler ignore responses
        // that arrive late.
        ButterKnife.unbind(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The image and the text both toggle select-all, and the image's selected flag holds
            // the current state. For example, if the image is unselected, a tap on either view
            // selects all and marks the image selected.
            case R.id.orderPhotoSelectAllImage:
            case R.id.orderPhotoSelectAll:
                if(orderPhotoSelectAllImage.isSelected()){
                    orderPhotoSelectAllImage.setSelected(false);
                    photoItemAdapter.allSelectMode(false);
                }else {
                    photoItemAdapter.allSelectMode(true);
                    orderPhotoSelectAllImage.setSelected(true);
                }
                break;
            case R.id.orderPhotoSave:
                if(downloadPhotoList.size() == 0){
                    BaseActivity.getLastActivity().toastInfor("请选择要下载的照片!");
                }else{
                    for (PhotoDetailVo photoDetailVo : downloadPhotoList) {
                        // The URL is the configurator prefix followed by origin_path, and the file
                        // name is whatever follows the last "/". For example, a URL ending in
                        // "/photos/a.jpg" is saved as the download directory value plus "a.jpg".
                        // With no "/", lastIndexOf gives -1, +1 makes 0, and the whole URL becomes
                        // the name.
                        final String fileUrl = QTHttpUtil.getConfigurator() +photoDetailVo.getOrigin_path();
                        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                        final String saveFilePath = InternalStorageFileDirectory.download.getValue()+fileName;
                        // If a record already exists for this URL and path, it is removed first,
                        // and the new download starts only in the remove callback, so a photo
                        // saved before is fetched again.
                        DownloadInfo downloadInfo = DownloadManagerFactory.getDownloadManager().findDownloadInfo(fileUrl, saveFilePath);
                        if(downloadInfo != null){
                            DownloadManagerFactory.getDownloadManager().removeDownload(downloadInfo.getId(), new IRemoveDownloadCallable() {
                                @Override
                                public void onSuccess(int i) {
                                    DownloadManagerFactory.getDownloadManager().download(fileUrl, saveFilePath);
                                }

                                @Override
                                public void onFailed(int i) {
                                    BaseActivity.getLastActivity().toastInfor("文件下载失败!");
                                }
                            });

                        }else{
                            DownloadManagerFactory.getDownloadManager().download(fileUrl, saveFilePath);
                        }
                    }

                }
                break;
            case R.id.orderPhotoComment:
                // Ids are parsed with Integer.parseInt, so a non-numeric id throws here before any
                // popup is shown.
                final List<Integer> list = new ArrayList<Integer>();
                for(PhotoDetailVo photoDetailVo : downloadPhotoList){
                    list.add(Integer.parseInt(photoDetailVo.getId()));
                }
                if(list.size() == 0){
                    BaseActivity.getLastActivity().toastInfor("请选择评分的照片!");
                }else {
                    View evaluateView = LayoutInflater.from(getActivity()).inflate(R.layout.set_task_evaluate_layout, null);
                    final TaskEvaluateMode evaluateMode = new TaskEvaluateMode(getActivity(), evaluateView);
                    evaluateMode.setmOnTaskEvaluateClickListener(new TaskEvaluateMode.OnTaskEvaluateClickListener() {
                        @Override
                        public void comfirm(float score) {
                            BatchScoreReq batchScoreReq = new BatchScoreReq();
                            // The float score is cast to int, which truncates it: a rating of 4.5
                            // is sent as 4.
                            batchScoreReq.setScore((int) score);
                            batchScoreReq.setPids(list);
                           PersonCenterManager.getInstance().batchScore(batchScoreReq, new IBaseUIListener() {
                               @Override
                               public void onSuccess(Serializable serializable) {

                                   BaseActivity.getLastActivity().toastInfor("评分成功!");
                                   // The dismiss and the refresh run on the last activity's UI
                                   // thread, because the popup and the list are views.
                                   BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           evaluateMode.dismiss();
                                           // The scored photos leave the list, and the selection is cleared.
                                           photoItemAdapter.allSelectMode(false);
                                           photoRecycleView.autoRefresh();
                                       }
                                   });

                               }

                               @Override
                               public void onFailed(int errorCode, String errorMsg) {
                                   BaseActivity.getLastActivity().toastInfor("评分失败!");
                                   // On failure, only the popup is closed; the selection and the
                                   // list stay as they were.
                                   BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           evaluateMode.dismiss();
                                       }
                                   });
                               }
                           });
                        }
                        @Override
                        public void cancle() {
                            // A cancel also closes the popup on the UI thread, which in turn runs
                            // the dismiss listener that restores the window alpha.
                            BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    evaluateMode.dismiss();
                                }
                            });

                        }
                    });

                    // Dim the window while the rating popup is shown
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 0.4f;
                    getActivity().getWindow().setAttributes(lp);
                    evaluateMode.showAtLocation(evaluateView, Gravity.BOTTOM, 0, 0);
                    // Confirm success, confirm failure and cancel all end in dismiss, so each path
                    // brings the window back to full opacity. The listener is attached after
                    // showAtLocation.
                    evaluateMode.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                            lp.alpha = 1f;
                            getActivity().getWindow().setAttributes(lp);
                        }
                    });
                }
                break;
            default:
        }
    }
}

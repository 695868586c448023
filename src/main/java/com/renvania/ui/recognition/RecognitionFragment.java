/*
 * Shows the recognition page: a banner of three local images, a selfie status panel, and a paged
 * grid of the user's photos with a select mode for adding picks to a collection. Network replies
 * from RecognitionFactory are posted to a Handler built with the looper of the thread that
 * constructs the fragment, which switches panels and fills the adapter. curPage and totalPage are
 * shared by the refresh path, the load-more path and that handler. onActivityCreated needs the
 * views that onCreateView bound; it then requests the selfie status, and an approved or recognized
 * status starts the first photo page load. A new selfie goes through a chooser intent,
 * onActivityResult, compression and upload.
 */
package com.renvania.ui.recognition;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.base.SingletonFactory;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.pool.core.RunnableTask;
import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.newbase.net.upload.IHttpUploadCallable;
import com.renvania.logic.personcenter.vo.ProcessStatusType;
import com.renvania.logic.recognition.RecognitionFactory;
import com.renvania.logic.recognition.interfaces.IMyPhotosListener;
import com.renvania.logic.recognition.interfaces.ISelfiesPhotoListener;
import com.renvania.logic.recognition.requestmodel.BatchCartReq;
import com.renvania.logic.recognition.requestmodel.MyPhotoReq;
import com.renvania.logic.recognition.response.MyPhotoRsp;
import com.renvania.logic.recognition.response.SelfiesPhotoRsp;
import com.renvania.logic.recognition.response.UploadRsp;
import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.convenientbanner.ConvenientBanner;
import com.renvania.ui.common.convenientbanner.holder.CBViewHolderCreator;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.tools.ImageUtils;
import com.renvania.ui.common.tools.URIUtil;
import com.renvania.ui.common.window.ToastManager;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.personcenter.activity.MySelfPhotoActivity;
import com.renvania.ui.recognition.adapter.LocalImageHolderView;
import com.renvania.ui.recognition.adapter.PhotoItemAdapter;
import com.renvania.ui.recognition.adapter.PhotoItemDecoration;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 识别主页
 * ================================================
 */
public class RecognitionFragment extends Fragment implements View.OnClickListener {
    /**
     * 获取自拍照状态信息eg:提交审核   未通过     已通过
     */
    public static final int LOAD_SELFPHOTO_INFO = 100;
    /**
     * 加载列表失败
     */
    public static final int LOAD_LIST_ERROR = 200;
    /**
     * 加载更多数据
     */
    public static final int LOAD_MORE_DATA = 300;
    /**
     * 加载数据
     */
    public static final int LOAD_LIST_DATA = 400;
    /**
     * These values are stored as myPhotoSelect's tag and passed to the adapter's setEditMode. The
     * tag is compared as a string, so it must hold one of the two values before the first click;
     * onActivityCreated sets it to OUT_SELECT_EDIT.
     */
    public static final String IN_SELECT_EDIT = "1";
    public static final String OUT_SELECT_EDIT = "0";
    /**
     * ButterKnife.bind in onCreateView fills these fields, and ButterKnife.unbind in onDestroyView
     * sets them to null, so they are non-null only between those two calls.
     */
    @Bind(R.id.photoNowLayout)
    RelativeLayout photoNowLayout;
    @Bind(R.id.photoBanner)
    ConvenientBanner photoBanner;
    @Bind(R.id.photoNow)
    Button photoNow;
    @Bind(R.id.inreviewLayout)
    RelativeLayout inreviewLayout;
    @Bind(R.id.marlboroReason)
    TextView marlboroReason;
    @Bind(R.id.lookMyPhoto)
    Button lookMyPhoto;
    @Bind(R.id.marlboroLayout)
    RelativeLayout marlboroLayout;
    @Bind(R.id.photoAgainReason)
    TextView photoAgainReason;
    @Bind(R.id.photoAgain)
    Button photoAgain;
    @Bind(R.id.notPassLayout)
    RelativeLayout notPassLayout;

    @Bind(R.id.myPhotoSelect)
    TextView myPhotoSelect;
    @Bind(R.id.myPhotoTime)
    TextView myPhotoTime;
    @Bind(R.id.myPhotoNum)
    TextView myPhotoNum;
    @Bind(R.id.myPhotoNumLayout)
    RelativeLayout myPhotoNumLayout;
    @Bind(R.id.photoRecycleView)
    WrapperRecyclerView photoRecycleView;
    @Bind(R.id.myPhotoCollect)
    ImageView myPhotoCollect;
    @Bind(R.id.myPhotoCollectNum)
    TextView myPhotoCollectNum;
    @Bind(R.id.myPhotoSelectedNum)
    TextView myPhotoSelectedNum;
    @Bind(R.id.myPhotoAddCollect)
    TextView myPhotoAddCollect;
    @Bind(R.id.myPhotoCollectLayout)
    RelativeLayout myPhotoCollectLayout;
    @Bind(R.id.myPhotoContentLayout)
    RelativeLayout myPhotoContentLayout;

    /**
     * Created in onActivityCreated over myPhotoList, so the adapter and that list are filled and
     * cleared together by the handler.
     */
    private PhotoItemAdapter photoItemAdapter;
    /**
     * Holds a copy of the adapter's current selection. Each selectList callback replaces it
     * wholesale, and the add-to-collection click reads it to build the id list.
     */
    private List<PhotoDetailVo> selectVoList = new ArrayList<>();
    /**
     * Mirrors the rows the adapter shows: a full reload clears it and a load-more extends it. It
     * is null until onActivityCreated runs.
     */
    private List<PhotoDetailVo> myPhotoList;
    /**
     * 当前页码
     */
    private int curPage = 1;
    /**
     * 总页码
     */
    private int totalPage;
    /**
     * Toast管理器
     */
    private ToastManager toastManager = SingletonFactory.getInstance(ToastManager.class);

    /**
     * 拍照或照片的返回requestcode
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Set each time createCameraIntent builds the camera intent, which is before the chooser
     * opens. onActivityResult reads it when the result carries no Uri.
     */
    private String mCameraFilePath;

    /**
     * msg.what is one of the four LOAD_ constants, and msg.obj carries the response;
     * LOAD_LIST_ERROR carries none.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An answer that comes after onDestroyView has no views left to show it.
            if (photoRecycleView == null) {
                return;
            }
            switch (msg.what) {
                case LOAD_SELFPHOTO_INFO:
                    SelfiesPhotoRsp selfiesPhotoRsp = (SelfiesPhotoRsp) msg.obj;
                    if (selfiesPhotoRsp != null && selfiesPhotoRsp.getData() != null) {
                        // Status strings are compared with ProcessStatusType values ignoring case.
                        // A status that matches none of submit, rejected, approved or recognized
                        // leaves every panel as it was.
                        if (ProcessStatusType.submit.getValue().equalsIgnoreCase(selfiesPhotoRsp.getData().getStatus())) {
                            photoNowLayout.setVisibility(View.GONE);
                            inreviewLayout.setVisibility(View.VISIBLE);
                        } else if (ProcessStatusType.rejected.getValue().equalsIgnoreCase(selfiesPhotoRsp.getData().getStatus())) {
                            photoNowLayout.setVisibility(View.GONE);
                            inreviewLayout.setVisibility(View.GONE);
                            notPassLayout.setVisibility(View.VISIBLE);
                        } else if (ProcessStatusType.approved.getValue().equalsIgnoreCase(selfiesPhotoRsp.getData().getStatus()) || ProcessStatusType.recognized.getValue().equalsIgnoreCase(selfiesPhotoRsp.getData().getStatus())) {
                            photoNowLayout.setVisibility(View.GONE);
                            inreviewLayout.setVisibility(View.GONE);
                            // Only the approved and recognized statuses load the photo list.
                            // curPage is reset first so the request asks for page 1, and its reply
                            // arrives as LOAD_LIST_DATA.
                            curPage = 1;
                            loadMyPhotos(false);
                        }
                    }
                    break;
                case LOAD_LIST_ERROR:
                    // curPage is still 1 only if no page has loaded since the last reset, so a
                    // failure there shows the full-screen layout and ends the refresh. A failure
                    // on a later page only ends the load-more footer.
                    if (curPage == 1) {
                        marlboroLayout.setVisibility(View.VISIBLE);
                        photoRecycleView.refreshComplete();
                    } else {
                        photoRecycleView.loadMoreComplete();
                    }
                    break;
                case LOAD_MORE_DATA:
                    MyPhotoRsp myPhotoRsp = (MyPhotoRsp) msg.obj;
                    // A reply that is null or has no photos is ignored here, so curPage keeps its
                    // value.
                    if (myPhotoRsp != null && myPhotoRsp.getData() != null && myPhotoRsp.getData().getPhotos() != null && !myPhotoRsp.getData().getPhotos().isEmpty()) {
                        totalPage = myPhotoRsp.getData().getPage_count();
                        myPhotoList.addAll(myPhotoRsp.getData().getPhotos());
                        photoItemAdapter.appendToList(myPhotoRsp.getData().getPhotos());
                        photoItemAdapter.hideFooterView();
                        photoItemAdapter.notifyDataSetChanged();
                        photoRecycleView.refreshLayout();
                        photoRecycleView.loadMoreComplete();
                        // curPage now names the next page to request. For example, once page 2
                        // arrives curPage becomes 3, and onLoadMore requests it only while 3 <=
                        // totalPage.
                        curPage++;
                    }
                    break;
                case LOAD_LIST_DATA:
                    MyPhotoRsp listPhotoRsp = (MyPhotoRsp) msg.obj;
                    if (listPhotoRsp != null && listPhotoRsp.getData() != null && listPhotoRsp.getData().getPhotos() != null && !listPhotoRsp.getData().getPhotos().isEmpty()) {
                        myPhotoContentLayout.setVisibility(View.VISIBLE);
                        // The "共…张" text shows the server's total count, not the number of rows
                        // loaded so far.
                        myPhotoNum.setText("共" + listPhotoRsp.getData().getCount() + "张");
                        myPhotoCollectNum.setText(String.valueOf(listPhotoRsp.getData().getFavorite_count()));
                        // The list and the adapter are both cleared before appending, so a refresh
                        // replaces the rows instead of adding to them.
                        myPhotoList.clear();
                        photoItemAdapter.clear();
                        totalPage = listPhotoRsp.getData().getPage_count();
                        myPhotoList.addAll(listPhotoRsp.getData().getPhotos());
                        photoItemAdapter.appendToList(listPhotoRsp.getData().getPhotos());
                        photoItemAdapter.hideFooterView();
                        photoItemAdapter.notifyDataSetChanged();
                        photoRecycleView.getRecyclerView().scrollToPosition(0);
                        photoRecycleView.refreshComplete();
                        photoRecycleView.refreshLayout();
                        // The reset set curPage to 1 and page 1 has now arrived, so curPage
                        // becomes 2, the page the first load-more asks for.
                        curPage++;
                    } else {
                        // A first page with no photos, or a null response, shows the same layout
                        // as a load failure.
                        marlboroLayout.setVisibility(View.VISIBLE);
                        photoRecycleView.refreshComplete();
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recognition_layout, container, false);
        // Binding happens before the view is returned, so the @Bind fields are set by the time
        // onActivityCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //图片轮询
        List<Integer> ivId = new ArrayList<>();
        // Looks up drawables photo1 to photo3 by name. A missing name adds -1 to the banner list,
        // because getResId returns -1.
        for (int i = 1; i <= 3; i++) {
            ivId.add(getResId("photo" + i, R.drawable.class));
        }
        photoBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                },
                ivId)
                //设置指示器图标
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // Uses three columns, and the item decoration below is built with the same column count so
        // the spacing matches the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        photoRecycleView.setLayoutManager(gridLayoutManager);
        int vSpace = getResources().getDimensionPixelSize(R.dimen.height_15dp);//上下边距
        int hSpace = getResources().getDimensionPixelSize(R.dimen.height_10dp);//左右边距
        PhotoItemDecoration decoration = new PhotoItemDecoration(3, vSpace, hSpace);
        photoRecycleView.addItemDecoration(decoration);
        // The list must exist before the adapter is built, because the adapter is handed this same
        // list.
        myPhotoList = new ArrayList<>();
        photoItemAdapter = new PhotoItemAdapter(getContext(), false, myPhotoList, new PhotoItemAdapter.OnSelectedListListener() {
            @Override
            public void selectList(final List<PhotoDetailVo> voList) {
                // The update runs on the UI thread whatever thread the adapter calls from, so the
                // count text and selectVoList change there together.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myPhotoSelectedNum.setText("已选" + voList.size() + "张");
                        selectVoList.clear();
                        selectVoList.addAll(voList);
                    }
                });
            }
        });
        photoItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(getContext()));
        photoRecycleView.setAdapter(photoItemAdapter);
        photoItemAdapter.appendToList(myPhotoList);

        photoRecycleView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from page 1 and replaces the list through
                // LOAD_LIST_DATA.
                curPage = 1;
                loadMyPhotos(false);
            }

            @Override
            public void onLoadMore(int currentItemCount, int itemsPerPage) {
                // totalPage is 0 until a list reply arrives, so no load-more request goes out
                // before then. For example, totalPage 3 with curPage 2 allows requests for pages 2
                // and 3; after page 3 arrives, curPage is 4 and the no-more view is shown.
                if (curPage <= totalPage) {
                    loadMyPhotos(true);
                    photoItemAdapter.showLoadMoreView();
                } else {
                    photoItemAdapter.showNoMoreDataView();
                }
            }
        });

        photoNow.setOnClickListener(this);
        photoAgain.setOnClickListener(this);
        lookMyPhoto.setOnClickListener(this);
        // The tag is set before the listener is attached, because onClick reads it with toString
        // and needs a value on the first click.
        myPhotoSelect.setTag(OUT_SELECT_EDIT);
        myPhotoSelect.setOnClickListener(this);
        myPhotoAddCollect.setOnClickListener(this);
        myPhotoCollect.setOnClickListener(this);
        // Starts the status request. Its reply decides which panel shows and whether the photo
        // list loads.
        selfiesPhotos();
    }


    /**
     * Requests the selfie status. A successful reply is passed to the handler as
     * LOAD_SELFPHOTO_INFO, so the panels change on the handler's thread.
     */
    private void selfiesPhotos() {
        RecognitionFactory.getInstance().selfiesPhotos(new ISelfiesPhotoListener() {
            @Override
            public void onSuccess(SelfiesPhotoRsp selfiesPhotoRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_SELFPHOTO_INFO, selfiesPhotoRsp));
            }

            @Override
            public void onFailed(int failedCode, String msg) {

            }
        });
    }


    /**
     * Requests page curPage, read when the request is built, so callers set curPage first.
     * isLoadMore decides whether the reply replaces the list (LOAD_LIST_DATA) or extends it
     * (LOAD_MORE_DATA). Any failure becomes LOAD_LIST_ERROR.
     */
    private void loadMyPhotos(final boolean isLoadMore) {
        MyPhotoReq myPhotoReq = new MyPhotoReq();
        myPhotoReq.setPage(curPage);
        RecognitionFactory.getInstance().myPhotos(myPhotoReq, new IMyPhotosListener() {
            @Override
            public void onSuccess(MyPhotoRsp baseResponse) {
                if (!isLoadMore) {
                    handler.sendMessage(handler.obtainMessage(LOAD_LIST_DATA, baseResponse));
                } else {
                    handler.sendMessage(handler.obtainMessage(LOAD_MORE_DATA, baseResponse));
                }
            }

            @Override
            public void onFailed(int failedCode, String msg) {
                handler.sendMessage(handler.obtainMessage(LOAD_LIST_ERROR));
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.i("gaby", "=============onHiddenChanged hidden = " + hidden, false);
        // Showing the fragment again reloads the status, which in turn reloads the photo list when
        // the status is approved or recognized.
        if (!hidden) {
            selfiesPhotos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (photoBanner.getVisibility() == View.VISIBLE) {
            // Starting turning here and stopping it in onPause are both gated on the banner being
            // visible, so the two calls stay paired.
            photoBanner.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (photoBanner.getVisibility() == View.VISIBLE) {
            photoBanner.stopTurning();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the fields are null, and the handler and the upload callback skip their view
        // updates.
        ButterKnife.unbind(this);
    }

    /**
     * 获取资源Id通过资源名称
     *
     * @param variableName 变量名称
     * @param c            资源Class
     * @return 资源id
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            // Reads a static int field by reflection; for a static field, the object passed to
            // getInt is ignored. Any failure, such as no field with that name, returns -1.
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photoNow:
            case R.id.photoAgain:
                // Both buttons open the same chooser. Building it sets a fresh mCameraFilePath,
                // and the outcome is handled in onActivityResult.
                startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULTCODE);
                break;
            case R.id.lookMyPhoto:
                //去提交后的照片查看页
                Intent intent = new Intent(getActivity(), MySelfPhotoActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.myPhotoSelect:
                // Toggles on the tag. With tag "0", the click enters select mode, shows the
                // collect bar and resets the selected count text. Any other tag leaves select mode
                // and hides the bar.
                if (OUT_SELECT_EDIT.equals(myPhotoSelect.getTag().toString())) {
                    myPhotoSelect.setText("取消");
                    myPhotoSelect.setTag(IN_SELECT_EDIT);
                    myPhotoCollectLayout.setVisibility(View.VISIBLE);
                    myPhotoSelectedNum.setText("已选0张");
                    photoItemAdapter.setEditMode(IN_SELECT_EDIT);
                } else {
                    myPhotoSelect.setText("选择");
                    myPhotoSelect.setTag(OUT_SELECT_EDIT);
                    myPhotoCollectLayout.setVisibility(View.GONE);
                    photoItemAdapter.setEditMode(OUT_SELECT_EDIT);

                }
                break;
            case R.id.myPhotoCollect:
                Intent collectIntent = new Intent(getActivity(), CollectPhotoActivity.class);
                getActivity().startActivity(collectIntent);
                break;

            case R.id.myPhotoAddCollect:
                // An empty selection or no network shows a toast and sends nothing. Otherwise, one
                // batch request carries the ids of every selected photo.
                if (selectVoList.isEmpty()) {
                    toastManager.showMessage("您未选择任何图片!");
                    break;
                } else if (!CommonUtils.checkNet(getActivity())) {
                    toastManager.showMessage("网络连接异常!");
                    break;
                } else {
                    // Ids are added in the order of selectVoList, which is the order the adapter
                    // last reported.
                    List<String> idList = new ArrayList<>();
                    for (PhotoDetailVo bean : selectVoList) {
                        idList.add(bean.getId());
                    }
                    BatchCartReq batchCartReq = new BatchCartReq();
                    batchCartReq.setPids(idList);
                    RecognitionFactory.getInstance().batchaddPhotoToCart(batchCartReq, new IBaseUIListener() {
                        @Override
                        public void onSuccess(Serializable serializable) {
                            toastManager.showMessage("收藏成功!");
                        }

                        @Override
                        public void onFailed(int failedCode, String msg) {
                            toastManager.showMessage("收藏失败!");
                        }
                    });

                }
                break;


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After this return, resultCode is RESULT_OK for the rest of the method.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        Uri uri = null;
        if (intent != null && Activity.RESULT_OK == resultCode) {
            uri = intent.getData();
        }
        if (Activity.RESULT_OK == resultCode) {
            // The camera intent writes to EXTRA_OUTPUT and returns no data Uri (no intent, or an
            // empty one), so then the photo is the file at mCameraFilePath rather than a picked URI.
            if (uri == null) {
                String compressImage = ImageUtils.compressImage(mCameraFilePath);
                File file = new File(compressImage);
                if (file.exists()) {
                    startUploadImage(file);
                }
            } else {
                String fileLocalPath = URIUtil.getPath(getActivity(), uri);
                // Takes the text after the last dot. For example, "/sdcard/a.PNG" gives "PNG",
                // lowered to "png". A path with no dot gives lastIndexOf -1, so the whole path
                // becomes the type.
                String fileType = fileLocalPath.substring(fileLocalPath.lastIndexOf(".") + 1);
                // This is a substring test of the lower-case type against the pipe-separated
                // string, not a lookup in a list. Any type that is not a substring of it ends the
                // method without uploading.
                if (!"jpg|jpeg|bmp|png|gif".contains(fileType.toLowerCase())) {
                    return;
                }
                // The upload starts only if the file at the path returned by compressImage exists.
                String compressImage = ImageUtils.compressImage(fileLocalPath);
                File file = new File(compressImage);
                if (file != null && file.exists()) {
                    startUploadImage(file);
                }
            }
        }
    }

    /**
     * 创建选择图片或拍照的Intent
     *
     * @return 选择器Intent
     */
    private Intent createDefaultOpenableIntent() {
        // Create and return a chooser with the default OPENABLE
        // image action including the camera option.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // The gallery intent becomes the chooser's main target through EXTRA_INTENT, and the
        // camera intent is offered beside it through EXTRA_INITIAL_INTENTS.
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Building the camera intent here is what sets mCameraFilePath for the coming result.
        Intent chooser = createChooserIntent(createCameraIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    /**
     * Creates and returns an intent to show the chooser dialog.
     *
     * @param intents initial intents shown in the chooser
     * @return chooser intent
     */
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        // The camera intent is passed as an array of initial intents, with a fixed chooser title.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "文件选择");
        return chooser;
    }


    /**
     * 调用相机
     *
     * @return 拍照Intent
     */
    private Intent createCameraIntent() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is the imagedir prefix plus the current time in milliseconds and ".jpg". Each
        // call overwrites the field, so only the latest camera intent's path is kept.
        mCameraFilePath = InternalStorageFileDirectory.imagedir.getValue() + System.currentTimeMillis() + ".jpg";
        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        return i;
    }

    private void startUploadImage(File uploadFile) {
        // Both outcomes show a toast on BaseActivity.getLastActivity(). A success also switches
        // the panels to the in-review state on that activity's UI thread.
        QTHttpUtil.upload("api/v1/users/selfies", uploadFile, null, UploadRsp.class, new IHttpUploadCallable<UploadRsp>() {
            @Override
            public void onSuccess(UploadRsp response, String filePath) {
                BaseActivity.getLastActivity().toastInfor("上传成功!");
                BaseActivity.getLastActivity().runOnUiThread(new RunnableTask() {
                    @Override
                    public void run() {
                        // The views are gone once onDestroyView ran.
                        if (photoNowLayout == null) {
                            return;
                        }
                        photoNowLayout.setVisibility(View.GONE);
                        notPassLayout.setVisibility(View.GONE);
                        inreviewLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String msg, String filePath) {
                BaseActivity.getLastActivity().toastInfor("上传失败!");
            }
        });
    }

}

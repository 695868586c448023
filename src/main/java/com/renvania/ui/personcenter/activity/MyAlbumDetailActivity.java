/*
 * Shows one album's photos in a three-column grid under a header with the cover, the title and the
 * photo count, and lets the user select photos to move to another album or delete.
 * onCreateFindView reads the album from the intent and builds the grid, the adapter and the
 * header. onCreateAddListener wires the clicks and the edit-mode listener, and it relies on
 * onCreateFindView having run first. onCreateTaskLoadData requests the album detail, and the
 * handler applies the result on the main thread. Edit mode is switched only through the shared
 * UINofityFactory notifier ("1" enters, anything else leaves). selectList mirrors the adapter's
 * selection through a callback and feeds the move and delete requests.
 */
package com.renvania.ui.personcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetMyAlbumDetailListener;
import com.renvania.logic.personcenter.response.MyAlbumsDetailRsp;
import com.renvania.logic.personcenter.vo.AlbumsItemVo;
import com.renvania.logic.uinotify.UINofityFactory;
import com.renvania.logic.uinotify.interfaces.EntryPhotoEditListener;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.personcenter.adapter.AlbumPhotoItemDecoration;
import com.renvania.ui.personcenter.views.EditAlbumPopWindow;
import com.renvania.ui.recognition.adapter.PhotoItemAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyAlbumDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra key under which callers must put a serializable AlbumsItemVo, or the screen
     * closes straight away.
     */
    public static final String ALBUM_INFO = "albumInfo";
    /**
     * Message codes the handler switches on, one for a loaded detail response and one for a failed
     * request.
     */
    public static final int LOAD_ALL_DATA = 100;
    public static final int LOAD_ERROR = 130;

    @Bind(R.id.albumDetailBack) ImageView albumDetailBack;
    @Bind(R.id.photoRecycleView) WrapperRecyclerView photoRecycleView;

    @Bind(R.id.editAlbum) TextView editAlbum;
    @Bind(R.id.save) TextView save;
    @Bind(R.id.move) TextView move;
    @Bind(R.id.delete) TextView delete;
    @Bind(R.id.finish) TextView finish;

    /**
     * Bar holding the move, delete and finish buttons; it is visible only while in edit mode.
     */
    @Bind(R.id.albumDetailBtnLayout) LinearLayout albumDetailBtnLayout;

    /**
     * Header views are found in the separately inflated header layout, not bound by ButterKnife,
     * because they are not part of the activity's own layout.
     */
    private ImageView photoAblumImage;
    private TextView ablumTitle;
    private TextView ablumPhotoInfo;
    private TextView selectAll;

    /**
     * Photos currently shown. The same list is passed to the adapter's constructor, and it is
     * edited in step with the adapter on reload, move and delete.
     */
    private List<PhotoDetailVo> photoDetailVoList;
    /**
     * Replaced wholesale whenever the adapter reports a new selection, and read when moving or
     * deleting.
     */
    private List<PhotoDetailVo> selectList = new ArrayList<>();

    private PhotoItemAdapter photoItemAdapter;
    private AlbumsItemVo albumsItemVo;
    /**
     * Last successful detail response. It stays null until the first load, so the edit-album
     * button does nothing before then.
     */
    private MyAlbumsDetailRsp myAlbumsDetailRsp;
    private EditAlbumPopWindow editAlbumPopWindow;

    /**
     * Created as a field while the activity is constructed on the main thread, so it uses the main
     * looper and network callbacks posted here can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_ALL_DATA: {
                    myAlbumsDetailRsp = (MyAlbumsDetailRsp) msg.obj;
                    // A null response, data or photo list skips the update, leaving the list, the
                    // header and the refresh indicators as they were.
                    if(myAlbumsDetailRsp != null && myAlbumsDetailRsp.getData() != null && myAlbumsDetailRsp.getData().getPhotos() != null) {
                        // Clearing first makes a reload replace the grid's contents instead of
                        // appending duplicates.
                        if (!photoDetailVoList.isEmpty()) {
                            photoDetailVoList.clear();
                            photoItemAdapter.clear();
                            photoItemAdapter.hideFooterView();
                            photoItemAdapter.notifyDataSetChanged();
                        }
                        GlideUtils.loadRoundImageView(QTHttpUtil.getConfigurator() + albumsItemVo.getCoverimg_path(), photoAblumImage);
                        ablumTitle.setText(albumsItemVo.getTitle());
                        // The count comes from this response's photo list, so 12 returned photos
                        // show 12.
                        ablumPhotoInfo.setText("共" + myAlbumsDetailRsp.getData().getPhotos().size() + "张照片");

                        photoDetailVoList.addAll(myAlbumsDetailRsp.getData().getPhotos());
                        photoItemAdapter.appendToList(myAlbumsDetailRsp.getData().getPhotos());
                        photoItemAdapter.notifyDataSetChanged();
                        photoRecycleView.refreshComplete();
                        photoRecycleView.loadMoreComplete();
                        photoRecycleView.refreshLayout();
                    }
                }
                break;
                // A failure only stops the indicators and keeps whatever photos are already shown.
                case LOAD_ERROR: {
                    photoRecycleView.refreshComplete();
                    photoRecycleView.loadMoreComplete();
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_album_detail_layout);
        ButterKnife.bind(this);
        albumsItemVo = (AlbumsItemVo) getIntent().getSerializableExtra(ALBUM_INFO);
        if (albumsItemVo == null) {
            toastInfor("影集信息为空！");
            finish();
            return false;
        }
        // Three spans, matching the span count given to the item decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        photoRecycleView.setLayoutManager(gridLayoutManager);


        // The decoration gets the span count, a horizontal spacing of 15dp and a vertical spacing
        // of 10dp, both in pixels.
        int halfPadding = getResources().getDimensionPixelSize(R.dimen.height_15dp);
        int verticalNum = getResources().getDimensionPixelSize(R.dimen.height_10dp);
        AlbumPhotoItemDecoration photoItemDecoratione = new AlbumPhotoItemDecoration(3, halfPadding, verticalNum);
        photoRecycleView.addItemDecoration(photoItemDecoratione);

        photoDetailVoList = new ArrayList<>();
        // The callback copies the adapter's selection into selectList instead of keeping the
        // adapter's own list.
        photoItemAdapter = new PhotoItemAdapter(this, true, photoDetailVoList, new PhotoItemAdapter.OnSelectedListListener() {
            @Override
            public void selectList(List<PhotoDetailVo> list) {
                selectList.clear();
                selectList.addAll(list);
            }
        });
        photoItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        // Inflated with no parent and added as an adapter header, so it scrolls with the grid
        // rather than staying fixed.
        View headView = View.inflate(this, R.layout.activity_my_album_detail_head_layout, null);
        photoItemAdapter.addHeaderView(headView);
        photoAblumImage = (ImageView) headView.findViewById(R.id.photoAblumImage);
        ablumTitle = (TextView) headView.findViewById(R.id.photoAblumName);
        ablumPhotoInfo = (TextView) headView.findViewById(R.id.myPhotoAblumInfo);
        selectAll = (TextView) headView.findViewById(R.id.selectAll);
        photoRecycleView.setAdapter(photoItemAdapter);
        photoItemAdapter.appendToList(photoDetailVoList);
        // All photos arrive from one detail request, so pull-to-refresh and load-more are both
        // turned off.
        photoRecycleView.disableRefresh();
        photoRecycleView.disableLoadMore();
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        albumDetailBack.setOnClickListener(this);
        editAlbum.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        move.setOnClickListener(this);
        delete.setOnClickListener(this);
        finish.setOnClickListener(this);
        // Edit-mode changes arrive through this shared notifier, including the ones this screen
        // sends itself, until onDestroy.
        UINofityFactory.getInstance().addControlListener(entryPhotoEditListener);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared notifier from calling back into this activity after it is
        // destroyed.
        UINofityFactory.getInstance().removeListener(entryPhotoEditListener);
    }

    @Override
    protected void onCreateTaskLoadData() {
        // The callbacks are not assumed to run on the main thread, so both are forwarded through
        // the handler. Success passes the response as msg.obj, while failure drops the code and
        // message.
        PersonCenterManager.getInstance().getMyAlbumDetail(albumsItemVo.getId(), new IGetMyAlbumDetailListener() {
            @Override
            public void onSuccess(final MyAlbumsDetailRsp myAlbumsDetailRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_ALL_DATA,myAlbumsDetailRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                handler.sendMessage(handler.obtainMessage(LOAD_ERROR));
            }
        });
    }


    @Override
    protected void onCreateTaskAddView() {
        // Fills the header from the intent's album data before the detail request answers; the
        // handler sets the same values again after a successful load.
        GlideUtils.loadRoundImageView(QTHttpUtil.getConfigurator() + albumsItemVo.getCoverimg_path(), photoAblumImage);
        ablumTitle.setText(albumsItemVo.getTitle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK result carries the target album chosen in SelectPhotoAlbumActivity under the
        // "album" key.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Bundle bundle = data.getExtras();
                AlbumsItemVo albumsItemVo = (AlbumsItemVo) bundle.getSerializable("album");
                List<String> pidsList = new ArrayList<String>();
                // Ids are taken from the selection as it stands when the result arrives.
                for(PhotoDetailVo item : selectList){
                    pidsList.add(item.getId());
                }

                PersonCenterManager.getInstance().batchmvPhoto(pidsList, albumsItemVo.getId(), new  IBaseUIListener(){

                    @Override
                    public void onSuccess(Serializable entity) {
                        toastInfor("移动成功");
                        // The list changes run on the UI thread of the activity BaseActivity
                        // reports as last. The removals use selectList before the "0" notification
                        // leaves edit mode.
                        BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // removeAll and adapter removal match items by PhotoDetailVo
                                // equality.
                                photoDetailVoList.removeAll(selectList);
                                for(PhotoDetailVo item : selectList) {
                                    photoItemAdapter.remove(item);
                                }
                                photoItemAdapter.notifyDataSetChanged();
                                UINofityFactory.getInstance().entryPhotoEditNotify("0");
                            }
                        });
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        toastInfor("移动失败");
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.albumDetailBack:
                // This finish() is Activity's method; the field named finish is only the button.
                finish();
                break;
            case R.id.editAlbum:
                // Any open popup is dismissed first so that only one is ever showing.
                if (editAlbumPopWindow != null && editAlbumPopWindow.isShowing()) {
                    editAlbumPopWindow.dismiss();
                    editAlbumPopWindow = null;
                }
                // The popup needs the loaded response, so it is not shown before the first
                // successful load.
                if(myAlbumsDetailRsp != null) {
                    editAlbumPopWindow = new EditAlbumPopWindow(this,albumsItemVo.getId(), myAlbumsDetailRsp);
                    editAlbumPopWindow.show(editAlbum, getResources().getDimensionPixelSize(R.dimen.height_10dp), 0);
                }
                break;
            case R.id.move:
                // The chosen album comes back through onActivityResult, which performs the move.
                Intent intent = new Intent(this, SelectPhotoAlbumActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.delete:
                // An empty selection or no network connection returns before any request is sent
                // or edit mode is changed.
                if(selectList.isEmpty()){
                    toastInfor("您还未选择任何图片!");
                    return;
                }
                if (!CommonUtils.checkNet(this)) {
                    toastInfor("网络连接异常！");
                    return;
                }
                List<String> pids = new ArrayList<String>();
                for(PhotoDetailVo item : selectList){
                    pids.add(item.getId());
                }
                // Edit mode is left before the request is sent, whatever the outcome. Leaving it
                // empties selectList, so the photos to remove are kept apart.
                final List<PhotoDetailVo> deleted = new ArrayList<PhotoDetailVo>(selectList);
                UINofityFactory.getInstance().entryPhotoEditNotify("0");
                // On success the photos in the copy are removed from both the list and the adapter
                // on the UI thread; a failure only shows a message, and edit mode has already been
                // left either way.
                PersonCenterManager.getInstance().batchdelPhoto(pids, new IBaseUIListener() {
                    @Override
                    public void onSuccess(Serializable entity) {
                        toastInfor("删除成功!");
                        BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                photoDetailVoList.removeAll(deleted);
                                for(PhotoDetailVo item : deleted){
                                    photoItemAdapter.remove(item, true);
                                }

                            }
                        });

                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        toastInfor("删除失败!");
                    }
                });
                break;
            case R.id.finish:
                // Only sends the leave-edit-mode notice; entryPhotoEditListener makes the visible
                // changes when the notifier calls it.
                UINofityFactory.getInstance().entryPhotoEditNotify("0");
                break;
            case R.id.selectAll:
                photoItemAdapter.allSelectMode(true);
                break;
            default:
                break;
        }
    }

    /**
     * Mode "1" enters edit mode and shows the button bar and select-all; any other value, null
     * included, leaves it and hides both.
     */
    EntryPhotoEditListener entryPhotoEditListener = new EntryPhotoEditListener() {
        @Override
        public void editMode(String mode) {
            if("1".equals(mode)){
                photoItemAdapter.setEditMode("1");
                albumDetailBtnLayout.setVisibility(View.VISIBLE);
                selectAll.setVisibility(View.VISIBLE);
            }else{
                photoItemAdapter.setEditMode("0");
                albumDetailBtnLayout.setVisibility(View.GONE);
                selectAll.setVisibility(View.GONE);
            }
        }
    };
}

/*
 * Lists the user's photo albums in a refreshable list and lets the user create albums, or pick
 * several and delete them in an edit mode. Every reload goes through handler: REFRESH_ALL_DATA
 * empties the list and calls loadAlbumList, whose callback posts LOAD_ALL_DATA with the response
 * or LOAD_LIST_ERROR. Pull-to-refresh, the auto-refresh queued in onResume, album creation and
 * deletion all end in REFRESH_ALL_DATA. albumsItemVoList holds the albums shown, each carrying its
 * own select flag, and the edit tag switches the bottom bar between create and edit modes.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetAlbumsListListener;
import com.renvania.logic.personcenter.response.AlbumsListRsp;
import com.renvania.logic.personcenter.vo.AlbumsItemVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.listener.RefreshRecyclerViewListener;
import com.renvania.ui.personcenter.adapter.MyPhotoAlbumAdapter;
import com.renvania.ui.personcenter.views.CreateNewAlbumDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册
 */
public class MyPhotoAlbumActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag values for myPhotoAblumEdit, also passed as the mode string to the adapter's
     * setEditMode.
     */
    public static final String OUT_SELECT_EDIT = "0";
    public static final String IN_SELECT_EDIT = "1";

    /**
     * Message codes for handler, sent by the refresh listener, the album-list callbacks, the
     * create dialog and the delete loop.
     */
    public static final int LOAD_ALL_DATA = 100;
    public static final int REFRESH_ALL_DATA = 120;
    public static final int LOAD_LIST_ERROR = 130;

    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.myPhotoAblumEdit)
    TextView myPhotoAblumEdit;
    @Bind(R.id.myPhotoAblumInfo)
    TextView myPhotoAblumInfo;
    @Bind(R.id.photoAblumListView)
    WrapperRecyclerView photoAblumListView;
    @Bind(R.id.photoAblumCreate)
    Button photoAblumCreate;
    @Bind(R.id.photoAblumCreateLayout)
    LinearLayout photoAblumCreateLayout;
    @Bind(R.id.photoAblumSelectAll)
    ImageView photoAblumSelectAll;
    @Bind(R.id.photoAblumDelete)
    Button photoAblumDelete;
    @Bind(R.id.photoAblumEditLayout)
    RelativeLayout photoAblumEditLayout;

    private boolean isSelectALL;
    private MyPhotoAlbumAdapter myPhotoAlbumAdapter;
    private List<AlbumsItemVo> albumsItemVoList;
    private CreateNewAlbumDialog createNewAlbumDialog;


    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_photo_album_layout);
        ButterKnife.bind(this);
        // onClick reads this tag as a string, so it must be set before any click.
        myPhotoAblumEdit.setTag(OUT_SELECT_EDIT);//规定第一种状态为未编辑状态
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        photoAblumListView.setLayoutManager(linearLayoutManager);
        albumsItemVoList = new ArrayList<>();
        myPhotoAlbumAdapter = new MyPhotoAlbumAdapter(this, albumsItemVoList, new MyPhotoAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AlbumsItemVo albumsItemVo) {
                Intent intent = new Intent(MyPhotoAlbumActivity.this, MyAlbumDetailActivity.class);
                intent.putExtra("albumInfo", albumsItemVo);
                startActivity(intent);
            }
        });
        photoAblumListView.setAdapter(myPhotoAlbumAdapter);
        myPhotoAlbumAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        myPhotoAlbumAdapter.appendToList(albumsItemVoList);
        //设置刷新
        photoAblumListView.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                handler.sendMessage(handler.obtainMessage(REFRESH_ALL_DATA));
            }

            @Override
            public void onLoadMore(int pagination, int pageSize) {
                // Paging is not used, because the whole list comes back from one request. A
                // load-more request only switches the footer to its no-more-data state.
                myPhotoAlbumAdapter.showNoMoreDataView();//没有更多数据了，将footer设为 "没有更多数据了"状态
            }
        });
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers autoRefresh to a later turn of the message queue, after onResume returns.
        // It runs on every resume, so returning from the album detail screen reloads the list.
        photoAblumListView.post(new Runnable() {
            @Override
            public void run() {
                photoAblumListView.autoRefresh();//自动下拉刷新
            }
        });
    }

    private void loadAlbumList() {
        // The callbacks only post messages, so all list and view changes happen in handleMessage
        // on the thread that created handler.
        PersonCenterManager.getInstance().getAlbumsList(new IGetAlbumsListListener() {
            @Override
            public void onSuccess(AlbumsListRsp albumsListRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_ALL_DATA, albumsListRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                handler.sendMessage(handler.obtainMessage(LOAD_LIST_ERROR));
            }
        });
    }

    @Override
    protected boolean onCreateAddListener() {
        allBack.setOnClickListener(this);
        myPhotoAblumEdit.setOnClickListener(this);
        photoAblumCreate.setOnClickListener(this);
        photoAblumSelectAll.setOnClickListener(this);
        photoAblumDelete.setOnClickListener(this);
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
            case R.id.allBack://返回
                finish();
                break;
            case R.id.myPhotoAblumEdit://编辑
                // Flips the tag and swaps the bottom bars: entering edit hides the create bar and
                // shows the select-all/delete bar, and leaving does the reverse. The adapter then
                // gets the new tag.
                if (OUT_SELECT_EDIT.equalsIgnoreCase(myPhotoAblumEdit.getTag().toString())) {
                    myPhotoAblumEdit.setTag(IN_SELECT_EDIT);
                    photoAblumCreateLayout.setVisibility(View.GONE);
                    photoAblumEditLayout.setVisibility(View.VISIBLE);
                } else {
                    myPhotoAblumEdit.setTag(OUT_SELECT_EDIT);
                    photoAblumCreateLayout.setVisibility(View.VISIBLE);
                    photoAblumEditLayout.setVisibility(View.GONE);
                }
                myPhotoAlbumAdapter.setEditMode(myPhotoAblumEdit.getTag().toString());
                break;
            case R.id.photoAblumCreate://新建相册
                // A dialog still showing is dismissed first, so only one create dialog is open at
                // a time. Its createStatus callback reloads the list.
                if (createNewAlbumDialog != null && createNewAlbumDialog.isShowing()) {
                    createNewAlbumDialog.dismiss();
                    createNewAlbumDialog = null;
                }
                createNewAlbumDialog = new CreateNewAlbumDialog(this, new CreateNewAlbumDialog.OnNewAlbumCreateListener() {
                    @Override
                    public void createStatus() {
                        handler.sendMessage(handler.obtainMessage(REFRESH_ALL_DATA));
                    }
                });
                createNewAlbumDialog.show();
                break;
            case R.id.photoAblumSelectAll://全选
                // The button's selected state mirrors the adapter's select-all mode, and tapping
                // it while selected clears both.
                if (photoAblumSelectAll.isSelected()) {
                    photoAblumSelectAll.setSelected(false);
                    myPhotoAlbumAdapter.allSelectMode(false);
                } else {
                    myPhotoAlbumAdapter.allSelectMode(true);
                    photoAblumSelectAll.setSelected(true);
                }
                break;
            case R.id.photoAblumDelete://删除选中的相册
                // Selection is read from each AlbumsItemVo's isSelect flag, so only albums
                // currently in albumsItemVoList can be deleted.
                final List<AlbumsItemVo> delList = new ArrayList<>();
                for (AlbumsItemVo itemVo : albumsItemVoList) {
                    if (itemVo.isSelect()) {
                        delList.add(itemVo);
                    }
                }
                if (delList.isEmpty()) {
                    toastInfor("您还未选择任何相册!");
                    break;
                }
                if (!CommonUtils.checkNet(this)) {
                    toastInfor("网络连接异常!");
                    break;
                }
                // One request per album; the list reloads once, after the last answer.
                final int[] counts = {delList.size(), 0}; // answers left, failures
                for (AlbumsItemVo itemVo : delList) {
                    PersonCenterManager.getInstance().delAlbumsItem(itemVo.getId(), new IBaseUIListener() {
                        @Override
                        public void onSuccess(Serializable data) {
                            answered(false);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            answered(true);
                        }

                        private void answered(boolean failed) {
                            synchronized (counts) {
                                counts[1] += failed ? 1 : 0;
                                if (--counts[0] == 0) {
                                    toastInfor(counts[1] == 0 ? "删除成功!" : "删除失败!");
                                    handler.sendMessage(handler.obtainMessage(REFRESH_ALL_DATA));
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_ALL_DATA:
                    AlbumsListRsp albumsListRsp = (AlbumsListRsp) msg.obj;
                    // Each link of the response chain is checked, since the list, the adapter and
                    // the summary all read getAlbums().
                    if (albumsListRsp != null && albumsListRsp.getData() != null && albumsListRsp.getData().getAlbums() != null) {
                        albumsItemVoList.addAll(albumsListRsp.getData().getAlbums());
                        myPhotoAlbumAdapter.appendToList(albumsListRsp.getData().getAlbums());
                        myPhotoAlbumAdapter.notifyDataSetChanged();
                        photoAblumListView.refreshComplete();
                        photoAblumListView.loadMoreComplete();
                        photoAblumListView.refreshLayout();
                        // The summary sums photo counts over the albums returned. Albums of 3 and
                        // 5 photos give 2 sets and 8 pictures.
                        int size = 0;
                        for (AlbumsItemVo itemVo : albumsListRsp.getData().getAlbums()) {
                            size += itemVo.getPhoto_count();
                        }
                        myPhotoAblumInfo.setText("共" + albumsListRsp.getData().getAlbums().size() + "个照片集，" + size + "张图片");
                    }
                    break;
                case REFRESH_ALL_DATA:
                    // The backing list and the adapter are both emptied, and the list scrolled to
                    // the top, before reloading. This way LOAD_ALL_DATA's addAll starts from
                    // nothing rather than adding to the old rows.
                    albumsItemVoList.clear();
                    myPhotoAlbumAdapter.clear();
                    myPhotoAlbumAdapter.hideFooterView();
                    myPhotoAlbumAdapter.notifyDataSetChanged();
                    photoAblumListView.getRecyclerView().scrollToPosition(0);
                    loadAlbumList();
                    break;
                case LOAD_LIST_ERROR:
                    // A failed load only ends the refresh and load-more indicators. The list keeps
                    // what it held, which after REFRESH_ALL_DATA is nothing.
                    photoAblumListView.refreshComplete();
                    photoAblumListView.loadMoreComplete();
                default:
                    break;
            }
        }
    };
}

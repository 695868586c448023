/*
 * Lists the user's albums and hands the one tapped back to the caller as a result.
 * onCreateFindView builds the recycler view, the adapter and an empty backing list.
 * onCreateTaskLoadData starts the fetch. The fetch listener forwards the outcome as a message to
 * the handler, which updates the list. Refresh and load-more are turned off, so one fetch fills
 * the list.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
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
import com.renvania.logic.personcenter.interfaces.IGetAlbumsListListener;
import com.renvania.logic.personcenter.response.AlbumsListRsp;
import com.renvania.logic.personcenter.vo.AlbumsItemVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.personcenter.adapter.MyPhotoAlbumAdapter;
import com.renvania.ui.personcenter.adapter.OrderItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册列表
 */

public class SelectPhotoAlbumActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.allBack)
    ImageView allBack;

    @Bind(R.id.photoAblumListView)
    WrapperRecyclerView photoAblumListView;

    /**
     * Message codes for the handler: LOAD_ALL_DATA carries the AlbumsListRsp in obj, and
     * LOAD_LIST_ERROR carries nothing.
     */
    public static final int LOAD_ALL_DATA = 100;

    public static final int LOAD_LIST_ERROR = 130;

    private List<AlbumsItemVo> albumsItemVoList;
    private MyPhotoAlbumAdapter myPhotoAlbumAdapter;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_album_layout);
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        photoAblumListView.setLayoutManager(linearLayoutManager);

        // The spacing is read from a dimension resource as whole pixels and passed to
        // OrderItemDecoration with 0 as its second argument.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.height_22dp);
        OrderItemDecoration photoItemDecoration = new OrderItemDecoration(spacingInPixels, 0);
        photoAblumListView.addItemDecoration(photoItemDecoration);

        albumsItemVoList = new ArrayList<AlbumsItemVo>();

        // The intent only carries the chosen album under the key "album"; MyAlbumDetailActivity is
        // not started from here. setResult(-1) is RESULT_OK, and finish then delivers the result
        // to the caller's onActivityResult.
        myPhotoAlbumAdapter = new MyPhotoAlbumAdapter(this, albumsItemVoList, new MyPhotoAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AlbumsItemVo albumsItemVo) {
                Intent intent = new Intent(SelectPhotoAlbumActivity.this, MyAlbumDetailActivity.class);
                intent.putExtra("album", albumsItemVo);
                setResult(-1, intent);
                finish();
            }
        });
        photoAblumListView.setAdapter(myPhotoAlbumAdapter);

        myPhotoAlbumAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        // The list is still empty at this point, so this call hands the adapter no albums.
        myPhotoAlbumAdapter.appendToList(albumsItemVoList);
        photoAblumListView.disableLoadMore();
        photoAblumListView.disableRefresh();
        return true;
    }


    private void loadAlbumList(){
        PersonCenterManager.getInstance().getAlbumsList(new IGetAlbumsListListener() {
            @Override
            public void onSuccess(AlbumsListRsp albumsListRsp) {
                // The listener does no UI work itself; it only passes the response to the handler
                // in msg.obj.
                handler.sendMessage(handler.obtainMessage(LOAD_ALL_DATA, albumsListRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                handler.sendMessage(handler.obtainMessage(LOAD_LIST_ERROR));
            }
        });
    }

    /**
     * A Handler built with no Looper attaches to the looper of the creating thread. This field
     * initializer runs when the activity object is constructed on the main thread, so
     * handleMessage runs there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_ALL_DATA:
                    AlbumsListRsp albumsListRsp = (AlbumsListRsp) msg.obj;

                    // If the response, its data or its album list is null, the message is dropped.
                    // The list keeps its content and the completion calls below are skipped.
                    if (null == albumsListRsp || null == albumsListRsp.getData()
                            || null == albumsListRsp.getData().getAlbums()) {
                        break;
                    }
                    // The fetched albums are added to the activity's own list and also given to
                    // the adapter's appendToList, then notifyDataSetChanged redraws the rows.
                    albumsItemVoList.addAll(albumsListRsp.getData().getAlbums());
                    myPhotoAlbumAdapter.appendToList(albumsListRsp.getData().getAlbums());
                    myPhotoAlbumAdapter.notifyDataSetChanged();
                    photoAblumListView.refreshComplete();
                    photoAblumListView.loadMoreComplete();
                    photoAblumListView.refreshLayout();
                    break;

                case LOAD_LIST_ERROR:
                    // On failure nothing is shown to the user; only the list's refresh and
                    // load-more states are ended.
                    photoAblumListView.refreshComplete();
                    photoAblumListView.loadMoreComplete();
                    break;
            }
        }
    };

    @Override
    protected boolean onCreateAddListener() {
        allBack.setOnClickListener(this);
         return true;
    }

    @Override
    protected void onCreateTaskLoadData() {
        // The fetch relies on the adapter and list built in onCreateFindView; if they are null
        // when the handler receives a response, it fails.
        loadAlbumList();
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
        }
    }
}

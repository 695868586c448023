/*
 * Lets the user pick an album cover from the album's own photos. It reads the album passed under
 * ITEM, shows its photos in a three-column grid with refresh and load-more turned off, and returns
 * the tapped photo's scaled path under "url" with RESULT_OK. If the album extra is missing, it
 * shows a toast and closes before any grid setup runs. The back button closes without calling
 * setResult, so the caller receives RESULT_CANCELED.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.personcenter.vo.MyAlbumsDetailRspVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.recognition.adapter.PhotoItemAdapter;
import com.renvania.ui.recognition.adapter.PhotoItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改专辑封面
 */
public class EditAlbumCoverActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.photoRecycleView)
    WrapperRecyclerView photoRecycleView;

    /**
     * This is the album received through the intent, and its photo list seeds the grid.
     */
    private MyAlbumsDetailRspVo myAlbumsDetailRspVo;

    private List<PhotoDetailVo> photoDetailVoList;

    private static final int MAX_INPUT_LENGTH = 30;

    public static final String ITEM_ID = "id";
    public static final String ITEM = "item";
    private PhotoItemAdapter photoItemAdapter;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_album_cover);

        ButterKnife.bind(this);

        // getSerializableExtra returns null when nothing is stored under "item", which the next
        // check handles.
        myAlbumsDetailRspVo = (MyAlbumsDetailRspVo) this.getIntent().getSerializableExtra(ITEM);

        // Returning here means no grid code ever dereferences a null album.
        if(myAlbumsDetailRspVo==null)
        {
            toastInfor("传入参数出错!");
            finish();
            return false;
        }


        // The grid uses three spans, and the same count of 3 is passed to PhotoItemDecoration
        // below.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        photoRecycleView.setLayoutManager(mLayoutManager);

        //我的专辑编辑封面分割
        int recyclerviewPadding = getResources().getDimensionPixelSize(R.dimen.height_15dp);
        int recyclerviewleft = getResources().getDimensionPixelSize(R.dimen.height_10dp);
        PhotoItemDecoration dividerItemDecoration = new PhotoItemDecoration(3,recyclerviewPadding, recyclerviewleft);
        photoRecycleView.addItemDecoration(dividerItemDecoration);

        photoDetailVoList = new ArrayList<PhotoDetailVo>();

        // ArrayList.addAll throws a NullPointerException on a null collection, so getPhotos must
        // not return null.
        photoDetailVoList.addAll(myAlbumsDetailRspVo.getPhotos());



        photoItemAdapter = new PhotoItemAdapter(this,false, photoDetailVoList,null);

        DefaultLoadMoreFooterView defaultLoadMoreFooterView = new DefaultLoadMoreFooterView(EditAlbumCoverActivity.this);
        photoItemAdapter.setLoadMoreFooterView(defaultLoadMoreFooterView);

        photoRecycleView.setAdapter(photoItemAdapter);
        photoItemAdapter.appendToList(photoDetailVoList);
        photoItemAdapter.setEditMode("1");
        photoItemAdapter.setOnItemClickListener(new PhotoItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PhotoDetailVo vo) {
                //直接回传url
                Intent intent = new Intent(EditAlbumCoverActivity.this, EditPhotoAlbumActivity.class);
                // The class named in the intent is not launched; the intent only carries the extra
                // back to the caller that started this screen.
                intent.putExtra("url", vo.getScaled_path());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Every photo arrives at once through the intent, so the list offers no pull-to-refresh
        // and no paging.
        photoRecycleView.disableRefresh();
        photoRecycleView.disableLoadMore();

        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        // The activity itself is the click listener, and onClick dispatches on the view id.
        backBtn.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the superclass teardown; the fields are null from here
        // on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

        // Only the back button's id is handled, and clicks from any other view are ignored.
        switch(v.getId())
        {
            case R.id.backBtn:
                finish();
                break;
        }

    }
}

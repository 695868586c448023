/*
 * Lists the photos excluded from an order, taken from the OrderItemVo in the intent, in a
 * WrapperRecyclerView with refresh and load-more turned off. Tapping an item opens
 * PhotoDetailActivity with that photo's id, and the back button finishes the screen. The list is
 * filled once in onCreateFindView and never reloaded.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.personcenter.vo.OrderItemVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.personcenter.adapter.PhotoListItemAdapter;
import com.renvania.ui.recognition.PhotoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the Serializable OrderItemVo; OrderDetailActivity uses it when opening
     * this screen.
     */
    public static final String ORDER_ITEM = "orderItem";
    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.photoListView)
    WrapperRecyclerView photoListView;
    private OrderItemVo orderItemVo;
    private PhotoListItemAdapter photoListItemAdapter;
    private List<PhotoDetailVo> photoDetailVoList;
    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_list_layout);
        ButterKnife.bind(this);
        orderItemVo = (OrderItemVo) getIntent().getSerializableExtra(ORDER_ITEM);
        // A missing order ends the screen with a toast and returns false before any list setup, so
        // the adapter is never created.
        if (orderItemVo == null) {
            toastInfor("传入参数有误!");
            finish();
            return false;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        photoListView.setLayoutManager(linearLayoutManager);
        photoDetailVoList = new ArrayList<>();
        // The excluded photos are copied into a new list, so the adapter's list is a separate
        // object from the order's own list. The copy needs a non-null excluded list, which
        // OrderDetailActivity ensures by opening this screen only when that list is non-empty.
        photoDetailVoList.addAll(orderItemVo.getExcluded_photos());
        photoListItemAdapter = new PhotoListItemAdapter(this, photoDetailVoList, new PhotoListItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PhotoDetailVo item) {
                Intent intent = new Intent(PhotoListActivity.this, PhotoDetailActivity.class);
                intent.putExtra("photoInfo",item.getId());
                startActivity(intent);
            }
        });
        photoListView.setAdapter(photoListItemAdapter);
        photoListItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        photoListItemAdapter.appendToList(photoDetailVoList);
        // Refresh and load-more are turned off since the whole list is already present from the
        // intent.
        photoListView.disableRefresh();
        photoListView.disableLoadMore();

        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        allBack.setOnClickListener(this);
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
        }
    }
}

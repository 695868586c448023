/*
 * Shows a three-tab pager of order fragments with a shared edit/done toggle in the title bar.
 * onCreateFindView binds the views, builds the fragments and adapter, then wires the tab strip and
 * opens the page given by the CUR_PAGE intent extra, or page 0 without it. The toggle's tag holds
 * OUT_SELECT_EDIT or IN_SELECT_EDIT. Clicks flip it and broadcast the new state through
 * UINofityFactory, and each page change resets it to OUT_SELECT_EDIT and tells the two photo
 * fragments which one is the edit target. onPause clears UINofityFactory.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.log.Logger;
import com.renvania.R;
import com.renvania.logic.uinotify.UINofityFactory;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.personcenter.AllOrderFragment;
import com.renvania.ui.personcenter.BuyedFragment;
import com.renvania.ui.personcenter.WaitCommentFragment;
import com.renvania.ui.personcenter.adapter.OrderFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的照片
 */
public class MyPhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag values for the toggle, also the strings sent to entryPhotoEditNotify. They are compared
     * as strings, so the tag must be set before the first click.
     */
    public final static String OUT_SELECT_EDIT = "0";
    public final static String IN_SELECT_EDIT = "1";
    public final static String CUR_PAGE = "curPage";

    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.myPhotoSelect)
    TextView myPhotoSelect;
    @Bind(R.id.slidingTabs)
    TabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles by position. They must stay in the same order as orderFragments, since
     * onPageSelected treats positions 1 and 2 as the bought and wait-comment fragments.
     */
    private String[] fragmentTitles = new String[]{
            "订单",
            "已购买",
            "待评价"
    };
    private OrderFragmentPagerAdapter pagerAdapter;
    private List<Fragment> orderFragments = new ArrayList<>();
    private BuyedFragment buyedFragment;
    private WaitCommentFragment waitCommentFragment;
    private AllOrderFragment orderFragment;
    private int curPage = 0;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        // Views are bound before initDatas and initViews because initViews uses them. initDatas
        // runs first so pagerAdapter exists when it is set on the pager.
        setContentView(R.layout.activity_my_photo_layout);
        ButterKnife.bind(this);
        initDatas();
        initViews();
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        allBack.setOnClickListener(this);
        myPhotoSelect.setTag(OUT_SELECT_EDIT);
        myPhotoSelect.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        UINofityFactory.getInstance().clear();
    }

    private void initDatas() {
        orderFragment = new AllOrderFragment();
        orderFragments.add(orderFragment);
        buyedFragment = new BuyedFragment();
        orderFragments.add(buyedFragment);
        waitCommentFragment = new WaitCommentFragment();
        orderFragments.add(waitCommentFragment);
        pagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), fragmentTitles, orderFragments);
    }

    private void initViews() {
        curPage = getIntent().getIntExtra(CUR_PAGE, 0);//默认是0
        viewpager.setAdapter(pagerAdapter);
        slidingTabs.setupWithViewPager(viewpager);
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger.i(TAG, " *************** onPageScrolled position = " + position, false);
                // position is the page being scrolled from, so the toggle stays hidden while
                // dragging from page 0 toward page 1 and appears once position reaches 1.
                if (position == 0) {
                    myPhotoSelect.setVisibility(View.GONE);
                } else {
                    myPhotoSelect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                Logger.i(TAG, " *************** position = " + position, false);
                // Any edit mode left from the old page is ended first, so every page starts with
                // the toggle not editing. Page 0 changes neither fragment's edit flag.
                UINofityFactory.getInstance().entryPhotoEditNotify(OUT_SELECT_EDIT);//切换 getItem 注销之前设置的编辑和未编辑状态
                myPhotoSelect.setText("编辑");
                myPhotoSelect.setTag(OUT_SELECT_EDIT);
                if (position == 1) {
                    waitCommentFragment.setEntryPhotoEdit(false);
                    buyedFragment.setEntryPhotoEdit(true);
                } else if (position == 2) {
                    buyedFragment.setEntryPhotoEdit(false);
                    waitCommentFragment.setEntryPhotoEdit(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is added before this call, so a non-zero start page goes through the same
        // onPageSelected reset. The offscreen limit of 4 exceeds the three pages, so no page is
        // torn down while swiping.
        viewpager.setCurrentItem(curPage);
        viewpager.setOffscreenPageLimit(4);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allBack:
                finish();
                break;
            case R.id.myPhotoSelect:
                // getTag must be non-null here. It is set in onCreateAddListener and again on each
                // page change.
                if (OUT_SELECT_EDIT.equals(myPhotoSelect.getTag().toString())) {
                    myPhotoSelect.setText("完成");
                    myPhotoSelect.setTag(IN_SELECT_EDIT);
                    UINofityFactory.getInstance().entryPhotoEditNotify(IN_SELECT_EDIT);
                } else {
                    myPhotoSelect.setText("编辑");
                    myPhotoSelect.setTag(OUT_SELECT_EDIT);
                    UINofityFactory.getInstance().entryPhotoEditNotify(OUT_SELECT_EDIT);
                }
                break;
        }
    }
}

/*
 * Shows the user-detail layout and nothing else: no views are bound, no listeners are added and no
 * data is loaded, so everything on screen comes from the layout file.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;

import com.renvania.R;
import com.renvania.ui.common.activity.BaseActivity;

/**
 * 用户详细信息界面
 */
public class UserDetailActivity extends BaseActivity{

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_userinfo_detail_layout);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }
}

/*
 * Displays an order-submission layout and binds its header button, its order text views and its
 * payment rows. No data is loaded and no listener is attached, so every view shows only what the
 * layout itself defines. The view references are released when the activity is destroyed.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.activity.BaseActivity;

/**
 * 提交订单界面
 */
public class CommitOrderActivity extends BaseActivity {


    //-----------------------顶部------------------------------------
    @Bind(R.id.commit_content_title_btn)
    ImageButton commitContentTitleBtn;

    //---------------------订单内容----------------------------------------
    @Bind(R.id.product_name_txt)
    TextView productNameTxt;

    @Bind(R.id.start_time_txt)
    TextView startTimeTxt;

    @Bind(R.id.return_time_txt)
    TextView returnTimeTxt;

    @Bind(R.id.start_city_txt)
    TextView startCityTxt;

    @Bind(R.id.start_people_txt)
    TextView startPeopleTxt;

    @Bind(R.id.order_people_rel)
    RelativeLayout orderPeopleRel;

    @Bind(R.id.pay_total_txt)
    TextView payTotalTxt;

    @Bind(R.id.adult_pay_txt)
    TextView adultPayTxt;

    @Bind(R.id.child_pay_txt)
    TextView childPayTxt;

    @Bind(R.id.alipay_rel)
    RelativeLayout alipayRel;

    @Bind(R.id.wechat_pay_rel)
    RelativeLayout wechatPayRel;

    @Bind(R.id.union_pay_rel)
    RelativeLayout unionPayRel;



    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commit_order_layout);
        // Binding must follow setContentView, otherwise the required lookups fail.
        ButterKnife.bind(this);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        // No click handlers are registered, so the header button and the payment rows do not react
        // to taps.
        return false;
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
        // After this call every bound field is null, so any callback that still touches them would
        // fail.
        ButterKnife.unbind(this);
    }
}

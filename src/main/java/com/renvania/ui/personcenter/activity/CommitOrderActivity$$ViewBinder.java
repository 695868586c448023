/*
 * Attaches the thirteen view fields of a CommitOrderActivity to views found by resource id in the
 * given source, and resets them on unbind. Each field is handled by a pair of calls:
 * findRequiredView raises an error if the id is not present, and castView raises one if the view's
 * class does not match the field's declared type. The quoted text names the field in either error.
 * The fields are assigned in the order they are declared in the activity.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class CommitOrderActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.CommitOrderActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * When an activity binds itself, it is passed as both the target and the source, so the
     * lookups search its content view.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is the header's image button.
        view = finder.findRequiredView(source, R.id.commit_content_title_btn, "field 'commitContentTitleBtn'");
        target.commitContentTitleBtn = finder.castView(view, R.id.commit_content_title_btn, "field 'commitContentTitleBtn'");
        // These five are the text views named for the product, the times, the city and the people.
        view = finder.findRequiredView(source, R.id.product_name_txt, "field 'productNameTxt'");
        target.productNameTxt = finder.castView(view, R.id.product_name_txt, "field 'productNameTxt'");
        view = finder.findRequiredView(source, R.id.start_time_txt, "field 'startTimeTxt'");
        target.startTimeTxt = finder.castView(view, R.id.start_time_txt, "field 'startTimeTxt'");
        view = finder.findRequiredView(source, R.id.return_time_txt, "field 'returnTimeTxt'");
        target.returnTimeTxt = finder.castView(view, R.id.return_time_txt, "field 'returnTimeTxt'");
        view = finder.findRequiredView(source, R.id.start_city_txt, "field 'startCityTxt'");
        target.startCityTxt = finder.castView(view, R.id.start_city_txt, "field 'startCityTxt'");
        view = finder.findRequiredView(source, R.id.start_people_txt, "field 'startPeopleTxt'");
        target.startPeopleTxt = finder.castView(view, R.id.start_people_txt, "field 'startPeopleTxt'");
        // This row is bound as a RelativeLayout container rather than as a text view.
        view = finder.findRequiredView(source, R.id.order_people_rel, "field 'orderPeopleRel'");
        target.orderPeopleRel = finder.castView(view, R.id.order_people_rel, "field 'orderPeopleRel'");
        // These are the three text views named for the total, adult and child amounts.
        view = finder.findRequiredView(source, R.id.pay_total_txt, "field 'payTotalTxt'");
        target.payTotalTxt = finder.castView(view, R.id.pay_total_txt, "field 'payTotalTxt'");
        view = finder.findRequiredView(source, R.id.adult_pay_txt, "field 'adultPayTxt'");
        target.adultPayTxt = finder.castView(view, R.id.adult_pay_txt, "field 'adultPayTxt'");
        view = finder.findRequiredView(source, R.id.child_pay_txt, "field 'childPayTxt'");
        target.childPayTxt = finder.castView(view, R.id.child_pay_txt, "field 'childPayTxt'");
        // These are the three payment rows, each bound as a RelativeLayout.
        view = finder.findRequiredView(source, R.id.alipay_rel, "field 'alipayRel'");
        target.alipayRel = finder.castView(view, R.id.alipay_rel, "field 'alipayRel'");
        view = finder.findRequiredView(source, R.id.wechat_pay_rel, "field 'wechatPayRel'");
        target.wechatPayRel = finder.castView(view, R.id.wechat_pay_rel, "field 'wechatPayRel'");
        view = finder.findRequiredView(source, R.id.union_pay_rel, "field 'unionPayRel'");
        target.unionPayRel = finder.castView(view, R.id.union_pay_rel, "field 'unionPayRel'");
    }

    /**
     * Unbind nulls all thirteen fields in the same order; CommitOrderActivity.onDestroy reaches it
     * through ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.commitContentTitleBtn = null;
        target.productNameTxt = null;
        target.startTimeTxt = null;
        target.returnTimeTxt = null;
        target.startCityTxt = null;
        target.startPeopleTxt = null;
        target.orderPeopleRel = null;
        target.payTotalTxt = null;
        target.adultPayTxt = null;
        target.childPayTxt = null;
        target.alipayRel = null;
        target.wechatPayRel = null;
        target.unionPayRel = null;
    }
}

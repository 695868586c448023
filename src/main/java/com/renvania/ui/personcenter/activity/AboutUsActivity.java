/*
 * Shows the app version and a contact phone on an about screen, lets the user dial that phone, and
 * closes from the top button. onCreateFindView inflates the layout and binds the view fields.
 * onCreateAddListener wires the back button to finish and routes the phone and agreement rows to
 * this activity's onClick. onCreateTaskLoadData asks PersonCenterManager for the about data and
 * writes version and phone into the two text views on success.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.pool.core.RunnableTask;
import com.renvania.R;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetAboutUsListener;
import com.renvania.logic.personcenter.response.AboutUsRsp;
import com.renvania.ui.common.activity.BaseActivity;

/**
 * <p>
 * 关于我们界面
 * </p>
 *
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.about_top_company_introduction_title_btn)
    ImageButton aboutTopCompanyIntroductionTitleBtn;

    @Bind(R.id.phoneNumRelativeLayout)
    RelativeLayout phoneNumRelativeLayout;

    @Bind(R.id.agreementRelativeLayout)
    RelativeLayout agreementRelativeLayout;

    @Bind(R.id.vision)
    TextView vision;

    @Bind(R.id.phoneNum)
    TextView phoneNum;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_introduction);
        // Binding must follow setContentView, because the binder looks the ids up in the views
        // just inflated.
        ButterKnife.bind(this);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {

        aboutTopCompanyIntroductionTitleBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        phoneNumRelativeLayout.setOnClickListener(this);
        agreementRelativeLayout.setOnClickListener(this);
        return false;
    }

    @Override
    protected void onCreateTaskLoadData() {
        PersonCenterManager.getInstance().aboutUs(new IGetAboutUsListener() {
            @Override
            public void onSuccess(final AboutUsRsp aboutUsRsp) {
                // The text updates are posted through runOnUiThread on the activity returned by
                // getLastActivity, so they run on that activity's UI thread whatever thread
                // delivered onSuccess.
                getLastActivity().runOnUiThread(new RunnableTask() {
                    @Override
                    public void run() {
                        // A null response or null data leaves both text views as the layout set
                        // them.
                        if (aboutUsRsp != null && aboutUsRsp.getData() != null) {
                            vision.setText(aboutUsRsp.getData().getVersion());
                            phoneNum.setText(aboutUsRsp.getData().getPhone());
                        }
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // On failure the screen shows a toast and closes rather than staying open with
                // unfilled fields.
                toastInfor("获取数据失败!");
                finish();
            }
        });
    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the base teardown; every view field is null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.phoneNumRelativeLayout:
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // The number dialled is whatever phoneNum shows at tap time, e.g. text 4001234567
                // gives tel:4001234567. ACTION_DIAL opens the dialer with it and needs no
                // permission; the user places the call.
                intent.setData(Uri.parse("tel:" + phoneNum.getText()));
                startActivity(intent);
                break;
            // The agreement row only shows a toast and opens nothing.
            case R.id.agreementRelativeLayout:
                toastInfor("暂时还没有协议接口");
                break;
        }
    }
}

/*
 * Shows the current user's balance and opens the income detail and withdrawal screens.
 * onCreateTaskLoadData fetches the user's own detail. On success the balance field is set and the
 * total text is updated on the UI thread; on failure a toast is shown and the screen closes. The
 * withdraw button depends on that load because it passes the balance on.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetUserDetailListener;
import com.renvania.logic.personcenter.response.UserDetailRsp;
import com.renvania.ui.common.activity.BaseActivity;

/**
 * 我的收入页面
 */
public class MyIncomeActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.allBack)
    ImageView allBack;

    @Bind(R.id.incomeDetail)
    TextView incomeDetail;

    @Bind(R.id.totalIncome)
    TextView totalIncome;

    @Bind(R.id.tixianBtn)
    Button tixianBtn;

    /**
     * Null until the detail request returns a balance; onClick refuses to open the withdrawal
     * screen while it is null.
     */
    private Double balance;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_income_layout);
        ButterKnife.bind(this);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        this.allBack.setOnClickListener(this);
        this.incomeDetail.setOnClickListener(this);
        this.tixianBtn.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {
        PersonCenterManager.getInstance().getSelfUserDetail(new IGetUserDetailListener() {
            @Override
            public void onSuccess(final UserDetailRsp userDetailRsp) {
                if (null != userDetailRsp && null != userDetailRsp.getData()){
                    // The callback moves onto the UI thread through the most recent activity
                    // before it touches balance and the view.
                    BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            balance = userDetailRsp.getData().getBalance();
                            if (null != balance) {
                                // One decimal place in the default locale, for example 12.34
                                // becomes "￥12.3".
                                totalIncome.setText("￥"+String.format("%.1f", balance));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // No balance can be shown, so the screen closes after the toast.
                toastInfor("获取余额失败！"+errorMsg);
                finish();
            }
        });
    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.allBack:
                finish();
                break;
            case R.id.incomeDetail:
                Intent intent = new Intent(this, MyIncomeDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tixianBtn:
                if (null == balance) {
                    toastInfor("余额为空!");
                    return;
                }
                // The balance goes to the withdrawal screen under the "balance" key as the boxed
                // Double.
                Intent tixianIntent = new Intent(this, SubmitPostalActivity.class);
                tixianIntent.putExtra("balance",balance);
                startActivity(tixianIntent);
                break;
            default:
                break;
        }
    }
}

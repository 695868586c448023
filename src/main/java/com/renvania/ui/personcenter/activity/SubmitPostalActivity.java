/*
 * Lets the user request a withdrawal of earnings up to a balance handed in by the caller. The
 * balance is read from the launching Intent when the view is built and is shown in the summary
 * line. The submit button checks the typed amount against that balance and the card number for
 * emptiness, then sends an ApplyMoneyReq through PersonCenterManager. The back icon closes the
 * page and the income-detail link opens MyPostalDetailActivity. A successful submission toasts and
 * closes the page, while a failed one toasts the server message and leaves the page open for
 * another try.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.requestmodel.ApplyMoneyReq;
import com.renvania.ui.common.activity.BaseActivity;

import java.io.Serializable;

/**
 * 申请收益提现页面
 */
public class SubmitPostalActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.allBack)
    ImageView allBack;  //顶部返回按钮
    @Bind(R.id.incomeDetail)
    TextView incomeDetail;  //收益详情

    /**
     * Intent extra key; the caller must put the balance under it as a double.
     */
    public static final String BALANCE = "balance";

    @Bind(R.id.totalIncomeDesc)
    TextView totalIncomeDesc;  //总的收入概况

    @Bind(R.id.inputMoney)
    EditText inputMoney; //输入提现金额

    @Bind(R.id.bankIcon)
    ImageView bankIcon;  //银行卡图标

    @Bind(R.id.bankName)
    TextView bankName;   //银行名称

    @Bind(R.id.bankRight)
    ImageView bankRight;    //银行卡右侧图标

    @Bind(R.id.inputAccountNum)
    EditText inputAccountNum;     //输入账号

    @Bind(R.id.submitBtn)
    Button submitBtn;   //提交提现

    private Double balance;   //可提现余额

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_submit_postal_layout);
        ButterKnife.bind(this);
        // Without the extra the balance is -1, shown as "-1.0元". Any amount that passes the format
        // check is then above it: "0" parses to 0.0, and 0.0 > -1, so the submit stops at the
        // over-balance toast.
        balance = getIntent().getDoubleExtra(BALANCE,-1);

        /*
        显示可提现金额
         */
        totalIncomeDesc.setText("本次最多可以提现金额 "+balance+"元");
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        allBack.setOnClickListener(this);
        incomeDetail.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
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
        switch (v.getId()){
            case R.id.allBack:
                finish();
                break;
            case R.id.incomeDetail:

                Intent intent = new Intent(SubmitPostalActivity.this,MyPostalDetailActivity.class);
                startActivity(intent);

                break;

            case R.id.submitBtn:

                String money = inputMoney.getText().toString();
                // The checks run in this order: empty or non-numeric amount (a lone "."), amount
                // above balance, then empty card number. The request is sent only when all of them
                // pass, and an amount equal to the balance passes.
                if(TextUtils.isEmpty(money) || !money.matches("\\d+\\.?\\d*|\\.\\d+")){
                    toastInfor("请填入提现金额!");
                }else if(Double.parseDouble(money)>balance){
                    toastInfor("您的提现金额超过了余额!");
                }else{

                    // Only emptiness is checked here; the text goes into the request as the card
                    // number unchanged.
                    String bankNum = inputAccountNum.getText().toString();
                    if(TextUtils.isEmpty(bankNum)){
                        toastInfor("银行卡号不能为空!");
                    }else {
                        ApplyMoneyReq applyMoneyReq = new ApplyMoneyReq();
                        applyMoneyReq.setCid(bankNum);
                        // The amount is parsed again from the same string that passed the checks,
                        // so the value sent equals the one compared with the balance.
                        applyMoneyReq.setAmount(Double.parseDouble(money));
                        PersonCenterManager.getInstance().applyMoney(applyMoneyReq, new IBaseUIListener() {
                            @Override
                            public void onSuccess(Serializable result) {
                                toastInfor("提交成功!");
                                finish();
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                // errorMsg is appended by string concatenation, so a null message
                                // shows as "提交失败!null".
                                toastInfor("提交失败!"+errorMsg);
                            }
                        });
                    }


                }

                break;
        }
    }
}

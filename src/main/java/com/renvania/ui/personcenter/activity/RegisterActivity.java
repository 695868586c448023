/*
 * Runs a sign-up screen that collects a phone number, an SMS verification code and a password.
 * onCreateFindView inflates the layout and binds the fields, and onCreateAddListener needs those
 * fields to make this activity the click listener of five views, so the two must run in that
 * order. onClick routes by view id. The code button asks PersonCenterManager for a signup SMS and
 * locks itself for 60 seconds on success. The register button checks the three inputs and sends a
 * RegisterReq through LoginFactory. The back and login links close the screen.
 */
package com.renvania.ui.personcenter.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.login.LoginFactory;
import com.renvania.logic.login.requestmodel.RegisterReq;
import com.renvania.logic.login.response.LoginRsp;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetVCodeListener;
import com.renvania.logic.personcenter.requestmodel.SmsVcodeReq;
import com.renvania.logic.personcenter.response.SmsVcodeRsp;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;

/**
 * 注册界面
 *
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.registerBackBtn)
    ImageButton registerBackBtn;

    @Bind(R.id.registerEditText)
    EditText registerEditText;

    @Bind(R.id.registerCodeEdit)
    EditText registerCodeEdit;

    @Bind(R.id.registerPwdEdit)
    EditText registerPwdEdit;

    @Bind(R.id.registerCodeBtn)
    Button registerCodeBtn;

    @Bind(R.id.startRegisterBtn)
    Button startRegisterBtn;

    @Bind(R.id.registerAgreement)
    TextView registerAgreement;

    @Bind(R.id.startLogin)
    TextView startLogin;

    private String phone;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_register_layout);
        // Binding has to follow setContentView because the finder looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        registerBackBtn.setOnClickListener(this);
        registerCodeBtn.setOnClickListener(this);
        startRegisterBtn.setOnClickListener(this);
        startLogin.setOnClickListener(this);
        registerAgreement.setOnClickListener(this);
        return false;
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
            case R.id.registerBackBtn:
            // Both the back button and the login link fall through to finish, which returns to the
            // previous screen.
            case R.id.startLogin:
                finish();
                break;
            //获取验证码
            case R.id.registerCodeBtn:
                String mobile = registerEditText.getText().toString();
                // TextUtils.isEmpty only rejects null or zero length, so a number made of spaces
                // passes this check and no format is checked here.
                if (TextUtils.isEmpty(mobile)) {
                    toastInfor("手机号码为空！");
                    return;
                }else{
                    // The network check comes before building the request, so nothing is sent
                    // while offline and the user sees a toast instead.
                    if (!CommonUtils.checkNet(this)) {
                        toastInfor("网络连接异常！");
                        return;
                    } else {
                        SmsVcodeReq smsVcodeReq = new SmsVcodeReq();
                        smsVcodeReq.setMobile(mobile);
                        // The category "signup" marks the requested code as one for registration.
                        smsVcodeReq.setCategory("signup");

                        PersonCenterManager.getInstance().smsVcode(smsVcodeReq, new IGetVCodeListener() {
                            @Override
                            public void onSuccess(SmsVcodeRsp smsVcodeRsp) {
                                toastInfor("验证短信已发送到" + mobile);
                                // CountDownTimer posts its ticks through a Handler on the thread
                                // that creates it. Creating it and changing the button inside
                                // runOnUiThread keeps both on the main thread, whatever thread
                                // delivers onSuccess.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        registerCodeBtn.setEnabled(false);
                                        // The timer runs 60000 ms in total with a tick every 1000
                                        // ms. For example, with 42300 ms left, 42300 / 1000 gives
                                        // 42 and the label reads "42S". The button stays disabled
                                        // until onFinish restores its label and enables it, which
                                        // blocks repeat requests within the minute. Each
                                        // successful send builds a new timer that no field keeps.
                                        CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                registerCodeBtn.setText((millisUntilFinished / 1000) + "S");
                                            }

                                            @Override
                                            public void onFinish() {
                                                registerCodeBtn.setText("获取验证码");
                                                registerCodeBtn.setEnabled(true);
                                            }
                                        };
                                        countDownTimer.start();
                                    }
                                });
                            }
                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                // The server's message is shown as it is, and the button stays
                                // enabled, so the user can retry at once.
                                toastInfor(errorMsg);

                            }
                        });
                    }
                }

                break;
            //立即注册
            case R.id.startRegisterBtn:
                // The checks run in the order phone, code, password, network. The first one that
                // fails shows a toast and returns without sending anything.
                String phone = registerEditText.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    toastInfor("手机号码为空！");
                    return;
                }
                String vercode = registerCodeEdit.getText().toString();
                if(TextUtils.isEmpty(vercode)){
                    toastInfor("验证码信息为空！");
                    return;
                }
                String pwd = registerPwdEdit.getText().toString();
                if(TextUtils.isEmpty(pwd)){
                    toastInfor("输入密码为空！");
                    return;
                }
                if (!CommonUtils.checkNet(this)) {
                    toastInfor("网络连接异常！");
                    return;
                }
                RegisterReq registerReq = new RegisterReq();
                registerReq.setMobile(phone);
                registerReq.setPassword(pwd);
                // The request carries the mobile, password and code exactly as typed, with no
                // trimming.
                registerReq.setVcode(vercode);
                LoginFactory.getInstance().startRegister(registerReq, new IBaseUIListener<LoginRsp>() {
                    @Override
                    public void onSuccess(LoginRsp loginRsp) {
                        // On success the returned LoginRsp is not read here; the screen just
                        // closes.
                        toastInfor("注册成功！");
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // The server's error text is appended to the failure prefix.
                        toastInfor("注册失败！" + errorMsg);
                    }
                });



                break;
            case R.id.registerAgreement:
                // The agreement link only shows a placeholder toast.
                toastInfor("暂时还没有协议接口");
                break;
        }
    }

}

/*
 * Runs the forgot-password screen: the user requests an SMS code for a phone number, then submits
 * phone, code and new password to reset the account password. onClick handles the three buttons
 * that get listeners. The code button goes through PersonCenterManager.smsVcode and, on success,
 * disables itself behind a 60-second CountDownTimer. Submit goes through
 * LoginFactory.resetPwdByPhone and closes the screen on success. The timer is the only state kept
 * between calls; it is held in countDownTimer so a later request or onDestroy can cancel it.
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
import com.renvania.logic.login.requestmodel.ResetPwdReq;
import com.renvania.logic.personcenter.PersonCenterManager;
import com.renvania.logic.personcenter.interfaces.IGetVCodeListener;
import com.renvania.logic.personcenter.requestmodel.SmsVcodeReq;
import com.renvania.logic.personcenter.response.SmsVcodeRsp;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;

import java.io.Serializable;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.forgetPwdBackBtn)
    ImageButton forgetPwdBackBtn;
    @Bind(R.id.forgetPwdPhoneEdit)
    EditText forgetPwdPhoneEdit;
    @Bind(R.id.forgetPwdCodeEdit)
    EditText forgetPwdCodeEdit;
    @Bind(R.id.forgetPwdCodeBtn)
    Button forgetPwdCodeBtn;
    @Bind(R.id.forgetPwdEdit)
    EditText forgetPwdEdit;
    @Bind(R.id.submitBtn)
    Button submitBtn;
    @Bind(R.id.contactClient)
    TextView contactClient;

    private CountDownTimer countDownTimer;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        // The layout must be set before bind, because bind looks up its ids in the content view;
        // onCreateAddListener dereferences the fields filled here.
        setContentView(R.layout.activity_forget_pwd_layout);
        ButterKnife.bind(this);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        forgetPwdBackBtn.setOnClickListener(this);
        forgetPwdCodeBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {
    }

    @Override
    protected void onCreateTaskAddView() {
    }

    /**
     * Stops the countdown with the screen. It runs on while the screen is in the background (the
     * user reading the SMS), so the button comes back when the time is up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cancelling comes before unbinding, so no tick reaches the button after unbind has nulled
        // its field.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // Checks run in the order phone, code, password, network; the first failure shows
                // its toast and break leaves the switch, so nothing is sent and only one problem
                // is reported per tap.
                String mobile = forgetPwdPhoneEdit.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    toastInfor("手机号码为空！");
                    break;
                }
                String verCode = forgetPwdCodeEdit.getText().toString();
                if (TextUtils.isEmpty(verCode)) {
                    toastInfor("验证码信息为空！");
                    break;
                }
                String pwd = forgetPwdEdit.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    toastInfor("输入密码为空！");
                    break;
                }
                if (!CommonUtils.checkNet(this)) {
                    toastInfor("网络连接异常！");
                    break;
                }
                ResetPwdReq resetPwdReq = new ResetPwdReq();
                resetPwdReq.setMobile(mobile);
                resetPwdReq.setPassword(pwd);
                resetPwdReq.setVcode(verCode);
                // On success finish() closes the screen and returns to whatever opened it; on
                // failure the server's errorMsg is appended to the toast and the fields keep what
                // was typed for another try.
                LoginFactory.getInstance().resetPwdByPhone(resetPwdReq, new IBaseUIListener() {
                    @Override
                    public void onSuccess(Serializable serializable) {
                        toastInfor("重置成功！");
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        toastInfor("重置失败！" + errorMsg);
                    }
                });
                break;
            case R.id.forgetPwdBackBtn:
                finish();
                break;
            case R.id.forgetPwdCodeBtn:
                // final so the callback below can name the number the code was sent to, as it was
                // at tap time, even if the field is edited meanwhile.
                final String codeMobile = forgetPwdPhoneEdit.getText().toString();
                if (TextUtils.isEmpty(codeMobile)) {
                    toastInfor("手机号码为空！");
                    break;
                }
                if (!CommonUtils.checkNet(this)) {
                    toastInfor("网络连接异常！");
                    break;
                }
                SmsVcodeReq smsVcodeReq = new SmsVcodeReq();
                smsVcodeReq.setMobile(codeMobile);
                smsVcodeReq.setCategory("resetpwd");
                PersonCenterManager.getInstance().smsVcode(smsVcodeReq, new IGetVCodeListener() {
                    @Override
                    public void onSuccess(SmsVcodeRsp smsVcodeRsp) {
                        toastInfor("验证短信已发送到" + codeMobile);
                        // The button and timer are handled inside runOnUiThread; a CountDownTimer
                        // posts its ticks through a Handler on the thread that created it, so
                        // building it here keeps onTick and onFinish on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Disabling first blocks repeat requests for the whole countdown;
                                // only onFinish enables the button again.
                                forgetPwdCodeBtn.setEnabled(false);
                                // A countdown from an earlier tap stops, so only one updates the
                                // label.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                // 60000 ms in total with a tick every 1000 ms gives about one
                                // label update per second.
                                countDownTimer = new CountDownTimer(60000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (forgetPwdCodeBtn != null) {
                                            // Integer division truncates: with 42,500 ms left the
                                            // label reads 42S.
                                            forgetPwdCodeBtn.setText(millisUntilFinished / 1000 + "S");
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (forgetPwdCodeBtn != null) {
                                            // The label and the enabled state come back together,
                                            // so the user can request a new code.
                                            forgetPwdCodeBtn.setText("获取验证码");
                                            forgetPwdCodeBtn.setEnabled(true);
                                        }
                                    }
                                };
                                countDownTimer.start();
                            }
                        });
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // Failure shows only the server's message; the button was never disabled
                        // on this path, so it can be tapped again at once.
                        toastInfor(errorMsg);
                    }
                });
                break;
        }
    }
}

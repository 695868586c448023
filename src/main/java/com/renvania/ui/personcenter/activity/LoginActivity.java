/*
 * Logs the user in with a phone and password or through WeChat authorization, and opens
 * MainActivity when the login succeeds. A password login passes through LoginFactory.startLogin
 * and then afterLoginSysData, which signs the user into the EMClient chat service; only that
 * second step's success reaches loginSuccess. A WeChat login runs UMShareAPI's OAuth, fetches the
 * platform profile, then sends the openid, nickname and avatar URL to LoginFactory.thirdPartLogin.
 * When onCreateFindView finds a stored user with both a session token and an id, it jumps to
 * MainActivity before the layout is set. onActivityResult hands results to mShareAPI, which the
 * SDK uses to complete its authorization.
 */
package com.renvania.ui.personcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zenmelin.service.log.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.renvania.R;
import com.renvania.easeui.DemoHelper;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.login.LoginFactory;
import com.renvania.logic.login.requestmodel.LoginReq;
import com.renvania.logic.login.requestmodel.ThirdPartLoginReq;
import com.renvania.logic.login.response.LoginRsp;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.MainActivity;
import com.renvania.ui.app.RenvaniaApplication;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;

import java.util.Map;
import java.util.Set;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.loginBack)
    ImageButton loginBack;
    @Bind(R.id.accountEditText)
    EditText accountEditText;
    @Bind(R.id.pwdEditText)
    EditText pwdEditText;
    @Bind(R.id.loginBtn)
    Button loginBtn;
    @Bind(R.id.wechatLoginLayout)
    LinearLayout wechatLoginLayout;
    @Bind(R.id.registerAccountBtn)
    TextView registerAccountBtn;
    @Bind(R.id.forgetPwdBtn)
    TextView forgetPwdBtn;
    /**
     * Read once in getUserInfo, where only its token and id are checked.
     */
    private User currentUser;

    private UMShareAPI mShareAPI = null;
    /**
     * Filled by the login paths as they run: phoneNum and passwd by startLogin, the other three by
     * the WeChat callbacks; their values outlive each attempt.
     */
    private String openId, nickName, headImg, phoneNum, passwd;
    /**
     * Set on the WeChat tap; the callbacks take their own platform parameter, which hides this
     * field inside them.
     */
    private SHARE_MEDIA platform = null;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        // Runs before setContentView, so a stored session heads for MainActivity without waiting
        // for this screen's views to be bound.
        getUserInfo();
        setContentView(R.layout.activity_personal_login_layout);
        ButterKnife.bind(this);
        // Both the WeChat tap and onActivityResult use mShareAPI, so it must exist before any
        // click.
        mShareAPI = UMShareAPI.get(LoginActivity.this);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        loginBack.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        wechatLoginLayout.setOnClickListener(this);
        registerAccountBtn.setOnClickListener(this);
        forgetPwdBtn.setOnClickListener(this);
        return true;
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
        ButterKnife.unbind(this);
    }

    private void getUserInfo() {
        currentUser = UserFactory.getInstance().getCurrentUser();
        // A null user, or one with an empty token or id, counts as logged out, and the screen
        // stays.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getSession_token()) && !TextUtils.isEmpty(currentUser.getId())) {
            loginSuccess();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.loginBack:
                finish();
                break;
            // 点击登录
            case R.id.loginBtn:
                startLogin();
                break;
            // 微信登录
            case R.id.wechatLoginLayout:
                platform = SHARE_MEDIA.WEIXIN;
                // doOauthVerify reports back through umAuthListener, whose onComplete chains the
                // profile fetch and the server login.
                if (mShareAPI.isInstall(LoginActivity.this, platform)) {
                    mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
                } else {
                    toastInfor("尚未安装微信！");
                }
                break;
            // 没有账号 去注册
            case R.id.registerAccountBtn:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            // 忘记密码
            case R.id.forgetPwdBtn:
                Intent forgetPwdIntent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                startActivity(forgetPwdIntent);
                break;
            default:
                break;
        }
    }

    /**
     * First stage of the WeChat path: it keeps the openid from the authorization data, then asks
     * the SDK for the profile and sends everything to the server from the nested listener. Error
     * and cancel only show a toast, so the screen stays open for a retry.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Set<String> keys = data.keySet();
            // only the keys are logged, the values carry the auth tokens
            Logger.i("api Login = ", keys.toString(), true);
            // final so the nested profile listener can fill in the type, nickname and avatar on
            // this same request object.
            final ThirdPartLoginReq thirdPartLoginReq = new ThirdPartLoginReq();
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
            openId = data.get("openid").toString();
            thirdPartLoginReq.setOpenId(openId);
            // Inside this listener, platform and data are the profile call's own parameters, not
            // the outer ones or the field.
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    Set<String> keys = data.keySet();
                    Logger.i("api Login", "api userInfo = " + keys.toString(), true);
                    // QQ and WeChat name their profile keys differently, so each branch reads its
                    // own keys and sets the matching type string.
                    if (platform == SHARE_MEDIA.QQ) {
                        thirdPartLoginReq.setType("qq");
                        nickName = data.get("screen_name").toString();
                        headImg = data.get("profile_image_url").toString();
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        thirdPartLoginReq.setType("wechat");
                        nickName = data.get("nickname").toString();
                        headImg = data.get("headimgurl").toString();
                    }
                    thirdPartLoginReq.setNickName(nickName);
                    thirdPartLoginReq.setHeadImg(headImg);
                    // Success goes straight to loginSuccess, unlike the password path, which first
                    // signs into EMClient.
                    LoginFactory.getInstance().thirdPartLogin(thirdPartLoginReq, new IBaseUIListener<LoginRsp>() {
                        @Override
                        public void onSuccess(LoginRsp rsp) {
                            loginSuccess();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            toastInfor(errorMsg);
                        }
                    });
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("auth", "on activity re 2");
        // UMShareAPI completes the authorization it launched from this activity using these
        // results, and that in turn drives umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        Log.d("auth", "on activity re 3");
    }

    private void startLogin() {
        // The network check runs before the fields are read, so an offline tap reports only the
        // network message, even when the inputs are empty.
        if (!CommonUtils.checkNet(LoginActivity.this)) {
            toastInfor("网络连接超时");
            return;
        }
        phoneNum = accountEditText.getText().toString();
        passwd = pwdEditText.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            toastInfor("请输入账号！");
            return;
        } else if (TextUtils.isEmpty(passwd)) {
            toastInfor("请输入密码！");
            return;
        }
        // The progress dialog on the last activity stays up until a failure here, a chat-login
        // error or loginSuccess dismisses it.
        BaseActivity.getLastActivity().showProgress("正在登录中....");
        LoginReq loginReq = new LoginReq();
        loginReq.setMobile(phoneNum);
        loginReq.setPassword(passwd);
        LoginFactory.getInstance().startLogin(loginReq, new IBaseUIListener<LoginRsp>() {
            @Override
            public void onSuccess(LoginRsp rsp) {
                // The chat login is started here; its onSuccess calls loginSuccess, once.
                afterLoginSysData();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Every failure shows the same wrong-credentials message; errorCode and errorMsg
                // are not shown.
                LoginActivity.this.getLastActivity().dismissProgress();
                LoginActivity.this.toastInfor("账号或密码错误!");
            }
        });
    }

    private void afterLoginSysData() {
        Log.d(TAG, "EMClient.getInstance().login");
        // The chat login uses the username and password of the user UserFactory now holds, not the
        // phone and password typed on this screen.
        User curUser = UserFactory.getInstance().getCurrentUser();
        EMClient.getInstance().login(curUser.getUsername(), curUser.getPassword(), new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                /**聊天使用的名字*/
                boolean updatenick = EMClient.getInstance().updateCurrentUserNick(RenvaniaApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                // get user's info
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                loginSuccess();
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
                // A chat error ends the attempt like a password error: the dialog closes and the
                // SDK message is appended to the localized failure text.
                LoginActivity.this.getLastActivity().dismissProgress();
                LoginActivity.this.toastInfor(getString(R.string.Login_failed) + message);
            }
        });
    }

    // 登录成功后
    private void loginSuccess() {
        // Shared end point of the stored-session, chat-login and WeChat paths: it closes any
        // progress dialog on the last activity, then opens MainActivity with position 0.
        LoginActivity.this.getLastActivity().dismissProgress();
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.putExtra("position", 0);
        startActivity(intent);
    }
}

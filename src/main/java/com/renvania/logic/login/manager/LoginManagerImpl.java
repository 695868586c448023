/*
 * Implements the login contract by posting each request model to an api/v1 endpoint through
 * QTHttpUtil and passing the outcome on to an optional IBaseUIListener. Password and third-party
 * login also hand the returned User to UserFactory before notifying the listener, so the stored
 * user is in place by the time the UI reacts. directLogout works locally: it clears the account
 * through UserFactory, logs out of DemoHelper and brings LoginActivity to the front.
 */
package com.renvania.logic.login.manager;

import android.content.Intent;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.easeui.DemoHelper;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.login.interfaces.ILoginManager;
import com.renvania.logic.login.requestmodel.LoginReq;
import com.renvania.logic.login.requestmodel.RegisterReq;
import com.renvania.logic.login.requestmodel.ResetPwdReq;
import com.renvania.logic.login.requestmodel.SendCodeReq;
import com.renvania.logic.login.requestmodel.ThirdPartLoginReq;
import com.renvania.logic.login.response.LoginRsp;
import com.renvania.logic.newbase.net.http.ISimpleJsonCallable;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.personcenter.activity.LoginActivity;

public class LoginManagerImpl implements ILoginManager {


    @Override
    public void startRegister(RegisterReq registerReq, IBaseUIListener<LoginRsp> listener) {
        // Registration only passes the result on; unlike login, it never stores the returned user.
        QTHttpUtil.callInterface(registerReq,
                "api/v1/signup",
                LoginRsp.class, new ISimpleJsonCallable<LoginRsp>() {
                    @Override
                    public void onSucceed(LoginRsp result) {
                        // A null listener is allowed: the call still goes out and its result is
                        // dropped. Every callback in this class repeats this guard.
                        if (null != listener) {
                            listener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (null != listener) {
                            listener.onFailed(errorCode, errorMsg);
                        }
                    }
                });
    }


    @Override
    public void startLogin(final LoginReq loginReq, final IBaseUIListener<LoginRsp> listener) {
        QTHttpUtil.callInterface(loginReq, "api/v1/login", LoginRsp.class, new ISimpleJsonCallable<LoginRsp>() {
            @Override
            public void onSucceed(LoginRsp result) {
                // A null result, or a result without a user, skips storing, but the listener is
                // still told of success with that result.
                if (null != result) {
                    User user = result.getUser();
                    if (null != user) {
                        // The mobile and password come from the request, not the response, so the
                        // user record passed to insertUserInfo carries the credentials just used.
                        user.setMobile(loginReq.getMobile());
                        user.setPassword(loginReq.getPassword());
                        UserFactory.getInstance().insertUserInfo(user);
                    }
                }
                // Runs only after insertUserInfo has returned, so the listener never fires ahead
                // of the store call.
                if (null != listener) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (null != listener) {
                    listener.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void thirdPartLogin(ThirdPartLoginReq thirdPartLoginReq, final IBaseUIListener<LoginRsp> listener) {
        QTHttpUtil.callInterface(thirdPartLoginReq, "api/v1/thirdpartlogin", LoginRsp.class, new ISimpleJsonCallable<LoginRsp>() {
            @Override
            public void onSucceed(LoginRsp result) {
                // Stores the returned user as is, without the mobile and password copy that
                // startLogin does.
                if (null != result && null != result.getUser()) {
                    UserFactory.getInstance().insertUserInfo(result.getUser());
                }
                if (null != listener) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (null != listener) {
                    listener.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void sendCode(SendCodeReq sendCodeReq, final IBaseUIListener listener) {
        String url = "";
        // Uses the overload that takes only a URL and a response class; the response is read as a
        // plain BaseResponse and passed on unchanged.
        QTHttpUtil.callInterface(url,
                BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
                    @Override
                    public void onSucceed(BaseResponse result) {
                        if (null != listener) {
                            listener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                        if (null != listener) {
                            listener.onFailed(errorCode, errorMsg);
                        }
                    }
                });
    }

    @Override
    public void resetPwdByPhone(ResetPwdReq resetPwdReq, final IBaseUIListener listener) {
        // Password reset parses into a plain BaseResponse and stores nothing locally.
        QTHttpUtil.callInterface(resetPwdReq, "api/v1/resetpasswd",

                BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
                    @Override
                    public void onSucceed(BaseResponse result) {
                        if (null != listener) {
                            listener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                        if (null != listener) {
                            listener.onFailed(errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * 直接退出登陆
     */
    @Override
    public void directLogout() {

        // Clears local account data first, before the DemoHelper logout and the screen change.
        UserFactory.getInstance().destoryAccount();
        // Passes false and a null callback, so nothing here waits on or reacts to the result of
        // this logout.
        DemoHelper.getInstance().logout(false, null);
        // Needs a live activity from BaseActivity.getLastActivity, used both as the Intent's
        // context and to start LoginActivity.
        Intent intent = new Intent(BaseActivity.getLastActivity(), LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing LoginActivity in the
        // task, so Back does not return to the screens that were stacked on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseActivity.getLastActivity().startActivity(intent);
    }
}

/*
 * Base JSON request callback that adds the current user's session cookie to each request and
 * funnels every failure into one onFailed(code, message) for subclasses. Transport errors, bad
 * HTTP status and data errors go straight to onFailed. A parsed response reaches onSucceed only
 * when its code is in SuccessCode. The re-login code instead opens one shared dialog on the last
 * activity whose button logs the user out, and neither subclass callback runs in that case.
 */
package com.renvania.logic.newbase.net.http;

import android.content.DialogInterface;

import com.zenmelin.app.service.entity.BaseResponse;
import com.zenmelin.app.service.entity.SuccessCode;
import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.net.http.core.entity.RequestParamHolder;
import com.zenmelin.service.net.http.expand.json.IJsonHttpCallable;
import com.renvania.logic.login.LoginFactory;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.interfaces.IUserManager;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.window.CommonDialog;

import java.util.Map;

public abstract class CommonJsonHttpCallable<M extends BaseResponse<M>> implements IJsonHttpCallable<M> {

    @Override
    public void addHttpHeader(Map<String, String> headerFields) {
        // No header is added when there is no user manager or no logged-in user, so such requests
        // go without a session cookie.
        IUserManager iUserManager = UserFactory.getInstance();
        if (iUserManager != null) {
            User user = iUserManager.getCurrentUser();
            if (user != null) {
                headerFields.put("Cookie", "session_token=" + user.getSession_token());
            }
        }
    }

    @Override
    public void onHttpRequestError(int errorCode) {
        // Transport failures carry no message, so subclasses get null here.
        onFailed(errorCode, null);
    }

    @Override
    public void onResponseCodeError(int responseCode) {
        onFailed(responseCode, null);
    }

    @Override
    public void setRequestParam(RequestParamHolder requestParamHolder) {

    }

    @Override
    public void onResponseHeader(Map<String, String> headerFields) {
        Logger.i(TAG, "headerFields = " + headerFields, false);
        // Keeps the X-Bussiness-Time header value, or null if it is absent, on this callable
        // instance only.
        responseTime = headerFields.get("X-Bussiness-Time");
        Logger.i(TAG, "responseTime:" + responseTime, false);
    }

    @Override
    public void onResponseDataError(String errorCode, String msg, M data) {
        // errorCode must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException instead of reaching onFailed.
        onFailed(Integer.parseInt(errorCode), msg);
    }

    @Override
    public void onSuccess(M object) {
        if (object != null) {
            if (isServerResultSuccess(object)) {
                onSucceed(object);
            } else {
                int resultCode = object.getCode();
                String resultMessage = object.getMsg();
                // Compared as text: a code of 20002 becomes "20002" and matches RE_LOGIN_CODE.
                if (RE_LOGIN_CODE.equals(String.valueOf(resultCode))) {
                    // Android views are created and shown on the UI thread, so the dialog work is
                    // posted there.
                    BaseActivity.getLastActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is static, so an earlier one still showing is dismissed
                            // first, and only one prompt is visible at a time.
                            if (commonDialog != null && commonDialog.isShowing()) {
                                commonDialog.dismiss();
                                commonDialog = null;
                            }

                            commonDialog = new CommonDialog(BaseActivity.getLastActivity()).createCommonDialog("验证码已过期，请点击重新登录！", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    LoginFactory.getInstance().directLogout();
                                }
                            }, null);

                            // Outside touches don't close the prompt.
                            commonDialog.setCanceledOnTouchOutside(false);
                            commonDialog.show();
                        }
                    });
                } else {
                    onFailed(resultCode, resultMessage);
                }
            }
        } else {
            // A null parsed response is reported with the library's null-object code and a fixed
            // message.
            onFailed(ServiceExceptionCode.objectNullCode.getCodeValue(), "response object is null.");
        }
    }

    protected boolean isServerResultSuccess(M response) {
        // Null responses count as failures; otherwise the int code is turned into text, e.g. 0
        // into "0", for the SuccessCode lookup.
        boolean isSuccess = false;
        if (response != null) {
            int code = response.getCode();
            isSuccess = SuccessCode.contain(Integer.toString(code));
        }
        return isSuccess;
    }

    public abstract void onSucceed(M object);

    public abstract void onFailed(int errCode, String errMsg);

    private static final String RE_LOGIN_CODE = "20002";
    private static final int RE_LOGIN_MSG = 100;
    private static final String TAG = CommonJsonHttpCallable.class.getSimpleName();
    private String responseTime;
    /**
     * Shared by every instance and response type, which is why a new prompt replaces the one
     * showing.
     */
    private static CommonDialog commonDialog;
}

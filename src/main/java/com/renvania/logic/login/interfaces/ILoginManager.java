/*
 * Contract for account operations: registration, password and third-party login, sending a
 * verification code, password reset by phone, and local logout. Every network operation reports
 * back asynchronously through an IBaseUIListener rather than a return value.
 */
package com.renvania.logic.login.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.login.requestmodel.LoginReq;
import com.renvania.logic.login.requestmodel.RegisterReq;
import com.renvania.logic.login.requestmodel.ResetPwdReq;
import com.renvania.logic.login.requestmodel.SendCodeReq;
import com.renvania.logic.login.requestmodel.ThirdPartLoginReq;
import com.renvania.logic.login.response.LoginRsp;

public interface ILoginManager {

    void directLogout();

    void startRegister(RegisterReq registerReq, IBaseUIListener<LoginRsp> listener);

    void startLogin(LoginReq personalLoginReq, IBaseUIListener<LoginRsp> listener);

    void thirdPartLogin(ThirdPartLoginReq thirdPartLoginReq, IBaseUIListener<LoginRsp> listener);

    /**
     * 验证码
     *
     * @param sendCodeReq
     */
    void sendCode(SendCodeReq sendCodeReq, IBaseUIListener listener);

    /**
     * Takes a raw IBaseUIListener, so the signature does not fix the result type passed to
     * onSuccess.
     */
    void resetPwdByPhone(ResetPwdReq resetPwdReq, IBaseUIListener listener);
}

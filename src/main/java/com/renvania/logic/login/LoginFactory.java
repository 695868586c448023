/*
 * Gives callers the login manager as the ILoginManager interface type, obtaining the
 * LoginManagerImpl through SingletonFactory.getInstance.
 */
package com.renvania.logic.login;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.logic.login.interfaces.ILoginManager;
import com.renvania.logic.login.manager.LoginManagerImpl;

public class LoginFactory {

    public static ILoginManager getInstance() {
        return SingletonFactory.getInstance(LoginManagerImpl.class);
    }
}

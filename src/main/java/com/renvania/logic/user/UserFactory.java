/*
 * Returns the IUserManager by delegating to UserManagerImpl.getInstance().
 */
package com.renvania.logic.user;

import com.renvania.logic.user.interfaces.IUserManager;
import com.renvania.logic.user.manager.UserManagerImpl;

public class UserFactory {

    public static IUserManager getInstance(){
        return UserManagerImpl.getInstance();
    }
}

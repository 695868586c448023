/*
 * Contract for the signed-in user: read it, check login, store, update or delete the saved
 * account.
 */
package com.renvania.logic.user.interfaces;

import com.renvania.logic.user.vo.User;

import java.util.List;

public interface IUserManager {

    public User getCurrentUser();

    public List<User> getUserInfos();

    public void insertUserInfo(User user);

    public boolean isLogin();

    public void destoryAccount();

    public void updateUserDetail(User data);
}

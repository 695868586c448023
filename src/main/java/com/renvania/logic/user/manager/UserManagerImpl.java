/*
 * Lazily created singleton that holds the current User in memory and persists it through UserDao.
 * getCurrentUser reloads from storage when the cached user is missing or lacks an id or password.
 * insertUserInfo calls delete before insert, and destoryAccount calls delete, then caches an empty
 * User.
 */
package com.renvania.logic.user.manager;

import com.renvania.logic.user.dao.UserDao;
import com.renvania.logic.user.interfaces.IUserManager;
import com.renvania.logic.user.vo.User;
import com.renvania.service.db.OADaoManagerFactory;
import com.renvania.service.utils.stringUtil.StringUtil;

import java.util.List;

public class UserManagerImpl implements IUserManager{

    private User currentUser;
    // 登陆帐号保存
    private UserDao userDao;
    private static UserManagerImpl userManagerImpl;

    /**
     * Synchronized, so two threads making the first call together cannot create two instances.
     */
    public synchronized static UserManagerImpl getInstance(){
        if (userManagerImpl == null){
            userManagerImpl = new UserManagerImpl();
        }
        return userManagerImpl;
    }

    private UserManagerImpl(){
        userDao = OADaoManagerFactory.getUserDaoManger()
                .getDataHelper(UserDao.class , User.class);
    }

    @Override
    public User getCurrentUser() {
        // Takes the first stored row. If the query returns none, the cached value is returned
        // unchanged, which may be null.
        if(currentUser == null || StringUtil.isNull(currentUser.getId()) || StringUtil.isNull(currentUser.getPassword())) {
            List<User> userList = userDao.query(null, User.class, null, null, null);
            if (!userList.isEmpty()) {
                currentUser = userList.get(0);
            }
        }
        return currentUser;
    }

    @Override
    public List<User> getUserInfos() {
        return null;
    }

    @Override
    public void insertUserInfo(User user) {
        if (user != null && !StringUtil.isNull(user.getId())) {
            userDao.delete(null);
            userDao.insert(user);
            currentUser = user.copyEntity();
        }
    }

    @Override
    public boolean isLogin() {
        // Calls getCurrentUser twice, so a stale cache can trigger a reload on each call.
        return getCurrentUser() != null && !StringUtil.isNull(getCurrentUser().getId());
    }

    @Override
    public void destoryAccount() {
        userDao.delete(null);
        // An empty User is cached instead of null, so the next getCurrentUser call takes the
        // reload branch when StringUtil.isNull reports its id as empty.
        currentUser = new User();
    }

    @Override
    public void updateUserDetail(User data) {
        // data must be non-null, because copyEntity is called on it before update.
        currentUser = data.copyEntity();
        userDao.update(data,null);
    }
}

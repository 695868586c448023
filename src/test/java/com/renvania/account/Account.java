/*
 * Reads the user row straight from the app's database through its DAO, so tests can check what a
 * login saved or a logout cleared.
 */
package com.renvania.account;

import com.renvania.logic.user.dao.UserDao;
import com.renvania.logic.user.vo.User;
import com.renvania.service.db.OADaoManagerFactory;

import java.util.List;

/** The user row the app keeps on the phone. */
class Account {

    /** The user stored in the app's database (not its in-memory copy), or null. */
    static User stored() {
        List<User> users = OADaoManagerFactory.getUserDaoManger().getDataHelper(UserDao.class, User.class)
                .query(null, User.class, null, null, null);
        // Only the first row is returned; an empty table gives null.
        return users.isEmpty() ? null : users.get(0);
    }
}

/*
 * Walks one account through its stored life with the user manager from UserFactory: a login
 * insert, a partial profile update, rejected users without an id, replacement by a second login,
 * and logout. Each step depends on what the one before left in storage, so the calls must stay in
 * this order. The helper user() builds a filled User whose mobile is set only when an id is given,
 * which lets the update check tell kept fields from newly written ones.
 */
package com.renvania.data;

import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.interfaces.IUserManager;
import com.renvania.logic.user.vo.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The stored account the login, profile and logout jobs rest on: UserManagerImpl over BaseDao and
 * the user.db SQLite file. A user whose cached copy lacks a password is read back from storage, so
 * each check after an update below reads the stored row.
 */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    @Test
    public void storedAccount() {
        IUserManager users = UserFactory.getInstance();
        // The test starts with no stored user, so isLogin is false before any insert.
        assertFalse(users.isLogin());

        // Login stores the user as the server sends it, lists and flags without columns included.
        User login = user("1", "林小影");
        login.setPassword("123456");
        login.setSession_token("tok-1");
        login.setFollow(3);
        users.insertUserInfo(login);
        assertTrue(users.isLogin());
        assertEquals("tok-1", users.getCurrentUser().getSession_token());

        // Loading "self" writes only what it carries: password and session stay in storage.
        users.updateUserDetail(user(null, "新昵称"));
        User stored = users.getCurrentUser();
        assertEquals("1", stored.getId());
        assertEquals("新昵称", stored.getNickname());
        assertEquals("123456", stored.getPassword());
        assertEquals("tok-1", stored.getSession_token());
        assertEquals(Integer.valueOf(3), stored.getFollow());
        assertEquals("13800000000", stored.getMobile());

        // A user without an id (null or empty) is not stored.
        User noId = user("", "无名");
        noId.setPassword("x");
        users.insertUserInfo(noId);
        // Null and a blank User are both ignored: the nickname read afterwards is still the one
        // the update wrote.
        users.insertUserInfo(null);
        users.updateUserDetail(new User());
        assertEquals("新昵称", users.getCurrentUser().getNickname());

        // Another login replaces the stored user: storage holds one account.
        User other = user("2", "苏晴");
        other.setPassword("654321");
        users.insertUserInfo(other);
        // The empty update writes nothing, so the reads that follow show what the second insert
        // stored: id 2 with its own password, not the first account's.
        users.updateUserDetail(new User());
        assertEquals("2", users.getCurrentUser().getId());
        assertEquals("654321", users.getCurrentUser().getPassword());

        // Logout removes the account from storage; an empty user is left.
        users.destoryAccount();
        // After destoryAccount, getCurrentUser still returns a User rather than null; only its id
        // is null.
        assertNull(users.getCurrentUser().getId());
        assertFalse(users.isLogin());
    }

    private static User user(String id, String nickname) {
        User u = new User();
        u.setId(id);
        u.setNickname(nickname);
        // Mobile follows the id: a null id gives a null mobile, which is how the update step
        // proves the stored mobile was kept.
        u.setMobile(id == null ? null : "13800000000");
        u.setFollowed_byme("f");
        u.setFollows(2);
        u.setWxnickname("林小影");
        u.setSelfie_status("approved");
        u.setBalance(368.5);
        PhotoDetailVo photo = new PhotoDetailVo();
        photo.setId("11");
        u.setPortfolios(Collections.singletonList(photo));
        return u;
    }
}

/*
 * Drives the mobile-and-password login from the launcher screen. An empty account, an empty
 * password and a wrong password each raise their own toast, and none of them starts a screen or
 * stores a user. The seed password then opens MainActivity. The stored user is compared with the
 * stub server's seed record and session. A second launch then shows that the saved login skips the
 * login screen.
 */
package com.renvania.account;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.MainActivity;
import com.renvania.ui.personcenter.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logInWithMobileAndPassword() throws Exception {
        AppRun run = new AppRun();
        Activity login = run.launch();
        assertTrue(login instanceof LoginActivity);
        // On a first launch with no stored user, the launcher stays on the login screen instead of
        // forwarding.
        assertNull(shadowOf(login).peekNextStartedActivity());

        AppRun.click(login, R.id.loginBtn);
        run.waitForToast("请输入账号！");
        AppRun.type(login, R.id.accountEditText, AppRun.SEED_MOBILE);
        AppRun.click(login, R.id.loginBtn);
        run.waitForToast("请输入密码！");
        AppRun.type(login, R.id.pwdEditText, "654321");
        AppRun.click(login, R.id.loginBtn);
        run.waitForToast("账号或密码错误!");
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A rejected login must not save a user row.
        assertNull(Account.stored());

        AppRun.type(login, R.id.pwdEditText, AppRun.SEED_PASSWORD);
        AppRun.click(login, R.id.loginBtn);
        run.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = run.next(login);
        assertTrue(main instanceof MainActivity);
        // The login queued exactly one activity start.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(AppRun.shows(main, "首页"));

        JSONObject seed = run.server.store().userByMobile(AppRun.SEED_MOBILE);
        User user = Account.stored();
        assertEquals(seed.getString("id"), user.getId());
        assertEquals(AppRun.SEED_MOBILE, user.getMobile());
        // The session token saved on the phone maps, on the server, to the same user id.
        assertEquals(seed.getString("id"), run.server.store().sessionUser(user.getSession_token()));

        // The next start: the launcher forwards to MainActivity by itself.
        Activity again = run.launch();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing position extra fail the check against 0.
        assertEquals(0, next.getIntExtra("position", -1));
        run.server.stop();
    }
}

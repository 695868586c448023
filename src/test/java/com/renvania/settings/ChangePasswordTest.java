/*
 * Changes the seed user's password through the profile screen and checks the stub store, which
 * holds the password, after each attempt. The mismatched attempt comes first, so the store can be
 * seen unchanged before the real change. Logging out and back in with the new password closes the
 * test.
 */
package com.renvania.settings;

import android.app.Activity;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.MainActivity;
import com.renvania.ui.personcenter.activity.LoginActivity;
import com.renvania.ui.personcenter.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: change the password from the profile; the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void changePassword() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.minePerson);
        Activity person = run.next(main);
        AppRun.click(person, R.id.infoUserPwdLayout);
        Activity pwd = run.next(person);
        assertTrue(pwd instanceof ModifyPasswordActivity);

        AppRun.type(pwd, R.id.oldPwdEdit, AppRun.SEED_PASSWORD);
        AppRun.type(pwd, R.id.newPwdEdit, "654321");
        // The confirmation differs by one digit to trigger the mismatch check.
        AppRun.type(pwd, R.id.newPwdAgainEdit, "654322");
        AppRun.click(pwd, R.id.okBtn);
        run.waitForToast("两次输入的新密码不一致！");
        // A mismatch must be caught before any server call, leaving the seeded password.
        assertEquals(AppRun.SEED_PASSWORD, run.server.store().userByMobile(AppRun.SEED_MOBILE).getString("password"));

        AppRun.type(pwd, R.id.newPwdAgainEdit, "654321");
        AppRun.click(pwd, R.id.okBtn);
        run.waitForToast("修改成功！");
        // The screen closes itself after a successful change.
        run.waitUntil(pwd::isFinishing);
        assertEquals("654321", run.server.store().userByMobile(AppRun.SEED_MOBILE).getString("password"));

        // Log out from the settings, then the new password logs in.
        AppRun.click(main, R.id.mineSetting);
        Activity settings = run.next(main);
        // The loop body is empty: each call removes one started intent until none is left.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // Robolectric keeps one stack of started intents; earlier ones must not count below.
        }
        AppRun.click(settings, R.id.quitAccount);
        Activity login = run.next(settings);
        assertTrue(login instanceof LoginActivity);
        // The fresh login screen has started nothing yet, so the wait below sees only the result
        // of this login.
        assertNull(shadowOf(login).peekNextStartedActivity());
        AppRun.type(login, R.id.accountEditText, AppRun.SEED_MOBILE);
        AppRun.type(login, R.id.pwdEditText, "654321");
        AppRun.click(login, R.id.loginBtn);
        // The login is answered by the server, so the test waits for the next screen to be
        // started.
        run.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(run.next(login) instanceof MainActivity);
        run.server.stop();
    }
}

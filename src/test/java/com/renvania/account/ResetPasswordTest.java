/*
 * Resets the seed user's password with an SMS code from the forget-password screen. The login
 * screen then proves that the old password fails and that the new one logs in and is stored on the
 * phone. While the code button counts down, the screen is sent through a full
 * background-and-return lifecycle. The main looper is then run past the countdown to check that
 * the button becomes usable again.
 */
package com.renvania.account;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.stubserver.Store;
import com.renvania.ui.MainActivity;
import com.renvania.ui.personcenter.activity.ForgetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void resetPasswordWithCode() throws Exception {
        AppRun run = new AppRun();
        Store store = run.server.store();
        Activity login = run.launch();
        AppRun.click(login, R.id.forgetPwdBtn);
        Activity forget = run.next(login);
        assertTrue(forget instanceof ForgetPwdActivity);

        AppRun.type(forget, R.id.forgetPwdPhoneEdit, AppRun.SEED_MOBILE);
        AppRun.click(forget, R.id.forgetPwdCodeBtn);
        run.waitForToast("验证短信已发送到" + AppRun.SEED_MOBILE);
        // Left to read the SMS and back: the countdown still ends, and a new code can be asked for.
        Button codeBtn = forget.findViewById(R.id.forgetPwdCodeBtn);
        assertFalse(codeBtn.isEnabled());
        // The countdown must survive pause, stop, restart, start and resume rather than leave the
        // button disabled.
        run.controller(forget).pause().stop().restart().start().resume();
        // Sixty-one seconds of looper time runs all the delayed countdown ticks at once, going
        // just past a one-minute wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(codeBtn.isEnabled());
        assertEquals("获取验证码", codeBtn.getText().toString());
        // Reset codes are kept in the store under the purpose key resetpwd, separate from signup
        // codes.
        String code = store.smsCode(AppRun.SEED_MOBILE, "resetpwd");
        assertNotNull(code);
        AppRun.type(forget, R.id.forgetPwdCodeEdit, code);
        AppRun.type(forget, R.id.forgetPwdEdit, "newpass");
        AppRun.click(forget, R.id.submitBtn);
        run.waitForToast("重置成功！");
        run.waitUntil(forget::isFinishing);
        assertEquals("newpass", store.userByMobile(AppRun.SEED_MOBILE).getString("password"));

        AppRun.type(login, R.id.accountEditText, AppRun.SEED_MOBILE);
        AppRun.type(login, R.id.pwdEditText, AppRun.SEED_PASSWORD);
        AppRun.click(login, R.id.loginBtn);
        run.waitForToast("账号或密码错误!");
        assertNull(shadowOf(login).peekNextStartedActivity());

        AppRun.type(login, R.id.pwdEditText, "newpass");
        AppRun.click(login, R.id.loginBtn);
        run.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(run.next(login) instanceof MainActivity);
        // After logging in, the row stored on the phone carries the new password.
        assertEquals("newpass", Account.stored().getPassword());
        run.server.stop();
    }
}

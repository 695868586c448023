/*
 * Registers a new mobile number through the register screen reached from login, then logs in with
 * it. Asking for a code without a number raises a toast and leaves no SMS code in the stub store.
 * With the number filled in, the store holds a signup code, and the code button counts down while
 * disabled. A wrong code is refused without creating a user. The right code creates the user and
 * finishes the screen. The login screen, still open underneath, then logs in with the new
 * password.
 */
package com.renvania.account;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.stubserver.Store;
import com.renvania.ui.MainActivity;
import com.renvania.ui.personcenter.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerWithCodeThenLogIn() throws Exception {
        AppRun run = new AppRun();
        Store store = run.server.store();
        String mobile = "13900000001";
        Activity login = run.launch();
        AppRun.click(login, R.id.registerAccountBtn);
        Activity register = run.next(login);
        assertTrue(register instanceof RegisterActivity);

        AppRun.click(register, R.id.registerCodeBtn);
        run.waitForToast("手机号码为空！");
        // The empty mobile is queried because that is what the screen would have sent, which
        // proves no code was issued for it.
        assertNull(store.smsCode("", "signup"));

        AppRun.type(register, R.id.registerEditText, mobile);
        AppRun.click(register, R.id.registerCodeBtn);
        run.waitForToast("验证短信已发送到" + mobile);
        TextView codeBtn = register.findViewById(R.id.registerCodeBtn);
        // The countdown label is digits followed by S.
        run.waitUntil(() -> codeBtn.getText().toString().matches("\\d+S"));
        assertFalse(codeBtn.isEnabled());
        String code = store.smsCode(mobile, "signup");
        assertNotNull(code);

        // The typed code must differ from the issued one for the failure to be certain. Normally
        // 000000 is typed; if 000000 was the issued code, 111111 is typed instead.
        AppRun.type(register, R.id.registerCodeEdit, code.equals("000000") ? "111111" : "000000");
        AppRun.type(register, R.id.registerPwdEdit, "abc123");
        AppRun.click(register, R.id.startRegisterBtn);
        run.waitForToast("注册失败！验证码错误");
        assertNull(store.userByMobile(mobile));
        assertFalse(register.isFinishing());

        AppRun.type(register, R.id.registerCodeEdit, code);
        AppRun.click(register, R.id.startRegisterBtn);
        run.waitForToast("注册成功！");
        run.waitUntil(register::isFinishing);
        JSONObject user = store.userByMobile(mobile);
        assertEquals("abc123", user.getString("password"));

        AppRun.type(login, R.id.accountEditText, mobile);
        AppRun.type(login, R.id.pwdEditText, "abc123");
        AppRun.click(login, R.id.loginBtn);
        run.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(run.next(login) instanceof MainActivity);
        assertEquals(user.getString("id"), Account.stored().getId());
        run.server.stop();
    }
}

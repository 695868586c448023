/*
 * Taps the WeChat login area on a fresh launch and follows it to MainActivity. The stored user
 * must match the server record made for it: the wxid with its wechat: prefix, the nickname
 * beginning with 微信用户, and a session token that maps back to the user's id.
 */
package com.renvania.account;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.logic.user.vo.User;
import com.renvania.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void logInWithWeChat() throws Exception {
        AppRun run = new AppRun();
        Activity login = run.launch();
        // Nothing is stored before the tap, so the row checked afterwards comes from this login.
        assertNull(Account.stored());
        AppRun.click(login, R.id.wechatLoginLayout);
        run.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = run.next(login);
        assertTrue(main instanceof MainActivity);

        User user = Account.stored();
        JSONObject onServer = run.server.store().user(user.getId());
        assertTrue(onServer.getString("wxid").startsWith("wechat:"));
        assertEquals(onServer.getString("wxid"), user.getWxid());
        assertTrue(user.getNickname().startsWith("微信用户"));
        assertEquals(user.getNickname(), onServer.getString("wxnickname"));
        assertEquals(user.getId(), run.server.store().sessionUser(user.getSession_token()));
        run.server.stop();
    }
}

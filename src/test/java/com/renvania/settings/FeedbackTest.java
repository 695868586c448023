/*
 * Opens feedback from the settings and checks that the send button refuses empty text. It then
 * sends a seven-character message and finds it in the stub store under the user's id.
 */
package com.renvania.settings;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.personcenter.activity.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 9: feedback is checked for emptiness, sent, and kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendFeedback() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineSetting);
        Activity settings = run.next(main);
        AppRun.click(settings, R.id.feedbackLayout);
        Activity feedback = run.next(settings);
        assertTrue(feedback instanceof FeedBackActivity);

        AppRun.click(feedback, R.id.okBtn);
        run.waitForToast("反馈内容不能为空！");
        // The empty case is refused locally, so the store gets nothing.
        assertTrue(run.server.store().feedbacks().isEmpty());

        ((EditText) feedback.findViewById(R.id.feedbackEdit)).setText("拍照识别很好用");
        // The counter reads seven of thirty because the message has seven characters.
        assertTrue(AppRun.shows(feedback, "7/30"));
        // Still open after typing; only a successful send closes it.
        assertFalse(feedback.isFinishing());
        AppRun.click(feedback, R.id.okBtn);
        run.waitForToast("反馈成功！");
        run.waitUntil(feedback::isFinishing);

        List<JSONObject> held = run.server.store().feedbacks();
        assertEquals(1, held.size());
        assertEquals("拍照识别很好用", held.get(0).getString("suggestion"));
        // The uid sent is the logged-in user's id as the store holds it.
        assertEquals(run.server.store().userByMobile(AppRun.SEED_MOBILE).getString("id"), held.get(0).getString("uid"));
        run.server.stop();
    }
}

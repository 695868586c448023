/*
 * Logs in, then deletes the session from the stub server's store so that the next authenticated
 * request fails. Opening personal details from the mine tab must show the common dialog with the
 * expiry message while the screen stays open. Confirming the dialog clears the stored user and
 * starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP. That login screen shows its form instead of
 * forwarding again.
 */
package com.renvania.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.logic.user.UserFactory;
import com.renvania.ui.personcenter.activity.LoginActivity;
import com.renvania.ui.personcenter.activity.PersonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest {

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        // Drops the starts queued by the login, so later checks see only what this flow starts.
        shadowOf(main).clearNextStartedActivities();
        String token = UserFactory.getInstance().getCurrentUser().getSession_token();
        // The server forgets the session, as when it expires there.
        run.server.store().sessions.remove(token);

        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.minePerson);
        Activity detail = run.next(main);
        assertTrue(detail instanceof PersonDetailActivity);
        // The dialog appears only after the request returns, so the wait is for it to be showing,
        // not just created.
        run.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("验证码已过期，请点击重新登录！",
                ((android.widget.TextView) dialog.findViewById(R.id.commonDialogMessage)).getText().toString());
        assertTrue(!detail.isFinishing());

        dialog.findViewById(R.id.commonDialogOk).performClick();
        run.settle();
        Intent intent = shadowOf(detail).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(Account.stored());
        Activity login = run.next(detail);
        // With the user cleared, the login screen does not forward anywhere.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(AppRun.shows(login, "登录"));
        run.server.stop();
    }
}

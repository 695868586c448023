/*
 * Edits the seed user's nickname and intro on their own screens. It first checks that the nickname
 * editor, opened before the profile has data, gets no name. Then, on each screen, an empty or
 * blank value is refused with the store unchanged, and a real value is saved. The saved nickname
 * is trimmed. A fresh profile shows both new values.
 */
package com.renvania.profile;

import android.app.Activity;
import android.widget.EditText;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.personcenter.activity.SetNickNameActivity;
import com.renvania.ui.personcenter.activity.SetPersonIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the nickname and the intro are edited on their own screens; empty ones are refused. */
@RunWith(RobolectricTestRunner.class)
public class NicknameIntroTest {

    @Test
    public void changeNicknameAndIntro() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        // Tapped before the profile has loaded, the nickname row opens the editor with no name.
        AppRun.click(main, R.id.tabMine);
        // Holding the store's monitor means any code that synchronizes on the store must wait
        // until the block ends, while the screen opens and the row is tapped.
        synchronized (run.server.store()) {
            AppRun.click(main, R.id.minePerson);
            Activity early = run.next(main);
            AppRun.click(early, R.id.infoNickNameLayout);
            // The row's tap is only recorded, not launched, so its intent can be read: it carries
            // no nickname extra.
            assertNull(shadowOf(early).getNextStartedActivity().getStringExtra("nickname"));
        }
        // Opened again after the monitor is released, so this profile has its data.
        Activity profile = Profiles.open(run, main);

        AppRun.click(profile, R.id.infoNickNameLayout);
        Activity nick = run.next(profile);
        assertTrue(nick instanceof SetNickNameActivity);
        EditText nickEdit = (EditText) nick.findViewById(R.id.nicknameEdit);
        assertEquals("林小影", nickEdit.getText().toString());
        // Two spaces count as empty, and the stored nickname stays as it was.
        nickEdit.setText("  ");
        AppRun.click(nick, R.id.save);
        run.waitForToast("昵称不能为空！");
        assertEquals("林小影", run.server.store().user("1").getString("nickname"));
        // Surrounding spaces are trimmed before saving, so " 影子 " is stored as "影子".
        nickEdit.setText(" 影子 ");
        AppRun.click(nick, R.id.save);
        run.waitForToast("修改成功!");
        run.waitUntil(nick::isFinishing);
        assertEquals("影子", run.server.store().user("1").getString("nickname"));

        AppRun.click(profile, R.id.infoBriefDescLayout);
        Activity intro = run.next(profile);
        assertTrue(intro instanceof SetPersonIntroActivity);
        // The intro screen uses the same nicknameEdit id for its field.
        EditText introEdit = (EditText) intro.findViewById(R.id.nicknameEdit);
        assertEquals("爱拍山水的摄影师", introEdit.getText().toString());
        // An empty intro is refused the same way as a blank nickname.
        introEdit.setText("");
        AppRun.click(intro, R.id.save);
        run.waitForToast("简介不能为空！");
        assertEquals("爱拍山水的摄影师", run.server.store().user("1").getString("intro"));
        introEdit.setText("专拍星空");
        AppRun.click(intro, R.id.save);
        run.waitForToast("修改成功!");
        run.waitUntil(intro::isFinishing);
        assertEquals("专拍星空", run.server.store().user("1").getString("intro"));

        Activity again = Profiles.open(run, main);
        assertEquals("影子", Profiles.text(again, R.id.person_name));
        assertEquals("专拍星空", Profiles.text(again, R.id.personBriefDesc));
        run.server.stop();
    }
}

/*
 * Starts a group chat from the fan picker under the mine tab. Confirming with nobody picked is
 * refused. After two fans are picked, the picker finishes and starts ChatActivity for a group
 * whose members and name are checked in the chat library. Four more followers are then added on
 * the server and the picker is reopened on a short screen. Scrolling it checks that recycled row
 * views do not carry the checked state and that the pick survives.
 */
package com.renvania.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.easeui.ui.ChatActivity;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.message.SelectContactsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// A small phone: three fan rows fit.
@Config(qualifiers = "h320dp")
public class GroupChatTest {

    @Test
    public void startGroupChatWithTwoFans() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineGroupChat);
        Activity select = run.next(main);
        assertTrue(select instanceof SelectContactsActivity);
        // The seed user's fans are 阿杰 (2) and 游客小王 (8).
        run.waitUntil(() -> AppRun.shows(select, "阿杰") && AppRun.shows(select, "游客小王"));

        AppRun.click(select, R.id.selectOkBtn);
        run.waitForToast("未选择任何联系人!");
        assertFalse(select.isFinishing());

        clickRow(select, "阿杰");
        clickRow(select, "游客小王");
        // The header counts the picked fans.
        assertTrue(AppRun.shows(select, "已选2人"));
        AppRun.click(select, R.id.selectOkBtn);
        run.waitUntil(select::isFinishing);

        // Peek keeps the intent queued so that run.next below can open the chat.
        Intent intent = shadowOf(select).peekNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("chatType", 1));
        EMGroup group = EMClient.getInstance().groupManager().getGroup(intent.getStringExtra("userId"));
        // The member list is the seed user's chat id followed by the two fans' ids, in this order.
        assertEquals(Arrays.asList("u13800000000", "u13800000002", "u13900000008"), group.getMembers());
        // The name joins the two fans' names and the seed user's name with commas.
        assertEquals("阿杰,游客小王,林小影", group.getGroupName());
        run.waitUntil(select::isFinishing);

        Activity chat = run.next(select);
        assertTrue(AppRun.shows(chat, "阿杰,游客小王,林小影"));

        // Seven fans no longer fit: scrolled down, the row view that showed the checked 阿杰 shows
        // another fan, unchecked; scrolled back, 阿杰 is still checked.
        for (String fan : new String[]{"4", "5", "6", "7"}) {
            // Each of users 4 to 7 gets user 1 added to its follow list, so the reopened picker
            // lists more fans than the screen fits.
            run.server.store().follows(fan).add("1");
        }
        // Restarted from the picker's original intent, so it loads the longer fan list.
        Activity many = run.start(select.getIntent());
        run.waitUntil(() -> AppRun.shows(many, "阿杰"));
        clickRow(many, "阿杰");
        RecyclerView list = ((WrapperRecyclerView) many.findViewById(R.id.allListView)).getRecyclerView();
        // Eight scrolls of 100 pixels, settling after each so that rows leaving the screen are
        // recycled.
        for (int i = 0; i < 8; i++) {
            list.scrollBy(0, 100);
            run.settle();
        }
        assertFalse(AppRun.shows(many, "阿杰"));
        for (int i = 0; i < list.getChildCount(); i++) {
            View check = list.getChildAt(i).findViewById(R.id.selectStatusImage);
            // No visible row may show a check, proving the checked view was rebound to an
            // unchecked fan.
            assertFalse(check != null && check.isSelected());
        }
        // One large scroll back to the top.
        list.scrollBy(0, -1000);
        run.settle();
        // The selection belongs to the fan, not to the row view.
        assertTrue(row(many, "阿杰").findViewById(R.id.selectStatusImage).isSelected());
        assertTrue(AppRun.shows(many, "已选1人"));
        run.server.stop();
    }

    /** Taps the fan row that shows the name, as a finger on the list would. */
    private static void clickRow(Activity activity, String name) {
        row(activity, name).findViewById(R.id.rootView).performClick();
    }

    /** The fan row that shows the name. */
    private static View row(Activity activity, String name) {
        RecyclerView list = ((WrapperRecyclerView) activity.findViewById(R.id.allListView)).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView fan = (TextView) list.getChildAt(i).findViewById(R.id.fanName);
            // contentEquals requires the whole name, unlike the contained-text match of
            // findViewsWithText.
            if (fan != null && name.contentEquals(fan.getText())) {
                return list.getChildAt(i);
            }
        }
        // Fails with the fan's name instead of returning null, so callers never chain onto a
        // missing row.
        throw new AssertionError("no row shows " + name);
    }
}

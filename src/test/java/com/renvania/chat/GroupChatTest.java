package com.renvania.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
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
        assertTrue(AppRun.shows(select, "已选2人"));
        AppRun.click(select, R.id.selectOkBtn);
        run.waitUntil(select::isFinishing);

        Intent intent = shadowOf(select).peekNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("chatType", 1));
        EMGroup group = EMClient.getInstance().groupManager().getGroup(intent.getStringExtra("userId"));
        assertEquals(Arrays.asList("u13800000000", "u13800000002", "u13900000008"), group.getMembers());
        assertEquals("阿杰,游客小王,林小影", group.getGroupName());
        run.waitUntil(select::isFinishing);

        Activity chat = run.next(select);
        assertTrue(AppRun.shows(chat, "阿杰,游客小王,林小影"));
        run.server.stop();
    }

    /** Taps the fan row that shows the name, as a finger on the list would. */
    private static void clickRow(Activity activity, String name) {
        RecyclerView list = ((WrapperRecyclerView) activity.findViewById(R.id.allListView)).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView fan = (TextView) list.getChildAt(i).findViewById(R.id.fanName);
            if (fan != null && name.contentEquals(fan.getText())) {
                list.getChildAt(i).findViewById(R.id.rootView).performClick();
            }
        }
    }
}

/*
 * Sends one text in a one-to-one chat and one in a group made through the chat library's group
 * manager, each in a fresh ChatActivity. Reopening each chat shows only its own message. The group
 * conversation holds exactly one message, from the logged-in user's chat id, typed as a group
 * chat.
 */
package com.renvania.chat;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMMessage;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.easeui.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void sendTextInSingleAndGroupChat() throws Exception {
        AppRun run = new AppRun();
        run.login();
        // The group holds the seed user and one contact; its name is the title the group chat
        // shows later.
        String groupId = EMClient.getInstance().groupManager().createGroup("阿杰,林小影", "", new String[]{
                "u13800000000", "u13800000002"}, "", new EMGroupManager.EMGroupOptions()).getGroupId();
        Intent single = new Intent().putExtra("userId", "u13800000002");
        // chatType 2 opens the conversation as a group; the single intent has no such extra.
        Intent group = new Intent().putExtra("userId", groupId).putExtra("chatType", 2);

        send(run, single, "你好，想约拍");
        send(run, group, "大家好");

        // new Intent copies the extras, so every start gets its own intent.
        Activity again = run.start(ChatActivity.class, new Intent(single));
        // The screen's texts are the failure message, showing what it held.
        assertTrue(AppRun.texts(again).toString(), shows(again, "你好，想约拍"));
        assertFalse(shows(again, "大家好"));
        Activity groupAgain = run.start(ChatActivity.class, new Intent(group));
        assertTrue(AppRun.shows(groupAgain, "阿杰,林小影"));
        assertTrue(shows(groupAgain, "大家好"));
        assertFalse(shows(groupAgain, "你好，想约拍"));

        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation(groupId).getAllMessages();
        assertEquals(1, sent.size());
        assertEquals("u13800000000", sent.get(0).getFrom());
        assertEquals(EMMessage.ChatType.GroupChat, sent.get(0).getChatType());
        run.server.stop();
    }

    /** Opens the chat, sends the text, sees it in the list, and leaves the chat. */
    private static void send(AppRun run, Intent intent, String text) {
        Activity chat = run.start(ChatActivity.class, new Intent(intent));
        ((EditText) chat.findViewById(R.id.chatInput)).setText(text);
        AppRun.click(chat, R.id.chatSend);
        run.waitUntil(() -> shows(chat, text));
        assertEquals("", ((EditText) chat.findViewById(R.id.chatInput)).getText().toString());
        AppRun.click(chat, R.id.chatBack);
        run.waitUntil(chat::isFinishing);
    }

    private static boolean shows(Activity chat, String text) {
        // A message is matched by a full-width colon followed by its text at the end of a line, so
        // titles and inputs do not match.
        return AppRun.texts(chat).stream().anyMatch(t -> t.endsWith("：" + text));
    }
}

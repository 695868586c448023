/*
 * Shows one conversation as plain strings and sends text into it. The intent extras are read once
 * in onCreateInitData. refreshMessages then rebuilds messageTexts, the list the ArrayAdapter
 * wraps, from the client's stored conversation. sendTextMessage calls refreshMessages again after
 * each send, so the list is always rebuilt from the client and never appended to by hand.
 */
package com.renvania.easeui.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.renvania.R;
import com.renvania.ui.common.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：聊天界面。参数 userId 为对方用户名或群组 id，chatType 1 单聊（默认）、2 群聊。
 * 显示该会话的文字消息，可发送文字消息。
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the chatType extra; any value other than CHATTYPE_GROUP is handled as a single
     * chat.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    private TextView chatBack;
    private TextView chatTitle;
    private ListView chatList;
    private EditText chatInput;
    private Button chatSend;

    private String toChatUsername;
    private int chatType;
    /**
     * This is the adapter's backing list, so it is cleared and refilled in place and never
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<String> messageTexts = new ArrayList<String>();
    private ArrayAdapter<String> messageAdapter;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        chatBack = (TextView) findViewById(R.id.chatBack);
        chatTitle = (TextView) findViewById(R.id.chatTitle);
        chatList = (ListView) findViewById(R.id.chatList);
        chatInput = (EditText) findViewById(R.id.chatInput);
        chatSend = (Button) findViewById(R.id.chatSend);
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        chatBack.setOnClickListener(this);
        chatSend.setOnClickListener(this);
        return true;
    }

    @Override
    protected boolean onCreateInitData(Bundle savedInstanceState) {
        toChatUsername = getIntent().getStringExtra("userId");
        chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
        String title = toChatUsername;
        if (chatType == CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group != null) {
                title = group.getGroupName();
            }
        }
        // Uses the views found in onCreateFindView. In the group case the title is the group name;
        // otherwise, or when getGroup returns null, it stays the raw userId.
        chatTitle.setText(title);
        // The adapter must exist before refreshMessages runs, because that method ends by calling
        // notifyDataSetChanged on it.
        messageAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messageTexts);
        chatList.setAdapter(messageAdapter);
        refreshMessages();
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {
    }

    @Override
    protected void onCreateTaskAddView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chatBack:
                finish();
                break;
            case R.id.chatSend:
                sendTextMessage();
                break;
        }
    }

    private void sendTextMessage() {
        String content = chatInput.getText().toString().trim();
        // The input is trimmed first, so text made only of spaces counts as empty and is refused
        // with a toast.
        if (TextUtils.isEmpty(content)) {
            toastInfor("消息内容不能为空！");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // Messages are created as single-chat messages; only the group type changes the chat type
        // before sending.
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        chatInput.setText("");
        refreshMessages();
    }

    /**
     * 从会话中重新读取消息
     */
    private void refreshMessages() {
        messageTexts.clear();
        // When the client has no conversation for this id, the list stays empty and the view shows
        // nothing.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                String from = message.getFrom();
                String text = message.getBody().getMessage();
                // A message from sender u1 with text hi becomes the row u1：hi; a message with no
                // sender shows only its text.
                messageTexts.add(TextUtils.isEmpty(from) ? text : from + "：" + text);
            }
        }
        messageAdapter.notifyDataSetChanged();
    }
}

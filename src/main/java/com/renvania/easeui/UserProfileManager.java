/*
 * Pushes the current user's stored nickname to the chat client. When there is no current user, or
 * the nickname is null or empty, nothing is sent and the chat nickname stays as it was.
 */
package com.renvania.easeui;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.vo.User;

/**
 * 说明：聊天用户资料，聊天昵称取本地保存的当前用户昵称
 */
public class UserProfileManager {

    public void asyncGetCurrentUserInfo() {
        User user = UserFactory.getInstance().getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            EMClient.getInstance().updateCurrentUserNick(user.getNickname());
        }
    }
}

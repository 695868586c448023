// Stand-in for the Hyphenate chat SDK: sends messages by keeping them in memory in this process, one
// conversation per user name or group id.
package com.hyphenate.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new ConcurrentHashMap<String, EMConversation>();

    EMChatManager() {
    }

    public void loadAllConversations() {
    }

    /**
     * Stores the message at once; the real manager sends it to the server asynchronously.
     */
    public synchronized void sendMessage(EMMessage message) {
        EMConversation conversation = conversations.get(message.getTo());
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(message.getTo(), conversation);
        }
        conversation.appendMessage(message);
    }

    /**
     * Returns the conversation with this user name or group id, or null if nothing was sent in it.
     */
    public EMConversation getConversation(String id) {
        return conversations.get(id);
    }
}

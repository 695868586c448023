// Stand-in for the Hyphenate chat SDK: creates groups and keeps them in memory in this process; each
// new group gets a new id.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {

    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<String, EMGroup>();

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }

    /**
     * desc, reason and option go unread; the real call creates the group on the server and blocks.
     */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason,
                               EMGroupOptions option) throws HyphenateException {
        EMGroup group = new EMGroup(String.valueOf(nextId.incrementAndGet()), groupName, allMembers);
        groups.put(group.getGroupId(), group);
        return group;
    }

    /**
     * Returns the group with this id, or null if this process created none.
     */
    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public static class EMGroupOptions {
        public int maxUsers;
        public EMGroupStyle style;

        public EMGroupOptions() {
        }
    }

    public enum EMGroupStyle {
        EMGroupStylePublicOpenJoin
    }
}

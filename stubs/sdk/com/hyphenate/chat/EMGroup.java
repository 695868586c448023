// Stand-in for the Hyphenate chat SDK: a chat group (id, name and member user names).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EMGroup {

    private final String groupId;
    private final String groupName;
    private final List<String> members;

    EMGroup(String groupId, String groupName, String[] members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.members = new ArrayList<String>(Arrays.asList(members));
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getMembers() {
        return new ArrayList<String>(members);
    }

    @Override
    public String toString() {
        return groupName;
    }
}

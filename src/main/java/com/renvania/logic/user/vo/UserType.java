/*
 * Maps the user type strings tourist and camerist to constants that carry Chinese labels.
 */
package com.renvania.logic.user.vo;

/**
 * 用户类型
 */
public enum UserType {
    tourist("tourist", "游客"),
    camerist("camerist", "摄影师");

    private String value;
    private String desc;

    private UserType(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * @return the constant whose value equals the given one, or null when none does
     */
    public static UserType getInstance(String value) {
        // Exact, case-sensitive scan. A null or unknown string returns null, so callers that
        // compare the result with camerist must allow for null.
        for (UserType t : values()) {
            if (t.getValue().equals(value)) {
                return t;
            }
        }
        return null;
    }
}

/*
 * Lists the review states of a user's selfie photos, each with a lower-case wire value and a
 * Chinese label.
 */
package com.renvania.logic.personcenter.vo;

/**
 * 自拍照审核状态
 */
public enum ProcessStatusType {
    submit("submit", "审核中"),
    approved("approved", "已通过"),
    rejected("rejected", "未通过"),
    recognized("recognized", "已识别");

    private String value;
    private String desc;

    private ProcessStatusType(String value, String desc) {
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
    public static ProcessStatusType getInstance(String value) {
        // The values equal the constant names, yet this scan returns null for an unknown or null
        // string, where valueOf would throw.
        for (ProcessStatusType t : values()) {
            if (t.getValue().equals(value)) {
                return t;
            }
        }
        return null;
    }
}

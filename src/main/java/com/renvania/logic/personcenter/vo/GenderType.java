/*
 * Maps the wire strings male and female to constants that also carry a Chinese label for display.
 */
package com.renvania.logic.personcenter.vo;

/**
 * 性别
 */
public enum GenderType {
    male("male", "男"),
    female("female", "女");

    private String value;
    private String desc;

    private GenderType(String value, String desc) {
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
    public static GenderType getInstance(String value) {
        // Calls equals on the constant's value, so a null argument matches nothing and gives null.
        // The match is case-sensitive, so "Male" also gives null.
        for (GenderType t : values()) {
            if (t.getValue().equals(value)) {
                return t;
            }
        }
        return null;
    }
}

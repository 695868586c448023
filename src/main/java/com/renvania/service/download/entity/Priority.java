/*
 * Ranks downloads at three levels, each carrying an int value; DownloadInfo keeps that int, and
 * getInstance maps it back to a constant.
 */
package com.renvania.service.download.entity;

public enum Priority {
    low(0), // 低优先级(默认)
    middle(1), // 中优先级
    high(2); // 高优先级

    private int value;

    private Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * null or an unknown value gives low.
     */
    public static Priority getInstance(Integer value) {
        if (value != null) {
            for (Priority p : values()) {
                // Comparing p.value with value unboxes the Integer, which is why the null check
                // comes first. For example, 2 gives high and 5 falls through to low.
                if (p.value == value) {
                    return p;
                }
            }
        }
        return low;
    }
}

/*
 * Enumerates the two ways a download can stop, each tied to an integer code, and getInstance maps
 * a stored code back to its constant.
 */
package com.renvania.service.download.entity;

public enum DownloadStopMode {
    auto(0), // 程序自动停止
    hand(1); // 用户临时手工暂停

    private Integer value;

    /**
     * @param value
     */
    private DownloadStopMode(Integer value) {
        this.value = value;
    }

    /**
     * @return the value
     */
    public Integer getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * A code that matches no constant, such as 5, falls back to auto instead of returning null.
     */
    public static DownloadStopMode getInstance(int value) {
        for (DownloadStopMode m : values()) {
            if (m.getValue() == value) {
                return m;
            }
        }
        return auto;
    }
}

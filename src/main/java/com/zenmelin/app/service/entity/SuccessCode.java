/*
 * Lists the server codes that mean success, and contain tests whether a code string is one of
 * them.
 */
package com.zenmelin.app.service.entity;

/**
 * 服务端成功码
 */
public enum SuccessCode {
    // The server answers code 0 for success. Keep exactly one value: AbstractJsonHttpCallable
    // tests only this one, while the callers of contain() accept every value listed here.
    success("0");

    private String value;

    SuccessCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The match is an exact string comparison, so "0" is true while " 0" and null are false.
     */
    public static boolean contain(String code) {
        for (SuccessCode successCode : values()) {
            if (successCode.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Treats null and "" alike; a string made only of spaces counts as non-empty.
 */
package com.renvania.service.utils.stringUtil;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null 或空串
     */
    public static boolean isNull(String value) {
        return value == null || value.length() == 0;
    }
}

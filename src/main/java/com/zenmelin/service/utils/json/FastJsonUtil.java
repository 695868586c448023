/*
 * Thin wrapper over fastjson parsing and serializing.
 */
package com.zenmelin.service.utils.json;

import com.alibaba.fastjson.JSON;

/**
 * fastjson 封装
 */
public class FastJsonUtil {

    /**
     * Returns null for null or empty text. The result type follows the assignment, so a caller can
     * parse into a base class of the declared type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<?> clazz) {
        if (json == null || json.length() == 0) {
            return null;
        }
        // The unchecked cast moves a type mismatch to the caller's assignment, where it fails with
        // ClassCastException.
        return (T) JSON.parseObject(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}

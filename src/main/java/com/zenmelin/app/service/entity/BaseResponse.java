/*
 * Holds the status part of a server response: a numeric code and a message, alongside whatever
 * data BaseEntity carries.
 */
package com.zenmelin.app.service.entity;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 接口响应基类：{code, msg}，业务数据由子类的 data 字段承载
 */
public class BaseResponse<T> extends BaseEntity<T> {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as an Integer, so it stays null when the response has no code.
     */
    private Integer code;

    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Only code and msg are printed; the data is left out.
        return "BaseResponse [code=" + code + ", msg=" + msg + "]";
    }
}

/*
 * HttpTask tests only for Get; any other value takes the POST path.
 */
package com.zenmelin.service.net.http.core.entity;

/**
 * 请求方式：Get 把请求对象的非空字段作为查询参数；Post 把请求对象作为 JSON 请求体
 */
public enum RequestType {
    Get,
    Post
}

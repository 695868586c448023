/*
 * Ad detail held as raw content plus the content_type string that says how to read it.
 */
package com.renvania.logic.homepage.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 广告详情; content_type "article" means content is HTML.
 */
public class AdDetailVo extends BaseEntity<AdDetailVo> {

    /**
     * Kept as the raw string; nothing here checks content_type or converts content.
     */
    private String content;
    private String content_type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }
}

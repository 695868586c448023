package com.renvania.logic.discovery.vo.discoveryfrgment;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 发现列表项
 */
public class ProductBean extends BaseEntity<ProductBean> {
}

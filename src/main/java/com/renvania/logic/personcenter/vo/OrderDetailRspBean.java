package com.renvania.logic.personcenter.vo;

/**
 * 订单详情: the same order object as OrderItemVo.
 */
public class OrderDetailRspBean extends OrderItemVo {
}

/*
 * Pairs each upper-case server status string with a Chinese label. The constant names differ from
 * the values, so lookups must go through getInstance; valueOf("NEW") would throw.
 */
package com.renvania.logic.personcenter.vo;

/**
 * 订单状态
 */
public enum OrderStatus {
    news("NEW", "等待付款"),
    paid("PAID", "已付款"),
    toscore("TOSCORE", "待评价"),
    score("SCORED", "已评价");

    private String value;
    private String desc;

    private OrderStatus(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * @return the constant whose value equals the given one, or null when none does
     */
    public static OrderStatus getInstance(String value) {
        // Linear scan over the four constants. The comparison is exact, so "paid" in lower case
        // gives null.
        for (OrderStatus t : values()) {
            if (t.getValue().equals(value)) {
                return t;
            }
        }
        return null;
    }
}

package com.renvania.logic.common.interfaces;

/**
 * 所有回调的父类接口
 */
public interface BaseListener {
}

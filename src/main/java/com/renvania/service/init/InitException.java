/*
 * Initialization failure carrying a service error code; each constructor passes its arguments
 * straight to ServiceException. It is thrown from methods with no throws clause, so it is
 * unchecked.
 */
package com.renvania.service.init;

import com.zenmelin.service.exception.ServiceException;

/**
 * 系统初始化异常
 * 
 */
public class InitException extends ServiceException {

    private static final long serialVersionUID = 1L;

    public InitException() {
        super();
    }

    public InitException(int errorCode, String detailMessage, Throwable throwable) {
        super(errorCode, detailMessage, throwable);
    }

    public InitException(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

    public InitException(int errorCode, Throwable throwable) {
        super(errorCode, throwable);
    }
}

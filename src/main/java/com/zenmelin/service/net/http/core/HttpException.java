/*
 * Unchecked error type for the HTTP layer; each constructor passes code, message and cause
 * straight to ServiceException, so getErrorCode returns the code given here.
 */
package com.zenmelin.service.net.http.core;

import com.zenmelin.service.exception.ServiceException;

/**
 * HTTP 异常（非受检）。The code is a ServiceExceptionCode value or an HTTP status.
 */
public class HttpException extends ServiceException {

    private static final long serialVersionUID = 1L;

    public HttpException(int errorCode, String detailMessage, Throwable throwable) {
        super(errorCode, detailMessage, throwable);
    }

    public HttpException(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

    public HttpException(int errorCode, Throwable throwable) {
        super(errorCode, throwable);
    }
}

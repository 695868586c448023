/*
 * Unchecked exception that carries an int error code alongside its message and cause.
 */
package com.zenmelin.service.exception;

/**
 * 带错误码的运行时异常
 */
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Only the no-argument constructor keeps this default of -1; every other constructor
     * overwrites it with the given code.
     */
    private int errorCode = ServiceExceptionCode.defaultExceptionCode.getCodeValue();

    public ServiceException() {
        super();
    }

    public ServiceException(int errorCode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
    }

    public ServiceException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public ServiceException(int errorCode, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

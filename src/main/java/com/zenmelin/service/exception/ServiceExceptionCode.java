/*
 * Fixed set of client error codes, each mapped to a distinct negative int from -1 to -13, with a
 * reverse lookup from int to constant.
 */
package com.zenmelin.service.exception;

/**
 * 客户端异常码。
 * The values are negative so they clash neither with HTTP statuses nor with server codes, which
 * reach the same onFailed(int, ...) callbacks.
 */
public enum ServiceExceptionCode {
    defaultExceptionCode(-1),
    clientProtocolCode(-2),
    ioExceptionCode(-3),
    jsonParseExceptionCode(-4),
    httpObjectNullCode(-5),
    objectNullCode(-6),
    unsupportedEncodingCode(-7),
    fileUploadFailedCode(-8),
    fileIsDownloadingCode(-9),
    sameDownloadFilePathCode(-10),
    paramsErrorCode(-11),
    initFileCode(-12),
    databaeseIsCloseCode(-13);

    private int codeValue;

    ServiceExceptionCode(int codeValue) {
        this.codeValue = codeValue;
    }

    public int getCodeValue() {
        return codeValue;
    }

    /**
     * Never null: an unknown code gives defaultExceptionCode.
     */
    public static ServiceExceptionCode getExceptionCode(int codeValue) {
        // Linear scan of values(); the codes are distinct, so the first match is the only one.
        // Example: -3 gives ioExceptionCode, while an HTTP status such as 404 falls back to
        // defaultExceptionCode.
        for (ServiceExceptionCode code : values()) {
            if (code.getCodeValue() == codeValue) {
                return code;
            }
        }
        return defaultExceptionCode;
    }
}

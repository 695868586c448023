/*
 * Write-only record of one HTTP call; its only output is toString, which lists every field in a
 * fixed order.
 */
package com.zenmelin.service.net.http.core.entity;

/**
 * HTTP 日志记录
 */
public class HttpLogInfo {

    private String interfaceName;

    private String responsePlatform;

    private String responseTime;

    private String recordLogTime;

    private String type;

    private String responseIp;

    private String responseCode;

    private String responseData;

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setResponsePlatform(String responsePlatform) {
        this.responsePlatform = responsePlatform;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setRecordLogTime(String recordLogTime) {
        this.recordLogTime = recordLogTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setResponseIp(String responseIp) {
        this.responseIp = responseIp;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    @Override
    public String toString() {
        // Fields never set print as "null". For example, calling only setType("x") gives type=x,
        // and the other seven fields show null.
        return "HttpLogInfo [interfaceName=" + interfaceName + ", responsePlatform=" + responsePlatform
                + ", responseTime=" + responseTime + ", recordLogTime=" + recordLogTime + ", type=" + type
                + ", responseIp=" + responseIp + ", responseCode=" + responseCode + ", responseData="
                + responseData + "]";
    }
}

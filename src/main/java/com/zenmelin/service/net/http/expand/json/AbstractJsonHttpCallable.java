/*
 * Turns an HTTP response into a typed business object. A 200 body is read as a string, logged with
 * selected response headers, and then checked through its "code" field. A success code
 * deserializes the whole body into M and any other code into BaseResponse; either result goes to
 * onHandleResponseData. Non-200 codes abort the request on the shared http service and reach
 * onResponseCodeError, while errors arriving at onHttpError are reduced to their code for
 * onHttpRequestError. Read, parse and JSON failures are rethrown as HttpException with the IO or
 * JSON-parse code.
 */
package com.zenmelin.service.net.http.expand.json;

import com.zenmelin.app.service.entity.BaseResponse;
import com.zenmelin.app.service.entity.SuccessCode;
import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.net.http.core.HttpException;
import com.zenmelin.service.net.http.core.callable.AbstractHttpCallable;
import com.zenmelin.service.net.http.core.entity.HttpLogInfo;
import com.zenmelin.service.utils.json.FastJsonUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json请求类
 *
 * @param <M> 业务数据类
 */
public abstract class AbstractJsonHttpCallable<M> extends AbstractHttpCallable {
    private static final String TAG = AbstractJsonHttpCallable.class.getSimpleName();

    /**
     * 业务数据类class类型
     */
    private Class<M> responseDataClass;


    /**
     * 构造json请求回调
     *
     * @param responseDataClass 业务数据类class类型
     */
    public AbstractJsonHttpCallable(Class<M> responseDataClass) {
        this.responseDataClass = responseDataClass;
    }

    @Override
    public void onSuccess(HttpEntity httpEntity, int responseCode) {
        // Only exactly 200 counts as success, so other 2xx codes such as 204 take the error branch
        // below.
        if (responseCode == 200) {
            // Declared outside the try so the parse-error messages can include the raw body, which
            // is still null if reading the entity failed.
            String result = null;
            try {

                // Uses the charset from the entity's Content-Type when one is given.
                result = EntityUtils.toString(httpEntity);

                // Logging comes before parsing, so a body that later fails to parse is still
                // recorded. The UnsupportedEncodingException this method declares is an
                // IOException and lands in the io-error branch.
                saveHttpResponseLogInfo(getHttpService().getHttpHeaderMap(), responseCode, result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject != null) {
                        // getString throws JSONException when "code" is missing, so such a body
                        // ends in the JSON-parse HttpException rather than in
                        // onHandleResponseData.
                        String statusValue = jsonObject.getString("code");
                        // 根据业务判断是否请求成功，对返回的数据进行解析
                        if (SuccessCode.success.getValue().equals(statusValue)) {  //success

                            // Example: when "code" equals the success value, the whole body, not
                            // just a data field, is mapped onto responseDataClass.
                            M data = FastJsonUtil.fromJson(result, responseDataClass);
                            onHandleResponseData(data);

                        } else { //failed
                            //解析错误的含有code和message的实体类
                            M data = FastJsonUtil.fromJson(result, BaseResponse.class);
                            // In this branch the object handed over is a BaseResponse typed as M,
                            // so an implementation may receive something other than
                            // responseDataClass.
                            onHandleResponseData(data);

                        }

                    }
                } catch (JSONException e) {
                    throw new HttpException(ServiceExceptionCode.jsonParseExceptionCode.getCodeValue(),
                            result + " parse to " + responseDataClass.getSimpleName() + " occur error", e);
                }

            } catch (ParseException e) {

                throw new HttpException(ServiceExceptionCode.jsonParseExceptionCode.getCodeValue(),
                        result + " parse to " + responseDataClass.getSimpleName() + " occur error", e);
            } catch (IOException e) {

                throw new HttpException(ServiceExceptionCode.ioExceptionCode.getCodeValue(), " io error", e);
            }


        } else {
            // The request is aborted on the shared service before the subclass hears of the bad
            // code.
            getHttpService().abortRequest();
            onHttpResponseError(responseCode);
        }
    }

    @Override
    public void onHttpError(HttpException httpException) {
        // Only the numeric code is passed on; the exception's message and cause stop here.
        onHttpRequestError(httpException.getErrorCode());
    }

    /**
     * 请求错误处理，由子类实现
     */
    public abstract void onHttpRequestError(int errorCode);

    @Override
    public void onHttpResponseError(int responseCode) {
        onResponseCodeError(responseCode);
    }

    /**
     * 响应码错误处理，由子类实现
     */
    public abstract void onResponseCodeError(int responseCode);

    /**
     * 处理响应结果，由子类实现
     */
    public abstract void onHandleResponseData(M m);

    /**
     * 记录响应日志
     *
     * @param headerFields 响应返回的Http头
     * @param responseCode 状态码
     * @param responseData 响应数据
     */
    private void saveHttpResponseLogInfo(Map<String, String> headerFields, int responseCode, String responseData) throws UnsupportedEncodingException {
        HttpLogInfo logInfo = new HttpLogInfo();
        // Each header lookup gives null when the response lacks that header, and the null is
        // stored in the log record as is.
        String responsePlatform = headerFields.get("X-Response-Platform");
        String responseIp = headerFields.get("X-Response-Ip");
        String responseTime = headerFields.get("X-Response-Time");
        logInfo.setInterfaceName(getHttpService().getUrl());
        logInfo.setResponsePlatform(responsePlatform);
        logInfo.setResponseTime(responseTime);
        // The X-Response-Time header value serves as both the response time and the record time.
        logInfo.setRecordLogTime(responseTime);
        logInfo.setType("3-接收响应");
        logInfo.setResponseIp(responseIp);
        logInfo.setResponseCode(String.valueOf(responseCode));
        logInfo.setResponseData(responseData);
        Logger.i(TAG, "robin http request  response data:" + logInfo, true);
    }
}

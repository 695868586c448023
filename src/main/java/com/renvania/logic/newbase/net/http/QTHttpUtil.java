/*
 * Entry point for JSON calls to the configured server. Each callInterface joins the base URL to
 * the interface path. sendRequest then wraps the caller's callback in SimpleJsonHttpCallable or
 * CustomHttpParameterCallable, puts that inside a DefaultJsonHttpCallable bound to the response
 * class, and runs an HttpTask on the shared thread pool. The methods return right after queuing,
 * so results arrive later through the callback. upload uses the same base URL but goes through
 * HttpUtil.upload and checks SuccessCode itself.
 */
package com.renvania.logic.newbase.net.http;

import com.zenmelin.app.service.entity.BaseResponse;
import com.zenmelin.app.service.entity.SuccessCode;
import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.net.http.HttpUtil;
import com.zenmelin.service.net.http.core.callable.HttpTask;
import com.zenmelin.service.net.http.core.entity.HttpPoolParameter;
import com.zenmelin.service.net.http.core.entity.RequestHolder;
import com.zenmelin.service.net.http.expand.json.DefaultJsonHttpCallable;
import com.zenmelin.service.net.http.upload.interfaces.IUploadCallable;
import com.zenmelin.service.pool.core.ServiceTask;
import com.zenmelin.service.pool.core.ThreadPoolFactory;
import com.renvania.logic.newbase.net.upload.IHttpUploadCallable;
import com.renvania.service.config.ConfigInfo;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public class QTHttpUtil {

    public static <T extends Serializable, M extends BaseResponse<M>> void callInterface(T requestInfo, String interfaceUrl, final Class<M> clz, ISimpleJsonCallable<M> callable) {
        String url = QTHttpUtil.getConfigurator() + interfaceUrl;
        sendRequest(requestInfo, url, clz, callable);
    }

    // 不设置请求body
    public static <M extends BaseResponse<M>> void callInterface(String interfaceUrl, final Class<M> clz, final ISimpleJsonCallable<M> callable) {
        String url = QTHttpUtil.getConfigurator() + interfaceUrl;
        sendRequest(url, clz, callable);
    }

    public static <T extends Serializable, M extends BaseResponse<M>> void callInterface(T requestInfo, String interfaceUrl, final Class<M> clz, ICustomHttpParameterCallable<M> callable) {
        String url = QTHttpUtil.getConfigurator() + interfaceUrl;
        sendRequest(requestInfo, url, clz, callable);
    }

    public static <M extends BaseResponse<M>> void callInterface(String interfaceUrl, final Class<M> clz, final ICustomHttpParameterCallable<M> callable) {
        String url = QTHttpUtil.getConfigurator() + interfaceUrl;
        // Sends no body; the custom callable can still supply parameters through setRequestParam.
        sendRequest(null, url, clz, callable);
    }

    private static <M extends BaseResponse<M>> void sendRequest(String url, Class<M> responseClz, ISimpleJsonCallable<M> callable) {
        sendRequest(null, url, responseClz, callable);
    }

    private static <T extends Serializable, M extends BaseResponse<M>> void sendRequest(T requestBean, String url, final Class<M> responseClz, final ISimpleJsonCallable<M> callable) {
        RequestHolder<T> requestHolder = new RequestHolder<>();
        requestHolder.setRequestInfo(requestBean);
        requestHolder.setUrl(url);

        // SimpleJsonHttpCallable adds the session cookie and the success-code check, and is handed
        // together with the response class to DefaultJsonHttpCallable.
        DefaultJsonHttpCallable<M> defaultJsonHttpCallable = new DefaultJsonHttpCallable<M>(responseClz, new SimpleJsonHttpCallable<M>(callable));
        requestHolder.setHttpCallable(defaultJsonHttpCallable);

        HttpTask<T> httpTask = new HttpTask<T>(HttpPoolParameter.getInstance(), requestHolder);

        // Queued on the shared pool; the method does not wait for the response.
        ThreadPoolFactory.getIThreadPoolManager().execute(new ServiceTask<>(httpTask));

    }

    /**
     * Same steps as the private overload, except that the callback is wrapped in
     * CustomHttpParameterCallable so it can set request parameters.
     */
    public static <T extends Serializable, M extends BaseResponse<M>> void sendRequest(T requestBean, String url, final Class<M> responseClz, final ICustomHttpParameterCallable<M> callable) {
        RequestHolder<T> requestHolder = new RequestHolder<>();
        requestHolder.setRequestInfo(requestBean);
        requestHolder.setUrl(url);

        DefaultJsonHttpCallable<M> defaultJsonHttpCallable = new DefaultJsonHttpCallable<M>(responseClz, new CustomHttpParameterCallable<M>(callable));
        requestHolder.setHttpCallable(defaultJsonHttpCallable);

        HttpTask<T> httpTask = new HttpTask<T>(HttpPoolParameter.getInstance(), requestHolder);

        ThreadPoolFactory.getIThreadPoolManager().execute(new ServiceTask<>(httpTask));
    }


    /**
     * The base is the setting ConfigInfo.platformIP; runs and tests point it at their server with
     * ConfigInfo.platformIP.setDefaultValue("http://127.0.0.1:PORT/").
     */
    public static String getConfigurator() {
        return getConfigurators() + "/";
    }

    public static String getConfigurators() {
        String base = ConfigInfo.platformIP.getDefaultValue();
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    public static <T extends Serializable, M extends BaseResponse<M>> void upload(String interfaceUrl, File file, Map<String, String> params,
                                                                                  Class<M> clz,
                                                                                  final IHttpUploadCallable<M> httpUploadCall) {
        String url = QTHttpUtil.getConfigurator() + interfaceUrl;
        HttpUtil.upload(url, file, params, clz, new IUploadCallable<M>() {
            @Override
            public void onSuccess(M rsp, String filePath) {
                // Success needs a non-null response whose code is in SuccessCode; anything else
                // becomes a failure.
                if (rsp != null && SuccessCode.contain(rsp.getCode().toString())) {
                    if (httpUploadCall != null) {
                        httpUploadCall.onSuccess(rsp, filePath);
                    }
                } else {
                    Logger.w(TAG, "httpUploadAPIRsp is null,httpUploadAPIRsp = " + rsp);
                    // Goes through this callback's own onFailed with the library's upload-failed
                    // code, plus the server message when a response exists, else null.
                    this.onFailed(ServiceExceptionCode.fileUploadFailedCode.getCodeValue(), rsp != null ? rsp.getMsg() : null, filePath);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg, String filePath) {
                if (httpUploadCall != null) {
                    httpUploadCall.onFailed(errCode, errMsg, filePath);
                }
            }
        });
    }

    private static final String TAG = QTHttpUtil.class.getSimpleName();
}

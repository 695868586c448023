/*
 * Runs one request on a pool thread from start to finish. It first asks the callable for the
 * request type and extra headers, then builds either a GET with query parameters or a POST with a
 * JSON body, and executes it on the shared client. The response headers are copied into a
 * case-insensitive map, and then the entity and status go to the callable. The task is itself the
 * IHttpService the callable sees, so a callback can read headers or abort the request through it.
 * Failures inside the request flow end in onHttpError, and the entity is consumed in every case.
 */
package com.zenmelin.service.net.http.core.callable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.net.http.core.HttpException;
import com.zenmelin.service.net.http.core.ThreadSafeHttpClient;
import com.zenmelin.service.net.http.core.entity.RequestHolder;
import com.zenmelin.service.net.http.core.entity.RequestParamHolder;
import com.zenmelin.service.net.http.core.entity.RequestType;
import com.zenmelin.service.pool.interfaces.IPoolParameter;
import com.zenmelin.service.utils.json.FastJsonUtil;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

/**
 * 执行一次 HTTP 请求。
 * Get sends the request object's non-null fields as query parameters; any other type POSTs the
 * object as a JSON body (no body when it is null). The callbacks run on the pool thread.
 */
public class HttpTask<T> implements IHttpService {

    private static final String TAG = HttpTask.class.getSimpleName();

    private IPoolParameter poolParameter;

    private RequestHolder<T> requestHolder;

    /**
     * volatile because abortRequest can be called from a thread other than the one in run. It
     * stays null until createRequest returns, so an abort before that point does nothing.
     */
    private volatile HttpRequestBase httpRequest;

    /**
     * HTTP header names are case-insensitive, so the response headers are looked up that way.
     */
    private final Map<String, String> httpHeaderMap = Collections.synchronizedMap(
            new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER));

    public HttpTask(IPoolParameter poolParameter, RequestHolder<T> requestHolder) {
        this.poolParameter = poolParameter;
        this.requestHolder = requestHolder;
    }

    public IPoolParameter getPoolParameter() {
        return poolParameter;
    }

    @Override
    public String getUrl() {
        return requestHolder.getUrl();
    }

    @Override
    public Map<String, String> getHttpHeaderMap() {
        return httpHeaderMap;
    }

    @Override
    public void abortRequest() {
        // Read once into a local, so the null check and the abort act on the same object even if
        // run assigns the field in between.
        HttpRequestBase request = httpRequest;
        if (request != null && !request.isAborted()) {
            request.abort();
        }
    }

    public void run() {
        AbstractHttpCallable callable = requestHolder.getHttpCallable();
        // Set first: the callbacks use getHttpService() without a null check.
        callable.setHttpService(this);
        HttpEntity entity = null;
        try {
            RequestParamHolder requestParamHolder = new RequestParamHolder();
            // Must come before createRequest, because the type set here picks GET or POST; a
            // callable that leaves it alone gets a POST.
            callable.setRequestParam(requestParamHolder);

            Map<String, String> headers = new HashMap<String, String>();
            // A plain map, so each header name is added once; a name set twice by the callable
            // keeps its last value.
            callable.addHttpHeader(headers);

            httpRequest = createRequest(requestParamHolder.getRequestType());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                httpRequest.addHeader(header.getKey(), header.getValue());
            }
            Logger.d(TAG, httpRequest.getMethod() + " " + httpRequest.getURI(), false);

            HttpResponse response = ThreadSafeHttpClient.getHttpClient().execute(httpRequest);
            for (Header header : response.getAllHeaders()) {
                // put overwrites, so a header sent several times (for example Set-Cookie twice)
                // keeps only its last value. Because the keys are case-insensitive, "Content-Type"
                // and "content-type" also collapse into one entry.
                httpHeaderMap.put(header.getName(), header.getValue());
            }
            callable.onResponseHeader(httpHeaderMap);

            // Assigned to the outer variable so the finally block can release the connection even
            // when onSuccess throws.
            entity = response.getEntity();
            // Every status goes to onSuccess; the callable decides what a non-200 means.
            callable.onSuccess(entity, response.getStatusLine().getStatusCode());
        } catch (ClientProtocolException e) {
            // Caught before IOException because ClientProtocolException extends it; this order
            // keeps the more specific error code.
            callable.onHttpError(new HttpException(ServiceExceptionCode.clientProtocolCode.getCodeValue(), e.getLocalizedMessage(), e));
        } catch (IOException e) {
            callable.onHttpError(new HttpException(ServiceExceptionCode.ioExceptionCode.getCodeValue(), e.getLocalizedMessage(), e));
        } catch (HttpException e) {
            // HttpException is unchecked (createRequest throws it with no throws clause), so this
            // catch must stay above the RuntimeException one. Otherwise the exception would be
            // rewrapped and its params error code replaced by the default code.
            callable.onHttpError(e);
        } catch (RuntimeException e) {
            callable.onHttpError(new HttpException(ServiceExceptionCode.defaultExceptionCode.getCodeValue(), e.getLocalizedMessage(), e));
        } finally {
            // consumeQuietly accepts null and ignores IO errors, so this is harmless when no
            // response ever arrived.
            EntityUtils.consumeQuietly(entity);
        }
    }

    /**
     * Only Get is tested for, so Post, null and any other type all build a POST.
     */
    private HttpRequestBase createRequest(RequestType requestType) {
        T requestInfo = requestHolder.getRequestInfo();
        if (requestType == RequestType.Get) {
            try {
                URIBuilder uriBuilder = new URIBuilder(requestHolder.getUrl());
                if (requestInfo != null) {
                    // Field names as fastjson writes them in a POST body; only set fields are sent.
                    JSONObject fields = (JSONObject) JSON.toJSON(requestInfo);
                    for (Map.Entry<String, Object> field : fields.entrySet()) {
                        if (field.getValue() != null) {
                            // Example: a bean with name "a", page 2 and a null token gives the
                            // parameters name=a and page=2, and the token is left out.
                            // addParameter keeps any query already present in the URL and appends
                            // to it.
                            uriBuilder.addParameter(field.getKey(), String.valueOf(field.getValue()));
                        }
                    }
                }
                return new HttpGet(uriBuilder.build());
            } catch (URISyntaxException e) {
                // Wrapped so that run passes it to onHttpError with the params error code.
                throw new HttpException(ServiceExceptionCode.paramsErrorCode.getCodeValue(), e.getLocalizedMessage(), e);
            }
        }
        HttpPost httpPost = new HttpPost(requestHolder.getUrl());
        if (requestInfo != null) {
            // Encoded as UTF-8 and declared as UTF-8 in the content type, so non-ASCII text in the
            // object reaches the server unchanged.
            StringEntity body = new StringEntity(FastJsonUtil.toJson(requestInfo), "UTF-8");
            body.setContentType("application/json; charset=UTF-8");
            httpPost.setEntity(body);
        }
        return httpPost;
    }
}

/*
 * Bridges the abstract JSON handling to an IJsonHttpCallable delegate and keeps a process-wide
 * list of registered URLs. Callers register a URL with addHttpJsonItem and test it with
 * containHttpJsonItem. Success, request error and bad response code each first remove the current
 * service's URL and then forward to the delegate. Any RuntimeException the delegate throws is
 * logged, not propagated.
 */
package com.zenmelin.service.net.http.expand.json;

import com.zenmelin.service.log.Logger;
import com.zenmelin.service.net.http.core.entity.RequestParamHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DefaultJsonHttpCallable<M> extends AbstractJsonHttpCallable<M> {

    /**
     * The tag is taken from BaseJsonHttpCallable, so this class logs under that name.
     */
    private static final String TAG = BaseJsonHttpCallable.class.getSimpleName();
    private IJsonHttpCallable<M> jsonHttpCallable;
    /**
     * Shared by all instances; addHttpJsonItem keeps each URL in it at most once.
     */
    private static List<String> urlList = Collections.synchronizedList(new ArrayList<String>());

    public DefaultJsonHttpCallable(Class<M> responseDataClass, IJsonHttpCallable<M> jsonHttpCallable) {
        super(responseDataClass);
        this.jsonHttpCallable = jsonHttpCallable;
    }

    @Override
    public void onHttpRequestError(int errorCode) {
        if (getHttpService() != null) {
            // Removal comes before the delegate runs, so a delegate that starts the same URL again
            // can register it anew.
            removeHttpJsonItem(getHttpService().getUrl());
        }
        if (jsonHttpCallable != null) {
            try {
                jsonHttpCallable.onHttpRequestError(errorCode);
            } catch (RuntimeException e) {
                // Swallowed after logging, so a delegate failure does not escape the HTTP
                // callback.
                Logger.e(TAG, e.getLocalizedMessage(), e);
            }
        }
    }

    @Override
    public void onResponseCodeError(int responseCode) {
        if (getHttpService() != null) {
            removeHttpJsonItem(getHttpService().getUrl());
        }
        if (jsonHttpCallable != null) {
            try {
                jsonHttpCallable.onResponseCodeError(responseCode);
            } catch (RuntimeException e) {
                Logger.e(TAG, e.getLocalizedMessage(), e);
            }
        }
    }

    @Override
    public void onHandleResponseData(M m) {
        if (getHttpService() != null) {
            removeHttpJsonItem(getHttpService().getUrl());
        }
        if (jsonHttpCallable != null) {
            try {
                jsonHttpCallable.onSuccess(m);
            } catch (RuntimeException e) {
                Logger.e(TAG, e.getLocalizedMessage(), e);
            }
        }
    }

    @Override
    public void addHttpHeader(Map<String, String> headerFields) {
        if (jsonHttpCallable != null) {
            jsonHttpCallable.addHttpHeader(headerFields);
        }
    }

    @Override
    public void onResponseHeader(Map<String, String> headerFields) {
        if (jsonHttpCallable != null) {
            jsonHttpCallable.onResponseHeader(headerFields);
        }
    }

    public static void removeHttpJsonItem(String url) {
        if (urlList != null) {
            synchronized (urlList) {
                // Removes only the first matching entry, and a URL that is not listed is ignored.
                urlList.remove(url);
            }
        }
    }

    public static boolean addHttpJsonItem(String url) {
        // Rebuilds the list under the class lock if it is null, before the list's own lock is
        // taken.
        synchronized (DefaultJsonHttpCallable.class) {
            if (urlList == null) {
                urlList = Collections.synchronizedList(new ArrayList<String>());
            }
        }
        synchronized (urlList) {
            // Check and add happen under one lock, so two threads adding the same URL cannot both
            // succeed. Example: addHttpJsonItem("u") returns true, and a second call returns false
            // until removeHttpJsonItem("u").
            if (!urlList.contains(url)) {
                return urlList.add(url);
            }
            return false;
        }
    }

    public static boolean containHttpJsonItem(String url) {
        if (urlList == null) {
            return false;
        }
        synchronized (urlList) {
            return urlList.contains(url);
        }
    }

    @Override
    public void setRequestParam(RequestParamHolder requestParamHolder) {
        if (jsonHttpCallable != null) {
            jsonHttpCallable.setRequestParam(requestParamHolder);
        }
    }
}

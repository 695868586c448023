/*
 * Minimal caller callbacks: the parsed result, or an error code with message.
 */
package com.zenmelin.service.net.http.expand.json;

public interface IJsonCallable<M> {

    void onSuccess(M m);

    void onFailed(int code, String msg);
}

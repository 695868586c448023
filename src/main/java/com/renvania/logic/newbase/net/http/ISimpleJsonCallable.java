/*
 * Caller-side callback that gets either the parsed response or an error code with its message.
 */
package com.renvania.logic.newbase.net.http;

public interface ISimpleJsonCallable<M> {

    public void onSucceed(M object);

    public void onFailed(int errCode, String errMsg);
}

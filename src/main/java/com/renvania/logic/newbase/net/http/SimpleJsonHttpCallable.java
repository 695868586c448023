/*
 * Adapter that forwards success and failure from the common callback to an ISimpleJsonCallable; it
 * sets no request parameters, so the base no-op applies.
 */
package com.renvania.logic.newbase.net.http;

import com.zenmelin.app.service.entity.BaseResponse;

public class SimpleJsonHttpCallable<M extends BaseResponse<M>> extends CommonJsonHttpCallable<M> {

    public SimpleJsonHttpCallable(final ISimpleJsonCallable<M> callable) {
        this.simpleJsonCallable = callable;
    }

    @Override
    public void onSucceed(M object) {
        // With a null callable, both results are dropped without notice.
        if (this.simpleJsonCallable != null) {
            this.simpleJsonCallable.onSucceed(object);
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (this.simpleJsonCallable != null) {
            this.simpleJsonCallable.onFailed(errCode, errMsg);
        }
    }

    private ISimpleJsonCallable<M> simpleJsonCallable;
}

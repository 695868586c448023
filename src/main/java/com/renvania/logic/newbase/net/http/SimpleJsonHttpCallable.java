package com.renvania.logic.newbase.net.http;

import com.zenmelin.app.service.entity.BaseResponse;

/**
 * Adapter that forwards CommonJsonHttpCallable results to an ISimpleJsonCallable. If the callable
 * is null, results are dropped without notice.
 */
public class SimpleJsonHttpCallable<M extends BaseResponse<M>> extends CommonJsonHttpCallable<M> {

    public SimpleJsonHttpCallable(final ISimpleJsonCallable<M> callable) {
        this.simpleJsonHttpCallable = callable;
    }

    @Override
    public void onSucceed(M object) {
        if (this.simpleJsonHttpCallable != null) {
            this.simpleJsonHttpCallable.onSucceed(object);
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (this.simpleJsonHttpCallable != null) {
            this.simpleJsonHttpCallable.onFailed(errCode, errMsg);
        }
    }

    private ISimpleJsonCallable<M> simpleJsonHttpCallable;
}

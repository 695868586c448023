package com.renvania.logic.newbase.net.http;

import com.zenmelin.service.net.http.core.entity.RequestParamHolder;

/**
 * 进行自定义httpUtil处理
 */
public interface ICustomHttpParameterCallable<M> {

    /**
     * 成功的返回
     * @param object object
     */
    public void onSucceed(M object);

    /**
     * 失败的的返回
     * @param errCode errCode
     * @param errMsg errMsg
     */
    public void onFailed(int errCode, String errMsg);

    /**
     * 设置必要的参数(Param,Body,Others)
     */
    void setRequestParam(RequestParamHolder requestParamHolder);



}

/*
 * Reads a successful response body fully into a byte array and passes it to the subclass's
 * onHandleResponseData. Any read failure becomes an HttpException carrying the IO error code.
 */
package com.zenmelin.service.net.http.expand;

import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.net.http.core.HttpException;
import com.zenmelin.service.net.http.core.callable.AbstractHttpCallable;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

public abstract class ArrayByteHttpCallable extends AbstractHttpCallable {

    @Override
    public void onSuccess(HttpEntity entity, int responseCode) {
        try {

            byte[] data = EntityUtils.toByteArray(entity);
            onHandleResponseData(data);
        } catch (IOException e) {

            // HttpException must be unchecked, since onSuccess declares no checked exceptions. It
            // keeps the localized message and the original cause.
            throw new HttpException(ServiceExceptionCode.ioExceptionCode.getCodeValue(), e.getLocalizedMessage(), e);
        }
    }

    public abstract void onHandleResponseData(byte[] data);
}

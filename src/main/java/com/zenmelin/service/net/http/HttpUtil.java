/*
 * Starts a multipart file upload through HttpUploadFileServiceImpl, adding a session cookie header
 * taken from the current user when one exists.
 */
package com.zenmelin.service.net.http;

import com.renvania.logic.user.UserFactory;
import com.renvania.logic.user.interfaces.IUserManager;
import com.renvania.logic.user.vo.User;
import com.zenmelin.service.net.http.upload.core.HttpUploadFileServiceImpl;
import com.zenmelin.service.net.http.upload.interfaces.IUploadCallable;

import java.io.File;
import java.util.Map;

/**
 * HTTP 工具
 */
public class HttpUtil {

    /**
     * 异步上传文件（multipart，文件字段 pfile）。Like the JSON calls (CommonJsonHttpCallable),
     * the upload carries the current user's session cookie.
     */
    public static <M> void upload(String url, File file, Map<String, String> params, Class<M> clz,
                                  IUploadCallable<M> uploadCallable) {
        // The anonymous subclass hooks header building; super runs first so the base headers stay,
        // and the cookie is added to the inherited httpPost.
        new HttpUploadFileServiceImpl<M>(url, file, clz, params, uploadCallable) {
            @Override
            public void constructHttpRequestHeader() {
                super.constructHttpRequestHeader();
                IUserManager iUserManager = UserFactory.getInstance();
                // With no user manager or no current user, the upload goes out without the cookie
                // instead of failing.
                if (iUserManager != null) {
                    User user = iUserManager.getCurrentUser();
                    if (user != null) {
                        httpPost.addHeader("Cookie", "session_token=" + user.getSession_token());
                    }
                }
            }
        }.execute();
    }
}

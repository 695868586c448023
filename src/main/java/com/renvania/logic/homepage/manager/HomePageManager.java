/*
 * Issues the four home page HTTP GET calls through QTHttpUtil and hands each result to a UI
 * listener. Each method passes a relative path, the response class, and an anonymous
 * ICustomHttpParameterCallable. That callable sets the request type to Get and forwards success or
 * failure. The class has no fields, so calls share no state and can be made in any order.
 */
package com.renvania.logic.homepage.manager;

import com.zenmelin.service.net.http.core.entity.RequestParamHolder;
import com.zenmelin.service.net.http.core.entity.RequestType;
import com.renvania.logic.homepage.interfaces.IGetAdDetailListener;
import com.renvania.logic.homepage.interfaces.IGetAlbumsDetailListener;
import com.renvania.logic.homepage.interfaces.IGetCompanyDetailListener;
import com.renvania.logic.homepage.interfaces.IHomePageManager;
import com.renvania.logic.homepage.interfaces.IHomePageRecListener;
import com.renvania.logic.homepage.response.AdDetailRsp;
import com.renvania.logic.homepage.response.AlbumsDetailRsp;
import com.renvania.logic.homepage.response.CompanyDetailRsp;
import com.renvania.logic.homepage.response.HomePageRecRsp;
import com.renvania.logic.newbase.net.http.ICustomHttpParameterCallable;
import com.renvania.logic.newbase.net.http.QTHttpUtil;

/**
 * package: com.renvania.logic.homepage.manager
 * describe: 首页接口
 */

public class HomePageManager  implements IHomePageManager{



    @Override
    public void homerecms(final IHomePageRecListener listener) {

        // The path takes no parameters, and the class argument matches the callable's type
        // parameter, so onSucceed receives a HomePageRecRsp.
        QTHttpUtil.callInterface("api/v1/homerecms", HomePageRecRsp.class, new ICustomHttpParameterCallable<HomePageRecRsp>() {
            @Override
            public void onSucceed(HomePageRecRsp baseEntity) {
                // The null check lets a caller send the request without a listener, and the
                // response is then dropped.
                if (null != listener)
                    listener.onSuccess(baseEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The error code and message reach the listener unchanged, and nothing happens
                // when the listener is null.
                if (null != listener)
                    listener.onFailed(errorCode, errorMsg);
            }

            // Only the request type is set on the holder here, and this is where Get is chosen for
            // this call.
            @Override
            public void setRequestParam(RequestParamHolder requestParamHolder) {
                requestParamHolder.setRequestType(RequestType.Get);
            }
        });

    }

    @Override
    public void getAdDetail(int AdId, final IGetAdDetailListener listener) {


        // The id is joined onto the path by string concatenation, so AdId 42 gives
        // api/v1/contents/42, and the int is sent as is without any range check.
        QTHttpUtil.callInterface("api/v1/contents/"+AdId, AdDetailRsp.class, new ICustomHttpParameterCallable<AdDetailRsp>() {
            @Override
            public void onSucceed(AdDetailRsp baseEntity) {
                if (null != listener)
                    listener.onSuccess(baseEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (null != listener)
                    listener.onFailed(errorCode, errorMsg);
            }

            @Override
            public void setRequestParam(RequestParamHolder requestParamHolder) {
                requestParamHolder.setRequestType(RequestType.Get);
            }
        });

    }

    @Override
    public void getAlbumsDetail(int AlbumId, final IGetAlbumsDetailListener listener) {

        // AlbumId is appended the same way, so 7 gives api/v1/albums/7, and the callbacks relay an
        // AlbumsDetailRsp or the error to the listener if it is present.
        QTHttpUtil.callInterface("api/v1/albums/"+AlbumId, AlbumsDetailRsp.class, new ICustomHttpParameterCallable<AlbumsDetailRsp>() {
            @Override
            public void onSucceed(AlbumsDetailRsp baseEntity) {
                if (null != listener)
                    listener.onSuccess(baseEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (null != listener)
                    listener.onFailed(errorCode, errorMsg);
            }

            @Override
            public void setRequestParam(RequestParamHolder requestParamHolder) {
                requestParamHolder.setRequestType(RequestType.Get);
            }
        });
    }

    @Override
    public void getCompanyDetail(String CompanyId, final IGetCompanyDetailListener listener) {

        // CompanyId is a String and is appended as is, so abc gives api/v1/companies/abc. A null
        // id becomes the text null, because Java concatenation turns null into that text.
        QTHttpUtil.callInterface("api/v1/companies/"+CompanyId, CompanyDetailRsp.class, new ICustomHttpParameterCallable<CompanyDetailRsp>() {
            @Override
            public void onSucceed(CompanyDetailRsp baseEntity) {
                if (null != listener)
                    listener.onSuccess(baseEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (null != listener)
                    listener.onFailed(errorCode, errorMsg);
            }

            @Override
            public void setRequestParam(RequestParamHolder requestParamHolder) {
                requestParamHolder.setRequestType(RequestType.Get);
            }
        });

    }
}

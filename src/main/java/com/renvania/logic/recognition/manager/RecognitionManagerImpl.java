/*
 * Wraps each recognition endpoint as one asynchronous call through QTHttpUtil.callInterface and
 * relays the outcome to a caller-supplied listener. Read endpoints pass an
 * ICustomHttpParameterCallable whose setRequestParam forces a GET. Write endpoints pass an
 * ISimpleJsonCallable, some with a request object, and leave the request type to QTHttpUtil. No
 * method returns data or keeps fields between calls. Every callback checks the listener for null,
 * and the ISimpleJsonCallable success callbacks also check the result.
 */
package com.renvania.logic.recognition.manager;

import com.zenmelin.app.service.entity.BaseResponse;
import com.zenmelin.service.net.http.core.entity.RequestParamHolder;
import com.zenmelin.service.net.http.core.entity.RequestType;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.newbase.net.http.ICustomHttpParameterCallable;
import com.renvania.logic.newbase.net.http.ISimpleJsonCallable;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.personcenter.response.PhotoDetailRsp;
import com.renvania.logic.recognition.interfaces.ICartListListener;
import com.renvania.logic.recognition.interfaces.ICreateOrderListener;
import com.renvania.logic.recognition.interfaces.IGetPhotoDetailListener;
import com.renvania.logic.recognition.interfaces.IMyPhotosListener;
import com.renvania.logic.recognition.interfaces.IPhotoScoreListener;
import com.renvania.logic.recognition.interfaces.IRecognitionManager;
import com.renvania.logic.recognition.interfaces.IRequestPayListener;
import com.renvania.logic.recognition.interfaces.ISelfiesPhotoListener;
import com.renvania.logic.recognition.requestmodel.BatchCartReq;
import com.renvania.logic.recognition.requestmodel.BatchDelCartReq;
import com.renvania.logic.recognition.requestmodel.CartReq;
import com.renvania.logic.recognition.requestmodel.CreateOrderReq;
import com.renvania.logic.recognition.requestmodel.MyPhotoReq;
import com.renvania.logic.recognition.requestmodel.PhotoScoreReq;
import com.renvania.logic.recognition.requestmodel.RequestPayReq;
import com.renvania.logic.recognition.response.CartListRsp;
import com.renvania.logic.recognition.response.CreateOrderRsp;
import com.renvania.logic.recognition.response.MyPhotoRsp;
import com.renvania.logic.recognition.response.PhotoScoreRsp;
import com.renvania.logic.recognition.response.RequestPayRsp;
import com.renvania.logic.recognition.response.SelfiesPhotoRsp;

/**
 * Each method builds a fresh anonymous callable that captures its own listener, so two requests in
 * flight never share a callback object.
 */
public class RecognitionManagerImpl implements IRecognitionManager {
    @Override
    public void selfiesPhotos(ISelfiesPhotoListener listener) {
        // Only the path, the response class and the callable are passed; the overload taking a
        // leading request object is the one used where a request model exists.
        QTHttpUtil.callInterface("api/v1/users/selfies", SelfiesPhotoRsp.class, new ICustomHttpParameterCallable<SelfiesPhotoRsp>() {
            @Override
            public void onSucceed(SelfiesPhotoRsp result) {
                // A null listener still sends the request but discards the outcome. A null result
                // is forwarded as is here, so onSuccess may receive null, unlike the
                // ISimpleJsonCallable callbacks further down.
                if (listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    // Error code and message pass through unchanged; nothing is retried or
                    // remapped here.
                    listener.onFailed(errorCode,errorMsg);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder requestParamHolder) {
                // This line is what makes the call a GET. The ISimpleJsonCallable methods below
                // override no setRequestParam, so their request type is left to QTHttpUtil.
                requestParamHolder.setRequestType(RequestType.Get);
            }
        });
    }

    @Override
    public void myPhotos(MyPhotoReq myPhotoReq, IMyPhotosListener listener) {
        // The MyPhotoReq goes out with a GET, unlike the other request models here, which travel
        // with ISimpleJsonCallable; how its fields are placed is up to QTHttpUtil.
        QTHttpUtil.callInterface(myPhotoReq,"api/v1/photos", MyPhotoRsp.class, new ICustomHttpParameterCallable<MyPhotoRsp>() {
            @Override
            public void onSucceed(MyPhotoRsp result) {
                if (listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }
            @Override
            public void setRequestParam(RequestParamHolder requestParamHolder) {
                requestParamHolder.setRequestType(RequestType.Get);
            }
        });
    }

    @Override
    public void getPhotoDetail(String id, IGetPhotoDetailListener listener) {
        // The id is concatenated as is. An id of "42" gives api/v1/photos/42, and a null id gives
        // api/v1/photos/null, since Java string concatenation renders null as that text.
        QTHttpUtil.callInterface("api/v1/photos/" + id, PhotoDetailRsp.class, new ICustomHttpParameterCallable<PhotoDetailRsp>() {
            @Override
            public void onSucceed(PhotoDetailRsp result) {
                if (listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }
            @Override
            public void setRequestParam(RequestParamHolder requestParamHolder) {
                requestParamHolder.setRequestType(RequestType.Get);
            }
        });
    }

    @Override
    public void addPhotoToCart(CartReq cartReq, IBaseUIListener listener) {
        // Same path as cartPhotoList; the two are told apart only by callable type, request type
        // and the CartReq sent here.
        QTHttpUtil.callInterface(cartReq, "api/v1/cart", BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse result) {
                // A null result drops the outcome, so neither onSuccess nor onFailed fires and a
                // caller waiting on the listener gets no callback. The same holds for every
                // ISimpleJsonCallable in this class.
                if (result!=null && listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void batchaddPhotoToCart(BatchCartReq batCartReq, IBaseUIListener listener) {
        // Sends several photos in one BatchCartReq; the response is checked and relayed exactly as
        // in addPhotoToCart.
        QTHttpUtil.callInterface(batCartReq, "api/v1/cart/batchadd", BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse result) {
                if (result!=null && listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void delPhotoCart(String photoId, IBaseUIListener listener) {
        // The photo id sits mid-path, so id 7 gives api/v1/cart/7/del. No request object is
        // passed, so the id is the only input.
        QTHttpUtil.callInterface("api/v1/cart/" + photoId + "/del", BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse result) {
                if (result!=null && listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void batchDelPhotoCart(BatchDelCartReq batchDelCartReq, IBaseUIListener listener) {
        // Batch counterpart of delPhotoCart: the ids travel in BatchDelCartReq rather than in the
        // path.
        QTHttpUtil.callInterface(batchDelCartReq,"api/v1/cart/batchdel", BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse result) {
                if (result!=null && listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void cartPhotoList(ICartListListener listener) {
        // GET on api/v1/cart, the same path addPhotoToCart writes to; the result, null included,
        // goes straight to the listener.
        QTHttpUtil.callInterface("api/v1/cart", CartListRsp.class, new ICustomHttpParameterCallable<CartListRsp>() {
            @Override
            public void onSucceed(CartListRsp result) {
                if (listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }
            @Override
            public void setRequestParam(RequestParamHolder requestParamHolder) {
                requestParamHolder.setRequestType(RequestType.Get);
            }
        });
    }

    @Override
    public void createOrderBuy(CreateOrderReq orderReq, ICreateOrderListener listener) {
        // Creates an order from CreateOrderReq. requestPay below addresses an order by id, so id
        // 15 gives api/v1/orders/15/reqpay.
        QTHttpUtil.callInterface(orderReq, "api/v1/orders/add", CreateOrderRsp.class, new ISimpleJsonCallable<CreateOrderRsp>() {
            @Override
            public void onSucceed(CreateOrderRsp result) {
                if (result!=null && listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void requestPay(String orderId, RequestPayReq reqPayReq, IRequestPayListener listener) {
        // Combines a path parameter and a request object: orderId selects the order and reqPayReq
        // carries the payment request. A null result leaves the listener uncalled.
        QTHttpUtil.callInterface(reqPayReq, "api/v1/orders/" + orderId + "/reqpay", RequestPayRsp.class, new ISimpleJsonCallable<RequestPayRsp>() {
            @Override
            public void onSucceed(RequestPayRsp result) {
                if (result!=null && listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void photoScore(String photoId, PhotoScoreReq req, IBaseUIListener listener) {
        // Writes a score at api/v1/photos/{photoId}/score with the PhotoScoreReq. getPhotoScore
        // reads the same path, and only the callable type, its GET and the absent request object
        // tell the two apart.
        QTHttpUtil.callInterface(req, "api/v1/photos/" + photoId + "/score", BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse result) {
                if (result!=null && listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void getPhotoScore(String photoId, IPhotoScoreListener listener) {
        // Reads the score for one photo; unlike photoScore, a null PhotoScoreRsp is still passed
        // to onSuccess.
        QTHttpUtil.callInterface("api/v1/photos/" + photoId + "/score", PhotoScoreRsp.class, new ICustomHttpParameterCallable<PhotoScoreRsp>() {
            @Override
            public void onSucceed(PhotoScoreRsp result) {
                if (listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (listener!=null){
                    listener.onFailed(errorCode,errorMsg);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder requestParamHolder) {
                // This GET is the one request setting that separates this read from the photoScore
                // write on the same path.
                requestParamHolder.setRequestType(RequestType.Get);
            }
        });
    }
}

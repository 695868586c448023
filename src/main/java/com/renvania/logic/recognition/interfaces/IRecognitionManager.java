/*
 * Declares the asynchronous operations on selfies, photos, the cart, orders, payment and photo
 * scores. Every method is void, so results come back only through the listener passed in. Reads
 * and order calls get a listener typed to their response, while the cart add and delete calls and
 * the score write take a raw IBaseUIListener.
 */
package com.renvania.logic.recognition.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.recognition.requestmodel.BatchCartReq;
import com.renvania.logic.recognition.requestmodel.BatchDelCartReq;
import com.renvania.logic.recognition.requestmodel.CartReq;
import com.renvania.logic.recognition.requestmodel.CreateOrderReq;
import com.renvania.logic.recognition.requestmodel.MyPhotoReq;
import com.renvania.logic.recognition.requestmodel.PhotoScoreReq;
import com.renvania.logic.recognition.requestmodel.RequestPayReq;

public interface IRecognitionManager {

    void selfiesPhotos(ISelfiesPhotoListener listener);

    void myPhotos(MyPhotoReq req,IMyPhotosListener listener);

    void getPhotoDetail(String id,IGetPhotoDetailListener listener);

    /**
     * The raw IBaseUIListener fixes no response type; the implementation hands it the BaseResponse
     * itself.
     */
    void addPhotoToCart(CartReq cartReq,IBaseUIListener listener);

    void batchaddPhotoToCart(BatchCartReq batCartReq,IBaseUIListener listener);

    void delPhotoCart(String photoId,IBaseUIListener listener);

    void batchDelPhotoCart(BatchDelCartReq batchDelCartReq,IBaseUIListener listener);

    void cartPhotoList(ICartListListener listener);

    void createOrderBuy(CreateOrderReq orderReq,ICreateOrderListener listener);

    /**
     * Needs both the order id, which goes into the path, and a RequestPayReq request object.
     */
    void requestPay(String orderId,RequestPayReq orderReq,IRequestPayListener listener);

    /**
     * Shares its path with getPhotoScore; this one writes a score, the other reads it.
     */
    void photoScore(String photoId,PhotoScoreReq orderReq,IBaseUIListener listener);

    void getPhotoScore(String photoId,IPhotoScoreListener listener);
}

/*
 * Declares the person-center operations on profiles, albums and photos, follows, income, orders
 * and messages. Each call returns void and takes a listener, so results arrive only through that
 * listener. Queries with a typed response use a listener bound to their response class, while
 * actions use a plain IBaseUIListener. PersonCenterManager.getInstance supplies the
 * implementation.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.newbase.net.upload.IHttpUploadCallable;
import com.renvania.logic.personcenter.requestmodel.ApplyMoneyReq;
import com.renvania.logic.personcenter.requestmodel.BatchScoreReq;
import com.renvania.logic.personcenter.requestmodel.CameristAuthReq;
import com.renvania.logic.personcenter.requestmodel.EditAlbumReq;
import com.renvania.logic.personcenter.requestmodel.EditUserDetailReq;
import com.renvania.logic.personcenter.requestmodel.FeedBackReq;
import com.renvania.logic.personcenter.requestmodel.GetPhotoListReq;
import com.renvania.logic.personcenter.requestmodel.ScorePhotoReq;
import com.renvania.logic.personcenter.requestmodel.SmsVcodeReq;
import com.renvania.logic.personcenter.requestmodel.SystemMsgReq;

import java.io.File;
import java.util.List;

public interface IPersonCenter {
   /**
    * Fetches the current user's details, while getUserDetail takes an explicit user id; both
    * report through IGetUserDetailListener.
    */
   void getSelfUserDetail(IGetUserDetailListener iGetUserDetailListener);
   void getUserDetail(String userid,IGetUserDetailListener iGetUserDetailListener);
   void editUserDetail(EditUserDetailReq editUserDetailReq,IBaseUIListener listener);
   void cameristAuth(CameristAuthReq cameristAuthReq,IBaseUIListener iBaseUIListener);
   void lookCameristAuth(IGetCameristAuthListener iGetCameristAuthListener);
   void incomes(IGetIncomesListener iGetIncomesListener);
   void getAlbumsList(IGetAlbumsListListener iGetAlbumsListListener);
   void getMyAlbumDetail(String albumsid,IGetMyAlbumDetailListener iGetMyAlbumDetailListener);
   void getPhotoScore(String photoid,IBaseUIListener iBaseUIListener);
   void scorePhoto(String photoid,ScorePhotoReq scorePhotoReq,IBaseUIListener iBaseUIListener);
   void batchScore(BatchScoreReq batchScoreReq,IBaseUIListener iBaseUIListener);
   void movePhoto(String photoid,String albumsid,IBaseUIListener iBaseUIListener);
   void deletePhoto(String photoid,IBaseUIListener iBaseUIListener);
   void paymentList(IGetPaymentListener iGetPaymentListener);
   void applyMoney(ApplyMoneyReq applyMoneyReq,IBaseUIListener iBaseUIListener);
   void followCamera(String followId,String tag,IBaseUIListener iBaseUIListener);
   void getFollowsList(IGetFollowsListener iGetFollowsListener);
  void  getFansList(IGetFansListener iGetFansListener);
   void aboutUs(IGetAboutUsListener iGetAboutUsListener);
   void feedback(FeedBackReq feedBackReq,IBaseUIListener listener);
   void createNewAlbum(String name,IBaseUIListener iBaseUIListener);// 创建相册
   void delAlbumsItem(String albumsid,IBaseUIListener iBaseUIListener);// 删除相册
   void editAlbum(String abumid,EditAlbumReq editAlbumReq,IBaseUIListener iBaseUIListener);//编辑相册
   /**
    * Uploads the given File into the album and reports through IHttpUploadCallable, whose success
    * and failure callbacks both carry the file path, unlike the other methods' listeners.
    */
   void addPhotoToAlbums(String abumid, File file,IHttpUploadCallable listener);// 上传图片
   void getPhotosList(GetPhotoListReq getPhotoListReq ,IGetPhotosListLister iGetPhotosListLister);
   /**
    * Moves the photos whose ids are in pids to albumId; batchdelPhoto takes a list of ids in the
    * same way.
    */
   void batchmvPhoto(List<String> pids,String albumId,IBaseUIListener iBaseUIListener);
   void batchdelPhoto(List<String> id,IBaseUIListener iBaseUIListener);
   void modifyUserPwd(String oldPwd,String newPwd,IBaseUIListener iBaseUIListener);
   void smsVcode(SmsVcodeReq smsVcodeReq, IGetVCodeListener iGetVCodeListener);
   /**
    * Lists orders for the given status string; getOrderDetail, cancelOrder and deleteOrder each
    * act on one order id.
    */
   void getOrdersList(String status,IGetOrderListListener iGetOrderListListener);
   void getOrderDetail(String orderid,IGetOrderDetailListener iGetOrderDetailListener);
   void cancelOrder(String orderid,IBaseUIListener iBaseUIListener);
   void deleteOrder(String orderid,IBaseUIListener iBaseUIListener);
   void getSystemMessage(SystemMsgReq systemMsgReq,IGetSystemMsgListener iGetSystemMsgListener);
}

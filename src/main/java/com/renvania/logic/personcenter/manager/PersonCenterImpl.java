/*
 * Sends each personal-center request of the app to a backend endpoint through QTHttpUtil and keeps
 * no state of its own. The requests cover user profile, password, follows and fans, orders, albums
 * and photos, payments and incomes, SMS codes, feedback, camerist authentication, messages and
 * photo scores. Each method builds a relative path under "api/v1/", sometimes fills a
 * request-model object, and passes an anonymous callback that relays success or failure to the
 * caller's listener. Reads that use ICustomHttpParameterCallable set GET in setRequestParam, while
 * calls made with ISimpleJsonCallable have no such hook and leave the request type to QTHttpUtil.
 * The only shared state touched is the UserFactory singleton, which getSelfUserDetail refreshes
 * before it notifies its listener.
 */
package com.renvania.logic.personcenter.manager;

import com.zenmelin.app.service.entity.BaseResponse;
import com.zenmelin.service.net.http.core.entity.RequestParamHolder;
import com.zenmelin.service.net.http.core.entity.RequestType;
import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.newbase.net.http.ICustomHttpParameterCallable;
import com.renvania.logic.newbase.net.http.ISimpleJsonCallable;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.newbase.net.upload.IHttpUploadCallable;
import com.renvania.logic.personcenter.interfaces.IGetAboutUsListener;
import com.renvania.logic.personcenter.interfaces.IGetAlbumsListListener;
import com.renvania.logic.personcenter.interfaces.IGetCameristAuthListener;
import com.renvania.logic.personcenter.interfaces.IGetFansListener;
import com.renvania.logic.personcenter.interfaces.IGetFollowsListener;
import com.renvania.logic.personcenter.interfaces.IGetIncomesListener;
import com.renvania.logic.personcenter.interfaces.IGetMyAlbumDetailListener;
import com.renvania.logic.personcenter.interfaces.IGetOrderDetailListener;
import com.renvania.logic.personcenter.interfaces.IGetOrderListListener;
import com.renvania.logic.personcenter.interfaces.IGetPaymentListener;
import com.renvania.logic.personcenter.interfaces.IGetPhotosListLister;
import com.renvania.logic.personcenter.interfaces.IGetSystemMsgListener;
import com.renvania.logic.personcenter.interfaces.IGetUserDetailListener;
import com.renvania.logic.personcenter.interfaces.IGetVCodeListener;
import com.renvania.logic.personcenter.interfaces.IPersonCenter;
import com.renvania.logic.personcenter.requestmodel.ApplyMoneyReq;
import com.renvania.logic.personcenter.requestmodel.BatchScoreReq;
import com.renvania.logic.personcenter.requestmodel.BatchdelReq;
import com.renvania.logic.personcenter.requestmodel.BatchmvReq;
import com.renvania.logic.personcenter.requestmodel.CameristAuthReq;
import com.renvania.logic.personcenter.requestmodel.CreateAlbumReq;
import com.renvania.logic.personcenter.requestmodel.EditAlbumReq;
import com.renvania.logic.personcenter.requestmodel.EditUserDetailReq;
import com.renvania.logic.personcenter.requestmodel.FeedBackReq;
import com.renvania.logic.personcenter.requestmodel.FollowReq;
import com.renvania.logic.personcenter.requestmodel.GetPhotoListReq;
import com.renvania.logic.personcenter.requestmodel.ModifyPwdReq;
import com.renvania.logic.personcenter.requestmodel.MovePhotoReq;
import com.renvania.logic.personcenter.requestmodel.OrderListReq;
import com.renvania.logic.personcenter.requestmodel.ScorePhotoReq;
import com.renvania.logic.personcenter.requestmodel.SmsVcodeReq;
import com.renvania.logic.personcenter.requestmodel.SystemMsgReq;
import com.renvania.logic.personcenter.response.AboutUsRsp;
import com.renvania.logic.personcenter.response.AlbumsListRsp;
import com.renvania.logic.personcenter.response.CameristAuthRsp;
import com.renvania.logic.personcenter.response.FansRsp;
import com.renvania.logic.personcenter.response.FollowsRsp;
import com.renvania.logic.personcenter.response.GetPhotosListRsp;
import com.renvania.logic.personcenter.response.IncomeRsp;
import com.renvania.logic.personcenter.response.MyAlbumsDetailRsp;
import com.renvania.logic.personcenter.response.OrderDetailRsp;
import com.renvania.logic.personcenter.response.OrderListRsp;
import com.renvania.logic.personcenter.response.PaymentRsp;
import com.renvania.logic.personcenter.response.SmsVcodeRsp;
import com.renvania.logic.personcenter.response.SystemMessageRsp;
import com.renvania.logic.personcenter.response.UserDetailRsp;
import com.renvania.logic.recognition.response.UploadRsp;
import com.renvania.logic.user.UserFactory;

import java.io.File;
import java.util.List;

/**
 * Implements IPersonCenter as a thin adapter with no fields. Every method returns void and reports
 * its outcome only through the listener or upload callable it was given. All per-call data lives
 * in final locals and in the anonymous callbacks that capture the listener, so calls share nothing
 * with each other.
 */
public class PersonCenterImpl implements IPersonCenter {

    /**
     * Fetches another user's profile by id and hands the parsed UserDetailRsp to the listener
     * unchanged.
     */
    @Override
    public void getUserDetail(String upid, final IGetUserDetailListener listener) {
        // The id is concatenated into the path without encoding, so upid "7" gives
        // "api/v1/users/7". Because this is Java string concatenation, a null upid becomes the
        // literal segment "null".
        final String url = "api/v1/users/" + upid;

        // The url-only overload sends no request object. The ICustomHttpParameterCallable lets
        // this call adjust the RequestParamHolder before the request goes out.
        QTHttpUtil.callInterface(url, UserDetailRsp.class, new ICustomHttpParameterCallable<UserDetailRsp>() {
            @Override
            public void onSucceed(UserDetailRsp response) {
                // Both callbacks check the listener first, so a caller that passes null simply
                // discards the result.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

            // This hook is the only place this call can set request options. Here it sets nothing
            // but the request type.
            @Override
            public void setRequestParam(RequestParamHolder holder) {
                // Setting GET marks this as a read of the resource. The ISimpleJsonCallable calls
                // elsewhere in this class have no setRequestParam hook.
                holder.setRequestType(RequestType.Get);
            }
        });
    }

    /**
     * Changes the password of the current account by sending the old and new values in one
     * ModifyPwdReq.
     */
    @Override
    public void modifyUserPwd(String oldPwd, String newPwd, final IBaseUIListener listener) {
        // Both passwords travel in the request object, not in the path. Nothing here checks that
        // they differ or are non-empty, so that judgement is left to the server.
        ModifyPwdReq req = new ModifyPwdReq();
        req.setOldpassword(oldPwd);
        req.setPassword(newPwd);

        final String url = "api/v1/users/chpasswd";
        QTHttpUtil.callInterface(req, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                // Success is passed on only for a non-null response. If a null ever arrived here,
                // the listener would get neither onSuccess nor onFailed.
                if (null != response) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                // The error code and reason are relayed unchanged; this class adds no mapping or
                // retry of its own.
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Reads the profile of the signed-in user and also stores it in the shared UserFactory record.
     */
    @Override
    public void getSelfUserDetail(final IGetUserDetailListener listener) {
        // Uses the same prefix as getUserDetail but with the fixed segment "self" in place of an
        // id. editUserDetail writes to this same path.
        final String url = "api/v1/users/self";

        QTHttpUtil.callInterface(url, UserDetailRsp.class, new ICustomHttpParameterCallable<UserDetailRsp>() {
            @Override
            public void onSucceed(UserDetailRsp response) {

                //更新用户信息
                UserFactory.getInstance().updateUserDetail(response.getData());

                // The UserFactory record is updated before the listener runs. Any listener code
                // that reads UserFactory therefore already sees the new details; swapping these
                // two steps would hand it stale data.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder holder) {
                holder.setRequestType(RequestType.Get);
            }
        });
    }

    /**
     * Sends the caller-built EditUserDetailReq to the "self" path and reports back with a plain
     * BaseResponse.
     */
    @Override
    public void editUserDetail(EditUserDetailReq req, final IBaseUIListener listener) {
        final String url = "api/v1/users/self";

        // Only the request object and the callback type tell this write apart from
        // getSelfUserDetail's read of the same path. The UserFactory record is not touched here;
        // in this class only getSelfUserDetail writes to it.
        QTHttpUtil.callInterface(req, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                if (null != response) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Lists the users being followed. No id or paging value is sent, only the fixed path and a
     * GET.
     */
    @Override
    public void getFollowsList(final IGetFollowsListener listener) {
        final String url = "api/v1/users/follows";

        QTHttpUtil.callInterface(url, FollowsRsp.class, new ICustomHttpParameterCallable<FollowsRsp>() {
            @Override
            public void onSucceed(FollowsRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder holder) {
                holder.setRequestType(RequestType.Get);
            }
        });
    }

    /**
     * Lists fans in the same way as getFollowsList, differing only in path and response type.
     */
    @Override
    public void getFansList(final IGetFansListener listener) {
        final String url = "api/v1/users/fans";

        QTHttpUtil.callInterface(url, FansRsp.class, new ICustomHttpParameterCallable<FansRsp>() {
            @Override
            public void onSucceed(FansRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder holder) {
                holder.setRequestType(RequestType.Get);
            }
        });
    }

    /**
     * Lists orders, filtered by the status string the caller gives.
     */
    @Override
    public void getOrdersList(String status, final IGetOrderListListener listener) {
        final String url = "api/v1/orders";

        // The status travels in the OrderListReq handed to QTHttpUtil, not in the path. It is set
        // as given, null included.
        OrderListReq orderListReq = new OrderListReq();
        orderListReq.setStatus(status);

        // ISimpleJsonCallable is used, so unlike the other list reads no GET is set in this class.
        QTHttpUtil.callInterface(orderListReq, url, OrderListRsp.class, new ISimpleJsonCallable<OrderListRsp>() {
            @Override
            public void onSucceed(OrderListRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Asks the server to cancel one order. The result is only a BaseResponse, so callers learn
     * success or failure but no new order state.
     */
    @Override
    public void cancelOrder(String orderId, final IBaseUIListener listener) {
        // The action sits in the last path segment, so orderId "A1" gives
        // "api/v1/orders/A1/cancel". The url-only overload sends no request object.
        final String url = "api/v1/orders/"+orderId+"/cancel";
        QTHttpUtil.callInterface(url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Deletes one order with the same shape as cancelOrder, but with the "/del" suffix.
     */
    @Override
    public void deleteOrder(String orderId, final IBaseUIListener listener) {
        // For example, orderId "A1" gives "api/v1/orders/A1/del".
        final String url = "api/v1/orders/"+orderId+"/del";
        QTHttpUtil.callInterface(url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Reads one order in full, parsed as OrderDetailRsp.
     */
    @Override
    public void getOrderDetail(String orderId, final IGetOrderDetailListener listener) {
        // Uses the bare order path, e.g. "api/v1/orders/A1". Unlike getUserDetail and
        // getMyAlbumDetail, this single-item read goes through ISimpleJsonCallable, so no GET is
        // set here.
        final String url = "api/v1/orders/"+orderId;

        QTHttpUtil.callInterface(url, OrderDetailRsp.class, new ISimpleJsonCallable<OrderDetailRsp>() {
            @Override
            public void onSucceed(OrderDetailRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Creates an album with the given title.
     */
    @Override
    public void createNewAlbum(String title, final IBaseUIListener listener) {
        // This is the same path that getAlbumsList reads. Here a CreateAlbumReq object carries the
        // title, while the list read sends none and sets GET.
        final String url = "api/v1/albums";
        CreateAlbumReq req = new CreateAlbumReq();
        req.setTitle(title);
        QTHttpUtil.callInterface(req, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                if (null != response) {
                    listener.onSuccess(response);
                }
            }
            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

        });
    }
    /**
     * Updates an album from a caller-built EditAlbumReq.
     */
    @Override
    public void editAlbum(String id, EditAlbumReq req, final IBaseUIListener listener) {
        // Edits go to the album's own path: id "5" gives "api/v1/albums/5", the path
        // getMyAlbumDetail reads. The request object is what marks this call as a write.
        final String url = "api/v1/albums/"+id;
        QTHttpUtil.callInterface(req, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                if (null != response) {
                    listener.onSuccess(response);
                }
            }
            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

        });
    }
    /**
     * Lists the albums, parsed as AlbumsListRsp.
     */
    @Override
    public void getAlbumsList(final IGetAlbumsListListener listener) {
        final String url = "api/v1/albums";

        QTHttpUtil.callInterface(url, AlbumsListRsp.class, new ICustomHttpParameterCallable<AlbumsListRsp>() {
            @Override
            public void onSucceed(AlbumsListRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder holder) {
                holder.setRequestType(RequestType.Get);
            }
        });
    }

    /**
     * Reads one album's detail from the path that editAlbum writes to.
     */
    @Override
    public void getMyAlbumDetail(String id, final IGetMyAlbumDetailListener listener) {
        final String url = "api/v1/albums/"+id;
        QTHttpUtil.callInterface(url, MyAlbumsDetailRsp.class, new ICustomHttpParameterCallable<MyAlbumsDetailRsp>() {
            @Override
            public void onSucceed(MyAlbumsDetailRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder holder) {
                // The GET set here is what separates this read from editAlbum, which uses
                // ISimpleJsonCallable and sends an object.
                holder.setRequestType(RequestType.Get);
            }
        });
    }


    /**
     * Deletes one album by id.
     */
    @Override
    public void delAlbumsItem(String id, final IBaseUIListener listener) {
        // For example, id "5" gives "api/v1/albums/5/del".
        final String url = "api/v1/albums/"+id+"/del";
        // The request-object slot is given null, so only the path identifies the album.
        // cancelOrder reaches a similar result through the url-only overload instead.
        QTHttpUtil.callInterface(null, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                if (null != response) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Uploads one file into an album and reports through an upload callable rather than a UI
     * listener.
     */
    @Override
    public void addPhotoToAlbums(String id, File file, final IHttpUploadCallable httpUploadCallable) {
        // For example, id "5" gives "api/v1/albums/5/addphoto".
        final String url = "api/v1/albums/"+id+"/addphoto";
        // The caller's raw IHttpUploadCallable is wrapped in one typed as UploadRsp, so QTHttpUtil
        // parses the reply into that class before the wrapper passes it on.
        QTHttpUtil.upload(url, file, null, UploadRsp.class, new IHttpUploadCallable<UploadRsp>() {
            @Override
            public void onSuccess(UploadRsp result, String clientFilePath) {
                if (null != httpUploadCallable) {
                    httpUploadCallable.onSuccess(result, clientFilePath);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason, String clientFilePath) {
                // Both paths check the callable, so passing null just drops the upload result.
                if (null != httpUploadCallable) {
                    httpUploadCallable.onFailed(errorCode, errorReason, clientFilePath);
                }
            }
        });
    }




    /**
     * Deletes a single photo by id.
     */
    @Override
    public void deletePhoto(String pid, final IBaseUIListener listener) {
        // For example, pid "p9" gives "api/v1/photos/p9/del". batchdelPhoto does the same job for
        // many ids in one request.
        final String url = "api/v1/photos/"+pid+"/del";
        QTHttpUtil.callInterface(null, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {

            @Override
            public void onSucceed(BaseResponse response) {
                if (null != response) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }


    /**
     * Deletes several photos in one request.
     */
    @Override
    public void batchdelPhoto(List<String> pids, final IBaseUIListener listener) {
        final String url = "api/v1/photos/batchdel";
        // The ids go into the request object as a list, in the given order and with any
        // duplicates. This class does not screen out an empty or null list.
        BatchdelReq batchdelReq = new BatchdelReq();
        batchdelReq.setPids(pids);
        QTHttpUtil.callInterface(batchdelReq, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {

            @Override
            public void onSucceed(BaseResponse response) {
                if (null != response) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Moves one photo into another album.
     */
    @Override
    public void movePhoto(String pid, String albumId, final IBaseUIListener listener) {
        // The photo id is in the path and the target album in the request object. For example, pid
        // "p9" and albumId "5" send path "api/v1/photos/p9/mv" with dest_album_id "5".
        final String url = "api/v1/photos/"+pid+"/mv";
        MovePhotoReq movePhotoReq = new MovePhotoReq();
        movePhotoReq.setDest_album_id(albumId);
        QTHttpUtil.callInterface(movePhotoReq, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {

            @Override
            public void onSucceed(BaseResponse response) {
                if (null != response) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Moves several photos into one album in a single request.
     */
    @Override
    public void batchmvPhoto(List<String> pids, String albumId, final IBaseUIListener listener) {
        final String url = "api/v1/photos/batchmv";
        // Unlike movePhoto, the target field here is album_id, and the photo ids sit in the
        // request object rather than in the path.
        BatchmvReq batchmvReq = new BatchmvReq();
        batchmvReq.setAlbum_id(albumId);
        batchmvReq.setPids(pids);
        QTHttpUtil.callInterface(batchmvReq, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {

            @Override
            public void onSucceed(BaseResponse response) {
                if (null != response) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Follows or unfollows the user with the given id, choosing the endpoint from type.
     */
    @Override
    public void followCamera(String id, String type, final IBaseUIListener listener) {
        // url is final and gets exactly one value in whichever branch runs, which Java's
        // definite-assignment rule checks.
        final String url;
        FollowReq followReq = new FollowReq();
        followReq.setId(id);
        // Only the exact string "follow" picks the follow endpoint; any other value, such as
        // "Follow", "unfollow" or null, unfollows. Calling equals on the literal keeps a null type
        // from throwing.
        if ("follow".equals(type)) {
            url = "api/v1/users/follow";
        } else {
            url = "api/v1/users/unfollow";
        }

        // The same FollowReq with the same id goes to either endpoint; only the path differs.
        QTHttpUtil.callInterface(followReq, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                if  (null != response) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {

                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }


    /**
     * Sends a money request built by the caller.
     */
    @Override
    public void applyMoney(ApplyMoneyReq applyMoneyReq, final IBaseUIListener listener) {
        // This is the same "api/v1/payments" path that paymentList reads. Here an ApplyMoneyReq
        // object is sent, while paymentList sends none and sets GET.
        final String url = "api/v1/payments";
        QTHttpUtil.callInterface(applyMoneyReq, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                if (null != response) {
                    listener.onSuccess(response);
                }
            }
            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

        });
    }

    /**
     * Lists payments, parsed as PaymentRsp.
     */
    @Override
    public void paymentList(final IGetPaymentListener listener) {
        final String url = "api/v1/payments";

        QTHttpUtil.callInterface(url, PaymentRsp.class, new ICustomHttpParameterCallable<PaymentRsp>() {
            @Override
            public void onSucceed(PaymentRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder holder) {
                holder.setRequestType(RequestType.Get);
            }
        });
    }

    /**
     * Reads income records, parsed as IncomeRsp; no parameters are sent.
     */
    @Override
    public void incomes(final IGetIncomesListener listener) {
        final String url = "api/v1/incomes";

        QTHttpUtil.callInterface(url, IncomeRsp.class, new ICustomHttpParameterCallable<IncomeRsp>() {
            @Override
            public void onSucceed(IncomeRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder holder) {
                holder.setRequestType(RequestType.Get);
            }
        });
    }

    /**
     * Requests an SMS verification code with whatever the caller put into SmsVcodeReq.
     */
    @Override
    public void smsVcode(SmsVcodeReq smsVcodeReq, final IGetVCodeListener listener) {
        final String url = "api/v1/smsvcode";
        QTHttpUtil.callInterface(smsVcodeReq, url, SmsVcodeRsp.class, new ISimpleJsonCallable<SmsVcodeRsp>() {
            @Override
            public void onSucceed(SmsVcodeRsp response) {
                // This callback checks the listener rather than the response, so a null
                // SmsVcodeRsp would be forwarded as is.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });

    }

    /**
     * Reads the about-us content with a GET and no parameters.
     */
    @Override
    public void aboutUs(final IGetAboutUsListener listener) {
        final String url = "api/v1/aboutus";

        QTHttpUtil.callInterface(url, AboutUsRsp.class, new ICustomHttpParameterCallable<AboutUsRsp>() {
            @Override
            public void onSucceed(AboutUsRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder holder) {
                holder.setRequestType(RequestType.Get);
            }
        });
    }

    /**
     * Sends a user feedback entry built by the caller.
     */
    @Override
    public void feedback(FeedBackReq feedBackReq, final IBaseUIListener listener) {
        final String url = "api/v1/feedbacks";
        QTHttpUtil.callInterface(feedBackReq, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                // As with the other BaseResponse writes, only a non-null response reaches
                // onSuccess.
                if (null != response) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

        });
    }

    /**
     * Submits camerist authentication data.
     */
    @Override
    public void cameristAuth(CameristAuthReq cameristAuthReq, final IBaseUIListener listener) {
        // This shares its path with lookCameristAuth. This call sends the caller's
        // CameristAuthReq, while the other sends none and sets GET, so the two differ only by
        // request object and request type.
        final String url = "api/v1/camerists/auth";
        QTHttpUtil.callInterface(cameristAuthReq, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                if (null != response) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

        });
    }

    /**
     * Reads the current camerist authentication record, parsed as CameristAuthRsp.
     */
    @Override
    public void lookCameristAuth(final IGetCameristAuthListener listener) {
        final String url = "api/v1/camerists/auth";

        QTHttpUtil.callInterface(url, CameristAuthRsp.class, new ICustomHttpParameterCallable<CameristAuthRsp>() {
            @Override
            public void onSucceed(CameristAuthRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }

            @Override
            public void setRequestParam(RequestParamHolder holder) {
                holder.setRequestType(RequestType.Get);
            }
        });
    }

    /**
     * Lists system messages, with any filtering carried by the caller's SystemMsgReq.
     */
    @Override
    public void getSystemMessage(SystemMsgReq systemMsgReq, final IGetSystemMsgListener listener) {
        final String url = "api/v1/messages";

        // The request object goes through ISimpleJsonCallable, so no GET is set here even though
        // this is a list read.
        QTHttpUtil.callInterface(systemMsgReq, url, SystemMessageRsp.class, new ISimpleJsonCallable<SystemMessageRsp>() {
            @Override
            public void onSucceed(SystemMessageRsp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Lists photos using a caller-built GetPhotoListReq, in the same way as getSystemMessage.
     */
    @Override
    public void getPhotosList(GetPhotoListReq getPhotosListReq, final IGetPhotosListLister listener) {
        final String url = "api/v1/photos";
        QTHttpUtil.callInterface(getPhotosListReq, url, GetPhotosListRsp.class, new ISimpleJsonCallable<GetPhotosListRsp>() {
            @Override
            public void onSucceed(GetPhotosListRsp response) {
                // The listener type is IGetPhotosListLister as declared in the interface; it
                // receives the parsed GetPhotosListRsp unchanged.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }


    /**
     * Sends a score for one photo.
     */
    @Override
    public void scorePhoto(String pid, ScorePhotoReq scorePhotoReq, final IBaseUIListener listener) {
        // For example, pid "p9" gives "api/v1/photos/p9/score", the same path getPhotoScore reads.
        // Here the ScorePhotoReq object carries the score.
        final String url = "api/v1/photos/"+pid+"/score";
        QTHttpUtil.callInterface(scorePhotoReq, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                // Unlike most BaseResponse calls in this class, this one checks the listener
                // rather than the response, so a null response is forwarded.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Reads a photo's score from the path that scorePhoto writes to.
     */
    @Override
    public void getPhotoScore(String pid, final IBaseUIListener listener) {
        final String url = "api/v1/photos/"+pid+"/score";
        // A null request object marks this call as the read. The reply is parsed only as a plain
        // BaseResponse.
        QTHttpUtil.callInterface(null, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }

    /**
     * Scores several photos at once with a caller-built BatchScoreReq.
     */
    @Override
    public void batchScore(BatchScoreReq batchScoreReq, final IBaseUIListener listener) {
        final String url = "api/v1/photos/batchscore";
        QTHttpUtil.callInterface(batchScoreReq, url, BaseResponse.class, new ISimpleJsonCallable<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse response) {
                // Like scorePhoto, this call guards the listener and forwards whatever response
                // arrives.
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorReason);
                }
            }
        });
    }


}

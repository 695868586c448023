/*
 * Implements the discovery calls by sending each one through QTHttpUtil.callInterface with a
 * relative API path and the response class to parse into, then relaying the parsed result or the
 * error to the caller's listener. Calls with no request object (tracks, scenic and camerist
 * recommendations, district) use an ICustomHttpParameterCallable that sets the request type to
 * GET. Calls that carry a request object use an ISimpleJsonCallable and set no request type here.
 * The class has no fields, so the calls share no state.
 */
package com.renvania.logic.discovery.manager;

import com.zenmelin.service.net.http.core.entity.RequestParamHolder;
import com.zenmelin.service.net.http.core.entity.RequestType;
import com.renvania.logic.discovery.interfaces.ICameristRecmsListener;
import com.renvania.logic.discovery.interfaces.IDiscoverManager;
import com.renvania.logic.discovery.interfaces.IFindCameristsListener;
import com.renvania.logic.discovery.interfaces.IGetDistrictListener;
import com.renvania.logic.discovery.interfaces.IGetTrackListener;
import com.renvania.logic.discovery.interfaces.INearbyCameristsListener;
import com.renvania.logic.discovery.interfaces.INearbyScenicListener;
import com.renvania.logic.discovery.interfaces.IScenicRecsListener;
import com.renvania.logic.discovery.request.FindCameristReq;
import com.renvania.logic.discovery.request.NearbyCameristReq;
import com.renvania.logic.discovery.request.NearbyScenicReq;
import com.renvania.logic.discovery.request.TrackPhotoReq;
import com.renvania.logic.discovery.response.CameristRecmsRsp;
import com.renvania.logic.discovery.response.DistrictRsp;
import com.renvania.logic.discovery.response.FindCameristRsp;
import com.renvania.logic.discovery.response.MyTrackRsp;
import com.renvania.logic.discovery.response.NearbyCameristRsp;
import com.renvania.logic.discovery.response.NearbyScenicRsp;
import com.renvania.logic.discovery.response.ScenicRecommendRsp;
import com.renvania.logic.newbase.net.http.ICustomHttpParameterCallable;
import com.renvania.logic.newbase.net.http.ISimpleJsonCallable;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.logic.recognition.interfaces.IMyPhotosListener;
import com.renvania.logic.recognition.response.MyPhotoRsp;

public class DiscoveryManagerImpl implements IDiscoverManager{

	/**
	 * Fetches the current user's tracks with GET. Both callbacks skip a null listener, and a null
	 * result is still forwarded to onSuccess.
	 */
	@Override
	public void getMyTracks(final IGetTrackListener listener) {
		QTHttpUtil.callInterface("api/v1/users/tracks", MyTrackRsp.class, new ICustomHttpParameterCallable<MyTrackRsp>() {

			@Override
			public void onSucceed(MyTrackRsp result) {
				if(listener != null){
					listener.onSuccess(result);
				}
			}
			@Override
			public void onFailed(int errorCode, String errorMsg) {
				if(listener != null) {
					listener.onFailed(errorCode, errorMsg);
				}
			}

			// Only the request method is set on the holder; no parameters are added.
			@Override
			public void setRequestParam(RequestParamHolder paramHolder) {
				paramHolder.setRequestType(RequestType.Get);
			}
		});

	}

	/**
	 * Packs spot and type into a TrackPhotoReq sent to the track photos path; per the interface,
	 * type is partner or camerist.
	 */
	@Override
	public void getTrackPhotos(String spot, String type, final IMyPhotosListener listener) {
		TrackPhotoReq req = new TrackPhotoReq();
		req.setSpot(spot);
		req.setType(type);

		QTHttpUtil.callInterface(req, "api/v1/tracks/photos", MyPhotoRsp.class, new ISimpleJsonCallable<MyPhotoRsp>() {

			@Override
			public void onSucceed(MyPhotoRsp result) {
				// Here the result is checked instead of the listener, so a null response is
				// dropped without calling either callback.
				if (result != null) {
					listener.onSuccess(result);
				}
			}

			@Override
			public void onFailed(int errorCode, String errorMsg) {
				if(listener != null){
					listener.onFailed(errorCode, errorMsg);
				}
			}
		});
	}

	/**
	 * Same GET pattern as getMyTracks, for company recommendations parsed into ScenicRecommendRsp.
	 */
	@Override
	public void getScenicRecs(final IScenicRecsListener listener) {
		QTHttpUtil.callInterface("api/v1/companies/recms", ScenicRecommendRsp.class, new ICustomHttpParameterCallable<ScenicRecommendRsp>() {

			@Override
			public void onSucceed(ScenicRecommendRsp result) {
				if(listener != null){
					listener.onSuccess(result);
				}
			}
			@Override
			public void onFailed(int errorCode, String errorMsg) {
				if(listener != null){
					listener.onFailed(errorCode, errorMsg);
				}
			}

			@Override
			public void setRequestParam(RequestParamHolder paramHolder) {
				paramHolder.setRequestType(RequestType.Get);
			}
		});
	}

	/**
	 * Passes the caller's NearbyScenicReq straight to QTHttpUtil. As in getTrackPhotos, onSuccess
	 * is skipped when the parsed result is null.
	 */
	@Override
	public void nearbyScenics(NearbyScenicReq req, final INearbyScenicListener listener) {
		QTHttpUtil.callInterface(req, "api/v1/companies/nearby", NearbyScenicRsp.class, new ISimpleJsonCallable<NearbyScenicRsp>() {

			@Override
			public void onSucceed(NearbyScenicRsp result) {
				if(result!=null){
					listener.onSuccess(result);
				}
			}

			@Override
			public void onFailed(int errorCode, String errorMsg) {
				if(listener!=null){
					listener.onFailed(errorCode, errorMsg);
				}
			}
		});
	}

	/**
	 * Camerist recommendations by GET. The order in which the callback methods are declared inside
	 * the anonymous class does not affect when they run.
	 */
	@Override
	public void cameristRecms(final ICameristRecmsListener listener) {
		QTHttpUtil.callInterface("api/v1/camerists/recms", CameristRecmsRsp.class, new ICustomHttpParameterCallable<CameristRecmsRsp>() {
			
			@Override
			public void setRequestParam(RequestParamHolder paramHolder) {
				paramHolder.setRequestType(RequestType.Get);
			}
			
			@Override
			public void onSucceed(CameristRecmsRsp result) {
				if(listener != null){
					listener.onSuccess(result);
				}
			}
			
			@Override
			public void onFailed(int errorCode, String errorMsg) {
				if(listener != null){
					listener.onFailed(errorCode, errorMsg);
				}
			}
			
		});
	}

	/**
	 * Nearby camerists: a null result is dropped rather than forwarded, matching nearbyScenics.
	 */
	@Override
	public void nearbyCamerist(NearbyCameristReq req, final INearbyCameristsListener listener) {
		QTHttpUtil.callInterface(req, "api/v1/camerists/nearby", NearbyCameristRsp.class, new ISimpleJsonCallable<NearbyCameristRsp>() {
			
			@Override
			public void onSucceed(NearbyCameristRsp result) {
				if(result != null){
					listener.onSuccess(result);
				}
			}
			
			@Override
			public void onFailed(int errorCode, String errorMsg) {
				if(listener != null){
					listener.onFailed(errorCode, errorMsg);
				}
			}
		});
	}

	/**
	 * Camerist search sends FindCameristReq to the collection path. Unlike the other request-based
	 * calls it checks the listener, so a null result still reaches onSuccess.
	 */
	@Override
	public void findCamerist(FindCameristReq req, final IFindCameristsListener listener) {
		QTHttpUtil.callInterface(req, "api/v1/camerists", FindCameristRsp.class, new ISimpleJsonCallable<FindCameristRsp>() {
			
			@Override
			public void onSucceed(FindCameristRsp result) {
				if(listener != null){
					listener.onSuccess(result);
				}
			}
			
			@Override
			public void onFailed(int errorCode, String errorMsg) {
				if(listener != null){
					listener.onFailed(errorCode, errorMsg);
				}
			}
		});
	}

	/**
	 * The code is appended to the path as a raw segment with no encoding, e.g. code 42 gives
	 * api/v1/districts/42. A null code puts the literal text null into the path.
	 */
	@Override
	public void getDistrict(String code, final IGetDistrictListener listener) {
		QTHttpUtil.callInterface("api/v1/districts/" + code, DistrictRsp.class, new ICustomHttpParameterCallable<DistrictRsp>() {

			@Override
			public void onSucceed(DistrictRsp result) {
				if(listener != null){
					listener.onSuccess(result);
				}
			}

			@Override
			public void onFailed(int errorCode, String errorMsg) {
				if(listener != null){
					listener.onFailed(errorCode, errorMsg);
				}
			}

			@Override
			public void setRequestParam(RequestParamHolder paramHolder) {
				paramHolder.setRequestType(RequestType.Get);
			}
		});
	}

}

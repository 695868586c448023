package com.renvania.logic.discovery.interfaces;

import com.renvania.logic.discovery.request.FindCameristReq;
import com.renvania.logic.discovery.request.NearbyCameristReq;
import com.renvania.logic.discovery.request.NearbyScenicReq;
import com.renvania.logic.recognition.interfaces.IMyPhotosListener;

public interface IDiscoverManager {

	/**
	 * Takes no request object; the endpoint path alone identifies what is fetched.
	 */
	public void getMyTracks(IGetTrackListener getTrackListener);

	/**
	 * @param spot
	 * @param type  partner:合作单位,camerist:摄影师
	 * @param iMyPhotosListener
	 */
	public void getTrackPhotos(String spot, String type, IMyPhotosListener iMyPhotosListener);

	/**
	 * 景点推荐
	 * @param getTrackListener
	 */
	public void getScenicRecs(IScenicRecsListener getTrackListener);

	/**
	 * 附近景点
	 * @param listener
	 */
	public void nearbyScenics(NearbyScenicReq req, INearbyScenicListener listener);

	/**
	 * 约拍达人推荐
	 * @param listener
	 */
	public void cameristRecms(ICameristRecmsListener listener);
	
	/**
	 * 约拍达人附近
	 * @param req
	 * @param listener
	 */
	public void nearbyCamerist(NearbyCameristReq req, INearbyCameristsListener listener);
	
	/**
	 * 约拍达人搜索
	 * @param req
	 * @param listener
	 */
	public void findCamerist(FindCameristReq req, IFindCameristsListener listener);

	/**
	 * code is appended to the request path, so a null code yields the segment "null".
	 */
	public void getDistrict(String code, IGetDistrictListener listener);

	
}

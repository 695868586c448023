/*
 * Shows a two-column grid of recommended scenic spots under a header that names the spot nearest
 * the device. On creation a location client is started. The first usable fix after each start sets
 * the header to the fix's city and sends a nearby-spots request, whose first result becomes the
 * header's current spot. Network and location callbacks all post messages to one Handler, which
 * updates the views and the shared fields bdLocation, scenicDetailVo and the list. Header clicks
 * open the current spot's detail screen or navigation image, or restart location to refresh it.
 */
package com.renvania.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renvania.R;
import com.renvania.logic.discovery.DiscoverFactory;
import com.renvania.logic.discovery.interfaces.INearbyScenicListener;
import com.renvania.logic.discovery.interfaces.IScenicRecsListener;
import com.renvania.logic.discovery.request.NearbyScenicReq;
import com.renvania.logic.discovery.response.NearbyScenicRsp;
import com.renvania.logic.discovery.response.ScenicRecommendRsp;
import com.renvania.logic.discovery.vo.ScenicDetailVo;
import com.renvania.logic.newbase.net.http.QTHttpUtil;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.GlideUtils;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.common.wrapperrecyclerview.common.DefaultLoadMoreFooterView;
import com.renvania.ui.common.wrapperrecyclerview.common.SpaceItemDecoration;
import com.renvania.ui.discovery.adapter.ScenicRecommendItemAdapter;
import com.renvania.ui.homepage.MerchantDetailActivity;
import com.renvania.ui.homepage.NavImgActivity;

import java.util.ArrayList;
import java.util.List;

//景点推荐页面

public class ScenicRecommendActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.recyclerView)
    WrapperRecyclerView recyclerView;

    /**
     * Message codes for the handler's what field; START_NEARBY is matched but causes no action.
     */
    public static final int LOAD_RECOMMEND = 100;
    public static final int LOAD_NEARBY = 110;
    public static final int START_NEARBY = 120;
    public static final int ADDRESS_SUCCESS = 130;
    public static final int ADDRESS_FAILED = 140;
    /**
     * Last usable fix; it is assigned before ADDRESS_SUCCESS is posted, so the handler can read
     * its city.
     */
    private BDLocation bdLocation;

    private TextView curSceneName;
    private ImageView curSceneNav;
    private ImageView curSceneImage;
    private ImageView curSceneNavImage;

    /**
     * Nearest spot from the latest nearby response; it stays null until a response arrives, and
     * every header click checks it first.
     */
    private ScenicDetailVo scenicDetailVo;
    private List<ScenicDetailVo> scenicDetailVoList;
    private ScenicRecommendItemAdapter scenicRecommendItemAdapter;

    /**
     * 定位相关
     */
    public LocationClient mLocationClient = null;
    /**
     * Gate for the listener: true means the next fix is acted on; it is cleared on that fix and
     * set again when the nav button restarts location.
     */
    private boolean isFirstLoc = true;

    /**
     * Funnels results from network and location callbacks into handleMessage, which runs on the
     * Looper this Handler was created with, so all view updates and field writes happen there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_NEARBY:
                    final NearbyScenicRsp nearbyScenicRsp = (NearbyScenicRsp) msg.obj;
                    // Only the first company of a non-empty list is used; a null or empty response
                    // leaves the header and scenicDetailVo as they were.
                    if (nearbyScenicRsp != null && nearbyScenicRsp.getData() != null && nearbyScenicRsp.getData().getCompanies() != null && !nearbyScenicRsp.getData().getCompanies().isEmpty()) {

                        scenicDetailVo = nearbyScenicRsp.getData().getCompanies().get(0);
                        curSceneName.setText("当前景点：" + scenicDetailVo.getName());
                        // The image URL is the QTHttpUtil configurator value with the spot's pic
                        // path appended.
                        GlideUtils.loadImageView(QTHttpUtil.getConfigurator() + scenicDetailVo.getPic(), curSceneImage);
                    }
                    break;
                case START_NEARBY:
                    break;
                case LOAD_RECOMMEND:
                    final ScenicRecommendRsp scenicRecommendRsp = (ScenicRecommendRsp) msg.obj;
                    // A null companies list is ignored, but an empty one still closes the refresh
                    // and load-more states below.
                    if (scenicRecommendRsp != null && scenicRecommendRsp.getData() != null && scenicRecommendRsp.getData().getCompanies() != null) {
                        scenicDetailVoList.addAll(scenicRecommendRsp.getData().getCompanies());
                        scenicRecommendItemAdapter.appendToList(scenicRecommendRsp.getData().getCompanies());
                        scenicRecommendItemAdapter.notifyDataSetChanged();
                        // Ends any refresh or load-more indicator before the layout is refreshed;
                        // both gestures are disabled in onCreateFindView, and the only sender of
                        // LOAD_RECOMMEND is the request in onCreateTaskLoadData.
                        recyclerView.refreshComplete();
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshLayout();
                    }
                    break;
                case ADDRESS_SUCCESS:
                    // Shows the fix's city rather than a spot name, until a nearby response
                    // replaces the text.
                    curSceneName.setText("当前景点：" + bdLocation.getCity());
                    break;
                case ADDRESS_FAILED:
                    curSceneName.setText("当前景点：定位失败");
                    break;
            }
        }
    };

    /**
     * Only the first fix after a (re)start is used; later fixes only stop the client.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (isFirstLoc) {
                isFirstLoc = false;
                // A failed fix (no permission, no network) has no position to ask about.
                if (location.getLocType() != BDLocation.TypeGpsLocation && location.getLocType() != BDLocation.TypeNetWorkLocation) {
                    handler.sendMessage(handler.obtainMessage(ADDRESS_FAILED));
                } else {
                    bdLocation = location;
                    handler.sendMessage(handler.obtainMessage(ADDRESS_SUCCESS, bdLocation));
                    // The same fix's latitude and longitude go to the nearby-spots request, whose
                    // response comes back as LOAD_NEARBY.
                    startLoadNearBy(location);
                }
            }
            // Runs on every callback, first or not, because the 1000 ms scan span set in
            // initLocation would otherwise keep delivering fixes.
            mLocationClient.stop();
        }

    };

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scene_recommend_layout);
        // Must run before recyclerView is used below, since ButterKnife assigns that field here.
        ButterKnife.bind(this);

        //声明LocationClient类
        mLocationClient = new LocationClient(this);
        //设置定位参数并注册监听函数
        initLocation();
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();

        // Two columns; SpaceItemDecoration is given the same span count of 2 and height_10dp for
        // both spacing arguments.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        int space = getResources().getDimensionPixelSize(R.dimen.height_10dp);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(2, space, space);
        recyclerView.addItemDecoration(spaceItemDecoration);

        scenicDetailVoList = new ArrayList<>();
        // Tapping a grid item opens its detail screen with the item's id under the extra key oid,
        // the same key the header image click uses.
        scenicRecommendItemAdapter = new ScenicRecommendItemAdapter(this, scenicDetailVoList, new ScenicRecommendItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ScenicDetailVo recommendVo) {
                Intent intent = new Intent(ScenicRecommendActivity.this, MerchantDetailActivity.class);
                intent.putExtra("oid", recommendVo.getId());
                startActivity(intent);
            }
        });

        scenicRecommendItemAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(this));
        // Inflated with no parent and handed to the adapter as a header, so its child views are
        // found through headView rather than the activity.
        View headView = View.inflate(this, R.layout.activity_scene_recommend_head_layout, null);
        scenicRecommendItemAdapter.addHeaderView(headView);

        // These header views are used by the handler, and three of them get click listeners in
        // onCreateAddListener, so they must be assigned before either runs.
        curSceneName = (TextView) headView.findViewById(R.id.curSceneName);
        curSceneNav = (ImageView) headView.findViewById(R.id.curSceneNav);
        curSceneImage = (ImageView) headView.findViewById(R.id.curSceneImage);
        curSceneNavImage = (ImageView) headView.findViewById(R.id.curSceneNavImage);

        recyclerView.setAdapter(scenicRecommendItemAdapter);
        scenicRecommendItemAdapter.appendToList(scenicDetailVoList);

        // Pull-to-refresh and load-more are both turned off once the adapter is set.
        recyclerView.disableLoadMore();
        recyclerView.disableRefresh();

        return true;
    }

    /**
     * * 设置相关参数
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息

        option.setOpenGps(true);
        //可选，设置是否使用gps

        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要地址描述

        option.setIsNeedLocationPoiList(true);
        //可选，设置是否需要POI结果

        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(false);
        //可选，默认false，设置是否收集CRASH信息，默认收集

        option.setEnableSimulateGps(false);
        //可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }


    /**
     * Routes allBack and the three header click targets to onClick; the header views must already
     * be assigned by onCreateFindView.
     */
    @Override
    protected boolean onCreateAddListener() {
        allBack.setOnClickListener(this);
        curSceneImage.setOnClickListener(this);
        curSceneNavImage.setOnClickListener(this);
        curSceneNav.setOnClickListener(this);
        return true;
    }

    /**
     * Requests the recommendation list; success is posted as LOAD_RECOMMEND, so the list changes
     * only inside the handler, and failure shows a toast.
     */
    @Override
    protected void onCreateTaskLoadData() {
        //获取景点推荐
        DiscoverFactory.getInstance().getScenicRecs(new IScenicRecsListener() {
            @Override
            public void onSuccess(ScenicRecommendRsp scenicRecommendRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_RECOMMEND, scenicRecommendRsp));
            }

            @Override
            public void onFailed(int responseCode, String msg) {
                toastInfor("获取推荐景点失败!");
            }
        });
    }

    /**
     * Builds a nearby-spots request from the fix's latitude and longitude; success is posted as
     * LOAD_NEARBY, while failure does nothing, so the header keeps its city text.
     */
    private void startLoadNearBy(BDLocation location) {
        NearbyScenicReq nearbyScenicReq = new NearbyScenicReq();
        nearbyScenicReq.setLatitude(location.getLatitude());
        nearbyScenicReq.setLongitude(location.getLongitude());
        DiscoverFactory.getInstance().nearbyScenics(nearbyScenicReq, new INearbyScenicListener() {
            @Override
            public void onSuccess(NearbyScenicRsp nearbyScenicRsp) {
                handler.sendMessage(handler.obtainMessage(LOAD_NEARBY, nearbyScenicRsp));
            }

            @Override
            public void onFailed(int responseCode, String msg) {

            }
        });
    }

    @Override
    protected void onCreateTaskAddView() {

    }

    /**
     * Each header action needs scenicDetailVo from a nearby response; without it a toast is shown
     * and nothing else happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allBack:
                finish();
                break;
            case R.id.curSceneImage:
                if (scenicDetailVo == null) {
                    toastInfor("当前景点信息为空!");
                    return;
                }
                Intent intent = new Intent(this, MerchantDetailActivity.class);
                intent.putExtra("oid", scenicDetailVo.getId());
                startActivity(intent);
                break;
            case R.id.curSceneNavImage:
                if (scenicDetailVo == null) {
                    toastInfor("当前景点信息为空!");
                    return;
                }
                // The navigation image screen receives the spot's name and navimg value as extras.
                Intent intentNav = new Intent(this, NavImgActivity.class);
                intentNav.putExtra("navName", scenicDetailVo.getName());
                intentNav.putExtra("navImage", scenicDetailVo.getNavimg());
                startActivity(intentNav);
                break;
            case R.id.curSceneNav:
                if (scenicDetailVo == null) {
                    toastInfor("当前景点信息为空!");
                    return;
                }
                toastInfor("正在定位...");
                // Re-arms the gate so the next fix is handled again, which refreshes the city and
                // the current spot.
                isFirstLoc = true;
                if (mLocationClient == null) {
                    //声明LocationClient类
                    mLocationClient = new LocationClient(this);
                    //设置定位参数并注册监听函数
                    initLocation();
                    mLocationClient.registerLocationListener(myListener);
                    mLocationClient.start();
                    return;
                } else {
                    // A running client is stopped first, so that start begins a fresh cycle; the
                    // listener stops it again after the first fix.
                    if (mLocationClient.isStarted()) {
                        mLocationClient.stop();
                    }
                    mLocationClient.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops the location client, which onCreateFindView created and started, before the activity
     * is torn down.
     */
    @Override
    protected void onDestroy() {
        //退出时停止定位
        mLocationClient.stop();
        super.onDestroy();
    }
}

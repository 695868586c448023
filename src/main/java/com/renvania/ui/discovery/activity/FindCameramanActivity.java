/*
 * Shows a sliding banner of recommended cameramen, four per slide, and a grid of cameramen near
 * the device's current position. The recommendation request, the Baidu location client and the
 * nearby request all report through callbacks that post codes to one Handler, and only that
 * Handler touches the views. A usable location fix first fills the location label and then starts
 * the nearby request. pageList and nearCameraManList are handed once to the banner and the
 * adapter, then filled in place before each notify call. A tap on the location label or the
 * refresh button re-arms isFirstLoc and restarts the client.
 */
package com.renvania.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renvania.R;
import com.renvania.logic.discovery.DiscoverFactory;
import com.renvania.logic.discovery.interfaces.ICameristRecmsListener;
import com.renvania.logic.discovery.interfaces.INearbyCameristsListener;
import com.renvania.logic.discovery.request.NearbyCameristReq;
import com.renvania.logic.discovery.response.CameristRecmsRsp;
import com.renvania.logic.discovery.response.NearbyCameristRsp;
import com.renvania.logic.discovery.vo.CameraManVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.convenientbanner.ConvenientBanner;
import com.renvania.ui.common.convenientbanner.holder.CBViewHolderCreator;
import com.renvania.ui.discovery.adapter.CameraManNearAdapter;
import com.renvania.ui.discovery.adapter.CameraRecommendHolderView;
import com.renvania.ui.discovery.toolview.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class FindCameramanActivity extends BaseActivity implements View.OnClickListener{


    @Bind(R.id.cameramanBack)
    ImageView cameramanBack;
    @Bind(R.id.cameramanMore)
    TextView cameramanMore;
    @Bind(R.id.cameramanBanner)
    ConvenientBanner cameramanBanner;
    @Bind(R.id.findNowLocation)
    TextView findNowLocation;
    @Bind(R.id.cameramanNearMore)
    TextView cameramanNearMore;
    @Bind(R.id.recyclerView)
    NoScrollGridView recyclerView;
    @Bind(R.id.refreshLocation)
    Button refreshLocation;
    @Bind(R.id.LocationError)
    LinearLayout LocationError;
    @Bind(R.id.cameramanNearEmpty)
    LinearLayout cameramanNearEmpty;

    /**
     * Each inner list is one banner slide holding at most four cameramen. The banner keeps this
     * same instance from setPages, so reassigning the field would stop new pages from showing.
     */
    private List<List<CameraManVo>> pageList;
    /**
     * Shared by reference with cameraManNearAdapter, so it is always cleared and refilled, never
     * replaced.
     */
    private List<CameraManVo> nearCameraManList;
    private CameraManNearAdapter cameraManNearAdapter;
    public LocationClient mLocationClient = null;
    /**
     * Set only for a GPS or network fix, just before ADDRESS_SUCCESS is posted, which reads it to
     * build the label.
     */
    private BDLocation bdLocation;
    /**
     * While true, the next location callback is acted on. The listener sets it to false, and a tap
     * on the location label or the refresh button sets it back to true.
     */
    private boolean isFirstLoc = true;

    public static final int LOAD_RECMS = 100; // 加载推荐摄影师
    public static final int ADDRESS_SUCCESS = 130; // 加载地址成功
    public static final int ADDRESS_FAILED = 140; // 加载地址失败
    public static final int LOAD_NEARBY_SUC = 150; // 加载附近摄影师成功
    public static final int LOAD_NEARBY_FAILED = 160; // 加载附近摄影师失败

    /**
     * Created with the Looper of the thread that builds the activity, so results posted from the
     * network and location callbacks are applied to views on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_RECMS:
                    CameristRecmsRsp cameristRecmsRsp = (CameristRecmsRsp) msg.obj;
                    if (cameristRecmsRsp != null && cameristRecmsRsp.getData() != null && cameristRecmsRsp.getData().getCamerists() != null) {
                        /**
                         * 数据分页 4条一页 如果不能被4整除添加一页
                         */
                        List<CameraManVo> cameraManVoList = cameristRecmsRsp.getData().getCamerists();
                        int size = cameraManVoList.size();
                        // Rounds up to whole slides. For size 10, 10 % 4 is 2, so pageCount is 10
                        // / 4 + 1 = 3, and the slides cover indexes 0-3, 4-7 and 8-9. A size of 0
                        // gives no slides.
                        int pageCount = size % 4 == 0 ? size / 4 : size / 4 + 1;
                        for (int i = 0; i < pageCount; i++) {
                            List<CameraManVo> page = new ArrayList<>();
                            int startIndex = i * 4;
                            int endIndex = startIndex + 4;
                            // Trims the last slide. With size 10 and i = 2, endIndex would be 12,
                            // so it is clamped to 10.
                            if (endIndex >= size) {
                                endIndex = size;
                            }
                            for (int j = startIndex; j < endIndex; j++) {
                                page.add(cameraManVoList.get(j));
                            }
                            pageList.add(page);
                        }
                    }
                    // Runs even when the response or its list was null, so the banner simply
                    // redraws the pages it already has.
                    cameramanBanner.notifyDataSetChanged();
                    cameramanBanner.startTurning(5000);
                    break;
                case ADDRESS_SUCCESS:
                    findNowLocation.setText(bdLocation.getProvince() + "." + bdLocation.getCity());
                    break;
                case ADDRESS_FAILED:
                    findNowLocation.setText("定位失败!");
                    LocationError.setVisibility(View.VISIBLE);
                    break;
                case LOAD_NEARBY_SUC:
                    LocationError.setVisibility(View.GONE);
                    cameramanNearEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    NearbyCameristRsp nearbyCameristRsp = (NearbyCameristRsp) msg.obj;
                    // No null check is needed here: the sender posts this code only after it has
                    // confirmed that data and camerists are non-null and non-empty.
                    List<CameraManVo> cameraManVoList = nearbyCameristRsp.getData().getCamerists();
                    // Emptying and refilling the list the adapter holds replaces the previous
                    // location's results in place.
                    if (!nearCameraManList.isEmpty()) {
                        nearCameraManList.clear();
                    }
                    nearCameraManList.addAll(cameraManVoList);
                    cameraManNearAdapter.notifyDataSetChanged();
                    break;
                case LOAD_NEARBY_FAILED:
                    // An empty or failed nearby result shows the empty view rather than the
                    // location error, in place of the previous location's grid.
                    LocationError.setVisibility(View.GONE);
                    cameramanNearEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind looks the views up in it.
        setContentView(R.layout.activity_find_cameraman_layout);
        ButterKnife.bind(this);
        pageList = new ArrayList<>();
        nearCameraManList = new ArrayList<>();
        //notifyAdapter
        cameraManNearAdapter = new CameraManNearAdapter(this, nearCameraManList, new CameraManNearAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CameraManVo cameraManVo) {
                Intent intent = new Intent(getLastActivity(), CameraManDetailActivity.class);
                intent.putExtra("uid", cameraManVo.getId());
                getLastActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(cameraManNearAdapter);
        cameraManNearAdapter.notifyDataSetChanged();

        //启动定位
        mLocationClient = new LocationClient(this);
        initLocation();
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        cameramanBack.setOnClickListener(this);
        cameramanMore.setOnClickListener(this);
        cameramanNearMore.setOnClickListener(this);
        findNowLocation.setOnClickListener(this);
        refreshLocation.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {
        // A failed request posts nothing, so the banner keeps whatever pages it had, which is none
        // on first load.
        DiscoverFactory.getInstance().cameristRecms(new ICameristRecmsListener() {
            @Override
            public void onSuccess(CameristRecmsRsp res) {
                handler.sendMessage(handler.obtainMessage(LOAD_RECMS, res));
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    protected void onCreateTaskAddView() {
        // The banner receives pageList itself, so slides appear once LOAD_RECMS fills it and calls
        // notifyDataSetChanged. The two drawables mark the other slides and the current slide.
        cameramanBanner.setPages(new CBViewHolderCreator<CameraRecommendHolderView>() {
            @Override
            public CameraRecommendHolderView createHolder() {
                return new CameraRecommendHolderView();
            }
        }, pageList).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cameramanBack:
                finish();
                break;
            case R.id.cameramanMore:
            case R.id.cameramanNearMore:
                /* 跳转全部摄影师列表 */
                Intent intent = new Intent(this, AllCameraManListActivity.class);
                startActivity(intent);
                break;
            // Sets isFirstLoc back to true so the next fix is handled again. An existing client
            // that is still running is stopped before start, so each tap begins a fresh request.
            // If the client is null, it is built the same way as in onCreateFindView.
            case R.id.findNowLocation:
            case R.id.refreshLocation:
                toastInfor("正在定位...");
                isFirstLoc = true;
                if (mLocationClient == null) {
                    mLocationClient = new LocationClient(this);
                    initLocation();
                    mLocationClient.registerLocationListener(myListener);
                    mLocationClient.start();
                } else {
                    if (mLocationClient.isStarted()) {
                        mLocationClient.stop();
                    }
                    mLocationClient.start();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        cameramanBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        cameramanBanner.stopTurning();
    }

    /*
    * 加载附近的摄影师
    * */
    private void startLoadNearBy(BDLocation location) {
        // The nearby query uses the coordinates of the fix, in the bd09ll system set in
        // initLocation. A null or empty list of cameramen is reported like a failure, so the grid
        // is hidden and the empty view is shown.
        NearbyCameristReq nearbyCameristReq = new NearbyCameristReq();
        nearbyCameristReq.setLatitude(location.getLatitude());
        nearbyCameristReq.setLongitude(location.getLongitude());
        DiscoverFactory.getInstance().nearbyCamerist(nearbyCameristReq, new INearbyCameristsListener() {
            @Override
            public void onSuccess(NearbyCameristRsp res) {
                if (res != null && res.getData() != null && res.getData().getCamerists() != null && !res.getData().getCamerists().isEmpty()) {
                    handler.sendMessage(handler.obtainMessage(LOAD_NEARBY_SUC, res));
                } else {
                    handler.sendEmptyMessage(LOAD_NEARBY_FAILED);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                handler.sendEmptyMessage(LOAD_NEARBY_FAILED);
            }
        });

    }

    /*
  * 实现定位
  * */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        // A 1000 ms span would keep producing fixes, but myListener stops the client after every
        // callback, so each start yields one handled result.
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        // Must be called before start. Both places that create the client call initLocation first.
        mLocationClient.setLocOption(option);
    }

    /*
    * 定位
    * */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first callback after a start or a refresh tap is handled. Any later fix
            // that arrives before the stop takes effect is ignored.
            if (isFirstLoc) {
                isFirstLoc = false;
                // A failed fix (no permission, no network) has no position to ask about.
                if (location.getLocType() != BDLocation.TypeGpsLocation && location.getLocType() != BDLocation.TypeNetWorkLocation) {
                    handler.sendMessage(handler.obtainMessage(ADDRESS_FAILED));
                } else {
                    bdLocation = location;
                    handler.sendMessage(handler.obtainMessage(ADDRESS_SUCCESS, bdLocation));
                    startLoadNearBy(location);
                }
            }
            // Runs on every callback, whether or not it was handled, so the client only runs again
            // after a refresh tap.
            mLocationClient.stop();
        }
    };

    @Override
    protected void onDestroy() {
        // Stops location updates before the activity is destroyed, so no callback arrives after
        // its views are gone.
        mLocationClient.stop();
        super.onDestroy();
    }
}

/*
 * Shows the user's footprint: every track as a marker on a map, plus a horizontal strip of photos
 * for one track. onCreateTaskLoadData asks DiscoverFactory for the tracks. Its listener posts
 * LOAD_PRINT or LOAD_EMPTY to mHandler, which switches between the empty text and the map layout.
 * For LOAD_PRINT, the handler draws the markers and loads photos for the first track. Clicking a
 * marker reads its TrackVo back and loads that track's photos. Photo results come back as
 * LOAD_TRACK_PHOTOS and replace trackPhotoList and the adapter's contents. Clicking a photo opens
 * PhotoDetailActivity.
 */
package com.renvania.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.renvania.R;
import com.renvania.logic.discovery.DiscoverFactory;
import com.renvania.logic.discovery.interfaces.IGetTrackListener;
import com.renvania.logic.discovery.response.MyTrackRsp;
import com.renvania.logic.discovery.vo.TrackVo;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.logic.recognition.interfaces.IMyPhotosListener;
import com.renvania.logic.recognition.response.MyPhotoRsp;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.discovery.adapter.TrackPhotoItemAdapter;
import com.renvania.ui.personcenter.adapter.OrderItemDecoration;
import com.renvania.ui.recognition.PhotoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyFootPrintActivity extends BaseActivity implements  View.OnClickListener{

    @Bind(R.id.allBack)
    ImageView allBack;
    @Bind(R.id.emptyFootPrint)
    TextView emptyFootPrint;
    @Bind(R.id.footPrintMapview)
    MapView footPrintMapview;
    @Bind(R.id.footPrintAddress)
    TextView footPrintAddress;
    @Bind(R.id.footPrintTime)
    TextView footPrintTime;
    @Bind(R.id.footPrintrecycle)
    RecyclerView footPrintrecycle;
    @Bind(R.id.myFootPrintLayout)
    RelativeLayout myFootPrintLayout;


    /**
     * Taken from footPrintMapview in onCreateFindView. drawOverlay and the marker listener use it,
     * so they depend on that assignment having run.
     */
    private BaiduMap mBaiduMap;

    /**
     * Bundle key under which drawOverlay stores each marker's TrackVo and the marker click
     * listener reads it back. Both sides must use the same key.
     */
    private static final String DATA_KEY = "DATA_KEY";


    /**
     * Message codes that mHandler switches on. LOAD_EMPTY and LOAD_PRINT come from the track
     * request, and LOAD_TRACK_PHOTOS comes from the photo request.
     */
    public static final int LOAD_EMPTY = 100;

    public static final int LOAD_PRINT = 110;

    public static final int LOAD_TRACK_PHOTOS = 120;

    private TrackPhotoItemAdapter trackPhotoItemAdapter;

    /**
     * Photos of the track currently shown. Each LOAD_TRACK_PHOTOS result empties it and refills
     * it, in step with the adapter.
     */
    private List<PhotoDetailVo> trackPhotoList;


    /**
     * Created with the activity on the main thread. It lets the request listeners reach the views
     * from whatever thread calls them back.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_EMPTY: {
                    emptyFootPrint.setVisibility(View.VISIBLE);
                    myFootPrintLayout.setVisibility(View.GONE);
                };
                break;
                case LOAD_PRINT: {
                    emptyFootPrint.setVisibility(View.GONE);
                    myFootPrintLayout.setVisibility(View.VISIBLE);
                    MyTrackRsp myTrackRsp = (MyTrackRsp) msg.obj;
                    // The track listener already checked for a non-empty list before sending
                    // LOAD_PRINT. This repeats the check, so a malformed message leaves the layout
                    // visible but empty.
                    if (myTrackRsp != null && myTrackRsp.getData() != null && myTrackRsp.getData().getTracks() != null && !myTrackRsp.getData().getTracks().isEmpty()) {
                        drawOverlay(myTrackRsp);
                        // The first track in the response chooses which address and photos appear
                        // at first. Later marker clicks replace it.
                        TrackVo trackVo = myTrackRsp.getData().getTracks().get(0);
                        loadTrackPhotos(trackVo);
                    }
                };
                break;
                case LOAD_TRACK_PHOTOS: {
                    MyPhotoRsp myPhotoRsp = (MyPhotoRsp) msg.obj;
                    if (myPhotoRsp != null && myPhotoRsp.getData() != null && myPhotoRsp.getData().getPhotos() != null) {
                        // The old photos are dropped before the new ones are added, so a result
                        // replaces the strip rather than extending it. A null photo list leaves
                        // everything unchanged.
                        trackPhotoList.clear();
                        trackPhotoItemAdapter.clear();
                        trackPhotoItemAdapter.notifyDataSetChanged();
                        // The time label comes from the first photo only. An empty result clears
                        // the strip but keeps the previous time text.
                        if (!myPhotoRsp.getData().getPhotos().isEmpty()) {
                            footPrintTime.setText(myPhotoRsp.getData().getPhotos().get(0).getShot_time());
                        }

                        trackPhotoList.addAll(myPhotoRsp.getData().getPhotos());
                        trackPhotoItemAdapter.appendToList(myPhotoRsp.getData().getPhotos());
                        trackPhotoItemAdapter.notifyDataSetChanged();
                    }
                };
                break;
                default: break;
            }
        }
    };


    /**
     * The spot name is shown at once, then that spot's photos are requested by spot and type.
     * Success arrives as LOAD_TRACK_PHOTOS. Failure only shows a toast, beside the previous
     * photos.
     */
    private void loadTrackPhotos(TrackVo trackVo) {
        footPrintAddress.setText(trackVo.getSpot());
        DiscoverFactory.getInstance().getTrackPhotos(trackVo.getSpot(), trackVo.getType(), new IMyPhotosListener() {
            @Override
            public void onSuccess(MyPhotoRsp myPhotoRsp) {
                mHandler.sendMessage(mHandler.obtainMessage(LOAD_TRACK_PHOTOS, myPhotoRsp));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                toastInfor("获取照片失败!");
            }
        });
    }


    /**
     * Adds one marker per track and attaches the track itself to the marker. Repeated calls add
     * more markers, because existing overlays are never removed here.
     */
    private void drawOverlay(MyTrackRsp trackRsp) {
        List<TrackVo> trackVoList = trackRsp.getData().getTracks();
        if (trackVoList != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (TrackVo trackVo : trackVoList) {
                LatLng latLng = new LatLng(trackVo.getLatitude(), trackVo.getLongitude());
                builder.include(latLng);

                OverlayOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tingzi)).zIndex(9);
                Marker marker = (Marker) mBaiduMap.addOverlay(options);
                Bundle bundle = new Bundle();
                bundle.putSerializable(DATA_KEY, trackVo);
                marker.setExtraInfo(bundle);


            }

            // Only the centre of the bounds is used. For tracks at (30, 120) and (32, 122) the
            // centre is (31, 121).
            LatLngBounds latlngBounds = builder.build();
            LatLng center = latlngBounds.getCenter();

            //设置放大地图的级别
            int levelNum = 6;
            // The zoom stays at 6 whatever the spread of the tracks, so markers far from the
            // centre may lie off screen.
            MapStatus mapStatus = new MapStatus.Builder().target(center).zoom(levelNum).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);

            //给地图改变状态
            mBaiduMap.setMapStatus(mapStatusUpdate);
        }
    }


    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_footprint_layout);
        ButterKnife.bind(this);

        // The map is fetched only after ButterKnife.bind, because footPrintMapview is still null
        // before it.
        mBaiduMap = footPrintMapview.getMap();

        mBaiduMap.setMyLocationEnabled(true);


        // One span in the horizontal orientation lays the photos out in a single scrolling row.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        footPrintrecycle.setLayoutManager(layoutManager);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.height_10dp);

        OrderItemDecoration photoItemDecoration = new OrderItemDecoration(0, spacingInPixels);

        footPrintrecycle.addItemDecoration(photoItemDecoration);


        trackPhotoList = new ArrayList<PhotoDetailVo>();

        // A tapped photo's id is passed as the "photoInfo" extra. The intent is started from
        // BaseActivity.getLastActivity(), not from this activity.
        trackPhotoItemAdapter = new TrackPhotoItemAdapter(MyFootPrintActivity.this, trackPhotoList
                , new TrackPhotoItemAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(PhotoDetailVo item) {
                Intent intent = new Intent(MyFootPrintActivity.this, PhotoDetailActivity.class);
                intent.putExtra("photoInfo", item.getId());
                BaseActivity.getLastActivity().startActivity(intent);

            }
        });

        footPrintrecycle.setAdapter(trackPhotoItemAdapter);
        // trackPhotoList is still empty here, so this append adds no items.
        trackPhotoItemAdapter.appendToList(trackPhotoList);


        return true;
    }

    /**
     * 点击事件
     */
    @Override
    protected boolean onCreateAddListener() {
        allBack.setOnClickListener(this);

        // Returning true marks every marker click as handled. Markers without a bundle or a
        // TrackVo do nothing when clicked.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    TrackVo trackVo = (TrackVo) bundle.getSerializable(DATA_KEY);
                    if (trackVo != null) {
                        loadTrackPhotos(trackVo);
                    }
                }
                return true;
            }
        });
        return true;
    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    protected void onCreateTaskLoadData() {

        // Success with at least one track shows the map. A null response, no data or no tracks
        // shows the empty text, and so does a failure.
        DiscoverFactory.getInstance().getMyTracks(new IGetTrackListener() {
            @Override
            public void onSuccess(MyTrackRsp myTrackRsp) {
                if (myTrackRsp != null && myTrackRsp.getData() != null && myTrackRsp.getData().getTracks() != null && !myTrackRsp.getData().getTracks().isEmpty()) {
                    mHandler.sendMessage(mHandler.obtainMessage(LOAD_PRINT, myTrackRsp));
                } else {
                    mHandler.sendMessage(mHandler.obtainMessage(LOAD_EMPTY));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mHandler.sendMessage(mHandler.obtainMessage(LOAD_EMPTY));
            }
        });

    }

    /**
     * The map view's own lifecycle calls are forwarded alongside the activity's, as the map
     * component needs.
     */
    @Override
    protected void onPause() {
        footPrintMapview.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        footPrintMapview.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        footPrintMapview.onDestroy();
        super.onDestroy();
    }



    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it closes the activity.
        switch (v.getId()) {
           case R.id.allBack:
                finish();
                break;

            default:
                break;

        }

    }
}

/*
 * Reads a latitude and longitude from the intent extras "lat" and "lon", centres the MapView on
 * them at zoom 15 and places one marker there. The map is set up in onCreateFindView, and the back
 * image finishes the activity. The activity forwards its pause, resume and destroy calls to the
 * map view.
 */
package com.renvania.ui.discovery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.renvania.R;
import com.renvania.ui.common.activity.BaseActivity;

/**
 * Map of one place: the "lat"/"lon" extras, centred with one marker.
 */
public class ProductMapActivity extends BaseActivity implements View.OnClickListener {

    private ImageView productMapBack;
    private MapView productMapView;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_map_layout);
        productMapBack = (ImageView) findViewById(R.id.productMapBack);
        productMapView = (MapView) findViewById(R.id.productMapView);

        // Missing extras default to 0, so the map then centres on latitude 0, longitude 0.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0));
        BaiduMap baiduMap = productMapView.getMap();
        // A zIndex of 9 draws the marker above overlays with a lower z-index.
        baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_tingzi)).zIndex(9));
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(15).build();
        // setMapStatus applies the position without animation, so the map opens already centred.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        productMapBack.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity's own onPause runs.
        productMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        productMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own onDestroy, so it must not be used
        // after this point.
        productMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.productMapBack:
                finish();
                break;
        }
    }
}

/*
 * Follows a company row from the home tab to MerchantDetailActivity and checks what seed company 1
 * supplies. That covers the HTML intro in the WebView, the banner image fading in, the guide
 * screen with its image path extra, and the map screen with one marker at the company's
 * coordinates. Both later screens are launched from the merchant screen, so each opened call takes
 * the next intent that screen started, in order.
 */
package com.renvania.home;

import android.app.Activity;
import android.graphics.drawable.TransitionDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.discovery.activity.ProductMapActivity;
import com.renvania.ui.homepage.MerchantDetailActivity;
import com.renvania.ui.homepage.NavImgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MerchantDetailTest {

    @Test
    public void companyRowOpensMerchantGuideMapAndMap() throws Exception {
        AppRun run = new AppRun();
        Activity main = HomeTab.open(run);
        // The row title here is the company's name, matched by tapRow against homepageItemTitle.
        HomeTab.tapRow(run, main, "岳麓山");
        Activity merchant = HomeTab.opened(run, main, MerchantDetailActivity.class);
        // Company 1: 岳麓山 at 28.1826, 112.9400.
        run.waitUntil(() -> AppRun.shows(merchant, "岳麓山"));
        WebView intro = (WebView) merchant.findViewById(R.id.merchantDetailBannerWebView);
        // The intro is loaded as data with a base URL, so the shadow's last such load holds the
        // exact HTML from the server.
        assertEquals("<p>岳麓山位于湘江西岸，山中有爱晚亭、岳麓书院。</p>", shadowOf(intro).getLastLoadDataWithBaseURL().data);
        // The picture loaded from the server fades in over the placeholder.
        run.waitUntil(() -> ((ImageView) merchant.findViewById(R.id.merchantDetailBanner)).getDrawable()
                instanceof TransitionDrawable);

        AppRun.click(merchant, R.id.merchantDetailScenicNav);
        Activity guide = HomeTab.opened(run, merchant, NavImgActivity.class);
        assertTrue(AppRun.shows(guide, "岳麓山导览图"));
        // The extra holds the server-relative path, not a full URL.
        assertEquals("media/companies/1_nav.png", guide.getIntent().getStringExtra(NavImgActivity.NAV_IMAGE));

        AppRun.click(merchant, R.id.merchantDetailNav);
        Activity map = HomeTab.opened(run, merchant, ProductMapActivity.class);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.productMapView)).getMap();
        // Exactly one overlay, the company's marker; coordinates are compared within 1e-6.
        assertEquals(1, baiduMap.getOverlays().size());
        Marker marker = (Marker) baiduMap.getOverlays().get(0);
        assertEquals(28.1826, marker.getPosition().latitude, 1e-6);
        assertEquals(112.9400, marker.getPosition().longitude, 1e-6);
        // The map's centre target has the marker's latitude, so the map opens centred on the
        // company.
        assertEquals(28.1826, baiduMap.getMapStatus().target.latitude, 1e-6);
        run.server.stop();
    }
}

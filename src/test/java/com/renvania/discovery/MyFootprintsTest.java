/*
 * Checks the footprints map: one marker for each track of the logged-in user, each marker carrying
 * its TrackVo under DATA_KEY, and the map centred on the midpoint of the tracks. It also checks
 * the photo strip, which shows the selected spot's photos and opens a photo's detail.
 */
package com.renvania.discovery;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.logic.discovery.vo.TrackVo;
import com.renvania.ui.recognition.PhotoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyFootprintsTest {

    @Test
    public void markersPerTrackAndEachSpotsPhotos() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        Activity footprint = Discovery.open(run, main, R.id.myPrintLayout);
        BaiduMap map = ((MapView) footprint.findViewById(R.id.footPrintMapview)).getMap();
        RecyclerView strip = (RecyclerView) footprint.findViewById(R.id.footPrintrecycle);

        // The seed user has been to 岳麓山 and 天心阁: one marker each, the map centred between them.
        run.waitUntil(() -> !map.getOverlays().isEmpty());
        List<String> spots = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            // Each overlay is cast to Marker, and the spot is read from the TrackVo in its extra
            // info, keeping the overlay order.
            spots.add(((TrackVo) ((Marker) overlay).getExtraInfo()
                    .getSerializable("DATA_KEY")).getSpot());
        }
        assertEquals(Arrays.asList("岳麓山", "天心阁"), spots);
        // The centre is the mean of the two tracks: (28.1826 + 28.192) / 2 = 28.1873 for latitude
        // and (112.94 + 112.983) / 2 = 112.9615 for longitude, within 1e-9.
        assertEquals((28.1826 + 28.192) / 2, map.getMapStatus().getTarget().latitude, 1e-9);
        assertEquals((112.94 + 112.983) / 2, map.getMapStatus().getTarget().longitude, 1e-9);

        // The first spot's photos show at once, three of them side by side.
        run.waitUntil(() -> strip.getAdapter().getItemCount() == 4);
        run.settle();
        // The adapter holds four photos but only three children are laid out, so the fourth photo
        // is off screen.
        assertEquals(3, strip.getChildCount());
        assertTrue(AppRun.texts(footprint).containsAll(Arrays.asList("岳麓山", "2024-04-20 10:00:00")));

        // Tapping the 天心阁 marker shows that spot's photos; a photo opens its detail.
        map.clickMarker((Marker) map.getOverlays().get(1));
        run.waitUntil(() -> strip.getAdapter().getItemCount() == 2);
        assertTrue(AppRun.texts(footprint).containsAll(Arrays.asList("天心阁", "2024-05-01 20:00:00")));
        // settle lays out the new rows before the first child's image is clicked.
        run.settle();
        strip.getChildAt(0).findViewById(R.id.itemPhotoImage).performClick();
        Activity photo = run.next(footprint);
        assertTrue(photo instanceof PhotoDetailActivity);
        // The photo's id travels as the photoInfo extra, and the detail screen shows it after
        // "ID:".
        assertEquals("311", photo.getIntent().getStringExtra("photoInfo"));
        run.waitUntil(() -> AppRun.shows(photo, "ID:311"));
        run.server.stop();
    }
}

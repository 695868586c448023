/*
 * Opens the to-rate tab, expects two unrated paid photos, and rates both at once. In select mode,
 * rating with nothing selected warns. After select all, the rating popup opens, refuses to confirm
 * without a score, and takes four stars from a touch on the fourth star. The server then holds
 * score 4 for both photos, and order 9003 becomes SCORED.
 */
package com.renvania.orders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.personcenter.WaitCommentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotosToRateTest {

    @Test
    public void photosToRateSelectedAndRatedTogether() throws Exception {
        AppRun run = new AppRun();
        Activity myPhoto = Rows.open(run, R.id.mineToScore);
        View tab = Rows.tab(myPhoto, WaitCommentFragment.class);
        RecyclerView grid = Rows.list(tab, R.id.photoRecycleView);
        // Paid and not rated yet: 211 (order 9002) and 311 (order 9003); 213 is rated already.
        run.waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(2, AppRun.items(grid));

        AppRun.click(myPhoto, R.id.myPhotoSelect);
        tab.findViewById(R.id.orderPhotoComment).performClick();
        run.waitForToast("请选择评分的照片!");
        tab.findViewById(R.id.orderPhotoSelectAll).performClick();
        tab.findViewById(R.id.orderPhotoComment).performClick();
        // The rating popup is the latest popup window the application has shown.
        PopupWindow rate = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // cancleRelativeLayout is the view that confirms the score, as the toasts after each click
        // show.
        View confirm = rate.getContentView().findViewById(R.id.cancleRelativeLayout);
        confirm.performClick();
        run.waitForToast("请输入评分");
        // Touch the fourth star (32dp stars, 10dp apart), then confirm.
        float star = 42 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        rate.getContentView().findViewById(R.id.taskQualityNum)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3.5f * star, 10, 0));
        confirm.performClick();
        run.waitForToast("评分成功!");
        run.waitUntil(() -> !rate.isShowing());

        Map<String, Integer> scores = run.server.store().scores("1");
        assertEquals(Integer.valueOf(4), scores.get("211"));
        assertEquals(Integer.valueOf(4), scores.get("311"));
        // Rating 311 moves its order, 9003, to SCORED.
        assertEquals("SCORED", run.server.store().order("9003").getString("status"));
        run.server.stop();
    }
}

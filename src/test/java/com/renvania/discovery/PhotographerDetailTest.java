/*
 * Logs in as a second seeded account that follows a photographer, opens her from the nearby grid
 * and checks her detail page. It then unfollows through a confirmation dialog, follows again
 * directly and opens the chat. After each toggle the server's store is queried, so the test checks
 * what the server keeps and not only the button text. The follow state carries over from one step
 * to the next.
 */
package com.renvania.discovery;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.easeui.ui.ChatActivity;
import com.renvania.ui.discovery.activity.CameraManDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotographerDetailTest {

    @Test
    public void detailFollowUnfollowAndContact() throws Exception {
        // The tourist 游客小王, who follows 林小影, stands next to her.
        Discovery.fix(28.196, 112.972, "湖南省", "长沙市");
        AppRun run = new AppRun();
        Activity main = run.login("13900000008", "123456");
        Activity find = Discovery.open(run, main, R.id.cameramanLayout);
        GridView grid = (GridView) find.findViewById(R.id.recyclerView);
        run.waitUntil(() -> AppRun.find(grid, "林小影") != null);
        AppRun.tap(grid, "林小影");
        Activity detail = run.next(find);
        assertTrue(detail instanceof CameraManDetailActivity);

        // Name, gender, intro, followers, follow state, portfolio and certificates.
        run.waitUntil(() -> AppRun.shows(detail, "爱拍山水的摄影师"));
        assertTrue(AppRun.texts(detail).containsAll(Arrays.asList("林小影", "2人已关注", "已关注")));
        // The gender view is checked by the drawable resource its background was created from.
        assertEquals(R.drawable.male, shadowOf(detail.findViewById(R.id.cameraGender).getBackground()).getCreatedFromResId());
        // Child counts of the two containers: two portfolio entries and one certificate.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.camearDetailPortfolios)).getChildCount());
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.camearCertificates)).getChildCount());

        // Unfollow asks first, then the server no longer has the follow.
        TextView focus = (TextView) detail.findViewById(R.id.cameraFocus);
        focus.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.find(confirm.getWindow().getDecorView(), "确定不再关注Ta?") != null);
        // Tapping the confirm button in the dialog sends the unfollow; the toast and the label
        // change follow from that.
        AppRun.tap(confirm.getWindow().getDecorView(), "确定");
        run.waitForToast("取消关注成功!");
        run.waitUntil(() -> "关注".equals(focus.getText().toString()));
        // The server's follow list for the logged-in account no longer holds the photographer's
        // id.
        assertFalse(run.server.store().follows("8").contains("1"));

        // Follow goes straight to the server.
        focus.performClick();
        run.waitForToast("关注成功!");
        run.waitUntil(() -> "已关注".equals(focus.getText().toString()));
        assertTrue(run.server.store().follows("8").contains("1"));

        // Contact opens the chat with her account.
        AppRun.click(detail, R.id.camearDetailContact);
        Activity chat = run.next(detail);
        assertTrue(chat instanceof ChatActivity);
        // The chat receives the photographer's account as its userId extra.
        assertEquals("u13800000000", chat.getIntent().getStringExtra("userId"));
        run.server.stop();
    }
}

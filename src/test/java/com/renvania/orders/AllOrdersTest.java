/*
 * Opens the all-orders tab of the photo screen and checks the four seed orders row by row, and
 * which buttons each status shows. It then pays, cancels and deletes. Each action is checked both
 * in the server store and in the list as it rebinds. Rows are looked up again with Rows.row after
 * each change, because rebinding can move or reuse row views. fresh is used only before the list
 * changes.
 */
package com.renvania.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.ui.personcenter.AllOrderFragment;
import com.renvania.ui.personcenter.activity.BalanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AllOrdersTest {

    @Test
    public void allOrdersListCancelDeleteAndPay() throws Exception {
        AppRun run = new AppRun();
        Activity myPhoto = Rows.open(run, R.id.mineOrders);
        RecyclerView list = Rows.list(Rows.tab(myPhoto, AllOrderFragment.class), R.id.orderRecyleView);
        // The tall h1600dp screen lets all four rows be laid out at once, so the child count can
        // reach 4.
        run.waitUntil(() -> list.getChildCount() == 4);
        // Each entry is order id, status text and paid amount; for example 9001 is unpaid at
        // 12.50.
        String[][] orders = {{"9001", "等待付款", "12.50"}, {"9002", "已付款", "9.90"}, {"9003", "待评价", "15.00"}, {"9004", "已评价", "12.50"}};
        for (String[] o : orders) {
            View row = Rows.row(list, o[0]);
            assertEquals(o[1], Rows.text(row, R.id.orderStatus));
            assertEquals("共1张", Rows.text(row, R.id.orderPhotoNum));
            assertEquals("实付款: ￥" + o[2], Rows.text(row, R.id.orderTotalPrice));
        }
        View fresh = Rows.row(list, "9001");
        // An unpaid order hides the delete button, and a paid one such as 9002 hides the pay
        // button.
        assertEquals(View.GONE, fresh.findViewById(R.id.deleteOrderBtn).getVisibility());
        assertEquals(View.GONE, Rows.row(list, "9002").findViewById(R.id.paymentBtn).getVisibility());

        // Pay opens the payment screen with the order's photos.
        fresh.findViewById(R.id.paymentBtn).performClick();
        // getNextStartedActivity takes the intent, and run.start then builds the payment screen
        // from it.
        Intent pay = shadowOf(myPhoto).getNextStartedActivity();
        assertEquals(BalanceActivity.class.getName(), pay.getComponent().getClassName());
        // Order 9001 holds photo 214, passed as a serialized list.
        assertEquals("214", ((List<PhotoDetailVo>) pay.getSerializableExtra("photoList")).get(0).getId());
        assertTrue(AppRun.shows(run.start(pay), "共1张照片"));

        fresh.findViewById(R.id.cancelOrderBtn).performClick();
        run.waitForToast("取消订单成功!");
        assertEquals("CANCELED", run.server.store().order("9001").getString("status"));
        // The row's text changes only after the list reloads from the server.
        run.waitUntil(() -> "交易已关闭".equals(Rows.text(Rows.row(list, "9001"), R.id.orderStatus)));

        Rows.row(list, "9002").findViewById(R.id.deleteOrderBtn).performClick();
        run.waitForToast("删除订单成功!");
        assertNull(run.server.store().order("9002"));
        // Three rows are left and none for 9002.
        run.waitUntil(() -> list.getChildCount() == 3 && Rows.row(list, "9002") == null);
        // Rows bound again keep one 6dp gap before their first photo.
        RecyclerView gallery = Rows.row(list, "9001").findViewById(R.id.orderPhotoGallery);
        // Measured after the delete has made rows bind again; the first photo's left edge must
        // equal the 6dp gap in pixels.
        assertEquals(myPhoto.getResources().getDimensionPixelSize(R.dimen.height_6dp), gallery.getChildAt(0).getLeft());

        // Opened again and left while its three lists load: their answers find no views.
        synchronized (run.server.store()) {
            // The second screen is paused, stopped and destroyed while the test holds the store's
            // lock, so its three loads are still pending when it is destroyed.
            run.controller(run.start(myPhoto.getIntent())).pause().stop().destroy();
        }
        run.settle();
        run.server.stop();
    }
}

/*
 * Creates an order by checking out photos 212 and 211 while 211 is already bought. Payment then
 * fails, leaving the new order unpaid with 211 in its excluded list. The test finds that order in
 * the store, opens it from the all-orders list, and checks the detail texts, the photo link, the
 * excluded-photos screen and cancelling. It then opens paid order 9002, which has nothing
 * excluded, and deletes it. The cancelled detail finishes, so the second detail is opened from the
 * same list.
 */
package com.renvania.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.renvania.ui.personcenter.AllOrderFragment;
import com.renvania.ui.personcenter.activity.BalanceActivity;
import com.renvania.ui.recognition.PhotoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderDetailTest {

    @Test
    public void orderDetailShowsOrderAndExcludedPhotosAndCancelsOrDeletes() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        // Checking out 212 with the already bought 211: the new order leaves 211 out.
        ArrayList<PhotoDetailVo> buy = new ArrayList<>();
        // Only the ids are set on the photo beans the checkout receives.
        for (String id : new String[]{"212", "211"}) {
            buy.add(new PhotoDetailVo());
            buy.get(buy.size() - 1).setId(id);
        }
        AppRun.click(run.start(BalanceActivity.class, new Intent().putExtra("photoList", buy)), R.id.balanceOk);
        run.waitForToast("支付失败!请到订单列表重新支付!");
        // get() throws if no order has an exclusion, which would mean 211 was not left out.
        JSONObject order = run.server.store().orders("1").stream().filter(o -> !o.getJSONArray("excluded").isEmpty()).findFirst().get();
        String id = order.getString("id");

        // Opens the orders screen through the mine tab, the way a user reaches it.
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineOrders);
        Activity myPhoto = run.next(main);
        RecyclerView list = Rows.list(Rows.tab(myPhoto, AllOrderFragment.class), R.id.orderRecyleView);
        run.waitUntil(() -> Rows.row(list, id) != null);
        Rows.row(list, id).findViewById(R.id.clickItemView).performClick();
        Activity detail = run.next(myPhoto);
        // Each text is checked on its own, so a failure names the text that is missing; the
        // creation time must equal the store's ctime.
        for (String text : new String[]{"订单号:" + id, "等待付款", "照片ID:212", "拍摄地点：岳麓山", "￥9.9", "共1张",
                "实付款 ￥9.9", "已排除1张已付款照片", "订单创建时间:" + order.getString("ctime")}) {
            assertTrue(text, AppRun.shows(detail, text));
        }
        ((ViewGroup) detail.findViewById(R.id.orderDetailPhotoList)).getChildAt(0).performClick();
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        // The photoInfo extra carries the photo id, 212.
        assertEquals("212", photo.getStringExtra("photoInfo"));
        AppRun.click(detail, R.id.orderDetailBuyedLayout);
        Activity excluded = run.next(detail);
        // The excluded screen loads 211 from the server, hence the wait.
        run.waitUntil(() -> AppRun.shows(excluded, "照片ID:211"));

        AppRun.click(detail, R.id.orderDetailCancel);
        run.waitForToast("取消订单成功!");
        assertEquals("CANCELED", run.server.store().order(id).getString("status"));
        // Cancelling closes the detail screen.
        run.waitUntil(detail::isFinishing);

        // A paid order has no excluded photos and can be deleted.
        Rows.row(list, "9002").findViewById(R.id.clickItemView).performClick();
        Activity paid = run.next(myPhoto);
        assertTrue(AppRun.shows(paid, "已付款"));
        AppRun.click(paid, R.id.orderDetailBuyedLayout);
        // With nothing excluded, the button only shows this toast.
        run.waitForToast("当前没有已排除的照片!");
        AppRun.click(paid, R.id.orderDetailDelete);
        run.waitForToast("删除订单成功!");
        assertNull(run.server.store().order("9002"));
        run.waitUntil(paid::isFinishing);
        run.server.stop();
    }
}

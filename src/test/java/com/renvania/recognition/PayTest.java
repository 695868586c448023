/*
 * Buys both seeded favourites from the favourites screen. The payment screen totals them,
 * confirming creates an order on the stub server, and the payment step reports failure, so the
 * order stays unpaid.
 */
package com.renvania.recognition;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void payingMakesTheOrderAndAlipayLeavesItUnpaid() throws Exception {
        AppRun run = new AppRun();
        Store store = run.server.store();
        // Counted first, so the new order is found as one more than this whatever the seed holds.
        int ordersBefore = store.orders("1").size();
        Activity main = Recognition.openTab(run, AppRun.SEED_MOBILE);
        Recognition.grid(run, main, 6);

        // Both favourites (212 and 312, 9.90 + 15.00) go to the payment screen.
        AppRun.click(main, R.id.myPhotoCollect);
        Activity collect = run.next(main);
        Recognition.grid(run, collect, 2);
        AppRun.click(collect, R.id.photoCollectAll);
        AppRun.click(collect, R.id.balance);
        Activity balance = run.next(collect);
        // Two photos at 9.90 + 15.00 give 24.90.
        assertTrue(AppRun.texts(balance).containsAll(Arrays.asList("共2张照片", "￥24.90")));

        AppRun.click(balance, R.id.balanceOk);
        // The failure hint is the last toast; the two earlier ones are checked from the toast
        // history.
        run.waitForToast("支付失败!请到订单列表重新支付!");
        assertTrue(ShadowToast.showedToast("订单创建成功！等待支付..."));
        // The Alipay stand-in ran on the order string the server gave, and answered unpaid.
        assertTrue(ShadowToast.showedToast("支付失败!"));
        run.waitUntil(balance::isFinishing);

        List<JSONObject> orders = store.orders("1");
        assertEquals(ordersBefore + 1, orders.size());
        // The newest order is the last one in the store's list.
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals(Arrays.asList("212", "312"), order.getJSONArray("pids").toJavaList(String.class));
        assertEquals(24.9, order.getDoubleValue("price"), 0.001);
        // Still NEW because the payment answered unpaid.
        assertEquals("NEW", order.getString("status"));
        run.server.stop();
    }
}

/*
 * Walks the withdrawal form for the seed user "1" through each refusal in turn: no amount, an
 * amount above the balance, and an empty card number. After each refusal it checks that the store
 * still holds only the seeded payment. A valid request then lowers the balance and adds a payment
 * carrying the card number. Reopening the screen checks the new balance and the withdrawal list.
 * openWithdraw opens the income screen, waits for the expected balance and goes on to the form.
 */
package com.renvania.people;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.renvania.AppRun;
import com.renvania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawChecksAmountAndCardThenLowersBalance() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        Activity submit = openWithdraw(run, main, "￥368.5");
        // The form states the cap, which is the full balance.
        assertTrue(AppRun.shows(submit, "本次最多可以提现金额 368.5元"));

        EditText money = submit.findViewById(R.id.inputMoney);
        EditText card = submit.findViewById(R.id.inputAccountNum);
        // A lone "." is refused as if no amount had been entered.
        money.setText(".");
        AppRun.click(submit, R.id.submitBtn);
        run.waitForToast("请填入提现金额!");
        // 400 is above the 368.5 balance, so it is refused even with a card number filled in.
        money.setText("400");
        card.setText("6222020200998877665");
        AppRun.click(submit, R.id.submitBtn);
        run.waitForToast("您的提现金额超过了余额!");
        money.setText("68.5");
        card.setText("");
        AppRun.click(submit, R.id.submitBtn);
        run.waitForToast("银行卡号不能为空!");
        // None of the refused attempts reached the store; only the seeded payment is there.
        assertEquals(1, run.server.store().payments("1").size());

        card.setText("6222020200998877665");
        AppRun.click(submit, R.id.submitBtn);
        run.waitForToast("提交成功!");
        run.waitUntil(submit::isFinishing);
        // 368.5 − 68.5 = 300.0.
        assertEquals(300.0, run.server.store().balance("1"), 0.001);
        List<JSONObject> payments = run.server.store().payments("1");
        assertEquals(2, payments.size());
        // The new payment is appended after the seeded one and stores the card number as cid.
        assertEquals("6222020200998877665", payments.get(1).getString("cid"));

        // Opened again: the lower balance, and the withdrawal in the withdrawal list.
        Activity again = openWithdraw(run, main, "￥300.0");
        AppRun.click(again, R.id.incomeDetail);
        Activity list = run.next(again);
        // The list shows the new −68.50 next to the seeded −100.00.
        run.waitUntil(() -> AppRun.shows(list, "-68.50"));
        assertTrue(AppRun.shows(list, "-100.00"));
        // The row is found by the new payment's ctime, which the list shows as is.
        assertEquals("-68.50", Rows.text(list, payments.get(1).getString("ctime"), R.id.detailAmount));
        run.server.stop();
    }

    /**
     * Waiting for the balance text both checks it and makes sure the income screen has loaded
     * before tixianBtn is tapped.
     */
    private static Activity openWithdraw(AppRun run, Activity main, String balance) {
        AppRun.click(main, R.id.mineIncome);
        Activity income = run.next(main);
        run.waitUntil(() -> AppRun.shows(income, balance));
        AppRun.click(income, R.id.tixianBtn);
        return run.next(income);
    }
}

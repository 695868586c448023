/*
 * Checks the income screen for the seed user "1". It first reads the balance straight from the
 * store, then waits for the screen to show it. It then opens the detail list and checks each
 * entry's amount against the row that shows its time.
 */
package com.renvania.people;

import android.app.Activity;

import com.renvania.AppRun;
import com.renvania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Test
    public void incomeBalanceAndDetailList() throws Exception {
        AppRun run = new AppRun();
        // The seeded balance is read before any UI runs, so the value the screen must show is
        // known.
        assertEquals(368.5, run.server.store().balance("1"), 0.001);
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineIncome);
        Activity income = run.next(main);
        // The screen prints the balance with a ￥ sign and the stored decimal as is: 368.5, not
        // 368.50.
        run.waitUntil(() -> AppRun.shows(income, "￥368.5"));

        // The detail list: the seed user's three incomes, each with its amount and time.
        AppRun.click(income, R.id.incomeDetail);
        Activity detail = run.next(income);
        run.waitUntil(() -> AppRun.shows(detail, "+450.90"));
        List<String> texts = AppRun.texts(detail);
        // Two entries share the amount +8.80, so a row cannot be told apart by its amount; the
        // checks below find each row by its time instead.
        assertEquals(2, Collections.frequency(texts, "+8.80"));
        assertEquals("+8.80", Rows.text(detail, "2024-03-06T18:20:00", R.id.detailAmount));
        assertEquals("+450.90", Rows.text(detail, "2024-04-25T09:00:00", R.id.detailAmount));
        assertTrue(texts.contains("2024-03-05T12:00:00"));
        run.server.stop();
    }
}

/*
 * Checks the system messages list for the seed user "1". The two messages the store holds are read
 * first, then the test waits for both to show. Each row is checked for the date part of its time,
 * and the rows for newest-first order. The server is then stopped so that a refresh fails, and the
 * test checks that its spinner ends.
 */
package com.renvania.people;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import android.support.v4.widget.SwipeRefreshLayout;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {

    @Test
    public void systemMessagesListWithDates() throws Exception {
        AppRun run = new AppRun();
        // The expected messages come from the store, so the test does not hard-code their text.
        List<JSONObject> held = run.server.store().messages("1");
        assertEquals(2, held.size());
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineMessages);
        Activity messages = run.next(main);
        run.waitUntil(() -> AppRun.shows(messages, held.get(0).getString("message"))
                && AppRun.shows(messages, held.get(1).getString("message")));

        // Each row shows its message and the date part of its time, newest first.
        for (JSONObject m : held) {
            // The date is the part of ctime before "T"; the time of day is not shown.
            String date = m.getString("ctime").split("T")[0];
            assertEquals(date, Rows.text(messages, m.getString("message"), R.id.systemMsgTime));
        }
        List<String> texts = AppRun.texts(messages);
        assertTrue(texts.contains("2024-05-02") && texts.contains("2024-04-01"));
        // The first index of each date gives the row order: the newer date must come first.
        assertTrue(texts.indexOf("2024-05-02") < texts.indexOf("2024-04-01"));

        // A refresh that fails ends its spinner.
        run.server.stop();
        WrapperRecyclerView list = messages.findViewById(R.id.allListView);
        list.autoRefresh();
        // Child 0 of the WrapperRecyclerView is its SwipeRefreshLayout; the test waits for its
        // spinner to stop after the failed refresh.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getChildAt(0);
        run.waitUntil(() -> !swipe.isRefreshing());
    }
}

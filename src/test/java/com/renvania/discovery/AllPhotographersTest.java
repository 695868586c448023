/*
 * Drives the all-photographers list, reached from the discovery tab, through a fixed location,
 * paging, sorting by score, a city filter, opening a row and a failed refresh. The helpers
 * scrollDown and names read what the RecyclerView has actually laid out, so the checks depend on
 * real row heights drawn under native graphics. The sort choice is also checked in the user table.
 * The last step stops the server first so that the refresh request fails.
 */
package com.renvania.discovery;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.logic.user.dao.UserDao;
import com.renvania.logic.user.vo.User;
import com.renvania.service.db.OADaoManagerFactory;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.discovery.activity.CameraManDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// Drawn as the start mode draws, the four rows of a page fit the default phone's list.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllPhotographersTest {

    @Test
    public void filterByCitySortByScorePageOnAndOpenOne() throws Exception {
        // The fix is set before AppRun starts the app, because the location client reads it when
        // it next starts.
        Discovery.fix(28.19, 112.96, "湖南省", "长沙市");
        AppRun run = new AppRun();
        Activity main = run.login();
        Activity find = Discovery.open(run, main, R.id.cameramanLayout);
        AppRun.click(find, R.id.cameramanMore);
        Activity all = run.next(find);
        RecyclerView list = ((WrapperRecyclerView) all.findViewById(R.id.allListView)).getRecyclerView();

        // 长沙市 by default, in the stored order (score low to high), four a page. The first page
        // leaves its last row on screen, so the list asks for page 2 by itself, and stops there.
        run.waitUntil(() -> names(list).contains("阿杰"));
        // Ten steps of 150 px reveal every row. The five names in order are page one's four
        // followed by page two's one.
        assertEquals(Arrays.asList("老周", "苏苏", "林小影", "小雨", "阿杰"), scrollDown(run, list, 10));
        // Scrolling further must not fetch a third page: the adapter still holds exactly 5 items.
        scrollDown(run, list, 3);
        assertEquals(5, list.getAdapter().getItemCount());

        // Score high to low: the choice is kept in the stored user and the list starts again.
        AppRun.click(all, R.id.allSortIndex);
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.toLowSort).performClick();
        // Waits until the reloaded list begins with the highest score, so the old ascending rows
        // are not read by mistake.
        run.waitUntil(() -> !names(list).isEmpty() && "阿杰".equals(names(list).get(0)));
        assertEquals(Arrays.asList("阿杰", "小雨", "林小影", "苏苏", "老周"), scrollDown(run, list, 10));
        List<User> stored = OADaoManagerFactory.getUserDaoManger().getDataHelper(UserDao.class, User.class)
                .query(null, User.class, null, null, null);
        // After high to low is picked, the single stored user row holds a sort value of 1.
        assertEquals(1, stored.get(0).getSort());

        // A city from the districts dialog: 浙江省, then 杭州市.
        AppRun.click(all, R.id.allLocationIndex);
        Dialog districts = ShadowDialog.getLatestDialog();
        View panel = districts.getWindow().getDecorView();
        // Waits until the dialog holds both the province list and the current province's cities
        // before tapping.
        run.waitUntil(() -> AppRun.find(panel, "浙江省") != null && AppRun.find(panel, "株洲市") != null);
        AppRun.tap(panel, "浙江省");
        run.waitUntil(() -> AppRun.find(panel, "宁波市") != null);
        AppRun.tap(panel, "杭州市");
        // Picking a city closes the dialog, and the list then reloads with that city's single
        // photographer.
        assertTrue(!districts.isShowing());
        run.waitUntil(() -> names(list).equals(Arrays.asList("陈默")));

        // A row opens that photographer.
        AppRun.tap(list, "陈默");
        Activity detail = run.next(all);
        assertTrue(detail instanceof CameraManDetailActivity);
        // A row passes its photographer's id as the uid extra.
        assertEquals("6", detail.getIntent().getStringExtra("uid"));

        // A refresh that fails ends its spinner.
        run.server.stop();
        WrapperRecyclerView wrapper = all.findViewById(R.id.allListView);
        wrapper.autoRefresh();
        run.waitForToast("请求列表数据失败!");
        // The swipe layout is the wrapper's first child. Its spinner must stop even though the
        // request failed.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) wrapper.getChildAt(0);
        run.waitUntil(() -> !swipe.isRefreshing());
    }

    /** Scrolls down step by step as a finger would; the names in the order they came into view. */
    private static List<String> scrollDown(AppRun run, RecyclerView list, int steps) {
        List<String> seen = new ArrayList<>();
        // Runs steps + 1 times, and each pass reads the visible names and then scrolls 150 px.
        // With steps 10 that is 11 reads and 1650 px, and the last scroll is never read. settle
        // lets layout and any page load finish before the next read.
        for (int i = 0; i <= steps; i++) {
            for (String name : names(list)) {
                // Names already seen are skipped, so a row that stays on screen over several steps
                // counts once and the list keeps the order of first appearance.
                if (!seen.contains(name)) {
                    seen.add(name);
                }
            }
            list.scrollBy(0, 150);
            run.settle();
        }
        return seen;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without the name view, such as a footer, are skipped.
            View name = list.getChildAt(i).findViewById(R.id.camearmanName);
            if (name != null) {
                names.add(((android.widget.TextView) name).getText().toString());
            }
        }
        return names;
    }
}

/*
 * Checks the follow and fan lists opened from the "mine" panel for the seed user "1", and checks
 * that the focusBtn in each row changes the store. Unfollowing from the follows list removes the
 * row. Following back from the fans list flips the button text and updates both sides of the
 * relation in the store.
 */
package com.renvania.people;

import android.app.Activity;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FansAndFollowsTest {

    @Test
    public void fansAndFollowsListFollowAndUnfollow() throws Exception {
        AppRun run = new AppRun();
        Store store = run.server.store();
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);

        // My follows: the seed user follows 阿杰 and 苏苏; unfollowing 苏苏 removes the row.
        AppRun.click(main, R.id.mineFollows);
        Activity follows = run.next(main);
        // Both rows are awaited because the list loads from the server after the screen opens.
        run.waitUntil(() -> AppRun.shows(follows, "阿杰") && AppRun.shows(follows, "苏苏"));
        assertTrue(AppRun.shows(follows, "我的关注"));
        assertFalse(AppRun.shows(follows, "游客小王"));
        // The button is found in the row that shows 苏苏.
        Rows.click(follows, "苏苏", R.id.focusBtn);
        run.waitUntil(() -> !AppRun.shows(follows, "苏苏"));
        assertTrue(AppRun.shows(follows, "阿杰"));
        // Only the other followed user is left in user 1's follows.
        assertEquals("[2]", store.follows("1").toString());

        // My fans: 阿杰 (followed back already) and 游客小王 (not yet); following back turns the button.
        AppRun.click(main, R.id.mineFans);
        Activity fans = run.next(main);
        run.waitUntil(() -> AppRun.shows(fans, "游客小王"));
        assertTrue(AppRun.shows(fans, "我的粉丝"));
        // 已关注 marks a fan who is already followed back, and 关注 marks one who is not.
        assertEquals("已关注", Rows.text(fans, "阿杰", R.id.focusBtn));
        assertEquals("关注", Rows.text(fans, "游客小王", R.id.focusBtn));
        Rows.click(fans, "游客小王", R.id.focusBtn);
        run.waitUntil(() -> "已关注".equals(Rows.text(fans, "游客小王", R.id.focusBtn)));
        // Following back writes both directions: user 1 now follows "8", and "8" has "1" among its
        // fans.
        assertTrue(store.follows("1").contains("8"));
        assertTrue(store.fans("8").contains("1"));
        run.server.stop();
    }
}

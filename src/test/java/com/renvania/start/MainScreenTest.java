/*
 * Drives the app end to end under Robolectric. After AppRun logs in, it checks the four bottom
 * tabs, then checks that a tab click and a later onNewIntent carrying a position both switch the
 * visible fragment. It then checks that two Mine entries start their activities with the expected
 * extras, and that the apply entry opens a screen filled from seed data with no submit button.
 * Every step works on the same MainActivity and starts from the tab the step before left selected.
 */
package com.renvania.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.MainActivity;
import com.renvania.ui.app.RenvaniaApplication;
import com.renvania.ui.discovery.DiscoveryFragment;
import com.renvania.ui.personcenter.activity.MyFansActivity;
import com.renvania.ui.personcenter.activity.MyPhotoActivity;
import com.renvania.ui.recognition.RecognitionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void appStartsOnMainScreenWithTabsAndMineEntries() throws Exception {
        AppRun run = new AppRun();
        assertTrue(RuntimeEnvironment.getApplication() instanceof RenvaniaApplication);
        Activity main = run.login();
        assertTrue(main instanceof MainActivity);
        for (String tab : new String[]{"首页", "发现", "识别", "我的"}) {
            // The label is also the failure message, so a failed check names the missing tab.
            assertTrue(tab, AppRun.shows(main, tab));
        }

        AppRun.click(main, R.id.tabDiscovery);
        // Visibility is read from the fragment manager, so the click's fragment change is checked
        // only after run.settle().
        run.settle();
        assertTrue(visible(main, DiscoveryFragment.class));

        // A second start with another position reuses the activity (singleTask).
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(
                Intent.class, new Intent(main, MainActivity.class).putExtra("position", 2)));
        run.settle();
        assertTrue(visible(main, RecognitionFragment.class));
        // Checking the old tab as well shows that the switch hid it, and did not just show another
        // fragment over it.
        assertTrue(!visible(main, DiscoveryFragment.class));

        AppRun.click(main, R.id.tabMine);
        assertTrue(AppRun.shows(main, "我的粉丝"));
        AppRun.click(main, R.id.mineFollows);
        // getNextStartedActivity takes the oldest queued intent off the shadow's list, so each
        // click's intent is read once, in click order.
        Intent follows = shadowOf(main).getNextStartedActivity();
        assertEquals(MyFansActivity.class.getName(), follows.getComponent().getClassName());
        assertEquals("focus", follows.getStringExtra("displayType"));
        AppRun.click(main, R.id.mineToScore);
        Intent toScore = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPhotoActivity.class.getName(), toScore.getComponent().getClassName());
        assertEquals(2, toScore.getIntExtra("curPage", -1));

        // The seed user, a photographer (auth_status 2), sees the application sent earlier, read-only.
        AppRun.click(main, R.id.mineApply);
        Activity apply = run.next(main);
        // The name appears only after the screen has loaded the saved application, so the test
        // polls for it.
        run.waitUntil(() -> "林晓".equals(((TextView) apply.findViewById(R.id.realNameEdit)).getText().toString()));
        assertEquals(View.GONE, apply.findViewById(R.id.submitBtn).getVisibility());
        run.server.stop();
    }

    /**
     * Only the first fragment of the given type counts. Null entries in the list fail isInstance
     * and are skipped, and no match gives false.
     */
    private static boolean visible(Activity main, Class<?> type) {
        for (android.support.v4.app.Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }
}

/*
 * Test helpers that drive MainActivity's home tab the way a finger would, by dispatching synthetic
 * touch events and clicks rather than calling app methods. open logs in and waits for both loads.
 * pager and list dig the ViewPager and RecyclerView out of the app's wrapper views, and tapBanner,
 * pull and tapRow build on them. opened pairs with every tap that launches a screen: it waits for
 * the started intent of the wanted type and only then hands over to run.next.
 */
package com.renvania.home;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.common.convenientbanner.ConvenientBanner;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's home tab as a finger uses it: the banner, the list rows, and a pull on the list.
 */
final class HomeTab {

    private HomeTab() {
    }

    /** Logs in and waits until the home tab shows the server's banner and rows. */
    static Activity open(AppRun run) {
        Activity main = run.login();
        // The banner and the list load separately, so both counts are checked; requiring more than
        // two list items keeps a partly filled list from passing.
        run.waitUntil(() -> pager(main).getAdapter().getCount() > 0 && list(main).getAdapter().getItemCount() > 2);
        return main;
    }

    static ViewPager pager(Activity main) {
        // The banner's first child is taken as its ViewPager; the cast fails if ConvenientBanner
        // puts another view first.
        return (ViewPager) ((ConvenientBanner) main.findViewById(R.id.convenientBanner)).getChildAt(0);
    }

    static RecyclerView list(Activity main) {
        // The wrapper holds the real RecyclerView, and adapter counts and scrolling go through
        // that inner view.
        return ((WrapperRecyclerView) main.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    /** Turns the banner to page n and taps it. */
    static void tapBanner(AppRun run, Activity main, int n) {
        // Jumps without smooth scrolling and settles, so the tap below lands on page n rather than
        // on a page still moving.
        pager(main).setCurrentItem(n, false);
        run.settle();
        View banner = main.findViewById(R.id.convenientBanner);
        // A DOWN then an UP at the banner's centre makes a tap that goes through the banner's own
        // touch handling.
        touch(banner, MotionEvent.ACTION_DOWN, banner.getWidth() / 2, banner.getHeight() / 2);
        touch(banner, MotionEvent.ACTION_UP, banner.getWidth() / 2, banner.getHeight() / 2);
        run.settle();
    }

    /**
     * Pulls the list down from its top, far enough to refresh. The refresh starts when the spinner's
     * settle animation ends on screen, so the test draws real frames (see HomeTabTest).
     */
    static void pull(Activity main) {
        // The list's parent is the swipe-refresh layout, which is the view that must receive the
        // pull.
        View swipe = (View) list(main).getParent();
        int x = swipe.getWidth() / 2;
        touch(swipe, MotionEvent.ACTION_DOWN, x, 10);
        // Twenty moves of 30px, from y=30 to y=600, after the DOWN at y=10, give a gradual drag of
        // 590px.
        for (int y = 30; y <= 600; y += 30) {
            touch(swipe, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(swipe, MotionEvent.ACTION_UP, x, 600);
        // The spinner settles into place before the refresh starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Waits until the screen has started an activity of the type, and starts it as Android would. */
    static Activity opened(AppRun run, Activity from, Class<? extends Activity> type) {
        // The class name is checked after the null check, so a launch of another type keeps the
        // wait going instead of passing it.
        run.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        // Reached only once an intent for the wanted type has been started from the given
        // activity.
        return run.next(from);
    }

    /** Scrolls the list until the row with the title is on screen, and taps that row. */
    static void tapRow(AppRun run, Activity main, String title) {
        RecyclerView list = list(main);
        // Scrolls one position at a time and scans the laid-out children after each step, because
        // a RecyclerView only has views for rows near the scroll position. For example, a row at
        // index 7 is found once scrolling reaches it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            run.settle();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView rowTitle = (TextView) list.getChildAt(c).findViewById(R.id.homepageItemTitle);
                // Children without a homepageItemTitle view give null and are skipped.
                if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                    // The click goes to the row's rootView, not to its title text.
                    list.getChildAt(c).findViewById(R.id.rootView).performClick();
                    return;
                }
            }
        }
        // Reached only when no scroll position showed a row with that title.
        throw new AssertionError("no row " + title);
    }

    private static void touch(View view, int action, int x, int y) {
        // Down time and event time are both now, and meta state is 0; recycle returns the event to
        // the pool after dispatch.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}

/*
 * Robolectric test harness for the app. Every activity is started through a full setup, and its
 * controller is kept so a test can drive its lifecycle later. Waiting alternates idling the main
 * looper with short sleeps, so the app's background threads can post their results, until a
 * condition holds or time runs out. The static helpers walk only the shown views, so tests find,
 * read and tap screens by what a user sees.
 */
package com.renvania;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvania.service.config.ConfigInfo;
import com.renvania.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: the stub server on a loopback port, the base address pointed at it,
 * activities started as Android starts them, and waits for the app's background work.
 */
public class AppRun {

    public static final String SEED_MOBILE = "13800000000";
    public static final String SEED_PASSWORD = "123456";

    public final StubServer server;
    /**
     * Keyed by activity instance, so controller() finds the controller for an activity a test
     * holds. Entries are never removed, so destroyed activities remain here.
     */
    private final Map<Activity, ActivityController<Activity>> controllers = new HashMap<>();

    public AppRun() throws Exception {
        server = StubServer.start(0);
        ConfigInfo.platformIP.setDefaultValue(server.baseUrl());
    }

    /** Starts the launcher activity with the MAIN/LAUNCHER intent, as the home screen does. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.renvania");
        // The component is set explicitly because start loads the class by that name. If the
        // package declares no launcher activity, resolveActivity gives null and this line throws.
        intent.setComponent(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.getComponentName());
        return start(intent);
    }

    /** Starts the app and logs in on LoginActivity with the seed user; returns MainActivity. */
    public Activity login() {
        return login(SEED_MOBILE, SEED_PASSWORD);
    }

    public Activity login(String mobile, String password) {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.accountEditText)).setText(mobile);
        ((EditText) login.findViewById(R.id.pwdEditText)).setText(password);
        // Sends the login request; the next screen starts only after the reply comes back, hence
        // the wait below.
        click(login, R.id.loginBtn);
        // peek leaves the intent queued so getNextStartedActivity can take it. A rejected login
        // never starts an activity, so it ends in waitUntil's AssertionError after 15 s.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return start(shadowOf(login).getNextStartedActivity());
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass replaces any component already in the intent, so the given type is always the
        // one started.
        return start(intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the activity is on screen
        // before settle runs.
        ActivityController<Activity> controller = Robolectric.buildActivity(
                (Class<Activity>) classOf(intent), intent).setup();
        controllers.put(controller.get(), controller);
        // Gives the requests the screen makes at start up to 600 ms to return before the test
        // looks at it.
        settle();
        return (T) controller.get();
    }

    /** Drives a started activity's lifecycle as the system does (e.g. pause().stop().destroy() as the back key). */
    public ActivityController<Activity> controller(Activity activity) {
        return controllers.get(activity);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Loaded by the component's class name, so an intent without a component throws
            // NullPointerException here.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity the given one last asked for, as Android would. */
    public <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so calling next twice after
        // one start fails the second time.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from);
        }
        return start(intent);
    }

    /** Runs the main looper until the app's background work has come back and nothing is queued. */
    public void settle() {
        // The condition never holds, so this always runs the full 600 ms, idling the looper
        // roughly every 20 ms, about 30 times.
        waitFor(() -> false, 600);
    }

    /** Idles the main looper until the condition holds; fails after the timeout. */
    public void waitUntil(Callable<Boolean> condition) {
        if (!waitFor(condition, 15000)) {
            // Adds the last screen's texts so a failure shows where the app was.
            throw new AssertionError("condition not reached; screen texts: " + texts(lastActivity()));
        }
    }

    /**
     * The condition is checked after each idle and before the deadline test, so a condition that
     * becomes true on the last pass still counts. Checked exceptions from the condition come out
     * as IllegalStateException.
     */
    private boolean waitFor(Callable<Boolean> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return true;
                }
                if (System.currentTimeMillis() > end) {
                    return false;
                }
                // The pause lets the app's background threads post their results before the next
                // idle.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void waitForToast(String text) {
        // Only the latest toast is compared, so a matching toast followed by a different one does
        // not count.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static Activity lastActivity() {
        return com.renvania.ui.common.activity.BaseActivity.getLastActivity();
    }

    /** The visible texts of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        if (activity != null) {
            collect(activity.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown also checks the ancestors, and a hidden view hides its whole subtree, so the
        // walk stops here.
        if (!view.isShown()) {
            return;
        }
        // Empty text views are skipped. EditText is a TextView, so typed input is listed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown text view with exactly this text under root, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // Exact whole-text match; the first match in depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nearest clickable view around the shown text, as a finger on that row would. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs the parents until one has a click listener, so tapping a label inside a list row
        // clicks the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The item rows of a list of the app's wrapper adapter (view type 0), header and footer rows aside. */
    public static int items(RecyclerView list) {
        int items = 0;
        // Counts by view type only. Example: with a header and a footer whose types are not 0, and
        // three items of type 0, the result is 3.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) {
                items++;
            }
        }
        return items;
    }

    /**
     * setText fires the field's text watchers as typing would, but sends no key events.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static boolean shows(Activity activity, String text) {
        // Matches whole texts only, among shown views.
        return texts(activity).contains(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id);
        }
        // performClick runs the listener at once on this thread; any request it starts still needs
        // settle or waitUntil before its result is on screen.
        view.performClick();
    }
}

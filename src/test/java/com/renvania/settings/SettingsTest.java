/*
 * Walks the settings screen. The notification switch survives closing and reopening, and clearing
 * the cache empties the cache folder and toasts after a delay. Logging out deletes the stored user
 * row and opens the login screen. The user table is read through the app's DAO to see the logout
 * take effect.
 */
package com.renvania.settings;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.logic.user.dao.UserDao;
import com.renvania.logic.user.vo.User;
import com.renvania.service.db.OADaoManagerFactory;
import com.renvania.ui.personcenter.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the notification switch is kept, the cache is cleared, and logging out forgets the user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settings() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineSetting);
        Activity settings = run.next(main);
        // The switch starts unselected after login.
        assertFalse(settings.findViewById(R.id.msgNotiSetting).isSelected());
        AppRun.click(settings, R.id.msgNotiSetting);
        assertTrue(settings.findViewById(R.id.msgNotiSetting).isSelected());
        // Finishing and reopening makes a new screen, which must restore the selection on its own.
        settings.finish();
        AppRun.click(main, R.id.mineSetting);
        settings = run.next(main);
        assertTrue(settings.findViewById(R.id.msgNotiSetting).isSelected());

        File dir = new File(settings.getCacheDir(), "images");
        // mkdirs returns true only if it made the folder, so images must not exist in the cache
        // yet.
        assertTrue(dir.mkdirs());
        File cached = new File(dir, "a.jpg");
        new FileOutputStream(cached).close();
        AppRun.click(settings, R.id.clearCacheLayout);
        assertFalse(cached.exists());
        // The whole cache directory is emptied, not only the images folder.
        assertEquals(0, settings.getCacheDir().list().length);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the result toast comes a second later
        // The toast's text is read from the first child of its view.
        assertEquals("清除成功", firstText(ShadowToast.getLatestToast()));

        UserDao users = OADaoManagerFactory.getUserDaoManger().getDataHelper(UserDao.class, User.class);
        // The login stored exactly one user row.
        assertEquals(1, users.query(null, User.class, null, null, null).size());
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // Robolectric keeps one stack of started intents; earlier ones must not count below.
        }
        AppRun.click(settings, R.id.quitAccount);
        // The row is gone as soon as the click returns, before the login screen is checked.
        assertTrue(users.query(null, User.class, null, null, null).isEmpty());
        Activity login = run.next(settings);
        assertTrue(login instanceof LoginActivity);
        assertTrue(AppRun.shows(login, "登录"));
        // The login screen starts nothing on its own.
        assertNull(shadowOf(login).peekNextStartedActivity());
        run.server.stop();
    }

    /**
     * Assumes the toast's view is a ViewGroup whose first child is a TextView; anything else
     * throws ClassCastException.
     */
    private static String firstText(Toast toast) {
        return ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }
}

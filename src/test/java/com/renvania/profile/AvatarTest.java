/*
 * Changes the seed user's avatar through the whole pick, crop and upload chain, with the test
 * standing in for both the gallery and the system cropper. It writes a red PNG, returns it from
 * the ACTION_PICK request, and then answers the crop request with a bitmap scaled to the size that
 * request asks for. It then fetches the icon the server kept and checks its size and colour. The
 * head image is checked on the open profile and again on a fresh one. Native graphics mode gives
 * the bitmaps real pixels, so compressing, decoding and reading pixels all work; centre and isRed
 * turn whatever drawable is shown into a red or not-red answer.
 */
package com.renvania.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.renvania.AppRun;
import com.renvania.MountedStorageApp;
import com.renvania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: a picture picked from the gallery is cropped, uploaded, kept by the server and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MountedStorageApp.class)
public class AvatarTest {

    @Test
    public void changeTheAvatar() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        Activity profile = Profiles.open(run, main);
        JSONObject me = run.server.store().user("1");
        // Both the old and the new icon are read from the store's object for user "1", so the new
        // value shows there once the upload is done.
        String oldIcon = me.getString("icon");

        // The gallery hands back a file:// Uri to a real picture.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        AppRun.click(profile, R.id.headImage);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the head image opens a popup, and album_btn chooses the gallery over the camera.
        popup.getContentView().findViewById(R.id.album_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The system cropper reads the picked Uri and returns the square bitmap as "data".
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Bitmap cropped;
        try (InputStream in = profile.getContentResolver().openInputStream(crop.intent.getData())) {
            // The size comes from the outputX and outputY extras the app put on the crop request,
            // so the returned bitmap matches what it asked for.
            cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in),
                    crop.intent.getIntExtra("outputX", 0), crop.intent.getIntExtra("outputY", 0), true);
        }
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        run.waitForToast("修改用户头像成功!");

        // The server keeps the uploaded JPEG as the user's icon.
        String icon = me.getString("icon");
        assertNotEquals(oldIcon, icon);
        Bitmap kept;
        // The stored icon is a path, so it is fetched by joining it to the stub server's base URL.
        try (InputStream in = new URL(run.server.baseUrl() + icon).openStream()) {
            kept = BitmapFactory.decodeStream(in);
        }
        // The server's copy is 320 pixels wide, so (160, 160) lies on its vertical centre line.
        assertEquals(320, kept.getWidth());
        assertTrue(isRed(kept.getPixel(160, 160)));

        // The profile shows the new picture, also when it loads again.
        ImageView head = (ImageView) profile.findViewById(R.id.headImage);
        // The new image loads asynchronously, so the test waits until its centre turns red.
        run.waitUntil(() -> isRed(centre(head.getDrawable())));
        Activity again = Profiles.open(run, main);
        ImageView head2 = (ImageView) again.findViewById(R.id.headImage);
        run.waitUntil(() -> isRed(centre(head2.getDrawable())));
        run.server.stop();
    }

    /** The centre pixel of what the view shows; a cross-fade counts by the picture it fades to. */
    private static int centre(Drawable d) {
        if (d instanceof LayerDrawable) {
            d = ((LayerDrawable) d).getDrawable(((LayerDrawable) d).getNumberOfLayers() - 1);
        }
        if (d == null || d.getIntrinsicWidth() <= 0) {
            return 0;
        }
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * The thresholds allow for JPEG drift: pure red (255, 0, 0) passes, and so does (250, 10, 5),
     * but any colour with more than 59 of green or blue fails.
     */
    private static boolean isRed(int c) {
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }
}

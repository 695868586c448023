/*
 * Takes user 8 from no selfie to recognised photos. A picked content Uri is uploaded and shown as
 * under review, then the tab pages through eight recognised photos, and a refresh that finds none
 * stops its spinner. Two more uploads follow, from a file Uri and from the camera. The stub store
 * is read to see the uploads and changed directly to steer what the server answers.
 */
package com.renvania.recognition;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.stubserver.Store;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelfieUploadTest {

    @Test
    public void uploadSelfieThenSeeRecognisedPhotos() throws Exception {
        AppRun run = new AppRun();
        Store store = run.server.store();
        // The recognition service has found eight photos of user 8 (one in the seed): two pages.
        store.recognized("8").addAll(Arrays.asList("211", "212", "214", "311", "312", "131", "132"));
        Activity main = Recognition.openTab(run, "13900000008");
        // With no selfie yet, the tab offers to take one.
        assertTrue(AppRun.shows(main, "立即自拍"));

        // The gallery answers the chooser with a content:// Uri of the picked picture.
        AppRun.click(main, R.id.photoNow);
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        File picture = Recognition.picture(new File(RuntimeEnvironment.getApplication().getFilesDir(), "selfie.png"), 640, 480);
        Uri uri = Uri.parse("content://media/external/images/media/42");
        // The content resolver shadow serves the file's bytes for this Uri, so the app has to read
        // the picture through the resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(picture));
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        run.waitForToast("上传成功!");
        run.settle();
        assertTrue(AppRun.shows(main, "您的自拍照已提交成功，正在审核中"));
        assertEquals(1, store.selfies("8").size());
        byte[] uploaded = Recognition.fetch(run, store.selfies("8").get(0).getString("path"));
        // A width of 640 shows that the picked 640x480 picture reached the server.
        assertEquals(640, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());

        // Once approved, coming back to the tab shows the recognised photos; the first page leaves
        // its last row on screen, so the next page follows by itself.
        AppRun.click(main, R.id.tabHome);
        AppRun.click(main, R.id.tabRecognition);
        // Switching away and back makes the tab ask the server again.
        Recognition.grid(run, main, 8);
        assertTrue(AppRun.shows(main, "共8张"));
        assertTrue(!AppRun.shows(main, "您的自拍照已提交成功，正在审核中"));

        // A refresh that finds no photos ends its spinner.
        store.recognized("8").clear();
        WrapperRecyclerView grid = main.findViewById(R.id.photoRecycleView);
        grid.autoRefresh();
        // The SwipeRefreshLayout is the wrapper's first child.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) grid.getChildAt(0);
        // Passes only if the empty answer still ends the refreshing state.
        run.waitUntil(() -> !swipe.isRefreshing());

        // A picked ME.JPEG uploads.
        AppRun.click(main, R.id.photoAgain);
        ShadowActivity.IntentForResult chooser2 = shadowOf(main).getNextStartedActivityForResult();
        File jpeg = Recognition.picture(new File(RuntimeEnvironment.getApplication().getFilesDir(), "ME.JPEG"), 640, 480);
        shadowOf(main).receiveResult(chooser2.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // The store gaining a second entry shows that the upper-case .JPEG name was accepted and
        // uploaded.
        run.waitUntil(() -> store.selfies("8").size() == 2);

        // The camera answers with an empty intent: its file is the selfie. The screen is left
        // before the server's answer comes.
        AppRun.click(main, R.id.photoAgain);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        Intent capture = ((Intent[]) camera.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
        // The camera's output Uri is a file path; a 480x800 picture is written there before the
        // result.
        Recognition.picture(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 480, 800);
        // The result is delivered and the screen destroyed while the store's monitor is held, so
        // any server code that locks the same store waits until the activity is gone.
        synchronized (store) {
            shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
            run.controller(main).pause().stop().destroy();
        }
        // The upload is still recorded after the screen is destroyed.
        run.waitUntil(() -> store.selfies("8").size() == 3);
        run.settle();
        run.server.stop();
    }
}

/*
 * Uploads a first selfie for user 8 from a picked file and checks that the selfies screen shows
 * the stored path. It then replaces the first slot with a camera photo across an activity
 * recreation. The stub store records each upload, so the test reads the paths from it and compares
 * them with the address Glide was given for the slot.
 */
package com.renvania.recognition;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.stubserver.Store;
import com.renvania.ui.personcenter.activity.MySelfPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MySelfiesTest {

    @Test
    public void mySelfiesShowsUploadsAndReplacesOne() throws Exception {
        AppRun run = new AppRun();
        Store store = run.server.store();
        Activity main = Recognition.openTab(run, "13900000008");

        // A first selfie picked from the files, as a file:// Uri.
        AppRun.click(main, R.id.photoNow);
        // The click starts a chooser for a result; its intent is needed to deliver the answer
        // below.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        File picked = Recognition.picture(new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.jpg"), 640, 480);
        // Answers with a file Uri for the written 640x480 picture, stored as JPEG because the name
        // ends in .jpg.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        run.waitForToast("上传成功!");
        run.settle();
        AppRun.click(main, R.id.lookMyPhoto);
        Activity selfies = run.next(main);
        assertTrue(selfies instanceof MySelfPhotoActivity);
        run.waitUntil(() -> AppRun.shows(selfies, "您的自拍照已审核通过"));
        ImageView slot1 = (ImageView) selfies.findViewById(R.id.selfImage1);
        // The slot must show the server base URL followed by the path the store recorded for the
        // first upload.
        assertEquals(run.server.baseUrl() + store.selfies("8").get(0).getString("path"), Recognition.shownUrl(slot1));

        // Edit, then replace the first one with a photo the camera takes. The screen is made
        // again while the camera is in front, and the camera answers with an empty intent.
        AppRun.click(selfies, R.id.finish);
        assertTrue(AppRun.shows(selfies, "完成"));
        AppRun.click(selfies, R.id.selfImageCamera1);
        ShadowActivity.IntentForResult chooser2 = shadowOf(selfies).getNextStartedActivityForResult();
        // The chooser's first initial intent is the camera capture, which carries the output Uri
        // the camera is to write.
        Intent camera = ((Intent[]) chooser2.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 480x800 picture where the camera would, before any result arrives.
        Recognition.picture(new File(output.getPath()), 480, 800);
        // The result below is delivered to the new instance, which then has to find the camera
        // file on its own.
        Activity remade = run.controller(selfies).recreate().get();
        run.settle();
        // The intent has no data Uri, so the picture can only come from the EXTRA_OUTPUT file.
        shadowOf(remade).receiveResult(chooser2.intent, Activity.RESULT_OK, new Intent());
        run.waitUntil(() -> store.selfies("8").size() == 2);
        run.waitForToast("上传成功!");
        String newPath = store.selfies("8").get(1).getString("path");
        byte[] uploaded = Recognition.fetch(run, newPath);
        // A height of 800 shows that the camera file was uploaded, not the first selfie, which is
        // 480 high.
        assertEquals(800, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getHeight());
        ImageView remadeSlot1 = (ImageView) remade.findViewById(R.id.selfImage1);
        // Polls because the recreated screen updates its slot only after the upload's answer
        // arrives.
        run.waitUntil(() -> (run.server.baseUrl() + newPath).equals(Recognition.shownUrl(remadeSlot1)));
        run.server.stop();
    }
}

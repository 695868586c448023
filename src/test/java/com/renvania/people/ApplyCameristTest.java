/*
 * Drives the photographer application form end to end against the stub server, for a user picked
 * by mobile number. It first uploads photos through the picker, deletes one and checks the store.
 * It then submits the form, with one validation stop on the way. Finally it reopens the form twice
 * through its IS_NEW extra, once read-only and once to edit. addPhoto fakes the picker result with
 * a generated PNG file, and item waits for a row to be bound before the test touches it.
 * Assertions read the store's JSON objects directly, so they see the server's writes as soon as
 * they happen.
 */
package com.renvania.people;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.stubserver.Store;
import com.renvania.ui.personcenter.activity.ApplyCameristActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyCameristTest {

    @Test
    public void applyWithPhotosThenViewWhatWasSent() throws Exception {
        AppRun run = new AppRun();
        Store store = run.server.store();
        // Later checks read realname, pid, city and gender from this object, so they depend on the
        // store updating this same object when the form arrives.
        JSONObject tourist = store.userByMobile("13900000008");
        String uid = tourist.getString("id");
        // Logs in as that user rather than the default seed user.
        Activity main = run.login("13900000008", "123456");
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineApply);
        Activity apply = run.next(main);
        // rewards feeds the "certificate" album and works feeds the "portfolio" album, as the
        // store counts below show.
        RecyclerView rewards = apply.findViewById(R.id.rewardRecycle);
        RecyclerView works = apply.findViewById(R.id.workRecycle);

        // Two certificates and one portfolio photo (a .JPEG file), each picked and uploaded to its album.
        addPhoto(run, apply, rewards, Color.RED, "red.png");
        addPhoto(run, apply, rewards, Color.GREEN, "green.png");
        // The bytes are PNG whatever the name says; only the file extension is upper-case JPEG
        // here.
        addPhoto(run, apply, works, Color.BLUE, "blue.JPEG");
        assertEquals(2, store.albumPhotos(tourist.getString("certificate")).size());
        assertEquals(1, store.albumPhotos(tourist.getString("portfolio")).size());
        // Album entry 1 is the second certificate that was uploaded.
        String deleted = store.albumPhotos(tourist.getString("certificate")).get(1).getString("id");
        // The list holds the add tile at position 0 and the photos after it, so three items become
        // two: position 2 is the second photo, the same one as album entry 1.
        item(run, rewards, 2).findViewById(R.id.deleteImage).performClick();
        run.waitUntil(() -> rewards.getAdapter().getItemCount() == 2);
        run.waitForToast("删除成功!");
        assertTrue(store.photo(deleted) == null);
        assertEquals(1, store.albumPhotos(tourist.getString("certificate")).size());

        // A missing field shows its message; then the whole form goes to the server.
        ((EditText) apply.findViewById(R.id.realNameEdit)).setText("王小明");
        // Submitting with only the real name filled must stop at the ID-number check.
        AppRun.click(apply, R.id.submitBtn);
        run.waitForToast("身份证号为空!");
        ((EditText) apply.findViewById(R.id.idNumberEdit)).setText("430102199505051234");
        AppRun.click(apply, R.id.femaleImage);
        AppRun.click(apply, R.id.cityEdit);
        // Tapping the city field opens the districts dialog; its decor view is the root that the
        // searches below start from.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The provinces arrive from the server, so the test waits for the row before clicking it;
        // Rows walks up from the text to the nearest ancestor holding rootView.
        run.waitUntil(() -> Rows.find(dialog, "浙江省", R.id.rootView) != null);
        Rows.click(dialog, "浙江省", R.id.rootView);
        run.waitUntil(() -> Rows.find(dialog, "杭州市", R.id.rootView) != null);
        Rows.click(dialog, "杭州市", R.id.rootView);
        // The pick is complete only once the form's city field shows the chosen city.
        run.waitUntil(() -> "杭州市".equals(text(apply, R.id.cityEdit)));
        AppRun.click(apply, R.id.submitBtn);
        run.waitForToast("提交成功!");
        // A successful submit closes the form.
        run.waitUntil(apply::isFinishing);
        assertEquals("王小明", tourist.getString("realname"));
        assertEquals("430102199505051234", tourist.getString("pid"));
        assertEquals("杭州市", tourist.getString("city"));
        // Tapping femaleImage is sent to the server as "female".
        assertEquals("female", tourist.getString("gender"));

        // Opened again to view: what was sent, read-only, with the remaining photos.
        Activity view = run.start(ApplyCameristActivity.class, new Intent().putExtra(ApplyCameristActivity.IS_NEW, "0"));
        run.waitUntil(() -> "王小明".equals(text(view, R.id.realNameEdit)));
        assertEquals("430102199505051234", text(view, R.id.idNumberEdit));
        assertEquals("杭州市", text(view, R.id.cityEdit));
        assertTrue(view.findViewById(R.id.femaleImage).isSelected());
        assertEquals(View.GONE, view.findViewById(R.id.submitBtn).getVisibility());
        RecyclerView viewRewards = view.findViewById(R.id.rewardRecycle);
        // Each list now holds exactly its one remaining photo, with no add tile: one certificate
        // left after the delete, and the single portfolio photo.
        assertEquals(1, viewRewards.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.workRecycle)).getAdapter().getItemCount());
        assertEquals(View.GONE, item(run, viewRewards, 0).findViewById(R.id.deleteImage).getVisibility());

        // Opened to edit it (no add tiles): one certificate and one portfolio photo are enough.
        Activity edit = run.start(ApplyCameristActivity.class, new Intent().putExtra(ApplyCameristActivity.IS_NEW, "3"));
        run.waitUntil(() -> "王小明".equals(text(edit, R.id.realNameEdit)));
        ((TextView) edit.findViewById(R.id.cityEdit)).setText("宁波市");
        AppRun.click(edit, R.id.submitBtn);
        run.waitForToast("提交成功!");
        // The save is checked on the store itself, by waiting for the city there to change.
        run.waitUntil(() -> "宁波市".equals(tourist.getString("city")));
        run.server.stop();
    }

    /** Taps the add tile, picks a new picture file as the picker returns it, and waits for the upload. */
    private static void addPhoto(AppRun run, Activity apply, RecyclerView list, int color, String name) throws Exception {
        // The count is taken before the tap, so the wait below can tell when exactly one item has
        // been added.
        int count = list.getAdapter().getItemCount();
        // Position 0 is the add tile, and its photoImage starts the picker.
        item(run, list, 0).findViewById(R.id.photoImage).performClick();
        // Robolectric records the intent instead of launching it; the result below must be
        // delivered against that same intent.
        ShadowActivity.IntentForResult picker = shadowOf(apply).getNextStartedActivityForResult();
        File file = new File(apply.getCacheDir(), name);
        // A small 40 by 30 bitmap of a single colour is enough for a real file to upload; the PNG
        // quality value of 100 is ignored because PNG is lossless.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(apply).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        run.waitUntil(() -> list.getAdapter().getItemCount() == count + 1);
        // Lets pending work finish before the next tap reads the list again.
        run.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row is laid out, so the test waits
     * first and then asks again.
     */
    private static View item(AppRun run, RecyclerView list, int position) {
        run.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

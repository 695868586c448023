/*
 * Steps the recognition tests share, all run through AppRun. The grid they return is the inner
 * RecyclerView that tap addresses by adapter position. picture writes the image files the tests
 * upload, and fetch and shownUrl give what the server holds and what a view was asked to load, so
 * the tests can compare the two.
 */
package com.renvania.recognition;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Steps the recognition-tab tests share: opening the tab, tapping a grid photo, making a picture. */
class Recognition {

    /** Logs the user in and opens MainActivity's recognition tab. */
    static Activity openTab(AppRun run, String mobile) {
        Activity main = run.login(mobile, AppRun.SEED_PASSWORD);
        AppRun.click(main, R.id.tabRecognition);
        run.settle();
        return main;
    }

    /** Waits until the grid of the screen holds count photos. */
    static RecyclerView grid(AppRun run, Activity activity, int count) {
        // The id names a WrapperRecyclerView; the adapter positions belong to the RecyclerView
        // inside it.
        RecyclerView list = ((WrapperRecyclerView) activity.findViewById(R.id.photoRecycleView)).getRecyclerView();
        // Needs the item count and at least one laid-out child, so tap can find view holders; a
        // count of zero can never be waited for here.
        run.waitUntil(() -> AppRun.items(list) == count && list.getChildCount() > 0);
        return list;
    }

    /** Taps the photo at a grid position, as a finger on its image would, once the grid is laid out. */
    static void tap(AppRun run, RecyclerView list, int position) {
        run.settle();
        // The holder is null for a position that is not laid out, and this line then throws; the
        // settle before it gives layout a chance to run.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        item.findViewById(R.id.itemPhotoImage).performClick();
    }

    /**
     * A picture file of the given size, as a gallery or the camera leaves it. Its folder is made
     * here: the app makes its folders at start only on mounted storage, which the host has not.
     */
    static File picture(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        String name = file.getName();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only names ending in .png are written as PNG; any other name, such as .jpg or .JPEG,
            // is written as JPEG at quality 90.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The address Glide was last asked to show in the view. */
    static String shownUrl(ImageView view) {
        // Relies on the view's tag being the request object whose model field holds the address.
        Object model = ReflectionHelpers.getField(view.getTag(), "model");
        // String.valueOf turns a null model into the text null instead of throwing.
        return String.valueOf(model);
    }

    /** A file as the server hands it out under its path. */
    static byte[] fetch(AppRun run, String path) throws Exception {
        try (InputStream in = new URL(run.server.baseUrl() + path).openStream()) {
            // The whole response is read into memory.
            return in.readAllBytes();
        }
    }
}

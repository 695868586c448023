/*
 * Static helpers that start Glide image loads into an ImageView. Each load chains a source, a disk
 * cache mode, a placeholder drawable and an optional circle or round transform. The overloads
 * without a Context use the application context from RenvaniaApplication, so those requests follow
 * the application's lifecycle rather than a screen's. The shorter overloads fill in a default
 * placeholder (head, small_default or big_default) and delegate to the fuller ones.
 */
package com.renvania.ui.common.tools;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvania.R;
import com.renvania.ui.app.RenvaniaApplication;

public class GlideUtils {

    public static void loadCircleImageView(String url, ImageView iv) {
        loadCircleImageView(RenvaniaApplication.getInstance().getApplicationContext(), url, iv);
    }

    public static void loadCircleImageView(Context context, String url, ImageView iv) {
        loadCircleImageView(context, url, iv, R.drawable.head);
    }

    /**
     * errResId is only passed as the placeholder, which is shown while the load runs.
     */
    public static void loadCircleImageView(Context context, String url, ImageView iv, int errResId) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(errResId).transform(new GlideCircleTransform(context)).into(iv);
    }

    /**
     * Loads a drawable resource id, with small_default as the placeholder.
     */
    public static void loadImageView(int resId, ImageView iv) {
        Context context = RenvaniaApplication.getInstance().getApplicationContext();
        Glide.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.small_default).into(iv);
    }

    public static void loadImageView(String url, ImageView iv) {

        loadImageView(RenvaniaApplication.getInstance().getApplicationContext(), url, iv);

    }

    public static void loadImageView(Context context, String url, ImageView iv) {
        loadImageView(context, url, iv, R.drawable.head);
    }

    /**
     * Java picks this overload over the Context one when the argument's static type is Activity. A
     * null activity makes the call do nothing, and the request is tied to that activity's
     * lifecycle.
     */
    public static void loadImageView(Activity activity, String url, ImageView iv, int errResId) {
        if (activity != null) {
            Glide.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(errResId).into(iv);
        }
    }

    public static void loadImageView(Context context, String url, ImageView iv, int errResId) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(errResId).into(iv);
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        loadHeadImage(context, url, imageView, R.drawable.head);
    }

    /**
     * The resource itself doubles as the placeholder, and disk caching is off, as in
     * loadHeadImage.
     */
    public static void loadCircleImage(Context context, int model, ImageView imageView) {
        Glide.with(context).load(model).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(model).transform(new GlideCircleTransform(context)).into(imageView);
    }

    /**
     * DiskCacheStrategy.NONE keeps head images out of the disk cache, so each load goes back to
     * the source unless Glide's memory cache still holds the image.
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView, int errId) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(errId).transform(new GlideCircleTransform(context)).into(imageView);
    }

    /**
     * Uses Glide's default disk cache strategy and sets no placeholder.
     */
    public static void loadCircleImageView(Context context, int model, ImageView imageView) {
        Glide.with(context).load(model).transform(new GlideCircleTransform(context)).into(imageView);
    }

    public static void loadRoundImageView(String url, ImageView iv) {

        Context context = RenvaniaApplication.getInstance().getApplicationContext();

        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.big_default).transform(new GlideRoundTransform(context)).into(iv);
    }

    public static void loadRoundImageView(int res, ImageView iv) {

        Context context = RenvaniaApplication.getInstance().getApplicationContext();

        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + res);

        Glide.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.big_default).transform(new GlideRoundTransform(context)).into(iv);
    }

}

/*
 * Static helpers that keep no state between calls and can each be used alone: a connectivity
 * check, byte-count formatting, opening the dialer, screen size in pixels, a mobile-number check
 * and loading HTML into a WebView. Only loadWebViewContent depends on other code, taking its base
 * address from QTHttpUtil.getConfigurator.
 */
package com.renvania.ui.common.tools;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.renvania.logic.newbase.net.http.QTHttpUtil;

import java.text.DecimalFormat;

/**
 * Small static helpers shared by the screens.
 */
public class CommonUtils {

    /**
     * True when a network connection is up. Callers show their own message when it is not.
     */
    public static boolean checkNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Formats a byte count, e.g. 2048 gives "2.00KB".
     */
    public static String FormetFileSize(long fileSize) {
        // Each unit is 1024 times the one before; e.g. 1536 gives 1.50KB and 5000000 gives 4.77MB,
        // and below 1024 the raw count is shown with no decimals. The decimal separator follows
        // the default locale.
        DecimalFormat df = new DecimalFormat("#0.00");
        if (fileSize < 1024) {
            return fileSize + "B";
        } else if (fileSize < 1024 * 1024) {
            return df.format(fileSize / 1024.0) + "KB";
        } else if (fileSize < 1024 * 1024 * 1024) {
            return df.format(fileSize / (1024.0 * 1024)) + "MB";
        }
        return df.format(fileSize / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dialPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static int getScreenWidth() {
        // Resources.getSystem gives display metrics without any Context or window; the values are
        // in pixels.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobilePhone(String phone) {
        // matches must fit the whole string, so spaces, a country prefix or any other character
        // give false, and null also gives false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Shows an HTML fragment from the server; relative links resolve against the server address.
     */
    public static void loadWebViewContent(WebView webView, String content) {
        // The MIME type and encoding are fixed, and no history URL is given.
        webView.loadDataWithBaseURL(QTHttpUtil.getConfigurator(), content, "text/html", "utf-8", null);
    }
}

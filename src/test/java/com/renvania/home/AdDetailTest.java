/*
 * Taps two home banners and checks what AdDetailActivity loads into its web view. Article content
 * is loaded as HTML data with a text/html mime type, while url content is loaded by its address
 * under the server's base url. HomeTab opens the tab and taps the banners, and webView fetches the
 * view that both checks read.
 */
package com.renvania.home;

import android.app.Activity;
import android.webkit.WebView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.homepage.AdDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdDetailTest {

    @Test
    public void bannerTapOpensArticleOrAddress() throws Exception {
        AppRun run = new AppRun();
        Activity main = HomeTab.open(run);

        // Banner 1 is content 1, an article: its HTML is shown.
        HomeTab.tapBanner(run, main, 0);
        Activity article = HomeTab.opened(run, main, AdDetailActivity.class);
        // The shadow records the last loadDataWithBaseURL call, so the HTML and mime type passed
        // to it can be compared.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView(article)).getLastLoadDataWithBaseURL();
        assertEquals("<h2>春季摄影节</h2><p>四月起在岳麓山、橘子洲设拍摄点，游客上传自拍即可找到自己的照片。</p>", data.data);
        assertEquals("text/html", data.mimeType);
        AppRun.click(article, R.id.adDetailBack);
        // The back button finishes the article screen. Waiting for that keeps the next check from
        // picking up this screen.
        run.waitUntil(article::isFinishing);

        // Banner 2 is content 2, of kind url: its address on the server is loaded.
        HomeTab.tapBanner(run, main, 1);
        Activity page = HomeTab.opened(run, main, AdDetailActivity.class);
        // For url content the page is loaded by address: the server's base url followed by
        // pages/2.html.
        assertEquals(run.server.baseUrl() + "pages/2.html", shadowOf(webView(page)).getLastLoadedUrl());
        run.server.stop();
    }

    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.adDetailBannerWebView);
    }
}

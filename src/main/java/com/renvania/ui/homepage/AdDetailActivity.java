/*
 * Shows an ad's content in a WebView, using an AdDetailVo passed in the launching Intent under
 * AD_DETAIL_VO. Content whose type is "article" goes to CommonUtils.loadWebViewContent, and any
 * other content is loaded as a URL. With no VO, or with empty content, the screen shows a toast
 * and closes. The back image only finishes the activity.
 */
package com.renvania.ui.homepage;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.logic.homepage.vo.AdDetailVo;
import com.renvania.ui.common.activity.BaseActivity;
import com.renvania.ui.common.tools.CommonUtils;

public class AdDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String AD_DETAIL_VO = "AdDetailVo";

    @Bind(R.id.adDetailBack)
    ImageView adDetailBack;
    @Bind(R.id.adDetailBannerWebView)
    WebView adDetailBannerWebView;
    private AdDetailVo adDetailVo;

    @Override
    protected boolean onCreateFindView(Bundle bundle) {
        setContentView(R.layout.activity_ad_detail_layout);
        ButterKnife.bind(this);
        // The VO must be put in the Intent as a Serializable under AD_DETAIL_VO, or this lookup
        // yields null and the screen closes.
        adDetailVo = (AdDetailVo) getIntent().getSerializableExtra(AD_DETAIL_VO);
        if (adDetailVo == null || TextUtils.isEmpty(adDetailVo.getContent())) {
            toastInfor("url为空！");
            finish();
        } else {
            adDetailBannerWebView.getSettings().setJavaScriptEnabled(true);
            adDetailBannerWebView.getSettings().setDomStorageEnabled(true);
            adDetailBannerWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            adDetailBannerWebView.setWebViewClient(new MyWebViewClient());

            // The type match ignores case, so "Article" also takes the article path; a null type
            // falls through to loadUrl.
            if ("article".equalsIgnoreCase(adDetailVo.getContent_type())) {
                CommonUtils.loadWebViewContent(adDetailBannerWebView, adDetailVo.getContent());
            } else {
                adDetailBannerWebView.loadUrl(adDetailVo.getContent());
            }

        }
        // Returns true on both paths, including after finish().
        return true;
    }

    @Override
    protected boolean onCreateAddListener() {
        adDetailBack.setOnClickListener(this);
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adDetailBack:
                finish();
                break;
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        // 指定跳转url
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

    }


}

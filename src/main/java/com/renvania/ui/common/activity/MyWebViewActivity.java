/*
 * Opens the URL from the intent extra named url in a progress web view with JavaScript enabled,
 * and keeps every followed link inside that view. An empty or missing URL shows a toast and
 * finishes the activity. The load and add-view steps left to BaseActivity do nothing here.
 */
package com.renvania.ui.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvania.R;
import com.renvania.ui.common.widget.ProgressWebView;

public class MyWebViewActivity extends BaseActivity {

    ProgressWebView webView;
    public static final String URL = "url";
    String urlString;

    @Override
    protected boolean onCreateFindView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        initViews();

        // Returns true even after initViews has called finish, so BaseActivity continues its
        // startup. Its progress show is then skipped because the activity is finishing.
        return true;
    }

    private void initViews() {

        urlString = getIntent().getStringExtra(URL);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra also takes this
        // path.
        if (TextUtils.isEmpty(urlString)) {
            toastInfor("传入url为空!");
            finish();
        } else {
            webView = (ProgressWebView) findViewById(R.id.web_view_rel);
            WebSettings webSettings = webView.getSettings();
            // JavaScript is enabled for every page shown here, including links followed through
            // MyWebViewClient.
            webSettings.setJavaScriptEnabled(true);
            webView.requestFocus();
            webView.loadUrl(urlString);
            webView.setWebViewClient(new MyWebViewClient());
        }
    }

    @Override
    protected boolean onCreateAddListener() {
        return true;
    }

    @Override
    protected void onCreateTaskLoadData() {

    }

    @Override
    protected void onCreateTaskAddView() {

    }

    public class MyWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);// 使用当前WebView处理跳转
            return true;// true表示此事件在此处被处理，不需要再广播
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {//加载错误的时候会回调，在其中可做错误处理，比如再请求加载一次，或者提示404的错误页面
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {//开始加载网页时要做的工作

        }

        @Override
        public void onPageFinished(WebView view, String url) {//网页加载完成时的回调，
        }
    }
}

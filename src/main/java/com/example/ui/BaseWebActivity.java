/*
 * Screen that shows the page named by the "url" intent extra in a WebView inside the shared
 * BaseActivity frame. BaseActivity's init calls initView to find the WebView, then calls initData,
 * which applies settings, installs the clients and loads the page in that order. The WebViewClient
 * shows the loading dialog while a page loads and calls the onPageStart and onPageFinish hooks
 * that subclasses may override. Back presses and the title bar back button walk the WebView
 * history before finishing.
 */
package com.example.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.lib_base.R;
import com.example.lib_utils.log.LogUtils;
import com.example.lib_utils.statusbar.StatusBarUtil;

public class BaseWebActivity extends BaseActivity {
    private final String TAG = "WebView";
    protected String mUrl;
    protected WebSettings mWebSetting;
    protected WebView mWebView;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // Must run before super.onCreate, because BaseActivity.onCreate immediately binds views
        // and calls initView.
        setContentView(R.layout.activity_base_web);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData () {
        mUrl = getIntent().getStringExtra("url");
        // Settings come first and loadUrl comes last, so the page loads with these settings and
        // clients already in place.
        initWebSetting();
        initWebView();
    }

    @Override
    protected void setListener () {

    }


    @Override
    protected void initView () {
        mWebView = findViewById(R.id.webview);
    }

    private void initWebSetting () {
        mWebSetting = mWebView.getSettings();
        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setSupportZoom(false);
        mWebSetting.setJavaScriptEnabled(true);
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSetting.setAllowFileAccess(true);
        mWebSetting.setBuiltInZoomControls(true);
        mWebSetting.setUseWideViewPort(true);
        mWebSetting.setSupportMultipleWindows(false);
        mWebSetting.setAppCacheEnabled(true);
        mWebSetting.setDatabaseEnabled(true);
        mWebSetting.setDomStorageEnabled(true);
        mWebSetting.setGeolocationEnabled(true);
        mWebSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        mWebSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        mWebSetting.setCacheMode(WebSettings.LOAD_NORMAL);
        // 不保存密码
        mWebSetting.setSavePassword(false);
        // 自动加载图片
        mWebSetting.setLoadsImagesAutomatically(true);
        // 禁用file协议
        mWebSetting.setAllowFileAccessFromFileURLs(false);
        mWebSetting.setAllowUniversalAccessFromFileURLs(false);

        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSetting.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21; on those versions, HTTP resources inside an
        // HTTPS page are blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

    }

    /**
     * 设置webview
     */
    protected void initWebView () {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted (WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Paired with hideLoading in onPageFinished; showLoading reuses any existing
                // dialog.
                showLoading();
                BaseWebActivity.this.onPageStart();
                LogUtils.i(TAG, "onPageStarted: " + url);
            }

            @Override
            public void onPageFinished (WebView view, String url) {
                super.onPageFinished(view, url);

                hideLoading();
                BaseWebActivity.this.onPageFinish();

                LogUtils.i(TAG, "onPageFinished: " + url);
            }


            @Override
            public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request) {
                // Returning false lets this WebView load every navigation itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.i(TAG, "onReceivedError: " + description + failingUrl);
            }

            @Override
            public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle (WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsPrompt (WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Every JavaScript prompt is cancelled without showing a dialog; returning true
                // tells the WebView it was handled.
                result.cancel();
                return true;
            }
        });


        mWebView.loadUrl(mUrl);

    }

    @Override
    protected void setStatusBar () {
        // Replaces the base gradient styling with the white header, and points the title bar back
        // button at goBack, the same path as the back key.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.WHITE);
        mTitleBar.setLeftButton(v -> goBack());
    }


    private void goBack () {
        // Steps back in page history while any exists; only when none is left does the activity
        // finish.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            BaseWebActivity.this.finish();
        }
    }

    @Override
    public void onBackPressed () {
        goBack();
    }


    /**
     * Empty hook called after each page finishes loading, once the loading dialog is hidden.
     */
    protected void onPageFinish () {

    }

    /**
     * Empty hook called on each page start, after the loading dialog is shown.
     */
    protected void onPageStart () {

    }

}

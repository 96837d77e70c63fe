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
    protected void onCreate (Bundle paramBundle) {
        setContentView(R.layout.activity_base_web);
        super.onCreate(paramBundle);
    }

    @Override
    protected void initData () {
        mUrl = getIntent().getStringExtra("url");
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

    }

    /**
     * 设置webview
     */
    protected void initWebView () {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted (WebView paramAnonymousWebView, String paramAnonymousString, Bitmap paramAnonymousBitmap) {
                super.onPageStarted(paramAnonymousWebView, paramAnonymousString, paramAnonymousBitmap);
                showLoading();
                BaseWebActivity.this.onPageStart();
                LogUtils.i(TAG, "onPageStarted: " + paramAnonymousString);
            }

            @Override
            public void onPageFinished (WebView paramAnonymousWebView, String paramAnonymousString) {
                super.onPageFinished(paramAnonymousWebView, paramAnonymousString);

                hideLoading();
                BaseWebActivity.this.onPageFinish();

                LogUtils.i(TAG, "onPageFinished: " + paramAnonymousString);
            }


            @Override
            public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onReceivedError (WebView paramAnonymousWebView, int paramAnonymousInt, String paramAnonymousString1, String paramAnonymousString2) {
                super.onReceivedError(paramAnonymousWebView, paramAnonymousInt, paramAnonymousString1, paramAnonymousString2);
                LogUtils.i(TAG, "onReceivedError: " + paramAnonymousString1 + paramAnonymousString2);
            }

            @Override
            public void onReceivedSslError (WebView paramAnonymousWebView, SslErrorHandler paramAnonymousSslErrorHandler, SslError paramAnonymousSslError) {
                // 证书错误时取消加载
                super.onReceivedSslError(paramAnonymousWebView, paramAnonymousSslErrorHandler, paramAnonymousSslError);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle (WebView paramAnonymousWebView, String paramAnonymousString) {
                super.onReceivedTitle(paramAnonymousWebView, paramAnonymousString);
            }

            @Override
            public boolean onJsPrompt (WebView paramAnonymousWebView, String paramAnonymousString1, String paramAnonymousString2, String paramAnonymousString3, JsPromptResult paramAnonymousJsPromptResult) {
                paramAnonymousJsPromptResult.cancel();
                return true;
            }
        });


        mWebView.loadUrl(mUrl);

    }

    @Override
    protected void setStatusBar () {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.WHITE);
        mTitleBar.setLeftButton(v -> goBack());
    }


    private void goBack () {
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


    protected void onPageFinish () {

    }

    protected void onPageStart () {

    }

}

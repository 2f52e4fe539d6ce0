package com.dalvivio.zlapp.companyui;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.StringUtils;

/**
 * Plain web page: loads the "url" extra as given (adding "http://" when it has no scheme) and shows
 * the "title" extra, or the page title, in the top bar. BmWEbActivity is the sign-up page that
 * fetches a signed target first; this one loads the address directly.
 */
public class WEbActivity1 extends BaseAty1 implements MoneyView {
    String url = "";
    WebView webView;
    TextView baseTopText1;
    ProgressBar myProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webaty1;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new MoneyPresenter();
    }

    @Override
    public void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        baseTopText1 = (TextView) findViewById(R.id.base_top_text1);
        myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        findViewById(R.id.base_top_left_btn).setOnClickListener(this);
        findViewById(R.id.base_top_left_btn1).setOnClickListener(this);
        findViewById(R.id.base_top_left_btn1).setVisibility(View.GONE);
        findViewById(R.id.base_top_right_btn).setVisibility(View.GONE);
        String title = getIntent().getStringExtra("title");
        baseTopText1.setText(title == null ? "" : title);
        baseTopText1.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                } else {
                    myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed by the caller stays; otherwise the page's own title is shown.
                if (StringUtils.isEmpty(baseTopText1.getText().toString()) && title != null) {
                    baseTopText1.setText(title);
                }
                findViewById(R.id.base_top_left_btn1).setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient());
        String urll = getIntent().getStringExtra("url");
        if (urll != null && !StringUtils.isEmpty(urll) && !urll.startsWith("http")) {
            url = "http://" + urll;
        } else if (urll != null) {
            url = urll;
        }
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_top_left_btn:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.base_top_left_btn1:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onMessage(String json) {
    }

    @Override
    public void showResult(String info) {
    }

    @Override
    public void showMessage(String info) {
    }

    @Override
    public void showRecords(String info) {
    }
}

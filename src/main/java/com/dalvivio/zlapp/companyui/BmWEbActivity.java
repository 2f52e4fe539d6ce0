package com.dalvivio.zlapp.companyui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.bmweb.BmWebBean;
import com.dalvivio.zlapp.iservice.ZlappApiService;
import com.dalvivio.zlapp.network.AppConfig;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.Md5Util;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import org.apache.http.util.EncodingUtils;

/**
 * Implements MoneyView only for its loading hooks: onRefresh and onLoad show and dismiss the
 * loading dialog around the request, while the other view callbacks do nothing.
 */
public class BmWEbActivity extends BaseAty1 implements MoneyView {
    /**
     * Holds the normalized address from the intent; loadSignedUrl sends it as the request target
     * and onClick uses it for the share object.
     */
    String url = "";
    @BindView(R.id.activity_help_of_money)
    LinearLayout activityHelpOfMoney;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.base_top_left_btn1)
    LinearLayout baseTopLeftBtn1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webaty1;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, so overriding that method changes the presenter this screen
        // uses.
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Both left buttons route to onClick; the second starts hidden and only onReceivedTitle
        // shows it, once the WebView has history to go back to.
        findViewById(R.id.base_top_left_btn).setOnClickListener(this);
        findViewById(R.id.base_top_left_btn1).setOnClickListener(this);
        findViewById(R.id.base_top_left_btn1).setVisibility(View.GONE);
        baseTopRightBtn.setVisibility(View.GONE);
        baseTopText1.setText("招聘会报名");
        baseTopText1.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The application cache lives in the app's own cache directory.
        String APP_CACAHE_DIRNAME = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(APP_CACAHE_DIRNAME);//设置缓存路径
        webView.getSettings().setAppCacheEnabled(true);     //启动缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);  //缓存模式
        webView.getSettings().setSupportZoom(true);        //支持变焦
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setJavaScriptEnabled(true);//启用JS脚本
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBlockNetworkImage(false);//OR true 防止h5中的图片的加载
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");  //设置编码格式
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setVisibility(View.VISIBLE);
        webView.setDownloadListener(new ExternalDownloadListener());//下载监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, an https page may not load http resources; earlier versions keep
            // the platform default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
        // Appends app and device details to the default agent, giving for example
        // '<default>/<pathPrefix><version> /(android) /okhttp /retrofit/<model>/<maker>/<sdk>/'.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "/" + AppConfig.pathPrefix + Zlapp.getInstance().getVersionName() + " /(android) /okhttp /retrofit/" + Build.MODEL + "/" + Build.MANUFACTURER + "/" + Build.VERSION.SDK_INT + "/");//重置用户代理
        webView.getSettings().setTextZoom(100);       // txt 默认100%
        WebChromeClient myWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar hides; any other value, say 40, makes a hidden bar visible again
                // and sets it to 40, so a new page load brings the bar back.
                if (progress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs each time a page title arrives, so the close button tracks whether history
                // exists after every navigation.
                if (webView.canGoBack()) {
                    findViewById(R.id.base_top_left_btn1).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.base_top_left_btn1).setVisibility(View.GONE);
                }

            }

        };
        webView.setWebChromeClient(myWebChromeClient);
        // The starting intent must carry extras; without them getExtras() returns null and this
        // line throws.
        String urll = getIntent().getExtras().getString("url");
        if (urll != null && !StringUtils.isEmpty(urll) && !urll.startsWith("http")) {
            url = "http://" + urll;
        } else {
            url = urll;
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    String url = request.getUrl().toString();
                    if (url == null)
                        return false;
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            view.loadUrl(url);
                            return true;
                        } else
                            return false;
                    } else if (url.startsWith("tel")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        super.shouldOverrideUrlLoading(view, request);
                    }
                } catch (Exception e) {
                    return false;
                }
                super.shouldOverrideUrlLoading(view, request);
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            view.loadUrl(url);
                            return true;
                        } else
                            return false;
                    }
                    if (url.startsWith("tel")) {
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } catch (Exception e) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so pages with invalid certificates never
                // show.
                handler.cancel();
            }

        });
        // Runs after both clients are installed, so the signed page loads with them in place.
        loadSignedUrl();
    }

    //加载跳转页面、
    private void loadSignedUrl() {
        // Shows the loading dialog; onError and handleResult both dismiss it through onLoad, while
        // onCompleted leaves it alone.
        onRefresh();
        // The request runs on the io scheduler and results arrive on the main thread, which
        // handleResult needs because it touches the WebView and shows toasts.
        ServiceLocator.getInstance().create(ZlappApiService.class)
                .postToUrl(url, UserSession.getToken(), UserSession.getUid2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoad();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to String, so postToUrl must emit the raw
                        // reply body.
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        onLoad();
                        BmWebBean bean = GsonHelper.fromJson(result, BmWebBean.class);
                        // Status 1 takes the signed path; any other status only shows result_str
                        // as a toast and loads nothing.
                        if (1 == bean.getResult_status()) {
                            // Signs hash_str, token and uid joined by underscores: with hash_str
                            // 'abc', token 't' and uid '7' the MD5 input is 'abc_t_7' and the body
                            // becomes 'sign_str=<md5>&uid=7'.
                            String strParams = "sign_str=" + Md5Util.md5(String.format("%s_%s_%s", bean.getData().getHash_str(), UserSession.getToken(), UserSession.getUid2())) + "&uid=" + UserSession.getUid2();
                            // postUrl sends these bytes as the POST body to hash_url, so the page
                            // shown is the server's answer to the signed form rather than the
                            // original url.
                            webView.postUrl(bean.getData().getHash_url(), EncodingUtils.
                                    getBytes(strParams, "BASE64"));
                        } else {
                            UiUtils.showToast(bean.getResult_str());
                        }
                    }
                });
    }

    /**
     * Hands every download link to whatever app handles ACTION_VIEW for it; user agent,
     * disposition, mime type and length are ignored.
     */
    private class ExternalDownloadListener implements DownloadListener {

        ExternalDownloadListener() {
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one step back in page history and consumes the key; with no history the
        // activity finishes and super still receives the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onReset() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    protected MoneyPresenter newPresenter() {
        return new MoneyPresenter();
    }

    @Override
    public void onMessage(String json) {

    }

    @Override
    public void onRefresh() {
        showLoading("");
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


    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        UMImage sim = new UMImage(BmWEbActivity.this, R.mipmap.logo121);
        UMWeb webMedia = new UMWeb(url);
        webMedia.b(AppConstants.appTitle);
        webMedia.setThumb(sim);
        webMedia.a(baseTopText1.getText().toString());
        // Only the two left buttons act: the first steps back in history or finishes, and the
        // second always finishes.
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
    protected void onPause() {
        super.onPause();
        // pauseTimers halts JavaScript timers for every WebView in the process, so onResume must
        // call resumeTimers to restart them.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown; it must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}

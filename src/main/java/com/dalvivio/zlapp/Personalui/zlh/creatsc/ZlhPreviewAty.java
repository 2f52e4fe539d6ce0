/*
 * Shows a preview of the article: the title and joined HTML arrive in the 'title' and 'html'
 * extras, and a byline is built from the account name in ZlhGlAty.zlhData and the current date.
 * The content is applied 100 ms after setup. A progress listener shows a loading view while
 * progress is below 100 and cancels the toast at 100.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.Personalui.zlh.ZlhGlAty;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.custom.webview.RichEditor_pre;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.UiUtils;

/**
 * 图文素材预览界面
 */

public class ZlhPreviewAty extends BaseAty1 implements SucaiView{

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.editor)
    RichEditor_pre mEditor;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void showResult(String url) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhpreviewaty;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Passes the resume on to the editor view, but only once it has been bound.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mEditor != null) {
            mEditor.onResume();
        }
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // Every progress report below 100 calls showLoading again, so it can fire several times
        // during one page load.
        mEditor.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    //加载完毕
                    UiUtils.cancelToast();
                } else {
                    //加载中
                    UiUtils.showLoading(ZlhPreviewAty.this);
                }
            }
        });
        topBack(baseTopLeftBtn);
        baseTopText1.setText("预览");
        mEditor.setFontSize(1);
        mEditor.setEditorFontColor(Color.BLACK);
        // The values are applied after a 100 ms delay rather than at once; all three read the
        // intent extras or the static zlhData, which must already be set when this screen opens.
        mEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditor.setHtmltitle(getIntent().getExtras().getString("title"));
                // The byline is a link with href '#' showing the account name, followed directly
                // by DateUtils.now() with no separator.
                String h ="<a href=\"#\">"+ ZlhGlAty.zlhData.getMp_name()+"</a>"+ DateUtils.now();
                mEditor.setHtmlde(h);
                String html = getIntent().getExtras().getString("html");
                mEditor.setHtml(html);
            }
        }, 100);
    }

    @Override
    public void onPicResult(String result) {

    }

    @Override
    public void onVouchResult(String result) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {

    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

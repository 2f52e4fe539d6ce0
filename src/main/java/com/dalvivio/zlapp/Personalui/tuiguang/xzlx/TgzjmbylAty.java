/*
 * A preview screen that shows a template built from three intent extras: a top image URL
 * ("mbztstr"), body text ("txt") and a bottom image URL ("bctpstr"). initViews reads them, and
 * each part is loaded and made visible only when its string is longer than one character. The
 * presenter and every view callback go unused.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.ImageLoader;

public class TgzjmbylAty extends BaseAty1 implements MessageView2 {
    @Override
    protected WeakReferenceHolder createPresenter() {
        return buildPresenter();
    }

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.bottom_img)
    ImageView bottomImg;
    /**
     * initViews overwrites these empty defaults through getString, which yields null for a missing
     * key, so all three extras must be supplied.
     */
    String templateImage = "";
    String bottomImageUrl = "";
    String text = "";

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showList(String msg) {

    }

    @Override
    public void showDetail(String msg) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgzjmbyaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("预览");
        // getExtras() must not be null here, so the launcher has to pass a bundle.
        templateImage = getIntent().getExtras().getString("mbztstr");
        bottomImageUrl = getIntent().getExtras().getString("bctpstr");
        text = getIntent().getExtras().getString("txt");
        // The test is length > 1, so a one-character value is treated like an empty one and its
        // view keeps its layout visibility.
        if (templateImage.length() > 1) {
            ImageLoader.loadImageSource(templateImage, this, topImg);
            topImg.setVisibility(View.VISIBLE);
        }
        if (text.length() > 1) {
            // Eight leading spaces indent the first line of the body text.
            tvText.setText("        " + text);
            tvText.setVisibility(View.VISIBLE);
        }
        if (bottomImageUrl.length() > 1) {
            ImageLoader.loadImageSource(bottomImageUrl, this, bottomImg);
            bottomImg.setVisibility(View.VISIBLE);
        }
    }

    protected TuiGuangPresenter buildPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {

    }
}

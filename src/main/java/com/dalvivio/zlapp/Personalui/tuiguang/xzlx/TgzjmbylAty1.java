/*
 * Shows a saved template's ad detail with the same layout as the plain preview, but reads
 * everything from one serialized MubanBean passed as "bean". The first entry of pic1_list becomes
 * the top image, the text gets an indent, and the first entry of pic2_list becomes the bottom
 * image. Each part is shown only when present and longer than one character.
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
import com.dalvivio.zlapp.bean.tgbean.TgDetailBean;
import com.dalvivio.zlapp.untils.ImageLoader;

/**
 * 模板
 * 预览页面
 */
public class TgzjmbylAty1 extends BaseAty1 implements MessageView2 {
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
    TgDetailBean.DataBean.MubanBean templateBean;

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
        baseTopText1.setText("广告详情");
        // The extra must be a MubanBean. Any other Serializable type makes this cast throw
        // ClassCastException, and a missing one leaves templateBean null.
        templateBean = (TgDetailBean.DataBean.MubanBean) getIntent().getExtras().getSerializable("bean");
        // The size check runs first and && short-circuits, so an empty list never reaches get(0).
        // Only the first picture is ever used.
        if (templateBean.getPic1_list().size() > 0 && templateBean.getPic1_list().get(0).getUrlX().length() > 1) {
            ImageLoader.loadImageSource(templateBean.getPic1_list().get(0).getUrlX(), this, topImg);
            topImg.setVisibility(View.VISIBLE);
        }
        // getTxt() must not return null, since length() is called on it directly. One-character
        // text is skipped.
        if (templateBean.getTxt().length() > 1) {
            // The eight spaces indent the first line, as in the other preview screen.
            tvText.setText("        " + templateBean.getTxt());
            tvText.setVisibility(View.VISIBLE);
        }
        if (templateBean.getPic2_list().size() > 0 && templateBean.getPic2_list().get(0).getUrlX().length() > 1 ) {
            ImageLoader.loadImageSource(templateBean.getPic2_list().get(0).getUrlX(), this, bottomImg);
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

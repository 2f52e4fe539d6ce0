/*
 * Full-screen activity that shows one string, taken from the "str" intent extra, in a FaceText
 * whose phone numbers PhoneLinkifier turns into links. Tapping the text or the layout around it
 * closes the screen with a fade. onCreate sets a black status bar and full-screen mode, and
 * initViews reads the extra and wires up both taps. The MessageView callbacks all have empty
 * bodies, so replies through the MessagePresenter returned by createPresenter have no effect on
 * this screen.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.allcircle.PhoneLinkifier;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.custom.textv.FaceText;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;

/**
 * Both tap targets run the same close-with-fade code, so a tap anywhere on the text or its
 * container finishes the activity.
 */
public class  Bigtextaty extends BaseAty1 implements MessageView  {
    @BindView(R.id.bigtext)
   FaceText bigtext;
    @BindView(R.id.big_lyout)
    LinearLayout bigLyout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // getExtras() requires the starting intent to carry an extras bundle; if the bundle has no
        // "str" key, the empty default leaves the text unset.
        String str=getIntent().getExtras().getString("str","");
        // Focus is withheld while the text is set and given back 300 ms later from the view's
        // message queue, in touch mode as well.
        bigtext.setFocusable(false);
        if(!StringUtils.isEmpty(str)) {
            bigtext.setText(PhoneLinkifier.linkify(Bigtextaty.this, str));
        }
        bigtext.postDelayed(new Runnable() {
            @Override
            public void run() {
                bigtext.setFocusable(true);
                bigtext.setFocusableInTouchMode(true);
            }
        }, 300);
        bigtext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
                // This must run right after finish(); 0 gives the screen underneath no enter
                // animation, and this screen leaves with fade_out.
                overridePendingTransition(0, R.anim.fade_out);
            }
        });
        bigLyout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
                overridePendingTransition(0, R.anim.fade_out);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * createPresenter returns whatever this gives, so a subclass can override it to supply a
     * different presenter.
     */
    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs.
        statusBarColor=Color.BLACK;
        super.onCreate(savedInstanceState);
        ScreenUtils.setFullScreen(this);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activoty_bigtextayu;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void showPage(String results) {

    }

    @Override
    public void showReloaded(String results) {

    }

    @Override
    public void showByKey(String results) {

    }

    @Override
    public void showStatus(String results) {

    }

    @Override
    public void onMessage(String results) {

    }

    @Override
    public void showFiltered(String results) {

    }

    @Override
    public void showSorted(String results) {

    }

    @Override
    public void showList(String results) {

    }

    @Override
    public void showDetail(String results) {

    }

    @Override
    public void showResult(String results) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onClick(View view) {

    }
}

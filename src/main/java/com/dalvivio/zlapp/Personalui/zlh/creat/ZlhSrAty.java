/*
 * Single-field edit screen: the caller passes an int "type" and the current text "str", and
 * initViews shows one of five input sections (name, account, intro, service phone, material
 * title), prefills it and sets up a length counter with its own limit. The title bar's right label
 * "完成" is the submit button. Its click handler checks an enabled state read from the label's text
 * colors, validates the input where needed, and hands the text to returnResult. returnResult sets
 * RESULT_OK with a key for that type and closes the screen. Each launch installs at most one
 * section's listener, so each launch edits at most one value.
 */
package com.dalvivio.zlapp.Personalui.zlh.creat;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.LimitInputWatcher;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

/**
 * 该类功能：直聊号
 * 描述：名称，直聊号，简介，客服电话，素材标题修改
 */

public class ZlhSrAty extends BaseAty1 implements SucaiView {

    /**
     * Title bar views shared with the other screens in this package; baseTopText2 also serves as
     * the submit button.
     */
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.line)
    TextView line;


    /**
     * Each editable section is a group of input, clear icon, length counter and container
     * LinearLayout; initViews makes only the chosen container VISIBLE.
     */
    @BindView(R.id.et_zlhname)
    EditText etZlhname;
    @BindView(R.id.iv_zlhdel)
    ImageView ivZlhdel;
    @BindView(R.id.tv_zlhlength)
    TextView tvZlhlength;
    @BindView(R.id.llt_zlh)
    LinearLayout lltZlh;
    @BindView(R.id.et_mcname)
    EditText etMcname;
    @BindView(R.id.iv_mchdel)
    ImageView ivMchdel;
    @BindView(R.id.tv_mclength)
    TextView tvMclength;
    @BindView(R.id.llt_zlhmc)
    LinearLayout lltZlhmc;
    @BindView(R.id.et_jzhname)
    EditText etJzhname;
    @BindView(R.id.tv_jzlength)
    TextView tvJzlength;
    @BindView(R.id.llt_jz)
    LinearLayout lltJz;
    @BindView(R.id.et_kfname)
    EditText etKfname;
    @BindView(R.id.iv_kfdel)
    ImageView ivKfdel;
    @BindView(R.id.tv_kflength)
    TextView tvKflength;
    @BindView(R.id.llt_kfdh)
    LinearLayout lltKfdh;
    @BindView(R.id.et_sctitle)
    EditText etSctitle;
    @BindView(R.id.iv_sctitledel)
    ImageView ivSctitledel;
    @BindView(R.id.tv_sctitlelength)
    TextView tvSctitlelength;
    @BindView(R.id.llt_zlhsctitle)
    LinearLayout lltZlhsctitle;


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhsraty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        ScreenUtils.setStatusBarDark(this, true);
        // getExtras() must not be null, so the caller has to put at least one extra. A missing
        // "type" defaults to 0 and falls to the default branch, which shows no section and leaves
        // the "完成" label without a click listener.
        int type = getIntent().getExtras().getInt("type", 0);
        String content = getIntent().getExtras().getString("str");
        baseTopText2.setText("完成");
        switch (type) {
            case 1:
                //编辑名称
                baseTopText1.setText("直聊号名称");
                etZlhname.setHint("填写直聊号名称");
                lltZlhmc.setVisibility(View.VISIBLE);
                etMcname.setText(content);
                // The name is capped at 8 characters. baseTopText2 is passed to the counter, so
                // the label that the click handler inspects is tied to this input.
                LimitInputWatcher.setupCounter(etMcname, ivMchdel, tvMclength, 8,baseTopText2);
                baseTopText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click goes ahead only when the label's current ColorStateList is ==
                        // to one built from base_title_bg. If that test fails, the tap is ignored
                        // without any message.
                        if (ColorStateList.valueOf(getResources().getColor(R.color.base_title_bg)) == baseTopText2.getTextColors()) {
                            returnResult("mc", etMcname.getText().toString());
                        }
                    }
                });
                break;
            case 2:
                //编辑直聊号
                baseTopText1.setText("直聊号");
                etZlhname.setHint("填写直聊号");
                lltZlh.setVisibility(View.VISIBLE);
                etZlhname.setText(content);
                // The account id is capped at 20 characters.
                LimitInputWatcher.setupCounter(etZlhname, ivZlhdel, tvZlhlength, 20,baseTopText2);
                baseTopText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ColorStateList.valueOf(getResources().getColor(R.color.base_title_bg)) == baseTopText2.getTextColors()) {
                            String zf=etZlhname.getText().toString();
                            // The checks run in order and stop at the first failure. "ab" (length
                            // 2) gets the minimum-length toast. A value of 3 or more characters
                            // that StringUtils.startsWithLetter rejects gets the
                            // start-with-a-letter toast. Only a value that passes both is returned
                            // under "zlh".
                            if(zf.length()<3){
                                UiUtils.showToast("直聊号最短三位");
                                return;
                            }
                            if (!StringUtils.startsWithLetter(zf)){
                                UiUtils.showToast("请以字母开头");
                                return;
                            }
                            returnResult("zlh", etZlhname.getText().toString());
                        }
                    }
                });
                break;
            case 3:
                //编辑直聊号简介
                baseTopText1.setText("直聊号简介");
                etZlhname.setHint("填写直聊号简介");
                lltJz.setVisibility(View.VISIBLE);
                etJzhname.setText(content);
                // The intro allows up to 300 characters and is returned under "zlhjz".
                LimitInputWatcher.setupCounter(etJzhname, ivZlhdel, tvJzlength, 300,baseTopText2);
                baseTopText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ColorStateList.valueOf(getResources().getColor(R.color.base_title_bg)) == baseTopText2.getTextColors()) {
                            returnResult("zlhjz", etJzhname.getText().toString());
                        }
                    }
                });
                break;
            case 4:
                //编辑客服电话
                baseTopText1.setText("直聊号电话");
                etKfname.setHint("填写直聊号客服电话");
                lltKfdh.setVisibility(View.VISIBLE);
                etKfname.setText(content);
                // The service phone is capped at 13 characters and returned under "zlhphone"; no
                // other check runs in this class before it is returned.
                LimitInputWatcher.setupCounter(etKfname, ivKfdel, tvKflength, 13,baseTopText2);
                baseTopText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ColorStateList.valueOf(getResources().getColor(R.color.base_title_bg)) == baseTopText2.getTextColors()) {
                            returnResult("zlhphone", etKfname.getText().toString());
                        }
                    }
                });
                break;
            case 5:
                //编辑素材标题
                baseTopText1.setText("标题");
                etSctitle.setHint("请填写图文素材标题");
                lltZlhsctitle.setVisibility(View.VISIBLE);
                etSctitle.setText(content);
                // The material title is capped at 30 characters and returned under "title".
                LimitInputWatcher.setupCounter(etSctitle, ivSctitledel, tvSctitlelength, 30,baseTopText2);
                baseTopText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ColorStateList.valueOf(getResources().getColor(R.color.base_title_bg)) == baseTopText2.getTextColors()) {
                            returnResult("title", etSctitle.getText().toString());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The interface callbacks and BaseAty1 hooks below are left empty; this screen does all of its
     * work in initViews and the click handlers.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Override point for createPresenter; returns a new SettingPresenter on each call.
     */
    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showResult(String msg) {

    }

    @Override
    public void onPicResult(String url) {

    }

    @Override
    public void onVouchResult(String url) {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onMessage(String NewsId) {

    }


    /**
     * Sends param back to the caller under key with RESULT_OK, then leaves through exitActivity.
     * The caller tells which field was edited from the key: mc, zlh, zlhjz, zlhphone or title.
     */
    public void returnResult(String key, String param) {
        Intent backintent = new Intent();
        backintent.putExtra(key, param);
        setResult(RESULT_OK, backintent);
        exitActivity();
    }
}

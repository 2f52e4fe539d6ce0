/*
 * Full-screen text editor for one field of a job posting; the "edit" extra picks its title and
 * hint, and "str" gives its starting text. Tapping the top-right text returns the typed text as
 * "etInfo" with RESULT_OK once anything has been typed, while the top-left button closes without a
 * result. A panel of sample texts, filled into dataList from either showResult or
 * showPositionDetail, can be cycled with the refresh control and copied by long press.
 * currentIndex points at the next sample to show.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.MsapBean;
import com.dalvivio.zlapp.bean.workexperience.DataBean;
import com.dalvivio.zlapp.bean.workexperience.WorkBeans;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.popuwindow.ChatPopupHelper2;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.RandomProfiles;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FAdetailActivity extends BaseAty1 implements TextWatcher, PositionView {

    @BindView(R.id.tv_count_num)
    TextView tvCountNum;
    @BindView(R.id.et_msg_big)
    EditText etMsgBig;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    @BindView(R.id.llt)
    LinearLayout llt;
    /**
     * True while the editor holds at least one character; set only in afterTextChanged and checked
     * by onClick.
     */
    private boolean hasText = false;
    String pendingText = "";
    /**
     * Index of the next sample a refresh tap will show, not the one on screen; after a load it is
     * 1 because sample 0 is already displayed.
     */
    int currentIndex = 0;

    /**
     * Samples from either response type; showPositionDetail wraps its entries as DataBean so the
     * refresh logic serves both.
     */
    List<DataBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_edit_big;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAdetailActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {

        Bundle bundle = this.getIntent().getExtras();
        // A missing "edit" extra reads as 0, so description mode is the default; values other than
        // 0 and 1 leave title and hint as the layout sets them.
        int edit = bundle.getInt("edit");
        String str = bundle.getString("str");
        switch (edit) {
            case 0:
                baseTopText1.setText("职位描述");
                etMsgBig.setHint("1、职位内容的说明；\n2、职位任职要求的说明； \n");
                break;
            case 1:
                etMsgBig.setHint("1、工作需要的技能说明；\n2、工作要达到的要求说明； \n");
                baseTopText1.setText("相关要求");
                break;
        }
        // The watcher is added before the initial setText, so prefilled text already updates the
        // counter and hasText.
        etMsgBig.addTextChangedListener(this);
        // The top-right text routes to this activity's onClick, which returns the text.
        baseTopText2.setOnClickListener(this);
        if (!StringUtils.isEmpty(str)) {
            etMsgBig.setText(str);
        }

        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps back to the first sample after the last one. With an empty dataList there
                // is no sample to show, so the click does nothing.
                if (dataList.isEmpty()) {
                    return;
                }
                // With 3 samples loaded, taps show samples 1 and 2, then the index reaches 3 and
                // wraps to sample 0.
                if (currentIndex == dataList.size()) {
                    currentIndex = 0;
                }
                tvQianming.setText(dataList.get(currentIndex).getTxt());
                // Avatar and phone are chosen at random on each tap, independent of the sample
                // text.
                imgAvatar.setImageResource(RandomProfiles.getRandomAvatar());
                tvPhone.setText(RandomProfiles.getRandomPhone());
                currentIndex++;
            }
        });
        tvQianming.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Offers a single copy action; confirming puts the sample currently on screen on
                // the clipboard.
                ChatPopupHelper2.showChatPopup(view, FAdetailActivity.this, "复制", new ChatPopupHelper2.ChatPopupCallback() {
                    @Override
                    public void onConfirm() {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(tvQianming.getText().toString());

                    }
                });
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    /**
     * Loads the sample list. The panel becomes visible only when there is at least one item.
     */
    @Override
    public void showResult(String data) {
        currentIndex = 0;
        WorkBeans workBeans = GsonHelper.fromJson(data, WorkBeans.class);
        // Only a status of 1 replaces the list; otherwise the previous samples and panel stay as
        // they were.
        if (workBeans.getResult_status() == 1) {
            dataList.clear();
            dataList.addAll(workBeans.getData());
            if (dataList.size() > 0) {
                tvQianming.setText(dataList.get(currentIndex).getTxt());
                currentIndex++;
                llt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPositionTip(String json) {

    }

    /**
     * Same flow as showResult, but each position entry's getMianshi text becomes one sample. A
     * null data list with status 1 still clears the old samples, and the panel keeps its current
     * text.
     */
    @Override
    public void showPositionDetail(String data) {
        currentIndex = 0;
        MsapBean msapBean = GsonHelper.fromJson(data, MsapBean.class);
        if (msapBean.getResultStatusValue() == 1) {
            dataList.clear();
            if (msapBean.getData() != null) {
                for (int i = 0; i < msapBean.getData().size(); i++) {
                    DataBean bean = new DataBean();
                    bean.setTxt(msapBean.getData().get(i).getMianshi());
                    dataList.add(bean);
                }
            }
            if (dataList.size() > 0) {
                tvQianming.setText(dataList.get(currentIndex).getTxt());
                currentIndex++;
                llt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPositionError(String data) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * With text present, hands it back as "etInfo" and leaves through exitActivity; with an empty
     * editor it only finishes, so the caller gets no etInfo.
     */
    @Override
    public void onClick(View v) {
        if (hasText) {
            Intent intent = new Intent();
            intent.putExtra("etInfo", etMsgBig.getText().toString());
            setResult(RESULT_OK, intent);
            exitActivity();
        } else {
            finish();
        }

    }

    private void closeSelf() {
        this.finish();
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows length against 300, for example "12/300"; this method only displays the count and
        // does not cap input.
        tvCountNum.setText(s.length() + "/" + 300);
        if (s.length() > 0) {
            tvCountNum.setVisibility(View.VISIBLE);
            hasText = true;
            // The top-right text turns white when there is text to return and reverts to the other
            // color when the editor is empty.
            baseTopText2.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvCountNum.setVisibility(View.GONE);
            hasText = false;
            baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
        }
    }


}

/*
 * Edits one long text of a position, with a panel of sample texts the user can cycle through and
 * copy. initData reads the extras, then sets the title and hint, then asks the presenter for
 * samples. The reply arrives through showResult (tips) or showPositionDetail (interview texts),
 * and each fills dataList and shows the first sample. The refresh click walks index through
 * dataList. afterTextChanged keeps hasText and the counter in step with the editor. onClick on the
 * top-right text hands the edited text back as the "etInput" result only while hasText is true.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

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

public class ReleaseLastThreeActivity extends BaseAty1 implements PositionView, TextWatcher {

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
     * True while the editor holds at least one character. onClick reads it to decide whether to
     * return a result.
     */
    private boolean hasText = false;
    /**
     * The "strs" extra, passed to the presenter as the second argument of getTips.
     */
    String content = "";
    /**
     * Position of the next sample to show. It is 1 right after a load, because sample 0 is already
     * on screen.
     */
    int index = 0;
    /**
     * Samples from the latest successful presenter reply. Each such reply clears and refills the
     * list.
     */
    List<DataBean> dataList = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter comes from newPresenter, so the cast to PositionPresenter in initData
        // holds only while that method returns one.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_edit_big;
    }

    @Override
    public void initViews() {
        // Views must be bound before any listener below touches them. pushActivity registers this
        // screen with the app-wide instance.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        // The system back action finishes without a result, the same as the top-left button.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                closeActivity();
            }
        });

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so an absent "edit" extra behaves as case 0.
        int type = bundle.getInt("edit");
        String info = bundle.getString("str");
        content = bundle.getString("strs");

        // "edit" selects the text being edited: 0 description, 1 requirements, 2 interview arrangement
        switch (type) {
            case 0:
                baseTopText1.setText("职位描述");
                String hint1 = "1、职位内容的说明；\n" + "2、职位任职要求的说明；" + " \n";
                etMsgBig.setHint(hint1);
                ((PositionPresenter) presenter).getTips(2,content);
                break;
            case 1:
                String hint2 = "1、工作需要的技能说明；\n" + "2、工作要达到的要求说明；" + " \n";
                etMsgBig.setHint(hint2);
                baseTopText1.setText("相关要求");
                ((PositionPresenter) presenter).getTips(3,content);
                break;
            case 2:
                etMsgBig.setHint("详细说明公司具体的面试流程、面试时间地点以及注意事项等；");
                baseTopText1.setText("面试安排");
                ((PositionPresenter) presenter).getInterviewText();
                break;

        }
        // The watcher is added before setText(info) below. This way the prefilled text runs
        // afterTextChanged, which sets hasText and the counter.
        etMsgBig.addTextChangedListener(this);
        // The top-right text is handled by this activity's onClick.
        baseTopText2.setOnClickListener(this);

        // An empty or null "str" leaves the editor blank, so hasText stays false.
        if (!StringUtils.isEmpty((CharSequence) info)) {
            etMsgBig.setText(info);
        }
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before any sample has loaded leaves dataList empty: there is no sample
                // to show, so the click does nothing.
                if (dataList.isEmpty()) {
                    return;
                }
                // With 3 samples, index is 1 after a load. Clicks show samples 1 and 2, then index
                // reaches 3, is reset to 0, and sample 0 shows again.
                if (index == dataList.size()) {
                    index = 0;
                }
                tvQianming.setText(dataList.get(index).getTxt());
                // The avatar and phone are drawn anew on each click and do not depend on the
                // sample shown.
                imgAvatar.setImageResource(RandomProfiles.randomAvatar());
                tvPhone.setText(RandomProfiles.randomPhone());
                index++;
            }
        });
        tvQianming.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press opens a popup, and confirming it copies the current sample text to
                // the clipboard.
                ChatPopupHelper2.showChatPopup(v, ReleaseLastThreeActivity.this, "复制", new ChatPopupHelper2.ChatPopupCallback() {
                    @Override
                    public void onConfirm() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(tvQianming.getText().toString());
                    }
                });
                // Returning false reports the long click as not consumed.
                return false;
            }
        });

    }

    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }

    @Override
    public void onClick(View v) {
        // When there is no text, finish runs without setResult, so the caller gets the default
        // RESULT_CANCELED.
        if (hasText) {
            Intent intent = new Intent();
            intent.putExtra("etInfo", etMsgBig.getText().toString());
            setResult(RESULT_OK, intent);
            exitActivity();

        } else {
            finish();
        }

    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the count, for example "57/300". The 300 is only display text, and this method
        // does not cap the input.
        tvCountNum.setText(s.length() + "/" + "300");
        if (s.length() > 0) {
            tvCountNum.setVisibility(View.VISIBLE);
            hasText = true;
            baseTopText2.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvCountNum.setVisibility(View.GONE);
            hasText = false;
            baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
        }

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
    public void showResult(String json) {
        // index is reset even when the reply below is not status 1. The next refresh click then
        // starts from sample 0 of the old list.
        index = 0;
        WorkBeans workBeans = GsonHelper.fromJson(json, WorkBeans.class);
        if (workBeans.getResult_status() == 1) {
            dataList.clear();
            dataList.addAll(workBeans.getData());
            // An empty data list leaves nothing to show, and the panel visibility is left as it
            // was.
            if (dataList.size() > 0) {
                tvQianming.setText(dataList.get(index).getTxt());
                index++;
                llt.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void showPositionError(String msg) {

    }

    @Override
    public void showPositionDetail(String json) {
        index = 0;
        // Interview replies carry their text in getMianshi. Each item is wrapped in a DataBean, so
        // the refresh click can treat both reply kinds the same way.
        MsapBean msapBean = GsonHelper.fromJson(json, MsapBean.class);
        if (msapBean.getResultStatusValue() == 1) {
            dataList.clear();
            // Null data leaves dataList empty after the clear, so the panel is not shown.
            if (msapBean.getData() != null) {

                for (int i = 0; i < msapBean.getData().size(); i++) {
                    DataBean dataBean = new DataBean();
                    dataBean.setTxt(msapBean.getData().get(i).getMianshi());
                    dataList.add(dataBean);
                }
            }
            if (dataList.size() > 0) {
                tvQianming.setText(dataList.get(index).getTxt());
                index++;
                llt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPositionTip(String json) {

    }

    @Override
    public void onMessage(String json) {

    }
}

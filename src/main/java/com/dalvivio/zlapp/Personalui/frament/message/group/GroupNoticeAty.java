/*
 * Shows a group announcement, with the author's avatar, name, update time and text read from a
 * serialized group bean in the intent extras. When the bean's quanxian value is 1, the top right
 * text becomes a two-state button: "编辑" makes the text field editable and opens the keyboard, and
 * "完成" either returns to read-only if nothing changed or writes the new text into the bean and
 * returns the bean with result code 100. For any other quanxian value the button gets no label or
 * handler and the bottom bar is shown instead.
 */
package com.dalvivio.zlapp.Personalui.frament.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.messagegroup.MsgGInforBean;
import com.dalvivio.zlapp.custom.MyScrollView;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;

/** 群公告 */
public class GroupNoticeAty extends BaseAty1 implements MessageView2 {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.iv_head_editresume)
    ImageView ivHeadEditresume;
    @BindView(R.id.tv_name_resume)
    TextView tvNameResume;
    @BindView(R.id.tv_name_time)
    TextView tvNameTime;
    @BindView(R.id.rl_personalinfo_editresume)
    RelativeLayout rlPersonalinfoEditresume;
    @BindView(R.id.text_gonggao)
    EditText textGonggao;
    @BindView(R.id.bottom_llt)
    LinearLayout bottomLlt;
    @BindView(R.id.scroolview)
    MyScrollView scroolview;
    /**
     * Also carries the edited text back to the caller once saved.
     */
    MsgGInforBean groupInfo=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_groupnoticeaty;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onClick(View v) {

    }



    @Override
    public void initData() {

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
    public void showList(String message) {

    }

    @Override
    public void showDetail(String message) {

    }

    @Override
    public void showResult(String message) {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("群公告");
        groupInfo= (MsgGInforBean) getIntent().getExtras().getSerializable("bean");

        // Without a bean none of the fields are filled and the scroll view keeps its visibility
        // from the layout.
        if (groupInfo != null) {
            ImageLoader.loadProductImage(GroupNoticeAty.this, groupInfo.getData().getE_avatar(), ivHeadEditresume, 1);
            tvNameResume.setText(groupInfo.getData().getE_realname());
            tvNameTime.setText(groupInfo.getData().getUptime());
            textGonggao.setText(groupInfo.getData().getG_desc());
            if(groupInfo.getData().getQuanxian()==1) {
                baseTopText2.setText("编辑");
                baseTopText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's current label is its only edit state, so these checks
                        // depend on the exact label strings set in this listener.
                        if (baseTopText2.getText().toString().equals("编辑")) {
                            baseTopText2.setText("完成");
                            textGonggao.setFocusable(true);
                            textGonggao.setFocusableInTouchMode(true);
                            textGonggao.requestFocus();
                            textGonggao.findFocus();
                            textGonggao.setCursorVisible(true);
                            // Places the cursor after the last character so typing appends to the
                            // existing text.
                            textGonggao.setSelection(textGonggao.getText().toString().length());
                            ScreenUtils.showSoftInput(GroupNoticeAty.this, textGonggao);
                        } else if (baseTopText2.getText().toString().equals("完成")) {
                            // Unchanged text restores the read-only state and keeps the activity
                            // open without setting a result.
                            if(groupInfo.getData().getG_desc().equals(textGonggao.getText().toString())){
                                textGonggao.setFocusable(false);
                                textGonggao.setFocusableInTouchMode(false);
                                textGonggao.setCursorVisible(false);
                                ScreenUtils.hideSoftInput(GroupNoticeAty.this, textGonggao);
                                baseTopText2.setText("编辑");
                                return;
                            }
                            Intent intent=new Intent();
                            Bundle bundle=new Bundle();
                            // Writes the new text into the shared bean before packing it, so the
                            // caller receives the edited announcement under "bean".
                            groupInfo.getData().setG_desc(textGonggao.getText().toString());
                            bundle.putSerializable("bean",groupInfo);
                            intent.putExtras(bundle);
                            setResult(100,intent);
                            finish();
                        }
                    }
                });
                bottomLlt.setVisibility(View.GONE);
            }else {
                bottomLlt.setVisibility(View.VISIBLE);
            }
            // Shown only after the views have been filled from the bean.
            scroolview.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onMessage(String message) {

    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

}

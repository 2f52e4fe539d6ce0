/*
 * Notification screen: it binds its header and list views with ButterKnife and titles the screen
 * "通知". It then fills the list with ten default-constructed Stringbean items shown through
 * MsgNoticenewAdapter. MessagePresenter2 is created through createPresenter, but every view
 * callback and onClick is empty, so no data from the presenter reaches this screen.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.os.Bundle;
import android.view.View;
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
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class MsgNoticeAty_new extends BaseAty1 implements MessageView2 {


    @BindView(R.id.base_title)
    RelativeLayout baseTitle;
    @BindView(R.id.clv_list)
    SuperRecyclerView clvList;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated MsgNoticeAty_new_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msgnoticeatynew;
    }

    @Override
    public void initViews() {
        // Binding here too ensures baseTopLeftBtn and baseTopText1 are set before topBack and
        // setText use them.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("通知");

        LayoutHelper.setupVerticalList(currentActivity,clvList);
        List<Stringbean> list = new ArrayList<>();
        // The rows come only from this loop, so the list has exactly ten items, whose fields are
        // left at their defaults.
        for (int i = 0;i<10;i++){
            Stringbean stringbean = new Stringbean();
            list.add(stringbean);
        }
        MsgNoticenewAdapter msgNoticenewAdapter = new MsgNoticenewAdapter(currentActivity,list);
        clvList.setAdapter(msgNoticenewAdapter);

    }

    @Override
    public void initData() {

    }

    /**
     * createPresenter returns this, so the presenter type is fixed here.
     */
    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void showResult(String out) {

    }

    @Override
    public void showList(String out) {

    }

    @Override
    public void showDetail(String out) {

    }

    @Override
    public void onMessage(String out) {

    }

    @Override
    public void onClick(View v) {

    }
}

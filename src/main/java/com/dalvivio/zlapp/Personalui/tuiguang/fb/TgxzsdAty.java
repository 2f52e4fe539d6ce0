/*
 * Lets the user review the time slots of a TgxzsdBean received from the caller and edit them one
 * at a time. Tapping a row sends that slot to Tgxzsd2Aty under request code 101. When it returns
 * with RESULT_OK, the edited slot replaces the old one at the remembered position and the list
 * refreshes. Both the Done button and the back handler return the whole bean, edits included, with
 * RESULT_OK under the "bean" extra.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.tgbean.TgxzsdBean;

import java.util.ArrayList;
import java.util.List;

public class TgxzsdAty extends BaseAty1 implements MessageView2 {



    TgxzsdBean.Tgxzsd selectedItem;
    TgxzsdBean bean;
    List<TgxzsdBean.Tgxzsd> timeList=new ArrayList<>();
    TgxzsdAdp adapter;
    /**
     * Index of the row last opened for editing. It is kept in a field because the edited slot
     * arrives later in onActivityResult, which must put it back in the same place.
     */
    int selectedPosition;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.customlist)
    ListView customlist;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tgxzsdaty;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {

        return newPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("选择投放时段");
        baseTopText2.setText("完成");
        // The listeners read bean only when they are invoked, so assigning bean further down in
        // this method is fine.
        baseTopText2.setOnClickListener(v->{
            finishWithResult(v);
        });
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                Intent intent=new Intent();
                intent.putExtra("bean",bean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // The launching Intent must carry a serialized TgxzsdBean under the "bean" key. timeList
        // is taken from that bean and shown by the adapter; onActivityResult edits it and stores
        // it back with setTime_data.
        bean= (TgxzsdBean) getIntent().getExtras().getSerializable("bean");
        timeList=bean.getTime_data();
        adapter=new TgxzsdAdp(this,timeList);
        customlist.setAdapter(adapter);
        customlist.setOnItemClickListener((parent, view, position, id) -> {
            onTimeItemClick(parent,view,position,id);
        });

    }

    /**
     *完成按钮点击
     */
    private void finishWithResult(View v) {
        Intent intent = new Intent();
        intent.putExtra("bean",bean);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 时间条目点击
     */
    private void onTimeItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedItem =  bean.getTime_data().get(position);
        selectedPosition = position;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", selectedItem);
        startActivityWithBundleForResult(Tgxzsd2Aty.class,bundle, 101);
    }

    /**
     * 返回页面刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 must match the request code used in onTimeItemClick; other results are ignored.
        if (resultCode == RESULT_OK && requestCode==101) {
            selectedItem = (TgxzsdBean.Tgxzsd) data.getSerializableExtra("bean");
            // Removing and then re-adding at the same index swaps the slot in place. With five
            // slots and position 2, the list stays at five entries and only index 2 changes.
            timeList.remove(selectedPosition);
            timeList.add(selectedPosition,selectedItem);
            bean.setTime_data(timeList);
            adapter.notifyDataSetChanged();
        }
    }



















    protected TuiGuangPresenter newPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public void showResult(String content) {

    }

    @Override
    public void showList(String content) {

    }

    @Override
    public void showDetail(String content) {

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
    public void onClick(View v) {

    }

    @Override
    public void onMessage(String content) {

    }
}

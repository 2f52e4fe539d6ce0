/*
 * Lists complaint categories for the user to pick, then opens CommitComplainActivity with the
 * chosen text and the target user id from the starting intent. The categories come from a string
 * array chosen by the logged-in user's utype. With no login bean they come from the
 * comma-separated jubao_class setting, and failing that from the default array. The MessageView2
 * callbacks are all empty, so presenter replies change nothing on this screen.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ComplainActivity extends BaseAty1 implements MessageView2 {
    private ListView listView;
    private List<Stringbean> items = new ArrayList<>();
    private ComplainAdapter adapter;
    /**
     * Target user id passed on to the commit screen; it stays 0 when the starting intent has no
     * touserid extra.
     */
    private int toUserId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    String kinds[];

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.chose_complain_kind);
        Zlapp.getInstance().addTempActivity(this);
        Zlapp.getInstance().addOtherActivity(this);
        listView = (ListView) findViewById(R.id.lv_kind_complain);
        toUserId = getIntent().getIntExtra("touserid", toUserId);
    }

    @Override
    public void initData() {
        // utype 1 and 2 each get their own array, and any other type gets the default. The
        // settings bean is read only when no login bean exists, and this branch expects the
        // get_seting bean to be present.
        if (UserSession.getBeanValue("tel_login", UInfoBean.class) != null) {
            switch (UserSession.getBeanValue("tel_login", UInfoBean.class).getUtype()) {
                case 1:
                    kinds=getResources().getStringArray(R.array.complain_kind1);
                    break;
                case 2:
                    kinds=getResources().getStringArray(R.array.complain_kind2);
                    break;
                default:
                    kinds=getResources().getStringArray(R.array.complain_kind);
            }
        } else if(UserSession.getBeanValue("get_seting", SetingAllBean.class).getJubao_class()!=null){
            // split drops trailing empty parts, e.g. "x,y," yields rows x and y, while "x,,y"
            // keeps an empty middle row.
            kinds=UserSession.getBeanValue("get_seting", SetingAllBean.class).getJubao_class().split(",");
        }else {
            kinds=getResources().getStringArray(R.array.complain_kind);
        }
        // Each kind becomes a Stringbean whose id "0" or "1" marks selection; this fresh list goes
        // to the adapter, and the click handler mutates it in place.
        items = new ArrayList<>();
        for (String kind : kinds) {
            items.add(new Stringbean("0", kind));
        }
        adapter = new ComplainAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped row ends with id "1" before the commit screen opens, and index
                // is sent as 0 here.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setId("0");
                }
                items.get(position).setId("1");
                adapter.notifyDataSetChanged();
                // 跳转到填写的界面
                Intent intent = new Intent(ComplainActivity.this, CommitComplainActivity.class);
                intent.putExtra("kind", items.get(position).getText());
                intent.putExtra("index", 0);
                intent.putExtra("touserid", toUserId);
                startActivity(intent);
            }
        });
    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;

        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void showDetail(String result) {

    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onReset() {

    }
}

/*
 * Shows a fixed list of four complaint kinds. Tapping one marks it as selected and opens
 * CommitComplainActivity with the kind text, the target user id and an index of 0. The user id
 * comes from the "uid" extra read in initViews, so that step must run before initData. A
 * MessagePresenter2 is created, but this screen sends no requests, and every view callback is
 * empty.
 */
package com.dalvivio.zlapp.companyui.fastper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.CommitComplainActivity;
import com.dalvivio.zlapp.Personalui.frament.message.ComplainAdapter;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.Stringbean;

import java.util.ArrayList;
import java.util.List;

public class ComplainActivity extends BaseAty1 implements MessageView2 {

    private ListView kindList;
    private List<Stringbean> kindItems;
    private ComplainAdapter kindAdapter;
    /**
     * Stays 0 if the launching intent has no "uid" extra.
     */
    private int toUserId = 0;

    String[] kindNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.tv_title_blue);
        title.setText(R.string.chose_complain_kind);
        kindList = (ListView) findViewById(R.id.lv_kind_complain);
        // The field's current value, 0, serves as the default.
        toUserId = getIntent().getIntExtra("uid", toUserId);
        Zlapp.getInstance().addTempActivity(ComplainActivity.this);
    }

    @Override
    public void initData() {

        // The first constructor argument is used as a selection marker: "0" means unselected, and
        // onItemClick sets "1" on the tapped row.
        kindItems = new ArrayList<Stringbean>();
        kindItems.add(new Stringbean("0", "虚假招聘"));
        kindItems.add(new Stringbean("0", "冒充我公司招聘"));
        kindItems.add(new Stringbean("0", "欺诈骗钱"));
        kindItems.add(new Stringbean("0", "其他"));
        kindAdapter = new ComplainAdapter(ComplainActivity.this, kindItems);
        kindList.setAdapter(kindAdapter);
        kindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All rows are reset before one is marked, so at most one has "1". Example:
                // tapping position 2 leaves the ids "0", "0", "1", "0".
                for (int i = 0; i < kindItems.size(); i++) {
                    kindItems.get(i).setId("0");
                }
                kindItems.get(position).setId("1");
                // Redraws the list so the new selection shows before the next screen opens.
                kindAdapter.notifyDataSetChanged();
                Intent intent = new Intent(ComplainActivity.this, CommitComplainActivity.class);
                // The kind is passed as its display text, not as a position or code.
                intent.putExtra("kind", kindItems.get(position).getText());
                intent.putExtra("touserid", toUserId);
                intent.putExtra("index", 0);
                startActivitySafe(intent);
            }
        });
    }

    @Override
    public void onReset() {

    }


    protected MessagePresenter2 newPresenter() {


        return new MessagePresenter2();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_back_blue:
                finish();
                break;

        }
    }

    /**
     * These MessageView2 callbacks are left empty because nothing on this screen calls the
     * presenter.
     */
    @Override
    public void showResult(String string) {

    }

    @Override
    public void showList(String string) {

    }

    @Override
    public void onMessage(String string) {

    }

    @Override
    public void showDetail(String string) {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onLoad() {

    }
}

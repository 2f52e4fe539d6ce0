/*
 * Shows the 24 hours of a day as a grid and lets the user toggle which hours are selected,
 * starting from the hours in the bean passed under the "bean" extra. Taps update selectedHours and
 * restyle the tapped cell. Both the done text and the back listener sort the selection, store it
 * in the bean and return the bean with RESULT_OK. The presenter callbacks are empty, and no
 * request is made here.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.tgbean.TgxzsdBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*投广选择时段*///没有网络请求
public class Tgxzsd2Aty extends BaseAty1 implements MessageView2 {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.gridview)
    GridView gridview;

    /**
     * Holds hour values from 0 to 23. A tap adds an hour only when it is absent and removes it
     * when present.
     */
    List<Integer> selectedHours = new ArrayList<>();//选中的时间
    TgxzsdBean.Tgxzsd bean;
    /**
     * Grid data source, in which each position equals its hour value.
     */
    List<Integer> allHours = new ArrayList<>();//全部时段 0-23

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgxzsdaty2;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("选择投放时段");
        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(view -> onConfirm(view));
        // Going back returns the selection just as the done button does, so backing out also
        // returns the edited hours.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                Intent intent = new Intent();
                Collections.sort(selectedHours);
                bean.setTime_data(selectedHours);
                intent.putExtra("bean", bean);
                setResult(Activity.RESULT_OK, intent);
                Tgxzsd2Aty.this.finish();
            }
        });
        // The caller must pass a Serializable bean under "bean".
        bean = (TgxzsdBean.Tgxzsd) getIntent().getExtras().getSerializable("bean");
        selectedHours = bean.getTime_data();
        // A bean with no hours starts with an empty selection.
        if (selectedHours == null) {
            selectedHours = new ArrayList<>();
        }

        for (int i = 0; i < 24; i++) {
            allHours.add(i);
        }
        gridview.setAdapter(new BaseListAdapter2(Tgxzsd2Aty.this, allHours) {
            // One holder field is shared across getView calls, and each call sets it before use.
            ViewHolder2 holder = null;

            @Override
            public View getView(int position, View view, ViewGroup arg2) {
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_of_tgxzsd2aty, null);
                    holder = new ViewHolder2();
                    holder.textView = (TextView) view.findViewById(R.id.textView);
                    holder.itemLayout = (LinearLayout) view.findViewById(R.id.item_id);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder2) view.getTag();
                }
                // Hour 7 is shown as "07:00".
                int currentIndex = (int) items.get(position);
                holder.textView.setText(String.format("%02d:00", currentIndex));

                // Selected hours get white text with the blue border and others grey text with the
                // white border. The click handler below applies the same two styles.
                if (selectedHours.contains(currentIndex)) {
                    holder.textView.setTextColor(context.getResources().getColor(R.color.white));
                    holder.textView.setBackground(context.getResources().getDrawable(R.drawable.border_blue_zj));
                } else {
                    holder.textView.setTextColor(context.getResources().getColor(R.color.black99));
                    holder.textView.setBackground(context.getResources().getDrawable(R.drawable.border_white1_zj1));
                }
                return view;
            }

            class ViewHolder2 {
                TextView textView;
                LinearLayout itemLayout;
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped cell is restyled; the adapter is not notified.
                TextView textView = (TextView) view.findViewById(R.id.textView);
                int currentIndex = allHours.get(position);
                if (selectedHours.contains(currentIndex)) {
                    textView.setTextColor(getResources().getColor(R.color.black99));
                    textView.setBackground(getResources().getDrawable(R.drawable.border_white1_zj1));
                    // Boxing makes remove work by value. remove(int) would remove by position,
                    // e.g. removing hour 5 from [3, 5] would throw an index error.
                    selectedHours.remove(Integer.valueOf(currentIndex));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setBackground(getResources().getDrawable(R.drawable.border_blue_zj));
                    selectedHours.add(Integer.valueOf(currentIndex));
                }
            }
        });
    }

    /**
     * Sorts ascending before storing, e.g. taps on 15, 3 and 9 give [3, 9, 15].
     */
    private void onConfirm(View view) {
        Intent intent = new Intent();
        Collections.sort(selectedHours);
        bean.setTime_data(selectedHours);
        intent.putExtra("bean", bean);
        setResult(Activity.RESULT_OK, intent);
        Tgxzsd2Aty.this.finish();
    }

    /**
     * A presenter is created as on other screens, though its callbacks below do nothing here.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return createTuiGuangPresenter();
    }

    protected TuiGuangPresenter createTuiGuangPresenter() {
        return new TuiGuangPresenter();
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
    public void showResult(String result) {

    }

    @Override
    public void showList(String list) {

    }

    @Override
    public void showDetail(String detail) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }
}

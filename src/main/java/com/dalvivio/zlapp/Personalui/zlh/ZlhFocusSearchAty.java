/*
 * Shows a search screen with an input box, a clear icon and a ListView whose rows depend on the
 * integer extra "type" passed by the caller. initViews binds the views, reads that extra into
 * searchType and links the clear icon to the input through LimitInputWatcher. It then picks an
 * adapter: type 1 uses item_of_zlhfosearch rows with a wide left inset, type 2 uses
 * item_of_zlhaddsearch rows with a detail line, and any other value sets none. Both adapters share
 * five identical Integer entries and show a header block only on the first row.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.LimitInputWatcher;
import com.dalvivio.zlapp.untils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ZlhFocusSearchAty extends BaseAty1 implements SucaiView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.et_mcname)
    EditText etMcname;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Read from the launching Intent in initViews. Values 1 and 2 choose a row layout; anything
     * else leaves the list without an adapter.
     */
    int searchType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhfosearchaty;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        ScreenUtils.setStatusBarDark(this, true);
        Bundle bd = getIntent().getExtras();
        // Defaults to 0 when the extras hold no "type" key, which falls through to the default
        // branch below.
        searchType = bd.getInt("type",0);
        // Links ivDel to etMcname through LimitInputWatcher; the empty and non-empty callbacks
        // take no action here.
        LimitInputWatcher.bindClearButton(etMcname, ivDel, new LimitInputWatcher.TextChangeCallback() {
            @Override
            public void onNotEmpty() {

            }

            @Override
            public void onEmpty() {

            }
        });

        // These five entries drive both adapters. Only the count matters, since getView never
        // reads an item's value, so each list shows five rows.
        List<Integer> integers = new ArrayList<>();
        integers.add(1);
        integers.add(1);
        integers.add(1);
        integers.add(1);
        integers.add(1);
        switch (searchType){
            case 1:
                // dp2px turns the dp insets into pixels for the current screen, so type 1 rows sit
                // 48dp from the left edge and 12dp from the right.
                listview.setPadding(DensityUtils.dp2px(currentActivity,48.0F),0,DensityUtils.dp2px(currentActivity,12.0F),0);
                listview.setAdapter(new BaseListAdapter2<Integer>(this,integers) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        ListItemHolder itemholder;
                        // View-holder reuse: a row is inflated only when the ListView has none to
                        // recycle. Its holder is stored in the tag so later calls skip the
                        // findViewById lookups.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(context).inflate(R.layout.item_of_zlhfosearch, null);
                            itemholder = new ListItemHolder(convertView);
                            convertView.setTag(itemholder);
                        } else {
                            itemholder = (ListItemHolder) convertView.getTag();
                        }
                        // Visibility is set in both branches because a recycled view may have come
                        // from row 0; without the else branch, the header could reappear on other
                        // rows.
                        if(position == 0){
                            itemholder.topLayout.setVisibility(View.VISIBLE);
                        }else{
                            itemholder.topLayout.setVisibility(View.GONE);
                        }
                        return convertView;
                    }

                    class ListItemHolder {
                        LinearLayout topLayout;
                        TextView titleText;
                        ImageView iconView;
                        public ListItemHolder(View view) {
                            topLayout = (LinearLayout) view.findViewById(R.id.llt_top);
                            titleText = (TextView) view.findViewById(R.id.tv_title);
                            iconView = (ImageView) view.findViewById(R.id.iv_img);
                        }
                    }
                });
                break;
            case 2:
                listview.setPadding(DensityUtils.dp2px(currentActivity,12.0F),0,DensityUtils.dp2px(currentActivity,12.0F),0);
                listview.setAdapter(new BaseListAdapter2<Integer>(this,integers) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        DetailItemHolder itemholder;
                        if (convertView == null) {
                            convertView = LayoutInflater.from(context).inflate(R.layout.item_of_zlhaddsearch, null);
                            itemholder = new DetailItemHolder(convertView);
                            convertView.setTag(itemholder);
                        } else {
                            itemholder = (DetailItemHolder) convertView.getTag();
                        }
                        // Row 0 shows the header and leaves detailText untouched. Every other row
                        // hides the header and gets the fixed sample detail string.
                        if(position == 0){
                            itemholder.topLayout.setVisibility(View.VISIBLE);
                        }else{
                            itemholder.topLayout.setVisibility(View.GONE);
                            itemholder.detailText.setText("示例店铺示例店铺示例店铺示例店铺示例店铺示例店铺示例店铺示例店铺" +
                                    "示例店铺示例店铺示例店铺示例店铺1");
                        }
                        return convertView;
                    }

                    class DetailItemHolder {
                        LinearLayout topLayout;
                        TextView titleText;
                        ImageView iconView;
                        TextView detailText;
                        public DetailItemHolder(View view) {
                            topLayout = (LinearLayout) view.findViewById(R.id.llt_top);
                            titleText = (TextView) view.findViewById(R.id.tv_title);
                            iconView = (ImageView) view.findViewById(R.id.iv_img);
                            detailText = (TextView) view.findViewById(R.id.tv_detail);
                        }
                    }
                });
                break;
            // Any other type, including the default 0, leaves the ListView with no adapter, so it
            // shows no rows.
            default:
                break;
        }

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onPicResult(String result) {

    }

    @Override
    public void onVouchResult(String result) {

    }

    @Override
    public void onMessage(String event) {

    }
}

/*
 * A screen for picking how an ad with id "ggid" is displayed. initViews builds a list of type
 * codes: 1 for a job posting, 2 for a URL and 3 for a self-built template. Code 1 appears only for
 * qualifying users. Each code is rendered as a title and subtitle row, and a tap opens the
 * matching next screen with "ggid" passed on. The list index does not equal the code, so both
 * rendering and clicks look the code up in the same list.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class TgzslxActivity extends BaseAty1 implements MessageView2 {
    @Override
    protected WeakReferenceHolder createPresenter() {
        return buildPresenter();
    }

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.customlist)
    CustomListview customlist;
    /**
     * Ad id from "ggid". A value of 0 means none was passed and disables every row click.
     */
    int adId;
    /**
     * Crowd type from "renqun". The value 2 hides the job-posting option.
     */
    int crowdType;

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showList(String msg) {

    }

    @Override
    public void showDetail(String msg) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_tgzslxacticity;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().addTempActivity(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("选择展示类型");
        // Declared final because the adapter and the click listener both capture it. Its order
        // fixes which code sits at which row.
        final List<Integer> types = new ArrayList<>();
        // The default of 0 only covers a missing key; getExtras() itself must not be null.
        adId = getIntent().getExtras().getInt("ggid", 0);
        crowdType = getIntent().getExtras().getInt("renqun", 0);
        InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
        // utype 为 "2" 且人群不为 2 时才可推广招聘职位
        if (crowdType != 2 && "2".equals(bean.getUtype())) {
            types.add(1);
        }
        // Codes 2 and 3 are always added, so the list has two rows, or three when code 1 comes
        // first.
        types.add(2);
        types.add(3);
        customlist.setAdapter(new BaseListAdapter2(TgzslxActivity.this, types) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Inflated rows are reused: a new row gets a ViewHolder stored as its tag, and a
                // recycled row hands its holder back.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_tgzslx, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                switch ((Integer) items.get(position)) {
                    case 1:
                        holder.tvTitle.setText("推广招聘职位");
                        holder.tvSubtitle.setText("选择您要推广的招聘职位");
                        break;
                    case 2:
                        holder.tvTitle.setText("URL地址");
                        holder.tvSubtitle.setText("填写您要推广的网站链接地址");
                        break;
                    case 3:
                        holder.tvTitle.setText("自建模板");
                        holder.tvSubtitle.setText("自己建立适合自己的推广模板");
                        break;
                    // A reused row could still show a previous label, so an unknown code clears
                    // both texts.
                    default:
                        holder.tvTitle.setText("");
                        holder.tvSubtitle.setText("");
                        break;
                }
                return convertView;
            }
        });
        customlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no ad id the tap is ignored and no screen opens.
                if (adId == 0) return;
                Bundle bundle = new Bundle();
                bundle.putInt("ggid", adId);
                // For example, utype "2" and renqun 1 give [1, 2, 3], so position 0 opens the job
                // list. Any other utype gives [2, 3], and position 0 opens the URL screen instead.
                switch (types.get(position)) {
                    case 1:
                        startActivityWithExtras(TgzwlbActivity.class, bundle);
                        break;
                    case 2:
                        startActivityWithExtras(TgUrlActivity.class, bundle);
                        break;
                    case 3:
                        startActivityWithExtras(TgzjmbActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    protected TuiGuangPresenter buildPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds one row's title and subtitle views, which ButterKnife binds from the row view in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

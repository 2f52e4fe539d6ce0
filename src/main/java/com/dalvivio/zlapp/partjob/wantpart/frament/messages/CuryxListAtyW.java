/*
 * Shows the "TA的兼职" list of part-time jobs for the user whose id arrives in the "id" extra.
 * initViews binds the header views and, for a positive id, asks the presenter for that user's job
 * list. initData builds a ListView adapter over items. showResult parses the reply into the same
 * items list and refreshes the adapter. Tapping a row opens the job detail screen with that row's
 * id.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.bean.FPART.mine.MListBean;
import com.dalvivio.zlapp.bean.WPART.CuryxlistBeanW;
import com.dalvivio.zlapp.companyui.frament.message.presenter.MessagePresenter;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * TA的兼职
 */
public class CuryxListAtyW extends BaseAty1<MessageView2, MessagePresenter> implements MessageView2 {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.listview)
    ListView listview;
    BaseListAdapter2 adapter;
    /**
     * Shared by the adapter and the click handler. Replies only append to it; nothing here clears
     * it.
     */
    List<MListBean.DataBeanX.DataBean> items = new ArrayList<>();


    @Override
    protected MessagePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showResult(String json) {
        CuryxlistBeanW bean = GsonHelper.fromJson(json, CuryxlistBeanW.class);
        // Status 1 is success. A null data list then adds nothing, but the adapter is still
        // notified.
        if (bean.getResult_status() == 1) {

            if (bean.getData() != null) {
                items.addAll(bean.getData());
            }


        } else {//未登录或者被顶掉线了。

            // Any non-success status is passed as a string to the logout handler, and no rows are
            // added.
            UserSession.handleLogoutStatus(currentActivity, String.valueOf(bean.getResult_status()));

        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void initViews() {
        // Must run before the bound fields are used, which starts on the next line.
        ButterKnife.bind(this);


        baseTopText1.setText("TA的兼职");
        topBack(baseTopLeftBtn);

        // getExtras() must be non-null. A missing or non-positive id sends no request, and the
        // list stays empty.
        int id = getIntent().getExtras().getInt("id", 0);
        if (id > 0) {
            presenter.getJzUserJobList(id);
        }


    }

    @Override
    public void initData() {
        adapter = new BaseListAdapter2(currentActivity, items) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ViewHolder holder;
                // A fresh row is inflated only when there is no view to reuse. Reused views carry
                // their holder in the tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_partmine_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The edit area in the shared row layout is hidden for every row on this screen.
                holder.edit_llt.setVisibility(View.GONE);

                MListBean.DataBeanX.DataBean item = (MListBean.DataBeanX.DataBean) items.get(position);
                holder.tvPayMoney.setText(item.getPay_num());
                holder.tvName.setText(item.getTitle());
                holder.tv_classname.setText(item.getClass_name());


                String pay_type = item.getPay_type();
                // Any code other than h, d, m or c, including null, leaves the unit empty. For
                // example, "d" shows 元/天 next to the amount.
                String type = "";
                //m：月薪 d：日薪  h：时薪 c：每次
                if ("h".equals(pay_type)) {
                    type = "元/小时";
                } else if ("d".equals(pay_type)) {
                    type = "元/天";
                } else if ("m".equals(pay_type)) {
                    type = "元/月";
                } else if ("c".equals(pay_type)) {
                    type = "元/每次";
                }

                holder.tvPayType.setText(type);


                return convertView;
            }

        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                Bundle bundle = new Bundle();
                // The tapped row's id is passed as "id" to the part-job detail screen.
                bundle.putInt("id", items.get(i).getId());
                AppNavigator.openPartJobDetail(currentActivity, bundle);

            }
        });
    }

    @Override
    public void showList(String json) {

    }

    @Override
    public void showDetail(String json) {

    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onRefresh() {
        // Only toggles the loading indicator. The list is filled by the request sent from
        // initViews.
        showLoading("");

    }


    @Override
    public void onLoad() {
        dismissLoading();


    }

    @Override
    public void onReset() {

    }


    @Override
    public void onMessage(String json) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_curyxlist;
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Holds one row's views and is stored in the row's tag for reuse. ButterKnife.bind fills these
     * fields through CuryxListAtyW$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.tv_classname)
        TextView tv_classname;
        @BindView(R.id.edit_llt)
        LinearLayout edit_llt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows promotion details for one list type chosen by the "wzid" extra. The title follows wzid,
 * the presenter loads the page for that id, and onMessage parses the JSON reply into totals and a
 * list of ads. The ads live in adList, which the anonymous BaseListAdapter2 draws as rows with a
 * status label and colour. Tapping a row opens TgdetailActivity with that ad's id. A
 * RefreshReceiver registered in initViews reloads the same wzid when a "tgresuch" broadcast
 * arrives, such as the one TgGgsucessAty sends, and onDestroy unregisters it.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.tgbean.TglbDetailBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class TgzwlbDetailaty extends BaseAty1 implements MessageView2 {
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.tv_zxzc)
    TextView tvZxzc;
    @BindView(R.id.tv_xfmoney)
    TextView tvXfmoney;
    @BindView(R.id.tv_tgjl)
    TextView tvTgjl;
    @BindView(R.id.customlist)
    CustomListview customlist;
    /**
     * Backs the adapter. onMessage clears and refills this same list in place, so the adapter,
     * which was handed this reference, sees the new rows after notifyDataSetChanged.
     */
    List<TglbDetailBean.DataBean.AdListBean> adList = new ArrayList<>();
    BaseListAdapter2 adapter;
    /**
     * Set once in initViews from the "wzid" extra, with default 0. It is reused for every reload
     * and passed on to the screens opened from tvTgjl and tvMore.
     */
    int wzId;
    RefreshReceiver refreshReceiver;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgzwlbdetailaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        wzId = getIntent().getExtras().getInt("wzid", 0);
        // Only 1, 2 and 3 set a title; any other value, including the default 0, leaves the
        // layout's own text.
        switch (wzId) {
            case 1:
                baseTopText1.setText("职位列表推广");
                break;
            case 2:
                baseTopText1.setText("简历列表推广");
                break;
            case 3:
                baseTopText1.setText(AppConstants.chatName + "圈推广");
                break;
        }

        // Rows are recycled: a row is inflated only when the passed view is null, and its
        // ViewHolder is kept in the view tag so later calls skip the view lookups.
        adapter = new BaseListAdapter2(TgzwlbDetailaty.this, adList) {
            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                if (view == null) {
                    view = LayoutInflater.from(this.context).inflate(R.layout.item_of_tglbdetail, null);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                TglbDetailBean.DataBean.AdListBean entity = (TglbDetailBean.DataBean.AdListBean) this.items.get(position);
                holder.tvTitle.setText(entity.getAd_name());
                // Statuses -1, 0, 1 and 2 each get their own label, with -1 and 0 sharing the grey
                // black99. Any other value, e.g. 3, falls to the default label in the
                // base_title_bg colour.
                switch (entity.getAd_status()) {
                    case -1:
                        holder.tvStatus.setText("创建中");
                        holder.tvStatus.setTextColor(context.getResources().getColor(R.color.black99));
                        break;
                    case 0:
                        holder.tvStatus.setText("审核中");
                        holder.tvStatus.setTextColor(context.getResources().getColor(R.color.black99));
                        break;
                    case 1:
                        holder.tvStatus.setText("未通过");
                        holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                    case 2:
                        holder.tvStatus.setText("已暂停");
                        holder.tvStatus.setTextColor(context.getResources().getColor(R.color.orange));
                        break;
                    default:
                        holder.tvStatus.setText("投放中");
                        holder.tvStatus.setTextColor(context.getResources().getColor(R.color.base_title_bg));
                        break;
                }
                return view;
            }
        };
        customlist.setAdapter(adapter);

        customlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle data = new Bundle();
                // The tapped position indexes adList directly, and that ad's id goes out as the
                // "id" extra.
                data.putInt("id", adList.get(i).getId());
                startActivityWithExtras(TgdetailActivity.class, data);
            }

        });
        ((TuiGuangPresenter) presenter).loadPageById(wzId);

        // Registered after the first load request. Each "tgresuch" broadcast then calls
        // loadPageById again with the same wzId.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tgresuch");
        refreshReceiver = new RefreshReceiver();
        registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // The field is null only if initViews never reached registration; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }

    /**
     * Row holder kept in each row's tag. ButterKnife fills tvTitle and tvStatus from the row view
     * once per inflation.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // Reloads the list when a "tgresuch" broadcast arrives
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("tgresuch".equals(intent.getAction())) {
                ((TuiGuangPresenter) presenter).loadPageById(wzId);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showResult(String str) {

    }

    /**
     * createPresenter returns this, and the casts to TuiGuangPresenter in initViews and
     * RefreshReceiver depend on it being that type.
     */
    protected TuiGuangPresenter newPresenter() {

        return new TuiGuangPresenter();
    }

    /**
     * Shows the loading indicator; onLoad below hides it again.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void showList(String str) {

    }

    @Override
    public void showDetail(String str) {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String str) {
        final TglbDetailBean bean = GsonHelper.fromJson(str, TglbDetailBean.class);
        // Result status 1 means success. Any other status shows result_str as a toast and hands
        // the status, as a string, to UserSession.handleLogoutStatus.
        if (bean.getResult_status() == 1) {
            tvXfmoney.setText(String.valueOf(bean.getData().getSum_price()));
            // Both click listeners are set again on every successful reply, each one replacing the
            // previous. Before the first success, tvTgjl and tvMore have no click handling from
            // this class.
            tvTgjl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle data = new Bundle();
                    data.putInt("wzid", wzId);
                    data.putBoolean("iswzid", true);
                    // Passes the same wzid plus iswzid=true to TgggtjActivity.
                    startActivityWithExtras(TgggtjActivity.class, data);
                }
            });
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle data = new Bundle();
                    data.putInt("wzid", wzId);
                    startActivityWithExtras(TgmoreLbAty.class, data);
                }
            });
            tvZxzc.setText(String.valueOf(bean.getData().getSum_count()));
            // The list is cleared before the null check, so a reply with a null ad_list empties
            // the rows instead of keeping the old ones.
            adList.clear();
            if (bean.getData().getAd_list() != null) {
                adList.addAll(bean.getData().getAd_list());
            }
            // Needed after changing adList in place so the list view redraws.
            adapter.notifyDataSetChanged();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(TgzwlbDetailaty.this, bean.getResult_status() + "");
        }
    }

    @Override
    public void onReset() {
        // Reports a network error through UiUtils; the list and totals keep their last values.
        UiUtils.showNetworkError();
    }

    @Override
    public void onClick(View view) {

    }
}

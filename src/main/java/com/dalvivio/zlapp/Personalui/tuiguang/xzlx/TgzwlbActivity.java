/*
 * Lists job positions and lets the user pick one to promote for the ad whose id comes in the
 * "ggid" extra. initViews binds the views and seeds the selection from TgdetailActivity.tgDetail.
 * It then wires the preview, next and row-tap handlers and calls presenter.loadUserInfo last.
 * showResult parses a TgzwlbBean reply, refills the shared jobs list in place and ticks the seeded
 * job. Row taps keep at most one job flagged and update selectedJobId. The next button sends ad
 * id, type and job id through presenter.submitCounts, and onMessage turns a status-1 MsgBean into
 * a broadcast plus the success screen.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.Personalui.tuiguang.detail.TgdetailActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.fb.TgGgsucessAty;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.tgbean.TgzwlbBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TgzwlbActivity extends BaseAty1<MessageView2, TuiGuangPresenter> implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.customlist)
    CustomListview customlist;
    /**
     * 0 means no job is chosen, and both the preview and next buttons stop with a toast while it
     * is 0.
     */
    int selectedJobId;//选中的jobid
    @BindView(R.id.tv_next)
    TextView tvNext;
    BaseListAdapter2<TgzwlbBean.DataBean> adapter;

    @Override
    protected TuiGuangPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgzwlbaty;
    }

    /**
     * Taken from the "ggid" extra, defaulting to 0; the next button sends nothing while it is 0.
     */
    int ggId;
    /**
     * The same list object is passed to the adapter constructor and later cleared and refilled,
     * never reassigned.
     */
    List<TgzwlbBean.DataBean> jobs=new ArrayList<>();

    @Override
    public void showResult(String resultJson) {
        // Only status 1 counts as success. Any other status shows the server's message and passes
        // the status, as a string, to UserSession.handleLogoutStatus.
        TgzwlbBean resultBean= GsonHelper.fromJson(resultJson,TgzwlbBean.class);
        if (resultBean.getResult_status()==1){
            jobs.clear();
            if (resultBean.getData()!=null){
                jobs.addAll(resultBean.getData());

                //根据上个页面跳转的id初始化下选中的id
                if (selectedJobId!=0){
                    // Only the first job with a matching id is flagged. For example, selectedJobId
                    // 42 with job ids [7, 42] flags index 1 and stops.
                    for (int i=0;i<jobs.size();i++){
                        if (selectedJobId==jobs.get(i).getId()){
                            (jobs.get(i)).setIsselect(true);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }else {
            UiUtils.showToast(resultBean.getResult_str());
            UserSession.handleLogoutStatus(this,resultBean.getResult_status()+"");
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initViews() {
        // Must come first, because the code below uses baseTopLeftBtn, baseTopText2, tvNext and
        // customlist.
        ButterKnife.bind(this);
        Zlapp.getInstance().addTempActivity(this);

        Bundle bundle = getIntent().getExtras();
        // getExtras() must not be null here; a missing "ggid" key gives 0.
        ggId = bundle.getInt("ggid", 0);

        topBack(baseTopLeftBtn);
        baseTopText1.setText("选择推广职位");
        baseTopText2.setText("预览");
        // Preview opens TgPositionDetailActivity with the chosen job id passed as a string under
        // "id".
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedJobId==0){
                    UiUtils.showToast("请选择推广职位");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", selectedJobId + "");
                startActivityWithExtras(TgPositionDetailActivity.class, bundle);
            }
        });

        // Seeds the selection with the job of the loaded promotion detail, if there is one. This
        // happens before the load call at the end of initViews, and showResult uses it to tick the
        // matching row.
        if (TgdetailActivity.tgDetail!=null){
            selectedJobId= TgdetailActivity.tgDetail.getData().getJob_id();
        }

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedJobId==0){
                    UiUtils.showToast("请选择推广职位");
                    return;
                }
                // With no ad id the tap is ignored and no toast is shown.
                if (ggId==0){
                    return;
                }

                // For example, ggId 5 with job 42 selected sends {id=5, type_id=1, job_id=42};
                // type_id is always 1 here.
                Map<String, Integer> params = new HashMap<>();
                params.put("id", ggId);//广告id
                params.put("type_id", 1);//广告所属分类
                params.put("job_id", selectedJobId);//选中的职位id
                presenter.submitCounts(params);
            }
        });

        adapter=new BaseListAdapter2<TgzwlbBean.DataBean>(this, jobs) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // The row view is inflated once and its ViewHolder is stored as the tag; recycled
                // views read the holder back so no lookup is repeated.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_tgzwleaty, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
              TgzwlbBean.DataBean dataBean=items.get(position);

                // Flagged rows show the tick; the others use GONE rather than INVISIBLE.
                if (dataBean.isIsselect()){
                    holder.ivSelect.setVisibility(View.VISIBLE);
                }else {
                    holder.ivSelect.setVisibility(View.GONE);
                }



                try {
                    // For example, job "Java" with paylow 8 and payhight 12 reads "Java ￥8K-12K".
                    // Any exception while building either text is swallowed.
                    holder.tvTitle.setText(dataBean.getJob_name() +" ￥" + dataBean.getPaylow() + "K-" +
                            dataBean.getPayhight() + "K");

                    holder.tvSubtitle.setText(dataBean.getNianxian()+" | "+dataBean.getXueli()+" | "+dataBean.getDiqu());
                } catch (Exception e) {
                }
                return convertView;
            }
        };

        customlist.setAdapter(adapter);
        customlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the tapped row is flagged, so at most one row shows
                // the tick and selectedJobId always names that row.
                selectedJobId=0;
                for (int i =0;i<jobs.size();i++){
                    jobs.get(i).setIsselect(false);
                }
                jobs.get(position).setIsselect(true);
                selectedJobId=jobs.get(position).getId();
                adapter.notifyDataSetChanged();
            }
        });
        presenter.loadUserInfo();
    }

    protected TuiGuangPresenter newPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public void onRefresh() {
        // Paired with onLoad, which dismisses the loading indicator shown here.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showDetail(String json) {
    }

    @Override
    public void showList(String json) {


    }

    @Override
    public void onMessage(String json) {
        // On status 1 it broadcasts the "tgresuch" action and then opens TgGgsucessAty. Otherwise
        // it calls handleLogoutStatus before the toast, which is the reverse of the order used in
        // showResult.
        MsgBean msgBean = GsonHelper.fromJson(json, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            Intent intent=new Intent();
            intent.setAction("tgresuch");
            sendBroadcast(intent);
            startActivityPlain(TgGgsucessAty.class);
        } else {
            //失败
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
            UiUtils.showToast(msgBean.getResult_str());
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }
    /**
     * Holds one row's three views, bound by ButterKnife against that row's own view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

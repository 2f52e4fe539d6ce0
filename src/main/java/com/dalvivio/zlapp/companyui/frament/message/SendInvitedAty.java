/*
 * Shows the company's job positions as a list so one can be chosen for sending an invitation, then
 * opens SendDetailAty with that job. initViews reads uid and name from the launching intent,
 * builds the list adapter over the shared jobList and asks the presenter for the jobs. onMessage
 * parses the reply into sendBean, appends its jobs to that same list and refreshes the adapter. A
 * broadcast receiver registered in initData changes fields of sendBean's data while the screen is
 * open, and it is unregistered in onDestroy.
 */
package com.dalvivio.zlapp.companyui.frament.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.sendinvite.list.SendBean;
import com.dalvivio.zlapp.companyui.frament.message.presenter.InterviewMessagePresenter;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewView;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送邀请
 */
public class SendInvitedAty extends BaseAty1 implements InterviewView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.zhiwei_list)
    ListView zhiweiList;
    /**
     * The adapter is given this same list instance, so onMessage only has to add to it and notify
     * the adapter.
     */
    List<SendBean.DataBean.JobListBean> jobList=new ArrayList<>();
    BaseListAdapter2 adapter;
    /**
     * Filled from the intent extras in initViews, then forwarded unchanged to SendDetailAty on
     * every item click.
     */
    int uid =0;
    String name="";
    /**
     * Stays null until the first onMessage, and the receiver and the item click both use whatever
     * it holds at that time.
     */
    SendBean sendBean=null;
    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter() so the presenter type can be changed by overriding that one
        // method.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_sendinviteaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().addTempActivity(this);

        // Missing keys fall back to 0 and "", but getExtras() itself must return a bundle for
        // these lines to run.
        uid =getIntent().getExtras().getInt("uid",0);
        name = getIntent().getExtras().getString("name","");

        topBack(baseTopLeftBtn);
        baseTopText1.setText("选择职位");

        // The row view is reused when the list passes one back: a new row is inflated and its
        // ViewHolder stored as the tag only when view is null, otherwise the tag is read back.
        adapter = new BaseListAdapter2<SendBean.DataBean.JobListBean>(SendInvitedAty.this, jobList) {
            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_cui_sendinvite, null);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                SendBean.DataBean.JobListBean bean = items.get(position);
                // Only the name, pay, location, experience and education views are filled; the
                // checkbox and the other bound views are left as the layout defines them.
                holder.tvNameOfJobResume.setText(bean.getJob_name());
                // The full label and the bare range are both passed to AppUtils.highlightRegexRed;
                // for paylow 5 and payhight 8 these are "¥5K-8K" and "5K-8K".
                holder.tvArrangeOfPayResume.setText(AppUtils.highlightRegexRed("¥" + bean.getPaylow() + "K-" + bean.getPayhight() + "K",bean.getPaylow() + "K-" + bean.getPayhight() + "K"));
                holder.tvLocationResume.setText(bean.getDiqu());
                holder.tvExpResume.setText(bean.getNianxian());
                holder.tvEduResume.setText(bean.getXueli());
                return view;
            }
        };
        zhiweiList.setAdapter(adapter);
        zhiweiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle=new Bundle();
                // The clicked row's bean goes under the key "jobid", along with uid, name and the
                // whole sendBean, so the detail screen receives the current counts set by the
                // receiver.
                bundle.putSerializable("jobid",jobList.get(i));
                bundle.putInt("uid",uid);
                bundle.putString("name",name);
                bundle.putSerializable("bean",sendBean);
                startActivityWithExtras(SendDetailAty.class,bundle);
            }
        });
        ((InterviewMessagePresenter) presenter).getInterviewJobs();
    }


    protected InterviewMessagePresenter newPresenter() {
        return new InterviewMessagePresenter();
    }

    @Override
    public void onRefresh() {
        // Shows a loading indicator with an empty message; onLoad below dismisses it.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void onMessage(String s) {
        // A result_status of 1 adds the job_list to jobList when data is present; any other status
        // shows result_str as a toast and passes the status as a string to
        // UserSession.handleLogoutStatus.
        sendBean = GsonHelper.fromJson(s, SendBean.class);
        if (sendBean.getResult_status()==1){
            if (sendBean.getData()!=null){
                jobList.addAll(sendBean.getData().getJob_list());
            }
        }else{
            UiUtils.showToast(sendBean.getResult_str());
            UserSession.handleLogoutStatus(this,sendBean.getResult_status()+"");
        }
        // Runs on both branches, so the list redraws after each reply.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds the row views of one list item; the constructor binds them through ButterKnife with
     * the matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name_of_job_resume)
        TextView tvNameOfJobResume;
        @BindView(R.id.tv_arrange_of_pay_resume)
        TextView tvArrangeOfPayResume;
        @BindView(R.id.cb_select_resume)
        CheckBox cbSelectResume;
        @BindView(R.id.tv_location_resume)
        TextView tvLocationResume;
        @BindView(R.id.lltext)
        LinearLayout lltext;
        @BindView(R.id.tv_exp_resume)
        TextView tvExpResume;
        @BindView(R.id.tv_edu_resume)
        TextView tvEduResume;
        @BindView(R.id.tv_location_resume1)
        TextView tvLocationResume1;
        @BindView(R.id.lltext1)
        LinearLayout lltext1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    SetPayReceiver receiver;
    @Override
    public void initData() {
        // Listens for two broadcast actions that update sendBean while this screen is open;
        // onDestroy unregisters the same receiver.
        receiver = new SetPayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("setpaypass");
        intentFilter.addAction("setpaybean");
        registerReceiver(receiver, intentFilter);
    }
    @Override
    public void loadInterviewDetail(String s) {

    }

    @Override
    public void submitInterview(String s) {

    }

    class SetPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "setpaypass" copies the boolean extra "pass" into set_pass, and "setpaybean" copies
            // the int extra "num" into zld_num, both on sendBean's data.
            if ("setpaypass".equals(intent.getAction())) {
                sendBean.getData().setSet_pass(intent.getExtras().getBoolean("pass"));
            }
            if ("setpaybean".equals(intent.getAction())) {
                sendBean.getData().setZld_num(intent.getExtras().getInt("num"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initData never created the receiver, since
        // unregistering one that was never registered would fail.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}

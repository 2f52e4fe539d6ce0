/*
 * Shows one recruiter's details and the jobs they published, and lets the company unbind that
 * recruiter. initViews reads the "uid" extra and sets up the job list adapter, initData asks the
 * PersonPresenter for that user's data, and onMessage fills the header and job list from the
 * reply. A tap on the top-bar text opens a confirmation dialog whose callback sends the unbind
 * request. showResult handles that reply: on success it sets RESULT_OK and finishes, and the list
 * screen reloads when it receives RESULT_OK.
 */
package com.dalvivio.zlapp.companyui.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.person.job.BindJobModel;
import com.dalvivio.zlapp.bean.company.JobListBean;
import com.dalvivio.zlapp.companyui.person.update.PersonPresenter;
import com.dalvivio.zlapp.companyui.person.update.PersonView;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalUnbindActivity extends BaseAty1 implements PersonView {
    /**
     * Created in initViews; onClick relies on it being set there before any click arrives.
     */
    public DialogShow dialog6;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_job)
    TextView tvUserJob;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_bind_name)
    TextView tvBindName;
    @BindView(R.id.tv_bind_time)
    TextView tvBindTime;
    @BindView(R.id.tv_num_job)
    TextView tvNumJob;
    @BindView(R.id.list_bing_job)
    CustomListview listBingJob;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    /**
     * Starts as "0" and is overwritten from the "uid" extra; Bundle.getString returns null when
     * that key is absent from a present bundle.
     */
    private String uid = "0";
    private BindJobModel jobModel;
    private ArrayList<JobListBean> jobList = new ArrayList<>();
    private BaseListAdapter2 jobAdapter;
    /**
     * Name shown in the unbind dialog; it stays empty until a successful onMessage sets it.
     */
    private String userName="";

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopText2.setText("解绑");
        dialog6 = new DialogShow(this);
        topBack(baseTopLeftBtn);
        getFocus(tvUserName);
        // Only the top-bar text registers this listener here, which is why onClick does not check
        // the view id.
        baseTopText2.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            uid = bundle.getString("uid");
        }
        // Rows read jobList through the adapter's items, and each item is cast to JobListBean.
        jobAdapter = new BaseListAdapter2(this, jobList) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BingMsgHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_cui_bind_job, null);
                    holder = new BingMsgHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (BingMsgHolder) convertView.getTag();
                }
                JobListBean bean = (JobListBean) items.get(position);
                if(bean!=null){
                    holder.tvJobName.setText(bean.getJob_name());
                    // Example: paylow 8 and payhight 12 render as "¥ 8k - 12k".
                    holder.tvJobMoney.setText("¥ "+bean.getPaylow()+"k - "+bean.getPayhight()+"k");
                    holder.tvWorkCity.setText(bean.getDiqu());
                    holder.tvWorkYear.setText(bean.getNianxian());
                    holder.tvWorkStudy.setText(bean.getXueli());
                }
                return convertView;
            }
        };
        listBingJob.setAdapter(jobAdapter);

    }

    @Override
    public void initData() {
        // Without a uid no request is sent, so onMessage never runs and the scroll container is
        // never made visible by this screen.
        if(!StringUtils.isEmpty((CharSequence) uid)){
            ((PersonPresenter) presenter).showNickname(uid);
        }
    }

    protected PersonPresenter newPresenter() {
        return new PersonPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_psersonal_unbind;
    }

    /**
     * Any click routed here opens the confirmation, and the unbind request is sent only from the
     * dialog's onResult2 callback, which passes the uid current at that moment.
     */
    @Override
    public void onClick(View v) {
        dialog6.showUnbindDialog(userName,new DialogShow.ResultCallback() {
            @Override
            public void onResult2(String result) {
                ((PersonPresenter) PersonalUnbindActivity.this.presenter).submitGender(PersonalUnbindActivity.this.uid);
            }
        });

    }

    @Override
    public void showResult(String result) {
        // A result_status of 1 means success: the message is toasted, RESULT_OK is set and the
        // screen closes. Any other status toasts the message and passes the status string to
        // handleLogoutStatus.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1) {
                UiUtils.showToast(jsonObject.getString("result_str"));
                setResult(RESULT_OK);
                finish();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            // Malformed JSON, or a missing result_str or result_status read by getString, is only
            // logged, and the screen stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        showLoading("");

    }

    @Override
    public void onLoad() {
        dismissLoading();

    }

    @Override
    public void onMessage(String result) {
        jobModel = GsonHelper.fromJson(result, BindJobModel.class);
        if (jobModel.getResultStatus() == 1) {
            // An empty avatar leaves imgAvatar showing whatever it already had.
            if (!StringUtils.isEmpty((CharSequence) jobModel.getData().getAvatar())) {
                ImageLoader.loadProductImage(this, jobModel.getData().getAvatar(), imgAvatar,1);
            }

            tvUserName.setText(jobModel.getData().getRealname()+"");
            userName=jobModel.getData().getRealname()+"";
            baseTopText1.setText(jobModel.getData().getRealname()+"");
            tvUserJob.setText(jobModel.getData().getZhiwei()+"");
            // Without a bind log, both bind fields are blanked instead of keeping the layout's
            // text.
            if(jobModel.getData().getBindLog()!=null){
                tvBindName.setText(jobModel.getData().getBindLog().getSName()+"");
                tvBindTime.setText(jobModel.getData().getBindLog().getUptime()+"");
            }else{
                tvBindName.setText("");
                tvBindTime.setText("");
            }

            // Rows are appended without clearing jobList, and the count below is jobList.size()
            // after the append; on a first load, a reply with 4 jobs gives a count of 4.
            if(jobModel.getData().getJobList()!=null){
                jobList.addAll(jobModel.getData().getJobList());
                jobAdapter.notifyDataSetChanged();
            }
            tvNumJob.setText("共发布"+jobList.size()+"个职位");
            // The container with the id scroolview is revealed only after a successful reply.
            findViewById(R.id.scroolview).setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(jobModel.getResultStr());
            UserSession.handleLogoutStatus(this, jobModel.getResultStatus() + "");
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void showNickname(String result) {

    }

    /**
     * Static, so it holds no reference to the activity; there is one for each inflated job row,
     * stored in that row's tag.
     */
    static class BingMsgHolder {
        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.tv_job_money)
        TextView tvJobMoney;
        @BindView(R.id.tv_work_city)
        TextView tvWorkCity;
        @BindView(R.id.tv_work_year)
        TextView tvWorkYear;
        @BindView(R.id.tv_work_study)
        TextView tvWorkStudy;

        public BingMsgHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}

package com.dalvivio.zlapp.companyui.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.person.roclaim.ToclaimBean;
import com.dalvivio.zlapp.bean.company.JobListBean;
import com.dalvivio.zlapp.companyui.person.update.PersonPresenter;
import com.dalvivio.zlapp.companyui.person.update.PersonView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 认领职位: the company's positions left by unbound recruiters, in the rows of the bound-job list.
 * A tap asks for confirmation and claims the position; after a claim the screen reports RESULT_OK,
 * so PersonalManageActivity reloads. Pages are numbered from 1.
 */
public class ToClaimJobActivity extends BaseAty1 implements PersonView {
    private SuperRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private SuperBaseAdapter<JobListBean> adapter;
    private List<JobListBean> jobList = new ArrayList<>();
    private int page = 1;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new PersonPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_communionaty;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("认领职位");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new SuperBaseAdapter<JobListBean>(this, jobList) {
            @Override
            protected int getItemLayoutId(int position, JobListBean item) {
                return R.layout.item_cui_bind_job;
            }

            @Override
            protected void convert(BaseViewHolder holder, JobListBean bean, int position) {
                holder.setText(R.id.tv_job_name, bean.getJob_name());
                holder.setText(R.id.tv_job_money, "¥ " + bean.getPaylow() + "k - " + bean.getPayhight() + "k");
                holder.setText(R.id.tv_work_city, bean.getDiqu());
                holder.setText(R.id.tv_work_year, bean.getNianxian());
                holder.setText(R.id.tv_work_study, bean.getXueli());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                ((PersonPresenter) presenter).submitAvatarType(page);
            }

            @Override
            public void onLoadMore() {
                ((PersonPresenter) presenter).submitAvatarType(page);
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener<JobListBean>() {
            @Override
            public void onItemClick(View view, final JobListBean item, int position) {
                dialogShow.showMsgDialog("认领职位“" + item.getJob_name() + "”？", "认领", new DialogShow.ResultCallback() {
                    @Override
                    public void onResult2(String s) {
                        ((PersonPresenter) presenter).onMessage(item.getId() + "");
                    }
                });
            }
        });
        showLoading("");
        ((PersonPresenter) presenter).submitAvatarType(page);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        }
    }

    /**
     * One page of claimable positions. Page 1 replaces the list; a later page is appended, and the
     * next request asks for the page after it.
     */
    @Override
    public void onMessage(String result) {
        recyclerView.finishLoading();
        ToclaimBean bean = GsonHelper.fromJson(result, ToclaimBean.class);
        if (bean.getResult_status() == 1) {
            if (page == 1)
                jobList.clear();
            if (bean.getData() != null && bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                jobList.addAll(bean.getData().getData());
                page++;
            }
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
        recyclerView.setVisibility(jobList.size() > 0 ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(jobList.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * The reply to a claim: on success the list is loaded again from page 1.
     */
    @Override
    public void showResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            UiUtils.showToast(object.optString("result_str"));
            if (object.optInt("result_status") == 1) {
                setResult(RESULT_OK);
                page = 1;
                ((PersonPresenter) presenter).submitAvatarType(page);
            } else {
                UserSession.handleLogoutStatus(this, object.optString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNickname(String msg) {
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
    public void onReset() {
        recyclerView.finishLoading();
        UiUtils.showNetworkError();
    }
}

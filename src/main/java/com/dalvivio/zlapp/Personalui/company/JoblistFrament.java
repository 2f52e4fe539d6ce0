/*
 * Lists a company's jobs in a RecyclerView, using the CompanyInfoBeanS and the type int that
 * newInstance stores in the arguments. initView copies the job list, reads the type and hands both
 * to RecyclerzwListAdapter under a LinearLayoutManager. Views are bound in onCreateView before the
 * superclass call and unbound in onDestroyView. The CompanyView callbacks are empty here.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyPresenter;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyView;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.company.CompanyInfoBeanS;
import com.dalvivio.zlapp.bean.company.JobListBean;

import java.util.ArrayList;
import java.util.List;

public class JoblistFrament extends BaseFragment implements CompanyView {


    @BindView(R.id.clv_zhiwei)
    RecyclerView clvZhiwei;

    /**
     * Copy of the bean's job list, used as the adapter's data.
     */
    List<JobListBean> jobList = new ArrayList<>();
    /**
     * Read from the "type" argument and passed unchanged to RecyclerzwListAdapter, which decides
     * what it means.
     */
    int jobType;
    Unbinder binder;
    @Override
    protected WeakReferenceHolder createPresenter() {
        return createJobPresenter();
    }
    protected CompanyPresenter createJobPresenter() {

        return new CompanyPresenter();
    }

    /**
     * Stores the bean under "bean" and the type under "type"; initView reads both keys back.
     */
    public static JoblistFrament newInstance(CompanyInfoBeanS bean,int type) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("type", type);
        JoblistFrament fragment = new JoblistFrament();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView() {

        CompanyInfoBeanS bean = (CompanyInfoBeanS) getArguments().getSerializable("bean");
        // Clears before copying, so a second initView does not duplicate jobs.
        jobList.clear();
        // A null job list leaves jobList empty, so the adapter always gets a non-null list.
        if (bean.getJob_list()!=null){ //如果为null 将会有闪退代码
            jobList.addAll(bean.getJob_list());
        }
        jobType=getArguments().getInt("type");
        RecyclerzwListAdapter adapter = new RecyclerzwListAdapter(getActivity(),jobList,jobType);
        // A LinearLayoutManager built from only a context lays items out vertically.
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        clvZhiwei.setLayoutManager(layoutmanager);
        clvZhiwei.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showCompanyList(String obj) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideProgress() {


    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        binder = ButterKnife.bind(this, rootView);

        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound RecyclerView after the superclass teardown; a second unbind throws.
        binder.unbind();
    }

    @Override
    public void showSearchResult(String obj) {

    }

    @Override
    public void showDetail(String obj) {

    }

    @Override
    public void showResult(String obj) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_intro_joblist;
    }
}

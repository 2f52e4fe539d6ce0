package com.dalvivio.zlapp.partjob.part.frament.mine.coll;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.FPART.mine.coll.CollJbean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏 of the part-time employer: the part-time resumes it collected, paged by the cursor the
 * server returns (0 for the first page); a row opens the resume.
 */
public class CollectionActivityJ extends BaseAty1 implements PartJobView {
    private SuperRecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private SuperBaseAdapter<CollJbean.DataBeanX.DataBean> adapter;
    private List<CollJbean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private int pageIndex = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new PartJobPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_communionaty;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("收藏(" + getIntent().getExtras().getString("num") + ")");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new SuperBaseAdapter<CollJbean.DataBeanX.DataBean>(this, dataList) {
            @Override
            protected int getItemLayoutId(int position, CollJbean.DataBeanX.DataBean item) {
                return R.layout.item_part_delivery;
            }

            @Override
            protected void convert(BaseViewHolder holder, CollJbean.DataBeanX.DataBean item, int position) {
                CollJbean.DataBeanX.DataBean.ResumeBean resume = item.getResume();
                if (resume == null) {
                    return;
                }
                if (!StringUtils.isEmpty(resume.getAvatar())) {
                    ImageLoader.loadProductImageTransform(context, resume.getAvatar(), (ImageView) holder.getView(R.id.img_avatar), R.mipmap.app_icon, 1);
                }
                holder.setText(R.id.tv_name, resume.getRealname());
                holder.setText(R.id.class_tv, resume.getYx_class());
                holder.setText(R.id.tv_work_area, resume.getAdd_str());
                holder.setText(R.id.tv_work_year, resume.getNianxian() + "年");
                holder.setText(R.id.tv_work_study, resume.getShengao() + "cm");
                if (resume.getUsex() == 1) {
                    ((ImageView) holder.getView(R.id.img_sex)).setImageResource(R.mipmap.app_sex0);
                } else if (resume.getUsex() == 2) {
                    ((ImageView) holder.getView(R.id.img_sex)).setImageResource(R.mipmap.app_sex1);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                ((PartJobPresenter) presenter).loadPartStatus(String.valueOf(pageIndex));
            }

            @Override
            public void onLoadMore() {
                if (pageIndex == 0) {
                    recyclerView.finishLoading();
                } else {
                    ((PartJobPresenter) presenter).loadPartStatus(String.valueOf(pageIndex));
                }
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener<CollJbean.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, CollJbean.DataBeanX.DataBean item, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getResume().getId());
                AppNavigator.openCurriculumDetail(currentActivity, bundle);
            }
        });
        showLoading("");
        ((PartJobPresenter) presenter).loadPartStatus(String.valueOf(pageIndex));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        }
    }

    /**
     * One page of collected resumes; the first page replaces the list.
     */
    @Override
    public void showResult(String result) {
        recyclerView.finishLoading();
        if (pageIndex == 0)
            dataList.clear();
        CollJbean bean = GsonHelper.fromJson(result, CollJbean.class);
        if (bean.getResult_status() == 1) {
            if (bean.getData().getData() != null)
                dataList.addAll(bean.getData().getData());
            pageIndex = bean.getData().getEid();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
        recyclerView.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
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

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void showJobClassList(String result) {
    }

    @Override
    public void showJobDetail(String result) {
    }

    @Override
    public void showFavoriteJobs(String result) {
    }

    @Override
    public void showFavoriteRemoved(String result) {
    }

    @Override
    public void showSubmitResult(String result) {
    }

    @Override
    public void showChatResult(String s) {
    }

    @Override
    public void showApplicationList(String s) {
    }

    @Override
    public void showRedPacket(String s) {
    }
}

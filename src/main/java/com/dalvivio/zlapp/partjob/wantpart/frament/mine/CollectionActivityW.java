package com.dalvivio.zlapp.partjob.wantpart.frament.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.WPART.mine.coll.CollBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏 of the part-time seeker: the part-time jobs it collected, paged by the eid the server
 * returns (0 for the first page), with a selection mode that removes several entries in one
 * request; a row opens the job.
 */
public class CollectionActivityW extends BaseAty1 implements PartJobView, CollectionAdapterW.CheckListener {

    private ImageView deleteImage;
    private TextView chooseAllView;
    private TextView cancelView;
    private Button deleteButton;
    private SuperRecyclerView recyclerView;
    private CollectionAdapterW adapter;
    private List<CollBean.DataBeanX.DataBean> items = new ArrayList<>();
    private List<CollBean.DataBeanX.DataBean> checkedItems = new ArrayList<>();
    /**
     * Shown in the title; a plain number is lowered by each delete, a text such as "999+" is kept.
     */
    private String collectionNum;
    private int page = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new WantPartPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initViews() {
        collectionNum = getIntent().getExtras().getString("num");
        ((TextView) findViewById(R.id.tv_title_blue)).setText("收藏(" + collectionNum + ")");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        deleteImage = (ImageView) findViewById(R.id.iv_del_collection);
        chooseAllView = (TextView) findViewById(R.id.tv_choseall_collection);
        cancelView = (TextView) findViewById(R.id.tv_cancle_collection);
        deleteButton = (Button) findViewById(R.id.btn_del_collection);
        deleteImage.setOnClickListener(this);
        chooseAllView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_job_collection);
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new CollectionAdapterW(this, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnCheckListener(this);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                ((WantPartPresenter) presenter).getFavoriteJobs(String.valueOf(page));
            }

            @Override
            public void onLoadMore() {
                // No cursor yet: there is no next page, so only the spinner stops.
                if (page == 0) {
                    recyclerView.completeLoading();
                } else {
                    ((WantPartPresenter) presenter).getFavoriteJobs(String.valueOf(page));
                }
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener<CollBean.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, CollBean.DataBeanX.DataBean item, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getJob().getId());
                AppNavigator.openPartJobDetail(currentActivity, bundle);
            }
        });
        ((WantPartPresenter) presenter).getFavoriteJobs(String.valueOf(page));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.iv_del_collection:
                if (items.size() < 1) {
                    return;
                }
                checkedItems.clear();
                deleteImage.setVisibility(View.GONE);
                chooseAllView.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setClickable(false);
                deleteButton.setBackgroundResource(R.drawable.btn_gray_bg);
                markAll(1, 0);
                break;
            case R.id.tv_choseall_collection:
                chooseAllView.setVisibility(View.GONE);
                cancelView.setVisibility(View.VISIBLE);
                deleteButton.setClickable(true);
                deleteButton.setBackgroundResource(R.drawable.btn_blue_bg);
                markAll(1, 2);
                break;
            case R.id.tv_cancle_collection:
                checkedItems.clear();
                cancelView.setVisibility(View.GONE);
                deleteImage.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                deleteButton.setClickable(false);
                deleteButton.setBackgroundResource(R.drawable.btn_gray_bg);
                markAll(0, 0);
                break;
            case R.id.btn_del_collection:
                // Ids of the ticked rows joined with commas: rows 4 and 9 give "4,9".
                checkedItems.clear();
                String ids = "";
                for (CollBean.DataBeanX.DataBean item : items) {
                    if (item.getIscheeck() == 2) {
                        checkedItems.add(item);
                        ids = TextUtils.isEmpty(ids) ? "" + item.getId() : ids + "," + item.getId();
                    }
                }
                ((WantPartPresenter) presenter).removeFavoriteJob(ids);
                break;
        }
    }

    private void markAll(int cheeck, int ischeeck) {
        for (CollBean.DataBeanX.DataBean item : items) {
            item.setCheeck(cheeck);
            item.setIscheeck(ischeeck);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheck(int checkCount, CollBean.DataBeanX.DataBean data) {
        data.setIscheeck(checkCount > 0 ? 2 : 0);
        boolean anyChecked = false;
        for (CollBean.DataBeanX.DataBean item : items) {
            if (item.getIscheeck() == 2) {
                anyChecked = true;
                break;
            }
        }
        deleteButton.setBackgroundResource(anyChecked ? R.drawable.btn_blue_bg : R.drawable.btn_gray_bg);
        deleteButton.setClickable(anyChecked);
    }

    /**
     * One page of collected jobs; the first page replaces the list.
     */
    @Override
    public void onMessage(String result) {
        if (page == 0) {
            items.clear();
        }
        CollBean bean = GsonHelper.fromJson(result, CollBean.class);
        if (bean.getResult_status() == 1) {
            page = bean.getData().getEid();
            if (bean.getData().getData() != null) {
                items.addAll(bean.getData().getData());
            }
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
        showList();
    }

    /**
     * The reply to a delete: on success the removed rows leave the list and the title count drops,
     * never below 0.
     */
    @Override
    public void showResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            UiUtils.showToast(json.getString("result_str"));
            if (json.optInt("result_status") == 1) {
                page = 0;
                items.removeAll(checkedItems);
                if (TextUtils.isDigitsOnly(collectionNum)) {
                    collectionNum = String.valueOf(Math.max(0, Integer.parseInt(collectionNum) - checkedItems.size()));
                    ((TextView) findViewById(R.id.tv_title_blue)).setText("收藏(" + collectionNum + ")");
                }
                checkedItems.clear();
                chooseAllView.setVisibility(View.GONE);
                cancelView.setVisibility(View.GONE);
                deleteImage.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                markAll(0, 0);
                ((WantPartPresenter) presenter).getFavoriteJobs(String.valueOf(page));
            }
        } catch (JSONException e) {
        }
        showList();
    }

    private void showList() {
        recyclerView.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_empty_collection).setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
        recyclerView.completeLoading();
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
        UiUtils.showNetworkError();
        recyclerView.completeLoading();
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
    public void showChatResult(String result) {
    }

    @Override
    public void showApplicationList(String result) {
    }

    @Override
    public void showRedPacket(String result) {
    }
}

package com.dalvivio.zlapp.Personalui.setting.sucai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.base.LazyFrament;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.sucai.ScpicBean;
import com.dalvivio.zlapp.bean.sucai.VouchBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * One class of picture materials, three to a row: a tap shows the picture large, the count under
 * it likes it. The picture counterpart of DefaultStyleFragement; page is the server's cursor, and
 * 0 after a load means there is no further page.
 */
public class DefaultStyleFragementpic extends LazyFrament implements SucaiView {
    SuperRecyclerView recyclerView;
    private List<ScpicBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    SuperBaseAdapter<ScpicBean.DataBeanX.DataBean> adapter;
    int page = 0;
    ScpicBean.DataBeanX.TypeListBean typeBean;
    int vouchPosition;

    public static DefaultStyleFragementpic newInstance(ScpicBean.DataBeanX.TypeListBean typeListBean) {
        DefaultStyleFragementpic fragment = new DefaultStyleFragementpic();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fragement", typeListBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setDataList(List<ScpicBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sucaidefault_style;
    }

    @Override
    protected void initView() {
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new SuperBaseAdapter<ScpicBean.DataBeanX.DataBean>(getActivity(), dataList) {
            @Override
            protected int getItemLayout(int position, ScpicBean.DataBeanX.DataBean item) {
                return R.layout.item_of_sucaipic;
            }

            @Override
            protected void convert(BaseViewHolder holder, final ScpicBean.DataBeanX.DataBean item, final int position) {
                ImageLoader.loadImageSource(item.getImg_url(), getActivity(), (ImageView) holder.findView(R.id.iv_sucaipic));
                holder.setText(R.id.tv_sucaipic_like, (item.getIs_vouch() == 1 ? "已赞 " : "赞 ") + item.getVouch());
                holder.setOnClickListener(R.id.iv_sucaipic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPicture(v, item);
                    }
                });
                holder.setOnClickListener(R.id.tv_sucaipic_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vouchPosition = position;
                        showLoading("");
                        ((SettingPresenter) presenter).fetchSlice(2, item.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void showPicture(View v, ScpicBean.DataBeanX.DataBean item) {
        ArrayList<String> images = new ArrayList<>();
        images.add(item.getImg_url());
        ArrayList<Integer> left = new ArrayList<>();
        ArrayList<Integer> top = new ArrayList<>();
        ArrayList<Integer> height = new ArrayList<>();
        ArrayList<Integer> width = new ArrayList<>();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        left.add(location[0]);
        top.add(location[1]);
        height.add(v.getHeight());
        width.add(v.getWidth());
        Intent intent = new Intent(getActivity(), ScannImageActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putStringArrayListExtra("images1", images);
        intent.putExtra("position", 0);
        intent.putIntegerArrayListExtra("left", left);
        intent.putIntegerArrayListExtra("top", top);
        intent.putIntegerArrayListExtra("height", height);
        intent.putIntegerArrayListExtra("width", width);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        typeBean = (ScpicBean.DataBeanX.TypeListBean) getArguments().getSerializable("fragement");
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                ((SettingPresenter) presenter).fetchPageRangeAlt(typeBean.getId(), page);
            }

            @Override
            public void onLoadMore() {
                if (page == 0) {
                    UiUtils.showToast("暂无更多数据");
                    recyclerView.loadComplete();
                    return;
                }
                ((SettingPresenter) presenter).fetchPageRangeAlt(typeBean.getId(), page);
            }
        });
    }

    @Override
    protected void loadLazyData() {
        if (dataList.isEmpty()) {
            recyclerView.setRefreshing(true);
        }
    }

    @Override
    public void onPicResult(String response) {
        recyclerView.loadComplete();
        boolean fromStart = page == 0;
        ScpicBean data = GsonHelper.fromJson(response, ScpicBean.class);
        if (fromStart) {
            dataList.clear();
        }
        if (data.getResult_status() == 1) {
            page = data.getData().getEid();
            if (data.getData().getData() != null) {
                dataList.addAll(data.getData().getData());
            }
        } else {
            UiUtils.showToast(data.getResult_str());
            UserSession.handleLogoutStatus(getActivity(), data.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVouchResult(String response) {
        VouchBean vouchBean = GsonHelper.fromJson(response, VouchBean.class);
        if (vouchBean.getResult_status() == 1) {
            dataList.get(vouchPosition).setVouch(vouchBean.getData().getVouch());
            dataList.get(vouchPosition).setIs_vouch(vouchBean.getData().getIs_vouch());
            adapter.notifyDataSetChanged();
        } else {
            UiUtils.showToast(vouchBean.getResult_str());
        }
    }

    @Override
    public void showResult(String response) {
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
        recyclerView.loadComplete();
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClick(View v) {
    }
}

/*
 * Shows one quotation category as a paged list with pull-to-refresh, load-more, share, copy and
 * like actions. Paging uses the eid cursor: a refresh resets it to 0 and requests the category
 * from the start, and showResult replaces the list when eid is 0 and appends otherwise. showResult
 * then stores the reply's cursor, and load-more stops while it is 0. A like records the tapped row
 * and sends a request; onVouchResult updates that row's vouch fields. When shown lazily, the
 * fragment reuses items preloaded by the host activity or else sets the list refreshing.
 */
package com.dalvivio.zlapp.Personalui.setting.sucai;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.base.LazyFrament;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.sucai.SctxtBean;
import com.dalvivio.zlapp.bean.sucai.VouchBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.ShareUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class DefaultStyleFragement extends LazyFrament implements SucaiView {
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    Unbinder unbinder;
    View emptyView;
    /**
     * The adapter is built in initView from whichever list this field holds then, so setDataList
     * must run before initView for the adapter to show that list. For the first tab the list is
     * shared with the host activity.
     */
    private List<SctxtBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    TxtRecyclerAdapter adapter;
    /**
     * Paging cursor from the last successful reply; 0 means the next reply replaces the list and
     * load-more has nothing to fetch.
     */
    int eid = 0;
    SctxtBean.DataBeanX.TypeListBean typeBean;
    /**
     * Row of the most recent like tap; a second tap before the first reply overwrites it, and the
     * reply then updates the newer row.
     */
    int vouchPosition;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onPicResult(String reponse) {

    }

    @Override
    public void showResult(String reponse) {
        // Called before parsing, so the list's loading state ends even for a failed reply.
        recyclerView.loadComplete();
        // Checked before parsing: after a refresh eid is 0 and the list is cleared, so a reply
        // with 10 rows becomes the whole list. After load-more eid is non-zero and the rows are
        // appended. A failed refresh reply therefore leaves the list empty.
        if (eid == 0) {
            dataList.clear();
        }
        SctxtBean data = GsonHelper.fromJson(reponse, SctxtBean.class);
        if (data.getResult_status() == 1) {
            // The new cursor drives the next load-more; a reply carrying eid 0 ends paging.
            eid = data.getData().getEid();
            if (data.getData().getData() != null) {
                dataList.addAll(data.getData().getData());
            }
        } else {
            UiUtils.showToast(data.getResult_str());
            UserSession.handleLogoutStatus(getActivity(), data.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();
    }


    public List<SctxtBean.DataBeanX.DataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SctxtBean.DataBeanX.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onVouchResult(String response) {
        VouchBean vouchBean = GsonHelper.fromJson(response, VouchBean.class);
        if (vouchBean.getResult_status() == 1) {
            // Writes the like state from the reply into the row recorded at tap time and redraws
            // only that row.
            dataList.get(vouchPosition).setVouch(vouchBean.getData().getVouch());
            dataList.get(vouchPosition).setIs_vouvh(vouchBean.getData().getIs_vouch());
            adapter.notifyItemChanged(vouchPosition);
        } else {
            UiUtils.showToast(vouchBean.getResult_str());
        }
    }

    @Override
    public void onClick(View v) {

    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initView() {
        // Inflated against the list's parent for layout parameters but not attached here; tapping
        // it sets the list refreshing.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.item_of_listemptyview, (ViewGroup) (recyclerView.getParent()), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setRefreshing(true);
            }
        });
        LayoutHelper.setupSuperLinearList(getActivity(), recyclerView);
        adapter = new TxtRecyclerAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new TxtActionListener() {
            @Override
            public void onShare(View v, Object item, int position) {
                SctxtBean.DataBeanX.DataBean dataBean = (SctxtBean.DataBeanX.DataBean) item;
                // Shares the body, a blank line, then a dash and the writer: body "A" and writer
                // "B" give "A", blank line, "— B"; onCopy builds the same text.
                ShareUtils.shareTextWithBoard(dataBean.getN_body() + "\n" + "\n" + "— " + dataBean.getN_writer(), getActivity());
            }

            @Override
            public void onLike(View v, Object item, int position) {
                // Stored before the request so onVouchResult knows which row to update; loading is
                // dismissed in onLoad.
                vouchPosition = position;
                showLoading("");
                ((SettingPresenter) presenter).fetchSlice(1, dataList.get(position).getId());
            }

            @Override
            public void onCopy(View v, Object item) {
                // Any failure while copying is only printed, and then no success toast is shown.
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(((SctxtBean.DataBeanX.DataBean) item).getN_body() + "\n" + "\n" + "— " + ((SctxtBean.DataBeanX.DataBean) item).getN_writer());
                    UiUtils.showToast("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static DefaultStyleFragement newInstance(SctxtBean.DataBeanX.TypeListBean typeListBean) {
        DefaultStyleFragement fragment = new DefaultStyleFragement();
        Bundle bundle = new Bundle();
        // Key "fragement" must match the one read back in initData.
        bundle.putSerializable("fragement", typeListBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        typeBean = (SctxtBean.DataBeanX.TypeListBean) getArguments().getSerializable("fragement");
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes showResult replace the list and asks for the category
                // from the beginning.
                eid = 0;
                ((SettingPresenter) presenter).fetchPageRange(typeBean.getId(), eid);
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 means no later page is known, so load-more ends at once with a
                // toast instead of re-requesting the first page.
                if (eid == 0) {
                    UiUtils.showToast("暂无更多数据");
                    recyclerView.loadComplete();
                    return;
                }
                ((SettingPresenter) presenter).fetchPageRange(typeBean.getId(), eid);
            }
        });
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sucaidefault_style;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Views are bound before the base class runs, so recyclerView is already set when it does.
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException when called twice; any exception here is swallowed.
        try {
            if (unbinder != null) unbinder.unbind();
        } catch (Exception e) {

        }
    }

    @Override
    protected void loadLazyData() {
        // The first tab arrives with items from the host activity and only redraws; other tabs
        // have an empty list and set the list refreshing.
        if (dataList.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (recyclerView != null) {
                // Posted to the list view with a 100 ms delay rather than called directly.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshing(true);
                    }
                }, 100);
            }
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }
}

/*
 * Lists the user's picture-and-text material groups in a paged SuperRecyclerView and lets the user
 * preview, edit or delete them. Requests go through a SettingPresenter, and JSON replies come back
 * through the SucaiView callbacks: showResult fills groupList, onPicResult opens a preview, and
 * onMessage removes a deleted group. page, editPosition and deletePosition carry state from a tap
 * or request to the callback that finishes it. A second tap before the reply arrives overwrites
 * that state.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.ZlhPreviewAty;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.ZlhcreatNscAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.LazyFrament;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.zlh.editor.AddEditorBean;
import com.dalvivio.zlapp.bean.zlh.editor.EContent_NewBean;
import com.dalvivio.zlapp.bean.zlh.editor.TpiclistBean;
import com.dalvivio.zlapp.bean.zlh.scpic.ZlhTpicGroupBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片素材
 */

public class TpicFragement extends LazyFrament implements SucaiView {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    ScTpicAdapter adapter;
    @BindView(R.id.listView)
    com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView listView;
    /**
     * Passed to the adapter in initView; callbacks edit this list and then call
     * notifyDataSetChanged.
     */
    private List<ZlhTpicGroupBean> groupList = new ArrayList<>();
    /**
     * Not a page number: it is the count of groups loaded so far, sent as the offset of the next
     * request. A value of 0 means the next reply replaces the list.
     */
    int page = 0;
    /**
     * Row indexes remembered from the last edit or delete tap until the reply arrives; they stay
     * -1 until a tap.
     */
    int editPosition = -1;          //编辑
    int deletePosition = -1;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return buildPresenter();
    }

    /**
     * num is boxed to an Integer and stored under the "fragement" key of the arguments.
     */
    public static TpicFragement newInstance(int num) {
        TpicFragement f = new TpicFragement();
        Bundle args = new Bundle();
        args.putSerializable("fragement", num);
        f.setArguments(args);
        return f;
    }

    @Override
    public void showResult(String json) {
        listView.stopRefresh();
        // A reply while page is 0 answers a refresh, so the old rows are cleared before new ones
        // are appended.
        if(page == 0){
            groupList.clear();
        }
        TpiclistBean bean = GsonHelper.fromJson(json, TpiclistBean.class);
        if (1 == bean.getResult_status()) {
            // A total of 0 means nothing has been published, and a nonzero total with an empty
            // page means the end was reached. In both cases page keeps its value, so with 10
            // groups loaded the next load-more asks for offset 10 again.
            if(bean.getData().getTotal_count()==0){
                UiUtils.showToast("您还未发布图文素材");
            }else if (bean.getData().getTotal_count()!=0 && bean.getData().getData().size() == 0){
                UiUtils.showToast("暂无更多图文素材");
            }else {
                groupList.addAll(bean.getData().getData());
                // The next request's eid is the count of rows loaded, where the next page starts.
                page = groupList.size();
            }
            adapter.notifyDataSetChanged();
        } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void onVouchResult(String json) {

    }

    @Override
    public void onPicResult(String json) {
        AddEditorBean bean = GsonHelper.fromJson(json,AddEditorBean.class);
        if (1==bean.getResult_status()){
            List<EContent_NewBean> listtext = new ArrayList<>();
            // txt_json is itself a JSON array of content blocks and is parsed only when non-empty.
            // Each block's html is appended in order, so blocks "<p>a</p>" and "<p>b</p>" preview
            // as "<p>a</p><p>b</p>".
            String txt_json = bean.getData().getTxt_json();
            if (!StringUtils.isEmpty((CharSequence) txt_json))
                listtext.addAll(GsonHelper.fromJsonArray(txt_json,EContent_NewBean.class));
            Bundle bundle = new Bundle();
            bundle.putString("title",bean.getData().getTitle());
            String html = "";
            List<String> htmls = new ArrayList<>();
            for (int i = 0 ;i < listtext.size() ; i ++){
                html += listtext.get(i).getHtml();
            }
            bundle.putString("html",html);
            navigate(ZlhPreviewAty.class,bundle);
        }else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void onReset() {

    }

    /**
     * presenter is cast to SettingPresenter throughout, so any override of this method must still
     * return one.
     */
    protected SettingPresenter buildPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initView() {
        LayoutHelper.setupSuperLinearList(getActivity(), listView);
        adapter = new ScTpicAdapter(getActivity(), groupList ,true);
        listView.setAdapter(adapter);
        // Refresh restarts from offset 0. Load-more sends the current offset, except while page is
        // still 0; then nothing is loaded yet and it only stops the indicator.
        listView.setLoadingListener(new SuperRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                ((SettingPresenter) presenter).fetchPageCount(page);
            }

            @Override
            public void onLoadMore() {
                if (page == 0) {
                    listView.stopRefresh();
                } else {
                    ((SettingPresenter) presenter).fetchPageCount(page);
                }
            }
        });
        adapter.setItemChildClickListener(new SuperBaseAdapter.ItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // deletePosition is kept so onMessage can remove this row once the reply
                        // succeeds; the group id is sent as a string.
                        deletePosition = position;
                        String id = groupList.get(position).getId() + "";
                        ((SettingPresenter) presenter).fetchNickname(id);
                        break;
                    case R.id.iv_edit:
                        Bundle bundle = new Bundle();
                        // The whole group goes to ZlhcreatNscAty with type 1; request code 100 is
                        // the value onActivityResult checks.
                        editPosition = position;
                        bundle.putInt("type",1);
                        bundle.putSerializable("bean", groupList.get(position));
                        AppNavigator.startActivityForResult3(getActivity(), ZlhcreatNscAty.class, bundle,100);
                        break;
                }
            }
        });
        // Inner news taps give only the news id, not the group, and that id is passed to
        // fetchRecordCount.
        adapter.setOnNewsSelectListener(new ScTpicAdapter.NewsSelectListener() {
            @Override
            public void onNewsSelected(int id) {
                ((SettingPresenter) presenter).fetchRecordCount(id);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the returned group's news list and uptime are copied into the row at editPosition;
        // the stored group's other fields keep their values.
        if (Activity.RESULT_OK == resultCode && requestCode == 100){
            ZlhTpicGroupBean newsListBean = (ZlhTpicGroupBean) data.getSerializableExtra("bean");
            groupList.get(editPosition).setNews_list(newsListBean.getNews_list());
            groupList.get(editPosition).setUptime(newsListBean.getUptime());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        refreshList();
    }

    /**
     * Posted to the list view's message queue, so the refreshing state is set after the current
     * work on the UI thread.
     */
    public void refreshList() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setRefreshing(true);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Not the list's pull-to-refresh: this override shows a loading indicator with an empty
     * message, and onLoad dismisses it.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String msg) {
        // On success the row at deletePosition is removed, so that index must still point at the
        // deleted group.
        MsgBean bean = GsonHelper.fromJson(msg,MsgBean.class);
        if (1==bean.getResult_status()){
            groupList.remove(deletePosition);
            adapter.notifyDataSetChanged();
            UiUtils.showToast("删除成功");
        }else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's view is this inflated layout, bound before super.onCreateView runs; the
        // view that super returns is not used.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Exceptions from unbinding are swallowed, such as the IllegalStateException that a second
        // unbind throws.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void loadLazyData() {

    }

    /**
     * Binds a group header's title and CustomListview through ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.tv_titme)
        TextView tvTitme;
        @BindView(R.id.customlist)
        CustomListview customlist;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Non-static, so each instance belongs to a fragment; it binds the big-card and small-row
     * views of a news row.
     */
    class ViewHolderitem {
        @BindView(R.id.iv_bigimg)
        ImageView ivBigimg;
        @BindView(R.id.tv_bigtitle)
        TextView tvBigtitle;
        @BindView(R.id.rlt_fistitem)
        RelativeLayout rltFistitem;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.rlt_item)
        RelativeLayout rltItem;

        ViewHolderitem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflated in onCreateView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragement_zlhtpic;
    }

}

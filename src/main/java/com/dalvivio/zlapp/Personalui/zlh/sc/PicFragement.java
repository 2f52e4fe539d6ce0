/*
 * Lazily loads a paged list of pictures for a class through SettingPresenter, shows them in a
 * grid, and runs a multi-select mode whose state it reports to the hosting activity. loadByClass
 * and the pull-to-refresh and load-more listeners all send the shared params map; onMessage parses
 * the JSON reply, replacing the list for a first page and appending otherwise, with eid holding
 * the paging cursor. Selection state is each PicInfoDataBean's isSelect flag plus allSelected, and
 * changes are announced as mode strings through FragementInteraction. params is created in
 * initView, so any load depends on initView having run first.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.app.Activity;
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

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.base.LazyFrament;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.zlh.scpic.PicInfoDataBean;
import com.dalvivio.zlapp.bean.zlh.scpic.ZlhscPicBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicFragement extends LazyFrament implements SucaiView {
    public interface FragementInteraction {
        void onClassListLoaded(ZlhscPicBean result);
        void onSelectModeChanged(String mode);
    }

    @BindView(R.id.listView)
    SuperRecyclerView listView;
    public ScPicAdapter adapter;

    Unbinder unbinder;
    /**
     * Paging cursor: 0 asks for the first page, and after each successful reply it holds the eid
     * returned by the server.
     */
    int eid=0;

    /**
     * The same list object is given to the adapter, so it is changed in place and followed by a
     * notify call.
     */
    public List<PicInfoDataBean> pics = new ArrayList<>();
    public List<PicInfoDataBean> tempPics = new ArrayList<>();
    private FragementInteraction callback;

    Map<String, String> params;
    /**
     * While true, each successful reply that carries a class list is passed to the activity.
     */
    public boolean firstLoad = true;
    public boolean allSelected = false;
    /**
     * -1 means no class filter; refreshList does nothing in that state.
     */
    int classId;

    @Override
    public void onRefresh() {

    }

    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    /**
     * Stores classId in the arguments bundle under the key "fragement".
     */
    public static PicFragement newInstance(int classId) {
        PicFragement fragement = new PicFragement();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fragement", classId);
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement FragementInteraction; any other activity fails at attach time
        // with IllegalArgumentException, so later callback calls can rely on it being set.
        if (activity instanceof FragementInteraction) {
            callback = (FragementInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    protected void loadLazyData() {
        // The first lazy load asks for all classes by passing -1.
        showLoading("");
        loadByClass(-1);
    }

    // classId 为 -1 时不带 class_id 参数查询
    public void loadByClass(int classId) {
        this.classId = classId;
        // class_id is put first and then removed for -1: classId 5 sends class_id "5" and eid "0",
        // while classId -1 sends only eid "0".
        params.put("class_id", String.valueOf(classId));
        if (-1 == classId && params.containsKey("class_id")) {
            params.remove("class_id");
        }
        // Switching class restarts paging at the first page, which makes onMessage replace the
        // list rather than append to it.
        eid = 0;
        params.put("eid", String.valueOf(eid));
        ((SettingPresenter) presenter).submitFeedback(params);
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {

        params = new HashMap<>();
        params.put("eid", String.valueOf(eid));
        LayoutHelper.setupSuperGridList(getActivity(), listView);
        // The adapter is handed the pics list itself, so edits to pics appear after a notify.
        adapter = new ScPicAdapter(getActivity(), pics,false);
        listView.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new SuperBaseAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, Object bean, int position) {
                // A long press enters select mode with nothing checked, then asks the activity to
                // show its selection controls with "show".
                adapter.setSelectable(true);
                allSelected = false;
                for (int i = 0; i < pics.size(); i++) {
                    pics.get(i).isSelect = false;
                }
                adapter.notifyDataSetChanged();
                callback.onSelectModeChanged("show");
            }
        });
        adapter.setOnItemSelectListener(new ScPicAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(int position,boolean isSelct) {
                // isSelct is the item's state before the tap, so a checked item becomes unchecked
                // and an unchecked one becomes checked; unchecking may leave nothing selected,
                // which checkAnySelected reports, and checking may complete the set, which
                // checkAllSelected evaluates.
                if (isSelct) {
                    pics.get(position).isSelect = false;
                    allSelected = false;
                    callback.onSelectModeChanged("selectall");
                    checkAnySelected();
                } else {
                    pics.get(position).isSelect = true;
                    callback.onSelectModeChanged("hasselcet");
                    checkAllSelected();
                }
            }
        });
        listView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets the cursor to 0, so the reply replaces the list.
                eid=0;
                params.put("eid", String.valueOf(eid));
                ((SettingPresenter) presenter).submitFeedback(params);
            }

            @Override
            public void onLoad() {
                //加载eid为0即停止加载
                if(eid==0){
                    // eid is also 0 before any reply has arrived, so load-more only sends a
                    // request after a reply that returned a nonzero cursor.
                    listView.refreshComplete();
                }else{
                    params.put("eid", String.valueOf(eid));
                    ((SettingPresenter) presenter).submitFeedback(params);
                }

            }
        });
    }

    public void refreshList() {
        // With no class filter nothing is refreshed; otherwise setRefreshing is posted to the
        // view's queue, so it runs on a later UI pass and not inside the caller.
        if (-1 == classId) return;
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setRefreshing(true);
            }
        });
    }
    public void checkAnySelected() {
        // Sends "nohasselcet" only when no item is checked; the loop scans the whole list without
        // stopping early.
        boolean allunSelected = true;
        for (int i = 0; i < pics.size(); i++) {
            if (pics.get(i).isSelect) {
                allunSelected = false;
            }
        }
        if(allunSelected) {
            callback.onSelectModeChanged("nohasselcet");
        }
    };
    public void checkAllSelected() {
        // Starts true and drops to false at the first unchecked item, e.g. 3 of 4 checked gives
        // false; the activity receives "selectall" in either case.
        allSelected = true;
        for (int i = 0; i < pics.size(); i++) {
            if (!pics.get(i).isSelect) {
                allSelected = false;
                break;
            }
        }
        callback.onSelectModeChanged("selectall");
    };

    public void toggleSelectAll() {
        // Switches between all checked and none checked based on allSelected, notifies the
        // activity before the flags change, and redraws the adapter afterwards.
        if (allSelected) {
            callback.onSelectModeChanged("nohasselcet");
            allSelected = false;
            for (int i = 0; i < pics.size(); i++) {
                pics.get(i).isSelect = false;
            }
        } else {
            callback.onSelectModeChanged("hasselcet");
            allSelected = true;
            for (int i = 0; i < pics.size(); i++) {
                pics.get(i).isSelect = true;
            }
        }

        adapter.notifyDataSetChanged();
    }

    public void clearSelection() {
        // Leaves select mode entirely: every flag is cleared and the adapter is switched out of
        // selectable mode.
        allSelected = false;
        for (int i = 0; i < pics.size(); i++) {
            pics.get(i).isSelect = false;
        }
        adapter.setSelectable(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String message) {

        // The refresh or load-more indicator stops before parsing, so it ends even when the reply
        // is not a success.
        listView.refreshComplete();
        ZlhscPicBean result = GsonHelper.fromJson(message, ZlhscPicBean.class);
        // Only result_status 1 updates the list; any other reply leaves pics as it was.
        if (1==result.getResult_status()) {
            // A request sent with eid 0 asks for the first page.
            boolean firstPage = eid == 0;
            // firstPage must be read before this overwrite, because the returned eid is the cursor
            // for the next request, not for this one.
            eid = result.getData().getEid();
            //显示的二级菜单
            if (firstLoad && result.getData().getClass_list() != null) {
                callback.onClassListLoaded(result);
            }
            // The list is replaced for a first page and appended for load-more pages.
            if (firstPage) {
                pics.clear();
            }
            // A null data list adds nothing, but a first page has still been cleared, which leaves
            // an empty grid.
            if (result.getData().getData() != null) {
                pics.addAll(result.getData().getData());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(String message) {

    }
    @Override
    public void onReset() {
        listView.refreshComplete();
    }
    @Override
    public void onPicResult(String message) {

    }

    @Override
    public void onVouchResult(String message) {

    }


    /**
     * Holds the views of one picture row layout; the constructor fills all six fields from the
     * given view and throws if any id is missing.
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
     * Holds a row's title and its nested CustomListview, filled from the given view in the same
     * way.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(getLayoutId(), container, false);
        // Binds listView before super.onCreateView runs, and returns this inflated view rather
        // than anything super returns.
        unbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A repeated unbind throws; the exception is swallowed, so tearing down the view cannot
        // crash.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragement_zlhtpic;
    }
    @Override
    public void onClick(View v) {

    }



}

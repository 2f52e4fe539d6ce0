/*
 * Lists the items the user has published and lets them select several and delete them in one
 * request. Each row's ischeeck field holds its selection, 0 for unselected and 2 for selected.
 * Select-all, cancel, the adapter's check callback and the delete button all read or write it on
 * the shared items list, and the delete button is blue and clickable only while some row is
 * selected. List replies arrive in showResult and are paged by the eid cursor. The delete reply is
 * parsed in showJobDetail, which drops the deleted rows locally and sets resultCode to 100 for the
 * caller.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.WPART.yxlist.YxlistBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的-发布过的兼职
 *
 */
public class DelpartActivity extends BaseAty1 implements PartJobView, DelListViewAdapter.OnCheckStateListener {
    DelListViewAdapter adapter;
    private SuperRecyclerView recyclerView;
    private TextView cancelView;
    /**
     * Holds the rows gathered at the delete click; showJobDetail later removes these same objects
     * from items, so the list must keep them between the request and its reply.
     */
    private List<YxlistBean.DataBeanX.DataBean> selectedItems = new ArrayList<>();
    /**
     * Stays 0 until a delete succeeds; the value 100 then tells the calling screen, through
     * setResult, that the list changed.
     */
    int resultCode = 0;
    private TextView selectAllView, nameView;
    private Button deleteButton;
    private ImageView deleteIcon;
    /**
     * Holds the comma-joined ids of the rows sent for deletion.
     */
    private String selectedIds;
    /**
     * Cursor for the next list request; 0 means load from the start and makes showResult replace
     * the list instead of appending to it.
     */
    private int pageIndex = 0;
    List<YxlistBean.DataBeanX.DataBean> items = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_collection;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("我发布过的兼职");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        deleteIcon = ((ImageView) findViewById(R.id.iv_del_collection));
        selectAllView = ((TextView) findViewById(R.id.tv_choseall_collection));
        cancelView = ((TextView) findViewById(R.id.tv_cancle_collection));
        nameView = ((TextView) findViewById(R.id.tv_username_collection));
        deleteButton = ((Button) findViewById(R.id.btn_del_collection));

        deleteIcon.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);


        recyclerView = ((SuperRecyclerView) findViewById(R.id.lv_job_collection));
        // The screen opens in selection mode: the delete icon is hidden, select-all and the delete
        // button are shown, and the button stays gray and inert until a row is selected.
        deleteIcon.setVisibility(View.GONE);
        selectAllView.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setClickable(false);
        deleteButton.setBackgroundResource(R.drawable.btn_gray_bg);
    }

    @Override
    public void initData() {
        // Reads the logged-in user bean stored under "tel_login"; it must be present, because its
        // real name goes straight into the greeting text.
        InfoBean infoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
        nameView.setText("尊敬的" + infoBean.getRealname() + "\n您最近没有发布兼职");
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new DelListViewAdapter(this, items);
        recyclerView.setAdapter(adapter);
        adapter.setCheckStateListener(this);
        //刷新
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                ((WantPartPresenter) presenter).getEducationList(pageIndex);
            }

            @Override
            public void onLoadMore() {
                ((WantPartPresenter) presenter).getEducationList(pageIndex);
            }
        });

        showLoading("");
        ((WantPartPresenter) presenter).getEducationList(0);

        // Both this listener and the back view call setResult before finish, so the caller sees
        // 100 whenever a delete succeeded during this visit.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                setResult(resultCode);
                finish();
            }
        });
    }
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                setResult(resultCode);
                finish();
                break;
            case R.id.iv_del_collection:
                // Entering selection mode does nothing on an empty list; otherwise all checks are
                // cleared so a new selection starts empty.
                if (items.size() < 1) {
                    return;
                }
                selectedItems.clear();
                deleteIcon.setVisibility(View.GONE);
                selectAllView.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setClickable(false);
                deleteButton.setBackgroundResource(R.drawable.btn_gray_bg);
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setIscheeck(0);
                }

                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_cancle_collection:
                selectedItems.clear();
                cancelView.setVisibility(View.GONE);
                selectAllView.setVisibility(View.VISIBLE);
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setIscheeck(0);
                }
                deleteButton.setClickable(false);
                deleteButton.setBackgroundResource(R.drawable.btn_gray_bg);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_choseall_collection:
                selectAllView.setVisibility(View.GONE);
                cancelView.setVisibility(View.VISIBLE);
                // Select-all marks every loaded row as 2 and enables the button; cancel, above,
                // undoes this by setting every row back to 0.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setIscheeck(2);
                }
                deleteButton.setClickable(true);
                deleteButton.setBackgroundResource(R.drawable.btn_blue_bg);
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_del_collection:
                selectedItems.clear();
                // The selection is rebuilt from the rows' ischeeck values at click time, not from
                // earlier callbacks, so it matches what is on screen.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getIscheeck() == 2) {
                        selectedItems.add(items.get(i));
                    }
                }
                selectedIds = "";
                for (YxlistBean.DataBeanX.DataBean entity : selectedItems) {
                    // Builds the id string: selected rows with ids 5 and 9 give "5,9".
                    if (TextUtils.isEmpty(selectedIds)) {
                        selectedIds = entity.getId() + "";
                    } else {
                        selectedIds = selectedIds + "," + entity.getId();
                    }
                }
                adapter.notifyDataSetChanged();
                ((WantPartPresenter) presenter).deleteEducation(selectedIds);
                break;
        }
    }


    protected WantPartPresenter newPresenter() {
        return new WantPartPresenter();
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
        // Ends any refresh or load-more spinner after showing the network error.
        UiUtils.showNetworkError();
        recyclerView.completeLoad();
    }

    @Override
    public void onCheckStateChanged(int position, YxlistBean.DataBeanX.DataBean checkInfo) {
        //position > 0 时选中(状态 2), 否则取消(状态 0)
        if (position > 0) {
            // Checking a row needs no recount, because one selected row is enough to enable the
            // button.
            checkInfo.setIscheeck(2);
            deleteButton.setBackgroundResource(R.drawable.btn_blue_bg);
            deleteButton.setClickable(true);
        } else {
            checkInfo.setIscheeck(0);
            // Unchecking recounts every row, because other rows may still be selected; the button
            // turns gray only when the count reaches 0.
            selectedItems.clear();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIscheeck() == 2) {
                    selectedItems.add(items.get(i));
                }
            }
            if (selectedItems.size() <= 0) {
                deleteButton.setBackgroundResource(R.drawable.btn_gray_bg);
                deleteButton.setClickable(false);
            } else {
                deleteButton.setBackgroundResource(R.drawable.btn_blue_bg);
                deleteButton.setClickable(true);
            }
        }
    }

    @Override
    public void showResult(String result) {
        // This is tested before pageIndex takes the new eid, so a reply to a page-0 request
        // replaces the list and any other reply appends.
        if (pageIndex == 0) {
            items.clear();
        }

        YxlistBean yxlistBean = GsonHelper.fromJson(result, YxlistBean.class);
        if (yxlistBean.getResult_status() == 1) {
            if (yxlistBean.getData().getData() != null)
                items.addAll(yxlistBean.getData().getData());
            // The returned eid becomes the cursor that the next load-more request sends.
            pageIndex = yxlistBean.getData().getEid();
        } else {
            UiUtils.showToast(yxlistBean.getResult_str());
            UserSession.handleLogoutStatus(this, "" + yxlistBean.getResult_status());
        }

        // The list and the empty layout are toggled both ways here, so a later non-empty reply
        // shows the list again.
        if (items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        recyclerView.completeLoad();
    }

    @Override
    public void showJobClassList(String result) {

    }

    @Override
    public void showJobDetail(String result) {
        try {
            JSONObject js = new JSONObject(result);
            if (js.optInt("result_status") == 1) {
                // A successful delete resets the cursor to 0, so the next pull or load-more
                // reloads from the first page and replaces the list.
                resultCode = 100;
                pageIndex = 0;
                selectedIds = "";
                // Removes the deleted rows locally instead of fetching again, then leaves
                // selection mode so that only the delete icon remains to start a new selection.
                items.removeAll(selectedItems);
                selectedItems.clear();
                selectAllView.setVisibility(View.GONE);
                cancelView.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                UiUtils.showToast("刪除成功");
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setIscheeck(0);
                }
            } else {
                UiUtils.showToast(js.getString("result_str"));
            }
        } catch (JSONException e) {
        }
        // If the reply is not valid JSON, the parse step changes nothing, but these visibility,
        // adapter and refresh updates still run.
        if (items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        recyclerView.completeLoad();
    }


    @Override
    public void onMessage(String result) {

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

/*
 * Lists the part-time jobs the logged-in user has posted and lets them check several and delete
 * them together. Pages come from PartJobPresenter.getJzCompanyJobList with pageEid as the cursor:
 * showResult appends each page and stores the next eid, and it replaces the list when the cursor
 * is 0. Selection is kept on the item beans as ischeeck (0 unchecked, 2 checked). Select-all,
 * cancel and the per-item callback change that flag, and the delete button gathers checked items
 * into selectedItems and a comma-joined id string for deleteJzJob. When showJobDetail sees
 * success, those items are dropped locally and resultCode becomes 100, which setResult passes back
 * on exit.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.FPART.mine.MListBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DelpartActivity extends BaseAty1 implements PartJobView, DelListViewAdapter.DataChangeListener {
    private ImageView delIcon;
    private TextView chooseAllText, cancelText, userNameText;
    private Button delButton;
    private SuperRecyclerView recyclerView;
    DelListViewAdapter adapter;
    /**
     * Passed to setResult on both back paths; stays 0 until showJobDetail sees a result_status of
     * 1, then becomes 100.
     */
    int resultCode = 0;
    /**
     * Checked items gathered by the delete button; on success showJobDetail removes exactly these
     * from items, so if the list is emptied before the response arrives, removeAll removes
     * nothing.
     */
    private List<MListBean.DataBeanX.DataBean> selectedItems = new ArrayList<>();
    /**
     * Paging cursor: 0 means first page, otherwise the eid returned with the last page, sent as a
     * string by the load-more callback.
     */
    private int pageEid = 0;
    /**
     * Rows handed to the adapter; each change here is followed by notifyDataSetChanged so the list
     * redraws.
     */
    List<MListBean.DataBeanX.DataBean> items = new ArrayList<>();
    /**
     * Comma-separated ids built by the delete button, reset to empty after a successful delete.
     */
    private String selectedIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_collection;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("我发布过的兼职");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        this.delIcon = findViewById(R.id.iv_del_collection);
        this.chooseAllText = findViewById(R.id.tv_choseall_collection);
        this.cancelText = findViewById(R.id.tv_cancle_collection);
        this.userNameText = findViewById(R.id.tv_username_collection);
        this.delButton = findViewById(R.id.btn_del_collection);
        this.delIcon.setOnClickListener(this);
        this.chooseAllText.setOnClickListener(this);
        this.cancelText.setOnClickListener(this);
        this.delButton.setOnClickListener(this);
        this.recyclerView = findViewById(R.id.lv_job_collection);
        // Starts in selection mode: the trash icon is hidden, select-all and the delete button are
        // shown, and the button stays grey and unclickable until something is checked.
        this.delIcon.setVisibility(View.GONE);
        this.chooseAllText.setVisibility(View.VISIBLE);
        this.delButton.setVisibility(View.VISIBLE);
        this.delButton.setClickable(false);
        this.delButton.setBackgroundResource(R.drawable.btn_gray_bg);

    }

    @Override
    public void initData() {
        // Reads the stored login info under "tel_login"; its real name is put into the greeting
        // text.
        InfoBean infoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
        this.userNameText.setText("尊敬的" + infoBean.getRealname() + "\n您最近没有发布兼职");
        LayoutHelper.setupSuperLinearList(this, this.recyclerView);
        adapter = new DelListViewAdapter(this, items);
        this.recyclerView.setAdapter(adapter);

        // Per-item check changes from the adapter are delivered to onDataChanged.
        adapter.setDataChangeListener(this);
        this.recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets the cursor before requesting, so showResult clears the
                // old rows instead of appending.
                pageEid = 0;
                ((PartJobPresenter) presenter).getJzCompanyJobList("");
            }

            @Override
            public void onLoad() {

                ((PartJobPresenter) presenter).getJzCompanyJobList(String.valueOf(pageEid));
            }
        });
        // First page request; the indicator is hidden again in onLoad.
        showLoading("");
        ((PartJobPresenter) presenter).getJzCompanyJobList("");
        // The base-class back action reports the same resultCode as the title bar back button.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                setResult(resultCode);
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_back_blue:
                setResult(resultCode);
                finish();
                break;
            // Trash icon re-enters selection mode with every item unchecked and deletion disabled;
            // ignored when the list is empty.
            case R.id.iv_del_collection:
                if (items.size() < 1)
                    return;
                selectedItems.clear();
                delIcon.setVisibility(View.GONE);
                chooseAllText.setVisibility(View.VISIBLE);
                delButton.setVisibility(View.VISIBLE);
                delButton.setClickable(false);
                delButton.setBackgroundResource(R.drawable.btn_gray_bg);
                for (int i = 0; i < items.size(); i++) {
                    MListBean.DataBeanX.DataBean itemData = items.get(i);
                    itemData.setIscheeck(0);
                }
                adapter.notifyDataSetChanged();
                break;
            // Select-all flags every item as checked (2) and enables deletion; selectedItems is
            // not touched because the delete button rebuilds it from the flags.
            case R.id.tv_choseall_collection:
                chooseAllText.setVisibility(View.GONE);
                cancelText.setVisibility(View.VISIBLE);
                for (int i = 0; i < items.size(); i++) {
                    MListBean.DataBeanX.DataBean itemData = items.get(i);
                    itemData.setIscheeck(2);
                }
                delButton.setClickable(true);
                delButton.setBackgroundResource(R.drawable.btn_blue_bg);
                adapter.notifyDataSetChanged();
                break;
            // Cancel unchecks every item and disables deletion.
            case R.id.tv_cancle_collection:
                selectedItems.clear();
                cancelText.setVisibility(View.GONE);
                chooseAllText.setVisibility(View.VISIBLE);
                for (int i = 0; i < items.size(); i++) {
                    MListBean.DataBeanX.DataBean itemData = items.get(i);
                    itemData.setIscheeck(0);
                }
                delButton.setClickable(false);
                delButton.setBackgroundResource(R.drawable.btn_gray_bg);
                adapter.notifyDataSetChanged();
                break;
            // Rebuilds selectedItems from the flags rather than from earlier state, then joins
            // their ids; checked ids 7 and 12 give "7,12".
            case R.id.btn_del_collection:
                selectedItems.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getIscheeck() == 2) {
                        selectedItems.add(items.get(i));
                    }
                }
                selectedIds = "";
                for (MListBean.DataBeanX.DataBean bean : selectedItems) {
                    // The first id goes in without a leading comma.
                    if (TextUtils.isEmpty(selectedIds)) {
                        selectedIds += bean.getId();
                    } else {
                        selectedIds += "," + bean.getId();
                    }
                }
                adapter.notifyDataSetChanged();
                ((PartJobPresenter) presenter).deleteJzJob(selectedIds);
                break;

            default:
                break;
        }
    }

    protected PartJobPresenter newPresenter() {
        return new PartJobPresenter();
    }

    /**
     * View callback for a finished request; it only hides the indicator shown in initData.
     */
    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Shows a network error and ends the refresh or load spinner so the list can be pulled again.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
        this.recyclerView.refreshComplete();
    }

    @Override
    public void onMessage(String msg) {

    }


    @Override
    public void showFavoriteJobs(String data) {

    }

    @Override
    public void showFavoriteRemoved(String data) {

    }

    /**
     * Handles a job list page. The cursor is checked before parsing, so a refresh (pageEid 0)
     * replaces the list while later pages append. A status other than 1 shows the server message
     * and passes the status to UserSession.handleLogoutStatus. Afterwards either the list or the
     * empty panel is shown, depending on whether any rows remain.
     */
    @Override
    public void showResult(String data) {
        if (pageEid == 0) {
            this.items.clear();
        }
        MListBean bean = GsonHelper.fromJson(data, MListBean.class);
        if (bean.getResult_status() == 1) {
            if (bean.getData().getData() != null) {
                this.items.addAll(bean.getData().getData());
            }
            // The next cursor comes from the response and is sent by the next load-more.
            this.pageEid = bean.getData().getEid();

        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, "" + bean.getResult_status());
        }
        if (this.items.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.GONE);
        } else {
            this.recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        this.recyclerView.refreshComplete();
    }

    /**
     * Handles a response read as raw JSON. On result_status 1 it removes the checked items locally
     * instead of reloading, sets resultCode to 100, resets the cursor and leaves selection mode so
     * only the trash icon shows. Other statuses show result_str; a parse failure skips straight to
     * the visibility update below.
     */
    @Override
    public void showJobDetail(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            if (obj.optInt("result_status") == 1) {
                this.resultCode = 100;
                this.pageEid = 0;
                this.selectedIds = "";
                this.items.removeAll(selectedItems);
                this.selectedItems.clear();
                this.chooseAllText.setVisibility(View.GONE);
                this.cancelText.setVisibility(View.GONE);
                this.delIcon.setVisibility(View.VISIBLE);
                this.delButton.setVisibility(View.GONE);
                UiUtils.showToast("\u522a\u9664\u6210\u529f");
                for (int i = 0; i < items.size(); i++) {
                    MListBean.DataBeanX.DataBean itemData = items.get(i);
                    itemData.setIscheeck(0);
                }

            } else {
                UiUtils.showToast(obj.getString("result_str"));
            }
        } catch (JSONException e) {

        }
        // Same list/empty-panel switch as showResult, so removing the last row shows the empty
        // panel.
        if (this.items.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.GONE);
        } else {
            this.recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        this.recyclerView.refreshComplete();
    }

    @Override
    public void showSubmitResult(String data) {

    }

    @Override
    public void showChatResult(String data) {

    }

    @Override
    public void showJobClassList(String data) {

    }

    @Override
    public void showApplicationList(String data) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Per-item toggle from the adapter. Checking (isChoose > 0) flags the item and enables the
     * button. Unchecking rescans every item, because the button stays enabled only while another
     * item is still checked. For example, with two checked items, unchecking one leaves
     * selectedItems at size 1 and the button blue.
     */
    @Override
    public void onDataChanged(int isChoose, MListBean.DataBeanX.DataBean data) {
        if (isChoose > 0) {
            data.setIscheeck(2);
            delButton.setBackgroundResource(R.drawable.btn_blue_bg);
            delButton.setClickable(true);
        } else {
            data.setIscheeck(0);
            selectedItems.clear();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIscheeck() == 2) {
                    selectedItems.add(items.get(i));
                }
            }
            if (selectedItems.size() <= 0) {
                delButton.setBackgroundResource(R.drawable.btn_gray_bg);
                delButton.setClickable(false);
            } else {
                delButton.setBackgroundResource(R.drawable.btn_blue_bg);
                delButton.setClickable(true);
            }

        }
    }

    @Override
    public void showRedPacket(String data) {

    }
}

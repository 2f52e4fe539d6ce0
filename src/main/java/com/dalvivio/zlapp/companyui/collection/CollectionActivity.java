/*
 * Shows the signed-in user's favorited resumes in a paged pull-to-refresh list, and lets the user
 * select entries and delete them. initData wires up the list, adapter and loading callbacks, then
 * asks the presenter for page 0. The presenter answers through onMessage for list pages and
 * through showResult for deletions. Paging is driven by pageId: each successful page replaces it
 * with the server's eid, and a pageId of 0 both makes the next page replace the list and stops
 * load-more. Edit mode lives on each row in its cheeck and ischeeck flags, and checkLists holds
 * the rows sent for deletion until the answer arrives.
 */
package com.dalvivio.zlapp.companyui.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.zlapp.Personalui.collection.presenter.CollectionView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collect.CollectBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collect.DataBean2;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collect.DataBeand;
import com.dalvivio.zlapp.bean.collection.JobInfoBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionActivity extends BaseAty1<CollectionView, CollectionPresenter>
        implements CollectionView, CollectionListViewAdapter.CheckListener {

    private List<JobInfoBean> jobInfos = new ArrayList<>();
    /**
     * Favorite count taken from the "num" extra and kept as a string. It is shown in the title as
     * 收藏(n) and lowered after each successful delete.
     */
    private String collectCount;
    private ImageView iv_del_collection;
    private TextView tv_choseall_collection;
    private TextView tv_cancle_collection;
    private TextView tv_username_collection;
    //底部删除
    private Button btn_del_collection;
    // 分页id
    private Integer pageId = 0;
    private SuperRecyclerView recyclerView;
    private CollectionListViewAdapter adapter;
    /**
     * Rows handed to the adapter. Each change here is followed by notifyDataSetChanged so the list
     * redraws.
     */
    private List<DataBeand> beanCollection = new ArrayList<>();
    /**
     * Rows chosen for the pending delete. It is rebuilt when delete is pressed and read again in
     * showResult to remove those rows and lower the count, so it must stay unchanged until the
     * answer arrives.
     */
    private List<DataBeand> checkLists = new ArrayList<>();
    /**
     * Comma-separated bean2 ids sent with the delete request; it is emptied after a successful
     * delete.
     */
    private String ids;

    @Override
    protected CollectionPresenter createPresenter() {
        // Goes through newPresenter so a subclass can supply a different presenter.
        return newPresenter();
    }

    @Override
    public void initViews() {
        // The starting intent must carry extras. The title shows "num" exactly as given, for
        // example 收藏(5).
        collectCount = getIntent().getExtras().getString("num");
        ((TextView) findViewById(R.id.tv_title_blue)).setText("收藏(" + collectCount + ")");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);

        iv_del_collection = (ImageView) findViewById(R.id.iv_del_collection);
        tv_choseall_collection = (TextView) findViewById(R.id.tv_choseall_collection);
        tv_cancle_collection = (TextView) findViewById(R.id.tv_cancle_collection);
        tv_username_collection = (TextView) findViewById(R.id.tv_username_collection);
        btn_del_collection = (Button) findViewById(R.id.btn_del_collection);

        iv_del_collection.setOnClickListener(this);
        tv_choseall_collection.setOnClickListener(this);
        tv_cancle_collection.setOnClickListener(this);
        btn_del_collection.setOnClickListener(this);

        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_job_collection);

    }

    @Override
    public void initData() {
        // The greeting goes into the empty-state text up front, using the real name stored in the
        // session under "tel_login". It is only visible when the list has no rows.
        String peopleName = UserSession.getBeanValue("tel_login", InfoBean.class).getRealname();
        tv_username_collection.setText("尊敬的" + peopleName + "\n您最近没有收藏任何简历");

        LayoutHelper.setupSuperLinearList(this, recyclerView);

        adapter = new CollectionListViewAdapter(this, beanCollection);
        recyclerView.setAdapter(adapter);
        adapter.setOnCheckListener(this);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts from page 0 so that onMessage clears the old rows before adding
                // the first page.
                pageId = 0;
                presenter.getFavoriteResumeList(pageId.toString());
            }

            @Override
            public void onLoad() {
                // pageId is 0 before any page arrives, whenever the server's eid is 0, and after a
                // successful delete. In those cases load-more just ends the spinner instead of
                // fetching the first page again.
                if (pageId == 0) {
                    recyclerView.completeLoading();
                } else {
                    presenter.getFavoriteResumeList(pageId.toString());
                }
            }
        });
        adapter.setOnItemClickListener(new CollectionListViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Bundle bundle = new Bundle();
                // The detail screen opens with the nested resume-box id, not the bean2 id that
                // deletion sends.
                bundle.putInt("id", beanCollection.get(position).getBean2().getResumeBox().getId());
                AppNavigator.openResumeDetail(currentActivity, bundle);
            }
        });

        // The loading dialog shown here is dismissed in onLoad.
        showLoading("");
        presenter.getFavoriteResumeList(pageId.toString());
    }

    @Override
    public void showCollections(String collections) {
    }

    @Override
    public void showResult(String result) {
        // Handles the delete answer. On status 1 the rows in checkLists leave the list and the
        // count drops by their number, floored at 0: "5" with 2 selected gives "3", and "1" with 3
        // selected gives "0". Any other status only shows the server message. A JSON parse failure
        // is ignored, and the empty-state toggle below runs either way.
        try {
            JSONObject jsonObject = new JSONObject(result);
            int result_status = jsonObject.optInt("result_status");
            if (result_status == 1) {
                String result_str = jsonObject.getString("result_str");
                UiUtils.showToast(result_str);
                // Reset to 0 so load-more stops until the next pull-to-refresh reloads from the
                // start.
                pageId = 0;
                ids = "";
                beanCollection.removeAll(checkLists);
                if (Integer.parseInt(collectCount) >= 0) {
                    if ((Integer.parseInt(collectCount) - checkLists.size()) < 0) {
                        collectCount = "0";
                    } else {
                        collectCount = Integer.parseInt(collectCount) - checkLists.size() + "";
                    }
                }
                ((TextView) findViewById(R.id.tv_title_blue)).setText("收藏(" + collectCount + ")");
                checkLists.clear();
                tv_choseall_collection.setVisibility(View.GONE);
                tv_cancle_collection.setVisibility(View.GONE);
                iv_del_collection.setVisibility(View.VISIBLE);
                btn_del_collection.setVisibility(View.GONE);
                Toast.makeText(this, "刪除成功", Toast.LENGTH_SHORT).show();
                // Every remaining row leaves edit mode so no stale selection carries into the next
                // delete.
                for (int i = 0; i < beanCollection.size(); i++) {
                    beanCollection.get(i).setCheeck(0);
                    beanCollection.get(i).setIscheeck(0);
                }
            } else {
                String result_str = jsonObject.getString("result_str");
                UiUtils.showToast(result_str);
            }
        } catch (JSONException e) {
        }
        if (beanCollection.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        recyclerView.completeLoading();
    }

    @Override
    public void showNotice(String notice) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String message) {
        // pageId still holds the value used for this request. A value of 0 means this page
        // replaces the list; any other value appends to it.
        if (pageId == 0) {
            jobInfos.clear();
            beanCollection.clear();
        }

        CollectBean bean = GsonHelper.fromJson(message, CollectBean.class);
        if (bean.getResultStatus() == 1) {
            // The server's eid becomes the key for the next load-more, and an eid of 0 ends paging
            // in onLoad.
            pageId = bean.getData().getEid();
            List<DataBean2> beanList = new ArrayList<>();
            beanList.addAll(bean.getData().getData());
            for (int i = 0; i < beanList.size(); i++) {
                // Each new row starts with both flags at 0, so it is outside edit mode and
                // unselected even while edit mode is on.
                DataBeand dataBeand = new DataBeand(0, beanList.get(i), 0);
                beanCollection.add(dataBeand);
            }
        } else {
            String result_str = bean.getResultStr();
            UiUtils.showToast(result_str);
            UserSession.handleLogoutStatus(this, "" + bean.getResultStatus());
        }

        // Shows either the list or the empty-state layout depending on whether any row remains;
        // showResult runs the same check after deletes.
        if (beanCollection.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.VISIBLE);
        }
        recyclerView.completeLoading();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        // On a network failure the loaded rows are kept and only the refresh or load spinner is
        // stopped.
        UiUtils.showNetworkError();
        recyclerView.completeLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_collection;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.iv_del_collection:
                // Edit mode needs at least one row; with none, the tap does nothing.
                if (beanCollection.size() < 1) {
                    return;
                }
                checkLists.clear();
                iv_del_collection.setVisibility(View.GONE);
                tv_choseall_collection.setVisibility(View.VISIBLE);
                btn_del_collection.setVisibility(View.VISIBLE);
                // The delete button starts gray and unclickable until a row is chosen through
                // onCheck or select-all.
                btn_del_collection.setClickable(false);
                btn_del_collection.setBackgroundResource(R.drawable.btn_gray_bg);
                for (int i = 0; i < beanCollection.size(); i++) {
                    // cheeck 1 puts every row into edit mode, and ischeeck 0 clears any earlier
                    // choice.
                    beanCollection.get(i).setCheeck(1);
                    beanCollection.get(i).setIscheeck(0);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_choseall_collection:
                btn_del_collection.setVisibility(View.VISIBLE);
                tv_choseall_collection.setVisibility(View.GONE);
                tv_cancle_collection.setVisibility(View.VISIBLE);
                for (int i = 0; i < beanCollection.size(); i++) {
                    // ischeeck 2 is the selected mark that the delete button collects.
                    beanCollection.get(i).setIscheeck(2);
                    beanCollection.get(i).setCheeck(1);
                }
                btn_del_collection.setClickable(true);
                btn_del_collection.setBackgroundResource(R.drawable.btn_blue_bg);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancle_collection:
                // Emptying the selection and setting every row's flags back to 0 means nothing
                // chosen before cancelling is deleted later.
                checkLists.clear();
                tv_cancle_collection.setVisibility(View.GONE);
                iv_del_collection.setVisibility(View.VISIBLE);
                btn_del_collection.setVisibility(View.GONE);
                for (int i = 0; i < beanCollection.size(); i++) {
                    beanCollection.get(i).setCheeck(0);
                    beanCollection.get(i).setIscheeck(0);
                }
                btn_del_collection.setVisibility(View.GONE);
                btn_del_collection.setClickable(false);
                btn_del_collection.setBackgroundResource(R.drawable.btn_gray_bg);
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_del_collection:
                // rebuild the selection so a retried delete does not count items twice
                checkLists.clear();
                for (int i = 0; i < beanCollection.size(); i++) {
                    if (beanCollection.get(i).getIscheeck() == 2) {
                        checkLists.add(beanCollection.get(i));
                    }
                }
                ids = "";
                // Joins the bean2 ids with commas and no trailing comma, so selected ids 7 and 12
                // become "7,12".
                for (DataBeand dataBeand : checkLists) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = "" + dataBeand.getBean2().getId();
                    } else {
                        ids += "," + dataBeand.getBean2().getId();
                    }
                }
                adapter.notifyDataSetChanged();
                presenter.deleteFavoriteResume(ids);
                break;
            default:
                break;
        }
    }

    protected CollectionPresenter newPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public void onCheck(int checkCount, DataBeand data) {
        // Toggles the tapped row between selected (ischeeck 2, cheeck 1) and unselected (both 0).
        // It then rescans all rows so the delete button is enabled whenever at least one row is
        // still selected.
        if (data.getIscheeck() != 2) {
            data.setIscheeck(2);
            data.setCheeck(1);
        } else {
            data.setIscheeck(0);
            data.setCheeck(0);
        }
        if (hasCheckedRow()) {
            btn_del_collection.setBackgroundResource(R.drawable.btn_blue_bg);
            btn_del_collection.setClickable(true);
        } else {
            btn_del_collection.setBackgroundResource(R.drawable.btn_gray_bg);
            btn_del_collection.setClickable(false);
        }
    }

    /**
     * Linear scan that stops at the first selected row; it returns false for an empty list.
     */
    private boolean hasCheckedRow() {
        for (DataBeand dataBeand : beanCollection) {
            if (dataBeand.getIscheeck() == 2) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Shows a paged list of collected jobs and lets the user select and delete some of them. Pages are
 * requested through CollectionPresenter with the cursor held in page, and onMessage appends the
 * parsed JobInfoBean entries to jobs as JobInfoBean1 rows; jobs is the list the adapter shows.
 * Clicks switch selection mode by setting each row's cheeck and ischeeck flags. The delete button
 * gathers rows whose ischeeck is 2 into jobs1 and sends their ids, and showResult then removes
 * those rows and lowers the count in the title. onRefresh, onLoad and onReset are the presenter's
 * busy and failure callbacks.
 */
package com.dalvivio.zlapp.Personalui.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.collection.presenter.CollectionPresenter;
import com.dalvivio.zlapp.Personalui.collection.presenter.CollectionView;
import com.dalvivio.zlapp.adapter.CollectionListViewAdapter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.collection.JobInfoBean;
import com.dalvivio.zlapp.bean.collection.JobInfoBean1;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionActivity extends BaseAty1 implements CollectionView, CollectionListViewAdapter.OnJobCheckedChangeListener{

    private TextView cancelView;
    private Button deleteButton;
    private TextView usernameView;
    private TextView chooseAllView;
    private ImageView deleteImage;
    private SuperRecyclerView recyclerView;
    private List<JobInfoBean> allJobs = new ArrayList<>();
    /**
     * Rows shown by the adapter; this same list instance is handed to it in initData, so edits
     * here appear after notifyDataSetChanged.
     */
    private List<JobInfoBean1> jobs = new ArrayList<>();
    /**
     * Rows picked for the pending delete request; on success showResult removes exactly these
     * instances from jobs.
     */
    private List<JobInfoBean1> jobs1 = new ArrayList<>();
    private CollectionListViewAdapter adapter;
    /**
     * Count taken from the launching intent and kept as a string; showResult parses it with
     * Integer.parseInt, so it must hold a decimal integer.
     */
    private String collectionNum;
    /**
     * Server cursor for the next page: 0 requests the first page, and after each successful reply
     * it holds the returned eid.
     */
    private int page = 0;
    /**
     * Comma-separated row ids sent with the delete request.
     */
    private String ids;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return createCollectionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initViews() {

        // The launching intent must carry extras, because getExtras() is dereferenced directly;
        // the "num" value is shown as is in the title.
        collectionNum = getIntent().getExtras().getString("num");
        ((TextView)findViewById(R.id.tv_title_blue)).setText("收藏(" + collectionNum + ")");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        deleteImage = (ImageView) this.findViewById(R.id.iv_del_collection);//删除图标
        chooseAllView = (TextView) this.findViewById(R.id.tv_choseall_collection);//选择所有
        cancelView = (TextView) this.findViewById(R.id.tv_cancle_collection);//取消
        usernameView = (TextView) this.findViewById(R.id.tv_username_collection);//账号名字
        deleteButton = (Button) this.findViewById(R.id.btn_del_collection);//删除按钮
        deleteImage.setOnClickListener(this);
        chooseAllView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_job_collection);
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);

        adapter = new CollectionListViewAdapter(this, jobs);

        recyclerView.setAdapter(adapter);
        adapter.setOnJobCheckListener(this);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at cursor 0, which also makes onMessage clear the old
                // rows before appending.
                page = 0;
                ((CollectionPresenter) presenter).loadCollections(String.valueOf(page));
            }

            @Override
            public void onLoad() {
                // page 0 here means the last reply gave no further cursor, so load-more just stops
                // the spinner instead of fetching the first page again.
                if (page == 0) {
                    recyclerView.completeLoading();
                } else {
                    ((CollectionPresenter) presenter).loadCollections(String.valueOf(page));
                }
            }
        });
        adapter.setOnItemClickListener(new CollectionListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with the job box id, not the row id used for deletion.
                bundle.putInt("id", jobs.get(position).getJobBox().getId());
                AppNavigator.openJobDetail(BaseAty1.currentActivity, bundle);
            }
        });

        //加载数据
        ((CollectionPresenter) presenter).loadCollections(String.valueOf(page));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del_collection://删除图标
                // Entering selection mode on an empty list does nothing.
                if (jobs.size() < 1){
                    return;
                }
                // Drops picks left over from an earlier attempt.
                jobs1.clear();

                deleteImage.setVisibility(View.GONE);
                chooseAllView.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                // Delete starts gray and disabled until a row is checked through
                // onJobCheckedChanged or select all.
                deleteButton.setClickable(false);
                deleteButton.setBackgroundResource(R.drawable.btn_gray_bg);

                // cheeck 1 puts every row in selection mode and ischeeck 0 leaves it unchecked;
                // ischeeck 2 is the value the delete button looks for.
                for (int i = 0; i < jobs.size(); i++) {
                    jobs.get(i).setCheeck(1);
                    jobs.get(i).setIscheeck(0);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_choseall_collection://全选
                deleteButton.setVisibility(View.VISIBLE);
                chooseAllView.setVisibility(View.GONE);
                cancelView.setVisibility(View.VISIBLE);

                // Marks every loaded row checked, so pressing delete next sends all rows fetched
                // so far but none from pages not yet loaded.
                for (int i = 0; i < jobs.size(); i++) {
                    jobs.get(i).setIscheeck(2);
                    jobs.get(i).setCheeck(1);
                }
                deleteButton.setClickable(true);
                deleteButton.setBackgroundResource(R.drawable.btn_blue_bg);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancle_collection://取消
                // Leaves selection mode: both flags return to 0 and the delete button is hidden
                // and disabled.
                jobs1.clear();
                cancelView.setVisibility(View.GONE);
                deleteImage.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);

                for (int i = 0; i < jobs.size(); i++) {
                    jobs.get(i).setCheeck(0);
                    jobs.get(i).setIscheeck(0);
                }
                deleteButton.setVisibility(View.GONE);
                deleteButton.setClickable(false);
                deleteButton.setBackgroundResource(R.drawable.btn_gray_bg);
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_del_collection://删除收藏
                // Only rows with ischeeck 2 are added; jobs1 is cleared on entering selection
                // mode, on cancel and after a successful delete, not here.
                for (int i = 0; i < jobs.size(); i++) {
                    if(jobs.get(i).getIscheeck()==2){
                        jobs1.add(jobs.get(i));
                    }
                }
                ids = "";
                // Joins ids with commas: rows 5, 9 and 12 give "5,9,12", and the isEmpty test
                // keeps a comma off the front. With nothing checked, ids stays empty and is still
                // sent.
                for (JobInfoBean1 entity : jobs1) {
                    if(TextUtils.isEmpty(ids)){
                        ids =""+entity.getId();
                    }else{
                        ids=ids+","+entity.getId();
                    }
                }
                adapter.notifyDataSetChanged();

                ((CollectionPresenter) presenter).removeCollection(ids);
                break;

            case R.id.ll_back_blue:
                finish();
                break;
        }
    }

    protected CollectionPresenter createCollectionPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public void showCollections(String s) {

    }

    @Override
    public void showResult(String s) {
        try {
            JSONObject json = new JSONObject(s);
            // A result_status of 1 counts as success; optInt yields 0 when the key is missing,
            // which leads to the failure toast.
            if (1 == json.optInt("result_status")) {
                UiUtils.showToast(json.getString("result_str"));
                ids = "";
                // jobs1 holds the same instances taken from jobs, so removeAll drops exactly the
                // rows that were sent.
                jobs.removeAll(jobs1);
                // The title count drops by the number removed and is clamped at 0: "7" with 3
                // removed gives "4", and "2" with 3 removed gives "0". A negative count is left
                // unchanged.
                if(Integer.parseInt(collectionNum) >= 0){
                    if (Integer.parseInt(collectionNum) -jobs1.size()< 0){
                        collectionNum = "0";
                    }else{
                        collectionNum ="" + (Integer.parseInt(collectionNum)-jobs1.size());
                    }
                }
                ((TextView)findViewById(R.id.tv_title_blue)).setText("收藏(" + collectionNum + ")");
                jobs1.clear();
                // Returns the header to its normal state, with only the delete icon visible.
                chooseAllView.setVisibility(View.GONE);
                cancelView.setVisibility(View.GONE);
                deleteImage.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                Toast.makeText(CollectionActivity.this, "刪除成功", Toast.LENGTH_SHORT).show();
                // The remaining rows leave selection mode.
                for (int i = 0; i < jobs.size(); i++) {
                    jobs.get(i).setCheeck(0);
                    jobs.get(i).setIscheeck(0);
                }

            } else {
                UiUtils.showToast(json.getString("result_str"));
            }
        } catch (JSONException e) {
        }

        // Shows the empty placeholder instead of the list when no rows remain. This runs even when
        // the reply was not valid JSON.
        if (jobs.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        recyclerView.completeLoading();
    }

    @Override
    public void showNotice(String s) {

    }

    @Override
    public void onRefresh() {
        // Busy indicator shown while a presenter request is running; onLoad dismisses it.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String s) {
        // page still holds the cursor this reply answers, so 0 means a first page, and the old
        // rows are replaced rather than appended to.
        if (page ==0){
            allJobs.clear();
            jobs.clear();
        }
        try {
            JSONObject json = new JSONObject(s);
            if (1 == json.optInt("result_status")) {
                // The next request uses this server cursor. A missing or non-integer eid gives 0,
                // which ends paging.
                page = json.getJSONObject("data").optInt("eid");
                List<JobInfoBean> mList = new ArrayList<>();
                // optString returns an empty string for a missing key, so a reply without a row
                // list leaves mList empty and adds nothing.
                if (json.getJSONObject("data").optString("data") != null&&json.getJSONObject("data").optString("data").length() >0) {
                    mList = GsonHelper.fromJsonArray(json.getJSONObject("data").getString("data"), JobInfoBean.class);

                }
                for (int i = 0; i < mList.size(); i++) {
                    // Each row is rebuilt as a JobInfoBean1 that keeps the id used for deletion
                    // and the job box used to open the detail screen.
                    jobs.add(new JobInfoBean1( mList.get(i).getId(),0, mList.get(i).getJobBox()));
                }
            } else {
                UiUtils.showToast(json.getString("result_str"));
            }
        } catch (JSONException e) {
        }

        if (jobs.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_empty_collection).setVisibility(View.VISIBLE);
        }
        recyclerView.completeLoading();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        // Failure path: shows the network error and stops any refresh or load-more spinner,
        // leaving the rows as they were.
        UiUtils.showNetworkError();
        recyclerView.completeLoading();
    }

    @Override
    public void onJobCheckedChanged(int position,JobInfoBean1 entity) {
        // position acts as a flag here: a positive value checks the row and enables delete, and
        // any other value unchecks the row and disables delete.
        if(position>0){
            entity.setIscheeck(2);
            entity.setCheeck(1);
            deleteButton.setBackgroundResource(R.drawable.btn_blue_bg);
            deleteButton.setClickable(true);
        }else {
            entity.setIscheeck(0);
            entity.setCheeck(0);
            deleteButton.setBackgroundResource(R.drawable.btn_gray_bg);
            deleteButton.setClickable(false);
        }
    }
}

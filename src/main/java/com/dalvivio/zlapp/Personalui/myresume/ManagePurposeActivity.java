/*
 * Shows the user's job intentions in a list, opens one for editing on tap, adds a new one up to a
 * limit read from cached settings, and deletes one from a long-press context menu. The list lives
 * in jobIntentions, the same list object the adapter draws from. onMessage refills it whenever the
 * presenter returns the list, and then tells the adapter to redraw. A successful delete, or a
 * child screen that ends with result code 100, makes the presenter load the list again. resultCode
 * starts at 0, becomes 100 once a child screen reports a change, and is handed back to the caller
 * when the user goes back.
 */
package com.dalvivio.zlapp.Personalui.myresume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.JobintersionBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumePresenter;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumeView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagePurposeActivity extends BaseAty1 implements ResumeView {

    private CustomListview listView;
    private JobPurposeAdapter adapter;   //求职意向的adapter
    /**
     * Shared with the adapter by reference, so onMessage must clear and refill this instance;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<JobintersionBean> jobIntentions;
    /**
     * Sent through setResult on back navigation: 0 if nothing changed, 100 after a child screen
     * returned 100.
     */
    int resultCode = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Returns a ResumePresenter, which the casts of presenter throughout this class rely on.
        return newPresenter();
    }

    @Override
    public void initViews() {

        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.manage_purpose);
        findViewById(R.id.tv_title_right_blue).setVisibility(View.INVISIBLE);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.btn_addpurpose_manage).setOnClickListener(this);

        listView = (CustomListview) findViewById(R.id.lv_purpose_manage);
        jobIntentions = new ArrayList<>();
        adapter=new JobPurposeAdapter(this, jobIntentions);
        listView.setAdapter(adapter);


    }

    @Override
    public void initData() {
        ((ResumePresenter) presenter).listIntentions();

        // Tapping a row opens PurposeActivity with that row's bean and status "1" under request
        // code 1; the list is only reloaded if that screen returns 100.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ManagePurposeActivity.this, PurposeActivity.class);
                Bundle extras = new Bundle();
                extras.putSerializable("bean", (JobintersionBean)adapter.getItem(position));
                extras.putString("status", "1");
                intent.putExtras(extras);
                startActivityForResultSafe(intent, 1);
            }
        });

        //长按弹出删除菜单
        listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

                // The menu has a single entry, so onContextItemSelected treats any selected item
                // as a delete.
                menu.add("删除");
            }
        });

        //返回是更新
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                ManagePurposeActivity.this.setResult(resultCode);
                finish();

            }
        });

    }



    /**
     * 重写item的contextmenu的相应事件
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu position indexes jobIntentions, because the adapter draws rows in list order.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int position = info.position;
        ((ResumePresenter) presenter).deleteResumeIntention("" + jobIntentions.get(position).getId());
        return true;
    }

    /**
     * 求职意向的adapter
     */
    public class JobPurposeAdapter extends BaseListAdapter2 {

        /**
         * Each item must be a JobintersionBean, because getView casts it to that type.
         */
        public JobPurposeAdapter(Context context, List<? extends Object> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled row views: the holder is stored as the view's tag, so the three
            // findViewById lookups run only when a row view is first inflated.
            ViewHolder2 holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_of_purpose, parent, false);
                holder = new ViewHolder2();
                holder.tvJob = (TextView) convertView.findViewById(R.id.tv_job_purpose);
                holder.tvCity = (TextView) convertView.findViewById(R.id.tv_city_purpose);
                holder.tvPay = (TextView) convertView.findViewById(R.id.tv_pay_purpose);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            JobintersionBean jobbean = (JobintersionBean)items.get(position);
            holder.tvJob.setText(jobbean.getZhiwei());
            holder.tvCity.setText(jobbean.getAdd_str());
            // For example, paylow 5 and payhight 8 give "￥ 5K-8K".
            String pay = "￥ " + jobbean.getPaylow() + "K" + "-" + jobbean.getPayhight() + "K";
            holder.tvPay.setText(pay);
            return convertView;
        }

        class ViewHolder2 {
            TextView tvJob;
            TextView tvCity;
            TextView tvPay;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_back_blue:
                ManagePurposeActivity.this.setResult(resultCode);
                finish();
                break;
            case R.id.btn_addpurpose_manage:
                // The limit comes from the settings cached under "get_seting" and is parsed as an
                // int; with a limit of "3" and three intentions listed, the toast is shown instead
                // of opening the add screen.
                SetingAllBean settingBean = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                if (jobIntentions.size() < Integer.parseInt(settingBean.getYixiang_count())) {
                    Intent intent = new Intent(ManagePurposeActivity.this, PurposeokActivity.class);
                    startActivityForResultSafe(intent, 1);

                } else {
                    UiUtils.showToast("最多可以添加" + settingBean.getYixiang_count() + "条求职意向");
                }
                break;
        }

    }


    protected ResumePresenter newPresenter() {
        return new ResumePresenter();
    }

    /**
     * The list and delete responses arrive in onMessage and showSaved, so this callback and
     * showStatus do nothing.
     */
    @Override
    public void showResult(String data) {
    }

    @Override
    public void showStatus(String data) {

    }

    @Override
    public void showSaved(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optInt gives 0 when result_status is missing, so such a response takes the failure
            // branch.
            int rs = jsonObject.optInt("result_status");
            if (rs == 1) {
                // A successful delete marks the "yixiang" preference and reloads the list, so the
                // deleted row disappears only after listIntentions returns.
                SpUtils.updateSpValues(new String[]{null, "yixiang", "1"});
                ((ResumePresenter) presenter).listIntentions();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                // The status is passed as a string so the session can decide whether it means the
                // user has been logged out.
                UserSession.handleLogoutStatus(ManagePurposeActivity.this, "" + jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRefresh() {
        // Presenter callbacks bracket each request: onRefresh shows the loading dialog and onLoad
        // closes it.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();

    }

    /**
     * Receives the listIntentions response; on success the list's contents are replaced by the
     * parsed "data" array.
     */
    @Override
    public void onMessage(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            int rs = jsonObject.optInt("result_status");
            if (rs == 1) {
                jobIntentions.clear();
                List<JobintersionBean> intersionlist = GsonHelper.fromJsonArray(jsonObject.getString("data"), JobintersionBean.class);
                jobIntentions.addAll(intersionlist);
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(ManagePurposeActivity.this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a failure status or a parse error, so the adapter always redraws
        // whatever the list currently holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only 100 counts as a change; any other code, including a cancel, leaves the list and
        // resultCode as they are.
        if (resultCode==100){
            // Sets the same "yixiang" preference value as a successful delete in showSaved does.
            SpUtils.updateSpValues(new String[]{null, "yixiang", "1"});
            this.resultCode = 100;
            ((ResumePresenter) presenter).listIntentions();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_purpose;
    }
}

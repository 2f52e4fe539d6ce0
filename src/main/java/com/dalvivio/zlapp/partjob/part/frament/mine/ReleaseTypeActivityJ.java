/*
 * Lets the user pick a job type. initData asks the presenter for the class list. When the JSON
 * reply reaches onMessage, it fills a ReleaseTypeAdapter that shows each big class with its small
 * classes as tappable chips. Tapping a chip sends the chosen name and both ids back as the
 * activity result and leaves the screen. The incoming extras "name" and "type" become the
 * adapter's highlight keyword and preselected small-class id.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.jzf.fblx.FblxBean;
import com.dalvivio.zlapp.companyui.Positionmanage.ResultCallback;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTypeActivityJ extends BaseAty1 implements PartJobView {

    @BindView(R.id.list_type)
    ListView listType;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.activity_release_type)
    LinearLayout activityReleaseType;

    private FblxBean response;
    /**
     * Replaced by the server's list on each successful reply.
     */
    private List<FblxBean.DataBean> dataList = new ArrayList<FblxBean.DataBean>();
    private ReleaseTypeAdapter adapter;
    /**
     * Highlight keyword for the adapter. It stays "" when there are no extras, and becomes null if
     * extras exist without a "name" key.
     */
    private String name = "";
    /**
     * Preselected small-class id. 0, the Bundle default when "type" is absent, means no chip is
     * marked.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_release_type;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        baseTopText1.setText("选择职位类型");
        topBack(baseTopLeftBtn);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
            type = bundle.getInt("type");
        }
        ((PartJobPresenter) presenter).getJzClassList();
        adapter = new ReleaseTypeAdapter(this, name, type);
        adapter.setListener(new ResultCallback() {
            @Override
            public void onResult(String s1, String s2, String s3) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("job_name", s1);
                bundle.putString("big_class_id", s2);
                // s3 is built from an int id in the adapter, so parsing it back gives the same
                // number. For example, "37" becomes 37.
                bundle.putInt("small_class_id", Integer.parseInt(s3));
                intent.putExtras(bundle);
                ReleaseTypeActivityJ.this.setResult(RESULT_OK, intent);
                exitActivity();
            }
        });
    }

    protected PartJobPresenter newPresenter() {
        return new PartJobPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from a screen started with request code 200 is passed straight up to this
        // screen's caller with the same data, and this screen closes.
        if (resultCode == RESULT_OK && requestCode == 200) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Loading hooks: onRefresh shows the loading indicator, onLoad hides it, and onReset shows the
     * network error message.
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
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onMessage(String json) {
        response = GsonHelper.fromJson(json, FblxBean.class);
        // Status 1 means success. Any other code shows the server's message, and
        // handleLogoutStatus receives the code as text.
        if (response.getResult_status() == 1) {
            dataList = response.getData();
            adapter.setItems(dataList);
            // The list stays empty until the first successful reply attaches the adapter; later
            // replies attach it again.
            listType.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            UiUtils.showToast(response.getResult_str());
            UserSession.handleLogoutStatus(this, response.getResult_status() + "");
        }
    }

    @Override
    public void showJobClassList(String json) {

    }

    @Override
    public void showJobDetail(String json) {

    }

    @Override
    public void showFavoriteJobs(String json) {

    }

    @Override
    public void showFavoriteRemoved(String json) {

    }

    @Override
    public void showSubmitResult(String json) {

    }

    @Override
    public void showChatResult(String json) {

    }

    @Override
    public void showApplicationList(String json) {

    }

    @Override
    public void showRedPacket(String json) {

    }

    @Override
    public void showResult(String json) {

    }
}

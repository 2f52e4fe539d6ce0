/*
 * Shows the user's resume for editing: name, avatar, a visibility switch and two lists, one of
 * work entries and one of education entries. initViews wires the click handlers and attaches empty
 * adapters. initData shows a loading indicator and asks the presenter for the resume, and the
 * reply reaches onMessage, which refills the lists and sets the switch. Add buttons and list rows
 * open other pages for a result, and onActivityResult reloads the whole resume whenever a page
 * returns 100. Both adapters share one row layout with two text views.
 */
package com.dalvivio.zlapp.Personalui.myresume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.myresume.resume.ResumePresenter;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumeView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.ResumeGsBean;
import com.dalvivio.zlapp.bean.ResumeJyBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.SwitchView;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditResumeActivity extends BaseAty1 implements ResumeView {

    private ImageView headImage;

    private TextView nameText;

    private SwitchView hideSwitch;

    private CustomListview companyListView;
    private CustomListview schoolListView;

    /**
     * Recreated in onMessage rather than updated in place, because parsing replaces the list
     * objects they would wrap.
     */
    CompanyAdapter companyAdapter;
    EducationAdapter schoolAdapter;


    /**
     * Start empty in initViews. onMessage clears them and may swap in newly parsed lists.
     */
    private List<ResumeGsBean> companies;
    private List<ResumeJyBean> schools;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newResumePresenter();
    }

    /**
     * Overriding this one method changes the presenter that createPresenter returns.
     */
    protected ResumePresenter newResumePresenter() {
        return new ResumePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.rl_personalinfo_editresume:
                // Request codes 1 and 2 are never checked on return. Only result code 100 triggers
                // a reload.
                startActivityForResultSafe(new Intent(this, PerfeperfectsUserInfoaty.class), 1);
                break;
            case R.id.ll_currentstate_editresume:
                startActivityForResultSafe(new Intent(this, CurrentstateInfoActivity.class), 2);
                break;
            case R.id.ll_purpose_editresume:
                startActivityPlain(ManagePurposeActivity.class);
                break;
            case R.id.ll_addjob_editresume:
                // Add pages get type "1" and no bean. Row taps in initViews send type "2" together
                // with the selected bean.
                Intent intent1 = new Intent(this, ExperienceokActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("type", "1");
                intent1.putExtras(bundle1);
                startActivityForResultSafe(intent1, 1);
                break;
            case R.id.ll_addedu_eidtresume:
                Intent intent2 = new Intent(this, EducationokActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("type", "1");
                intent2.putExtras(bundle2);
                startActivityForResultSafe(intent2, 1);
                break;
            case R.id.tv_preview_editresume:
                startActivityPlain(PreviewActivity.class);
                break;
            case R.id.sv_hide_editresume:
                // Opened sends status 0 and closed sends 1. This matches onMessage, where is_show
                // 0 shows the switch as opened.
                if (hideSwitch.isOpened()) {
                    ((ResumePresenter) presenter).setResumeStatus(0);
                } else {
                    ((ResumePresenter) presenter).setResumeStatus(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // onLoad dismisses this indicator.
        showLoading("");
        ((ResumePresenter) presenter).listResumeEdits();
    }

    @Override
    public void initViews() {

        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.edit_resume);

        findViewById(R.id.ll_back_blue).setOnClickListener(this);

        findViewById(R.id.rl_personalinfo_editresume).setOnClickListener(this);
        findViewById(R.id.ll_currentstate_editresume).setOnClickListener(this);
        findViewById(R.id.ll_purpose_editresume).setOnClickListener(this);
        findViewById(R.id.ll_addjob_editresume).setOnClickListener(this);
        findViewById(R.id.ll_addedu_eidtresume).setOnClickListener(this);
        findViewById(R.id.tv_preview_editresume).setOnClickListener(this);

        headImage = (ImageView) findViewById(R.id.iv_head_editresume);
        nameText = (TextView) findViewById(R.id.tv_name_editresume);

        companyListView = (CustomListview) findViewById(R.id.clv_job_editresume);
        schoolListView = (CustomListview) findViewById(R.id.clv_edu_editresume);
        hideSwitch = (SwitchView) findViewById(R.id.sv_hide_editresume);
        hideSwitch.setOnClickListener(this);

        // 初始化数据
        companies = new ArrayList<ResumeGsBean>();
        schools = new ArrayList<ResumeJyBean>();

        // Attached before any data arrives, so both lists render empty until onMessage replaces
        // the adapters.
        companyAdapter = new CompanyAdapter(this, companies);
        schoolAdapter = new EducationAdapter(this, schools);

        companyListView.setAdapter(companyAdapter);
        schoolListView.setAdapter(schoolAdapter);

        // getItem(i) is cast to ResumeGsBean, so this adapter must only hold work entries. The
        // edit page receives the bean with type "2".
        companyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(EditResumeActivity.this, ExperienceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (ResumeGsBean) companyAdapter.getItem(i));
                bundle.putString("type", "2");
                intent.putExtras(bundle);
                startActivityForResultSafe(intent, 1);
            }
        });

        // Same as the work list, but with ResumeJyBean items and the education edit page.
        schoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(EditResumeActivity.this, EducationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (ResumeJyBean) schoolAdapter.getItem(i));
                bundle.putString("type", "2");
                intent.putExtras(bundle);
                startActivityForResultSafe(intent, 1);
            }
        });

    }

    @Override
    public void onRefresh() {
    }

    /**
     * Dismisses the indicator shown by initData.
     */
    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String msg) {

        try {
            // On status 1, both lists are cleared, the name and avatar are shown, the lists are
            // refilled from "data", and the edit area and preview button become visible. Other
            // statuses show result_str and pass the status to handleLogoutStatus.
            JSONObject object = new JSONObject(msg);
            if (object.optInt("result_status") == 1) {
                schools.clear();
                companies.clear();
                nameText.setText(object.getJSONObject("data").getString("realname"));
                ImageLoader.loadProductImageTransform(this, object.getJSONObject("data").getString("avatar"), headImage, R.mipmap.app_icon, 1);

                // Parsing is skipped when the field is missing or empty (optString then gives an
                // empty string) or reads "null". In that case the list stays cleared.
                if (!"null".equals(object.getJSONObject("data").optString("gongsi"))
                        && object.getJSONObject("data").optString("gongsi") != null && object.getJSONObject("data").optString("gongsi").length() > 0) {
                    companies = GsonHelper.fromJsonArray(object.getJSONObject("data").getString("gongsi"), ResumeGsBean.class);
                }
                // "school" uses optString like "gongsi", so a missing field is tolerated.
                if (!"null".equals(object.getJSONObject("data").optString("school"))  && object.getJSONObject("data").optString("school") != null && object.getJSONObject("data").optString("school").length() > 0) {
                    schools = GsonHelper.fromJsonArray(object.getJSONObject("data").getString("school"), ResumeJyBean.class);
                }
                // A missing is_show reads as 0 through optInt, so it also shows the switch as
                // opened.
                if (object.getJSONObject("data").optInt("is_show") == 0) {
                    hideSwitch.setOpened(true);
                } else {
                    hideSwitch.setOpened(false);
                }
                findViewById(R.id.scroolview_edit).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_preview_editresume).setVisibility(View.VISIBLE);
            } else {
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(this, object.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after every reply, including failed statuses and JSON errors. Fresh adapters are
        // built because companies and schools may now be new list objects, so the views show
        // whatever those fields hold.
        companyAdapter = new CompanyAdapter(this, companies);
        schoolAdapter = new EducationAdapter(this, schools);

        companyListView.setAdapter(companyAdapter);
        schoolListView.setAdapter(schoolAdapter);


        companyAdapter.notifyDataSetChanged();
        schoolAdapter.notifyDataSetChanged();

    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showSaved(String result) {

    }

    @Override
    public void showStatus(String result) {

    }

    /**
     * Row adapter for work entries. The holder kept in the row's tag lets recycled rows skip
     * findViewById. Each item must be a ResumeGsBean, which supplies the company text and the time
     * text.
     */
    public class CompanyAdapter extends BaseListAdapter {

        public CompanyAdapter(Context context, List<? extends Object> mData) {
            super(context, mData);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CompanyHolder companyHolder;
            if (convertView == null) {
                // Inflated with a null parent, so the layout params declared on the row's root are
                // not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_editresume_item, null);
                companyHolder = new CompanyHolder();
                companyHolder.companyText = (TextView) convertView.findViewById(R.id.tv_content);
                companyHolder.timeText = (TextView) convertView.findViewById(R.id.tv_content1);
                convertView.setTag(companyHolder);
            } else {
                companyHolder = (CompanyHolder) convertView.getTag();
            }

            ResumeGsBean gsBean = (ResumeGsBean) data.get(position);
            companyHolder.companyText.setText(gsBean.getGongsi());
            companyHolder.timeText.setText(gsBean.getTime_str());

            return convertView;
        }

        class CompanyHolder {
            TextView companyText;
            TextView timeText;
        }

    }

    /**
     * Same holder pattern as CompanyAdapter, for ResumeJyBean items, showing school and time text
     * in the shared row layout.
     */
    public class EducationAdapter extends BaseListAdapter {

        public EducationAdapter(Context context, List<? extends Object> mData) {
            super(context, mData);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EducationHolder educationHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_editresume_item, null);
                educationHolder = new EducationHolder();
                educationHolder.schoolText = (TextView) convertView.findViewById(R.id.tv_content);
                educationHolder.timeText = (TextView) convertView.findViewById(R.id.tv_content1);
                convertView.setTag(educationHolder);
            } else {
                educationHolder = (EducationHolder) convertView.getTag();
            }

            ResumeJyBean jyBean = (ResumeJyBean) data.get(position);
            educationHolder.schoolText.setText(jyBean.getSchool());
            educationHolder.timeText.setText(jyBean.getTime_str());

            return convertView;
        }

        class EducationHolder {
            TextView schoolText;
            TextView timeText;
        }

    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_resume;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only 100 reloads; CurrentstateInfoActivity returns it after a successful save. Other
        // results, such as that page's default 1 when closed by back, leave the current data in
        // place.
        if (resultCode == 100) {
            ((ResumePresenter) presenter).listResumeEdits();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

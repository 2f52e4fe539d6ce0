/*
 * Loads an existing part-time job from the Intent's "bean" extra, fills the form with it, lets the
 * user change each field through pickers and child screens, and sends the edited values to the
 * presenter's editJzCompany. initViews parses the job's date and work-period strings into the
 * static jobTimes and workTimes lists, and onActivityResult updates the form from what child
 * screens return. The submit handler checks the form in order, rebuilds the two time strings from
 * those lists and passes a string map to the presenter. onMessage then closes the screen on a
 * result status of 1, or shows the server text otherwise.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.fastperfects.NameActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.FPART.mine.MListBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.custom.wheel.RegionPickerPopup;
import com.dalvivio.zlapp.custom.wheel.SimpleWheelPopup;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 修改兼职
 */
public class FaeditwpartAty extends BaseAty1 implements PartJobView{
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_fa_title)
    TextView tvFaTitle;
    @BindView(R.id.ll_fa_title)
    LinearLayout llFaTitle;
    @BindView(R.id.ll_fa_sex)
    LinearLayout llFaSex;
    @BindView(R.id.tv_fa_yx)
    TextView tvFaYx;
    @BindView(R.id.ll_fa_yx)
    LinearLayout llFaYx;
    @BindView(R.id.tv_fa_apels)
    TextView tvFaApels;
    @BindView(R.id.ed_fa_apels)
    EditText edFaApels;
    @BindView(R.id.ll_fa_pels)
    LinearLayout llFaPels;
    @BindView(R.id.tv_fa_ads)
    TextView tvFaAds;
    @BindView(R.id.ll_fa_ads)
    LinearLayout llFaAds;
    @BindView(R.id.tv_fa_time)
    TextView tvFaTime;
    @BindView(R.id.ll_fa_time)
    LinearLayout llFaTime;
    @BindView(R.id.tv_fa_jobtime)
    TextView tvFaJobtime;
    @BindView(R.id.ll_fa_jobtime)
    LinearLayout llFaJobtime;
    @BindView(R.id.ed_fa_money)
    EditText edFaMoney;
    @BindView(R.id.tv_fa_money)
    TextView tvFaMoney;
    @BindView(R.id.ll_fa_money)
    LinearLayout llFaMoney;
    @BindView(R.id.tv_fa_yaoqiu)
    TextView tvFaYaoqiu;
    @BindView(R.id.ll_fa_yaoqiu)
    LinearLayout llFaYaoqiu;
    @BindView(R.id.tv_fa_detail)
    TextView tvFaDetail;
    @BindView(R.id.ll_fa_detail)
    LinearLayout llFaDetail;
    @BindView(R.id.btn_release)
    TextView btnRelease;
    @BindView(R.id.activity_education)
    LinearLayout activityEducation;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.two_group1)
    AppCompatRadioButton twoGroup1;
    @BindView(R.id.two_group2)
    AppCompatRadioButton twoGroup2;
    @BindView(R.id.two_group3)
    AppCompatRadioButton twoGroup3;
    @BindView(R.id.two_group)
    RadioGroup twoGroup;
    /**
     * Holds "1" when the 男 button is checked, "2" for 女 and "0" otherwise; it is sent as jz_sex
     * and also picks which radio drawable is highlighted on open.
     */
    String sex="0";
    /**
     * Job type id, set from the bean's yx_id and from the request-3 result; submit refuses any
     * value of 0 or below, so 0 means no type chosen.
     */
    int typeId=0;

    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    /**
     * Delegates to newPresenter so the presenter is a PartJobPresenter, which the submit handler
     * casts it to before calling editJzCompany.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    /**
     * Refresh and load callbacks only show and hide the loading overlay.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Built in initViews with the pattern yyyy.MM.dd and used both to parse the bean's dates and
     * to format them back on submit, so dates round-trip through the same pattern at day
     * precision.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Only onMessage acts on a presenter reply here; the other PartJobView callbacks are left
     * empty on this screen.
     */
    @Override
    public void showResult(String data) {

    }

    @Override
    public void showJobClassList(String data) {

    }

    @Override
    public void showJobDetail(String data) {

    }

    @Override
    public void showFavoriteJobs(String data) {

    }

    @Override
    public void showFavoriteRemoved(String msg) {

    }

    @Override
    public void showSubmitResult(String data) {

    }

    @Override
    public void showChatResult(String data) {

    }

    @Override
    public void showApplicationList(String data) {

    }

    @Override
    public void showRedPacket(String msg) {

    }

    @Override
    public void onMessage(String msg) {
        // Status 1 is the one success case and closes the screen; any other status shows the
        // server's text and is passed as a string to the session logout handler.
        MsgBean msgBean = GsonHelper.fromJson(msg, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            finish();
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(FaeditwpartAty.this, "" + msgBean.getResult_status());
        }
    }

    /**
     * These are static so the lists live outside any single screen instance. initViews() clears them on
     * each open, so entries from an earlier edit do not carry over.
     */
    public static ArrayList<Long[]> jobTimes = new ArrayList<>();
    public static ArrayList<String[]> workTimes = new ArrayList<>();

    /**
     * The setters replace the list object itself; initViews clears whichever list is current when
     * it runs.
     */
    public static ArrayList<Long[]> getJobTimes()
    {
        return jobTimes;
    }

    public static void setJobTimes(ArrayList<Long[]> jobTimes) {
        FaeditwpartAty.jobTimes = jobTimes;
    }

    public static ArrayList<String[]> getWorkTimes() {
        return workTimes;
    }

    public static void setWorkTimes(ArrayList<String[]> workTimes) {
        FaeditwpartAty.workTimes = workTimes;
    }

    /**
     * A value of 1 means the job uses explicit lists: only then are the bean's strings parsed, the
     * lists checked and the jz_time or worktime fields sent. Being static, these are shared with
     * the date and period screens.
     */
    public static int jobTimeType = 1;//兼职时间
    public static int workTimeType = 1;//上班时段
    /**
     * The job being edited, read from the "bean" extra; its id is sent as job_id on submit.
     */
    MListBean.DataBeanX.DataBean bean;
    @Override
    public void initViews() {
        // Binding must come first, since every following step touches the bound views.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        // Clearing before the parse below keeps the lists to exactly the entries of this job.
        jobTimes.clear();
        workTimes.clear();
        dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // The content view's first child is kept as the anchor for the region and pay-type popups.
        final ViewGroup vp = (ViewGroup) findViewById(android.R.id.content);
        final View rootView = vp.getChildAt(0);
        try {
            // Any exception in this block, such as a missing extra, a non-numeric id or an
            // unparsable date, is printed and the rest of the block is skipped; fields set before
            // the failure keep their values.
            bean= (MListBean.DataBeanX.DataBean) getIntent().getExtras().getSerializable("bean");
            tvFaDetail.setText(bean.getXiangxi());
            tvFaYx.setText(bean.getClass_name());
            typeId= Integer.parseInt(bean.getYx_id());
            edFaApels.setText(bean.getJ_num());
            tvFaTitle.setText(bean.getTitle());
            tvFaYaoqiu.setText(bean.getXiangguan());
            // Both time labels read as chosen on open, whatever the job's time types are.
            tvFaTime.setText("已选择");
            tvFaJobtime.setText("已选择");
            edFaMoney.setText(bean.getPay_num());
            tvFaAds.setText(bean.getAdd_str());
            // Region ids are kept as strings; the region popup parses them back to ints and they
            // are sent unchanged as q, c and p.
            q=bean.getAdd_q();
            c=bean.getAdd_c();
            p=bean.getAdd_p();
            // Maps the pay code to its label: h per hour, d per day, m per month, c per time; any
            // other code leaves the label empty.
            payType=bean.getPay_type();
            String df="";
            if ("h".equals(payType)){
                df="元/小时";
            }else if ("d".equals(payType)){
                df="元/天";
            }else if ("m".equals(payType)){
                df="元/月";
            }else if ("c".equals(payType)){
                df="元/每次";
            }
            tvFaMoney.setText(df);
            // All three buttons are reset first so only one is highlighted; a sex other than "1"
            // or "2" highlights the third.
            twoGroup1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
            twoGroup2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
            twoGroup3.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
            sex=bean.getJ_sex();
            if ("1".equals(sex)) {
                twoGroup1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
            } else if ("2".equals(sex)) {
                twoGroup2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
            } else {
                twoGroup3.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
            }
            jobTimeType= Integer.parseInt(bean.getJz_cq());
            workTimeType= Integer.parseInt(bean.getJz_sb());
            if (jobTimeType==1){
                // Example: [["A","B"],["C"]] loses its outer brackets to give ["A","B"],["C"],
                // gains a trailing comma, then drops every [ and quote to give A,B],C],, which
                // splits on "]," into "A,B" and "C"; split discards the trailing empty piece.
                String ss=bean.getJob_time();
                ss=ss.substring(1,ss.length()-1);
                ss+=",";
                ss=ss.replace("[","");
                ss=ss.replace("\"","");
                String s[]=ss.split("],");
                for (int i=0;i<s.length;i++){
                    Long a[]=new Long[2];
                    // A piece with a comma is a start and end date; a piece without one is a
                    // single date and slot 1 stays null, which the submit code relies on.
                    if (s[i].contains(",")){
                        a[0]=dateFormat.parse(""+s[i].split(",")[0]).getTime();
                        a[1]=dateFormat.parse(""+s[i].split(",")[1]).getTime();
                    }else {
                        a[0]=dateFormat.parse(s[i]).getTime();
                    }
                    jobTimes.add(a);
                }
            }
            if (workTimeType==1){
                // Same unwrapping as the dates above, but the pieces are stored as strings without
                // parsing.
                String ss=bean.getWork_time();
                ss=ss.substring(1,ss.length()-1);
                ss+=",";
                ss=ss.replace("[","");
                ss=ss.replace("\"","");
                String s[]=ss.split("],");
                for (int i=0;i<s.length;i++){
                    String a[]=new String[2];
                    if (s[i].contains(",")){
                        a[0]=s[i].split(",")[0];
                        a[1]=s[i].split(",")[1];
                    }else {
                        a[0]=s[i];
                    }
                    workTimes.add(a);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens the text editor with request code 1 and a 16-character limit; its reply comes back
        // with result code 5 and the "name11" extra.
        llFaTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                Intent intent = new Intent(FaeditwpartAty.this, NameActivity.class);
                intent.putExtra("name", tvFaTitle.getText().toString());
                intent.putExtra("type", "5");
                intent.putExtra("str", "兼职标题");
                intent.putExtra("hiht", "请填写您的兼职标题");
                intent.putExtra("num", 16);
                intent.putExtra("type1", 5);
                startActivityForResultSafe(intent, 1);
            }
        });
        // The popup opens on the current province, city and area ids; a selection replaces all
        // three and shows only city and area names.
        llFaAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                RegionPickerPopup regionPickerPopup = new RegionPickerPopup(FaeditwpartAty.this,
                        Integer.parseInt(p),
                        Integer.parseInt(c),
                        Integer.parseInt(q), new RegionPickerPopup.RegionSelectListener() {
                    @Override
                    public void onRegionSelected(String provinceName, int provinceId, String cityName, int cityId, String areaName, int areaId) {
                        brightenWindow();
                        p = provinceId + "";
                        c = cityId + "";
                        q = areaId + "";
                        tvFaAds.setText(cityName + areaName);
                    }
                });
                dismissLoading();
                if (regionPickerPopup.isShowing()) {
                    return;
                }
                regionPickerPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();

            }
        });

        // Passes the current type name and id so the chooser can mark them; the reply arrives as
        // request 3.
        llFaYx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("name", tvFaYx.getText().toString());
                bundle.putInt("type", typeId);
                hideKeyboard();
                startActivityWithBundleForResult(ReleaseTypeActivityJ.class, bundle, 3);
            }
        });
        // No extras are sent; on return, request 6 reads the shared static date list rather than
        // the Intent.
        llFaTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                startActivityForResultByClass(JzedatetimeAty.class, 6);
            }
        });
        // Request 7 works the same way for the static work-period list.
        llFaJobtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                startActivityForResultByClass(JeztimeAty.class, 7);
            }
        });

        // Resets all three drawables, highlights the checked one and derives sex from its text, so
        // the codes depend on the button labels.
        twoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                hideKeyboard();
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                twoGroup1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                twoGroup2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                twoGroup3.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                rb.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                if ("男".equals(rb.getText())) {
                    sex = "1";
                } else if ("女".equals(rb.getText())) {
                    sex = "2";
                } else {
                    sex = "0";
                }
            }
        });

        // Requirements and details share one editor screen, told apart by the edit flag (1 here, 0
        // below) and by request codes 1 and 2.
        llFaYaoqiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                Bundle bundle = new Bundle();
                bundle.putInt("edit", 1);
                bundle.putString("str", tvFaYaoqiu.getText().toString());
                startActivityWithBundleForResult(FAdetailActivity.class, bundle, 1);
            }
        });

        llFaDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                Bundle bundle = new Bundle();
                bundle.putInt("edit", 0);
                bundle.putString("str", tvFaDetail.getText().toString());
                startActivityWithBundleForResult(FAdetailActivity.class, bundle, 2);
            }
        });

        // The shared layout's release button is relabelled so it performs an edit.
        btnRelease.setText("修改");
        btnRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                HashMap<String, String> map = new HashMap<String, String>();
                // Checks run in order and the first failure shows its toast and returns, so only
                // one message is shown per tap.
                if (StringUtils.isEmpty(tvFaTitle.getText().toString())) {
                    UiUtils.showToast("请填写兼职标题");
                    return;
                }
                if (typeId <= 0) {
                    UiUtils.showToast("请选择兼职类型");
                    return;
                }
                // The count and pay must be whole numbers. Input such as "12.5" counts as 0 and
                // shows the toast.
                if (StringUtils.isEmpty(edFaApels.getText().toString()) || StringUtils.parseIntOrZero(edFaApels.getText().toString()) <= 0) {
                    UiUtils.showToast("请填写招聘人数");
                    return;
                }
                if (StringUtils.isEmpty(edFaMoney.getText().toString()) || StringUtils.parseIntOrZero(edFaMoney.getText().toString()) <= 0) {
                    UiUtils.showToast("请填写招聘工资");
                    return;
                }
                if (jobTimeType == 1) {
                    if (jobTimes.size() <0) {
                        UiUtils.showToast("请选择兼职时间");
                        return;
                    }
                }
                if (workTimeType == 1) {
                    if (workTimes.size() <0) {
                        UiUtils.showToast("请选择上班时段");
                        return;
                    }
                }

                // Only the province id is checked; city and area ids are sent as held.
                if (StringUtils.isEmpty(p)) {
                    UiUtils.showToast("请选择工作地区");
                    return;
                }
                if (StringUtils.isEmpty(tvFaYaoqiu.getText().toString())) {
                    UiUtils.showToast("请填写相关要求");
                    return;
                }
                if (StringUtils.isEmpty(tvFaDetail.getText().toString())) {
                    UiUtils.showToast("请填写详细描述");
                    return;
                }
                map.put("title", tvFaTitle.getText().toString());
                // The bean's id ties this request to the existing job.
                map.put("job_id", bean.getId()+"");
                map.put("yixiang_id", typeId + "");
                map.put("p", p);
                map.put("c", c);
                map.put("q", q);
                map.put("jz_sex", sex);
                map.put("pay_type", payType);
                map.put("jz_num", edFaApels.getText().toString());
                map.put("pay_num", edFaMoney.getText().toString());
                map.put("xiangguan", tvFaYaoqiu.getText().toString());
                map.put("xiangxi", tvFaDetail.getText().toString());
                map.put("jz_cq", jobTimeType+"");
                // The work-period type is sent under jz_wt, though it was read from the bean's
                // jz_sb.
                map.put("jz_wt", workTimeType+"");
                if (jobTimeType == 1) {
                    // Rebuilds the same nested form that was parsed in initViews(), formatting each
                    // millisecond value back to yyyy.MM.dd. A null slot 1 yields a one-date entry.
                    StringBuffer data = new StringBuffer();
                    data.append("[");
                    for (int i = 0; i < jobTimes.size(); i++) {
                        data.append("[");
                        Long cls[] = jobTimes.get(i);
                        // A null end date writes a one-element entry, the inverse of the
                        // single-date case in the parse.
                        if (cls[1] != null) {
                            String satrt = "\"" + dateFormat.format(cls[0]) + "\",\"" + dateFormat.format(cls[1]) + "\"";
                            data.append(satrt);
                        } else {
                            data.append("\"" + dateFormat.format(cls[0]) + "\"");
                        }
                        data.append("],");
                    }
                    // Removes the trailing comma after the last entry. With an empty list the
                    // opening [ is removed instead, leaving "]", which the check below catches.
                    data.deleteCharAt(data.length() - 1);
                    data.append("]");
                    if ("]".equals(data.toString())) {
                        UiUtils.showToast("请选择兼职时间");
                        return;
                    }
                    map.put("jz_time", data.toString());
                }
                if (workTimeType == 1) {
                    // Same bracket building as the dates, but period strings are inserted as
                    // stored, with no formatting.
                    StringBuffer data = new StringBuffer();
                    data.append("[");
                    for (int i = 0; i < workTimes.size(); i++) {
                        data.append("[");
                        String cls[] = workTimes.get(i);
                        if (cls[1] != null) {
                            String satrt = "\"" + cls[0] + "\",\"" + cls[1] + "\"";
                            data.append(satrt);
                        } else {
                            data.append("\"" + cls[0] + "\"");
                        }
                        data.append("],");
                    }
                    data.deleteCharAt(data.length() - 1);
                    data.append("]");
                    if ("]".equals(data.toString())) {
                        UiUtils.showToast("请选择上班时段");
                        return;
                    }
                    map.put("worktime", data.toString());
                }
                ((PartJobPresenter) presenter).editJzCompany(map);
            }
        });
        // Choices for the pay-type wheel; the current label is passed in as the preselected item.
        final ArrayList<String> countryS = new ArrayList<>();
        countryS.add("元/每次");
        countryS.add("元/小时");
        countryS.add("元/天");
        countryS.add("元/月");
        tvFaMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                SimpleWheelPopup simpleWheelPopup = new SimpleWheelPopup(FaeditwpartAty.this, "请选择结算方式", tvFaMoney.getText().toString(),
                        countryS, new SimpleWheelPopup.WheelSelectListener() {
                    @Override
                    public void onSelected(String item) {
                        brightenWindow();
                        // This is the reverse of the code-to-label mapping in initViews(); the two must
                        // stay in step.
                        if ("元/小时".equals(item)) {
                            payType = "h";
                        } else if ("元/天".equals(item)) {
                            payType = "d";
                        } else if ("元/月".equals(item)) {
                            payType = "m";
                        } else if ("元/每次".equals(item)) {
                            payType = "c";
                        }
                        tvFaMoney.setText(item);
                    }
                });
                simpleWheelPopup.showAtLocation(rootView,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });
    }

    /**
     * Defaults used until initViews copies the bean's values; the region ids start as "0" so the
     * region popup can parse them.
     */
    String payType = "d";
    String p = "0";
    String c = "0";
    String q = "0";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK is -1, so a result code of 5 never enters the switch; this keeps the title
        // reply apart from the requirements reply, which both use request code 1.
        if (resultCode == 5 && data.getStringExtra("name11") != null) {
            tvFaTitle.setText(data.getStringExtra("name11") + "");
        }
        // Request codes map to the launches in initViews(): 1 is requirements, 2 is details, 3 is job
        // type, 6 is job dates and 7 is work periods.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    tvFaYaoqiu.setText(data.getStringExtra("etInfo") + "");
                    break;
                case 2:
                    tvFaDetail.setText(data.getStringExtra("etInfo") + "");
                    break;
                case 3:
                    tvFaYx.setText(data.getStringExtra("job_name"));
                    // A missing id falls back to 0, which the submit check rejects.
                    typeId = data.getIntExtra("small_class_id", 0);
                    break;
                case 6:
                    // The label follows the shared static type and list at return time: an empty
                    // list under type 1 asks for a choice again, while any other type counts as
                    // chosen.
                    if (jobTimeType == 1) {
                        if (jobTimes.size() > 0) {
                            tvFaTime.setText("已选择");
                        }else {
                            tvFaTime.setText("请选择");
                        }
                    }else {
                        tvFaTime.setText("已选择");
                    }
                    break;
                case 7:
                    if (workTimeType == 1) {
                        if (workTimes.size() > 0) {
                            tvFaJobtime.setText("已选择");
                        }else {
                            tvFaJobtime.setText("请选择");
                        }
                    }else {
                        tvFaJobtime.setText("已选择");
                    }
                    break;
            }
        }
    }

    /**
     * Supplies the layout the base screen inflates before initViews binds views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_part_faaty;
    }

    /**
     * Builds a new PartJobPresenter on each call; createPresenter is its caller.
     */
    protected PartJobPresenter newPresenter() {
        return new PartJobPresenter();
    }

    @Override
    public void onReset() {

    }

    /**
     * Clicks are handled by the per-view listeners set in initViews, so this override does
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * All loading happens in initViews from the Intent, so no separate data step is needed.
     */
    @Override
    public void initData() {

    }
}

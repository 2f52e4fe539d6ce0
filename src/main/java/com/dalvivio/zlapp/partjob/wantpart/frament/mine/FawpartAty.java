/*
 * Lets the user publish a new part-time intention or edit an existing one, then sends it through
 * WantPartPresenter. initViews picks the mode from the "idd" extra and, when editing, pre-fills
 * the form from a serialized bean. It also wires three pickers: the job type screen (answered in
 * onActivityResult under request 101), a region popup and a time slot popup. Their choices land in
 * shared fields (selectedJobId, the three region codes, timeSlots), which the "完成" handler checks
 * and turns into request parameters. onMessage reads the server reply, and a layout listener added
 * in initData scrolls the counter under the text box into view when the keyboard covers it.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.ParttimeallBean;
import com.dalvivio.zlapp.bean.WPART.yxlist.YxlistBean;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.wheel.RegionPickerPopup;
import com.dalvivio.zlapp.custom.wheel.TimeSlotPopup;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.frament.mine.ReleaseTypeActivityJ;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements PartJobView so the presenter can report loading state and results back to this
 * screen.
 */
public class FawpartAty extends BaseAty1 implements PartJobView {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.tv_fa_yx)
    TextView tvFaYx;
    @BindView(R.id.ll_fa_yx)
    LinearLayout llFaYx;
    @BindView(R.id.tv_fa_ads)
    TextView tvFaAds;
    @BindView(R.id.ll_fa_ads)
    LinearLayout llFaAds;
    @BindView(R.id.tv_fa_time)
    TextView tvFaTime;
    @BindView(R.id.ll_fa_time)
    LinearLayout llFaTime;

    @BindView(R.id.et_content_experience)
    EditText etContentExperience;
    @BindView(R.id.llt_content_experience)
    LinearLayout lltContentExperience;
    @BindView(R.id.tv_count_experience)
    TextView tvCountExperience;
    @BindView(R.id.activity_education)
    LinearLayout activityEducation;
    @BindView(R.id.scrollView)
    OnTouchScrollView scrollView;

    private String bigClassId = "";
    private String jobName = "";
    /**
     * Zero means no job type is picked, and the submit handler refuses any value not above zero.
     * It is set from the type screen's "small_class_id" or, when editing, from the bean's yx_id.
     */
    private int selectedJobId;//不包括大分类的选中
    /**
     * Time slots chosen for the posting. The submit handler requires at least one and joins their
     * texts with commas into jz_time.
     */
    ArrayList<ParttimeallBean> timeSlots=new ArrayList<>();
    String dummyCode = "0";
    /**
     * Region codes are kept as strings because they are sent as-is in p, c and q. They must stay
     * numeric, though, since the region click handler parses them with Integer.parseInt to seed
     * the picker. "0" is the starting value for a new posting.
     */
    String provinceCode = "0";
    String cityCode = "0";
    String districtCode = "0";
    /**
     * Id of the posting being edited, read from the "idd" extra. Above zero means edit mode and is
     * sent as "id"; otherwise "0" is sent.
     */
    int editId=0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The submit handler casts presenter to WantPartPresenter, so this must keep returning
        // that type.
        return newPresenter();
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String msgStr) {
        // Status 1 counts as success: result code 100 is handed back to the caller and the screen
        // closes. Any other status shows the server's text and passes the status to UserSession,
        // which decides about logout.
        MsgBean msgBean = GsonHelper.fromJson(msgStr, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            setResult(100);
            finish();
        } else {
            UiUtils.showToastWithContext(this, msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101, started by the job type row, is handled. A cancelled pick leaves the
        // earlier choice untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    Bundle bundle1 = data.getExtras();
                    bigClassId = bundle1.getString("big_class_id");
                    selectedJobId = bundle1.getInt("small_class_id");
                    jobName = bundle1.getString("job_name");
                    tvFaYx.setText(jobName);
                    break;
            }
        }

    }
    /**
     * Copies an existing posting into the form. jz_time is split on commas and each piece becomes
     * one slot indexed by its position, so "a,b" gives slots 0 and 1. Slots are appended to
     * timeSlots rather than replacing it. A failure while splitting, such as a null jz_time, is
     * caught so the rest of the form stays filled, and the label then shows "请选择" if no slot was
     * added.
     */
    public void fillFromBean(YxlistBean.DataBeanX.DataBean bean){
        tvFaYx.setText(bean.getClass_name());
        selectedJobId=bean.getYx_id();
        provinceCode=bean.getAdd_p();
        cityCode=bean.getAdd_c();
        districtCode=bean.getAdd_q();
        tvFaAds.setText(bean.getAdd_str());
        etContentExperience.setText(bean.getYx_info());
        try {
            String [] fu=bean.getJz_time().split(",");
            for (int i=0;i<fu.length;i++){
                timeSlots.add(new ParttimeallBean(i,true,false,fu[i]));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (timeSlots.size() > 0) {
            tvFaTime.setText("已选择");
        } else {
            tvFaTime.setText("请选择");
        }
    }
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        // A missing extras bundle throws here. The catch keeps editId at 0, so the screen opens in
        // publish mode.
        try {
            editId=getIntent().getExtras().getInt("idd",0);
        } catch (Exception e) {
            //nothing to do
        }
        if (editId>0){
            baseTopText1.setText("编辑兼职");
            try {
                fillFromBean((YxlistBean.DataBeanX.DataBean)getIntent().getExtras().getSerializable("bean"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            baseTopText1.setText("发布兼职");
        }

        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and stop at the first gap with a toast. The address
                // check reads the label text, not the codes.
                if (selectedJobId <= 0) {
                    UiUtils.showToast("请选择兼职意向");
                    return;
                }

                if (StringUtils.isEmpty(tvFaAds.getText().toString())) {
                    UiUtils.showToast("请选择兼职城市区");
                    return;
                }
                if (timeSlots.size() <= 0) {
                    UiUtils.showToast("请选择兼职时间");
                    return;
                }
                if (StringUtils.isEmpty(etContentExperience.getText().toString())) {
                    UiUtils.showToast("请填写自我介绍");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                if (editId>0){

                    params.put("id",String.valueOf(editId));
                }else {
                    params.put("id","0");
                }
                params.put("yixiang",""+selectedJobId);
                params.put("p", provinceCode);
                params.put("c", cityCode);
                params.put("q", districtCode);
                params.put("jz_content", etContentExperience.getText().toString());
                // Joins the slot texts: "A" and "B" become "A,B,", and the trailing comma is cut
                // to give "A,B".
                String str="";
                for (int i=0;i<timeSlots.size();i++){
                    str+=timeSlots.get(i).getText()+",";
                }
                if (str.endsWith(",")){
                    str=str.substring(0,str.length()-1);
                }
                params.put("jz_time",str);

                ((WantPartPresenter) presenter).editEducation(params);
            }
        });
        // First child of the content frame. Both popups are anchored to it at the bottom centre.
        final View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        llFaAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the saved codes. On selection it stores the new codes and
                // shows city plus district, leaving the province out of the label.
                RegionPickerPopup popup =  new
                        RegionPickerPopup(FawpartAty.this,Integer.parseInt( provinceCode),Integer.parseInt( cityCode),Integer.parseInt( districtCode),
                                new RegionPickerPopup.RegionSelectListener() {
                                    @Override
                                    public void onRegionSelected(String province, int provinceDm, String city, int cityDm, String district, int districtDm) {
                                        brightenWindow();
                                        provinceCode=""+provinceDm;
                                        cityCode=""+cityDm;
                                        districtCode=""+districtDm;
                                        tvFaAds.setText(city+district);
                                    }
                                });
                dismissLoading();
                if (popup.isShowing()) return;
                // brightenWindowSlightly is called once the popup is up and brightenWindow when a
                // choice comes back; the time popup follows the same pairing.
                popup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });


        llFaYx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The current label text is passed on as "type", and the chosen job comes back in
                // onActivityResult under request 101.
                bundle.putString("type", "" + tvFaYx.getText().toString().trim());
                startActivityWithBundleForResult(ReleaseTypeActivityJ.class, bundle, 101);
            }
        });

        llFaTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup gets the current list. Its callback replaces timeSlots wholesale with
                // the returned list, so the label reflects only the latest pick.
                TimeSlotPopup timeSlotPopup=new TimeSlotPopup(FawpartAty.this, timeSlots, new TimeSlotPopup.OnSelectListener() {
                    @Override
                    public void onSelected(ArrayList<ParttimeallBean> selectedSlots) {
                        timeSlots=selectedSlots;
                        if (selectedSlots.size() > 0) {
                            tvFaTime.setText("已选择");
                        } else {
                            tvFaTime.setText("请选择");
                        }
                        brightenWindow();
                    }
                });
                timeSlotPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();

            }
        });
        etContentExperience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200 on every edit; it only displays the count.
                tvCountExperience.setText(s.length() + "/" + "200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    @Override
    public void onReset() {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void initData() {
        View rootView = getWindow().getDecorView();
        View activityRootView = findViewById(android.R.id.content);
        // The listener sits on the decor view and runs on every layout pass, including when the
        // soft keyboard opens or closes.
        rootView .getViewTreeObserver().addOnGlobalLayoutListener(createKeyboardListener(rootView,activityRootView));
    }
    private ViewTreeObserver.OnGlobalLayoutListener createKeyboardListener(View rootView,View activityRootView){
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
                // keypadHeight is the strip of screen below the visible frame, taken as the
                // keyboard's height.
                int keypadHeight = screenHeight - r.bottom;
                double d=keypadHeight/(screenHeight*1.0);
                int status=0;
                if(d<0.8){
                    status=-1;
                }else if(d==0.8){
                    status=0;
                }else {
                    status=1;
                }

                // If the counter's bottom edge on screen falls below the visible frame, the scroll
                // view moves up by the overlap. For example, a counter ending at 1500 px with the
                // frame ending at 1200 px scrolls by 300 px. When the counter is already visible,
                // nothing scrolls.
                int[] edtLocation = new int[2];
                int[] Location = new int[2];
                tvCountExperience.getLocationOnScreen(edtLocation);
                tvCountExperience.getLocationInWindow(Location);
                int edtHeight = tvCountExperience.getHeight();
                int edtBottom = edtLocation[1] + edtHeight;
                boolean visible = (edtBottom > r.bottom);
                if (visible) {
                    int y = edtBottom - r.bottom;
                    scrollView.smoothScrollBy(0, y);

                }

            }
        };
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_wpart_faaty;
    }

    protected WantPartPresenter newPresenter() {
        return new WantPartPresenter();
    }

    /**
     * Only onMessage, onRefresh and onLoad act on presenter output here; this and the other show
     * callbacks below do nothing.
     */
    @Override
    public void showResult(String resultStr) {

    }

    @Override
    public void showJobClassList(String resultStr) {

    }

    @Override
    public void showJobDetail(String resultStr) {

    }

    @Override
    public void showFavoriteJobs(String resultStr) {

    }

    @Override
    public void showFavoriteRemoved(String resultStr) {

    }

    @Override
    public void showSubmitResult(String resultStr) {

    }

    @Override
    public void showChatResult(String resultStr) {

    }

    @Override
    public void showApplicationList(String resultStr) {

    }

    @Override
    public void showRedPacket(String resultStr) {

    }
}

/*
 * Drives a screen for entering or editing one work-experience entry of a resume: company, duty,
 * start and end month, and a description of up to 300 characters. Company and duty come back from
 * NameActivity through onActivityResult. Dates come from BirthPickerPopup callbacks that write
 * into the int fields, where 0 means not chosen. Save and delete first disable the action buttons
 * and then call ResumePresenter. The ResumeView callbacks re-enable the buttons and close the
 * screen with result 100 on success. A separate example panel rotates through the text items
 * delivered to showStatus, next to a randomly drawn avatar and a masked phone number.
 */
package com.dalvivio.zlapp.Personalui.myresume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.fastperfects.NameActivity;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumePresenter;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumeView;
import com.dalvivio.zlapp.Personalui.setting.CoverActivity;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.workexperience.DataBean;
import com.dalvivio.zlapp.bean.workexperience.WorkBeans;
import com.dalvivio.zlapp.custom.OnTouchScrollView;
import com.dalvivio.zlapp.custom.popuwindow.ChatPopupHelper2;
import com.dalvivio.zlapp.custom.wheel.BirthPickerPopup;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for adding or editing a work experience; it also listens for layout changes of its root
 * view and receives presenter results through ResumeView.
 */
public class ExperienceokActivity extends BaseAty1 implements View.OnLayoutChangeListener, ResumeView {
    private TextView phoneText;
    private TextView refreshButton;
    private ImageView headImage;
    private TextView contentText;
    private EditText contentEdit;
    private TextView countText;
    private TextView companyNameText;
    private TextView dutyText;
    private TextView startTimeText;
    private TextView endTimeText;
    private LinearLayout exampleLayout;
    private LinearLayout editLayout;
    private TextView addCompleteButton;
    private TextView deleteButton;
    private TextView editCompleteButton;
    private LinearLayout contentLayout;
    private TextView jobYearsText;
    private View spareView;
    /**
     * Start and end year and month are 0 until a picker callback sets them, and every validation
     * below treats 0 as "not chosen".
     */
    int startYear = 0;
    int startMonth = 0;
    int endYear = 0;
    int endMonth = 0;
    /**
     * 1 once the end picker returned the "至今" (up to now) option; in that state endYear and
     * endMonth are reset to 0 and the start date alone decides whether a time was given.
     */
    int endNow = 0;
    /**
     * Sent as a string in every updateResume call; nothing shown here changes it from 0.
     */
    int experienceFlag = 0;
    BirthPickerPopup datePicker = null;
    /**
     * Sent with the edit request and the delete request, while the add request always passes an
     * empty id instead.
     */
    String experienceId = "";
    /**
     * Read from the launching intent; the value "1" makes the add-complete button visible.
     */
    String type = "";
    String companyName = "";
    String dutyName = "";
    /**
     * Duty name for which tips were last requested through the checkbox, so checking the box again
     * for the same duty does not fetch again.
     */
    String lastDutyName = "";
    /**
     * Pool for the random avatar in the example panel; m04, m05 and m06 appear twice, so each of
     * them is drawn twice as often as the other entries.
     */
    int[] avatarIds = new int[]{
            R.mipmap.m01,
            R.mipmap.m02,
            R.mipmap.m03,
            R.mipmap.m04,
            R.mipmap.m05,
            R.mipmap.m06,
            R.mipmap.w01,
            R.mipmap.w02,
            R.mipmap.w03,
            R.mipmap.m04,
            R.mipmap.m05,
            R.mipmap.m06
    };
    /**
     * First three digits for the masked example phone number, which is built as prefix + "****" +
     * four digits.
     */
    String[] phonePrefixes = new String[]{
            "159",
            "181",
            "180",
            "151",
            "152",
            "150",
            "133",
            "137",
            "130",
            "187"
    };
    /**
     * Example texts from the last successful showStatus; itemIndex points at the next one the
     * refresh button will show.
     */
    List<DataBean> workItems = new ArrayList<>();
    Random random = new Random();
    int itemIndex = 0;
    OnTouchScrollView scrollView;
    /**
     * Static, so it is shared by the instance listener from createKeyboardListener and by every
     * listener registered through addKeyboardListener; each one compares against, and overwrites,
     * the last state that any of them saw.
     */
    static boolean keyboardVisible4;

    /**
     * Keyboard height without the status bar, measured once by setupKeyboardHeightListener;
     * keyboardHeightRaw still includes the status bar.
     */
    private int softKeyboardHeight;
    private int keyboardHeightRaw;
    boolean spareFlag = false;


    /**
     * Each call builds a new ResumePresenter through createPresenter.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    boolean scrollReady = true;

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in every onStart, so onLayoutChange sees bottom-edge changes of the root
        // layout.
        findViewById(R.id.activity_experience).addOnLayoutChangeListener(this);
    }

    /**
     * Builds the global-layout listener that initViews attaches to the decor view; it scrolls the
     * form whenever its keyboard estimate flips.
     */
    private ViewTreeObserver.OnGlobalLayoutListener createKeyboardListener(View decorView, View contentView){
        ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean keyboardOpened;
                int keyboardHeight;
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                // Keyboard height is taken as the display height minus the bottom of the visible
                // window frame.
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                keyboardHeight = screenHeight - rect.bottom;
                int location1[] = new int[2];
                int location2[] = new int[2];

                findViewById(R.id.llt_howtowrite_experience).getLocationOnScreen(location1);
                findViewById(R.id.llt_howtowrite_experience).getLocationInWindow(location2);
                int hght = findViewById(R.id.llt_howtowrite_experience).getHeight();

                int distance = location1[1];
                // Scroll target is three 56dp units converted to pixels.
                int sca = DensityUtils.dp2px(ExperienceokActivity.this, 56.0F)*3;

                // keyboardOpened is worked out from keyboardHeight over screenHeight and stored in
                // the shared static flag. When that flag changes, the scroll moves to three times
                // 56dp; at density 3 that is 168 * 3 = 504 px.
                keyboardOpened = keyboardHeight / (double)screenHeight < 0.8;
                if (keyboardOpened != keyboardVisible4) {
                    scrollView.smoothScrollTo(0, sca);
                }
                // The flag is stored only after the comparison, so the next layout pass compares
                // against this pass's result.
                scrollReady = true;
                keyboardVisible4 = keyboardOpened;
            }
        };
        return keyboardListener;
    }

    @Override
    public void onMessage(String msg) {

    }


    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.job_experience);
        // Requires the launching intent to carry extras, since getExtras() is dereferenced
        // directly.
        type = getIntent().getExtras().getString("type");
        scrollView = (OnTouchScrollView) findViewById(R.id.scrollView);
        headImage = (ImageView) findViewById(R.id.iv_head_resume);
        phoneText = (TextView) findViewById(R.id.tv_tel_resume);
        contentText = (TextView) findViewById(R.id.tv_content_resume);
        refreshButton = (TextView) findViewById(R.id.tv_refresh_resume);
        contentLayout = (LinearLayout) findViewById(R.id.llt_content_experience);
        jobYearsText = (TextView) findViewById(R.id.text_jobyears_experience);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.iv_menu_charge).setOnClickListener(this);
        findViewById(R.id.ll_companyname_experience).setOnClickListener(this);
        findViewById(R.id.ll_duty_experience).setOnClickListener(this);

        addCompleteButton = (TextView) findViewById(R.id.btn_complete_addexperience);
        addCompleteButton.setOnClickListener(this);
        deleteButton = (TextView) findViewById(R.id.btn_del_editexperience);
        deleteButton.setOnClickListener(this);
        editCompleteButton = (TextView) findViewById(R.id.btn_complete_editexpericence);
        editCompleteButton.setOnClickListener(this);

        contentEdit = (EditText) findViewById(R.id.et_content_experience);
        countText = (TextView) findViewById(R.id.tv_count_experience);
        companyNameText = (TextView) findViewById(R.id.tv_companyname_experience);
        dutyText = (TextView) findViewById(R.id.tv_duty_experience);
        startTimeText = (TextView) findViewById(R.id.tv_starttime_experience);
        endTimeText = (TextView) findViewById(R.id.tv_endtime_experience);
        exampleLayout = (LinearLayout) findViewById(R.id.ll_example_experience);
        editLayout = (LinearLayout) findViewById(R.id.ll_editexperience);

        ((ResumePresenter) presenter).getTip(dutyName);
        CheckBox cb = (CheckBox) findViewById(R.id.cb_howtowrite_experience);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The keyboard is hidden on every toggle, so the example panel is not opened or
                // closed under the keyboard.
                hideKeyboardFor(contentEdit);
                if (isChecked) {
                    exampleLayout.setVisibility(View.VISIBLE);

                    //存在不需要更新数据的情况
                    if (!lastDutyName.equals(dutyName)) {
                        lastDutyName = dutyName;
                        ((ResumePresenter) presenter).getTip(dutyName);
                    }
                } else {
                    exampleLayout.setVisibility(View.GONE);
                }
            }
        });

        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the example text opens a one-item "复制" (copy) popup; confirming it
                // puts the full example text on the clipboard.
                ChatPopupHelper2.showChatPopup(v, ExperienceokActivity.this, "复制", new ChatPopupHelper2.ChatPopupCallback() {
                    @Override
                    public void onConfirm() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(contentText.getText().toString());
                    }
                });
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headImage.setImageResource(avatarIds[random.nextInt(avatarIds.length)]);
                // The suffix is random.nextInt(8999) + 1000, so it always has four digits, from
                // 1000 (draw 0) to 9998 (draw 8998).
                phoneText.setText(
                        phonePrefixes[random.nextInt(phonePrefixes.length)] +
                        "****" +
                        (random.nextInt(8999) + 1000));

                // With three items, showStatus shows index 0 and leaves itemIndex at 1; refreshes
                // then show 1 and 2, and the next one resets the index to 0 before showing it, so
                // the list cycles.
                if (workItems.size() > 0) {
                    if (itemIndex == workItems.size()) {
                        itemIndex = 0;
                    }

                    contentText.setText(workItems.get(itemIndex).getTxt());
                    itemIndex++;
                }else {
                    // With no items, the fixed default text is shown instead.
                    contentText.setText(getResources().getString(R.string.work_defout1));
                }
            }
        });

        if ("1".equals(type)) {
            addCompleteButton.setVisibility(View.VISIBLE);
        }
        // First child of the content frame; every date picker uses it as the anchor for showing at
        // the bottom of the window.
        View rootView = (((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Tapping the job-years text opens the same start-date picker as the start-time field,
        // with an extra brightenWindow call first.
        jobYearsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brightenWindow();
                // When no start date was picked yet, the picker opens on the current year and
                // month; Calendar.MONTH counts from 0, so March gives 2 and becomes 3.
                if (startYear == 0 && startMonth == 0) {
                    Calendar calendar = Calendar.getInstance();
                    int cYear = calendar.get(Calendar.YEAR);
                    int cMonth = calendar.get(Calendar.MONTH) + 1;
                    datePicker = new BirthPickerPopup(ExperienceokActivity.this, cYear, cMonth, 0, new BirthPickerPopup.OnBirthSelectedListener() {
                        @Override
                        public void onClick(String year, String month) {
                            brightenWindow();
                            startYear = Integer.parseInt(year);
                            startMonth = Integer.parseInt(month);
                            startTimeText.setText(year + "." + month);
                        }
                    });
                } else {
                    datePicker = new BirthPickerPopup(ExperienceokActivity.this, startYear, startMonth, 0, new BirthPickerPopup.OnBirthSelectedListener() {
                        @Override
                        public void onClick(String year, String month) {
                            brightenWindow();
                            startYear = Integer.parseInt(year);
                            startMonth = Integer.parseInt(month);
                            startTimeText.setText(year + "." + month);
                        }
                    });
                }
                // Hide the keyboard before showing the popup so the picker is not drawn beneath
                // it.
                hideKeyboardFor(contentEdit);
                datePicker.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });

        // Start-date picker (mode 0): the callback parses the year and month strings into the
        // fields and shows them as "year.month", for example "2019.7".
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startYear == 0 && startMonth == 0) {
                    Calendar calendar = Calendar.getInstance();
                    int cYear = calendar.get(Calendar.YEAR);
                    int cMonth = calendar.get(Calendar.MONTH) + 1;
                    datePicker = new BirthPickerPopup(ExperienceokActivity.this, cYear, cMonth, 0, new BirthPickerPopup.OnBirthSelectedListener() {
                        @Override
                        public void onClick(String year, String month) {
                            brightenWindow();
                            startYear = Integer.parseInt(year);
                            startMonth = Integer.parseInt(month);
                            startTimeText.setText(year + "." + month);
                        }
                    });
                } else {
                    datePicker = new BirthPickerPopup(ExperienceokActivity.this, startYear, startMonth, 0, new BirthPickerPopup.OnBirthSelectedListener() {
                        @Override
                        public void onClick(String year, String month) {
                            brightenWindow();
                            startYear = Integer.parseInt(year);
                            startMonth = Integer.parseInt(month);
                            startTimeText.setText(year + "." + month);
                        }
                    });
                }
                hideKeyboardFor(contentEdit);
                datePicker.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });

        // End-date picker (mode 1), whose callback may return the "至今" option instead of a year.
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current date seeds the picker only while the end is not "now" and no start
                // was picked; otherwise it opens on endYear and endMonth, which are both 0 after a
                // "now" choice.
                if ( endNow == 0) {
                    if (startYear == 0 && startMonth == 0) {
                        Calendar calendar = Calendar.getInstance();
                        int cYear = calendar.get(Calendar.YEAR);
                        int cMonth = calendar.get(Calendar.MONTH) + 1;
                        datePicker = new BirthPickerPopup(ExperienceokActivity.this, cYear, cMonth, 1, new BirthPickerPopup.OnBirthSelectedListener() {
                            @Override
                            public void onClick(String year, String month) {
                                brightenWindow();
                                // A "now" choice clears the end year and month and shows the
                                // returned text as is; any other choice must be numeric, because
                                // Integer.parseInt throws on anything else.
                                if (year.contains("至今")) {
                                    endNow = 1;
                                    endYear = 0;
                                    endMonth = 0;
                                    endTimeText.setText(year);
                                } else {
                                    endNow = 0;
                                    endYear = Integer.parseInt(year);
                                    endMonth = Integer.parseInt(month);
                                    endTimeText.setText(year + "." + month);
                                }
                            }
                        });
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        datePicker = new BirthPickerPopup(ExperienceokActivity.this, endYear, endMonth, 1, new BirthPickerPopup.OnBirthSelectedListener() {
                            @Override
                            public void onClick(String year, String month) {
                                brightenWindow();
                                if (year.contains("至今")) {
                                    endNow = 1;
                                    endYear = 0;
                                    endMonth = 0;
                                    endTimeText.setText(year);
                                } else {
                                    endNow = 0;
                                    endYear = Integer.parseInt(year);
                                    endMonth = Integer.parseInt(month);
                                    endTimeText.setText(year + "." + month);
                                }
                            }
                        });
                    }
                } else {
                    Calendar calendar = Calendar.getInstance();
                    datePicker = new BirthPickerPopup(ExperienceokActivity.this, endYear, endMonth, 1, new BirthPickerPopup.OnBirthSelectedListener() {
                        @Override
                        public void onClick(String year, String month) {
                            brightenWindow();
                            if (year.contains("至今")) {
                                endNow = 1;
                                endYear = 0;
                                endMonth = 0;
                                endTimeText.setText(year);
                            } else {
                                endNow = 0;
                                endYear = Integer.parseInt(year);
                                endMonth = Integer.parseInt(month);
                                endTimeText.setText(year + "." + month);
                            }
                        }
                    });
                }
                hideKeyboardFor(contentEdit);
                datePicker.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
            }
        });

        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);

        // The keyboard listener stays registered for the life of the decor view and runs on every
        // layout pass.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(createKeyboardListener(decorView, contentView));
    }
    /**
     * Measures the soft keyboard height once and then unregisters itself, so only the first
     * keyboard opening is measured.
     */
    private void setupKeyboardHeightListener() {
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //获取当前界面可视部分
                        Rect rect = new Rect();
                        contentLayout.getWindowVisibleDisplayFrame(rect);
                        //获取屏幕的高度
                        int screenHeight = contentLayout.getRootView().getHeight();
                        //此处就是用来获取键盘的高度的，值将在键盘弹出的时候获得
                        keyboardHeightRaw = screenHeight - (rect.bottom - rect.top);

                        // Differences of 100 px or less are not taken as a keyboard. For example,
                        // a root height of 2400 and a visible frame of 1400 give 1000, which
                        // counts.
                        if (keyboardHeightRaw > 100) {
                            int resourceId = 0;
                            try {
                                //获取状态栏高度
                                Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                                Object localObject = localClass.newInstance();
                                int i5 = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                                resourceId = getResources().getDimensionPixelSize(i5);
                            } catch (Exception localException) {
                                localException.printStackTrace();
                            }
                            // Continuing the example, a 72 px status bar leaves 1000 - 72 = 928 px
                            // as the keyboard height.
                            softKeyboardHeight = keyboardHeightRaw - resourceId;
                            Log.i("TAG", "onGlobalLayout: 软键盘高度为" + softKeyboardHeight);
                            scrollView.isSmoothScrollingEnabled();
                            //获取完键盘的高度，移除监听，不然会一直接到回调
                            contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
        );
    }

    @Override
    public void initData() {
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so "  abc " displays 3/300.
                String content = contentEdit.getText().toString().trim();
                countText.setText(content.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    protected ResumePresenter createPresenter() {
        return new ResumePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_experienceok;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_complete_addexperience:
                // A field that still shows the placeholder "请填写" counts as empty, just like a
                // blank one.
                if (StringUtils.isEmpty((CharSequence) companyNameText.getText().toString()) ||
                        "请填写".equals(companyNameText.getText().toString())) {
                    UiUtils.showToast("请填写公司");
                    return;
                }

                if (StringUtils.isEmpty((CharSequence) dutyText.getText().toString()) ||
                        "请填写".equals(dutyText.getText().toString())) {
                    UiUtils.showToast("请填写职位");
                    return;
                }

                // Unless the end is "now", the time check fails only when all four values are 0,
                // so a start alone or an end alone passes; with "now", a start date is required.
                if (endNow == 0) {
                    if (endYear == 0 && endMonth == 0 && startYear == 0 && startMonth == 0) {
                        UiUtils.showToast("请选择工作时间");
                        return;
                    }
                } else {
                    if( startYear == 0 && startMonth == 0){
                        UiUtils.showToast("请选择工作时间");
                        return;
                    }
                }

                if (StringUtils.isEmpty((CharSequence) contentEdit.getText().toString())) {
                    UiUtils.showToast("请填写描述");
                    return;
                }

                // Buttons stay disabled until showResult, showSaved or onReset re-enables them,
                // which blocks double submission.
                disableButtons();

                ((ResumePresenter) presenter).updateResume("", companyName, dutyName,
                        "" + startYear, "" + startMonth,
                        "" + endYear, "" + endMonth, "" + endNow,
                        contentEdit.getText().toString(), "" + experienceFlag
                );
                break;
            // Same checks as adding, but the request carries experienceId so that an existing
            // entry is updated.
            case R.id.btn_complete_editexpericence:
                if (StringUtils.isEmpty((CharSequence) companyNameText.getText().toString()) ||
                        "请填写".equals(companyNameText.getText().toString())) {
                    UiUtils.showToast("请填写公司");
                    return;
                }

                if (StringUtils.isEmpty((CharSequence) dutyText.getText().toString()) ||
                        "请填写".equals(dutyText.getText().toString())) {
                    UiUtils.showToast("请填写职位");
                    return;
                }

                if (endNow == 0) {
                    if (endYear == 0 && endMonth == 0 && startYear == 0 && startMonth == 0) {
                        UiUtils.showToast("请选择工作时间");
                        return;
                    }
                } else {
                    if( startYear == 0 && startMonth == 0){
                        UiUtils.showToast("请选择工作时间");
                        return;
                    }
                }

                if (StringUtils.isEmpty((CharSequence) contentEdit.getText().toString())) {
                    UiUtils.showToast("请填写描述");
                    return;
                }

                disableButtons();

                ((ResumePresenter) presenter).updateResume(experienceId, companyName, dutyName,
                        "" + startYear, "" + startMonth,
                        "" + endYear, "" + endMonth, "" + endNow,
                        contentEdit.getText().toString(), "" + experienceFlag
                );
                break;
            case R.id.btn_del_editexperience:
                // Delete needs no validation; it only locks the buttons and sends the id.
                disableButtons();

                ((ResumePresenter) presenter).deleteWorkExperience(experienceId);
                break;
            case R.id.iv_menu_charge:
                startActivityPlain(CoverActivity.class);
                break;
            case R.id.ll_back_blue:
                // One entry is added for each of the four required pieces (company, duty, time,
                // description) that is missing.
                List<Integer> list = new ArrayList<>();
                if (StringUtils.isEmpty((CharSequence) companyNameText.getText().toString()) ||
                        "请填写".equals(companyNameText.getText().toString())) {
                    list.add(0);
                }

                if (StringUtils.isEmpty((CharSequence) dutyText.getText().toString()) ||
                        "请填写".equals(dutyText.getText().toString())) {
                    list.add(0);
                }

                if (endNow == 0) {
                    if (endYear == 0 && endMonth == 0 && startYear == 0 && startMonth == 0) {
                        list.add(0);
                    }
                } else {
                    if( startYear == 0 && startMonth == 0){
                        list.add(0);
                    }
                }

                if (StringUtils.isEmpty((CharSequence) contentEdit.getText().toString())) {
                    list.add(0);
                }
                // If at least one piece was filled in, the user must confirm that the entry is
                // discarded; if all four are missing, the screen simply closes.
                if (list.size() < 4) {
                    DialogShow dialogShow = new DialogShow(this);
                    dialogShow.showMsgDialog("您要放弃此次填写的工作经历吗?", "确定", new DialogShow.ResultCallback() {
                        @Override
                        public void onResult2(String result) {
                            exitActivity();
                        }
                    });
                } else {
                    finish();
                }
                break;
                case R.id.ll_companyname_experience:
                // The current text is passed as "name"; type "2" is used for the company name, and
                // the result returns under request code 3.
                intent = new Intent(this, NameActivity.class);
                intent.putExtra("name", companyNameText.getText().toString());
                intent.putExtra("type", "2");
                startActivityForResultSafe(intent, 3);
                break;
            case R.id.ll_duty_experience:
                // Type "1" is used for the duty name, and the result returns under request code 2.
                intent = new Intent(this, NameActivity.class);
                intent.putExtra("name", dutyText.getText().toString());
                intent.putExtra("type", "1");
                startActivityForResultSafe(intent, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReset() {
        // Called when a request fails; it unlocks the buttons that disableButtons locked.
        enableButtons();
        UiUtils.showNetworkError();
    }

    /**
     * Locks all three action buttons together, since add, edit and delete share one pending
     * request.
     */
    public void disableButtons() {
        editCompleteButton.setEnabled(false);
        addCompleteButton.setEnabled(false);
        deleteButton.setEnabled(false);
    }

    public void enableButtons() {
        editCompleteButton.setEnabled(true);
        addCompleteButton.setEnabled(true);
        deleteButton.setEnabled(true);
    }

    @Override
    public void showResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            int resultStatus = object.optInt("result_status");
            // Status 1 means success: result code 100 is set for the caller and the screen closes.
            if (resultStatus == 1) {
                setResult(100);
                finish();
            } else {
                // On any other status, the server message is shown and the raw status string goes
                // to UserSession.handleLogoutStatus.
                String message = object.getString("result_str");
                UiUtils.showToast(message);
                UserSession.handleLogoutStatus(this, object.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs on every path, including after finish and after a JSON error, so the buttons are
        // never left locked.
        enableButtons();
    }

    @Override
    public void showSaved(String result) {
        // Handles the response exactly as showResult does: 100 and finish on success, a toast plus
        // the logout check otherwise.
        try {
            JSONObject object = new JSONObject(result);
            int resultStatus = object.optInt("result_status");
            if (resultStatus == 1) {
                setResult(100);
                finish();
            } else {
                String message = object.getString("result_str");
                UiUtils.showToast(message);
                UserSession.handleLogoutStatus(this, object.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        enableButtons();
    }

    @Override
    public void showStatus(String result) {
        // A new example list always starts from its first item.
        itemIndex = 0;
        WorkBeans bean = GsonHelper.fromJson(result, WorkBeans.class);

        // On success, the list is replaced rather than appended to, and a fresh avatar and phone
        // number are drawn just as the refresh button does.
        if (bean.getResult_status() == 1) {
            workItems.clear();
            workItems.addAll(bean.getData());

            headImage.setImageResource(avatarIds[random.nextInt(avatarIds.length)]);
            phoneText.setText(
                    phonePrefixes[random.nextInt(phonePrefixes.length)] +
                            "****" +
                            (random.nextInt(8999) + 1000));

            // After the first item is shown, itemIndex is 1, so the next refresh moves on to the
            // second item.
            if (workItems.size() > 0){
                contentText.setText(workItems.get(itemIndex).getTxt());
                itemIndex++;
            }else {
                contentText.setText(getResources().getString(R.string.work_defout1));
            }
        }else {
            // On failure, the message is shown and the numeric status, turned into a string, goes
            // to the logout check.
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, ""+bean.getResult_status());
        }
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base handler always runs first; for the back key, the same four-piece count as the
        // back arrow decides between the discard dialog and finishing.
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<Integer> list = new ArrayList<>();
            if (StringUtils.isEmpty((CharSequence) companyNameText.getText().toString()) ||
                    "请填写".equals(companyNameText.getText().toString())) {
                list.add(0);
            }

            if (StringUtils.isEmpty((CharSequence) dutyText.getText().toString()) ||
                    "请填写".equals(dutyText.getText().toString())) {
                list.add(0);
            }

            if (endNow == 0) {
                if (endYear == 0 && endMonth == 0 && startYear == 0 && startMonth == 0) {
                    list.add(0);
                }
            } else {
                if( startYear == 0 && startMonth == 0){
                    list.add(0);
                }
            }

            if (StringUtils.isEmpty((CharSequence) contentEdit.getText().toString())) {
                list.add(0);
            }
            if (list.size() < 4) {
                DialogShow dialogShow = new DialogShow(this);
                dialogShow.showMsgDialog("您要放弃此次填写的工作经历吗？", "确定", new DialogShow.ResultCallback() {
                    @Override
                    public void onResult2(String result) {
                        exitActivity();
                    }
                });
            } else {
                finish();
            }
        }
        // Always returns false, whatever key was pressed.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // NameActivity reports a chosen name with result code 22 and the extra "name11"; request
        // code 3 fills the company name.
        if (requestCode == 3 && resultCode == 22&&data.getStringExtra("name11")!=null) {
            companyNameText.setText(data.getStringExtra("name11"));
            companyName = data.getStringExtra("name11");
        }
        // A new duty also requests tips for it at once, then shows the example checkbox checked
        // and opens the example panel.
        if (requestCode == 2 && resultCode == 22&&data.getStringExtra("name11")!=null) {
            dutyText.setText(data.getStringExtra("name11"));
            dutyName = data.getStringExtra("name11");
            ((ResumePresenter) presenter).getTip(dutyName);
            ((CheckBox) findViewById(R.id.cb_howtowrite_experience)).setVisibility(View.VISIBLE);
            ((CheckBox) findViewById(R.id.cb_howtowrite_experience)).setChecked(true);
            exampleLayout.setVisibility(View.VISIBLE);
        }

        // Super runs last, after the fields have already been updated from the returned name.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Compares the old and new bottom edge of the root layout; the zero checks skip layout
        // passes in which either edge is not yet set.
        if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > 16843326)) {
            Toast.makeText(ExperienceokActivity.this, "监听到软键盘弹起...", Toast.LENGTH_SHORT).show();

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 16843326)) {
            Toast.makeText(ExperienceokActivity.this, "监听到软件盘关闭...", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Static helper that notifies the listener only when the keyboard state changes, based on the
     * share of the decor view that is still visible.
     */
    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // For example, a decor height of 2400 with 1400 visible gives 0.58, which is below
                // 0.8 and counts as keyboard shown.
                int visibleHeight = rect.bottom - rect.top;
                int height = decorView.getHeight();

                // the keyboard counts as shown when less than 80% of the window is visible
                boolean visible = ((double)visibleHeight / height ) < 0.8;
                // If the decor height is 0, the division yields Infinity or NaN, the comparison is
                // false, and the keyboard counts as hidden.
                if (visible != keyboardVisible4) {
                    listener.onKeyboardChanged(visible);
                }
                keyboardVisible4 = visible;
            }
        });
    }

    /**
     * Callback for addKeyboardListener; it receives true when the keyboard is judged shown and
     * false when it is judged hidden.
     */
    public interface KeyboardListener {
        void onKeyboardChanged(boolean visible);
    }
}

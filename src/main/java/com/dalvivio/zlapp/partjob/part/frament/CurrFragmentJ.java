/*
 * Shows a refreshable, paged list of resume rows in a SuperRecyclerView, with pay and experience
 * drop-down filters, two full-screen popups and a floating button that scrolls back to the top.
 * Filter choices collect in filterParams. A refresh resets pageEid to 0 and sends eid plus every
 * filter entry to PartJobPresenter.getJzResumeList, and a load-more sends the same map with the
 * current pageEid. Results come back through the PartJobView callbacks, which clear the rows when
 * pageEid is 0, append or replace rows, store the next eid and nowJobId, and end the loading
 * indicator. The host activity must implement LoadStateListener, and initView and initData read
 * rootView, so onCreateView has to run before them.
 */
package com.dalvivio.zlapp.partjob.part.frament;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.ListScrollHelper;
import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.PreSearchAdapter;
import com.dalvivio.zlapp.base.BaseFragmentRefresh;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.CurrBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.YixiangBeanX;
import com.dalvivio.zlapp.bean.FPART.currlist.CurrListBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrsearchAty;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;
import com.dalvivio.zlapp.partjob.part.frament.curr.CurRecyclertopAdapter;
import com.dalvivio.zlapp.partjob.part.frament.curr.FilltercurrAty;
import com.dalvivio.zlapp.partjob.part.frament.mine.FawpartAty;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AnimUtils;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the pay and experience tabs, the title, the search frame and
 * the mask, and all of those clicks are routed into onClick.
 */
public class CurrFragmentJ extends BaseFragmentRefresh implements PartJobView {
    /**
     * Set to true when the floating button scrolls the list to the top, and handed to
     * ListScrollHelper.handleScroll on each over-scroll; nothing in this class sets it back to
     * false.
     */
    boolean scrolledToTop;
    private SuperRecyclerView jobList;
    /**
     * Category popup built by initCategoryPopup; it is null until then, and again after a touch on
     * its backdrop dismisses it.
     */
    PopupWindow purposePopup;
    ListView purposeList;
    private ListView filterList;
    private TextView titleText;
    private TextView expText;
    private TextView purposeText;
    private FrameLayout searchLayout;
    private LinearLayout filterLayout;
    private CurRecyclertopAdapter jobAdapter;
    private View maskView;
    private LoadStateListener callback;
    /**
     * Read only in initView, where its value at that moment is passed to setupBackButton; setting
     * it later through setNeedRefresh does not change that call.
     */
    boolean needsRefresh;
    /**
     * Popup opened from the search frame; dismissFilterPopup closes it and sets it to null, so
     * each opening builds a new one.
     */
    DropDownPopupWindow dropdownPopup;
    private ImageView payIcon;
    private ImageView expIcon;
    private LinearLayout choiceLayout;
    private View rootView;
    private ArrayAdapter filterAdapter;
    /**
     * Id picked from the yixiang list in showJobClassList; it stays 0 until a list with entries
     * has arrived.
     */
    private int selectedYixiangId = 0;
    private String selectedExp;
    private String selectedPay;
    private SetingAllBean settings;
    /**
     * Parallel lists for the open filter menu: the label at index i is shown in filterList, and
     * the value at the same index is what gets sent. filterAdapter is built over filterLabels
     * itself, so both lists are cleared and refilled in place rather than replaced.
     */
    private List<String> filterLabels = new ArrayList<>();
    private List<Integer> filterValues = new ArrayList<>();
    /**
     * Request parameters chosen in the filter menus, keyed "pay" or "nianxian" ("xueli" is only
     * ever removed here); every entry is copied into each list request.
     */
    private HashMap<String, Integer> filterParams = new HashMap<>();
    private String selectedEducation;
    private List<String> purposeLabels = new ArrayList<>();
    /**
     * Rows shown by jobAdapter; the item click handler indexes this list directly by the clicked
     * position.
     */
    private List<CurrListBean.DataBeanX.DataBean> jobs = new ArrayList<>();
    // eid of the last loaded page; 0 means the first page is being loaded
    Integer pageEid = 0;
    private List<CurrListBean.DataBeanX.DataBean> headerItems = new ArrayList<>();
    /**
     * Hides the floating button; the scroll listener reschedules it, so the button goes away five
     * seconds after the last idle stop deep in the list.
     */
    Runnable hideIconRunnable = new Runnable() {
        @Override
        public void run() {
            rootView.findViewById(R.id.iv_fload).setVisibility(View.GONE);
        }
    };
    /**
     * Set from now_job_id by showResult, showJobClassList and showJobDetail; while it is 0 a row
     * tap opens the detail screen, otherwise it opens a chat.
     */
    int nowJobId = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected PartJobPresenter newPresenter() {
        return new PartJobPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in rootView because initView, initData and the callbacks all
        // look up their views through it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }


    public void setNeedRefresh() {
        needsRefresh = true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context activity) {
        // Fails fast with IllegalStateException when the host does not implement
        // LoadStateListener, because callback is later used to report load state and is handed to
        // setupBackButton and ListScrollHelper.
        super.onAttach(activity);
        if (!(activity instanceof LoadStateListener)) {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
        callback = (LoadStateListener) activity;
    }

    @Override
    protected void initView() {
        jobList = (SuperRecyclerView) rootView.findViewById(R.id.clv_job);
        choiceLayout = (LinearLayout) rootView.findViewById(R.id.ll_choice_job);
        ((TextView) rootView.findViewById(R.id.tv_purpose_job1)).setText("发布");
        rootView.findViewById(R.id.tv_purpose_job1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(FawpartAty.class);
            }
        });
        setupBackButton(needsRefresh, rootView, callback, rootView.findViewById(R.id.tv_purpose_job1));
        jobList.setOnOverScrollListener(new SuperRecyclerView.OnOverScrollListener() {
            @Override
            public void onOverScroll(float deltaX, float deltaY) {
                // initView sets a second over-scroll listener on jobList further down, and that
                // one delegates to ListScrollHelper.
                if (deltaY < 0) {
                    choiceLayout.setVisibility(View.VISIBLE);
                } else {
                    choiceLayout.setVisibility(View.GONE);
                }
            }
        });
        titleText = (TextView) rootView.findViewById(R.id.tv_pay_job);
        expText = (TextView) rootView.findViewById(R.id.tv_exp_job);
        payIcon = (ImageView) rootView.findViewById(R.id.iv_pay_job);
        expIcon = (ImageView) rootView.findViewById(R.id.iv_exp_job);
        rootView.findViewById(R.id.ll_pay_job).setOnClickListener(this);
        rootView.findViewById(R.id.ll_exp_job).setOnClickListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.iv_fload).getLayoutParams();
        // Pins the floating button 120 dp above the bottom of the screen and 12 dp from the right
        // edge. With screenHeight 1920, if dpToPx turns 120 dp into 360 px, the top margin is 1920
        // - 360 = 1560 px.
        layoutParams.setMargins(0, Zlapp.screenHeight - DensityUtils.dpToPx(getActivity(), 120.0F), DensityUtils.dpToPx(getActivity(), 12.0F), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rootView.findViewById(R.id.iv_fload).setLayoutParams(layoutParams);

        rootView.findViewById(R.id.iv_fload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is recorded for ListScrollHelper. scrollToPositionWithOffset with
                // offset 0 puts row 0 flush with the top. The choice bar, the search bar and the
                // button itself are then hidden, and the host is told through
                // onLoadStateChanged(false).
                scrolledToTop = true;
                jobList.scrollToPosition(0);
                ((LinearLayoutManager) jobList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                choiceLayout.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onLoadStateChanged(false);
                }
                AnimUtils.hideView(rootView.findViewById(R.id.iv_fload));
                rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
            }
        });
        purposeText = (TextView) rootView.findViewById(R.id.tv_purpose_job);
        purposeText.setOnClickListener(this);
        searchLayout = (FrameLayout) rootView.findViewById(R.id.fl_search_job);
        searchLayout.setOnClickListener(this);
        filterLayout = (LinearLayout) rootView.findViewById(R.id.ll_filter_job);
        filterList = (ListView) rootView.findViewById(R.id.lv_filter);
        maskView = rootView.findViewById(R.id.v_bg);
        maskView.setOnClickListener(this);
        rootView.findViewById(R.id.ll_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(FilltercurrAty.class);
            }
        });

        jobList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The checks run only once scrolling stops. At the first or second row, the search
                // bar and button are hidden. Past row 5, with the button still showing, any
                // pending hide is removed and a new one is posted, so it fires 5000 ms after the
                // latest stop. Rows 2 to 5 change nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int itemPosition = ((LinearLayoutManager) jobList.getLayoutManager()).findFirstVisibleItemPosition();
                    if (itemPosition <= 1) {
                        rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
                        AnimUtils.hideView(rootView.findViewById(R.id.iv_fload));

                    }
                    if (itemPosition > 5 && rootView.findViewById(R.id.iv_fload).getVisibility() == View.VISIBLE) {
                        rootView.findViewById(R.id.iv_fload).removeCallbacks(hideIconRunnable);
                        rootView.findViewById(R.id.iv_fload).postDelayed(hideIconRunnable, 5000);
                    }

                }
            }
        });

        jobList.setOnOverScrollListener(new SuperRecyclerView.OnOverScrollListener() {
            @Override
            public void onOverScroll(float deltaX, float deltaY) {
                // Passes the list, the rows, the current page cursor, the choice bar, the current
                // scroll-to-top flag, the host callback and the hide task, and leaves the reaction
                // to ListScrollHelper.
                ListScrollHelper.handleScroll(deltaY, jobList, 30, jobs, pageEid.intValue(), choiceLayout, scrolledToTop, rootView, callback, hideIconRunnable);
            }


        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is handed to AppNavigator.handleScanResult together with this fragment,
        // after the base class has seen it.
        AppNavigator.handleScanResult(requestCode, resultCode, data, this);
    }

    /**
     * Posts to the list's message queue, so showLoading and setRefreshing run on the UI thread
     * after pending work. It does nothing when called before initView has found jobList.
     */
    public void refreshList() {
        if (jobList != null) {
            jobList.post(new Runnable() {
                @Override
                public void run() {
                    showLoading("");
                    jobList.setRefreshing(true);
                }
            });

        }
    }


    /**
     * Same posting as refreshList, but without calling showLoading.
     */
    public void startRefreshing() {
        if (jobList != null) {
            jobList.post(new Runnable() {
                @Override
                public void run() {
                    jobList.setRefreshing(true);
                }
            });
        }
    }

    @Override
    protected void initData() {
        filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Which icon is selected tells which menu is open, because showFilterMenu selects
                // one and clears the other. The old entry for that key is dropped, and the value
                // at the tapped label's index is stored. Example: in the experience menu built
                // from "-1:不限,1:X", tapping position 0 stores nianxian = -1 and resets expText to
                // the default experience string.
                if (payIcon.isSelected()) {
                    if (filterParams.containsKey("pay")) {
                        filterParams.remove("pay");
                    }
                    selectedPay = filterLabels.get(position);
                    if (selectedPay.equals("不限")) {
                        titleText.setText(R.string.pay_for_job);
                    } else {
                        titleText.setText(selectedPay);
                    }
                    filterParams.put("pay", filterValues.get(position));
                } else if (expIcon.isSelected()) {
                    if (filterParams.containsKey("nianxian")) {
                        filterParams.remove("nianxian");
                    }
                    selectedExp = filterLabels.get(position);
                    if (selectedExp.equals("不限")) {
                        expText.setText(R.string.experience);
                    } else {
                        expText.setText(selectedExp);
                    }
                    filterParams.put("nianxian", filterValues.get(position));
                }

                // The new filters take effect through refreshList, and the menu is closed with its
                // exit animations.
                refreshList();
                hideFilterMenu();
            }
        });
        LayoutHelper.setupSuperLinearList(getActivity(), jobList);
        jobAdapter = new CurRecyclertopAdapter(getActivity(), jobs, headerItems);
        jobList.setAdapter(jobAdapter);
        rootView.findViewById(R.id.llt_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(CurrsearchAty.class);
            }
        });
        // The initial loading state is posted to the list the same way refreshList does it.
        if (jobList != null) {
            jobList.post(new Runnable() {
                @Override
                public void run() {
                    showLoading("");
                    jobList.setRefreshing(true);
                }
            });

        }
        jobList.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting pageEid to 0 both requests the first page and makes onMessage clear
                // the old rows before adding new ones. Every filter value is sent as a string, so
                // a value of -1 goes out as "-1".
                pageEid = 0;

                HashMap<String, String> map = new HashMap<>();
                map.put("eid", pageEid.toString());
                for (String key : filterParams.keySet()) {
                    map.put(key, String.valueOf(filterParams.get(key)));
                }
                ((PartJobPresenter) presenter).getJzResumeList(map);
            }

            @Override
            public void onLoad() {
                // With eid 0 there is no cursor to continue from, either because no page has
                // arrived yet or because the last response carried 0. In that case the load
                // indicator is closed and nothing is requested.
                if (pageEid == 0) {
                    jobList.finishLoading();
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("eid", pageEid.toString());
                for (String key : filterParams.keySet()) {
                    map.put(key, String.valueOf(filterParams.get(key)));
                }
                ((PartJobPresenter) presenter).getJzResumeList(map);
            }
        });

        jobAdapter.setItemListener(new SuperBaseAdapter.OnItemClickListener<CurrListBean.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(View view, CurrListBean.DataBeanX.DataBean item, int position) {

                // Rows with ad_type above 0 are ads. Any ad type except 200 opens the jump_url of
                // the first ad entry in a web page, provided that entry list is non-empty; type
                // 200 does nothing.
                if (jobs.get(position).getAd_type() > 0) {
                    CurrListBean.DataBeanX.DataBean currListBean = jobs.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    if (jobs.get(position).getAd_type() != 200) {
                        if (jobs.get(position).getAd() != null && jobs.get(position).getAd().size() > 0) {
                            AppNavigator.openWebPage(getActivity(), jobs.get(position).getAd().get(0).getJump_url());
                        }
                    }
                } else {
                    // A regular row opens a C2C chat when nowJobId is set, passing the row's name,
                    // avatar, id and hx_id. Otherwise it opens the detail screen with the row id
                    // under "id".
                    if (nowJobId != 0) {
                        ConversationHelper.openChat(new TukzBean(jobs.get(position).getRealname(), jobs.get(position).getAvatar(), nowJobId, jobs.get(position).getId()), TIMConversationType.C2C, jobs.get(position).getHx_id(), getActivity());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", jobs.get(position).getId());
                        AppNavigator.openCurriculumDetail(getActivity(), bundle);
                    }
                }
            }
        });
    }

    /**
     * Splits comma-separated "value:label" pairs: "1:A,3:B" gives labels [A, B] and values [1, 3].
     * Results are appended only after every pair has parsed. A pair without a colon, or with a
     * non-numeric value, therefore throws before either list changes, and showFilterMenu catches
     * that.
     */
    private void parseFilterOptions(String data) {
        String[] values = data.split(",");
        List<String> labels = new ArrayList<>();
        List<Integer> keys = new ArrayList<>();
        for (String item : values) {
            String[] parts = item.split(":");
            labels.add(parts[1]);
            keys.add(Integer.parseInt(parts[0]));
        }
        filterLabels.addAll(labels);
        filterValues.addAll(keys);
    }

    /**
     * Builds a new full-screen drop-down under anchor on each call and stores it in dropdownPopup.
     * Each item closes the popup first and then acts: the top item opens FawpartAty, the third and
     * bottom items call presenter downloadFile with "2" and "3" behind a loading state, and the
     * fourth runs onPostJobClick.
     */
    private void showPurposePopup(View anchor) {
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.job_rpurpose_item, null, false);
        // MATCH_PARENT for width and height, so the popup covers the screen. A touch on its
        // backdrop dismisses it.
        dropdownPopup = new DropDownPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismissFilterPopup();
                // Returning false leaves the touch unconsumed after the popup has been closed.
                return false;
            }
        });
        LinearLayout topItem = (LinearLayout) popupView.findViewById(R.id.up_llt);
        LinearLayout bottomItem = (LinearLayout) popupView.findViewById(R.id.down_llt);
        TextView topLabel = (TextView) popupView.findViewById(R.id.up_text);
        TextView bottomLabel = (TextView) popupView.findViewById(R.id.down_text);
        topLabel.setText("发布兼职");
        bottomLabel.setText("我要兼职");
        LinearLayout thirdItem = (LinearLayout) popupView.findViewById(R.id.three_llt);
        TextView thirdLabel = (TextView) popupView.findViewById(R.id.three_text);
        thirdLabel.setText("招聘全职");
        thirdItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissFilterPopup();
                showLoading("");
                ((PartJobPresenter) presenter).downloadFile("2", getActivity());
            }
        });
        topLabel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_changejobs), null, null, null);
        bottomLabel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_changeoffer), null, null, null);
        topItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissFilterPopup();
                navigate(FawpartAty.class);
            }
        });

        bottomItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissFilterPopup();
                showLoading("");
                ((PartJobPresenter) presenter).downloadFile("3", getActivity());
            }
        });

        popupView.findViewById(R.id.four_llt).setOnClickListener(view -> onPostJobClick(view));
        dropdownPopup.showAsDropDown(anchor);
    }

    /**
     * Closes the popup before AppNavigator.startQrScan is started from the host activity.
     */
    private void onPostJobClick(View view) {
        dismissFilterPopup();
        AppNavigator.startQrScan(getActivity());
    }

    /**
     * Setting dropdownPopup to null even when it was not showing means the next showPurposePopup
     * always starts fresh. Any exception from dismiss is printed and swallowed.
     */
    public void dismissFilterPopup() {
        try {
            if (dropdownPopup != null && dropdownPopup.isShowing()) {
                dropdownPopup.dismiss();
            }
            dropdownPopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears all three filter keys and their selections and restores the default titles.
            // The mask and menu are hidden with exit animations only when the mask is showing, and
            // no refresh is started here.
            case R.id.fl_del:
                selectedPay = "";
                selectedExp = "";
                selectedEducation = "";
                filterParams.remove("nianxian");
                filterParams.remove("xueli");
                filterParams.remove("pay");
                titleText.setText(R.string.pay_for_job);
                expText.setText(R.string.experience);
                filterLayout.setVisibility(View.GONE);
                if (maskView.getVisibility() == View.VISIBLE) {
                    maskView.setVisibility(View.GONE);
                    maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_out));
                    payIcon.setSelected(false);
                    expIcon.setSelected(false);
                    filterList.setVisibility(View.GONE);
                    filterList.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_out));
                }
                break;
            case R.id.ll_filter:
                filterLayout.setVisibility(View.VISIBLE);
                // settings is loaded lazily from the "get_seting" session value when first needed,
                // and then reused.
                if (settings == null) {
                    settings = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                }
                break;
            case R.id.ll_pay_job:
                if (settings == null) {
                    settings = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                }
                // A gone mask means no menu is open, so the tap opens this tab's menu; otherwise
                // the tap closes whichever menu is open. The pay menu uses so_pay_str as given.
                if (maskView.getVisibility() == View.GONE) {
                    showFilterMenu(settings.getSo_pay_str(), payIcon, expIcon);
                } else {
                    hideFilterMenu();
                }
                break;
            case R.id.ll_exp_job:
                if (settings == null) {
                    settings = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                }
                if (maskView.getVisibility() == View.GONE) {
                    // The experience menu prepends a "-1:不限" entry, so its no-limit choice maps to
                    // value -1 at index 0.
                    showFilterMenu("-1:不限," + settings.getNianxian_str(), expIcon, payIcon);
                } else {
                    hideFilterMenu();
                }
                break;
            case R.id.tv_purpose_job:
                // toggleCategoryPopup either creates the popup or dismisses an existing one;
                // either way it is shown under the title whenever purposeLabels has entries.
                toggleCategoryPopup();
                if (purposeLabels.size() > 0) {
                    purposePopup.showAsDropDown(purposeText);
                }
                break;
            case R.id.v_bg:
                hideFilterMenu();
                break;
            case R.id.fl_search_job:
                showPurposePopup(searchLayout);
                break;
            default:
                break;
        }
    }

    /**
     * active is the icon marked selected and inactive is cleared, which is how the filterList
     * handler knows which key to write. The adapter is created once over filterLabels, and later
     * openings only notify it after the lists are refilled. Any exception, including a parse
     * failure, is printed and the menu stays hidden.
     */
    private void showFilterMenu(String data, ImageView active, ImageView inactive) {
        try {
            filterLabels.clear();
            filterValues.clear();
            parseFilterOptions(data);
            active.setSelected(true);
            inactive.setSelected(false);
            if (filterAdapter == null) {
                filterAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, filterLabels);
                filterList.setAdapter(filterAdapter);
            } else {
                filterAdapter.notifyDataSetChanged();
            }
            maskView.setVisibility(View.VISIBLE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_in));
            filterList.setVisibility(View.VISIBLE);
            filterList.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_in));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both tab selections and hides the mask and menu with their exit animations; onClick
     * treats a gone mask as "no menu open".
     */
    private void hideFilterMenu() {
        payIcon.setSelected(false);
        expIcon.setSelected(false);
        maskView.setVisibility(View.GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_out));
        filterList.setVisibility(View.GONE);
        filterList.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_out));
    }

    /**
     * An existing popup is dismissed, but purposePopup keeps its reference. Only the touch handler
     * in initCategoryPopup resets it to null, so a new popup is built only after that handler has
     * run.
     */
    private void toggleCategoryPopup() {
        PopupWindow popupWindow = purposePopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        }

        initCategoryPopup();
    }


    /**
     * Inflates a full-screen popup whose ListView shows purposeLabels through PreSearchAdapter. A
     * touch on the popup view dismisses it and clears purposePopup, returning false so the touch
     * is not consumed.
     */
    private void initCategoryPopup() {
        View menuView = getActivity().getLayoutInflater().inflate(R.layout.job_purpose_item, null, false);
        purposePopup = new DropDownPopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        menuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (purposePopup != null && purposePopup.isShowing()) {
                    purposePopup.dismiss();
                    purposePopup = null;
                }
                return false;
            }
        });
        purposeList = (ListView) menuView.findViewById(R.id.lv_purpose_job);
        PreSearchAdapter adapter = new PreSearchAdapter(getActivity(), purposeLabels);
        purposeList.setAdapter(adapter);
    }

    /**
     * Handles a list page. The pageEid check runs before parsing, so a response to a refresh first
     * empties jobs and headerItems and scrolls to the top, while a load-more response is appended.
     * On status 1, the returned eid becomes the cursor for the next onLoad. On any other status,
     * the result text is toasted and the status goes to handleLogoutStatus as a string.
     */
    @Override
    public void onMessage(String response) {


        if (pageEid == 0) {
            jobs.clear();
            headerItems.clear();
            jobList.smoothScrollToPosition(0);
            headerItems.clear();
        }
        CurrListBean currBean = GsonHelper.fromJson(response, CurrListBean.class);
        if (currBean.getResult_status() == 1) {
            pageEid = currBean.getData().getEid();
            if (currBean.getData().getData() != null) {
                jobs.addAll(currBean.getData().getData());
            }
        } else {
            UiUtils.showToast(currBean.getResult_str());
            UserSession.handleLogoutStatus(getActivity(), currBean.getResult_status() + "");
        }

        // The adapter is notified and the load indicator closed on both the success and the error
        // path.
        jobAdapter.notifyDataSetChanged();
        jobList.finishLoading();

    }

    /**
     * Closes the loading state opened by showLoading.
     */
    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Only ends the list's load indicator.
     */
    @Override
    public void onRefresh() {
        jobList.finishLoading();
    }

    /**
     * Parses with org.json instead of Gson; optInt yields 0 when result_status is missing, which
     * takes the error branch. On status 1 it records now_job_id in nowJobId and the session,
     * replaces the rows with the data array, and takes eid as the next cursor.
     */
    @Override
    public void showResult(String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.optInt("result_status") == 1) {
                nowJobId = result.getJSONObject("data").getInt("now_job_id");

                UserSession.setJid(nowJobId + "");

                // The old rows are cleared first, so the list ends up with this response's rows.
                jobs.clear();
                    if (result.getJSONObject("data").getString("data") != null) {
                        ArrayList<CurrListBean.DataBeanX.DataBean> model = new ArrayList<>();
                        model = (ArrayList) GsonHelper.fromJsonArray(result.getJSONObject("data").getString("data"), CurrListBean.DataBeanX.DataBean.class);

                        jobs.addAll(model);
                    }

                if (result.getJSONObject("data").getString("eid") != null) {
                    pageEid = result.getJSONObject("data").getInt("eid");
                }
                jobAdapter.notifyDataSetChanged();
            } else {
                UiUtils.showToast(result.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), result.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException is printed inside the try block, and this call still closes the
        // indicator afterwards.
        jobList.finishLoading();
    }

    @Override
    public void showJobClassList(String response) {
        SpUtils.saveStringArray(new String[]{null, "yixiang", "2"});

        if (pageEid == 0) {
            jobs.clear();
            headerItems.clear();
            jobList.smoothScrollToPosition(0);
            headerItems.clear();
        }
        try {

            // Parses CurrBean to record nowJobId and the eid cursor; this method adds no rows to
            // jobs.
            CurrBean currBean = GsonHelper.fromJson(response, CurrBean.class);
            if (currBean.getResult_status() == 1) {

                nowJobId = currBean.getData().getNow_job_id();
                UserSession.setJid(nowJobId + "");

                List<YixiangBeanX> list = GsonHelper.fromJson(response, CurrBean.class).getData().getYixiang();
                // The first yixiang id is the default, and any entry with is_select 1 overrides
                // it, the last such entry winning. For example, ids [5, 8, 9] with 8 selected give
                // 8; with none selected they give 5.
                if (list != null && list.size() > 0) {
                    selectedYixiangId = list.get(0).getId();

                    for (YixiangBeanX yixiang : list) {
                        if (yixiang.getIs_select() == 1) {
                            selectedYixiangId = yixiang.getId();
                        }
                    }
                }
                pageEid = currBean.getData().getEid();
            } else {
                UiUtils.showToast(currBean.getResult_str());
                UserSession.handleLogoutStatus(getActivity(), currBean.getResult_status() + "");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        jobAdapter.notifyDataSetChanged();
        jobList.finishLoading();
        dismissLoading();
    }

    /**
     * Same flow as showJobClassList without the yixiang step: it clears on pageEid 0, then records
     * nowJobId and eid on status 1.
     */
    @Override
    public void showJobDetail(String response) {
        if (pageEid == 0) {
            jobs.clear();
            headerItems.clear();

            jobList.smoothScrollToPosition(0);
        }
        try {

            CurrBean currBean = GsonHelper.fromJson(response, CurrBean.class);
            if (currBean.getResult_status() == 1) {
                nowJobId = currBean.getData().getNow_job_id();
                UserSession.setJid(nowJobId + "");

                pageEid = currBean.getData().getEid();
            } else {
                UiUtils.showToast(currBean.getResult_str());
                UserSession.handleLogoutStatus(getActivity(), currBean.getResult_status() + "");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        jobAdapter.notifyDataSetChanged();
        jobList.finishLoading();
        dismissLoading();
    }

    /**
     * These PartJobView callbacks have empty bodies here, so such responses leave the screen as it
     * is.
     */
    @Override
    public void showFavoriteJobs(String response) {

    }

    @Override
    public void showFavoriteRemoved(String response) {

    }

    @Override
    public void showSubmitResult(String response) {

    }

    @Override
    public void showChatResult(String response) {

    }

    @Override
    public void showApplicationList(String response) {

    }

    @Override
    public void showRedPacket(String response) {

    }

    /**
     * Reloads the list through refreshList.
     */
    @Override
    public void refresh() {
        refreshList();

    }

    /**
     * Only reports a network error; the rows and pageEid are left unchanged.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_part_curr;
    }
}

/*
 * Shows a job list with pay, experience and company-size filter menus, a purpose (yixiang) picker
 * popup and a resume shortcut popup, and hands network loading to a JobPresenter. loadJobList
 * resets paging, then calls either updateJob, when no purpose id is known, or searchJobsByIds with
 * queryParams (the filter ids plus yx_id). The presenter answers through showMessage, showDetail
 * or showResult, which fill the shared jobs and topJobs lists and store the paging cursor in
 * nextEid. onLoadMore reuses queryParams with eid set to that cursor, and a cursor of 0 means
 * there is no further page. Each time a popup or the filter list opens, it is rebuilt from the
 * same selection fields that feed the query map.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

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

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.company.CompanyListAty;
import com.dalvivio.zlapp.Personalui.frament.ListScrollHelper;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobPresenter;
import com.dalvivio.zlapp.Personalui.frament.job.presenter.JobView;
import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.Personalui.myresume.EditResumeActivity;
import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbylAty1;
import com.dalvivio.zlapp.adapter.PreSearchAdapter;
import com.dalvivio.zlapp.base.BaseFragmentRefresh;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.job.JoblistBean;
import com.dalvivio.zlapp.bean.job.SearchJobBeannew;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.search.YixiangBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrsearchAty;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AnimUtils;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobFragment extends BaseFragmentRefresh implements JobView {
    private View rootView;

    LinearLayout backBlueLayout;
    private TextView purposeText;
    private TextView payText;
    private TextView expText;
    private TextView scaleText;
    private ImageView payIcon;
    private ImageView expIcon;
    private ImageView scaleIcon;
    private FrameLayout searchLayout;
    private LinearLayout choiceLayout;
    private LinearLayout filterLayout;
    private ListView filterListView;
    private View maskView;
    /**
     * Created once and bound to the payOptions list object, so later menus only need a
     * notifyDataSetChanged after that list is refilled.
     */
    private ArrayAdapter filterAdapter;
    private String selectedPurpose = "";
    /**
     * 0 means no purpose is chosen; loadJobList then calls updateJob instead of a filtered search.
     */
    private int selectedPurposeId = 0;
    private String selectedPay;
    private String selectedExp;
    private String selectedScale;
    /**
     * Holds the option names for whichever filter menu is open (pay, experience or size);
     * payOptionIds holds the matching id at the same index.
     */
    private List<String> payOptions = new ArrayList<>();
    private List<Integer> payOptionIds = new ArrayList<>();
    /**
     * Request parameters for searchJobsByIds: "pay", "nianxian", "guimo", "yx_id" and, while
     * paging, "eid"; each key holds a single value.
     */
    private HashMap<String, Integer> queryParams = new HashMap<>();
    private JobTopAdapter jobAdapter;
    private List<String> purposeNames = new ArrayList<>();
    private List<Integer> purposeIds = new ArrayList<>();
    private LinearLayout resumeLayout;
    private TextView resumeButtonText;
    private SuperRecyclerView jobRecycler;
    private PopupWindow purposePopup;
    private LoadStateListener callback;
    /**
     * Location of the current purpose, copied from its YixiangBean each time a purpose is chosen.
     */
    int cityCode;
    int districtCode;
    int pageIndex = 0;
    String addressStr = "";
    private List<JoblistBean> jobs = new ArrayList<>();
    private List<JoblistBean> topJobs = new ArrayList<>();
    private SetingAllBean setting;
    /**
     * Paging cursor taken from the last response; 0 before the first page arrives and when the
     * server reports no further page.
     */
    int nextEid = 0;
    /**
     * Number of jobs already reported to the adapter, so refreshAdapter can announce only the
     * newly appended range.
     */
    int loadedCount = 0;
    /**
     * Gate for the purpose hint popup: onResume sets it, onPause clears it, and showPurposePopup
     * only shows the popup while it is true.
     */
    boolean purposeHintEnabled = false;
    /**
     * Hides the floating back-to-top button; the scroll listener posts it with a 5 s delay.
     */
    Runnable hideFloatRunnable = new Runnable() {
        @Override
        public void run() {
            rootView.findViewById(R.id.iv_fload).setVisibility(View.GONE);
        }
    };
    /**
     * Page size handed to ListScrollHelper on each over-scroll.
     */
    int pageSize = 30;
    List<YixiangBean> yixiangList = new ArrayList<>();
    YixiangBean selectedYixiang;
    ListView purposeListView;
    PreSearchAdapter purposeAdapter;
    /**
     * Read only once, when initView passes it to setupBackButton, so requestRefresh has an effect
     * only if it runs before initView.
     */
    boolean needRefresh;
    /**
     * Set when a reload or the floating button sends the list back to the top; its current value
     * goes to ListScrollHelper on each over-scroll.
     */
    boolean scrollToTop;
    DropDownPopupWindow resumePopup;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Goes through createJobPresenter so a subclass can supply its own JobPresenter; the rest
        // of the class casts presenter to JobPresenter.
        return createJobPresenter();
    }

    protected JobPresenter createJobPresenter() {
        return new JobPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later view lookup goes through rootView, so nothing that calls findViewById can
        // run before this inflate.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        purposeHintEnabled = true;
        // The "1" value in the "yixiang" preference triggers a full reset of filters and purpose.
        // showMessage writes "2" under the same key, so the reset happens again only after "1" is
        // written once more.
        if ("1".equals(SpUtils.getString(null, "yixiang"))) {
            purposeHintEnabled = false;
            queryParams.clear();
            selectedPurpose = "";
            selectedPurposeId = 0;
            selectedPay = "";
            selectedExp = "";
            selectedScale = "";
            purposeNames.clear();
            // purposeAdapter can still be null if initView has not run; any failure here is
            // ignored so that the refresh still starts.
            try {
                purposeAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            startRefresh();
        }
        updateResumeButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement LoadStateListener; otherwise attaching throws
        // IllegalStateException. The callback is told when the filter bar is hidden.
        if (context instanceof LoadStateListener) {
            callback = (LoadStateListener) context;
        } else {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
    }

    public void requestRefresh() {
        needRefresh = true;
    }

    @Override
    protected void initView() {
        backBlueLayout = (LinearLayout) rootView.findViewById(R.id.ll_back_blue);
        // Starts empty; showYixiangData fills purposeNames later, and createPurposePopup replaces
        // this adapter each time it builds the popup.
        purposeAdapter = new PreSearchAdapter(getActivity(), purposeNames);
        setupBackButton(needRefresh, rootView, callback, rootView.findViewById(R.id.tv_purpose_job1));
        rootView.findViewById(R.id.llt_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(CurrsearchAty.class);
            }
        });
        resumeLayout = (LinearLayout) rootView.findViewById(R.id.llt_wanshan);
        resumeButtonText = (TextView) rootView.findViewById(R.id.tv_wanshan);
        // Places the floating button 120 dp above the screen bottom and 12 dp from the right edge.
        // For example, with screenHeight 1920 px and a density of 3, the top margin is 1920 - 360
        // = 1560 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.iv_fload).getLayoutParams();
        layoutParams.setMargins(0, Zlapp.screenHeight - DensityUtils.dp2px(getActivity(), 120), DensityUtils.dp2px(getActivity(), 12), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rootView.findViewById(R.id.iv_fload).setLayoutParams(layoutParams);
        rootView.findViewById(R.id.iv_fload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop = true;
                // scrollToPosition alone may leave the first row partly hidden; the offset call
                // pins row 0 exactly to the top edge.
                jobRecycler.scrollToPosition(0);
                ((LinearLayoutManager) jobRecycler.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                choiceLayout.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onLoadStateChanged(false);
                }
                rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
                AnimUtils.playAnim(rootView.findViewById(R.id.iv_fload));
            }
        });
        rootView.findViewById(R.id.tv_purpose_job1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(CompanyListAty.class);
            }
        });
        choiceLayout = (LinearLayout) rootView.findViewById(R.id.ll_choice_job);
        jobRecycler = (SuperRecyclerView) rootView.findViewById(R.id.clv_job);
        jobRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling stops. Near the top (first visible row 0 or 1) the
                // search bar is hidden and the floating button is animated. Past row 5 the 5 s
                // hide timer restarts, and removing the old timer first keeps repeated stops from
                // stacking hides.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = ((LinearLayoutManager) jobRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                    if (firstVisibleItem <= 1) {
                        rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
                        AnimUtils.playAnim(rootView.findViewById(R.id.iv_fload));
                    }
                    if (firstVisibleItem > 5 && rootView.findViewById(R.id.iv_fload).getVisibility() == View.VISIBLE) {
                        rootView.findViewById(R.id.iv_fload).removeCallbacks(hideFloatRunnable);
                        rootView.findViewById(R.id.iv_fload).postDelayed(hideFloatRunnable, 5000);
                    }
                }
            }
        });
        jobRecycler.setOnscrool(new SuperRecyclerView.OnOverScrollListener() {
            @Override
            public void onOverScroll(float distanceX, float deltaY) {
                // Primitive state such as nextEid and scrollToTop is passed by value at the moment
                // of each over-scroll, while jobs and the views are shared by reference.
                ListScrollHelper.handleScroll(deltaY, jobRecycler, pageSize, jobs, nextEid, choiceLayout, scrollToTop, rootView, callback, hideFloatRunnable);
            }
        });
        payText = (TextView) rootView.findViewById(R.id.tv_pay_job);
        expText = (TextView) rootView.findViewById(R.id.tv_exp_job);
        scaleText = (TextView) rootView.findViewById(R.id.tv_scale_job);
        payIcon = (ImageView) rootView.findViewById(R.id.iv_pay_job);
        expIcon = (ImageView) rootView.findViewById(R.id.iv_exp_job);
        scaleIcon = (ImageView) rootView.findViewById(R.id.iv_scale_job);
        // The three filter headers, the purpose label, the search frame and the mask all go
        // through this fragment's onClick switch.
        rootView.findViewById(R.id.ll_pay_job).setOnClickListener(this);
        rootView.findViewById(R.id.ll_exp_job).setOnClickListener(this);
        rootView.findViewById(R.id.ll_scale_job).setOnClickListener(this);
        purposeText = (TextView) rootView.findViewById(R.id.tv_purpose_job);
        purposeText.setOnClickListener(this);
        searchLayout = (FrameLayout) rootView.findViewById(R.id.fl_search_job);
        searchLayout.setOnClickListener(this);
        filterLayout = (LinearLayout) rootView.findViewById(R.id.ll_filter_job);
        filterListView = (ListView) rootView.findViewById(R.id.lv_filter);
        maskView = rootView.findViewById(R.id.v_bg);
        maskView.setOnClickListener(this);
    }

    /**
     * Rebuilds purposeNames and purposeIds in the same order as yixiangList, so an index in the
     * purpose popup maps to the same entry in all three lists. The entry with isSelect 1 becomes
     * the selection and supplies the label and location; if several are marked, the last one wins,
     * and if none is marked the selection stays as it was.
     */
    public void showYixiangData(SearchJobBeannew searchJobBean) {
        yixiangList = searchJobBean.getData().getYixiang();
        purposeNames.clear();
        purposeIds.clear();
        for (YixiangBean yixiang : yixiangList) {
            purposeNames.add(yixiang.getZhiwei());
            purposeIds.add(yixiang.getId());
            if (yixiang.getIsSelect() == 1) {
                purposeText.setText(yixiang.getZhiwei());
                cityCode = yixiang.getAdd_c();
                districtCode = yixiang.getAdd_q();
                addressStr = yixiang.getAdd_str();
                selectedYixiang = yixiang;
                selectedPurpose = selectedYixiang.getZhiwei();
                selectedPurposeId = selectedYixiang.getId();
            }
        }
        try {
            // Any adapter failure is logged and the purpose data is kept.
            purposeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The open menu is identified by whichever header icon showFilterMenu selected.
                // Position indexes payOptions and payOptionIds, which that call filled.
                if (payIcon.isSelected()) {
                    if (queryParams.containsKey("pay")) {
                        queryParams.remove("pay");
                    }
                    selectedPay = payOptions.get(position);
                    // Picking "不限" restores the header's default label, but its id (for example -1
                    // from the prefix added for experience and size) is still sent as the filter
                    // value.
                    if (selectedPay.equals("不限")) {
                        payText.setText(R.string.pay_for_job);
                    } else {
                        payText.setText(selectedPay);
                    }
                    queryParams.put("pay", payOptionIds.get(position));
                } else if (expIcon.isSelected()) {
                    if (queryParams.containsKey("nianxian")) {
                        queryParams.remove("nianxian");
                    }
                    selectedExp = payOptions.get(position);
                    if (selectedExp.equals("不限")) {
                        expText.setText(R.string.experience);
                    } else {
                        expText.setText(selectedExp);
                    }
                    queryParams.put("nianxian", payOptionIds.get(position));
                } else if (scaleIcon.isSelected()) {
                    if (queryParams.containsKey("guimo")) {
                        queryParams.remove("guimo");
                    }
                    selectedScale = payOptions.get(position);
                    if (selectedScale.equals("不限")) {
                        scaleText.setText(R.string.scale_of_company);
                    } else {
                        scaleText.setText(selectedScale);
                    }
                    queryParams.put("guimo", payOptionIds.get(position));
                }
                // Any filter change reloads from the first page and closes the menu.
                reloadWithScrollTop();
                hideFilterMenu();
            }
        });
        LayoutHelper.setupSuperLinearList(getActivity(), jobRecycler);
        jobAdapter = new JobTopAdapter(getActivity(), jobs, true);
        jobRecycler.setAdapter(jobAdapter);
        if (jobRecycler != null) {
            // Posted so that the first load and the loading dialog start after the list has been
            // attached and laid out.
            jobRecycler.post(new Runnable() {
                @Override
                public void run() {
                    showLoading("");
                    loadJobList();
                }
            });
        }
        jobRecycler.setLoadingListener(new SuperRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh hides the filter bar and reloads from the first page, because
                // loadJobList resets the cursor.
                choiceLayout.setVisibility(View.GONE);
                loadJobList();
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 means the last response gave no further page, so the load is ended
                // with a toast instead of a request.
                if (nextEid == 0) {
                    UiUtils.showToast("暂无其他数据");
                    jobRecycler.loadComplete();
                } else {
                    // eid stays in queryParams after this call until loadJobList removes it for a
                    // fresh first-page search.
                    queryParams.put("eid", nextEid);
                    if (!queryParams.containsKey("yx_id")) {
                        queryParams.put("yx_id", selectedPurposeId);
                    }
                    ((JobPresenter) presenter).searchJobsByIds(queryParams);
                }
            }
        });
        jobAdapter.setCloseListener(new PositionListener() {
            @Override
            public void onPositionChanged(int position) {
                // Removes the dismissed row from the shared list and redraws the whole list.
                jobs.remove(position);
                jobAdapter.notifyDataSetChanged();
            }
        });
        jobAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Rows with ad_type above 0 are ads. Any type other than 200 opens the first ad's
                // jump_url when the ad list is not empty. Type 200 branches on the first ad's
                // type_id: 1 opens the job detail page for job_id, 2 opens url, and 3 opens
                // TgzjmbylAty1 with the muban bean. Other type ids do nothing, and exceptions such
                // as an empty ad list are caught and logged.
                if (jobs.get(position).getAd_type() > 0) {
                    JoblistBean joblistBean = jobs.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    if (jobs.get(position).getAd_type() != 200) {
                        if (jobs.get(position).getAd() != null && jobs.get(position).getAd().size() > 0) {
                            AppNavigator.openWebPage(getActivity(), jobs.get(position).getAd().get(0).getJump_url());
                        }
                    } else {
                        try {
                            switch (joblistBean.getAd().get(0).getType_id()) {
                                case 1:
                                    InfoBean infoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
                                    bundle.putInt("id", joblistBean.getAd().get(0).getJob_id());
                                    AppNavigator.openJobDetail(getActivity(), bundle);
                                    break;
                                case 2:
                                    AppNavigator.openWebPage(getActivity(), joblistBean.getAd().get(0).getUrl());
                                    break;
                                case 3:
                                    bundle.putSerializable("bean", joblistBean.getAd().get(0).getMuban());
                                    navigate(TgzjmbylAty1.class, bundle);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // For an ordinary job, a user whose utype is "1" and whose job info is
                    // incomplete is sent to the job detail page. Everyone else gets a one-to-one
                    // chat with the poster, addressed by hx_id and carrying the poster's name,
                    // avatar, job id and uid.
                    if ("1".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                        if (!UserSession.isJobInfoComplete()) {
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("id", jobs.get(position).getId());
                            AppNavigator.openJobDetail(getActivity(), mBundle);
                            return;
                        }
                    }
                    ConversationHelper.openChat(new TukzBean(jobs.get(position).getRealname(), jobs.get(position).getAvatar(), jobs.get(position).getId(), jobs.get(position).getUid()), TIMConversationType.C2C, jobs.get(position).getHx_id(), getActivity());
                }
            }
        });
    }

    public void reloadWithScrollTop() {
        // Marks a return to the top, then shows the loading dialog and reloads after the current
        // frame.
        scrollToTop = true;
        if (jobRecycler != null) {
            jobRecycler.post(new Runnable() {
                @Override
                public void run() {
                    showLoading("");
                    loadJobList();
                }
            });
        }
    }

    public void startRefresh() {
        if (jobRecycler != null) {
            jobRecycler.post(new Runnable() {
                @Override
                public void run() {
                    // Only sets the list's refreshing state; the actual load is started from
                    // elsewhere.
                    jobRecycler.setRefreshing(true);
                }
            });
        }
    }

    public void loadJobList() {
        // Resetting both counters makes the next response count as a first page: the result
        // handlers clear the lists when nextEid is 0, and refreshAdapter does a full redraw when
        // loadedCount is below 20.
        nextEid = 0;
        loadedCount = 0;
        // Cancels a request that is still running so that its late response cannot add old results
        // to the new list.
        if (((JobPresenter) presenter).subscription != null && !((JobPresenter) presenter).subscription.isUnsubscribed()) {
            ((JobPresenter) presenter).subscription.unsubscribe();
        }
        // Without a purpose id, a plain request is made with the fixed arguments shown and the
        // filter map is not used.
        if (selectedPurposeId == 0) {
            ((JobPresenter) presenter).updateJob("1", "-1", "-1", nextEid);
            return;
        }
        // Removes any cursor left over from paging so the search starts from the first page.
        if (queryParams.containsKey("eid")) {
            queryParams.remove("eid");
        }
        if (!queryParams.containsKey("yx_id")) {
            queryParams.put("yx_id", selectedPurposeId);
        }
        if (queryParams.size() > 0) {
            ((JobPresenter) presenter).searchJobsByIds(queryParams);
        }
    }

    /**
     * Parses options of the form "id:name,id:name". For example, "-1:不限,5:A" adds the names ["不限",
     * "A"] and the ids [-1, 5]. The results are appended, so callers clear both lists first. An
     * entry without ":" throws ArrayIndexOutOfBoundsException, and a non-numeric id throws
     * NumberFormatException.
     */
    private void parseFilterOptions(String options) {
        String[] optionArray = options.split(",");
        List<String> optionNames = new ArrayList<>();
        List<Integer> optionIds = new ArrayList<>();
        for (String option : optionArray) {
            String[] parts = option.split(":");
            optionNames.add(parts[1]);
            optionIds.add(Integer.parseInt(parts[0]));
        }
        payOptions.addAll(optionNames);
        payOptionIds.addAll(optionIds);
    }

    /**
     * Always builds a fresh popup first (dismissPurposePopup also recreates it). It is shown only
     * while hints are enabled and at least one purpose exists, and each showing increases the
     * stored hint counter by one.
     */
    public void showPurposePopup() {
        dismissPurposePopup();
        if (purposeHintEnabled && purposeNames.size() > 0) {
            int seenCount = UserSession.getCurtishi();
            purposePopup.showAsDropDown(purposeText);
            UserSession.setCurtishi(String.valueOf(seenCount + 1));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_del:
                // Clears all three filters but keeps the purpose id, and does not start a reload.
                selectedPay = "";
                selectedExp = "";
                selectedScale = "";
                queryParams.clear();
                if (selectedPurposeId != 0) {
                    queryParams.put("yx_id", selectedPurposeId);
                }
                payText.setText(R.string.pay_for_job);
                expText.setText(R.string.experience);
                scaleText.setText(R.string.scale_of_company);
                filterLayout.setVisibility(View.GONE);
                if (maskView.getVisibility() == View.VISIBLE) {
                    maskView.setVisibility(View.GONE);
                    maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_out));
                    payIcon.setSelected(false);
                    expIcon.setSelected(false);
                    scaleIcon.setSelected(false);
                    filterListView.setVisibility(View.GONE);
                    filterListView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_out));
                }
                break;
            case R.id.fl_search_job:
                showResumePopup(searchLayout);
                break;
            case R.id.ll_exp_job:
                // Settings are read from the stored "get_seting" bean the first time a filter
                // needs them, then reused.
                if (setting == null) {
                    setting = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                }
                // The mask's visibility works as the "menu open" flag, so tapping any header while
                // a menu is open only closes it. For example, with the pay menu open, tapping the
                // experience header closes the menu rather than switching to the experience list.
                if (maskView.getVisibility() == View.GONE) {
                    // Experience and size get a "-1:不限" option added in front; the pay option
                    // string is used exactly as stored.
                    showFilterMenu("-1:不限," + setting.getNianxian_str(), expIcon, payIcon, scaleIcon);
                } else {
                    hideFilterMenu();
                }
                break;
            case R.id.ll_filter:
                filterLayout.setVisibility(View.VISIBLE);
                if (setting == null) {
                    setting = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                }
                break;
            case R.id.ll_pay_job:
                if (setting == null) {
                    setting = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                }
                if (maskView.getVisibility() == View.GONE) {
                    showFilterMenu(setting.getSo_pay_str(), payIcon, expIcon, scaleIcon);
                } else {
                    hideFilterMenu();
                }
                break;
            case R.id.ll_scale_job:
                if (setting == null) {
                    setting = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                }
                if (maskView.getVisibility() == View.GONE) {
                    showFilterMenu("-1:不限," + setting.getGuimo_str(), scaleIcon, expIcon, payIcon);
                } else {
                    hideFilterMenu();
                }
                break;
            case R.id.tv_purpose_job:
                // Setting the counter to "10" before showing the popup puts it at 11 afterwards,
                // which stops the automatic hint that only appears while the counter is below 10.
                UserSession.setCurtishi("10");
                showPurposePopup();
                break;
            case R.id.v_bg:
                hideFilterMenu();
                break;
        }
    }

    /**
     * Refills the shared option lists and selects only the active icon; the item click listener
     * relies on that single selected icon to know which filter the list belongs to.
     */
    private void showFilterMenu(String options, ImageView activeIcon, ImageView otherIcon1, ImageView otherIcon2) {
        payOptions.clear();
        payOptionIds.clear();
        parseFilterOptions(options);
        activeIcon.setSelected(true);
        otherIcon1.setSelected(false);
        otherIcon2.setSelected(false);
        if (filterAdapter == null) {
            filterAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, payOptions);
            filterListView.setAdapter(filterAdapter);
        } else {
            filterAdapter.notifyDataSetChanged();
        }
        maskView.setVisibility(View.VISIBLE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_in));
        filterListView.setVisibility(View.VISIBLE);
        filterListView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_in));
    }

    private void hideFilterMenu() {
        // Clears every icon so that no filter branch is active while the list is hidden.
        payIcon.setSelected(false);
        expIcon.setSelected(false);
        scaleIcon.setSelected(false);
        maskView.setVisibility(View.GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_out));
        filterListView.setVisibility(View.GONE);
        filterListView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_out));
    }

    /**
     * Despite its name, it also builds a new popup, so purposePopup is non-null afterwards unless
     * building fails; all exceptions are ignored.
     */
    private void dismissPurposePopup() {
        try {
            if (purposePopup != null) {
                purposePopup.dismiss();
                purposePopup = null;
            }
            createPurposePopup();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disables hints so a response that arrives while the screen is paused cannot open the
        // purpose popup.
        purposeHintEnabled = false;
        if (purposePopup != null && purposePopup.isShowing()) {
            purposePopup.dismiss();
            purposePopup = null;
        }
    }

    private void createPurposePopup() {
        // The popup fills the screen, and any touch on its root dismisses it; onTouch returns
        // false so the touch is still passed on.
        View view = getActivity().getLayoutInflater().inflate(R.layout.job_purpose_item, null, false);
        purposePopup = new DropDownPopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        ((DropDownPopupWindow) purposePopup).setContext(getActivity());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (purposePopup != null && purposePopup.isShowing()) {
                    purposePopup.dismiss();
                    purposePopup = null;
                }
                return false;
            }
        });
        purposeListView = (ListView) view.findViewById(R.id.lv_purpose_job);
        // Adds "切换求职意向" as the last entry, removing any earlier copy first so repeated builds do
        // not duplicate it. purposeNames is then one longer than purposeIds and yixiangList, but
        // indexes before the last entry still line up.
        if (purposeNames.size() > 0) {
            if (purposeNames.contains("切换求职意向")) {
                purposeNames.remove("切换求职意向");
            }
            purposeNames.add("切换求职意向");
            purposeHintEnabled = true;
        }
        if (purposeNames.size() > 1) {
            // the longest entry sizes the list width
            int maxLength = 0;
            // Finds the entry with the most UTF-8 bytes, comparing each one with the current
            // longest, starting from index 0. For example, "A" (1 byte) and "销售" (6 bytes) give
            // index 1. That text is put into a hidden sample view to measure the width.
            for (int i = 1; i < purposeNames.size(); i++) {
                try {
                    if (purposeNames.get(i).getBytes("utf-8").length > purposeNames.get(maxLength).getBytes("utf-8").length) {
                        maxLength = i;
                    }
                } catch (Exception e) {
                }
            }
            TextView tempView = (TextView) view.findViewById(R.id.textView);
            tempView.setText(purposeNames.get(maxLength));
        }
        // Measuring with UNSPECIFIED specs gives the text's natural width; 20 dp of padding is
        // added to get the list width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ((TextView) view.findViewById(R.id.textView)).measure(widthMeasureSpec, heightMeasureSpec);
        int width = ((TextView) view.findViewById(R.id.textView)).getMeasuredWidth() + DensityUtils.dp2px(getActivity(), 20);
        purposeAdapter = new PreSearchAdapter(getActivity(), purposeNames);
        purposeListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        purposeListView.setAdapter(purposeAdapter);
        // The list first gets full width while the adapter is attached, then is narrowed to the
        // measured width of the longest entry.
        purposeListView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        purposeAdapter.notifyDataSetChanged();
        purposeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last entry is ignored on click. Any other position indexes yixiangList and
                // purposeIds directly, which works because that entry is always last.
                if (purposeNames.get(position).equals("切换求职意向")) {
                    return;
                }
                cityCode = yixiangList.get(position).getAdd_c();
                districtCode = yixiangList.get(position).getAdd_q();
                addressStr = yixiangList.get(position).getAdd_str();
                selectedYixiang = yixiangList.get(position);
                selectedPurpose = purposeNames.get(position);
                purposeText.setText(selectedPurpose);
                selectedPurposeId = purposeIds.get(position);
                // Replaces the purpose id in the query and reloads from the top with the new
                // purpose.
                if (queryParams.containsKey("yx_id")) {
                    queryParams.remove("yx_id");
                }
                queryParams.put("yx_id", selectedPurposeId);
                reloadWithScrollTop();
                purposePopup.dismiss();
                purposePopup = null;
            }
        });
    }

    /**
     * Three states: incomplete job info shows "注册简历" (opens the profile form), incomplete full
     * info shows "完善简历" (opens EditResumeActivity), and complete info hides the button. The button
     * sits 200 dp above the screen bottom, which is 80 dp above the floating button. Failures,
     * such as running before the views exist, are only logged.
     */
    public void updateResumeButton() {
        try {
            if (!UserSession.isJobInfoComplete()) {
                resumeButtonText.setText("注册简历");
                resumeLayout.setOnClickListener(this::openRegister);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) resumeLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(0, Zlapp.screenHeight - DensityUtils.dp2px(getActivity(), 200), DensityUtils.dp2px(getActivity(), 12), 0);
                resumeLayout.setLayoutParams(layoutParams);
                resumeLayout.setVisibility(View.VISIBLE);
            } else if (!UserSession.isAllInfoComplete()) {
                resumeButtonText.setText("完善简历");
                resumeLayout.setOnClickListener(this::onEditResumeClick);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) resumeLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(0, Zlapp.screenHeight - DensityUtils.dp2px(getActivity(), 200), DensityUtils.dp2px(getActivity(), 12), 0);
                resumeLayout.setLayoutParams(layoutParams);
                resumeLayout.setVisibility(View.VISIBLE);
            } else {
                resumeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openRegister(View view) {
        UserSession.openPerfectInfo(getActivity());
    }

    private void onEditResumeClick(View view) {
        navigate(EditResumeActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Receives the result of the QR scan that openPartTime starts.
        AppNavigator.handleScanResult(requestCode, resultCode, data, this);
    }

    /**
     * Builds a new popup on every opening. The top row's label and action follow the resume state,
     * the "我要招聘" row opens presenter document "2", the "我要兼职" row opens document "3", and the
     * fourth row starts a QR scan. Each action dismisses the popup first.
     */
    private void showResumePopup(View anchorView) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.job_rpurpose_item, null, false);
        resumePopup = new DropDownPopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        resumePopup.setContext(getActivity());
        view.setOnTouchListener(this::onPopupTouch);
        LinearLayout topLayout = (LinearLayout) view.findViewById(R.id.up_llt);
        LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.down_llt);
        TextView topText = (TextView) view.findViewById(R.id.up_text);
        TextView bottomText = (TextView) view.findViewById(R.id.down_text);
        if (!UserSession.isJobInfoComplete()) {
            topText.setText("注册简历");
            topLayout.setOnClickListener(this::onRegisterClick);
        } else if (!UserSession.isAllInfoComplete()) {
            topText.setText("完善简历");
            topLayout.setOnClickListener(this::onCompleteResumeClick);
        } else {
            topText.setText("修改简历");
            topLayout.setOnClickListener(this::onModifyResumeClick);
        }
        bottomText.setText("我要招聘");
        LinearLayout extraLayout = (LinearLayout) view.findViewById(R.id.three_llt);
        TextView extraText = (TextView) view.findViewById(R.id.three_text);
        extraText.setText("我要兼职");
        extraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup and shows the loading dialog before the presenter request.
                dismissResumePopup();
                showLoading("");
                ((JobPresenter) presenter).openDocument("3", getActivity());
            }
        });
        bottomText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_changehr), null, null, null);
        topText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_changeresume), null, null, null);
        bottomLayout.setOnClickListener(this::onRecruitClick);
        view.findViewById(R.id.four_llt).setOnClickListener(this::openPartTime);
        resumePopup.showAsDropDown(anchorView);
    }

    private boolean onPopupTouch(View view, MotionEvent event) {
        dismissResumePopup();
        return false;
    }

    private void onRegisterClick(View view) {
        dismissResumePopup();
        UserSession.openPerfectInfo(getActivity());
    }

    private void onCompleteResumeClick(View view) {
        dismissResumePopup();
        navigate(EditResumeActivity.class);
    }

    private void onModifyResumeClick(View view) {
        dismissResumePopup();
        navigate(EditResumeActivity.class);
    }

    private void onRecruitClick(View view) {
        dismissResumePopup();
        // Shows loading before asking the presenter for document "2".
        showLoading("");
        ((JobPresenter) presenter).openDocument("2", getActivity());
    }

    private void openPartTime(View view) {
        dismissResumePopup();
        AppNavigator.startQrScan(getActivity());
    }

    public void dismissResumePopup() {
        // Clears the reference even when the popup is not showing, so the next call to
        // showResumePopup always works with a new instance.
        try {
            if (resumePopup != null && resumePopup.isShowing()) {
                resumePopup.dismiss();
            }
            resumePopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String message) {
        try {
            JSONObject jSONObject = new JSONObject(message);
            // Any status other than 1 shows result_str and passes the status to the logout
            // handler; malformed JSON is only logged.
            if (jSONObject.optInt("result_status") != 1) {
                UiUtils.showToast(jSONObject.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), jSONObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {
        // On a network failure, shows the error, ends the loading dialog and the list's loading
        // state, and installs the empty view with its retry button.
        UiUtils.showNetworkError();
        dismissLoading();
        showEmptyView();
        jobRecycler.loadComplete();
    }

    @Override
    public void showResult(String message) {
        try {
            JSONObject jSONObject = new JSONObject(message);
            // On success, replaces the whole list with data.data and stores data.eid as the
            // cursor. org.json's getString throws on a missing key, so a missing field ends up in
            // the catch after jobs has already been cleared.
            if (jSONObject.optInt("result_status") == 1) {
                jobs.clear();
                if (jSONObject.getJSONObject("data").getString("eid") != null) {
                    nextEid = jSONObject.getJSONObject("data").getInt("eid");
                }
                if (jSONObject.getJSONObject("data").getString("data") != null) {
                    List<JoblistBean> joblist = new ArrayList<>();
                    joblist = GsonHelper.fromJsonArray(jSONObject.getJSONObject("data").getString("data"), JoblistBean.class);
                    jobs.addAll(joblist);
                }
                jobAdapter.notifyDataSetChanged();
            } else {
                UiUtils.showToast(jSONObject.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), jSONObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try, so loading is always ended, even after a JSON error.
        jobRecycler.loadComplete();
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        // Sets the "yixiang" preference to "2", so the "1" check in onResume no longer matches
        // until that key is written again.
        SpUtils.putString(new String[]{null, "yixiang", "2"});
        // A first-page response (cursor still 0) clears both lists and returns to the top before
        // new rows are added; a later page is appended to what is there.
        if (nextEid == 0) {
            jobs.clear();
            topJobs.clear();
            jobRecycler.smoothScrollToPosition(0);
            rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
            AnimUtils.playAnim(rootView.findViewById(R.id.iv_fload));
        }
        try {
            SearchJobBeannew searchJobBean = GsonHelper.fromJson(message, SearchJobBeannew.class);
            if (searchJobBean.getResultStatus() == 1) {
                List<YixiangBean> yixiangs = searchJobBean.getData().getYixiang();
                // Uses the first purpose as the selected one unless an entry is marked with
                // isSelect 1. An empty list leaves the selection as it is.
                if (yixiangs != null && !yixiangs.isEmpty()) {
                    selectedPurposeId = yixiangs.get(0).getId();
                    for (YixiangBean yixiang : yixiangs) {
                        if (yixiang.getIsSelect() == 1) {
                            selectedPurposeId = yixiang.getId();
                        }
                    }
                    // Parses the message a second time and passes it to showYixiangData, which
                    // updates the lists and labels and may override the id chosen above.
                    showYixiangData(GsonHelper.fromJson(message, SearchJobBeannew.class));
                }
                // the purpose hint shows for the first 10 times, then once a day, and closes itself after 5 s
                if (nextEid == 0) {
                    if (UserSession.getCurtishi() < 10) {
                        showPurposePopup();
                        if (jobRecycler != null) {
                            jobRecycler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (purposePopup != null && purposePopup.isShowing()) {
                                            purposePopup.dismiss();
                                            purposePopup = null;
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }, 5000);
                        }
                    } else if (!DateUtils.isToday(new Date(Long.parseLong(UserSession.getTelValue("savetstimej"))))) {
                        showPurposePopup();
                        if (jobRecycler != null) {
                            jobRecycler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (purposePopup != null && purposePopup.isShowing()) {
                                            purposePopup.dismiss();
                                            purposePopup = null;
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }, 5000);
                        }
                        // The show time is saved after the popup is scheduled, so a second
                        // first-page response on the same day does not show it again.
                        UserSession.putTelValue("savetstimej", String.valueOf(System.currentTimeMillis()));
                    }
                }
                // The new cursor is saved after the first-page check above, because that check
                // must see the old value of 0.
                nextEid = searchJobBean.getData().getEid();
                if (searchJobBean.getData().getData() != null) {
                    List<JoblistBean> joblist = new ArrayList<>();
                    joblist = searchJobBean.getData().getData();
                    jobs.addAll(joblist);
                }
                // Top entries are added to topJobs, and the adapter receives the banner list only
                // when the response contains top_info.
                if (searchJobBean.getData().getTop_info() != null) {
                    topJobs.addAll(searchJobBean.getData().getTop_info());
                    jobAdapter.setBannerList(topJobs);
                }
            } else {
                showEmptyView();
                UiUtils.showToast(searchJobBean.getResultStr());
                UserSession.handleLogoutStatus(getActivity(), searchJobBean.getResultStatus() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the list and loading state are updated even when parsing
        // failed.
        refreshAdapter();
        jobRecycler.loadComplete();
        dismissLoading();
    }

    public void refreshAdapter() {
        // Item animations are turned off so appended ranges appear without animation.
        jobRecycler.setItemAnimator(null);
        // Below 20 loaded rows (including every first page, since loadJobList sets the count to 0)
        // the whole list is redrawn; otherwise only the new tail is announced. For example, with
        // loadedCount 30 and 60 jobs, items 30 to 59 are inserted.
        if (loadedCount < 20) {
            jobAdapter.notifyDataSetChanged();
        } else {
            jobAdapter.notifyItemRangeInserted(loadedCount, jobs.size() - loadedCount);
        }
        loadedCount = jobs.size();
    }

    public void showEmptyView() {
        jobRecycler.setEmptyView(rootView.findViewById(R.id.llt_empty));
        // The empty view's text acts as a retry button that reloads from the top.
        rootView.findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("");
                reloadWithScrollTop();
            }
        });
    }

    /**
     * Handles the same response shape as showMessage, with four differences: the "yixiang"
     * preference is left alone, the daily show time is saved before the popup opens, the banner
     * list is always passed to the adapter, and the list is fully redrawn without updating
     * loadedCount.
     */
    @Override
    public void showDetail(String message) {
        if (nextEid == 0) {
            jobs.clear();
            topJobs.clear();
            jobRecycler.smoothScrollToPosition(0);
            rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
            AnimUtils.playAnim(rootView.findViewById(R.id.iv_fload));
        }
        try {
            SearchJobBeannew searchJobBean = GsonHelper.fromJson(message, SearchJobBeannew.class);
            if (searchJobBean.getResultStatus() == 1) {
                List<YixiangBean> yixiangs = searchJobBean.getData().getYixiang();
                if (yixiangs != null && !yixiangs.isEmpty()) {
                    selectedPurposeId = yixiangs.get(0).getId();
                    for (YixiangBean yixiang : yixiangs) {
                        if (yixiang.getIsSelect() == 1) {
                            selectedPurposeId = yixiang.getId();
                        }
                    }
                    showYixiangData(GsonHelper.fromJson(message, SearchJobBeannew.class));
                }
                if (nextEid == 0) {
                    if (UserSession.getCurtishi() < 10) {
                        showPurposePopup();
                        if (jobRecycler != null) {
                            jobRecycler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (purposePopup != null && purposePopup.isShowing()) {
                                        purposePopup.dismiss();
                                        purposePopup = null;
                                    }
                                }
                            }, 5000);
                        }
                    } else if (!DateUtils.isToday(new Date(Long.parseLong(UserSession.getTelValue("savetstimej"))))) {
                        UserSession.putTelValue("savetstimej", String.valueOf(System.currentTimeMillis()));
                        showPurposePopup();
                        if (jobRecycler != null) {
                            jobRecycler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (purposePopup != null && purposePopup.isShowing()) {
                                            purposePopup.dismiss();
                                            purposePopup = null;
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }, 5000);
                        }
                    }
                }
                nextEid = searchJobBean.getData().getEid();
                if (searchJobBean.getData().getData() != null) {
                    List<JoblistBean> joblist = new ArrayList<>();
                    joblist = searchJobBean.getData().getData();
                    jobs.addAll(joblist);
                }
                if (searchJobBean.getData().getTop_info() != null) {
                    topJobs.addAll(searchJobBean.getData().getTop_info());
                }
                jobAdapter.setBannerList(topJobs);
            } else {
                showEmptyView();
                UiUtils.showToast(searchJobBean.getResultStr());
                UserSession.handleLogoutStatus(getActivity(), searchJobBean.getResultStatus() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        jobAdapter.notifyDataSetChanged();
        jobRecycler.loadComplete();
        dismissLoading();
    }

    @Override
    public void refresh() {
        // A refresh requested by the base class reloads from the first page and marks the return
        // to the top.
        reloadWithScrollTop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_job_new;
    }

    /**
     * Left empty; pull to refresh and load more go through the OnLoadListener set on jobRecycler
     * in initData.
     */
    @Override
    public void onLoad() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * These JobView callbacks are accepted and ignored by this screen.
     */
    @Override
    public void showJobTypes(String jobTypes) {
    }

    @Override
    public void showStatus(String status) {
    }

    @Override
    public void showHistory(String history) {
    }
}

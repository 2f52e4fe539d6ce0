/*
 * Shows a paged, filterable list of server-supplied entries and refills it on first loads,
 * pull-to-refresh and load-more. initView binds the widgets and scroll behaviour, and initData
 * installs the listeners and posts the first loadData. loadData calls loadFilteredPaged when no
 * job is chosen (jobId 0) and otherwise submitCartTracked with the filterParams map. Replies come
 * back through the CurrencyView callbacks: when the cursor eid is 0 they clear the shared dataList
 * and topInfoList, then they append rows, store the next eid and redraw. The pay, experience and
 * education dropdowns and the job-purpose popup write their choices into jobId and filterParams
 * and then call reloadData, so every later request carries them.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.StartupRouter;
import com.dalvivio.zlapp.Personalui.frament.ListScrollHelper;
import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.Personalui.tuiguang.xzlx.TgzjmbylAty1;
import com.dalvivio.zlapp.adapter.PreSearchAdapter;
import com.dalvivio.zlapp.base.BaseFragmentRefresh;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.CurrBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.DataBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.YixiangBeanX;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.Positionmanage.PositionManageActivity;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyPresenter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AnimUtils;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.DateUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the click listener for the filter headers, purpose text, search frame and mask,
 * and onClick dispatches on the view id. The CurrencyPresenter delivers its replies to the
 * CurrencyView methods at the end of the class.
 */
public class CurrFragment extends BaseFragmentRefresh implements CurrencyView {

    /**
     * Set in onCreateView. Every findViewById in the fragment goes through it, so initView and the
     * callbacks must run after inflation.
     */
    private View rootView;
    /**
     * Set in onAttach from the host activity. The back-to-top button tells it false.
     */
    private LoadStateListener homeCallback;

    /* ── widgets ── */
    private SuperRecyclerView recyclerView;
    /**
     * Holds the same dataList and topInfoList objects. Mutating those lists and then calling
     * refreshList is how the screen changes.
     */
    private CurRecyclertopAdapter listAdapter;
    private LinearLayout choiceLayout;
    private FrameLayout searchFrame;

    private TextView purposeText;
    private TextView payText;
    private TextView expText;
    private TextView scaleText;
    private TextView titleText;
    private ImageView payIcon;
    private ImageView expIcon;
    private ImageView scaleIcon;

    /**
     * maskView's visibility acts as the open or closed flag for the filter dropdown. onClick
     * checks it to decide between opening a filter and closing the open one.
     */
    private LinearLayout filterLayout;
    private ListView filterList;
    private View maskView;
    private ArrayAdapter filterAdapter;

    /* ── state ── */
    private String defaultJobName = "职位";
    /**
     * Labels of the chosen pay, experience and education options. The onResume reset and the
     * fl_del branch set them back to "".
     */
    private String selectedPay, selectedExp, selectedScale;
    /**
     * 0 means no job intention is chosen, and loadData and onLoadMore then use the unfiltered
     * paged call. A nonzero value is sent as the "id" entry of filterParams.
     */
    private int jobId = 0;
    /**
     * payLabels and payValues are parallel lists for whichever dropdown is open, not only pay.
     * parseFilterOptions fills them, and index i of one matches index i of the other.
     */
    private List<String> payLabels = new ArrayList<>();
    private List<Integer> payValues = new ArrayList<>();
    /**
     * Request parameters for submitCartTracked. Keys are "pay", "nianxian", "xueli", "id" and the
     * paging cursor "eid".
     */
    private HashMap<String, Integer> filterParams = new HashMap<>();
    /**
     * jobNames and jobIds are parallel and are filled in bindCurrData from the yixiang list.
     * createPurposePopup also appends a trailing "切换招聘职位" entry to jobNames, which has no jobIds
     * partner.
     */
    private List<String> jobNames = new ArrayList<>();
    private List<Integer> jobIds = new ArrayList<>();
    /**
     * Rebuilt on each showPurposePopup call and set to null after every dismissal, so null means
     * no popup is live.
     */
    private PopupWindow purposePopup;

    /* ── data lists ── */
    private List<DataBean> dataList = new ArrayList<>();
    /**
     * Header entries handed to the adapter through setTopItems. Cleared together with dataList on
     * first-page replies.
     */
    private List<DataBean> topInfoList = new ArrayList<>();
    /**
     * Loaded lazily from UserSession under "get_seting" the first time a filter header is tapped.
     */
    private SetingAllBean settings;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, a protected hook a subclass can override. The rest of the
        // class casts presenter to CurrencyPresenter.
        return newPresenter();
    }

    protected CurrencyPresenter newPresenter() {
        return new CurrencyPresenter();
    }

    /**
     * Left empty. Pull-to-refresh is handled by the LoadingListener installed in initData.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * needReload is read only once, when initView passes it to initHeader, so this takes effect
     * only if it is called before initView.
     */
    public void markNeedReload() {
        needReload = true;
    }

    /**
     * Assigned in createPurposePopup each time the purpose popup is built.
     */
    ListView purposeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated view so initView and later callbacks can look up children.
        return rootView = inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_curr_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is one of the conditions showPurposePopup checks before showing the popup.
        resumed = true;
        // a changed job intention elsewhere resets all filters and reloads
        if ("1".equals(SpUtils.getValue(null, "yixiang"))) {
            // jobNames is emptied here, so the purpose popup cannot show until a reply refills it
            // through bindCurrData.
            resumed = false;
            filterParams.clear();
            defaultJobName = "职位";
            jobId = 0;
            selectedPay = "";
            selectedExp = "";
            selectedScale = "";
            jobNames.clear();
            // Any exception from notifying the adapter is swallowed, so the reset continues.
            try {
                jobNameAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            if (recyclerView != null) {
                // Posting defers the refresh indicator until the RecyclerView's message queue runs
                // it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshing(true);
                    }
                });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host activity does not implement LoadStateListener, before
        // any callback could be needed.
        if (!(context instanceof LoadStateListener)) {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
        homeCallback = (LoadStateListener) context;
    }

    @Override
    protected void initView() {
        // Created here so onResume and bindCurrData can notify it before any purpose popup exists.
        // createPurposePopup replaces it with a new adapter over the same jobNames list.
        jobNameAdapter = new PreSearchAdapter(getActivity(), jobNames);

        recyclerView = rootView.findViewById(R.id.clv_job);
        choiceLayout = rootView.findViewById(R.id.ll_choice_job);

        initHeader(needReload, rootView, homeCallback, null);

        // The search bar opens CurrsearchAty.
        rootView.findViewById(R.id.llt_sousuo).setOnClickListener(view -> navigate(CurrsearchAty.class));

        // Pins the floating button 120dp above the bottom of the screen and 12dp from the right.
        // For example, with Zlapp.screenHeight 1920 and a density of 3, the top margin is 1920 −
        // 360 = 1560px and the right margin is 36px.
        RelativeLayout.LayoutParams floatParams = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.iv_fload).getLayoutParams();
        floatParams.setMargins(0, Zlapp.screenHeight - DensityUtils.dp2px(getActivity(), 120.0F), DensityUtils.dp2px(getActivity(), 12.0F), 0);
        floatParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rootView.findViewById(R.id.iv_fload).setLayoutParams(floatParams);

        // Back-to-top sets refreshRequested, scrolls to item 0 with its top edge aligned, hides
        // the choice bar, search bar and float button, and reports false to the host.
        rootView.findViewById(R.id.iv_fload).setOnClickListener(view -> {
            refreshRequested = true;
            recyclerView.scrollToPosition(0);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            choiceLayout.setVisibility(View.GONE);
            if (homeCallback != null) {
                homeCallback.onLoadStateChanged(false);
            }
            rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
            AnimUtils.hideWithAnim(rootView.findViewById(R.id.iv_fload));
        });

        // Runs only when scrolling stops. At item 0 or 1 the search bar and float button are
        // hidden. Beyond item 5 a visible float button gets a new 5-second hide timer. Positions 2
        // to 5 change nothing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                super.onScrollStateChanged(rv, state);
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    if (firstVisible <= 1) {
                        rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
                        AnimUtils.hideWithAnim(rootView.findViewById(R.id.iv_fload));
                    }

                    if (firstVisible > 5) {
                        if (rootView.findViewById(R.id.iv_fload).getVisibility() == View.VISIBLE) {
                            // Removing the pending runnable first keeps only one hide scheduled,
                            // so each idle stop restarts the 5-second countdown.
                            rootView.findViewById(R.id.iv_fload).removeCallbacks(hideFloatRunnable);
                            rootView.findViewById(R.id.iv_fload).postDelayed(hideFloatRunnable, 5000L);
                        }
                    }
                }
            }
        });

        // Overscroll offsets go to ListScrollHelper together with the shared list, cursor,
        // threshold and views. refreshRequested is passed as a value, so the helper cannot change
        // this fragment's field.
        recyclerView.setOnscrool(new SuperRecyclerView.OnOverScrollListener() {
            @Override
            public void onScrolled(float offsetX, float offsetY) {
                ListScrollHelper.handleScroll(offsetY, recyclerView, scrollThreshold, dataList, eid, choiceLayout, refreshRequested, rootView, homeCallback, hideFloatRunnable);
            }
        });

        payText = rootView.findViewById(R.id.tv_pay_job);
        expText = rootView.findViewById(R.id.tv_exp_job);
        scaleText = rootView.findViewById(R.id.tv_scale_job);
        payIcon = rootView.findViewById(R.id.iv_pay_job);
        expIcon = rootView.findViewById(R.id.iv_exp_job);
        scaleIcon = rootView.findViewById(R.id.iv_scale_job);

        // These headers, and the views registered below, are handled in onClick by view id.
        rootView.findViewById(R.id.ll_pay_job).setOnClickListener(this);
        rootView.findViewById(R.id.ll_exp_job).setOnClickListener(this);
        rootView.findViewById(R.id.ll_scale_job).setOnClickListener(this);

        purposeText = rootView.findViewById(R.id.tv_purpose_job);
        purposeText.setOnClickListener(this);

        searchFrame = rootView.findViewById(R.id.fl_search_job);
        searchFrame.setOnClickListener(this);

        filterLayout = rootView.findViewById(R.id.ll_filter_job);
        filterList = rootView.findViewById(R.id.lv_filter);
        maskView = rootView.findViewById(R.id.v_bg);

        maskView.setOnClickListener(this);
    }

    /**
     * Rebuilds jobNames and jobIds from the reply's yixiang list. The item with is_select 1 sets
     * the purpose label, the add fields, selectedJob, defaultJobName and jobId, and if several
     * items are flagged the last one wins. If none is flagged, jobId keeps its earlier value. A
     * null or empty list resets jobId to 0 and restores the default label, and any exception (such
     * as null data) is swallowed with the lists already cleared.
     */
    public void bindCurrData(CurrBean data) {
        jobNames.clear();
        jobIds.clear();
        try {
            if (data.getData().getYixiang() != null && data.getData().getYixiang().size() > 0) {

                // yixiangList is replaced only when the reply has a non-empty list. The purpose
                // popup later reads it by position.
                yixiangList = data.getData().getYixiang();

                jobNames.clear();
                jobIds.clear();

                for (YixiangBeanX item : yixiangList) {
                    jobNames.add(item.getJob_name());
                    jobIds.add(item.getId());
                    if (item.getIs_select() == 1) {
                        purposeText.setText(item.getJob_name());
                        addCode = item.getAdd_c();
                        addQuota = item.getAdd_q();
                        addressText = item.getAdd_str();
                        selectedJob = item;

                        defaultJobName = selectedJob.getJob_name();
                        jobId = selectedJob.getId();
                    }
                }
            } else {
                jobId = 0;
                defaultJobName = "职位";
                purposeText.setText(defaultJobName);
            }
        } catch (Exception e) {
        }

        // Wrapped because the adapter may be missing or its list detached. Failures are ignored.
        try {
            jobNameAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Copied from whichever job item is currently selected, either in bindCurrData or from a popup
     * click.
     */
    int addCode, addQuota;
    YixiangBeanX selectedJob;

    boolean needReload;

    /**
     * Marks a refresh as requested, then posts showLoading and loadData onto the list's queue. It
     * does nothing if the list view has not been bound yet.
     */
    public void reloadData() {
        this.refreshRequested = true;
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoading("");
                    loadData();
                }
            });
        }
    }

    /**
     * eid 0 marks a first-page load. The show* callbacks clear the list only when eid is 0.
     */
    public void loadData() {
        // Resetting eid first makes the show callbacks treat the reply as a first page. It also
        // makes onLoadMore refuse to page until a reply supplies a cursor.
        eid = 0;
        // Cancels any request still in flight so that a late reply from an earlier request does
        // not reach the callbacks after the new first page.
        if (((CurrencyPresenter) presenter).subscription != null && !((CurrencyPresenter) presenter).subscription.isUnsubscribed()) {
            ((CurrencyPresenter) presenter).subscription.unsubscribe();
        }

        // With no job chosen, the unfiltered paged request is sent with cursor "0" and the filters
        // are not used.
        if (jobId == 0) {
            ((CurrencyPresenter) presenter).loadFilteredPaged("1", "-1", "-1", "" + eid);
            return;
        }

        // Removes any cursor left by onLoadMore so submitCartTracked asks for the first page.
        if (filterParams.containsKey("eid")) {
            filterParams.remove("eid");
        }
        // Makes sure the chosen job id is always part of the filtered request.
        if (!filterParams.containsKey("id")) {
            filterParams.put("id", jobId);
        }
        if (filterParams.size() > 0) {
            ((CurrencyPresenter) presenter).submitCartTracked(filterParams);
        }
    }

    @Override
    protected void initData() {
        // Which dropdown is open is read from which icon is selected, because showFilterOptions
        // selects exactly one. The tapped label and value come from the same position in payLabels
        // and payValues. For example, options "-1:不限,1:A" tapped at position 1 put nianxian=1.
        filterList.setOnItemClickListener((parent, view, position, id) -> {
            if (payIcon.isSelected()) {
                if (filterParams.containsKey("pay")) {
                    filterParams.remove("pay");
                }
                selectedPay = payLabels.get(position);
                // Choosing "不限" puts the header's default text back, but its value (for example
                // -1) is still sent.
                if (selectedPay.equals("不限")) {
                    payText.setText(R.string.pay_for_job);
                } else {
                    payText.setText(selectedPay);
                }
                filterParams.put("pay", payValues.get(position));

            } else if (expIcon.isSelected()) {
                if (filterParams.containsKey("nianxian")) {
                    filterParams.remove("nianxian");
                }
                selectedExp = payLabels.get(position);
                if (selectedExp.equals("不限")) {
                    expText.setText(R.string.experience);
                } else {
                    expText.setText(selectedExp);
                }
                filterParams.put("nianxian", payValues.get(position));

            } else if (scaleIcon.isSelected()) {
                if (filterParams.containsKey("xueli")) {
                    filterParams.remove("xueli");
                }
                selectedScale = payLabels.get(position);
                if (selectedScale.equals("不限")) {
                    scaleText.setText("学历");
                } else {
                    scaleText.setText(selectedScale);
                }
                filterParams.put("xueli", payValues.get(position));
            }
            // Each choice reloads the first page with the updated map and then closes the
            // dropdown.
            reloadData();
            hideFilterMenu();
        });

        LayoutHelper.setupSuperLinearList(getActivity(), recyclerView);
        // The adapter keeps references to the two lists declared above. They are changed in place
        // and never reassigned.
        listAdapter = new CurRecyclertopAdapter(getActivity(), dataList, topInfoList);
        recyclerView.setAdapter(listAdapter);

        if (recyclerView != null) {
            // The first load is posted so it runs after the adapter is attached.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoading("");
                    loadData();
                }
            });
        }
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh hides the choice bar and reloads page one with the current
                // filters.
                choiceLayout.setVisibility(View.GONE);
                loadData();
            }

            @Override
            public void onLoadMore() {
                // An eid of 0 means there is no cursor: either no reply has arrived since
                // loadData, or the last reply returned 0. In both cases load-more stops with a
                // toast.
                if (eid == 0) {
                    UiUtils.showToast("暂无其他数据");
                    recyclerView.completeRefresh();
                    return;
                }

                // The unfiltered path pages by passing the current cursor as its last argument.
                if (jobId == 0) {
                    ((CurrencyPresenter) presenter).loadFilteredPaged("1", "-1", "-1", "" + eid);
                    return;
                }

                // Putting the cursor into the map makes the reply append rows, because eid is
                // nonzero when the callback runs. loadData removes it again.
                filterParams.put("eid", eid);
                if (!filterParams.containsKey("id")) {
                    filterParams.put("id", jobId);
                }
                ((CurrencyPresenter) presenter).submitCartTracked(filterParams);
            }
        });

        // The adapter reports a row to remove. The row is taken out of dataList by that index and
        // the list is redrawn.
        listAdapter.setPositionListener(new PositionListener() {
            @Override
            public void onPositionChanged(int position) {
                dataList.remove(position);
                refreshList();
            }
        });

        listAdapter.setOnItemClickListener((SuperBaseAdapter.OnItemClickListener<Object>) (view, model, position) -> {
            openItem(view, model, position);
        });
    }

    /**
     * Rows with ad_type above 0 are ads. For 200, the first ad's type_id picks a job detail (1), a
     * web page (2) or a template screen (3). For 2, the jump_url is opened, and any other ad type
     * does nothing. Other rows open the resume detail when nowJobId is 0, and otherwise open a C2C
     * chat using the row's hx_id.
     */
    private void openItem(View view, Object o1, int i) {
        if (dataList.get(i).getAd_type() > 0) {
            DataBean model = dataList.get(i);
            Intent intent = new Intent();
            Bundle bundle2 = new Bundle();
            switch (dataList.get(i).getAd_type()) {
                case 200:
                    // An empty ad list or a missing field throws here, and the exception is
                    // swallowed, so the tap does nothing.
                    try {
                        switch (model.getAd().get(0).getType_id()) {
                            case 1:
                                bundle2 = new Bundle();
                                bundle2.putInt("id", model.getAd().get(0).getJob_id());
                                AppNavigator.openJobDetail(getActivity(), bundle2);
                                break;
                            case 2:
                                AppNavigator.openWebPage(getActivity(), model.getAd().get(0).getUrl());
                                break;
                            case 3:
                                Bundle muban = new Bundle();
                                muban.putSerializable("bean", model.getAd().get(0).getMuban());
                                navigate(TgzjmbylAty1.class, muban);
                                break;
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    String url = dataList.get(i).getAd().get(0).getJump_url();
                    // URLs containing "web/web_sign.ashx" go to openBmWebPage, and every other URL
                    // goes to the plain web page.
                    if (url.contains("web/web_sign.ashx")) {
                        AppNavigator.openBmWebPage(getActivity(), url);
                    } else {
                        AppNavigator.openWebPage(getActivity(), url);
                    }
                    break;

            }
        } else {
            if (this.nowJobId == 0) {
                Bundle bundle2 = new Bundle();
                bundle2.putInt("id", dataList.get(i).getId());
                AppNavigator.openResumeDetail(getActivity(), bundle2);
            } else {
                // The chat bean carries the row's realname, avatar and id together with the
                // reply's nowJobId.
                TukzBean bean = new TukzBean(dataList.get(i).getRealname(), dataList.get(i).getAvatar(), this.nowJobId, dataList.get(i).getId());
                ConversationHelper.openChat(bean, TIMConversationType.C2C, dataList.get(i).getHx_id(), this.getActivity());
            }
        }
    }

    /**
     * Every update triggers a full redraw, since rows may have been appended, removed or replaced.
     */
    public void refreshList() {
        // Removing the item animator keeps the full rebind from playing change animations.
        recyclerView.setItemAnimator(null);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Input is comma-separated "value:label" pairs. For example, "-1:不限,2:B" gives the labels
     * ["不限","B"] and the values [-1,2]. The method appends, so callers clear both lists first. A
     * pair without ':' throws ArrayIndexOutOfBoundsException and a non-integer value throws
     * NumberFormatException, and neither is caught here.
     */
    private void parseFilterOptions(String raw) {
        String[] parts = raw.split(",");
        List<String> keys = new ArrayList<>();
        List<Integer> vals = new ArrayList<>();
        for (String p : parts) {
            String[] kv = p.split(":");
            keys.add(kv[1]);
            vals.add(Integer.parseInt(kv[0]));
        }
        payLabels.addAll(keys);
        payValues.addAll(vals);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results from startQrScan are handed to AppNavigator.handleScanResult.
        AppNavigator.handleScanResult(requestCode, resultCode, data, this);
    }

    /**
     * Set to null by dismissJobPopup, so each showCreateMenu call builds a new menu.
     */
    DropDownPopupWindow jobPopup;

    /**
     * Builds a full-screen drop-down under the given anchor with four entries: position
     * management, downloadAndSave("1"), downloadAndSave("4") and a QR scan. Each entry dismisses
     * the menu first.
     */
    private void showCreateMenu(View anchor) {
        View menuView = getActivity().getLayoutInflater().inflate(R.layout.job_rpurpose_item, null, false);
        jobPopup = new DropDownPopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        jobPopup.setContext(getActivity());
        // Touches that reach the menu's root view dismiss it. Returning false leaves the event
        // unconsumed.
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissJobPopup();
                return false;
            }
        });

        LinearLayout upLayout = menuView.findViewById(R.id.up_llt);
        LinearLayout downLayout = menuView.findViewById(R.id.down_llt);
        TextView upLabel = menuView.findViewById(R.id.up_text);
        TextView downLabel = menuView.findViewById(R.id.down_text);
        upLabel.setText("发布职位");
        downLabel.setText("我要求职");
        LinearLayout thirdLayout = menuView.findViewById(R.id.three_llt);
        TextView thirdLabel = menuView.findViewById(R.id.three_text);
        thirdLabel.setText("招聘兼职");
        thirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissJobPopup();
                // The loading indicator is dismissed later by onLoad or by one of the reply
                // callbacks.
                showLoading("");
                ((CurrencyPresenter) presenter).downloadAndSave("4", getActivity());
            }
        });


        Drawable upIcon = getResources().getDrawable(R.mipmap.app_changejobs);

        Drawable downIcon = getResources().getDrawable(R.mipmap.app_changeoffer);

        upLabel.setCompoundDrawablesWithIntrinsicBounds(upIcon, null, null, null);
        downLabel.setCompoundDrawablesWithIntrinsicBounds(downIcon, null, null, null);

        upLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismissJobPopup();
                    navigate(PositionManageActivity.class);
                } catch (Exception e) {
                }
            }
        });

        downLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismissJobPopup();
                    showLoading("");
                    ((CurrencyPresenter) presenter).downloadAndSave("1", getActivity());
                } catch (Exception e) {

                }
            }
        });

        menuView.findViewById(R.id.four_llt).setOnClickListener(v -> onPublishClick(v));

        // The menu is shown below the anchor view, which onClick passes in as the search frame.
        jobPopup.showAsDropDown(anchor);
    }

    private void onPublishClick(View view) {
        dismissJobPopup();
        AppNavigator.startQrScan(getActivity());
    }

    /**
     * Dismisses the menu if it is showing and always clears the reference. Exceptions are printed,
     * not thrown.
     */
    public void dismissJobPopup() {
        try {
            if (jobPopup != null && jobPopup.isShowing()) {
                jobPopup.dismiss();
            }
            jobPopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dismissPurposeWindow rebuilds the popup before the check, and that rebuild sets resumed to
     * true whenever job names exist. The popup then shows only when jobNames has entries.
     */
    public void showPurposePopup() {
        try {
            dismissPurposeWindow();
            if (this.resumed && jobNames.size() > 0) {
                // Each display increments the Curtishi counter. A tap on the purpose text sets it
                // to "10" first, so it becomes 11 and the reply callbacks stop their under-10 auto
                // popup.
                int count = UserSession.getCurtishi();
                purposePopup.showAsDropDown(purposeText);
                UserSession.setCurtishi(String.valueOf(count + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Pay options come straight from so_pay_str. Experience and education get "-1:不限," put in
        // front, so index 0 is always 不限 with value -1. A tap while the mask is visible closes the
        // open dropdown instead.
        if (id == R.id.ll_pay_job) {
            if (this.settings == null) {
                this.settings = UserSession.getBeanValue("get_seting", SetingAllBean.class);
            }
            if (this.maskView.getVisibility() == View.GONE) {
                // The first icon passed in becomes the selected one, which marks the open dropdown
                // for the item click handler in initData.
                showFilterOptions(this.settings.getSo_pay_str(), this.payIcon, this.expIcon, this.scaleIcon);
            } else {
                hideFilterMenu();
            }
        } else if (id == R.id.ll_exp_job) {
            if (this.settings == null) {
                this.settings = UserSession.getBeanValue("get_seting", SetingAllBean.class);
            }
            if (this.maskView.getVisibility() == View.GONE) {
                showFilterOptions("-1:不限," + this.settings.getNianxian_str(), this.expIcon, this.payIcon, this.scaleIcon);
            } else {
                hideFilterMenu();
            }
        } else if (id == R.id.ll_scale_job) {
            if (this.settings == null) {
                this.settings = UserSession.getBeanValue("get_seting", SetingAllBean.class);
            }
            if (this.maskView.getVisibility() == View.GONE) {
                showFilterOptions("-1:不限," + this.settings.getXueli_str(), this.scaleIcon, this.expIcon, this.payIcon);
            } else {
                hideFilterMenu();
            }
        } else if (id != R.id.fl_del) {
            switch (id) {
                // Shows the filter layout and lazily loads the settings. Both paths return without
                // further work.
                case R.id.ll_filter:
                    this.filterLayout.setVisibility(View.VISIBLE);
                    if (this.settings == null) {
                        this.settings = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                        return;
                    }
                    return;
                case R.id.tv_purpose_job:
                    // Sets the counter before showing the popup. See showPurposePopup for the
                    // effect.
                    UserSession.setCurtishi("10");
                    showPurposePopup();
                    return;
                case R.id.v_bg:
                    hideFilterMenu();
                    return;
                case R.id.fl_search_job:
                    showCreateMenu(this.searchFrame);
                    return;
                default:
                    return;
            }
        } else {
            this.selectedPay = "";
            this.selectedExp = "";
            this.selectedScale = "";
            this.filterParams.remove("nianxian");
            this.filterParams.remove("xueli");
            this.filterParams.remove("pay");
            this.payText.setText(R.string.pay_for_job);
            this.expText.setText(R.string.experience);
            this.scaleText.setText("学历");
            this.filterLayout.setVisibility(View.GONE);
            // The closing animation and icon reset run only if the dropdown mask is open.
            if (this.maskView.getVisibility() == View.VISIBLE) {
                this.maskView.setVisibility(View.GONE);
                this.maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_out));
                this.payIcon.setSelected(false);
                this.expIcon.setSelected(false);
                this.scaleIcon.setSelected(false);
                this.filterList.setVisibility(View.GONE);
                this.filterList.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_out));
            }
        }
    }

    /**
     * Refills the option lists and selects iv1 while clearing the other two icons. The
     * ArrayAdapter keeps a reference to payLabels, so after the first creation a notify is enough
     * to show the new options.
     */
    private void showFilterOptions(String values, ImageView iv1, ImageView iv2, ImageView iv3) {
        payLabels.clear();
        payValues.clear();
        parseFilterOptions(values);
        iv1.setSelected(true);
        iv2.setSelected(false);
        iv3.setSelected(false);
        if (filterAdapter == null) {
            filterAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, payLabels);
            filterList.setAdapter(filterAdapter);
        } else {
            filterAdapter.notifyDataSetChanged();
        }
        maskView.setVisibility(View.VISIBLE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_in));
        filterList.setVisibility(View.VISIBLE);
        filterList.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_in));

    }

    /**
     * Clears all three icon selections. After this, an item click in initData matches no filter
     * branch.
     */
    private void hideFilterMenu() {
        payIcon.setSelected(false);
        expIcon.setSelected(false);
        scaleIcon.setSelected(false);
        maskView.setVisibility(View.GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_out));
        filterList.setVisibility(View.GONE);
        filterList.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_out));
    }

    /**
     * Set from the selected job's add_str, next to addCode and addQuota.
     */
    String addressText = "";
    int pendingCount = 0;
    /**
     * Paging cursor from the last reply. 0 means the next reply is a first page that replaces the
     * lists.
     */
    int eid = 0;
    /**
     * Hides the float button. The scroll listener schedules it 5 seconds after scrolling stops
     * past item 5.
     */
    Runnable hideFloatRunnable = new Runnable() {
        @Override
        public void run() {
            rootView.findViewById(R.id.iv_fload).setVisibility(View.GONE);
        }
    };
    /**
     * Set by onResume and by createPurposePopup, and cleared by onPause. showPurposePopup checks
     * it.
     */
    boolean resumed = false;

    /**
     * Besides dismissing, this always builds a new popup through createPurposePopup. An exception
     * from that call is not caught here and goes up to showPurposePopup.
     */
    private void dismissPurposeWindow() {
        try {
            if (this.purposePopup != null) {
                this.purposePopup.dismiss();
                this.purposePopup = null;
            }
        } catch (Exception e) {
        }
        createPurposePopup();
    }

    /**
     * Set by back-to-top and reloadData, and passed to ListScrollHelper on every overscroll.
     */
    boolean refreshRequested;
    /**
     * Overscroll threshold passed to ListScrollHelper.
     */
    int scrollThreshold = 30;

    /**
     * Closes the purpose popup and clears resumed when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
        if (this.purposePopup != null && this.purposePopup.isShowing()) {
            this.purposePopup.dismiss();
            this.purposePopup = null;
        }
    }

    /**
     * Created in initView and replaced in each createPurposePopup. Both versions wrap the same
     * jobNames list.
     */
    PreSearchAdapter jobNameAdapter;

    /**
     * Builds the job-purpose drop-down. It appends a trailing "切换招聘职位" entry, sizes the list to
     * the widest name and installs a click handler. The handler reads yixiangList and jobIds by
     * position, which relies on jobNames keeping the order bindCurrData gave it.
     */
    private void createPurposePopup() {
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.job_purpose_item, null, false);
        this.purposePopup = new DropDownPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ((DropDownPopupWindow) this.purposePopup).setContext(getActivity());

        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (purposePopup != null && purposePopup.isShowing()) {
                    purposePopup.dismiss();
                    purposePopup = null;
                    return false;
                }
                return false;
            }
        });

        purposeList = popupView.findViewById(R.id.lv_purpose_job);

        if (this.jobNames.size() > 0) {
            // Removing before adding keeps exactly one trailing entry. For example, ["A","B"]
            // becomes ["A","B","切换招聘职位"], and a later call gives the same list.
            if (this.jobNames.contains("切换招聘职位")) {
                this.jobNames.remove("切换招聘职位");
            }
            this.jobNames.add("切换招聘职位");
            this.resumed = true;
        }

        // size the list to the widest job name
        if (this.jobNames.size() > 1) {
            // UTF-8 byte length is used as a width estimate. A 4-character CJK name (12 bytes)
            // beats an 8-letter ASCII name (8 bytes). With strict > comparison, ties keep the
            // earlier name.
            int widestIndex = 0;
            for (int i = 1; i < this.jobNames.size(); i++) {
                try {
                    if (this.jobNames.get(i).getBytes("utf-8").length > this.jobNames.get(widestIndex).getBytes("utf-8").length) {
                        widestIndex = i;
                    }
                } catch (Exception e) {
                }
            }
            ((TextView) popupView.findViewById(R.id.textView)).setText(this.jobNames.get(widestIndex));
        }

        // An UNSPECIFIED spec lets the sample TextView report its natural width. The list is
        // then given that width plus 20dp.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ((TextView) popupView.findViewById(R.id.textView)).measure(widthSpec, widthSpec);
        // The final list width is the sample text's natural width plus 20dp, converted to pixels.
        int measuredWidth = ((TextView) popupView.findViewById(R.id.textView)).getMeasuredWidth() + DensityUtils.dp2px(getActivity(), 20.0f);

        this.jobNameAdapter = new PreSearchAdapter(getActivity(), this.jobNames);
        this.purposeList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.purposeList.setAdapter(this.jobNameAdapter);
        // This second set of layout params replaces the MATCH_PARENT ones, so the list ends up at
        // the measured width.
        this.purposeList.setLayoutParams(new LinearLayout.LayoutParams(measuredWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.jobNameAdapter.notifyDataSetChanged();

        this.purposeList.setOnItemClickListener((parent, view, position, id) -> {
            // The trailing switch entry is ignored, and the popup stays open.
            if (jobNames.get(position).equals("切换招聘职位")) {
                return;
            }
            addCode = yixiangList.get(position).getAdd_c();
            addQuota = yixiangList.get(position).getAdd_q();
            addressText = yixiangList.get(position).getAdd_str();
            selectedJob = yixiangList.get(position);
            defaultJobName = jobNames.get(position);
            purposeText.setText(defaultJobName);
            // Replaces "id" in the map and reloads page one for the new job before closing the
            // popup.
            jobId = jobIds.get(position);
            if (filterParams.containsKey("id")) {
                filterParams.remove("id");
            }
            filterParams.put("id", jobId);
            reloadData();
            purposePopup.dismiss();
            purposePopup = null;
        });
    }

    /**
     * The last non-empty yixiang list from a reply. The popup's click handler indexes it with the
     * tapped position.
     */
    List<YixiangBeanX> yixiangList = new ArrayList<>();
    /**
     * From the latest reply. A nonzero value makes row taps open a chat instead of the resume
     * detail.
     */
    int nowJobId = 0;

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * On result_status 1 nothing happens. Otherwise the server's result_str is shown and
     * result_status is passed to handleLogoutStatus. JSON errors are only printed.
     */
    @Override
    public void onMessage(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.optInt("result_status") == 1) {
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Network failure: shows the error, stops the loading and refresh indicators, and installs the
     * empty view.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
        dismissLoading();
        setupEmptyView();
        recyclerView.completeRefresh();
    }

    /**
     * Installs llt_empty as the list's empty view, and its "text" child triggers reloadData.
     */
    public void setupEmptyView() {
        recyclerView.setEmptyView(rootView.findViewById(R.id.llt_empty));
        rootView.findViewById(R.id.text).setOnClickListener(view -> reloadData());
    }

    /**
     * Reads the reply with org.json instead of CurrBean. It replaces dataList on success whatever
     * eid is, and leaves topInfoList as it was.
     */
    @Override
    public void showResult(String msg) {
        try {
            JSONObject resp = new JSONObject(msg);
            if (resp.optInt("result_status") == 1) {
                // Note the order: dataList is cleared, then the new entries are added. eid is
                // read only when present. The reply is also stored through setJid.
                nowJobId = resp.getJSONObject("data").getInt("now_job_id");
                UserSession.setJid("" + nowJobId);
                dataList.clear();
                if (resp.getJSONObject("data").getString("data") != null) {
                    List<DataBean> respList = new ArrayList<>();
                    respList = GsonHelper.fromJsonArray(resp.getJSONObject("data").getString("data"), DataBean.class);
                    dataList.addAll(respList);
                }
                if (resp.getJSONObject("data").getString("eid") != null)
                    eid = resp.getJSONObject("data").getInt("eid");
                refreshList();

            } else {
                UiUtils.showToast(resp.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), resp.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether parsing succeeded or failed, so the pull indicator always stops.
        recyclerView.completeRefresh();
    }

    @Override
    public void showAll(String msg) {

    }

    @Override
    public void showCode(String msg) {
        // Writes "2" under "yixiang" so the onResume reset does not run again until something sets
        // it back to "1".
        SpUtils.putValues(new String[]{null, "yixiang", "2"});
        // A first-page reply empties both lists, scrolls to the top and hides the search bar and
        // float button before the new rows are added.
        if (eid == 0) {
            dataList.clear();
            topInfoList.clear();
            recyclerView.smoothScrollToPosition(0);
            rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
            AnimUtils.hideWithAnim(rootView.findViewById(R.id.iv_fload));
            topInfoList.clear();
        }
        try {

            CurrBean resp = GsonHelper.fromJson(msg, CurrBean.class);
            if (resp.getResult_status() == 1) {

                nowJobId = resp.getData().getNow_job_id();
                // nowJobId is shared through AppNavigator.setJobId as well as UserSession.
                AppNavigator.setJobId(nowJobId);
                UserSession.setJid("" + nowJobId);
                List<YixiangBeanX> datas = GsonHelper.fromJson(msg, CurrBean.class).getData().getYixiang();

                // The first job's id is the default and a flagged item overrides it. bindCurrData
                // changes jobId only when an item is flagged, so with none flagged the first job's
                // id stays.
                if (datas != null && datas.size() > 0) {
                    jobId = datas.get(0).getId();
                    for (YixiangBeanX bean : datas) {
                        if (bean.getIs_select() == 1)
                            jobId = bean.getId();
                    }
                }
                // Written before bindCurrData replaces yixiangList, so it stores the string form
                // of the list held before this reply.
                SpUtils.putValues(new String[]{null, "yixiangid", "" + yixiangList});
                bindCurrData(GsonHelper.fromJson(msg, CurrBean.class));
                // The auto popup appears only on first-page replies. It shows while the counter is
                // below 10. After that it shows at most once per day, based on the stored
                // "savetstimec" millis; a missing value reads as "0" and so counts as not today. A
                // non-numeric value throws and ends the try, skipping eid and data.
                if (eid == 0) {
                    if (UserSession.getCurtishi() < 10) {
                        showPurposePopup();
                        if (this.recyclerView != null) {
                            // Auto-closes whichever popup is current after 5000ms. If it was
                            // already dismissed and set to null, nothing happens.
                            this.recyclerView.postDelayed(new Runnable() {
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
                    } else if (!DateUtils.isToday(new Date(Long.parseLong(UserSession.getTelValue("savetstimec"))))) {
                        showPurposePopup();
                        if (this.recyclerView != null) {
                            this.recyclerView.postDelayed(new Runnable() {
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
                        // The timestamp is saved only in the once-per-day branch, so the under-10
                        // branch never updates it.
                        UserSession.putTelValue("savetstimec", String.valueOf(System.currentTimeMillis()));
                    }


                }

                // Read after the popup logic. A nonzero value makes the next reply append instead
                // of replace.
                eid = resp.getData().getEid();
                if (resp.getData().getData() != null) {
                    List<DataBean> arr = new ArrayList<>();
                    arr = resp.getData().getData();
                    dataList.addAll(arr);
                }
                if (resp.getData().getTop_info() != null) {
                    topInfoList.addAll(resp.getData().getTop_info());
                }
                // Passes the header list to the adapter on every successful reply, even when
                // top_info was null.
                listAdapter.setTopItems(topInfoList);
            } else {
                UiUtils.showToast(resp.getResult_str());
                setupEmptyView();
                UserSession.handleLogoutStatus(getActivity(), "" + resp.getResult_status());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These three run on success, error and parse failure alike.
        refreshList();
        recyclerView.completeRefresh();
        dismissLoading();
    }

    /**
     * Same flow as showCode. It skips the "yixiang" write, AppNavigator.setJobId and the jobId
     * preselection, and it passes top items to the adapter only when top_info is present.
     */
    @Override
    public void showList(String msg) {
        if (eid == 0) {
            dataList.clear();
            topInfoList.clear();
            recyclerView.smoothScrollToPosition(0);
            rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
            AnimUtils.hideWithAnim(rootView.findViewById(R.id.iv_fload));
        }
        try {

            CurrBean resp = GsonHelper.fromJson(msg, CurrBean.class);
            if (resp.getResult_status() == 1) {
                nowJobId = resp.getData().getNow_job_id();
                UserSession.setJid("" + nowJobId);
                bindCurrData(GsonHelper.fromJson(msg, CurrBean.class));
                if (eid == 0) {
                    if (UserSession.getCurtishi() < 10) {
                        showPurposePopup();
                        if (this.recyclerView != null) {
                            this.recyclerView.postDelayed(new Runnable() {
                                public void run() {
                                    if (purposePopup != null && purposePopup.isShowing()) {
                                        purposePopup.dismiss();
                                        purposePopup = null;
                                    }
                                }
                            }, 5000);
                        }
                    } else if (!DateUtils.isToday(new Date(Long.parseLong(UserSession.getTelValue("savetstimec"))))) {
                        showPurposePopup();
                        if (this.recyclerView != null) {
                            this.recyclerView.postDelayed(new Runnable() {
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
                        UserSession.putTelValue("savetstimec", String.valueOf(System.currentTimeMillis()));
                    }


                }
                // New cursor from this reply. 0 makes onLoadMore stop.
                eid = resp.getData().getEid();
                if (resp.getData().getData() != null) {
                    List<DataBean> arr = new ArrayList<>();
                    arr = resp.getData().getData();
                    dataList.addAll(arr);

                }
                if (resp.getData().getTop_info() != null) {
                    topInfoList.addAll(resp.getData().getTop_info());
                    listAdapter.setTopItems(topInfoList);
                }
            } else {
                UiUtils.showToast(resp.getResult_str());
                setupEmptyView();
                UserSession.handleLogoutStatus(getActivity(), "" + resp.getResult_status());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshList();
        recyclerView.completeRefresh();
        dismissLoading();
    }

    @Override
    public void showTag(String msg) {

    }

    @Override
    public void showOffset(String msg) {

    }

    @Override
    public void showLimit(String msg) {

    }

    @Override
    public void showPosition(String msg) {
        // On success, clears every app notification, stores the returned data as the login record,
        // parses it into an InfoBean, clears MoveOk and lets StartupRouter choose the next screen.
        // On failure it shows result_str and checks result_status for logout.
        try {
            JSONObject resp = new JSONObject(msg);
            if (resp.optInt("result_status") == 1) {
                ((NotificationManager) Zlapp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                UserSession.setTelLogin(resp.getString("data"));
                InfoBean info = GsonHelper.fromJson(resp.getString("data"), InfoBean.class);
                UserSession.setMoveOk("");
                StartupRouter.route(getActivity(), info);
            } else {
                UiUtils.showToast(resp.getString("result_str"));
                UserSession.handleLogoutStatus(getActivity(), resp.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void refresh() {
        reloadData();
    }
}

/*
 * Shows a paged, filterable list of part-time job postings and drives it through
 * WantPartPresenter. A refresh or load-more builds requestParams from the paging cursor eid and
 * the chosen filter codes in filterParams, then calls presenter.getJobList; onMessage parses the
 * body, stores the next eid and fills the jobs list the adapter draws. The pay and experience
 * headers open a drop-down list whose tap writes a filter code and starts a new refresh. Popups
 * off the search area and the purpose label lead to posting, other job modes, QR scanning and
 * chat, while scroll listeners show and hide a back-to-top button and a search bar.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament;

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
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.YixiangBeanX;
import com.dalvivio.zlapp.bean.WPART.joblist.JoblistBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrsearchAty;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.partjob.wantpart.frament.job.JobRecyclertopAdapter;
import com.dalvivio.zlapp.partjob.wantpart.frament.mine.FawpartAty;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.untils.AnimUtils;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobFragmentW extends BaseFragmentRefresh<WantPartPresenter> implements PartJobView ,View.OnClickListener {
    private SuperRecyclerView recyclerView;
    private String selectedPay;
    private String selectedExp;
    private String selectedDegree;
    private TextView payText;
    private TextView expText;
    private FrameLayout searchLayout;
    private LinearLayout filterLayout;
    private ImageView expArrow;
    private TextView degreeText;
    private ImageView payArrow;
    private LinearLayout choiceLayout;
    private View maskView;
    private ListView filterList;
    private SetingAllBean settings;
    private ArrayAdapter optionAdapter;
    private JobRecyclertopAdapter jobAdapter;
    private List<String> optionLabels = new ArrayList<>();
    ListView purposeList;
    private List<Integer> optionValues = new ArrayList<>();
    private String unusedFilterA = "";
    private String unusedFilterB = "";
    private String unusedFilterC = "";
    private String unusedFilterD = "";
    private String defaultTitle = "职位";
    private LoadStateListener callback;
    private int unusedPage = 0;
    private List<String> purposeNames = new ArrayList<>();
    private List<Integer> purposeValues = new ArrayList<>();
    private View rootView;
    private PopupWindow purposePopup;
    int unusedIndex = 0;
    int unusedCountA;
    int unusedCountB;
    YixiangBeanX yixiangBean;
    boolean needRefresh;
    boolean backToTop;
    /**
     * Selected filter codes by request key ("pay", "nianxian", "xueli"); onRefresh copies them
     * into requestParams before each first-page request.
     */
    private HashMap<String, Integer> filterParams = new HashMap<>();
    String unusedText = "";
    DropDownPopupWindow filterPopup;
    int unusedOffset = 0;
    private TextView purposeText;
    /**
     * Rows bound to jobAdapter; onMessage clears this list for a first page and appends to it for
     * later pages.
     */
    private List<JoblistBean.DataBeanX.DataBean> jobs = new ArrayList<JoblistBean.DataBeanX.DataBean>();
       /**
        * Paging cursor: 0 means start from the first page, any other value is the cursor returned
        * by the last successful response and sent back as "eid" on load-more.
        */
       int eid = 0;
    private List<JoblistBean.DataBeanX.DataBean> pendingJobs = new ArrayList<JoblistBean.DataBeanX.DataBean>();
    /**
     * Reused for every list request, so keys stay set between calls unless onRefresh removes or
     * overwrites them.
     */
    HashMap<String, String> requestParams = new HashMap<String, String>();
    /**
     * Scheduled by the scroll listener to hide the back-to-top button once scrolling has stopped
     * far down the list.
     */
    Runnable hideFloatRunnable = new Runnable() {
        @Override
        public void run() {
            rootView.findViewById(R.id.iv_fload).setVisibility(View.GONE);
        }
    };

    /**
     * Builds the presenter through buildPresenter, so a subclass can supply a different
     * WantPartPresenter by overriding that method alone.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return buildPresenter();
    }

    protected WantPartPresenter buildPresenter() {
        return new WantPartPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in rootView because initView and the listeners look up every
        // child view through it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void requestRefresh() {
        // Only read when initView passes it to setupBackButton, so it has an effect only if set
        // before the views are set up.
        this.needRefresh = true;

    }

    @Override
    protected void initView() {

        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.clv_job);
        choiceLayout = (LinearLayout) rootView.findViewById(R.id.ll_choice_job);
        rootView.findViewById(R.id.tv_purpose_job1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(FawpartAty.class);
            }
        });
               ((TextView)rootView.findViewById(R.id.tv_purpose_job1)).setText("发布");
        setupBackButton(needRefresh, rootView, callback, rootView.findViewById(R.id.tv_purpose_job1));
        // Shows the filter bar on an over-scroll with negative deltaY and hides it for any other
        // delta.
        recyclerView.setOnscrool(new SuperRecyclerView.OnOverScrollListener() {
            @Override
            public void onOverScroll(float deltaX, float deltaY) {
                if (deltaY < 0) {
                    choiceLayout.setVisibility(View.VISIBLE);
                } else {
                    choiceLayout.setVisibility(View.GONE);
                }
            }
        });

        payText = (TextView) rootView.findViewById(R.id.tv_pay_job);
        expText = (TextView) rootView.findViewById(R.id.tv_exp_job);

        payArrow = (ImageView) rootView.findViewById(R.id.iv_pay_job);
        expArrow = (ImageView) rootView.findViewById(R.id.iv_exp_job);


        rootView.findViewById(R.id.ll_pay_job).setOnClickListener(this);
        rootView.findViewById(R.id.ll_exp_job).setOnClickListener(this);

        purposeText = (TextView) rootView.findViewById(R.id.tv_purpose_job);
        purposeText.setOnClickListener(this);
        searchLayout = (FrameLayout) rootView.findViewById(R.id.fl_search_job);
        searchLayout.setOnClickListener(this);
        filterLayout = (LinearLayout) rootView.findViewById(R.id.ll_filter_job);
        filterList = (ListView) rootView.findViewById(R.id.lv_filter);
        maskView = rootView.findViewById(R.id.v_bg);
        maskView.setOnClickListener(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.iv_fload).getLayoutParams();
        // Places the back-to-top button 120dp above the bottom of the stored screen height and
        // 12dp from the right edge; ALIGN_PARENT_RIGHT makes the right margin count from the
        // parent's right side.
        layoutParams.setMargins(0, Zlapp.screenHeight - DensityUtils.dp2px(getActivity(), 120), DensityUtils.dp2px(getActivity(), 12), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rootView.findViewById(R.id.iv_fload).setLayoutParams(layoutParams);
        rootView.findViewById(R.id.iv_fload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is passed to ListScrollHelper by the over-scroll listener, letting it
                // see that the jump to the top came from this button.
                backToTop = true;
                recyclerView.scrollToPosition(0);

                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // scrollToPositionWithOffset with 0 and 0 pins the first row to the very top,
                // which scrollToPosition alone does not promise.
                mLayoutManager.scrollToPositionWithOffset(0, 0);
                choiceLayout.setVisibility(View.GONE);
                // Reports a false load state to the host activity when the host has been attached.
                if (callback != null)
                    callback.onLoadStateChanged(false);
                AnimUtils.hideWithAnim(rootView.findViewById(R.id.iv_fload));
                rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
            }
        });

        rootView.findViewById(R.id.llt_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(CurrsearchAty.class);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Read only once scrolling has stopped, so the checks below run once per fling
                    // rather than on every frame.
                    int fvp = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // At the first or second row the list is near its top, so both the search bar
                    // and the back-to-top button are hidden.
                    if (fvp <= 1) {
                        rootView.findViewById(R.id.llt_sousuo).setVisibility(View.GONE);
                        AnimUtils.hideWithAnim(rootView.findViewById(R.id.iv_fload));
                    }


                    // Hide the back-to-top button a few seconds after scrolling stops far down the list
                    if (fvp > 5) {
                        if (rootView.findViewById(R.id.iv_fload).getVisibility() == View.VISIBLE) {
                            // Removing any pending hide before posting a new one keeps just one
                            // delayed hide queued, restarting the 5000 ms wait each time scrolling
                            // stops.
                            rootView.findViewById(R.id.iv_fload).removeCallbacks(hideFloatRunnable);
                            rootView.findViewById(R.id.iv_fload).postDelayed(hideFloatRunnable, 5000);
                        }
                    }
                }


            }
        });


        recyclerView.setOnscrool(new SuperRecyclerView.OnOverScrollListener() {
            @Override
            public void onOverScroll(float deltaX, float deltaY) {

                // Over-scroll handling is passed to ListScrollHelper with the value 30 and the
                // list, cursor, filter bar, back-to-top flag, host callback and hide runnable it
                // works on.
                ListScrollHelper.handleScroll(deltaY, recyclerView, 30, jobs, eid,
                        choiceLayout, backToTop, rootView, callback, hideFloatRunnable);

            }
        });
    }


    /**
     * Shows the loading indicator and sets the list refreshing; the null check lets this be called
     * before initView has found the list.
     */
    public void startRefresh() {

        // Posting to the list's own queue runs the work on the UI thread after pending layout
        // passes instead of at once.
        if (recyclerView != null)
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoading("");
                    recyclerView.setRefreshing(true);
                }
            });

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement LoadStateListener; any other host makes attaching fail
        // with IllegalStateException.
        if (context instanceof LoadStateListener) {
            callback = (LoadStateListener) context;
        } else {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
    }

    @Override
    protected void initData() {
        // The drop-down list is shared by the pay and experience filters, so the selected header
        // arrow tells which one the tapped row belongs to.
        filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (payArrow.isSelected()) {
                    // Removing the old "pay" entry before putting the new one leaves one code per
                    // key; put would replace it anyway.
                    if (filterParams.containsKey("pay"))
                        filterParams.remove("pay");
                    selectedPay = optionLabels.get(i);
                    // The "不限" row puts the header back to its default text while its numeric code
                    // is still stored as the filter.
                    if (selectedPay.equals("不限"))
                        payText.setText(R.string.pay_for_job);
                    else
                        payText.setText(selectedPay);
                    // optionValues.get(i) is the number parsed from the same "value:label" pair as
                    // the label at i, because parseOptions fills both lists in step.
                    filterParams.put("pay", optionValues.get(i));


                } else if (expArrow.isSelected()) {
                    if (filterParams.containsKey("nianxian"))
                        filterParams.remove("nianxian");
                    selectedExp = optionLabels.get(i);
                    if (selectedExp.equals("不限"))
                        expText.setText(R.string.experience);
                    else
                        expText.setText(selectedExp);
                    filterParams.put("nianxian", optionValues.get(i));
                }
                // Every choice starts a new refresh, so the list reloads from the first page with
                // the new filter and then the menu closes.
                startRefresh();
                hideFilterMenu();
            }
        });




        LayoutHelper.initRecyclerView(getActivity(), recyclerView);
        jobAdapter = new JobRecyclertopAdapter(getActivity(), jobs, pendingJobs);
        recyclerView.setAdapter(jobAdapter);
        // The first load runs as soon as the adapter is attached, with the same post-and-refresh
        // steps as startRefresh.
        if (recyclerView != null)
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoading("");
                    recyclerView.setRefreshing(true);
                }
            });
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor to 0 makes onMessage clear the current rows before adding
                // the new page.
                eid = 0;
                requestParams.put("eid", eid + "");
                // Stale filter keys are removed first so a filter cleared since the last request
                // is not sent again; the loop then adds back only the codes still chosen.
                requestParams.remove("pay");
                requestParams.remove("nianxian");
                requestParams.remove("xueli");
                for (Map.Entry<String, Integer> entry : filterParams.entrySet())
                    requestParams.put(entry.getKey(), entry.getValue() + "");
                presenter.getJobList(requestParams);
            }

            @Override
            public void onLoadMore() {
                // With a cursor of 0 there is no next page to ask for, so loading ends at once
                // without a request.
                if (eid == 0)
                    recyclerView.completeLoad();
                else {
                    // Load-more keeps the filters already in requestParams and only swaps in the
                    // latest cursor.
                    requestParams.put("eid", eid + "");
                    presenter.getJobList(requestParams);
                }
            }
        });
        // Rows with ad_type above 0 are adverts; every other row is a job posting that leads to a
        // detail page or a chat.
        jobAdapter.setOnItemClickListener((view, item, position) -> {

                        if (jobs.get(position).getAd_type() > 0) {
                JoblistBean.DataBeanX.DataBean dataBean = jobs.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Adverts of type 200 do nothing on tap; other adverts open the jump_url of their
                // first ad entry when one exists.
                if (jobs.get(position).getAd_type() != 200) {
                    if (jobs.get(position).getAd() != null && jobs.get(position).getAd().size() > 0)
                        AppNavigator.openWebPage(getActivity(),jobs.get(position).getAd().get(0).getJump_url());
                }
            } else {
                // A logged-in user of type "3" whose Jz_u_xinxi flag is not "1" gets the job
                // detail page, keyed by the job id, in place of a chat.
                if ("3".equals(UserSession.getBeanValue("tel_login", InfoBean.class).getUtype())) {
                    if (!UserSession.getWanchengInfo().getJz_u_xinxi().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", jobs.get(position).getId());
                        AppNavigator.openPartJobDetail(getActivity(),bundle);
                        return;
                    }
                }
                // All other users open a one-to-one chat with the poster, built from the row's
                // real name, avatar, id and uid and addressed to its hx_id.
                ConversationHelper.openChat(new TukzBean(jobs.get(position).getRealname(),
                        jobs.get(position).getAvatar(), jobs.get(position).getId(),
                        jobs.get(position).getUid()), TIMConversationType.C2C, jobs.get(position).getHx_id(), getActivity());
            }

        });
    }



    // Parses "value:label,value:label" pairs into the option lists
    private void parseOptions(String str) {
        // Each comma-separated item needs a colon and an integer before it: "-1:不限" gives label
        // "不限" and value -1. An item with no colon throws ArrayIndexOutOfBoundsException and a
        // non-integer value throws NumberFormatException.
        String[] items = str.split(",");
        List<String> names = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        for (String item : items) {
            String[] pair = item.split(":");
            names.add(pair[1]);
            values.add(Integer.parseInt(pair[0]));
        }
        // The parsed pairs are appended, not swapped in, so callers must clear both lists first to
        // avoid mixing two menus.
        optionLabels.addAll(names);
        optionValues.addAll(values);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to AppNavigator.handleScanResult along with this
        // fragment.
        AppNavigator.handleScanResult(requestCode, resultCode, data, this);
    }

    /**
     * Builds a new full-screen drop-down each time it is shown, with four entries: post a job, two
     * presenter downloads with codes "1" and "4", and QR scanning.
     */
    private void showTypeMenu(View anchorView) {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View popupView = inflater.inflate(R.layout.job_rpurpose_item, null, false);
        filterPopup = new DropDownPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // Any touch on the popup's background closes it; returning false lets the touch go on to
        // the views under it.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismissFilterPopup();
                return false;
            }
        });
        final LinearLayout upLayout = (LinearLayout) popupView.findViewById(R.id.up_llt);
        final LinearLayout downLayout = (LinearLayout) popupView.findViewById(R.id.down_llt);
        final TextView tv2 = (TextView) popupView.findViewById(R.id.up_text);
        final TextView tv3 = (TextView) popupView.findViewById(R.id.down_text);

        final LinearLayout threeLayout = (LinearLayout) popupView.findViewById(R.id.three_llt);
        TextView tv4 = (TextView) popupView.findViewById(R.id.three_text);
        tv4.setText("全职工作");
        threeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFilterPopup();
                showLoading("");
                // The loading indicator shown before this call is closed when onLoad calls
                // dismissLoading.
                presenter.downloadAndSave("1", getActivity());
            }
        });
        tv2.setText("我要兼职");
        tv3.setText("发布兼职");


        // The left-hand icons are set with their intrinsic bounds, so they keep their natural size
        // beside each label.
        Drawable drawableLeft1 = getResources().getDrawable(R.mipmap.app_changejobs);
        Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.app_changeoffer);

        tv2.setCompoundDrawablesWithIntrinsicBounds(drawableLeft1, null, null, null);
        tv3.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);

        upLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFilterPopup();
                navigate(FawpartAty.class);
            }
        });
        downLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFilterPopup();
                showLoading("");
                presenter.downloadAndSave("4", getActivity());


            }
        });
        popupView.findViewById(R.id.four_llt).setOnClickListener(view -> onPostClicked(view));


        filterPopup.showAsDropDown(anchorView);

    }

    /**
     * Closes the popup before starting the QR scan.
     */
    private void onPostClicked(View v) {

        dismissFilterPopup();
        AppNavigator.startQrScan(getActivity());
    }

    /**
     * Clears the field even when the popup was not showing, so the next showTypeMenu always builds
     * a fresh window; any exception while dismissing is printed and swallowed.
     */
    public void dismissFilterPopup() {
        try {
            if (filterPopup != null && filterPopup.isShowing()) {
                filterPopup.dismiss();
            }
            filterPopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                filterLayout.setVisibility(View.VISIBLE);
                if (settings == null)
                    settings = UserSession.getBeanValue("get_seting", SetingAllBean.class);

                break;

            // Clears every filter choice and key, puts both header texts back, and closes the
            // drop-down with its exit animation if it is open.
            case R.id.fl_del:
                selectedPay = "";
                selectedExp = "";
                selectedDegree = "";

                filterParams.remove("nianxian");
                filterParams.remove("xueli");
                filterParams.remove("pay");

                payText.setText(R.string.pay_for_job);
                expText.setText(R.string.experience);
                filterLayout.setVisibility(View.GONE);

                if (maskView.getVisibility() == View.VISIBLE) {
                    maskView.setVisibility(View.GONE);
                    maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(),
                            R.anim.dd_mask_out));
                    payArrow.setSelected(false);
                    expArrow.setSelected(false);
                    filterList.setVisibility(View.GONE);
                    filterList.setAnimation(AnimationUtils.loadAnimation(getActivity(),
                            R.anim.dd_menu_out));
                }


                break;
            case R.id.ll_pay_job:
                if (settings == null)
                    settings = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                // The mask doubles as the open/closed flag: hidden means open this menu, visible
                // means close whatever menu is showing.
                if (maskView.getVisibility() == View.GONE) {
                    // The pay option string from settings is used as it comes, while the
                    // experience list below gets a "-1:不限" entry put in front.
                    showFilterOptions(settings.getSo_pay_str(), payArrow, expArrow);
                } else {
                    hideFilterMenu();
                }
                break;
            case R.id.ll_exp_job:
                if (settings == null)
                    settings = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                if (maskView.getVisibility() == View.GONE) {
                    // The active arrow is passed first and gets selected, which is how the list's
                    // item handler knows the tapped row is an experience choice.
                    showFilterOptions("-1:不限," + settings.getNianxian_str(),
                            expArrow, payArrow);
                } else {
                    hideFilterMenu();
                }

                break;

            case R.id.fl_search_job:
                showTypeMenu(searchLayout);
                break;
            case R.id.v_bg:

                hideFilterMenu();

                break;

            case R.id.tv_purpose_job:
                // The popup is only shown when there are purpose names to list.
                togglePurposePopup();
                if (purposeNames.size() > 0)
                    purposePopup.showAsDropDown(purposeText);
                break;
            default:
                break;
        }
    }

    /**
     * Refills the shared option lists from a "value:label" string, marks which filter is active
     * and slides in the mask and list.
     */
    private void showFilterOptions(String options, ImageView active, ImageView other) {

        optionLabels.clear();
        optionValues.clear();
        parseOptions(options);

        // Any exception from changing the arrows' selected state is caught and ignored so the menu
        // still opens.
        try {
            active.setSelected(true);
            other.setSelected(false);
        } catch (Exception e) {

        }



        // ArrayAdapter keeps the optionLabels list it was given, so after the first build,
        // clearing and refilling that list and calling notifyDataSetChanged is enough.
        if (optionAdapter == null) {
            optionAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_list_item_1, optionLabels);
            filterList.setAdapter(optionAdapter);
        } else {
            optionAdapter.notifyDataSetChanged();

        }


        maskView.setVisibility(View.VISIBLE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_in));
        filterList.setVisibility(View.VISIBLE);
        filterList.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_in));
    }

    /**
     * Deselecting both arrows means a later list tap matches neither filter until a menu is opened
     * again.
     */
    private void hideFilterMenu() {
        payArrow.setSelected(false);
        expArrow.setSelected(false);
        maskView.setVisibility(View.GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_mask_out));
        filterList.setVisibility(View.GONE);
        filterList.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dd_menu_out));
    }

    /**
     * Acts as a toggle: an existing popup is dismissed and the method returns; otherwise a new one
     * is built.
     */
    private void togglePurposePopup() {
        if (purposePopup != null) {
            purposePopup.dismiss();
            return;
        } else {
            initPurposePopup();
        }
    }

    private void initPurposePopup() {

        View popupView = getActivity().getLayoutInflater().inflate(R.layout.job_purpose_item, null, false);
        purposePopup = new DropDownPopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);

        // Touching the popup's background dismisses it and clears the field, so the next toggle
        // builds it again.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (purposePopup != null && purposePopup.isShowing()) {
                    purposePopup.dismiss();
                    purposePopup = null;
                }
                return false;
            }
        });
        purposeList = (ListView) popupView.findViewById(R.id.lv_purpose_job);

        // PreSearchAdapter is given the purposeNames list, the same list onClick checks before
        // showing the popup.
        PreSearchAdapter adapter = new PreSearchAdapter(getActivity(), purposeNames);

        purposeList.setAdapter(adapter);

    }


    @Override
    public void onLoad() {
        // Closes the indicator opened by showLoading in startRefresh and the popup actions.
        dismissLoading();

    }

    @Override
    public void onMessage(String body) {
        // A cursor of 0 marks a first-page response, so old rows are dropped and the list scrolls
        // back to the top before new rows are added.
        if(eid==0){
            jobs.clear();
            pendingJobs.clear();
            recyclerView.smoothScrollToPosition(0);
            pendingJobs.clear();
        }

        JoblistBean bean = GsonHelper.fromJson(body, JoblistBean.class);
        if (bean.getResult_status() == 1) {
            // Only a result_status of 1 moves the cursor on; a null data list leaves the rows
            // unchanged while still saving the new eid.
            eid = bean.getData().getEid();
        if(bean.getData().getData()!=null)
            jobs.addAll(bean.getData().getData());
        } else {
            UiUtils.showToast(bean.getResult_str());
            // On any other status the message is shown and the status, as a string, is handed to
            // UserSession.handleLogoutStatus.
            UserSession.handleLogoutStatus(getActivity(), bean.getResult_status() + "");
        }
        // Runs on success and failure alike so the list redraws and the refresh or load-more
        // spinner always ends.
        jobAdapter.notifyDataSetChanged();
        recyclerView.completeLoad();
    }

    @Override
    public void onReset() {
        // Shows a network error and ends the spinner without changing the rows or the cursor.
        UiUtils.showNetworkError();
        recyclerView.completeLoad();
    }

    @Override
    public void refresh() {
        // Answers a refresh request with the same visible refresh as the first load.
        startRefresh();
    }

    /**
     * PartJobView callbacks this list screen has no use for are left as empty bodies.
     */
    @Override
    public void showResult(String body) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wpart_job;
    }


    @Override
    public void showJobClassList(String body) {

    }

    @Override
    public void showJobDetail(String body) {

    }

    @Override
    public void showFavoriteJobs(String body) {

    }

    @Override
    public void showFavoriteRemoved(String body) {

    }

    @Override
    public void showSubmitResult(String body) {

    }

    @Override
    public void showChatResult(String body) {

    }

    @Override
    public void showApplicationList(String body) {

    }

    @Override
    public void showRedPacket(String body) {

    }

    @Override
    public void onRefresh() {

    }
}

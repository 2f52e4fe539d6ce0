/*
 * Shows a paged company list and a search bar that asks CompanyPresenter for name suggestions
 * while the user types and for a keyword-filtered list on Enter or on a suggestion tap. The
 * presenter answers through showCompanyList, which fills the main list, and through showResult,
 * which fills the suggestion ListView. The keyword and pageIndex fields are shared by the text
 * watcher, the Enter key, suggestion taps, pull-to-refresh and load-more. Each of these sets or
 * reads both fields before calling the presenter. Tapping a company opens CompanyDeatilAty_new
 * with that company's id.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyPresenter;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.company.CompanyBeans;
import com.dalvivio.zlapp.bean.company.CompanySearckBean;
import com.dalvivio.zlapp.bean.company.DataBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公司列表
 */
public class CompanyListAty extends BaseAty1 implements CompanyView {


    private TextView cancelText;
    private ListView resultListView;
    private FrameLayout searchEntry;
    private RelativeLayout searchBar;
    private EditText searchInput;
    private ImageView clearButton;
    private CompanyAdapter companyAdapter;
    private SuperRecyclerView deliveryList;

    /**
     * Cursor sent with each list request. A value of 0 asks for the first page and makes
     * showCompanyList clear the list first. After a successful reply it holds the reply's eid,
     * which onLoad sends back to get the next page.
     */
    private int pageIndex = 0;
    /**
     * Passed to CompanyAdapter in initData and only cleared or appended, never replaced. Item
     * clicks index into it by adapter position, so its order must match what the adapter shows.
     */
    private List<DataBean> companies = new ArrayList<>();//所有公司存放
    private CompanySearchAdapter searchAdapter;

    /**
     * Empty means the plain company list is shown; otherwise list loads, refreshes and paging use
     * searchCompany with this keyword.
     */
    private String keyword = "";
    /**
     * Suggestions parsed in showResult and shown by searchAdapter. Suggestion taps index into it
     * by ListView position.
     */
    private List<CompanySearckBean> searchResults = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return createListPresenter();
    }

    /**
     * Left empty; this screen fills its suggestion list in showResult.
     */
    @Override
    public void showDetail(String obj) {
    }

    @Override
    public void showSearchResult(String obj) {
    }


    /**
     * Clears the old suggestions first, so a failed or empty reply leaves the dropdown empty. On
     * result_status 1 the "data" string is parsed as a CompanySearckBean array. Any other status
     * shows result_str as a toast and passes the raw status string to handleLogoutStatus.
     */
    @Override
    public void showResult(String obj) {
        searchResults.clear();

        JSONObject is;

        try {
            is = new JSONObject(obj);

            if (is.optInt("result_status") == 1) {
                List<CompanySearckBean> companyInfos = new ArrayList<>();
                // getString throws JSONException when "data" is absent. That lands in the catch,
                // and the cleared list is still refreshed below.
                if (is.getString("data") != null && is.getString("data").length() > 0) {

                    companyInfos = GsonHelper.fromJsonArray(is.getString("data"), CompanySearckBean.class);
                    searchResults.addAll(companyInfos);
                }
            } else {
                UiUtils.showToast(is.getString("result_str"));
                UserSession.handleLogoutStatus(CompanyListAty.this, is.getString("result_status"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Kept outside the try, so the adapter is notified even when parsing fails.
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        findViewById(R.id.tv_purpose_job1).setOnClickListener(new View.OnClickListener() { //关闭页面
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        deliveryList = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        searchBar = (RelativeLayout) findViewById(R.id.rl_search);
        cancelText = (TextView) findViewById(R.id.tv_cancle);
        cancelText.setOnClickListener(this); //取消按钮

        resultListView = (ListView) findViewById(R.id.lv_result);
        searchEntry = (FrameLayout) findViewById(R.id.fl_search_job);
        searchEntry.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.et_search_job);
        clearButton = (ImageView) findViewById(R.id.iv_del);
        clearButton.setOnClickListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs on every edit, including the programmatic setText calls elsewhere in this
                // class. Example: typing "  acme " sets keyword to "acme", shows the dropdown and
                // requests suggestions. Erasing everything hides the dropdown and reloads page 0
                // of the unfiltered list.
                keyword = searchInput.getText().toString().trim();
                // The length check adds nothing beyond isEmpty; both reject only an empty trimmed
                // string.
                if (!TextUtils.isEmpty(keyword) && keyword.length() > 0) {

                    resultListView.setVisibility(View.VISIBLE);
                    pageIndex = 0;
                    searchAdapter.setKeyword(keyword);
                    ((CompanyPresenter) presenter).searchJobByCompanyName(keyword);
                } else {
                    resultListView.setVisibility(View.GONE);
                    //显示所有列表
                    pageIndex = 0;
                    ((CompanyPresenter) presenter).listCompanies(pageIndex, true);
                }
                // The clear icon is visible exactly when there is a keyword.
                clearButton.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);

            }
        });
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only the key-down half of Enter, so one press starts one search.
                // Returning false lets the EditText still process the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // setText fires the text watcher synchronously, which shows the dropdown and
                    // clear icon and requests suggestions again. The two lines after it hide them,
                    // so they must stay after this call.
                    searchInput.setText(keyword);
                    resultListView.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                    hideKeyboardFor(searchInput);
                    pageIndex = 0;
                    ((CompanyPresenter) presenter).searchCompany(keyword, pageIndex, true);

                }
                return false;
            }
        });
        // Built on searchResults, so showResult only has to refill that list and notify.
        searchAdapter = new CompanySearchAdapter(this, searchResults);
        resultListView.setAdapter(searchAdapter);
        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                pageIndex = 0;
                // This setText also runs the watcher, which sets keyword to the chosen company
                // name. Later refreshes and load-more calls then search with that name instead of
                // listing all companies.
                searchInput.setText(searchResults.get(position).getC_name());
                resultListView.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
                hideKeyboardFor(searchInput);
                ((CompanyPresenter) presenter).searchCompany(searchResults.get(position).getC_name(), pageIndex, true);

            }
        });

    }

    @Override
    public void initData() {
        // LayoutHelper prepares deliveryList before the adapter and listeners are attached.
        LayoutHelper.setupSuperLinearList(this, deliveryList);
        companyAdapter = new CompanyAdapter(this, companies);
        deliveryList.setAdapter(companyAdapter);
        deliveryList.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Glide image requests are paused while the list moves and resumed once it is
                    // idle. Any exception from Glide here is ignored.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(CompanyListAty.this).resumeRequests();
                    } else {
                        Glide.with(CompanyListAty.this).pauseRequests();
                    }
                } catch (Exception ex) {
                }
            }
        });
        deliveryList.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 0. An empty keyword means the plain list;
                // otherwise a search for the current keyword.
                pageIndex = 0;
                if (StringUtils.isEmpty((CharSequence) keyword)) {
                    ((CompanyPresenter) presenter).listCompanies(pageIndex, false);
                } else {
                    ((CompanyPresenter) presenter).searchCompany(keyword, pageIndex, false);
                }
            }

            @Override
            public void onLoad() {

                // Load-more does not reset pageIndex. It sends the eid stored by the last
                // showCompanyList, so it depends on a prior successful reply.
                if (StringUtils.isEmpty((CharSequence) keyword)) {
                    ((CompanyPresenter) presenter).listCompanies(pageIndex, false);
                } else {
                    ((CompanyPresenter) presenter).searchCompany(keyword, pageIndex, false);
                }
            }
        });
        companyAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {

                Bundle bundle = new Bundle();
                // Reads the id from companies, which is why that list must stay in step with the
                // adapter.
                bundle.putInt("cid", companies.get(position).getId());
                startActivityWithExtras(CompanyDeatilAty_new.class, bundle);

            }
        });
        ((CompanyPresenter) presenter).listCompanies(pageIndex, true);
    }

    /**
     * Overridable factory; createPresenter returns its result, and the rest of the class casts
     * presenter to CompanyPresenter.
     */
    protected CompanyPresenter createListPresenter() {

        return (new CompanyPresenter());
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Swaps the search entry for the search bar and cancel text; no request is made until
            // the user types.
            case R.id.fl_search_job: //搜索按钮
                searchEntry.setVisibility(View.GONE);
                cancelText.setVisibility(View.VISIBLE);
                searchBar.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_del: //搜索内容清空
                // Clearing the field fires the watcher with empty text. The watcher hides the
                // dropdown and clear icon and reloads page 0 of the full list.
                keyword = "";
                searchInput.setText("");
                break;
            // Restores the entry view and resets the search state. The setText("") below fires the
            // watcher, which requests page 0 of the unfiltered list.
            case R.id.tv_cancle: //取消按钮
                resultListView.setVisibility(View.GONE);
                searchEntry.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.GONE);
                searchBar.setVisibility(View.GONE);
                pageIndex = 0;
                keyword = "";
                searchResults.clear();
                searchInput.setText("");
                hideKeyboardFor(searchInput);
                dismissLoading();
                break;

        }
    }

    @Override
    public void showLoading() {
        // Uses the base loading indicator with an empty message.
        showLoading("");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * In this screen the presenter's hideProgress callback shows the network-error message rather
     * than touching any indicator.
     */
    @Override
    public void hideProgress() {


        UiUtils.showNetworkError();
    }

    /**
     * Ends the refresh or load animation first, whatever the outcome. For page 0 the old rows are
     * dropped before the reply is parsed. Example: the first request clears the list; if the
     * reply's eid is 15, the next onLoad sends 15 and its rows are appended.
     */
    @Override
    public void showCompanyList(String obj) {

        deliveryList.completeRefresh();
        if (pageIndex == 0) {
            companies.clear();
        }
        CompanyBeans companyBean = GsonHelper.fromJson(obj, CompanyBeans.class);
        if (companyBean.getResult_status() == 1) {

            // The eid from the reply becomes the cursor for the next load-more.
            pageIndex = companyBean.getData().getEid();
            if (companyBean.getData().getData() != null) {
                companies.addAll(companyBean.getData().getData());
            }
        } else {
            UiUtils.showToast(companyBean.getResult_str());
            // Converts the int status to text for handleLogoutStatus, which showResult calls with
            // the raw string.
            String statusText = companyBean.getResult_status()+"";
            UserSession.handleLogoutStatus(CompanyListAty.this,statusText);
        }
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_companylistaty;
    }
}

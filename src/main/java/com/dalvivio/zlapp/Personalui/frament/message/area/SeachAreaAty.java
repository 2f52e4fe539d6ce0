/*
 * Lets the user type a place name, searches for it in a city taken from the launching intent, and
 * returns the tapped result to the caller as an activity result. Each text change resets to page 0
 * and starts a fresh search; pulling the footer requests the next page. The search callback either
 * replaces the list (page 0) or appends to it. The locations list is owned here and shared with
 * the adapter, so every change to it must be followed by notifyDataSetChanged.
 */
package com.dalvivio.zlapp.Personalui.frament.message.area;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.poi.PoiResult;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.area.LocationBean;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 检索地址的activity
 */
public class SeachAreaAty extends BaseAty1<PositionView, PositionPresenter> implements PositionView {


    @BindView(R.id.iv_del)
    LinearLayout imgDel;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.et_search_job)
    EditText etJobArea;
    @BindView(R.id.clv_active)
    CustomListview clvActive;
    @BindView(R.id.pulltore)
    PullToRefreshView pulltore;

    AreaResultAdapter adapter;
    /**
     * Zero-based page of the current query; a footer pull raises it and a failed search lowers it.
     */
    int page;
    /**
     * Keyword of the last search started. It is attached to the chosen bean so the caller knows
     * what was typed.
     */
    String lastKeyword;


    String city = "";//地址
    ArrayList<LocationBean> locations = new ArrayList<>();


    @Override
    protected PositionPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_searchareaaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);


        Bundle bundle = getIntent().getExtras();
        city = bundle.getString("city", "");
        // An empty or missing city falls back to a fixed default city name, so a search always has
        // a city to use.
        if (StringUtils.isNullOrEmpty((CharSequence) city)) {
            city = "石家庄";
        }

        pulltore.setAddall(2);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etJobArea.setText("");
            }
        });


        etJobArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit restarts paging at 0 and clears the old rows at once, so
                // results for an earlier keyword are not shown while the new query runs. Clearing
                // the text only hides the delete button and leaves the last results in place.
                if (s.length() > 0) {
                    page = 0;
                    adapter.setKeyword(etJobArea.getText().toString());
                    lastKeyword = etJobArea.getText().toString();
                    locations.clear();
                    adapter.notifyDataSetChanged();
                    searchArea(city, etJobArea.getText().toString(), page);
                    imgDel.setVisibility(View.VISIBLE);
                } else {
                    imgDel.setVisibility(View.GONE);
                }
            }
        });


        etJobArea.setOnEditorActionListener(editorActionListener);

        clvActive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItem returns the bean held in locations itself, so setting the search string
                // changes the shared list entry before it is serialized into the result.
                LocationBean locationBean = (LocationBean) adapter.getItem(position);

                locationBean.setSeachstr(lastKeyword);
                Bundle bundle = new Bundle();
                bundle.putSerializable("area", locationBean);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The text watcher and editor listener above call this adapter, so it has to exist before
        // the user types. It wraps locations itself, so clearing or appending to that list is what
        // the list view shows.
        adapter = new AreaResultAdapter(SeachAreaAty.this, locations);
        clvActive.setAdapter(adapter);

        pulltore.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // Loads the next page for whatever text is in the box now; the reply is appended
                // because page is no longer 0.
                page++;
                searchArea(city, etJobArea.getText().toString(), page);
            }
        });
    }

    private void searchArea(String city, String searchkey, int page) {
        // Page size is fixed at 20. The callback reads the activity's page field, not this
        // method's parameter, when it decides whether to replace or append.
        PoiSearchHelper.searchCityPaged(city, searchkey, page, 20, new PoiSearchHelper.PoiSearchCallback() {
            @Override
            public void onSuccess(List<LocationBean> pois, PoiResult result) {
                pulltore.onFooterRefreshComplete();
                dismissLoading();
                // For example, typing resets page to 0, so the first reply clears the list and
                // then fills it; after one footer pull page is 1 and that reply is appended.
                if (SeachAreaAty.this.page == 0) {
                    locations.clear();
                }
                locations.addAll(pois);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                pulltore.onFooterRefreshComplete();
                dismissLoading();
                // A failure on page 0 empties the list. The decrement then makes the next footer
                // pull ask for the same page again: if page 2 fails, page becomes 1, and the next
                // pull raises it back to 2 and retries.
                if (SeachAreaAty.this.page == 0) {
                    if (locations != null) {
                        locations.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                SeachAreaAty.this.page--;
                UiUtils.showToast("抱歉，未能找到结果");
            }
        });
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
            //完成自己的事件
            if (event != null) {
                // Search or Enter hides the keyboard, resets paging to 0 and shows the loading
                // indicator before the query starts; onSuccess or onError dismisses it.
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    page = 0;
                    adapter.setKeyword(etJobArea.getText().toString());
                    lastKeyword = etJobArea.getText().toString();
                    onRefresh();
                    searchArea(city, etJobArea.getText().toString(), page);
                }
            }
            // Returning false lets the default handling of the editor action continue.
            return false;
        }
    };

    @Override
    public void onRefresh() {
        // The view interface's refresh and load hooks map onto showing and hiding the loading
        // indicator.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void initData() {
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void showPositionDetail(String result) {
    }

    @Override
    public void showPositionTip(String result) {
    }

    @Override
    public void onMessage(String flag) {
    }

    @Override
    public void showPositionError(String msg) {
    }

    protected PositionPresenter newPresenter() {
        PositionPresenter mpresenter = null;
        mpresenter = new PositionPresenter();
        return mpresenter;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onReset() {

    }


}

/*
 * Screen for choosing or adding a job type by typing into a search box. Each change that leaves
 * the input non-empty builds a fresh ReleaseTypeAddAdapter with the typed keyword and asks
 * PositionPresenter for matching categories. The reply arrives in onMessage, which fills the
 * shared results list, records in noResults whether it was empty, and rebinds the list. Picking a
 * result, or a successful reply parsed in showResult, returns job_name, big_class_id and
 * small_class_id to the caller with RESULT_OK and closes the screen. When there is input but
 * nothing matched, the top buttons submit the typed text as a new type instead of closing.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.SearchtypeBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.addtype.ReleaseTypeAddBean;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTypeAddActivity extends BaseAty1 implements PositionView {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_et_del)
    ImageView ivEtDel;
    @BindView(R.id.recycle_type_add)
    ListView recycleTypeAdd;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.activity_release_type_add)
    LinearLayout activityReleaseTypeAdd;
    @BindView(R.id.iv_et_len)
    TextView ivEtLen;
    /**
     * One list is reused for every search; onMessage and the empty-input branch clear it in place
     * before handing it to the adapter.
     */
    private List<SearchtypeBean.DataBean> results = new ArrayList<>();
    private ReleaseTypeAddAdapter adapter;
    /**
     * Starts true and is recomputed after every search reply; together with pendingDismiss it
     * decides whether the top buttons add a type or just close the screen.
     */
    boolean noResults = true;//当没有任何搜索结果时的情况
    /**
     * Gives the base class a PositionPresenter; searchJobTypes and submitNewType cast the
     * inherited presenter back to that type.
     */
    protected WeakReferenceHolder newPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_release_type_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Binds the annotated view fields and registers this activity with Zlapp.getInstance().
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
    }


    @Override
    public void initData() {
        baseTopText1.setText("职位类型");
        baseTopText2.setOnClickListener(this);
        baseTopLeftBtn.setOnClickListener(this);
        ivEtDel.setOnClickListener(this);
        // This adapter has an empty keyword and stays in use until the first search replaces the
        // field; after that, the empty-input branch reattaches whichever adapter is current.
        adapter = new ReleaseTypeAddAdapter(this, "", new ResultCallback() {
            @Override
            public void onResult(String result_str, String str1, String str2) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("job_name", result_str);
                bundle.putString("big_class_id", str1);
                bundle.putString("small_class_id", str2);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                exitActivity();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the typed length over a fixed 12, for example "5/12" after
                // five characters.
                ivEtLen.setText(s.length()+"/"+12);
                if (s.length() > 0) {
                    ivEtLen.setVisibility(View.VISIBLE);
                    // Marks that there is input, which onClick requires before it submits a new
                    // type.
                    pendingDismiss = true;
                    ivEtDel.setVisibility(View.VISIBLE);
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                    recycleTypeAdd.setVisibility(View.VISIBLE);
                    // Every edit that leaves text in the box sends a new search request.
                    searchJobTypes(s.toString());
                } else {
                    // Clearing the input hides the list and empties it, then resets its height so
                    // that no stale rows remain.
                    ivEtLen.setVisibility(View.GONE);
                    pendingDismiss = false;
                    recycleTypeAdd.setVisibility(View.GONE);
                    results.clear();
                    adapter.setItems(results);
                    recycleTypeAdd.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    LayoutHelper.setListViewHeight(recycleTypeAdd);
                    ivEtDel.setVisibility(View.GONE);
                    baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                }
            }
        });

    }

    protected PositionPresenter createPresenter() {
        return new PositionPresenter();
    }

    private void searchJobTypes(String s) {
        // A new adapter is built for each query so that row highlighting uses that query; it is
        // attached only when onMessage receives the reply.
        adapter = new ReleaseTypeAddAdapter(this, s, new ResultCallback() {
            @Override
            public void onResult(String s1, String result_str2, String result_str3) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("job_name", s1);
                bundle.putString("big_class_id", result_str2);
                bundle.putString("small_class_id", result_str3);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                exitActivity();
            }
        });
        ((PositionPresenter) presenter).getJobCategories(s);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_top_text2:
            case R.id.base_top_left_btn:
                // With text typed and an empty last reply, the text is sent as a new type; with
                // matches, or with empty input, the screen just finishes. The back button takes
                // this same path.
                if (pendingDismiss && noResults) {
                    submitNewType();

                } else {
                    finish();
                }
                break;
            case R.id.iv_et_del:
                etInput.setText("");
                break;
        }
    }

    private void submitNewType() {
        ((PositionPresenter) presenter).addJobCategory(etInput.getText().toString());
    }

    @Override
    public void showPositionDetail(String result_str) {

    }

    @Override
    public void showResult(String result_str) {
        // On status 1 the bean carries the new type's name and ids, which are returned exactly as
        // a picked search result would be.
        ReleaseTypeAddBean bean = GsonHelper.fromJson(result_str, ReleaseTypeAddBean.class);
        if (bean.getResult_status() == 1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("job_name", bean.getData().getSmall_class_name());
            bundle.putString("big_class_id", bean.getData().getBig_class_id() + "");
            bundle.putString("small_class_id", bean.getData().getSmall_class_id() + "");
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            exitActivity();
        } else {
            UiUtils.showToast(bean.getResult_str());
            // Any other status shows the server message and passes the status as a string to
            // UserSession.handleLogoutStatus.
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }

    }

    @Override
    public void onRefresh() {
        // Paired with onLoad, which dismisses the loading indicator shown here.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result_str) {
        // Results are cleared first, so a failed reply leaves the list empty and sets noResults to
        // true.
        results.clear();
        SearchtypeBean bean = GsonHelper.fromJson(result_str, SearchtypeBean.class);
        if (bean.getResult_status() == 1) {
            results.addAll(bean.getData());
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
        if (results.size() > 0) {
            noResults = false;
        } else {
            noResults = true;
        }
        // The adapter from the latest searchJobTypes call is attached only here; LayoutHelper then
        // sizes the list to its rows.
        adapter.setItems(results);
        recycleTypeAdd.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        LayoutHelper.setListViewHeight(recycleTypeAdd);
    }

    @Override
    public void showPositionTip(String result_str) {

    }

    @Override
    public void showPositionError(String result_str) {

    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }
}

/*
 * Screen where the user types a company's full name, sees matching names and moves on to
 * CPerCompanyAty with the typed name or, through the ll_prompt row, to CompanyBindActivity. Each
 * edit clears companyId, updates the counter and, while searchEnabled is true, asks the presenter
 * for matches. Replies arrive through the EnterpriseView callbacks, which refill matchedNames and
 * switch between the two prompt rows. searchEnabled is turned off just before text is set from
 * code, so that one change skips the lookup.
 */
package com.dalvivio.zlapp.companyui.changecompany;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.allname.NameDataBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.companyui.frament.mine.CompanyBindActivity;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CCompanyAllNameActivity extends BaseAty1 implements EnterpriseView {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_et_del)
    ImageView ivEtDel;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.activity_company_all_name)
    LinearLayout activityCompanyAllName;
    @BindView(R.id.name_list)
    ListView nameList;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.ll_prompt1)
    LinearLayout llPrompt1;
    /**
     * Created in initData over matchedNames, the same list object the callbacks clear and refill,
     * so changes appear after notifyDataSetChanged.
     */
    BaseListAdapter2 nameAdapter;
    List<NameDataBean> matchedNames = new ArrayList<>();

    /**
     * When false, the next text change skips the match query and turns the flag back on; initViews
     * sets it true unless a non-empty allName extra is preloaded.
     */
    public boolean searchEnabled = false;//名称相关检索
    /**
     * Set true only when onMessage gets status 1 with data "0"; every other reply and onReset set
     * it false.
     */
    public boolean nameAvailable = false;//名称是否可用

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        Zlapp.getInstance().addTempActivity(this);
        baseTopText1.setText("公司全称");
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        setBackListener(() -> {
            handleBack();
        });

        // The activity itself handles taps on the clear icon and, further down, on the ll_prompt
        // row, in onClick.
        ivEtDel.setOnClickListener(this);
        baseTopText2.setText("下一步");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's current text is sent as is, with no trimming or empty check.
                showLoading("");
                ((ChangeCompanyPresenter) presenter).queryEnterpriseInfo(etInput.getText().toString());
            }
        });
        etInput.setHint("请填写要加入的公司名称");
        etInput.addTextChangedListener(textWatcher);

        // A non-empty allName extra fills the field while searchEnabled is still false, so that
        // first change does no lookup; with no extras or an empty name, lookups start at once.
        if (null != getIntent().getExtras()) {
            if (!StringUtils.isNullOrEmpty(getIntent().getExtras().getString("allName")))
                etInput.setText(getIntent().getExtras().getString("allName"));
            else {
                searchEnabled = true;
            }
        } else {
            searchEnabled = true;
        }
        llPrompt.setOnClickListener(this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit, including one made from code, drops the chosen company id; the list item
            // click sets it again after its setText, so that order matters.
            companyId = "";
            if (s.length() > 0) {
                pendingDismiss = true;
                //退格清空小图标
                ivEtDel.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.VISIBLE);
                llPrompt.setVisibility(View.GONE);

                // Skipping the query once and re-arming the flag lets a name set from code land
                // without reopening the match list.
                if (searchEnabled) {
                    ((ChangeCompanyPresenter) presenter).queryCompanyStatus(etInput.getText().toString());
                } else {
                    searchEnabled = true;
                }
            } else {
                // An empty field hides the clear icon and the counter and empties the match list.
                pendingDismiss = false;
                llPrompt1.setVisibility(View.VISIBLE);
                ivEtDel.setVisibility(View.GONE);
                llPrompt.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
                matchedNames.clear();
                nameAdapter.notifyDataSetChanged();
            }
            // The counter shows length over 40, for example 12 characters gives "12/40"; it does
            // not limit input itself.
            tvNum.setText(s.length() + "/40");
        }
    };


    private void handleBack() {
        finishActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_change_name;
    }

    @Override
    public void initData() {
        // Each row shows a company name with the current input highlighted inside it; a tap picks
        // that company.
        nameAdapter = new BaseListAdapter2<NameDataBean>(CCompanyAllNameActivity.this, matchedNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ViewHolder2 holder;
                // View-holder reuse: a recycled row keeps its TextView in the tag, so only new
                // rows are inflated.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_selectsearch_item, null);
                    holder = new ViewHolder2();
                    holder.itemText = (TextView) convertView.findViewById(R.id.item_text);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder2) convertView.getTag();
                }
                //获取数据
                final NameDataBean nameData = items.get(position);
                AppUtils.setHighlightedText(holder.itemText, nameData.getC_name(), etInput.getText().toString());

                holder.itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is emptied and searchEnabled cleared before setText, so the
                        // resulting afterTextChanged skips the search and re-arms the flag instead
                        // of refilling the list.
                        matchedNames.clear();
                        searchEnabled = false;
                        nameAdapter.notifyDataSetChanged();
                        etInput.setText(nameData.getC_name());
                        // Must come after setText, because afterTextChanged wipes companyId.
                        companyId = nameData.getC_id();
                        llPrompt1.setVisibility(View.VISIBLE);
                        ((ChangeCompanyPresenter) presenter).queryCompanyInfo(nameData.getC_name());
                    }
                });
                return convertView;
            }

            class ViewHolder2 {
                TextView itemText;
            }
        };

        nameList.setAdapter(nameAdapter);
    }

    /**
     * createPresenter delegates here, so a subclass can override this to supply another presenter.
     */
    protected ChangeCompanyPresenter newPresenter() {
        return new ChangeCompanyPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_et_del:
                etInput.setText("");
                break;
            case R.id.ll_prompt:
                try {
                    Bundle bundle = new Bundle();
                    // When companyId is empty or not numeric, parseInt throws and the catch leaves
                    // the screen unchanged, so binding starts only once a company with a numeric
                    // id was picked from the list.
                    bundle.putInt("cid", Integer.parseInt(companyId));
                    bundle.putInt("type", 2);//2绑定
                    startActivityWithExtras(CompanyBindActivity.class, bundle);
                } catch (Exception e) {
                }

                break;
            default:
                break;
        }
    }

    /**
     * Id of the company picked from the list; empty until a pick and cleared by every text change.
     */
    String companyId = "";

    private void finishActivity() {
        finish();
    }


    /**
     * On status 1 the data array replaces matchedNames; any other status goes to
     * handleLogoutStatus, and a JSON error leaves the old list in place.
     */
    @Override
    public void showResult(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.optInt("result_status") == 1) {
                matchedNames.clear();
                matchedNames.addAll(GsonHelper.fromJsonArray(obj.getString("data"), NameDataBean.class));
            } else {
                UserSession.handleLogoutStatus(CCompanyAllNameActivity.this, obj.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The prompt row hides only when there are matches; the adapter is refreshed either way.
        if (matchedNames.size() > 0) llPrompt1.setVisibility(View.GONE);
        nameAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEnterpriseStatus(String result) {

    }

    /**
     * Handles an enterprise lookup: status 1 with data "0" opens CPerCompanyAty with the typed
     * name, other data shows ll_prompt, which leads to binding; a failed status shows result_str
     * and goes to handleLogoutStatus.
     */
    @Override
    public void showEnterpriseInfo(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.optInt("result_status") == 1) {
                if ("0".equals(object.getString("data"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("allName", etInput.getText().toString());
                    startActivityWithExtras(CPerCompanyAty.class, bundle);
                } else {
                    nameAvailable = false;
                    llPrompt1.setVisibility(View.GONE);
                    llPrompt.setVisibility(View.VISIBLE);
                }
            } else {
                nameAvailable = false;

                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(this, object.getString("result_status"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading hooks: onRefresh shows the indicator and onLoad hides it.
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
     * Same status and data checks as showEnterpriseInfo, but data "0" only marks the name
     * available and shows ll_prompt1 instead of leaving the screen.
     */
    @Override
    public void onMessage(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.optInt("result_status") == 1) {
                if ("0".equals(object.getString("data"))) {
                    nameAvailable = true;
                    llPrompt.setVisibility(View.GONE);
                    llPrompt1.setVisibility(View.VISIBLE);
                } else {
                    nameAvailable = false;
                    llPrompt1.setVisibility(View.GONE);
                    llPrompt.setVisibility(View.VISIBLE);
                }


            } else {
                nameAvailable = false;

                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(this, object.getString("result_status"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only clears nameAvailable; the field and the list keep their state.
     */
    @Override
    public void onReset() {
        nameAvailable = false;

    }
}

/*
 * Edits an institution name with live suggestions and checks whether the name is already taken.
 * Each edit passes through the TextWatcher, which, unless suppressSearch says to skip, asks
 * PartJobPresenter for matching names. showResult refills names, and the adapter lists them with
 * the typed text highlighted. Picking a suggestion, pressing Done or tapping the top-right text
 * asks the presenter to check the name. onMessage then either returns a free name to the caller
 * with RESULT_OK or reveals llPrompt, from which CompanyBindActivityjz opens with selectedCid and
 * type 1.
 */
package com.dalvivio.zlapp.partjob.part.pre;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseNameActivity extends BaseAty1 implements PartJobView {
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
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.name_list)
    ListView nameList;
    BaseListAdapter2 nameAdapter;

    /**
     * Suggestion rows shown by nameAdapter; showResult replaces them, and they are cleared
     * whenever a name is committed or the field empties.
     */
    List<NameDataBean> names = new ArrayList<>();
    // false skips the search for the next text change
    public boolean suppressSearch = false;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Non-empty text shows the delete icon and counter, hides the taken-name prompt and
            // sets pendingDismiss, which later allows the name check.
            if (editable.length() > 0) {
                pendingDismiss = true;
                ivEtDel.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.VISIBLE);
                llPrompt.setVisibility(View.GONE);
                baseTopText2.setTextColor(getResources().getColor(R.color.white));
                // A fresh search also drops any earlier chosen company id, since the text no
                // longer matches it.
                if (suppressSearch) {
                    selectedCid = 0;
                    ((PartJobPresenter) presenter).getJzCompanyName(etInput.getText().toString());
                } else {
                    // The search is skipped once and the flag rearmed, so text set by code (a
                    // picked suggestion or the initial name) starts no new search.
                    suppressSearch = true;
                }
            } else {
                pendingDismiss = false;
                baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                ivEtDel.setVisibility(View.GONE);
                llPrompt.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
                names.clear();
                nameAdapter.notifyDataSetChanged();
            }
            // Counter shows the length over 40, e.g. 12 characters give "12/40".
            tvNum.setText(editable.length() + "/40");
        }
    };
    /**
     * Company id passed to CompanyBindActivityjz; 0 when no suggestion has matched the typed name.
     */
    int selectedCid = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_all_name;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopText1.setText("机构名称");
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        // The base class back action ends in the same finish as the top-left button.
        setBackListener(() -> {

            onBackAction();
        });


        ivEtDel.setOnClickListener(this);
        baseTopText2.setOnClickListener(this);
        etInput.addTextChangedListener(textWatcher);
        // Done on the keyboard commits the text: it takes a matching suggestion's id, closes the
        // list and, when text is present, checks the name.
        setImeAction(etInput, EditorInfo.IME_ACTION_DONE, new ImeActionListener() {
            @Override
            public void onImeAction() {
                selectedCid = findCid(etInput.getText().toString());
                names.clear();
                nameAdapter.notifyDataSetChanged();
                if (pendingDismiss) {
                    ((PartJobPresenter) presenter).checkJzCompanyName(etInput.getText().toString());
                }
            }
        });
        // An initial name from the caller is written into the field while suppressSearch is still
        // false, so it starts no search but rearms the flag. Without one, the flag is set directly
        // so the first keystroke searches.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!StringUtils.isNullOrEmpty(bundle.getString("allName"))) {
                etInput.setText(bundle.getString("allName"));
            } else {
                suppressSearch = true;
            }
        } else {
            suppressSearch = true;
        }
        llPrompt.setOnClickListener(this);
    }

    private void onBackAction() {
        closeActivity();
    }

    @Override
    public void initData() {
        nameAdapter = new BaseListAdapter2(ReleaseNameActivity.this, names) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder2 holder;
                // Rows reuse convertView and its ViewHolder2 tag, so each call only rebinds the
                // highlighted text and the click handler.
                final NameDataBean item = (NameDataBean) items.get(position);

                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_selectsearch_item, null);
                    holder = new ViewHolder2();
                    holder.itemText = (TextView) convertView.findViewById(R.id.item_text);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder2) convertView.getTag();
                }
                AppUtils.setHighlightedText(holder.itemText, item.getC_name(), etInput.getText().toString());
                holder.itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a suggestion clears the list and sets suppressSearch to false
                        // before setText, so writing the chosen name back does not trigger another
                        // search; the cursor then moves to the end.
                        names.clear();
                        suppressSearch = false;
                        nameAdapter.notifyDataSetChanged();
                        etInput.setText(item.getC_name());
                        // c_id arrives as a string; a non-numeric value makes parseInt throw
                        // NumberFormatException.
                        selectedCid = Integer.parseInt(item.getC_id());
                        ((PartJobPresenter) presenter).checkJzCompanyName(item.getC_name());
                        etInput.setSelection(etInput.getText().length());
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


    protected PartJobPresenter newPresenter() {

        return new PartJobPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_et_del:
                etInput.setText("");
                break;
            case R.id.base_top_text2:
                // The top-right action first resolves the id from the list. With the prompt
                // visible it opens the binding screen; otherwise, with text present, it asks the
                // server whether the name is free.
                selectedCid = findCid(etInput.getText().toString());
                names.clear();
                nameAdapter.notifyDataSetChanged();
                if (llPrompt.getVisibility() == View.VISIBLE) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("cid", selectedCid);
                    bundle.putInt("type", 1);
                    startActivityWithBundle(CompanyBindActivityjz.class, bundle);
                } else if (pendingDismiss) {
                    ((PartJobPresenter) presenter).checkJzCompanyName(etInput.getText().toString());
                }
                break;
            case R.id.ll_prompt:
                Bundle bundle = new Bundle();
                bundle.putInt("cid", selectedCid);
                bundle.putInt("type", 1);
                startActivityWithBundle(CompanyBindActivityjz.class, bundle);
                break;
        }
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Returns the id of the first suggestion whose name equals the text exactly; for example, text
     * "ABC" against a row ("ABC", "12") gives 12. With no match the current selectedCid is kept.
     */
    private int findCid(String name) {
        for (NameDataBean bean : names) {
            if (name.equals(bean.getC_name())) {
                return Integer.parseInt(bean.getC_id());
            }
        }
        return selectedCid;
    }

    @Override
    public void showResult(String result) {
        // Search reply: on result_status 1 the list is replaced by the parsed data array;
        // otherwise only the session status is checked. The adapter is refreshed in every case,
        // malformed JSON included.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1) {
                names.clear();
                List<NameDataBean> nameBeens = GsonHelper.fromJsonArray(jsonObject.getString("data"), NameDataBean.class);
                names.addAll(nameBeens);
            } else {
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        nameAdapter.notifyDataSetChanged();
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
    public void onMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1) {
                // Data "0" means the name is free. It is returned to the caller with RESULT_OK.
                // Any other value shows the prompt for binding to an existing institution.
                if ("0".equals(jsonObject.getString("data"))) {
                    llPrompt.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra("allName", etInput.getText().toString());
                    setResult(RESULT_OK, intent);
                    exitActivity();
                } else {
                    // With the prompt visible, the top-right action in onClick opens the binding
                    // screen instead of checking again.
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                    llPrompt.setVisibility(View.VISIBLE);
                }
            } else {
                // A failed check shows the server message and hands the status to UserSession for
                // logout handling; malformed JSON is only logged.
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void showJobClassList(String result) {

    }

    @Override
    public void showJobDetail(String result) {

    }

    @Override
    public void showFavoriteJobs(String result) {

    }

    @Override
    public void showFavoriteRemoved(String result) {

    }

    @Override
    public void showSubmitResult(String result) {

    }

    @Override
    public void showChatResult(String result) {

    }

    @Override
    public void showApplicationList(String result) {

    }

    @Override
    public void showRedPacket(String s) {

    }
}

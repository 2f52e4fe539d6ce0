/*
 * Lets the user enter a company's full name, offers matches while they type and returns the
 * confirmed name to the caller. A non-empty edit may call UploadPresenter.getCompanyName, and
 * showResult refills the suggestion list from the JSON data array. Tapping a suggestion, pressing
 * Done or tapping the top-right text sends the name to fetchDetail. onMessage handles a reply
 * whose data is "0" by returning the name under "allName" with RESULT_OK. Any other data shows a
 * prompt row that opens CompanyBindActivity for the last tapped suggestion's id. The text watcher,
 * suppressSearch, pendingDismiss and selectedId tie these paths together.
 */
package com.dalvivio.zlapp.companyui.fastper;

import android.app.Activity;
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
import com.dalvivio.zlapp.companyui.frament.mine.CompanyBindActivity;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyAllNameActivity extends BaseAty1 implements UploadView {
    @BindView(R.id.activity_company_all_name)
    LinearLayout activityCompanyAllName;
    /**
     * Backing list handed to nameAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference and notifyDataSetChanged is enough to refresh the rows.
     */
    List<NameDataBean> names = new ArrayList<>();
    BaseListAdapter2 nameAdapter;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.name_list)
    ListView nameList;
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
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    /**
     * When false, the next non-empty text change skips getCompanyName once and then resets this to
     * true.
     */
    public boolean suppressSearch = false;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Every later use casts presenter to UploadPresenter, so an override of newPresenter must
        // still return that type.
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopText1.setText("公司全称");
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        // The system back action closes the screen the same way the top-left button does, without
        // setting a result.
        setBackListener(() -> {
            goBack();
        });
        ivEtDel.setOnClickListener(this);
        baseTopText2.setOnClickListener(this);
        etInput.addTextChangedListener(inputWatcher);
        // Done clears the suggestions and only submits when the watcher has marked the field
        // non-empty through pendingDismiss, so an empty field sends nothing.
        setImeAction(etInput, EditorInfo.IME_ACTION_DONE, new ImeActionListener() {
            @Override
            public void onImeAction() {
                names.clear();
                nameAdapter.notifyDataSetChanged();
                if (pendingDismiss) {
                    ((UploadPresenter) presenter).fetchDetail(etInput.getText().toString());
                }
            }
        });
        // With no extras or no preset name, suppressSearch starts true so the first typed text
        // triggers getCompanyName; a preset name sets the text while it is still false, so that first
        // change skips the lookup.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (!StringUtils.isEmpty(extras.getString("allName"))) {
                etInput.setText(extras.getString("allName"));
            } else {
                suppressSearch = true;
            }
        } else {
            suppressSearch = true;
        }
        llPrompt.setOnClickListener(this);
    }

    private void goBack() {
        closeActivity();
    }

    @Override
    public void initData() {

        nameAdapter = new BaseListAdapter2(this, names) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                NameViewHolder holder;
                // Rows are inflated only when no recycled view is offered; the holder is kept in
                // the view's tag so recycled rows skip findViewById.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_selectsearch_item, null);
                    holder = new NameViewHolder();
                    holder.nameText = (TextView) convertView.findViewById(R.id.item_text);

                    convertView.setTag(holder);
                } else {
                    holder = (NameViewHolder) convertView.getTag();
                }
                // The tapped item's name goes into the field; suppressSearch is cleared first so
                // that setText does not fire getCompanyName as well.
                final NameDataBean item = (NameDataBean) items.get(position);
                AppUtils.setHighlightedText(holder.nameText, item.getC_name(), etInput.getText().toString());
                holder.nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        names.clear();
                        suppressSearch = false;
                        nameAdapter.notifyDataSetChanged();
                        etInput.setText(item.getC_name());
                        // selectedId keeps the last tapped suggestion's id even if the text is
                        // edited afterwards; the prompt row and the top-right text parse it as the
                        // bind screen's cid.
                        selectedId = item.getC_id();
                        ((UploadPresenter) presenter).fetchDetail(item.getC_name());
                        // setText leaves the cursor at the start, so it is moved after the
                        // inserted name.
                        etInput.setSelection(etInput.getText().length());
                    }
                });
                return convertView;
            }

            class NameViewHolder {

                TextView nameText;
            }
        };
        nameList.setAdapter(nameAdapter);
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text hides the prompt row, so a result shown for earlier text disappears
            // as soon as the name changes.
            if (s.length() > 0) {
                pendingDismiss = true;
                ivEtDel.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.VISIBLE);
                llPrompt.setVisibility(View.GONE);
                baseTopText2.setTextColor(getResources().getColor(R.color.white));
                // text set by the activity itself skips one lookup
                if (suppressSearch) {
                    ((UploadPresenter) presenter).getCompanyName(etInput.getText().toString());
                } else {
                    suppressSearch = true;
                }
            } else {
                // Emptying the field resets pendingDismiss, which stops both Done and the
                // top-right text from submitting, and drops any suggestions.
                pendingDismiss = false;
                baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                ivEtDel.setVisibility(View.GONE);
                llPrompt.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
                names.clear();
                nameAdapter.notifyDataSetChanged();
            }
            // The counter always shows the current length over 40; for example, 12 characters
            // gives "12/40".
            tvNum.setText(s.length() + "/40");
        }
    };
    /**
     * Empty until a suggestion is tapped; Integer.parseInt of an empty string throws
     * NumberFormatException, which the catch blocks in onClick swallow, so no screen opens.
     */
    String selectedId = "";


    protected UploadPresenter newPresenter() {
        return new UploadPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_et_del:
                // Clearing the text fires the watcher's empty branch, which hides the icons and
                // counter and empties the suggestion list.
                etInput.setText("");
                break;
            // Opens CompanyBindActivity with cid from selectedId and type 1; a non-numeric
            // selectedId ends in the empty catch and nothing happens.
            case R.id.ll_prompt: {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("cid", Integer.parseInt(selectedId));
                    bundle.putInt("type", 1);
                    startActivityWithExtras(CompanyBindActivity.class, bundle);
                } catch (Exception e) {

                }
            }
            break;
            // With the prompt row visible, this text acts like tapping the prompt; otherwise it
            // submits the typed name to fetchDetail, but only while the field is non-empty.
            case R.id.base_top_text2: {
                names.clear();
                nameAdapter.notifyDataSetChanged();
                if (llPrompt.getVisibility() == View.VISIBLE) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cid", Integer.parseInt(selectedId));
                        bundle.putInt("type", 1);
                        startActivityWithExtras(CompanyBindActivity.class, bundle);
                    } catch (Exception e) {

                    }
                } else {
                    if (pendingDismiss) {
                        ((UploadPresenter) presenter).fetchDetail(etInput.getText().toString());
                    }
                }
            }
            break;
        }
    }

    private void closeActivity() {
        finish();
    }

    /**
     * A status of 1 replaces the suggestions with the parsed data array; any other status goes to
     * UserSession.handleLogoutStatus. A JSONException is only logged, and the adapter is refreshed
     * in every case.
     */
    @Override
    public void showResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1) {
                names.clear();
                names.addAll(GsonHelper.fromJsonArray(jsonObject.getString("data"), NameDataBean.class));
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

    /**
     * For status 1 with data "0", the typed text is returned under "allName" with RESULT_OK and
     * the screen exits. Other data turns the top-right text white and shows the prompt row. A
     * non-1 status shows result_str as a toast before handleLogoutStatus.
     */
    @Override
    public void onMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1) {
                if ("0".equals(jsonObject.getString("data"))) {
                    llPrompt.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra("allName", etInput.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    exitActivity();
                } else {
                    baseTopText2.setTextColor(getResources().getColor(R.color.white));
                    llPrompt.setVisibility(View.VISIBLE);
                }
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures reported through onReset show the shared network-error message.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_all_name;
    }
}

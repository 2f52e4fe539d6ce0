/*
 * Lets the user pick an industry from a stored list or submit a new one. initData parses the
 * cached settings string into allItems. Typing text found in that string filters allItems into
 * filteredItems, which HangyeAdapter shows with the match highlighted. Tapping a row returns its
 * name and hangyeId with RESULT_OK. Other non-empty text sets pendingDismiss, so the top-left
 * button submits it through addIndustry, and showResult then returns the text with the id from the
 * reply.
 */
package com.dalvivio.zlapp.companyui.fastper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyHangyeActivity extends BaseAty1 implements UploadView {
    @BindView(R.id.activity_company_nickname)
    LinearLayout activityCompanyNickname;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.lv_list_cover)
    ListView lvListCover;
    HangyeAdapter adapter;
    /**
     * Full parsed list from the settings; filteredItems is the adapter's backing list and is
     * cleared and refilled in place.
     */
    private ArrayList<Stringbean> allItems = new ArrayList<>();
    private ArrayList<Stringbean> filteredItems = new ArrayList<>();
    @BindView(R.id.iv_et_del)
    ImageView ivEtDel;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("所属行业");
        ivEtDel.setOnClickListener(this);
        baseTopLeftBtn.setOnClickListener(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit first empties the visible list, so stale matches never stay on screen.
                filteredItems.clear();
                adapter.notifyDataSetChanged();
                if (s.length() > 0) {
                    if (StringUtils.isValidText(s.toString())) {
                        // The check runs on the whole raw settings string, not on single names.
                        // Text found there, such as a fragment spanning an id and a name, goes to
                        // filterItems even if no single name contains it. In that branch
                        // pendingDismiss keeps whatever value earlier typing gave it.
                        if (settingsText.contains(s.toString())) {
                            filterItems(s.toString());
                        } else {
                            pendingDismiss = true;
                            baseTopText2.setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        pendingDismiss = true;
                        baseTopText2.setTextColor(getResources().getColor(R.color.white));
                    }
                    ivEtDel.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(View.VISIBLE);
                } else {
                    pendingDismiss = false;
                    baseTopText2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    ivEtDel.setVisibility(View.GONE);
                    tvNum.setVisibility(View.GONE);
                }
                // The counter shows length over 50; for example, 7 characters gives "7/50".
                tvNum.setText(s.length() + "/50");
            }
        });

    }

    String settingsText = "";

    /**
     * Case-sensitive substring match over allItems, in the stored order.
     */
    public void filterItems(String query) {
        filteredItems.clear();

        for (Stringbean item : allItems) {
            if (item.getText().contains(query)) {
                filteredItems.add(item);
            }
        }
        // The query is set before the refresh, so every new row is drawn with the current
        // highlight.
        adapter.setQuery(query);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        adapter = new HangyeAdapter(this, filteredItems);
        lvListCover.setAdapter(adapter);
        // A picked row returns its hangyeId and an empty "id". The add path in showResult does the
        // reverse, so the caller can tell the two cases apart by which extra is empty.
        lvListCover.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("hangye", filteredItems.get(position).getText());
            intent.putExtra("hangyeId", filteredItems.get(position).getId());
            intent.putExtra("id", "");
            setResult(Activity.RESULT_OK, intent);
            exitActivity();
        });
        // settings string holds "id:text" entries separated by commas
        if (UserSession.getBeanValue("get_seting", SetingAllBean.class).getHangye_str() != null) {
            settingsText = UserSession.getBeanValue("get_seting", SetingAllBean.class).getHangye_str();
            String[] allItemsArray = UserSession.getBeanValue("get_seting", SetingAllBean.class).getHangye_str().split(",");
            for (int i = 0; i < allItemsArray.length; i++) {
                // Each comma-separated entry must contain a colon, since element 1 of its split is
                // read. The part before the first colon becomes the first constructor argument and
                // the part after it the second.
                allItems.add(new Stringbean(allItemsArray[i].split(":")[0], allItemsArray[i].split(":")[1]));
            }
        }
    }

    protected UploadPresenter newPresenter() {
        return new UploadPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_et_del:
                etInput.setText("");
                break;
            // With pending text the left button submits it through addIndustry; otherwise it just
            // closes the screen.
            case R.id.base_top_left_btn: {
                if (pendingDismiss) {
                    ((UploadPresenter) presenter).addIndustry(etInput.getText().toString().trim());
                } else {
                    finish();
                }
            }
            break;
        }
    }

    /**
     * A status of 1 returns the trimmed text with the reply's data as "id" and an empty
     * "hangyeId", then exits. Any other status shows result_str as a toast and passes the status
     * to handleLogoutStatus.
     */
    @Override
    public void showResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1) {
                Intent intent = new Intent();
                intent.putExtra("hangye", etInput.getText().toString().trim());
                intent.putExtra("id", jsonObject.getString("data"));
                intent.putExtra("hangyeId", "");
                setResult(Activity.RESULT_OK, intent);
                exitActivity();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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

    }

    /**
     * Colours the first occurrence of the current query in each row. The query is always set
     * before any row exists, because filterItems is the only method that adds to filteredItems and
     * it calls setQuery first.
     */
    class HangyeAdapter extends BaseListAdapter2 {
        private String query;

        public void setQuery(String query) {
            this.query = query;
        }

        public HangyeAdapter(Context context, List<Stringbean> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HangyeViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.meituan_item_select_city, null);
                holder = new HangyeViewHolder();
                holder.cityText = (TextView) convertView.findViewById(R.id.tvCity);
                convertView.setTag(holder);
            } else {
                holder = (HangyeViewHolder) convertView.getTag();
            }

            Stringbean itemBean = (Stringbean) items.get(position);
            if (itemBean.getText().contains(query)) {
                SpannableString spannableString = new SpannableString(itemBean.getText());
                // The span covers the query's first occurrence; for example, text "Finance" with
                // query "nan" gives start 2 and end 5, so the characters at indexes 2 to 4 are
                // coloured.
                int startIndex = itemBean.getText().indexOf(query);
                int endIndex = startIndex + query.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#13B7F6")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.cityText.setText(spannableString);
            } else {
                holder.cityText.setText(itemBean.getText());
            }
            return convertView;
        }

        class HangyeViewHolder {
            TextView cityText;
            ImageView iconView;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_hangye;
    }

    @Override
    public void onReset() {

    }
}

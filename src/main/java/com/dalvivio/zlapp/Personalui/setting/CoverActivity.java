/*
 * Shows a list of saved company entries, lets the user search companies by typed text, and deletes
 * saved entries after a confirmation dialog. Typing drives the screen: a non-empty trimmed input
 * hides the saved list, asks the presenter to search and shows the suggestion list, while an empty
 * input or the clear button reloads settings and shows the saved list again. Presenter replies
 * come back through the SucaiView callbacks as JSON strings, where a result_status of 1 means
 * success. onMessage fills savedCompanies, onVouchResult fills suggestions, and onPicResult
 * removes the confirmed row. The two inner adapters render those shared lists, highlight the
 * keyword, and record deleteItem before the delete request is sent.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoverActivity extends BaseAty1 implements SucaiView {
    private SuggestionAdapter suggestionAdapter;
    ImageView clearButton;

    /**
     * Backing list shared with savedAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same list and only needs notifyDataSetChanged after each change.
     */
    List<Stringbean> savedCompanies;
    /**
     * Backing list shared with suggestionAdapter; every input change clears it, and only
     * onVouchResult refills it.
     */
    List<Stringbean> suggestions;

    /**
     * Shows the trimmed input length against 40, and is hidden whenever the trimmed input is
     * empty.
     */
    private TextView countText;
    private ListView savedListView;
    private ListView suggestListView;

    private EditText inputEdit;
    private SavedAdapter savedAdapter;
    /**
     * Visible only while the saved list is shown and holds at least one row; hidden during a
     * search and when the saved list comes back empty.
     */
    private TextView messageText;

    /**
     * Index into savedCompanies recorded when a delete is confirmed; the row itself is kept in
     * deleteItem. onPicResult removes deleteItem once the server reports success, so a refill
     * between the tap and the reply does not remove a different row.
     */
    int deletePosition = 0;
    Stringbean deleteItem;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        TextView titleTextView = (TextView) findViewById(R.id.tv_title_blue);
        titleTextView.setText(R.string.cover_company);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.iv_del_modifytel);
        countText = (TextView) findViewById(R.id.tv_count_cover);
        messageText = (TextView) findViewById(R.id.cover_msg);
        inputEdit = (EditText) findViewById(R.id.act_input_cover);
        savedListView = (ListView) findViewById(R.id.lv_list_cover);
        suggestListView = (ListView) findViewById(R.id.lv_list_covers);
        // The lists are created before the adapters, so each adapter holds the same list instance
        // that the callbacks later clear and refill.
        savedCompanies = new ArrayList<>();
        suggestions = new ArrayList<>();
        savedAdapter = new SavedAdapter(this, savedCompanies);
        savedListView.setAdapter(savedAdapter);
        suggestionAdapter = new SuggestionAdapter(this, suggestions);
        suggestListView.setAdapter(suggestionAdapter);
        Zlapp.getInstance().bindSearchText(inputEdit, clearButton);
        // Puts the screen back in the saved-list state, with the same steps as the empty-input
        // branch of the TextWatcher. Once initData has attached that watcher, setText("") below
        // also runs its empty-input branch.
        clearButton.setOnClickListener(new View.OnClickListener() {  //Clear button
            @Override
            public void onClick(View v) {
                inputEdit.setText("");
                countText.setVisibility(View.GONE);
                ((SettingPresenter) presenter).fetchSettings();
                savedAdapter.setKeyword("");
                savedCompanies.clear();
                suggestions.clear();
                savedListView.setVisibility(View.VISIBLE);
                suggestListView.setVisibility(View.GONE);
                savedAdapter.notifyDataSetChanged();
                suggestionAdapter.notifyDataSetChanged();
                messageText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        ((SettingPresenter) presenter).fetchSettings();
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Length uses the trimmed text, while the keyword and the search use the untrimmed
                // text. For example, "  abc " shows 3/40, and input made only of spaces takes the
                // empty branch.
                String input = inputEdit.getText().toString().trim();
                countText.setText(input.length() + "/40");
                if (input.length() > 0) {
                    countText.setVisibility(View.VISIBLE);
                    // Sets the keyword that suggestion rows highlight once the search reply fills
                    // the list.
                    suggestionAdapter.setKeyword(inputEdit.getText().toString());
                    ((SettingPresenter) presenter).searchCompany(inputEdit.getText().toString());
                    messageText.setVisibility(View.GONE);
                    // Both lists are emptied at once so stale rows do not show while the search
                    // reply is pending.
                    savedCompanies.clear();
                    suggestions.clear();
                    suggestListView.setVisibility(View.VISIBLE);
                    savedListView.setVisibility(View.GONE);
                    savedAdapter.notifyDataSetChanged();
                    suggestionAdapter.notifyDataSetChanged();
                } else {
                    countText.setVisibility(View.GONE);
                    ((SettingPresenter) presenter).fetchSettings();
                    // Clearing the keyword turns off highlighting in saved rows.
                    savedAdapter.setKeyword("");
                    savedCompanies.clear();
                    suggestions.clear();
                    savedListView.setVisibility(View.VISIBLE);
                    suggestListView.setVisibility(View.GONE);
                    savedAdapter.notifyDataSetChanged();
                    suggestionAdapter.notifyDataSetChanged();
                    messageText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only an ENTER key-down hides the keyboard. Returning false lets the EditText
                // still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    hideKeyboardFor(inputEdit);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cover;
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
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
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("result_status") == 1) {
                savedCompanies.clear();
                JSONArray jsonArray = json.getJSONArray("data");
                List<Stringbean> benList = new ArrayList<>();  //实例化
                for (int i = 0; i < jsonArray.length(); i++) {
                    //直接遍历获取JSONObject
                    Stringbean cover = new Stringbean(jsonArray.getJSONObject(i).getString("id"), jsonArray.getJSONObject(i).getString("gongsi"));
                    benList.add(cover); //最后添加到List里头
                }
                savedCompanies.addAll(benList);
            } else {
                UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs on every path, including a parse failure, and clears the keyword so saved rows show
        // without highlight.
        savedAdapter.setKeyword("");
        savedAdapter.notifyDataSetChanged();
        // messageText follows the list: it is visible with at least one row and hidden when the
        // list is empty.
        if (savedCompanies.size() > 0) {
            messageText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("result_status") == 1) {
                inputEdit.setText("");
            } else {
                UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to the delete request. Rows are removed only on status 1, the row stored in
     * deleteItem.
     */
    @Override
    public void onPicResult(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("result_status") == 1) {
                // remove(Object) drops the first element equal to deleteItem, so the row is looked
                // up by value and deletePosition is not used here.
                savedCompanies.remove(deleteItem);
            } else {
                UiUtils.showToast(json.getString("result_str"));
                UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is refreshed and messageText updated even when the server refused the
        // delete.
        savedAdapter.notifyDataSetChanged();
        if (savedCompanies.size() > 0) {
            messageText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVouchResult(String data) {
        suggestions.clear();
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("result_status") == 1) {
                JSONArray jsonArray = json.getJSONArray("data");
                List<Stringbean> benList = new ArrayList<>();  //实例化
                for (int i = 0; i < jsonArray.length(); i++) {
                    //直接遍历获取JSONObject
                    Stringbean cover = new Stringbean(jsonArray.getJSONObject(i).getString("c_id"), jsonArray.getJSONObject(i).getString("c_name"));
                    benList.add(cover); //最后添加到List里头
                }
                suggestions.addAll(benList);
            } else {
                UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        suggestionAdapter.notifyDataSetChanged();
    }

    /**
     * Renders savedCompanies rows. A row with an id gets a delete button, which asks for
     * confirmation before the delete request is sent.
     */
    class SavedAdapter extends BaseListAdapter2 {
        private String keyword;

        /**
         * A null or empty keyword turns off highlighting in getView.
         */
        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public SavedAdapter(CoverActivity context, List<Stringbean> data) {
            super(context, data);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SavedViewHolder holder;
            // Rows are recycled through the holder stored in the view tag. Every listener below is
            // assigned again on each bind, so a recycled row never keeps an earlier item's click
            // target.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_cover_item, null);
                holder = new SavedViewHolder();
                holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_del);
                holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (SavedViewHolder) convertView.getTag();
            }
            final Stringbean item = (Stringbean) items.get(position);
            if (item != null) {
                // A row with an empty id hides the delete button, so only rows with an id can be
                // deleted from this list.
                if (StringUtils.isEmpty(item.getId())) {
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.contentText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((SettingPresenter) presenter).fetchProfileByToken(item.getId());
                        }
                    });
                } else {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.contentText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                // Only the first occurrence is coloured. For example, the text "Acme Widgets" with
                // keyword "Wid" gives index 5 and a span from 5 to 8.
                if (!StringUtils.isEmpty(keyword) && item.getText().contains(keyword)) {
                    SpannableString builder = new SpannableString(item.getText());
                    int index = item.getText().indexOf(keyword);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#13B7F6")), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.contentText.setText(builder);
                } else {
                    holder.contentText.setText(item.getText());
                }
                // The listener is attached even when the button is hidden. Nothing is sent unless
                // the positive button is pressed.
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog dialog = new ConfirmDialog(CoverActivity.this);
                        dialog.setTitle("温馨提示");
                        dialog.setMessage("确定删除？");
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Stored only after the user confirms. deleteItem is the row
                                // onPicResult will remove.
                                deletePosition = position;
                                deleteItem = item;
                                ((SettingPresenter) presenter).fetchNoticeByKey(item.getId());
                            }
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }
            return convertView;
        }

        class SavedViewHolder {
            ImageView deleteButton;
            TextView contentText;
        }
    }

    /**
     * Renders suggestions with the same row layout. Tapping the text of a row with an id asks the
     * presenter for that id's profile.
     */
    class SuggestionAdapter extends BaseListAdapter2 {
        private String keyword;

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public SuggestionAdapter(CoverActivity context, List<Stringbean> datas) {
            super(context, datas);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SuggestionViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_cover_item, null);
                holder = new SuggestionViewHolder();
                holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_del);
                holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (SuggestionViewHolder) convertView.getTag();
            }
            final Stringbean item = (Stringbean) items.get(position);
            if (item != null) {
                if (StringUtils.isEmpty(item.getId())) {
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.contentText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    // INVISIBLE keeps the button's space in the row layout, unlike the GONE used
                    // for rows without an id.
                    holder.deleteButton.setVisibility(View.INVISIBLE);
                    holder.contentText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((SettingPresenter) presenter).fetchProfileByToken(item.getId());
                        }
                    });
                }
                // Highlights the same way as SavedAdapter: only the first match of the keyword is
                // coloured.
                if (!StringUtils.isEmpty(keyword) && item.getText().contains(keyword)) {
                    SpannableString builder = new SpannableString(item.getText());
                    int index = item.getText().indexOf(keyword);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#13B7F6")), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.contentText.setText(builder);
                } else {
                    holder.contentText.setText(item.getText());
                }
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog dialog = new ConfirmDialog(CoverActivity.this);
                        dialog.setTitle("温馨提示");
                        dialog.setMessage("确定删除？");
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deletePosition = position;
                                deleteItem = item;
                                ((SettingPresenter) presenter).fetchNoticeByKey(item.getId());
                            }
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }
            return convertView;
        }

        class SuggestionViewHolder {
            ImageView deleteButton;
            TextView contentText;
        }
    }

}

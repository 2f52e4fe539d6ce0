/*
 * Lets the user type a school name or a major, asks the server for matches as they type, and hands
 * the chosen text back to the calling activity. initData runs showSharePopup, which reads the
 * "type" extra and runs setupSchoolMode for "0" or setupMajorMode for "1". Each of these builds a
 * list adapter over resultList and attaches a TextWatcher that sends the typed text to the
 * presenter. The presenter answers through showWorkResult, which refills resultList and refreshes
 * the adapter. A chosen text goes back under "name11" with result code 22 for schools and 23 for
 * majors, and leaving with an empty field finishes without setting a result.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalvivio.zlapp.Personalui.fastperfects.presenter.WorkInfoPresenter;
import com.dalvivio.zlapp.Personalui.fastperfects.presenter.WorkInfoView;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:    院校,所学专业 输入框搜索
 */
public class SelectSearchAty extends BaseAty1<WorkInfoView, WorkInfoPresenter> implements WorkInfoView {


    @BindView(R.id.base_top_text1)//标题
            TextView basetitle;

    @BindView(R.id.name_name)
    android.support.v7.widget.AppCompatEditText name_name;

    @BindView(R.id.base_top_text2)
            TextView basetitle2;

    @BindView(R.id.name_length)
    TextView name_length;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @BindView(R.id.name_list)
            ListView nameList;

    @BindView(R.id.iv_del_modifytel)
    ImageView ivDelModifytel;


    BaseListAdapter2 adapter;
    /**
     * Prefilled name from the "name" extra, or "" when it is absent; the watchers treat text equal
     * to it as unchanged and send no query for it.
     */
    String originalName = "";
    String type = "";
    /**
     * First argument to the presenter's getSchool/getMajor query; both setup paths reset it to "".
     */
    String parentId = "";
    /**
     * Suggestion strings given to the adapter; showWorkResult clears and refills it, and the
     * watchers clear it when the text is empty or back to originalName.
     */
    List<String> resultList = new ArrayList<>();
    /**
     * Code that submitResult sends back: 22 in school mode, 23 in major mode, and left at 1 when
     * type is neither "0" nor "1".
     */
    int resultCode = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectsearchaty;
    }

    protected WorkInfoPresenter createPresenter() {
        return new WorkInfoPresenter();
    }

    /**
     * Builds a fresh presenter through createPresenter on each call instead of returning a stored
     * one.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    /**
     * ButterKnife.bind has to run first, because both setup methods below write to the bound
     * views.
     */
    protected void showSharePopup() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");

        // type is parsed as a number, so "0" selects school mode and "1" selects major mode; any
        // other number leaves both the mode and resultCode unset.
        switch (Integer.parseInt(type)) {
            case 0://院校
                setupSchoolMode();
                resultCode = 22;
                break;
            case 1://专业
                setupMajorMode();
                resultCode = 23;
                break;
        }

        Zlapp.getInstance().bindSearchText(name_name, ivDelModifytel);

        ivDelModifytel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clearing the field fires the watcher with length 0, which hides the counter and
                // empties the suggestion list.
                name_name.setText("");
            }
        });

        // The left top button returns the typed text the same way the Back key does.
        findViewById(R.id.base_top_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    submitResult();
            }
        });

    }


    @Override
    public void initData() {
        showSharePopup();
    }


    @Override
    public void showResult(String result) {

    }

    @Override
    public void showUpdateResult(String result) {

    }


    /**
     * Expects a shape like {"result_status":1,"data":{"data":[{...}]}}; each element contributes
     * its "school" string when type is 0 or its "zhuanye" string when type is 1. Any other status
     * is passed as a string to UserSession.handleLogoutStatus. A JSONException is only printed,
     * and the list keeps whatever it held at that point.
     */
    @Override
    public void showWorkResult(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // optInt gives 0 for a missing key, so a reply without a status goes to the else
            // branch, where getString throws and the catch below takes it.
            if (json.optInt("result_status") == 1) {
                JSONObject jo1 = json.getJSONObject("data");
                JSONArray jsonArray = jo1.getJSONArray("data");
                switch (Integer.parseInt(type)) {
                    case 0://院校
                        // Cleared before the refill so results from an earlier query do not pile
                        // up under the new ones.
                        resultList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject job1 = jsonArray.getJSONObject(i);
                            resultList.add(job1.getString("school"));
                        }
                        break;
                    case 1://专业
                        resultList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject job1 = jsonArray.getJSONObject(i);
                            resultList.add(job1.getString("zhuanye"));
                        }
                        break;
                }
            } else {
               UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a parse failure or a non-1 status, so the list always redraws from
        // resultList as it currently stands.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showWorkMessage(String message) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }


    @Override
    public void showError() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initViews() {

    }


    //重写返回按钮事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the keyboard and submits; submitResult already calls finish, and
        // super.onKeyDown then still runs the default Back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboardFor(name_name);
            submitResult();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Example: in major mode with "Math" typed, the caller gets setResult(23) with "name11" =
     * "Math". With an empty field it only finishes, so the caller receives the default result.
     */
    public void submitResult() {
        if (StringUtils.isNullOrEmpty(name_name.getText().toString())) {
            finish();
        } else {
            Intent data = new Intent();
            data.putExtra("name11", name_name.getText().toString());
            setResult(resultCode, data);
            finish();
        }
    }

    private void setupSchoolMode() {
        basetitle.setText("毕业院校");
        name_name.setHint("请填写院校名称");

        // The row view is reused through convertView with its holder kept in the tag, so
        // findViewById runs only when a row is first inflated.
        adapter = new BaseListAdapter2(this, resultList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SchoolItemHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_selectsearch_item, null);
                    holder = new SchoolItemHolder();
                    holder.itemText = (TextView) convertView.findViewById(R.id.item_text);

                    convertView.setTag(holder);
                } else {
                    holder = (SchoolItemHolder) convertView.getTag();
                }

                // Passes the current query text with the item to AppUtils.setHighlightedText; the
                // click listener is reattached on every bind because a recycled row may show a
                // different item.
                String item = (String) items.get(position);
                AppUtils.setHighlightedText(holder.itemText, item,name_name.getText().toString());
                holder.itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent data = new Intent();
                        data.putExtra("name11", item);
                        // A tapped suggestion returns that item with 22 directly rather than going
                        // through resultCode.
                        setResult(22, data);
                        finish();
                    }
                });
                return convertView;
            }

            class SchoolItemHolder {
                TextView itemText;
            }
        };
        nameList.setAdapter(adapter);

        // The prefill is written before the TextWatcher below is added, so setting it triggers no
        // search.
        originalName = getIntent().getStringExtra("name");
        if (originalName == null || StringUtils.isNullOrEmpty(originalName)) {
            name_name.setHint("请填写院校名称");
            originalName = "";
            parentId = "";

        } else {
            name_name.setText(originalName);
            // The "n/20" counter text is set only for names longer than 20 characters; its
            // visibility is not changed here.
            if (originalName.length() > 20) {
                name_name.setSelection(name_name.getText().toString().length());
                name_length.setText(name_name.getText().toString().length() + "/20");
            } else {
                name_name.setSelection(name_name.getText().toString().length());
            }

            name_name.setSelection(name_name.getText().toString().length());
            ivDelModifytel.setVisibility(View.VISIBLE);
        }

        // On every edit the counter shows the length out of 20. Text that is empty or equal to
        // originalName hides the counter, colours the second title btn_text_lan1 and gives it a
        // do-nothing click, and clears the suggestions. Any other text shows the counter, sends a
        // query and turns the second title white so that tapping it returns the current text with
        // 22. Example: with originalName "abc", typing "abcd" shows "4/20" and queries "abcd", and
        // deleting back to "abc" clears the list.
        name_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                name_length.setText(arg0.length() + "/20");
                if (originalName.contentEquals(arg0) || arg0.length() == 0) {
                    name_length.setVisibility(View.GONE);
                    basetitle2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    // Replacing the listener with an empty one stops the second title from
                    // returning the previous text once the input is unchanged or empty.
                    basetitle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    resultList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    name_length.setVisibility(View.VISIBLE);
                    // School mode searches through getSchool, while major mode uses
                    // getMajor; parentId is always empty here.
                    presenter.getSchool(parentId, name_name.getText().toString());

                    basetitle2.setTextColor(getResources().getColor(R.color.white));
                    basetitle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent data = new Intent();
                            data.putExtra("name11", name_name.getText().toString());
                            setResult(22, data);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
            }
        });

    }

    /**
     * Mirrors setupSchoolMode with the major title and hint, a getMajor query and result code 23.
     */
    private void setupMajorMode() {
        basetitle.setText("所学专业");
        name_name.setHint("请填写专业名称");

        adapter = new BaseListAdapter2(this, resultList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MajorItemHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_selectsearch_item, null);
                    holder = new MajorItemHolder();
                    holder.itemText = (TextView) convertView.findViewById(R.id.item_text);

                    convertView.setTag(holder);
                } else {
                    holder = (MajorItemHolder) convertView.getTag();
                }

                String item = (String) items.get(position);
                AppUtils.setHighlightedText(holder.itemText, item,name_name.getText().toString());

                holder.itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent data = new Intent();
                        data.putExtra("name11", item);
                        setResult(23, data);
                        finish();
                    }
                });
                return convertView;
            }

            class MajorItemHolder {
                TextView itemText;
            }
        };
        nameList.setAdapter(adapter);

        findViewById(R.id.base_top_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1);
                finish();
            }
        });

        originalName = getIntent().getStringExtra("name");
        if (originalName == null || StringUtils.isNullOrEmpty(originalName)) {
            name_name.setHint("请填写专业名称");
            originalName = "";
            parentId = "";
        } else {
            name_name.setText(originalName);
            if (originalName.length() > 20) {
                name_length.setText(name_name.getText().toString().length() + "/20");
            }
            name_name.setSelection(name_name.getText().toString().length());
            ivDelModifytel.setVisibility(View.VISIBLE);
        }

        name_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                name_length.setText(arg0.length() + "/20");
                if (originalName.contentEquals(arg0) || arg0.length() == 0) {
                    name_length.setVisibility(View.GONE);
                    basetitle2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    basetitle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    resultList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    name_length.setVisibility(View.VISIBLE);
                    // One request is sent per edit; its reply comes back through showWorkResult,
                    // which reads "zhuanye" because type is "1".
                    presenter.getMajor(parentId, name_name.getText().toString());
                    basetitle2.setTextColor(getResources().getColor(R.color.white));
                    basetitle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent data = new Intent();
                            data.putExtra("name11", name_name.getText().toString());
                            setResult(23, data);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
            }
        });
    }


}

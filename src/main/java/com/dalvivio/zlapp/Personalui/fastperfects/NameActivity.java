/*
 * Runs a one-line text editor screen, set up by the launching intent's "type" extra: a person's
 * name, a job field, a company name, an expected job, or a title, hint and maximum length chosen
 * by the caller. initViews parses the type and calls one setup method. That method sets the title,
 * hint and length filter, pre-fills any "name" extra, and adds a text watcher. The watcher updates
 * a character counter and the inherited pendingDismiss flag as the text changes. The Enter key and
 * the title-bar text button read that flag, return the text under the extra "name11" with a
 * per-type result code, and finish.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginPresenter;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

public class NameActivity extends BaseAty1 implements LoginView {
    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.name_name)
    AppCompatEditText name_name;
    @BindView(R.id.base_top_text2)
    TextView basetitle2;
    @BindView(R.id.name_length)
    TextView name_length;
    @BindView(R.id.name_msg)
    TextView name_msg;
    @BindView(R.id.iv_del_modifytel)
    ImageView ivDelModifytel;

    /**
     * The "type" extra as a string. initViews parses it to pick a setup method, and the confirm
     * button compares it with "5" to allow returning an empty value.
     */
    String pageType = "";
    /**
     * Pre-filled text from the "name" extra. Each setup method replaces null or empty with "", so
     * later code can call methods on it without a null check.
     */
    String originalName = ""; //原有的内容
    /**
     * Code passed to setResult. It is 2 for names, 22 for job, company and expected job, and the
     * "type1" extra for types 4 and 5, so a caller can tell which field came back.
     */
    int resultCode = 1;

    /**
     * Delegates to newPresenter, which is protected, so the presenter that gets built can be
     * overridden in one place.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Binding has to come first, because every setup method and listener below uses the bound
        // views.
        ButterKnife.bind(this);
        try {
            Zlapp.getInstance().pushActivity(this);
            // If there are no extras, getExtras() is null and this line throws. The catch block at
            // the end then closes the screen.
            pageType = getIntent().getExtras().getString("type");
            // finish() only requests closing, so execution goes on. A null or empty type then
            // makes Integer.parseInt throw, and the catch block finishes as well.
            if (pageType == null || StringUtils.isEmpty(pageType)) {
                finish();
            }
            switch (Integer.parseInt(pageType)) {
                case 0:
                    setupNameEditor();
                    resultCode = 2;
                    break;
                case 1:
                    setupJobEditor();
                    resultCode = 22;
                    break;
                case 2:
                    setupCompanyEditor();
                    resultCode = 22;
                    break;
                case 3:
                    setupExpectEditor();
                    resultCode = 22;
                    break;
                case 4:
                    // Type 4 takes its title from "str", its hint from "hiht" and its maximum
                    // length from "num". The defaults are "" and 0, and a length of 0 lets the
                    // filter accept no input at all.
                    setupEditor(getIntent().getExtras().getString("str", ""), getIntent().getExtras().getString("hiht", ""), getIntent().getExtras().getInt("num", 0), getIntent().getExtras().getInt("type1", 0));
                    resultCode = getIntent().getExtras().getInt("type1", 0);
                    break;
                case 5:
                    // Type 5 reads the same extras as type 4, but its watcher also treats clearing
                    // pre-filled text as a change that can be confirmed.
                    setupLengthEditor(getIntent().getExtras().getString("str", ""), getIntent().getExtras().getString("hiht", ""), getIntent().getExtras().getInt("num", 0), getIntent().getExtras().getInt("type1", 0));
                    resultCode = getIntent().getExtras().getInt("type1", 0);
                    break;
                default:
                    break;
            }
            Zlapp.getInstance().bindSearchText(name_name, ivDelModifytel);
            ivDelModifytel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text to "" fires the active watcher. That clears pendingDismiss,
                    // except in type 5 with a non-empty original, where it becomes true.
                    name_name.setText("");
                }
            });
            findViewById(R.id.base_top_left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before finish() while the field still has a window.
                    // No result is set, so this path always discards the edit.
                    hideKeyboardFor(name_name);
                    finish();
                }
            });
            name_name.setImeOptions(EditorInfo.IME_ACTION_DONE);
            name_name.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down half of Enter is handled, so one press is not processed
                    // twice.
                    if ((keyCode == KeyEvent.KEYCODE_ENTER)
                            && (event.getAction() == KeyEvent.ACTION_DOWN)){
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        hideKeyboardFor(name_name);
                        // pendingDismiss is set by the text watchers. It is true when the text is
                        // non-empty and differs from originalName, or (type 5) when it was cleared.
                        if (pendingDismiss) {
                            Intent intent = new Intent();
                            intent.putExtra("name11", name_name.getText().toString());
                            // Empty text closes the screen without setting a result.
                            if (StringUtils.isEmpty(name_name.getText().toString())) {
                                finish();
                            } else {
                                // For names (resultCode 2), text shorter than 2 characters is
                                // dropped. For example, "A" finishes with no result, while "Al" is
                                // returned.
                                if (resultCode == 2) {
                                    if (name_name.getText().toString().length() < 2) {
                                        finish();
                                    } else {
                                        setResult(resultCode, intent);
                                        finish();
                                    }
                                } else {
                                    setResult(resultCode, intent);
                                    finish();
                                }
                            }
                        }
                        // This runs on every Enter key-down, so the screen closes whether or not
                        // pendingDismiss allowed a result to be set.
                        finish();
                    }
                    // Returning false leaves the key event unconsumed, so the EditText's default
                    // handling still runs.
                    return false;
                }
            });
            // Confirm button in the title bar. Unlike Enter, it does not enforce the 2-character
            // minimum for names.
            findViewById(R.id.base_top_text2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboardFor(name_name);
                    // When pendingDismiss is false, for example when the text is unchanged or
                    // empty, the click does nothing and the screen stays open.
                    if (pendingDismiss) {
                        Intent intent = new Intent();
                        intent.putExtra("name11", name_name.getText().toString());
                        // Only type 5 can return an empty string, which lets the caller clear a
                        // stored value. The other types close with no result when the text is
                        // empty.
                        if (pageType.equals("5")) {
                            setResult(resultCode, intent);
                            finish();
                        } else {
                            if (StringUtils.isEmpty(name_name.getText().toString())) {
                                finish();
                            } else {
                                setResult(resultCode, intent);
                                finish();
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Any failure during setup, such as missing extras or a non-numeric "type", closes the
            // screen instead of showing a half-configured editor.
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // System back behaves like the title-bar back button: it hides the keyboard and finishes
        // without a result.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                hideKeyboardFor(name_name);
                finish();
            }
        });
    }

    /**
     * Configures the caller-defined editor (type 4). Its maximum length, counter denominator and
     * title come from the arguments.
     */
    private void setupEditor(String title, String hint, int num, int type) {
        basetitle.setText(title);
        name_name.setHint(hint);
        name_msg.setVisibility(View.INVISIBLE);
        name_length.setVisibility(View.GONE);
        originalName = getIntent().getStringExtra("name");
        //最大长度限制
        InputFilter[] filters = new InputFilter[1];
        // LengthFilter counts characters, so the counter "n/num" matches the filter's limit. For
        // example, num 30 allows 30 characters and shows "30/30" when full.
        filters[0] = new InputFilter.LengthFilter(num);
        name_name.setFilters(filters);

        // With nothing pre-filled, the counter starts at "0/num" but stays hidden, and
        // originalName is set to "" for the watcher.
        if (originalName == null || StringUtils.isEmpty(originalName)) {
            name_length.setText("0/" + num);
            name_length.setVisibility(View.GONE);
            name_name.setHint(hint);
            originalName = "";
        } else {
            name_name.setText(originalName);
            name_length.setText(originalName.length() + "/" + num);
            name_length.setVisibility(View.VISIBLE);
            // The cursor goes to the end of the pre-filled text, so typing appends rather than
            // inserts.
            name_name.setSelection(name_name.getText().toString().length());
            ivDelModifytel.setVisibility(View.VISIBLE);
        }
        name_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name_length.setText(s.length() + "/" + num);
                // Empty text hides the counter, dims the confirm button to btn_text_lan1 and
                // clears pendingDismiss. Any other text shows the counter, turns the button white
                // and sets pendingDismiss.
                if (originalName.equals(s) || s.length() == 0) {
                    name_length.setVisibility(View.GONE);
                    basetitle2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    pendingDismiss = false;
                } else {
                    name_length.setVisibility(View.VISIBLE);
                    basetitle2.setTextColor(getResources().getColor(R.color.white));
                    pendingDismiss = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Same as setupEditor, except the watcher lets an emptied field count as a change to confirm.
     */
    private void setupLengthEditor(String title, String hint, int num, int type) {
        basetitle.setText(title);
        name_name.setHint(hint);
        name_msg.setVisibility(View.INVISIBLE);
        name_length.setVisibility(View.GONE);
        originalName = getIntent().getStringExtra("name");
        //最大长度限制
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(num);
        name_name.setFilters(filters);

        if (originalName == null || StringUtils.isEmpty(originalName)) {
            name_length.setText("0/" + num);
            name_length.setVisibility(View.GONE);
            name_name.setHint(hint);
            originalName = "";
        } else {
            name_name.setText(originalName);
            name_length.setText(originalName.length() + "/" + num);
            name_length.setVisibility(View.VISIBLE);
            name_name.setSelection(name_name.getText().toString().length());
            ivDelModifytel.setVisibility(View.VISIBLE);
        }
        name_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name_length.setText(s.length() + "/" + num);
                if (originalName.equals(s) || s.length() == 0) {
                    name_length.setVisibility(View.GONE);
                    basetitle2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    // Example: with original "abc" cleared to "", the flag becomes true, so the
                    // confirm button returns "". With no original text, an empty field keeps the
                    // flag false.
                    pendingDismiss = s.length() == 0 && originalName.length() > 0;
                } else {
                    name_length.setVisibility(View.VISIBLE);
                    basetitle2.setTextColor(getResources().getColor(R.color.white));
                    pendingDismiss = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Configures the name editor. A weighted filter limits the name to 34 units, where ASCII
     * characters count one unit and all others count two.
     */
    private void setupNameEditor() {
        //过滤器：非ASCII字符按两个计算，总长不超过34
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                int destAllLength = 0;
                int destIndex;
                // Sums the units of the existing text, stopping as soon as the total passes 34, so
                // destIndex points just past the character that overflowed.
                for (destIndex = 0; destAllLength <= 34 && destIndex < dest.length(); destIndex++) {
                    char temp = dest.charAt(destIndex);
                    destAllLength = temp < 128 ? destAllLength + 1 : destAllLength + 2;
                }
                // If the existing text is already over budget, a prefix of dest is returned as the
                // replacement for the inserted source.
                if (destAllLength > 34) {
                    return dest.subSequence(0, destIndex - 1);
                }

                int sourceLength = 0;
                int sourceIndex;
                for (sourceIndex = 0; destAllLength + sourceLength <= 34 && sourceIndex < source.length(); sourceIndex++) {
                    char temp = source.charAt(sourceIndex);
                    sourceLength = temp < 128 ? sourceLength + 1 : sourceLength + 2;
                }
                // The last character counted pushed the total past 34, so it is dropped and one
                // fewer is kept.
                if (destAllLength + sourceLength > 34) {
                    return source.subSequence(0, sourceIndex - 1);
                }

                // The whole source fits within the budget and is inserted unchanged.
                return source.subSequence(0, sourceIndex);
            }
        };

        basetitle.setText("名字");
        name_name.setHint("请填写名字");
        name_msg.setVisibility(View.INVISIBLE);
        name_length.setVisibility(View.GONE);
        originalName = getIntent().getStringExtra("name");
        //最大长度限制
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(34);
        name_name.setFilters(filters);
        name_name.setFilters(new InputFilter[]{
                filter
        });
        // Unlike the other setups, a pre-filled name does not show the counter here.
        if (originalName == null || StringUtils.isEmpty(originalName)) {
            name_length.setText("0/17");
            name_length.setVisibility(View.GONE);
            name_name.setHint("请填写名字");
            originalName = "";
        } else {
            name_name.setText(originalName);
            name_name.setSelection(name_name.getText().toString().length());
            ivDelModifytel.setVisibility(View.VISIBLE);
        }
        name_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads characters out of 17, while the filter allows 34 units. For
                // example, 17 non-ASCII characters reach both limits at once.
                name_length.setText(s.length() + "/17");
                if (originalName.equals(s) || s.length() == 0) {
                    name_length.setVisibility(View.GONE);
                    basetitle2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    pendingDismiss = false;
                } else {
                    // This branch only enables the confirm button and sets pendingDismiss. It
                    // leaves the counter's visibility unchanged, so the counter stays hidden in
                    // name mode.
                    basetitle2.setTextColor(getResources().getColor(R.color.white));
                    pendingDismiss = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Configures the job field editor with an 8-character limit and matching "/8" counter, and
     * sets resultCode 22 in initViews.
     */
    private void setupJobEditor() {
        basetitle.setText("工作职位");
        name_msg.setVisibility(View.INVISIBLE);
        name_name.setHint("例：销售、文员、会计等");
        name_length.setVisibility(View.GONE);
        originalName = getIntent().getStringExtra("name");
        //最大长度限制
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(8);
        name_name.setFilters(filters);

        if (originalName == null || StringUtils.isEmpty(originalName)) {
            name_length.setVisibility(View.GONE);
            name_length.setText("0/8");
            name_name.setHint("例：销售、文员、会计等");
            originalName = "";
        } else {
            name_name.setText(originalName);
            name_length.setText(originalName.length() + "/8");
            name_length.setVisibility(View.VISIBLE);
            name_name.setSelection(name_name.getText().toString().length());
            ivDelModifytel.setVisibility(View.VISIBLE);
        }
        // Same watcher rule as the other editors: any non-empty text enables confirming, and empty
        // text disables it.
        name_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name_length.setText(s.length() + "/8");
                if (originalName.equals(s) || s.length() == 0) {
                    name_length.setVisibility(View.GONE);
                    basetitle2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    pendingDismiss = false;
                } else {
                    name_length.setVisibility(View.VISIBLE);
                    basetitle2.setTextColor(getResources().getColor(R.color.white));
                    pendingDismiss = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Configures the expected-job editor with a 20-character limit. Apart from its title and
     * limit, it follows the same flow as the job editor.
     */
    private void setupExpectEditor() {
        basetitle.setText("期望职位");
        name_msg.setVisibility(View.INVISIBLE);
        name_name.setHint("例：销售、文员、会计等");
        name_length.setVisibility(View.GONE);
        originalName = getIntent().getStringExtra("name");
        //最大长度限制
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(20);
        name_name.setFilters(filters);

        if (originalName == null || StringUtils.isEmpty(originalName)) {
            name_length.setVisibility(View.GONE);
            name_length.setText("0/20");
            name_name.setHint("例：销售、文员、会计等");
            originalName = "";
        } else {
            name_name.setText(originalName);
            name_length.setText(originalName.length() + "/20");
            name_length.setVisibility(View.VISIBLE);
            name_name.setSelection(name_name.getText().toString().length());
            ivDelModifytel.setVisibility(View.VISIBLE);
        }
        name_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The denominator "/20" must match the LengthFilter(20) above, or the counter
                // would misreport the remaining room.
                name_length.setText(s.length() + "/20");
                if (originalName.equals(s) || s.length() == 0) {
                    name_length.setVisibility(View.GONE);
                    basetitle2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    pendingDismiss = false;
                } else {
                    name_length.setVisibility(View.VISIBLE);
                    basetitle2.setTextColor(getResources().getColor(R.color.white));
                    pendingDismiss = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Configures the company-name editor with a 20-character limit, a "/20" counter and its own
     * hint.
     */
    private void setupCompanyEditor() {
        basetitle.setText("公司名称");
        name_msg.setVisibility(View.INVISIBLE);
        name_name.setHint("请填写公司名称");
        name_length.setVisibility(View.GONE);
        originalName = getIntent().getStringExtra("name");
        //最大长度限制
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(20);
        name_name.setFilters(filters);

        if (originalName == null || StringUtils.isEmpty(originalName)) {
            name_length.setText("0/20");
            name_length.setVisibility(View.GONE);
            name_name.setHint("请填写公司名称");
            originalName = "";
        } else {
            name_name.setText(originalName);
            name_length.setText(originalName.length() + "/20");
            name_length.setVisibility(View.VISIBLE);
            name_name.setSelection(name_name.getText().toString().length());
            ivDelModifytel.setVisibility(View.VISIBLE);
        }
        name_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on every change, including the setText call in the pre-fill
                // branch.
                name_length.setText(s.length() + "/20");
                if (originalName.equals(s) || s.length() == 0) {
                    name_length.setVisibility(View.GONE);
                    basetitle2.setTextColor(getResources().getColor(R.color.btn_text_lan1));
                    pendingDismiss = false;
                } else {
                    name_length.setVisibility(View.VISIBLE);
                    basetitle2.setTextColor(getResources().getColor(R.color.white));
                    pendingDismiss = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Builds the LoginPresenter that createPresenter returns. Only the loading and error callbacks
     * below do anything in this screen.
     */
    protected LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showLoading() {
        // Shows the loading indicator with an empty message.
        showLoading("");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showError() {
        // Any presenter error is shown as a generic network error.
        UiUtils.showNetworkError();
    }

    /**
     * Ignored: this screen returns its value through setResult, not through presenter results.
     */
    @Override
    public void showResult(String result) {

    }

    @Override
    public void showUpdateResult(String result) {

    }

    @Override
    public int getLayoutId() {
        // Layout that must contain every id bound above, or binding fails in initViews.
        return R.layout.activity_nameaty;
    }
}

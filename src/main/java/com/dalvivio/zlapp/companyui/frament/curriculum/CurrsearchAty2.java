/*
 * Runs a search-entry screen that hands the chosen term back to the screen that opened it. Text
 * that is typed, spoken through the Baidu ASR EventManager or picked from the history list ends in
 * showSharePopup, which puts the term in the result Intent under "search" and finishes. Past terms
 * are kept in the SQLite table sertable. loadHistory reads them in descending id order into
 * historyItems and rebuilds the list adapter, and every submit path deletes an existing copy of
 * the term before inserting it again. Recognizer events arrive in onEvent, which writes recognized
 * text into searchEdit, and the TextWatcher keeps keyword in step and reloads the history.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.adapter.SearchHistoryAdapter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.bean.search.JobinfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyPresenter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyView;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.JsonUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.ToastUtils;
import com.dalvivio.zlapp.untils.UserUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrsearchAty2 extends BaseAty1
        implements EventListener, CurrencyView {
    private TextView cancelView;
    @BindView(R.id.listView)
    CustomListview listView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.scrool)
    ScrollView scrool1;
    @BindView(R.id.aaaa)
    TextView hintTop;
    @BindView(R.id.voice_rcd_hint_rcding)
    LinearLayout voiceRcdHintRcding;
    @BindView(R.id.aaaa1)
    TextView hintBottom;
    @BindView(R.id.del_re)
    LinearLayout delRe;
    @BindView(R.id.rcChat_popup)
    LinearLayout rcChatPopup;
    @BindView(R.id.volume)
    ImageView volume;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    private SetingAllBean settings;
    private SearchHistoryAdapter resultAdapter;
    private ArrayAdapter arrayAdapter;
    private BaseAdapter historyAdapter;
    /**
     * Filled only by parseKeywords, together with keywordIds, so index i of one list pairs with
     * index i of the other.
     */
    private List<String> keywords = new ArrayList<>();
    private List<Integer> keywordIds = new ArrayList<>();
    /**
     * Trimmed text of searchEdit, refreshed by the TextWatcher after every edit; the submit paths
     * test it for emptiness before searching.
     */
    private String keyword = "";
    private String lastKeyword = "";
    /**
     * Shared by reference with resultAdapter, so showResult changes its contents in place and then
     * notifies the adapter instead of swapping in a new list.
     */
    private List<JobinfoBean> jobs = new ArrayList<>();
    /**
     * Holds the last answer passed to permissionCallback6; the voice button acts on a touch only
     * while this is true.
     */
    boolean permissionGranted = false;

    PermissionResultListener permissionCallback6 = new PermissionResultListener() {
        @Override
        public void onPermissionResult(boolean granted) {
            permissionGranted = granted;
        }
    };
    /**
     * Returns a new CurrencyPresenter on every call rather than a stored one.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }


    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // A result_status of 1 replaces jobs with the parsed data array; any other status is
            // passed as a string to UserUtils.handleLogoutStatus.
            if (json.optInt("result_status") == 1) {
                // jobs is emptied before data is read, so a missing data field that throws
                // JSONException leaves the list empty rather than stale.
                jobs.clear();
                List<JobinfoBean> jobs2 = new ArrayList<>();
                jobs2 = JsonUtils.fromJsonArray(json.getString("data"), JobinfoBean.class);
                jobs.addAll(jobs2);
            } else {
                UserUtils.handleLogoutStatus(currentActivity, json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after either branch and after a caught JSONException, so the adapter always redraws
        // from whatever jobs now holds.
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void showList(String message) {

    }

    @Override
    public void showLimit(String message) {

    }

    @Override
    public void showOffset(String message) {

    }

    @Override
    public void showAll(String message) {

    }

    @Override
    public void showTag(String message) {

    }


    EventManager eventManager;

    @Override
    protected void onDestroy() {
        if (searchEdit != null)
            hideKeyboardFor(searchEdit);
        // Cancels any running recognition before detaching this activity from the EventManager, so
        // that a recording does not go on after the screen is gone.
        eventManager.send("asr.cancel", "{}", null, 0, 0);
        eventManager.unregisterListener(this);
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_currsearchaty_new;
    }

    private EditText searchEdit;
    private LinearLayout clearButton;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().addTempActivity(this);
        // tv_cancle is looked up by hand rather than bound; its click handler below submits the
        // search.
        cancelView = findViewById(R.id.tv_cancle);
        baseTopLeftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboardFor(searchEdit);
                // Finishes without calling setResult, so the caller receives no search term;
                // overridePendingTransition(0,0) removes the closing animation.
                finish();
                overridePendingTransition(0,0);
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the trimmed keyword, but the next line replaces it with the
                // untrimmed text. Typing "  java " passes the check, and "  java " is what gets
                // stored and returned. Typing "   " only shows the toast.
                if (StringUtils.isEmpty((CharSequence) keyword)) {
                    ToastUtils.showToast("请输入搜索内容");
                } else {
                    keyword = searchEdit.getText().toString();
                    searchEdit.setText(keyword);
                    searchEdit.setSelection(searchEdit.getText().toString().length());
                    clearButton.setVisibility(View.VISIBLE);
                    hideKeyboardFor(searchEdit);
                    scrool1.setVisibility(View.GONE);
                    lastKeyword = keyword;
                    // An existing copy is deleted and inserted again rather than left as it is.
                    // The table then keeps one row per term, and that row is a fresh insert, which
                    // loadHistory's "order by id desc" lists first when ids grow with each insert.
                    if (!isInHistory(lastKeyword)) {
                        Zlapp.getInstance().dbHelper.insertHistory(lastKeyword);
                    } else {
                        Zlapp.getInstance().dbHelper.createTable("sertable");
                        Zlapp.getInstance().dbHelper.getWritableDatabase().execSQL("delete from sertable where name=?", new Object[]{lastKeyword});
                        Zlapp.getInstance().dbHelper.insertHistory(lastKeyword);
                    }
                    showSharePopup();
                }
            }
        });
        // Picks the hold-to-speak hint by user type: "1" asks for a job, "2" asks for a résumé,
        // and any other type keeps the text from the layout.
        if ("1".equals(UserUtils.getUserType())) {
            tvSearch.setText("按住  说出你要找的职位");
        } else if ("2".equals(UserUtils.getUserType())) {
            tvSearch.setText("按住  说出你要找的简历");
        }
        searchEdit = findViewById(R.id.et_search_job);
        clearButton = findViewById(R.id.iv_del);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the TextWatcher, which empties keyword, reloads the
                // history and hides this button.
                searchEdit.setText("");
            }
        });
        cancelView.setVisibility(View.VISIBLE);
        getFocus(searchEdit);
        searchEdit.setImeOptions(1);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText calls made by code, so each keystroke
                // rereads history from the database and builds a new adapter.
                keyword = searchEdit.getText().toString().trim();
                jobs.clear();
                loadHistory();
                // INVISIBLE rather than GONE keeps the button's space in the layout when the box
                // is empty.
                clearButton.setVisibility(TextUtils.isEmpty(keyword) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (StringUtils.isEmpty((CharSequence) keyword)) {
                        ToastUtils.showToast("请输入搜索内容");
                    } else {
                        submitSearch();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText's own handling
                // of it still runs.
                return false;
            }
        });
        resultAdapter = new SearchHistoryAdapter(this, jobs);

        // The launching Intent must carry extras with a "search" entry. Setting the term here
        // fires the TextWatcher, which fills keyword and loads the history from this initial
        // value.
        Bundle bundle = getIntent().getExtras();
        String searchKeyword = bundle.getString("search");
        searchEdit.setText(searchKeyword);
        searchEdit.setSelection(searchEdit.getText().toString().length());
    }

    // 把搜索词返回给上一页并关闭
    public void showSharePopup() {
        Bundle a = new Bundle();
        // Takes the current edit text rather than keyword, so the returned term keeps any
        // surrounding spaces.
        a.putString("search", searchEdit.getText().toString());
        Intent intent = new Intent();
        intent.putExtras(a);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an activity started from here replies with RESULT_OK, its "search" value goes into
        // the edit box, which refreshes keyword and the history through the TextWatcher.
        if (resultCode == RESULT_OK) {
            searchEdit.setText(data.getStringExtra("search"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The color is assigned before super.onCreate is called, so any use of statusBarColor
        // during the base class's creation sees this value.
        statusBarColor = getResources().getColor(R.color.base_title_bg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Zlapp.getInstance().dbHelper.createTable("sertable");

        tvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown list is redrawn right after the table is cleared.
                Zlapp.getInstance().dbHelper.clearTable("sertable");
                loadHistory();
            }
        });

        loadHistory();
        // One recognizer per activity; this activity receives its events in onEvent, and onPause
        // and onDestroy send asr.cancel to it.
        eventManager = EventManagerFactory.create(currentActivity, "asr");
        eventManager.registerListener(this);
        hintTop.setText("松开手指 进行搜索");
        hintBottom.setText("松开手指 进行搜索");
        // Consuming every touch on the recording popup keeps those touches from reaching the views
        // beneath it while it is shown.
        rcChatPopup.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        rcChatPopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        findViewById(R.id.tv_yysearch).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event, whether down, move or up, rebuilds the permission request and
                // calls checkPermissions before anything else.
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.RECORD_AUDIO);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                String[] strings = new String[permissions.size()];
                permissions.toArray(strings);
                setPermissionRationale(strings, "为了您可以正常使用录音设备，\n请点击\"设置\"-\"权限\"-打开 \"存储空间\"与\"录音机\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(permissionCallback6);
                checkPermissions();
                // permissionGranted holds whatever permissionCallback6 last received, so a touch
                // that arrives before a grant is reported does nothing.
                if (permissionGranted) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Starting recognition on press and stopping it on release gives
                            // hold-to-talk input.
                            startVoiceInput();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // pendingDismiss is set true by startVoiceInput; while it is true,
                            // movement keeps the recording popup and hint visible and hides delRe.
                            if (pendingDismiss) {
                                rcChatPopup.setVisibility(View.VISIBLE);
                                voiceRcdHintRcding.setVisibility(View.VISIBLE);
                                delRe.setVisibility(View.GONE);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            stopRecording();
                            if (delRe.getVisibility() == View.VISIBLE) {
                                searchEdit.setText("");
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            stopRecording();
                            break;
                    }

                }
                // Returning true consumes the press even without permission, which keeps the MOVE
                // and UP events of the same gesture coming to this listener.
                return true;
            }
        });
        addKeyboardListener(this, new KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean shown) {
                // Only the shown state is acted on, so the voice button is never hidden again here
                // once the keyboard appears.
                if (shown) {
                    findViewById(R.id.tv_yysearch).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Performs the same steps as the tv_cancle handler but does not rewrite the text. It takes the
     * untrimmed text as keyword, moves the term to the top of the history and returns it. Both
     * callers, the Enter key and asr.finish, first check that the trimmed keyword is not empty.
     */
    public void submitSearch() {
        hideKeyboardFor(searchEdit);
        keyword = searchEdit.getText().toString();
        searchEdit.setSelection(searchEdit.getText().toString().length());
        clearButton.setVisibility(View.VISIBLE);
        hideKeyboardFor(searchEdit);
        scrool1.setVisibility(View.GONE);
        lastKeyword = keyword;
        if (!isInHistory(lastKeyword)) {
            Zlapp.getInstance().dbHelper.insertHistory(lastKeyword);
        } else {
            Zlapp.getInstance().dbHelper.createTable("sertable");
            Zlapp.getInstance().dbHelper.getWritableDatabase().execSQL("delete from sertable where name=?", new Object[]{lastKeyword});
            Zlapp.getInstance().dbHelper.insertHistory(lastKeyword);
        }
        showSharePopup();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        ToastUtils.showNetworkError();
    }

    /**
     * Splits comma-separated id:name pairs and appends them to the existing lists. For example,
     * "3:Java,5:Android" adds [Java, Android] to keywords and [3, 5] to keywordIds, and any text
     * after a second colon in a pair is dropped. A pair with no colon, or with a non-numeric id,
     * throws. Because results are gathered in local lists first, the two fields are left unchanged
     * and still aligned when that happens.
     */
    private void parseKeywords(String a) {
        String[] ka = a.split(",");
        List<String> keys = new ArrayList<>();
        List<Integer> keyIds = new ArrayList<>();
        for (String k : ka) {
            String[] ak = k.split(":");
            keys.add(ak[1]);
            keyIds.add(Integer.parseInt(ak[0]));
        }
        keywords.addAll(keys);
        keywordIds.addAll(keyIds);
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset,
                        int length) {
        String logTxt = "name: " + name;

        if (params != null && !params.isEmpty()) {
            logTxt += " ;params :" + params;
        }
        // The popup appears once the engine reports it is ready rather than on the press itself.
        if (name.equals("asr.ready")) {
            rcChatPopup.setVisibility(View.VISIBLE);
        }
        // Each partial result overwrites the edit box with best_result, so the text follows the
        // speech as it is recognized, and each write also fires the TextWatcher.
        if (name.equals("asr.partial")
        ) {
            JSONObject json1 = null;
            try {
                json1 = new JSONObject(params);
                searchEdit.setText(json1.getString("best_result"));
                searchEdit.setSelection(searchEdit.getText().toString().length());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (data != null) {
            logTxt += " ;data length=" + data.length;
        }
        // The final text is written only when params contain best_result. The search is posted 100
        // ms later and reads keyword at that moment, so nothing is submitted if no non-blank text
        // was recognized.
        if (name.equals("asr.finish")
        ) {
            try {
                if (params.contains("best_result")) {
                    JSONObject json1 = new JSONObject(params);
                    searchEdit.setText(json1.getString("best_result"));
                    searchEdit.setSelection(searchEdit.getText().toString().length());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            searchEdit.postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          if (!StringUtils.isEmpty((CharSequence) keyword)) {
                                              submitSearch();
                                          }
                                      }

                                  }
                    , 100);
        }
        // These events come from the accept-audio-volume option set in startVoiceInput;
        // volume-percent sets the level drawn on the volume image.
        if (name.equals("asr.volume")
        ) {

            try {
                JSONObject json1 = new JSONObject(params);
                showVolumeLevelInWideRange(volume, json1.getDouble("volume-percent"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here, rather than stopping, means a press in progress does not keep recording
        // while the screen is in the background.
        eventManager.send("asr.cancel", "{}", null, 0, 0);
    }

    /**
     * Clears the edit box before starting, so recognized text replaces earlier input instead of
     * adding to it. accept-audio-volume asks the engine for the asr.volume events handled in
     * onEvent.
     */
    private void startVoiceInput() {
        pendingDismiss = true;
        showVolumeLevelInWideRange(volume, 0);
        searchEdit.setText("");
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("accept-audio-volume", true);
        params.put("vad.endpoint-timeout", 300000);
        String json = new JSONObject(params).toString();
        eventManager.send("asr.start", json, null, 0, 0);

    }

    /**
     * Sends only asr.stop and leaves the popup and hint views as they are; stopRecording does
     * both.
     */
    private void stopVoiceInput() {
        eventManager.send("asr.stop", null, null, 0, 0);

    }

    /**
     * Hides the popup and returns the hint views to their recording state for the next press, then
     * tells the engine to stop listening.
     */
    private void stopRecording() {
        rcChatPopup.setVisibility(View.GONE);
        voiceRcdHintRcding.setVisibility(View.VISIBLE);
        delRe.setVisibility(View.GONE);
        eventManager.send("asr.stop", null, null, 0, 0);

        searchEdit.setImeOptions(1);
    }

    /**
     * Starts recognition with no parameters, so unlike startVoiceInput it neither asks for volume
     * events nor clears the edit box.
     */
    private void startVoiceRecognition() {
        findViewById(R.id.rcChat_popup).setVisibility(View.VISIBLE);
        eventManager.send("asr.start", null, null, 0, 0);
    }

    /**
     * Rereads every stored term, in descending id order, into historyItems; the pattern '%%'
     * matches any non-null name. Each call then builds a new adapter and a new item click listener
     * and shows the history scroll view.
     */
    private void loadHistory() {
        Zlapp.getInstance().dbHelper.createTable("sertable");
        Cursor cur = Zlapp.getInstance().dbHelper.getReadableDatabase().rawQuery("select id as _id,name from sertable where name like '%%' order by id desc ", null);
        // Cleared and refilled in place because the adapter and the item click listener both read
        // this same list by position.
        historyItems.clear();
        while (cur.moveToNext()) {
            Stringbean et = new Stringbean();
            et.setText(cur.getString(cur.getColumnIndex("name")));
            historyItems.add(et);
        }
        cur.close();
        historyAdapter = new BaseListAdapter2(this, historyItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // A recycled row reuses the holder kept in its tag, so the view lookups happen
                // once per inflated row.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_seachhistory, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                final Stringbean bean = (Stringbean) items.get(position);


                holder.text1.setText(bean.getText());

                // Deletes every row with this exact name, then reloads so that the list and its
                // positions match the table again.
                holder.image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Zlapp.getInstance().dbHelper.createTable("sertable");
                        Zlapp.getInstance().dbHelper.getWritableDatabase().execSQL("delete from sertable where name=?", new Object[]{bean.getText()});
                        loadHistory();
                    }
                });
                return convertView;
            }

        };
        listView.setAdapter(historyAdapter);
        scrool1.setVisibility(View.VISIBLE);
        historyAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                lastKeyword = historyItems.get(position).getText();
                // setText fires the TextWatcher, which reloads the history and replaces the
                // adapter before the term is moved and returned below.
                searchEdit.setText(lastKeyword);

                searchEdit.setSelection(searchEdit.getText().toString().length());
                clearButton.setVisibility(View.VISIBLE);
                hideKeyboardFor(searchEdit);
                if (!isInHistory(lastKeyword)) {
                    Zlapp.getInstance().dbHelper.insertHistory(lastKeyword);
                } else {
                    Zlapp.getInstance().dbHelper.createTable("sertable");
                    Zlapp.getInstance().dbHelper.getWritableDatabase().execSQL("delete from sertable where name=?", new Object[]{lastKeyword});
                    Zlapp.getInstance().dbHelper.insertHistory(lastKeyword);
                }

                showSharePopup();
            }
        });
    }

    /**
     * Exact match against the stored name, with the value passed as a bound argument; returns true
     * when at least one row matches, and closes the cursor first.
     */
    private boolean isInHistory(String value) {
        Cursor cur1 = Zlapp.getInstance().dbHelper.getReadableDatabase().rawQuery(
                "select id as _id,name from sertable where name =?", new String[]{value});
        boolean found = cur1.moveToNext();
        cur1.close();
        return found;

    }

    /**
     * Rows shown in the history list, owned by this activity and refilled by loadHistory.
     */
    List<Stringbean> historyItems = new ArrayList<>();

    protected CurrencyPresenter createPresenter() {
        return new CurrencyPresenter();
    }

    @Override
    public void showPosition(String message) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showCode(String result) {

    }

    /**
     * Holds one history row's text view and delete area; it is created once per inflated row and
     * stored as the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.image)
        LinearLayout image;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

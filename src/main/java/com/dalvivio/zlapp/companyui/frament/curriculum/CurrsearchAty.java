/*
 * Search screen where the user types or speaks a term; it keeps a local history of terms in the
 * SQLite table sertable and opens CurrsearchresultAty with the chosen term. A text watcher keeps
 * keyword in step with the input and rebuilds the history list on every edit, so each setText
 * elsewhere also refreshes history. Four submit paths each write the term to history and call
 * openResultPage: the tv_cancle view, Enter, a history tap and the end of voice recognition. An
 * existing entry is deleted and re-added rather than duplicated. Voice input drives a Baidu speech
 * EventManager through press, move and release on one button, with recognizer events handled in
 * onEvent; results the presenter passes to showResult fill the jobs list shown in lv_result.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.bean.search.JobinfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyPresenter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyView;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrsearchAty extends BaseAty1 implements EventListener, CurrencyView {
    private BaseAdapter historyAdapter;
    private EditText searchInput ;
    private TextView cancelView ;
    private LinearLayout clearButton ;
    private ListView resultList ;
    private ArrayAdapter arrayAdapter;
    private List<String> candidateNames = new ArrayList<String>();
    private List<Integer> candidateIds = new ArrayList<Integer>();
    /**
     * Live search text, trimmed by the input's watcher on every edit; the submit paths test it for
     * emptiness, so input of only spaces counts as empty.
     */
    private String keyword ="";
    /**
     *  真正确认要搜索的关键字
     */
    private String mConfigKeyword = "";
    /**
     * Adapter over jobs for the lv_result list; showResult refills jobs in place and then notifies
     * it.
     */
    private com.dalvivio.zlapp.adapter.SearchHistoryAdapter jobAdapter;
    private List<JobinfoBean> jobs = new ArrayList<>();
    private SetingAllBean settings;
    int     resultCount = 0;
    int     sceneIndex = 0;
    /**
     * Set only by permissionCallback5; the voice button ignores touch gestures while it is false.
     */
    boolean permissionGranted = false;
    PermissionResultListener permissionCallback5 = new PermissionResultListener() {
        @Override
        public void onPermissionResult(boolean b) {
            permissionGranted = b;
        }
    };
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.listView)
    CustomListview listView;
    @BindView(R.id.aaaa)
    TextView hintTop;
    @BindView(R.id.aaaa1)
    TextView hintBottom;
    @BindView(R.id.voice_rcd_hint_rcding)
    LinearLayout voiceRcdHintRcding;
    @BindView(R.id.volume)
    ImageView volume;
    @BindView(R.id.del_re)
    LinearLayout delRe;
    @BindView(R.id.scrool)
    ScrollView scrool1;
    @BindView(R.id.rcChat_popup)
    LinearLayout rcChatPopup;
    /**
     * Backing rows for the history list, refilled by loadSearchHistory; history item clicks index
     * into it, so it must stay in the same order as the adapter.
     */
    List<Stringbean> list = new ArrayList<>();
    /**
     * Speech recognizer created in initData; its events arrive in onEvent.
     */
    EventManager asr;

    /**
     * Delegates to newPresenter, so a subclass can supply a different presenter by overriding that
     * one method.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    /**
     * Parses the presenter's JSON reply. A result_status of 1 replaces jobs with the decoded data
     * array, and any other status is passed as text to UserSession.handleLogoutStatus. The adapter
     * is notified in every case, even after a JSON error, so the list redraws from whatever jobs
     * now holds.
     */
    @Override
    public void showResult(String result) {
        final JSONObject resultJson;
        try {
            resultJson = new JSONObject(result);
            if (resultJson.optInt("result_status") == 1) {    //请求成功
                // Cleared only on success, so a failed request keeps the previous results on
                // screen.
                jobs.clear();
                List<JobinfoBean> datas = new ArrayList<>();
                datas = GsonHelper.fromJsonArray(resultJson.getString("data"), JobinfoBean.class);
                jobs.addAll(datas);
            }else {
                UserSession.handleLogoutStatus(this, resultJson.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jobAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the keyboard, then cancels and unregisters the recognizer. Each call has its own try,
     * so an exception from one still lets the other and super.onDestroy run; this includes asr
     * being null when initData never ran.
     */
    @Override
    protected void onDestroy() {
        if (searchInput != null) {
            hideKeyboardFor(searchInput);
        }
        try {
            asr.send("asr.cancel", "{}", null, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            asr.unregisterListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_currsearchaty_new;
    }

    /**
     * Binds views and wires the top-bar, submit and clear buttons plus the input's watcher and key
     * listener. searchInput is looked up after the first two listeners are set, which works
     * because they read it only when clicked.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().addTempActivity(this);
        resultList = (ListView) findViewById(R.id.lv_result);
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboardFor(searchInput);
                CurrsearchAty.this.finish();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // keyword here is the trimmed text from the watcher, so blank input shows the
                // toast instead of searching.
                if (StringUtils.isEmpty((CharSequence) keyword)) {
                    UiUtils.showToast("请输入搜索内容");
                } else {
                    keyword  = searchInput.getText().toString();
                    // setText fires the watcher, which trims keyword again and reloads history.
                    // mConfigKeyword below therefore gets the trimmed text, for example '  java '
                    // becomes 'java'.
                    searchInput.setText(keyword);
                    searchInput.setSelection(searchInput.getText().toString().length());
                    clearButton.setVisibility(View.VISIBLE);
                    hideKeyboardFor(searchInput);
                    // Must come after setText, because the watcher's loadSearchHistory has just
                    // made scrool1 visible again.
                    scrool1.setVisibility(View.GONE);
                    mConfigKeyword = keyword;
                    // An existing entry is deleted and written again rather than added a second
                    // time, so each term keeps a single row.
                    if (!isInHistory(mConfigKeyword)) {
                    /* 如果：列表里没有这个搜索内容
                     */
                        Zlapp.getInstance().chatManager.addHistory(mConfigKeyword);
                    } else {
                    /* 如果：列表里有这个搜索内容
                     */
                        Zlapp.getInstance().chatManager.createTable("sertable");
                        Zlapp.getInstance().chatManager.getWritableDatabase().execSQL(
                                "delete from sertable where name=?", new Object[]{mConfigKeyword});
                        Zlapp.getInstance().chatManager.addHistory(mConfigKeyword);
                        //   历史记录置顶
                    }
                    openResultPage();
                }
            }
        });
        // The voice-button prompt depends on the user type; any other value keeps the layout's own
        // text.
        if ("1".equals(UserSession.getUtype2())) {
            tvSearch.setText("按住  说出你要找的职位");
        } else if ("2".equals(UserSession.getUtype2())) {
            tvSearch.setText("按住  说出你要找的简历");
        }

        // 搜索内容输入框
        searchInput = (EditText) findViewById(R.id.et_search_job);
        // 清空输入框内容
        clearButton = (LinearLayout) findViewById(R.id.iv_del);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
            }
        });
        cancelView.setVisibility(View.VISIBLE);
        getFocus(searchInput);
        searchInput.setImeOptions(1);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from voice results, history taps and
                // returned results, so keyword always mirrors the input and the history list is
                // rebuilt each time.
                keyword = searchInput.getText().toString().trim();
                loadSearchHistory();
                clearButton.setVisibility(TextUtils.isEmpty(keyword) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        searchInput.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only Enter on key-down submits, and the key-up of the same press falls through,
                // so one press searches once. Returning false leaves the event to other handlers.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (StringUtils.isEmpty((CharSequence) keyword)) {
                                UiUtils.showToast("请输入搜索内容");
                            } else {
                                showSharePopup();
                            }
                            return false;
                        }
                }
                return false;
            }
        });
        // The adapter wraps the jobs list itself, so showResult's in-place changes appear after
        // notifyDataSetChanged.
        jobAdapter = new com.dalvivio.zlapp.adapter.SearchHistoryAdapter(CurrsearchAty.this, jobs);
        resultList.setAdapter(jobAdapter);

    }
    /**
     * 点击确定
     */
    public void showSharePopup() {
        // Submit path for Enter and finished voice input. keyword is re-read here without trimming
        // and without setText, so unlike the tv_cancle path the term keeps any surrounding spaces.
        hideKeyboardFor(searchInput);
        keyword = searchInput.getText().toString();
        searchInput.setSelection(searchInput.getText().toString().length());
        // Hides the job results list before the result page opens.
        if (resultList.getVisibility() == View.VISIBLE) {
            resultList.setVisibility(View.GONE);
        }
        clearButton.setVisibility(View.VISIBLE);
        hideKeyboardFor(searchInput);
        mConfigKeyword = keyword;
        if (!isInHistory(mConfigKeyword)) {
                    /* 如果：列表里没有这个搜索内容
                     */
            Zlapp.getInstance().chatManager.addHistory(mConfigKeyword);
        } else {
                    /* 如果：列表里有这个搜索内容
                     */
            Zlapp.getInstance().chatManager.createTable("sertable");
            Zlapp.getInstance().chatManager.getWritableDatabase().execSQL(
                    "delete from sertable where name=?", new Object[]{mConfigKeyword});
            Zlapp.getInstance().chatManager.addHistory(mConfigKeyword);
            //   历史记录置顶
        }
        openResultPage();
    }

    /**
     * Starts CurrsearchresultAty with mConfigKeyword under the key 'search' and request code 101;
     * what it returns comes back in onActivityResult.
     */
    public void openResultPage() {
        Bundle bundle = new Bundle();
        bundle.putString("search", mConfigKeyword);
        startActivityWithBundleForResult(CurrsearchresultAty.class, bundle, 101);
    }

    /**
     * Any request code is accepted. On RESULT_OK the returned 'search' text replaces the input,
     * and through the watcher that updates keyword and reloads history.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== RESULT_OK){
            searchInput.setText(data.getStringExtra("search"));
            searchInput.setSelection(searchInput.getText().toString().length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        statusBarColor = getResources().getColor(R.color.base_title_bg);
        super.onCreate(savedInstanceState);
    }
    /**
     * Prepares the history table, wires the clear-all button, loads history and sets up the
     * recognizer and the push-to-talk button. It uses views bound by ButterKnife in initViews.
     */
    @Override
    public void initData() {
        Zlapp.getInstance().chatManager.createTable("sertable");
        // 全部历史清空
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Zlapp.getInstance().chatManager.clearTable("sertable");
                loadSearchHistory();
            }
        });
        //加载历史列表 Stringbean
        loadSearchHistory();
        // Created with currentActivity and registered here, so onEvent receives recognizer events
        // until onDestroy unregisters it.
        asr = EventManagerFactory.create(currentActivity, "asr");
        asr.registerListener(this);
        hintTop.setText("松开手指 进行搜索");
        hintBottom.setText("松开手指 进行搜索");

        // Consuming every touch keeps taps on the recording popup from reaching the views behind
        // it.
        rcChatPopup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        rcChatPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Push-to-talk handler. Each touch event re-arms the permission rationale and callback and
        // checks permissions, then acts on the gesture only if permissionGranted is set. Returning
        // true claims the whole gesture, so MOVE, UP and CANCEL keep arriving here.
        findViewById(R.id.tv_yysearch).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String[] permissions2 = new String[] { "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE" };
                setPermissionRationale(permissions2, "为了您可以正常使用录音设备，\n请点击\"设置\"-\"权限\"-打开 \"存储空间\"与\"录音机\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(permissionCallback5);
                checkPermissions();
                if (permissionGranted) {
                    float x = event.getX();
                    float y = event.getY();
                    switch (event.getAction()) {
                        // Press starts recording; release or cancel stops it.
                        case MotionEvent.ACTION_DOWN:
                            startVoiceInput();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // While pendingDismiss is set by startVoiceInput, moving restores the
                            // recording popup and hint and hides delRe.
                            if (pendingDismiss) {
                                rcChatPopup.setVisibility(View.VISIBLE);
                                voiceRcdHintRcding.setVisibility(View.VISIBLE);
                                delRe.setVisibility(View.GONE);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            finishVoiceInput();
                            if (delRe.getVisibility() == View.VISIBLE) {
                                searchInput.setText("");
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            finishVoiceInput();
                            break;
                    }
                }
                return true;
            }
        });
        // The voice button is shown when the keyboard opens; closing the keyboard leaves its
        // visibility unchanged.
        addKeyboardListener(this, new KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean shown) {
                if (shown) {
                    findViewById(R.id.tv_yysearch).setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Handles recognizer events by name. ready shows the popup, partial and finish copy
     * best_result from the params JSON into the input, finish then submits, and volume updates the
     * level image.
     */
    @Override
    public void onEvent(String s, String params, byte[] data, int offset, int length) {
        String logTxt = "name: " + s;
        if (params != null && !params.isEmpty()) {
            logTxt += " ;params :" + params;
        }
        if (s.equals("asr.ready")) {
            rcChatPopup.setVisibility(View.VISIBLE);
        }
        if (s.equals("asr.partial")) {
            try {
                JSONObject dataObj = new JSONObject(params);
                // setText runs the watcher, so keyword follows each partial result.
                searchInput.setText(dataObj.getString("best_result"));
                searchInput.setSelection(searchInput.getText().toString().length());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (data != null) {
            logTxt += " ;data length=" + data.length;
        }

        if (s.equals("asr.finish")) {
            try {
                // A finish without best_result leaves the input as the last partial result set it.
                if (params.contains("best_result")) {
                    JSONObject dataObj = new JSONObject(params);
                    searchInput.setText(dataObj.getString("best_result"));
                    searchInput.setSelection(searchInput.getText().toString().length());

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Submits 100 ms later on the input's handler if keyword is not blank. By then the
            // watcher has already run for the final text, and an empty result leaves the screen as
            // it is.
            searchInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!StringUtils.isEmpty((CharSequence) keyword)) {
                        showSharePopup();
                    }
                }
            }, 100);
        }

        if (s.equals("asr.volume")) {
            try {
                JSONObject dataObj = new JSONObject(params);
                // volume-percent events arrive because startVoiceInput turns on
                // accept-audio-volume.
                showVolumeLevelInWideRange(volume, dataObj.getDouble("volume-percent"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Cancels recognition whenever the screen goes to the background.
        asr.send("asr.cancel", "{}", null, 0, 0);
    }

    /**
     * Sets pendingDismiss, resets the volume image to zero and clears the input so recognized text
     * starts fresh. It then starts recognition with volume events on and the given endpoint
     * timeout.
     */
    private void startVoiceInput() {
        pendingDismiss = true;
        showVolumeLevelInWideRange(volume, 0.0);
        searchInput.setText("");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("accept-audio-volume", true);
        params.put("vad.endpoint-timeout", 300000);
        String jsonString = new JSONObject(params).toString();
        asr.send("asr.start", jsonString, null, 0, 0);
    }

    private void stopVoiceInput() {
        asr.send("asr.stop", null, null, 0, 0);
    }

    /**
     * Hides the popup and puts the hint views back in their recording state for the next press. It
     * then asks the recognizer to stop, while further results keep arriving through onEvent.
     */
    private void finishVoiceInput() {
        rcChatPopup.setVisibility(View.GONE);
        voiceRcdHintRcding.setVisibility(View.VISIBLE);
        delRe.setVisibility(View.GONE);
        asr.send("asr.stop", null, null, 0, 0);
        searchInput.setImeOptions(1);
    }

    private void showVoicePopup() {
        findViewById(R.id.rcChat_popup).setVisibility(View.VISIBLE);
        asr.send("asr.start", null, null, 0, 0);
    }
    /**
     * 加载历史列表 Stringbean
     */
    private void loadSearchHistory() {
        // Rebuilds the history panel from scratch on each call: it re-reads sertable, makes a new
        // adapter and item click listener, and shows scrool1. It runs on every text change, on
        // clear-all and after a row is deleted.
        Zlapp.getInstance().chatManager.createTable("sertable");
        // name like '%%' matches every non-null name, and id desc puts the most recently written
        // rows first.
        Cursor cursor = Zlapp.getInstance().chatManager.getReadableDatabase().rawQuery(
                "select id as _id,name from sertable where name like '%%' order by id desc ", null);
        list.clear();
        while (cursor.moveToNext()) {
            Stringbean item = new Stringbean();
            item.setText(cursor.getString(cursor.getColumnIndex("name")));
            list.add(item);
        }
        cursor.close();
        historyAdapter = new com.dalvivio.zlapp.adapter.BaseListAdapter(this, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ViewHolder viewHolder;
                // Rows are inflated once and then reused through the holder stored in the view's
                // tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_seachhistory, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                final Stringbean item = (Stringbean) data.get(position);
                viewHolder.text1.setText(item.getText());
                // 删除单条历史记录
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes every row with this entry's name, then reloads, which replaces
                        // this adapter with a new one.
                        Zlapp.getInstance().chatManager.createTable("sertable");
                        Zlapp.getInstance().chatManager.getWritableDatabase().execSQL(
                                "delete from sertable where name=?", new Object[]{item.getText()});
                        loadSearchHistory();
                    }
                });
                return convertView;
            }
        };
        listView.setAdapter(historyAdapter);
        scrool1.setVisibility(View.VISIBLE);
        historyAdapter.notifyDataSetChanged();
        // position indexes list, which this call has just refilled in the same order as the
        // adapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mConfigKeyword = list.get(position).getText();
                // setText triggers the watcher, which reloads history and replaces this listener;
                // on this path scrool1 is left visible.
                searchInput.setText(mConfigKeyword);
                searchInput.setSelection(searchInput.getText().toString().length());
                clearButton.setVisibility(View.VISIBLE);
                hideKeyboardFor(searchInput);
                if (!isInHistory(mConfigKeyword)) {
                    /* 如果：列表里没有这个搜索内容
                     */
                    Zlapp.getInstance().chatManager.addHistory(mConfigKeyword);
                } else {
                    /* 如果：列表里有这个搜索内容
                     */
                    Zlapp.getInstance().chatManager.createTable("sertable");
                    Zlapp.getInstance().chatManager.getWritableDatabase().execSQL(
                            "delete from sertable where name=?", new Object[]{mConfigKeyword});
                    Zlapp.getInstance().chatManager.addHistory(mConfigKeyword);
                    //   历史记录置顶
                }
                openResultPage();
            }
        });
    }
    /**
     * Exact match on name; returns true when at least one row holds content.
     */
    private boolean isInHistory(String content) {
        /* 本地搜索历史中是否有content
         */
        Cursor cursor = Zlapp.getInstance().chatManager.getReadableDatabase().rawQuery(
                "select id as _id,name from sertable where name =?", new String[]{content});
        return cursor.moveToNext();
    }

    protected CurrencyPresenter newPresenter() {
        return new CurrencyPresenter();
    }

    /**
     * Only dismisses the loading indicator.
     */
    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        // Called by the presenter on a failed request and always shows the network error message.
        UiUtils.showNetworkError();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * 获取候选项的姓名和id
     *
     * @param resultList
     */
    private void parseCandidates(String resultList) {
        String[] results = resultList.split(",");
        List<String> candidateNames = new ArrayList<String>();
        List<Integer> candidateIds = new ArrayList<Integer>();
        for (String result : results) {
            String[] items = result.split(":");
            candidateNames.add(items[1]);
            candidateIds.add(Integer.parseInt(items[0]));
        }
        this.candidateNames.addAll(candidateNames);
        this.candidateIds.addAll(candidateIds);
    }

    @Override
    public void showCode(String result) {

    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showPosition(String result) {

    }

    @Override
    public void showAll(String result) {

    }

    @Override
    public void showOffset(String result) {

    }

    @Override
    public void showLimit(String result) {

    }

    @Override
    public void showTag(String result) {

    }

    /**
     * Row holder for history items; ButterKnife fills image and text1 from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.image) LinearLayout image;
        @BindView(R.id.text1) TextView text1;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

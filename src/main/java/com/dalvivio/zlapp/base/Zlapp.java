package com.dalvivio.zlapp.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import com.dalvivio.zlapp.companyui.Positionmanage.LocationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the stacks of open activities, the search-history database, the
 * location helper and the screen size that the screens read.
 */
public class Zlapp extends Application {

    private static Zlapp app;
    /** Screen width in pixels; read as Zlapp.instance by the older screens. */
    public static int instance;
    public static int screenWidth;
    public static int screenHeight;

    /** Every open activity, oldest first. */
    public List<Activity> activityStack = new ArrayList<>();
    private final List<Activity> tempActivities = new ArrayList<>();
    private final List<Activity> otherActivities = new ArrayList<>();
    private final List<Activity> chatActivities = new ArrayList<>();

    /** Search history ("sertable"); chatManager and dbHelper are the same database. */
    public HistoryDb chatManager;
    public HistoryDb dbHelper;
    public LocationHelper positionManager;

    public static Zlapp getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        instance = screenWidth;
        chatManager = new HistoryDb(this);
        dbHelper = chatManager;
        positionManager = new LocationHelper(getApplicationContext());
        // IM: SDK and user config, foreground tracking for notifications, the notifier of new messages.
        com.dalvivio.zlapp.tim.chat.TimInitializer.init(this);
        com.dalvivio.zlapp.tim.utils.NotifySettings.register(this);
        com.dalvivio.zlapp.tim.utils.ChatNotificationManager.getInstance();
        // Push: the receivers keep the tokens, which MainActivity_new.uploadPushTokens sends to the server.
        com.tencent.android.tpush.XGPushManager.registerPush(this);
        com.xiaomi.mipush.sdk.MiPushClient.registerPush(this, getString(com.dalvivio.zlapp.R.string.mipush_app_id),
                getString(com.dalvivio.zlapp.R.string.mipush_app_key));
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ===== activity stacks =====

    public void pushActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /** Called when an activity is destroyed: it leaves every list. */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
        tempActivities.remove(activity);
        otherActivities.remove(activity);
        chatActivities.remove(activity);
    }

    /** Drops the top activity from the stack when it is closing (called from its onDestroy). */
    public void removeTopActivity() {
        if (!activityStack.isEmpty() && activityStack.get(activityStack.size() - 1).isFinishing()) {
            activityStack.remove(activityStack.size() - 1);
        }
    }

    public void addActivity(Activity activity) {
        pushActivity(activity);
    }

    public void addTempActivity(Activity activity) {
        tempActivities.add(activity);
    }

    public void finishTempActivities() {
        finishAll(tempActivities);
    }

    public void addOtherActivity(Activity activity) {
        otherActivities.add(activity);
    }

    public void finishOtherActivities() {
        finishAll(otherActivities);
    }

    public void addChatActivity(Activity activity) {
        if (!chatActivities.contains(activity)) {
            chatActivities.add(activity);
        }
    }

    public void finishChatActivities() {
        finishAll(chatActivities);
    }

    public void finishAllActivities() {
        finishAll(activityStack);
    }

    /** Finishes every activity but the one on top. */
    public void finishAllExceptTop() {
        for (int i = activityStack.size() - 2; i >= 0; i--) {
            activityStack.remove(i).finish();
        }
    }

    public void finishAllExceptTopWithTransition() {
        for (int i = activityStack.size() - 2; i >= 0; i--) {
            Activity activity = activityStack.remove(i);
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /** Finishes every activity above the main screen. */
    public void finishAllExceptMain() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (!isMain(activityStack.get(i))) {
                activityStack.remove(i).finish();
            }
        }
    }

    public boolean hasMainActivity() {
        for (Activity activity : activityStack) {
            if (isMain(activity) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public void finishActivityOfClass(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass() == cls) {
                activityStack.remove(i).finish();
            }
        }
    }

    public boolean isChatActivityOpen() {
        for (Activity activity : activityStack) {
            if (isChat(activity) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public boolean isTopChatActivity() {
        return !activityStack.isEmpty() && isChat(activityStack.get(activityStack.size() - 1));
    }

    /** Finishes every chat screen in the stack. */
    public void finishChatActivitiesInStack() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (isChat(activityStack.get(i))) {
                activityStack.remove(i).finish();
            }
        }
    }

    /** Finishes the chat screens below the top one, so one conversation stays open. */
    public void finishActivitiesUntilChat() {
        for (int i = activityStack.size() - 2; i >= 0; i--) {
            if (isChat(activityStack.get(i))) {
                activityStack.remove(i).finish();
            }
        }
    }

    /** Finishes the screens opened above the open chat screen, which then shows again. */
    public void showChatActivity() {
        for (int i = activityStack.size() - 1; i >= 0 && !isChat(activityStack.get(i)); i--) {
            activityStack.remove(i).finish();
        }
    }

    /** Finishes the open chat screen and every screen opened above it. */
    public void finishChatActivity() {
        showChatActivity();
        if (!activityStack.isEmpty()) {
            activityStack.remove(activityStack.size() - 1).finish();
        }
    }

    private boolean isMain(Activity activity) {
        return activity.getClass().getSimpleName().startsWith("MainActivity");
    }

    private boolean isChat(Activity activity) {
        return chatActivities.contains(activity) || activity.getClass().getSimpleName().startsWith("ChatActivity");
    }

    private void finishAll(List<Activity> list) {
        for (Activity activity : new ArrayList<>(list)) {
            activity.finish();
            removeActivity(activity);
        }
        list.clear();
    }

    // ===== input helpers =====

    /** Shows clear only while edit holds text; tapping clear empties edit. */
    public void bindSearchText(final EditText edit, final View clear) {
        clear.setVisibility(edit.getText().length() > 0 ? View.VISIBLE : View.GONE);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });
    }

    /** The search-history database: one table of names per createTable call. */
    public static class HistoryDb extends SQLiteOpenHelper {

        HistoryDb(Context context) {
            super(context, "zlapp_history.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTable(db, "sertable");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public void createTable(String table) {
            createTable(getWritableDatabase(), table);
        }

        private static void createTable(SQLiteDatabase db, String table) {
            db.execSQL("create table if not exists " + table + " (id integer primary key autoincrement, name text)");
        }

        public void clearTable(String table) {
            createTable(table);
            getWritableDatabase().execSQL("delete from " + table);
        }

        public void addHistory(String name) {
            createTable("sertable");
            getWritableDatabase().execSQL("insert into sertable(name) values(?)", new Object[]{name});
        }

        public void insertHistory(String name) {
            addHistory(name);
        }
    }
}

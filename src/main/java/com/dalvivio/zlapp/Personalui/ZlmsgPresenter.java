/*
 * Wraps TokenApiService requests that run on the io scheduler and deliver results on the main
 * thread. submit ignores the response, fetchDetail forwards the raw response to the view's
 * onMessage, and syncConfig disables push and then hands the result to ChatNotificationManager.
 * loadSettings saves the settings data when result_status is 1 and retries once after an error.
 * The settingsRetried field is the only state shared between calls.
 */
package com.dalvivio.zlapp.Personalui;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.UiCallback;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.tim.utils.ChatNotificationManager;
import com.dalvivio.zlapp.untils.SpUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZlmsgPresenter extends WeakReferenceHolder<UiCallback> {

    TokenApiService api = new TokenApiService();

    /**
     * Set after the first failed loadSettings. It is cleared on success or on a second failure, so
     * each chain of calls retries at most once.
     */
    private boolean settingsRetried;

    public void submit(Map<String, String> data) {
        api.updateLocation(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object result) {
                onResponse((String) result);
            }

            public void onResponse(String result) {

            }
        });
    }

    /**
     * Sends the push registration ids; they go to the user endpoint that takes a field map
     * (/api/user/location), the API having no call of their own.
     */
    public void fetchDetail(Map<String, String> params) {
        api.updateLocation(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object result) {
                onResponse((String) result);
            }

            public void onResponse(String result) {
                // The response is passed on as an unparsed string. Nothing is sent when referent
                // is null.
                if (referent != null) {
                    referent.get().onMessage(result);
                }


            }
        });
    }

    public void syncConfig() {
        // Set false before the request, so push stays disabled until handlePush processes a
        // response. An error keeps it false.
        ChatNotificationManager.pushEnabled = false;
        api.getPushSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ChatNotificationManager.pushEnabled = false;
            }

            @Override
            public void onNext(Object result) {
                onResponse((String) result);
            }

            public void onResponse(String result) {
                ChatNotificationManager.handlePush(result);
            }
        });

    }

    public void loadSettings() {
        api.getVersionSetting().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Example: the first error sets the flag and retries. If the retry also fails, the
                // flag is cleared and no further retry runs, so a later call may retry again.
                if (!settingsRetried) {
                    settingsRetried = true;
                    loadSettings();
                } else {
                    settingsRetried = false;
                }

            }

            @Override
            public void onNext(Object result) {
                onResponse((String) result);
            }

            public void onResponse(String result) {
                settingsRetried = false;
                try {
                    JSONObject obj = new JSONObject(result);
                    int status = obj.optInt("result_status");
                    if (status == 1) {
                        // The settings are saved only when result_status is 1. Other statuses and
                        // unparsable JSON leave the stored settings unchanged.
                        SpUtils.save(new String[]{"get_seting", "get_seting", obj.getString("data")});
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Sends six list requests for a MessageView2 and hands each raw response string back to it. Every
 * method first calls onRefresh, runs its request on the io scheduler and delivers callbacks on the
 * main thread. Completion calls onLoad; an error calls onLoad and then onReset. Four methods go
 * through the shared ApiService, and the two taking an int id build a ChatGroupApi per call.
 */
package com.dalvivio.zlapp.companyui.frament.message.presenter;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;

import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.api.ChatGroupApi;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import java.util.HashMap;

/**
 * 事件处理逻辑
 */

public class MessagePresenter extends WeakReferenceHolder<MessageView2> {
    /**
     * Shared by the four ApiService requests and created once, in the constructor.
     */
    ApiService api;

    public MessagePresenter() {
        api = new ApiService();
    }

    public void viewJobList(HashMap<String, String> params) {
        // The view hears onRefresh before the request starts. When referent is null, the request
        // still runs but no view is notified.
        if (null != referent)
            referent.get().onRefresh();
        // The request runs on the io scheduler and its callbacks on the Android main thread, so
        // the view can update widgets directly.
        api.viewJobList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The emitted value is cast to String, so the API observable must emit strings or
                // onNext throws ClassCastException.
                handleResult((String) o);
            }

            @Override
            public void onCompleted() {
                if (null != referent)
                    referent.get().onLoad();
            }

            // On error the view gets onLoad and then onReset, and no response is delivered; on
            // success onCompleted gives only onLoad.
            @Override
            public void onError(Throwable e) {
                if (null != referent)
                    referent.get().onLoad();
                if (null != referent)
                    referent.get().onReset();
            }

            // viewJobList and viewJzJobList responses go to onMessage, while the other four go to
            // showResult.
            public void handleResult(String response) {
                if (null != referent)
                    referent.get().onMessage(response);

            }
        });
    }

    /**
     * Same sequence as viewJobList; the response is handed to showResult.
     */
    public void getFavJobList(HashMap<String, String> params) {
        if (null != referent)
            referent.get().onRefresh();
        api.getFavJobList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            @Override
            public void onCompleted() {
                if (null != referent)
                    referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (null != referent)
                    referent.get().onLoad();
                if (null != referent)
                    referent.get().onReset();
            }

            public void handleResult(String response) {
                if (null != referent)
                    referent.get().showResult(response);
            }
        });
    }

    /**
     * Same sequence as viewJobList; the response also goes to onMessage.
     */
    public void viewJzJobList(HashMap<String, String> params) {
        if (null != referent)
            referent.get().onRefresh();
        api.viewJzJobList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            @Override
            public void onCompleted() {
                if (null != referent)
                    referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (null != referent)
                    referent.get().onLoad();
                if (null != referent)
                    referent.get().onReset();
            }

            public void handleResult(String response) {
                if (null != referent)
                    referent.get().onMessage(response);
            }
        });
    }

    /**
     * Same sequence as getFavJobList, but it calls getJzFavJobList on the shared api; the response
     * also reaches showResult.
     */
    public void getJzFavJobList(HashMap<String, String> params) {
        if (null != referent)
            referent.get().onRefresh();
        api.getJzFavJobList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            @Override
            public void onCompleted() {
                if (null != referent)
                    referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (null != referent)
                    referent.get().onLoad();
                if (null != referent)
                    referent.get().onReset();
            }

            public void handleResult(String response) {
                if (null != referent)
                    referent.get().showResult(response);
            }
        });
    }

    /**
     * Takes a uid instead of a params map, passes it to getJzIntentionList, and delivers the
     * response through showResult.
     */
    public void getJzIntentionList(int uid) {
        if (null != referent)
            referent.get().onRefresh();
        // A fresh ChatGroupApi is built for this call instead of using the api field.
        new ChatGroupApi().getJzIntentionList(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            @Override
            public void onCompleted() {
                if (null != referent)
                    referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (null != referent)
                    referent.get().onLoad();
                if (null != referent)
                    referent.get().onReset();
            }

            public void handleResult(String response) {
                if (null != referent)
                    referent.get().showResult(response);

            }
        });
    }

    /**
     * Like getJzIntentionList, creates its own ChatGroupApi; the view receives the raw response through
     * showResult.
     */
    public void getJzUserJobList(int id) {

        if (null != referent)
            referent.get().onRefresh();
        new ChatGroupApi().getJzUserJobList(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);

            }

            @Override
            public void onCompleted() {
                if (null != referent)
                    referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (null != referent)
                    referent.get().onLoad();
                // As in the other five requests, a failure ends with onReset, and showResult is
                // never called for it.
                if (null != referent)
                    referent.get().onReset();
            }

            public void handleResult(String response) {
                if (null != referent)
                    referent.get().showResult(response);

            }
        });
    }
}

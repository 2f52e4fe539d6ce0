package com.dalvivio.zlapp.companyui.frament.message.presenter;

import rx.Subscriber;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewView;

import java.util.Map;

/**
 * 面试管理：消息
 */

public class InterviewMessagePresenter extends WeakReferenceHolder<InterviewView> {
    /**
     * Created with the presenter and reused by both requests.
     */
    ApiService api;
    public InterviewMessagePresenter() {
        api=new ApiService();
    }

    /**
     * Loads the interview jobs: onRefresh first, request on the io scheduler, callbacks on the
     * main thread.
     */
    public void getInterviewJobs(){
        if (null != referent)
            referent.get().onRefresh();
        api.getInterviewJobs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String)o);
            }

            @Override
            public void onCompleted() {
                if (null != referent)
                    referent.get().onLoad();
            }

            // onLoad then onReset runs only on failure; success ends with onLoad alone from
            // onCompleted.
            @Override
            public void onError(Throwable e) {
                if (null != referent)
                    referent.get().onLoad();
                if (null != referent)
                    referent.get().onReset();
            }

            // Both requests route their responses into onMessage, so the view cannot tell which call
            // produced a response.
            public void handleResult(String response) {
                if (null != referent)
                    referent.get().onMessage(response);
            }
        });
    }

    /**
     * Same flow as getInterviewJobs, but the caller's params go to addInterview.
     */
    public void addInterview(Map<String,String> params){
        if (null != referent)
            referent.get().onRefresh();
        api.addInterview(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((String)o);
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
}

/*
 * Runs the personal screen's network requests and reports their outcome to a PersonalView. Each
 * public method gets an observable from the shared TokenApiService field (getMessagePage builds
 * its own ApiService), runs it on the io scheduler, and subscribes with an anonymous Subscriber.
 * That Subscriber casts each emitted item to String, hands it to showResult, showUploadResult or
 * onMessage, and then calls onLoad when the stream completes or fails. The view is reached only
 * through the referent inherited from WeakReferenceHolder, so requests run with or without an
 * attached view. The methods share no state besides that referent and the api field, so they can
 * be called in any order.
 */
package com.dalvivio.zlapp.Personalui.frament.presenter;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

/**
 * Presenter for the personal screen; every callback reaches the view through the holder's
 * referent, and each call is guarded by a null check on referent itself, not on what
 * referent.get() returns.
 */
public class PersonalPresenter extends WeakReferenceHolder<PersonalView> {
    /**
     * One instance is created per presenter and reused by every method except getMessagePage, so
     * concurrent requests from one presenter all go through this object.
     */
    TokenApiService api=new TokenApiService();

    /**
     * Does nothing, so referent keeps whatever WeakReferenceHolder gives it; while it is null,
     * every callback below is skipped and results are dropped.
     */
    public PersonalPresenter(){

    }

    /**
     * Loads a result for showResult; unlike most methods here it does not call onRefresh before
     * the request.
     */
    public void listGroups(){
        // The chain subscribes on Schedulers.io() and delivers on AndroidSchedulers.mainThread(), so the view callbacks below run
        // on that delivery scheduler; changing either scheduler changes which thread touches the
        // view.
        api.listGroups().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            // The raw Subscriber type makes onNext receive Object, which is why every handler in
            // this class casts before delivering.
            @Override
            public void onNext(Object o) {
                // onNext assumes the emitted item is a String; any other type fails with a
                // ClassCastException here.
                onResult((String) o);
            }

            // Not an override: it is a plain helper on the anonymous Subscriber, reachable only
            // through onNext, so renaming it affects nothing outside this block.
            public void onResult(String s) {
                if (referent!=null){
                    referent.get().showResult(s);
                }

            }

            // RxJava calls onCompleted after the last onNext, so on success the view sees
            // showResult first and onLoad last.
            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }
            }

            // On failure the view gets onLoad first and then onReset, so any loading indicator is
            // cleared before the reset handling runs.
            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }


        });
    }
    /**
     * Uploads the multipart params and sends the reply to showUploadResult rather than showResult.
     */
    public void uploadSettingBackground(Map<String , RequestBody> params){
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The params map goes to the api unchanged; an empty or null map is not checked here, so
        // any validation has to happen in the caller or the api layer.
        api.uploadSettingBackground(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((String) o);
            }

            // Upload replies go to showUploadResult, so the view can tell them apart from the
            // showResult replies of listGroups, getZlqTop and setResumeStatus.
            public void onResult(String s) {
                if (referent!=null){
                    referent.get().showUploadResult(s);
                }
            }

            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }
            }

            // Only onLoad is called on error here; the view never gets onReset for a failed
            // upload.
            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }

            }


        });

    }

    /**
     * Sends the reply to onMessage; getMyResume, getKongjianTop, listXiaoxiPage, listJzXiaoxiPage
     * and getMessagePage all follow the same onRefresh, request, onLoad or onLoad plus onReset
     * pattern.
     */
    public void getMyResume(){
        if (referent != null) {
            referent.get().onRefresh();
        }
        // For example, if getMyResume emits one string "x", the view receives onRefresh, then
        // onMessage("x"), then onLoad; if it fails instead, the view receives onRefresh, onLoad,
        // onReset.
        api.getMyResume().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((String) o);
            }

            public void onResult(String s) {
                if (referent!=null){
                    referent.get().onMessage(s);
                }
            }

            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }            }

            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }            }
        });
    }
    /**
     * Replies arrive through onMessage, the callback also used by getMyResume, listXiaoxiPage,
     * listJzXiaoxiPage and getMessagePage, so the view cannot tell from the callback alone which
     * request produced a given string.
     */
    public void getKongjianTop(){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.getKongjianTop().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((String) o);
            }

            public void onResult(String s) {
                if (referent!=null){
                    referent.get().onMessage(s);
                }
            }

            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }            }

            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }            }
        });
    }
    /**
     * Like listGroups() it skips onRefresh and reports through showResult.
     */
    public void getZlqTop(){
        // onRefresh is never called here, yet onLoad still runs on completion and on error, so the
        // view must tolerate onLoad without a preceding onRefresh.
        api.getZlqTop().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((String) o);
            }

            public void onResult(String s) {
                if (referent!=null){
                    referent.get().showResult(s);
                }
            }

            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }            }

            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }            }
        });
    }
    /**
     * No page number or size is passed; whatever paging the request uses is decided inside
     * TokenApiService.listXiaoxiPage.
     */
    public void listXiaoxiPage(){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listXiaoxiPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((String) o);
            }

            public void onResult(String s) {
                if (referent!=null){
                    referent.get().onMessage(s);
                }
            }

            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }            }

            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }            }
        });
    }
    public void listJzXiaoxiPage(){
        if (referent != null) {
            referent.get().onRefresh();
        }
        // This request differs from listXiaoxiPage only in the api method it calls; the view
        // callbacks and their order are the same.
        api.listJzXiaoxiPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((String) o);
            }

            public void onResult(String s) {
                if (referent!=null){
                    referent.get().onMessage(s);
                }
            }

            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }            }

            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }
        });
    }
    /**
     * Uses a fresh ApiService per call instead of the shared TokenApiService field.
     */
    public void getMessagePage(){
        // The ApiService is built before onRefresh and lives only as long as this request's
        // subscription holds it; no state carries over between calls.
        ApiService loadData=new ApiService();
        if (referent != null) {
            referent.get().onRefresh();
        }
        loadData.getMessagePage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((String) o);
            }

            public void onResult(String s) {
                if (referent!=null){
                    referent.get().onMessage(s);
                }            }

            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }
        });

    }
    /**
     * Passes status straight to setResumeStatus and sends the reply to showResult.
     */
    public void setResumeStatus(int status){
        // onRefresh runs on the calling thread before the request is subscribed, while later
        // callbacks are delivered on the main thread, so onRefresh always comes before the result
        // callbacks.
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The status value is forwarded without a range check, so any int the caller passes
        // reaches setResumeStatus on the api as is.
        api.setResumeStatus(status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((String) o);
            }

            // The view receives this reply through showResult, the same callback that listGroups
            // and getZlqTop use, so a screen that issues more than one of these requests gets all
            // of their replies through that one method.
            public void onResult(String s) {
                if (referent!=null){
                    referent.get().showResult(s);
                }            }

            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent != null) {
                    // This runs after onLoad in the same handler, so the view has already seen
                    // onLoad by the time it resets after a failed status change.
                    referent.get().onReset();
                }
            }
        });

    }
}

/*
 * Runs the company screen's network requests and relays each result to a PersonalView held through
 * WeakReferenceHolder. Each public method gets an Observable of String, from the shared ApiService
 * or, for the avatar upload, from a new TokenApiService, runs it on the io scheduler and delivers
 * on the Android main thread. The first four methods call onRefresh before the request and onLoad
 * when it ends. The response string goes to onMessage, showResult or showUploadResult. Errors also
 * trigger onReset, except in uploadAvatar. The only state is viewRef from the base class and the
 * model field.
 */
package com.dalvivio.zlapp.companyui.frament;

import com.dalvivio.zlapp.Personalui.frament.presenter.PersonalView;
import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class CompanyPresenter extends WeakReferenceHolder<PersonalView> {

    /**
     * One ApiService per presenter, used by the first four request methods; uploadAvatar builds
     * its own TokenApiService instead.
     */
    ApiService model = new ApiService();
    public void getMySetting(){
        // Every view call in this class checks viewRef first, so the requests still run after the
        // holder's reference is gone, but the screen is not touched.
        if (viewRef != null)
            viewRef.get().onRefresh();
        // The request and the subscriber chain use subscribeOn, observeOn and subscribe on the
        // returned Observable; the same sequence is repeated in every method here, so keep the order
        // when adding new requests.
        model.getMySetting().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (viewRef != null)
                    viewRef.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                // onLoad runs before onReset, so the view leaves its loading state before it
                // resets.
                if (viewRef != null)
                    viewRef.get().onLoad();
                if (viewRef != null)
                    viewRef.get().onReset();
            }

            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            // Only delivers the message; the matching onLoad comes from onCompleted above, after
            // all onNext calls.
            public void handleResult(String result) {
                if (viewRef != null)
                    viewRef.get().onMessage(result);
            }
        });
    }
    /**
     * Unlike getMySetting, onLoad here is called from handleResult after the message is delivered, not
     * from onCompleted, so an empty response with no onNext leaves the refresh state on.
     */
    public void getJobList( int type) {
        if (viewRef != null)
            viewRef.get().onRefresh();
        model
                .getJobList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onCompleted() {
                    }
                    public void onError(Throwable e) {
                        if (viewRef != null)
                            viewRef.get().onLoad();
                        if (viewRef != null)
                            viewRef.get().onReset();
                    }
                    public void onNext(String s) {
                        handleResult(s);
                    }
                    public void handleResult(String result) {
                        if (viewRef != null)
                            viewRef.get().onMessage(result);
                        if (viewRef != null)
                            viewRef.get().onLoad();
                    }
                });
    }

    /**
     * Same flow as getJobList: onMessage then onLoad per result, and on error onLoad followed by
     * onReset.
     */
    public void followResume(int jid){
        if (viewRef != null)
            viewRef.get().onRefresh();
        model
                .followResume(jid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onCompleted() {
                    }
                    public void onError(Throwable e) {
                        if (viewRef != null)
                            viewRef.get().onLoad();
                        if (viewRef != null)
                            viewRef.get().onReset();
                    }
                    public void onNext(String s) {
                        handleResult(s);
                    }
                    public void handleResult(String result) {
                        if (viewRef != null)
                            viewRef.get().onMessage(result);
                        if (viewRef != null)
                            viewRef.get().onLoad();
                    }
                });
    }

    /**
     * Same flow as followResume, but the result goes to showResult instead of onMessage, so the view can
     * treat an unfollow differently.
     */
    public void unfollowResume(int id){
        if (viewRef != null)
            viewRef.get().onRefresh();
        model
                .unfollowResume(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onCompleted() {
                    }
                    public void onError(Throwable e) {
                        if (viewRef != null)
                            viewRef.get().onLoad();
                        if (viewRef != null)
                            viewRef.get().onReset();
                    }
                    public void onNext(String s) {
                        handleResult(s);
                    }
                    public void handleResult(String result) {
                        if (viewRef != null)
                            viewRef.get().showResult(result);
                        if (viewRef != null)
                            viewRef.get().onLoad();
                    }
                });
    }

    // 文件上传
    public void uploadAvatar( Map<String, RequestBody> params) {
        // Unlike the other requests, this one does no onRefresh first, and on error it calls only
        // onLoad, not onReset.
        new TokenApiService().uploadAvatar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // A successful upload clears loading here, after showUploadResult has run for
                    // each emitted string.
                    public void onCompleted() {
                        if (viewRef != null)
                            viewRef.get().onLoad();
                    }
                    public void onError(Throwable e) {
                        if (viewRef != null)
                            viewRef.get().onLoad();
                    }
                    public void onNext(String s) {
                        handleResult(s);
                    }
                    public void handleResult(String result) {
                        if (viewRef != null)
                            viewRef.get().showUploadResult(result);
                    }
                });
    }
}

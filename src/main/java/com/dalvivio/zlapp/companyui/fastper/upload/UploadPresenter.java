/*
 * Sends company-related requests through ApiService and reports their progress and replies to an
 * UploadView. Every public method follows one pattern: it may first call onRefresh, then builds an
 * Observable from the shared ApiService, runs it on the RxJava io scheduler, observes on the
 * Android main thread and subscribes a fresh anonymous Subscriber. That Subscriber passes each
 * emitted string to either onMessage or showResult. It calls onLoad when the stream completes, and
 * onLoad then onReset when it fails. The only state is the ApiService instance and the inherited
 * referent, which each view call checks for null. No call order is required, and requests started
 * together run independently against the same view.
 */
package com.dalvivio.zlapp.companyui.fastper.upload;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The referent field comes from WeakReferenceHolder and every view notification reads it. If it is
 * null when a method runs, each notification is skipped, but the request is still sent because the
 * api call itself is never guarded.
 */
public class UploadPresenter extends WeakReferenceHolder<UploadView> {
    /**
     * One ApiService is created per presenter and shared by all methods. Each method only builds
     * an Observable from it and subscribes, so the presenter keeps no per-request state of its
     * own.
     */
    ApiService api = new ApiService();
    
    /**
     * Calls onRefresh on the view before the request is issued, so the loading state is visible
     * while it runs. The six strings go to ApiService.updateCompanyUserInfo in the same order;
     * swapping arguments here changes what is sent.
     */
    public void updateCompanyUserInfo(String s1, String s2, String s3, String s4, String s5, String s6) {
        // onRefresh runs synchronously on the caller's thread before subscribe, so the view sees
        // it before any result or error can arrive.
        if(referent!=null)
            referent.get().onRefresh();
        // subscribeOn(Schedulers.io()) runs the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings every callback back to it so the view
        // methods can touch the UI. The Subscription returned by subscribe is not kept, so nothing
        // in this class can cancel the request once it starts.
        api.updateCompanyUserInfo(s1, s2, s3, s4, s5, s6).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                // On failure onLoad runs first to end the loading state, then onReset. The
                // Throwable is dropped, so the view learns only that the call failed and not why.
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                // onNext fires for every item the Observable emits and each one is forwarded, so a
                // source that emitted twice would notify the view twice.
                deliver(response);
            }
            // deliver belongs to this anonymous Subscriber and is reached only from onNext. It is
            // the single place that decides which view method gets the payload.
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().onMessage(response);
            }
        });
    }
    
    /**
     * Unlike updateCompanyUserInfo, this does not call onRefresh first. The view gets onLoad when the
     * call ends but no matching start signal.
     */
    public void fetchDetail(String s) {
        // Changes to ApiService.checkCompanyName affect both this method and fetchSummary, because
        // both build their request from it with the same argument.
        api.checkCompanyName(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                // Errors here end in the same onLoad then onReset pair as every other method, so
                // the view cannot tell from the callbacks alone which request failed.
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            // The payload is delivered through onMessage, the same channel updateCompanyUserInfo uses.
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().onMessage(response);
            }
        });
    }
    
    /**
     * This issues the same ApiService.checkCompanyName request as fetchDetail. The only difference is
     * the delivery: the response goes to showResult instead of onMessage.
     */
    public void fetchSummary(String s) {
        // If this and fetchDetail run at once against the same view, the only thing that separates
        // their replies is the target method, showResult versus onMessage.
        api.checkCompanyName(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * The randomKey argument is passed unchanged to ApiService.getCompanyName. No onRefresh is sent
     * before the request.
     */
    public void getCompanyName(String randomKey) {
        // The reply shares showResult with fetchSummary, bindCompanyLicense and several others. A
        // view running more than one of these at once gets their strings on one method, with no
        // tag saying which call produced each.
        api.getCompanyName(randomKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * Calls onRefresh, then sends s1 and s2 in that order to ApiService.bindCompanyLicense and
     * passes each reply to showResult. A failure produces onLoad then onReset and no showResult.
     */
    public void bindCompanyLicense(String s1, String s2) {
        if(referent!=null)
            referent.get().onRefresh();
        api.bindCompanyLicense(s1, s2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * The map is handed straight to ApiService.uploadRzPic, so its keys and RequestBody parts are
     * whatever the caller built. No onRefresh is sent first. The reply goes to onMessage.
     */
    public void uploadRzPic(Map<String, RequestBody> headers) {
        // Nothing here checks the map's size or keys, so an empty map is still sent to
        // ApiService.uploadRzPic.
        api.uploadRzPic(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().onMessage(response);
            }
        });
    }
    
    /**
     * Calls onRefresh before the request. The two strings keep their order into
     * ApiService.bindJzCompanyLicense, and the result goes to showResult.
     */
    public void bindJzCompanyLicense(String s1, String s2) {
        if(referent!=null)
            referent.get().onRefresh();
        // This differs from bindCompanyLicense only in the ApiService method it calls. Both send
        // their replies to showResult, so the view cannot tell the two apart by callback.
        api.bindJzCompanyLicense(s1, s2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * This is a multipart upload with no onRefresh before it, the same as uploadRzPic. The reply
     * is routed to onMessage.
     */
    public void bindUploadSh(Map<String, RequestBody> headers) {
        // Success or failure at the server level is carried only in the onMessage string. onReset
        // follows only when the Observable itself signals an error.
        api.bindUploadSh(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().onMessage(response);
            }
        });
    }
    
    /**
     * Calls onRefresh first. The response is shown through showResult.
     */
    public void checkCompanyNick(String s) {
        if(referent!=null)
            referent.get().onRefresh();
        // The call is asynchronous. Calling it again before the first reply arrives leaves two
        // requests in flight, each ending with its own onLoad.
        api.checkCompanyNick(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * Calls onRefresh, sends s to ApiService.editNickname and passes each reply to onMessage.
     * checkCompanyNick uses showResult instead, so the two can run against one view and still land
     * on different methods.
     */
    public void editNickname(String s) {
        if(referent!=null)
            referent.get().onRefresh();
        api.editNickname(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().onMessage(response);
            }
        });
    }
    
    /**
     * Calls onRefresh first. The response is delivered through showResult.
     */
    public void addIndustry(String s) {
        if(referent!=null)
            referent.get().onRefresh();
        // s is passed unchanged, and an empty or null value is not stopped here before it reaches
        // ApiService.addIndustry.
        api.addIndustry(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * Takes no arguments and sends no onRefresh. The response reaches the view
     * through onMessage.
     */
    public void getIndustryList() {
        // The request takes no input, so repeated calls send the same request. Each call
        // subscribes anew, and each reply reaches onMessage separately.
        api.getIndustryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().onMessage(response);
            }
        });
    }
    
    /**
     * The string map is passed as-is to ApiService.addCompanyNew. Calls onRefresh first, and the
     * result goes to showResult.
     */
    public void addCompanyNew(Map<String, String> headers) {
        if(referent!=null)
            referent.get().onRefresh();
        // The map is not kept after the request is sent. To retry after onReset, the caller must
        // hold on to its own map and pass it in again.
        api.addCompanyNew(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * Same flow as addCompanyNew but calls ApiService.addCompany. Keep the two in step if one
     * changes.
     */
    public void addCompany(Map<String, String> headers) {
        if(referent!=null)
            referent.get().onRefresh();
        api.addCompany(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                // The error path matches addCompanyNew: onLoad, then onReset, with no showResult.
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * Calls onRefresh first. The response goes to showResult.
     */
    public void getCompanyInfoById(String s) {
        if(referent!=null)
            referent.get().onRefresh();
        // s goes straight to ApiService.getCompanyInfoById. The reply shares showResult with
        // getCompanyName and getCompanyPicListByUser, so lookups run at the same time report
        // through one callback.
        api.getCompanyInfoById(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * A multipart upload with no onRefresh. The map goes unchanged to ApiService.uploadJzRzPic,
     * each reply goes to onMessage, and a failure gives onLoad then onReset, as in uploadRzPic
     * apart from the ApiService method.
     */
    public void uploadJzRzPic(Map<String, RequestBody> headers) {
        api.uploadJzRzPic(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().onMessage(response);
            }
        });
    }
    
    /**
     * Calls onRefresh first. The response is delivered through showResult.
     */
    public void getCompanyPicListByUser(String s) {
        if(referent!=null)
            referent.get().onRefresh();
        // onRefresh is sent before subscribe, so it reaches the view even when the request fails
        // at once. onLoad then follows from onError.
        api.getCompanyPicListByUser(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * Follows the bindUploadSh pattern against ApiService.bindJzUploadSh: no onRefresh, replies go
     * to onMessage, and errors lead to onLoad then onReset.
     */
    public void bindJzUploadSh(Map<String, RequestBody> headers) {
        api.bindJzUploadSh(headers).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().onMessage(response);
            }
        });
    }
    
    /**
     * Takes no arguments and sends no onRefresh. Its reply goes to showResult, while
     * getBindShStatus, which looks alike, uses onMessage.
     */
    public void getCertificationStatus() {
        api.getCertificationStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().showResult(response);
            }
        });
    }
    
    /**
     * Takes no arguments and sends no onRefresh. The response is delivered through
     * onMessage.
     */
    public void getBindShStatus() {
        // Each call creates a new anonymous Subscriber, so two quick calls run as separate
        // requests with separate callbacks instead of sharing one.
        api.getBindShStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                if(referent!=null)
                    referent.get().onLoad();
            }
            @Override
            public void onError(Throwable e) {
                if(referent!=null)
                    referent.get().onLoad();
                if(referent!=null)
                    referent.get().onReset();
            }
            @Override
            public void onNext(String response) {
                deliver(response);
            }
            public void deliver(String response) {
                if(referent!=null)
                    referent.get().onMessage(response);
            }
        });
    }
    
}

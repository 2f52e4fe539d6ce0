/*
 * Sends requests through TokenApiService and passes each raw response string back to the
 * MessageView2 stored in the inherited referent. Most public methods follow one pattern. They call
 * onRefresh, subscribe to an Observable<String> that does its work on the IO scheduler and calls
 * back on the Android main thread, then forward the response to onMessage, showResult, showList or
 * showDetail. On success they call onLoad; on error they call onLoad and then onReset. The view is
 * fetched from referent again inside every callback rather than captured once, so the view present
 * when the response arrives is the one notified.
 */
package com.dalvivio.zlapp.Personalui.tuiguang;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Presenter whose only state is the API client; every outcome is reported through the inherited
 * referent, and none of the returned Subscriptions is kept, so nothing here can cancel a request
 * once it has started.
 */
public class TuiGuangPresenter  extends WeakReferenceHolder<MessageView2> {

    /**
     * One client for the presenter's lifetime, shared by every request method. Because no method
     * waits for an earlier request, two calls made back to back run side by side and their
     * callbacks reach the view in whatever order the responses arrive.
     */
    TokenApiService api = new TokenApiService();

    /**
     * Requests listAdPages and forwards the response to onMessage. onRefresh is sent before
     * subscribing, so the view hears about the start even when the request fails at once. By the
     * RxJava contract at most one of onCompleted or onError follows, giving one onLoad per call.
     */
    public void loadData(){
        if(referent!=null)
            referent.get().onRefresh();

        // subscribeOn puts the network call on the IO scheduler, while observeOn moves every
        // callback below onto the main thread; that second step is what lets the handlers call
        // into the view.
        api.listAdPages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Each emitted string is forwarded separately, so an Observable that emits
                    // twice produces two view calls before onLoad.
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    // Reached only after every onNext, so the view gets the data first and the
                    // end-of-load signal last.
                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    // The Throwable is neither inspected nor forwarded, so every kind of failure
                    // looks the same to the view: onLoad followed by onReset.
                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        // onReset runs only on the error path and always after onLoad; a
                        // successful request never triggers it.
                        if (referent != null)
                            referent.get().onReset();
                    }

                    // Rechecks referent at delivery time, because the request may take long enough
                    // for the holder's state to change after subscription.
                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Passes the map of RequestBody values unchanged to uploadAdImage and routes the reply to
     * onMessage. The lifecycle is the same as loadData: onRefresh, then onLoad on completion, or
     * onLoad and onReset on error.
     */
    public void uploadFiles(Map<String, RequestBody> params){
        if(referent!=null)
            referent.get().onRefresh();

        api.uploadAdImage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Sends the string parameters to editAd; the reply reaches the view through onMessage, like
     * loadData.
     */
    public void submitForm(Map<String, String> params){
        if(referent!=null)
            referent.get().onRefresh();

        api.editAd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Sends integer-valued parameters to updateAdLinkId; the map is not read or checked here, so
     * an empty map is sent as is.
     */
    public void submitCounts(Map<String, Integer> params){
        if(referent!=null)
            referent.get().onRefresh();

        api.updateAdLinkId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Forwards the string map to updateAdLinkUrl and reports through onMessage with the usual
     * refresh, load and reset sequence.
     */
    public void saveSettings(Map<String, String> params){
        if(referent!=null)
            referent.get().onRefresh();

        api.updateAdLinkUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Calls listAdJobs but routes the reply to showResult instead of onMessage. The callback
     * chosen, not the content, is what tells the view which request answered.
     */
    public void loadUserInfo(){
        if(referent!=null)
            referent.get().onRefresh();

        api.listAdJobs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().showResult(s);
                    }
                });
    }

    /**
     * Uploads through uploadAdTemplateImage and reports to showResult. Because onCompleted below
     * is empty, a success runs onRefresh then showResult with no onLoad, while a failure runs
     * onRefresh, onLoad, onReset. Only the error path closes what onRefresh opened.
     */
    public void uploadImages(Map<String, RequestBody> params){
        if(referent!=null)
            referent.get().onRefresh();

        api.uploadAdTemplateImage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    // Left empty, so completion sends nothing to the view; this differs from most
                    // other methods, where onCompleted calls onLoad.
                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().showResult(s);
                    }
                });
    }

    /**
     * Uses the same endpoint and the same empty onCompleted as uploadImages; the only difference
     * is that the reply is delivered to showList rather than showResult.
     */
    public void uploadAttachments(Map<String, RequestBody> params){
        if(referent!=null)
            referent.get().onRefresh();

        api.uploadAdTemplateImage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    // As in uploadImages, success ends without onLoad, so the view has to treat
                    // showList itself as the end of this request.
                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().showList(s);
                    }
                });
    }

    /**
     * Forwards the string map to updateAdLinkTemplate and reports through onMessage with the usual
     * lifecycle.
     */
    public void submitReport(Map<String, String> params){
        if(referent!=null)
            referent.get().onRefresh();

        api.updateAdLinkTemplate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Passes id straight to getAdPositionIndex with no range check; the reply goes to onMessage.
     */
    public void loadPageById(int id){
        if(referent!=null)
            referent.get().onRefresh();

        api.getAdPositionIndex(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Despite taking counters, this method sends the integer map to listAds and delivers the reply
     * to onMessage.
     */
    public void submitCounters(Map<String, Integer> params){
        if(referent!=null)
            referent.get().onRefresh();

        api.listAds(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Only the presence of the day key is tested, not its value. For example, {"day": 0} still
     * skips onRefresh. Since onCompleted and onError below still call onLoad, such a request gives
     * the view an onLoad with no onRefresh before it.
     */
    public void loadDailyStats(Map<String, Integer> params){
        // no loading indicator when a specific day is requested
        if(!params.containsKey("day")){
            if(referent!=null)
                referent.get().onRefresh();
        }

        // The request goes out on both branches, with params passed to getAdStats unchanged, day
        // entry included.
        api.getAdStats(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Passes amount unchanged to rechargeAdWeixin, with no rounding or sign check, and delivers
     * the reply to showResult.
     */
    public void loadByAmount(double amount){
        if(referent!=null)
            referent.get().onRefresh();

        api.rechargeAdWeixin(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().showResult(s);
                    }
                });
    }

    /**
     * Mirrors loadByAmount but calls rechargeAdAlipay and delivers the reply to showList, so the
     * view can tell the two by the callback.
     */
    public void submitAmount(double amount){
        if(referent!=null)
            referent.get().onRefresh();

        api.rechargeAdAlipay(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().showList(s);
                    }
                });
    }

    /**
     * Sends name to checkAdOrder without checking for null or empty; the reply goes to onMessage.
     */
    public void loadByName(String name){
        if(referent!=null)
            referent.get().onRefresh();

        api.checkAdOrder(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Passes index to getAdInfo and delivers the reply to showResult with the usual refresh, load
     * and reset sequence.
     */
    public void loadByIndex(int index){
        if(referent!=null)
            referent.get().onRefresh();

        api.getAdInfo(index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().showResult(s);
                    }
                });
    }

    /**
     * The only method that skips onRefresh entirely, yet both terminal callbacks still call
     * onLoad. start and end are passed to setAdStatus as given, with no ordering check between
     * them, and the reply goes to showDetail.
     */
    public void loadByRange(int start, int end){
        api.setAdStatus(start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    // showDetail is used only here, so it receives setAdStatus replies and nothing
                    // else.
                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().showDetail(s);
                    }
                });
    }

    /**
     * Passes code to deleteAd and delivers the reply to showList. On error the view gets onLoad
     * and onReset, with no indication of whether the deletion happened.
     */
    public void loadByCode(int code){
        if(referent!=null)
            referent.get().onRefresh();

        api.deleteAd(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();

                        if (referent != null)
                            referent.get().onReset();
                    }

                    public void handleResult(String s) {
                        if (referent != null)
                            referent.get().showList(s);
                    }
                });
    }
}

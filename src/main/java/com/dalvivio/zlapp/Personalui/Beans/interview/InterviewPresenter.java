/*
 * Runs each TokenApiService request on the RxJava io scheduler and delivers its result on the
 * Android main thread to the InterviewView held in referent. Every method follows the same path.
 * Most call onRefresh first. The subscriber then passes a String emission to onMessage or
 * showResult, maps completion to onLoad, and maps failure to onLoad followed by onReset. Only
 * loadPending and loadPage skip onRefresh, and only loadPage also skips onLoad. The returned
 * subscriptions are not kept, so nothing here cancels an earlier request when a new one starts.
 */
package com.dalvivio.zlapp.Personalui.Beans.interview;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Reaches the view through the base class's referent field. Every callback checks referent for
 * null before calling into the view, so results that arrive while referent is null are dropped.
 */
public class InterviewPresenter extends WeakReferenceHolder<InterviewView> {
    /**
     * Created once in the constructor and shared by every request method; each method calls one of
     * its observable-returning methods.
     */
    TokenApiService model;

    public InterviewPresenter() {
        model = new TokenApiService();
    }

    /**
     * Shows the refresh indicator, then fetches getZldPage and hands the String response to
     * onMessage.
     */
    public void loadMessages() {
        if (referent != null)
            referent.get().onRefresh();

        // subscribeOn moves the request to the io scheduler, and observeOn brings every callback
        // back to the main thread, so the view can update its widgets directly.
        model.getZldPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Completion ends the loading state that onRefresh started.
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onLoad runs before onReset, so the loading state is cleared before the
                        // view reacts to the failure.
                        if (referent != null)
                            referent.get().onLoad();
                        if (referent != null)
                            referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object response) {
                        // The cast expects getZldPage to emit a String; any other type would throw
                        // ClassCastException here.
                        handleResponse((String) response);
                    }

                    // handleResponse is a plain method of this anonymous subscriber and is reached
                    // only through onNext.
                    public void handleResponse(String response) {
                        if (referent != null)
                            referent.get().onMessage(response);
                    }
                });
    }

    // Unlike the other loaders, this one does not show the refresh indicator first.
    public void loadPending() {
        // Fetches getShareInfo. Completion and failure still call onLoad and onReset, and the
        // response goes to onMessage.
        model.getShareInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();
                        if (referent != null)
                            referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        if (referent != null)
                            referent.get().onMessage(response);
                    }
                });
    }

    /**
     * Same flow as loadMessages, but the request is getCheckInPage.
     */
    public void loadHistory() {
        if (referent != null)
            referent.get().onRefresh();

        model.getCheckInPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();
                        if (referent != null)
                            referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        if (referent != null)
                            referent.get().onMessage(response);
                    }
                });
    }

    /**
     * Same flow as loadMessages, but the request is getHongbaoPage.
     */
    public void loadSchedule() {
        if (referent != null)
            referent.get().onRefresh();

        model.getHongbaoPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();
                        if (referent != null)
                            referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        if (referent != null)
                            referent.get().onMessage(response);
                    }
                });
    }

    /**
     * Passes cName unchanged to claimJifenHongbao. Unlike the list loaders, it sends the String
     * response to showResult instead of onMessage.
     */
    public void searchByName(String cName) {
        if (referent != null)
            referent.get().onRefresh();

        model.claimJifenHongbao(cName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();
                        if (referent != null)
                            referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        if (referent != null)
                            referent.get().showResult(response);
                    }
                });
    }

    /**
     * Passes status unchanged to listZldLog and sends the response to onMessage.
     */
    public void loadByStatus(int status) {
        if (referent != null)
            referent.get().onRefresh();

        model.listZldLog(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();
                        if (referent != null)
                            referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        if (referent != null)
                            referent.get().onMessage(response);
                    }
                });
    }



    /**
     * Requests listHydPoints page 0 with the full refresh and load cycle and sends the result to
     * onMessage. Later pages go through loadPage, whose results reach showResult, so the view can
     * tell the first page from later ones by which callback fires.
     */
    public void loadFirstPage() {
        if (referent != null)
            referent.get().onRefresh();

        model.listHydPoints(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();
                        if (referent != null)
                            referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        if (referent != null)
                            referent.get().onMessage(response);
                    }
                });
    }


    // Silent page load: no refresh/load indicators, only errors are reported.
    public void loadPage(int page) {
        model.listHydPoints(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // Left empty, so finishing a background page never touches the loading
                    // indicators.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No onLoad is paired with onReset here, because this method never called
                        // onRefresh.
                        if (referent != null)
                            referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        // Page results go to showResult, not onMessage, even though loadFirstPage
                        // uses the same request.
                        if (referent != null)
                            referent.get().showResult(response);
                    }
                });
    }


    /**
     * Passes date unchanged to checkQianbaoPass and sends the response to onMessage.
     */
    public void searchByDate(String date) {
        if (referent != null)
            referent.get().onRefresh();

        model.checkQianbaoPass(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();
                        if (referent != null)
                            referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        if (referent != null)
                            referent.get().onMessage(response);
                    }
                });
    }



    /**
     * Sends cName and status unchanged to rechargeZld; the response goes to showResult.
     */
    public void loadByNameAndStatus(String cName, int status) {
        if (referent != null)
            referent.get().onRefresh();
        model.rechargeZld(cName, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent != null)
                            referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null)
                            referent.get().onLoad();
                        if (referent != null)
                            referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        if (referent != null)
                            referent.get().showResult(response);
                    }
                });
    }

}

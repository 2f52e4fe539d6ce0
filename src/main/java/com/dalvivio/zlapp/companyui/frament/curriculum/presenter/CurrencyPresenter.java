/*
 * Drives a CurrencyView through a set of network requests, one public method per request. Each
 * method may first call onRefresh on the view. It then starts an Observable<String> from
 * ApiService or TokenApiService, subscribes on the io scheduler and observes on the Android main
 * thread. Each emitted string goes to one of the view's show callbacks, to onMessage, or to
 * ResponseHandler. Every subscriber calls onLoad on completion or on error, and on error also
 * calls onReset. The view is reached through the inherited referent, and the api and subscription
 * fields are the only state shared across calls.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum.presenter;

import android.content.Context;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.ResponseHandler;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

/**
 * Presenter that runs each API request on Schedulers.io(), delivers the result on
 * AndroidSchedulers.mainThread(), and forwards it to the CurrencyView held through referent.
 */
public class CurrencyPresenter extends WeakReferenceHolder<CurrencyView> {
    /**
     * Shared ApiService for most requests; downloadAndSave and submitWithParams build their own
     * TokenApiService instead.
     */
    ApiService api=new ApiService();
    /**
     * Holds only the latest subscription from loadFilteredPaged or submitCartTracked; each call
     * replaces the earlier one without unsubscribing it.
     */
    public Subscription subscription;

    /**
     * Unlike the other requests, the response goes to ResponseHandler with the given context
     * rather than to a CurrencyView callback.
     */
    public void downloadAndSave(String qrCode,final Context context) {
        // A fresh TokenApiService is built on each call, and this local shadows the api field, so
        // getSfInfo goes to TokenApiService and the shared ApiService is not used here.
        TokenApiService api = new TokenApiService();
        // The check covers only a null referent field; referent.get() can still return null once
        // the view is collected, and calling onRefresh then throws.
        if(referent!=null)
            referent.get().onRefresh();
        // subscribeOn(Schedulers.io()) runs the request on the io pool, and
        // observeOn(mainThread()) moves every callback below onto the main thread, so they can
        // touch the view and the context; the Subscription returned by subscribe is not kept, so
        // this class holds no handle to cancel it.
        api.getSfInfo(qrCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
                       // onLoad ends the loading state begun by onRefresh; onError calls it too,
                       // so the loading state ends on both paths.
                       @Override
                       public void onCompleted() {
                           // onCompleted and onError are the two terminal events of an RxJava
                           // Observable and only one of them arrives, so onLoad runs once per
                           // request whichever way it ends.
                           if(referent!=null)
                               referent.get().onLoad();
                       }

                       // An error terminates the Observable, so no further onNext arrives after
                       // this callback.
                       @Override
                       public void onError(Throwable e) {
                           // On failure onLoad runs before onReset, so the loading indicator is
                           // cleared before the view resets itself.
                           if(referent!=null)
                               referent.get().onLoad();
                           // onReset is reached only on failure; a request that succeeds ends in
                           // onCompleted and never resets the view.
                           if(referent!=null)
                           referent.get().onReset();
                       }

                       @Override
                       public void onNext(String response) {
                           // There is no referent check here because the view is not touched;
                           // context is final so the anonymous Subscriber can capture it, and the
                           // Subscriber keeps that reference while it is alive.
                           ResponseHandler.handleResponse(response, context);
                       }

                   });
    }

    /**
     * Does not call onRefresh before the request, yet onLoad still runs when it finishes or fails.
     */
    public void loadByIndex(int index) {
        // The index is passed unchanged to followResume; the Subscriber is an anonymous inner
        // class, so it keeps this presenter reachable until the request finishes.
        api.followResume(index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    // If the request fails, onCompleted is skipped and the onError below calls
                    // onLoad instead.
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
                    // Each string emitted by followResume is passed raw to showList; if the
                    // Observable completes without emitting, showList is never called while onLoad
                    // still runs.
                    if(referent!=null)
                    referent.get().showList(response);
                }
            });
    }

    /**
     * Like loadByIndex, starts no refresh; the result goes to showPosition.
     */
    public void loadByPosition(int position) {
        // The position is handed to unfollowResume, a different endpoint from loadByIndex, while
        // the callback wiring is the same apart from the view method.
        api.unfollowResume(position)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                    // showPosition is used only by this method in the presenter.
                    if(referent!=null)
                    referent.get().showPosition(response);
                }
            });
    }

    /**
     * The result goes to onMessage, which comes from UiCallback rather than CurrencyView.
     */
    public void loadByKeyword(String keyword) {

        // onRefresh runs on the calling thread before the request is built, so the view enters its
        // loading state before any callback can be delivered.
        if(referent!=null)
            referent.get().onRefresh();

        // getResumeInfo receives the keyword unchanged; null or empty input is not checked here.
        api.getResumeInfo(keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                    // The raw reply is handed over without parsing, so interpreting it is left to
                    // the view.
                    if(referent!=null)
                    referent.get().onMessage(response);
                }
            });
    }

    /**
     * Starts no refresh; the result goes to showResult, the same callback loadByCategory uses.
     */
    public void loadByName(String name) {
        // addResumeFavorite is called with the name; no onRefresh comes before it, so the view
        // gets onLoad at the end without having been told that the request started.
        api.addResumeFavorite(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                           // showResult is shared with loadByCategory, so the view cannot tell
                           // from the callback alone which of the two requests produced the
                           // string.
                           if(referent!=null)
                           referent.get().showResult(response);
                       }

                   });
    }

    /**
     * Requests getGoods with no arguments and shows each reply through showAll, which no other
     * method in this presenter calls.
     */
    public void loadAll() {
        if(referent!=null)
            referent.get().onRefresh();
        // Each call starts its own subscription and none is stored, so calling this twice leaves
        // two requests in flight whose replies both reach showAll.
        api.getGoods()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                    if(referent!=null)
                    referent.get().showAll(response);
                }
            });
    }

    /**
     * Sends the code to viewResumePhone and routes the reply to showCode, the callback that the
     * three filter and params loads below also use.
     */
    public void loadByCode(String code) {
        if(referent!=null)
            referent.get().onRefresh();
        api.viewResumePhone(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                    if(referent!=null)
                    referent.get().showCode(response);
                }
            });
    }

    /**
     * Passes min, max, limit and result straight to the API as strings and shows the reply through
     * showCode.
     */
    public void loadFiltered(String min, String max, String limit, String result) {
        if(referent!=null)
            referent.get().onRefresh();
        // The four strings go to searchResumeSimple in the order min, max, limit, result; all four
        // share one type, so arguments swapped at a call site would still compile.
        api.searchResumeSimple(min, max, limit,result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                           if(referent!=null)
                               referent.get().showCode(response);
                       }
                   });
    }

    /**
     * Same request shape as loadFiltered but a different endpoint; keeping the returned
     * Subscription lets a caller cancel this request through the subscription field.
     */
    public void loadFilteredPaged(String min, String max, String limit, String result) {
        if(referent!=null)
            referent.get().onRefresh();
        // Unsubscribing this stored Subscription stops every callback below, onLoad included, so a
        // cancelled request never ends the loading state begun by onRefresh.
        subscription= api.searchResumeNew(min, max, limit,result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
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
                               if(referent!=null)
                                   referent.get().showCode(response);
                           }
                       });
    }

    /**
     * Map values are item quantities as Integer; the reply is shown through showList.
     */
    public void submitCart(Map<String,Integer> map){
        if(referent!=null)
            referent.get().onRefresh();
        // The map goes to searchResumeByMapAlt, while submitCartTracked uses searchResumeByMap;
        // the two methods differ in endpoint and in whether the Subscription is kept.
        api.searchResumeByMapAlt(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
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

                    // Here onNext checks referent for null like the other callbacks before showing
                    // the reply.
                    @Override
                    public void onNext(String response) {
                        if(referent!=null)
                            referent.get().showList(response);
                    }
                });
    }

    /**
     * Same as submitCart but keeps the Subscription in the subscription field so the request can
     * be cancelled.
     */
    public void submitCartTracked(Map<String,Integer> map){
        if(referent!=null)
            referent.get().onRefresh();
        // The map is passed on as is, empty or not; only this method and loadFilteredPaged write
        // the subscription field.
        subscription= api.searchResumeByMap(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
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
                        if(referent!=null)
                            referent.get().showList(response);
                    }
                });
    }


    /**
     * The url selects the endpoint on the shared ApiService; the reply goes to showCode.
     */
    public void loadWithParams(String url,Map<String,Integer> map) {
        if(referent!=null)
            referent.get().onRefresh();
        // url and map go to searchResumeByKeyFilter on the shared ApiService, whereas
        // submitWithParams sends the same pair of arguments to searchJobsByKey on a new
        // TokenApiService.
        api.searchResumeByKeyFilter(url,map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                           if(referent!=null)
                               referent.get().showCode(response);
                       }
                   });
    }

    /**
     * Sends s to searchResumeByKey and shows the reply through showResult, the callback loadByName
     * also uses, so the view receives both replies through one method.
     */
    public void loadByCategory(String s) {
        if(referent!=null)
            referent.get().onRefresh();
        api.searchResumeByKey(s)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                    if(referent!=null)
                    referent.get().showResult(response);
                }
            });
    }

    /**
     * Loads the resumes this recruiter has viewed, page by page (the cursor the server returned, 0 for the first page); the reply goes
     * to showList.
     */
    public void loadViewedResumes(int page) {
        if(referent!=null)
            referent.get().onRefresh();
        // The page number is forwarded to getViewedResumeList as is; no range check is made, so
        // negative or very large values reach it unchanged.
        api.getViewedResumeList(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                    // Shares showList with loadByIndex, submitCart, submitCartTracked,
                    // loadRechargeLog and submitWithParams, so all six replies arrive through one
                    // view method.
                    if(referent!=null)
                        referent.get().showList(response);
                }
            });
    }

    /**
     * Loads the records of resume purchases, page by page (the cursor the server returned, 0 for the first page); the reply goes
     * to showList.
     */
    public void loadRechargeLog(int page) {
        if(referent!=null)
            referent.get().onRefresh();
        // getRechargeLog receives the page unchanged; the wiring matches loadViewedResumes apart
        // from the endpoint.
        api.getRechargeLog(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                    if(referent!=null)
                        referent.get().showList(response);
                }
            });
    }

    /**
     * Requests by offset i and delivers the reply to showOffset.
     */
    public void loadByOffset(int i) {
        if(referent!=null)
            referent.get().onRefresh();
         // The int is passed to rechargeWeixin, and the reply goes to showOffset, which no other
         // method here uses.
         api.rechargeWeixin(i)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                     if(referent!=null)
                     referent.get().showOffset(response);
                 }
             });
    }

    /**
     * Requests by limit i and delivers the reply to showLimit.
     */
    public void loadByLimit(int i) {
        if(referent!=null)
            referent.get().onRefresh();
        // Same shape as loadByOffset, but it calls rechargeAlipay and reports through showLimit,
        // so the view can tell the two replies apart by callback.
        api.rechargeAlipay(i)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                     if(referent!=null)
                     referent.get().showLimit(response);
                 }
             });
    }

    /**
     * The keyword is sent as a tag; the reply goes to showTag.
     */
    public void loadByTag(String keyword) {
        if(referent!=null)
            referent.get().onRefresh();
        // The keyword goes to checkResumeOrder, and showTag receives the reply; no other method
        // here uses showTag.
        api.checkResumeOrder(keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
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
                     if(referent!=null)
                     referent.get().showTag(response);
                 }
             });
    }

    /**
     * Uses a new TokenApiService rather than the shared api field; the reply goes to showList.
     */
    public void submitWithParams(String url,Map<String,Integer> map) {
        if(referent!=null)
            referent.get().onRefresh();
        // The service object is created inline and referenced only by the chain, and the returned
        // Subscription is dropped as well, so the presenter cannot cancel this request.
        new TokenApiService().searchJobsByKey(url,map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    if(referent!=null)
                        referent.get().onLoad();
                }

                @Override
                public void onError(Throwable e) {
                    // One null check guards both calls here, keeping the same onLoad-then-onReset
                    // order as the other requests.
                    if(referent!=null){
                        referent.get().onLoad();
                        referent.get().onReset();
                    }
                }

                @Override
                public void onNext(String response) {
                    // As in the other list requests, the raw reply goes to showList unparsed.
                    if(referent!=null)
                    referent.get().showList(response);
                }
            });
    }
}

/*
 * Runs the network requests for the message list screen and hands each string reply to one view
 * callback. Every public method follows the same path: most call onRefresh first, then take an
 * RxJava 1 Observable from a repository, run it on the io scheduler and deliver results on the
 * Android main thread. Each onNext casts the item to String and passes it to one view method,
 * completion calls onLoad, and failure calls onLoad then onReset. The only state is the repository
 * field and the inherited referent, checked for null before every view call, so a request made
 * with no view attached still runs but reports nothing.
 */
package com.dalvivio.zlapp.Personalui.frament.message.list;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息列表P层
 */
public class MessagePresenter extends WeakReferenceHolder<MessageView> {
    /**
     * This one TokenApiService instance serves every request except addResumeFavorite, which
     * builds its own ApiService.
     */
    TokenApiService repository = new TokenApiService();
    /**
     * Passes p unchanged to the repository method of the same name and routes each string reply to
     * showPage; no onRefresh is sent first, so the view gets no start signal for this request.
     */
    public void showXiaoxiRemark(int p) {
        // subscribeOn runs the request on the io scheduler, and observeOn moves every callback
        // below onto the Android main thread, so the view methods they call may touch the UI.
        repository.showXiaoxiRemark(p).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Object>() {
                // Rx ends a stream with either onCompleted or onError, never both, so onLoad runs
                // exactly once when a request ends, whatever its outcome.
                @Override
                public void onCompleted() {
                    if (referent != null) {
                        referent.get().onLoad();
                    }
                }

                // On failure onLoad still runs first, so the loading state ends just as on
                // success; onReset follows as the signal sent only on error, and no data callback
                // is made.
                @Override
                public void onError(Throwable throwable) {
                    if (referent != null) {
                        referent.get().onLoad();
                    }
                    if (referent != null) {
                        referent.get().onReset();
                    }
                }

                @Override
                public void onNext(Object o) {
                    // The cast assumes the repository emits String; any other type throws
                    // ClassCastException, which the subscriber wrapper RxJava 1 puts around
                    // subscribe passes on to onError.
                    String str = (String) o;
                    handleResult(str);
                }

                // Declared only on this anonymous subscriber, so each method in the class keeps
                // the same onNext body and changes just the view callback named here.
                public void handleResult(String data) {
                    if (referent != null) {
                        referent.get().showPage(data);
                    }
                }
            });
    }

    /**
     * onRefresh runs on the caller's thread before the request is built, unlike the other view
     * calls, which come on the main thread after observeOn; the reply then goes to showDetail.
     */
    public void deliverResume(int p) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        repository.deliverResume(p).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {
                    if (referent != null) {
                        referent.get().onLoad();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (referent != null) {
                        referent.get().onLoad();
                    }
                    if (referent != null) {
                        referent.get().onReset();
                    }
                }

                @Override
                public void onNext(Object o) {
                    String str = (String) o;
                    handleResult(str);
                }

                public void handleResult(String data) {
                    if (referent != null) {
                        referent.get().showDetail(data);
                    }
                }
            });
    }

    /**
     * The job id goes to favoriteJob, and the result goes to showList, the same callback
     * addResumeFavorite uses.
     */
    public void favoriteJob(int p) {
        if (referent != null) {
            referent.get().onRefresh();
        }
            // p reaches favoriteJob unchanged; each call opens its own subscription, so two quick
            // calls both run and each calls showList in whatever order their replies arrive.
            repository.favoriteJob(p).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        String str = (String) o;
                        handleResult(str);
                    }

                    public void handleResult(String data) {
                        if (referent != null) {
                            referent.get().showList(data);
                        }
                    }
                });
    }
    /**
     * The local variable named repository hides the field for the rest of this method, and a new
     * ApiService is built on every call.
     */
    public void addResumeFavorite(int id) {
        ApiService repository = new ApiService();
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The id is sent as its decimal text: 42 becomes "42" and -7 becomes "-7".
        repository.addResumeFavorite(""+id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {
                    if (referent != null) {
                        referent.get().onLoad();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (referent != null) {
                        referent.get().onLoad();
                    }
                    if (referent != null) {
                        referent.get().onReset();
                    }
                }

                @Override
                public void onNext(Object o) {
                    String str = (String) o;
                    handleResult(str);
                }

                public void handleResult(String data) {
                    // The result shares showList with favoriteJob, so the view cannot tell which
                    // request produced it.
                    if (referent != null) {
                        referent.get().showList(data);
                    }
                }
            });
    }
    /**
     * This passes type and page through unchanged. The result goes to showResult, the same
     * callback exchangeTelV2 uses.
     */
    public void exchangeTel(int type, int page) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // exchangeTelV2 differs only in the repository method it calls and in naming its first
        // argument flag; both send onRefresh first.
        repository.exchangeTel(type, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        String str = (String) o;
                        handleResult(str);
                    }

                    public void handleResult(String data) {
                        if (referent != null) {
                            referent.get().showResult(data);
                        }
                    }
                });
    }
    /**
     * This passes flag and page to exchangeTelV2. The result shares showResult with exchangeTel.
     */
    public void exchangeTelV2(int flag, int page) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // flag and page pass through unchanged, in that order.
        repository.exchangeTelV2(flag, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        String str = (String) o;
                        handleResult(str);
                    }

                    public void handleResult(String data) {
                        if (referent != null) {
                            referent.get().showResult(data);
                        }
                    }
                });
    }
    /**
     * This calls exchangeTelQr with the fixed second argument 1, and routes the result to
     * showSorted. loadFiltered calls the same endpoint with 2.
     */
    public void loadSorted(int flag, int pageSize) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // flag comes first and pageSize last, with the fixed 1 between them: loadSorted(3, 20)
        // calls exchangeTelQr(3, 1, 20).
        repository.exchangeTelQr(flag, 1, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        String str = (String) o;
                        handleResult(str);
                    }

                    public void handleResult(String data) {
                        if (referent != null) {
                            referent.get().showSorted(data);
                        }
                    }
                });
    }
    /**
     * Apart from the fixed 2, this matches loadSorted step for step: loadFiltered(3, 20) calls
     * exchangeTelQr(3, 2, 20), and the reply goes to showFiltered instead of showSorted.
     */
    public void loadFiltered(int flag, int pageSize) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        repository.exchangeTelQr(flag, 2, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        String str = (String) o;
                        handleResult(str);
                    }

                    public void handleResult(String data) {
                        if (referent != null) {
                            referent.get().showFiltered(data);
                        }
                    }
                });
    }
    /**
     * Like showXiaoxiRemark, this skips onRefresh. The view gets only onLoad, plus onReset on error,
     * around showStatus.
     */
    public void sayHi(int stringId) {
        // With no onRefresh first, a failure here reaches the view only as onLoad followed by
        // onReset.
        repository.sayHi(stringId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        String str = (String) o;
                        handleResult(str);
                    }

                    public void handleResult(String data) {
                        if (referent != null) {
                            // showStatus gets the raw reply string; nothing in this class parses
                            // any reply.
                            referent.get().showStatus(data);
                        }
                    }
                });
    }
    /**
     * This shares showHongbao with reloadByKey. The two differ only in which view method receives
     * the result: this one uses showByKey.
     */
    public void loadByKey(String flag) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // flag goes to showHongbao as given; this class does not check it.
        repository.showHongbao(flag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        String str = (String) o;
                        handleResult(str);
                    }

                    public void handleResult(String data) {
                        if (referent != null) {
                            referent.get().showByKey(data);
                        }
                    }
                });
    }
    /**
     * Sends the same showHongbao request as loadByKey, including the onRefresh call first; only
     * the final callback, showReloaded, differs, so the caller picks the method by how the view
     * should handle the reply.
     */
    public void reloadByKey(String flag) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // Nothing here tracks requests in flight, so each call starts a new one even while another
        // for the same flag is still running.
        repository.showHongbao(flag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        String str = (String) o;
                        handleResult(str);
                    }

                    public void handleResult(String data) {
                        if (referent != null) {
                            referent.get().showReloaded(data);
                        }
                    }
                });
    }
    /**
     * Takes no argument and routes the reply to onMessage, which MessageView inherits rather than
     * declares.
     */
    public void listGroups() {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // With no parameters, repeated calls send the identical request each time.
        repository.listGroups().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        String str = (String) o;
                        handleResult(str);
                    }

                    public void handleResult(String data) {
                        if (referent != null) {
                            referent.get().onMessage(data);
                        }
                    }
                });
    }
}

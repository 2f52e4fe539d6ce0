/*
 * Sends interview requests through TokenApiService and passes each reply string to the attached
 * InvitationView. Every public method subscribes on RxJava's io scheduler and observes on the
 * Android main thread, so all view callbacks run on the UI thread. The two list calls report only
 * replies (onMessage) and failures (onReset). getInterviewInfo and changeInterviewStatus also call
 * onRefresh before the request and onLoad when it ends. Each view call first checks the inherited
 * referent against null.
 */
package com.dalvivio.zlapp.Personalui.Invitation.mvp;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class InvitationPresenter extends WeakReferenceHolder<InvitationView> {

    /**
     * Created once in the constructor and shared by all four requests, so each presenter holds a
     * single service instance.
     */
    TokenApiService mineCircleService;

    public InvitationPresenter() {
        mineCircleService = new TokenApiService();
    }

    /**
     * Loads the qr_list interview page for the given id without showing a loading state; the
     * server's reply text goes to onMessage.
     */
    public void listQrInterviews(String id) {
        // subscribeOn moves the network work off the caller's thread, and observeOn brings every
        // callback below back to the main thread before it touches the view.
        mineCircleService.listQrInterviews(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The Throwable is dropped. The view only learns that the request failed,
                        // not why.
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // Each emitted string is forwarded unchanged. If the service emitted
                        // several, onMessage would run once per item.
                        onResult(s);
                    }

                    // This is a plain helper of the anonymous subscriber, not an Observer
                    // override; nothing outside this subscriber calls it.
                    public void onResult(String s) {
                        if (referent != null) {
                            referent.get().onMessage(s);
                        }
                    }
                });

    }

    /**
     * Same flow as listQrInterviews, for the mianshi_list page; no loading indicator is shown.
     */
    public void listInterviews(String id) {
        mineCircleService.listInterviews(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure handling as listQrInterviews: no loading state was shown,
                        // so only onReset is needed.
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onResult(s);
                    }

                    public void onResult(String s) {
                        if (referent != null) {
                            referent.get().onMessage(s);
                        }
                    }
                });

    }

    /**
     * Unlike the list calls, this shows a loading state first, so both completion and error must
     * hide it again.
     */
    public void getInterviewInfo(String id) {

        // onRefresh runs synchronously on the calling thread before subscribing, so the loading
        // state is visible even if the request fails immediately.
        if (referent != null) {
            referent.get().onRefresh();
        }
        mineCircleService.getInterviewInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // An Rx stream ends with either onCompleted or onError, never both, so
                        // onLoad runs once per request and pairs with the onRefresh above.
                        if (referent != null) {
                            referent.get().onLoad();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onLoad is called before onReset, so the loading state is cleared first
                        // and the reset comes second.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onResult(s);
                    }

                    public void onResult(String s) {
                        if (referent != null) {
                            referent.get().onMessage(s);
                        }
                    }
                });
    }

    /**
     * Sends both id and code and routes the reply to showResult rather than onMessage; loading is
     * paired the same way as in getInterviewInfo.
     */
    public void changeInterviewStatus(String id, String code) {
        if (referent != null) {
            referent.get().onRefresh();

        }
        // id and code are passed to the service as given; the presenter does no checking of
        // either.
        mineCircleService.changeInterviewStatus(id, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onResult(s);
                    }

                    public void onResult(String s) {
                        if (referent != null) {
                            // This reply goes to showResult, the only InvitationView-specific
                            // callback used in this presenter.
                            referent.get().showResult(s);
                        }
                    }
                });

    }
}

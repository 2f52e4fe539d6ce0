/*
 * Forwards company lookups, uploads and saves from an EnterpriseView to ApiService, and hands each
 * raw String reply back to that view. Every public method gets one Observable from the shared api
 * field. It runs the work on the RxJava io scheduler, observes on the Android main thread and
 * subscribes an anonymous Subscriber. Each Subscriber reads the inherited referent field when each
 * event arrives, so replies reach the view only while referent is set. The methods that take a map
 * call onRefresh before the request, and the query and load methods do not. No method depends on
 * another having run first.
 */
package com.dalvivio.zlapp.companyui.changecompany;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 变更企业
 */
public class ChangeCompanyPresenter extends WeakReferenceHolder<EnterpriseView> {

    /**
     * One ApiService is created with the presenter and used by all eighteen request methods. Each
     * method calls exactly one of its methods and subscribes to what that call returns; no state
     * other than this instance is kept between calls.
     */
    ApiService api = new ApiService();


    /**
     * Looks up a company by credit code and passes the reply to onMessage. Unlike the methods that
     * take a map, it calls no onRefresh first, so the view gets only the end-of-request callbacks.
     */
    public void queryCompanyInfo(String credit_code) {
        // subscribeOn puts the subscription, and with it the api work, on the io scheduler so the
        // caller's thread is not held. observeOn delivers every callback below on the Android main
        // thread, where the view methods are called; without it the view would be called from an
        // io thread. The Subscription returned by subscribe is not kept, so the chain runs until
        // its own terminal event.
        api.checkCompanyName(credit_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // RxJava 1 calls onCompleted after the last onNext on success and never after
                    // onError, so on success onLoad comes once, after the reply has been shown.
                    @Override
                    public void onCompleted() {
                        // referent is tested when the callback runs, not when the request starts,
                        // so the outcome depends on the holder's state at the moment the reply
                        // arrives.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    // onCompleted will not follow an error, so onLoad is repeated here to close
                    // the request, and onReset follows it. The Throwable is not passed on: the
                    // view learns that the request failed, not why.
                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    // The reply arrives as one raw String and is handed on unparsed; any decoding
                    // is left to the view.
                    @Override
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    // Declared public on the anonymous Subscriber, but it can only be reached
                    // through onNext, because the anonymous type cannot be named elsewhere. Its
                    // only job is to choose which view method receives the reply.
                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }


    /**
     * Sends the name to the same api.checkCompanyName endpoint that queryCompanyInfo uses with a
     * credit code. The only difference between the two is the callback: this one shows the
     * response with showEnterpriseInfo instead of onMessage.
     */
    public void queryEnterpriseInfo(String cName) {
        api.checkCompanyName(cName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    // A failed lookup calls onLoad then onReset and nothing else, so
                    // showEnterpriseInfo is reached only from onNext.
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showEnterpriseInfo(result);
                        }
                    }
                });
    }


    /**
     * A status lookup by USCI with no onRefresh before it. The reply goes to showResult, the same
     * view method that submitCompanyForm, submitCompanyLicense, uploadCompanyImage and
     * uploadCompanyDocument use, so the callback alone does not tell the view which request
     * answered.
     */
    public void queryCompanyStatus(String usci) {
        api.getCompanyName(usci)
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }


    /**
     * Sends caller-built RequestBody parts and routes the reply to showResult. The map is passed
     * on as given; this method adds, checks or removes no keys.
     */
    public void submitCompanyForm(Map<String, RequestBody> map) {
        // onRefresh runs on the caller's thread before the request is even built, so it always
        // precedes the onLoad that either terminal callback sends; together they bracket each
        // request.
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.bindShUploadZz(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Trace of one successful upload with a single reply: onRefresh, then
                    // showResult from onNext, then onLoad from here. A failed one gives onRefresh,
                    // onLoad, onReset, and no showResult.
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }


    /**
     * Same flow as submitCompanyForm, but the reply goes to showEnterpriseInfo rather than
     * showResult. The method name and the api call do not match word for word, so go by the api
     * call when tracing it.
     */
    public void submitCompanyLogo(Map<String, RequestBody> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.bindShUploadIdCard(map)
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showEnterpriseInfo(result);
                        }
                    }
                });
    }


    /**
     * The multipart map is sent with onRefresh first. The reply reaches showResult, and a failure
     * reaches only onLoad and onReset.
     */
    public void submitCompanyLicense(Map<String, RequestBody> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.uploadBusinessLicense(map)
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }


    /**
     * Routes its reply to showEnterpriseInfo, as submitCompanyLogo, uploadCompanyFile and
     * uploadCompanyAttachment do. A view that starts several of these at once has to tell the
     * replies apart by their content.
     */
    public void submitCompanyAddress(Map<String, RequestBody> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.uploadIdCard(map)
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showEnterpriseInfo(result);
                        }
                    }
                });
    }


    /**
     * Takes plain String values instead of RequestBody parts. Otherwise it matches the upload
     * methods: onRefresh first, then onMessage on reply, the same callback queryCompanyInfo uses.
     */
    public void saveCompanyInfo(Map<String, String> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.bindShNew(map)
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
                        // If referent is not set when the error arrives, both this callback and
                        // onLoad above are skipped, and the failure reaches no one.
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }


    /**
     * Same shape as saveCompanyInfo, using applyCompanyVip: a String map, onRefresh first,
     * onMessage on reply, onLoad then onReset on failure.
     */
    public void saveCompanyContact(Map<String, String> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.applyCompanyVip(map)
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }


    /**
     * Takes no argument and calls no onRefresh. It reads a status and shows it through
     * showEnterpriseStatus, the callback it shares with loadCompanyDetail and loadCompanyHistory.
     */
    public void loadCompanyList() {
        api.getCompanyVipStatus()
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
                    public void onNext(String result) {
                        // If the stream emitted several values, each would reach
                        // showEnterpriseStatus in turn; nothing here limits the view to one reply.
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showEnterpriseStatus(result);
                        }
                    }
                });
    }


    /**
     * Mirrors submitCompanyForm step for step, with bindJzUploadZz in place of bindShUploadZz.
     * Both send their replies to showResult.
     */
    public void uploadCompanyImage(Map<String, RequestBody> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.bindJzUploadZz(map)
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }


    /**
     * Mirrors submitCompanyLogo with bindJzUploadIdCard: onRefresh first, replies to
     * showEnterpriseInfo.
     */
    public void uploadCompanyFile(Map<String, RequestBody> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.bindJzUploadIdCard(map)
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showEnterpriseInfo(result);
                        }
                    }
                });
    }


    /**
     * Mirrors submitCompanyLicense with uploadJzBusinessLicense: onRefresh first, replies to
     * showResult.
     */
    public void uploadCompanyDocument(Map<String, RequestBody> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.uploadJzBusinessLicense(map)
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }


    /**
     * Mirrors submitCompanyAddress with uploadJzIdCard: onRefresh first, replies to
     * showEnterpriseInfo.
     */
    public void uploadCompanyAttachment(Map<String, RequestBody> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.uploadJzIdCard(map)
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showEnterpriseInfo(result);
                        }
                    }
                });
    }


    /**
     * Mirrors saveCompanyInfo with bindJzShNew: a String map, onRefresh first, onMessage on reply.
     */
    public void updateCompanyName(Map<String, String> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.bindJzShNew(map)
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
                    public void onNext(String result) {
                        // Like every onMessage route, the raw reply is the whole message; the view
                        // gets no separate success flag.
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }


    /**
     * Mirrors saveCompanyContact with applyJzCompanyVip. Both save methods of each pair report
     * through onMessage, so the view cannot tell them apart by callback.
     */
    public void updateCompanyCode(Map<String, String> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.applyJzCompanyVip(map)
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }


    /**
     * Mirrors loadCompanyList with getCompanyVipStatusJz: no argument, no onRefresh, reply to
     * showEnterpriseStatus.
     */
    public void loadCompanyDetail() {
        api.getCompanyVipStatusJz()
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showEnterpriseStatus(result);
                        }
                    }
                });
    }


    /**
     * A third status read, from getJzBindShStatus. All three loaders share showEnterpriseStatus
     * and none calls onRefresh, so running two at once gives the view two replies and two onLoad
     * calls, in whatever order the requests finish.
     */
    public void loadCompanyHistory() {
        api.getJzBindShStatus()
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
                    public void onNext(String result) {
                        handleResult(result);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showEnterpriseStatus(result);
                        }
                    }
                });
    }


}

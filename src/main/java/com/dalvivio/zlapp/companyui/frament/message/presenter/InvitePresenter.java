/*
 * Issues the network calls behind a message or invitation screen and reports each reply to the
 * MessageView held by the inherited referent. Each method builds an Rx request that runs on the io
 * scheduler and is observed on the Android main thread, so every view callback runs on the UI
 * thread. Most methods call onRefresh before the request. A reply goes through onNext to one view
 * method chosen for that call. Completion calls onLoad, and an error calls onLoad and then onReset
 * in all methods but fetchSecondPage.
 */
package com.dalvivio.zlapp.companyui.frament.message.presenter;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class InvitePresenter extends WeakReferenceHolder<MessageView> {

    /**
     * Shared by the token-based calls; favoriteResume, sayHi and viewResumePhone instead build a
     * new ApiService for each call.
     */
    TokenApiService model = new TokenApiService();


    /**
     * Sends a favorite request for userid and hands the reply string to showList.
     */
    public void favoriteResume(int userid) {
        ApiService service = new ApiService();
        if (referent != null) referent.get().onRefresh();
        service.favoriteResume(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            public void handleResult(String result) {
                if (referent != null) referent.get().showList(result);
            }
        });
    }

    /**
     * Fetches remark data for userid and passes it to showPage; unlike most methods it calls no
     * onRefresh first, but onLoad still runs when the request ends.
     */
    public void showXiaoxiRemark(int userid) {
        model.showXiaoxiRemark(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            public void handleResult(String result) {
                if (referent != null) referent.get().showPage(result);
            }
        });
    }

    /**
     * The model receives userid before jobid, the reverse of this method's parameter order, and
     * the reply goes to showResult.
     */
    public void exchangeTel(int jobid, int userid) {
        if (referent != null) referent.get().onRefresh();
        try {
            model.exchangeTel(userid, jobid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    if (referent != null) referent.get().onLoad();
                }

                @Override
                public void onError(Throwable e) {
                    if (referent != null) referent.get().onLoad();
                    if (referent != null) referent.get().onReset();
                }

                @Override
                public void onNext(String s) {
                    handleResult(s);
                }

                public void handleResult(String result) {
                    if (referent != null) referent.get().showResult(result);
                }
            }).wait(1000);
        } catch (Exception e) {

        }
    }

    /**
     * Requests exchangeTelQr with 1 as its middle argument and sends the reply to showSorted;
     * fetchSecondPage differs only by passing 2 and using showFiltered.
     */
    public void fetchFirstPage(int account, int keyword) {
        if (referent != null) referent.get().onRefresh();
        model.exchangeTelQr(account, 1, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            public void handleResult(String result) {
                if (referent != null) referent.get().showSorted(result);
            }
        });
    }

    public void fetchSecondPage(int account, int keyword) {
        if (referent != null) referent.get().onRefresh();
        model.exchangeTelQr(account, 2, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            // This error path only clears loading and calls no onReset, so the view gets no reset
            // callback for a failed second request.
            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            public void handleResult(String result) {
                if (referent != null) referent.get().showFiltered(result);
            }
        });
    }


    /**
     * Sends a greeting for userid through a new ApiService and reports the reply to showStatus,
     * without calling onRefresh beforehand.
     */
    public void sayHi(int userid) {
        ApiService service = new ApiService();
        service.sayHi(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            public void handleResult(String result) {
                if (referent != null) referent.get().showStatus(result);
            }
        });
    }


    /**
     * Posts data through showHongbao and routes the reply to showByKey, which is what sets it
     * apart from submitInviteAgain.
     */
    public void submitInvite(String data) {
        if (referent != null) referent.get().onRefresh();
        model.showHongbao(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            public void handleResult(String result) {
                if (referent != null) referent.get().showByKey(result);
            }
        });
    }

    /**
     * Resends the same data through showHongbao, but the reply goes to showReloaded.
     */
    public void submitInviteAgain(String data) {
        if (referent != null) referent.get().onRefresh();
        model.showHongbao(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            public void handleResult(String result) {
                if (referent != null) referent.get().showReloaded(result);
            }
        });
    }

    /**
     * Requests phone data for a resume with the given data string and forwards the raw reply to
     * the view's onMessage.
     */
    public void viewResumePhone(String data) {
        if (referent != null) referent.get().onRefresh();
        ApiService service = new ApiService();
        service.viewResumePhone(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            public void handleResult(String result) {
                if (referent != null) referent.get().onMessage(result);
            }
        });
    }


}

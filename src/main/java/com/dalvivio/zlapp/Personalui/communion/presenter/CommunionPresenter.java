/*
 * Requests one page of communion entries via listJiaoliu and relays the outcome to the weakly held
 * CommunionView. The view gets onRefresh before the request and onMessage for each emitted string.
 * Completion calls onLoad, and an error calls onLoad and then onReset.
 */
package com.dalvivio.zlapp.Personalui.communion.presenter;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CommunionPresenter extends WeakReferenceHolder<CommunionView> {

    TokenApiService repository = new TokenApiService();

    public void loadCommunions(String Epage) {
        if (referent != null)
            referent.get().onRefresh();
        // Emissions are cast to String, so listJiaoliu must emit strings.
        Subscriber subscriber = new Subscriber() {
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
            public void onNext(Object result) {
                handleResult((String) result);
            }

            public void handleResult(String reslt) {
                if (referent != null) {
                    referent.get().onMessage(reslt);
                }
            }
        };

        // Requests run on the Schedulers.io() scheduler and are delivered on AndroidSchedulers.mainThread().
        repository.listJiaoliu(Epage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}

/*
 * Loads a delivery listing for a token through TokenApiService and reports to the DeliveryView
 * held in WeakReferenceHolder's referent. loadDelivery first calls onRefresh. Each emitted string
 * then goes to onMessage, and the stream ends with onLoad on completion, or with onLoad followed
 * by onReset on error.
 */
package com.dalvivio.zlapp.Personalui.delivery.presenter;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class DeliveryPresenter extends WeakReferenceHolder<DeliveryView> {
    /**
     * Each presenter creates its own service instance, and only loadDelivery uses it.
     */
    TokenApiService repository= new TokenApiService();

    public DeliveryPresenter() {

    }


    public void loadDelivery(String token) {
        // Every view call is guarded on referent being set, so with no attached view the request
        // still runs but nothing is shown.
        if (referent!=null){
            referent.get().onRefresh();
        }
        // The chained calls run the request on Schedulers.io() and deliver on the main thread;
        // callbacks arrive through the Subscriber below.
        repository.listDeliveries(token)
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
                        showDelivery(s);
                    }

                    public void showDelivery(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }
}

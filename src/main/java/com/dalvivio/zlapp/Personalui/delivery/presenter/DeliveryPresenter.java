package com.dalvivio.zlapp.Personalui.delivery.presenter;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import e.i.c_2;
import e.j_2;

public class DeliveryPresenter extends WeakReferenceHolder<DeliveryView> {
    TokenApiService repository= new TokenApiService();

    public DeliveryPresenter() {

    }


    public void loadDelivery(String token) {
        if (referent!=null){
            // The null check guards only the holder field, not the referent, so get() may still
            // return null once the view is collected.
            referent.get().onRefresh();
        }
        // The chained calls use single-letter library methods whose meaning is not shown here;
        // callbacks arrive through the j_2 subscriber below.
        repository.listDeliveries(token)
                .d(c_2.e())
                .a(e.a.b.a_2.a())
                .b(new j_2<String>() {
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

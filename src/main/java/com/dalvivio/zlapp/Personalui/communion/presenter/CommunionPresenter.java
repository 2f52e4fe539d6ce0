package com.dalvivio.zlapp.Personalui.communion.presenter;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import e.j_2;
import e.a.b.a_2;
import e.i.c_2;

/**
 * Presenter for the communion list; callbacks go through the weak view reference and are skipped
 * when it is cleared.
 */
public class CommunionPresenter extends WeakReferenceHolder<CommunionView> {

    TokenApiService repository = new TokenApiService();

    /**
     * Epage is the eid cursor, and an empty string asks for the first page.
     */
    public void loadCommunions(String Epage) {
        if (referent != null)
            referent.get().onRefresh();
        j_2 subscriber = new j_2() {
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

        // Requests run on the c_2.e() scheduler and are delivered on a_2.a().
        repository.listJiaoliu(Epage)
                .d(c_2.e())
                .a(a_2.a())
                .b(subscriber);
    }
}

package com.dalvivio.zlapp.Personalui.collection.presenter;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import e.j_2;
import e.a.b.a_2;
import e.i.c_2;

/**
 * Presenter for the collection screen; every callback goes through the weak view reference and is
 * skipped once that reference is cleared.
 */
public class CollectionPresenter extends WeakReferenceHolder<CollectionView> {

    TokenApiService repository = new TokenApiService();

    /**
     * Epage is handed to request44 as is; the view gets onRefresh first, then onMessage per result
     * and onLoad at the end.
     */
    public void loadCollections(String Epage) {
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

        // Work runs on the scheduler from c_2.e() and results are delivered on the one from
        // a_2.a(), so the view callbacks arrive there.
        repository.listFavJobs(Epage)
                .d(c_2.e())
                .a(a_2.a())
                .b(subscriber);
    }
    /**
     * The response goes to showResult, which drops the deleted rows.
     */
    public void removeCollection(String id) {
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
                    referent.get().showResult(reslt);
                }
            }
        };



        repository.deleteFavJob(id)
                .d(c_2.e())
                .a(a_2.a())
                .b(subscriber);
    }

}

/*
 * Runs the favourite-job list and delete requests through TokenApiService and reports back to the
 * CollectionView held by WeakReferenceHolder. Both methods follow the same sequence. They call
 * onRefresh, then build an anonymous Subscriber and subscribe it to the request. Each emitted
 * value goes to a view hook. Completion ends with onLoad, and an error ends with onLoad followed
 * by onReset. The only state the two methods share is the repository instance.
 */
package com.dalvivio.zlapp.Personalui.collection.presenter;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CollectionPresenter extends WeakReferenceHolder<CollectionView> {

    /**
     * One TokenApiService per presenter, used by both requests.
     */
    TokenApiService repository = new TokenApiService();

    /**
     * Epage is handed to listFavJobs as is; the view gets onRefresh first, then onMessage per result
     * and onLoad at the end.
     */
    public void loadCollections(String Epage) {
        if (referent != null)
            referent.get().onRefresh();
        // onNext casts every emission to String, so listFavJobs must emit strings; any other type
        // throws ClassCastException inside the subscriber.
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onCompleted() {
                if (referent != null)
                    referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                // The view is told to stop loading before onReset, so its error handling runs
                // after the loading state is cleared.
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

        // Work runs on the scheduler from Schedulers.io() and results are delivered on the one from
        // AndroidSchedulers.mainThread(), so the view callbacks arrive there.
        repository.listFavJobs(Epage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * The response goes to showResult, which drops the deleted rows.
     */
    public void removeCollection(String id) {
        if (referent != null)
            referent.get().onRefresh();
        // Same callback layout as in loadCollections; only the onNext target differs.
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
                    referent.get().showResult(reslt);
                }
            }
        };



        // The id goes to deleteFavJob as is, with the same io-to-main-thread scheduling as the
        // list request.
        repository.deleteFavJob(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}

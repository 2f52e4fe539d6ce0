package com.dalvivio.zlapp.companyui.collection;

import com.dalvivio.zlapp.Personalui.collection.presenter.CollectionView;
import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The recruiter's collected resumes: one page (the cursor the server returned, "0" for the first)
 * goes to onMessage, and the reply to a delete of comma-joined ids goes to showResult.
 */
public class CollectionPresenter extends WeakReferenceHolder<CollectionView> {
    ApiService api = new ApiService();

    public void getFavoriteResumeList(String page) {
        if (referent != null)
            referent.get().onRefresh();
        api.getFavoriteResumeList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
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
            public void onNext(String result) {
                if (referent != null)
                    referent.get().onMessage(result);
            }
        });
    }

    public void deleteFavoriteResume(String ids) {
        if (referent != null)
            referent.get().onRefresh();
        api.deleteFavoriteResume(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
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
            public void onNext(String result) {
                if (referent != null)
                    referent.get().showResult(result);
            }
        });
    }
}

package com.dalvivio.zlapp.Personalui.frament.presenter;

import com.dalvivio.zlapp.api.ApiClient;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads what the part-time message tab shows besides the conversations: the message page (unread
 * counts and the avatar, to onMessage) and the chat group list (to showResult).
 */
public class MessagePresenter extends WeakReferenceHolder<MessageView> {

    public void loadSettings() {
        new TokenApiService().listJzXiaoxiPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null)
                    referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null)
                    referent.get().onLoad();
            }

            @Override
            public void onNext(String result) {
                if (referent != null)
                    referent.get().onMessage(result);
            }
        });
    }

    public void getGroupList() {
        new ApiClient().getGroupList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null)
                    referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null)
                    referent.get().onLoad();
            }

            @Override
            public void onNext(String result) {
                if (referent != null)
                    referent.get().showResult(result);
            }
        });
    }
}

package com.dalvivio.zlapp.Personalui.frament.presenter;

import com.dalvivio.zlapp.api.ApiClient;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import e.a.b.a_2;
import e.i.c_2;
import e.j_2;

/**
 * Loads what the part-time message tab shows besides the conversations: the message page (unread
 * counts and the avatar, to onMessage) and the chat group list (to showResult).
 */
public class MessagePresenter extends WeakReferenceHolder<MessageView> {

    public void loadSettings() {
        new TokenApiService().listJzXiaoxiPage().d(c_2.e()).a(a_2.a()).b(new j_2<String>() {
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

    public void loadProfile() {
        new ApiClient().getProfile().d(c_2.e()).a(a_2.a()).b(new j_2<String>() {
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

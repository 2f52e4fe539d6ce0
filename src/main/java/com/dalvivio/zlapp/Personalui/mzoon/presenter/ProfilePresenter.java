/*
 * Sends profile changes through TokenApiService and relays the raw string reply to the attached
 * ProfileView. Both methods call onRefresh first, run the call on the io scheduler and deliver
 * results on the Android main thread. They end with onLoad on completion, or onLoad then onReset
 * on error.
 */
package com.dalvivio.zlapp.Personalui.mzoon.presenter;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ProfilePresenter extends WeakReferenceHolder<ProfileView> {
    TokenApiService api = new TokenApiService();

    public ProfilePresenter() {

    }

    // 修改用户头像
    public void uploadAvatar(int index, Map<String, RequestBody> formData) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.uploadAvatar(formData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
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
                if (referent != null) {
                    referent.get().showItem(s, index);
                }
            }
        });
    }

    /**
     * 修改个人资料
     */
    public void updateProfile(HashMap<String, String> params) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The params map is sent as the form body unchanged; the reply goes to onMessage.
        api.editKongjianRecordByMap(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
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
                if (referent != null) {
                    referent.get().onMessage(s);
                }
            }
        });
    }
}

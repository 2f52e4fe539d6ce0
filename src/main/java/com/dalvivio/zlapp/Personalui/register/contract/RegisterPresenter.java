/*
 * Sends registration, password-reset, SMS-code and account-existence requests through a
 * TokenApiService and relays each outcome to the RegisterView held in referent. Every method
 * follows one sequence: it calls onRefresh on the view, runs the request on an io scheduler and
 * delivers results on the Android main thread. It then calls onLoad when the request completes, or
 * onLoad followed by onReset when it fails. register and resetPassword hand the response string to
 * onMessage, while sendSmsCode and queryAccount hand it to showResult, so the view receives the
 * two groups through different callbacks.
 */
package com.dalvivio.zlapp.Personalui.register.contract;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends WeakReferenceHolder<RegisterView> {
    /**
     * One service instance is created per presenter and shared by all four requests.
     */
    TokenApiService model = new TokenApiService();

    /**
     * tuijianCode is passed through to registerUser unchanged, like the other three arguments;
     * nothing here checks for empty values.
     */
    public void register(final String phoneNo, String msgCode, String password, String tuijianCode) {
//        1注册
        if (referent != null) {
            referent.get().onRefresh();
        }
        model.registerUser(phoneNo, msgCode, password, tuijianCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to String, so the service must emit strings;
                        // the raw Subscriber type gives no compile-time check of this.
                        String s = (String) o;
                        handleResult(s);
                    }

                    @Override
                    public void onCompleted() {
                        // onLoad ends the loading state started by onRefresh; onError calls it
                        // too, and since an Rx stream ends with either onCompleted or onError, it
                        // runs once on either outcome.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        // onReset comes after onLoad, so the loading state is closed before the
                        // view reacts to the failure.
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    // Success goes to onMessage here; the error path never reaches it, so the view
                    // gets no message text when the request fails.
                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().onMessage(s);
                        }
                    }
                });
    }

    /**
     * Same flow as register, calling getPassword with the phone number, code and new password; its
     * response also goes to onMessage.
     */
    public void resetPassword( String phoneNo , String msgCode , String password ) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        model.getPassword(phoneNo, msgCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        String s = (String) o;
                        handleResult(s);
                    }

                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().onMessage(s);
                        }
                    }
                });
    }

    /**
     * Unlike the other methods, this one calls onRefresh without a null check on referent, so a
     * view must already be attached before it runs.
     */
    public void sendSmsCode(String s1) {
        //        获取验证码
        referent.get().onRefresh();
        // checkGetPassword receives only the phone number, and its response goes to showResult
        // rather than onMessage.
        model.checkGetPassword(s1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        String s = (String) o;
                        handleResult(s);
                    }

                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showResult(s);
                        }
                    }
                });
    }

    /**
     * Same flow again, calling checkRegisterUser with the phone number and routing the response to
     * showResult.
     */
    public void queryAccount(String s1 ) {
//        验证手机号是否被注册
        if (referent != null) {
            referent.get().onRefresh();
        }
        model.checkRegisterUser(s1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        String s = (String) o;
                        handleResult(s);
                    }

                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    // queryAccount and sendSmsCode share showResult, so a view that uses both must
                    // tell their responses apart from the string itself.
                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showResult(s);
                        }
                    }
                });
    }

}

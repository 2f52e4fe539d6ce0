/*
 * Each public method sends one request and reports to the attached view in its own way.
 * loginByTelephone, loginByPassword and checkRegistered end in showResult, and the others that
 * reach the view end in showUpdateResult. Every view call is guarded by a viewRef null check, so a
 * reply that arrives while viewRef is null is dropped. All requests go through the single api
 * field except getUserInfo, which builds a ZlappApiService through ServiceLocator and sends the
 * UserSession token. The only state kept between calls is settingsRetried, which getVersionSetting
 * uses to limit itself to one extra attempt; nothing orders the calls, and several can run at
 * once.
 */
package com.dalvivio.zlapp.Personalui.login.presenter;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.iservice.ZlappApiService;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.SpUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for login, registration and profile calls. Each method subscribes on a background
 * scheduler, delivers on the Android main thread, and forwards the raw JSON string to the attached
 * LoginView without parsing it, except getVersionSetting.
 */
public class LoginPresenter extends WeakReferenceHolder<LoginView> {

    /**
     * Shared by every request except getUserInfo, and created with the presenter, so all calls
     * from one presenter use the same service instance.
     */
    TokenApiService api = new TokenApiService();

    /**
     * Set on a first getVersionSetting failure and cleared on success or on the second failure, so
     * each run of failures gets one retry. Example: fail (flag true, retry), fail again (flag
     * false, stop); the next call to getVersionSetting may retry once more.
     */
    private boolean settingsRetried;

    /**
     * Sends phone, code and uuid in one login request and passes the response body to showResult
     * unchanged.
     */
    public void loginByTelephone(String phone, String code ,String uuid) {
        if (viewRef != null) viewRef.get().showLoading();
        api.loginByTelephone(phone, code, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error path hides the indicator here, and it does not call
                        // showError. On success the body goes to showResult, and the empty
                        // onCompleted never calls hideLoading.
                        if (viewRef != null) viewRef.get().hideLoading();
                    }

                    @Override
                    public void onNext(String jsonStr) {

                        handleResult(jsonStr);
                    }

                    protected void handleResult(String jsonStr) {
                        if (viewRef != null) viewRef.get().showResult(jsonStr);
                    }

                });


    }

    /**
     * Checks a phone number and reports through showUpdateResult. hideLoading runs both on
     * completion and on error, and an error also calls showError.
     */
    public void checkTelephone(String phone) {
        if (viewRef != null) viewRef.get().showLoading();

        api.checkTelephone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) viewRef.get().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) viewRef.get().hideLoading();
                        if (viewRef != null) {
                            viewRef.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        handleUpdate(jsonStr);
                    }

                    protected void handleUpdate(String jsonStr) {
                        if (viewRef != null) {
                            viewRef.get().showUpdateResult(jsonStr);
                        }
                    }

                });

    }

    /**
     * Password login. On failure the view gets hideLoading and then showResult with an empty
     * string instead of JSON, so showResult must accept a non-JSON argument.
     */
    public void loginByPassword(String account, String pass) {
        if (viewRef != null) viewRef.get().showLoading();
        api.loginByPassword(account, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) viewRef.get().hideLoading();
                        if (viewRef != null) {
                        viewRef.get().showResult("");
                        }
                    }

                    @Override
                    public void onNext(String o) {
                        handleResult(o);
                    }

                    protected void handleResult(String o) {
                        if (viewRef != null){
                            viewRef.get().showResult(o);}
                    }

                });



    }

    /**
     * Fetches the profile through a service created by ServiceLocator. UserSession.getToken() is
     * read when this method is called, not when the request later runs.
     */
    public void getUserInfo() {
        if (viewRef != null) viewRef.get().showLoading();
        ServiceLocator.getInstance().create(ZlappApiService.class).getUserInfo(UserSession.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) viewRef.get().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) viewRef.get().hideLoading();
                        if (viewRef != null) {
                            viewRef.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        handleUpdate(jsonStr);

                    }

                    protected void handleUpdate(String jsonStr) {
                        if (viewRef != null) {
                            viewRef.get().showUpdateResult(jsonStr);
                        }
                    }

                });
    }

    /**
     * Loads app settings without calling showLoading, although its callbacks still call
     * hideLoading.
     */
    public void getVersionSetting() {
        api.getVersionSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) viewRef.get().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries once at once; a second failure in a row ends there.
                        if (!settingsRetried) {
                            settingsRetried = true;
                            // The retry calls this method again, which builds a new subscriber on
                            // the same schedulers and shares the settingsRetried flag.
                            getVersionSetting();
                        } else {
                            settingsRetried = false;
                        }
                        // showError runs on every failure, including a first one that has just
                        // started a retry. A retry that then succeeds only stores the settings and
                        // calls hideLoading.
                        if (viewRef != null) viewRef.get().hideLoading();
                        if (viewRef != null) {
                            viewRef.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        // Success resets the flag so that a later failure can retry again.
                        settingsRetried = false;
                        parseSettings(jsonStr);
                    }

                    protected void parseSettings(String jsonStr) {
                        try {
                            JSONObject obj = new JSONObject(jsonStr);
                            // optInt yields 0 when result_status is missing or not numeric, so
                            // only a status of 1 stores anything. getString throws JSONException
                            // when data is absent, which is caught below and leaves storage
                            // unchanged.
                            if (obj.optInt("result_status") == 1) {
                                // Passes SpUtils a three-element array whose last element is the
                                // data field rendered as a string.
                                SpUtils.save(new String[]{"get_seting", "get_seting", obj.getString("data")});
                            }
                        } catch (JSONException e) {
                            // Bad JSON is only logged. Nothing else reaches the view apart from
                            // hideLoading in onCompleted.
                            e.printStackTrace();
                        }
                    }

                });

    }

    /**
     * Looks up registration info for a phone and passes the body to showResult. onCompleted is
     * empty, so on success this subscriber never calls hideLoading.
     */
    public void checkRegistered(String phone) {
        if (viewRef != null) viewRef.get().showLoading();


        api.getSfInfo(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) viewRef.get().hideLoading();
                        if (viewRef != null) {
                            viewRef.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String jsonStr) {

                        handleResult(jsonStr);
                    }

                    protected void handleResult(String jsonStr) {
                        if (viewRef != null) viewRef.get().showResult(jsonStr);
                    }

                });

    }

    public void sendSmsCode(String phone) {
        if (viewRef != null) viewRef.get().showLoading();

        // This calls the same getSfInfo request as checkRegistered. Only the view callback
        // differs: showUpdateResult here, showResult there.
        api.getSfInfo(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) viewRef.get().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) viewRef.get().hideLoading();
                        if (viewRef != null) {
                            viewRef.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        handleUpdate(jsonStr);
                    }

                    protected void handleUpdate(String jsonStr) {
                        if (viewRef != null) {
                            viewRef.get().showUpdateResult(jsonStr);
                        }
                    }

                });

    }

    /**
     * Sends the given map as a single request; the presenter neither reads nor checks its entries,
     * and like checkRegistered it hides loading only on error.
     */
    public void submitResume(Map<String, String> param) {
        if (viewRef != null) viewRef.get().showLoading();

        api.submitResume(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) viewRef.get().hideLoading();
                        if (viewRef != null) {
                            viewRef.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        handleUpdate(jsonStr);
                    }

                    protected void handleUpdate(String jsonStr) {
                        if (viewRef != null) {
                            viewRef.get().showUpdateResult(jsonStr);
                        }
                    }

                });


    }

    /**
     * Registration with phone, both password fields, SMS code and uuid. The presenter passes both
     * passwords to editResumeInfo without comparing them.
     */
    public void registerUser(String phone, String pwd, String confirmPwd,
                             String smsCode, String uuid) {
        if (viewRef != null) viewRef.get().showLoading();

        api.editResumeInfo(phone, pwd, confirmPwd, smsCode, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) viewRef.get().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) viewRef.get().hideLoading();
                        if (viewRef != null) {
                            viewRef.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        handleUpdate(jsonStr);
                    }

                    protected void handleUpdate(String jsonStr) {
                        if (viewRef != null) {
                            viewRef.get().showUpdateResult(jsonStr);
                        }
                    }

                });

    }

    /**
     * Same editResumeInfo request as registerUser but without a loading indicator. Because onError
     * is empty, a failure produces no view callback at all, and only a reply reaches
     * showUpdateResult.
     */
    public void registerWithCallback(String tel,String password,String confirmPassword,String inviteCode,String uuid) {
        api.editResumeInfo(tel,password,confirmPassword,inviteCode,uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String result) {
                        handleUpdate(result);
                    }

                    protected void handleUpdate(String jsonStr) {
                        if (viewRef != null) {
                            viewRef.get().showUpdateResult(jsonStr);
                        }
                    }

                });
    }
}

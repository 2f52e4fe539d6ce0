/*
 * Sends background requests for the four background slots and reports the results to an attached
 * ResumeView. Every method follows the same pattern: it calls onRefresh, runs the TokenApiService
 * call on an io thread, observes on the Android main thread, and calls onLoad when the stream
 * completes or fails. The set methods pass the server reply to showResult, listBackgrounds passes
 * it to onMessage, and the upload methods parse it themselves, clearing the matching SpUtils key
 * on success and showing a toast otherwise. Only the list and set methods report failures through
 * onReset.
 */
package com.dalvivio.zlapp.Personalui.minebg.presenter;

import com.dalvivio.zlapp.Personalui.myresume.resume.ResumeView;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class MineBgPresenter extends WeakReferenceHolder<ResumeView> {
    /**
     * One API client per presenter, created with it and shared by all of its requests.
     */
    TokenApiService api = new TokenApiService();

    /**
     * desc: 设置背景 (type = 1)
     */
    public void setSettingBackground(int id) {
        // View callbacks run only when referent is non-null, and this check is repeated before
        // each callback.
        if (referent!=null) referent.get().onRefresh();
        // The id travels as a string, so 12 becomes "12". The network work runs on
        // Schedulers.io(), and every callback below runs on the main thread, so the view can touch
        // its widgets directly.
        api.setSettingBackground(id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onLoad runs first, so the view ends its loading state before onReset
                        // reports the error.
                        if (referent!=null) referent.get().onLoad();
                        if (referent!=null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object data) {
                        // The raw Subscriber receives an Object. This cast expects the API to emit
                        // the response body as a String and throws ClassCastException for anything
                        // else.
                        handleResult((String) data);
                    }

                    private void handleResult(String data) {
                        // The reply is handed to the view unparsed; what happens to it is up to
                        // the view.
                        if (referent!=null) referent.get().showResult(data);
                    }
                });
    }

    /**
     * desc: 设置背景 (type = 2)
     */
    public void setKongjianBackground(int id) {
        // Same flow as setSettingBackground, using the type 2 API call.
        if (referent!=null) referent.get().onRefresh();
        api.setKongjianBackground(id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null) referent.get().onLoad();
                        if (referent!=null) referent.get().onReset();

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((String) data);
                    }

                    private void handleResult(String data) {
                        if (referent!=null) referent.get().showResult(data);
                    }
                });
    }

    /**
     * desc: 上传背景图 (minebgimg)
     */
    public void uploadSettingBackground(Map<String, RequestBody> params) {
        // Uploads a background for the "minebgimg" slot; params is passed to the API unchanged.
        if (referent!=null) referent.get().onRefresh();
        api.uploadSettingBackground(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Upload failures only end the loading state; onReset is not called, so
                        // the view shows no network error.
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((String) data);
                    }

                    private void handleResult(String data) {
                        MsgBean msgBean = GsonHelper.fromJson(data, MsgBean.class);
                        // Status 1 clears the cached "minebgimg" URL by saving an empty string.
                        // Any other status shows result_str as a toast and leaves the cached URL
                        // as it was.
                        if (msgBean.getResult_status() == 1) {
                            SpUtils.save(new String[]{"tel_login","minebgimg",""});
                        } else {
                            UiUtils.showToast(msgBean.getResult_str());
                        }
                    }
                });
    }

    /**
     * desc: 设置背景 (type = 3)
     */
    public void setResumeBackground(int id) {
        // Same flow as setSettingBackground, using the type 3 API call.
        if (referent!=null) referent.get().onRefresh();
        api.setResumeBackground(id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null) referent.get().onLoad();
                        if (referent!=null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((String) data);
                    }

                    private void handleResult(String data) {
                        if (referent!=null) referent.get().showResult(data);
                    }
                });
    }

    /**
     * desc: 加载背景列表
     */
    public void listBackgrounds(int page) {
        // Loads one page of background categories; page goes to the API unchanged.
        if (referent!=null) referent.get().onRefresh();
        api.listBackgrounds(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null) referent.get().onLoad();
                        if (referent!=null) referent.get().onReset();

                    }

                    @Override
                    public void onNext(Object data) {
                        // Unlike the set methods, the list reply goes to onMessage, which parses
                        // it into categories.
                        if (referent!=null) referent.get().onMessage((String) data);
                    }

                });
    }

    /**
     * desc: 上传背景图 (aminebgimg)
     */
    public void uploadKongjianBackground(Map<String, RequestBody> params) {
        if (referent!=null) referent.get().onRefresh();
        api.uploadKongjianBackground(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((String) data);
                    }

                    private void handleResult(String data) {
                        MsgBean msgBean = GsonHelper.fromJson(data, MsgBean.class);
                        if (msgBean.getResult_status() == 1) {
                            // Same handling as uploadSettingBackground, but this clears
                            // "aminebgimg", the key that type 2 selections write.
                            SpUtils.save(new String[]{"tel_login","aminebgimg",""});
                        } else {
                            UiUtils.showToast(msgBean.getResult_str());
                        }
                    }
                });
    }
    /**
     * desc: 上传类型3的背景图
     */
    public void uploadResumeBackground(Map<String, RequestBody> params) {
        if (referent!=null) referent.get().onRefresh();
        api.uploadResumeBackground(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((String) data);
                    }

                    private void handleResult(String data) {
                        MsgBean msgBean = GsonHelper.fromJson(data, MsgBean.class);
                        if (msgBean.getResult_status() == 1) {
                            // Clears "minebgimg3", the key that type 3 selections write.
                            SpUtils.save(new String[]{"tel_login","minebgimg3",""});
                        } else {
                            UiUtils.showToast(msgBean.getResult_str());
                        }
                    }
                });
    }
    /**
     * desc: 上传类型4的背景图
     */
    public void uploadJobBackground(Map<String, RequestBody> params,int id) {
        if (referent!=null) referent.get().onRefresh();
        // The extra id goes as its own argument, as it does for setJobBackground.
        api.uploadJobBackground(params, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((String) data);
                    }

                    private void handleResult(String data) {
                        MsgBean msgBean = GsonHelper.fromJson(data, MsgBean.class);
                        if (msgBean.getResult_status() == 1) {
                            // Clears "minebgimg4", the key that type 4 selections write.
                            SpUtils.save(new String[]{"tel_login","minebgimg4",""});
                        } else {
                            UiUtils.showToast(msgBean.getResult_str());
                        }
                    }
                });
    }
    /**
     * desc: 设置背景 (type = 4)
     */
    public void setJobBackground(int id, int t) {
        if (referent!=null) referent.get().onRefresh();
        // id is sent as a string while t stays an int; SetminechosegbAty passes its "id" extra as
        // t.
        api.setJobBackground(id + "", t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (referent!=null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null) referent.get().onLoad();
                        if (referent!=null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((String) data);
                    }

                    private void handleResult(String data) {
                        if (referent!=null) referent.get().showResult(data);
                    }
                });
    }

}

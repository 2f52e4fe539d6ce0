/*
 * Requests resume lists for a job from ApiService and relays the outcome to a DeliverySearchView.
 * Both public methods build the same pipeline. The request runs on the RxJava io scheduler and its
 * callbacks arrive on the Android main thread. Each emitted item is cast to String and handed to
 * the view's onMessage; completion triggers onLoad, and an error triggers onLoad followed by
 * onReset. The view is reached through the inherited referent field, and every callback checks
 * that field for null before calling it.
 */
package com.dalvivio.zlapp.companyui.delivery.search;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class DeliveryPresenter extends WeakReferenceHolder<DeliverySearchView> {

    /**
     * One ApiService instance per presenter, used by both request methods.
     */
    ApiService model = new ApiService();

    public void getSettingResumeList(String jobId, String eid) {
        // subscribeOn moves the request off the caller's thread and observeOn brings every
        // callback back to the main thread, where the view may update its widgets.
        model.getSettingResumeList(jobId, eid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
                @Override
                public void onNext(Object message) {
                    dispatchMessage((String) message);
                }

                @Override
                public void onCompleted() {
                    if (referent != null)
                        referent.get().onLoad();
                }

                // onLoad runs before onReset so the view can close its loading state before it
                // reports the failure.
                @Override
                public void onError(Throwable e) {
                    if (referent != null)
                        referent.get().onLoad();
                    if (referent != null)
                        referent.get().onReset();
                }

                // The view's onMessage receives the raw string unparsed, so any JSON handling is
                // left to the view.
                public void dispatchMessage(String result) {
                    if (referent != null)
                        referent.get().onMessage(result);
                }
            });
    }

    /**
     * Same flow as getSettingResumeList but against getJzSettingResumeList.
     */
    public void getJzSettingResumeList(String jobId, String eid) {
        model.getJzSettingResumeList(jobId, eid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
                @Override
                public void onNext(Object message) {
                    dispatchMessage((String) message);
                }

                @Override
                public void onCompleted() {
                    if (referent != null)
                        referent.get().onLoad();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the view gets onLoad and then onReset, matching getSettingResumeList.
                    if (referent != null)
                        referent.get().onLoad();
                    if (referent != null)
                        referent.get().onReset();
                }

                public void dispatchMessage(String result) {
                    if (referent != null)
                        referent.get().onMessage(result);
                }
            });
    }
}

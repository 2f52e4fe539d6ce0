/*
 * Fetches one page of communion data for a given eid and reports to the held CommunionView. It
 * calls onRefresh before the request and onMessage with the raw JSON string, then onLoad; on
 * failure it calls onLoad followed by onReset. The request runs on the io scheduler and callbacks
 * arrive on the Android main thread, so the view can touch widgets directly.
 */
package com.dalvivio.zlapp.companyui.communion.mvp;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunionPresenter extends WeakReferenceHolder<CommunionView> {

    ApiService apiService = new ApiService();
    public void loadCommunionList(String eid){
        // Skips the callback when no view reference is set.
        if (referent != null) {
            referent.get().onRefresh();
        }
        apiService.getCommunication(eid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onLoad runs before onReset, so the loading state ends before the error
                        // is shown.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        handleResult(result);
                    }
                });
    }
    private void handleResult(String result) {
        if (referent != null) {
            referent.get().onMessage(result);
        }
    }
}

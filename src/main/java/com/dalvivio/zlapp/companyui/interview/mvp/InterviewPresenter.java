/*
 * Sends interview requests through ApiService on an IO thread and passes each response string, on
 * the Android main thread, to the view held by WeakReferenceHolder. The list, QR list and info
 * requests hand their bodies to the view's onMessage, while cancelInterview hands its body to
 * showResult; any error calls onReset. getInterviewInfo and cancelInterview call onRefresh before
 * subscribing and onLoad once the request ends, whether it completes or fails. The view's
 * loadInterviewDetail and submitInterview are not called here.
 */
package com.dalvivio.zlapp.companyui.interview.mvp;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class InterviewPresenter extends WeakReferenceHolder<InterviewView> {

    /**
     * One ApiService per presenter, shared by all four requests.
     */
    ApiService apiService = new ApiService();

    /**
     * Shows no loading indicator, so the view only receives onMessage or onReset from this
     * request.
     */
    public void getInterviewList(String eid) {
        apiService.getInterviewList(eid)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<String>() {
                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable e) {
                          if (referent != null) {
                              referent.get().onReset();
                          }
                      }

                      @Override
                      public void onNext(String body) {
                          onMessage(body);
                      }

                      // A helper declared on the anonymous subscriber; it forwards the body to the
                      // view when a referent is held.
                      public void onMessage(String result) {
                          if (referent != null) {
                              referent.get().onMessage(result);
                          }
                      }
                  });

    }

    /**
     * Same pipeline as the list request; the qr_list body also ends up in onMessage, not in
     * loadInterviewDetail.
     */
    public void getInterviewQrList(String eid) {
        apiService.getInterviewQrList(eid)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<String>() {
                      @Override
                      public void onCompleted() {
                      }

                      @Override
                      public void onError(Throwable e) {
                          if (referent != null) {
                              referent.get().onReset();
                          }
                      }

                      @Override
                      public void onNext(String body) {
                          onMessage(body);
                      }

                      public void onMessage(String result) {
                          if (referent != null) {
                              referent.get().onMessage(result);
                          }
                      }
                  });

    }

    public void getInterviewInfo(String id) {
        // Runs on the caller's thread before the subscription starts, so the loading state is
        // visible while the request is in flight.
        if (referent != null) {
            referent.get().onRefresh();
        }
        apiService.getInterviewInfo(id)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<String>() {
                      @Override
                      public void onCompleted() {
                          // In RxJava, onCompleted and onError are mutually exclusive, so this
                          // branch and the one in onError each close the loading indicator on
                          // their own path.
                          if (referent != null) {
                              referent.get().onLoad();
                          }
                      }

                      @Override
                      public void onError(Throwable e) {
                          // The loading indicator is dismissed before the error is reported,
                          // because onCompleted will not run after onError.
                          if (referent != null) {
                              referent.get().onLoad();
                          }
                          if (referent != null) {
                              referent.get().onReset();
                          }
                      }

                      @Override
                      public void onNext(String body) {
                          onMessage(body);
                      }

                      public void onMessage(String result) {
                          if (referent != null) {
                              referent.get().onMessage(result);
                          }
                      }
                  });

    }

    /**
     * Cancels the interview with the given reason; it shares the same show-loading and
     * dismiss-loading contract as getInterviewInfo.
     */
    public void cancelInterview(String id, String reason) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        apiService.cancelInterview(id, reason)
                  .subscribeOn(Schedulers.io())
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
                          if (referent != null) {
                              referent.get().onLoad();
                          }
                          if (referent != null) {
                              referent.get().onReset();
                          }
                      }

                      @Override
                      public void onNext(String body) {
                          // The cancel reply goes to showResult rather than onMessage, so the view
                          // can tell it apart from the data loads.
                          showResult(body);
                      }

                      public void showResult(String result) {
                          if (referent != null) {
                              referent.get().showResult(result);
                          }
                      }
                  });
    }
}

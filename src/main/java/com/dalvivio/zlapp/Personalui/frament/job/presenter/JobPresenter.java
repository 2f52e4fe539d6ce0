/*
 * Drives the job screens by turning each user action into one asynchronous call on a shared
 * TokenApiService and routing the reply string to a JobView callback. Each request follows the
 * same cycle: most methods first call onRefresh, the request runs on the io scheduler, and replies
 * arrive on the Android main thread. The view then gets one show call per emitted item, followed
 * by onLoad on completion, or onLoad and then onReset on error. The view is reached through
 * viewRef.get(), where viewRef is a field inherited from WeakReferenceHolder. The only state
 * shared between calls is the api instance and the subscription field, and nothing here waits for
 * or cancels an earlier request before starting a new one.
 */
package com.dalvivio.zlapp.Personalui.frament.job.presenter;

import android.content.Context;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.ResponseHandler;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

/**
 * Presenter for the job screens. Each public method starts one request on the api, sets its
 * threads with subscribeOn and observeOn, and sends the result string to the view held in viewRef.
 * Every call is guarded with a viewRef null check, but the referent from get() is never checked,
 * so a view that has been collected will throw inside these callbacks.
 */
public class JobPresenter extends WeakReferenceHolder<JobView> {

    /**
     * Only searchJobsByIds and updateJob store their subscription here, and each call overwrites the
     * previous one. The other requests are never kept and cannot be cancelled through this field.
     */
    public Subscription subscription;
    /**
     * One TokenApiService is created per presenter and shared by every request method, so requests
     * started in quick succession all go through this instance and run independently of each
     * other.
     */
    TokenApiService api = new TokenApiService();

    /**
     * ctx is captured by the callback and kept alive until the request ends. The response goes to
     * ResponseHandler and not to the view, so on success the only JobView call is onLoad from
     * onCompleted, which ends the onRefresh state.
     */
    public void openDocument(String type, Context ctx) {
        // Signalling onRefresh first puts the view into its loading state before any reply can
        // arrive; onCompleted or onError later ends that state with onLoad.
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        // The subscribeOn and observeOn calls come before the subscription and set where the
        // request runs and where the callbacks are delivered. They must stay in front of subscribe
        // so that the view calls happen on the thread AndroidSchedulers.mainThread() provides.
        api.getSfInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    // On failure onLoad comes first, then onReset, and every onError in this class
                    // uses the same pair in the same order, so a view can rely on onLoad always
                    // coming before onReset. The view is not given the Throwable, only these two
                    // calls.
                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so each emitted item is cast to String here; an
                        // item of any other type would raise ClassCastException before
                        // handleResult runs, and RxJava would then route that exception to
                        // onError.
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        // The reply and the caller's Context are passed together to
                        // ResponseHandler, which decides what to do with the string; the view
                        // itself sees none of its content.
                        ResponseHandler.handleResponse(s, ctx);
                    }
                });
    }

    /**
     * Sends followHr for id and shows the reply through showDetail, with no onRefresh first.
     * confirmJob sends the same request but opens with onRefresh and reports through showResult.
     */
    public void loadJobDetail(int id) {
        api.followHr(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // RxJava delivers onCompleted only after the last onNext, so the view has
                        // already shown the detail when onLoad arrives.
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showDetail(s);
                        }

                    }
                });
    }

    /**
     * Sends unfollowHr for jobId and shows the reply through showHistory, with no onRefresh first.
     * cancelJob sends the same request but opens with onRefresh and reports through showResult.
     */
    public void loadJobSummary(int jobId) {
        api.unfollowHr(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showHistory(s);
                        }
                    }
                });
    }

    /**
     * In this method onLoad is tied to each reply item and not to completion: onCompleted does
     * nothing, and handleResult calls onLoad right after showResult.
     */
    public void searchByKey(String query) {
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        api.searchByKey(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // onLoad is sent from handleResult instead of here, so a search that completes
                    // without emitting any item leaves the view in the state set by onRefresh
                    // until an error or a later request ends it.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showResult(s);
                            // onLoad follows showResult for the same item, so the new result is
                            // already in place when the loading state ends. With two items the
                            // view sees showResult, onLoad, showResult, onLoad.
                            if (viewRef != null) {
                                viewRef.get().onLoad();
                            }

                        }
                    }
                });
    }

    /**
     * The nine strings are forwarded to searchJobsAdvanced in exactly this order, so the order of the
     * arguments must match the api signature. The server reply is shown through onMessage.
     */
    public void searchJobsAdvanced(String wei_code, String title, String job_info, String familyie, String wornSkill, String live, String salary1, String salary2, String checks) {
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        api.searchJobsAdvanced(wei_code, title, job_info, familyie, wornSkill, live, salary1, salary2, checks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            // onMessage is not declared in JobView, so it comes from UiCallback or
                            // one of its supertypes, like onLoad and onReset. It is a different
                            // callback from the showMessage that searchJobsByKey and createJob
                            // use.
                            viewRef.get().onMessage(s);
                        }
                    }
                });
    }

    /**
     * requestToken and the companies map are passed to the api unchanged; the reply goes to
     * showMessage, and onLoad ends the refresh on completion or on error.
     */
    public void searchJobsByKey(String requestToken, Map<String, Integer> companies) {
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        api.searchJobsByKey(requestToken, companies)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showMessage(s);
                        }
                    }
                });
    }

    /**
     * The filter map, with string keys and integer values, is passed to the api as is. The reply
     * goes to showDetail, the same target as loadJobDetail and searchJobsByIds.
     */
    public void searchJobsByFilter(Map<String, Integer> job) {
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        api.searchJobsByFilter(job)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        viewRef.get().showDetail(s);
                    }
                });
    }

    /**
     * Same cycle as searchJobsByFilter, with showDetail as the target, but the Subscription
     * returned by subscribe is kept so that a caller can unsubscribe from this request. Once
     * unsubscribed, no further callbacks for it reach the view.
     */
    public void searchJobsByIds(Map<String, Integer> data) {
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        // subscribe returns at once, before any reply arrives, so the field already holds the
        // Subscription while the request is still running on the io thread.
        subscription = api.searchJobsByIds(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        // There is no null check on viewRef here, the same as in searchJobsByFilter.
                        viewRef.get().showDetail(s);
                    }
                });
    }

    /**
     * Sends api.searchJobs with recommendText, jobText, jobUri and jobId in that order; updateJob
     * calls the same api method with its own four arguments. The reply goes to showMessage, and
     * onLoad follows from handleResult, not from onCompleted.
     */
    public void createJob(String recommendText, String jobText, String jobUri, int jobId) {
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        api.searchJobs(recommendText, jobText, jobUri, jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // onLoad is sent from handleResult, so completion on its own sends nothing to
                    // the view; a reply with no items leaves the loading state unresolved unless
                    // an error follows.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showMessage(s);
                        }
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }
                });
    }

    /**
     * Runs the same api method and makes the same view calls as createJob: showMessage and then
     * onLoad per item, and onLoad then onReset on error. It differs from createJob only in that
     * the result of subscribe is kept in the subscription field.
     */
    public void updateJob(String code, String updateUri, String title, int id) {
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        // This call also overwrites subscription, so only the most recent of searchJobsByIds and
        // updateJob is kept.
        subscription = api.searchJobs(code, updateUri, title, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showMessage(s);
                        }
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }
                });
    }

    /**
     * Opens with onRefresh, fetches the detail for jobId and passes the reply to onMessage, as
     * searchJobsAdvanced does, and not to showDetail. onLoad ends the refresh when the stream
     * completes or fails.
     */
    public void getJobDetail(int jobId) {
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        api.getJobDetail(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().onMessage(s);
                        }
                    }
                });
    }

    /**
     * Delivers the résumé for position id; the reply goes to showStatus.
     */
    public void deliverResume(int id) {
        api.deliverResume(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // No onRefresh was sent for this request, yet onLoad is still sent on
                    // completion and on error, as in loadJobDetail, loadJobSummary, favoriteJob
                    // and getLookReceived.
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showStatus(s);
                        }
                    }
                });
    }

    /**
     * interviewId is passed to favoriteJob as is. The result is shown through showMessage and
     * not through showHistory.
     */
    public void favoriteJob(int interviewId) {
        api.favoriteJob(interviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // The cycle here matches deliverResume, with no opening onRefresh and onLoad
                    // on completion, and only the show target differs.
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showMessage(s);
                        }
                    }
                });
    }

    /**
     * Sends unfollowHr with i, the same request as loadJobSummary. Here the view first gets
     * onRefresh, and the reply goes to showResult.
     */
    public void cancelJob(int i) {
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        api.unfollowHr(i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showResult(s);
                        }
                    }
                });
    }

    /**
     * Like cancelJob but sends followHr with i, the same request as loadJobDetail. The reply goes
     * to showResult, and onLoad ends the refresh on completion or on error.
     */
    public void confirmJob(int i) {
        if (viewRef != null) {
            viewRef.get().onRefresh();
        }
        api.followHr(i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showResult(s);
                        }
                    }
                });
    }

    /**
     * Takes no argument and sends no onRefresh. Each reply string is passed as is to showJobTypes,
     * and onLoad follows on completion.
     */
    public void getLookReceived() {
        api.getLookReceived()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null) {
                            viewRef.get().onLoad();
                        }
                        if (viewRef != null) {
                            viewRef.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        if (viewRef != null) {
                            viewRef.get().showJobTypes(s);
                        }
                    }
                });
    }
}

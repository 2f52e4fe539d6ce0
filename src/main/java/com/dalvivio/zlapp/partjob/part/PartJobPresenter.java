/*
 * Wraps part-time job, company and resume requests from ChatGroupApi, plus one TokenApiService
 * request, in RxJava 1 chains. Each chain does its work on the io scheduler and delivers its
 * String result on the Android main thread. Most methods first call onRefresh on the view, then
 * route the response to a single view method such as onMessage, showResult or showJobDetail. On
 * success the view usually gets onLoad after the response; on failure it gets onLoad and then
 * onReset. The only state the requests share is the api field and the referent inherited from
 * WeakReferenceHolder, so several requests can be in flight at once and their callbacks arrive in
 * whatever order the replies do.
 */
package com.dalvivio.zlapp.partjob.part;

import android.content.Context;

import com.dalvivio.zlapp.api.ChatGroupApi;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.ResponseHandler;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.partjob.PartJobView;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * Runs the part-time job requests in the background and hands the results to the view on the main thread.
 */
public class PartJobPresenter extends WeakReferenceHolder<PartJobView> {

    /**
     * One instance serves every request below except followJzResume, unfollowJzResume and downloadFile,
     * which build their own service objects.
     */
    ChatGroupApi api = new ChatGroupApi();

    /**
     * onRefresh is called on the caller's thread before subscribe, so it reaches the view before
     * any result. Under RxJava's contract onCompleted follows onNext, so a successful call gives
     * onMessage and then onLoad. A failed call gives onLoad and then onReset, and no onMessage.
     */
    public void getJzClassList() {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // Each request below is chained with subscribeOn, observeOn and then subscribe in the same
        // order, as this one is.
        api.getJzClassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Because of observeOn(mainThread), this and the other callbacks run on the
                    // main thread, so the view can touch its widgets directly. onCompleted and
                    // onError are mutually exclusive, so onLoad is sent at most once per request.
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    // The Throwable is not inspected or passed on. Every kind of failure looks the
                    // same to the view: onLoad followed by onReset.
                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        // This is checked separately from the block above, and onReset comes
                        // second, so the view ends a failed request in the reset state.
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // onNext only forwards to onData. onData is a plain method of this
                        // anonymous Subscriber, not part of the Subscriber interface, so the
                        // choice of view callback sits in one place.
                        onData(s);
                    }

                    // referent is the field inherited from WeakReferenceHolder. When it is null,
                    // the response is dropped without any error.
                    public void onData(String response) {
                        if (referent != null) {
                            referent.get().onMessage(response);
                        }
                    }
                });
    }

    /**
     * Same flow as getJzClassList. The response goes to showResult instead of onMessage.
     */
    public void getJzCompanyName(String keyword) {
        // onRefresh goes out before the request starts, as in getJzClassList.
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The keyword is passed on as given, with no trimming or empty check here, so an empty or
        // null keyword still reaches the api call.
        api.getJzCompanyName(keyword)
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
                        // On failure nothing reaches showResult. The view only gets the onLoad and
                        // onReset pair.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            // The view that receives this also gets showResult from
                            // getJzFavoriteResumeList, getJzCompanyJobList, addJzResumeFavorite
                            // and deleteJzFavoriteResume. It must tell those replies apart itself.
                            referent.get().showResult(response);
                        }
                    }
                });
    }

    /**
     * The caller's map is passed on to addJzCompanyInfo without being read or changed here. The
     * response goes to onMessage.
     */
    public void addJzCompanyInfo(HashMap<String, String> param) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The map is handed over when the Observable is built. Any change the caller makes to it
        // before the io work runs could still show up in the request.
        api.addJzCompanyInfo(param)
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
                        // As in the other requests, the error object is discarded and only the
                        // onLoad and onReset pair tells the view about the failure.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            // Replies from this request reach the same onMessage used by
                            // getJzClassList, editJzCompany, showJzResume and others.
                            referent.get().onMessage(response);
                        }
                    }
                });
    }

    /**
     * No onRefresh is sent before this request. onCompleted is empty, so on success the view
     * hears back only through showSubmitResult. After a failure it gets onLoad and then onReset.
     */
    public void submitPart(String tempcode, String title, String content, String img, String categoryName) {
        // The five strings are passed in the order received, with no null or empty checks, so any
        // validation has to happen in the caller or in the api.
        api.updateJzCompanyInfo(tempcode,title,content,img,categoryName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure the view gets onLoad and then onReset.
                    @Override
                    public void onError(Throwable e) {
                        // These run only if the request fails. Because there was no onRefresh, the
                        // view can get onLoad here without having seen a matching start.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            // showSubmitResult is used only by this request, so the view can treat
                            // what it receives here as the reply to submitPart alone.
                            referent.get().showSubmitResult(response);
                        }
                    }

                });
    }

    /**
     * This calls updateJzCompanyInfo with id as the first of five arguments and leaves out
     * categoryName, unlike submitPart above. The response goes to
     * showJobDetail, not showSubmitResult.
     */
    public void updatePart(String id,String tempcode, String title, String content, String img) {
        // The arguments are forwarded positionally. id goes first, and tempcode, title, content
        // and img each move one position later than in submitPart.
        api.updateJzCompanyInfo(id,tempcode,title,content,img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Completion and failure produce no view callback.
                    @Override
                    public void onCompleted() {

                    }

                    // The failure is swallowed here. A view waiting on showJobDetail gets nothing,
                    // so it has to handle the no-reply case itself.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            // showJobDetail also receives replies from deleteJzJob and
                            // unfollowJzResume.
                            referent.get().showJobDetail(response);
                        }
                    }
                });
    }

    /**
     * The response goes to showResult. Start and end are signalled the same way as in getJzClassList.
     */
    public void getJzFavoriteResumeList(String userId) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // userId is passed unchanged. The onRefresh above has already gone out whether or not the
        // id is valid.
        api.getJzFavoriteResumeList(userId)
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
                        // A failed list load sends onLoad and then onReset, just like the other
                        // requests that open with onRefresh.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            referent.get().showResult(response);
                        }
                    }
                });
    }

    /**
     * The response goes to showResult, as for getJzFavoriteResumeList: the published jobs list of DelpartActivity and MineFragmentJ.
     */
    public void getJzCompanyJobList(String partId) {
        // Same start signal as getJzClassList. The matching onLoad comes from onCompleted or
        // onError below.
        if (referent != null) {
            referent.get().onRefresh();
        }
        // partId is forwarded unchanged to getJzCompanyJobList.
        api.getJzCompanyJobList(partId)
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
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            referent.get().showResult(response);
                        }
                    }
                });
    }

    /**
     * The delete is sent, and its reply goes to showJobDetail rather than to a dedicated callback.
     * That is the same target used by updatePart and unfollowJzResume.
     */
    public void deleteJzJob(String partId) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // partId is passed as given. There is no local confirmation or retry, and a failure is
        // only signalled through onLoad and onReset.
        api.deleteJzJob(partId)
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
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            // The raw response string is handed on without being parsed, so the
                            // view decides whether the delete succeeded.
                            referent.get().showJobDetail(response);
                        }
                    }
                });
    }

    /**
     * The params map is handed straight to editJzCompany. The response goes to onMessage.
     */
    public void editJzCompany(HashMap<String, String> params) {
        // onRefresh is sent before the map goes out, so the view can show progress while the edit
        // is sent.
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The map is passed by reference, just as in addJzCompanyInfo and getJzResumeList.
        api.editJzCompany(params)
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
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            // The edit reply shares onMessage with the other company and resume
                            // requests, and its content is not checked here.
                            referent.get().onMessage(response);
                        }
                    }
                });
    }

    /**
     * orderNumber is forwarded unchanged. The reply reaches the view through onMessage, followed
     * by onLoad on success.
     */
    public void showJzResume(String orderNumber) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.showJzResume(orderNumber)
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
                        // A failure sends onLoad and then onReset. The error is not passed to the
                        // view.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            referent.get().onMessage(response);
                        }
                    }
                });
    }

    /**
     * The whole query is supplied by the caller in params and passed straight through. Results
     * come back through onMessage.
     */
    public void getJzResumeList(HashMap<String, String> params) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The map is not copied here. Keep it unchanged until the request has been sent on the io
        // thread.
        api.getJzResumeList(params)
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
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            referent.get().onMessage(response);
                        }
                    }
                });
    }

    /**
     * cardNumber is forwarded unchanged. The reply goes to showResult, which several list requests
     * share.
     */
    public void addJzResumeFavorite(String cardNumber) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.addJzResumeFavorite(cardNumber)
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
                        // The failure path sends the same onLoad and onReset pair as the rest of
                        // the class.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            referent.get().showResult(response);
                        }
                    }
                });
    }

    /**
     * No onRefresh is sent before this request, yet onCompleted and onError still send onLoad. The
     * view may therefore get onLoad without a matching start.
     */
    public void getJzMyCompany() {
        // It takes no argument, so the request depends only on what ChatGroupApi itself supplies.
        api.getJzMyCompany()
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
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            // The company info reply reaches the same onMessage used by the other
                            // company and resume requests.
                            referent.get().onMessage(response);
                        }
                    }
                });
    }

    /**
     * The argument named batchNumber is passed unchanged to checkJzCompanyName. The reply goes to
     * onMessage.
     */
    public void checkJzCompanyName(String batchNumber) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // A start signal has already been sent, so each outcome below is paired with an onLoad.
        api.checkJzCompanyName(batchNumber)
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
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            referent.get().onMessage(response);
                        }
                    }
                });
    }

    /**
     * orderId is forwarded unchanged. The reply goes to showResult, alongside the other
     * favorite-list requests.
     */
    public void deleteJzFavoriteResume(String orderId) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.deleteJzFavoriteResume(orderId)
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
                        // On failure the view gets onLoad and then onReset.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            referent.get().showResult(response);
                        }
                    }
                });
    }

    /**
     * A fresh ChatGroupApi is built for this call instead of using the shared field. No onRefresh
     * is sent first. The response goes to showJobClassList.
     */
    public void followJzResume(int id) {
        // mApi is local. It stays reachable only through the chain built from it, until that chain
        // terminates.
        ChatGroupApi mApi = new ChatGroupApi();
        mApi.followJzResume(id)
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
                            // Failure sends onLoad and onReset even though no onRefresh was sent
                            // at the start.
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            // showJobClassList receives only this request's reply, so the view can
                            // treat that callback as the follow result.
                            referent.get().showJobClassList(response);
                        }
                    }
                });
    }

    /**
     * Built like followJzResume: a local ChatGroupApi and no onRefresh. The reply goes to
     * showJobDetail instead of showJobClassList.
     */
    public void unfollowJzResume(int id) {
        ChatGroupApi mApi = new ChatGroupApi();
        // id is passed as an int, with no conversion here, unlike viewJzResumePhone.
        mApi.unfollowJzResume(id)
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
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            // The unfollow reply shares showJobDetail with updatePart and
                            // deleteJzJob, so the view cannot tell them apart by callback alone.
                            referent.get().showJobDetail(response);
                        }
                    }
                });
    }

    /**
     * No onRefresh is sent first, but onLoad still follows on completion or failure.
     */
    public void viewJzResumePhone(int number) {
        // The int is turned into text with String.valueOf. For example, 1024 becomes "1024" and -5
        // becomes "-5", because the api call takes a String.
        api.viewJzResumePhone(String.valueOf(number))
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
                    public void onNext(String s) {
                        onData(s);
                    }

                    public void onData(String response) {
                        if (referent != null) {
                            // showFavoriteJobs is used only by this request.
                            referent.get().showFavoriteJobs(response);
                        }
                    }
                });
    }

    /**
     * activity is declared final because the anonymous Subscriber captures it. The Context stays
     * reachable until the request finishes.
     */
    public void downloadFile(final String url, final Context activity) {
        if (referent != null) {
            // onRefresh is sent here, but the empty onCompleted below means a successful request
            // gets no onLoad from this presenter.
            referent.get().onRefresh();
        }
        // A new TokenApiService is made per call. The shared ChatGroupApi field is not used for
        // this request.
        TokenApiService service = new TokenApiService();
        // url is passed unchanged to getSfInfo, and the String it emits is what ends up in onData.
        service.getSfInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends with onLoad and onReset, the same as the other
                        // requests. Only the success path differs here.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onData(s);
                    }

                    // the response is handled with the caller's context rather than passed to the view
                    public void onData(String response) {
                        // This runs on the main thread because of observeOn. The view is not
                        // called, so anything shown on success depends on handleResponse and the
                        // given Context.
                        ResponseHandler.handleResponse(response, activity);

                    }
                });

    }

}

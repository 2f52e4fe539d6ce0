/*
 * Presenter for the circle screens. Each public method raises the view's loading state, starts one
 * TokenApiService request on the RxJava io scheduler, and hands the raw String reply to a
 * CircleView callback on the Android main thread. The view is reached through the inherited
 * referent, and every view call is guarded by a null check on referent. Without an attached
 * referent, requests still run but no callback reaches a view. Completion clears loading, and an
 * error clears loading and, in most methods, then calls showError. Replies are never parsed here,
 * and methods share only the api field and referent, so requests may overlap in any order.
 */
package com.dalvivio.zlapp.Personalui.allcircle.mvp;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

/**
 * Extends WeakReferenceHolder with CircleView, which supplies the referent field that every method
 * reads. A view has to be attached to that holder before any callback below can reach it.
 */
public class CirclePresenter extends WeakReferenceHolder<CircleView> {

    /**
     * One TokenApiService is created with each presenter and used by every method. Nothing
     * reassigns it, so all requests from one presenter go through this instance.
     */
    TokenApiService api=new TokenApiService();
    /**
     * Searches by keyword. The view sees showLoading, then showSearchResults for each reply, then
     * hideLoading. On failure it sees showLoading, hideLoading and showError instead.
     */
    public void listZlq(String kw){

        // Every view call is wrapped in this check on referent. If referent is null, the request
        // below is still sent, but no loading state, result or error reaches any view.
        if (referent!=null){
            referent.get().showLoading();
        }
        // The keyword is passed through unchanged, so an empty or null kw goes to listZlq as
        // is.
        api.listZlq(kw).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    // In RxJava, onCompleted and onError are alternative terminal events, so
                    // exactly one of them runs per subscription. Putting hideLoading in both
                    // clears loading once, whichever way the request ends.
                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    // Trace for a failed search: showLoading runs on the caller's thread, then on
                    // the main thread hideLoading and showError run. onCompleted is not called
                    // after onError, so loading is not hidden twice.
                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        // showError takes no argument, so the Throwable e is dropped here. The
                        // view is told that something failed but not what.
                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    // onNext may fire more than once per subscription. Each emission is passed to
                    // the view separately, and onCompleted follows only after the last one.
                    @Override
                    public void onNext(String msg) {
                        onResult(msg);
                    }

                    // onResult is a plain method of this anonymous Subscriber and not part of the
                    // RxJava interface. It is reachable only from onNext above, so the delivery
                    // step lives in one place per request.
                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showSearchResults(msg);
                        }
                    }
                });
    }

    /**
     * Sends shareKongjianHongbao with no view involvement: no loading state, no result and no
     * error callback. It never reads referent, so it works the same with or without an attached
     * view.
     */
    public void preload(){
        // Scheduled on io and observed on the main thread like the other methods, although every
        // callback here is empty.
        api.shareKongjianHongbao().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    // Empty, so completion has no visible effect, and nothing was raised that
                    // would need clearing.
                    @Override
                    public void onCompleted() {

                    }

                    // Errors from shareKongjianHongbao are swallowed, and the caller gets no signal either
                    // way.
                    @Override
                    public void onError(Throwable e) {

                    }

                    // Each reply is routed through onResult, which does nothing, so the body of
                    // shareKongjianHongbao's response is discarded.
                    @Override
                    public void onNext(String msgS) {
                        onResult(msgS);
                    }

                    public void onResult(String msgS) {
                        // the response is ignored
                    }
                });
    }

    /**
     * Fetches data for one userId through getKongjianXiaoxi. The id is sent unchanged, with no
     * check for zero or negative values.
     */
    public void getKongjianXiaoxi(int userId){
        if (referent!=null){
            referent.get().showLoading();
        }
        // The same show, hide and error sequence as listZlq, with the result going to
        // showItems.
        api.getKongjianXiaoxi(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    // For a successful request with one reply, the view sees showLoading,
                    // showItems(s) and then hideLoading. The result therefore arrives while
                    // loading is still shown.
                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is cleared first so that the following showError is shown with
                        // no loading state left over.
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onResult(s);
                    }

                    // s is the raw server string, and it is passed to showItems unchanged,
                    // including an empty string.
                    public void onResult(String s) {
                        if (referent!=null){
                            referent.get().showItems(s);
                        }
                    }
                });
    }

    /**
     * Uses the same deleteKongjianLog call as loadThread. The two differ only in which view callback gets
     * the result.
     */
    public void loadReplies(int v) {
        // Loading is raised on the caller's thread before the request is built. Only the
        // subscriber's onCompleted or onError clears it.
        if (referent!=null){
            referent.get().showLoading();
        }

            // The Observable is built and subscribed in one chain. The Subscription returned by
            // subscribe is not kept, so this class offers no way to cancel the request once
            // started.
            api.deleteKongjianLog(v)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {

                        // Runs after showReplies has been called, so the replies reach the view
                        // while loading is still displayed.
                        @Override
                        public void onCompleted() {
                            if (referent!=null){
                                referent.get().hideLoading();
                            }
                        }

                        // Errors raised while the request runs arrive here on the main thread
                        // rather than being thrown to the caller. loadReplies itself returns as
                        // soon as the subscription is set up.
                        @Override
                        public void onError(Throwable e) {
                            if (referent!=null){
                                referent.get().hideLoading();
                            }

                            if (referent!=null){
                                referent.get().showError();
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            onResult(s);
                        }

                        // v is a parameter captured by the anonymous Subscriber, which Java allows
                        // because it is effectively final. showReplies gets the same id that the
                        // request used, so v = 7 leads to showReplies(s, 7).
                        public void onResult(String s) {
                            if (referent!=null){
                                referent.get().showReplies(s,v);
                            }
                        }
                    });
    }

    /**
     * Same deleteKongjianLog call as loadReplies, but the result goes to showDetail without the id.
     */
    public void loadThread(int v){
        if (referent!=null){
            referent.get().showLoading();
        }
        // Calling loadThread and loadReplies with the same id starts two separate
        // deleteKongjianLog requests. Each ends in its own pair of hide and result callbacks.
        api.deleteKongjianLog(v)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    // Like the other methods, loadThread returns before the request finishes.
                    // Failures surface only here as hideLoading followed by showError.
                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onResult(s);
                    }

                    public void onResult(String s) {
                        if (referent!=null){
                            referent.get().showDetail(s);
                        }
                    }
                });
    }

    /**
     * Both user and the multipart params map go straight to addKongjianRecord. The map is not copied
     * here, so changing it after this call is not isolated from the request.
     */
    public void addKongjianRecord(String user, Map<String, RequestBody> params){

        // Only showLoading and the building of the Observable run on the calling thread. The
        // subscription, and with it the upload if it starts on subscribe, runs on an io thread.
        if (referent!=null){
            referent.get().showLoading();
        }

        // user and params are forwarded in that order. An empty map is still sent, because nothing
        // here checks its size.
        api.addKongjianRecord(user,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    // Clears loading after showDetail has received the reply, since onNext
                    // precedes onCompleted.
                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onResult(s);
                    }

                    // The reply from the upload goes to showDetail, the same callback that
                    // loadThread and loadCircleDetail use. The view cannot tell from the callback
                    // alone which request produced it.
                    public void onResult(String s) {
                        if (referent!=null){
                            referent.get().showDetail(s);
                        }
                    }
                });
    }

    /**
     * Sends userId and page, in that order, to likeKongjianRecord and passes the reply to
     * showList. Calling it twice starts two independent requests, because nothing here
     * deduplicates them.
     */
    public void likeKongjianRecord(int userId,int page) {
        if (referent!=null){
            referent.get().showLoading();
        }

        // page is forwarded as given, so paging state such as the next page number has to be kept
        // by the caller.
        api.likeKongjianRecord(userId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    // A failed like produces only hideLoading and showError, so the view keeps
                    // whatever like state it showed before the call.
                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            // showList also receives the results of likeJob and
                            // likeResume. A view that handles all three cannot tell them
                            // apart from this callback alone.
                            referent.get().showList(msg);
                        }
                    }
                });
    }

    /**
     * Takes a single userId and sends it to likeJob. The reply is handled exactly as in
     * likeKongjianRecord.
     */
    public void likeJob(int userId) {
        if (referent!=null){
            referent.get().showLoading();
        }

        api.likeJob(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    // With two calls in flight, the first to finish clears loading, even though
                    // the other request is still running.
                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showList(msg);
                        }
                    }
                });
    }

    /**
     * Loads one circle through getRushRecord, which takes its id as a String, so the int is
     * converted here.
     */
    public void loadCircleDetail(int circleID) {
        if (referent!=null){
            referent.get().showLoading();
        }

        // String.valueOf gives the decimal form: circleID 42 becomes "42" and -1 becomes "-1". No
        // range check is made before sending.
        api.getRushRecord(String.valueOf(circleID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    // Because of observeOn(AndroidSchedulers.mainThread()), hideLoading and
                    // showDetail both run on the main thread and may touch views directly.
                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showDetail(msg);

                        }
                    }
                });
    }

    /**
     * circleId is forwarded unchanged to likeResume. Its counterpart unlikeResume reports through
     * showCount instead of showList.
     */
    public void likeResume(int circleId) {
        if (referent!=null){
            referent.get().showLoading();
        }

        // The same pattern again, with the result going to showList.
        api.likeResume(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showList(msg);

                        }
                    }
                });
    }

    /**
     * Arguments are forwarded in the order circleId, userId. Both are int, so a caller that swaps
     * them still compiles and the server receives them reversed.
     */
    public void unlikeKongjianRecord(int circleId,int userId) {
        if (referent!=null){
            referent.get().showLoading();
        }

        api.unlikeKongjianRecord(circleId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    // As in the like methods, a failed unlike changes nothing in the view except
                    // hiding loading and showing the generic error.
                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            // unlikeKongjianRecord, unlikeJob and unlikeResume all report through showCount
                            // with only the raw response string.
                            referent.get().showCount(msg);

                        }
                    }
                });
    }

    /**
     * Sends one id, named circleId here, to unlikeJob and reports the raw reply through showCount.
     */
    public void unlikeJob(int circleId) {
        if (referent!=null){
            referent.get().showLoading();
        }

        api.unlikeJob(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showCount(msg);

                        }
                    }
                });
    }

    /**
     * Sends circleId to unlikeResume, mirroring unlikeJob.
     */
    public void unlikeResume(int circleId) {
        if (referent!=null){
            referent.get().showLoading();
        }

        api.unlikeResume(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showCount(msg);

                        }
                    }
                });
    }

    /**
     * Publishes through rewardKongjian and reports with showPublishResult, without any list position.
     */
    public void publishPost(int userId, int circleId, String content) {
        // userId, circleId and content go to rewardKongjian unchanged. content is not checked for
        // null or empty before sending.
        if (referent!=null){
            referent.get().showLoading();
        }

        api.rewardKongjian(userId,circleId,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    // Among the methods shown, showPublishResult is used only by publishPost, so
                    // the view can identify publish replies by this callback alone.
                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showPublishResult(msg);

                        }
                    }
                });
    }

    /**
     * Makes the same rewardKongjian call as publishPost. listPosition is kept only on the client and
     * handed back, so the view can update the matching row.
     */
    public void publishPostAndNotify(int userId, int circleId, String content, int listPosition) {
        // Loading is raised as in publishPost. The extra listPosition is captured by the
        // Subscriber below and not sent with the request.
        if (referent!=null){
            referent.get().showLoading();
        }

        api.rewardKongjian(userId,circleId,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    // The position given at call time is returned. If the list changes before the
                    // reply arrives, that index may point to a different row.
                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showPostResult(msg,listPosition);

                        }
                    }
                });
    }

    /**
     * orderID is never sent to the server. Only userId and content go to rewardJob, and orderID
     * is just echoed back to showPostResult.
     */
    public void replyToPost(int userId, String content, int orderID) {
        // Loading is raised before rewardJob is called, and it is cleared only by the subscriber's
        // terminal callbacks.
        if (referent!=null){
            referent.get().showLoading();
        }

        api.rewardJob(userId,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            // showPostResult is shared with publishPostAndNotify and dislikePost.
                            // Its int may therefore be a list position or an orderID, depending on
                            // which method started the request.
                            referent.get().showPostResult(msg,orderID);

                        }
                    }
                });
    }

    /**
     * Same shape as replyToPost but through rewardResume. orderID is again echoed back and not sent.
     */
    public void dislikePost(int userId, String content, int orderID) {
        // Loading is shown before the rewardResume request, following the same pattern as
        // replyToPost.
        if (referent!=null){
            referent.get().showLoading();
        }

        // userId and content are forwarded in that order. Null content is passed through
        // unchanged.
        api.rewardResume(userId,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showPostResult(msg,orderID);

                        }
                    }
                });
    }

    /**
     * Arguments go to addKongjianComment in the order userId, reportType, reviewerUserID, reportContent.
     */
    public void reportPost(int userId, int reportType, int reviewerUserID,String reportContent) {
        // Loading is shown before the report is sent.
        if (referent!=null){
            referent.get().showLoading();
        }

        // reportType and reviewerUserID are plain ints with no range check here, so any value
        // reaches addKongjianComment as given.
        api.addKongjianComment(userId,reportType,reviewerUserID,reportContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            // Among the methods shown, showReportResult is used only by
                            // reportPost.
                            referent.get().showReportResult(msg);

                        }
                    }
                });
    }

    /**
     * Sends the edit through addKongjianComment. listPosition is not sent and only comes back with
     * the reply.
     */
    public void editPost(int postID, int userId, int optionType, String content,int listPosition) {
        if (referent!=null){
            referent.get().showLoading();
        }

        // This calls the same addKongjianComment as reportPost, with postID in the first slot and
        // optionType in the third. Changing the signature of addKongjianComment affects both methods.
        api.addKongjianComment(postID,userId,optionType,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            // editPost, addJobComment and addResumeComment all report through
                            // showEditResult with the row position, so the view must tell the
                            // actions apart from the response string.
                            referent.get().showEditResult(msg,listPosition);

                        }
                    }
                });
    }

    /**
     * postID, userId and content go to addJobComment in that order, and listPosition is only
     * echoed back to the view.
     */
    public void addJobComment(int postID, int userId, String content,int listPosition) {
        if (referent!=null){
            referent.get().showLoading();
        }

        api.addJobComment(postID,userId,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    // A failed comment gives no position to the view, because showError takes no
                    // arguments. The view cannot tell which row the failure belongs to.
                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showEditResult(msg,listPosition);

                        }
                    }
                });
    }

    /**
     * isReplied is a String, not a boolean, and is passed to addResumeComment as is.
     */
    public void addResumeComment(int commentID, int userId, String isReplied,int listPosition) {
        // commentID, userId and isReplied are forwarded in that order.
        if (referent!=null){
            referent.get().showLoading();
        }

        // Whatever isReplied holds, including null or an empty string, goes to the request
        // unchanged.
        api.addResumeComment(commentID,userId,isReplied)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showEditResult(msg,listPosition);

                        }
                    }
                });
    }

    /**
     * The record is delivered through showItems, the same callback used by listZlq,
     * getKongjianXiaoxi and several others.
     */
    public void viewKongjianRecord(int userId) {
        if (referent!=null){
            referent.get().showLoading();
        }

        // userId is forwarded unchanged to viewKongjianRecord.
        api.viewKongjianRecord(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showItems(msg);

                        }
                    }
                });
    }

    /**
     * Sends listJobComments for v. The reply goes to showItems, while loadPostsPaged sends replies
     * of the same request to showPosts. Page 0 fetched here and page 0 fetched there therefore
     * reach different callbacks.
     */
    public void loadLatestPosts(int v) {
        if (referent!=null){
            referent.get().showLoading();
        }

        // The page is fixed at 0 here. loadPostsPaged sends the same listJobComments with a page the
        // caller chooses.
        api.listJobComments(v,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showItems(msg);

                        }
                    }
                });
    }

    /**
     * Sends listJobComments with a caller-chosen page. No bounds check is made, so a negative page
     * is sent as is.
     */
    public void loadPostsPaged(int v,int page) {
        if (referent!=null){
            referent.get().showLoading();
        }

        api.listJobComments(v,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    // showPosts receives pages from loadPostsPaged, loadSubscribedPosts and
                    // listKongjianRecordComments. No page number is passed along, so the view must
                    // track which page it asked for.
                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showPosts(msg);

                        }
                    }
                });
    }

    /**
     * Sends listResumePinglun for v and delivers the reply through showItems.
     */
    public void loadHotPosts(int v) {
        if (referent!=null){
            referent.get().showLoading();
        }

        // The page is fixed at 0, as in loadLatestPosts. loadSubscribedPosts uses listResumePinglun with
        // a page the caller chooses.
        api.listResumePinglun(v,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showItems(msg);

                        }
                    }
                });
    }

    /**
     * Unlike its neighbours, this method calls no showLoading before the request, yet onCompleted
     * and onError below still call hideLoading.
     */
    public void loadSubscribedPosts(int altV, int page) {

        api.listResumePinglun(altV,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    // With no showLoading beforehand, this hideLoading can clear a loading state
                    // raised by another request from this presenter that is still in flight.
                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        // On failure showError is called, so the view gets an error here even
                        // though it never saw a loading state for this request.
                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showPosts(msg);

                        }
                    }
                });
    }

    /**
     * altV and page are forwarded in that order, and loading is raised before the request.
     */
    public void listKongjianRecordComments(int altV, int page) {

        if (referent!=null){
            referent.get().showLoading();
        }

        // Paged request through listKongjianRecordComments, with the result going to showPosts like the other
        // paged post lists.
        api.listKongjianRecordComments(altV,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showPosts(msg);

                        }
                    }
                });
    }

    /**
     * Uploads the multipart params map through uploadKongjianBackground. The map is passed by
     * reference and not copied here.
     */
    public void uploadKongjianBackground(Map<String, RequestBody> params){
        if (referent!=null){
            referent.get().showLoading();
        }

        // Unlike addKongjianRecord, this takes no user argument. Only the params map is sent.
        api.uploadKongjianBackground(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    // On error only hideLoading runs. There is no showError call, so a failed
                    // upload ends with neither an error callback nor showSubmitResult.
                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(String msg) {
                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            // Among the methods shown, showSubmitResult is used only by this
                            // upload.
                            referent.get().showSubmitResult(msg);
                        }
                    }
                });
    }

    /**
     * postID and page are forwarded unchanged. Although the request is paged, the reply goes to
     * showItems and not showPosts.
     */
    public void listWz(int postID, int page) {
        if (referent!=null){
            referent.get().showLoading();
        }

        api.listWz(postID,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            referent.get().showItems(msg);

                        }
                    }
                });
    }

    /**
     * Requests listZlqWz with three int arguments and delivers the reply through showItems.
     */
    public void listZlqWz(int social, int week, int monthType) {

        if (referent!=null){
            referent.get().showLoading();
        }

        // The three values are forwarded to listZlqWz in the order social, week, monthType, with
        // no checking here.
        api.listZlqWz(social,week,monthType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent!=null){
                            referent.get().hideLoading();
                        }

                        if (referent!=null){
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String msg) {

                        onResult(msg);
                    }

                    public void onResult(String msg) {
                        if (referent!=null){
                            // showItems is the shared callback for listZlqWz, listWz,
                            // getKongjianXiaoxi, viewKongjianRecord, loadLatestPosts and
                            // loadHotPosts. The view gets no hint which request a given string
                            // answers.
                            referent.get().showItems(msg);

                        }
                    }
                });
    }
}

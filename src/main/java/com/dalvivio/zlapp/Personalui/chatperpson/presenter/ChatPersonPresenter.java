/*
 * Sends chat-screen requests for a MessageView2 and hands each raw reply string back to the view:
 * the user profile, page info, remark and tag updates, follow and unfollow of HRs and résumés in
 * two variants, and job detail. Every method repeats one pattern: possibly call onRefresh, get an
 * Observable from one of four API classes, subscribe on Schedulers.io(), observe on the Android
 * main thread, and subscribe an anonymous Subscriber. That Subscriber casts each item to String
 * and passes it to one view callback chosen per method. Completion calls onLoad, and failure calls
 * onLoad then onReset. The view is reached only through the inherited referent, which is
 * null-checked before every use.
 */
package com.dalvivio.zlapp.Personalui.chatperpson.presenter;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.api.ApiClient;
import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.api.ChatGroupApi;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * Each public method starts its own subscription and none waits for another, so several replies
 * can be in flight together and reach the view in any order.
 */
public class ChatPersonPresenter extends WeakReferenceHolder<MessageView2> {
    /**
     * One TokenApiService serves the profile, remark, tag, HR follow and job calls. The résumé
     * and part-time HR follow calls instead build a fresh ApiService, ApiClient or ChatGroupApi on
     * every call.
     */
    TokenApiService chatApi=new TokenApiService();
   /**
    * Loads the chat user's profile and passes the server reply string to onMessage. onRefresh fires before the
    * request starts and is paired with onLoad, which runs on both completion and error.
    */
   public void getXiaoxiUserInfo(String chatUser){
       // onRefresh runs synchronously on the caller's thread before the request is built, and only
       // when referent is non-null; the matching onLoad comes from onCompleted or onError below.
       if (null != referent) {
           referent.get().onRefresh();
       }
       // The chained calls run the request on Schedulers.io() and deliver on
       // AndroidSchedulers.mainThread(). The callbacks touch the view, which only makes
       // sense if they are delivered where the view may be updated.
       chatApi.getXiaoxiUserInfo(chatUser) .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Subscriber() {
                   // In RxJava a stream ends with either onCompleted or onError, never both, so
                   // onLoad runs once per request whichever way it ends.
                   @Override
                   public void onCompleted() {
                       if (null != referent) {
                           referent.get().onLoad();
                       }
                   }
                   @Override
                   public void onError(Throwable e) {

                       // onLoad comes before onReset so the loading state is cleared before the
                       // view reacts to the failure. The Throwable is not forwarded, so the view
                       // learns only that the request failed.
                       if (null != referent) {
                           referent.get().onLoad();
                       }
                       if (null != referent) {
                           referent.get().onReset();
                       }

                   }

                   @Override
                   public void onNext(Object o) {
                       // The Subscriber is raw, so items arrive as Object; the cast assumes the
                       // API emits the reply as a String, and any other type throws
                       // ClassCastException here.
                       handleResult((String) o);
                   }

                   // handleResult is private to this anonymous Subscriber. Every method in the
                   // class carries its own copy, and that copy alone picks which view callback
                   // gets the reply.
                   private void handleResult(String s) {
                       if (null != referent) {
                           referent.get().onMessage(s);
                       }
                   }

               });
   }
    /**
     * Loads the chat page info. The result goes to onMessage, not showList, so the view tells these
     * results apart from getXiaoxiUserInfo's only by their content.
     */
    public void getXiaoxiInfo(){
        // No argument is passed, so what this request sends is decided inside chatApi.
        if (null != referent) {
            referent.get().onRefresh();
        }
        chatApi.getXiaoxiInfo() .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        // Failure is reported only through onLoad and onReset, never through
                        // onMessage, so onMessage sees only replies that came back as items.
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            referent.get().onMessage(s);
                        }
                    }

                });
    }
    /**
     * Submits the remark map as request parameters and routes the reply to onMessage. The map is
     * passed through to updateRemarkByMap as given.
     */
    public void updateRemark(HashMap<String,String>map){
        // The map is not checked here; a null or empty map goes straight to updateRemarkByMap,
        // which decides what to do with it.
        if (null != referent) {
            referent.get().onRefresh();
        }
        // subscribeOn moves the work onto the IO scheduler, so this method returns to its caller
        // before any reply exists; the reply arrives later on the main thread.
        chatApi.updateRemarkByMap(map) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        // The reply is the raw server string; parsing it and checking any status
                        // inside it is left to the view's onMessage.
                        if (null != referent) {
                            referent.get().onMessage(s);
                        }
                    }

                });
    }
    /**
     * Saves the tags of a user (id, tag text). The reply goes to onMessage, like getXiaoxiUserInfo.
     */
    public void updateTag(String id,String tag){
        // id and tag are forwarded unchanged; no null or empty check happens before the request.
        if (null != referent) {
            referent.get().onRefresh();
        }
        // The Subscription returned by subscribe is not kept, so nothing in this class can cancel
        // the request once started; the referent checks in the callbacks are what guard the view.
        chatApi.updateTag(id,tag) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            referent.get().onMessage(s);
                        }
                    }

                });
    }
    /**
     * Follows the given HR through the shared chatApi. No onRefresh precedes the request, yet both
     * terminal callbacks still call onLoad.
     */
    public void followHr(int hrId){
        chatApi.followHr(hrId) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            // followHr results go to showList, while unfollowHr results go to
                            // showDetail. The view methods are named the other way round from
                            // these calls.
                            referent.get().showList(s);
                        }
                    }

                });
    }
    /**
     * Unfollows the given HR. It has no onRefresh, and its result is delivered to showDetail.
     */
    public void unfollowHr(int hrId){
        // Uses the same chatApi as followHr, so the full-time HR pair goes through one instance,
        // while the part-time pair below builds an ApiClient on each call.
        chatApi.unfollowHr(hrId) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            referent.get().showDetail(s);
                        }
                    }

                });
    }
    /**
     * Follows a résumé through a new ApiService; the result goes to showList.
     */
    public void followResume(int uid){
        // A new ApiService is built for each call and the presenter keeps no reference to it, so
        // followResume and unfollowResume never share an instance.
        new ApiService().followResume(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            // showList also receives the replies of followHr, followJzHr and
                            // followJzResume, so the callback alone does not tell the view which
                            // follow produced the string.
                            referent.get().showList(s);
                        }
                    }

                });
    }
    /**
     * Unfollows a résumé, the reverse of followResume; the result goes to showDetail.
     */
    public void unfollowResume(int uid){
        // uid goes straight through, and as in followResume no loading indicator is requested
        // before the call.
        new ApiService().unfollowResume(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            // showDetail is shared by all four unfollow methods, so the view tells
                            // their replies apart only by content.
                            referent.get().showDetail(s);
                        }
                    }

                });
    }
    /**
     * Follows a part-time HR through a new ApiClient; the result goes to showList.
     */
    public void followJzHr(int hrId){
        // Takes the same kind of hrId as followHr but calls followHr on a new ApiClient rather
        // than on chatApi, so the two are separate requests built by separate classes.
        new ApiClient().followHr(hrId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            // The error path is the same two calls in the same order as in every
                            // other method, so a view's onReset can rely on onLoad having already
                            // run.
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            referent.get().showList(s);
                        }
                    }

                });
    }
    /**
     * Unfollows a part-time HR through ApiClient; the result goes to showDetail.
     */
    public void unfollowJzHr(int hrId){
        // This ApiClient is a different instance from the one followJzHr built; nothing links a
        // follow to its later unfollow except the hrId the caller passes.
        new ApiClient().unfollowHr(hrId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            referent.get().showDetail(s);
                        }
                    }

                });
    }
    /**
     * Follows a part-time résumé through ChatGroupApi; the result goes to showList.
     */
    public void followJzResume(int uid){
        // ChatGroupApi is also built fresh; chatApi is the only API object the presenter keeps as
        // a field.
        new ChatGroupApi().followJzResume(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            referent.get().showList(s);
                        }
                    }

                });
    }
    /**
     * Unfollows a part-time résumé; the result goes to showDetail.
     */
    public void unfollowJzResume(int uid){
        // uid is forwarded to ChatGroupApi.unfollowJzResume without checks.
        new ChatGroupApi().unfollowJzResume(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            referent.get().showDetail(s);
                        }
                    }

                });
    }
    /**
     * Requests a job's detail with a loading indicator shown. Of all these methods, only this one routes
     * its result to showResult.
     */
    public void getJobDetail(int jobId){
        // onRefresh here pairs with the onLoad in onCompleted or onError below, as in the other
        // loading methods.
        if (null != referent) {
            referent.get().onRefresh();
        }
        chatApi.getJobDetail(jobId) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (null != referent) {
                            referent.get().onLoad();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                        if (null != referent) {
                            referent.get().onLoad();
                        }
                        if (null != referent) {
                            referent.get().onReset();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        if (null != referent) {
                            // showResult gets the raw job-detail string; any parsing happens in
                            // the view.
                            referent.get().showResult(s);
                        }
                    }

                });
    }
}

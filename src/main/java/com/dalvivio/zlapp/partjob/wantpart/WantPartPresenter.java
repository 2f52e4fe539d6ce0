package com.dalvivio.zlapp.partjob.wantpart;

import android.content.Context;

import com.dalvivio.zlapp.api.ApiClient;
import com.dalvivio.zlapp.api.ApiService;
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
 * Presenter for the part-job screen. Every request reports to the attached PartJobView, which is
 * held through the holder's referent and checked before each call. All requests share the same
 * callback contract: onRefresh before the request starts, the view's display method on each
 * onNext, onLoad on completion, and onLoad then onReset on error.
 */
public class WantPartPresenter extends WeakReferenceHolder<PartJobView> {

    /**
     * Shared client used by most requests. A few methods build their own ApiClient, ApiService,
     * TokenApiService or ChatGroupApi instead, so changes to this field do not reach those calls.
     */
    ApiClient service = new ApiClient();

    /**
     * Fetches the response at configUrl and passes it with the given context to ResponseHandler
     * instead of to the view. On success the view gets only onRefresh: onCompleted does nothing,
     * so onLoad is never called on this path. Only the error path calls onLoad and onReset.
     */
    public void downloadAndSave(String configUrl, final Context context){
        // Tell the view that loading has started before the request goes out, so that onLoad or
        // onReset in the callbacks always follows it.
        if (referent != null) referent.get().onRefresh();
        TokenApiService authApi = new TokenApiService();
        authApi.getSfInfo(configUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, onLoad runs first and onReset second. Every method in this
                        // class keeps that order, so the view can treat onReset as the last call
                        // of a failed request.
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        // The raw string goes to ResponseHandler with the caller's context rather
                        // than to the view.
                        ResponseHandler.handleResponse(s, context);
                    }
                });
    }

    /**
     * Loads the school list and delivers the raw string to onMessage.
     */
    public void getSchoolList(){
        if (referent != null) referent.get().onRefresh();
        service.getSchoolList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // onLoad ends the loading state that onRefresh started. It runs after the
                        // last onNext.
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Loads the job classes and delivers them to onMessage, with the same refresh, load and
     * reset sequence.
     */
    public void getJobClasses(){
        if (referent != null) referent.get().onRefresh();
        service.getJobClasses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Looks up the school for the given name through getSchool and passes the result to
     * onMessage.
     */
    public void getSchool(String name){
        if (referent != null) referent.get().onRefresh();
        service.getSchool(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Sends deleteEducation for code. Unlike the onMessage methods, the result goes to
     * showJobDetail.
     */
    public void deleteEducation(String code){
        if (referent != null) referent.get().onRefresh();
        service.deleteEducation(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showJobDetail(s);
                    }
                });
    }

    /**
     * Sends the eight values to updateResumeInfo in the order given and shows the reply through
     * showResult. The order must match updateResumeInfo's parameters, because all eight are plain
     * Strings and a swap would still compile.
     */
    public void fetchDetailed(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8){
        if (referent != null) referent.get().onRefresh();
        // Arguments are passed through unchanged. Empty or null values are not checked here.
        service.updateResumeInfo(param1, param2, param3, param4, param5, param6, param7, param8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showResult(s);
                    }
                });
    }

    /**
     * Sends the same updateResumeInfo request as fetchDetailed without touching the loading state. There
     * is no onRefresh, and onCompleted and onError are empty. Failures are therefore invisible to
     * the view, and only a successful reply reaches showJobClassList.
     */
    public void fetchDetailedSilently(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8){
        service.updateResumeInfo(param1, param2, param3, param4, param5, param6, param7, param8)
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
                    public void onNext(String s) {
                        if (referent != null) referent.get().showJobClassList(s);
                    }
                });
    }

    /**
     * Posts the map through editEducation. The map is handed over as is, so callers must not change
     * it while the request is running.
     */
    public void editEducation(HashMap<String, String> params){
        if (referent != null) referent.get().onRefresh();
        service.editEducation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Sends getEducationList for id and shows the reply through showResult, not onMessage.
     */
    public void getEducationList(int id){
        if (referent != null) referent.get().onRefresh();
        service.getEducationList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showResult(s);
                    }
                });
    }

    /**
     * Loads the job detail for tag and passes it to onMessage.
     */
    public void getJobDetail(String tag){
        if (referent != null) referent.get().onRefresh();
        service.getJobDetail(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Like editEducation, but sends the map through getJobList.
     */
    public void getJobList(HashMap<String, String> params){
        if (referent != null) referent.get().onRefresh();
        service.getJobList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Sends addJobFavorite for searchKey and shows the reply through showResult.
     */
    public void fetchByKey(String searchKey){
        if (referent != null) referent.get().onRefresh();
        service.addJobFavorite(searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showResult(s);
                    }
                });
    }

    /**
     * Sends submitApplication for the given type and shows the reply through showJobDetail.
     */
    public void fetchByType(int type){
        if (referent != null) referent.get().onRefresh();
        service.submitApplication(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showJobDetail(s);
                    }
                });
    }

    /**
     * Sends submitApplication for tag and shows the reply through showFavoriteJobs.
     */
    public void fetchByCategory(String tag){
        if (referent != null) referent.get().onRefresh();
        service.submitApplication(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showFavoriteJobs(s);
                    }
                });
    }

    /**
     * Loads my resume without calling onRefresh first. The view still gets onLoad, or onLoad and
     * onReset, so those must be safe to call when no refresh is in progress.
     */
    public void getMyResume(){
        service.getMyResume()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Loads the favourite jobs for username and passes them to onMessage.
     */
    public void getFavoriteJobs(String username){
        if (referent != null) referent.get().onRefresh();
        service.getFavoriteJobs(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Sends removeFavoriteJob for type and shows the reply through showResult.
     */
    public void removeFavoriteJob(String type){
        if (referent != null) referent.get().onRefresh();
        service.removeFavoriteJob(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showResult(s);
                    }
                });
    }

    /**
     * Sends startChatByEid for status and passes the reply to onMessage.
     */
    public void startChatByEid(String status){
        if (referent != null) referent.get().onRefresh();
        service.startChatByEid(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * The int is sent as its decimal string form: type 7 becomes "7" and -1 becomes "-1".
     */
    public void getApplicationList(int type){
        if (referent != null) referent.get().onRefresh();
        service.getApplicationList(String.valueOf(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Loads the remark without onRefresh, but still ends with onLoad. The result goes to
     * showRedPacket.
     */
    public void showRemark(int number){
        service.showRemark(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showRedPacket(s);
                    }
                });
    }

    /**
     * Sends addJobFavorite for number and shows the reply through showJobClassList.
     */
    public void fetchByGroup(int number){
        if (referent != null) referent.get().onRefresh();
        service.addJobFavorite(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showJobClassList(s);
                    }
                });
    }

    /**
     * Collects the resume of user number through a fresh ChatGroupApi rather than the shared
     * client. The id is sent as a string: number 15 becomes "15".
     */
    public void addJzResumeFavorite(int number){
        // A new instance is created on every call and is not kept after the request.
        ChatGroupApi chatApi = new ChatGroupApi();
        if (referent != null) referent.get().onRefresh();
        chatApi.addJzResumeFavorite("" + number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showJobClassList(s);
                    }
                });
    }

    /**
     * Sends exchangeContact with number then range and shows the reply through showResult.
     */
    public void exchangeContact(int number, int range){
        if (referent != null) referent.get().onRefresh();
        service.exchangeContact(number, range)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showResult(s);
                    }
                });
    }

    /**
     * Same exchangeContactQr request as fetchRangeWithStatus, but with 1 as the middle argument. The
     * reply goes to showFavoriteJobs.
     */
    public void fetchRangeWithFlag(int number, int range){
        if (referent != null) referent.get().onRefresh();
        // Argument order is number, 1, range. Keep the constant in the middle position.
        service.exchangeContactQr(number, 1, range)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showFavoriteJobs(s);
                    }
                });
    }

    /**
     * Same exchangeContactQr request with 2 in the middle. The reply goes to showFavoriteRemoved, so the
     * two methods differ only in that constant and in the view callback.
     */
    public void fetchRangeWithStatus(int number, int range){
        if (referent != null) referent.get().onRefresh();
        service.exchangeContactQr(number, 2, range)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showFavoriteRemoved(s);
                    }
                });
    }

    /**
     * Sends sayHi for rating without onRefresh. The reply goes to showSubmitResult,
     * and completion or failure still calls onLoad.
     */
    public void sayHi(int rating){
        service.sayHi(rating)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showSubmitResult(s);
                    }
                });
    }

    /**
     * Calls showRedPacket, the same endpoint as fetchByTitle. Only the view callback differs: this
     * one shows the reply through showChatResult.
     */
    public void fetchByAddress(String address){
        if (referent != null) referent.get().onRefresh();
        service.showRedPacket(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showChatResult(s);
                    }
                });
    }

    /**
     * Same showRedPacket request as fetchByAddress, with the reply sent to showApplicationList
     * instead.
     */
    public void fetchByTitle(String title){
        if (referent != null) referent.get().onRefresh();
        service.showRedPacket(title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showApplicationList(s);
                    }
                });
    }

    /**
     * Loads the group list and passes it to onMessage.
     */
    public void getGroupList(){
        if (referent != null) referent.get().onRefresh();
        service.getGroupList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Sends startChatById for instance and passes the reply to onMessage.
     */
    public void startChatById(int instance){
        if (referent != null) referent.get().onRefresh();
        service.startChatById(instance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Builds a new ApiClient instead of using the shared field, and does not call onRefresh. The
     * reply goes to showJobClassList.
     */
    public void followHr(int type){
        new ApiClient().followHr(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showJobClassList(s);
                    }
                });
    }

    /**
     * Also uses a new ApiClient with no onRefresh. The unfollowHr reply is shown through
     * showJobDetail.
     */
    public void unfollowHr(int number){
        new ApiClient().unfollowHr(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().showJobDetail(s);
                    }
                });
    }

    /**
     * Sends title through a new ChatGroupApi rather than the shared client. The result is passed
     * to onMessage with the usual refresh, load and reset sequence.
     */
    public void viewJzResumePhone(String title){
        if (referent != null) referent.get().onRefresh();
        new ChatGroupApi().viewJzResumePhone(title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) referent.get().onLoad();
                        if (referent != null) referent.get().onReset();
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) referent.get().onMessage(s);
                    }
                });
    }

}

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
     * Loads user info and delivers the raw string to onMessage.
     */
    public void fetchDefault(){
        if (referent != null) referent.get().onRefresh();
        service.getUserInfo()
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
     * Loads the account summary and delivers it to onMessage, with the same refresh, load and
     * reset sequence.
     */
    public void fetchRecent(){
        if (referent != null) referent.get().onRefresh();
        service.getAccountSummary()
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
     * Loads user info for the given name through getUserInfoByTag and passes the result to
     * onMessage.
     */
    public void fetchByName(String name){
        if (referent != null) referent.get().onRefresh();
        service.getUserInfoByTag(name)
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
     * Loads the balance record for code. Unlike the onMessage methods, the result goes to
     * showJobDetail.
     */
    public void fetchByCode(String code){
        if (referent != null) referent.get().onRefresh();
        service.getBalanceRecord(code)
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
     * Sends the eight values to submitForm in the order given and shows the reply through
     * showResult. The order must match submitForm's parameters, because all eight are plain
     * Strings and a swap would still compile.
     */
    public void fetchDetailed(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8){
        if (referent != null) referent.get().onRefresh();
        // Arguments are passed through unchanged. Empty or null values are not checked here.
        service.submitForm(param1, param2, param3, param4, param5, param6, param7, param8)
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
     * Sends the same submitForm request as fetchDetailed without touching the loading state. There
     * is no onRefresh, and onCompleted and onError are empty. Failures are therefore invisible to
     * the view, and only a successful reply reaches showJobClassList.
     */
    public void fetchDetailedSilently(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8){
        service.submitForm(param1, param2, param3, param4, param5, param6, param7, param8)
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
     * Posts the map through submitParams. The map is handed over as is, so callers must not change
     * it while the request is running.
     */
    public void fetchByParams(HashMap<String, String> params){
        if (referent != null) referent.get().onRefresh();
        service.submitParams(params)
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
     * Looks up user info by numeric id and shows the reply through showResult, not onMessage.
     */
    public void fetchById(int id){
        if (referent != null) referent.get().onRefresh();
        service.getUserInfoByCode(id)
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
     * Loads detail by key tag and passes it to onMessage.
     */
    public void fetchByTag(String tag){
        if (referent != null) referent.get().onRefresh();
        service.getDetailByKey(tag)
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
     * Like fetchByParams, but sends the map through postParams.
     */
    public void fetchByFilter(HashMap<String, String> params){
        if (referent != null) referent.get().onRefresh();
        service.postParams(params)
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
     * Loads a list for searchKey and shows it through showResult.
     */
    public void fetchByKey(String searchKey){
        if (referent != null) referent.get().onRefresh();
        service.getListByKey(searchKey)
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
     * Loads item status for the given type and shows it through showJobDetail.
     */
    public void fetchByType(int type){
        if (referent != null) referent.get().onRefresh();
        service.getItemDetail(type)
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
     * Loads status for tag and shows it through showFavoriteJobs.
     */
    public void fetchByCategory(String tag){
        if (referent != null) referent.get().onRefresh();
        service.getStatusByKey(tag)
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
     * Loads settings without calling onRefresh first. The view still gets onLoad, or onLoad and
     * onReset, so those must be safe to call when no refresh is in progress.
     */
    public void fetchHistory(){
        service.getSettings()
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
     * Loads the record for username and passes it to onMessage.
     */
    public void fetchByUser(String username){
        if (referent != null) referent.get().onRefresh();
        service.getRecordByKey(username)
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
     * Loads the summary keyed by type and shows it through showResult.
     */
    public void fetchByRegion(String type){
        if (referent != null) referent.get().onRefresh();
        service.getSummaryByKey(type)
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
     * Loads history keyed by status and passes it to onMessage.
     */
    public void fetchByStatus(String status){
        if (referent != null) referent.get().onRefresh();
        service.getHistoryByKey(status)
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
    public void fetchByIndex(int type){
        if (referent != null) referent.get().onRefresh();
        service.getLogByKey(String.valueOf(type))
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
     * Loads item detail without onRefresh, but still ends with onLoad. The result goes to
     * showRedPacket.
     */
    public void fetchPage(int number){
        service.getItemById(number)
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
     * Loads item info for number and shows it through showJobClassList.
     */
    public void fetchByGroup(int number){
        if (referent != null) referent.get().onRefresh();
        service.getItemStatus(number)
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
    public void fetchByNumber(int number){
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
     * Queries with number and range in that order and shows the reply through showResult.
     */
    public void fetchRange(int number, int range){
        if (referent != null) referent.get().onRefresh();
        service.queryRange(number, range)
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
     * Same queryTriple request as fetchRangeWithStatus, but with 1 as the middle argument. The
     * reply goes to showFavoriteJobs.
     */
    public void fetchRangeWithFlag(int number, int range){
        if (referent != null) referent.get().onRefresh();
        // Argument order is number, 1, range. Keep the constant in the middle position.
        service.queryTriple(number, 1, range)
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
     * Same queryTriple request with 2 in the middle. The reply goes to showFavoriteRemoved, so the
     * two methods differ only in that constant and in the view callback.
     */
    public void fetchRangeWithStatus(int number, int range){
        if (referent != null) referent.get().onRefresh();
        service.queryTriple(number, 2, range)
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
     * Requests the item count for rating without onRefresh. The reply goes to showSubmitResult,
     * and completion or failure still calls onLoad.
     */
    public void fetchCount(int rating){
        service.getItemCount(rating)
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
     * Calls getTagByKey, the same endpoint as fetchByTitle. Only the view callback differs: this
     * one shows the reply through showChatResult.
     */
    public void fetchByAddress(String address){
        if (referent != null) referent.get().onRefresh();
        service.getTagByKey(address)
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
     * Same getTagByKey request as fetchByAddress, with the reply sent to showApplicationList
     * instead.
     */
    public void fetchByTitle(String title){
        if (referent != null) referent.get().onRefresh();
        service.getTagByKey(title)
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
     * Loads the profile and passes it to onMessage.
     */
    public void fetchProfile(){
        if (referent != null) referent.get().onRefresh();
        service.getProfile()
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
     * Loads the page for instance through getPageById and passes it to onMessage.
     */
    public void fetchByOffset(int instance){
        if (referent != null) referent.get().onRefresh();
        service.getPageById(instance)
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
    public void fetchByRating(int type){
        new ApiClient().getPageStatus(type)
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
     * Also uses a new ApiClient with no onRefresh. The page count reply is shown through
     * showJobDetail.
     */
    public void fetchByScore(int number){
        new ApiClient().getPageCount(number)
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
    public void fetchByQuery(String title){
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

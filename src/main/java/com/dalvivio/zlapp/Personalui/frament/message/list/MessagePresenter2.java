/*
 * Turns view actions into TokenApiService requests and routes each response string back to a
 * MessageView2 reached through the inherited referent. Each of the 24 public methods starts one
 * RxJava 1 request on the io scheduler, gets its events on the Android main thread, and forwards
 * the response unchanged to showResult, showList, showDetail or onMessage. Twenty methods call
 * onRefresh first; addXiaoxiBlacklist, removeXiaoxiBlacklist, listFollows and setShowNick do not.
 * Success ends with the result callback then onLoad, failure with onLoad then onReset. Only api
 * and the view reference are shared, so calls may come in any order and requests may overlap.
 */
package com.dalvivio.zlapp.Personalui.frament.message.list;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

/**
 * Presenter for MessageView2. Every public method follows one pattern: call onRefresh on the held
 * view, start one api request, then report back through onLoad, onReset and one result callback.
 * Each callback runs only while referent is set and its view not yet collected.
 */
public class MessagePresenter2 extends WeakReferenceHolder<MessageView2> {
    /**
     * One service instance per presenter, used by every request method; each method only calls one
     * of its methods and keeps nothing from that call, so no request state lives on this object
     * between calls.
     */
    TokenApiService api= new TokenApiService();

    /**
     * Nothing is set up here: the view is attached through the inherited referent, and until that
     * is set every check below fails, so requests still go out but report to no one.
     */
    public MessagePresenter2() {
    }

    /**
     * Group nickname: the group id and nickname go to api.setGroupNick unchanged, and the
     * response string is passed to showResult.
     */
    public void setGroupNick(String groupId,String nickname){
        // onRefresh runs synchronously before subscribe, and every event of the request comes back
        // through the main-thread scheduler, so the view gets onRefresh before any callback of
        // this request.
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        // subscribeOn moves the api work onto the io scheduler and observeOn brings every event
        // back to the Android main thread, so the view methods below may touch the UI. The
        // returned Subscription is not stored, so nothing here can cancel the request once it has
        // started.
        api.setGroupNick(groupId,nickname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            // In RxJava 1, onCompleted and onError each end the stream and only one of them is
            // delivered, so onLoad is reached once per request either way; on success it comes
            // after the showResult call made from onNext.
            @Override
            public void onCompleted() {//请求结束

                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            // The Throwable is dropped: the view learns only that the request ended and failed.
            // Because onReset is an empty default in MessageView2, a view that does not override
            // it sees a failure as nothing more than onLoad.
            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                // This second check runs after onLoad, so the view leaves its loading state before
                // it reacts to the failure; the reference is read again rather than reusing the
                // first check.
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            // For example, a successful setGroupNick gives the view onRefresh,
            // showResult(response), onLoad; a failed one gives onRefresh, onLoad, onReset.
            @Override
            public void onNext(String result) {//返回结果

                handleResult(result);
            }

            // A helper on the anonymous Subscriber so onNext only forwards; if the stream emitted
            // several strings, showResult would be called once for each of them.
            private void handleResult(String result) {
                // If the view is collected after onRefresh, the request still finishes, and this
                // check and the one in onCompleted both find get() null, so neither showResult nor
                // onLoad is called.
                if (referent != null && referent.get() != null) {

                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * Group edit: the group id, name and notice go to api.editGroup in this order, and the
     * response goes to showResult, the same callback setGroupNick uses.
     */
    public void editGroup(String groupId,String groupName,String groupDesc){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        // groupName and groupDesc reach the api call exactly as given; nothing here checks them
        // for null or blank text, so any such check belongs to the caller or to the api.
        api.editGroup(groupId,groupName,groupDesc).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            // Shares showResult with setGroupNick, so a view that runs both must tell the two
            // responses apart by content or by which call it made last.
            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * Group add: the group id and uidStr go to api.listGroupAdds in this order. The response goes
     * to onMessage rather than showResult. The view has to handle it there.
     */
    public void listGroupAdds(String groupId,String uidStr){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        // Both strings go to api.listGroupAdds unchanged, and the response string is handed on
        // without any parsing here.
        api.listGroupAdds(groupId,uidStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            // The same failure path as the other methods: onLoad, then onReset, with the error
            // itself discarded.
            @Override
            public void onError(Throwable e) {
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            // onMessage is not declared in MessageView2, so it comes from UiCallback; this
            // response skips the three show methods, and a view reading it there must also expect
            // the other onMessage users such as listGroupBans and getGroupInfo.
            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * Group ban: the arguments are passed as the group id first, then uidStr. The response goes
     * to onMessage.
     */
    public void listGroupBans(String groupId,String uidStr){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        // Uses the same positional pair as listGroupAdds; only the api method differs.
        api.listGroupBans(groupId,uidStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            // listGroupAdds and listGroupBans both answer through onMessage, so if both run at
            // once the view gets two onMessage calls in the order the responses arrive, not the
            // order in which the calls were made.
            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }


    /**
     * Passes the single id to api.quitGroup and hands the response to showDetail, unlike
     * setGroupNick and editGroup, which use showResult. With the view gone, the request still
     * completes; only the callbacks are skipped.
     */
    public void quitGroup(String id){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        api.quitGroup(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }

    /**
     * Notices: eid is passed through as a single string, and the response goes to onMessage.
     */
    public void getXiaoxiNotice(String eid){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        // eid stays a String here, while listBackgrounds takes its eid as an int; the value is
        // passed on without conversion.
        api.getXiaoxiNotice(eid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * Part-time notices: the response goes to onMessage, not showList.
     */
    public void getJzXiaoxiNotice(String eid){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        // Same String eid hand-off as getXiaoxiNotice, with a different api method.
        api.getJzXiaoxiNotice(eid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            // Uses the same onMessage callback as getXiaoxiNotice, so the view cannot tell these
            // two responses apart by callback alone.
            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * Sends the caller's map of request parameters to api.listViewedResumes; the presenter neither
     * reads nor changes the map, and an empty map is passed on as it is. The response goes to
     * onMessage.
     */
    public void listViewedResumes(HashMap<String, String> map){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        api.listViewedResumes(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * listFavResumes reports through showResult, unlike listViewedResumes and listJzViewedResumes, which use
     * onMessage.
     */
    public void listFavResumes(HashMap<String, String> map){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        // Same map hand-off as listViewedResumes; only the api method and the result callback
        // differ.
        api.listFavResumes(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * Same as listViewedResumes apart from the api method called; both report through onMessage,
     * so a view using both must track which one it started.
     */
    public void listJzViewedResumes(HashMap<String, String> map){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        api.listJzViewedResumes(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * Pairs with listFavResumes: a map goes in and the response goes to showResult, with the usual
     * onLoad-then-onReset pair on failure.
     */
    public void listJzFavResumes(HashMap<String, String> map){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        api.listJzFavResumes(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {

                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * This takes no arguments. The response goes to onMessage, not showList.
     */
    public void listXiaoxiHi(){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        // Nothing is sent but the call itself, so every invocation asks the api for the same
        // thing.
        api.listXiaoxiHi().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * ids is passed to api.deleteXiaoxiHi as one string; its format is whatever the api expects
     * and is neither built nor checked here. The response goes to showResult, while editXiaoxiHi
     * and selectXiaoxiHi use showList and showDetail.
     */
    public void deleteXiaoxiHi(String ids){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        api.deleteXiaoxiHi(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {

                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * hiId and hiContents are passed to api.editXiaoxiHi in this order. The response goes to showList,
     * the same callback addXiaoxiBlacklist uses.
     */
    public void editXiaoxiHi(int hiId , String hiContents){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        // hiId is a primitive int, so no null can reach the api for it; hiContents is passed on as
        // given.
        api.editXiaoxiHi(hiId,hiContents).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showList(result);
                }
            }
        });
    }

    /**
     * Takes one int id, reports through showDetail, and goes through the full onRefresh, result,
     * onLoad sequence.
     */
    public void selectXiaoxiHi(int hiId){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        api.selectXiaoxiHi(hiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }

    /**
     * Starts the request without calling onRefresh, yet still calls onLoad when it ends, so a view
     * that pairs the two calls would see an onLoad with no matching onRefresh.
     */
    public void addXiaoxiBlacklist(int userId){

        // userId is a primitive int; the response goes to showList, the callback it shares with
        // editXiaoxiHi.
        api.addXiaoxiBlacklist(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showList(result);
                }
            }
        });
    }


    /**
     * Like addXiaoxiBlacklist, this skips onRefresh, but it sends its response to showDetail.
     */
    public void removeXiaoxiBlacklist(int userId){

        // Because no onRefresh precedes this request, a failure shows up only as onLoad followed
        // by onReset.
        api.removeXiaoxiBlacklist(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }




    /**
     * uid, jubaoClass and content are passed positionally along with the RequestBody map. The
     * bodies are sent as given and not read here.
     */
    public void submitReport(String uid,String jubaoClass,String content,Map<String,RequestBody> map){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        // The RequestBody map goes on as it is, and the Subscriber below does not capture it, so
        // the presenter holds no reference to it after this call.
        api.submitReport(uid,jubaoClass,content,map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }

    /**
     * Takes eid as an int, unlike the String eid of the two notice methods, and reports through
     * showDetail.
     */
    public void listBackgrounds(int eid){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        api.listBackgrounds(eid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }

    /**
     * Takes no arguments, like listXiaoxiHi, and like it reports through onMessage; running both
     * together gives the view two onMessage calls with nothing to show which request each one
     * answers.
     */
    public void listXiaoxiPage(){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        api.listXiaoxiPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }


    /**
     * Starts the request without onRefresh, so the view gets no start signal; it still gets
     * showResult then onLoad on success, or onLoad then onReset on failure.
     */
    public void listFollows(HashMap<String,String> map){
        api.listFollows(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * Fetches by a single String id and reports through onMessage, while quitGroup, which also
     * takes one String id, reports through showDetail.
     */
    public void getGroupInfo(String id){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        api.getGroupInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {

                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * Like listFollows, this starts without onRefresh. The response goes to showResult.
     */
    public void setShowNick(HashMap<String,String> map){
        // The map is passed on unread; its response shares showResult with listFollows, so a view
        // driving both from one screen gets both answers on the same callback.
        api.setShowNick(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {

                    referent.get().showResult(result);
                }
            }
        });
    }




    /**
     * pid is an int passed straight to the api; the response goes to showDetail after the usual
     * onRefresh. It is one of six methods that report through showDetail.
     */
    public void getZhaopinBaodian(int pid){
        if (referent != null && referent.get() != null) {
            referent.get().onRefresh();
        }
        api.getZhaopinBaodian(pid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null && referent.get() != null) {
                    referent.get().onLoad();
                }
                if (referent != null && referent.get() != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null && referent.get() != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }

}

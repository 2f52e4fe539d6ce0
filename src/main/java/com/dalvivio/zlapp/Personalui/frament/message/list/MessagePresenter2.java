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
 * Each callback runs only while referent is not null.
 */
public class MessagePresenter2 extends WeakReferenceHolder<MessageView2> {
    /**
     * One TokenApiService is created per presenter and shared by every request this presenter
     * starts.
     */
    TokenApiService api= new TokenApiService();

    public MessagePresenter2() {
    }

    /**
     * Group nickname: the group id and nickname go to api.setGroupNick unchanged, and the
     * response string is passed to showResult.
     */
    public void login(String id,String pass){
        // onRefresh is called before the request starts, so the view sees it before any onLoad or
        // onReset from this call.
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The request is built and subscribed here, and the method returns without waiting for the
        // response. The view calls below all come later from the subscriber.
        api.setGroupNick(id,pass).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            // onLoad here and the one in onError are the two places where the busy state from
            // onRefresh is ended.
            @Override
            public void onCompleted() {//请求结束

                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            // A failed request gets onLoad and then onReset, and never gets showResult. Keep
            // onLoad first so the view leaves its busy state before it resets.
            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                // This is a separate null check, so onReset is still guarded on its own even
                // though it follows the block above.
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果

                handleResult(result);
            }

            // This is the only place the raw response string is sent to the view. It is not parsed
            // or checked here.
            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * Group edit: the group id, name and notice go to api.editGroup in this order, and the
     * response goes to showResult, the same callback login uses.
     */
    public void register(String use,String country,String pass){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.editGroup(use,country,pass).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * Password update: the response goes to onMessage rather than showResult. The view has to
     * handle it there.
     */
    public void updatePassword(String post,String token){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listGroupAdds(post,token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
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
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * Password reset: the arguments are passed as token first, then superpass. The response goes
     * to onMessage.
     */
    public void resetPassword(String token,String superpass){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listGroupBans(token,superpass).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }


    /**
     * The response goes to showDetail.
     */
    public void loadDetail(String region1){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.quitGroup(region1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }

    /**
     * Marking messages as read: params is passed through as a single string, and the response goes
     * to onMessage.
     */
    public void markRead(String params){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.getXiaoxiNotice(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * Message removal: the response goes to onMessage, not showList. The list is not refreshed
     * from this reply.
     */
    public void removeMessage(String params){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.getJzXiaoxiNotice(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * The map is handed to the api as given, so an empty map still sends a request. The response
     * goes to onMessage.
     */
    public void submitForm(HashMap<String, String> map){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listViewedResumes(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * saveSettings reports through showResult, unlike submitForm and updateProfile, which use
     * onMessage.
     */
    public void saveSettings(HashMap<String, String> map){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listFavResumes(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * The response goes to onMessage.
     */
    public void updateProfile(HashMap<String, String> map){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listJzViewedResumes(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * The response goes to showResult.
     */
    public void uploadInfo(HashMap<String, String> map){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listJzFavResumes(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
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
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * This takes no arguments. Despite the name, the response goes to onMessage, not showList.
     */
    public void loadList(){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listXiaoxiHi().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * The response goes to showResult.
     */
    public void loadByCode(String params){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.deleteXiaoxiHi(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * page and per_page are passed to api.editXiaoxiHi in this order. The response goes to showList,
     * the same callback deleteById uses.
     */
    public void sendReply(int page , String per_page){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.editXiaoxiHi(page,per_page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showList(result);
                }
            }
        });
    }

    /**
     * The response goes to showDetail.
     */
    public void getMessageById(int id){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.selectXiaoxiHi(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }

    /**
     * There is no onRefresh call before this request, so the view gets onLoad or onReset without a
     * matching onRefresh first. The response goes to showList.
     */
    public void deleteById(int id){

        // The request starts straight away with no view callback before it.
        api.addXiaoxiBlacklist(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showList(result);
                }
            }
        });
    }


    /**
     * Like deleteById, this skips onRefresh, but it sends its response to showDetail.
     */
    public void markReadById(int id){

        api.removeXiaoxiBlacklist(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }




    /**
     * p1, p2 and p3 are passed positionally along with the RequestBody map. The bodies are sent as
     * given and not read here.
     */
    public void uploadFiles(String p1,String p2,String p3,Map<String,RequestBody> map){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.submitReport(p1,p2,p3,map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }

    /**
     * The int parameter is only used to build the request. The result inside onNext is the
     * response string, not this argument.
     */
    public void loadCount(int result){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listBackgrounds(result).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            // This result is the server response and shadows the method parameter of the same
            // name.
            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }

    /**
     * This takes no arguments. The response goes to onMessage.
     */
    public void clearAll(){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listXiaoxiPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }


    /**
     * No onRefresh is called before this query, so a caller that needs a busy indicator has to
     * show it itself. The response still ends with onLoad.
     */
    public void queryMessages(HashMap<String,String> map){
        api.listFollows(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * The response goes to onMessage.
     */
    public void cancelMessage(String region){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.getGroupInfo(region).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {

                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * Like queryMessages, this starts without onRefresh. The response goes to showResult.
     */
    public void checkState(HashMap<String,String> map){
        api.setShowNick(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {

                    referent.get().showResult(result);
                }
            }
        });
    }




    /**
     * The response goes to showDetail.
     */
    public void likeMessage(int id){
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.getZhaopinBaodian(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {//请求结束
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                //请求发生错误
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String result) {//返回结果
                handleResult(result);
            }

            private void handleResult(String result) {
                if (referent != null) {
                    referent.get().showDetail(result);
                }
            }
        });
    }

}

/*
 * Wraps three TokenApiService requests (the invite page, the invite list for a zt and eid pair,
 * and sending an invite code) and reports each one's progress to a ProfileView held in the
 * inherited referent. Every method follows the same sequence: onRefresh before the request starts,
 * then onMessage with each emitted value as a String, then onLoad on completion. On error the view
 * gets onLoad followed by onReset. The request runs on the io scheduler and the view callbacks run
 * on the Android main thread.
 */
package com.dalvivio.zlapp.Personalui.yaoqing.invite;

import com.dalvivio.zlapp.Personalui.prop.presenter.ProfileView;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class InvitePresenter extends WeakReferenceHolder<ProfileView> {

    /**
     * One service instance per presenter, shared by all three request methods.
     */
    TokenApiService api = new TokenApiService();
    /**
     * 邀请人员列表
     */
    public void getInvitePage(){
        if (referent!=null){
            referent.get().onRefresh();
        }
        // subscribeOn keeps the network work off the main thread, and observeOn moves the
        // callbacks back onto it so the view can touch its widgets; the raw Subscriber receives
        // values typed as Object.
        api.getInvitePage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Under the Rx contract onCompleted does not follow onError, so the error path
                // must call onLoad itself before onReset, or the loading state would never end.
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent!=null){
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object s) {
                // The cast requires the observable to emit Strings; any other type fails here.
                showResult((String) s);
            }
            public void showResult(String result) {
                if (referent!=null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * 邀请人员列表树分
     */
    public void listInvites(int zt,int eid){
        if (referent!=null){
            referent.get().onRefresh();
        }
        // zt and eid are passed through to the service unchanged.
        api.listInvites(zt,eid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent!=null){
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object s) {
                showResult((String) s);
            }
            public void showResult(String result) {
                if (referent!=null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * 邀请人员查询列表树分
     */
    public void sendInvite(String yqCode){
        if (referent!=null){
            referent.get().onRefresh();
        }
        // The invite code goes to the service as given, with no check for null or empty.
        api.sendInvite(yqCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                if (referent!=null){
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent!=null){
                    referent.get().onLoad();
                }
                if (referent!=null){
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object s) {
                showResult((String) s);
            }
            public void showResult(String result) {
                if (referent!=null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }
}

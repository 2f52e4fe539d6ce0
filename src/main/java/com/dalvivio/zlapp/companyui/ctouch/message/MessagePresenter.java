/*
 * Sends four touch-related requests through one ApiService and reports each outcome to a
 * MessageView2 held by WeakReferenceHolder as referent. Every method follows the same order: the
 * view gets onRefresh before the request, the request runs on the io scheduler, and its callbacks
 * arrive on the Android main thread. A string reply goes to onMessage for the two list calls, to
 * showResult for removeTouchFromClass and to showList for addTouchToClass. Completion calls
 * onLoad, and an error calls onLoad and then onReset. Each view call is skipped when referent is
 * null.
 */
package com.dalvivio.zlapp.companyui.ctouch.message;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MessagePresenter extends WeakReferenceHolder<MessageView2> {

    /**
     * Created with the presenter and shared by all four requests.
     */
    ApiService apiService = new ApiService();

    public void listTouchClasses() {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // subscribeOn moves the network work off the main thread, and observeOn brings the
        // callbacks back to it so they can touch the view's widgets.
        apiService.listTouchClasses().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                // On failure both calls are made, so the view leaves its loading state before
                // onReset tells it of the error.
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            public void handleResult(String result) {
                if (referent != null) referent.get().onMessage(result);
            }
        });
    }

    public void listTouchItems(int classId, int page) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The service takes the page first and the class id second, the reverse of this method's
        // own parameter order.
        apiService.listTouchItems(page, classId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            public void handleResult(String result) {
                if (referent != null) referent.get().onMessage(result);
            }
        });
    }

    public void removeTouchFromClass(int classId){
        if (referent != null) {
            referent.get().onRefresh();
        }
        apiService.removeTouchFromClass(classId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            public void handleResult(String result) {
                // Unlike the two list calls, this reply goes to showResult rather than onMessage.
                if (referent != null) referent.get().showResult(result);
            }
        });
    }

    public void addTouchToClass(int classId){
        if (referent != null) {
            referent.get().onRefresh();
        }
        apiService.addTouchToClass(classId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResult(s);
            }

            @Override
            public void onCompleted() {
                if (referent != null) referent.get().onLoad();
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) referent.get().onLoad();
                if (referent != null) referent.get().onReset();
            }

            public void handleResult(String result) {
                // The reply of this call goes to showList.
                if (referent != null) referent.get().showList(result);
            }
        });
    }
}

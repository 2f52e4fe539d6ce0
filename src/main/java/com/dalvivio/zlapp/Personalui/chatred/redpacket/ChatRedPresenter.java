/*
 * Runs the red-packet network calls for a ChatRedView. Each public method starts one
 * TokenApiService request on the IO scheduler, delivers its callbacks on the Android main thread,
 * and forwards them to the view held in the inherited referent. Apart from loadData, each method
 * first calls onRefresh on the view, then onLoad when the stream completes or fails, so the busy
 * state started before the request is ended either way. Errors also reach onReset, and string
 * replies go to onMessage, showResult or showSubmitResult depending on the call. The presenter
 * keeps no state of its own beyond the service instance.
 */
package com.dalvivio.zlapp.Personalui.chatred.redpacket;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import java.util.HashMap;

public class ChatRedPresenter extends WeakReferenceHolder<ChatRedView> {

    /**
     * One service instance shared by all five requests; each of its calls returns an rx stream of
     * String replies that the methods below subscribe to.
     */
    TokenApiService model = new TokenApiService();

    public ChatRedPresenter() {
    }

    /**
     * Fetches the list page without touching the busy state: no onRefresh or onLoad is sent, so a
     * failure reaches the view only through onReset and a reply through onMessage.
     */
    public void loadData() {
        // subscribeOn moves the request onto the IO scheduler, and observeOn brings every callback
        // back to the main thread so the view may update widgets directly.
        model.listHongbaoPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is called only when a reference is held; with none attached the
                        // callback is dropped.
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onResult(s);
                    }

                    private void onResult(String s) {
                        if (referent == null) return;

                        referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Asks the service to check the given packet id, brackets the request with onRefresh and
     * onLoad, and sends the reply to showResult.
     */
    public void openRedPacket(String packetId) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        model.checkQianbaoPass(packetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Under the rx contract a stream ends with either onCompleted or onError,
                    // never both, so onLoad runs once per request whichever way it ends.
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onLoad comes before onReset so the busy state is cleared before the view
                        // reacts to the failure.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        onResult(s);
                    }

                    private void onResult(String s) {
                        if (referent == null) return;

                        referent.get().showResult(s);
                    }
                });
    }

    /**
     * Passes the params map straight to sendHongbao; the reply goes to showSubmitResult.
     */
    public void submitRedPacket(HashMap<String, String> params) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        model.sendHongbao(params)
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
                        onResult(s);
                    }

                    private void onResult(String s) {
                        if (referent == null) return;

                        referent.get().showSubmitResult(s);
                    }
                });
    }

    /**
     * Claims the packet with its id and token; the reply goes to onMessage, the same callback
     * loadData uses, so the view receives both kinds of reply through one method.
     */
    public void grabRedPacket(String redPacketID, String token) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        model.claimHongbao(redPacketID, token)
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
                        onResult(s);
                    }

                    private void onResult(String s) {
                        if (referent == null) return;

                        referent.get().onMessage(s);
                    }
                });
    }

    /**
     * Passes id, token and the integer amount to listHongbaoLog; its reply also reaches onMessage.
     */
    public void sendRedPacket(String redPacketID, String token, int money) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        model.listHongbaoLog(redPacketID, token, money)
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
                        onResult(s);
                    }

                    private void onResult(String s) {
                        if (referent == null) return;

                        referent.get().onMessage(s);
                    }
                });
    }
}

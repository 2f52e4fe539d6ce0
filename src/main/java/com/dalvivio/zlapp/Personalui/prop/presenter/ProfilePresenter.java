/*
 * Runs six server calls for a profile screen and reports their progress and results to a
 * ProfileView held in the inherited referent. Every public method follows the same sequence: it
 * calls onRefresh on the view, starts a TokenApiService observable on the io scheduler, and
 * receives the callbacks on the Android main thread. Completion and error both call onLoad. An
 * error also calls onReset. Each emitted item is cast to String and passed to one view method,
 * chosen per call. loadInfo and loadSettings both use showResult, so the view cannot tell their
 * replies apart by the callback alone.
 */
package com.dalvivio.zlapp.Personalui.prop.presenter;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import java.util.HashMap;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ProfilePresenter extends WeakReferenceHolder<ProfileView> {
    /**
     * Created once in the constructor and reused by every request method, so all calls from one
     * presenter share a single service instance.
     */
    TokenApiService api;

    public ProfilePresenter() {
        api = new TokenApiService();
    }

    /**
     * Fetches the list from listDaoju and passes the raw reply string to showResult. Each call
     * subscribes again, so calling it twice starts two separate requests.
     */
    public void loadInfo() {
        if(referent != null) {
            referent.get().onRefresh();
        }
        // subscribeOn moves the network work to the io scheduler, and observeOn brings every
        // callback back to the main thread, so the view methods below can update widgets.
        api.listDaoju().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                if(referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(referent != null) {
                    referent.get().onLoad();
                }
                if(referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes listDaoju emits a String; any other payload type throws
                // ClassCastException here.
                onSuccess((String) o);
            }

            // A plain helper, not an Observer method; it gives the cast value a typed path to the
            // view.
            public void onSuccess(String pack) {
                if(referent != null) {
                    referent.get().showResult(pack);
                }
            }
        });
    }

    /**
     * The map is passed through to exchangeZld as the form body; this class does not check which
     * keys it holds.
     */
    public void updateProfile(HashMap<String, String> post) {
        if(referent != null) {
            referent.get().onRefresh();
        }
        // Same pipeline as loadInfo, but it posts the map through exchangeZld, and the reply goes
        // to showProfileUpdated.
        api.exchangeZld(post).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                if(referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(referent != null) {
                    referent.get().onLoad();
                }
                if(referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String pack) {
                if(referent != null) {
                    referent.get().showProfileUpdated(pack);
                }
            }
        });
    }

    /**
     * Posts the map through exchangeZlb and forwards the reply to showPasswordUpdated. Errors take
     * the same onLoad-then-onReset path as the other calls.
     */
    public void updatePassword(HashMap<String, String> post) {
        if(referent != null) {
            referent.get().onRefresh();
        }
        api.exchangeZlb(post).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                if(referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(referent != null) {
                    referent.get().onLoad();
                }
                if(referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String pack) {
                if(referent != null) {
                    referent.get().showPasswordUpdated(pack);
                }
            }
        });
    }

    /**
     * Sends the map to useDaoju. The reply goes to onMessage, inherited from UiCallback, rather
     * than to one of the ProfileView-specific methods.
     */
    public void updateSettings(HashMap<String, String> post) {
        if(referent != null) {
            referent.get().onRefresh();
        }
        api.useDaoju(post).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                if(referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(referent != null) {
                    referent.get().onLoad();
                }
                if(referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String pack) {
                if(referent != null) {
                    referent.get().onMessage(pack);
                }
            }
        });
    }

    /**
     * Passes the phone number string to checkQianbaoPass and forwards the reply unchanged to
     * showVerifyCode.
     */
    public void sendVerifyCode(String telnum) {
        if(referent != null) {
            referent.get().onRefresh();
        }
        api.checkQianbaoPass(telnum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                if(referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(referent != null) {
                    referent.get().onLoad();
                }
                if(referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String pack) {
                if(referent != null) {
                    referent.get().showVerifyCode(pack);
                }
            }
        });
    }

    /**
     * Requests listDaojuJobs and, like loadInfo, hands the reply to showResult.
     */
    public void loadSettings() {
        if(referent != null) {
            referent.get().onRefresh();
        }
        api.listDaojuJobs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                if(referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(referent != null) {
                    referent.get().onLoad();
                }
                if(referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String pack) {
                if(referent != null) {
                    referent.get().showResult(pack);
                }
            }
        });
    }


}

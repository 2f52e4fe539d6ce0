package com.dalvivio.zlapp.companyui.person.update;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import e.j_2;
import e.a.b.AndroidSchedulers;
import e.i.Schedulers;

/**
 * Presenter for the person-update screen; each public method starts one ApiService request and
 * reports back through the view held in referent, guarded by a null check on the holder field.
 */
public class PersonPresenter extends WeakReferenceHolder<PersonView> {

    ApiService api = new ApiService();

    /**
     * Shows the loading state, then fetches person info; the raw response string goes to
     * onMessage, and onLoad ends the loading state on completion or error.
     */
    public void loadPersonInfo() {
        if (referent != null) {
            // The guard checks only the referent field, so get() is assumed to still return a live
            // view here.
            referent.get().onRefresh();
        }
        j_2 subscriber = new j_2() {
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
            public void onNext(Object msg) {
                // The cast assumes the request emits String; any other element type throws
                // ClassCastException here.
                handleResult((String) msg);
            }

            public void handleResult(String msg) {
                if (referent != null) {
                    referent.get().onMessage(msg);
                }
            }
        };
        // The request runs on the Schedulers.e() thread and callbacks arrive on the
        // AndroidSchedulers.a() thread, so view calls happen there.
        api.getBindList().d(
                Schedulers.e()).a(
                AndroidSchedulers.a()).b(subscriber);
    }

    /**
     * Same flow as loadPersonInfo for queryResult; the answer goes to onMessage.
     */
    public void showResult(String api_key) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        j_2 subscriber = new j_2() {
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
            public void onNext(Object msg) {
                handleResult((String) msg);
            }

            public void handleResult(String msg) {
                if (referent != null) {
                    referent.get().onMessage(msg);
                }
            }
        };
        api.checkBind(api_key).d(
                Schedulers.e()).a(
                AndroidSchedulers.a()).b(subscriber);
    }

    /**
     * Unlike the load calls, the submit result is routed to showResult rather than onMessage.
     */
    public void submitAddress(String key, String value) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        j_2 subscriber = new j_2() {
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
            public void onNext(Object msg) {
                handleResult((String) msg);
            }

            public void handleResult(String msg) {
                if (referent != null) {
                    referent.get().showResult(msg);
                }
            }
        };
        api.bindUser(key, value).d(
                Schedulers.e()).a(
                AndroidSchedulers.a()).b(subscriber);
    }
    public void showNickname(String key) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        j_2 subscriber = new j_2() {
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
            public void onNext(Object msg) {
                handleResult((String) msg);
            }

            public void handleResult(String msg) {
                if (referent != null) {
                    referent.get().onMessage(msg);
                }
            }
        };
        api.getBindUserInfo(key).d(
                Schedulers.e()).a(
                AndroidSchedulers.a()).b(subscriber);

    }

    /**
     * The single argument is passed to submitGender as is; the result goes to showResult.
     */
    public void submitGender(String nicheng) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        j_2 subscriber = new j_2() {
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
            public void onNext(Object msg) {
                handleResult((String) msg);
            }

            public void handleResult(String msg) {
                if (referent != null) {
                    referent.get().showResult(msg);
                }
            }
        };
        api.bindOut(nicheng).d(
                Schedulers.e()).a(
                AndroidSchedulers.a()).b(subscriber);

    }

    /**
     * This is the only method that does not call onRefresh first, yet it still calls onLoad at the
     * end, so onLoad must tolerate being called without a preceding onRefresh.
     */
    public void submitAvatarType(int avatar_type) {
        j_2 subscriber = new j_2() {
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
            public void onNext(Object msg) {
                handleResult((String) msg);
            }

            public void handleResult(String msg) {
                if (referent != null) {
                    referent.get().onMessage(msg);
                }
            }
        };
        api.getRenlingList(avatar_type).d(
                Schedulers.e()).a(
                AndroidSchedulers.a()).b(subscriber);

    }

    /**
     * Sends via api.addRenlingJob and routes the reply to showResult, not onMessage.
     */
    public void onMessage(String key) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        j_2 subscriber = new j_2() {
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
            public void onNext(Object msg) {
                handleResult((String) msg);
            }

            public void handleResult(String msg) {
                if (referent != null) {
                    referent.get().showResult(msg);
                }
            }
        };
        api.addRenlingJob(key).d(
                Schedulers.e()).a(
                AndroidSchedulers.a()).b(subscriber);
    }
    /**
     * The email submit result is delivered to showNickname on the view.
     */
    public void submitEmail(String email) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        j_2 subscriber = new j_2() {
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
            public void onNext(Object msg) {
                handleResult((String) msg);
            }

            public void handleResult(String msg) {
                if (referent != null) {
                    referent.get().showNickname(msg);
                }
            }
        };
        api.deleteRenlingJob(email).d(
                Schedulers.e()).a(
                AndroidSchedulers.a()).b(subscriber);
    }
}

/*
 * Runs ApiService requests on a background thread and reports each outcome to a PersonView held
 * through WeakReferenceHolder. Every public method follows one pattern. All but submitAvatarType
 * first call onRefresh on the view. Each then subscribes a new Subscriber: onNext passes the
 * String reply to one view callback, onCompleted calls onLoad, and onError calls onLoad and then
 * onReset. The methods share only the api instance and the holder's referent. Each call builds its
 * own Subscriber, and nothing here orders separate requests against each other.
 */
package com.dalvivio.zlapp.companyui.person.update;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PersonPresenter extends WeakReferenceHolder<PersonView> {

    /**
     * Created with the presenter and used by every request method below.
     */
    ApiService api = new ApiService();

    /**
     * Fetches the bind list through api.getBindList and hands the reply string to the view's
     * onMessage.
     */
    public void loadPersonInfo() {
        // onRefresh runs on the calling thread before the request is subscribed, so the view is in
        // its refreshing state before any callback can reach it.
        if (referent != null) {
            referent.get().onRefresh();
        }
        // Raw Subscriber: items arrive as Object and onNext casts each one to String, so the api
        // call must emit Strings.
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            // Rx ends a stream with either onCompleted or onError, never both, so onLoad runs
            // exactly once per request either way; onReset is added only on failure.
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

            // A plain method of the anonymous subscriber, called only from onNext. It is the one
            // place where each request method picks which view callback receives the reply.
            public void handleResult(String msg) {
                if (referent != null) {
                    referent.get().onMessage(msg);
                }
            }
        };
        // The request runs on the Schedulers.io() thread and callbacks arrive on the
        // AndroidSchedulers.mainThread() thread, so view calls happen there.
        api.getBindList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Same name as PersonView.showResult but a different role: it sends api_key to api.checkBind
     * and returns the reply through onMessage, not showResult.
     */
    public void showResult(String api_key) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        Subscriber subscriber = new Subscriber() {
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
        api.checkBind(api_key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Sends key and value to api.bindUser. The reply goes to the view's showResult rather than
     * onMessage.
     */
    public void submitAddress(String key, String value) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        Subscriber subscriber = new Subscriber() {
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
        api.bindUser(key, value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
    /**
     * Requests api.getBindUserInfo for key and passes the reply to onMessage. The view's
     * showNickname is not called from here.
     */
    public void showNickname(String key) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        Subscriber subscriber = new Subscriber() {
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
        api.getBindUserInfo(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    /**
     * Passes nicheng to api.bindOut and routes the reply to the view's showResult.
     */
    public void submitGender(String nicheng) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        Subscriber subscriber = new Subscriber() {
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
        api.bindOut(nicheng).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    /**
     * Queries api.getRenlingList with avatar_type and returns the reply through onMessage. No
     * onRefresh precedes this request, but onCompleted and onError still call onLoad, so the view
     * receives onLoad without a matching onRefresh.
     */
    public void submitAvatarType(int avatar_type) {
        Subscriber subscriber = new Subscriber() {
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
        api.getRenlingList(avatar_type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    /**
     * Sends via api.addRenlingJob and routes the reply to showResult, not onMessage.
     */
    public void onMessage(String key) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        Subscriber subscriber = new Subscriber() {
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
        api.addRenlingJob(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
    /**
     * Sends email to api.deleteRenlingJob. The reply is routed to showNickname, the only call to
     * that view method in this class.
     */
    public void submitEmail(String email) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        Subscriber subscriber = new Subscriber() {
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
        api.deleteRenlingJob(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}

/*
 * Connects an enterprise-profile screen to a network service. Each public method calls onRefresh
 * on the attached view, then issues one ApiService request. The request runs on an IO thread, and
 * its String reply is delivered on the Android main thread to one view callback: onMessage,
 * showResult, showEnterpriseInfo or showEnterpriseStatus. Completion calls onLoad, and failure
 * calls onLoad and then onReset. Every view call is guarded by a null check on the inherited
 * referent, so a reply that arrives with no view attached is dropped. Requests share only the
 * service instance, so overlapping calls each send their own start and end signals.
 */
package com.dalvivio.zlapp.companyui.Enterprise.presenter;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The type parameter ties the inherited referent to EnterpriseView, so the callbacks below can
 * call the screen's methods directly.
 */
public class EnterprisePresenter extends WeakReferenceHolder<EnterpriseView> {
    /**
     * A single service instance is built in the constructor and used by every request method; it
     * is package-private and not final, so code in this package can swap it.
     */
    ApiService api;

    /**
     * Only the service is built here; the view reference is inherited, and each use of it below is
     * checked for null first.
     */
    public EnterprisePresenter() {
        this.api = new ApiService();
    }

    /**
     * The pics string is passed to the service unchanged; the result goes to onMessage.
     */
    public void deleteCompanyPic(String pics) {
        // onRefresh is sent before the request is subscribed, so the view gets its start signal
        // even when the call fails at once.
        if (referent!=null)
            referent.get().onRefresh();
        // subscribeOn runs the request on the IO scheduler and observeOn moves the callbacks to
        // the Android main thread, so the view methods are called on the UI thread; the returned
        // subscription is not kept, so this class cannot cancel the request.
        api.deleteCompanyPic(pics).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onCompleted() {
                // RxJava ends a stream with either onCompleted or onError, never both, so onLoad
                // runs once per finished request.
                if (referent != null) {
                    referent.get().onLoad();
                }
            }


            @Override
            public void onError(Throwable e) {
                // On failure the view gets the same onLoad end signal as on success, followed by
                // onReset; the Throwable itself is not passed to the view.
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object result) {
                // The raw Subscriber receives Object, so each item is cast to String; an item of
                // another type fails the cast, and subscribe routes that exception to onError.
                handle((String) result);
            }

            // This helper belongs to the anonymous subscriber and is reached only from onNext; it
            // forwards every item, so a stream emitting several items calls onMessage several
            // times.
            public void handle(String result) {
                if (referent != null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }


    /**
     * The map of request bodies goes to the service as given, and an empty map is not rejected
     * here; the reply goes to showResult rather than onMessage.
     */
    public void addCompanyPic(Map<String, RequestBody> files) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // This uses the same thread switching as deleteCompanyPic: the upload runs on IO and the
        // callbacks run on the main thread.
        api.addCompanyPic(files).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }


            @Override
            public void onError(Throwable e) {
                // A failed upload only ends the loading state and resets the view, and no message
                // text reaches the screen.
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    // The reply text is handed over unparsed, so the view must interpret the
                    // server's answer itself.
                    referent.get().showResult(result);
                }
            }
        });
    }


    /**
     * The result is sent to onMessage, like deleteCompanyPic, rather than to showResult.
     */
    public void editCompanyInfo(Map<String, String> params) {
        // The params map is sent unchanged, with no required keys checked, so missing fields are
        // left for the server to reject.
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.editCompanyInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }


            @Override
            public void onError(Throwable e) {
                // Failure here follows the same two-step path, calling onLoad and then onReset.
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }


    /**
     * The info value is passed through with no check for null or empty. Success text goes to
     * onMessage.
     */
    public void editCompanyIntro(String info) {
        if (referent != null) {
            referent.get().onRefresh();
        }

        // The intro text travels as a single string argument instead of inside a map like
        // editCompanyInfo.
        api.editCompanyIntro(info).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }


    /**
     * This is the same flow as addCompanyPic, with the image parts sent to their own
     * endpoint. The result goes to showEnterpriseStatus, apart from the submit results in showResult.
     */
    public void uploadLogo(Map<String, RequestBody> images) {
        // The start signal comes before the upload, as in every method except verifyEnterprise.
        if (referent != null) {
            referent.get().onRefresh();
        }

        api.uploadLogo(images).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    // showEnterpriseStatus is called only here, so it receives nothing but logo
                    // upload replies.
                    referent.get().showEnterpriseStatus(result);
                }
            }
        });
    }


    /**
     * Takes no input. The picture list is handed to showEnterpriseInfo, which getCompanyInfo and
     * uploadProductPic also use, so the callback alone does not show which request answered.
     */
    public void getCompanyPicList() {
        if (referent != null) {
            referent.get().onRefresh();
        }

        // There are no parameters to send; the request and delivery threads match the other
        // methods.
        api.getCompanyPicList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    referent.get().showEnterpriseInfo(result);
                }
            }
        });
    }


    /**
     * Unlike editCompanyInfo, which reports through onMessage, this reports through showResult.
     */
    public void editCompanyInfoNew(Map<String, String> params) {
        if (referent != null) {
            referent.get().onRefresh();
        }

        // The params map goes unchanged to a separate service method from editCompanyInfo.
        api.editCompanyInfoNew(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    // The reply shares showResult with addCompanyPic, editProduct,
                    // checkCompanyName and getCompanyHomepage.
                    referent.get().showResult(result);
                }
            }
        });
    }


    /**
     * Saves a product (name, introduction, web address, picture ids); the reply goes to showResult.
     */
    public void editProduct(Map<String, String> params) {
        if (referent != null) {
            referent.get().onRefresh();
        }

        // Product fields travel in the params map exactly as the caller built them.
        api.editProduct(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                // No handle helper is used here; the cast and null check happen inline, with the
                // same effect as in the other methods.
                if (referent != null) {
                    referent.get().showResult((String) result);
                }
            }
        });
    }


    /**
     * The params are sent to applyCompanyVip. The empty onError stops a failure from reaching
     * RxJava's default error handling, which would otherwise throw.
     */
    public void verifyEnterprise(Map<String, String> params) {
        // Fire-and-forget request: the view is not notified
        api.applyCompanyVip(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onCompleted() {

            }


            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {

            }
        });
    }

    /**
     * The industry list is routed to onMessage, the callback that edit replies also use, so the
     * view receives it as plain text with no marker of its source.
     */
    public void getIndustryList() {
        if (referent != null) {
            referent.get().onRefresh();
        }

        // No query values are sent; the whole list comes back as one String item.
        api.getIndustryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * The value is sent as given, with no trimming or empty check. The answer goes to showResult,
     * which it shares with the submit replies.
     */
    public void checkCompanyName(String value) {
        if (referent!=null)
            referent.get().onRefresh();

        // The name check runs on the IO thread like the other requests, so showResult may arrive
        // after the user has edited the field again.
        api.checkCompanyName(value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    referent.get().showResult(result);
                }
            }
        });
    }

    /**
     * The id string is passed unchanged; product details come back through onMessage rather than
     * showEnterpriseInfo.
     */
    public void getProductInfo(String id) {
        if (referent!=null)
            referent.get().onRefresh();
        api.getProductInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    referent.get().onMessage(result);
                }
            }
        });
    }

    /**
     * Product picture uploads report through showEnterpriseInfo, while company pictures from
     * addCompanyPic report through showResult.
     */
    public void uploadProductPic(Map<String, RequestBody> files) {
        if (referent!=null)
            referent.get().onRefresh();

        api.uploadProductPic(files).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    // The upload reply reaches the same callback as the company info fetch, so the
                    // view sees both kinds of reply in one method.
                    referent.get().showEnterpriseInfo(result);
                }
            }
        });
    }

    /**
     * The result is sent to showEnterpriseInfo.
     */
    public void getCompanyInfo() {
        if (referent!=null)
            referent.get().onRefresh();
        // No arguments are sent; the call relies on whatever identifies the company inside the
        // service.
        api.getCompanyInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    referent.get().showEnterpriseInfo(result);
                }
            }
        });
    }

    /**
     * The homepage response arrives as a String and is passed to showResult unparsed.
     */
    public void getCompanyHomepage() {
        if (referent!=null)
            referent.get().onRefresh();
        // Like the other fetches, this signals onRefresh first and onLoad on completion.
        api.getCompanyHomepage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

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
            public void onNext(Object result) {
                handle((String) result);
            }

            public void handle(String result) {
                if (referent != null) {
                    // Homepage data and submit replies share showResult, so the view has to
                    // recognise the reply's shape itself.
                    referent.get().showResult(result);
                }
            }
        });
    }
}

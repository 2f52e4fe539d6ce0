/*
 * Starts company-related network requests and reports each outcome to the attached CompanyView.
 * Each method takes an Observable from TokenApiService, or from a new ApiService for the homepage.
 * It subscribes with a raw Subscriber and casts each emitted item to String. That text goes to one
 * view callback, showResult, onMessage or showDetail, depending on the method. Some methods first
 * call onRefresh, unconditionally or only when refre is true. In every method except vouchReview,
 * completion calls onLoad, and an error calls onLoad and then onReset.
 */
package com.dalvivio.zlapp.Personalui.company.presenter;

import com.dalvivio.zlapp.api.ApiService;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for company screens. Each call subscribes on Schedulers.io() and delivers on
 * AndroidSchedulers.mainThread(), so view callbacks run on the main thread. The view is held through
 * referent, a weak reference, so every callback checks it before use.
 */
public class CompanyPresenter extends WeakReferenceHolder<CompanyView> {
    /**
     * Used by every request method except getCompanyHomepage, which builds its own ApiService.
     */
    TokenApiService model = new TokenApiService();

    /**
     * Looks up jobs by company name. No onRefresh is sent first, yet onLoad still fires when the
     * request ends. The reply goes to showResult.
     */
    public void searchJobByCompanyName(String name) {
        model.searchJobByCompanyName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // The raw Subscriber receives Object. The cast assumes the observable emits
                    // String, and the reply text is passed on without parsing.
                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    // Under the Rx contract, onCompleted runs after the last onNext and never
                    // together with onError, so a successful request delivers its result before
                    // onLoad.
                    @Override public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    // onLoad comes before onReset, so the view leaves its loading state before it
                    // handles the failure. The throwable itself is not passed to the view.
                    @Override public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    // Local to this subscriber. Each other method keeps its own copy, which may
                    // target a different callback.
                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }


    /**
     * Loads page current of the company list. With refre true the view gets onRefresh first; with
     * false no loading state is started. The reply goes to onMessage, which CompanyView routes by
     * default to showCompanyList.
     */
    public void listCompanies(int current, boolean refre) {
        if (refre) {
            if (referent != null) referent.get().onRefresh();
        }
        model.listCompanies(current)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    @Override public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    // Uses onMessage rather than showResult, so list pages arrive through the same
                    // callback used by searchCompany and loadRecords.
                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }

    /**
     * Fetches the details of company cid and always sends onRefresh first. The text goes to
     * showResult, the same callback used by searchJobByCompanyName, getCompanyHomepage,
     * loadSummary and sendReview. A view that issues more than one of these has to tell the
     * replies apart by their content.
     */
    public void getCompanyInfo(int cid) {
        if (referent != null) referent.get().onRefresh();
        model.getCompanyInfo(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    @Override public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }


    /**
     * Same flow as listCompanies, but the list is filtered by name; current is the page to fetch.
     */
    public void searchCompany(String name, int current, boolean refre) {
        // refre only decides whether onRefresh is sent. The request and the page number are the
        // same either way.
        if (refre) {
            if (referent != null) referent.get().onRefresh();
        }
        model.searchCompany(name, current)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    @Override public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    // Routed like listCompanies, so a view reading onMessage receives search pages
                    // and plain list pages in the same way.
                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }


    /**
     * The own company's homepage comes from ApiService rather than the token-carrying model, built
     * fresh on each call.
     */
    public void getCompanyHomepage() {
        // The service is created per call and is not stored in a field.
        ApiService service = new ApiService();
        if (referent != null) referent.get().onRefresh();
        service.getCompanyHomepage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    @Override public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    // The homepage text goes to showResult, like the company details from
                    // getCompanyInfo.
                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }

    /**
     * Posts a review of company cid. The score and text are passed straight through to the
     * request.
     */
    public void loadRecords(int cid, int current, String orderBy) {
        if (referent != null) referent.get().onRefresh();
        model.addCompanyComment(cid, current, orderBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    @Override public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    // The reply goes to onMessage, the same callback as the paged list methods.
                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }
    /**
     * Sends cid and job_box to model.vouchJobComment, the same model call vouchReview uses. Here
     * onRefresh is sent first and the reply goes to showResult instead of showDetail.
     */
    public void loadSummary(int cid,int job_box) {
        if (referent != null) referent.get().onRefresh();
        model.vouchJobComment(cid, job_box)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    @Override public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }

    /**
     * Lists the reviews of company cid without sending onRefresh, so a view that wants a loading
     * indicator must start it itself. Completion still calls onLoad, and the reply goes to
     * showDetail.
     */
    public void listCompanyComments(int cid) {
        model.listCompanyComments(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    @Override public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showDetail(result);
                        }
                    }
                });
    }

    /**
     * Posts a review of company cid: a score (jifen) and the text; the reply goes to showResult.
     */
    public void sendReview(int cid, int jifen, String text) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        model.addCompanyComment(cid, jifen, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // The reply is delivered directly from onNext rather than through a
                    // handleResult helper. The view receives the same showResult call either way.
                    @Override public void onNext(Object o) {
                        if (referent != null) {
                            referent.get().showResult((String) o);
                        }
                    }

                    @Override public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }
                });
    }

    /**
     * Likes (or unlikes) review id of company cid; the reply (a ReviewframentBean) goes to
     * showDetail.
     */
    public void vouchReview(int cid, int id) {
        // No onRefresh is sent and onCompleted is empty, so no loading state is opened or closed
        // around this request. The reply goes to showDetail, the callback listCompanyComments also
        // uses.
        model.vouchJobComment(cid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override public void onNext(Object o) {
                        if (referent != null) {
                            referent.get().showDetail((String) o);
                        }
                    }

                    // Left empty. Since no onRefresh was sent, there is no loading state to close.
                    @Override public void onCompleted() {
                    }

                    // Only onReset is called here, without the onLoad that the other methods send
                    // first.
                    @Override public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }
                });
    }
}

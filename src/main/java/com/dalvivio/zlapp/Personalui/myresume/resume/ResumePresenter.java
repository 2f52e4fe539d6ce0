/*
 * Turns actions on the resume screens into TokenApiService requests and sends each string response
 * back to the ResumeView held in referent. Every request uses the same RxJava 1 chain: the work is
 * subscribed on Schedulers.io(), callbacks are observed on the Android main thread, and a raw
 * anonymous Subscriber casts each item to String in onNext and passes it to a local handleResult.
 * Most public methods wrap the request in view callbacks: onRefresh before it, onLoad after it,
 * and onReset as well on error. The submit methods and getTip leave out some or all of these
 * callbacks. All methods share the one model instance.
 */
package com.dalvivio.zlapp.Personalui.myresume.resume;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the resume screens. Each method starts one model request, runs it on
 * Schedulers.io(), delivers callbacks on AndroidSchedulers.mainThread(), and passes the string result to one
 * ResumeView method.
 */
public class ResumePresenter extends WeakReferenceHolder<ResumeView> {

    /**
     * One service instance, built by the constructor and reused by every request method; nothing
     * here replaces it, so all calls go through the same TokenApiService.
     */
    TokenApiService model;

    /**
     * Runs before any request method can be called, so model is never null inside them; each new
     * presenter gets its own TokenApiService.
     */
    public ResumePresenter() {
        model = new TokenApiService();
    }

    /**
     * Asks the model for the resume edit list; a successful response string goes to onMessage,
     * while completion and failure drive the loading callbacks.
     */
    public void listResumeEdits() {
        // onRefresh runs on the caller's thread before the request is subscribed, so the view can
        // enter its loading state before any response can arrive.
        if (referent != null) {
            referent.get().onRefresh();
        }
        // subscribeOn moves the request work onto an io thread, and observeOn moves every
        // Subscriber callback back to the Android main thread, so the view methods below run on
        // the thread that may touch the UI.
        model.listResumeEdits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    // Runs only after a normal finish; RxJava 1 never calls onCompleted after
                    // onError, which is why onError repeats the onLoad call.
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    // For a single emitted item, a failed request gives the view onRefresh,
                    // onLoad, onReset in that order, and a successful one gives onRefresh, the
                    // result callback, then onLoad.
                    @Override
                    public void onError(Throwable e) {
                        // onLoad comes first so the loading state ends, then onReset is the only
                        // failure signal the view gets; the Throwable itself is not passed on.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes listResumeEdits emits a String; any other type throws
                        // ClassCastException inside onNext.
                        handleResult((String) o);
                    }

                    // Belongs to the anonymous Subscriber, not to the presenter, so it is called
                    // only from onNext; it decides which view callback receives the text.
                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }

    /**
     * Same flow as listResumeEdits, but the result goes to showResult.
     */
    public void setResumeStatus(int resumeId) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The int id goes straight to model.setResumeStatus; it is not checked here, so zero or
        // negative ids are sent unchanged.
        model.setResumeStatus(resumeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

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
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }

    /**
     * Sends previewResume with the standard loading callbacks; the result goes to onMessage.
     */
    public void previewResume() {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // No arguments are passed, so the presenter supplies nothing that picks which resume is
        // previewed.
        model.previewResume()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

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
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }

    /**
     * Sends listIntentions with the standard loading callbacks; the result goes to onMessage.
     */
    public void listIntentions() {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The presenter does not parse this response; the raw string is handed to onMessage as it
        // arrived.
        model.listIntentions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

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
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }

    /**
     * Sends editResumeIntention with loading callbacks. The seven strings pass to editResumeIntention in this order,
     * so callers must keep the same order.
     */
    public void saveResume(String cate, String summary, String oldcate, String workaddress, String free, String privacy, String publiccv) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // Arguments go through unchanged in the order editResumeIntention expects; no field is
        // validated, so empty or null strings reach the model call as they are.
        model.editResumeIntention(cate, summary, oldcate, workaddress, free, privacy, publiccv)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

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
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    // showResult is shared by setResumeStatus, saveResume, updateResume and
                    // saveSettings, so the view receives those four responses through one method.
                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }

    /**
     * Sends the same editResumeIntention as saveResume, but with no loading callbacks. Completion, errors
     * and the result are all dropped, and the view is never told.
     */
    public void submitResume(String cate, String summary, String oldcate, String workaddress, String free, String privacy, String publiccv) {
        // No onRefresh is sent before this request, so there is no loading state to close
        // afterwards, and the view hears nothing either way.
        model.editResumeIntention(cate, summary, oldcate, workaddress, free, privacy, publiccv)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    // The error is dropped here; because onError is overridden, RxJava 1 does not
                    // raise OnErrorNotImplementedException for it.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The String cast still runs even though handleResult ignores the text, so
                        // a non-String item still throws inside onNext.
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {

                    }
                });
    }

    /**
     * Sends deleteResumeIntention with the resume text and gives the response to showSaved.
     */
    public void deleteResumeIntention(String resume) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The string is passed on unchanged, so an empty or null value is not rejected by the
        // presenter.
        model.deleteResumeIntention(resume)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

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
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showSaved(result);
                        }
                    }
                });
    }

    /**
     * The ten arguments pass to editResumeCompany by position; a reordered call sends values under the
     * wrong fields. The result goes to showResult.
     */
    public void updateResume(String catename, String cateid,String summary, String oldcate, String workaddress, String free, String privacy, String publiccv,String refresh_date,String refresh_status) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // cateid is a String here, so no numeric check happens before the request; all ten values
        // are sent exactly as received.
        model.editResumeCompany(catename, cateid,summary,oldcate,workaddress,free,privacy,publiccv,refresh_date,refresh_status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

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
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }

    /**
     * Sends the same editResumeCompany as updateResume without loading callbacks. Errors are ignored, and
     * only a successful result reaches onMessage.
     */
    public void submitUpdate(String catename, String cateid,String summary, String oldcate, String workaddress, String free, String privacy, String publiccv,String refresh_date,String refresh_status) {
        // Unlike submitResume and submitSettings, a successful response here still reaches the
        // view, through onMessage rather than showResult.
        model.editResumeCompany(catename, cateid,summary,oldcate,workaddress,free,privacy,publiccv,refresh_date,refresh_status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    // No onLoad here, matching the missing onRefresh at the start of this method.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().onMessage(result);
                        }
                    }
                });
    }

    /**
     * Sends deleteWorkExperience with the id and gives the result to showSaved, so it shares that view
     * callback with deleteResumeIntention(String) and deleteEducation(String).
     */
    public void deleteWorkExperience(String resumeId) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // The id is a String even though setResumeStatus takes an int id; it is forwarded without
        // conversion.
        model.deleteWorkExperience(resumeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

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
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showSaved(result);
                        }
                    }
                });
    }

    /**
     * Calls model.getTip for the id without a loading state: there is no onRefresh or onLoad, a
     * failure only triggers onReset, and a successful string goes to showStatus.
     */
    public void getTip(String resumeId) {
        model.getTip(resumeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    // The one request whose onError sends onReset without a preceding onLoad, in
                    // line with the absent onRefresh at the start.
                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    // This is the only place in the presenter that reaches showStatus.
                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showStatus(result);
                        }
                    }
                });
    }

    /**
     * Sends editResumeEducation with the five settings values in this order. The result goes to showResult.
     */
    public void saveSettings(String status, String free, String stime, String etime, String privacy) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // stime and etime are passed as plain strings, with no check that one comes before the
        // other.
        model.editResumeEducation(status, free, stime, etime, privacy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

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
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showResult(result);
                        }
                    }
                });
    }

    /**
     * Sends the same editResumeEducation as saveSettings, but every outcome, including errors, is dropped.
     */
    public void submitSettings(String status, String free, String stime, String etime, String privacy) {
        model.editResumeEducation(status, free, stime, etime, privacy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast runs before the empty handleResult, so a non-String item fails
                        // inside onNext even though nothing reads it.
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {

                    }
                });
    }

    /**
     * This sends deleteEducation with userKey and delivers the response to showSaved,
     * not onMessage.
     */
    public void deleteEducation(String userKey) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // userKey is the only argument and is forwarded unchanged to model.deleteEducation.
        model.deleteEducation(userKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure uses the common order: onLoad first to end the loading state,
                        // then onReset.
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                        if (referent != null) {
                            referent.get().onReset();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (referent != null) {
                            referent.get().showSaved(result);
                        }
                    }
                });
    }

}

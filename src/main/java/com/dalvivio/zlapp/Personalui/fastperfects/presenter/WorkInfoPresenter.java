/*
 * Sends work-history, education, intention and avatar requests through one TokenApiService and
 * reports each string reply to the view held in the inherited referent field. Most methods call
 * showLoading first, run the request on the RxJava io scheduler and deliver callbacks on the
 * Android main thread. On success the reply goes to one of showWorkResult, showWorkMessage,
 * showResult or showUpdateResult, then hideLoading runs; on failure hideLoading runs and then
 * showError. Because several requests share a callback, a view issuing more than one must tell the
 * replies apart by their content. The two Quietly methods send their request without touching the
 * view at all.
 */
package com.dalvivio.zlapp.Personalui.fastperfects.presenter;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Callbacks read referent again when they fire, not once at the start. Whatever referent holds
 * when a reply arrives is what receives it, or the call is skipped if it is null then.
 */
public class WorkInfoPresenter extends WeakReferenceHolder<WorkInfoView> {
    /**
     * Created with the presenter and shared by every request below; nothing here replaces it.
     */
    TokenApiService api = new TokenApiService();

    /**
     * Fetches by oid and reports through showWorkResult. Example trace: a reply "x" gives
     * showLoading, then showWorkResult("x"), then hideLoading. A failed request gives showLoading,
     * hideLoading, showError, and the Throwable is not passed on.
     */
    public void loadWorkInfo(String oid) {
        // When no view is held, only this step is skipped; the request below is still sent.
        if (referent != null) {
            referent.get().showLoading();
        }
        // subscribeOn moves the request off the calling thread onto the io scheduler. observeOn
        // brings every callback back to the Android main thread, which the view methods need
        // because they update widgets.
        api.getSfInfo(oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows the last onNext, so the view gets its result before
                        // the loading indicator is hidden.
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    // RxJava ends a stream with either onError or onCompleted, never both, so this
                    // path has to hide the loading indicator itself.
                    @Override
                    public void onError(Throwable e) {
                        // hideLoading comes before showError so the error is presented with no
                        // indicator still showing.
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    // Runs once per item the service emits. If it emits several, showWorkResult is
                    // called several times before hideLoading.
                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    // The null check is repeated here because referent is read when the reply
                    // arrives, and it may differ from what it was when the request started.
                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showWorkResult(s);
                        }
                    }
                });
    }
    /**
     * Lists avatars with no arguments. It is the only method here whose reply goes to
     * showUpdateResult, so a view can route that callback to this request alone.
     */
    public void listAvatars() {
        if (referent != null) {
            referent.get().showLoading();
        }
        api.listAvatars()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleUpdateResult(s);
                    }

                    public void handleUpdateResult(String s) {
                        if (referent != null) {
                            referent.get().showUpdateResult(s);
                        }
                    }
                });
    }

    /**
     * Uploads the given map of RequestBody parts and reports through showResult, the callback also
     * used by the save, edit and deleteResumeIntention calls.
     */
    public void uploadAvatar(Map<String, RequestBody> params) {
        if (referent != null) {
            referent.get().showLoading();
        }
        // The map is handed to the service as given; nothing here checks whether it is empty or
        // what its keys are.
        api.uploadAvatar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showResult(s);
                        }
                    }
                });
    }
    /**
     * Results of a delete reach the view through showWorkMessage, the same callback used by
     * getResumeStatus, listIntentions and listEducation.
     */
    public void deleteAvatar(String oid) {
        // Shows loading first; the oid is passed to the service unchanged.
        if (referent != null) {
            referent.get().showLoading();
        }
        api.deleteAvatar(oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleMessage(s);
                    }

                    public void handleMessage(String s) {
                        if (referent != null) {
                            referent.get().showWorkMessage(s);
                        }
                    }
                });
    }


    /**
     * Takes no arguments and reports through showWorkMessage, so its reply arrives through the
     * same callback as both list calls and deleteAvatar.
     */
    public void getResumeStatus() {
        if (referent != null) {
            referent.get().showLoading();
        }
        api.getResumeStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleMessage(s);
                    }

                    public void handleMessage(String s) {
                        if (referent != null) {
                            referent.get().showWorkMessage(s);
                        }
                    }
                });
    }

    /**
     * Sends uid and jsonData through editResumeStatus and reports via showResult. No showLoading
     * is called here, so a caller that wants an indicator shows it before calling; completion or
     * error hides it.
     */
    public void saveWork(String uid,String jsonData) {
        // jsonData is forwarded as a plain string; nothing here builds or validates it, so its
        // format is the caller's responsibility.
        api.editResumeStatus(uid, jsonData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showResult(s);
                        }
                    }
                });
    }

    // Same request as saveWork, without notifying the view
    public void submitWorkQuietly(String uid, String jsonData) {
        // The caller receives no signal of success or failure. This suits saves where the screen
        // does not wait on the outcome, such as when it is about to close.
        api.editResumeStatus(uid, jsonData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        // The reply is passed to a helper that ignores it.
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                    }
                });
    }
    /**
     * Lists intentions with no arguments and reports through showWorkMessage, alongside
     * listEducation, getResumeStatus and deleteAvatar.
     */
    public void listIntentions() {
        if (referent != null) {
            referent.get().showLoading();
        }
        api.listIntentions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleMessage(s);
                    }

                    public void handleMessage(String s) {
                        if (referent != null) {
                            referent.get().showWorkMessage(s);
                        }
                    }
                });
    }
    /**
     * Shows loading, sends the seven strings through editResumeIntention and reports via
     * showResult. None of the values are checked here; empty or null strings go to the service as
     * they are.
     */
    public void submitWorkForm(String workid,String compname,String stattime,String endtime
            ,String jobid,String stattime2,String depart){
        if (referent != null) {
            referent.get().showLoading();
        }
        // All seven arguments are Strings, so swapping two compiles without error but sends values
        // under the wrong names. This order must match editResumeIntention's parameter order
        // exactly.
        api.editResumeIntention(workid, compname, stattime, endtime, jobid, stattime2, depart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showResult(s);
                        }
                    }
                });
    }

    // Same request as submitWorkForm, without notifying the view
    public void submitWorkFormQuietly(String workid,String compname,String stattime,String endtime
    ,String jobid,String stattime2,String depart){
        // Uses the same argument order as submitWorkForm. If the service signature changes, both
        // calls have to change together.
        api.editResumeIntention(workid, compname, stattime, endtime, jobid, stattime2, depart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                    }
                });
    }
    /**
     * Deletes by id and reports via showResult. deleteEducation and deleteWorkExperience report
     * via showWorkResult instead, so a view reacting to every delete must handle both callbacks.
     */
    public void deleteResumeIntention(String id) {
        if (referent != null) {
            referent.get().showLoading();
        }
        api.deleteResumeIntention(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showResult(s);
                        }
                    }
                });
    }
    /**
     * Lists education entries with no arguments and reports through showWorkMessage. Its reply
     * shares that callback with listIntentions, so the two cannot be told apart by callback alone.
     */
    public void listEducation() {
        if (referent != null) {
            referent.get().showLoading();
        }
        api.listEducation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleMessage(s);
                    }

                    public void handleMessage(String s) {
                        if (referent != null) {
                            referent.get().showWorkMessage(s);
                        }
                    }
                });
    }

    /**
     * onCompleted hides the loading shown at the start after a successful update; an error hides
     * it as well.
     */
    public void editResumeEducation(String uid, String workId, String workCompany, String workStatus, String workSector) {
        if (referent != null) {
            referent.get().showLoading();
        }
        // uid and the four work-named values go to the service's method of the same name in this
        // order. All are Strings, so the order is not checked by the compiler.
        api.editResumeEducation(uid, workId, workCompany, workStatus, workSector)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    // Shows the result while loading is still visible; onCompleted hides it
                    // afterwards.
                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showResult(s);
                        }
                    }
                });
    }

    /**
     * Deletes by code and reports through showWorkResult, the callback shared with loadWorkInfo,
     * getSchool, getMajor and deleteWorkExperience.
     */
    public void deleteEducation(String code) {
        if (referent != null) {
            referent.get().showLoading();
        }
        api.deleteEducation(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showWorkResult(s);
                        }
                    }
                });
    }
    /**
     * Looks up by oid and index, both passed through as strings, and reports via showWorkResult.
     * Two requests in flight may complete in either order. A view that calls both getSchool and
     * getMajor therefore cannot rely on call order to tell which reply it is handling.
     */
    public void getSchool(String oid, String index) {
        if (referent != null) {
            referent.get().showLoading();
        }
        // index is a String here and is not parsed or range-checked before it is sent.
        api.getSchool(oid, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showWorkResult(s);
                        }
                    }
                });
    }
    /**
     * Same flow as getSchool against the major lookup; its reply also arrives through
     * showWorkResult.
     */
    public void getMajor(String oid, String index) {
        if (referent != null) {
            referent.get().showLoading();
        }
        api.getMajor(oid, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showWorkResult(s);
                        }
                    }
                });
    }
    /**
     * The ten extras are forwarded in the order received, so their positions must match what
     * api.editResumeCompany expects.
     */
    public void editResumeCompany(String stringExtra, String stringExtra1, String stringExtra2, String stringExtra3, String stringExtra4,
                           String stringExtra5, String stringExtra6, String stringExtra7, String stringExtra8, String stringExtra9) {
        if (referent != null) {
            referent.get().showLoading();
        }
        // The ten values are all Strings, so a reordering compiles without complaint. The reply
        // goes to showResult.
        api.editResumeCompany(stringExtra, stringExtra1, stringExtra2, stringExtra3, stringExtra4, stringExtra5, stringExtra6, stringExtra7, stringExtra8, stringExtra9)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showResult(s);
                        }
                    }
                });
    }
    /**
     * Deletes by wid and reports through showWorkResult. On failure the view gets showError with
     * no indication of which delete failed.
     */
    public void deleteWorkExperience(String wid) {
        if (referent != null) {
            referent.get().showLoading();
        }
        api.deleteWorkExperience(wid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().hideLoading();
                        }
                        if (referent != null) {
                            referent.get().showError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String s) {
                        if (referent != null) {
                            referent.get().showWorkResult(s);
                        }
                    }
                });
    }
}

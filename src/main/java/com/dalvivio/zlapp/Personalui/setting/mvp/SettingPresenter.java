package com.dalvivio.zlapp.Personalui.setting.mvp;

import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Presenter of the settings, material, restriction and public-account screens. Each request runs
 * like the other presenters: onRefresh before it, onLoad when it ends, onLoad then onReset on an
 * error, and the raw response to the SucaiView callback that the screen reads it from.
 */
public class SettingPresenter extends WeakReferenceHolder<SucaiView> {
    private static final int RESULT = 0;
    private static final int MESSAGE = 1;
    private static final int PIC = 2;
    private static final int VOUCH = 3;

    TokenApiService api = new TokenApiService();

    // ===== settings =====

    /** App version check. */
    public void fetchStatus() {
        request(api.getAppVersion(), RESULT);
    }

    /** Logs out. */
    public void fetchProfile() {
        request(api.logout(), MESSAGE);
    }

    /** Notification switches of a job seeker. */
    public void fetchSummary() {
        request(api.getNotifyReceive(), MESSAGE);
    }

    public void submitSettings(Map<String, Integer> values) {
        request(api.setNotifyReceive(values), RESULT);
    }

    /** Notification switches of a recruiter. */
    public void fetchVersion() {
        request(api.getNotifyCompany(), MESSAGE);
    }

    public void submitCounts(Map<String, Integer> values) {
        request(api.setNotifyCompany(values), RESULT);
    }

    /** Feedback with its pictures. */
    public void uploadFile(Map<String, RequestBody> files, String content) {
        request(api.addFeedback(files, content), MESSAGE);
    }

    /** Sends a code to the new phone number. */
    public void fetchCodeByPhone(String telephone) {
        request(api.checkSettingTelephone(telephone), MESSAGE);
    }

    /** Changes the phone number with the code that was sent to it. */
    public void submitAccount(String telephone, String code) {
        request(api.changeTelephone(telephone, code), RESULT);
    }

    public void fetchBalance(String password) {
        request(api.setPassword(password), MESSAGE);
    }

    /** Sends the code for cancelling the account. */
    public void fetchDetailById(String telephone) {
        request(api.getZxCode(telephone), MESSAGE);
    }

    /** Cancels the account. */
    public void cancelAccount(String telephone, String code) {
        request(api.resetPasswordZx(telephone, code), RESULT);
    }

    // ===== blocked companies =====

    public void fetchSettings() {
        request(api.listBlocks(), MESSAGE);
    }

    public void searchCompany(String name) {
        request(api.searchJobByCompanyName(name), VOUCH);
    }

    public void fetchProfileByToken(String id) {
        request(api.addBlock(id), RESULT);
    }

    public void fetchNoticeByKey(String id) {
        request(api.deleteBlock(id), PIC);
    }

    // ===== materials =====

    /** Quotes of one class, one page. */
    public void fetchPageRange(int classId, int page) {
        request(api.listTxt(classId, page), RESULT);
    }

    /** Pictures of one class, one page. */
    public void fetchPageRangeAlt(int classId, int page) {
        request(api.listSucaiPics(classId, page), PIC);
    }

    public void fetchSlice(int classId, int id) {
        request(api.vouchSucai(classId, id), VOUCH);
    }

    // ===== driving restrictions =====

    public void fetchTagged(String keywords) {
        request(api.searchArea(keywords), RESULT);
    }

    /** The restriction cities saved for the user (josn_str of an XcityListBean). */
    public void fetchUserAreas() {
        request(api.listUserAreas(), VOUCH);
    }

    public void fetchLatest() {
        request(api.listVouchCities(), RESULT);
    }

    public void fetchItemByIndex(int id) {
        request(api.getXxInfo(id), RESULT);
    }

    /** Saves the followed cities (a JSON array); the reply goes to onPicResult. */
    public void saveArea(String json) {
        request(api.saveArea(json), PIC);
    }

    public void submitForm(Map<String, String> params) {
        request(api.listXxRoads(params), RESULT);
    }

    // ===== public account =====

    public void submitFeedback(Map<String, String> params) {
        request(api.listMpPics(params), MESSAGE);
    }

    public void fetchPageCount(int eid) {
        request(api.listTuwen(eid), RESULT);
    }

    public void fetchNickname(String ids) {
        request(api.deleteTuwenInfo(ids), MESSAGE);
    }

    public void fetchRecordCount(int id) {
        request(api.getTuwen(id), PIC);
    }

    public void fetchItemCount(String ids, int id) {
        request(api.editTuwenInfo(ids, id), MESSAGE);
    }

    public void addTuwen(Map<String, String> params) {
        request(api.addMpTuwen(params), MESSAGE);
    }

    public void submitFilter(Map<String, String> params) {
        request(api.editMpTuwen(params), MESSAGE);
    }

    public void uploadAttachment(String classId, Map<String, RequestBody> files) {
        request(api.addMpInfoPic(classId, files), RESULT);
    }

    /** The user's public accounts (mp_list) and how many they may have (mp_max). */
    public void fetchMyMp() {
        request(api.listMyMp(), RESULT);
    }

    /** Creates or edits the public account (mp_name, mp_code, mp_info, mp_kefu, mp_logo). */
    public void submitMp(Map<String, String> params) {
        request(api.editMp(params), MESSAGE);
    }

    public void uploadMpLogo(Map<String, RequestBody> files) {
        request(api.uploadMpLogo(files), PIC);
    }

    public void fetchAddress(String isS) {
        request(api.setMpIsS(isS), RESULT);
    }

    public void fetchCity(String wm) {
        request(api.setMpWm(wm), RESULT);
    }

    /** The public account's statistics of one kind (mp_user_tongji). */
    public void fetchMpStats(String day) {
        request(api.getMpUserStats(day), VOUCH);
    }

    /** One public account with its follower counts. */
    public void fetchMp(int id) {
        request(api.getMp(id), PIC);
    }

    private void request(Observable call, final int target) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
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
                if (referent == null) {
                    return;
                }
                switch (target) {
                    case MESSAGE:
                        referent.get().onMessage(s);
                        break;
                    case PIC:
                        referent.get().onPicResult(s);
                        break;
                    case VOUCH:
                        referent.get().onVouchResult(s);
                        break;
                    default:
                        referent.get().showResult(s);
                        break;
                }
            }
        });
    }
}

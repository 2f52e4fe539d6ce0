package com.dalvivio.zlapp.api;

import com.dalvivio.zlapp.iservice.JobApiService;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;
import rx.Observable;

/**
 * Every method looks up the service and reads the session token on each call, so a token change
 * takes effect on the next request without rebuilding this client.
 */
public class ApiClient implements com.dalvivio.zlapp.base.ActionCallback {

    public Observable getUserInfo() {
        // The method name and the service method differ here and in most methods below; the
        // mapping is fixed by the service call, not by the method name.
        return ServiceLocator.getInstance().create(JobApiService.class).getSchoolList(UserSession.getToken());
    }

    public Observable getAccountSummary() {
        return ServiceLocator.getInstance().create(JobApiService.class).getJobClasses(UserSession.getToken());
    }

    public Observable getUserInfoByTag(String tag) {
        return ServiceLocator.getInstance().create(JobApiService.class).getSchool(UserSession.getToken(), tag);
    }

    public Observable getUserInfoByCode(int code) {
        return ServiceLocator.getInstance().create(JobApiService.class).getEducationList(UserSession.getToken(), code);
    }

    public Observable submitForm(String key, String value, String tag, String extra, String a, String b, String c, String d) {
        return ServiceLocator.getInstance().create(JobApiService.class).updateResumeInfo(UserSession.getToken(), key, value, tag, extra, a, b, c, d);
    }

    public Observable getBalanceRecord(String id) {
        // Despite its name, this passes the id through to the delete call on the service.
        return ServiceLocator.getInstance().create(JobApiService.class).deleteEducation(UserSession.getToken(), id);
    }

    public Observable submitParams(HashMap<String, String> params) {
        return ServiceLocator.getInstance().create(JobApiService.class).editEducation(UserSession.getToken(), params);
    }

    public Observable postParams(HashMap<String, String> params) {
        return ServiceLocator.getInstance().create(JobApiService.class).getJobList(UserSession.getToken(), params);
    }

    public Observable getDetailByKey(String key) {
        return ServiceLocator.getInstance().create(JobApiService.class).getJobDetail(UserSession.getToken(), key);
    }

    public Observable getListByKey(String key) {
        return ServiceLocator.getInstance().create(JobApiService.class).addJobFavorite(UserSession.getToken(), key);
    }

    public Observable getStatusByKey(String key) {
        // Shares the service call with getItemDetail, which sends the same request with the int id
        // turned into a string, e.g. 42 becomes "42".
        return ServiceLocator.getInstance().create(JobApiService.class).submitApplication(UserSession.getToken(), key);
    }

    public Observable getRecordByKey(String key) {
        return ServiceLocator.getInstance().create(JobApiService.class).getFavoriteJobs(UserSession.getToken(), key);
    }

    public Observable getSummaryByKey(String key) {
        return ServiceLocator.getInstance().create(JobApiService.class).removeFavoriteJob(UserSession.getToken(), key);
    }

    public Observable getSettings() {
        // This overload sends only the token, unlike getDetailByKey, which also sends a key.
        return ServiceLocator.getInstance().create(JobApiService.class).getMyResume(UserSession.getToken());
    }

    public Observable getHistoryByKey(String key) {
        return ServiceLocator.getInstance().create(JobApiService.class).startChatByEid(UserSession.getToken(), key);
    }

    public Observable getLogByKey(String key) {
        return ServiceLocator.getInstance().create(JobApiService.class).getApplicationList(UserSession.getToken(), key);
    }

    public Observable getItemById(int id) {
        return ServiceLocator.getInstance().create(JobApiService.class).showRemark(UserSession.getToken(), id);
    }

    public Observable getItemDetail(int id) {
        // The id is sent as its decimal string, so a negative id goes out with a leading minus
        // sign.
        return ServiceLocator.getInstance().create(JobApiService.class).submitApplication(UserSession.getToken(), String.valueOf(id));
    }

    public Observable getItemStatus(int id) {
        // Same service call as getListByKey, reached with a numeric id instead of a string key.
        return ServiceLocator.getInstance().create(JobApiService.class).addJobFavorite(UserSession.getToken(), String.valueOf(id));
    }

    public Observable queryRange(int month, int year) {
        // Arguments are passed in month, year order; swapping them silently changes the request.
        return ServiceLocator.getInstance().create(JobApiService.class).exchangeContact(UserSession.getToken(), month, year);
    }

    public Observable queryTriple(int type, int prevDay, int nextDay) {
        return ServiceLocator.getInstance().create(JobApiService.class).exchangeContactQr(UserSession.getToken(), type, prevDay, nextDay);
    }

    public Observable getItemCount(int type) {
        return ServiceLocator.getInstance().create(JobApiService.class).sayHi(UserSession.getToken(), type);
    }

    public Observable getTagByKey(String key) {
        return ServiceLocator.getInstance().create(JobApiService.class).showRedPacket(UserSession.getToken(), key);
    }

    public Observable getProfile() {
        // Token-only overload of the group list call used by getListByKey and getItemStatus.
        return ServiceLocator.getInstance().create(JobApiService.class).getGroupList(UserSession.getToken());
    }

    public Observable getPageById(int id) {
        return ServiceLocator.getInstance().create(JobApiService.class).startChatById(UserSession.getToken(), id);
    }

    public Observable getPageStatus(int type) {
        return ServiceLocator.getInstance().create(JobApiService.class).followHr(UserSession.getToken(), type);
    }

    public Observable getPageCount(int count) {
        return ServiceLocator.getInstance().create(JobApiService.class).unfollowHr(UserSession.getToken(), count);
    }
}

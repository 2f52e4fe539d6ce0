/*
 * Wraps each remote job-service request in a method that gets a JobApiService from ServiceLocator,
 * prepends the current session token from UserSession and returns the service's rx Observable
 * unchanged. No method subscribes, picks schedulers or handles errors, so callers choose threads
 * and subscribe themselves, as BmWEbActivity does with its own service. The token is read when a
 * method is called, not when its Observable is subscribed, so an Observable built before a session
 * change still carries the old token.
 */
package com.dalvivio.zlapp.api;

import com.dalvivio.zlapp.iservice.JobApiService;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;
import rx.Observable;

/**
 * Holds no fields, so every result depends only on the arguments and the token at call time. The
 * overloads that take int ids convert them with String.valueOf and call the same service method as
 * the String versions.
 */
public class ApiClient implements com.dalvivio.zlapp.base.ActionCallback {

    public Observable getSchoolList() {
        return ServiceLocator.getInstance().create(JobApiService.class).getSchoolList(UserSession.getToken());
    }

    public Observable getJobClasses() {
        return ServiceLocator.getInstance().create(JobApiService.class).getJobClasses(UserSession.getToken());
    }

    public Observable getSchool(String school) {
        return ServiceLocator.getInstance().create(JobApiService.class).getSchool(UserSession.getToken(), school);
    }

    public Observable getEducationList(int eid) {
        return ServiceLocator.getInstance().create(JobApiService.class).getEducationList(UserSession.getToken(), eid);
    }

    /**
     * All eight values are Strings passed by position, so swapping any two still compiles but
     * sends values in the wrong fields.
     */
    public Observable updateResumeInfo(String realname, String sex, String y, String m, String d, String school, String shengao, String nianxian) {
        return ServiceLocator.getInstance().create(JobApiService.class).updateResumeInfo(UserSession.getToken(), realname, sex, y, m, d, school, shengao, nianxian);
    }

    public Observable deleteEducation(String id) {
        return ServiceLocator.getInstance().create(JobApiService.class).deleteEducation(UserSession.getToken(), id);
    }

    /**
     * The params map reaches the service call as given and this method adds no keys, so the caller
     * must supply every field the request needs.
     */
    public Observable editEducation(HashMap<String, String> params) {
        return ServiceLocator.getInstance().create(JobApiService.class).editEducation(UserSession.getToken(), params);
    }

    public Observable getJobList(HashMap<String, String> params) {
        return ServiceLocator.getInstance().create(JobApiService.class).getJobList(UserSession.getToken(), params);
    }

    public Observable getJobDetail(String id) {
        return ServiceLocator.getInstance().create(JobApiService.class).getJobDetail(UserSession.getToken(), id);
    }

    public Observable addJobFavorite(String id) {
        return ServiceLocator.getInstance().create(JobApiService.class).addJobFavorite(UserSession.getToken(), id);
    }

    public Observable submitApplication(String id) {
        // Shares the service call with submitApplication(int), which sends the same request with
        // the int id turned into a string, e.g. 42 becomes "42".
        return ServiceLocator.getInstance().create(JobApiService.class).submitApplication(UserSession.getToken(), id);
    }

    /**
     * Takes eid as a String, whereas getEducationList takes it as an int, so a caller holding a
     * numeric eid must convert it first.
     */
    public Observable getFavoriteJobs(String eid) {
        return ServiceLocator.getInstance().create(JobApiService.class).getFavoriteJobs(UserSession.getToken(), eid);
    }

    public Observable removeFavoriteJob(String id) {
        return ServiceLocator.getInstance().create(JobApiService.class).removeFavoriteJob(UserSession.getToken(), id);
    }

    public Observable getMyResume() {
        // This sends only the token, unlike getJobDetail, which also sends an id.
        return ServiceLocator.getInstance().create(JobApiService.class).getMyResume(UserSession.getToken());
    }

    public Observable startChatByEid(String eid) {
        return ServiceLocator.getInstance().create(JobApiService.class).startChatByEid(UserSession.getToken(), eid);
    }

    public Observable getApplicationList(String eid) {
        return ServiceLocator.getInstance().create(JobApiService.class).getApplicationList(UserSession.getToken(), eid);
    }

    public Observable showRemark(int uid) {
        return ServiceLocator.getInstance().create(JobApiService.class).showRemark(UserSession.getToken(), uid);
    }

    public Observable submitApplication(int id) {
        return ServiceLocator.getInstance().create(JobApiService.class).submitApplication(UserSession.getToken(), String.valueOf(id));
    }

    public Observable addJobFavorite(int id) {
        // Same service call as addJobFavorite(String), reached with a numeric id.
        return ServiceLocator.getInstance().create(JobApiService.class).addJobFavorite(UserSession.getToken(), String.valueOf(id));
    }

    public Observable exchangeContact(int hrId, int jobId) {
        // Arguments are passed in hrId, jobId order; swapping them silently changes the request.
        return ServiceLocator.getInstance().create(JobApiService.class).exchangeContact(UserSession.getToken(), hrId, jobId);
    }

    /**
     * Takes three ints in eid, resumeState, jobId order, and the compiler cannot catch a swap
     * between them.
     */
    public Observable exchangeContactQr(int eid, int resumeState, int jobId) {
        return ServiceLocator.getInstance().create(JobApiService.class).exchangeContactQr(UserSession.getToken(), eid, resumeState, jobId);
    }

    public Observable sayHi(int uid) {
        return ServiceLocator.getInstance().create(JobApiService.class).sayHi(UserSession.getToken(), uid);
    }

    public Observable showRedPacket(String id) {
        return ServiceLocator.getInstance().create(JobApiService.class).showRedPacket(UserSession.getToken(), id);
    }

    public Observable getGroupList() {
        return ServiceLocator.getInstance().create(JobApiService.class).getGroupList(UserSession.getToken());
    }

    /**
     * Takes an int and calls startChatById, a separate service method from startChatByEid, which
     * takes a String.
     */
    public Observable startChatById(int eid) {
        return ServiceLocator.getInstance().create(JobApiService.class).startChatById(UserSession.getToken(), eid);
    }

    /**
     * followHr and unfollowHr send the same token and uid pair to two different service methods.
     */
    public Observable followHr(int uid) {
        return ServiceLocator.getInstance().create(JobApiService.class).followHr(UserSession.getToken(), uid);
    }

    public Observable unfollowHr(int uid) {
        return ServiceLocator.getInstance().create(JobApiService.class).unfollowHr(UserSession.getToken(), uid);
    }
}

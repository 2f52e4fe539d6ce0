/*
 * Forwards part-time recruiting requests to JianzhiApi, the only interface this class reaches.
 * These cover company names and details, posted jobs, resume lists and favorites, follows,
 * intentions and contact numbers. Each caller value follows the token in the order received,
 * unaltered and unchecked. The class declares no fields, so no call depends on another.
 */
package com.dalvivio.zlapp.api;

import com.dalvivio.zlapp.base.ActionCallback;
import com.dalvivio.zlapp.iservice.JianzhiApi;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.untils.UserSession;
import rx.Observable;

import java.util.HashMap;

/**
 * Like ApiService, each method obtains a JianzhiApi from ServiceLocator and sends the current
 * session token first. The returned Observable is handed back unchanged.
 */
public class ChatGroupApi implements ActionCallback {

    /**
     * 查兼职企业名称
     *
     * @return
     */
    public Observable checkJzCompanyName(String data) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        return api.checkJzCompanyName(UserSession.getToken(), data);
    }

    /**
     * 查兼职企业名称
     *
     * @return
     */
    public Observable getJzCompanyName(String data) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        return api.getJzCompanyName(UserSession.getToken(), data);
    }

    /**
     * 修改兼职企业信息
     *
     * @return
     */
    public Observable updateJzCompanyInfo(String name, String cpyclass, String linkman, String lmtel, String address) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        // The five strings go in the order name, cpyclass, linkman, lmtel, address. Any reordering
        // would put values into the wrong slots.
        return api.updateJzCompanyInfo(UserSession.getToken(), name, cpyclass, linkman, lmtel, address);
    }

    /**
     * 添加商家
     * @param params
     * @return
     */
    public Observable addJzCompanyInfo(HashMap<String, String> params) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        // This method asks for a HashMap, so a caller with another Map type must copy it first.
        return api.addJzCompanyInfo(UserSession.getToken(), params);
    }

    /**
     * 修改商家
     * @param params
     * @return
     */
    public Observable editJzCompany(HashMap<String, String> params) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        // This has the same HashMap shape as addJzCompanyInfo but reaches editJzCompany.
        return api.editJzCompany(UserSession.getToken(), params);
    }


    /**
     * 获取兼职企业
     *
     * @return
     */
    public Observable getJzClassList() {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        return api.getJzClassList(UserSession.getToken());
    }

    /**
     * 获取兼职企业已发布工作列表
     *
     * @return
     */
    public Observable getJzCompanyJobList(String usid) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        // usid is forwarded as a string after the token.
        return api.getJzCompanyJobList(UserSession.getToken(), usid);
    }

    /**
     * 删除兼职工作列表
     *
     * @return
     */
    public Observable deleteJzJob(String jobid) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        return api.deleteJzJob(UserSession.getToken(), jobid);
    }

    /**
     * 兼职简历列表
     *
     * @return
     */
    public Observable getJzResumeList(HashMap<String, String> params) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        // params is a HashMap passed through unchanged, and an empty map is sent as empty.
        return api.getJzResumeList(UserSession.getToken(), params);
    }

    /**
     * 查看兼职简历
     *
     * @return
     */
    public Observable showJzResume(String resumeId) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        return api.showJzResume(UserSession.getToken(), resumeId);
    }

    /**
     * 收藏兼职简历
     *
     * @return
     */
    public Observable addJzResumeFavorite(String resumeId) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        return api.addJzResumeFavorite(UserSession.getToken(), resumeId);
    }

    /**
     * 兼职收藏简历列表
     */
    public Observable getJzFavoriteResumeList(String page) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        // page is a String here, while getJzIntentionList and getJzUserJobList take an int.
        return api.getJzFavoriteResumeList(UserSession.getToken(), page);
    }

    /**
     * 兼职招聘删除收藏简历
     */
    public Observable deleteJzFavoriteResume(String item) {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        return api.deleteJzFavoriteResume(UserSession.getToken(), item);
    }

    /**
     * 获取兼职我的企业
     */
    public Observable getJzMyCompany() {
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        return api.getJzMyCompany(UserSession.getToken());
    }

    /**
     * 添加工作对简历的关注
     * @param postId
     * @return
     */
    public Observable followJzResume(int postId){
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        // postId is an int, and unfollowJzResume below uses the same shape.
        return api.followJzResume(UserSession.getToken(), postId);
    }

    /**
     * 删除工作对简历的关注
     * @param postId
     * @return
     */
    public Observable unfollowJzResume(int postId){
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        return api.unfollowJzResume(UserSession.getToken(), postId);
    }

    /**
     * 获取兼职简历沟通意向
     * @param p
     * @return
     */
    public Observable getJzIntentionList(int p){
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        // p is an int that is forwarded after the token without any range check.
        return api.getJzIntentionList(UserSession.getToken(), p);
    }

    /**
     * 获取兼职求职意向发布的工作列表
     * @param p
     * @return
     */
    public Observable getJzUserJobList(int p){
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        return api.getJzUserJobList(UserSession.getToken(), p);
    }

    /**
     * 获取兼职简历联系方式
     * @param reid
     * @return
     */
    public Observable viewJzResumePhone(String reid){
        JianzhiApi api = ServiceLocator.getInstance().create(JianzhiApi.class);
        // reid is a String here, while the ApiService follow methods take reid as an int.
        return api.viewJzResumePhone(UserSession.getToken(), reid);
    }
}

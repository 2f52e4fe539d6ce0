/*
 * Wraps the remote calls of ZlappApiService in instance methods that hold no fields, so any number
 * of instances behave the same. Each method runs one short chain: get the service from
 * ServiceLocator's singleton, call one service method, and hand its untyped Observable to the
 * caller, who subscribes and casts the result. The first eight methods never read UserSession, so
 * they do not depend on a session existing. The rest pass its token, usually as the first
 * argument, but in two methods inside the caller's own map. Nothing in the class makes one call
 * depend on another having run first.
 */
package com.dalvivio.zlapp.api;

import com.dalvivio.zlapp.base.ActionCallback;
import com.dalvivio.zlapp.iservice.ZlappApiService;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import okhttp3.RequestBody;

/**
 * Facade over ZlappApiService. Every method asks ServiceLocator for the service and forwards its
 * arguments. Most methods also prepend the session token, read from UserSession at the moment the
 * method is called, not when the returned Observable is run. An Observable built before login or logout
 * therefore carries whatever token was current when it was built.
 */
public class TokenApiService implements ActionCallback {

    /**
     * Sends telephone, code and nickname with no session token, so the result does not depend on
     * what UserSession holds; the arguments go out in the same order they come in.
     */
    public Observable loginByTelephone(String telephone,String code,String nickname) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .loginByTelephone(telephone,code,nickname);
    }

    /**
     * All four parameters are Strings and are forwarded in declared order, so swapping two at a
     * call site or in the service signature compiles without error and sends the wrong value.
     */
    public Observable registerUser(String nickname, String telephone, String password, String code) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .registerUser(nickname,telephone,password,code);
    }

    /**
     * No token is sent; telephone, password and code go through unchecked, so empty or null
     * strings reach the service method as they are.
     */
    public Observable getPassword(String telephone, String password, String code) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getPassword(telephone,password,code);
    }

    /**
     * Like the other calls above, it sends no token, and nothing in this class writes to
     * UserSession. Storing whatever the response carries is left to whoever subscribes.
     */
    public Observable loginByPassword(String telephone, String password) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .loginByPassword(telephone,password);
    }

    /**
     * This and the next two check methods each take only a telephone string and send no token;
     * they differ only in which service method receives it.
     */
    public Observable checkTelephone(String telephone) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkTelephone(telephone);
    }

    public Observable checkRegisterUser(String telephone) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkRegisterUser(telephone);
    }

    public Observable checkGetPassword(String telephone) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkGetPassword(telephone);
    }

    /**
     * Takes no arguments and sends no token; it is the last of the leading group of methods that
     * never read UserSession.
     */
    public Observable getVersionSetting() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getVersionSetting();
    }

    /**
     * Unlike getVersionSetting just above, this sends the token, and the token is its only
     * argument.
     */
    public Observable getAppVersion() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getAppVersion(UserSession.getToken());
    }

    /**
     * One of the few calls where the token is not first: type goes first and the token last, so
     * the service signature must keep that order.
     */
    public Observable getSfInfo(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getSfInfo(type,UserSession.getToken());
    }

    /**
     * The token is placed second, after truename and before gender, and the other four strings
     * keep the caller's order. Example: editResumeInfo("A", "1", ...) forwards ("A", token, "1",
     * ...).
     */
    public Observable editResumeInfo(String truename, String gender, String birthday,
                             String familyAddress, String personalPid) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editResumeInfo(truename,UserSession.getToken(),gender,birthday,
                        familyAddress,personalPid);
    }

    /**
     * As in editResumeInfo, the token goes second, here right after degree; the remaining four
     * strings follow in parameter order.
     */
    public Observable editKongjianInfo(String degree, String workage, String select_item5,
                             String enableWorkPid, String enableWorkCity) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editKongjianInfo(degree,UserSession.getToken(),workage,select_item5,
                        enableWorkPid,enableWorkCity);
    }

    /**
     * From here on, unless a comment says otherwise, the token is the first argument and the
     * caller's values follow in parameter order.
     */
    public Observable listAvatars() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listAvatars(UserSession.getToken());
    }

    /**
     * The map of OkHttp RequestBody parts is handed over as given. Building each body, including
     * its media type, is the caller's job, and this method neither copies nor inspects the map.
     */
    public Observable uploadAvatar(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadAvatar(UserSession.getToken(),map);
    }

    /**
     * path is forwarded as a plain string; nothing here checks that it matches an avatar the
     * server knows.
     */
    public Observable deleteAvatar(String path) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteAvatar(UserSession.getToken(),path);
    }

    /**
     * Takes the same kind of path string as deleteAvatar; the two differ only in which service
     * method receives it.
     */
    public Observable setAvatar(String path) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setAvatar(UserSession.getToken(),path);
    }

    public Observable listResumeEdits() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listResumeEdits(UserSession.getToken());
    }

    /**
     * id is a primitive int here, while many other ids in this class are Strings, so callers
     * cannot pass null and 0 is sent as 0.
     */
    public Observable setResumeStatus(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setResumeStatus(UserSession.getToken(),id);
    }

    /**
     * This class does not order this read against setResumeStatus. If both Observables are built,
     * the subscriber decides which runs first.
     */
    public Observable getResumeStatus() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getResumeStatus(UserSession.getToken());
    }

    public Observable previewResume() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .previewResume(UserSession.getToken());
    }

    /**
     * type and content are two Strings in a row; swapping them at a call site compiles and would
     * send the content as the type.
     */
    public Observable editResumeStatus(String type, String content) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editResumeStatus(UserSession.getToken(),type,content);
    }

    public Observable listIntentions() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listIntentions(UserSession.getToken());
    }

    /**
     * Seven strings follow the token with id first; whatever an empty id means to the service,
     * this method passes it through unchanged.
     */
    public Observable editResumeIntention(String id, String job, String industry,
                             String workarea, String worknature, String worktype,
                             String salary) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editResumeIntention(UserSession.getToken(),id,job,industry,
                        workarea,worknature,worktype,salary);
    }

    /**
     * Takes a String id, the same type as editResumeIntention's first parameter.
     */
    public Observable deleteResumeIntention(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteResumeIntention(UserSession.getToken(),id);
    }

    public Observable listEducation() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listEducation(UserSession.getToken());
    }

    /**
     * xueli, starttime and endtime are free strings, so no date format and no start-before-end
     * check is applied here.
     */
    public Observable editResumeEducation(String id, String major, String xueli,
                             String starttime, String endtime) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editResumeEducation(UserSession.getToken(),id,major,xueli,
                        starttime,endtime);
    }

    /**
     * Takes a String id, the same type as editResumeEducation's first parameter.
     */
    public Observable deleteEducation(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteEducation(UserSession.getToken(),id);
    }

    /**
     * The arguments go out in the reverse of this method's parameter order: keyword is sent before
     * id. Example: getSchool("12", "abc") calls getSchool(token, "abc", "12"), so callers must
     * pass id first here even though the service receives it last.
     */
    public Observable getSchool(String id, String keyword) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getSchool(UserSession.getToken(),keyword,id);
    }

    /**
     * Same swap as getSchool: the id parameter comes first here, but keyword is sent first to the
     * service.
     */
    public Observable getMajor(String id, String keyword) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getMajor(UserSession.getToken(),keyword,id);
    }

    /**
     * Ten strings follow the token. With this many parameters of one type, a missing or extra
     * argument shifts every later value, so this signature and the service's must change together.
     */
    public Observable editResumeCompany(String id, String company, String jobtitle,
                             String department, String trade, String city,
                             String starttime, String endtime, String remark,
                             String select_item5) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editResumeCompany(UserSession.getToken(),id,company,jobtitle,
                        department,trade,city,starttime,endtime,remark,
                        select_item5);
    }

    /**
     * Takes a String id, the same type as editResumeCompany's first parameter.
     */
    public Observable deleteWorkExperience(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteWorkExperience(UserSession.getToken(),id);
    }

    public Observable listBlocks() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listBlocks(UserSession.getToken());
    }

    /**
     * addBlock takes a type while deleteBlock below takes an id, so removing a block needs an id,
     * not the type string it was added with.
     */
    public Observable addBlock(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addBlock(UserSession.getToken(),type);
    }

    public Observable deleteBlock(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteBlock(UserSession.getToken(),id);
    }

    /**
     * Unlike checkTelephone near the top, this check also sends the token, so it runs under the
     * current session.
     */
    public Observable checkSettingTelephone(String telephone) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkSettingTelephone(UserSession.getToken(),telephone);
    }

    /**
     * The service method called here is requestZxVerifyCode, not a method named after this one;
     * search for that name when tracing the request.
     */
    public Observable getZxCode(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .requestZxVerifyCode(UserSession.getToken(),type);
    }

    /**
     * code is sent before password; both are Strings, so the order at the call site must match.
     */
    public Observable resetPasswordZx(String code, String password) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .resetPasswordZx(UserSession.getToken(),code,password);
    }

    /**
     * The new telephone and the password are sent as plain strings, telephone first.
     */
    public Observable changeTelephone(String telephone, String password) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .changeTelephone(UserSession.getToken(),telephone,password);
    }

    /**
     * The token is read when this method is called. Build this Observable before anything changes
     * UserSession: if it is built afterwards, it carries the new value, not the token being logged
     * out.
     */
    public Observable logout() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .logout(UserSession.getToken());
    }

    /**
     * The token goes first, then the multipart map, then the content text; addKongjianRecord
     * further down uses the reverse order of text and map.
     */
    public Observable addFeedback(Map<String, RequestBody> map, String content) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addFeedback(UserSession.getToken(),map,content);
    }

    public Observable getMyResume() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getMyResume(UserSession.getToken());
    }

    public Observable getKongjianTop() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getKongjianTop(UserSession.getToken());
    }

    public Observable getZlqTop() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getZlqTop(UserSession.getToken());
    }

    /**
     * Only a latitude string is forwarded and there is no longitude parameter; listDeliveries,
     * listJiaoliu and the interview lists below have the same shape.
     */
    public Observable listFavJobs(String lat) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listFavJobs(UserSession.getToken(),lat);
    }

    /**
     * Takes the id as a String, whereas favoriteJob further down takes an int jobId, so values
     * from one need converting before use with the other.
     */
    public Observable deleteFavJob(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteFavJob(UserSession.getToken(),id);
    }

    public Observable listDeliveries(String lat) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listDeliveries(UserSession.getToken(),lat);
    }

    /**
     * Besides the token, only the new password is sent; no old password or code is part of this
     * call.
     */
    public Observable setPassword(String password) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setPassword(UserSession.getToken(),password);
    }

    public Observable listJiaoliu(String lat) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJiaoliu(UserSession.getToken(),lat);
    }

    public Observable getCompanyName(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getCompanyName(UserSession.getToken(),id);
    }

    /**
     * Nine filter strings follow the token in a fixed order. There are no optional parameters, so
     * to leave a filter out the caller passes whatever value the service treats as empty.
     */
    public Observable searchJobsAdvanced(String shengfen, String shi, String keywords,
                             String xueli, String jingyan, String gongzi,
                             String xingbie, String hangye, String gongzhong) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobsAdvanced(UserSession.getToken(),shengfen,shi,keywords,
                        xueli,jingyan,gongzi,xingbie,hangye,gongzhong);
    }

    /**
     * The Integer-valued map goes with the keyword as given; null values or missing keys are the
     * caller's concern.
     */
    public Observable searchJobsByKey(String keywords, Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobsByKey(UserSession.getToken(),keywords,map);
    }

    /**
     * searchJobsByFilter and searchJobsByIds below take only an Integer-valued map besides the
     * token and differ only in the service method called.
     */
    public Observable searchJobsByFilter(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobsByFilter(UserSession.getToken(),map);
    }

    public Observable searchJobsByIds(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobsByIds(UserSession.getToken(),map);
    }

    /**
     * lat and lng are Strings while radius is an int; no unit conversion or scaling of the radius
     * happens here.
     */
    public Observable searchJobs(String lat,String lng,String cate_id,int radius) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobs(UserSession.getToken(),lat,lng,cate_id,radius);
    }

    /**
     * Takes the same arguments as searchJobs, in the same order, and sends them to a different
     * service method.
     */
    public Observable searchJobsFujin(String lat,String lng,String cate_id,int radius) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobsFujin(UserSession.getToken(),lat,lng,cate_id,radius);
    }

    /**
     * Despite the name, the only value sent besides the token is cate_id.
     */
    public Observable searchByKey(String cate_id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchByKey(UserSession.getToken(),cate_id);
    }

    /**
     * Takes a String-to-String map, unlike the Integer maps of the search calls, so any
     * coordinates in it travel as text.
     */
    public Observable updateLocation(Map<String,String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateLocation(UserSession.getToken(),map);
    }

    /**
     * jobId is a primitive int, so there is no null or absent case and 0 is sent as 0.
     */
    public Observable getJobDetail(int jobId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getJobDetail(UserSession.getToken(), jobId)
                ;
    }

    /**
     * Uses the same int jobId as getJobDetail and favoriteJob.
     */
    public Observable deliverResume(int jobId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deliverResume(UserSession.getToken(),jobId);
    }

    /**
     * Calls the service's addFavJob; the names differ, so search for addFavJob when tracing it.
     */
    public Observable favoriteJob(int jobId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addFavJob(UserSession.getToken(),jobId);
    }

    public Observable listQrInterviews(String lat) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listQrInterviews(UserSession.getToken(),lat);
    }

    public Observable listInterviews(String lat) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listInterviews(UserSession.getToken(),lat);
    }

    public Observable getInterviewInfo(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getInterviewInfo(UserSession.getToken(),id);
    }

    /**
     * type is sent before id, and both are Strings.
     */
    public Observable changeInterviewStatus(String type, String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .changeInterviewStatus(UserSession.getToken(),type,id);
    }

    public Observable getZldPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getZldPage(UserSession.getToken());
    }


    public Observable getCheckInPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getCheckInPage(UserSession.getToken());
    }

    /**
     * The String map is forwarded as given after the token.
     */
    public Observable checkInPoints(Map<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkInPoints(UserSession.getToken(),map);
    }

    public Observable getHongbaoPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getHongbaoPage(UserSession.getToken());
    }

    public Observable getPushSettings() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getPushSettings(UserSession.getToken());
    }

    public Observable claimJifenHongbao(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .claimJifenHongbao(UserSession.getToken(),id);
    }

    /**
     * page is sent as an int with no lower bound check, and this holds for every page parameter in
     * the class.
     */
    public Observable listZldLog(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listZldLog(UserSession.getToken(),page);
    }

    public Observable listHydPoints(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listHydPoints(UserSession.getToken(),page);
    }

    public Observable checkQianbaoPass(String referer) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkQianbaoPass(UserSession.getToken(),referer);
    }

    /**
     * money is a String here, unlike rechargeWeixin and rechargeAlipay, which take a double; it is
     * sent as typed, with no parsing or range check, followed by the int hidden.
     */
    public Observable rechargeZld(String money, int hidden) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeZld(UserSession.getToken(),money,hidden);
    }

    public Observable getZlbPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getZlbPage(UserSession.getToken());
    }

    /**
     * Same shape as rechargeZld, a text amount and an int named hidden, sent to a different
     * service method.
     */
    public Observable rechargeZlb(String money, int hidden) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeZlb(UserSession.getToken(),money,hidden);
    }

    /**
     * The amount is a double passed with no rounding. If a caller computes 0.1 + 0.2, the service
     * method receives 0.30000000000000004 unless the caller rounds first.
     */
    public Observable rechargeWeixin(double money) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeWeixin(UserSession.getToken(),money);
    }

    /**
     * Takes the same double amount as rechargeWeixin and applies no rounding either.
     */
    public Observable rechargeAlipay(double money) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeAlipay(UserSession.getToken(),money);
    }

    /**
     * The order id is a String, passed through unchanged.
     */
    public Observable checkQianbaoOrder(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkQianbaoOrder(UserSession.getToken(),id);
    }

    public Observable setQianbaoPass(String pass) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setQianbaoPass(UserSession.getToken(),pass);
    }

    /**
     * Declared with HashMap, not Map, so a caller holding another Map type must copy into a
     * HashMap first; the same applies to every HashMap parameter below.
     */
    public Observable changeQianbaoPass(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .changeQianbaoPass(UserSession.getToken(),map);
    }

    public Observable getLingqian() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getLingqian(UserSession.getToken());
    }


    public Observable findQianbaoCheck(String referefr) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .findQianbaoCheck(UserSession.getToken(),referefr);
    }

    public Observable verifyQianbaoCheck(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .verifyQianbaoCheck(UserSession.getToken(),map);
    }

    public Observable listJineLog(String account) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJineLog(UserSession.getToken(),account);
    }

    public Observable listZlbLog(String account) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listZlbLog(UserSession.getToken(),account);
    }

    /**
     * The card id is sent before the amount, and the double amount goes unrounded, as in
     * rechargeWeixin.
     */
    public Observable withdraw(String sfCardId, double money) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .withdraw(UserSession.getToken(),sfCardId,money);
    }

    /**
     * cate_id is a String and page an int, sent in that order.
     */
    public Observable searchCompany(String cate_id, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchCompany(UserSession.getToken(),cate_id,page);
    }

    public Observable searchJobByCompanyName(String companyName) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobByCompanyName(UserSession.getToken(),companyName);
    }

    public Observable listCompanies(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listCompanies(UserSession.getToken(),page);
    }

    public Observable getCompanyInfo(int companyId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getCompanyInfo(UserSession.getToken(),companyId);
    }

    /**
     * setNotifyReceive and setNotifyCompany below take Integer-valued maps; the two getters after
     * them take nothing but the token.
     */
    public Observable setNotifyReceive(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setNotifyReceive(UserSession.getToken(),map);
    }

    public Observable setNotifyCompany(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setNotifyCompany(UserSession.getToken(),map);
    }

    public Observable getNotifyReceive() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getNotifyReceive(UserSession.getToken());

    }

    public Observable getNotifyCompany() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getNotifyCompany(UserSession.getToken());
    }

    public Observable listXiaoxiPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listXiaoxiPage(UserSession.getToken());
    }

    public Observable listJzXiaoxiPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJzXiaoxiPage(UserSession.getToken());
    }

    public Observable getXiaoxiNotice(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getXiaoxiNotice(UserSession.getToken(),type);
    }

    public Observable getJzXiaoxiNotice(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getJzXiaoxiNotice(UserSession.getToken(),type);
    }

    /**
     * This and the three methods after it each forward one HashMap after the token and differ only
     * in the service method called.
     */
    public Observable listViewedResumes(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listViewedResumes(UserSession.getToken(),map);
    }

    public Observable listFavResumes(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listFavResumes(UserSession.getToken(),map);
    }

    public Observable listJzViewedResumes(HashMap<String,String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJzViewedResumes(UserSession.getToken(),map);
    }

    public Observable listJzFavResumes(HashMap<String,String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJzFavResumes(UserSession.getToken(),map);
    }

    public Observable listDaoju() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listDaoju(UserSession.getToken());
    }

    public Observable exchangeZld(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .exchangeZld(UserSession.getToken(),map);
    }

    public Observable exchangeZlb(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .exchangeZlb(UserSession.getToken(),map);
    }

    public Observable useDaoju(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .useDaoju(UserSession.getToken(),map);
    }

    /**
     * exchangeTelV2 below has the same two int parameters; choosing between them only changes
     * which service method is reached.
     */
    public Observable exchangeTel(int page, int toUserId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .exchangeTel(UserSession.getToken(),page,toUserId);
    }

    /**
     * Three ints in a row: swapping id and toUserId at a call site compiles and sends the wrong
     * value.
     */
    public Observable exchangeTelQr(int type, int id, int toUserId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .exchangeTelQr(UserSession.getToken(),type,id,toUserId);
    }

    public Observable exchangeTelV2(int page,int toUserId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .exchangeTelV2(UserSession.getToken(),page,toUserId);
    }

    public Observable listXiaoxiHi() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listXiaoxiHi(UserSession.getToken());
    }

    /**
     * hiId is an int and hiContents a String, forwarded in that order.
     */
    public Observable editXiaoxiHi(int hiId, String hiContents) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editXiaoxiHi(UserSession.getToken(),hiId,hiContents);
    }

    public Observable selectXiaoxiHi(int userId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .selectXiaoxiHi(UserSession.getToken(),userId);
    }

    /**
     * All ids travel as one String, so joining several ids is the caller's job in whatever form
     * the service reads; no joining happens here.
     */
    public Observable deleteXiaoxiHi(String ids) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteXiaoxiHi(UserSession.getToken(),ids);
    }

    public Observable sayHi(int userId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .sayHi(UserSession.getToken(),userId);
    }

    public Observable getChatImg(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getChatImg(UserSession.getToken(),page);
    }

    /**
     * Calls the service's reportUser; lat, lng and id go before the multipart map.
     */
    public Observable submitReport(String lat, String lng, String id,Map<String,
                RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .reportUser(UserSession.getToken(),lat,lng,id,map);
    }

    public Observable listHrJobs(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listHrJobs(UserSession.getToken(),page);
    }

    public Observable listUserJobs(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listUserJobs(UserSession.getToken(),page);
    }

    /**
     * A fixed "1" is placed between the token and type. Callers cannot change it, so every request
     * from this method carries it.
     */
    public Observable getTip(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getTip(UserSession.getToken(),"1",type);
    }

    public Observable listHongbaoPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listHongbaoPage(UserSession.getToken());
    }

    /**
     * The HashMap is forwarded as given after the token.
     */
    public Observable sendHongbao(HashMap<String, String> arrayList) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .sendHongbao(UserSession.getToken(),arrayList);
    }

    public Observable showHongbao(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .showHongbao(UserSession.getToken(), type);
    }

    /**
     * The arguments are swapped on the way out: the service receives id before userLat. Example:
     * claimHongbao("30.5", "7") calls claimHongbao(token, "7", "30.5").
     */
    public Observable claimHongbao(String userLat, String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .claimHongbao(UserSession.getToken(),id,userLat);
    }

    /**
     * Here lat is sent before id, the opposite of the order claimHongbao forwards.
     */
    public Observable listHongbaoLog(String lat,String id, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listHongbaoLog(UserSession.getToken(),lat,id,page);
    }

    /**
     * Each of the four set...Background methods sends a file name string; only setJobBackground
     * also takes an int id, sent after the name.
     */
    public Observable setSettingBackground(String fileName) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setSettingBackground(UserSession.getToken(),fileName);
    }

    public Observable setKongjianBackground(String fileName) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setKongjianBackground(UserSession.getToken(),fileName);
    }

    public Observable setResumeBackground(String fileName) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setResumeBackground(UserSession.getToken(),fileName);
    }

    public Observable setJobBackground(String fileName,int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setJobBackground(UserSession.getToken(),fileName,id);
    }

    /**
     * Each of the four upload...Background methods sends a multipart map; again only the job
     * variant adds an int id, sent after the map.
     */
    public Observable uploadSettingBackground(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadSettingBackground(UserSession.getToken(),map);
    }

    public Observable uploadKongjianBackground(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadKongjianBackground(UserSession.getToken(),map);
    }

    public Observable uploadJobBackground(Map<String, RequestBody> map,
                              int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadJobBackground(UserSession.getToken(),map,id);
    }

    public Observable uploadResumeBackground(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadResumeBackground(UserSession.getToken(),map);
    }

    /**
     * page is the only value sent besides the token.
     */
    public Observable listBackgrounds(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listBackgrounds(UserSession.getToken(),page);
    }

    public Observable listDaojuJobs() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listDaojuJobs(UserSession.getToken());
    }

    public Observable getXiaoxiInfo() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getXiaoxiInfo(UserSession.getToken());
    }

    /**
     * chatUser is a String, sent through unchanged.
     */
    public Observable getXiaoxiUserInfo(String chatUser) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getXiaoxiUserInfo(UserSession.getToken(),chatUser);
    }

    /**
     * Calls the service's updateRemark; the ByMap suffix exists only on this side.
     */
    public Observable updateRemarkByMap(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateRemark(UserSession.getToken(),map);
    }

    /**
     * id is sent before tag, both as Strings.
     */
    public Observable updateTag(String id, String tag) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateTag(UserSession.getToken(),id,tag);
    }

    public Observable getZanList(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getZanList(UserSession.getToken(),page);
    }

    public Observable listZanTo(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listZanTo(UserSession.getToken(),page);
    }

    public Observable getKongjianFlowers(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getKongjianFlowers(UserSession.getToken(),type);
    }

    public Observable listKongjianFlowers() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listKongjianFlowers(UserSession.getToken());
    }

    public Observable listFlowersTo(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listFlowersTo(UserSession.getToken(),page);
    }

    /**
     * Calls the service's sendFlower; the ByMap suffix exists only here.
     */
    public Observable sendFlowerByMap(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .sendFlower(UserSession.getToken(), map);
    }

    /**
     * The text is sent before the multipart map, the reverse of addFeedback.
     */
    public Observable addKongjianRecord(String shuoshuo, Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addKongjianRecord(UserSession.getToken(),shuoshuo,map);
    }

    /**
     * Calls the service's editKongjianRecord with the caller's map after the token.
     */
    public Observable editKongjianRecordByMap(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editKongjianRecord(UserSession.getToken(),map);
    }

    public Observable addKongjianRecordPic(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addKongjianRecordPic(UserSession.getToken(),map);
    }

    /**
     * Sends a String map of plain fields and a multipart map, plain fields first.
     */
    public Observable addKongjianLink(Map<String, String> data, Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addKongjianLink(UserSession.getToken(),data,map);
    }

    public Observable setKongjianSignature(String signature) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setKongjianSignature(UserSession.getToken(),signature);
    }

    /**
     * A fixed 15 is appended after mode and uids. It is not a parameter, so changing it means
     * editing this line, and every call from here sends it.
     */
    public Observable listKongjian(String mode,int uids) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listKongjian(UserSession.getToken(),mode,uids,15);
    }

    /**
     * mixedId is a String, unlike the int record ids of likeKongjianRecord and the like methods
     * below.
     */
    public Observable likeKongjian(String mixedId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .likeKongjian(UserSession.getToken(),mixedId);
    }

    public Observable getRushRecord(String chatUser) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getRushRecord(UserSession.getToken(),chatUser);
    }

    public Observable listZlq(String chatUser) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listZlq(UserSession.getToken(),chatUser);
    }

    public Observable getShareInfo() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getShareInfo(UserSession.getToken());
    }

    /**
     * Only this record variant also sends toUserId; likeJob and likeResume below take just a
     * record id.
     */
    public Observable likeKongjianRecord(int id,int toUserId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .likeKongjianRecord(UserSession.getToken(),id,toUserId);
    }

    public Observable likeJob(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .likeJob(UserSession.getToken(),recordId);
    }

    public Observable likeResume(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .likeResume(UserSession.getToken(),recordId);
    }

    /**
     * The three delete...Comment methods each take one int recordId and differ only in the service
     * method called.
     */
    public Observable deleteKongjianComment(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteKongjianComment(UserSession.getToken(),recordId);
    }

    public Observable deleteJobComment(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteJobComment(UserSession.getToken(),recordId);
    }

    public Observable deleteResumeComment(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteResumeComment(UserSession.getToken(),recordId);
    }

    /**
     * Takes the same recordId and toUserId pair as likeKongjianRecord, in the same order.
     */
    public Observable unlikeKongjianRecord(int recordId,int toUserId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .unlikeKongjianRecord(UserSession.getToken(),recordId,toUserId);
    }

    /**
     * unlikeJob and unlikeResume take a single int, as likeJob and likeResume do.
     */
    public Observable unlikeJob(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .unlikeJob(UserSession.getToken(),recordId);
    }

    public Observable unlikeResume(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .unlikeResume(UserSession.getToken(),recordId);
    }

    /**
     * recordId, toUserId and msg go out in that order; rewardJob and rewardResume below drop
     * toUserId.
     */
    public Observable rewardKongjian(int recordId, int toUserId, String msg) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rewardKongjian(UserSession.getToken(),recordId,toUserId,msg);
    }

    public Observable rewardJob(int recordId,String msg) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rewardJob(UserSession.getToken(),recordId,msg);
    }

    public Observable rewardResume(int recordId, String msg) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rewardResume(UserSession.getToken(),recordId,msg);
    }

    /**
     * Sends no text string: recordId, page, toUserId and mixedId are the only values, in that
     * order, unlike addJobComment and addResumeComment, which send contents.
     */
    public Observable addKongjianComment(int recordId, int page, int toUserId, String mixedId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addKongjianComment(UserSession.getToken(),recordId,page,
                        toUserId,mixedId);
    }

    /**
     * pinglunId is sent between recordId and contents; all three are passed through unchanged.
     */
    public Observable addJobComment(int recordId, int pinglunId, String contents) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addJobComment(UserSession.getToken(),recordId,pinglunId,contents);
    }

    public Observable addResumeComment(int recordId, int pinglunId, String contents) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addResumeComment(UserSession.getToken(),recordId,pinglunId,contents);
    }

    public Observable viewKongjianRecord(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .viewKongjianRecord(UserSession.getToken(),id);
    }

    /**
     * This and the two list methods after it take recordId then page, both ints.
     */
    public Observable listJobComments(int recordId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJobComments(UserSession.getToken(),recordId,page);
    }

    public Observable listResumePinglun(int recordId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listResumePinglun(UserSession.getToken(),recordId,page);
    }

    public Observable listKongjianRecordComments(int recordId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listKongjianRecordComments(UserSession.getToken(),recordId,page);
    }

    /**
     * id is an int, forwarded unchecked.
     */
    public Observable deleteKongjianLog(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteKongjianLog(UserSession.getToken(),id);
    }

    public Observable listTouchClasses() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listTouchClasses(UserSession.getToken());
    }

    /**
     * Calls the service's listTouchContacts; classId is sent before page.
     */
    public Observable listTouchItems(int classId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listTouchContacts(UserSession.getToken(),classId,page);
    }

    /**
     * Calls the service's addToTouchClass, whose name differs from this method's.
     */
    public Observable addTouchToClass(int classId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addToTouchClass(UserSession.getToken(),classId);
    }

    /**
     * Calls the service's removeFromTouchClass, whose name differs from this method's.
     */
    public Observable removeTouchFromClass(int classId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .removeFromTouchClass(UserSession.getToken(),classId);
    }

    /**
     * Calls the service's listKongjianMessages with hiId as its only value besides the token.
     */
    public Observable getKongjianXiaoxi(int hiId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listKongjianMessages(UserSession.getToken(),hiId);
    }

    public Observable showXiaoxiRemark(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .showXiaoxiRemark(UserSession.getToken(),page);
    }

    public Observable getInvitePage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getInvitePage(UserSession.getToken());
    }

    /**
     * zt and eid are ints, sent in that order.
     */
    public Observable listInvites(int zt,int eid) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listInvites(UserSession.getToken(),zt,eid);
    }

    /**
     * The phone string is sent as given, with no format check.
     */
    public Observable sendInvite(String phone) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .sendInvite(UserSession.getToken(),phone);
    }

    /**
     * addXiaoxiBlacklist and removeXiaoxiBlacklist below take the same int userId.
     */
    public Observable addXiaoxiBlacklist(int userId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addXiaoxiBlacklist(UserSession.getToken(),userId);
    }

    public Observable removeXiaoxiBlacklist(int userId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .removeXiaoxiBlacklist(UserSession.getToken(),userId);
    }

    public Observable setShowNick(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setShowNick(UserSession.getToken(),map);
    }

    /**
     * followHr and unfollowHr below take the same int hrId.
     */
    public Observable followHr(int hrId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .followHr(UserSession.getToken(),hrId);
    }

    public Observable unfollowHr(int hrId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .unfollowHr(UserSession.getToken(),hrId);
    }

    public Observable listGroups() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listGroups(UserSession.getToken());
    }

    public Observable getGroupInfo(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getGroupInfo(UserSession.getToken(),id);
    }

    public Observable listFollows(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listFollows(UserSession.getToken(),map);
    }

    public Observable quitGroup(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .quitGroup(UserSession.getToken(),id);
    }

    /**
     * listGroupAdds and listGroupBans below both take groupId then memberId as Strings.
     */
    public Observable listGroupAdds(String groupId, String memberId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listGroupAdds(UserSession.getToken(),groupId,memberId);
    }

    public Observable listGroupBans(String groupId, String memberId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listGroupBans(UserSession.getToken(),groupId,memberId);
    }

    public Observable setGroupNick(String groupId, String nickname) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setGroupNick(UserSession.getToken(),groupId,nickname);
    }

    /**
     * No group id is sent, only name, notes and days; days is a String and is not parsed here.
     */
    public Observable editGroup(String name, String notes, String days) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editGroup(UserSession.getToken(),name,notes,days);
    }

    public Observable shareKongjianHongbao() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .shareKongjianHongbao(UserSession.getToken());
    }

    public Observable listAdPages() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listAdPages(UserSession.getToken());
    }

    public Observable uploadAdImage(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadAdImage(UserSession.getToken(),map);
    }

    public Observable editAd(Map<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editAd(UserSession.getToken(),map);
    }

    /**
     * updateAdLinkId takes Integer values, while updateAdLinkUrl and updateAdLinkTemplate below
     * take String values.
     */
    public Observable updateAdLinkId(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateAdLinkId(UserSession.getToken(),map);
    }

    public Observable updateAdLinkUrl(Map<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateAdLinkUrl(UserSession.getToken(),map);
    }

    public Observable listAdJobs() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listAdJobs(UserSession.getToken());
    }

    public Observable uploadAdTemplateImage(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadAdTemplateImage(UserSession.getToken(),map);
    }

    public Observable updateAdLinkTemplate(Map<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateAdLinkTemplate(UserSession.getToken(),map);
    }

    public Observable getAdPositionIndex(int positionId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getAdPositionIndex(UserSession.getToken(),positionId);
    }

    public Observable listAds(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listAds(UserSession.getToken(),map);
    }

    public Observable getAdStats(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getAdStats(UserSession.getToken(),map);
    }

    /**
     * Takes a double amount like rechargeWeixin but calls a different service method; no rounding
     * is applied.
     */
    public Observable rechargeAdWeixin(double amount) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeAdWeixin(UserSession.getToken(),amount);
    }

    public Observable rechargeAdAlipay(double amount) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeAdAlipay(UserSession.getToken(),amount);
    }

    public Observable checkAdOrder(String outTradeNo) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkAdOrder(UserSession.getToken(),outTradeNo);
    }

    public Observable getAdInfo(int adId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getAdInfo(UserSession.getToken(),adId);
    }

    public Observable deleteAd(int adId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteAd(UserSession.getToken(),adId);
    }

    /**
     * adId goes before open; both are ints passed unvalidated, so any int reaches the service.
     */
    public Observable setAdStatus(int adId, int open) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setAdStatus(UserSession.getToken(),adId,open);
    }

    public Observable listAdRechargeLog(String accountText) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listAdRechargeLog(UserSession.getToken(),accountText);
    }

    /**
     * Example: a map holding {"name"="x"} leaves this method as {"name"="x", "token"=current
     * token} and is sent whole; a null map fails with NullPointerException at the put.
     */
    public Observable submitResume(Map<String, String> data) {
        // The token is read into a local first; if it is null, a HashMap stores the null, but Map
        // types that reject null values would throw at the next line.
        String token = UserSession.getToken();
        // Writes into the caller's map, so the "token" key remains after the call and any value
        // the caller had under it is replaced; an unmodifiable map throws
        // UnsupportedOperationException here, before any service lookup.
        data.put("token",token);
        // The token travels inside the map, so the service method takes the map as its only
        // argument.
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .submitResume(data);
    }

    /**
     * listTxt and listSucaiPics below take classId then page as ints and differ only in the
     * service method called.
     */
    public Observable listTxt(int classId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listTxt(UserSession.getToken(),classId,page);
    }

    public Observable listSucaiPics(int classId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listSucaiPics(UserSession.getToken(),classId,page);
    }

    /**
     * classId is sent before id, both ints.
     */
    public Observable vouchSucai(int classId, int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .vouchSucai(UserSession.getToken(),classId,id);
    }

    /**
     * Sends companyId, page and mixedId but no comment text, like addKongjianComment.
     */
    public Observable addCompanyComment(int companyId, int page, String mixedId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addCompanyComment(UserSession.getToken(),companyId,page,mixedId);
    }

    /**
     * rating is an int forwarded unchecked; any range rule is left to the service.
     */
    public Observable vouchJobComment(int id, int rating) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .vouchJobComment(UserSession.getToken(),id,rating);
    }

    public Observable listWz(int qrcodeId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listWz(UserSession.getToken(),qrcodeId,page);
    }

    /**
     * hrId, xqId and page are three ints in a row, so their order at the call site must match.
     */
    public Observable listZlqWz(int hrId, int xqId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listZlqWz(UserSession.getToken(),hrId,xqId,page);
    }

    /**
     * Unlike the login methods at the top, this reads UserSession and sends the current token
     * along with the code.
     */
    public Observable loginByQrCode(String code) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .loginByQrCode(UserSession.getToken(),code);
    }

    public Observable listCompanyComments(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listCompanyComments(UserSession.getToken(),page);
    }

    public Observable getXxInfo(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getXxInfo(UserSession.getToken(),id);
    }

    public Observable listUserAreas() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listUserAreas(UserSession.getToken());
    }

    public Observable listXxRoads(Map<String, String> data) {
        // Puts the token straight into the caller's map, with the same effects as in submitResume:
        // the map is changed, an existing "token" entry is overwritten, and a read-only or null
        // map fails here.
        data.put("token",UserSession.getToken());
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listXxRoads(data);
    }

    public Observable searchArea(String keywords) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchArea(UserSession.getToken(),keywords);
    }

    public Observable listVouchCities() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listVouchCities(UserSession.getToken());
    }

    /**
     * data is one String; any structure inside it is built by the caller.
     */
    public Observable saveArea(String data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .saveArea(UserSession.getToken(), data);
    }

    public Observable listCompanyExperiences() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listCompanyExperiences(UserSession.getToken());
    }

    public Observable listMyMp() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listMyMp(UserSession.getToken());
    }

    /**
     * editMp takes a String map, while uploadMpLogo below takes multipart parts, both sent after
     * the token.
     */
    public Observable editMp(Map<String, String> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editMp(UserSession.getToken(),data);
    }

    public Observable uploadMpLogo(Map<String, RequestBody> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadMpLogo(UserSession.getToken(),data);
    }

    public Observable getLookReceived() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getLookReceived(UserSession.getToken());
    }

    /**
     * id is a primitive int, so it cannot be null.
     */
    public Observable getMp(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getMp(UserSession.getToken(), id);
    }

    public Observable listPicGroups() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listPicGroups(UserSession.getToken());
    }

    public Observable addPicGroup(String data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addPicGroup(UserSession.getToken(),data);
    }

    /**
     * id is a String and accessType an int, sent in that order.
     */
    public Observable editPicGroup(String id, int accessType) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editPicGroup(UserSession.getToken(),id,accessType);
    }

    public Observable setMpIsS(String isS) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setMpIsS(UserSession.getToken(),isS);
    }

    public Observable setMpWm(String wm) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setMpWm(UserSession.getToken(),wm);
    }

    public Observable getMpUserStats(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getMpUserStats(UserSession.getToken(),id);
    }

    /**
     * Calls the service's uploadMpInfoPic; name is sent before the multipart map.
     */
    public Observable addMpInfoPic(String name, Map<String, RequestBody> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadMpInfoPic(UserSession.getToken(),name,data);
    }

    public Observable listMpPics(Map<String, String> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listMpPics(UserSession.getToken(),data);
    }

    public Observable deleteMpPic(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteMpPic(UserSession.getToken(),id);
    }

    /**
     * detailId goes before id; both are Strings, so swapping them compiles.
     */
    public Observable changeGroupPic(String detailId, String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .changeGroupPic(UserSession.getToken(),detailId,id);
    }

    /**
     * month is an int with no range check, so values such as 0 or 13 are sent as they are.
     */
    public Observable getZhaopinBaodian(int month) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getZhaopinBaodian(UserSession.getToken(),month);
    }

    /**
     * addMpTuwen and editMpTuwen below have the same shape: a String map sent after the token.
     */
    public Observable addMpTuwen(Map<String, String> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addMpTuwen(UserSession.getToken(),data);
    }

    /**
     * id is an int here, while editTuwenInfo and deleteTuwenInfo below take a String id, so
     * callers convert between them.
     */
    public Observable listTuwen(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listTuwen(UserSession.getToken(),id);
    }

    /**
     * status is an int sent after the String id, unchecked.
     */
    public Observable editTuwenInfo(String id, int status) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editTuwenInfo(UserSession.getToken(),id,status);
    }

    public Observable editMpTuwen(Map<String, String> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editMpTuwen(UserSession.getToken(),data);
    }

    public Observable deleteTuwenInfo(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteTuwenInfo(UserSession.getToken(),id);
    }

    /**
     * Takes an int id, like listTuwen.
     */
    public Observable getTuwen(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getTuwen(UserSession.getToken(),id);
    }

}

package com.dalvivio.zlapp.api;

import com.dalvivio.zlapp.base.ActionCallback;
import com.dalvivio.zlapp.iservice.ZlappApiService;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;
import java.util.Map;

import call.ApiCall;
import okhttp3.RequestBody;

/**
 * Facade over ZlappApiService. Every method asks ServiceLocator for the service and forwards its
 * arguments. Most methods also prepend the session token, read from UserSession at the moment the
 * method is called, not when the returned ApiCall is run. An ApiCall built before login or logout
 * therefore carries whatever token was current when it was built.
 */
public class TokenApiService implements ActionCallback {

    /**
     * Sends no session token, so it can be called before any user is signed in.
     */
    public ApiCall loginByTelephone(String telephone,String code,String nickname) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .loginByTelephone(telephone,code,nickname);
    }

    /**
     * Sends no session token. The argument order here (nickname first) is the order forwarded to
     * the service, so keep both in step.
     */
    public ApiCall registerUser(String nickname, String telephone, String password, String code) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .registerUser(nickname,telephone,password,code);
    }

    /**
     * Sends no session token, so a password can be recovered by telephone, password and code
     * alone.
     */
    public ApiCall getPassword(String telephone, String password, String code) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getPassword(telephone,password,code);
    }

    /**
     * Sends no session token, so it can be called before any user is signed in.
     */
    public ApiCall loginByPassword(String telephone, String password) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .loginByPassword(telephone,password);
    }

    /**
     * Sends no session token, so the telephone can be checked before sign-in.
     */
    public ApiCall checkTelephone(String telephone) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkTelephone(telephone);
    }

    /**
     * Sends no session token, so it can be used during registration.
     */
    public ApiCall checkRegisterUser(String telephone) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkRegisterUser(telephone);
    }

    /**
     * Sends no session token, so it can be used during password recovery.
     */
    public ApiCall checkGetPassword(String telephone) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkGetPassword(telephone);
    }

    /**
     * Sends no session token, unlike getAppVersion.
     */
    public ApiCall getVersionSetting() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getVersionSetting();
    }

    /**
     * Unlike getVersionSetting, this forwards the current token.
     */
    public ApiCall getAppVersion() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getAppVersion(UserSession.getToken());
    }

    public ApiCall getSfInfo(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getSfInfo(type,UserSession.getToken());
    }

    /**
     * The token goes second, after truename, not first as in most methods here.
     */
    public ApiCall editResumeInfo(String truename, String gender, String birthday,
                             String familyAddress, String personalPid) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editResumeInfo(truename,UserSession.getToken(),gender,birthday,
                        familyAddress,personalPid);
    }

    /**
     * The token goes second, after degree, not first as in most methods here.
     */
    public ApiCall editKongjianInfo(String degree, String workage, String select_item5,
                             String enableWorkPid, String enableWorkCity) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editKongjianInfo(degree,UserSession.getToken(),workage,select_item5,
                        enableWorkPid,enableWorkCity);
    }

    public ApiCall listAvatars() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listAvatars(UserSession.getToken());
    }

    public ApiCall uploadAvatar(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadAvatar(UserSession.getToken(),map);
    }

    public ApiCall deleteAvatar(String path) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteAvatar(UserSession.getToken(),path);
    }

    public ApiCall setAvatar(String path) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setAvatar(UserSession.getToken(),path);
    }

    public ApiCall listResumeEdits() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listResumeEdits(UserSession.getToken());
    }

    public ApiCall setResumeStatus(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setResumeStatus(UserSession.getToken(),id);
    }

    public ApiCall getResumeStatus() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getResumeStatus(UserSession.getToken());
    }

    public ApiCall previewResume() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .previewResume(UserSession.getToken());
    }

    public ApiCall editResumeStatus(String type, String content) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editResumeStatus(UserSession.getToken(),type,content);
    }

    public ApiCall listIntentions() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listIntentions(UserSession.getToken());
    }

    public ApiCall editResumeIntention(String id, String job, String industry,
                             String workarea, String worknature, String worktype,
                             String salary) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editResumeIntention(UserSession.getToken(),id,job,industry,
                        workarea,worknature,worktype,salary);
    }

    public ApiCall deleteResumeIntention(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteResumeIntention(UserSession.getToken(),id);
    }

    public ApiCall listEducation() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listEducation(UserSession.getToken());
    }

    public ApiCall editResumeEducation(String id, String major, String xueli,
                             String starttime, String endtime) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editResumeEducation(UserSession.getToken(),id,major,xueli,
                        starttime,endtime);
    }

    public ApiCall deleteEducation(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteEducation(UserSession.getToken(),id);
    }

    /**
     * The service receives keyword before id, the reverse of this method's parameter order.
     * Callers pass id first.
     */
    public ApiCall getSchool(String id, String keyword) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getSchool(UserSession.getToken(),keyword,id);
    }

    /**
     * The service receives keyword before id, the reverse of this method's parameter order.
     * Callers pass id first.
     */
    public ApiCall getMajor(String id, String keyword) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getMajor(UserSession.getToken(),keyword,id);
    }

    public ApiCall editResumeCompany(String id, String company, String jobtitle,
                             String department, String trade, String city,
                             String starttime, String endtime, String remark,
                             String select_item5) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editResumeCompany(UserSession.getToken(),id,company,jobtitle,
                        department,trade,city,starttime,endtime,remark,
                        select_item5);
    }

    public ApiCall deleteWorkExperience(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteWorkExperience(UserSession.getToken(),id);
    }

    public ApiCall listBlocks() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listBlocks(UserSession.getToken());
    }

    public ApiCall addBlock(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addBlock(UserSession.getToken(),type);
    }

    public ApiCall deleteBlock(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteBlock(UserSession.getToken(),id);
    }

    public ApiCall checkSettingTelephone(String telephone) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkSettingTelephone(UserSession.getToken(),telephone);
    }

    public ApiCall getZxCode(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .requestZxVerifyCode(UserSession.getToken(),type);
    }

    public ApiCall resetPasswordZx(String code, String password) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .resetPasswordZx(UserSession.getToken(),code,password);
    }

    public ApiCall changeTelephone(String telephone, String password) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .changeTelephone(UserSession.getToken(),telephone,password);
    }

    /**
     * The token is read before the request is built. Clearing the session must not happen before
     * this call, or the logout request goes out without it.
     */
    public ApiCall logout() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .logout(UserSession.getToken());
    }

    public ApiCall addFeedback(Map<String, RequestBody> map, String content) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addFeedback(UserSession.getToken(),map,content);
    }

    public ApiCall getMyResume() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getMyResume(UserSession.getToken());
    }

    public ApiCall getKongjianTop() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getKongjianTop(UserSession.getToken());
    }

    public ApiCall getZlqTop() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getZlqTop(UserSession.getToken());
    }

    public ApiCall listFavJobs(String lat) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listFavJobs(UserSession.getToken(),lat);
    }

    public ApiCall deleteFavJob(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteFavJob(UserSession.getToken(),id);
    }

    public ApiCall listDeliveries(String lat) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listDeliveries(UserSession.getToken(),lat);
    }

    public ApiCall setPassword(String password) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setPassword(UserSession.getToken(),password);
    }

    public ApiCall listJiaoliu(String lat) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJiaoliu(UserSession.getToken(),lat);
    }

    public ApiCall getCompanyName(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getCompanyName(UserSession.getToken(),id);
    }

    public ApiCall searchJobsAdvanced(String shengfen, String shi, String keywords,
                             String xueli, String jingyan, String gongzi,
                             String xingbie, String hangye, String gongzhong) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobsAdvanced(UserSession.getToken(),shengfen,shi,keywords,
                        xueli,jingyan,gongzi,xingbie,hangye,gongzhong);
    }

    /**
     * The map entries are forwarded as given alongside the keywords. Nothing here adds or checks
     * keys.
     */
    public ApiCall searchJobsByKey(String keywords, Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobsByKey(UserSession.getToken(),keywords,map);
    }

    public ApiCall searchJobsByStatus(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobsByFilter(UserSession.getToken(),map);
    }

    public ApiCall searchJobsByIds(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobsByIds(UserSession.getToken(),map);
    }

    /**
     * radius is passed through unchanged as an int. No range is checked here.
     */
    public ApiCall searchJobs(String lat,String lng,String cate_id,int radius) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobs(UserSession.getToken(),lat,lng,cate_id,radius);
    }

    /**
     * Same parameters as searchJobs, forwarded to a separate service method.
     */
    public ApiCall searchJobsFujin(String lat,String lng,String cate_id,int radius) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobsFujin(UserSession.getToken(),lat,lng,cate_id,radius);
    }

    public ApiCall searchByKey(String cate_id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchByKey(UserSession.getToken(),cate_id);
    }

    public ApiCall updateLocation(Map<String,String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateLocation(UserSession.getToken(),map);
    }

    public ApiCall getJobDetail(int jobId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getJobDetail(UserSession.getToken(), jobId)
                ;
    }

    public ApiCall deliverResume(int jobId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deliverResume(UserSession.getToken(),jobId);
    }

    public ApiCall favoriteJob(int jobId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addFavJob(UserSession.getToken(),jobId);
    }

    public ApiCall listQrInterviews(String lat) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listQrInterviews(UserSession.getToken(),lat);
    }

    public ApiCall listInterviews(String lat) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listInterviews(UserSession.getToken(),lat);
    }

    public ApiCall getInterviewInfo(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getInterviewInfo(UserSession.getToken(),id);
    }

    public ApiCall changeInterviewStatus(String type, String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .changeInterviewStatus(UserSession.getToken(),type,id);
    }

    public ApiCall getZldPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getZldPage(UserSession.getToken());
    }


    public ApiCall getCheckInPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getCheckInPage(UserSession.getToken());
    }

    public ApiCall checkInPoints(Map<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkInPoints(UserSession.getToken(),map);
    }

    public ApiCall getHongbaoPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getHongbaoPage(UserSession.getToken());
    }

    public ApiCall getPushSettings() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getPushSettings(UserSession.getToken());
    }

    public ApiCall claimJifenHongbao(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .claimJifenHongbao(UserSession.getToken(),id);
    }

    public ApiCall listZldLog(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listZldLog(UserSession.getToken(),page);
    }

    public ApiCall listHydPoints(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listHydPoints(UserSession.getToken(),page);
    }

    public ApiCall checkQianbaoPass(String referer) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkQianbaoPass(UserSession.getToken(),referer);
    }

    /**
     * hidden is passed through as an int flag. No check is made on it or on the money string.
     */
    public ApiCall rechargeZld(String money, int hidden) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeZld(UserSession.getToken(),money,hidden);
    }

    public ApiCall getZlbPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getZlbPage(UserSession.getToken());
    }

    public ApiCall rechargeZlb(String money, int hidden) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeZlb(UserSession.getToken(),money,hidden);
    }

    /**
     * The amount is sent as a double. Nothing here rounds or validates it, so callers must pass
     * the exact value to charge.
     */
    public ApiCall rechargeWeixin(double money) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeWeixin(UserSession.getToken(),money);
    }

    /**
     * The amount is sent as a double. Nothing here rounds or validates it, so callers must pass
     * the exact value to charge.
     */
    public ApiCall rechargeAlipay(double money) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeAlipay(UserSession.getToken(),money);
    }

    public ApiCall checkQianbaoOrder(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkQianbaoOrder(UserSession.getToken(),id);
    }

    public ApiCall setQianbaoPass(String pass) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setQianbaoPass(UserSession.getToken(),pass);
    }

    public ApiCall changeQianbaoPass(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .changeQianbaoPass(UserSession.getToken(),map);
    }

    public ApiCall getLingqian() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getLingqian(UserSession.getToken());
    }


    /**
     * The parameter spelling is kept as it stands. It is forwarded in the same position as the
     * referer in checkQianbaoPass.
     */
    public ApiCall findQianbaoCheck(String referefr) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .findQianbaoCheck(UserSession.getToken(),referefr);
    }

    public ApiCall verifyQianbaoCheck(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .verifyQianbaoCheck(UserSession.getToken(),map);
    }

    public ApiCall listJineLog(String account) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJineLog(UserSession.getToken(),account);
    }

    public ApiCall listZlbLog(String account) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listZlbLog(UserSession.getToken(),account);
    }

    /**
     * The money is a double forwarded unchanged with the card id. No lower bound or rounding is
     * applied here.
     */
    public ApiCall withdraw(String sfCardId, double money) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .withdraw(UserSession.getToken(),sfCardId,money);
    }

    public ApiCall searchCompany(String cate_id, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchCompany(UserSession.getToken(),cate_id,page);
    }

    public ApiCall searchJobByCompanyName(String companyName) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchJobByCompanyName(UserSession.getToken(),companyName);
    }

    public ApiCall listCompanies(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listCompanies(UserSession.getToken(),page);
    }

    public ApiCall getCompanyInfo(int companyId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getCompanyInfo(UserSession.getToken(),companyId);
    }

    public ApiCall setNotifyReceive(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setNotifyReceive(UserSession.getToken(),map);
    }

    public ApiCall setNotifyCompany(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setNotifyCompany(UserSession.getToken(),map);
    }

    public ApiCall getNotifyReceive() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getNotifyReceive(UserSession.getToken());

    }

    public ApiCall getNotifyCompany() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getNotifyCompany(UserSession.getToken());
    }

    public ApiCall listXiaoxiPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listXiaoxiPage(UserSession.getToken());
    }

    public ApiCall listJzXiaoxiPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJzXiaoxiPage(UserSession.getToken());
    }

    public ApiCall getXiaoxiNotice(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getXiaoxiNotice(UserSession.getToken(),type);
    }

    public ApiCall getJzXiaoxiNotice(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getJzXiaoxiNotice(UserSession.getToken(),type);
    }

    public ApiCall listViewedResumes(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listViewedResumes(UserSession.getToken(),map);
    }

    public ApiCall listFavResumes(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listFavResumes(UserSession.getToken(),map);
    }

    public ApiCall listJzViewedResumes(HashMap<String,String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJzViewedResumes(UserSession.getToken(),map);
    }

    public ApiCall listJzFavResumes(HashMap<String,String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJzFavResumes(UserSession.getToken(),map);
    }

    public ApiCall listDaoju() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listDaoju(UserSession.getToken());
    }

    public ApiCall exchangeZld(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .exchangeZld(UserSession.getToken(),map);
    }

    public ApiCall exchangeZlb(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .exchangeZlb(UserSession.getToken(),map);
    }

    public ApiCall useDaoju(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .useDaoju(UserSession.getToken(),map);
    }

    /**
     * exchangeTel and exchangeTelV2 take the same arguments but go to separate service methods.
     * Choosing one selects the endpoint.
     */
    public ApiCall exchangeTel(int page, int toUserId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .exchangeTel(UserSession.getToken(),page,toUserId);
    }

    public ApiCall exchangeTelQr(int type, int id, int toUserId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .exchangeTelQr(UserSession.getToken(),type,id,toUserId);
    }

    public ApiCall exchangeTelV2(int page,int toUserId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .exchangeTelV2(UserSession.getToken(),page,toUserId);
    }

    public ApiCall listXiaoxiHi() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listXiaoxiHi(UserSession.getToken());
    }

    public ApiCall editXiaoxiHi(int hiId, String hiContents) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editXiaoxiHi(UserSession.getToken(),hiId,hiContents);
    }

    public ApiCall selectXiaoxiHi(int userId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .selectXiaoxiHi(UserSession.getToken(),userId);
    }

    public ApiCall deleteXiaoxiHi(String ids) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteXiaoxiHi(UserSession.getToken(),ids);
    }

    public ApiCall sayHi(int userId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .sayHi(UserSession.getToken(),userId);
    }

    public ApiCall getChatImg(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getChatImg(UserSession.getToken(),page);
    }

    public ApiCall submitReport(String lat, String lng, String id,Map<String,
                RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .reportUser(UserSession.getToken(),lat,lng,id,map);
    }

    public ApiCall listHrJobs(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listHrJobs(UserSession.getToken(),page);
    }

    public ApiCall listUserJobs(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listUserJobs(UserSession.getToken(),page);
    }

    /**
     * The second argument is always the fixed string "1". Only type varies per caller.
     */
    public ApiCall getTip(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getTip(UserSession.getToken(),"1",type);
    }

    public ApiCall listHongbaoPage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listHongbaoPage(UserSession.getToken());
    }

    /**
     * The parameter is a HashMap despite its name. It is forwarded as is.
     */
    public ApiCall sendHongbao(HashMap<String, String> arrayList) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .sendHongbao(UserSession.getToken(),arrayList);
    }

    public ApiCall showHongbao(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .showHongbao(UserSession.getToken(), type);
    }

    /**
     * The service receives id before userLat, the reverse of this method's parameter order.
     */
    public ApiCall claimHongbao(String userLat, String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .claimHongbao(UserSession.getToken(),id,userLat);
    }

    public ApiCall listHongbaoLog(String lat,String id, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listHongbaoLog(UserSession.getToken(),lat,id,page);
    }

    public ApiCall setSettingBackground(String fileName) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setSettingBackground(UserSession.getToken(),fileName);
    }

    public ApiCall setKongjianBackground(String fileName) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setKongjianBackground(UserSession.getToken(),fileName);
    }

    public ApiCall setResumeBackground(String fileName) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setResumeBackground(UserSession.getToken(),fileName);
    }

    public ApiCall setJobBackground(String fileName,int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setJobBackground(UserSession.getToken(),fileName,id);
    }

    public ApiCall uploadSettingBackground(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadSettingBackground(UserSession.getToken(),map);
    }

    public ApiCall uploadKongjianBackground(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadKongjianBackground(UserSession.getToken(),map);
    }

    public ApiCall uploadJobBackground(Map<String, RequestBody> map,
                              int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadJobBackground(UserSession.getToken(),map,id);
    }

    public ApiCall uploadResumeBackground(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadResumeBackground(UserSession.getToken(),map);
    }

    public ApiCall listBackgrounds(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listBackgrounds(UserSession.getToken(),page);
    }

    public ApiCall listDaojuJobs() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listDaojuJobs(UserSession.getToken());
    }

    public ApiCall getXiaoxiInfo() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getXiaoxiInfo(UserSession.getToken());
    }

    public ApiCall getXiaoxiUserInfo(String chatUser) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getXiaoxiUserInfo(UserSession.getToken(),chatUser);
    }

    public ApiCall updateRemarkByMap(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateRemark(UserSession.getToken(),map);
    }

    public ApiCall updateTag(String id, String tag) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateTag(UserSession.getToken(),id,tag);
    }

    public ApiCall getZanList(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getZanList(UserSession.getToken(),page);
    }

    public ApiCall listZanTo(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listZanTo(UserSession.getToken(),page);
    }

    public ApiCall getKongjianFlowers(String type) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getKongjianFlowers(UserSession.getToken(),type);
    }

    public ApiCall listKongjianFlowers() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listKongjianFlowers(UserSession.getToken());
    }

    public ApiCall listFlowersTo(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listFlowersTo(UserSession.getToken(),page);
    }

    public ApiCall sendFlowerByMap(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .sendFlower(UserSession.getToken(), map);
    }

    public ApiCall addKongjianRecord(String shuoshuo, Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addKongjianRecord(UserSession.getToken(),shuoshuo,map);
    }

    public ApiCall editKongjianRecordByMap(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editKongjianRecord(UserSession.getToken(),map);
    }

    public ApiCall addKongjianRecordPic(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addKongjianRecordPic(UserSession.getToken(),map);
    }

    public ApiCall addKongjianLink(Map<String, String> data, Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addKongjianLink(UserSession.getToken(),data,map);
    }

    public ApiCall setKongjianSignature(String signature) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setKongjianSignature(UserSession.getToken(),signature);
    }

    /**
     * The page size argument is always 15. Callers control only mode and uids.
     */
    public ApiCall listKongjian(String mode,int uids) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listKongjian(UserSession.getToken(),mode,uids,15);
    }

    public ApiCall likeKongjian(String mixedId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .likeKongjian(UserSession.getToken(),mixedId);
    }

    public ApiCall getRushRecord(String chatUser) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getRushRecord(UserSession.getToken(),chatUser);
    }

    public ApiCall listZlq(String chatUser) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listZlq(UserSession.getToken(),chatUser);
    }

    public ApiCall getShareInfo() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getShareInfo(UserSession.getToken());
    }

    public ApiCall likeKongjianRecord(int id,int toUserId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .likeKongjianRecord(UserSession.getToken(),id,toUserId);
    }

    public ApiCall likeJob(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .likeJob(UserSession.getToken(),recordId);
    }

    public ApiCall likeResume(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .likeResume(UserSession.getToken(),recordId);
    }

    public ApiCall deleteKongjianComment(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteKongjianComment(UserSession.getToken(),recordId);
    }

    public ApiCall deleteJobComment(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteJobComment(UserSession.getToken(),recordId);
    }

    public ApiCall deleteResumeComment(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteResumeComment(UserSession.getToken(),recordId);
    }

    public ApiCall unlikeKongjianRecord(int recordId,int toUserId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .unlikeKongjianRecord(UserSession.getToken(),recordId,toUserId);
    }

    public ApiCall unlikeJob(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .unlikeJob(UserSession.getToken(),recordId);
    }

    public ApiCall unlikeResume(int recordId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .unlikeResume(UserSession.getToken(),recordId);
    }

    public ApiCall rewardKongjian(int recordId, int toUserId, String msg) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rewardKongjian(UserSession.getToken(),recordId,toUserId,msg);
    }

    public ApiCall rewardJob(int recordId,String msg) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rewardJob(UserSession.getToken(),recordId,msg);
    }

    public ApiCall rewardResume(int recordId, String msg) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rewardResume(UserSession.getToken(),recordId,msg);
    }

    /**
     * Despite the name, no comment text is passed. Only ids, page and mixedId are forwarded.
     */
    public ApiCall addKongjianComment(int recordId, int page, int toUserId, String mixedId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addKongjianComment(UserSession.getToken(),recordId,page,
                        toUserId,mixedId);
    }

    public ApiCall addJobComment(int recordId, int pinglunId, String contents) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addJobComment(UserSession.getToken(),recordId,pinglunId,contents);
    }

    public ApiCall addResumeComment(int recordId, int pinglunId, String contents) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addResumeComment(UserSession.getToken(),recordId,pinglunId,contents);
    }

    public ApiCall viewKongjianRecord(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .viewKongjianRecord(UserSession.getToken(),id);
    }

    public ApiCall listJobComments(int recordId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listJobComments(UserSession.getToken(),recordId,page);
    }

    public ApiCall listResumePinglun(int recordId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listResumePinglun(UserSession.getToken(),recordId,page);
    }

    public ApiCall listKongjianRecordComments(int recordId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listKongjianRecordComments(UserSession.getToken(),recordId,page);
    }

    public ApiCall deleteKongjianLog(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteKongjianLog(UserSession.getToken(),id);
    }

    public ApiCall listTouchClasses() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listTouchClasses(UserSession.getToken());
    }

    public ApiCall listTouchItems(int classId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listTouchContacts(UserSession.getToken(),classId,page);
    }

    public ApiCall addTouchToClass(int classId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addToTouchClass(UserSession.getToken(),classId);
    }

    public ApiCall removeTouchFromClass(int classId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .removeFromTouchClass(UserSession.getToken(),classId);
    }

    public ApiCall getKongjianXiaoxi(int hiId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listKongjianMessages(UserSession.getToken(),hiId);
    }

    public ApiCall showXiaoxiRemark(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .showXiaoxiRemark(UserSession.getToken(),page);
    }

    public ApiCall getInvitePage() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getInvitePage(UserSession.getToken());
    }

    public ApiCall listInvites(int page,int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listInvites(UserSession.getToken(),page,id);
    }

    public ApiCall sendInvite(String phone) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .sendInvite(UserSession.getToken(),phone);
    }

    public ApiCall addXiaoxiBlacklist(int userId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addXiaoxiBlacklist(UserSession.getToken(),userId);
    }

    public ApiCall removeXiaoxiBlacklist(int userId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .removeXiaoxiBlacklist(UserSession.getToken(),userId);
    }

    public ApiCall saveHongbaoByMap(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setShowNick(UserSession.getToken(),map);
    }

    public ApiCall followHr(int hrId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .followHr(UserSession.getToken(),hrId);
    }

    public ApiCall unfollowHr(int hrId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .unfollowHr(UserSession.getToken(),hrId);
    }

    public ApiCall listGroups() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listGroups(UserSession.getToken());
    }

    public ApiCall getAreaInfo(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getGroupInfo(UserSession.getToken(),id);
    }

    public ApiCall listSettingsByMap(HashMap<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listFollows(UserSession.getToken(),map);
    }

    public ApiCall quitGroup(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .quitGroup(UserSession.getToken(),id);
    }

    public ApiCall listGroupAdds(String groupId, String memberId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listGroupAdds(UserSession.getToken(),groupId,memberId);
    }

    public ApiCall listGroupBans(String groupId, String memberId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listGroupBans(UserSession.getToken(),groupId,memberId);
    }

    public ApiCall setGroupNick(String groupId, String nickname) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setGroupNick(UserSession.getToken(),groupId,nickname);
    }

    public ApiCall editGroup(String name, String notes, String days) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editGroup(UserSession.getToken(),name,notes,days);
    }

    public ApiCall shareKongjianHongbao() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .shareKongjianHongbao(UserSession.getToken());
    }

    public ApiCall listAdPages() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listAdPages(UserSession.getToken());
    }

    public ApiCall uploadAdImage(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadAdImage(UserSession.getToken(),map);
    }

    public ApiCall editAd(Map<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editAd(UserSession.getToken(),map);
    }

    public ApiCall updateAdLinkId(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateAdLinkId(UserSession.getToken(),map);
    }

    public ApiCall updateAdLinkUrl(Map<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateAdLinkUrl(UserSession.getToken(),map);
    }

    public ApiCall listAdJobs() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listAdJobs(UserSession.getToken());
    }

    public ApiCall uploadAdTemplateImage(Map<String, RequestBody> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadAdTemplateImage(UserSession.getToken(),map);
    }

    public ApiCall updateAdLinkTemplate(Map<String, String> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .updateAdLinkTemplate(UserSession.getToken(),map);
    }

    public ApiCall getAdPositionIndex(int positionId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getAdPositionIndex(UserSession.getToken(),positionId);
    }

    public ApiCall listAds(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listAds(UserSession.getToken(),map);
    }

    public ApiCall getAdStats(Map<String, Integer> map) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getAdStats(UserSession.getToken(),map);
    }

    /**
     * The amount is sent as a double. Nothing here rounds or validates it.
     */
    public ApiCall rechargeAdWeixin(double amount) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeAdWeixin(UserSession.getToken(),amount);
    }

    /**
     * The amount is sent as a double. Nothing here rounds or validates it.
     */
    public ApiCall rechargeAdAlipay(double amount) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .rechargeAdAlipay(UserSession.getToken(),amount);
    }

    public ApiCall checkAdOrder(String outTradeNo) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .checkAdOrder(UserSession.getToken(),outTradeNo);
    }

    public ApiCall getAdInfo(int adId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getAdInfo(UserSession.getToken(),adId);
    }

    public ApiCall deleteAd(int adId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteAd(UserSession.getToken(),adId);
    }

    public ApiCall setAdStatus(int adId, int open) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setAdStatus(UserSession.getToken(),adId,open);
    }

    public ApiCall listAdRechargeLog(String accountText) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listAdRechargeLog(UserSession.getToken(),accountText);
    }

    /**
     * Unlike the other methods, the token travels inside the data map rather than as its own
     * argument.
     */
    public ApiCall submitResume(Map<String, String> data) {
        String token = UserSession.getToken();
        // This mutates the caller's map, so data must be a mutable map. Any existing "token" entry
        // is overwritten. A null map throws here before any call is built.
        data.put("token",token);
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .submitResume(data);
    }

    public ApiCall listTxt(int classId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listTxt(UserSession.getToken(),classId,page);
    }

    public ApiCall listSucaiPics(int classId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listSucaiPics(UserSession.getToken(),classId,page);
    }

    public ApiCall vouchSucai(int classId, int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .vouchSucai(UserSession.getToken(),classId,id);
    }

    public ApiCall addCompanyComment(int companyId, int page, String mixedId) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addCompanyComment(UserSession.getToken(),companyId,page,mixedId);
    }

    public ApiCall vouchJobComment(int id, int rating) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .vouchJobComment(UserSession.getToken(),id,rating);
    }

    public ApiCall listWz(int qrcodeId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listWz(UserSession.getToken(),qrcodeId,page);
    }

    public ApiCall listZlqWz(int hrId, int xqId, int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listZlqWz(UserSession.getToken(),hrId,xqId,page);
    }

    /**
     * Sends the current token together with the scanned code, so a user must already be signed in.
     */
    public ApiCall loginByQrCode(String code) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .loginByQrCode(UserSession.getToken(),code);
    }

    public ApiCall listCompanyComments(int page) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listCompanyComments(UserSession.getToken(),page);
    }

    public ApiCall getXxInfo(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getXxInfo(UserSession.getToken(),id);
    }

    public ApiCall listUserAreas() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listUserAreas(UserSession.getToken());
    }

    /**
     * Same pattern as submitResume. The token is written into the caller's map, which must be
     * mutable, and it replaces any "token" key already present.
     */
    public ApiCall listXxRoads(Map<String, String> data) {
        data.put("token",UserSession.getToken());
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listXxRoads(data);
    }

    public ApiCall searchArea(String keywords) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .searchArea(UserSession.getToken(),keywords);
    }

    public ApiCall listVouchCities() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listVouchCities(UserSession.getToken());
    }

    public ApiCall saveArea(String data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .saveArea(UserSession.getToken(), data);
    }

    public ApiCall listAdCompanies() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listCompanyExperiences(UserSession.getToken());
    }

    public ApiCall listMyMp() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listMyMp(UserSession.getToken());
    }

    public ApiCall editMp(Map<String, String> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editMp(UserSession.getToken(),data);
    }

    public ApiCall uploadMpLogo(Map<String, RequestBody> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadMpLogo(UserSession.getToken(),data);
    }

    public ApiCall getLookReceived() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getLookReceived(UserSession.getToken());
    }

    public ApiCall getMp(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getMp(UserSession.getToken(), id);
    }

    public ApiCall listPicGroups() {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listPicGroups(UserSession.getToken());
    }

    public ApiCall addPicGroup(String data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addPicGroup(UserSession.getToken(),data);
    }

    /**
     * accessType is an int passed through unchanged. The id is a String, unlike the int ids in
     * listTuwen and getTuwen.
     */
    public ApiCall editPicGroup(String id, int accessType) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editPicGroup(UserSession.getToken(),id,accessType);
    }

    public ApiCall setMpIsS(String isS) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setMpIsS(UserSession.getToken(),isS);
    }

    public ApiCall setMpWm(String wm) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .setMpWm(UserSession.getToken(),wm);
    }

    public ApiCall getMpUserStats(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getMpUserStats(UserSession.getToken(),id);
    }

    public ApiCall addMpInfoPic(String name, Map<String, RequestBody> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .uploadMpInfoPic(UserSession.getToken(),name,data);
    }

    public ApiCall listMpPics(Map<String, String> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listMpPics(UserSession.getToken(),data);
    }

    public ApiCall deleteMpPic(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteMpPic(UserSession.getToken(),id);
    }

    public ApiCall changeGroupPic(String detailId, String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .changeGroupPic(UserSession.getToken(),detailId,id);
    }

    /**
     * month is forwarded as an int. Its range is not checked here.
     */
    public ApiCall getZhaopinBaodian(int month) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getZhaopinBaodian(UserSession.getToken(),month);
    }

    public ApiCall addMpTuwen(Map<String, String> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .addMpTuwen(UserSession.getToken(),data);
    }

    public ApiCall listTuwen(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .listTuwen(UserSession.getToken(),id);
    }

    /**
     * status is an int passed through unchanged. The id is a String, unlike the int ids in
     * listTuwen and getTuwen.
     */
    public ApiCall editTuwenInfo(String id, int status) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editTuwenInfo(UserSession.getToken(),id,status);
    }

    public ApiCall editMpTuwen(Map<String, String> data) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .editMpTuwen(UserSession.getToken(),data);
    }

    public ApiCall deleteTuwenInfo(String id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .deleteTuwenInfo(UserSession.getToken(),id);
    }

    public ApiCall getTuwen(int id) {
        return ServiceLocator.getInstance().create(ZlappApiService.class)
                .getTuwen(UserSession.getToken(),id);
    }

}

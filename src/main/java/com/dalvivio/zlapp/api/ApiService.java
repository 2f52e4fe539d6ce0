/*
 * Serves the recruiting side of the app. A screen calls a method here, and the method pairs the
 * caller's values with the UserSession token. It hands both to an interface instance from
 * ServiceLocator, and the screen subscribes to the Observable that comes back. Most methods reach
 * CompanyJobApi, while the five share-count and touch-class methods reach ZlappApiService, and
 * fetchUrl sends no token at all. The class declares no fields, so every instance behaves the same
 * and nothing one call does can change the next, apart from whatever UserSession holds at the
 * time.
 */
package com.dalvivio.zlapp.api;

import com.dalvivio.zlapp.base.ActionCallback;
import com.dalvivio.zlapp.iservice.CompanyJobApi;
import com.dalvivio.zlapp.iservice.ZlappApiService;
import com.dalvivio.zlapp.network.ServiceLocator;
import com.dalvivio.zlapp.untils.UserSession;
import rx.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Each method here asks ServiceLocator for a CompanyJobApi (or ZlappApiService) and forwards its
 * arguments unchanged. It reads UserSession.getToken() at call time, so a token change applies
 * from the next call on. Nothing is cached between calls, and the returned Observable is passed straight
 * back to the caller.
 */
public class ApiService implements ActionCallback {

    //====================================================企业招聘==================================================

    /**
     * 修改招聘个人信息
     *
     * @return
     */
    public Observable updateCompanyUserInfo(String name, String worksuuser, String sfuid, String signe, String avatar, String mag) {
        // The service instance is requested from ServiceLocator on this call and lives only in
        // this local, so nothing here depends on an earlier call having run.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // the token goes second here, after the name
        return api.updateCompanyUserInfo(name, UserSession.getToken(), worksuuser, sfuid, signe, avatar, mag);
    }
    /*
     * 查企业名称
     *
     * @return
     */
    public Observable checkCompanyName(String data) {
        // The token comes first, then the text to check. The Observable is raw, so subscribers
        // receive plain Objects and must cast the server's answer themselves.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.checkCompanyName(UserSession.getToken(), data);
    }

    /**
     * This has the same argument shape as checkCompanyName but reaches a different interface
     * method. Keep the two apart when editing either one.
     */
    public Observable getCompanyName(String data) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getCompanyName(UserSession.getToken(), data);
    }

    /**
     * This sends the token and one string, the same shape that editNickname below uses.
     */
    public Observable checkCompanyNick(String data) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.checkCompanyNick(UserSession.getToken(), data);
    }
    /*
     *
     *招聘修改昵称
     *
     * @return
     */
    public Observable editNickname(String data) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.editNickname(UserSession.getToken(), data);
    }


    /**
     * item goes out as a single string with no parsing or checks, and a null is forwarded as null.
     */
    public Observable addIndustry(String item) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.addIndustry(UserSession.getToken(), item);
    }

    /**
     * Keys and values are forwarded as given, so the caller decides the field names. An empty map
     * is sent as an empty map.
     */
    public Observable addCompany(Map<String, String> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.addCompany(UserSession.getToken(), map);
    }

    /**
     * 招聘上传认证图片
     *
     * @param map
     * @return
     */
    public Observable uploadRzPic(Map<String, RequestBody> map) {
        // Each value is an okhttp3 RequestBody that the caller builds, content and media type
        // included. Keys and bodies pass through untouched.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.uploadRzPic(UserSession.getToken(), map);
    }

    /**
     * The token is the only value sent, so the result depends on whichever session is current when
     * this runs.
     */
    public Observable getCompanyVipStatus() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getCompanyVipStatus(UserSession.getToken());
    }

    /**
     * 商户认证申请
     *
     * @return
     */
    public Observable applyCompanyVip(Map<String, String> data) {
        // This is the full-time twin of applyJzCompanyVip further down. Both forward a string map,
        // and they differ only in the interface method they reach.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.applyCompanyVip(UserSession.getToken(), data);
    }

    /**
     * 上传营业执照
     *
     * @param map
     * @return
     */
    public Observable bindShUploadZz(Map<String, RequestBody> map) {
        // This carries the same kind of part map as uploadBusinessLicense below but reaches a
        // separate interface method, so swapping one for the other changes which endpoint receives
        // the file.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.bindShUploadZz(UserSession.getToken(), map);
    }

    /**
     * 提交绑定商圈申请
     *
     * @param data
     * @return
     */
    public Observable bindShNew(Map<String, String> data) {
        // This takes plain string fields, not RequestBody parts, so any files go through the
        // separate upload methods around it.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.bindShNew(UserSession.getToken(), data);
    }

    /**
     * 上传身份证照片
     *
     * @param map
     * @return
     */
    public Observable bindShUploadIdCard(Map<String, RequestBody> map) {
        // This forwards the parts map after the token, the same shape as bindShUploadZz.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.bindShUploadIdCard(UserSession.getToken(), map);
    }

    /**
     * 上传营业执照
     *
     * @param map
     * @return
     */
    public Observable uploadBusinessLicense(Map<String, RequestBody> map) {
        // This forwards the same shape as bindShUploadZz but through the uploadBusinessLicense
        // interface method.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.uploadBusinessLicense(UserSession.getToken(), map);
    }

    /**
     * 上传身份证
     *
     * @param map
     * @return
     */
    public Observable uploadIdCard(Map<String, RequestBody> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.uploadIdCard(UserSession.getToken(), map);
    }

    /**
     * 获取企业图片列表
     *
     * @return
     */
    public Observable getCompanyPicListByUser(String user_id) {
        // Unlike getCompanyPicList, which sends only the token, this one adds user_id after it.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getCompanyPicListByUser(UserSession.getToken(), user_id);
    }

    /**
     * The data map holds RequestBody values, not strings, even though bindShNew uses a string map
     * under a similar name.
     */
    public Observable bindUploadSh(Map<String, RequestBody> data) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.bindUploadSh(UserSession.getToken(), data);
    }

    /**
     * 绑定商家
     *
     * @return
     */
    public Observable bindCompanyLicense(String item, String isTrue) {
        // isTrue is a String rather than a boolean, so the caller chooses its text form. It is
        // sent after item.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.bindCompanyLicense(UserSession.getToken(), item, isTrue);
    }

    /**
     * 上传兼职认证图片
     *
     * @param map
     * @return
     */
    public Observable uploadJzRzPic(Map<String, RequestBody> map) {
        // The Jz methods from here on mirror the full-time ones above, with the same argument
        // shapes and separate interface methods.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.uploadJzRzPic(UserSession.getToken(), map);
    }

    /**
     * 获取企业信息
     *
     * @return
     */
    public Observable getCompanyInfoById(String ceid) {
        // Unlike getCompanyInfo further down, which sends only the token, this sends ceid after
        // it.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getCompanyInfoById(UserSession.getToken(), ceid);
    }

    /**
     * This is the Jz counterpart of bindUploadSh, taking the same map of RequestBody parts.
     */
    public Observable bindJzUploadSh(Map<String, RequestBody> data) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.bindJzUploadSh(UserSession.getToken(), data);
    }

    /**
     * This is the Jz counterpart of bindCompanyLicense, where isTrue again travels as text after
     * item.
     */
    public Observable bindJzCompanyLicense(String item, String isTrue) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.bindJzCompanyLicense(UserSession.getToken(), item, isTrue);
    }

    /**
     * This is the Jz counterpart of getCompanyVipStatus, and the token is the only value sent.
     */
    public Observable getCompanyVipStatusJz() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getCompanyVipStatusJz(UserSession.getToken());
    }

    /**
     * 获取兼职绑定商圈列表
     *
     * @return
     */
    public Observable getJzBindShStatus() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // No filter or page is passed, so the interface method receives the token alone.
        return api.getJzBindShStatus(UserSession.getToken());
    }


    /**
     * 商户认证申请
     *
     * @return
     */
    public Observable applyJzCompanyVip(Map<String, String> data) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.applyJzCompanyVip(UserSession.getToken(), data);
    }


    /**
     * 上传营业执照
     *
     * @param map
     * @return
     */
    public Observable bindJzUploadZz(Map<String, RequestBody> map) {
        // This is the Jz counterpart of bindShUploadZz, taking the same RequestBody map shape.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.bindJzUploadZz(UserSession.getToken(), map);
    }


    /**
     * 提交绑定商圈申请
     *
     * @param data
     * @return
     */
    public Observable bindJzShNew(Map<String, String> data) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This is the Jz counterpart of bindShNew, with string fields forwarded as given.
        return api.bindJzShNew(UserSession.getToken(), data);
    }

    /**
     * 上传身份证照片
     *
     * @param map
     * @return
     */
    public Observable bindJzUploadIdCard(Map<String, RequestBody> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.bindJzUploadIdCard(UserSession.getToken(), map);
    }


    /**
     * 上传营业执照
     *
     * @param map
     * @return
     */
    public Observable uploadJzBusinessLicense(Map<String, RequestBody> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.uploadJzBusinessLicense(UserSession.getToken(), map);
    }

    /**
     * 上传身份证
     *
     * @param map
     * @return
     */
    public Observable uploadJzIdCard(Map<String, RequestBody> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.uploadJzIdCard(UserSession.getToken(), map);
    }


    /**
     * 获取招聘设置信息
     *
     * @return
     */
    public Observable getMySetting() {
        // Only the token is sent. Any settings the caller wants to change go through other
        // methods.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getMySetting(UserSession.getToken());
    }


    /**
     * 获取微信群列表
     *
     * @return
     */
    public Observable getInterviewQrList(String eid) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // eid is passed as a String exactly as received, with no check for empty or null.
        return api.getInterviewQrList(UserSession.getToken(), eid);
    }

    /**
     * 招聘面试记录
     *
     * @return
     */
    public Observable getInterviewList(String type) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // type is forwarded unchanged, so the caller picks which value selects which list.
        return api.getInterviewList(UserSession.getToken(), type);
    }
    /**
     * 招聘面试记录
     *
     * @return
     */
    public Observable getInterviewInfo(String id) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This takes the same shape as getInterviewList, but the single string is an id.
        return api.getInterviewInfo(UserSession.getToken(), id);
    }


    /**
     * 取消面试
     *
     * @return
     */
    public Observable cancelInterview(String id, String reason) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // The values go in the order token, id, then reason. An empty reason is forwarded as an
        // empty string.
        return api.cancelInterview(UserSession.getToken(), id, reason);
    }

    /**
     * 招聘收藏简历列表
     */
    public Observable getFavoriteResumeList(String page) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // page is a String here, while getRenlingList and several later list calls take an int
        // page. Callers must convert to match.
        return api.getFavoriteResumeList(UserSession.getToken(), page);
    }


    /**
     * 招聘删除收藏简历
     */
    public Observable deleteFavoriteResume(String item) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // item is forwarded as one string, the same shape as addResumeFavorite's resumeId further
        // down.
        return api.deleteFavoriteResume(UserSession.getToken(), item);
    }

    /**
     * 获取招聘消息列表
     */
    public Observable getCommunication(String type) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // type is forwarded unchanged after the token.
        return api.getCommunication(UserSession.getToken(), type);
    }

    /**
     * 联系人中企业的职位列表
     */
    public Observable getJobListByEid(String eid) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This takes the same one-string shape as getJobTitle further down, but reaches a
        // different interface method.
        return api.getJobListByEid(UserSession.getToken(), eid);
    }


    /**
     * 全职打招呼企业默认
     */
    public Observable getSettingResumeList(String type, String data) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // type comes before data. getJzSettingResumeList below keeps the same order.
        return api.getSettingResumeList(UserSession.getToken(), type, data);
    }

    /**
     * 兼职打招呼企业默认
     */
    public Observable getJzSettingResumeList(String type, String data) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getJzSettingResumeList(UserSession.getToken(), type, data);
    }

    /**
     * 获取招聘绑定用户列表
     */
    public Observable getBindList() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // Only the token is sent. checkBind and bindUser then work with single items from that
        // list.
        return api.getBindList(UserSession.getToken());
    }


    /**
     * 检查对方是否同意绑定
     */
    public Observable checkBind(String item) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // item is sent after the token.
        return api.checkBind(UserSession.getToken(), item);
    }

    /**
     * This sends item and then zp after the token, in the order received. Both stay strings.
     */
    public Observable bindUser(String item, String zp) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.bindUser(UserSession.getToken(), item, zp);
    }


    /**
     * 用户基本信息
     */
    public Observable getBindUserInfo(String item) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // item is forwarded after the token.
        return api.getBindUserInfo(UserSession.getToken(), item);
    }

    /**
     * 解绑
     */
    public Observable bindOut(String item) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This uses the same one-string shape as checkBind and reaches bindOut on the interface.
        return api.bindOut(UserSession.getToken(), item);
    }


    /**
     * 获取人领职位列表
     */
    public Observable getRenlingList(int page) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // page is an int here, so no string conversion is needed, unlike getFavoriteResumeList.
        return api.getRenlingList(UserSession.getToken(), page);
    }

    /**
     * 取消人领职位
     */
    public Observable deleteRenlingJob(String item) {
        // This pairs with addRenlingJob below, and both send the token and a single item string.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.deleteRenlingJob(UserSession.getToken(), item);
    }


    /**
     * This is the mirror of deleteRenlingJob, with the same argument shape and the opposite
     * interface method.
     */
    public Observable addRenlingJob(String item) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.addRenlingJob(UserSession.getToken(), item);
    }

    /**
     * 删除企业图片
     *
     * @return
     */
    public Observable deleteCompanyPic(String item) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // item is forwarded as one string, after the token.
        return api.deleteCompanyPic(UserSession.getToken(), item);
    }

    /**
     * 添加企业图片
     *
     * @return
     */
    public Observable addCompanyPic(Map<String, RequestBody> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // The picture arrives as RequestBody parts that the caller has already built.
        return api.addCompanyPic(UserSession.getToken(), map);
    }


    /**
     * 获取企业图片列表
     *
     * @return
     */
    public Observable getCompanyPicList() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // Only the token is sent. getCompanyPicListByUser above is the variant that also takes a
        // user id.
        return api.getCompanyPicList(UserSession.getToken());
    }

    /**
     * 修改企业信息
     *
     * @return
     */
    public Observable editCompanyInfo(Map<String, String> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This forwards a string map, like addCompany. editCompanyInfoNew further down is a
        // separate method with the same shape.
        return api.editCompanyInfo(UserSession.getToken(), map);
    }


    /**
     * 获取企业信息
     *
     * @return
     */
    public Observable getCompanyInfo() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getCompanyInfo(UserSession.getToken());
    }

    /**
     * 修改企业介绍
     *
     * @return
     */
    public Observable editCompanyIntro(String item) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // item is forwarded after the token as a single string.
        return api.editCompanyIntro(UserSession.getToken(), item);
    }

    /**
     * 上传企业logo
     *
     * @param map
     * @return
     */
    public Observable uploadLogo(Map<String, RequestBody> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // The logo is passed as a RequestBody map, and nothing here resizes or checks it.
        return api.uploadLogo(UserSession.getToken(), map);
    }

    /**
     * 获取产品列表
     *
     * @return
     */
    public Observable getProductList() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // Only the token is sent. deleteProduct, getProductInfo and editProduct below then act on
        // single products.
        return api.getProductList(UserSession.getToken());
    }

    /**
     * 删除产品
     *
     * @return
     */
    public Observable deleteProduct(String item) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // item is forwarded unchanged as a single string.
        return api.deleteProduct(UserSession.getToken(), item);
    }

    /**
     * 获取产品详情
     *
     * @return
     */
    public Observable getProductInfo(String item) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getProductInfo(UserSession.getToken(), item);
    }


    /**
     * 编辑产品信息
     *
     * @return
     */
    public Observable editProduct(Map<String, String> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This forwards a string map of product fields, and an empty map is sent as is.
        return api.editProduct(UserSession.getToken(), map);
    }

    /**
     * 获取企业首页信息
     *
     * @return
     */
    public Observable getCompanyHomepage() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getCompanyHomepage(UserSession.getToken());
    }

    /**
     * 上传
     *
     * @return
     */
    public Observable uploadProductPic(Map<String, RequestBody> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This takes the same RequestBody map shape as the other uploads and reaches
        // uploadProductPic.
        return api.uploadProductPic(UserSession.getToken(), map);
    }

    /**
     * 工作列表
     *
     * @return
     */
    public Observable getJobList(int status) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // status is an int that is forwarded unchanged. This method does not limit which values
        // are allowed.
        return api.getJobList(UserSession.getToken(), status);
    }

    /**
     * 停止/启用工作
     *
     * @return
     */
    public Observable setJobStop(int ceid, int status) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // Both ceid and status are ints here, while showJob below takes ceid as a String.
        return api.setJobStop(UserSession.getToken(), ceid, status);
    }


    /**
     * ceid is a String here, unlike setJobStop, which takes it as an int.
     */
    public Observable showJob(String ceid) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.showJob(UserSession.getToken(), ceid);
    }

    /**
     * eid is forwarded after the token, with no check.
     */
    public Observable deleteJob(String eid) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.deleteJob(UserSession.getToken(), eid);
    }

    /**
     * This takes the same one-string shape as deleteJob but reaches getJobInfo.
     */
    public Observable getJobInfo(String eid) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getJobInfo(UserSession.getToken(), eid);
    }

    /**
     * 获取工作分类
     *
     * @param eid
     * @return
     */
    public Observable getJobCategories(String eid) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getJobCategories(UserSession.getToken(), eid);
    }

    /**
     * This has the same argument shape as getJobCategories but reaches getAutoJobCategories.
     */
    public Observable getAutoJobCategories(String eid) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getAutoJobCategories(UserSession.getToken(), eid);
    }


    /**
     * 添加工作分类
     *
     * @param ccid
     * @return
     */
    public Observable addJobCategory(String ccid) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // ccid is sent after the token as a single string.
        return api.addJobCategory(UserSession.getToken(), ccid);
    }

    /**
     * 获取技能
     *
     * @param name
     * @return
     */
    public Observable getJobSkills(String name) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getJobSkills(UserSession.getToken(), name);
    }

    /**
     * 添加技能
     *
     * @return
     */
    public Observable addJobSkill(String name, String cpyid) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // name goes before cpyid. Swapping them would send each value into the other's slot.
        return api.addJobSkill(UserSession.getToken(), name, cpyid);
    }

    /**
     * Only the token is sent. addJobBenefit then sends a single cpyid.
     */
    public Observable getJobBenefitList() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getJobBenefitList(UserSession.getToken());
    }

    public Observable addJobBenefit(String cpyid) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.addJobBenefit(UserSession.getToken(), cpyid);
    }


    /**
     * 编辑职位
     *
     * @return
     */
    public Observable editJob(Map<String, String> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.editJob(UserSession.getToken(), map);
    }

    /**
     * This has the same map shape as editJob but reaches fastAddJob on the interface.
     */
    public Observable fastAddJob(Map<String, String> map) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.fastAddJob(UserSession.getToken(), map);
    }


    /**
     * 获取单条简历信息
     *
     * @param resumeId
     * @return
     */
    public Observable getResumeInfo(String resumeId) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getResumeInfo(UserSession.getToken(), resumeId);
    }

    /**
     * resumeId is forwarded as a String, while favoriteResume further down takes an int.
     */
    public Observable addResumeFavorite(String resumeId) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.addResumeFavorite(UserSession.getToken(), resumeId);
    }

    /**
     * 查看简历充值列表
     *
     * @return
     */
    public Observable getGoods() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // Only the token is sent. rechargeWeixin and rechargeAlipay below take a gid as an int.
        return api.getGoods(UserSession.getToken());
    }


    /**
     * eid, word, r_eid and deg follow the token in that order. searchResumeSimple below uses the
     * same order.
     */
    public Observable searchResumeNew(String eid, String word, String r_eid, String deg){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.searchResumeNew(UserSession.getToken(),eid, word, r_eid, deg);
    }

    /**
     * This has the same five-argument order as searchResumeNew.
     */
    public Observable searchResumeSimple(String eid, String word, String r_eid, String deg){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.searchResumeSimple(UserSession.getToken(), eid, word, r_eid, deg);
    }

    /**
     * The map values are Integers, not Strings, unlike most other map arguments in this class.
     */
    public Observable searchResumeByMapAlt(Map<String, Integer> map){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.searchResumeByMapAlt(UserSession.getToken(), map);
    }

    public Observable searchResumeByMap(Map<String, Integer> map){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.searchResumeByMap(UserSession.getToken(), map);
    }

    /**
     * key is sent before the Integer map, both after the token.
     */
    public Observable searchResumeByKeyFilter(String key, Map<String, Integer> map){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.searchResumeByKeyFilter(UserSession.getToken(), key, map);
    }

    /**
     * 根据关键字搜索简历
     *
     * @return
     */
    public Observable searchResumeByKey(String key) {
        // key is forwarded unchanged, and an empty key is sent as an empty string.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.searchResumeByKey(UserSession.getToken(), key);
    }


    /**
     * 给求职者打招呼
     *
     * @param id
     * @return
     */
    public Observable sayHi(int id){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // id is an int and is sent after the token.
        return api.sayHi(UserSession.getToken(), id);
    }



    /**
     * 添加面试通知/语音面试
     *
     * @return
     */
    public Observable addInterview(Map<String, String> params) {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // params is forwarded as a string map after the token.
        return api.addInterview(UserSession.getToken(), params);
    }

    /**
     * 获取面试职位列表
     *
     * @return
     */
    public Observable getInterviewJobs() {
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getInterviewJobs(UserSession.getToken());
    }

    /**
     * 获取简历浏览列表
     *
     * @param params
     * @return
     */
    public Observable viewJobList(HashMap<String, String> params){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This method asks for a HashMap, so a caller holding some other Map type must copy it
        // into a HashMap first.
        return api.viewJobList(UserSession.getToken(), params);
    }

    /**
     * 获取简历收藏列表
     *
     * @param params
     * @return
     */
    public Observable getFavJobList(HashMap<String, String> params){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getFavJobList(UserSession.getToken(), params);
    }

    /**
     * 获取兼职简历浏览列表
     *
     * @param params
     * @return
     */
    public Observable viewJzJobList(HashMap<String, String> params){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.viewJzJobList(UserSession.getToken(), params);
    }

    /**
     * 获取兼职简历收藏列表
     *
     * @param params
     * @return
     */
    public Observable getJzFavJobList(HashMap<String, String> params){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This takes a HashMap like the other three list calls above and forwards it after the
        // token.
        return api.getJzFavJobList(UserSession.getToken(), params);
    }

    /**
     * 获取企业首页消息
     *
     * @return
     */
    public Observable getMessagePage(){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getMessagePage(UserSession.getToken());
    }

    /**
     * 获取简历联系方式
     *
     * @param id
     * @return
     */
    public Observable viewResumePhone(String id){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // id is forwarded as a String after the token.
        return api.viewResumePhone(UserSession.getToken(), id);
    }

    /**
     * 获取职位列表
     * @param eid
     * @return
     */
    public Observable getJobTitle(String eid){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getJobTitle(UserSession.getToken(), eid);
    }

    /**
     * 获取工作信息
     *
     * @return
     */
    public Observable getIndustryList(){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getIndustryList(UserSession.getToken());
    }

    /**
     * 添加招聘企业信息
     *
     * @param params
     * @return
     */
    public Observable addCompanyNew(Map<String, String> params){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This takes the same map shape as addCompany but reaches addCompanyNew on the interface.
        return api.addCompanyNew(UserSession.getToken(), params);
    }

    /**
     * 修改招聘企业信息
     *
     * @param params
     * @return
     */
    public Observable editCompanyInfoNew(Map<String, String> params){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.editCompanyInfoNew(UserSession.getToken(), params);
    }

    /**
     * 获取浏览过的简历列表
     *
     * @param page
     * @return
     */
    public Observable getViewedResumeList(int page){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // page is an int, like in getCallLogList and getRechargeLog below.
        return api.getViewedResumeList(UserSession.getToken(), page);
    }


    /**
     * 获取通话记录列表
     *
     * @param page
     * @return
     */
    public Observable getCallLogList(int page){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getCallLogList(UserSession.getToken(), page);
    }

    /**
     * 获取充值记录
     *
     * @param page
     * @return
     */
    public Observable getRechargeLog(int page){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getRechargeLog(UserSession.getToken(), page);
    }

    /**
     * 分享职位后的计数（答复为一个数）
     */
    public Observable addShareCount(int postId){
        // From here through addTouchToClass, the interface is ZlappApiService, not CompanyJobApi.
        ZlappApiService api = ServiceLocator.getInstance().create(ZlappApiService.class);
        return api.addShareCount(UserSession.getToken());
    }

    /**
     * 获取牵线分类
     *
     */
    public Observable listTouchClasses(){
        ZlappApiService api = ServiceLocator.getInstance().create(ZlappApiService.class);
        // Only the token is sent.
        return api.listTouchClasses(UserSession.getToken());
    }

    /**
     * 获取牵线列表
     *
     */
    public Observable listTouchItems(int p, int clsid){
        ZlappApiService api = ServiceLocator.getInstance().create(ZlappApiService.class);
        // The interface takes clsid before the page, so the order here is the reverse of this
        // method's parameters. For example, listTouchItems(2, 7) sends 7 and then 2.
        return api.listTouchContacts(UserSession.getToken(), clsid, p);
    }

    /**
     * 删除牵线关注
     *
     */
    public Observable removeTouchFromClass(int id){
        ZlappApiService api = ServiceLocator.getInstance().create(ZlappApiService.class);
        // id is an int and is sent after the token. addTouchToClass below uses the same shape.
        return api.removeFromTouchClass(UserSession.getToken(), id);
    }

    /**
     * 增加牵线关注
     *
     */
    public Observable addTouchToClass(int id){
        ZlappApiService api = ServiceLocator.getInstance().create(ZlappApiService.class);
        return api.addToTouchClass(UserSession.getToken(), id);
    }

    /**
     * 获取招聘认证状态
     *
     */
    public Observable getCertificationStatus(){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // Only the token is sent, the same as getBindShStatus below.
        return api.getCertificationStatus(UserSession.getToken());
    }

    /**
     * 获取绑定商圈状态
     *
     */
    public Observable getBindShStatus(){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getBindShStatus(UserSession.getToken());
    }

    /**
     * 获取各种详情文案
     *
     * @param type
     * @param title
     * @return
     */
    public Observable getTips(int type, String title){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // type, an int, goes before title, a String, after the token.
        return api.getTips(UserSession.getToken(), type, title);
    }

    /**
     * 获取语音面试文案
     *
     * @return
     */
    public Observable getInterviewText(){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.getInterviewText(UserSession.getToken());
    }

    /**
     * 对求职者发起关注
     *
     * @param reid
     * @return
     */
    public Observable followResume(int reid){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // reid is an int and is sent after the token. unfollowResume below uses the same shape.
        return api.followResume(UserSession.getToken(), reid);
    }

    /**
     * 对求职者取消关注
     *
     * @param reid
     * @return
     */
    public Observable unfollowResume(int reid){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.unfollowResume(UserSession.getToken(), reid);
    }

    /**
     * 获取任意网址内容
     * @param url
     * @return
     */
    public Observable fetchUrl(String url){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // Only the url string is passed and no session token is read, unlike every other method in
        // this class.
        return api.fetchUrl(url);
    }

    /**
     * 招聘充值-请求微信
     * @param gid
     * @return
     */
    public Observable rechargeWeixin(int gid){
        // gid is forwarded as an int. The payment result arrives in the returned Observable and is not
        // handled here.
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        return api.rechargeWeixin(UserSession.getToken(), gid);
    }

    /**
     * 招聘充值-请求支付宝
     * @param gid
     * @return
     */
    public Observable rechargeAlipay(int gid){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // This is the Alipay counterpart of rechargeWeixin, with the same int gid after the token.
        return api.rechargeAlipay(UserSession.getToken(), gid);
    }

    /**
     * 查看简历前检查自己的订单
     * @param resumeId
     * @return
     */
    public Observable checkResumeOrder(String resumeId){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // resumeId is forwarded as a String after the token.
        return api.checkResumeOrder(UserSession.getToken(), resumeId);
    }

    /**
     * 收藏简历
     * @param resumeId
     * @return
     */
    public Observable favoriteResume(int resumeId){
        CompanyJobApi api = ServiceLocator.getInstance().create(CompanyJobApi.class);
        // The third argument is the fixed int 1 on every call, so a caller can supply only
        // resumeId.
        return api.favoriteResume(UserSession.getToken(), resumeId, 1);
    }
}

package com.dalvivio.zlapp.iservice;

import java.util.HashMap;
import java.util.Map;

import call.ApiCall;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Every call sends the session token as the form field "token". Each call returns the raw response
 * body as a String in an ApiCall, so parsing is left to the caller.
 */
public interface CompanyJobApi {

    @FormUrlEncoded
    @POST("/api/company/get_cname")
    ApiCall<String> getCompanyName(
            @Field("token") String token,
            @Field("c_name") String name
    );

    @FormUrlEncoded
    @POST("/api/company/check_company_name")
    ApiCall<String> checkCompanyName(
            @Field("token") String token,
            @Field("company_name") String companyName
    );

    @FormUrlEncoded
    @POST("/api/company/add_company")
    ApiCall<String> addCompany(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/company/add_company_new")
    ApiCall<String> addCompanyNew(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/company/edit_company_info")
    ApiCall<String> editCompanyInfo(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/company/edit_company_info_new")
    ApiCall<String> editCompanyInfoNew(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/company/get_company_info")
    ApiCall<String> getCompanyInfo(
            @Field("token") String token
    );

    /** The company of the given ceid. */
    @FormUrlEncoded
    @POST("/api/company/get_company_info")
    ApiCall<String> getCompanyInfoById(
            @Field("token") String token,
            @Field("ceid") String ceid
    );

    @FormUrlEncoded
    @POST("/api/company/get_hangye_list")
    ApiCall<String> getIndustryList(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/company/add_hangye")
    ApiCall<String> addIndustry(
            @Field("token") String token,
            @Field("hangye") String industry
    );

    @FormUrlEncoded
    @POST("/api/v2/company/pic_list")
    ApiCall<String> getCompanyPicList(
            @Field("token") String token
    );

    /** Another user's company pictures. */
    @FormUrlEncoded
    @POST("/api/v2/company/pic_list")
    ApiCall<String> getCompanyPicListByUser(
            @Field("token") String token,
            @Field("user_id") String userId
    );

    /**
     * pic_list is a single string. Any joining of several pictures into it is done by the caller.
     */
    @FormUrlEncoded
    @POST("/api/company/pic_del")
    ApiCall<String> deleteCompanyPic(
            @Field("token") String token,
            @Field("pic_list") String pics
    );

    @FormUrlEncoded
    @POST("/api/company/vip_status")
    ApiCall<String> getCompanyVipStatus(
            @Field("token") String token
    );

    /**
     * The jz_company paths mirror the company ones, with the same fields sent to a separate set of
     * endpoints.
     */
    @FormUrlEncoded
    @POST("/api/jz_company/vip_status")
    ApiCall<String> getCompanyVipStatusJz(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/company/homepage")
    ApiCall<String> getCompanyHomepage(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/company/edit_info")
    ApiCall<String> editCompanyIntro(
            @Field("token") String token,
            @Field("c_info") String info
    );

    @FormUrlEncoded
    @POST("/api/company/edit_nickname")
    ApiCall<String> editNickname(
            @Field("token") String token,
            @Field("nick_name") String nickName
    );

    @FormUrlEncoded
    @POST("/api/company/check_company_nick")
    ApiCall<String> checkCompanyNick(
            @Field("token") String token,
            @Field("nick_name") String nickName
    );

    /**
     * The page number is sent as "eid" with an int value. getJobListByEid posts to the same path
     * but sends eid as a String.
     */
    @FormUrlEncoded
    @POST("/api/job/job_list")
    ApiCall<String> getJobList(
            @Field("token") String token,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/job/get_fuli_list")
    ApiCall<String> getJobBenefitList(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/job/get_fenlei")
    ApiCall<String> getJobCategories(
            @Field("token") String token,
            @Field("fenlei_name") String name
    );

    @FormUrlEncoded
    @POST("/api/job/get_fenlei_auto_c")
    ApiCall<String> getAutoJobCategories(
            @Field("token") String token,
            @Field("fenlei_name") String name
    );

    @FormUrlEncoded
    @POST("/api/job/job_title")
    ApiCall<String> getJobTitle(
            @Field("token") String token,
            @Field("job_name") String jobName
    );

    @FormUrlEncoded
    @POST("/api/job/fast_add_job")
    ApiCall<String> fastAddJob(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/job/add_fuli")
    ApiCall<String> addJobBenefit(
            @Field("token") String token,
            @Field("fuli") String benefit
    );

    @FormUrlEncoded
    @POST("/api/job/get_skills")
    ApiCall<String> getJobSkills(
            @Field("token") String token,
            @Field("bid") String bid
    );

    @FormUrlEncoded
    @POST("/api/job/add_skill")
    ApiCall<String> addJobSkill(
            @Field("token") String token,
            @Field("bid") String bid,
            @Field("skill") String skill
    );

    @FormUrlEncoded
    @POST("/api/job/add_fenlei")
    ApiCall<String> addJobCategory(
            @Field("token") String token,
            @Field("class_name") String className
    );

    @FormUrlEncoded
    @POST("/api/job/get_job_info")
    ApiCall<String> getJobInfo(
            @Field("token") String token,
            @Field("id") String jobId
    );

    @FormUrlEncoded
    @POST("/api/job/job_show")
    ApiCall<String> showJob(
            @Field("token") String token,
            @Field("id") String jobId
    );

    @FormUrlEncoded
    @POST("/api/job/job_edit")
    ApiCall<String> editJob(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/job/set_del")
    ApiCall<String> deleteJob(
            @Field("token") String token,
            @Field("id") String jobId
    );

    /**
     * Both ids are ints written as decimal text. What the values of is_stop mean is decided by the
     * server.
     */
    @FormUrlEncoded
    @POST("/api/job/set_stop")
    ApiCall<String> setJobStop(
            @Field("token") String token,
            @Field("id") int jobId,
            @Field("is_stop") int isStop
    );

    /**
     * This path has no leading slash, so it is resolved against the base URL's path. The sibling
     * methods use "/api/...", which is resolved from the host root. The two only reach the same
     * endpoint when the base URL has no path.
     */
    @FormUrlEncoded
    @POST("api/resume_list/so_new")
    ApiCall<String> searchResumeSimple(
            @Field("token") String token,
            @Field("is_job") String job,
            @Field("is_vouch") String vouch,
            @Field("fujin") String area,
            @Field("eid") String page
    );

    /**
     * Same endpoint and fields as searchResumeSimple. The page number travels in the "eid" field
     * as text.
     */
    @FormUrlEncoded
    @POST("/api/resume_list/so_new")
    ApiCall<String> searchResumeNew(
            @Field("token") String token,
            @Field("is_job") String job,
            @Field("is_vouch") String vouch,
            @Field("fujin") String area,
            @Field("eid") String page
    );

    /**
     * Every Integer value in the map is sent as its decimal text. The keyword goes in "key" next
     * to the filter fields.
     */
    @FormUrlEncoded
    @POST("/api/resume_list/so_new")
    ApiCall<String> searchResumeByKeyFilter(
            @Field("token") String token,
            @Field("key") String keyword,
            @FieldMap Map<String, Integer> params
    );

    /**
     * Same request shape as searchResumeByMapAlt: only the token plus the map's entries, with no
     * keyword.
     */
    @FormUrlEncoded
    @POST("/api/resume_list/so_new")
    ApiCall<String> searchResumeByMap(
            @Field("token") String token,
            @FieldMap Map<String, Integer> params
    );

    @FormUrlEncoded
    @POST("/api/resume_list/so_new")
    ApiCall<String> searchResumeByMapAlt(
            @Field("token") String token,
            @FieldMap Map<String, Integer> params
    );

    @FormUrlEncoded
    @POST("/api/resume_list/so_key")
    ApiCall<String> searchResumeByKey(
            @Field("token") String token,
            @Field("key") String keyword
    );

    @FormUrlEncoded
    @POST("/api/resume_list/resume_info")
    ApiCall<String> getResumeInfo(
            @Field("token") String token,
            @Field("id") String resumeId
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/say_hi")
    ApiCall<String> sayHi(
            @Field("token") String token,
            @Field("resume_id") int resumeId
    );

    @FormUrlEncoded
    @POST("/api/resume_list/add_shoucang_resume")
    ApiCall<String> addResumeFavorite(
            @Field("token") String token,
            @Field("id") String resumeId
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/guanzhu_resume")
    ApiCall<String> followResume(
            @Field("token") String token,
            @Field("uid") int userId
    );

    @FormUrlEncoded
    @POST("/api/v2/resume_list/view_tel")
    ApiCall<String> viewResumePhone(
            @Field("token") String token,
            @Field("id") String resumeId
    );

    @FormUrlEncoded
    @POST("/api/v_resume/order_check")
    ApiCall<String> checkResumeOrder(
            @Field("token") String token,
            @Field("order_id") String orderId
    );

    @FormUrlEncoded
    @POST("/api/setting/my_setting")
    ApiCall<String> getMySetting(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/setting/resume_list")
    ApiCall<String> getSettingResumeList(
            @Field("token") String token,
            @Field("job_id") String jobId,
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("/api/jz_setting/resume_list")
    ApiCall<String> getJzSettingResumeList(
            @Field("token") String token,
            @Field("job_id") String jobId,
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("/api/setting/get_tishi")
    ApiCall<String> getTips(
            @Field("token") String token,
            @Field("type") int index,
            @Field("key") String key
    );

    @FormUrlEncoded
    @POST("/api/setting/mianshi_txt")
    ApiCall<String> getInterviewText(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/setting/jiaoliu")
    ApiCall<String> getCommunication(
            @Field("token") String token,
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("/api/setting/c_log_list")
    ApiCall<String> getCallLogList(
            @Field("token") String token,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/setting/view_resume_list")
    ApiCall<String> getViewedResumeList(
            @Field("token") String token,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/setting/shoucang_resume_list")
    ApiCall<String> getFavoriteResumeList(
            @Field("token") String token,
            @Field("eid") String eid
    );

    /**
     * id_str carries several resume ids in one string, in whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("/api/setting/del_shoucang_resume")
    ApiCall<String> deleteFavoriteResume(
            @Field("token") String token,
            @Field("id_str") String resumeIds
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/page")
    ApiCall<String> getMessagePage(
            @Field("token") String token
    );

    /**
     * This takes a HashMap rather than a Map, so callers must pass that concrete type.
     */
    @FormUrlEncoded
    @POST("/api/xiaoxi/fav_job_list")
    ApiCall<String> getFavJobList(
            @Field("token") String token,
            @FieldMap HashMap<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/view_job_list")
    ApiCall<String> viewJobList(
            @Field("token") String token,
            @FieldMap HashMap<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/jz_xiaoxi/fav_job_list")
    ApiCall<String> getJzFavJobList(
            @Field("token") String token,
            @FieldMap HashMap<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/jz_xiaoxi/view_job_list")
    ApiCall<String> viewJzJobList(
            @Field("token") String token,
            @FieldMap HashMap<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/guanzhu_quit")
    ApiCall<String> unfollowResume(
            @Field("token") String token,
            @Field("uid") int userId
    );

    @FormUrlEncoded
    @POST("/api/mianshi/mianshi_list")
    ApiCall<String> getInterviewList(
            @Field("token") String token,
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("/api/mianshi/mianshi_info")
    ApiCall<String> getInterviewInfo(
            @Field("token") String token,
            @Field("id") String interviewId
    );

    @FormUrlEncoded
    @POST("/api/mianshi/qr_list")
    ApiCall<String> getInterviewQrList(
            @Field("token") String token,
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("/api/mianshi/quxiao_mianshi")
    ApiCall<String> cancelInterview(
            @Field("token") String token,
            @Field("id") String interviewId,
            @Field("cancel_txt") String cancelText
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/add_mianshi")
    ApiCall<String> addInterview(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/mianshi_job")
    ApiCall<String> getInterviewJobs(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/v_resume/goods")
    ApiCall<String> getGoods(
            @Field("token") String token
    );

    /**
     * The goods id is sent as "id". rechargeWeixin takes the same input at its own path.
     */
    @FormUrlEncoded
    @POST("/api/v_resume/chongzhi_alipay")
    ApiCall<String> rechargeAlipay(
            @Field("token") String token,
            @Field("id") int goodsId
    );

    @FormUrlEncoded
    @POST("/api/v_resume/chongzhi_weixin")
    ApiCall<String> rechargeWeixin(
            @Field("token") String token,
            @Field("id") int goodsId
    );

    @FormUrlEncoded
    @POST("/api/v_resume/fav_resume")
    ApiCall<String> favoriteResume(
            @Field("token") String token,
            @Field("id") int resumeId,
            @Field("fenlei") int fenlei
    );

    @FormUrlEncoded
    @POST("/api/v_resume/chongzhi_log")
    ApiCall<String> getRechargeLog(
            @Field("token") String token,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/company/vip_shenqing")
    ApiCall<String> applyCompanyVip(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/jz_company/vip_shenqing")
    ApiCall<String> applyJzCompanyVip(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/company/rz_shenqing")
    ApiCall<String> applyCompanyCertification(
            @Field("token") String token,
            @Field("pic_list") String pics
    );

    @FormUrlEncoded
    @POST("/api/jz_company/rz_shenqing")
    ApiCall<String> applyJzCompanyCertification(
            @Field("token") String token,
            @Field("pic_list") String pics
    );

    @FormUrlEncoded
    @POST("/api/company/rz_status")
    ApiCall<String> getCertificationStatus(
            @Field("token") String token
    );

    /**
     * Multipart request. The token goes as a text part, and each map key becomes a part name with
     * its RequestBody as the content.
     */
    @Multipart
    @POST("/api/company/add_logo")
    ApiCall<String> uploadLogo(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/add_pic")
    ApiCall<String> addCompanyPic(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/up_yyzz")
    ApiCall<String> uploadBusinessLicense(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/jz_company/up_yyzz")
    ApiCall<String> uploadJzBusinessLicense(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/up_sfz")
    ApiCall<String> uploadIdCard(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/jz_company/up_sfz")
    ApiCall<String> uploadJzIdCard(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/up_rz_pic")
    ApiCall<String> uploadRzPic(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/jz_company/up_rz_pic")
    ApiCall<String> uploadJzRzPic(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    /**
     * The whole request URL comes from the argument. An absolute URL replaces the base URL, and a
     * relative one is resolved against it.
     */
    @GET
    ApiCall<String> fetchUrl(
            @Url String url
    );

    @FormUrlEncoded
    @POST("/api/bind/bind_check")
    ApiCall<String> checkBind(
            @Field("token") String token,
            @Field("phone") String phone
    );

    @FormUrlEncoded
    @POST("/api/bind/bind_user")
    ApiCall<String> bindUser(
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("yzm") String code
    );

    @FormUrlEncoded
    @POST("/api/bind/bind_user_info")
    ApiCall<String> getBindUserInfo(
            @Field("token") String token,
            @Field("uid") String userId
    );

    @FormUrlEncoded
    @POST("/api/bind/renling_list")
    ApiCall<String> getRenlingList(
            @Field("token") String token,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/bind/bind_list")
    ApiCall<String> getBindList(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/bind/bind_out")
    ApiCall<String> bindOut(
            @Field("token") String token,
            @Field("uid") String userId
    );

    @FormUrlEncoded
    @POST("/api/jz_company/bind_sh_status")
    ApiCall<String> getJzBindShStatus(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/jz_company/bind_sh_new")
    ApiCall<String> bindJzShNew(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @Multipart
    @POST("/api/jz_company/bind_sh_up")
    ApiCall<String> bindJzUploadSh(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/jz_company/bind_sh_up_sfz")
    ApiCall<String> bindJzUploadIdCard(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/jz_company/bind_sh_up_zz")
    ApiCall<String> bindJzUploadZz(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @FormUrlEncoded
    @POST("/api/jz_company/bind_sh")
    ApiCall<String> bindJzCompanyLicense(
            @Field("token") String token,
            @Field("pic_list") String picList,
            @Field("cid") String cid
    );

    @FormUrlEncoded
    @POST("/api/company/bind_sh")
    ApiCall<String> bindCompanyLicense(
            @Field("token") String token,
            @Field("pic_list") String picList,
            @Field("cid") String cid
    );

    @Multipart
    @POST("/api/company/bind_sh_up")
    ApiCall<String> bindUploadSh(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/bind_sh_up_sfz")
    ApiCall<String> bindShUploadIdCard(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/bind_sh_up_zz")
    ApiCall<String> bindShUploadZz(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @FormUrlEncoded
    @POST("/api/company/bind_sh_status")
    ApiCall<String> getBindShStatus(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/company/bind_sh_new")
    ApiCall<String> bindShNew(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    /**
     * realname is declared before token, but parameter order does not matter to the server because
     * fields are matched by name. y, m and d are sent as separate text fields.
     */
    @FormUrlEncoded
    @POST("/api/company/company_user_info")
    ApiCall<String> updateCompanyUserInfo(
            @Field("realname") String realname,
            @Field("token") String token,
            @Field("sex") String sex,
            @Field("y") String y,
            @Field("m") String m,
            @Field("d") String d,
            @Field("zhiwei") String position
    );

    @FormUrlEncoded
    @POST("/api/touch/class_list")
    ApiCall<String> getClassList(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/touch/get_list")
    ApiCall<String> getTouchList(
            @Field("token") String token,
            @Field("class_id") int classId,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/touch/del_from_class")
    ApiCall<String> removeFromClass(
            @Field("token") String token,
            @Field("class_id") int classId
    );

    @FormUrlEncoded
    @POST("/api/touch/add_to_class")
    ApiCall<String> addToClass(
            @Field("token") String token,
            @Field("class_id") int classId
    );

    @FormUrlEncoded
    @POST("/api/job/job_list")
    ApiCall<String> getJobListByEid(
            @Field("token") String token,
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("/api/bind/del_renling_job")
    ApiCall<String> deleteRenlingJob(
            @Field("token") String token,
            @Field("id_str") String idStr
    );

    @FormUrlEncoded
    @POST("/api/bind/renling_job")
    ApiCall<String> addRenlingJob(
            @Field("token") String token,
            @Field("id_str") String idStr
    );

    @FormUrlEncoded
    @POST("/api/company/product_list")
    ApiCall<String> getProductList(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/company/product_info")
    ApiCall<String> getProductInfo(
            @Field("token") String token,
            @Field("id") String productId
    );

    @FormUrlEncoded
    @POST("/api/company/product_edit")
    ApiCall<String> editProduct(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/company/product_del")
    ApiCall<String> deleteProduct(
            @Field("token") String token,
            @Field("id_arr") String ids
    );

    @Multipart
    @POST("/api/company/up_product_pic")
    ApiCall<String> uploadProductPic(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );
}

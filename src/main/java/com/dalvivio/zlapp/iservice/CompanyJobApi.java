/*
 * Declares Retrofit endpoint methods covering company profile and pictures, job postings, resume
 * search and favorites, setting lists, interviews, recharge orders, verification and binding
 * uploads, contact classes and products. Retrofit builds the implementation from the annotations.
 * The interface holds no state, so calls are independent and need no set order. Form methods post
 * fixed named fields, sometimes followed by caller map entries, as an URL-encoded body. Multipart
 * methods send token as its own part plus a map of RequestBody parts, and fetchUrl is a plain GET
 * to a caller-given URL. Several paths are declared more than once with different fields or field
 * types, so the method chosen decides exactly what the server receives.
 */
package com.dalvivio.zlapp.iservice;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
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
 * body as a String in an Observable, so parsing is left to the caller.
 */
public interface CompanyJobApi {

    @FormUrlEncoded
    @POST("/api/company/get_cname")
    Observable<String> getCompanyName(
            @Field("token") String token,
            @Field("c_name") String name
    );

    @FormUrlEncoded
    @POST("/api/company/check_company_name")
    Observable<String> checkCompanyName(
            @Field("token") String token,
            @Field("company_name") String companyName
    );

    /**
     * Each map entry becomes one more form field after token, in the map's iteration order. A null
     * key or value makes Retrofit throw when the request is built. A "token" key is sent as a
     * second token field rather than replacing the first.
     */
    @FormUrlEncoded
    @POST("/api/company/add_company")
    Observable<String> addCompany(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    /**
     * Same request shape as addCompany; only the path differs, so switching between the two
     * changes the endpoint, not the format.
     */
    @FormUrlEncoded
    @POST("/api/company/add_company_new")
    Observable<String> addCompanyNew(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/company/edit_company_info")
    Observable<String> editCompanyInfo(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/company/edit_company_info_new")
    Observable<String> editCompanyInfoNew(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    /**
     * Shares its path with getCompanyInfoById; this form sends token alone, so no ceid field
     * appears in the body.
     */
    @FormUrlEncoded
    @POST("/api/company/get_company_info")
    Observable<String> getCompanyInfo(
            @Field("token") String token
    );

    /** The company of the given ceid. */
    @FormUrlEncoded
    @POST("/api/company/get_company_info")
    Observable<String> getCompanyInfoById(
            @Field("token") String token,
            @Field("ceid") String ceid
    );

    @FormUrlEncoded
    @POST("/api/company/get_hangye_list")
    Observable<String> getIndustryList(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/company/add_hangye")
    Observable<String> addIndustry(
            @Field("token") String token,
            @Field("hangye") String industry
    );

    /**
     * The list uses the v2 path prefix, while deletion goes to the unprefixed pic_del path.
     * getCompanyPicListByUser posts to this same path with user_id added.
     */
    @FormUrlEncoded
    @POST("/api/v2/company/pic_list")
    Observable<String> getCompanyPicList(
            @Field("token") String token
    );

    /** Another user's company pictures. */
    @FormUrlEncoded
    @POST("/api/v2/company/pic_list")
    Observable<String> getCompanyPicListByUser(
            @Field("token") String token,
            @Field("user_id") String userId
    );

    /**
     * All pictures to delete travel in the single pic_list string. How several ids are joined
     * inside it is left to the caller, since Retrofit only URL-encodes the string as given.
     */
    @FormUrlEncoded
    @POST("/api/company/pic_del")
    Observable<String> deleteCompanyPic(
            @Field("token") String token,
            @Field("pic_list") String pics
    );

    @FormUrlEncoded
    @POST("/api/company/vip_status")
    Observable<String> getCompanyVipStatus(
            @Field("token") String token
    );

    /**
     * The company and jz_company prefixes form parallel pairs across this interface: vip_status,
     * vip_shenqing, rz_shenqing, up_yyzz, up_sfz, up_rz_pic and every bind_sh path. Each pair
     * takes identical arguments and differs only in the path.
     */
    @FormUrlEncoded
    @POST("/api/jz_company/vip_status")
    Observable<String> getCompanyVipStatusJz(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/company/homepage")
    Observable<String> getCompanyHomepage(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/company/edit_info")
    Observable<String> editCompanyIntro(
            @Field("token") String token,
            @Field("c_info") String info
    );

    @FormUrlEncoded
    @POST("/api/company/edit_nickname")
    Observable<String> editNickname(
            @Field("token") String token,
            @Field("nick_name") String nickName
    );

    /**
     * Sends the same nick_name field as editNickname, but to a check path; nothing in the
     * interface ties the two calls together or orders them.
     */
    @FormUrlEncoded
    @POST("/api/company/check_company_nick")
    Observable<String> checkCompanyNick(
            @Field("token") String token,
            @Field("nick_name") String nickName
    );

    /**
     * Because eid is a primitive int it is always sent; Retrofit writes it with String.valueOf, so
     * 0 goes out as "0". getJobListByEid posts to the same path with eid as a String.
     */
    @FormUrlEncoded
    @POST("/api/job/job_list")
    Observable<String> getJobList(
            @Field("token") String token,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/job/get_fuli_list")
    Observable<String> getJobBenefitList(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/job/get_fenlei")
    Observable<String> getJobCategories(
            @Field("token") String token,
            @Field("fenlei_name") String name
    );

    /**
     * Sends exactly the same fields as getJobCategories (token, fenlei_name); only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("/api/job/get_fenlei_auto_c")
    Observable<String> getAutoJobCategories(
            @Field("token") String token,
            @Field("fenlei_name") String name
    );

    @FormUrlEncoded
    @POST("/api/job/job_title")
    Observable<String> getJobTitle(
            @Field("token") String token,
            @Field("job_name") String jobName
    );

    /**
     * The whole job payload is the map, so the signature fixes no required keys; the map rules
     * noted at addCompany apply.
     */
    @FormUrlEncoded
    @POST("/api/job/fast_add_job")
    Observable<String> fastAddJob(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/job/add_fuli")
    Observable<String> addJobBenefit(
            @Field("token") String token,
            @Field("fuli") String benefit
    );

    @FormUrlEncoded
    @POST("/api/job/get_skills")
    Observable<String> getJobSkills(
            @Field("token") String token,
            @Field("bid") String bid
    );

    /**
     * bid is a String here and in getJobSkills, so the same value can be passed to both calls
     * unchanged.
     */
    @FormUrlEncoded
    @POST("/api/job/add_skill")
    Observable<String> addJobSkill(
            @Field("token") String token,
            @Field("bid") String bid,
            @Field("skill") String skill
    );

    @FormUrlEncoded
    @POST("/api/job/add_fenlei")
    Observable<String> addJobCategory(
            @Field("token") String token,
            @Field("class_name") String className
    );

    @FormUrlEncoded
    @POST("/api/job/get_job_info")
    Observable<String> getJobInfo(
            @Field("token") String token,
            @Field("id") String jobId
    );

    @FormUrlEncoded
    @POST("/api/job/job_show")
    Observable<String> showJob(
            @Field("token") String token,
            @Field("id") String jobId
    );

    @FormUrlEncoded
    @POST("/api/job/job_edit")
    Observable<String> editJob(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/job/set_del")
    Observable<String> deleteJob(
            @Field("token") String token,
            @Field("id") String jobId
    );

    /**
     * Both id and is_stop are ints and so always present. For example, setJobStop(t, 42, 1) yields
     * the body token=t&id=42&is_stop=1, with fields in parameter order. deleteJob takes the job id
     * as a String instead.
     */
    @FormUrlEncoded
    @POST("/api/job/set_stop")
    Observable<String> setJobStop(
            @Field("token") String token,
            @Field("id") int jobId,
            @Field("is_stop") int isStop
    );

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. The
     * other so_new methods start with "/" and resolve from the host root. The two reach the same
     * endpoint only when the base URL has no path segment. The argument named page is sent under
     * the field eid.
     */
    @FormUrlEncoded
    @POST("api/resume_list/so_new")
    Observable<String> searchResumeSimple(
            @Field("token") String token,
            @Field("is_job") String job,
            @Field("is_vouch") String vouch,
            @Field("fujin") String area,
            @Field("eid") String page
    );

    /**
     * Same fields as searchResumeSimple; the only difference is the leading slash on the path.
     */
    @FormUrlEncoded
    @POST("/api/resume_list/so_new")
    Observable<String> searchResumeNew(
            @Field("token") String token,
            @Field("is_job") String job,
            @Field("is_vouch") String vouch,
            @Field("fujin") String area,
            @Field("eid") String page
    );

    /**
     * key is written before the map entries. Integer values become text via toString, so 3 is sent
     * as "3". A null Integer in the map throws when the request is built.
     */
    @FormUrlEncoded
    @POST("/api/resume_list/so_new")
    Observable<String> searchResumeByKeyFilter(
            @Field("token") String token,
            @Field("key") String keyword,
            @FieldMap Map<String, Integer> params
    );

    @FormUrlEncoded
    @POST("/api/resume_list/so_new")
    Observable<String> searchResumeByMap(
            @Field("token") String token,
            @FieldMap Map<String, Integer> params
    );

    /**
     * Declared exactly like searchResumeByMap: same path, same parameters, same encoding.
     */
    @FormUrlEncoded
    @POST("/api/resume_list/so_new")
    Observable<String> searchResumeByMapAlt(
            @Field("token") String token,
            @FieldMap Map<String, Integer> params
    );

    @FormUrlEncoded
    @POST("/api/resume_list/so_key")
    Observable<String> searchResumeByKey(
            @Field("token") String token,
            @Field("key") String keyword
    );

    @FormUrlEncoded
    @POST("/api/resume_list/resume_info")
    Observable<String> getResumeInfo(
            @Field("token") String token,
            @Field("id") String resumeId
    );

    /**
     * resume_id is an int here, while getResumeInfo and addResumeFavorite take the resume id as a
     * String, so callers convert between the two forms.
     */
    @FormUrlEncoded
    @POST("/api/xiaoxi/say_hi")
    Observable<String> sayHi(
            @Field("token") String token,
            @Field("resume_id") int resumeId
    );

    @FormUrlEncoded
    @POST("/api/resume_list/add_shoucang_resume")
    Observable<String> addResumeFavorite(
            @Field("token") String token,
            @Field("id") String resumeId
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/guanzhu_resume")
    Observable<String> followResume(
            @Field("token") String token,
            @Field("uid") int userId
    );

    @FormUrlEncoded
    @POST("/api/v2/resume_list/view_tel")
    Observable<String> viewResumePhone(
            @Field("token") String token,
            @Field("id") String resumeId
    );

    @FormUrlEncoded
    @POST("/api/v_resume/order_check")
    Observable<String> checkResumeOrder(
            @Field("token") String token,
            @Field("order_id") String orderId
    );

    @FormUrlEncoded
    @POST("/api/setting/my_setting")
    Observable<String> getMySetting(
            @Field("token") String token
    );

    /**
     * job_id and eid are both Strings, so either can be dropped from the body by passing null. The
     * jz_setting variant below takes the same arguments.
     */
    @FormUrlEncoded
    @POST("/api/setting/resume_list")
    Observable<String> getSettingResumeList(
            @Field("token") String token,
            @Field("job_id") String jobId,
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("/api/jz_setting/resume_list")
    Observable<String> getJzSettingResumeList(
            @Field("token") String token,
            @Field("job_id") String jobId,
            @Field("eid") String eid
    );

    /**
     * The argument named index goes out as the type field, and as an int it is always present.
     */
    @FormUrlEncoded
    @POST("/api/setting/get_tishi")
    Observable<String> getTips(
            @Field("token") String token,
            @Field("type") int index,
            @Field("key") String key
    );

    @FormUrlEncoded
    @POST("/api/setting/mianshi_txt")
    Observable<String> getInterviewText(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/setting/jiaoliu")
    Observable<String> getCommunication(
            @Field("token") String token,
            @Field("eid") String eid
    );

    /**
     * eid is an int in this call and in getViewedResumeList, but a String in getFavoriteResumeList
     * and getCommunication, so only the String forms can omit it.
     */
    @FormUrlEncoded
    @POST("/api/setting/c_log_list")
    Observable<String> getCallLogList(
            @Field("token") String token,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/setting/view_resume_list")
    Observable<String> getViewedResumeList(
            @Field("token") String token,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/setting/shoucang_resume_list")
    Observable<String> getFavoriteResumeList(
            @Field("token") String token,
            @Field("eid") String eid
    );

    /**
     * Several resumes are removed through the one id_str string; its separator is chosen by the
     * caller.
     */
    @FormUrlEncoded
    @POST("/api/setting/del_shoucang_resume")
    Observable<String> deleteFavoriteResume(
            @Field("token") String token,
            @Field("id_str") String resumeIds
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/page")
    Observable<String> getMessagePage(
            @Field("token") String token
    );

    /**
     * The map parameter is typed HashMap, not Map, here and in the three list calls that follow,
     * so callers must pass a HashMap instance.
     */
    @FormUrlEncoded
    @POST("/api/xiaoxi/fav_job_list")
    Observable<String> getFavJobList(
            @Field("token") String token,
            @FieldMap HashMap<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/view_job_list")
    Observable<String> viewJobList(
            @Field("token") String token,
            @FieldMap HashMap<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/jz_xiaoxi/fav_job_list")
    Observable<String> getJzFavJobList(
            @Field("token") String token,
            @FieldMap HashMap<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/jz_xiaoxi/view_job_list")
    Observable<String> viewJzJobList(
            @Field("token") String token,
            @FieldMap HashMap<String, String> params
    );

    /**
     * Counterpart of followResume: the same int uid field, posted to guanzhu_quit instead of
     * guanzhu_resume.
     */
    @FormUrlEncoded
    @POST("/api/xiaoxi/guanzhu_quit")
    Observable<String> unfollowResume(
            @Field("token") String token,
            @Field("uid") int userId
    );

    @FormUrlEncoded
    @POST("/api/mianshi/mianshi_list")
    Observable<String> getInterviewList(
            @Field("token") String token,
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("/api/mianshi/mianshi_info")
    Observable<String> getInterviewInfo(
            @Field("token") String token,
            @Field("id") String interviewId
    );

    @FormUrlEncoded
    @POST("/api/mianshi/qr_list")
    Observable<String> getInterviewQrList(
            @Field("token") String token,
            @Field("eid") String eid
    );

    /**
     * cancel_txt is free text. Retrofit URL-encodes it, so spaces and non-ASCII characters need no
     * escaping by the caller.
     */
    @FormUrlEncoded
    @POST("/api/mianshi/quxiao_mianshi")
    Observable<String> cancelInterview(
            @Field("token") String token,
            @Field("id") String interviewId,
            @Field("cancel_txt") String cancelText
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/add_mianshi")
    Observable<String> addInterview(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/xiaoxi/mianshi_job")
    Observable<String> getInterviewJobs(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/v_resume/goods")
    Observable<String> getGoods(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/v_resume/chongzhi_alipay")
    Observable<String> rechargeAlipay(
            @Field("token") String token,
            @Field("id") int goodsId
    );

    /**
     * rechargeAlipay and rechargeWeixin send the same single int id field and differ only in path.
     */
    @FormUrlEncoded
    @POST("/api/v_resume/chongzhi_weixin")
    Observable<String> rechargeWeixin(
            @Field("token") String token,
            @Field("id") int goodsId
    );

    /**
     * Both id and fenlei are ints, so both always appear in the body, even when they are 0.
     */
    @FormUrlEncoded
    @POST("/api/v_resume/fav_resume")
    Observable<String> favoriteResume(
            @Field("token") String token,
            @Field("id") int resumeId,
            @Field("fenlei") int fenlei
    );

    @FormUrlEncoded
    @POST("/api/v_resume/chongzhi_log")
    Observable<String> getRechargeLog(
            @Field("token") String token,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/company/vip_shenqing")
    Observable<String> applyCompanyVip(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/jz_company/vip_shenqing")
    Observable<String> applyJzCompanyVip(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("/api/company/rz_shenqing")
    Observable<String> applyCompanyCertification(
            @Field("token") String token,
            @Field("pic_list") String pics
    );

    @FormUrlEncoded
    @POST("/api/jz_company/rz_shenqing")
    Observable<String> applyJzCompanyCertification(
            @Field("token") String token,
            @Field("pic_list") String pics
    );

    @FormUrlEncoded
    @POST("/api/company/rz_status")
    Observable<String> getCertificationStatus(
            @Field("token") String token
    );

    @Multipart
    @POST("/api/company/add_logo")
    Observable<String> uploadLogo(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/add_pic")
    Observable<String> addCompanyPic(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/up_yyzz")
    Observable<String> uploadBusinessLicense(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/jz_company/up_yyzz")
    Observable<String> uploadJzBusinessLicense(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/up_sfz")
    Observable<String> uploadIdCard(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/jz_company/up_sfz")
    Observable<String> uploadJzIdCard(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/up_rz_pic")
    Observable<String> uploadRzPic(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/jz_company/up_rz_pic")
    Observable<String> uploadJzRzPic(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @GET
    Observable<String> fetchUrl(
            @Url String url
    );

    @FormUrlEncoded
    @POST("/api/bind/bind_check")
    Observable<String> checkBind(
            @Field("token") String token,
            @Field("phone") String phone
    );

    /**
     * Posts the same phone field as checkBind, with the code argument sent under yzm.
     */
    @FormUrlEncoded
    @POST("/api/bind/bind_user")
    Observable<String> bindUser(
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("yzm") String code
    );

    /**
     * uid is a String in the bind calls, while the follow calls send uid as an int.
     */
    @FormUrlEncoded
    @POST("/api/bind/bind_user_info")
    Observable<String> getBindUserInfo(
            @Field("token") String token,
            @Field("uid") String userId
    );

    @FormUrlEncoded
    @POST("/api/bind/renling_list")
    Observable<String> getRenlingList(
            @Field("token") String token,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/bind/bind_list")
    Observable<String> getBindList(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/bind/bind_out")
    Observable<String> bindOut(
            @Field("token") String token,
            @Field("uid") String userId
    );

    @FormUrlEncoded
    @POST("/api/jz_company/bind_sh_status")
    Observable<String> getJzBindShStatus(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/jz_company/bind_sh_new")
    Observable<String> bindJzShNew(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    @Multipart
    @POST("/api/jz_company/bind_sh_up")
    Observable<String> bindJzUploadSh(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/jz_company/bind_sh_up_sfz")
    Observable<String> bindJzUploadIdCard(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/jz_company/bind_sh_up_zz")
    Observable<String> bindJzUploadZz(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @FormUrlEncoded
    @POST("/api/jz_company/bind_sh")
    Observable<String> bindJzCompanyLicense(
            @Field("token") String token,
            @Field("pic_list") String picList,
            @Field("cid") String cid
    );

    /**
     * pic_list and cid are both Strings, so a null for either leaves that field out rather than
     * sending it empty.
     */
    @FormUrlEncoded
    @POST("/api/company/bind_sh")
    Observable<String> bindCompanyLicense(
            @Field("token") String token,
            @Field("pic_list") String picList,
            @Field("cid") String cid
    );

    @Multipart
    @POST("/api/company/bind_sh_up")
    Observable<String> bindUploadSh(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/bind_sh_up_sfz")
    Observable<String> bindShUploadIdCard(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @Multipart
    @POST("/api/company/bind_sh_up_zz")
    Observable<String> bindShUploadZz(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );

    @FormUrlEncoded
    @POST("/api/company/bind_sh_status")
    Observable<String> getBindShStatus(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/company/bind_sh_new")
    Observable<String> bindShNew(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    /**
     * realname is declared before token, so it comes first in the form body. y, m and d are
     * separate String fields, and any null one is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/company/company_user_info")
    Observable<String> updateCompanyUserInfo(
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
    Observable<String> getClassList(
            @Field("token") String token
    );

    /**
     * class_id and eid are ints and always sent. The add_to_class and del_from_class calls take
     * the same int class_id.
     */
    @FormUrlEncoded
    @POST("/api/touch/get_list")
    Observable<String> getTouchList(
            @Field("token") String token,
            @Field("class_id") int classId,
            @Field("eid") int eid
    );

    @FormUrlEncoded
    @POST("/api/touch/del_from_class")
    Observable<String> removeFromClass(
            @Field("token") String token,
            @Field("class_id") int classId
    );

    @FormUrlEncoded
    @POST("/api/touch/add_to_class")
    Observable<String> addToClass(
            @Field("token") String token,
            @Field("class_id") int classId
    );

    /**
     * String variant of getJobList on the same path; passing null omits eid entirely, which the
     * int version cannot do.
     */
    @FormUrlEncoded
    @POST("/api/job/job_list")
    Observable<String> getJobListByEid(
            @Field("token") String token,
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("/api/bind/del_renling_job")
    Observable<String> deleteRenlingJob(
            @Field("token") String token,
            @Field("id_str") String idStr
    );

    /**
     * As with del_renling_job, all ids travel together in the one id_str string.
     */
    @FormUrlEncoded
    @POST("/api/bind/renling_job")
    Observable<String> addRenlingJob(
            @Field("token") String token,
            @Field("id_str") String idStr
    );

    @FormUrlEncoded
    @POST("/api/company/product_list")
    Observable<String> getProductList(
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("/api/company/product_info")
    Observable<String> getProductInfo(
            @Field("token") String token,
            @Field("id") String productId
    );

    @FormUrlEncoded
    @POST("/api/company/product_edit")
    Observable<String> editProduct(
            @Field("token") String token,
            @FieldMap Map<String, String> params
    );

    /**
     * All product ids go in the single id_arr string rather than as repeated fields.
     */
    @FormUrlEncoded
    @POST("/api/company/product_del")
    Observable<String> deleteProduct(
            @Field("token") String token,
            @Field("id_arr") String ids
    );

    @Multipart
    @POST("/api/company/up_product_pic")
    Observable<String> uploadProductPic(
            @Part("token") String token,
            @PartMap Map<String, RequestBody> files
    );
}

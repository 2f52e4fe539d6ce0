package com.dalvivio.zlapp.iservice;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import call.ApiCall;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ZlappApiService {

    // Common field names
    String TOKEN_FIELD = "token";

    // --- GET ---

    @GET("/api/ver/get_setting")
    ApiCall<String> getVersionSetting();

    // --- POST form-urlencoded ---

    // user
    @FormUrlEncoded @POST("/api/user/reg_user_check")
    ApiCall<String> checkRegisterUser(@Field("phone") String phone);

    /**
     * The yzm and code fields are sent as given. A null argument drops the field instead of
     * sending an empty value.
     */
    @FormUrlEncoded @POST("/api/user/reg_user")
    ApiCall<String> registerUser(@Field("phone") String phone,
                                  @Field("yzm") String yzm,
                                  @Field("pass_str") String passStr,
                                  @Field("code") String code);

    /**
     * The password string goes in the form body exactly as the caller passes it.
     */
    @FormUrlEncoded @POST("/api/user/pw_login")
    ApiCall<String> loginByPassword(@Field("phone") String phone,
                                     @Field("pw_str") String pwStr);

    @FormUrlEncoded @POST("/api/user/tel_check")
    ApiCall<String> checkTelephone(@Field("phone") String phone);

    /**
     * This has the same field set as registerUser minus pass_str. code is optional in the sense
     * that a null removes it from the body.
     */
    @FormUrlEncoded @POST("/api/user/tel_login")
    ApiCall<String> loginByTelephone(@Field("phone") String phone,
                                      @Field("yzm") String yzm,
                                      @Field("code") String code);

    @FormUrlEncoded @POST("/api/user/get_pw_check")
    ApiCall<String> checkGetPassword(@Field("phone") String phone);

    /**
     * The field here is pass_str, while loginByPassword uses pw_str. The names are not
     * interchangeable.
     */
    @FormUrlEncoded @POST("/api/user/get_pw")
    ApiCall<String> getPassword(@Field("phone") String phone,
                                 @Field("yzm") String yzm,
                                 @Field("pass_str") String passStr);

    /**
     * id is a String here, so a null id drops the field. Compare the int ids in the job_list
     * calls, which are always sent.
     */
    @FormUrlEncoded @POST("/api/user/set_avatar")
    ApiCall<String> setAvatar(@Field("token") String token,
                               @Field("id") String id);

    /**
     * pic_list is one string field. Any list format inside it is up to the caller.
     */
    @FormUrlEncoded @POST("/api/user/del_avatar")
    ApiCall<String> deleteAvatar(@Field("token") String token,
                                  @Field("pic_list") String picList);

    @FormUrlEncoded @POST("/api/user/c_sf")
    ApiCall<String> getSfInfo(@Field("type") String type,
                               @Field("token") String token);

    /**
     * This sends token, phone and yzm in one form body. A null phone or yzm is left out, not sent
     * empty.
     */
    @FormUrlEncoded @POST("/api/user/zx")
    ApiCall<String> resetPasswordZx(@Field("token") String token,
                                     @Field("phone") String phone,
                                     @Field("yzm") String yzm);

    @FormUrlEncoded @POST("/api/user/zx_get_yzm")
    ApiCall<String> requestZxVerifyCode(@Field("token") String token,
                                         @Field("phone") String phone);

    @FormUrlEncoded @POST("/api/user/location")
    ApiCall<String> updateLocation(@Field("token") String token,
                                    @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/user/get_user_info")
    ApiCall<String> getUserInfo(@Field("token") String token);

    @FormUrlEncoded @POST("/api/user/avatar_list")
    ApiCall<String> listAvatars(@Field("token") String token);

    /**
     * The token is a multipart part. The part named in each map entry is the key of that entry, so
     * the caller decides the server-side file field name. An empty map sends only the token part.
     */
    @Multipart
    @POST("/api/user/up_touxiang")
    ApiCall<String> uploadAvatar(@Part("token") String token,
                                  @PartMap Map<String, RequestBody> file);

    // job_list
    @FormUrlEncoded @POST("/api/v2/job_list/so_new")
    ApiCall<String> searchJobsFujin(@Field("token") String token,
                                     @Field("is_zhiwei") String isZhiwei,
                                     @Field("is_vouch") String isVouch,
                                     @Field("fujin") String fujin,
                                     @Field("eid") int eid);

    /**
     * This is the same endpoint and the same five fields as searchJobsFujin, so the server cannot
     * tell which of the two methods sent a request. The int eid is always sent, because a
     * primitive cannot be null. Passing 0 sends "eid=0", not an absent field.
     */
    @FormUrlEncoded @POST("/api/v2/job_list/so_new")
    ApiCall<String> searchJobs(@Field("token") String token,
                                @Field("is_zhiwei") String isZhiwei,
                                @Field("is_vouch") String isVouch,
                                @Field("fujin") String fujin,
                                @Field("eid") int eid);

    /**
     * This is another entry point to so_new. Here eid is a String, so a null eid omits the field
     * entirely, while the int overloads always send it. This method has no is_vouch field. Any
     * filter left null is simply not posted.
     */
    @FormUrlEncoded @POST("/api/v2/job_list/so_new")
    ApiCall<String> searchJobsAdvanced(@Field("token") String token,
                                        @Field("is_zhiwei") String isZhiwei,
                                        @Field("fujin") String fujin,
                                        @Field("yx_id") String yxId,
                                        @Field("key") String key,
                                        @Field("pay") String pay,
                                        @Field("xueli") String xueli,
                                        @Field("nianxian") String nianxian,
                                        @Field("guimo") String guimo,
                                        @Field("eid") String eid);

    /**
     * The third so_new variant sends key explicitly and everything else through the map. Each
     * Integer value is written with toString(), so 12 becomes "12". A null key or a null value in
     * the map makes Retrofit throw when the request is built, instead of skipping the entry. The
     * map should not also contain "token" or "key", or that name is posted twice.
     */
    @FormUrlEncoded @POST("/api/v2/job_list/so_new")
    ApiCall<String> searchJobsByKey(@Field("token") String token,
                                     @Field("key") String key,
                                     @FieldMap Map<String, Integer> fields);

    /**
     * Only the token is fixed; every filter comes from the map, using the same Integer-to-text
     * rule and the same null rule as searchJobsByKey.
     */
    @FormUrlEncoded @POST("/api/v2/job_list/so_new")
    ApiCall<String> searchJobsByIds(@Field("token") String token,
                                     @FieldMap Map<String, Integer> fields);

    /**
     * The relative path resolves under the base URL, unlike the absolute "/api/v2/job_list/so_new"
     * searches above.
     */
    @FormUrlEncoded @POST("api/job_list/so")
    ApiCall<String> searchJobsByFilter(@Field("token") String token,
                                        @FieldMap Map<String, Integer> fields);

    /**
     * Both cid and id are primitives, so both are always posted, even when they are 0.
     */
    @FormUrlEncoded @POST("/api/v2/job_list/pinglun_vouch")
    ApiCall<String> vouchJobComment(@Field("token") String token,
                                     @Field("cid") int cid,
                                     @Field("id") int id);

    @FormUrlEncoded @POST("/api/job_list/hr_job_list")
    ApiCall<String> listHrJobs(@Field("token") String token,
                                @Field("hr_id") int hrId);

    /**
     * This path is relative, while its neighbours in job_list are absolute.
     */
    @FormUrlEncoded @POST("api/job_list/job_show")
    ApiCall<String> getJobDetail(@Field("token") String token,
                                  @Field("id") int id);

    @FormUrlEncoded @POST("/api/job_list/job_zan")
    ApiCall<String> likeJob(@Field("token") String token,
                              @Field("id") int id);

    @FormUrlEncoded @POST("/api/job_list/job_zan_quxiao")
    ApiCall<String> unlikeJob(@Field("token") String token,
                               @Field("id") int id);

    /**
     * pid is always sent. A caller with no parent comment still has to pick an int value, such as
     * 0.
     */
    @FormUrlEncoded @POST("/api/job_list/add_pinglun")
    ApiCall<String> addJobComment(@Field("token") String token,
                                   @Field("id") int id,
                                   @Field("pid") int pid,
                                   @Field("txt") String txt);

    @FormUrlEncoded @POST("/api/job_list/del_pinglun")
    ApiCall<String> deleteJobComment(@Field("token") String token,
                                      @Field("id") int id);

    @FormUrlEncoded @POST("/api/job_list/job_pinglun")
    ApiCall<String> listJobComments(@Field("token") String token,
                                     @Field("id") int id,
                                     @Field("eid") int eid);

    /**
     * jine is passed as text, so the caller controls the exact decimal format. The double-typed
     * recharge calls, by contrast, use Java's Double.toString.
     */
    @FormUrlEncoded @POST("/api/job_list/dashang")
    ApiCall<String> rewardJob(@Field("token") String token,
                                @Field("id") int id,
                                @Field("jine") String jine);

    @FormUrlEncoded @POST("/api/job_list/company_list")
    ApiCall<String> listCompanies(@Field("token") String token,
                                   @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/job_list/company_info")
    ApiCall<String> getCompanyInfo(@Field("token") String token,
                                    @Field("id") int id);

    @FormUrlEncoded @POST("/api/job_list/c_name_so")
    ApiCall<String> searchJobByCompanyName(@Field("token") String token,
                                           @Field("key") String key);

    /**
     * jifen is always posted as an integer string, so 5 becomes "5".
     */
    @FormUrlEncoded @POST("/api/v2/job_list/add_company_pinglun")
    ApiCall<String> addCompanyComment(@Field("token") String token,
                                       @Field("id") int id,
                                       @Field("jifen") int jifen,
                                       @Field("pinglun") String pinglun);

    @FormUrlEncoded @POST("/api/v2/job_list/company_pinglun_list")
    ApiCall<String> listCompanyComments(@Field("token") String token,
                                         @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/job_list/company_so")
    ApiCall<String> searchCompany(@Field("token") String token,
                                  @Field("key") String key,
                                  @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/job_list/so_key")
    ApiCall<String> searchByKey(@Field("token") String token,
                                @Field("key") String key);

    // job — top-level (not under job_list)
    @FormUrlEncoded @POST("api/job/set_beijing")
    ApiCall<String> setJobBackground(@Field("token") String token,
                                      @Field("id") String id,
                                      @Field("job_id") int jobId);

    /**
     * The parts are token, the file map, and then job_id. The int job_id is always included, so 0
     * is sent as "0".
     */
    @Multipart
    @POST("api/job/up_beijing")
    ApiCall<String> uploadJobBackground(@Part("token") String token,
                                         @PartMap Map<String, RequestBody> file,
                                         @Part("job_id") int jobId);

    // zlq
    @FormUrlEncoded @POST("/api/v2/zlq/wz_list")
    ApiCall<String> listZlqWz(@Field("token") String token,
                               @Field("eid") int eid,
                               @Field("id") int id,
                               @Field("tid") int tid);

    @FormUrlEncoded @POST("/api/v2/zlq/list")
    ApiCall<String> listZlq(@Field("token") String token,
                             @Field("tm") String tm);

    @FormUrlEncoded @POST("/api/v2/zlq/get_top")
    ApiCall<String> getZlqTop(@Field("token") String token);

    /**
     * This shares wz_list with listZlqWz but omits tid entirely rather than sending 0.
     */
    @FormUrlEncoded @POST("/api/v2/zlq/wz_list")
    ApiCall<String> listWz(@Field("token") String token,
                            @Field("eid") int eid,
                            @Field("id") int id);

    // resume
    @FormUrlEncoded @POST("/api/resume/f_resume")
    ApiCall<String> submitResume(@FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/resume/get_cname")
    ApiCall<String> getCompanyName(@Field("token") String token,
                                    @Field("c_name") String cName);

    /**
     * realname comes before token in the signature, but field order does not change how the server
     * reads the form.
     */
    @FormUrlEncoded @POST("/api/resume/resume_info_edit")
    ApiCall<String> editResumeInfo(@Field("realname") String realname,
                                    @Field("token") String token,
                                    @Field("sex") String sex,
                                    @Field("y") String y,
                                    @Field("m") String m,
                                    @Field("d") String d);

    @FormUrlEncoded @POST("/api/resume/resume_zhuangtai")
    ApiCall<String> getResumeStatus(@Field("token") String token);

    @FormUrlEncoded @POST("/api/resume/resume_zhuangtai_edit")
    ApiCall<String> editResumeStatus(@Field("token") String token,
                                      @Field("xueli") String xueli,
                                      @Field("nianxian") String nianxian);

    @FormUrlEncoded @POST("/api/resume/gongsi_list")
    ApiCall<String> listCompanyExperiences(@Field("token") String token);

    /**
     * Every field is a String, so any of them can be dropped by passing null. An id left null
     * reaches the server as no id at all.
     */
    @FormUrlEncoded @POST("/api/resume/gongsi_edit")
    ApiCall<String> editResumeCompany(@Field("token") String token,
                                       @Field("id") String id,
                                       @Field("gongsi") String gongsi,
                                       @Field("zhiwei") String zhiwei,
                                       @Field("byear") String byear,
                                       @Field("bmonth") String bmonth,
                                       @Field("eyear") String eyear,
                                       @Field("emonth") String emonth,
                                       @Field("isnow") String isnow,
                                       @Field("miaoshu") String miaoshu,
                                       @Field("pingbi") String pingbi);

    @FormUrlEncoded @POST("/api/resume/gongzuo_del")
    ApiCall<String> deleteWorkExperience(@Field("token") String token,
                                          @Field("id") String id);

    @FormUrlEncoded @POST("/api/resume/jiaoyu_list")
    ApiCall<String> listEducation(@Field("token") String token);

    @FormUrlEncoded @POST("/api/resume/jiaoyu_edit")
    ApiCall<String> editResumeEducation(@Field("token") String token,
                                         @Field("id") String id,
                                         @Field("byear") String byear,
                                         @Field("xueli") String xueli,
                                         @Field("school") String school,
                                         @Field("zhuanye") String zhuanye);

    @FormUrlEncoded @POST("/api/resume/jiaoyu_del")
    ApiCall<String> deleteEducation(@Field("token") String token,
                                     @Field("id") String id);

    @FormUrlEncoded @POST("/api/resume/get_school")
    ApiCall<String> getSchool(@Field("token") String token,
                               @Field("school") String school,
                               @Field("eid") String eid);

    @FormUrlEncoded @POST("/api/resume/get_zhuanye")
    ApiCall<String> getMajor(@Field("token") String token,
                              @Field("zhuanye") String zhuanye,
                              @Field("eid") String eid);

    @FormUrlEncoded @POST("/api/resume/preview")
    ApiCall<String> previewResume(@Field("token") String token);

    @FormUrlEncoded @POST("/api/resume/add_share_count")
    ApiCall<String> addShareCount(@Field("token") String token);

    @FormUrlEncoded @POST("/api/resume/resume_edit_list")
    ApiCall<String> listResumeEdits(@Field("token") String token);

    @FormUrlEncoded @POST("/api/resume/yixiang_list")
    ApiCall<String> listIntentions(@Field("token") String token);

    /**
     * The form field name is "payhight", spelled as shown. The Java parameter name does not change
     * what is posted.
     */
    @FormUrlEncoded @POST("/api/resume/yixiang_edit")
    ApiCall<String> editResumeIntention(@Field("token") String token,
                                         @Field("id") String id,
                                         @Field("zhiwei") String zhiwei,
                                         @Field("paylow") String payLow,
                                         @Field("payhight") String payHigh,
                                         @Field("p") String p,
                                         @Field("c") String c,
                                         @Field("q") String q);

    @FormUrlEncoded @POST("/api/resume/yixiang_del")
    ApiCall<String> deleteResumeIntention(@Field("token") String token,
                                           @Field("id") String id);

    /**
     * This path is relative, unlike most of the resume calls.
     */
    @FormUrlEncoded @POST("api/resume/set_beijing")
    ApiCall<String> setResumeBackground(@Field("token") String token,
                                         @Field("id") String id);

    /**
     * The file part names come from the map keys, as in uploadAvatar.
     */
    @Multipart
    @POST("api/resume/up_beijing")
    ApiCall<String> uploadResumeBackground(@Part("token") String token,
                                            @PartMap Map<String, RequestBody> file);

    // resume_setting
    @FormUrlEncoded @POST("/api/resume/resume_status")
    ApiCall<String> setResumeStatus(@Field("token") String token,
                                     @Field("is_show") int isShow);

    // qr_manage
    @FormUrlEncoded @POST("/web/qr_manage.ashx?action=login")
    ApiCall<String> loginByQrCode(@Field("token") String token,
                                   @Field("code") String code);

    // mp_edit
    @FormUrlEncoded @POST("/api/mp_edit/tuwen_list")
    ApiCall<String> listTuwen(@Field("token") String token,
                               @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/mp_edit/del_tuwen_info")
    ApiCall<String> deleteTuwenInfo(@Field("token") String token,
                                     @Field("id_str") String idStr);

    /**
     * sucai_str is one string field, and id is always sent.
     */
    @FormUrlEncoded @POST("/api/mp_edit/edit_tuwen_info")
    ApiCall<String> editTuwenInfo(@Field("token") String token,
                                   @Field("sucai_str") String sucaiStr,
                                   @Field("id") int id);

    @FormUrlEncoded @POST("/api/mp_edit/get_tuwen")
    ApiCall<String> getTuwen(@Field("token") String token,
                              @Field("id") int id);

    @FormUrlEncoded @POST("/api/mp_edit/edit_tuwen")
    ApiCall<String> editMpTuwen(@Field("token") String token,
                                 @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/mp_edit/add_tuwen")
    ApiCall<String> addMpTuwen(@Field("token") String token,
                                @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/mp_edit/pic_group_list")
    ApiCall<String> listPicGroups(@Field("token") String token);

    @FormUrlEncoded @POST("/api/mp_edit/add_pic_group")
    ApiCall<String> addPicGroup(@Field("token") String token,
                                 @Field("g_name") String gName);

    @FormUrlEncoded @POST("/api/mp_edit/c_group_pic")
    ApiCall<String> changeGroupPic(@Field("token") String token,
                                    @Field("class_id") String classId,
                                    @Field("id_str") String idStr);

    @FormUrlEncoded @POST("/api/mp_edit/edit_pic_group")
    ApiCall<String> editPicGroup(@Field("token") String token,
                                  @Field("g_name") String gName,
                                  @Field("id") int id);

    @FormUrlEncoded @POST("/api/mp_edit/pic_list")
    ApiCall<String> listMpPics(@Field("token") String token,
                                @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/mp_edit/del_pic")
    ApiCall<String> deleteMpPic(@Field("token") String token,
                                 @Field("id_str") String idStr);

    /**
     * class_id is sent as a part before the file parts. The map keys name the file parts.
     */
    @Multipart
    @POST("/api/mp_edit/add_info_pic")
    ApiCall<String> uploadMpInfoPic(@Part("token") String token,
                                     @Part("class_id") String classId,
                                     @PartMap Map<String, RequestBody> files);

    @FormUrlEncoded @POST("/api/mp_edit/mp_setting_w")
    ApiCall<String> setMpWm(@Field("token") String token,
                              @Field("wm") String wm);

    @FormUrlEncoded @POST("/api/mp_edit/mp_setting_is_s")
    ApiCall<String> setMpIsS(@Field("token") String token,
                               @Field("is_s") String isS);

    // other top-level
    @FormUrlEncoded @POST("/api/resume_list/resume_zan_quxiao")
    ApiCall<String> unlikeResume(@Field("token") String token,
                                  @Field("id") int id);

    @FormUrlEncoded @POST("/api/resume_list/del_pinglun")
    ApiCall<String> deleteResumeComment(@Field("token") String token,
                                         @Field("id") int id);

    @FormUrlEncoded @POST("/api/resume_list/resume_zan")
    ApiCall<String> likeResume(@Field("token") String token,
                                @Field("id") int id);

    @FormUrlEncoded @POST("/api/resume_list/resume_pinglun")
    ApiCall<String> listResumePinglun(@Field("token") String token,
                                       @Field("id") int id,
                                       @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/resume_list/add_pinglun")
    ApiCall<String> addResumeComment(@Field("token") String token,
                                      @Field("id") int id,
                                      @Field("pid") int pid,
                                      @Field("txt") String txt);

    @FormUrlEncoded @POST("/api/resume_list/dashang")
    ApiCall<String> rewardResume(@Field("token") String token,
                                  @Field("id") int id,
                                  @Field("jine") String jine);

    /**
     * uid_str is one field. Any separator inside it is up to the caller.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/group_add_list")
    ApiCall<String> listGroupAdds(@Field("token") String token,
                                   @Field("g_id") String gId,
                                   @Field("uid_str") String uidStr);

    @FormUrlEncoded @POST("/api/xiaoxi/group_ban_list")
    ApiCall<String> listGroupBans(@Field("token") String token,
                                   @Field("g_id") String gId,
                                   @Field("uid_str") String uidStr);

    @FormUrlEncoded @POST("/api/xiaoxi/get_look_r")
    ApiCall<String> getLookReceived(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xiaoxi/get_look")
    ApiCall<String> getLookList(@Field("token") String token);

    // 红包
    @FormUrlEncoded @POST("/api/hongbao/page")
    ApiCall<String> listHongbaoPage(@Field("token") String token);

    @FormUrlEncoded @POST("/api/hongbao/hongbao_log")
    ApiCall<String> listHongbaoLog(@Field("token") String token,
                                    @Field("fx") String fx,
                                    @Field("year") String year,
                                    @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/hongbao/hongbao_show")
    ApiCall<String> showHongbao(@Field("token") String token,
                                 @Field("id") String id);

    // 消息
    @FormUrlEncoded @POST("/api/xiaoxi/page")
    ApiCall<String> listXiaoxiPage(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xiaoxi/beizhu_show")
    ApiCall<String> showXiaoxiRemark(@Field("token") String token,
                                      @Field("uid") int uid);

    @FormUrlEncoded @POST("/api/xiaoxi/heimingdan_add")
    ApiCall<String> addXiaoxiBlacklist(@Field("token") String token,
                                        @Field("id") int id);

    @FormUrlEncoded @POST("/api/xiaoxi/heimingdan_del")
    ApiCall<String> removeXiaoxiBlacklist(@Field("token") String token,
                                           @Field("id") int id);

    @FormUrlEncoded @POST("/api/xiaoxi/guanzhu_hr")
    ApiCall<String> followHr(@Field("token") String token,
                              @Field("uid") int uid);

    @FormUrlEncoded @POST("/api/xiaoxi/guanzhu_quit_hr")
    ApiCall<String> unfollowHr(@Field("token") String token,
                                @Field("uid") int uid);

    @FormUrlEncoded @POST("api/xiaoxi/view_resume_list")
    ApiCall<String> listViewedResumes(@Field("token") String token,
                                       @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/jz_xiaoxi/page")
    ApiCall<String> listJzXiaoxiPage(@Field("token") String token);

    @FormUrlEncoded @POST("/api/jz_xiaoxi/view_resume_list")
    ApiCall<String> listJzViewedResumes(@Field("token") String token,
                                         @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/jz_xiaoxi/fav_resume_list")
    ApiCall<String> listJzFavResumes(@Field("token") String token,
                                      @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/jz_xiaoxi/gonggao")
    ApiCall<String> getJzXiaoxiNotice(@Field("token") String token,
                                       @Field("eid") String eid);

    @FormUrlEncoded @POST("api/xiaoxi/fav_resume_list")
    ApiCall<String> listFavResumes(@Field("token") String token,
                                    @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/xiaoxi/hi_select")
    ApiCall<String> selectXiaoxiHi(@Field("token") String token,
                                    @Field("id") int id);

    @FormUrlEncoded @POST("/api/xiaoxi/hi_edit")
    ApiCall<String> editXiaoxiHi(@Field("token") String token,
                                  @Field("id") int id,
                                  @Field("title") String title);

    /**
     * The relative path resolves under the base URL, while exchangeTelV2 below is absolute. Both
     * send the same three fields.
     */
    @FormUrlEncoded @POST("api/xiaoxi/exchange_tel")
    ApiCall<String> exchangeTel(@Field("token") String token,
                                 @Field("id") int id,
                                 @Field("job_id") int jobId);

    /**
     * This is the v2 variant of exchangeTel with identical parameters. Only the path differs.
     */
    @FormUrlEncoded @POST("/api/v2/xiaoxi/exchange_tel")
    ApiCall<String> exchangeTelV2(@Field("token") String token,
                                   @Field("id") int id,
                                   @Field("job_id") int jobId);

    /**
     * eid, zt and job_id are all primitives and always posted.
     */
    @FormUrlEncoded @POST("api/xiaoxi/exchange_tel_qr")
    ApiCall<String> exchangeTelQr(@Field("token") String token,
                                   @Field("eid") int eid,
                                   @Field("zt") int zt,
                                   @Field("job_id") int jobId);

    @FormUrlEncoded @POST("api/xiaoxi/toudi")
    ApiCall<String> deliverResume(@Field("token") String token,
                                   @Field("id") int id);

    @FormUrlEncoded @POST("api/xiaoxi/add_shoucang_job")
    ApiCall<String> addFavJob(@Field("token") String token,
                               @Field("id") int id);

    @FormUrlEncoded @POST("/api/xiaoxi/say_hi")
    ApiCall<String> sayHi(@Field("token") String token,
                           @Field("job_id") int jobId);

    @FormUrlEncoded @POST("/api/xiaoxi/up_beizhu")
    ApiCall<String> updateRemark(@Field("token") String token,
                                  @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/xiaoxi/up_tag_str")
    ApiCall<String> updateTag(@Field("token") String token,
                               @Field("uid") String uid,
                               @Field("tag") String tag);

    @FormUrlEncoded @POST("/api/xiaoxi/chat_img")
    ApiCall<String> getChatImg(@Field("token") String token,
                                @Field("img_type") int imgType);

    @FormUrlEncoded @POST("/api/xiaoxi/hi_list")
    ApiCall<String> listXiaoxiHi(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xiaoxi/gonggao")
    ApiCall<String> getXiaoxiNotice(@Field("token") String token,
                                     @Field("eid") String eid);

    @FormUrlEncoded @POST("/api/xiaoxi/hi_del")
    ApiCall<String> deleteXiaoxiHi(@Field("token") String token,
                                    @Field("id_str") String idStr);

    @FormUrlEncoded @POST("/api/xiaoxi/info")
    ApiCall<String> getXiaoxiInfo(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xiaoxi/group_list")
    ApiCall<String> listGroups(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xiaoxi/group_info")
    ApiCall<String> getGroupInfo(@Field("token") String token,
                                  @Field("g_id") String gId);

    @FormUrlEncoded @POST("/api/xiaoxi/quit_group")
    ApiCall<String> quitGroup(@Field("token") String token,
                               @Field("g_id") String gId);

    @FormUrlEncoded @POST("/api/xiaoxi/group_nick")
    ApiCall<String> setGroupNick(@Field("token") String token,
                                  @Field("g_id") String gId,
                                  @Field("nick_name") String nickName);

    @FormUrlEncoded @POST("/api/xiaoxi/get_job_list")
    ApiCall<String> listUserJobs(@Field("token") String token,
                                  @Field("uid") int uid);

    @FormUrlEncoded @POST("/api/xiaoxi/user_info")
    ApiCall<String> getXiaoxiUserInfo(@Field("token") String token,
                                       @Field("uid") String uid);

    @FormUrlEncoded @POST("/api/xiaoxi/set_show_nick")
    ApiCall<String> setShowNick(@Field("token") String token,
                                 @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/xiaoxi/group_edit")
    ApiCall<String> editGroup(@Field("token") String token,
                               @Field("g_id") String gId,
                               @Field("g_name") String gName,
                               @Field("g_desc") String gDesc);

    @FormUrlEncoded @POST("/api/xiaoxi/guanzhu_list")
    ApiCall<String> listFollows(@Field("token") String token,
                                 @FieldMap Map<String, String> fields);

    /**
     * uid, jubao_class and content are text parts sent alongside the image parts. A null text part
     * is omitted from the body.
     */
    @Multipart
    @POST("/api/xiaoxi/jubao")
    ApiCall<String> reportUser(@Part("token") String token,
                                @Part("uid") String uid,
                                @Part("jubao_class") String jubaoClass,
                                @Part("content") String content,
                                @PartMap Map<String, RequestBody> images);

    // touch
    @FormUrlEncoded @POST("/api/touch/class_list")
    ApiCall<String> listTouchClasses(@Field("token") String token);

    @FormUrlEncoded @POST("/api/touch/add_to_class")
    ApiCall<String> addToTouchClass(@Field("token") String token,
                                     @Field("class_id") int classId);

    @FormUrlEncoded @POST("/api/touch/del_from_class")
    ApiCall<String> removeFromTouchClass(@Field("token") String token,
                                          @Field("class_id") int classId);

    @FormUrlEncoded @POST("/api/touch/get_list")
    ApiCall<String> listTouchContacts(@Field("token") String token,
                                       @Field("class_id") int classId,
                                       @Field("eid") int eid);

    // daoju
    @FormUrlEncoded @POST("/api/daoju/duihuan_zld")
    ApiCall<String> exchangeZld(@Field("token") String token,
                                 @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/daoju/use")
    ApiCall<String> useDaoju(@Field("token") String token,
                              @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/daoju/duihuan_zlb")
    ApiCall<String> exchangeZlb(@Field("token") String token,
                                 @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/daoju/list")
    ApiCall<String> listDaoju(@Field("token") String token);

    @FormUrlEncoded @POST("/api/daoju/get_job_list")
    ApiCall<String> listDaojuJobs(@Field("token") String token);

    // setting
    @FormUrlEncoded @POST("/api/setting/set_beijing")
    ApiCall<String> setSettingBackground(@Field("token") String token,
                                          @Field("id") String id);

    @Multipart
    @POST("/api/setting/up_beijing")
    ApiCall<String> uploadSettingBackground(@Part("token") String token,
                                             @PartMap Map<String, RequestBody> file);

    @FormUrlEncoded @POST("/api/setting/yaoqing_page")
    ApiCall<String> getInvitePage(@Field("token") String token);

    @FormUrlEncoded @POST("/api/setting/yaoqing_send")
    ApiCall<String> sendInvite(@Field("token") String token,
                                @Field("yq_code") String yqCode);

    @FormUrlEncoded @POST("/api/setting/shoucang_job_list")
    ApiCall<String> listFavJobs(@Field("token") String token,
                                 @Field("eid") String eid);

    @FormUrlEncoded @POST("/api/setting/del_shoucang_job")
    ApiCall<String> deleteFavJob(@Field("token") String token,
                                  @Field("id_str") String idStr);

    @FormUrlEncoded @POST("/api/setting/toudi_list")
    ApiCall<String> listDeliveries(@Field("token") String token,
                                    @Field("eid") String eid);

    @FormUrlEncoded @POST("/api/setting/jiaoliu")
    ApiCall<String> listJiaoliu(@Field("token") String token,
                                 @Field("eid") String eid);

    @FormUrlEncoded @POST("/api/setting/yaoqing_list")
    ApiCall<String> listInvites(@Field("token") String token,
                                 @Field("zt") int zt,
                                 @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/setting/set_pass")
    ApiCall<String> setPassword(@Field("token") String token,
                                 @Field("pass_str") String passStr);

    @FormUrlEncoded @POST("/api/setting/get_tishi")
    ApiCall<String> getTip(@Field("token") String token,
                            @Field("type") String type,
                            @Field("key") String key);

    @FormUrlEncoded @POST("/api/setting/logout")
    ApiCall<String> logout(@Field("token") String token);

    @FormUrlEncoded @POST("/api/setting/pingbi_list")
    ApiCall<String> listBlocks(@Field("token") String token);

    @FormUrlEncoded @POST("/api/setting/pingbi_del")
    ApiCall<String> deleteBlock(@Field("token") String token,
                                 @Field("id") String id);

    @FormUrlEncoded @POST("/api/setting/set_tongzhi_r")
    ApiCall<String> setNotifyReceive(@Field("token") String token,
                                      @FieldMap Map<String, Integer> fields);

    @FormUrlEncoded @POST("/api/setting/set_tongzhi_c")
    ApiCall<String> setNotifyCompany(@Field("token") String token,
                                      @FieldMap Map<String, Integer> fields);

    @FormUrlEncoded @POST("/api/setting/tel_change")
    ApiCall<String> changeTelephone(@Field("token") String token,
                                     @Field("phone") String phone,
                                     @Field("yzm") String yzm);

    @FormUrlEncoded @POST("/api/setting/get_tongzhi_r")
    ApiCall<String> getNotifyReceive(@Field("token") String token);

    @FormUrlEncoded @POST("/api/setting/beijing_list")
    ApiCall<String> listBackgrounds(@Field("token") String token,
                                     @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/setting/my_resume")
    ApiCall<String> getMyResume(@Field("token") String token);

    @FormUrlEncoded @POST("/api/setting/pingbi_add")
    ApiCall<String> addBlock(@Field("token") String token,
                              @Field("id") String id);

    @FormUrlEncoded @POST("/api/setting/get_tongzhi_c")
    ApiCall<String> getNotifyCompany(@Field("token") String token);

    @FormUrlEncoded @POST("/api/setting/tel_check")
    ApiCall<String> checkSettingTelephone(@Field("token") String token,
                                           @Field("phone") String phone);

    /**
     * Images come before content in the signature. The multipart body follows parameter order.
     */
    @Multipart
    @POST("/api/setting/add_fankui")
    ApiCall<String> addFeedback(@Part("token") String token,
                                 @PartMap Map<String, RequestBody> images,
                                 @Part("content") String content);

    /**
     * hash_key is sent as given. A null value drops the field.
     */
    @FormUrlEncoded @POST("/api/hongbao/lingqu")
    ApiCall<String> claimHongbao(@Field("token") String token,
                                  @Field("id") String id,
                                  @Field("hash_key") String hashKey);

    /**
     * Amount and target fields come only from the map. A null value throws when the request is
     * built.
     */
    @FormUrlEncoded @POST("/api/hongbao/send")
    ApiCall<String> sendHongbao(@Field("token") String token,
                                 @FieldMap HashMap<String, String> fields);

    // dynamic url, xx
    @FormUrlEncoded @POST
    ApiCall<String> postToUrl(@Url String url,
                               @Field("token") String token,
                               @Field("uid") String uid);

    @FormUrlEncoded @POST("/api/xx/vouch_city")
    ApiCall<String> listVouchCities(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xx/xx_info")
    ApiCall<String> getXxInfo(@Field("token") String token,
                               @Field("area_id") int areaId);

    @FormUrlEncoded @POST("/api/xx/user_area_list")
    ApiCall<String> listUserAreas(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xx/search_area")
    ApiCall<String> searchArea(@Field("token") String token,
                                @Field("area_name") String areaName);

    /**
     * json_str carries a JSON document as one form field. Retrofit URL-encodes it like any other
     * text.
     */
    @FormUrlEncoded @POST("/api/xx/area_save")
    ApiCall<String> saveArea(@Field("token") String token,
                              @Field("json_str") String jsonStr);

    /**
     * This call has no token parameter, so only map entries are posted.
     */
    @FormUrlEncoded @POST("/api/xx/xx_road_list")
    ApiCall<String> listXxRoads(@FieldMap Map<String, String> fields);

    // kongjian
    @FormUrlEncoded @POST("/api/kongjian/kongjian")
    ApiCall<String> listKongjian(@Field("token") String token,
                                  @Field("id") String id,
                                  @Field("eid") int eid,
                                  @Field("page_size") int pageSize);

    @FormUrlEncoded @POST("/api/kongjian/kongjian_log_del")
    ApiCall<String> deleteKongjianLog(@Field("token") String token,
                                       @Field("rid") int rid);

    @FormUrlEncoded @POST("/api/kongjian/rush_jilu")
    ApiCall<String> getRushRecord(@Field("token") String token,
                                   @Field("rid") String rid);

    /**
     * kid and rid are always posted. jine is passed as text.
     */
    @FormUrlEncoded @POST("/api/kongjian/dashang")
    ApiCall<String> rewardKongjian(@Field("token") String token,
                                    @Field("kid") int kid,
                                    @Field("rid") int rid,
                                    @Field("jine") String jine);

    @FormUrlEncoded @POST("/api/kongjian/get_top")
    ApiCall<String> getKongjianTop(@Field("token") String token);

    @FormUrlEncoded @POST("/api/kongjian/flower_list_to")
    ApiCall<String> listFlowersTo(@Field("token") String token,
                                   @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/kongjian/send_flower")
    ApiCall<String> sendFlower(@Field("token") String token,
                                @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/kongjian/kongjian_info_edit")
    ApiCall<String> editKongjianInfo(@Field("realname") String realname,
                                      @Field("token") String token,
                                      @Field("sex") String sex,
                                      @Field("y") String y,
                                      @Field("m") String m,
                                      @Field("d") String d);

    /**
     * All three ids are primitives, so a top-level comment still sends some pid value.
     */
    @FormUrlEncoded @POST("/api/kongjian/add_pinglun")
    ApiCall<String> addKongjianComment(@Field("token") String token,
                                        @Field("kid") int kid,
                                        @Field("rid") int rid,
                                        @Field("pid") int pid,
                                        @Field("txt") String txt);

    @FormUrlEncoded @POST("/api/kongjian/lingqu_hongbao")
    ApiCall<String> claimKongjianHongbao(@Field("token") String token,
                                          @Field("hash_str") String hashStr);

    @FormUrlEncoded @POST("/api/kongjian/flower_list")
    ApiCall<String> listKongjianFlowers(@Field("token") String token);

    @FormUrlEncoded @POST("/api/kongjian/zan_list_get")
    ApiCall<String> getZanList(@Field("token") String token,
                                @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/kongjian/rizhi_view")
    ApiCall<String> viewKongjianRecord(@Field("token") String token,
                                        @Field("id") int id);

    @FormUrlEncoded @POST("/api/kongjian/rizhi_zan")
    ApiCall<String> likeKongjianRecord(@Field("token") String token,
                                        @Field("kid") int kid,
                                        @Field("rid") int rid);

    @FormUrlEncoded @POST("/api/kongjian/rizhi_zan_quxiao")
    ApiCall<String> unlikeKongjianRecord(@Field("token") String token,
                                          @Field("kid") int kid,
                                          @Field("rid") int rid);

    @FormUrlEncoded @POST("api/kongjian/rizhi_pinglun")
    ApiCall<String> listKongjianRecordComments(@Field("token") String token,
                                                @Field("id") int id,
                                                @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/kongjian/flower_list_get")
    ApiCall<String> getKongjianFlowers(@Field("token") String token,
                                        @Field("sid") String sid);

    /**
     * txt is a text part. The images map can be empty, leaving only token and txt.
     */
    @Multipart
    @POST("/api/kongjian/add_jilu")
    ApiCall<String> addKongjianRecord(@Part("token") String token,
                                       @Part("txt") String txt,
                                       @PartMap Map<String, RequestBody> images);

    @FormUrlEncoded @POST("/api/kongjian/zan_list_to")
    ApiCall<String> listZanTo(@Field("token") String token,
                               @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/kongjian/edit_jilu")
    ApiCall<String> editKongjianRecord(@Field("token") String token,
                                        @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/kongjian/zan")
    ApiCall<String> likeKongjian(@Field("token") String token,
                                  @Field("zid") String zid);

    @FormUrlEncoded @POST("/api/kongjian/xiaoxi")
    ApiCall<String> listKongjianMessages(@Field("token") String token,
                                          @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/kongjian/set_beijing")
    ApiCall<String> setKongjianBackground(@Field("token") String token,
                                           @Field("id") String id);

    @FormUrlEncoded @POST("/api/kongjian/hongbao_share")
    ApiCall<String> shareKongjianHongbao(@Field("token") String token);

    @FormUrlEncoded @POST("/api/kongjian/qianming")
    ApiCall<String> setKongjianSignature(@Field("token") String token,
                                          @Field("qianming") String qianming);

    /**
     * The text fields and the file parts both come from maps. With a Map<String, String>, each
     * value is passed through the converter for part bodies, so its encoding depends on the
     * converter the Retrofit instance uses.
     */
    @Multipart
    @POST("/api/kongjian/add_link")
    ApiCall<String> addKongjianLink(@Part("token") String token,
                                     @PartMap Map<String, String> textFields,
                                     @PartMap Map<String, RequestBody> files);

    @Multipart
    @POST("/api/kongjian/add_jilu_pic")
    ApiCall<String> addKongjianRecordPic(@Part("token") String token,
                                          @PartMap Map<String, RequestBody> files);

    @Multipart
    @POST("/api/kongjian/up_beijing")
    ApiCall<String> uploadKongjianBackground(@Part("token") String token,
                                              @PartMap Map<String, RequestBody> file);

    @FormUrlEncoded @POST("/api/kongjian/del_pinglun")
    ApiCall<String> deleteKongjianComment(@Field("token") String token,
                                           @Field("id") int id);

    // sucai
    @FormUrlEncoded @POST("/api/sucai/pic_list")
    ApiCall<String> listSucaiPics(@Field("token") String token,
                                   @Field("tid") int tid,
                                   @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/sucai/zhaopinbaodian")
    ApiCall<String> getZhaopinBaodian(@Field("token") String token,
                                       @Field("pid") int pid);

    @FormUrlEncoded @POST("/api/sucai/txt_list")
    ApiCall<String> listTxt(@Field("token") String token,
                             @Field("tid") int tid,
                             @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/sucai/vouch")
    ApiCall<String> vouchSucai(@Field("token") String token,
                                @Field("cid") int cid,
                                @Field("id") int id);

    // mp_manage
    @FormUrlEncoded @POST("/api/mp_manage/my_mp_list")
    ApiCall<String> listMyMp(@Field("token") String token);

    @FormUrlEncoded @POST("/api/mp_manage/mp_user_tongji")
    ApiCall<String> getMpUserStats(@Field("token") String token,
                                    @Field("day") String day);

    @FormUrlEncoded @POST("/api/mp_manage/mp")
    ApiCall<String> getMp(@Field("token") String token,
                           @Field("id") int id);

    @FormUrlEncoded @POST("/api/mp_manage/edit_mp")
    ApiCall<String> editMp(@Field("token") String token,
                            @FieldMap Map<String, String> fields);

    @Multipart
    @POST("/api/mp_manage/up_logo")
    ApiCall<String> uploadMpLogo(@Part("token") String token,
                                  @PartMap Map<String, RequestBody> file);

    // 广告投放
    @FormUrlEncoded @POST("/api/ad_manage/ad_page_index")
    ApiCall<String> listAdPages(@Field("token") String token);

    @FormUrlEncoded @POST("/api/ad_manage/ad_weizhi_index")
    ApiCall<String> getAdPositionIndex(@Field("token") String token,
                                        @Field("wz_id") int wzId);

    @FormUrlEncoded @POST("/api/ad_manage/ad_list")
    ApiCall<String> listAds(@Field("token") String token,
                             @FieldMap Map<String, Integer> fields);

    @FormUrlEncoded @POST("/api/ad_manage/job_list")
    ApiCall<String> listAdJobs(@Field("token") String token);

    @FormUrlEncoded @POST("/api/ad_manage/ad_edit")
    ApiCall<String> editAd(@Field("token") String token,
                            @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/ad_manage/ad_info")
    ApiCall<String> getAdInfo(@Field("token") String token,
                               @Field("id") int id);

    @FormUrlEncoded @POST("/api/ad_manage/ad_del")
    ApiCall<String> deleteAd(@Field("token") String token,
                              @Field("id") int id);

    @FormUrlEncoded @POST("/api/ad_manage/ad_status")
    ApiCall<String> setAdStatus(@Field("token") String token,
                                 @Field("id") int id,
                                 @Field("is_stop") int isStop);

    @FormUrlEncoded @POST("/api/ad_manage/ad_tongji")
    ApiCall<String> getAdStats(@Field("token") String token,
                                @FieldMap Map<String, Integer> fields);

    @FormUrlEncoded @POST("/api/ad_manage/up_link_id")
    ApiCall<String> updateAdLinkId(@Field("token") String token,
                                    @FieldMap Map<String, Integer> fields);

    @FormUrlEncoded @POST("/api/ad_manage/up_link_url")
    ApiCall<String> updateAdLinkUrl(@Field("token") String token,
                                     @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/ad_manage/up_link_muban")
    ApiCall<String> updateAdLinkTemplate(@Field("token") String token,
                                          @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/ad_manage/order_check")
    ApiCall<String> checkAdOrder(@Field("token") String token,
                                  @Field("order_id") String orderId);

    @FormUrlEncoded @POST("/api/ad_manage/chongzhi_log")
    ApiCall<String> listAdRechargeLog(@Field("token") String token,
                                       @Field("eid") String eid);

    /**
     * jine is a double, so Retrofit posts String.valueOf(jine). For example, 10 is sent as "10.0"
     * and 0.1 as "0.1", while 10000000 becomes "1.0E7". Very large amounts are therefore sent in
     * exponent form.
     */
    @FormUrlEncoded @POST("/api/ad_manage/chongzhi_alipay")
    ApiCall<String> rechargeAdAlipay(@Field("token") String token,
                                      @Field("jine") double jine);

    /**
     * This uses the same double-to-text rule as rechargeAdAlipay.
     */
    @FormUrlEncoded @POST("/api/ad_manage/chongzhi_weixin")
    ApiCall<String> rechargeAdWeixin(@Field("token") String token,
                                      @Field("jine") double jine);

    @Multipart
    @POST("/api/ad_manage/up_img")
    ApiCall<String> uploadAdImage(@Part("token") String token,
                                   @PartMap Map<String, RequestBody> file);

    @Multipart
    @POST("/api/ad_manage/up_moban_img")
    ApiCall<String> uploadAdTemplateImage(@Part("token") String token,
                                           @PartMap Map<String, RequestBody> file);

    // 签到
    @FormUrlEncoded @POST("api/jifen/qiandao")
    ApiCall<String> getCheckInPage(@Field("token") String token);

    /**
     * This hits the same qiandao path but adds the map's fields. The server tells the two calls
     * apart only by those extra fields.
     */
    @FormUrlEncoded @POST("api/jifen/qiandao")
    ApiCall<String> checkInPoints(@Field("token") String token,
                                   @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("api/jifen/hyd_list")
    ApiCall<String> listHydPoints(@Field("token") String token,
                                   @Field("eid") int eid);

    // 红包2
    @FormUrlEncoded @POST("api/jifen/hongbao_page")
    ApiCall<String> getHongbaoPage(@Field("token") String token);

    @FormUrlEncoded @POST("api/jifen/lingqu_hongbao")
    ApiCall<String> claimJifenHongbao(@Field("token") String token,
                                       @Field("hash_str") String hashStr);

    // ver, push
    @FormUrlEncoded @POST("/api/ver/app_ver")
    ApiCall<String> getAppVersion(@Field("token") String token);

    @FormUrlEncoded @POST("api/xiaoxi/get_push")
    ApiCall<String> getPushSettings(@Field("token") String token);

    // qianbao
    @FormUrlEncoded @POST("api/qianbao/zlb_page")
    ApiCall<String> getZlbPage(@Field("token") String token);

    @FormUrlEncoded @POST("api/qianbao/zlb_log")
    ApiCall<String> listZlbLog(@Field("token") String token,
                                @Field("eid") String eid);

    @FormUrlEncoded @POST("api/qianbao/set_pass")
    ApiCall<String> setQianbaoPass(@Field("token") String token,
                                    @Field("pass_str") String passStr);

    @FormUrlEncoded @POST("api/qianbao/find_check_yz")
    ApiCall<String> verifyQianbaoCheck(@Field("token") String token,
                                       @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("api/qianbao/find_check")
    ApiCall<String> findQianbaoCheck(@Field("token") String token,
                                      @Field("phone") String phone);

    @FormUrlEncoded @POST("api/qianbao/c_pass")
    ApiCall<String> changeQianbaoPass(@Field("token") String token,
                                       @FieldMap HashMap<String, String> fields);

    // 金额记录
    @FormUrlEncoded @POST("api/qianbao/jine_log")
    ApiCall<String> listJineLog(@Field("token") String token,
                                 @Field("eid") String eid);

    /**
     * num is always posted. hash_str is dropped if it is null.
     */
    @FormUrlEncoded @POST("api/qianbao/zlb_chongzhi")
    ApiCall<String> rechargeZlb(@Field("token") String token,
                                 @Field("hash_str") String hashStr,
                                 @Field("num") int num);

    @FormUrlEncoded @POST("api/qianbao/check_pass")
    ApiCall<String> checkQianbaoPass(@Field("token") String token,
                                      @Field("pass_str") String passStr);

    /**
     * jine uses the double-to-text rule, so 5 is sent as "5.0".
     */
    @FormUrlEncoded @POST("api/qianbao/tixian")
    ApiCall<String> withdraw(@Field("token") String token,
                              @Field("hash_str") String hashStr,
                              @Field("jine") double jine);

    @FormUrlEncoded @POST("api/qianbao/order_check")
    ApiCall<String> checkQianbaoOrder(@Field("token") String token,
                                       @Field("order_id") String orderId);

    /**
     * This uses the same double-to-text rule as the other recharge calls.
     */
    @FormUrlEncoded @POST("api/qianbao/chongzhi_weixin")
    ApiCall<String> rechargeWeixin(@Field("token") String token,
                                    @Field("jine") double jine);

    @FormUrlEncoded @POST("api/qianbao/lingqian")
    ApiCall<String> getLingqian(@Field("token") String token);

    /**
     * This uses the same double-to-text rule as rechargeWeixin.
     */
    @FormUrlEncoded @POST("api/qianbao/chongzhi_alipay")
    ApiCall<String> rechargeAlipay(@Field("token") String token,
                                    @Field("jine") double jine);

    // jifen, mianshi
    @FormUrlEncoded @POST("api/jifen/zld_page")
    ApiCall<String> getZldPage(@Field("token") String token);

    @FormUrlEncoded @POST("api/mianshi/qr_list")
    ApiCall<String> listQrInterviews(@Field("token") String token,
                                      @Field("eid") String eid);

    @FormUrlEncoded @POST("api/mianshi/mianshi_list")
    ApiCall<String> listInterviews(@Field("token") String token,
                                    @Field("eid") String eid);

    @FormUrlEncoded @POST("api/mianshi/mianshi_info")
    ApiCall<String> getInterviewInfo(@Field("token") String token,
                                      @Field("id") String id);

    @FormUrlEncoded @POST("api/mianshi/c_zhuangtai")
    ApiCall<String> changeInterviewStatus(@Field("token") String token,
                                           @Field("id") String id,
                                           @Field("zhuangtai") String zhuangtai);

    @FormUrlEncoded @POST("api/jifen/zld_chongzhi")
    ApiCall<String> rechargeZld(@Field("token") String token,
                                 @Field("hash_str") String hashStr,
                                 @Field("num") int num);

    /**
     * fx is an int here, while listHongbaoLog sends fx as a String.
     */
    @FormUrlEncoded @POST("/api/jifen/zld_log")
    ApiCall<String> listZldLog(@Field("token") String token,
                                @Field("fx") int fx);

    @FormUrlEncoded @POST("api/jifen/fenxiang")
    ApiCall<String> getShareInfo(@Field("token") String token);

}

/*
 * Declares the client contract for the app's HTTP server, from which Retrofit builds a working
 * implementation at runtime by reading the annotations. Each method maps one server path plus its
 * arguments to a single request. getVersionSetting is the only GET and postToUrl the only method
 * whose address comes from the caller; all the others POST either a form-urlencoded body (@Field,
 * @FieldMap) or a multipart body (@Part, @PartMap). Most methods carry the session value as a
 * "token" field. Every method returns an RxJava 1 Observable<String> holding the raw response
 * body, so parsing is left to callers. These Observables are cold: nothing is sent until a
 * subscriber arrives, and each new subscription sends the request again.
 */
package com.dalvivio.zlapp.iservice;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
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
 * Retrofit resolves each path against its base URL. A path that starts with "/" replaces the base
 * URL's whole path, while one without the slash (such as "api/job_list/job_show") is appended
 * under it. So with a base URL whose path is /app/, "/api/x" reaches /api/x but "api/x" reaches
 * /app/api/x; at a host-root base URL both reach the same address. Returning Observable<String>
 * needs an RxJava 1 call adapter and a converter that produces String; without them, Retrofit
 * throws IllegalArgumentException when it first builds a method.
 */
public interface ZlappApiService {

    // Common field names
    String TOKEN_FIELD = "token";

    // --- GET ---

    @GET("/api/ver/get_setting")
    Observable<String> getVersionSetting();

    // --- POST form-urlencoded ---

    // user
    @FormUrlEncoded @POST("/api/user/reg_user_check")
    Observable<String> checkRegisterUser(@Field("phone") String phone);

    @FormUrlEncoded @POST("/api/user/reg_user")
    Observable<String> registerUser(@Field("phone") String phone,
                                  @Field("yzm") String yzm,
                                  @Field("pass_str") String passStr,
                                  @Field("code") String code);

    /**
     * The password travels as pw_str here, while registerUser, getPassword and setPassword use
     * pass_str; the annotation string is what reaches the server, so renaming either one changes
     * the request.
     */
    @FormUrlEncoded @POST("/api/user/pw_login")
    Observable<String> loginByPassword(@Field("phone") String phone,
                                     @Field("pw_str") String pwStr);

    /**
     * Sends phone alone, with no token, like the other pre-login user calls above and below.
     */
    @FormUrlEncoded @POST("/api/user/tel_check")
    Observable<String> checkTelephone(@Field("phone") String phone);

    /**
     * Takes the same phone, yzm and code trio as registerUser, minus a password; a null code is
     * dropped from the form, not sent as an empty field.
     */
    @FormUrlEncoded @POST("/api/user/tel_login")
    Observable<String> loginByTelephone(@Field("phone") String phone,
                                      @Field("yzm") String yzm,
                                      @Field("code") String code);

    @FormUrlEncoded @POST("/api/user/get_pw_check")
    Observable<String> checkGetPassword(@Field("phone") String phone);

    /**
     * Sends phone, yzm and the new value as pass_str, in that order, and no token.
     */
    @FormUrlEncoded @POST("/api/user/get_pw")
    Observable<String> getPassword(@Field("phone") String phone,
                                 @Field("yzm") String yzm,
                                 @Field("pass_str") String passStr);

    /**
     * Here id is a String, while most id fields in this interface are int and are sent as decimal
     * text; a caller holding a number must convert it to a String before calling.
     */
    @FormUrlEncoded @POST("/api/user/set_avatar")
    Observable<String> setAvatar(@Field("token") String token,
                               @Field("id") String id);

    /**
     * pic_list is a single String field, so several pictures have to be joined into one value by
     * the caller; the interface adds no separator of its own.
     */
    @FormUrlEncoded @POST("/api/user/del_avatar")
    Observable<String> deleteAvatar(@Field("token") String token,
                                  @Field("pic_list") String picList);

    /**
     * type comes before token, unlike nearly every other method, and since form fields follow
     * parameter order the body begins with type.
     */
    @FormUrlEncoded @POST("/api/user/c_sf")
    Observable<String> getSfInfo(@Field("type") String type,
                               @Field("token") String token);

    /**
     * Sends token, phone and yzm; requestZxVerifyCode below posts token and phone to zx_get_yzm
     * under the same user path.
     */
    @FormUrlEncoded @POST("/api/user/zx")
    Observable<String> resetPasswordZx(@Field("token") String token,
                                     @Field("phone") String phone,
                                     @Field("yzm") String yzm);

    @FormUrlEncoded @POST("/api/user/zx_get_yzm")
    Observable<String> requestZxVerifyCode(@Field("token") String token,
                                         @Field("phone") String phone);

    @FormUrlEncoded @POST("/api/user/location")
    Observable<String> updateLocation(@Field("token") String token,
                                    @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/user/get_user_info")
    Observable<String> getUserInfo(@Field("token") String token);

    @FormUrlEncoded @POST("/api/user/avatar_list")
    Observable<String> listAvatars(@Field("token") String token);

    /**
     * Multipart form: token becomes one part through the configured converter, and each map entry
     * becomes a further part named by its key, with the RequestBody used as is, so the caller sets
     * each body's media type. A null map, key or value makes Retrofit throw.
     */
    @Multipart
    @POST("/api/user/up_touxiang")
    Observable<String> uploadAvatar(@Part("token") String token,
                                  @PartMap Map<String, RequestBody> file);

    // job_list
    @FormUrlEncoded @POST("/api/v2/job_list/so_new")
    Observable<String> searchJobsFujin(@Field("token") String token,
                                     @Field("is_zhiwei") String isZhiwei,
                                     @Field("is_vouch") String isVouch,
                                     @Field("fujin") String fujin,
                                     @Field("eid") int eid);

    /**
     * Has the same path, field names and types as searchJobsFujin above, so the two build
     * identical requests; any difference lies only in the values callers pass. eid is an int and
     * goes out as decimal text, for example 20 as "20".
     */
    @FormUrlEncoded @POST("/api/v2/job_list/so_new")
    Observable<String> searchJobs(@Field("token") String token,
                                @Field("is_zhiwei") String isZhiwei,
                                @Field("is_vouch") String isVouch,
                                @Field("fujin") String fujin,
                                @Field("eid") int eid);

    /**
     * Posts to the same so_new path with the filters yx_id, key, pay, xueli, nianxian and guimo,
     * and without is_vouch. eid is a String here, so a null eid is left out, whereas searchJobs
     * always sends one. With nine String parameters after token, argument order is the only thing
     * tying each value to its field.
     */
    @FormUrlEncoded @POST("/api/v2/job_list/so_new")
    Observable<String> searchJobsAdvanced(@Field("token") String token,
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
     * Map<String, Integer> values are sent as decimal text after token and key, so a map {eid=2}
     * adds eid=2. A null value in the map is rejected by Retrofit, so an absent filter must simply
     * be left out of the map.
     */
    @FormUrlEncoded @POST("/api/v2/job_list/so_new")
    Observable<String> searchJobsByKey(@Field("token") String token,
                                     @Field("key") String key,
                                     @FieldMap Map<String, Integer> fields);

    /**
     * Same so_new path again, but the body holds only token and the map's integer entries, so
     * every other field this search needs has to come through the map.
     */
    @FormUrlEncoded @POST("/api/v2/job_list/so_new")
    Observable<String> searchJobsByIds(@Field("token") String token,
                                     @FieldMap Map<String, Integer> fields);

    /**
     * The path has no leading slash and no v2 segment, so it resolves to api/job_list/so under the
     * base URL's path, not to the /api/v2/job_list/so_new used by the search methods above.
     */
    @FormUrlEncoded @POST("api/job_list/so")
    Observable<String> searchJobsByFilter(@Field("token") String token,
                                        @FieldMap Map<String, Integer> fields);

    /**
     * Both cid and id are int and always sent; vouchSucai further down posts the same cid and id
     * pair to a sucai path.
     */
    @FormUrlEncoded @POST("/api/v2/job_list/pinglun_vouch")
    Observable<String> vouchJobComment(@Field("token") String token,
                                     @Field("cid") int cid,
                                     @Field("id") int id);

    /**
     * hr_id is an int, so it is always present in the body as decimal text.
     */
    @FormUrlEncoded @POST("/api/job_list/hr_job_list")
    Observable<String> listHrJobs(@Field("token") String token,
                                @Field("hr_id") int hrId);

    /**
     * Written without the leading slash, unlike likeJob and unlikeJob just below; the two forms
     * reach the same address only when the base URL sits at the host root.
     */
    @FormUrlEncoded @POST("api/job_list/job_show")
    Observable<String> getJobDetail(@Field("token") String token,
                                  @Field("id") int id);

    /**
     * likeJob and unlikeJob send identical fields, token and id; only the path tells the server
     * which of the two actions is meant.
     */
    @FormUrlEncoded @POST("/api/job_list/job_zan")
    Observable<String> likeJob(@Field("token") String token,
                              @Field("id") int id);

    @FormUrlEncoded @POST("/api/job_list/job_zan_quxiao")
    Observable<String> unlikeJob(@Field("token") String token,
                               @Field("id") int id);

    /**
     * pid is a primitive int, so it cannot be null and is always sent; a caller with no parent
     * comment must still pass some number. The body lists token, id, pid, txt in that order.
     */
    @FormUrlEncoded @POST("/api/job_list/add_pinglun")
    Observable<String> addJobComment(@Field("token") String token,
                                   @Field("id") int id,
                                   @Field("pid") int pid,
                                   @Field("txt") String txt);

    @FormUrlEncoded @POST("/api/job_list/del_pinglun")
    Observable<String> deleteJobComment(@Field("token") String token,
                                      @Field("id") int id);

    /**
     * Takes an id plus an int eid; listResumePinglun and listKongjianRecordComments use the same
     * id and eid pair.
     */
    @FormUrlEncoded @POST("/api/job_list/job_pinglun")
    Observable<String> listJobComments(@Field("token") String token,
                                     @Field("id") int id,
                                     @Field("eid") int eid);

    /**
     * jine is a String, so the amount goes out exactly as the caller formats it, for example
     * "1.50"; the recharge and withdraw methods further down take a double, which Java turns into
     * text such as "1.5".
     */
    @FormUrlEncoded @POST("/api/job_list/dashang")
    Observable<String> rewardJob(@Field("token") String token,
                                @Field("id") int id,
                                @Field("jine") String jine);

    /**
     * eid is an int and always sent, the same as in most of the list methods in this group.
     */
    @FormUrlEncoded @POST("/api/job_list/company_list")
    Observable<String> listCompanies(@Field("token") String token,
                                   @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/job_list/company_info")
    Observable<String> getCompanyInfo(@Field("token") String token,
                                    @Field("id") int id);

    /**
     * Sends the search text as key to c_name_so; getCompanyName further down sends it as c_name to
     * a resume path instead.
     */
    @FormUrlEncoded @POST("/api/job_list/c_name_so")
    Observable<String> searchJobByCompanyName(@Field("token") String token,
                                           @Field("key") String key);

    /**
     * id and jifen are both int and sit next to each other, so swapping them compiles without
     * warning; pinglun carries the text.
     */
    @FormUrlEncoded @POST("/api/v2/job_list/add_company_pinglun")
    Observable<String> addCompanyComment(@Field("token") String token,
                                       @Field("id") int id,
                                       @Field("jifen") int jifen,
                                       @Field("pinglun") String pinglun);

    @FormUrlEncoded @POST("/api/v2/job_list/company_pinglun_list")
    Observable<String> listCompanyComments(@Field("token") String token,
                                         @Field("eid") int eid);

    /**
     * key is a String and is dropped when null, while eid, an int, is always sent.
     */
    @FormUrlEncoded @POST("/api/job_list/company_so")
    Observable<String> searchCompany(@Field("token") String token,
                                  @Field("key") String key,
                                  @Field("eid") int eid);

    /**
     * Sends only token and key; searchJobsByKey posts a key as well, but to so_new and together
     * with an integer map.
     */
    @FormUrlEncoded @POST("/api/job_list/so_key")
    Observable<String> searchByKey(@Field("token") String token,
                                @Field("key") String key);

    // job — top-level (not under job_list)
    @FormUrlEncoded @POST("api/job/set_beijing")
    Observable<String> setJobBackground(@Field("token") String token,
                                      @Field("id") String id,
                                      @Field("job_id") int jobId);

    /**
     * Mixes a RequestBody map with an int part. The int and the String token both pass through the
     * configured converter, so Retrofit needs one able to handle those types, or it fails when
     * first building this method. Parts are written token, map entries, then job_id.
     */
    @Multipart
    @POST("api/job/up_beijing")
    Observable<String> uploadJobBackground(@Part("token") String token,
                                         @PartMap Map<String, RequestBody> file,
                                         @Part("job_id") int jobId);

    // zlq
    @FormUrlEncoded @POST("/api/v2/zlq/wz_list")
    Observable<String> listZlqWz(@Field("token") String token,
                               @Field("eid") int eid,
                               @Field("id") int id,
                               @Field("tid") int tid);

    /**
     * tm is a String and left out when null, so the body may hold token alone.
     */
    @FormUrlEncoded @POST("/api/v2/zlq/list")
    Observable<String> listZlq(@Field("token") String token,
                             @Field("tm") String tm);

    @FormUrlEncoded @POST("/api/v2/zlq/get_top")
    Observable<String> getZlqTop(@Field("token") String token);

    /**
     * Same wz_list path as listZlqWz above, without tid. An int parameter can never be null and so
     * can never be dropped; sending no tid at all therefore takes a signature without it.
     */
    @FormUrlEncoded @POST("/api/v2/zlq/wz_list")
    Observable<String> listWz(@Field("token") String token,
                            @Field("eid") int eid,
                            @Field("id") int id);

    // resume
    @FormUrlEncoded @POST("/api/resume/f_resume")
    Observable<String> submitResume(@FieldMap Map<String, String> fields);

    /**
     * c_name is left out if null, which leaves token as the body's only field.
     */
    @FormUrlEncoded @POST("/api/resume/get_cname")
    Observable<String> getCompanyName(@Field("token") String token,
                                    @Field("c_name") String cName);

    /**
     * realname comes first, ahead of token, and the body keeps that order. The date travels as
     * three String fields, so the caller splits it itself, for example y "1990", m "05", d "07".
     * editKongjianInfo further down has exactly the same parameters.
     */
    @FormUrlEncoded @POST("/api/resume/resume_info_edit")
    Observable<String> editResumeInfo(@Field("realname") String realname,
                                    @Field("token") String token,
                                    @Field("sex") String sex,
                                    @Field("y") String y,
                                    @Field("m") String m,
                                    @Field("d") String d);

    @FormUrlEncoded @POST("/api/resume/resume_zhuangtai")
    Observable<String> getResumeStatus(@Field("token") String token);

    /**
     * xueli and nianxian are both Strings and each is dropped on null, so the form can carry just
     * one of them.
     */
    @FormUrlEncoded @POST("/api/resume/resume_zhuangtai_edit")
    Observable<String> editResumeStatus(@Field("token") String token,
                                      @Field("xueli") String xueli,
                                      @Field("nianxian") String nianxian);

    @FormUrlEncoded @POST("/api/resume/gongsi_list")
    Observable<String> listCompanyExperiences(@Field("token") String token);

    /**
     * Eleven String parameters. Start and end dates come as separate byear, bmonth, eyear and
     * emonth fields, and isnow and pingbi are Strings too. A null argument is left out of the
     * form, so null eyear and emonth send neither field. Since every parameter is a String, only
     * argument order guards against mixing them up.
     */
    @FormUrlEncoded @POST("/api/resume/gongsi_edit")
    Observable<String> editResumeCompany(@Field("token") String token,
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

    /**
     * The path is gongzuo_del, while listing and editing use gongsi_list and gongsi_edit; id is a
     * String.
     */
    @FormUrlEncoded @POST("/api/resume/gongzuo_del")
    Observable<String> deleteWorkExperience(@Field("token") String token,
                                          @Field("id") String id);

    @FormUrlEncoded @POST("/api/resume/jiaoyu_list")
    Observable<String> listEducation(@Field("token") String token);

    /**
     * Only byear is sent for the date, with no month or end year, unlike editResumeCompany; fields
     * go token, id, byear, xueli, school, zhuanye.
     */
    @FormUrlEncoded @POST("/api/resume/jiaoyu_edit")
    Observable<String> editResumeEducation(@Field("token") String token,
                                         @Field("id") String id,
                                         @Field("byear") String byear,
                                         @Field("xueli") String xueli,
                                         @Field("school") String school,
                                         @Field("zhuanye") String zhuanye);

    @FormUrlEncoded @POST("/api/resume/jiaoyu_del")
    Observable<String> deleteEducation(@Field("token") String token,
                                     @Field("id") String id);

    /**
     * eid is a String here, and left out when null, while most list methods take an int eid that
     * is always sent.
     */
    @FormUrlEncoded @POST("/api/resume/get_school")
    Observable<String> getSchool(@Field("token") String token,
                               @Field("school") String school,
                               @Field("eid") String eid);

    /**
     * Same shape as getSchool: token, the typed text as zhuanye, and a String eid.
     */
    @FormUrlEncoded @POST("/api/resume/get_zhuanye")
    Observable<String> getMajor(@Field("token") String token,
                              @Field("zhuanye") String zhuanye,
                              @Field("eid") String eid);

    @FormUrlEncoded @POST("/api/resume/preview")
    Observable<String> previewResume(@Field("token") String token);

    /**
     * Sends only token; the path alone selects the action.
     */
    @FormUrlEncoded @POST("/api/resume/add_share_count")
    Observable<String> addShareCount(@Field("token") String token);

    @FormUrlEncoded @POST("/api/resume/resume_edit_list")
    Observable<String> listResumeEdits(@Field("token") String token);

    @FormUrlEncoded @POST("/api/resume/yixiang_list")
    Observable<String> listIntentions(@Field("token") String token);

    /**
     * The upper pay bound goes out as payhight, taken from the annotation string rather than the
     * Java parameter name payHigh, so that spelling has to stay. p, c and q are three separate
     * String fields, each dropped when null.
     */
    @FormUrlEncoded @POST("/api/resume/yixiang_edit")
    Observable<String> editResumeIntention(@Field("token") String token,
                                         @Field("id") String id,
                                         @Field("zhiwei") String zhiwei,
                                         @Field("paylow") String payLow,
                                         @Field("payhight") String payHigh,
                                         @Field("p") String p,
                                         @Field("c") String c,
                                         @Field("q") String q);

    @FormUrlEncoded @POST("/api/resume/yixiang_del")
    Observable<String> deleteResumeIntention(@Field("token") String token,
                                           @Field("id") String id);

    /**
     * Relative path; it pairs with uploadResumeBackground below, which posts multipart to the
     * up_beijing path beside it.
     */
    @FormUrlEncoded @POST("api/resume/set_beijing")
    Observable<String> setResumeBackground(@Field("token") String token,
                                         @Field("id") String id);

    /**
     * token and the map's file bodies form the multipart parts; a null map or a null entry makes
     * Retrofit throw.
     */
    @Multipart
    @POST("api/resume/up_beijing")
    Observable<String> uploadResumeBackground(@Part("token") String token,
                                            @PartMap Map<String, RequestBody> file);

    // resume_setting
    @FormUrlEncoded @POST("/api/resume/resume_status")
    Observable<String> setResumeStatus(@Field("token") String token,
                                     @Field("is_show") int isShow);

    // qr_manage
    @FormUrlEncoded @POST("/web/qr_manage.ashx?action=login")
    Observable<String> loginByQrCode(@Field("token") String token,
                                   @Field("code") String code);

    // mp_edit
    @FormUrlEncoded @POST("/api/mp_edit/tuwen_list")
    Observable<String> listTuwen(@Field("token") String token,
                               @Field("eid") int eid);

    /**
     * id_str is a single String, so several ids have to be joined into one value by the caller;
     * the same id_str field appears in deleteMpPic, changeGroupPic, deleteXiaoxiHi and
     * deleteFavJob.
     */
    @FormUrlEncoded @POST("/api/mp_edit/del_tuwen_info")
    Observable<String> deleteTuwenInfo(@Field("token") String token,
                                     @Field("id_str") String idStr);

    /**
     * sucai_str is one String field and id an int; the caller builds sucai_str's whole content
     * before calling.
     */
    @FormUrlEncoded @POST("/api/mp_edit/edit_tuwen_info")
    Observable<String> editTuwenInfo(@Field("token") String token,
                                   @Field("sucai_str") String sucaiStr,
                                   @Field("id") int id);

    @FormUrlEncoded @POST("/api/mp_edit/get_tuwen")
    Observable<String> getTuwen(@Field("token") String token,
                              @Field("id") int id);

    /**
     * editMpTuwen and addMpTuwen differ only in path; both send token plus whatever the map holds,
     * so the map alone decides which fields the server receives.
     */
    @FormUrlEncoded @POST("/api/mp_edit/edit_tuwen")
    Observable<String> editMpTuwen(@Field("token") String token,
                                 @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/mp_edit/add_tuwen")
    Observable<String> addMpTuwen(@Field("token") String token,
                                @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/mp_edit/pic_group_list")
    Observable<String> listPicGroups(@Field("token") String token);

    /**
     * g_name is dropped if null, leaving token alone in the body.
     */
    @FormUrlEncoded @POST("/api/mp_edit/add_pic_group")
    Observable<String> addPicGroup(@Field("token") String token,
                                 @Field("g_name") String gName);

    /**
     * class_id is a String here, while the touch methods further down send class_id as an int.
     */
    @FormUrlEncoded @POST("/api/mp_edit/c_group_pic")
    Observable<String> changeGroupPic(@Field("token") String token,
                                    @Field("class_id") String classId,
                                    @Field("id_str") String idStr);

    /**
     * Fields go token, g_name, id; id is an int and always present.
     */
    @FormUrlEncoded @POST("/api/mp_edit/edit_pic_group")
    Observable<String> editPicGroup(@Field("token") String token,
                                  @Field("g_name") String gName,
                                  @Field("id") int id);

    @FormUrlEncoded @POST("/api/mp_edit/pic_list")
    Observable<String> listMpPics(@Field("token") String token,
                                @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/mp_edit/del_pic")
    Observable<String> deleteMpPic(@Field("token") String token,
                                 @Field("id_str") String idStr);

    /**
     * class_id is a String part placed before the file parts. A Map holds one value per key, so
     * several files need distinct keys, or later puts overwrite earlier ones before the request is
     * ever built.
     */
    @Multipart
    @POST("/api/mp_edit/add_info_pic")
    Observable<String> uploadMpInfoPic(@Part("token") String token,
                                     @Part("class_id") String classId,
                                     @PartMap Map<String, RequestBody> files);

    /**
     * wm is a String, sent exactly as given.
     */
    @FormUrlEncoded @POST("/api/mp_edit/mp_setting_w")
    Observable<String> setMpWm(@Field("token") String token,
                              @Field("wm") String wm);

    /**
     * is_s is a String, so its textual form is up to the caller; a null value is left out.
     */
    @FormUrlEncoded @POST("/api/mp_edit/mp_setting_is_s")
    Observable<String> setMpIsS(@Field("token") String token,
                               @Field("is_s") String isS);

    // other top-level
    @FormUrlEncoded @POST("/api/resume_list/resume_zan_quxiao")
    Observable<String> unlikeResume(@Field("token") String token,
                                  @Field("id") int id);

    /**
     * Sends token and the comment's int id to the resume_list path; deleteJobComment and
     * deleteKongjianComment have the same shape.
     */
    @FormUrlEncoded @POST("/api/resume_list/del_pinglun")
    Observable<String> deleteResumeComment(@Field("token") String token,
                                         @Field("id") int id);

    /**
     * likeResume and unlikeResume above send identical token and id fields; only the path differs.
     */
    @FormUrlEncoded @POST("/api/resume_list/resume_zan")
    Observable<String> likeResume(@Field("token") String token,
                                @Field("id") int id);

    /**
     * Same id and eid pair as listJobComments, under resume_list.
     */
    @FormUrlEncoded @POST("/api/resume_list/resume_pinglun")
    Observable<String> listResumePinglun(@Field("token") String token,
                                       @Field("id") int id,
                                       @Field("eid") int eid);

    /**
     * Same fields as addJobComment: pid is an int and always sent, and the body lists token, id,
     * pid, txt.
     */
    @FormUrlEncoded @POST("/api/resume_list/add_pinglun")
    Observable<String> addResumeComment(@Field("token") String token,
                                      @Field("id") int id,
                                      @Field("pid") int pid,
                                      @Field("txt") String txt);

    /**
     * jine is a String, as in rewardJob, so the amount's text is fixed by the caller.
     */
    @FormUrlEncoded @POST("/api/resume_list/dashang")
    Observable<String> rewardResume(@Field("token") String token,
                                  @Field("id") int id,
                                  @Field("jine") String jine);

    /**
     * uid_str is one String field, so several user ids must be joined by the caller; listGroupBans
     * below takes the same g_id and uid_str pair.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/group_add_list")
    Observable<String> listGroupAdds(@Field("token") String token,
                                   @Field("g_id") String gId,
                                   @Field("uid_str") String uidStr);

    @FormUrlEncoded @POST("/api/xiaoxi/group_ban_list")
    Observable<String> listGroupBans(@Field("token") String token,
                                   @Field("g_id") String gId,
                                   @Field("uid_str") String uidStr);

    @FormUrlEncoded @POST("/api/xiaoxi/get_look_r")
    Observable<String> getLookReceived(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xiaoxi/get_look")
    Observable<String> getLookList(@Field("token") String token);

    // 红包
    @FormUrlEncoded @POST("/api/hongbao/page")
    Observable<String> listHongbaoPage(@Field("token") String token);

    /**
     * fx and year are Strings and dropped when null, while eid is an int and always sent.
     */
    @FormUrlEncoded @POST("/api/hongbao/hongbao_log")
    Observable<String> listHongbaoLog(@Field("token") String token,
                                    @Field("fx") String fx,
                                    @Field("year") String year,
                                    @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/hongbao/hongbao_show")
    Observable<String> showHongbao(@Field("token") String token,
                                 @Field("id") String id);

    // 消息
    @FormUrlEncoded @POST("/api/xiaoxi/page")
    Observable<String> listXiaoxiPage(@Field("token") String token);

    /**
     * uid is an int here, while getXiaoxiUserInfo and updateTag take uid as a String.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/beizhu_show")
    Observable<String> showXiaoxiRemark(@Field("token") String token,
                                      @Field("uid") int uid);

    /**
     * addXiaoxiBlacklist and removeXiaoxiBlacklist send identical token and id fields; the path
     * picks the action.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/heimingdan_add")
    Observable<String> addXiaoxiBlacklist(@Field("token") String token,
                                        @Field("id") int id);

    @FormUrlEncoded @POST("/api/xiaoxi/heimingdan_del")
    Observable<String> removeXiaoxiBlacklist(@Field("token") String token,
                                           @Field("id") int id);

    /**
     * followHr and unfollowHr both send token and an int uid; only the path differs.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/guanzhu_hr")
    Observable<String> followHr(@Field("token") String token,
                              @Field("uid") int uid);

    @FormUrlEncoded @POST("/api/xiaoxi/guanzhu_quit_hr")
    Observable<String> unfollowHr(@Field("token") String token,
                                @Field("uid") int uid);

    /**
     * The map is declared as HashMap, so callers must pass a HashMap or a subclass such as
     * LinkedHashMap. A plain HashMap gives the fields after token no set order, while a
     * LinkedHashMap keeps insertion order.
     */
    @FormUrlEncoded @POST("api/xiaoxi/view_resume_list")
    Observable<String> listViewedResumes(@Field("token") String token,
                                       @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/jz_xiaoxi/page")
    Observable<String> listJzXiaoxiPage(@Field("token") String token);

    /**
     * Mirrors listViewedResumes but posts under the jz_xiaoxi path with a leading slash.
     */
    @FormUrlEncoded @POST("/api/jz_xiaoxi/view_resume_list")
    Observable<String> listJzViewedResumes(@Field("token") String token,
                                         @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/jz_xiaoxi/fav_resume_list")
    Observable<String> listJzFavResumes(@Field("token") String token,
                                      @FieldMap HashMap<String, String> fields);

    /**
     * eid is a String and dropped when null; getXiaoxiNotice further down has the same shape under
     * xiaoxi.
     */
    @FormUrlEncoded @POST("/api/jz_xiaoxi/gonggao")
    Observable<String> getJzXiaoxiNotice(@Field("token") String token,
                                       @Field("eid") String eid);

    /**
     * Relative path without a leading slash, unlike its jz_xiaoxi twin listJzFavResumes; the map
     * is again a HashMap.
     */
    @FormUrlEncoded @POST("api/xiaoxi/fav_resume_list")
    Observable<String> listFavResumes(@Field("token") String token,
                                    @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/xiaoxi/hi_select")
    Observable<String> selectXiaoxiHi(@Field("token") String token,
                                    @Field("id") int id);

    /**
     * id is an int and always sent; title is dropped if null.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/hi_edit")
    Observable<String> editXiaoxiHi(@Field("token") String token,
                                  @Field("id") int id,
                                  @Field("title") String title);

    /**
     * Same fields as exchangeTelV2 below; the paths differ, relative api/xiaoxi here and
     * /api/v2/xiaoxi from the host root there.
     */
    @FormUrlEncoded @POST("api/xiaoxi/exchange_tel")
    Observable<String> exchangeTel(@Field("token") String token,
                                 @Field("id") int id,
                                 @Field("job_id") int jobId);

    @FormUrlEncoded @POST("/api/v2/xiaoxi/exchange_tel")
    Observable<String> exchangeTelV2(@Field("token") String token,
                                   @Field("id") int id,
                                   @Field("job_id") int jobId);

    /**
     * eid, zt and job_id are all int and always sent, in that order after token.
     */
    @FormUrlEncoded @POST("api/xiaoxi/exchange_tel_qr")
    Observable<String> exchangeTelQr(@Field("token") String token,
                                   @Field("eid") int eid,
                                   @Field("zt") int zt,
                                   @Field("job_id") int jobId);

    /**
     * Sends token and an int id, using a relative path.
     */
    @FormUrlEncoded @POST("api/xiaoxi/toudi")
    Observable<String> deliverResume(@Field("token") String token,
                                   @Field("id") int id);

    /**
     * deleteFavJob further down removes entries through a setting path using an id_str field, not
     * this xiaoxi path.
     */
    @FormUrlEncoded @POST("api/xiaoxi/add_shoucang_job")
    Observable<String> addFavJob(@Field("token") String token,
                               @Field("id") int id);

    /**
     * job_id is an int and always sent.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/say_hi")
    Observable<String> sayHi(@Field("token") String token,
                           @Field("job_id") int jobId);

    /**
     * Only token and the map's String entries are sent; a null value in the map makes Retrofit
     * throw.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/up_beizhu")
    Observable<String> updateRemark(@Field("token") String token,
                                  @FieldMap Map<String, String> fields);

    /**
     * uid and tag are both Strings, so swapping them compiles.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/up_tag_str")
    Observable<String> updateTag(@Field("token") String token,
                               @Field("uid") String uid,
                               @Field("tag") String tag);

    /**
     * img_type is an int and always present as decimal text.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/chat_img")
    Observable<String> getChatImg(@Field("token") String token,
                                @Field("img_type") int imgType);

    @FormUrlEncoded @POST("/api/xiaoxi/hi_list")
    Observable<String> listXiaoxiHi(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xiaoxi/gonggao")
    Observable<String> getXiaoxiNotice(@Field("token") String token,
                                     @Field("eid") String eid);

    @FormUrlEncoded @POST("/api/xiaoxi/hi_del")
    Observable<String> deleteXiaoxiHi(@Field("token") String token,
                                    @Field("id_str") String idStr);

    @FormUrlEncoded @POST("/api/xiaoxi/info")
    Observable<String> getXiaoxiInfo(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xiaoxi/group_list")
    Observable<String> listGroups(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xiaoxi/group_info")
    Observable<String> getGroupInfo(@Field("token") String token,
                                  @Field("g_id") String gId);

    @FormUrlEncoded @POST("/api/xiaoxi/quit_group")
    Observable<String> quitGroup(@Field("token") String token,
                               @Field("g_id") String gId);

    /**
     * g_id and nick_name are both Strings; a null nick_name leaves that field out.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/group_nick")
    Observable<String> setGroupNick(@Field("token") String token,
                                  @Field("g_id") String gId,
                                  @Field("nick_name") String nickName);

    /**
     * uid is an int here, while the next method, getXiaoxiUserInfo, takes it as a String.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/get_job_list")
    Observable<String> listUserJobs(@Field("token") String token,
                                  @Field("uid") int uid);

    @FormUrlEncoded @POST("/api/xiaoxi/user_info")
    Observable<String> getXiaoxiUserInfo(@Field("token") String token,
                                       @Field("uid") String uid);

    @FormUrlEncoded @POST("/api/xiaoxi/set_show_nick")
    Observable<String> setShowNick(@Field("token") String token,
                                 @FieldMap Map<String, String> fields);

    /**
     * g_name and g_desc are each dropped when null, so passing null for g_desc sends only the name
     * beside g_id.
     */
    @FormUrlEncoded @POST("/api/xiaoxi/group_edit")
    Observable<String> editGroup(@Field("token") String token,
                               @Field("g_id") String gId,
                               @Field("g_name") String gName,
                               @Field("g_desc") String gDesc);

    @FormUrlEncoded @POST("/api/xiaoxi/guanzhu_list")
    Observable<String> listFollows(@Field("token") String token,
                                 @FieldMap Map<String, String> fields);

    /**
     * Four String parts come first, each through the configured converter, and the image bodies
     * follow as given. An empty images map adds no image parts, but a null map makes Retrofit
     * throw.
     */
    @Multipart
    @POST("/api/xiaoxi/jubao")
    Observable<String> reportUser(@Part("token") String token,
                                @Part("uid") String uid,
                                @Part("jubao_class") String jubaoClass,
                                @Part("content") String content,
                                @PartMap Map<String, RequestBody> images);

    // touch
    @FormUrlEncoded @POST("/api/touch/class_list")
    Observable<String> listTouchClasses(@Field("token") String token);

    /**
     * addToTouchClass and removeFromTouchClass send identical token and int class_id fields; the
     * path picks the action.
     */
    @FormUrlEncoded @POST("/api/touch/add_to_class")
    Observable<String> addToTouchClass(@Field("token") String token,
                                     @Field("class_id") int classId);

    @FormUrlEncoded @POST("/api/touch/del_from_class")
    Observable<String> removeFromTouchClass(@Field("token") String token,
                                          @Field("class_id") int classId);

    /**
     * class_id and eid are both int and sit next to each other, so swapping them compiles.
     */
    @FormUrlEncoded @POST("/api/touch/get_list")
    Observable<String> listTouchContacts(@Field("token") String token,
                                       @Field("class_id") int classId,
                                       @Field("eid") int eid);

    // daoju
    @FormUrlEncoded @POST("/api/daoju/duihuan_zld")
    Observable<String> exchangeZld(@Field("token") String token,
                                 @FieldMap HashMap<String, String> fields);

    /**
     * The map is a HashMap, so field order after token follows HashMap iteration unless a
     * LinkedHashMap is passed.
     */
    @FormUrlEncoded @POST("/api/daoju/use")
    Observable<String> useDaoju(@Field("token") String token,
                              @FieldMap HashMap<String, String> fields);

    /**
     * Same shape as exchangeZld and useDaoju; only the path differs.
     */
    @FormUrlEncoded @POST("/api/daoju/duihuan_zlb")
    Observable<String> exchangeZlb(@Field("token") String token,
                                 @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("/api/daoju/list")
    Observable<String> listDaoju(@Field("token") String token);

    @FormUrlEncoded @POST("/api/daoju/get_job_list")
    Observable<String> listDaojuJobs(@Field("token") String token);

    // setting
    @FormUrlEncoded @POST("/api/setting/set_beijing")
    Observable<String> setSettingBackground(@Field("token") String token,
                                          @Field("id") String id);

    /**
     * Pairs with setSettingBackground above: that one posts an id, this one posts the file bodies
     * under the same setting path.
     */
    @Multipart
    @POST("/api/setting/up_beijing")
    Observable<String> uploadSettingBackground(@Part("token") String token,
                                             @PartMap Map<String, RequestBody> file);

    @FormUrlEncoded @POST("/api/setting/yaoqing_page")
    Observable<String> getInvitePage(@Field("token") String token);

    /**
     * yq_code is left out when null, which leaves token alone in the body.
     */
    @FormUrlEncoded @POST("/api/setting/yaoqing_send")
    Observable<String> sendInvite(@Field("token") String token,
                                @Field("yq_code") String yqCode);

    /**
     * eid is a String here and dropped when null.
     */
    @FormUrlEncoded @POST("/api/setting/shoucang_job_list")
    Observable<String> listFavJobs(@Field("token") String token,
                                 @Field("eid") String eid);

    @FormUrlEncoded @POST("/api/setting/del_shoucang_job")
    Observable<String> deleteFavJob(@Field("token") String token,
                                  @Field("id_str") String idStr);

    @FormUrlEncoded @POST("/api/setting/toudi_list")
    Observable<String> listDeliveries(@Field("token") String token,
                                    @Field("eid") String eid);

    @FormUrlEncoded @POST("/api/setting/jiaoliu")
    Observable<String> listJiaoliu(@Field("token") String token,
                                 @Field("eid") String eid);

    /**
     * zt and eid are both int and always sent.
     */
    @FormUrlEncoded @POST("/api/setting/yaoqing_list")
    Observable<String> listInvites(@Field("token") String token,
                                 @Field("zt") int zt,
                                 @Field("eid") int eid);

    /**
     * Uses pass_str, the same field name as registerUser and setQianbaoPass, but under the setting
     * path.
     */
    @FormUrlEncoded @POST("/api/setting/set_pass")
    Observable<String> setPassword(@Field("token") String token,
                                 @Field("pass_str") String passStr);

    /**
     * type and key are both Strings after token; a null either one is left out.
     */
    @FormUrlEncoded @POST("/api/setting/get_tishi")
    Observable<String> getTip(@Field("token") String token,
                            @Field("type") String type,
                            @Field("key") String key);

    @FormUrlEncoded @POST("/api/setting/logout")
    Observable<String> logout(@Field("token") String token);

    @FormUrlEncoded @POST("/api/setting/pingbi_list")
    Observable<String> listBlocks(@Field("token") String token);

    /**
     * deleteBlock and addBlock further down both send token and a String id.
     */
    @FormUrlEncoded @POST("/api/setting/pingbi_del")
    Observable<String> deleteBlock(@Field("token") String token,
                                 @Field("id") String id);

    /**
     * Integer map values go out as decimal text, for example a value of 1 as "1"; getNotifyReceive
     * further down reads from the matching get_tongzhi_r path.
     */
    @FormUrlEncoded @POST("/api/setting/set_tongzhi_r")
    Observable<String> setNotifyReceive(@Field("token") String token,
                                      @FieldMap Map<String, Integer> fields);

    /**
     * Same shape as setNotifyReceive; getNotifyCompany further down posts to the matching get
     * path.
     */
    @FormUrlEncoded @POST("/api/setting/set_tongzhi_c")
    Observable<String> setNotifyCompany(@Field("token") String token,
                                      @FieldMap Map<String, Integer> fields);

    /**
     * Sends phone and yzm with token; checkSettingTelephone further down posts token and phone to
     * tel_check under the setting path.
     */
    @FormUrlEncoded @POST("/api/setting/tel_change")
    Observable<String> changeTelephone(@Field("token") String token,
                                     @Field("phone") String phone,
                                     @Field("yzm") String yzm);

    @FormUrlEncoded @POST("/api/setting/get_tongzhi_r")
    Observable<String> getNotifyReceive(@Field("token") String token);

    /**
     * eid is an int and always sent.
     */
    @FormUrlEncoded @POST("/api/setting/beijing_list")
    Observable<String> listBackgrounds(@Field("token") String token,
                                     @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/setting/my_resume")
    Observable<String> getMyResume(@Field("token") String token);

    @FormUrlEncoded @POST("/api/setting/pingbi_add")
    Observable<String> addBlock(@Field("token") String token,
                              @Field("id") String id);

    @FormUrlEncoded @POST("/api/setting/get_tongzhi_c")
    Observable<String> getNotifyCompany(@Field("token") String token);

    @FormUrlEncoded @POST("/api/setting/tel_check")
    Observable<String> checkSettingTelephone(@Field("token") String token,
                                           @Field("phone") String phone);

    /**
     * Here the image map comes before the content part, so the multipart body puts any image parts
     * ahead of content, while reportUser puts its text parts first.
     */
    @Multipart
    @POST("/api/setting/add_fankui")
    Observable<String> addFeedback(@Part("token") String token,
                                 @PartMap Map<String, RequestBody> images,
                                 @Part("content") String content);

    /**
     * This method names its hash field hash_key, while the other claim and recharge methods use
     * hash_str; the annotation string decides what is sent.
     */
    @FormUrlEncoded @POST("/api/hongbao/lingqu")
    Observable<String> claimHongbao(@Field("token") String token,
                                  @Field("id") String id,
                                  @Field("hash_key") String hashKey);

    /**
     * The HashMap gives no set field order unless a LinkedHashMap is passed, and any null value
     * makes Retrofit throw.
     */
    @FormUrlEncoded @POST("/api/hongbao/send")
    Observable<String> sendHongbao(@Field("token") String token,
                                 @FieldMap HashMap<String, String> fields);

    // dynamic url, xx
    @FormUrlEncoded @POST
    Observable<String> postToUrl(@Url String url,
                               @Field("token") String token,
                               @Field("uid") String uid);

    @FormUrlEncoded @POST("/api/xx/vouch_city")
    Observable<String> listVouchCities(@Field("token") String token);

    /**
     * area_id is an int and always sent.
     */
    @FormUrlEncoded @POST("/api/xx/xx_info")
    Observable<String> getXxInfo(@Field("token") String token,
                               @Field("area_id") int areaId);

    @FormUrlEncoded @POST("/api/xx/user_area_list")
    Observable<String> listUserAreas(@Field("token") String token);

    @FormUrlEncoded @POST("/api/xx/search_area")
    Observable<String> searchArea(@Field("token") String token,
                                @Field("area_name") String areaName);

    /**
     * The whole payload travels as one json_str form field, so the caller serializes it to JSON
     * text first, and it is then URL-encoded with the rest of the form.
     */
    @FormUrlEncoded @POST("/api/xx/area_save")
    Observable<String> saveArea(@Field("token") String token,
                              @Field("json_str") String jsonStr);

    /**
     * No token parameter here: the declared body is only the map's entries.
     */
    @FormUrlEncoded @POST("/api/xx/xx_road_list")
    Observable<String> listXxRoads(@FieldMap Map<String, String> fields);

    // kongjian
    @FormUrlEncoded @POST("/api/kongjian/kongjian")
    Observable<String> listKongjian(@Field("token") String token,
                                  @Field("id") String id,
                                  @Field("eid") int eid,
                                  @Field("page_size") int pageSize);

    /**
     * rid is an int here, while getRushRecord below takes rid as a String.
     */
    @FormUrlEncoded @POST("/api/kongjian/kongjian_log_del")
    Observable<String> deleteKongjianLog(@Field("token") String token,
                                       @Field("rid") int rid);

    @FormUrlEncoded @POST("/api/kongjian/rush_jilu")
    Observable<String> getRushRecord(@Field("token") String token,
                                   @Field("rid") String rid);

    /**
     * kid and rid are int and always sent; jine is a String, so the amount's text comes from the
     * caller.
     */
    @FormUrlEncoded @POST("/api/kongjian/dashang")
    Observable<String> rewardKongjian(@Field("token") String token,
                                    @Field("kid") int kid,
                                    @Field("rid") int rid,
                                    @Field("jine") String jine);

    @FormUrlEncoded @POST("/api/kongjian/get_top")
    Observable<String> getKongjianTop(@Field("token") String token);

    @FormUrlEncoded @POST("/api/kongjian/flower_list_to")
    Observable<String> listFlowersTo(@Field("token") String token,
                                   @Field("eid") int eid);

    /**
     * Only token and the map's String entries; a null value in the map stops the request with an
     * exception.
     */
    @FormUrlEncoded @POST("/api/kongjian/send_flower")
    Observable<String> sendFlower(@Field("token") String token,
                                @FieldMap Map<String, String> fields);

    /**
     * Same parameter order as editResumeInfo, with realname before token, so the body starts with
     * realname.
     */
    @FormUrlEncoded @POST("/api/kongjian/kongjian_info_edit")
    Observable<String> editKongjianInfo(@Field("realname") String realname,
                                      @Field("token") String token,
                                      @Field("sex") String sex,
                                      @Field("y") String y,
                                      @Field("m") String m,
                                      @Field("d") String d);

    /**
     * kid, rid and pid are three adjacent ints; swapping any two compiles and sends the values
     * under the wrong names.
     */
    @FormUrlEncoded @POST("/api/kongjian/add_pinglun")
    Observable<String> addKongjianComment(@Field("token") String token,
                                        @Field("kid") int kid,
                                        @Field("rid") int rid,
                                        @Field("pid") int pid,
                                        @Field("txt") String txt);

    /**
     * hash_str is dropped when null, leaving token alone.
     */
    @FormUrlEncoded @POST("/api/kongjian/lingqu_hongbao")
    Observable<String> claimKongjianHongbao(@Field("token") String token,
                                          @Field("hash_str") String hashStr);

    @FormUrlEncoded @POST("/api/kongjian/flower_list")
    Observable<String> listKongjianFlowers(@Field("token") String token);

    @FormUrlEncoded @POST("/api/kongjian/zan_list_get")
    Observable<String> getZanList(@Field("token") String token,
                                @Field("eid") int eid);

    /**
     * Sends token and the record's int id; the like methods below address the record by kid and
     * rid instead.
     */
    @FormUrlEncoded @POST("/api/kongjian/rizhi_view")
    Observable<String> viewKongjianRecord(@Field("token") String token,
                                        @Field("id") int id);

    /**
     * likeKongjianRecord and unlikeKongjianRecord send the same token, kid and rid fields; only
     * the path differs.
     */
    @FormUrlEncoded @POST("/api/kongjian/rizhi_zan")
    Observable<String> likeKongjianRecord(@Field("token") String token,
                                        @Field("kid") int kid,
                                        @Field("rid") int rid);

    @FormUrlEncoded @POST("/api/kongjian/rizhi_zan_quxiao")
    Observable<String> unlikeKongjianRecord(@Field("token") String token,
                                          @Field("kid") int kid,
                                          @Field("rid") int rid);

    /**
     * Relative path without a leading slash, unlike the other kongjian methods around it.
     */
    @FormUrlEncoded @POST("api/kongjian/rizhi_pinglun")
    Observable<String> listKongjianRecordComments(@Field("token") String token,
                                                @Field("id") int id,
                                                @Field("eid") int eid);

    /**
     * sid is a String and left out when null.
     */
    @FormUrlEncoded @POST("/api/kongjian/flower_list_get")
    Observable<String> getKongjianFlowers(@Field("token") String token,
                                        @Field("sid") String sid);

    /**
     * txt is a String part through the converter, and images follow as given; an empty map still
     * sends token and txt.
     */
    @Multipart
    @POST("/api/kongjian/add_jilu")
    Observable<String> addKongjianRecord(@Part("token") String token,
                                       @Part("txt") String txt,
                                       @PartMap Map<String, RequestBody> images);

    @FormUrlEncoded @POST("/api/kongjian/zan_list_to")
    Observable<String> listZanTo(@Field("token") String token,
                               @Field("eid") int eid);

    @FormUrlEncoded @POST("/api/kongjian/edit_jilu")
    Observable<String> editKongjianRecord(@Field("token") String token,
                                        @FieldMap Map<String, String> fields);

    /**
     * zid is a String, unlike the int kid and rid used by the record-like methods.
     */
    @FormUrlEncoded @POST("/api/kongjian/zan")
    Observable<String> likeKongjian(@Field("token") String token,
                                  @Field("zid") String zid);

    @FormUrlEncoded @POST("/api/kongjian/xiaoxi")
    Observable<String> listKongjianMessages(@Field("token") String token,
                                          @Field("eid") int eid);

    /**
     * Pairs with uploadKongjianBackground further down, which posts the file bodies.
     */
    @FormUrlEncoded @POST("/api/kongjian/set_beijing")
    Observable<String> setKongjianBackground(@Field("token") String token,
                                           @Field("id") String id);

    @FormUrlEncoded @POST("/api/kongjian/hongbao_share")
    Observable<String> shareKongjianHongbao(@Field("token") String token);

    /**
     * qianming is dropped if null, which leaves token alone.
     */
    @FormUrlEncoded @POST("/api/kongjian/qianming")
    Observable<String> setKongjianSignature(@Field("token") String token,
                                          @Field("qianming") String qianming);

    /**
     * Two part maps: String values in textFields go through the configured converter, while
     * RequestBody values in files are used directly. Parts come out as token, then every text
     * entry, then every file entry.
     */
    @Multipart
    @POST("/api/kongjian/add_link")
    Observable<String> addKongjianLink(@Part("token") String token,
                                     @PartMap Map<String, String> textFields,
                                     @PartMap Map<String, RequestBody> files);

    @Multipart
    @POST("/api/kongjian/add_jilu_pic")
    Observable<String> addKongjianRecordPic(@Part("token") String token,
                                          @PartMap Map<String, RequestBody> files);

    @Multipart
    @POST("/api/kongjian/up_beijing")
    Observable<String> uploadKongjianBackground(@Part("token") String token,
                                              @PartMap Map<String, RequestBody> file);

    /**
     * Sends token and the comment's int id, the same shape as deleteJobComment.
     */
    @FormUrlEncoded @POST("/api/kongjian/del_pinglun")
    Observable<String> deleteKongjianComment(@Field("token") String token,
                                           @Field("id") int id);

    // sucai
    @FormUrlEncoded @POST("/api/sucai/pic_list")
    Observable<String> listSucaiPics(@Field("token") String token,
                                   @Field("tid") int tid,
                                   @Field("eid") int eid);

    /**
     * pid is an int and always sent.
     */
    @FormUrlEncoded @POST("/api/sucai/zhaopinbaodian")
    Observable<String> getZhaopinBaodian(@Field("token") String token,
                                       @Field("pid") int pid);

    /**
     * Same tid and eid pair as listSucaiPics above, under txt_list.
     */
    @FormUrlEncoded @POST("/api/sucai/txt_list")
    Observable<String> listTxt(@Field("token") String token,
                             @Field("tid") int tid,
                             @Field("eid") int eid);

    /**
     * Same cid and id shape as vouchJobComment, under the sucai path.
     */
    @FormUrlEncoded @POST("/api/sucai/vouch")
    Observable<String> vouchSucai(@Field("token") String token,
                                @Field("cid") int cid,
                                @Field("id") int id);

    // mp_manage
    @FormUrlEncoded @POST("/api/mp_manage/my_mp_list")
    Observable<String> listMyMp(@Field("token") String token);

    /**
     * day is a String, sent exactly as given.
     */
    @FormUrlEncoded @POST("/api/mp_manage/mp_user_tongji")
    Observable<String> getMpUserStats(@Field("token") String token,
                                    @Field("day") String day);

    @FormUrlEncoded @POST("/api/mp_manage/mp")
    Observable<String> getMp(@Field("token") String token,
                           @Field("id") int id);

    /**
     * Only token and the map's entries; which mp record is changed has to be named inside the map.
     */
    @FormUrlEncoded @POST("/api/mp_manage/edit_mp")
    Observable<String> editMp(@Field("token") String token,
                            @FieldMap Map<String, String> fields);

    /**
     * token plus the file bodies; a null map or entry makes Retrofit throw.
     */
    @Multipart
    @POST("/api/mp_manage/up_logo")
    Observable<String> uploadMpLogo(@Part("token") String token,
                                  @PartMap Map<String, RequestBody> file);

    // 广告投放
    @FormUrlEncoded @POST("/api/ad_manage/ad_page_index")
    Observable<String> listAdPages(@Field("token") String token);

    /**
     * wz_id is an int and always sent.
     */
    @FormUrlEncoded @POST("/api/ad_manage/ad_weizhi_index")
    Observable<String> getAdPositionIndex(@Field("token") String token,
                                        @Field("wz_id") int wzId);

    /**
     * Integer values go out as decimal text; a null value in the map is rejected.
     */
    @FormUrlEncoded @POST("/api/ad_manage/ad_list")
    Observable<String> listAds(@Field("token") String token,
                             @FieldMap Map<String, Integer> fields);

    @FormUrlEncoded @POST("/api/ad_manage/job_list")
    Observable<String> listAdJobs(@Field("token") String token);

    @FormUrlEncoded @POST("/api/ad_manage/ad_edit")
    Observable<String> editAd(@Field("token") String token,
                            @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/ad_manage/ad_info")
    Observable<String> getAdInfo(@Field("token") String token,
                               @Field("id") int id);

    @FormUrlEncoded @POST("/api/ad_manage/ad_del")
    Observable<String> deleteAd(@Field("token") String token,
                              @Field("id") int id);

    /**
     * is_stop is an int, so the caller encodes the state as a number.
     */
    @FormUrlEncoded @POST("/api/ad_manage/ad_status")
    Observable<String> setAdStatus(@Field("token") String token,
                                 @Field("id") int id,
                                 @Field("is_stop") int isStop);

    @FormUrlEncoded @POST("/api/ad_manage/ad_tongji")
    Observable<String> getAdStats(@Field("token") String token,
                                @FieldMap Map<String, Integer> fields);

    /**
     * up_link_id takes Integer map values, while up_link_url and up_link_muban below take Strings;
     * the declared value type decides which maps compile for each call.
     */
    @FormUrlEncoded @POST("/api/ad_manage/up_link_id")
    Observable<String> updateAdLinkId(@Field("token") String token,
                                    @FieldMap Map<String, Integer> fields);

    @FormUrlEncoded @POST("/api/ad_manage/up_link_url")
    Observable<String> updateAdLinkUrl(@Field("token") String token,
                                     @FieldMap Map<String, String> fields);

    @FormUrlEncoded @POST("/api/ad_manage/up_link_muban")
    Observable<String> updateAdLinkTemplate(@Field("token") String token,
                                          @FieldMap Map<String, String> fields);

    /**
     * order_id is a String; checkQianbaoOrder further down posts the same field under the qianbao
     * path.
     */
    @FormUrlEncoded @POST("/api/ad_manage/order_check")
    Observable<String> checkAdOrder(@Field("token") String token,
                                  @Field("order_id") String orderId);

    @FormUrlEncoded @POST("/api/ad_manage/chongzhi_log")
    Observable<String> listAdRechargeLog(@Field("token") String token,
                                       @Field("eid") String eid);

    /**
     * jine is a double, which becomes text via String.valueOf: 50 goes out as "50.0", 0.1 as
     * "0.1", and ten million or more in exponent form such as "1.0E7".
     */
    @FormUrlEncoded @POST("/api/ad_manage/chongzhi_alipay")
    Observable<String> rechargeAdAlipay(@Field("token") String token,
                                      @Field("jine") double jine);

    /**
     * Same double jine as rechargeAdAlipay, so the same text rules apply.
     */
    @FormUrlEncoded @POST("/api/ad_manage/chongzhi_weixin")
    Observable<String> rechargeAdWeixin(@Field("token") String token,
                                      @Field("jine") double jine);

    @Multipart
    @POST("/api/ad_manage/up_img")
    Observable<String> uploadAdImage(@Part("token") String token,
                                   @PartMap Map<String, RequestBody> file);

    /**
     * Same multipart shape as uploadAdImage, posted to a different path.
     */
    @Multipart
    @POST("/api/ad_manage/up_moban_img")
    Observable<String> uploadAdTemplateImage(@Part("token") String token,
                                           @PartMap Map<String, RequestBody> file);

    // 签到
    @FormUrlEncoded @POST("api/jifen/qiandao")
    Observable<String> getCheckInPage(@Field("token") String token);

    /**
     * Same path as getCheckInPage above; with an empty map the two send the same body, token
     * alone.
     */
    @FormUrlEncoded @POST("api/jifen/qiandao")
    Observable<String> checkInPoints(@Field("token") String token,
                                   @FieldMap Map<String, String> fields);

    /**
     * eid is an int here, always sent.
     */
    @FormUrlEncoded @POST("api/jifen/hyd_list")
    Observable<String> listHydPoints(@Field("token") String token,
                                   @Field("eid") int eid);

    // 红包2
    @FormUrlEncoded @POST("api/jifen/hongbao_page")
    Observable<String> getHongbaoPage(@Field("token") String token);

    /**
     * hash_str is dropped when null; claimKongjianHongbao posts the same field under kongjian.
     */
    @FormUrlEncoded @POST("api/jifen/lingqu_hongbao")
    Observable<String> claimJifenHongbao(@Field("token") String token,
                                       @Field("hash_str") String hashStr);

    // ver, push
    @FormUrlEncoded @POST("/api/ver/app_ver")
    Observable<String> getAppVersion(@Field("token") String token);

    /**
     * Relative path, while getAppVersion just above uses a leading slash.
     */
    @FormUrlEncoded @POST("api/xiaoxi/get_push")
    Observable<String> getPushSettings(@Field("token") String token);

    // qianbao
    @FormUrlEncoded @POST("api/qianbao/zlb_page")
    Observable<String> getZlbPage(@Field("token") String token);

    /**
     * eid is a String and dropped when null.
     */
    @FormUrlEncoded @POST("api/qianbao/zlb_log")
    Observable<String> listZlbLog(@Field("token") String token,
                                @Field("eid") String eid);

    /**
     * The new value goes as pass_str; checkQianbaoPass further down posts the same field to
     * check_pass.
     */
    @FormUrlEncoded @POST("api/qianbao/set_pass")
    Observable<String> setQianbaoPass(@Field("token") String token,
                                    @Field("pass_str") String passStr);

    /**
     * The HashMap's entries follow token in HashMap iteration order unless a LinkedHashMap is
     * passed.
     */
    @FormUrlEncoded @POST("api/qianbao/find_check_yz")
    Observable<String> verifyQianbaoCheck(@Field("token") String token,
                                       @FieldMap HashMap<String, String> fields);

    @FormUrlEncoded @POST("api/qianbao/find_check")
    Observable<String> findQianbaoCheck(@Field("token") String token,
                                      @Field("phone") String phone);

    /**
     * Same HashMap form as verifyQianbaoCheck, posted to c_pass.
     */
    @FormUrlEncoded @POST("api/qianbao/c_pass")
    Observable<String> changeQianbaoPass(@Field("token") String token,
                                       @FieldMap HashMap<String, String> fields);

    // 金额记录
    @FormUrlEncoded @POST("api/qianbao/jine_log")
    Observable<String> listJineLog(@Field("token") String token,
                                 @Field("eid") String eid);

    /**
     * num is an int and always sent; a null hash_str is dropped.
     */
    @FormUrlEncoded @POST("api/qianbao/zlb_chongzhi")
    Observable<String> rechargeZlb(@Field("token") String token,
                                 @Field("hash_str") String hashStr,
                                 @Field("num") int num);

    @FormUrlEncoded @POST("api/qianbao/check_pass")
    Observable<String> checkQianbaoPass(@Field("token") String token,
                                      @Field("pass_str") String passStr);

    /**
     * jine is a double and goes out through String.valueOf, so 20 becomes "20.0"; hash_str is
     * dropped if null.
     */
    @FormUrlEncoded @POST("api/qianbao/tixian")
    Observable<String> withdraw(@Field("token") String token,
                              @Field("hash_str") String hashStr,
                              @Field("jine") double jine);

    @FormUrlEncoded @POST("api/qianbao/order_check")
    Observable<String> checkQianbaoOrder(@Field("token") String token,
                                       @Field("order_id") String orderId);

    /**
     * Same double jine text rules as withdraw, under chongzhi_weixin.
     */
    @FormUrlEncoded @POST("api/qianbao/chongzhi_weixin")
    Observable<String> rechargeWeixin(@Field("token") String token,
                                    @Field("jine") double jine);

    @FormUrlEncoded @POST("api/qianbao/lingqian")
    Observable<String> getLingqian(@Field("token") String token);

    /**
     * Same shape as rechargeWeixin, differing only in path.
     */
    @FormUrlEncoded @POST("api/qianbao/chongzhi_alipay")
    Observable<String> rechargeAlipay(@Field("token") String token,
                                    @Field("jine") double jine);

    // jifen, mianshi
    @FormUrlEncoded @POST("api/jifen/zld_page")
    Observable<String> getZldPage(@Field("token") String token);

    /**
     * eid is a String and left out when null.
     */
    @FormUrlEncoded @POST("api/mianshi/qr_list")
    Observable<String> listQrInterviews(@Field("token") String token,
                                      @Field("eid") String eid);

    @FormUrlEncoded @POST("api/mianshi/mianshi_list")
    Observable<String> listInterviews(@Field("token") String token,
                                    @Field("eid") String eid);

    @FormUrlEncoded @POST("api/mianshi/mianshi_info")
    Observable<String> getInterviewInfo(@Field("token") String token,
                                      @Field("id") String id);

    /**
     * id and zhuangtai are both Strings, so swapping them compiles.
     */
    @FormUrlEncoded @POST("api/mianshi/c_zhuangtai")
    Observable<String> changeInterviewStatus(@Field("token") String token,
                                           @Field("id") String id,
                                           @Field("zhuangtai") String zhuangtai);

    /**
     * Same hash_str and int num fields as rechargeZlb, but under the jifen path.
     */
    @FormUrlEncoded @POST("api/jifen/zld_chongzhi")
    Observable<String> rechargeZld(@Field("token") String token,
                                 @Field("hash_str") String hashStr,
                                 @Field("num") int num);

    /**
     * fx is an int here, while listHongbaoLog sends fx as a String. The path starts with "/",
     * unlike its jifen neighbours, so it matches them only when the base URL is at the host root.
     */
    @FormUrlEncoded @POST("/api/jifen/zld_log")
    Observable<String> listZldLog(@Field("token") String token,
                                @Field("fx") int fx);

    /**
     * Sends only token to a relative jifen path.
     */
    @FormUrlEncoded @POST("api/jifen/fenxiang")
    Observable<String> getShareInfo(@Field("token") String token);

}

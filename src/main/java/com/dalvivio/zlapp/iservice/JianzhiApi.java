package com.dalvivio.zlapp.iservice;

import java.util.HashMap;

import call.ApiCall;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Part-time side of the API. Every call sends "token" as a form field and returns the raw body as
 * a String.
 */
public interface JianzhiApi {

    @FormUrlEncoded
    @POST("/api/jianzhi/jz_class")
    ApiCall<String> getJzClassList(@Field("token") String token);

    @FormUrlEncoded
    @POST("/api/xiaoxi/guanzhu_resume_jz")
    ApiCall<String> followJzResume(@Field("token") String token, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("/api/jz_company/check_company_name")
    ApiCall<String> checkJzCompanyName(@Field("token") String token, @Field("company_name") String companyName);

    /**
     * Only the date parts y, m and d and the personal fields are sent. The server decides whether
     * any of them are required.
     */
    @FormUrlEncoded
    @POST("/api/jz_company/info")
    ApiCall<String> updateJzCompanyInfo(@Field("token") String token, @Field("realname") String realname, @Field("sex") String sex, @Field("y") String y, @Field("m") String m, @Field("d") String d);

    /**
     * HashMap must be non-null, and so must every key and value in it, or Retrofit throws when
     * building the request.
     */
    @FormUrlEncoded
    @POST("/api/jz_company/add_company_info")
    ApiCall<String> addJzCompanyInfo(@Field("token") String token, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/api/jz_setting/my_company")
    ApiCall<String> getJzMyCompany(@Field("token") String token);

    @FormUrlEncoded
    @POST("/api/xiaoxi/guanzhu_quit_jz")
    ApiCall<String> unfollowJzResume(@Field("token") String token, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("/api/jz_company/get_cname")
    ApiCall<String> getJzCompanyName(@Field("token") String token, @Field("c_name") String cName);

    @FormUrlEncoded
    @POST("/api/jz_company/jz_edit")
    ApiCall<String> editJzCompany(@Field("token") String token, @FieldMap HashMap<String, String> params);

    /**
     * The id is an int and is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("/api/jianzhi/yixiang_list")
    ApiCall<String> getJzIntentionList(@Field("token") String token, @Field("id") int id);

    /**
     * eid here is a String, unlike the int id parameters used elsewhere in this interface.
     */
    @FormUrlEncoded
    @POST("/api/jz_company/jz_list")
    ApiCall<String> getJzCompanyJobList(@Field("token") String token, @Field("eid") String eid);

    @FormUrlEncoded
    @POST("/api/jianzhi/resume_list")
    ApiCall<String> getJzResumeList(@Field("token") String token, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/api/jianzhi/u_job_list")
    ApiCall<String> getJzUserJobList(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("/api/jz_company/jz_del")
    ApiCall<String> deleteJzJob(@Field("token") String token, @Field("id") String jobId);

    @FormUrlEncoded
    @POST("/api/jianzhi/resume_show")
    ApiCall<String> showJzResume(@Field("token") String token, @Field("id") String resumeId);

    @FormUrlEncoded
    @POST("/api/jianzhi/resume_add_fav")
    ApiCall<String> addJzResumeFavorite(@Field("token") String token, @Field("id") String resumeId);

    @FormUrlEncoded
    @POST("/api/jz_setting/shoucang_resume_list")
    ApiCall<String> getJzFavoriteResumeList(@Field("token") String token, @Field("eid") String eid);

    /**
     * id_str packs several resume ids into one string, in a format the caller builds.
     */
    @FormUrlEncoded
    @POST("/api/jz_setting/del_shoucang_resume")
    ApiCall<String> deleteJzFavoriteResume(@Field("token") String token, @Field("id_str") String resumeIds);

    @FormUrlEncoded
    @POST("/api/jianzhi/view_tel")
    ApiCall<String> viewJzResumePhone(@Field("token") String token, @Field("id") String resumeId);
}

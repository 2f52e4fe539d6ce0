/*
 * Declares Retrofit endpoints for jz work: the class list, jz_company info and postings, jianzhi
 * resume lists, favorites and phone viewing, and follow and unfollow under xiaoxi. Each method
 * posts token plus call-specific fields as an URL-encoded form and returns an Observable<String>
 * the caller parses.
 */
package com.dalvivio.zlapp.iservice;

import java.util.HashMap;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface JianzhiApi {

    @FormUrlEncoded
    @POST("/api/jianzhi/jz_class")
    Observable<String> getJzClassList(@Field("token") String token);

    @FormUrlEncoded
    @POST("/api/xiaoxi/guanzhu_resume_jz")
    Observable<String> followJzResume(@Field("token") String token, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("/api/jz_company/check_company_name")
    Observable<String> checkJzCompanyName(@Field("token") String token, @Field("company_name") String companyName);

    /**
     * Carries the same realname, sex, y, m and d fields as updateCompanyUserInfo in CompanyJobApi,
     * but with token first and no zhiwei; null Strings are dropped from the body.
     */
    @FormUrlEncoded
    @POST("/api/jz_company/info")
    Observable<String> updateJzCompanyInfo(@Field("token") String token, @Field("realname") String realname, @Field("sex") String sex, @Field("y") String y, @Field("m") String m, @Field("d") String d);

    /**
     * The map entries follow token as extra form fields. A null key or value in the HashMap makes
     * Retrofit throw when the request is built.
     */
    @FormUrlEncoded
    @POST("/api/jz_company/add_company_info")
    Observable<String> addJzCompanyInfo(@Field("token") String token, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/api/jz_setting/my_company")
    Observable<String> getJzMyCompany(@Field("token") String token);

    @FormUrlEncoded
    @POST("/api/xiaoxi/guanzhu_quit_jz")
    Observable<String> unfollowJzResume(@Field("token") String token, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("/api/jz_company/get_cname")
    Observable<String> getJzCompanyName(@Field("token") String token, @Field("c_name") String cName);

    @FormUrlEncoded
    @POST("/api/jz_company/jz_edit")
    Observable<String> editJzCompany(@Field("token") String token, @FieldMap HashMap<String, String> params);

    /**
     * id is an int here and in getJzUserJobList, so it is always sent. The resume calls below take
     * their id as a String instead.
     */
    @FormUrlEncoded
    @POST("/api/jianzhi/yixiang_list")
    Observable<String> getJzIntentionList(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("/api/jz_company/jz_list")
    Observable<String> getJzCompanyJobList(@Field("token") String token, @Field("eid") String eid);

    @FormUrlEncoded
    @POST("/api/jianzhi/resume_list")
    Observable<String> getJzResumeList(@Field("token") String token, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/api/jianzhi/u_job_list")
    Observable<String> getJzUserJobList(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("/api/jz_company/jz_del")
    Observable<String> deleteJzJob(@Field("token") String token, @Field("id") String jobId);

    @FormUrlEncoded
    @POST("/api/jianzhi/resume_show")
    Observable<String> showJzResume(@Field("token") String token, @Field("id") String resumeId);

    @FormUrlEncoded
    @POST("/api/jianzhi/resume_add_fav")
    Observable<String> addJzResumeFavorite(@Field("token") String token, @Field("id") String resumeId);

    @FormUrlEncoded
    @POST("/api/jz_setting/shoucang_resume_list")
    Observable<String> getJzFavoriteResumeList(@Field("token") String token, @Field("eid") String eid);

    /**
     * Several resumes are removed through the one id_str string, joined as the caller chooses.
     */
    @FormUrlEncoded
    @POST("/api/jz_setting/del_shoucang_resume")
    Observable<String> deleteJzFavoriteResume(@Field("token") String token, @Field("id_str") String resumeIds);

    @FormUrlEncoded
    @POST("/api/jianzhi/view_tel")
    Observable<String> viewJzResumePhone(@Field("token") String token, @Field("id") String resumeId);
}

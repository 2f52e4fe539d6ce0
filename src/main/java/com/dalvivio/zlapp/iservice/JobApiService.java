/*
 * Declares a Retrofit client for the job and resume backend. Each method is a form-encoded POST
 * that sends the caller's token plus its own fields. Each returns an RxJava 1 Observable that
 * emits the raw response body as a String, so parsing and error handling fall to the subscriber.
 * Nothing is sent until the Observable is subscribed, and Retrofit supplies the implementation
 * when this interface is passed to its create method.
 */
package com.dalvivio.zlapp.iservice;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit rejects a form-encoded method that has no form fields, so the token field keeps every
 * method here valid.
 */
public interface JobApiService {
    @FormUrlEncoded
    @POST("api/jz_resume/school_list")
    Observable<String> getSchoolList(@Field("token") String token);

    @FormUrlEncoded
    @POST("/api/jz_resume/yx_list")
    Observable<String> getEducationList(@Field("token") String str, @Field("eid") int eid);

    @FormUrlEncoded
    @POST("api/jz_xiaoxi/exchange_tel")
    Observable<String> exchangeContact(@Field("token") String token, @Field("id") int hrId, @Field("job_id") int jobId);


    @FormUrlEncoded
    @POST("api/jz_xiaoxi/exchange_tel_qr")
    Observable<String> exchangeContactQr(@Field("token") String token, @Field("eid") int eid, @Field("zt") int resumeState, @Field("job_id") int jobId);

    @FormUrlEncoded
    @POST("/api/jz_resume/get_school")
    Observable<String> getSchool(@Field("token") String str, @Field("school") String school);


    @FormUrlEncoded
    @POST("/api/jz_resume/info")
    Observable<String> updateResumeInfo(@Field("token") String showdialogs, @Field("realname") String realname, @Field("sex") String sex, @Field("y") String y, @Field("m") String m, @Field("d") String d, @Field("school") String school, @Field("shengao") String shengao, @Field("nianxian") String nianxian);

    @FormUrlEncoded
    @POST("/api/jz_resume/yx_edit")
    Observable<String> editEducation(@Field("token") String str, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/api/jianzhi/jz_class")
    Observable<String> getJobClasses(@Field("token") String str);

    @FormUrlEncoded
    @POST("/api/jz_xiaoxi/beizhu_show")
    Observable<String> showRemark(@Field("token") String token, @Field("uid") int eid);

    @FormUrlEncoded
    @POST("/api/jz_resume/yx_del")
    Observable<String> deleteEducation(@Field("token") String str, @Field("id") String id);

    @FormUrlEncoded
    @POST("/api/jianzhi/job_list")
    Observable<String> getJobList(@Field("token") String str, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/api/jz_setting/my_resume")
    Observable<String> getMyResume(@Field("token") String str);

    @FormUrlEncoded
    @POST("/api/jz_xiaoxi/say_hi")
    Observable<String> sayHi(@Field("token") String str, @Field("uid") int eid);

    @FormUrlEncoded
    @POST("/api/jianzhi/job_show")
    Observable<String> getJobDetail(@Field("token") String str, @Field("id") String id);

    @FormUrlEncoded
    @POST("/api/jz_xiaoxi/group_list")
    Observable<String> getGroupList(@Field("token") String token);

    @FormUrlEncoded
    @POST("/api/jz_setting/jiaoliu")
    Observable<String> startChatById(@Field("token") String str, @Field("eid") int eid);

    @FormUrlEncoded
    @POST("/api/jianzhi/job_add_fav")
    Observable<String> addJobFavorite(@Field("token") String str, @Field("id") String id);

    @FormUrlEncoded
    @POST("/api/xiaoxi/guanzhu_hr_jz")
    Observable<String> followHr(@Field("token") String str, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("/api/jz_setting/shoucang_job_list")
    Observable<String> getFavoriteJobs(@Field("token") String str, @Field("eid") String eid);

    @FormUrlEncoded
    @POST("/api/xiaoxi/guanzhu_quit_hr_jz")
    Observable<String> unfollowHr(@Field("token") String str, @Field("uid") int uid);

    @FormUrlEncoded
    @POST("/api/jz_setting/del_shoucang_job")
    Observable<String> removeFavoriteJob(@Field("token") String token, @Field("id_str") String id );

    @FormUrlEncoded
    @POST("/api/jianzhi/toudi")
    Observable<String> submitApplication(@Field("token") String str, @Field("id") String id);

    @FormUrlEncoded
    @POST("/api/jz_setting/jiaoliu")
    Observable<String> startChatByEid(@Field("token") String str, @Field("eid") String eid);


    @FormUrlEncoded
    @POST("/api/jz_setting/toudi_list")
    Observable<String> getApplicationList(@Field("token") String str, @Field("eid") String eid);

    @FormUrlEncoded
    @POST("/api/jz_hongbao/hongbao_show")
    Observable<String> showRedPacket(@Field("token") String str, @Field("id") String id);
}

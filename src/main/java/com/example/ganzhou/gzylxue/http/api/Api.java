/*
 * Retrofit interface for the server's POST endpoints; each path string is also the request code
 * that LreModel maps to the method. Every call returns an Observable of BaseEntitys. Most methods
 * are form-url-encoded and send each map entry as one form field, with Retrofit percent-encoding
 * the values. Two methods take no map and post an empty body. In Retrofit, a null value inside a
 * FieldMap makes the call fail instead of being sent.
 */
package com.example.ganzhou.gzylxue.http.api;

import com.example.ganzhou.gzylxue.base.BaseEntitys;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接口：路径即 LreModel 的请求码
 */
public interface Api {

    /**
     * LoginActivity sends account and password here. LreModelTest shows a non-ASCII account
     * arriving percent-encoded in the form body.
     */
    @FormUrlEncoded @POST("UsersInfo/GetLogin")
    Observable<BaseEntitys> postLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("Course/GetCenterList")
    Observable<BaseEntitys> postClassRecommenfList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("Course/GetEntityById_GZ")
    Observable<BaseEntitys> postClassDetailsList(@FieldMap Map<String, Object> map);

    /**
     * In the home_code merge this is the first request, and it takes the first map of the list. In
     * LreModelTest that map is userId=7.
     */
    @FormUrlEncoded @POST("Trainclass/GetUsersTrainClass_dzs")
    Observable<BaseEntitys> postTrainClassList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("UserTraineBook/GetUserLearningeBookList_dzs")
    Observable<BaseEntitys> postBookList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("eBookChapter/GetUserChapterList")
    Observable<BaseEntitys> postBookChapterList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("eBookChapter/GetUserPracticeChapter")
    Observable<BaseEntitys> postBookExercisesChapterList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("ChapterLearningRecord/SaveLearningRecord")
    Observable<BaseEntitys> postBookUpdateScore(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("Trainclass/GetTrainPracticeeBook")
    Observable<BaseEntitys> postBookExercisesList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("StuExamResult/GetUserExameBook")
    Observable<BaseEntitys> postBookExamCenterList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("ChapterQuestion/GetExamsQuestion")
    Observable<BaseEntitys> postExamQuestionList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("ChapterQuestion/GetTrainPracticeQuestion")
    Observable<BaseEntitys> postPracticeQuestionList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("ChapterQuestion/SaveExamsQuestion")
    Observable<BaseEntitys> postSubmitExamList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("OnlinePractice/SaveOnlinePractice")
    Observable<BaseEntitys> postSubmitPracticeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("StuExamRecord/GetUserExamRecord")
    Observable<BaseEntitys> postExamRecordList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("ChapterQuestion/GetWorngQuestion")
    Observable<BaseEntitys> postWrongQuestionList(@FieldMap Map<String, Object> map);

    /**
     * In the home_code merge this is the second request, and it takes the second map. In
     * LreModelTest that map is page=1.
     */
    @FormUrlEncoded @POST("Notice/GetListByPage_dzs")
    Observable<BaseEntitys> postNotifyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("UsersInfo/UploadHeadPic")
    Observable<BaseEntitys> postChangeHeadImg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("UsersInfo/ResetPassWord")
    Observable<BaseEntitys> postChangeLoginPwd(@FieldMap Map<String, Object> map);

    @POST("Province/GetListByWhere")
    Observable<BaseEntitys> postProvinceList();

    @FormUrlEncoded @POST("City/GetListByWhere")
    Observable<BaseEntitys> postCityList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("Area/GetListByWhere")
    Observable<BaseEntitys> postAreaList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("Department/GetListByWhere_dzs")
    Observable<BaseEntitys> postUnitList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("UsersInfo/ModificationUser")
    Observable<BaseEntitys> postUpdateUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("Trainclass/GetUsersLearn")
    Observable<BaseEntitys> postStudyRecordInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("Trainclass/CreateUserCert")
    Observable<BaseEntitys> postCertificateInfo(@FieldMap Map<String, Object> map);

    /**
     * This method also has no parameter. It is the third request of the home_code merge, so two
     * maps give three replies.
     */
    @POST("APPVersions/GetLatestVersions")
    Observable<BaseEntitys> postUpdateVersionCode();

    /**
     * Fields come only from the caller's map; nothing here adds or checks keys.
     */
    @FormUrlEncoded @POST("SendMobile/SendMobileCode")
    Observable<BaseEntitys> postSendMoblieCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("UsersInfo/ValidateUser")
    Observable<BaseEntitys> postValidateUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("UsersInfo/ReturnPassWord")
    Observable<BaseEntitys> postFindPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("UsersInfo/GetdlGuidById")
    Observable<BaseEntitys> postGetGuidInfo(@FieldMap Map<String, Object> map);
}

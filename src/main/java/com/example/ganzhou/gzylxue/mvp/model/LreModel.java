/*
 * Turns a request code, which is the server path being called, into the matching Retrofit call and
 * returns it as an RxJava Observable for the presenter to subscribe to. postAllData handles single
 * requests with a switch over the path strings and passes the caller's parameter map on to the Api
 * method. postAllMergeData combines several calls into one stream for screens that load more than
 * one list at once. Every branch goes through RetrofitClient.createApi, so all calls share one
 * Retrofit and OkHttp client and pass through its logging interceptor.
 */
package com.example.ganzhou.gzylxue.mvp.model;

import com.example.ganzhou.gzylxue.app.ActivityScope;
import com.example.ganzhou.gzylxue.http.RetrofitClient;
import com.example.ganzhou.gzylxue.mvp.contract.LreContract;
import com.example.ganzhou.gzylxue.utils.LogsUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Built through its empty injected constructor and holds no state, so each call depends only on
 * its arguments.
 */
@ActivityScope
public class LreModel extends BaseModel implements LreContract.Model {


    @Inject
    public LreModel() {}

    @Override
    public Observable postAllData(Map<String, Object> map, String requestCode) {
        LogsUtils.e("postAllData : "+map+" ,requestCode : "+ requestCode);
        // Stays null for any code not listed below, including a misspelled path, so callers get
        // null rather than an error Observable.
        Observable ob = null;
        // Matching is an exact, case-sensitive String comparison, and a null requestCode throws
        // NullPointerException here.
        switch (requestCode){
            case "UsersInfo/GetLogin"://登录
                // Creating the Observable sends nothing; the HTTP call runs only when it is
                // subscribed.
                ob = RetrofitClient.createApi().postLogin(map);
                break;
            case "Course/GetCenterList"://课程推荐列表
                ob = RetrofitClient.createApi().postClassRecommenfList(map);
                break;
            case "Course/GetEntityById_GZ"://课程详情列表
                ob = RetrofitClient.createApi().postClassDetailsList(map);
                break;
            case "Trainclass/GetUsersTrainClass_dzs"://培训班
                ob = RetrofitClient.createApi().postTrainClassList(map);
                break;
            case "UserTraineBook/GetUserLearningeBookList_dzs"://教材列表
                ob = RetrofitClient.createApi().postBookList(map);
                break;
            case "eBookChapter/GetUserChapterList"://教材章节列表
                ob = RetrofitClient.createApi().postBookChapterList(map);
                break;
            case "eBookChapter/GetUserPracticeChapter"://教材章节题列表
                ob = RetrofitClient.createApi().postBookExercisesChapterList(map);
                break;
            case "ChapterLearningRecord/SaveLearningRecord"://教材章节题提交记录
                ob = RetrofitClient.createApi().postBookUpdateScore(map);
                break;
            case "Trainclass/GetTrainPracticeeBook"://教材练习册列表
                ob = RetrofitClient.createApi().postBookExercisesList(map);
                break;
            case "StuExamResult/GetUserExameBook"://教材考试列表
                ob = RetrofitClient.createApi().postBookExamCenterList(map);
                break;
            case "ChapterQuestion/GetExamsQuestion"://教材试题
                ob = RetrofitClient.createApi().postExamQuestionList(map);
                break;
            case "ChapterQuestion/GetTrainPracticeQuestion"://教材练习题
                ob = RetrofitClient.createApi().postPracticeQuestionList(map);
                break;
            case "ChapterQuestion/SaveExamsQuestion"://提交考试记录
                ob = RetrofitClient.createApi().postSubmitExamList(map);
                break;
            case "OnlinePractice/SaveOnlinePractice"://提交练习记录
                ob = RetrofitClient.createApi().postSubmitPracticeList(map);
                break;
            case "StuExamRecord/GetUserExamRecord"://考试列表记录
                ob = RetrofitClient.createApi().postExamRecordList(map);
                break;
            case "ChapterQuestion/GetWorngQuestion"://错题列表
                ob = RetrofitClient.createApi().postWrongQuestionList(map);
                break;
            case "Notice/GetListByPage_dzs"://公告通知
                ob = RetrofitClient.createApi().postNotifyList(map);
                break;
            case "UsersInfo/UploadHeadPic"://修改头像
                ob = RetrofitClient.createApi().postChangeHeadImg(map);
                break;
            case "UsersInfo/ResetPassWord"://修改登录密码
                ob = RetrofitClient.createApi().postChangeLoginPwd(map);
                break;
            case "Province/GetListByWhere"://省列表
                // The province list and the latest-version check below take no parameters, so the
                // map is ignored for these two codes.
                ob = RetrofitClient.createApi().postProvinceList();
                break;
            case "City/GetListByWhere"://市列表
                ob = RetrofitClient.createApi().postCityList(map);
                break;
            case "Area/GetListByWhere"://区列表
                ob = RetrofitClient.createApi().postAreaList(map);
                break;
            case "Department/GetListByWhere_dzs"://单位列表
                ob = RetrofitClient.createApi().postUnitList(map);
                break;
            case "UsersInfo/ModificationUser"://修改用户信息
                ob = RetrofitClient.createApi().postUpdateUserInfo(map);
                break;
            case "Trainclass/GetUsersLearn"://学习进度
                ob = RetrofitClient.createApi().postStudyRecordInfo(map);
                break;
            case "Trainclass/CreateUserCert"://证书记录
                ob = RetrofitClient.createApi().postCertificateInfo(map);
                break;
            case "APPVersions/GetLatestVersions"://版本更新
                ob = RetrofitClient.createApi().postUpdateVersionCode();
                break;
            case "SendMobile/SendMobileCode"://获取手机验证码
                ob = RetrofitClient.createApi().postSendMoblieCode(map);
                break;
            case "UsersInfo/ValidateUser"://验证用户信息
                ob = RetrofitClient.createApi().postValidateUserInfo(map);
                break;
            case "UsersInfo/ReturnPassWord"://找回密码
                ob = RetrofitClient.createApi().postFindPwd(map);
                break;
            case "UsersInfo/GetdlGuidById"://获取证书guid
                ob = RetrofitClient.createApi().postGetGuidInfo(map);
                break;
        }
        return ob;
    }

    @Override
    public Observable postAllMergeData(List<Map<String, Object>> map, String requestCode) {
        // Any code other than home_code returns null.
        Observable ob = null;
        switch (requestCode){
            case "home_code"://首页部分请求
                // Expects map to hold at least two entries, with index 0 for the training-class
                // parameters and index 1 for the notice parameters; a shorter list throws
                // IndexOutOfBoundsException.
                Observable trainClassOb =  RetrofitClient.createApi().postTrainClassList(map.get(0));
                Observable notifyOb =  RetrofitClient.createApi().postNotifyList(map.get(1));
                Observable versionOb =  RetrofitClient.createApi().postUpdateVersionCode();
                // merge subscribes to all three at once and emits each response as it arrives, so
                // the item order follows server timing rather than argument order, and one failing
                // call ends the merged stream with its error.
                ob = Observable.merge(trainClassOb,notifyOb,versionOb);
                break;
        }
        return ob;
    }
}

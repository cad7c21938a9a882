/*
 * Runs a model request on an RxJava io thread and hands the outcome to the page on the Android
 * main thread through the shared MyHandler. On success it calls onSuccess with the reply; on error
 * it calls showMessage with the exception message. Both calls carry the original request code.
 */
package com.example.ganzhou.gzylxue.mvp.presenter;

import com.example.ganzhou.gzylxue.app.ActivityScope;
import com.example.ganzhou.gzylxue.base.BaseEntitys;
import com.example.ganzhou.gzylxue.mvp.contract.LreContract;
import com.example.ganzhou.gzylxue.utils.MyHandler;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LrePresenter {

    private final LreContract.Model mModel;
    private final LreContract.View mView;

    @Inject
    public LrePresenter(LreContract.Model model, LreContract.View view) {
        this.mModel = model;
        this.mView = view;
    }

    /**
     * 子线程请求，主线程回调页面
     */
    public void postAllData(Map<String, Object> map, final String requestCode) {
        // The request code must be one the model maps to an endpoint. For an unknown code the
        // model returns null, as LreModelTest shows, and then this chain cannot be built.
        Observable<?> observable = mModel.postAllData(map, requestCode);
        // Wrapping MyHandler.post as an Executor posts each result to the main looper, so the
        // page's callbacks run on its UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(MyHandler.getInstance()::post))
                .subscribe(entity -> mView.onSuccess((BaseEntitys) entity, requestCode),
                        e -> mView.showMessage(e.getMessage(), requestCode));
    }
}

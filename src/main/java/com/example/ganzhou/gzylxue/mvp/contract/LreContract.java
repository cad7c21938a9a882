/*
 * Contract between pages and the model. The Model turns a field map and a request code into an
 * Observable of the server reply. The View gets either that reply or an error message, each tagged
 * with the request code that started the call.
 */
package com.example.ganzhou.gzylxue.mvp.contract;

import android.support.annotation.NonNull;

import com.example.ganzhou.gzylxue.base.BaseEntitys;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface LreContract {

    interface View {
        void onSuccess(BaseEntitys entity, String requestCode);

        void showMessage(@NonNull String message, String requestCode);
    }

    interface Model {
        Observable postAllData(Map<String, Object> map, String requestCode);

        /**
         * Takes a list of maps. LreModelTest's home_code call passes two maps and gets three
         * replies.
         */
        Observable postAllMergeData(List<Map<String, Object>> map, String requestCode);
    }
}

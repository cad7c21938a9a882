/*
 * Login page. BaseActivity inflates activity_login and binds the two text fields, and
 * setupActivityComponent wires a presenter to an LreModel with this page as its view. The login
 * button posts the typed account and password under the UsersInfo/GetLogin request code. Whatever
 * comes back, the server's message or the failure text, appears as a short Toast.
 */
package com.example.ganzhou.gzylxue.mvp.ui.activity;

import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ganzhou.gzylxue.R;
import com.example.ganzhou.gzylxue.base.BaseActivity;
import com.example.ganzhou.gzylxue.base.BaseEntitys;
import com.example.ganzhou.gzylxue.mvp.model.LreModel;
import com.example.ganzhou.gzylxue.mvp.presenter.LrePresenter;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LrePresenter> {

    @BindView(R.id.login_accountEt)
    EditText accountEt;
    @BindView(R.id.login_pwdEt)
    EditText pwdEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupActivityComponent() {
        // Built by hand rather than injected. BaseActivity's onCreate runs this before listeners
        // exist, so mPresenter is set before any click reaches login.
        mPresenter = new LrePresenter(new LreModel(), this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initLisenter() {

    }

    @Override
    protected void setData() {

    }

    @OnClick(R.id.login_btn)
    void login() {
        // LinkedHashMap keeps account before password, so the form body reads
        // account=...&password=..., which LoginActivityTest checks.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("account", accountEt.getText().toString());
        map.put("password", pwdEt.getText().toString());
        mPresenter.postAllData(map, "UsersInfo/GetLogin");//登录
    }

    @Override
    public void onSuccess(BaseEntitys entity, String requestCode) {
        Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@NonNull String message, String requestCode) {
        // For an HTTP error this is the exception text, for example "HTTP 500 Server Error" in
        // LoginActivityTest.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}

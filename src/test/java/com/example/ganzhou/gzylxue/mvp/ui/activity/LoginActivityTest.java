/*
 * Opens LoginActivity with the Intent the welcome countdown produced, fills in the credentials and
 * presses login. It first expects the server's echo in a Toast. Then it sets a 500 failure on
 * LoopbackServer and expects the exception text instead.
 */
package com.example.ganzhou.gzylxue.mvp.ui.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.example.ganzhou.gzylxue.LoopbackServer;
import com.example.ganzhou.gzylxue.R;
import com.example.ganzhou.gzylxue.mvc.ui.activity.WelcomeActivityTest;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** 按登录，等主线程弹出下一个 Toast */
    private static String login(Activity login) throws InterruptedException {
        // The request runs on an io thread and posts its result to the paused main looper. So the
        // loop sleeps 50 ms and idles the looper until a new Toast appears, for at most 200
        // rounds, about ten seconds.
        int shown = ShadowToast.shownToastCount();
        login.findViewById(R.id.login_btn).performClick();
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginShowsTheServersMessageOrTheFailure() throws Exception {
        // Clearing failure also removes any failure another test left set.
        LoopbackServer.failure = null;//起回环服务器
        Activity login = Robolectric.buildActivity(LoginActivity.class, WelcomeActivityTest.splashToLogin()).setup().get();
        ((EditText) login.findViewById(R.id.login_accountEt)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.login_pwdEt)).setText("123456");
        assertEquals("POST /api/UsersInfo/GetLogin account=zhangsan&password=123456", login(login));

        LoopbackServer.failure = new MockResponse().setResponseCode(500);
        // The server answers 500, so the presenter's error path shows the exception message.
        assertEquals("HTTP 500 Server Error", login(login));
    }
}

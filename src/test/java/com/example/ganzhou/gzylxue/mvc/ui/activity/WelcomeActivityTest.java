/*
 * Robolectric tests for the page the manifest marks as launcher. splashToLogin grants the
 * permissions, launches the page and checks that the countdown text shows 4, 3, 2, 1 one second
 * apart with no page started in between. It then returns the Intent started afterwards, and
 * LoginActivityTest reuses it. The second test replays permission results by hand. A denial that
 * can still be explained asks again, a grant starts the countdown, and a denial that cannot be
 * explained opens a dialog that leads to app settings.
 */
package com.example.ganzhou.gzylxue.mvc.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.ganzhou.gzylxue.R;
import com.example.ganzhou.gzylxue.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /** 像桌面那样按清单的启动页打开应用 */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is found from the package's launch intent, so the test follows the manifest
        // instead of naming a class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, resume and visible, the way a real
        // launch would.
        return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
    }

    /** 权限已授予：启动页一秒一个显示 4、3、2、1，返回随后打开页面的 Intent */
    public static Intent splashToLogin() throws Exception {
        // Permissions are granted before launch, so the page already holds them and starts
        // counting down without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Activity welcome = launch();
        for (String second : new String[]{"4", "3", "2", "1"}) {
            assertEquals(second, ((TextView) welcome.findViewById(R.id.wel_msgTv)).getText().toString());
            // peek leaves the started intent in the queue, so getNextStartedActivity can still
            // return it after the loop.
            assertNull(shadowOf(welcome).peekNextStartedActivity());
            // Moves the main looper's clock forward one second and runs the tasks that come due,
            // which advances the countdown by one tick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** 像系统那样回送权限申请的结果 */
    private static void answer(Activity welcome, int requestCode, int result) {
        // The extras and the "@android:requestPermissions:" target follow how the platform sends
        // back a permission result. The page therefore receives the same result for all three
        // permissions, as if the system dialog had answered.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result, result});
        shadowOf(welcome).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK, data);
    }

    @Test
    public void splashCountsDownToLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), splashToLogin().getComponent().getClassName());
    }

    @Test
    public void permissionsAskedAgainCountedDownOrSentToSettings() throws Exception {
        Activity welcome = launch();
        ShadowActivity shadow = shadowOf(welcome);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // 拒绝但还可说明：再次申请
        shadowOf(welcome.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        answer(welcome, request.requestCode, PERMISSION_DENIED);
        // A new request object shows that the page asked again after a denial it could still
        // explain.
        assertNotSame(request, shadow.getLastRequestedPermission());

        // 全部通过：开始倒计时
        answer(welcome, request.requestCode, PERMISSION_GRANTED);
        // Runs the tasks posted on the main thread, so the first tick has shown 4.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", ((TextView) welcome.findViewById(R.id.wel_msgTv)).getText().toString());

        // 拒绝且不能再说明：提示框，按“设置”关掉页面，打开应用详情
        shadowOf(welcome.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], false);
        answer(welcome, request.requestCode, PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已禁用权限，请手动授予", ((TextView) dialog.findViewById(R.id.dialog_msgTv)).getText().toString());
        TextView sure = dialog.findViewById(R.id.dialog_sureTv);
        assertEquals("设置", sure.getText().toString());
        sure.performClick();
        // Tapping the button both closes the dialog and finishes the page.
        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
        Intent settings = shadow.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.example.ganzhou.gzylxue", settings.getDataString());
        // The flags must be exactly FLAG_ACTIVITY_NEW_TASK, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags());
    }
}

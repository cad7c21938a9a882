/*
 * Splash screen that makes sure storage and camera permissions are granted, then runs a countdown
 * starting at 4 before opening the login screen. On API 23 and above, setView asks for whichever
 * of the three permissions are missing. The result callback asks again while the system still
 * allows a rationale, sends the user to the app's settings page when a permission stays denied,
 * and starts the countdown once all are granted. The countdown is a CountDownRunable posted on the
 * shared MyHandler, re-posted each second from onTick and removed in onDestroy.
 */
package com.example.ganzhou.gzylxue.mvc.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.ganzhou.gzylxue.R;
import com.example.ganzhou.gzylxue.base.BaseActivity;
import com.example.ganzhou.gzylxue.base.BaseEntitys;
import com.example.ganzhou.gzylxue.callback.CountDownRunable;
import com.example.ganzhou.gzylxue.callback.CountDownTimerCallBack;
import com.example.ganzhou.gzylxue.mvp.presenter.LrePresenter;
import com.example.ganzhou.gzylxue.mvp.ui.activity.LoginActivity;
import com.example.ganzhou.gzylxue.utils.LogsUtils;
import com.example.ganzhou.gzylxue.utils.MessageDialog;
import com.example.ganzhou.gzylxue.utils.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity<LrePresenter> {

    @BindView(R.id.wel_msgTv)
    TextView msgTv;
    private MyHandler myHandler;
    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * ignored there.
     */
    private int mRequestCode = 100;
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Cleared and rebuilt on every initPermission call, so it holds only the permissions that are
     * still not granted.
     */
    private List<String> mPermissionList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weicome;
    }

    @Override
    protected void setupActivityComponent() {

    }

    @Override
    protected void setView() {
        // Below API 23 permissions are granted at install time, so there is nothing to ask and the
        // countdown starts at once.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            initPermission();//申请权限
        }else {
            countDownTime();//不需要申请 就开始倒计时
        }

    }

    private void initPermission() {
        mPermissionList.clear();//清空没有通过的权限
        for (int i=0;i<permissions.length;i++){
            int checkPermission =ContextCompat.checkSelfPermission(this, permissions[i]);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加申请许可
            }
        }
        LogsUtils.e("mPermissionList :"+mPermissionList.size() );
        if (mPermissionList.isEmpty()){
            LogsUtils.e("已经通过权限");
            countDownTime();//说明已经获取到权限
        }else {
            LogsUtils.e("申请权限");
            String[] permission = mPermissionList.toArray(new String[mPermissionList.size()]);
            // The outcome arrives later in onRequestPermissionsResult, which decides whether the
            // countdown starts.
            ActivityCompat.requestPermissions(WelcomeActivity.this,permission,mRequestCode);
        }
    }

    @Override
    protected void initLisenter() {

    }

    @Override
    protected void setData() {
        // countDownTime posts through this handler, so it must be assigned before any countdown
        // starts.
        myHandler  = MyHandler.getInstance();
    }

    @Override
    public void onSuccess(BaseEntitys entity,String requestCode) {

    }

    @Override
    public void showMessage(@NonNull String message,String requestCode) {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;
        if (requestCode==mRequestCode) {
            // The permissions parameter shadows the field, so index i names the same permission as
            // grantResults[i].
            for (int i=0;i<grantResults.length;i++) {
                if (grantResults[i]!=PackageManager.PERMISSION_GRANTED) {
                    // True means the user denied without choosing never ask again; the whole check
                    // then restarts and the rest of this loop is abandoned.
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (showRequestPermission){
                        initPermission();//权限没有被完全拒绝 可以继续申请重新赋值permission[i]
                        return;
                    }
                }
                // Reached for granted entries and for denials that can no longer be asked again;
                // only the denials set the flag.
                if (grantResults[i]==PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;//有权限没有通过
                }
            }
            // 如果有权限没有被允许
            if (hasPermissionDismiss) {
                // shouldShowRequestPermissionRationale 为true的情况下，多次申请权限，还是失败，则shouldShowRequestPermissionRationale 自团检测不再提示。
                LogsUtils.e("权限没有被允许 跳转到系统设置权限页面 ");
                showPermissionDialog();
            } else {
                // 全部权限通过，可以进行下一步操作。。。
                LogsUtils.e("全部权限通过 ");
                countDownTime();
            }
        }
    }

    private void showPermissionDialog() {
        // The dialog's only action closes the app and opens the system app-details page for this
        // package, where a permission the system no longer prompts for can still be granted.
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setMsgTv("已禁用权限，请手动授予");
        dialog.setSureTv2("设置");
        dialog.setSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activityCollector.AppExit(WelcomeActivity.this);
                Intent localIntent = new Intent();
                // Settings opens in its own task, apart from the app's activities that AppExit has
                // just closed.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package",getPackageName(),null));
                startActivity(localIntent);
            }
        });
        dialog.biuld().show();
        dialog.isCancelable(false);
    }

    /**
     * Starts at 4. onTick re-posts this same runnable after 1000 ms, so ticks are one second
     * apart, and shows the current value l in msgTv. onFinish opens LoginActivity.
     */
    CountDownRunable runable =new CountDownRunable(4, new CountDownTimerCallBack() {
        @Override
        public void onFinish() {
            activityCollector.startPage(WelcomeActivity.this,LoginActivity.class,false);
        }

        @Override
        public void onTick(long l) {
            myHandler.postDelayed(runable, 1000);
            LogsUtils.e("监听 时间 ："+l);
            msgTv.setText(l+"");
        }
    });
    private void countDownTime() {
        // Resetting to 4 makes a repeated start, for example after a second permission round,
        // count from the beginning again.
        runable.setTime(4);
        myHandler.post(runable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myHandler!=null){
            // Removing the pending runnable means no later tick updates msgTv and onFinish does
            // not open LoginActivity once this activity is destroyed.
            MyHandler.removeRunable(runable);
            myHandler = null;
        }
    }
}

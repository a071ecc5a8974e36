/*
 * Sets up the process-wide Application on top of MobApplication. attachBaseContext loads multidex
 * and installs Tinker before anything else runs. onCreate then stores the status bar height in a
 * static field and initializes the Baidu map SDK, TalkingData with logging and uncaught-exception
 * reporting, and Bugly in debug mode.
 */
package net.galvotro.i365.config;

import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.mob.MobApplication;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tendcloud.tenddata.TCAgent;

import net.galvotro.i365.bean.event.ExitEvent;

import org.greenrobot.eventbus.EventBus;

public class App extends MobApplication {

    /**
     * Pixel height, read once in onCreate; it stays 0 until then.
     */
    public static int statusBarHeight;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that classes in secondary dex files can load when Tinker and the
        // SDKs start.
        MultiDex.install(base);
        //install tinker
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        //1获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //2根据资源ID获取响应的尺寸值
        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        super.onCreate();
        SDKInitializer.initialize(this);//初始化地图

        //初始化TD
        TCAgent.LOG_ON = true;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);
        //初始化bugly
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
    }

    private void handleUncaughtException() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                EventBus.getDefault().post(new ExitEvent());
                Process.killProcess(Process.myPid());
            }

        });
    }
}

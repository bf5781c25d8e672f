/*
 * Application subclass that keeps a static handle to itself, so code without a Context can reach
 * it, and starts LitePal before any screen runs.
 */
package calsavia.com.kfjievfvn;

import android.app.Application;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this assignment runs.
        instance = this;
        LitePal.initialize(this);
    }

    /** 保存文件的目录 */
    public String getSaveDir() {
        File dir = getExternalFilesDir(null);
        // getExternalFilesDir can return null when shared storage is unavailable, so internal
        // storage is used instead.
        if (dir == null) dir = getFilesDir();
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

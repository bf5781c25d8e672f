/*
 * Base for the app's screens. Subclasses supply a layout id and initView, and onCreate does the
 * shared setup in a fixed order: set the content view, bind ButterKnife views, register with
 * EventBus when the class declares a subscriber, then call initView. The activity unregisters from
 * EventBus on destroy. It also offers a loading dialog, a timed tip dialog and short toasts.
 */
package calsavia.com.kfjievfvn.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        // Binding has to follow setContentView so the @BindView fields are filled before initView
        // runs.
        ButterKnife.bind(this);
        // getDeclaredMethods looks only at the concrete class, so @Subscribe methods declared only
        // in a superclass do not trigger registration.
        if (hasSubscriber(getClass())) EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Checking isRegistered means unregister is called only for an object that is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static boolean hasSubscriber(Class<?> cls) {
        for (Method method : cls.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) return true;
        }
        return false;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Subclasses override this hook to change back handling, and the default falls through to the
     * normal back behaviour.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    /** 从系统权限设置页返回 */
    protected void turnSystemPermissionBack() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // XXPermissions uses this request code when it opens the system settings page, so
        // returning from there calls turnSystemPermissionBack.
        if (requestCode == XXPermissions.REQUEST_CODE) turnSystemPermissionBack();
    }

    protected void showLoading(String msg) {
        // Any open loading dialog is dismissed first, so the field always points at the one
        // visible dialog.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showTip(View view, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(msg)
                .create();
        dialog.show();
        // The tip is dismissed 1500 ms later through the given view's message queue.
        view.postDelayed(dialog::dismiss, 1500);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Runs the receiving side of a device-to-device transfer. Once storage write permission is
 * granted, it shows this device's Wi‑Fi IPv4 address as a QR code, starts a background thread that
 * calls TransmissionState.receiveOnce over and over, and listens for connectivity broadcasts to
 * redraw the code. Progress text arrives as ReceiveFileEvent and is appended to a scrolling log.
 * TransmissionState is static state shared with the receive thread: activityDestroyed tracks
 * whether this screen is alive, loopStarted guards the thread start, and receiveState with
 * infoText lets a reopened screen show the earlier log.
 */
package calsavia.com.kfjievfvn.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.king.zxing.util.CodeUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.util.PermissionHelper;

import com.hjq.permissions.XXPermissions;

import edcasdho.gha.bnwo.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.entity.event.ReceiveFileEvent;
import com.app.helper.TransmissionState;

public final class WaitingConnectionActivity extends AdActivity {

    private WifiManager wifiManager;
    private BroadcastReceiver connectivityReceiver;

    /**
     * Stops the zero-address warning from stacking: it is set when the dialog opens and cleared
     * only when the dialog is dismissed, so a later connectivity change can show it again.
     */
    private boolean ipWarningShown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waiting_connection;
    }

    @Override
    protected void initView() {
        // Marks the screen as live in the shared state; onDestroy sets this back to true.
        TransmissionState.activityDestroyed = false;

        ((QMUITopBarLayout) findViewById(R.id.topBar)).setTitle("数据接收");
        ((QMUITopBarLayout) findViewById(R.id.topBar)).addLeftTextButton("返回", R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());

        if (XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Receiving starts at once only if permission is already held; otherwise the empty
            // view offers a button whose grant callback starts it.
            startReceiving();
        } else {
            ((QMUIEmptyView) findViewById(R.id.emptyView)).show(false, "未授予访问存储权限，无法访问本地文件", "", "去授权", view ->
                    PermissionHelper.requestPermission(activity, "互传", () -> {
                        startReceiving();
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }

    @Override
    protected void turnSystemPermissionBack() {
        // Runs on return from the system settings screen that showPermissionDialog opens; while
        // permission is still missing the dialog appears again, so the user either grants it or
        // leaves through 取消.
        super.turnSystemPermissionBack();
        if (XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startReceiving();
        } else {
            showPermissionDialog();
        }
    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void doReceiveFileEvent(ReceiveFileEvent event) {
        // The first event swaps the waiting panel for the log and clears any old text; later
        // events only append.
        if (findViewById(R.id.sl_waiting_connection).getVisibility() != View.VISIBLE) {
            findViewById(R.id.ll_waiting_connection).setVisibility(View.GONE);
            findViewById(R.id.sl_waiting_connection).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_waiting_connection)).setText("");
        }
        ((TextView) findViewById(R.id.tv_waiting_connection)).append(event.getInfo());
        // The scroll is posted so it runs after the appended text has been laid out; an immediate
        // scroll could stop above the new last line.
        findViewById(R.id.tv_waiting_connection).post(() ->
                ((ScrollView) findViewById(R.id.sl_waiting_connection)).fullScroll(View.FOCUS_DOWN)
        );
    }

    @Override
    protected void onDestroy() {
        TransmissionState.activityDestroyed = true;
        super.onDestroy();
        // The receiver exists only if startReceiving ran; it is nulled after unregistering so it
        // is never unregistered twice.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }


    private void registerConnectivityReceiver() {
        // Each connectivity broadcast recomputes the address and QR code, so the code follows
        // Wi‑Fi joins and drops while the screen is open.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    updateIpAddress();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, filter);
    }

    private void startReceiving() {
        ((QMUIEmptyView) findViewById(R.id.emptyView)).hide();
        // Assigned before updateIpAddress, which does nothing while wifiManager is null.
        wifiManager = getSystemService(WifiManager.class);
        updateIpAddress();
        startReceiveLoop();
        // With receiveState 1 in the shared state, the saved infoText is shown in place of the
        // waiting panel and scrolled to its end.
        if (TransmissionState.receiveState == 1 &&
                findViewById(R.id.sl_waiting_connection).getVisibility() != View.VISIBLE) {
            findViewById(R.id.ll_waiting_connection).setVisibility(View.GONE);
            findViewById(R.id.sl_waiting_connection).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_waiting_connection)).setText(TransmissionState.infoText);
            findViewById(R.id.tv_waiting_connection).post(() ->
                    ((ScrollView) findViewById(R.id.sl_waiting_connection)).fullScroll(View.FOCUS_DOWN));
        }
        registerConnectivityReceiver();
    }

    private void showPermissionDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("未授予存储权限，无法进行接收！是否需要去授权？");
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.addAction("取消", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.addAction("去授权", (dialog, which) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        builder.show();
    }

    private void startReceiveLoop() {
        // loopStarted is static, so reopening this screen does not start a second thread; the
        // thread has no exit condition and keeps running after the activity is destroyed.
        if (TransmissionState.loopStarted) return;
        TransmissionState.loopStarted = true;
        new Thread(() -> {
            while (true) {
                TransmissionState.receiveOnce();
            }
        }).start();
    }

    private void updateIpAddress() {
        if (wifiManager == null) return;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        // getIpAddress packs the address with the first octet in the lowest byte, so each shift
        // and mask pulls one octet; for example, 0x0101A8C0 gives 192.168.1.1. The mask also
        // removes sign bits that >> copies in for a negative value.
        String ipText = (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "." + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff);
        System.out.println("WaitingConnection: " + ipText);
        ((ImageView) findViewById(R.id.imageView)).setImageBitmap(CodeUtils.createQRCode(ipText, 800, ContextCompat.getColor(this, R.color.colorPrimary)));
        if ("0.0.0.0".equals(ipText) && !ipWarningShown) {
            ipWarningShown = true;
            QMUIDialog.MessageDialogBuilder dialogBuilder = new QMUIDialog.MessageDialogBuilder(this);
            dialogBuilder.setMessage("请保证两台设备同一热点或Wifi下，否则无法传输！");
            dialogBuilder.setCanceledOnTouchOutside(false);
            dialogBuilder.setCancelable(false);
            dialogBuilder.addAction("知道了", (dialog, which) -> {
                ipWarningShown = false;
                dialog.dismiss();
            });
            dialogBuilder.show();
        }
    }
}

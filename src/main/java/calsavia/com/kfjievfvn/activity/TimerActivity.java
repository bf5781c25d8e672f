/*
 * Stopwatch that measures time from SystemClock.elapsedRealtime instead of counting ticks. elapsed
 * holds the total of finished runs, and startTime marks the start of the current run. While
 * running, the shown time is elapsed plus now minus startTime. A Runnable reposts itself on the
 * main-thread Handler every 10 ms to redraw, and it is removed on pause, reset and destroy.
 */
package calsavia.com.kfjievfvn.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.util.Locale;

import calsavia.com.kfjievfvn.ad.AdActivity;

/**
 * 计时器(秒表): 开始, 暂停, 复位; 显示 mm:ss.SS
 */
public class TimerActivity extends AdActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private TextView tvTimer;

    private Button btnStart;

    private long startTime; // 本次开始的时刻

    private long elapsed; // 暂停前累计的毫秒

    private boolean running;

    /**
     * Each run redraws the display and queues the next run. The 10 ms step matches the hundredths
     * shown.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime();
            handler.postDelayed(this, 10);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timer;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("计时器");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvTimer = findViewById(R.id.tv_timer);
        btnStart = findViewById(R.id.btn_start);
        btnStart.setOnClickListener(v -> {
            if (running) {
                pause();
            } else {
                start();
            }
        });
        findViewById(R.id.btn_reset).setOnClickListener(v -> reset());
        showTime();
    }

    private void start() {
        // elapsedRealtime keeps counting through deep sleep and does not follow wall-clock
        // changes, so changing the system time does not affect the reading.
        startTime = SystemClock.elapsedRealtime();
        running = true;
        btnStart.setText("暂停");
        // start is reached only when not running, and pause and reset remove the callback, so only
        // one tick chain exists at a time.
        handler.post(tick);
    }

    private void pause() {
        // The current run is folded into elapsed before running is cleared, so showTime then
        // prints the frozen total.
        elapsed += SystemClock.elapsedRealtime() - startTime;
        running = false;
        handler.removeCallbacks(tick);
        btnStart.setText("开始");
        showTime();
    }

    private void reset() {
        handler.removeCallbacks(tick);
        running = false;
        elapsed = 0;
        btnStart.setText("开始");
        showTime();
    }

    private void showTime() {
        long ms = running ? elapsed + SystemClock.elapsedRealtime() - startTime : elapsed;
        // Shows minutes, seconds and hundredths: 83456 ms gives 01:23.45. Minutes are not wrapped,
        // so after an hour the count goes past 59.
        tvTimer.setText(String.format(Locale.US, "%02d:%02d.%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}

/*
 * Shows how many LogModel rows are stored for each of five type labels plus the overall total, and
 * opens a note, calculator or timer screen only after an ad has been shown. initView runs one
 * LitePal query per label and one for all rows when the view is built, and onMessageEvent later
 * re-queries the label named by an event together with the total. A click only records its view id
 * in pendingViewId and calls showAdAndContinue. When the ad closes, onAdClosed posts
 * dispatchPendingClick, which starts the matching activity and resets the id to -1. A second click
 * before the ad closes overwrites the first, so only the last click is acted on.
 */
package calsavia.com.kfjievfvn.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import edcasdho.gha.bnwo.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import calsavia.com.kfjievfvn.activity.CalculatorActivity;
import calsavia.com.kfjievfvn.activity.NoteActivity;
import calsavia.com.kfjievfvn.activity.TimerActivity;
import calsavia.com.kfjievfvn.ad.AdFragment;
import calsavia.com.kfjievfvn.entity.LogModel;
import calsavia.com.kfjievfvn.entity.MessageEvent;

public class NoteFragment extends AdFragment {

    /**
     * tvNum through tvNum5 show the row counts for the labels 默认, 生活, 工作, 学习 and 其他, in that
     * order; tvNum6 shows the count of all rows.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_num2)
    TextView tvNum2;

    @BindView(R.id.tv_num3)
    TextView tvNum3;

    @BindView(R.id.tv_num4)
    TextView tvNum4;

    @BindView(R.id.tv_num5)
    TextView tvNum5;

    @BindView(R.id.tv_num6)
    TextView tvNum6;

    @BindView(R.id.tp1)
    ImageView tp1;

    @BindView(R.id.qib1)
    ImageView qib1;
    @BindView(R.id.qib2)
    ImageView qib2;

    /**
     * Hosts the feed ad, and its post queue is used to defer the pending click until the ad is
     * closed.
     */
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * -1 means no click is waiting; any other value is a view id set by onClick.
     */
    private int pendingViewId = -1;

    /**
     * Replaced by every full-table query; only its size is read.
     */
    private List<LogModel> logs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);

        // Each count is the size of a query filtered on the type column. An empty list takes the
        // else branch and shows "0", which is the same text size()+"" would give; 3 matching rows
        // show "3".
        List<LogModel> defaultLogs = LitePal.where("type = ?", "默认").find(LogModel.class);
        if (defaultLogs.size() > 0) {
            tvNum.setText(defaultLogs.size() + "");
        } else
            tvNum.setText("0");

        List<LogModel> lifeLogs = LitePal.where("type = ?", "生活").find(LogModel.class);
        if (lifeLogs.size() > 0) {
            tvNum2.setText(lifeLogs.size() + "");
        } else
            tvNum2.setText("0");

        List<LogModel> workLogs = LitePal.where("type = ?", "工作").find(LogModel.class);
        if (workLogs.size() > 0) {
            tvNum3.setText(workLogs.size() + "");
        } else
            tvNum3.setText("0");

        List<LogModel> studyLogs = LitePal.where("type = ?", "学习").find(LogModel.class);
        if (studyLogs.size() > 0) {
            tvNum4.setText(studyLogs.size() + "");
        } else
            tvNum4.setText("0");

        List<LogModel> otherLogs = LitePal.where("type = ?", "其他").find(LogModel.class);
        if (otherLogs.size() > 0) {
            tvNum5.setText(otherLogs.size() + "");
        } else
            tvNum5.setText("0");

        // The total counts every row, including rows whose type matches none of the five labels,
        // so it can exceed the sum of the five counters.
        logs = LitePal.findAll(LogModel.class);
        if (logs.size() > 0) {
            tvNum6.setText(logs.size() + "");
        } else
            tvNum6.setText("0");

    }

    @Override
    protected void onAdClosed() {
        // Posting queues the dispatch on the UI thread, so the activity starts after the ad's
        // close callback has returned rather than inside it.
        flFeed.post(this::dispatchPendingClick);
    }

    @OnClick({R.id.tp1, R.id.tp2, R.id.tp3, R.id.tp4, R.id.tp5, R.id.tp6, R.id.qib1, R.id.qib2})
    public void onClick(View v) {
        // Only the id is kept; the action waits until onAdClosed runs dispatchPendingClick.
        pendingViewId = v.getId();
        showAdAndContinue();
    }

    // Performs the action for the view id stored by onClick, then clears it.
    private void dispatchPendingClick() {
        // Nothing is pending when the ad closes without a preceding click.
        if (pendingViewId == -1) return;
        Intent intent;
        switch (pendingViewId) {
            // tp1 to tp6 all open NoteActivity, differing only in the "noteEventStr" extra; tp6
            // passes 全部, which is not one of the type values counted here.
            case R.id.tp1:
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("noteEventStr", "默认");
                startActivity(intent);
                break;
            case R.id.tp2:
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("noteEventStr", "生活");
                startActivity(intent);
                break;
            case R.id.tp3:
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("noteEventStr", "工作");
                startActivity(intent);
                break;
            case R.id.tp4:
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("noteEventStr", "学习");
                startActivity(intent);
                break;
            case R.id.tp5:
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("noteEventStr", "其他");
                startActivity(intent);
                break;
            case R.id.tp6:
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("noteEventStr", "全部");
                startActivity(intent);
                break;
            case R.id.qib1:
                intent = new Intent(context, CalculatorActivity.class);
                startActivity(intent);
                break;
            case R.id.qib2:
                intent = new Intent(activity, TimerActivity.class);
                startActivity(intent);
                break;
        }
        // Cleared so that a later ad close with no new click starts nothing.
        pendingViewId = -1;
    }

    /**
     * Delivered on the main thread, where the TextViews may be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        List<LogModel> typeLogs;
        // Only the counter for the named label is refreshed. A message matching none of the cases,
        // such as 全部, skips the switch and updates only the total below.
        switch (event.getMessage()) {
            case "默认":
                typeLogs = LitePal.where("type = ?", "默认").find(LogModel.class);
                if (typeLogs.size() > 0) {
                    tvNum.setText(typeLogs.size() + "");
                } else
                    tvNum.setText("0");
                break;
            case "生活":
                typeLogs = LitePal.where("type = ?", "生活").find(LogModel.class);
                if (typeLogs.size() > 0) {
                    tvNum2.setText(typeLogs.size() + "");
                } else
                    tvNum2.setText("0");
                break;
            case "工作":
                typeLogs = LitePal.where("type = ?", "工作").find(LogModel.class);
                if (typeLogs.size() > 0) {
                    tvNum3.setText(typeLogs.size() + "");
                } else
                    tvNum3.setText("0");
                break;
            case "学习":
                typeLogs = LitePal.where("type = ?", "学习").find(LogModel.class);
                if (typeLogs.size() > 0) {
                    tvNum4.setText(typeLogs.size() + "");
                } else
                    tvNum4.setText("0");
                break;
            case "其他":
                typeLogs = LitePal.where("type = ?", "其他").find(LogModel.class);
                if (typeLogs.size() > 0) {
                    tvNum5.setText(typeLogs.size() + "");
                } else
                    tvNum5.setText("0");
                break;
        }
        // The total is re-queried for every event, whatever its message.
        logs = LitePal.findAll(LogModel.class);
        if (logs.size() > 0) {
            tvNum6.setText(logs.size() + "");
        } else
            tvNum6.setText("0");
    }

}

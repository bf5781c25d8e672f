/*
 * Lists countdown events from the LitePal database and shows the first one in a header with its
 * day count and target date. On first run, with nothing stored, it saves one event whose target is
 * the first day of the next year. On each resume the list is taken back from the adapter and
 * sorted in place by MatterDateComparator; the header then reads element 0. The add button shows
 * an ad, and the add screen opens only after the ad closes.
 */
package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import edcasdho.gha.bnwo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import calsavia.com.kfjievfvn.activity.MatterAddActivity;
import calsavia.com.kfjievfvn.ad.AdFragment;
import calsavia.com.kfjievfvn.adapter.MatterGridAdapter;
import util.MatterDateComparator;
import util.DayDiff;
import calsavia.com.kfjievfvn.entity.Matter;

/**
 * Describe: 倒数日
 */
public class CountdownDayFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_days)
    TextView tvDays; //剩余天数
    @BindView(R.id.matter_before_text)
    TextView matterBeforeText; // 距离 or 空
    @BindView(R.id.matter_content)
    TextView matterContent;     // 事件内容
    @BindView(R.id.matter_after_text)
    TextView matterAfterText; // 还有 or 已经过去了
    @BindView(R.id.tv_date)
    TextView tvDate;    //目标日期
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;

    private MatterGridAdapter adapter;

    private List<Matter> matters = new ArrayList<>();// 查询数据库的所有数据

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_countdown_day;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);

        LitePal.getDatabase();
        matters = LitePal.findAll(Matter.class);
        if (matters.isEmpty()) { // 首次运行：存入第一个事件
            Matter first = new Matter();
            first.setMatterContent("元旦");
            // plusYears(1) moves the date one year forward, then withDayOfYear(1) moves it to the
            // first day of that year, giving January 1 of next year.
            first.setTargetDate(new org.joda.time.LocalDate().plusYears(1).withDayOfYear(1).toDate());
            first.setCreateDate(new java.util.Date());
            first.save();
            matters.add(first);
        }

        rv.setLayoutManager(new LinearLayoutManager(context));
        // subList(0, size) is a view over the whole matters list, not a copy, so structural
        // changes made directly to matters can invalidate the view.
        adapter = new MatterGridAdapter(matters.subList(0, matters.size()));
        rv.setAdapter(adapter);

        // Called directly so the list is sorted before showCountdown reads element 0.
        onResume();

        // 添加按钮
        qibAdd.setOnClickListener(v -> {
            onAddClicked(v);
        });

        showCountdown();
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(() -> {
            openMatterAdd();
        });
    }

    private void openMatterAdd() {
        MatterAddActivity.start(getActivity(), matters);
    }

    @Override
    public void onResume() {// 返回时会调用此方法
        super.onResume();
        refreshAdapterData(adapter);
    }

    // 重新排序并刷新列表
    private void refreshAdapterData(MatterGridAdapter adapter) {
        // Sorting is skipped when the list is empty, but the adapter is still told to redraw.
        if (!matters.isEmpty()) {
            matters = adapter.getMatters();
            matters = sortMatters(matters);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Collections.sort reorders the given list in place, so the returned reference is the same
     * list that was passed in.
     */
    private List<Matter> sortMatters(List<Matter> matterTemp) {
        Collections.sort(matterTemp, new MatterDateComparator());
        return matterTemp;
    }

    private void showCountdown() {

        String matterAfter = "还有";
        String matterBefore = "";

        // The sign of the day difference picks the labels. A negative value shows 已经过去了 with no
        // prefix, a positive value shows 距离 … 还有, and zero shows neither. The absolute value is
        // displayed, so -3 shows as 3.
        long days = DayDiff.getDayDiff(matters.get(0).getTargetDate());

        if (days < 0) {
            matterAfter = "已经过去了";
        } else if (days > 0) {
            matterBefore = "距离";
        } else {
            matterAfter = "";
        }

        String content = matters.get(0).getMatterContent();

        // Content longer than five characters is cut to five characters plus "...", so a
        // seven-character title shows its first five characters and then the ellipsis.
        if (content.length() > 5) {
            content = content.substring(0, 5) + "...";
        }

        if (matters.get(0).getTargetDate() != null) {
            // The pattern yyy still prints the full year, because SimpleDateFormat truncates the
            // year only when the pattern has exactly two letters.
            tvDate.setText(new SimpleDateFormat("yyy.MM.dd").format(matters.get(0).getTargetDate()));
        }
        matterContent.setText(content);

        matterAfterText.setText(matterAfter);
        matterBeforeText.setText(matterBefore);

        // Math.abs removes the sign, so the word labels set above are the only place that says
        // whether the date has passed or is still ahead.
        tvDays.setText(Long.toString(Math.abs(days)));
    }

    private void onAddClicked(View v) {
        // Opening the add screen is left to onAdClosed, so the button itself only shows the ad.
        showAdAndContinue();
    }

}

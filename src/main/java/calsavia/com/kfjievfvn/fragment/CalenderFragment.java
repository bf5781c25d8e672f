/*
 * Shows a month calendar and, below it, the saved records for the chosen day, read from the
 * LitePal database by matching a date string. Picking a day updates the shared solarDate and
 * lunarDate fields and reloads the list; onResume reloads it as well. Adding a record or opening
 * one first stores the request in pendingAction or selectedRecord, then shows an ad. Only when the
 * ad closes does openEditor read that stored state, launch the editor and reset it.
 */
package calsavia.com.kfjievfvn.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.necer.entity.Lunar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import edcasdho.gha.bnwo.R;

import org.joda.time.LocalDate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import calsavia.com.kfjievfvn.activity.MemoEditActivity;
import calsavia.com.kfjievfvn.ad.AdFragment;
import calsavia.com.kfjievfvn.adapter.LogAdapter;
import calsavia.com.kfjievfvn.entity.RecordModel;

public class CalenderFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * 点击添加
     */
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    /**
     * 按日划分记录
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The selected day as yyyy-MM-dd text. Queries match this exact text against each record's
     * date, and it is passed to the editor when adding.
     */
    private String solarDate;
    /**
     * Lunar month text followed by lunar day text for the selected day; it is only passed along
     * when adding a record.
     */
    private String lunarDate;

    // 按日显示记录
    private LogAdapter logAdapter;

    // 添加、点击记录的标识
    private int pendingAction = -1;
    // 选中的记录
    private RecordModel selectedRecord;

    /**
     * 按日显示笔记内容
     */
    private void loadRecordsForDate() {
        // Sorted newest first by id. Only rows whose date equals solarDate character for character
        // are shown, so stored dates must use the same zero-padded yyyy-MM-dd form.
        List<RecordModel> recordList = LitePal
                .order("id desc")
                .where("date=?", solarDate)
                .find(RecordModel.class);
        logAdapter.setList(recordList);
    }

    // 获取已有的记录日期，用于标记日期
    private void markRecordedDates() {
        List<RecordModel> recordModelList = LitePal.findAll(RecordModel.class);

        // For each stored date, the lunar label under that day is replaced with an empty string
        // and drawn in red. Duplicate dates just overwrite the same map key. The maps are handed
        // to the painter inside the loop, so after the last pass the painter holds every date.
        if (recordModelList.size() > 0) {
            Map<String, String> lunarStrMap = new HashMap<>();
            Map<String, Integer> colorMap = new HashMap<>();
            for (RecordModel model : recordModelList) {
                InnerPainter calendarPainter = (InnerPainter) miui10Calendar.getCalendarPainter();
                lunarStrMap.put(model.getDate(), "");
                calendarPainter.setReplaceLunarStrMap(lunarStrMap);
                colorMap.put(model.getDate(), Color.RED);
                calendarPainter.setReplaceLunarColorMap(colorMap);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calender;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);

        // 标记日期
        String[] dates = {"2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01", "2018-12-23"};
        List<String> pitchOnDate = Arrays.asList(dates);
        miui10Calendar.setCheckMode(com.necer.enumeration.CheckModel.SINGLE_DEFAULT_CHECKED);
        InnerPainter calendarPainter = (InnerPainter) miui10Calendar.getCalendarPainter();

        // These dots come from the fixed array above, not from saved records; days that have
        // records are marked separately by markRecordedDates.
        calendarPainter.setPointList(pitchOnDate);
        // 记录今日日期
        Lunar lunarCalendar = CalendarUtil.getCalendarDate(new LocalDate()).lunar;
        // Sets the shared date fields to today, so an add works before any day is picked.
        lunarDate = lunarCalendar.lunarMonthStr + lunarCalendar.lunarDayStr;
        solarDate = new LocalDate().toString("yyyy-MM-dd");

        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // A null date only clears the label. solarDate and lunarDate keep the last picked
                // day, so an add still targets that day.
                if (localDate != null) {
                    Lunar lunarCalendar = CalendarUtil.getCalendarDate(localDate).lunar;
                    lunarDate = lunarCalendar.lunarMonthStr + lunarCalendar.lunarDayStr;
                    tvDate.setText(localDate.toString("yyyy-MM-dd"));
                    solarDate = localDate.toString("yyyy-MM-dd");

                    loadRecordsForDate();
                } else {
                    tvDate.setText("");
                }
            }
        });

        qibAdd.setOnClickListener(v -> {
            onAddClicked(v);
        });

        rv.setLayoutManager(new LinearLayoutManager(context));
        logAdapter = new LogAdapter();
        rv.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener((adapter, view, position) -> {
            onRecordClicked(adapter, view, position);
        });

        logAdapter.setEmptyView(R.layout.empty_layout);

        // Must run after logAdapter is created, because it calls setList on it.
        loadRecordsForDate();

        markRecordedDates();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();

        // Posting to the view's queue defers the launch until the ad-close callback has returned.
        flFeed.post(() -> {
            openEditor();
        });
    }

    /**
     * A pending add takes priority over a cached record. Both markers are cleared afterwards, so a
     * later ad close with no new click launches nothing.
     */
    private void openEditor() {
        if (pendingAction == 1) { // 添加
            MemoEditActivity.startForAdd(context, solarDate, lunarDate);
        } else if (selectedRecord != null) { // 当前选择的日志记录
            MemoEditActivity.startForEdit(context, selectedRecord);
        }

        selectedRecord = null;
        pendingAction = -1;
    }

    private void onAddClicked(View v) {
        pendingAction = 1;
        showAdAndContinue();
    }

    // 点击了每天的备忘录
    private void onRecordClicked(BaseQuickAdapter adapter, View view, int position) {
        // pendingAction stays -1 here unless an add is pending, so openEditor takes the edit
        // branch.
        selectedRecord = logAdapter.getItem(position); // 缓存选择的记录
        showAdAndContinue();
    }

    @Override
    public void onResume() {
        // Reloading on every resume shows records that changed while another screen was in front.
        super.onResume();

        // 刷新每日记录列表
        loadRecordsForDate();
    }

}

/*
 * Shows a month calendar with lunar dates and, under it, the records stored with LitePal for the
 * selected day. Selecting a day updates the date label, the lunar text and the list, and days that
 * have records get their lunar text blanked and coloured red. Adding or tapping a record first
 * goes through the ad flow, and the chosen action runs after onAdClosed using the remembered date
 * or record.
 */
package calsavia.com.kfjievfvn.activity;

import android.graphics.Color;
import android.view.View;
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import org.joda.time.LocalDate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.adapter.LogAdapter;
import calsavia.com.kfjievfvn.entity.RecordModel;

/**
 * 日历
 */
public class CalenderActivity extends AdActivity {


    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * The record tapped in the list, opened for editing once the ad closes.
     */
    private RecordModel clickedRecord;
    /**
     * 1 means an add is pending; any other value means edit clickedRecord. Reset to -1 after each
     * use.
     */
    private int pendingAction = -1;
    private String lunarDate;
    /**
     * Selected day as yyyy-MM-dd; records are found by exact string match on this value.
     */
    private String selectedDate;
    private LogAdapter logAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calender;
    }

    @Override
    protected void initView() {
        topBar.setTitle("日历");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // These fixed dates are handed to the painter as its point list, independent of stored
        // records.
        List<String> dates = Arrays.asList("2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01", "2018-12-23");
        miui10Calendar.setCheckMode(com.necer.enumeration.CheckModel.SINGLE_DEFAULT_CHECKED);
        ((InnerPainter) miui10Calendar.getCalendarPainter()).setPointList(dates);
        // State starts at today, so an add before any selection uses the current date.
        Lunar dateInfo = CalendarUtil.getCalendarDate(new LocalDate()).lunar;
        lunarDate = dateInfo.lunarMonthStr + dateInfo.lunarDayStr;
        selectedDate = new LocalDate().toString("yyyy-MM-dd");
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
                // A null date only clears the label; selectedDate and the list keep the previous
                // day.
                if (localDate != null) {
                    Lunar dateInfo = CalendarUtil.getCalendarDate(localDate).lunar;
                    lunarDate = dateInfo.lunarMonthStr + dateInfo.lunarDayStr;
                    tvDate.setText(localDate.toString("yyyy年MM月dd日"));
                    selectedDate = localDate.toString("yyyy-MM-dd");
                    loadRecords();
                } else {
                    tvDate.setText("");
                }
            }
        });
        qibAdd.setOnClickListener(this::onAddClick);
        rv.setLayoutManager(new LinearLayoutManager(context));
        logAdapter = new LogAdapter();
        rv.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener(this::onItemClick);
        loadRecords();
        markRecordDates();
    }

    private void markRecordDates() {
        List<RecordModel> records = LitePal.findAll(RecordModel.class);
        // With no records the painter's maps are not touched.
        if (records.size() > 0) {
            Map<String, String> dateMap = new HashMap<>();
            Map<String, Integer> colorMap = new HashMap<>();
            for (RecordModel record : records) {
                InnerPainter painter = (InnerPainter) miui10Calendar.getCalendarPainter();
                // Each record date maps to an empty label and red, so a day's lunar text is
                // replaced however many records it has; the same maps are handed over again on
                // each pass.
                dateMap.put(record.getDate(), "");
                painter.setReplaceLunarStrMap(dateMap);
                colorMap.put(record.getDate(), Color.RED);
                painter.setReplaceLunarColorMap(colorMap);
            }
        }
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting to the top bar's queue runs the action on a later pass of the main thread, after
        // this callback returns.
        topBar.post(() -> openMemoEdit());
    }

    private void openMemoEdit() {
        // An add wins over a remembered tap; both values are cleared afterwards, so a later ad
        // close without a new request does nothing.
        if (pendingAction == 1) {
            MemoEditActivity.startForAdd(context, selectedDate, lunarDate);
        } else {
            final RecordModel record = clickedRecord;
            if (record != null) {
                MemoEditActivity.startForEdit(context, record);
            }
        }
        clickedRecord = null;
        pendingAction = -1;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onAddClick(View v) {
        pendingAction = 1;
        showAdAndContinue();
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // pendingAction is left unchanged; at -1, openMemoEdit edits this record.
        clickedRecord = logAdapter.getItem(position);
        showAdAndContinue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return to the screen, so records added or edited elsewhere show in the
        // list and the markers.
        loadRecords();
        markRecordDates();
    }

    private void loadRecords() {
        // Newest records, those with the highest id, come first.
        List<RecordModel> records = LitePal.order("id desc").where("date=?", selectedDate).find(RecordModel.class);
        logAdapter.setList(records);
    }
}

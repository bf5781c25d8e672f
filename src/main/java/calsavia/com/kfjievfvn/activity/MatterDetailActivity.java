/*
 * Shows one countdown event: its text, the day count to or since its target date, the date with
 * its weekday, and a delete button. start() leaves the event, the caller's list and its index in
 * static fields and puts only the database id in the Intent. initView queries by that id when the
 * matter field is null. delete() removes the row and, if it still matches, the list entry.
 */
package calsavia.com.kfjievfvn.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import org.litepal.LitePal;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.entity.Matter;
import util.DayDiff;

/**
 * 倒数日详情：事件、目标日和天数，可删除
 */
public class MatterDetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.matter_content)
    TextView matterContent;
    @BindView(R.id.matter_before_text)
    TextView matterBeforeText;
    @BindView(R.id.matter_after_text)
    TextView matterAfterText;
    @BindView(R.id.matter_day_count)
    TextView matterDayCount;
    @BindView(R.id.matter_date)
    TextView matterDate;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    // 列表页的事件列表和点击的事件，删除时从列表中移除
    private static Matter matter;
    private static List<Matter> matters;
    private static int position;

    /**
     * The fields are static, so they are shared by every instance and each call replaces what an
     * earlier call left there.
     */
    public static void start(Context context, Matter matter, List<Matter> matters, int position) {
        MatterDetailActivity.matter = matter;
        MatterDetailActivity.matters = matters;
        MatterDetailActivity.position = position;
        context.startActivity(new Intent(context, MatterDetailActivity.class).putExtra("id", matter.getBaseObjId()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_detail;
    }

    @Override
    protected void initView() {
        topBar.setTitle("倒数日详情");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        if (matter == null) { // 进程被回收后重建时按 id 重新读取
            matter = LitePal.where("id = ?", String.valueOf(getIntent().getLongExtra("id", 0))).findFirst(Matter.class);
        }
        long days = DayDiff.getDayDiff(matter.getTargetDate());
        matterContent.setText(matter.getMatterContent());
        // With days = 5 the before label is 距离, the after label is 还有 and the count is 5. With
        // days = -3 the before label is empty, the after label is 已经过去了 and the count is 3. With 0
        // both labels are blank and the count is 0.
        matterBeforeText.setText(days > 0 ? "距离" : "");
        matterAfterText.setText(days < 0 ? "已经过去了" : days > 0 ? "还有" : "");
        matterDayCount.setText(Long.toString(Math.abs(days)));
        if (matter.getTargetDate() != null) {
            // Locale.CHINA writes the weekday as its full Chinese name.
            matterDate.setText("目标日 " + new SimpleDateFormat("yyyy.MM.dd EEEE", Locale.CHINA).format(matter.getTargetDate()));
        }
        btnDelete.setOnClickListener(v -> delete());
    }

    private void delete() {
        matter.delete();
        // The entry is removed only if the index is still in range and holds this very object
        // (identity, not equals). A list that has changed since start() is left alone.
        if (matters != null && position < matters.size() && matters.get(position) == matter) {
            matters.remove(position);
        }
        finish();
    }
}

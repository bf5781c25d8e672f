/*
 * Form for a new countdown event made of text and a date from a DatePicker. Saving writes a Matter
 * row. When start was given a list, the new item is also appended to that same list object, so the
 * caller sees it on return. The list is held in a static field between start and save.
 */
package calsavia.com.kfjievfvn.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.entity.Matter;

/**
 * 添加倒数日事件
 */
public class MatterAddActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_matter_content)
    EditText etContent;
    @BindView(R.id.date_picker)
    DatePicker datePicker;
    @BindView(R.id.btn_save)
    Button btnSave;

    // 列表页的事件列表，添加的事件放入其中，返回时列表页重新排序显示
    private static List<Matter> matters;

    /**
     * The caller's list is stored before launching, so a caller that wants the item added to its
     * list must open this screen through start.
     */
    public static void start(Context context, List<Matter> matters) {
        MatterAddActivity.matters = matters;
        context.startActivity(new Intent(context, MatterAddActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_add;
    }

    @Override
    protected void initView() {
        topBar.setTitle("添加倒数日");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        btnSave.setOnClickListener(v -> save());
    }

    private void save() {
        String content = etContent.getText().toString().trim();
        // Empty or whitespace-only content is rejected, and the screen stays open.
        if (content.isEmpty()) {
            showToast("请输入事件内容");
            return;
        }
        Matter matter = new Matter();
        matter.setMatterContent(content);
        // DatePicker months run from 0 to 11, while LocalDate uses 1 to 12, hence the +1: picking
        // March gives getMonth 2 and LocalDate month 3. toDate then yields local midnight of that
        // day.
        matter.setTargetDate(new LocalDate(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()).toDate());
        matter.setCreateDate(new Date());
        matter.save();
        if (matters != null) {
            matters.add(matter);
        }
        finish();
    }
}

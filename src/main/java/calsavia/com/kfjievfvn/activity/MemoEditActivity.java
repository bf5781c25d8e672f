/*
 * Edits a dated memo with title, place, person, time and content fields. Two modes are chosen by
 * the launching intent: startForAdd passes date and lunar-date strings for a new record, and
 * startForEdit passes a serialized existing RecordModel. In add mode save inserts a new row, and
 * in edit mode it writes the edited columns back by id through LitePal.update. The date and lunar
 * date are fixed once the screen opens, and only the text fields and the last-saved stamp change.
 */
package calsavia.com.kfjievfvn.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.litepal.LitePal;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.entity.RecordModel;

/**
 * 备忘录：为选中的日期添加备忘，或修改已有的备忘
 */
public class MemoEditActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_memo_date)
    TextView tvDate;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_man)
    EditText etMan;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_save)
    Button btnSave;

    // 修改时的记录，添加时为 null
    private RecordModel record;
    /**
     * The date shown in the header. It is stored only on insert, and in edit mode it is taken from
     * the record.
     */
    private String date;
    private String dateLunar;

    public static void startForAdd(Context context, String date, String dateLunar) {
        Intent intent = new Intent(context, MemoEditActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("dateLunar", dateLunar);
        context.startActivity(intent);
    }

    public static void startForEdit(Context context, RecordModel record) {
        Intent intent = new Intent(context, MemoEditActivity.class);
        // The record travels in the intent by serialization, so the screen works on a deserialized
        // copy.
        intent.putExtra("record", record);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memo_edit;
    }

    @Override
    protected void initView() {
        // A null record means the screen was launched through startForAdd, which selects add mode
        // for the rest of the screen.
        record = (RecordModel) getIntent().getSerializableExtra("record");
        topBar.setTitle(record == null ? "添加备忘" : "修改备忘");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        if (record != null) {
            date = record.getDate();
            dateLunar = record.getDateLunar();
            etTitle.setText(record.getTitle());
            etPlace.setText(record.getPlace());
            etMan.setText(record.getMan());
            etTime.setText(record.getTime());
            etContent.setText(record.getContent());
        } else {
            date = getIntent().getStringExtra("date");
            dateLunar = getIntent().getStringExtra("dateLunar");
        }
        tvDate.setText(date + "  农历 " + dateLunar);
        btnSave.setOnClickListener(v -> save());
    }

    private void save() {
        String title = etTitle.getText().toString().trim();
        // Only the title is required, and the other fields may be left empty.
        if (title.isEmpty()) {
            showToast("请输入标题");
            return;
        }
        RecordModel model = record != null ? record : new RecordModel();
        model.setTitle(title);
        model.setPlace(etPlace.getText().toString().trim());
        model.setMan(etMan.getText().toString().trim());
        model.setTime(etTime.getText().toString().trim());
        model.setContent(etContent.getText().toString().trim());
        // Stamps the time of the last save in local time, in yyyy-MM-dd HH:mm form.
        model.setTimeToday(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        if (record == null) {
            model.setDate(date);
            model.setDateLunar(dateLunar);
            model.save();
        } else {
            // Edit mode writes these six columns to the row with the record's id. The stored date
            // and lunar date are left as they are.
            ContentValues values = new ContentValues();
            values.put("title", model.getTitle());
            values.put("place", model.getPlace());
            values.put("man", model.getMan());
            values.put("time", model.getTime());
            values.put("content", model.getContent());
            values.put("timetoday", model.getTimeToday());
            LitePal.update(RecordModel.class, values, record.getId());
        }
        finish();
    }
}

/*
 * Lets the user create or edit a LogModel record made of a title, content, an image and a type.
 * start passes an optional existing record and a type string, and initView reads both back. A
 * non-null record switches the screen into edit mode and pre-fills the fields and image. imgPath
 * is shared state: it comes from the edited record or from the picker result. saveNote validates
 * the input, updates or inserts through LitePal, posts a MessageEvent with the type, and closes
 * the screen.
 */
package calsavia.com.kfjievfvn.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaConfig;
import com.quexin.pickmedialib.PickMediaResult;
import com.quexin.pickmedialib.PickerMediaContract;

import edcasdho.gha.bnwo.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.entity.LogModel;
import calsavia.com.kfjievfvn.entity.MessageEvent;
import com.app.helper.HtmlFetcher;

/**
 * 开始记录页面
 */
public class NoteEditActivity extends AdActivity {


    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;

    @BindView(R.id.time)
    TextView time;

    /**
     * Registered in initView, so onAddImageClick works only after initView has run.
     */
    private ActivityResultLauncher<PickMediaConfig> pickLauncher;

    /**
     * Path of the image to store. It comes from the edited record or from the latest successful
     * pick, and saveNote refuses to save while it is empty.
     */
    private String imgPath;

    private String title, content;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Non-null means edit mode, where saveNote updates the row with this record's id instead of
     * inserting a new one.
     */
    private LogModel logModel;

    /**
     * Category string from the launching screen. It is written unchanged into the record and into
     * the MessageEvent.
     */
    private String type;

    /**
     * 启动界面
     *
     * @param model     事项
     * @param eventStr  类型
     */
    public static void start(Context context, LogModel model, String eventStr) {
        // Pass null as model to open the screen for a new record instead of an edit.
        Intent intent = new Intent(context, NoteEditActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("eventStr", eventStr);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_edit;
    }

    @Override
    protected void initView() {
        topBar.setTitle("开始记录");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(this::onSaveClick);
        logModel = (LogModel) getIntent().getSerializableExtra("model");
        type = getIntent().getStringExtra("eventStr");
        //编辑
        if (logModel != null) {
            topBar.setTitle("修改");
            et_title.setText(logModel.getTitle());
            et_content.setText(logModel.getContent());
            imgPath = logModel.getImg();
            // The add button also serves as the image preview, so an existing image shows on it
            // straight away.
            Glide.with(activity).load(imgPath).into(add);
        }

        // Each picker result is handed to onPickResult.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);
        add.setOnClickListener(this::onAddImageClick);//添加图片

        //  显示时间
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
        // The label shows the moment the screen opened, in year.month.day - hour:minute:second
        // form. A new record instead takes the time at which saveNote runs.
        String format = sdf.format(System.currentTimeMillis());
        time.setText(format);

        showBannerAd(bannerView, findViewById(R.id.bannerView2));//加载广告
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 保存
     */
    private void onSaveClick(View view) {
       saveNote();
    }

    /**
     * 添加图片回调
     */
    private void onPickResult(PickMediaResult result) {
        // A cancelled or failed pick returns here and keeps the earlier imgPath, so a previously
        // chosen image stays selected.
        if (!result.isSuccess()) {
            return;
        }

        // Only the first returned item is used.
        imgPath = result.getResultData().get(0).getPath();
        Glide.with(activity).load(imgPath).into(add);
    }

    /**
     * 添加图片
     */
    private void onAddImageClick(View view) {
        PickMediaConfig config = new PickMediaConfig();
        config.image();
        pickLauncher.launch(config);
    }

    /**
     * 保存
     */
    private void saveNote() {
        //获取标题和内容
        title = et_title.getText().toString();
        content = et_content.getText().toString();
        //检查标题和内容是否含有敏感词
        if (HtmlFetcher.containsSensitiveWord(title) || HtmlFetcher.containsSensitiveWord(content)) {
            showTip(topBar, "输入有误,敏感词汇");
            return;
        }
        //判断事件内容是否为空
        if (content.trim().isEmpty()) {
            showToast("事情内容为空");
            return;
        }
        //判断图片是否为空
        if (TextUtils.isEmpty(imgPath)) {
            showToast("未选择图片");
            return;
        }

        //当前时间
        Date date = new Date();
        //判断是否是修改事情
        if (logModel != null) {
            // Only these four columns are written. The keys must match the column names LitePal
            // uses for LogModel's fields.
            ContentValues values = new ContentValues();

            values.put("content", content);
            values.put("title", title);
            values.put("img", imgPath);
            values.put("type", type);
            // Updates the single row whose id matches the edited record.
            LitePal.update(LogModel.class, values, logModel.getId());
        } else {
            //添加事情
            LogModel model = new LogModel();
            model.setImg(imgPath);
            model.setDate(date);
            model.setTitle(title);
            model.setContent(content);
            model.setType(type);
            // Inserts a new row.
            model.save();
        }
        //通知事件类型界面并返回
        EventBus.getDefault().post(new MessageEvent(type));
        finish();

    }
}

/*
 * Feedback screen with a description box, a phone box and an image slot that holds one picked
 * image. initView wires the back button and registers the media-picker contract. Tapping the image
 * slot launches the picker, and the picked image's path is loaded into that slot with Glide.
 * Submit only checks that the description is not blank, then shows a thank-you toast and closes
 * the screen.
 */
package calsavia.com.kfjievfvn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.quexin.pickmedialib.PickMediaConfig;
import com.quexin.pickmedialib.PickMediaResult;
import com.quexin.pickmedialib.PickerMediaContract;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.qiv_choice)
    QMUIRadiusImageView2 qivChoice;
    @BindView(R.id.qib_back)
    ImageView qibBack;

    private ActivityResultLauncher<PickMediaConfig> mediaLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        qibBack.setOnClickListener(this::onBackClick);

        // An activity result launcher has to be registered before the activity is started.
        // Registering it during setup leaves the click handler with nothing to do but call launch.
        mediaLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            onMediaPicked(result);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base class's onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnSubmit, R.id.qiv_choice})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String des = editDes.getText().toString();
                // trim() makes a description made only of spaces count as empty.
                if (des.trim().isEmpty()) {
                    Toast.makeText(context, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "反馈成功，根据您提出的问题，我们会尽快给您解决，感谢您的支持！", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case R.id.qiv_choice:
                PickMediaConfig config = new PickMediaConfig();
                config.image();
                // maxCount(1) limits the pick to a single image, matching onMediaPicked, which
                // reads only index 0.
                config.maxCount(1);
                mediaLauncher.launch(config);
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onMediaPicked(PickMediaResult result) {
        if (result.isSuccess()) {
            // 选择结果
            Glide.with(context).load(result.getResultData().get(0).getPath()).placeholder(R.mipmap.feed_ic_empty).into(qivChoice);
        }
    }
}

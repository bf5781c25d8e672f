/*
 * Shows one block of device information, chosen by the integer "type" extra that start() puts into
 * the launching intent. initView maps 0 to CPU info, 1 to basic info, 2 to storage usage and 3 to
 * running-memory info. Each type also sets its own top bar title.
 */
package calsavia.com.kfjievfvn.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.ad.AdActivity;
import com.app.helper.DeviceInfo2;
import com.app.helper.MemoryInfo;

public class ShowPhoneActivity extends AdActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void initView() {

        // Basic info is written first, so any type other than 0–3 keeps this text and sets no
        // title.
        title.setText(DeviceInfo2.getBasicInfo(activity));
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // A missing extra defaults to 0, which is the CPU view.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                topBar.setTitle("CPU信息");
                title.setText(DeviceInfo2.getCpuInfo());
                break;
            case 1:
                topBar.setTitle("更多信息");
                title.setText(DeviceInfo2.getBasicInfo(activity));
                break;
            case 2:
                topBar.setTitle("储存检测");
                // Three MemoryInfo readings, each called with 0 as the second argument, are joined
                // into a percentage line followed by a total line and a used line.
                title.setText("已用" + MemoryInfo.getUsedPercent(activity, 0) + "%\n" +
                        "总内存：" + MemoryInfo.getTotalMemory(activity, 0) + "\n" +
                        "已用内存：" + MemoryInfo.getUsedMemory(context, 0));
                break;
            case 3:
                topBar.setTitle("运行内存信息");
                title.setText(MemoryInfo.getRunMemoryInfo(activity));
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }
    public static void start(Context context, int type){
        Intent intent = new Intent(context, ShowPhoneActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}

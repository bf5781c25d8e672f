package calsavia.com.kfjievfvn.activity;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.ad.AdActivity;

public class CameraThermalActivity extends AdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_thermal;
    }

    @Override
    protected void initView() {
    }
}

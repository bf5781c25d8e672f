package calsavia.com.kfjievfvn.activity;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.ad.AdActivity;

public class ClockAlarmActivity extends AdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_alarm;
    }

    @Override
    protected void initView() {
    }
}

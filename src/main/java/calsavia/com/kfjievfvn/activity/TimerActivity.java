package calsavia.com.kfjievfvn.activity;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.ad.AdActivity;

public class TimerActivity extends AdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_timer;
    }

    @Override
    protected void initView() {
    }
}

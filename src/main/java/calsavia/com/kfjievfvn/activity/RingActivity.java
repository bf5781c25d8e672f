package calsavia.com.kfjievfvn.activity;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.ad.AdActivity;

public class RingActivity extends AdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ring;
    }

    @Override
    protected void initView() {
    }
}

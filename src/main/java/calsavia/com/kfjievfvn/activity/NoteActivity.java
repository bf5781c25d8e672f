package calsavia.com.kfjievfvn.activity;

import edcasdho.gha.bnwo.R;

import calsavia.com.kfjievfvn.ad.AdActivity;

public class NoteActivity extends AdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initView() {
    }
}

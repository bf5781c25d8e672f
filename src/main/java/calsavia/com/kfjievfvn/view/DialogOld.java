/*
 * Shows a three-choice dialog and hands the tapped choice to a listener as 0, 1 or 2. A choice
 * reaches a listener only if one was set before the tap.
 */
package calsavia.com.kfjievfvn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import edcasdho.gha.bnwo.R;

/** 选择要发送的类型：0 图片，1 视频，2 音频 */
public class DialogOld extends Dialog implements View.OnClickListener {
    private OnSelectListener listener;

    public DialogOld(Context context) {
        super(context);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_old);
        findViewById(R.id.tv_image).setOnClickListener(this);
        findViewById(R.id.tv_video).setOnClickListener(this);
        findViewById(R.id.tv_audio).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the null check, so any tap closes the dialog even when no listener is
        // set.
        dismiss();
        if (listener == null) return;
        int id = v.getId();
        // Any view id other than tv_image or tv_video yields 2; only the three views registered in
        // onCreate send clicks here.
        listener.onSelect(id == R.id.tv_image ? 0 : id == R.id.tv_video ? 1 : 2);
    }

    public interface OnSelectListener {
        void onSelect(int which);
    }
}

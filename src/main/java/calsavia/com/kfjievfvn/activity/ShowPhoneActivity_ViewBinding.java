package calsavia.com.kfjievfvn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.media.R;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShowPhoneActivity_ViewBinding implements Unbinder {
    @UiThread
    public ShowPhoneActivity_ViewBinding(ShowPhoneActivity target, View source) {
        target.title = c.c(source, R.id.title, "field 'title'", TextView.class);
        target.topBar = c.c(source, edcasdho.gha.bnwo.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }
}

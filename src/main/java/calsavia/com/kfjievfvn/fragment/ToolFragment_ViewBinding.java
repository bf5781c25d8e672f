package calsavia.com.kfjievfvn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import edcasdho.gha.bnwo.R;

public class ToolFragment_ViewBinding implements Unbinder {
    @UiThread
    public ToolFragment_ViewBinding(final ToolFragment target, View source) {
        target.funList = c.c(source, R.id.funList, "field 'funList'", RecyclerView.class);
        target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.deviceName = c.c(source, R.id.device_name, "field 'deviceName'", TextView.class);
        c.b(source, R.id.qib1, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        c.b(source, R.id.qib3, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        c.b(source, R.id.qib2, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        c.b(source, R.id.qtv_start, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

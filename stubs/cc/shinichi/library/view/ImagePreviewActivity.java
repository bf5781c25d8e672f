/*
 * Shows one image, from a string extra, full screen on black via Glide, fitted without cropping;
 * two boolean extras, both off by default, add a top-end close button and tap-to-close.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for BigImageViewPager's full-screen preview: the image on black, fitted to the
 * screen (Glide); a close button and tap-to-close when ImagePreview's switches ask for them.
 */
public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_CLOSE_BUTTON = "showCloseButton";
    public static final String EXTRA_CLICK_CLOSE = "enableClickClose";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE)).into(imageView);
        if (getIntent().getBooleanExtra(EXTRA_CLICK_CLOSE, false)) {
            imageView.setOnClickListener(v -> finish());
        }

        if (getIntent().getBooleanExtra(EXTRA_CLOSE_BUTTON, false)) {
            TextView close = new TextView(this);
            close.setText("✕");
            close.setTextSize(22);
            close.setTextColor(Color.WHITE);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            close.setPadding(pad, pad, pad, pad);
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
    }
}

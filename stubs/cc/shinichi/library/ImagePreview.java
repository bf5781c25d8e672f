/*
 * Builder that keeps a weak context, one image and two flags; start checks context and image,
 * opens ImagePreviewActivity with them as extras, then resets every setting.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library, not served here):
 * only the members the app calls. start() opens ImagePreviewActivity on the one image.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextRef;
    private String image;
    private boolean showCloseButton;
    private boolean enableClickClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    public void start() {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null) {
            throw new IllegalArgumentException("You must call 'setContext(Context)' first!");
        }
        if (image == null) {
            throw new IllegalArgumentException("Do you forget to call 'setImage(String)'?");
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.EXTRA_IMAGE, image);
        intent.putExtra(ImagePreviewActivity.EXTRA_CLOSE_BUTTON, showCloseButton);
        intent.putExtra(ImagePreviewActivity.EXTRA_CLICK_CLOSE, enableClickClose);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // like the library: the settings are for one start
        contextRef = null;
        image = null;
        showCloseButton = false;
        enableClickClose = false;
    }
}

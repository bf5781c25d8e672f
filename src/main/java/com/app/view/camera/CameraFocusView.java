/*
 * Draws a white corner-bracket focus marker over an image view at a touch point. focusAt stores a
 * square around the point and resetFocus clears it, and both request a redraw. onDraw draws the
 * image first, then the brackets when a square is set.
 */
package com.app.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CameraFocusView extends AppCompatImageView {
    private Paint paint;
    private Rect focusRect;

    public CameraFocusView( Context context) {
        this(context, null);
    }

    public CameraFocusView( Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraFocusView( Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void drawFocusRect(Canvas canvas) {
        // Each corner is two thin rectangles drawn just outside the square: a bar 22 px long along
        // the horizontal edge and a bar 20 px tall along the vertical edge. With no square set,
        // nothing is drawn.
        if (focusRect == null)
            return;

//左下
        canvas.drawRect(focusRect.left - 2, focusRect.bottom, focusRect.left + 20, focusRect.bottom + 2, paint);
        canvas.drawRect(focusRect.left - 2, focusRect.bottom - 20, focusRect.left, focusRect.bottom, paint);

//左上
        canvas.drawRect(focusRect.left - 2, focusRect.top - 2, focusRect.left + 20, focusRect.top, paint);
        canvas.drawRect(focusRect.left - 2, focusRect.top, focusRect.left, focusRect.top + 20, paint);

//右上
        canvas.drawRect(focusRect.right - 20, focusRect.top - 2, focusRect.right + 2, focusRect.top, paint);
        canvas.drawRect(focusRect.right, focusRect.top, focusRect.right + 2, focusRect.top + 20, paint);

//右下
        canvas.drawRect(focusRect.right - 20, focusRect.bottom, focusRect.right + 2, focusRect.bottom + 2, paint);
        canvas.drawRect(focusRect.right, focusRect.bottom - 20, focusRect.right + 2, focusRect.bottom, paint);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // Because the style is STROKE with width 3, each thin rectangle is outlined, which makes
        // the bars thicker than their 2 px geometry.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    /**
     * 重置聚焦
     */
    public void resetFocus() {
        focusRect = null;
        // postInvalidate is used, so these methods can be called from outside the UI thread.
        postInvalidate();
    }

    /**
     * 聚焦触摸点
     */
    public void focusAt(float x, float y) {
        // The square extends 50 px on each side of the touch; a touch at (200, 300) gives (150,
        // 250)-(250, 350). Coordinates are truncated to int.
        focusRect = new Rect((int)(x - 50), (int)(y - 50), (int)(x + 50), (int)(y + 50));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the brackets appear on top of it.
        super.onDraw(canvas);

        drawFocusRect(canvas);
    }
}

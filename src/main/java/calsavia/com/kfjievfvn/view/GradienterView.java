/*
 * Draws a level gauge: a gray ring, a small gray center circle and a green bubble pushed off
 * center by the sine of each tilt angle. setAngles stores the two angles and asks for a redraw.
 * onDraw works out all geometry again from the current view size, so the gauge scales with its
 * layout.
 */
package calsavia.com.kfjievfvn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平仪：圆盘里的小气泡，按两个倾斜角（弧度）偏离圆心，水平时居中
 */
public class GradienterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double xAngle;
    private double yAngle;

    public GradienterView(Context context) {
        this(context, null);
    }

    public GradienterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** x、y 方向的倾斜角（弧度），更新气泡位置 */
    public void setAngles(double x, double y) {
        xAngle = x;
        yAngle = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float bubbleRadius = radius / 6;
        // range is how far the bubble's center may move while the bubble stays inside the ring;
        // e.g. a 300 px wide view gives radius 150, bubble 25, range 125.
        float range = radius - bubbleRadius;
        // 倾斜 90° 时气泡到圆盘边缘，越过边缘的按边缘算
        float dx = (float) (Math.sin(Math.max(-Math.PI / 2, Math.min(Math.PI / 2, xAngle))) * range);
        float dy = (float) (Math.sin(Math.max(-Math.PI / 2, Math.min(Math.PI / 2, yAngle))) * range);
        double distance = Math.hypot(dx, dy);
        // With both axes tilted the combined offset can reach range·√2, so it is scaled back onto
        // the circle, keeping its direction.
        if (distance > range) {
            dx = (float) (dx * range / distance);
            dy = (float) (dy * range / distance);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, radius - 1, paint);
        canvas.drawCircle(cx, cy, bubbleRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GREEN);
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, paint);
    }
}

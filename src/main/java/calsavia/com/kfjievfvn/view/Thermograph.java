/*
 * Draws a thermometer: a light gray tube and bulb, a red column whose top follows the stored
 * temperature, and gray ticks with labels every 10 degrees from MIN to MAX. setValue clamps the
 * value into that range and asks for a redraw. onDraw takes all sizes from the view's width,
 * height and vertical padding.
 */
package calsavia.com.kfjievfvn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 温度计: 从 -30 到 50 °C 的刻度, 水银柱高到 setValue 给的温度
 */
public class Thermograph extends View {
    public static final float MIN = -30f;
    public static final float MAX = 50f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float value = MIN;

    public Thermograph(Context context) {
        this(context, null);
    }

    public Thermograph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        this.value = Math.max(MIN, Math.min(MAX, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The bulb radius is limited by both width and height; e.g. a 120×400 view gives min(20,
        // 50) = 20, so tube is 10.
        float bulb = Math.min(w / 6, h / 8);
        float tube = bulb / 2;
        float cx = w / 2, cy = h - bulb - getPaddingBottom();
        // top sits half a tube below the top padding so the rounded cap fits; bottom is the bulb's
        // upper edge, where MIN is drawn.
        float top = getPaddingTop() + tube, bottom = cy - bulb;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E6E6E6"));
        rect.set(cx - tube, top - tube, cx + tube, cy);
        canvas.drawRoundRect(rect, tube, tube, paint);
        canvas.drawCircle(cx, cy, bulb + tube / 2, paint);

        paint.setColor(Color.parseColor("#F25A4A"));
        // Linear map from temperature to y: MIN lands on bottom and MAX on top; e.g. 10 °C is
        // (10+30)/80, half way up.
        float level = bottom - (bottom - top) * (value - MIN) / (MAX - MIN);
        rect.set(cx - tube / 2, level, cx + tube / 2, cy);
        canvas.drawRect(rect, paint);
        canvas.drawCircle(cx, cy, bulb, paint);

        paint.setColor(Color.GRAY);
        paint.setTextSize(tube * 1.6f);
        // Nine ticks, from -30 to 50, placed with the same mapping as the column so labels line up
        // with its top.
        for (int t = (int) MIN; t <= MAX; t += 10) {
            float y = bottom - (bottom - top) * (t - MIN) / (MAX - MIN);
            canvas.drawLine(cx + tube * 1.5f, y, cx + tube * 2.5f, y, paint);
            canvas.drawText(String.valueOf(t), cx + tube * 3, y + tube / 2, paint);
        }
    }
}

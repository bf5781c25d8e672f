/*
 * Draws a semicircular protractor scaled to the view and lets the user drag a pointer across it,
 * showing the pointer's angle in large text. onDraw recomputes the geometry from the current size,
 * then draws the ticks, labels, arc, pointer and angle. Touch events feed updatePointer, which
 * uses the width, height and centre offset saved by the last draw to project the touch onto the
 * arc and work out a 0 to 180 angle. Point2D carries coordinates between these steps.
 */
package com.ui.view.ruler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class CycleRulerView extends View {
    private int width;
    private int height;
    private Point2D pointer;
    private float tickLength;
    private float centerOffset;
    private float radius;
    private int angle;
    private float textSize;
    private float angleTextSize;

    public CycleRulerView(Context context) {
        super(context);
        initMetrics(context);
    }

    public CycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMetrics(context);

    }

    public CycleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMetrics(context);

    }

    /**
     * 通过当前触点坐标 更新指针（笛卡尔坐标系）
     */
    private void updatePointer(Point2D point) {
        // Relies on width, height and centerOffset set in drawRuler, so a touch before the first
        // draw works with zeros.
        float cx = width / 2F;
        float cy = height -centerOffset;

        //触点不低于圆心所在的水平线
        if(point.getY()>(height-centerOffset)) {
            point.setY(height-centerOffset);
        }

        //以圆心为原点的触点坐标
        float x = point.getX() - cx;
        float y = point.getY() - cy;
        //触点到圆心的距离
        double r = Math.sqrt(x*x + y*y);

        //把触点等比缩放到半径上，作为指针端点
        pointer = new Point2D( (float)( x / r * radius ), (float)( y / r * radius ) );

        // atan gives -90 to 90 degrees, and the sign of x picks the half. Left of centre, y/x is
        // zero or positive and the angle is kept, so x = -10, y = -10 gives 45. On the right, y/x
        // is negative and 180 is added, so x = 10, y = -10 gives -45 + 180 = 135. Straight up, x
        // is 0 and y/x is minus infinity, giving -90 + 180 = 90.
        int a = (int) Math.round(Math.atan(y/x) / Math.PI * 180);

        angle = a;
        if(x>=0) {
            angle = a + 180;
        }

        invalidate();
    }

    /**
     * 绘制圆形刻度尺
     */
    private void drawRuler(Canvas canvas) {
        width =getWidth();
        height =getHeight();
        radius = width /2F;

        // The semicircle is one radius tall, and centerOffset splits the remaining height equally
        // above and below. For width 400 and height 300, the radius is 200 and the offset 50, so
        // the centre sits at y = 250 and the top of the arc at y = 50.
        centerOffset = (height - width /2F)/2F;

        canvas.save();
        // From here the circle centre is the origin, so y is negative above the centre.
        canvas.translate(width /2F,height -centerOffset);

        Paint paint=new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#cc66ff"));
        paint.setStrokeWidth(1);

        Paint paintText=new Paint();
        paintText.setAntiAlias(true);
        paintText.setTextSize(textSize);
        paintText.setColor(Color.parseColor("#cc66ff"));

        // Ticks run from 1 to 179 degrees. Points from polarPoint are negated when drawn, which
        // puts them above the centre and makes the degrees rise from left to right. Multiples of
        // 10 get a full-length tick and a label, other multiples of 5 get three quarters of that
        // length, and the rest get half.
        for(int deg=1;deg<180;deg++){
            Point2D p1=polarPoint(radius,deg);
            float x1 = p1.getX();
            float y1 = p1.getY();
            float r = radius - tickLength / 2F;
            if(deg%5==0){
                if((deg & 1)==0){
                    String text=String.valueOf(deg);
                    // Labels sit 1.25 text sizes inside the inner ends of the full-length ticks.
                    Path path=textPath(text,paintText,deg,radius-tickLength-5*textSize/4F);
                    canvas.drawTextOnPath(text, path,0,0, paintText );

                    r=radius-tickLength;
                }else {
                    r=radius-tickLength*3/4F;
                }
            }
            Point2D p2=polarPoint(r,deg);

            canvas.drawLine(-p2.getX(),-p2.getY(),-x1,-y1,paint);
        }

        Paint paintArc=new Paint();
        paintArc.setAntiAlias(true);
        paintArc.setColor(Color.parseColor("#cc66ff"));
        paintArc.setStrokeWidth(1);
        paintArc.setStyle(Paint.Style.STROKE);

        RectF bounds=new RectF();
        //坐标x偏移
        bounds.left= -(width/2F);
        //坐标y偏移
        bounds.top = centerOffset*2F-height;
        bounds.right= width/2F;

        // Since height minus twice the offset equals the radius, the bounds form a square from
        // -radius to +radius around the origin. The 180-degree sweep starting at 180 draws the
        // upper half, and useCenter closes it along the diameter.
        bounds.bottom = height-centerOffset*2F ;
        canvas.drawArc(bounds,180,180,true,paintArc);

        //中轴刻度线
        canvas.drawLine(0,0,0,-tickLength,paint);

        //指针
        if(pointer!=null){
            // pointer stays null until the first touch, so no pointer is drawn before then.
            canvas.drawLine(0,0,pointer.getX(),pointer.getY(),paint);
        }

        // Restored before the angle text is drawn, so drawAngleText works in view coordinates.
        canvas.restore();

        drawAngleText(canvas);
    }

    /**
     * 绘制刻度尺旋转刻度角度text
     */
    private void drawAngleText(Canvas canvas) {
        String text=String.valueOf(angle);
        Paint paintText=new Paint();
        paintText.setAntiAlias(true);
        paintText.setColor(Color.parseColor("#cc66ff"));
        paintText.setTextSize(angleTextSize);
        float textWidth = paintText.measureText(text);
        Rect r =new Rect();
        paintText.getTextBounds(text,0,text.length(),r);
        // The text is centred horizontally by its measured width, and its baseline sits half its
        // bounds height below three fifths of the view height.
        canvas.drawText(text,width/2F-textWidth/2F,height*3F/5+r.height()/2F,paintText);
    }

    /**
     * 根据半径和极角求得笛卡尔x,y轴坐标
     */
    private Point2D polarPoint(float r, double deg) {
        double t=deg/180d*Math.PI;
        float x = (float)(r*Math.cos(t));
        float y =(float)(r*Math.sin(t));
        return new Point2D(x,y);
    }

    /**
     * 获取刻度文字绘制所用的Path对象
     */
    private Path textPath(String text, Paint label, double deg,float r) {
        Point2D p1,p2;
        Path path=new Path();
        // Builds a straight path as long as the label is wide, centred on the label point and
        // tilted along the arc's tangent, so drawTextOnPath writes the label following the curve.
        // The tilt from horizontal is |90 - deg|, level at the top and nearly upright near the
        // ends.
        double abs = Math.abs(90 - deg);
        double textMeasureWidth = label.measureText(text);
        double v = abs/180d*Math.PI;
        //文字宽度在x、y轴上的投影
        float dx =Math.abs( (float) (textMeasureWidth * Math.cos(v)));
        float dy = Math.abs((float) (textMeasureWidth * Math.sin(v)));

        Point2D polarPoint = polarPoint(r, deg);
        p1=new Point2D();
        p2=new Point2D();

        p2.setX(-polarPoint.getX()+dx/2F);
        p1.setX(-polarPoint.getX()-dx/2F);
        // Left of the top the path climbs from p1 to p2, and right of it the path descends, so
        // labels always read left to right along the arc.
        if(deg<90){
            p2.setY(-polarPoint.getY()-dy/2F);
            p1.setY(-polarPoint.getY()+dy/2F);
        }else{
            p2.setY(-polarPoint.getY()+dy/2F);
            p1.setY(-polarPoint.getY()-dy/2F);
        }

        path.moveTo( p1.getX(), p1.getY());
        path.lineTo( p2.getX(), p2.getY() );

        return path;
    }

    /**
     * 初始化尺寸，获得默认 刻度长度、写入字体大小
     */
    private void initMetrics(Context context) {
        WindowManager wm =(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The sizes are given in dp and converted to pixels with the display metrics: 15 for
        // ticks, 11 for labels and 40 for the angle text.
        tickLength=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15,dm);
        textSize =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,11,dm);
        angleTextSize =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,dm);
    }

    private void pressAt(Point2D point) {
        updatePointer(point);
    }

    private void dragTo(Point2D point) {
        updatePointer(point);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRuler(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                pressAt(new Point2D(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(new Point2D(event.getX(), event.getY()));
                return true;
            default:
                return true;
        }
    }


    /**
     * A mutable point; textPath fills its points through the setters.
     */
    static class Point2D{
        private float x;
        private float y;

        public Point2D() {
        }

        public Point2D(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}

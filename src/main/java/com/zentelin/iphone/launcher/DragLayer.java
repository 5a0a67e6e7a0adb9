/*
 * Draws a filled white anti-aliased circle on top of its children. Callers set the center with
 * setCircleCenter and grow or clear the circle with setCircleRadius, which redraws the view. A
 * radius of 0 or less draws nothing.
 */
package com.zentelin.iphone.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The launcher's root view. It draws the growing circle of the app-launch animation over its
 * children.
 */
public class DragLayer extends FrameLayout {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCircleRadius;
    private float mCircleX;
    private float mCircleY;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setColor(0xffffffff);
        setWillNotDraw(false);
    }

    public void setCircleCenter(float x, float y) {
        mCircleX = x;
        mCircleY = y;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
        // invalidate schedules a redraw, so each radius step of an animation shows on the next
        // frame.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCircleRadius > 0) {
            // Drawn after super.dispatchDraw, so the circle covers the children instead of sitting
            // behind them.
            canvas.drawCircle(mCircleX, mCircleY, mCircleRadius, mCirclePaint);
        }
    }
}

/*
 * Stand-in for StartPointSeekBar, which no registry serves: a small working seek bar whose track is
 * filled from its start point (the default value) to the thumb. Names are the ones the app calls.
 */
package com.vashisthg.startpointseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StartPointSeekBar extends View {

    public interface OnSeekBarChangeListener {
        /** A drag changed the value. */
        void onValueChanged(StartPointSeekBar bar, float value);

        /** The drag ended at value. */
        void onStopTrackingTouch(StartPointSeekBar bar, float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekBarChangeListener listener;
    private float min = 0f;
    private float max = 1f;
    private float start = 0f;
    private float value = 0f;
    private int thumbColor = Color.WHITE;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the range and the start point that the filled track grows from. */
    public void setRange(float min, float max, float start) {
        this.min = min;
        this.max = max;
        this.start = start;
        invalidate();
    }

    public void setProgress(float value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return getHeight() / 2f;
    }

    private float xOf(float v) {
        return radius() + (getWidth() - 2 * radius()) * (v - min) / (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float width = getWidth() - 2 * radius();
        float fraction = width <= 0 ? 0 : Math.max(0f, Math.min(1f, (event.getX() - radius()) / width));
        float newValue = min + fraction * (max - min);
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (listener != null) listener.onValueChanged(this, value);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) listener.onStopTrackingTouch(this, value);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(cy / 3);
        paint.setColor(Color.GRAY);
        canvas.drawLine(xOf(min), cy, xOf(max), cy, paint);
        paint.setColor(thumbColor);
        canvas.drawLine(xOf(start), cy, xOf(value), cy, paint);
        canvas.drawCircle(xOf(value), cy, radius() * 0.8f, paint);
    }
}

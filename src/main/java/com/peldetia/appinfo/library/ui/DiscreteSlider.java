/*
 * Draws a grey track with five tick dots and a larger primary-coloured thumb on the selected tick,
 * and turns touches into the nearest tick index. Drawing and hit testing both place ticks through
 * tickX, so the thumb always sits where a touch would select. The position starts at 0 and changes
 * only through onTouchEvent. The listener, if set, is called only when the index actually changes.
 */
package com.peldetia.appinfo.library.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peldetia.appinfo.R;
import com.peldetia.appinfo.library.utilities.DisplayUtility;

/**
 * A horizontal slider that snaps to evenly spaced tick marks. The first and last ticks sit one
 * tick radius inside the padding, so labels placed at padding + radius + i * gap line up with them.
 */
public class DiscreteSlider extends View {

    /**
     * Fixed at five. gap divides by tickMarkCount - 1, so the count must stay above one.
     */
    private final int tickMarkCount = 5;
    /**
     * Set once in the constructor from 4 dp, so it is in pixels, and the track's end ticks are
     * inset by this much.
     */
    private final float tickMarkRadius;
    /**
     * The thumb starts on the first tick, so the listener never hears about position 0 until the
     * user leaves it and comes back.
     */
    private int position = 0;
    private OnDiscreteSliderChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnDiscreteSliderChangeListener {
        void onPositionChanged(int position);
    }

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickMarkRadius = DisplayUtility.dp2px(context, 4);
        paint.setStrokeWidth(DisplayUtility.dp2px(context, 2));
    }

    public int getTickMarkCount() {
        return tickMarkCount;
    }

    public float getTickMarkRadius() {
        return tickMarkRadius;
    }

    public int getPosition() {
        return position;
    }

    public void setOnDiscreteSliderChangeListener(OnDiscreteSliderChangeListener listener) {
        this.listener = listener;
    }

    private float gap() {
        // Spacing between neighbouring ticks is the width left after both paddings and one radius
        // at each end, split into count - 1 intervals. For example, width 400, padding 20 per side
        // and radius 8 give (400 - 40 - 16) / 4 = 86.
        return (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * tickMarkRadius) / (tickMarkCount - 1);
    }

    private float tickX(int i) {
        // Centre of tick i. With the numbers above, tick 0 is at 20 + 8 = 28 and tick 2 is at 28 +
        // 2 * 86 = 200, the middle of the view.
        return getPaddingLeft() + tickMarkRadius + i * gap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything is drawn on the vertical centre line.
        float y = getHeight() / 2f;
        paint.setColor(getResources().getColor(R.color.grey_400));
        // The track runs from the first to the last tick centre and is drawn before the dots in
        // the same grey.
        canvas.drawLine(tickX(0), y, tickX(tickMarkCount - 1), y, paint);
        for (int i = 0; i < tickMarkCount; i++) {
            canvas.drawCircle(tickX(i), y, tickMarkRadius, paint);
        }
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        // The thumb is drawn last, so it covers the grey dot under it, and its radius is three
        // tick radii.
        canvas.drawCircle(tickX(position), y, 3 * tickMarkRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Distance from the first tick measured in gaps, rounded to the nearest index. With the
        // first tick at 28 and a gap of 86, x = 150 gives 122 / 86 ≈ 1.42, which rounds to 1.
        int nearest = Math.round((event.getX() - tickX(0)) / gap());
        // Touches left of the first tick or right of the last one clamp to 0 or tickMarkCount - 1.
        nearest = Math.max(0, Math.min(tickMarkCount - 1, nearest));
        // Repeated events on the same tick, such as moves or the up after a down, neither redraw
        // nor call the listener.
        if (nearest != position) {
            position = nearest;
            invalidate();
            if (listener != null) {
                listener.onPositionChanged(position);
            }
        }
        // Every event of the gesture is consumed whatever its action, so the view keeps receiving
        // moves and the final up.
        return true;
    }
}

/*
 * Draws the picture through one Matrix that fit sets to the fitted, centred size and that pinches
 * and drags then change. scale is the zoom relative to that fit, 1 meaning fitted. Every touch
 * goes to both gesture detectors and then to the drag tracking, and each matrix change ends in
 * keepInside. fit runs again on a new drawable, a new size and a double tap. canScrollHorizontally
 * tells ExtendedViewPager what is still hidden.
 */
package com.renbezo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A picture that fits the view and can be zoomed with two fingers (1x to MAX_SCALE) and moved
 * while zoomed; a double tap goes back to the fitted size. A single tap is a click.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes ImageView draw with the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is clamped through the total: at scale 3.5 a factor of 1.5 would give
                // 5.25, so target is 4 and the factor applied becomes 4 / 3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed waits out the double-tap timeout, so a double tap does not
                // also click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fit();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fitted size depends on the view size, so a resize fits again and drops any zoom.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag moves the picture only while zoomed and not during a pinch; at 1x the
                // whole picture is already shown.
                if (!scaleDetector.isInProgress() && scale > 1f) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInside();
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, last moves to the finger that stays (index 1 if index 0
                // lifts), so the next move does not jump by the distance between the fingers.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(keep), event.getY(keep));
                break;
            default:
                break;
        }
        // Always true, so the view keeps getting the rest of the gesture after ACTION_DOWN.
        return true;
    }

    /**
     * Whether the zoomed picture can still move in direction (negative: a hidden left part comes
     * in, positive: a hidden right part comes in).
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF r = bounds();
        if (r == null || scale <= 1f) {
            return false;
        }
        if (direction < 0) {
            // The one-pixel slack keeps float rounding at an edge from blocking the page turn.
            return r.left < -1f;
        }
        return r.right > getWidth() + 1f;
    }

    /** Centres the whole picture in the view at the fitted size. */
    private void fit() {
        Drawable d = getDrawable();
        // With no drawable, or before layout while the width or height is 0, there is nothing to
        // fit; onSizeChanged calls again once the size is known.
        if (d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // The smaller ratio fits the whole picture: 1000x500 in a 500x500 view gives s 0.5, a
        // 500x250 picture moved down by 125.
        float s = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.reset();
        matrix.postScale(s, s);
        matrix.postTranslate((getWidth() - dw * s) / 2f, (getHeight() - dh * s) / 2f);
        scale = 1f;
        setImageMatrix(matrix);
    }

    /** Moves the picture so that it leaves no gap at an edge it covers, or is centred. */
    private void keepInside() {
        RectF r = bounds();
        if (r == null) {
            return;
        }
        float dx = 0;
        float dy = 0;
        // A side no larger than the view is centred, and a larger side is pulled until its edge
        // meets the view's edge: left at 20 on a wider picture gives dx -20.
        if (r.width() <= getWidth()) {
            dx = (getWidth() - r.width()) / 2f - r.left;
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < getWidth()) {
            dx = getWidth() - r.right;
        }
        if (r.height() <= getHeight()) {
            dy = (getHeight() - r.height()) / 2f - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < getHeight()) {
            dy = getHeight() - r.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    private RectF bounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // mapRect gives where the picture lands in the view under the current matrix.
        matrix.mapRect(r);
        return r;
    }
}

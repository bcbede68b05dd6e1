/*
 * Paints a circle in the paint's current colour, centred and as wide as the view's smaller side;
 * setDotColor changes the colour and redraws.
 */
package com.renbezo.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** One page dot of the banner: a filled circle in its colour. */
public class Dot extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Dot(Context context) {
        super(context);
        paint.setColor(0xFFCCCCCC);
    }

    public void setDotColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 20x10 view gives radius 5, centred at 10,5.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}

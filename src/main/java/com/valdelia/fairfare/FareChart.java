/*
 * Draws the fair split as a bar chart. On each redraw, onDraw asks the PassengerList for its
 * shares and scales each bar against the largest share. It writes the amount above each bar and
 * the name below it. The list must be assigned to passengers before the first draw, and refresh is
 * how a change to the list is redrawn.
 */
package com.valdelia.fairfare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar chart of the fair split: one bar per passenger, its height in proportion to the share, with
 * the amount above it and the name below.
 */
public final class FareChart extends View
{
    PassengerList passengers;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FareChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // 14 scaled pixels, so the labels follow the user's font-size setting and also set the
        // margins used in onDraw.
        this.paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    void refresh()
    {
        invalidate();
    }

    protected void onDraw(Canvas canvas)
    {
        double[] shares = this.passengers.shares();
        double largest = Double.MIN_VALUE;
        for (double share : shares)
            largest = Math.max(largest, share);
        float text = this.paint.getTextSize();
        // Math.max keeps the division defined when the list is empty; then the loop draws nothing.
        float slot = getWidth() / (float)Math.max(1, shares.length);
        // Leaves 1.5 text heights at the bottom for the names.
        float bottom = getHeight() - 1.5F * text;
        for (int i = 0; i < shares.length; i++)
        {
            float left = i * slot + text / 2;
            // The largest share reaches 2 text heights from the top, leaving room for its amount.
            // For example, with height 200 and text 14, bottom is 179, and a share half the
            // largest gets top 28 + 151 × 0.5 = 103.5.
            float top = (float)(2 * text + (bottom - 2 * text) * (1 - shares[i] / largest));
            this.paint.setColor(Color.rgb(255, 193, 7));
            canvas.drawRect(left, top, (i + 1) * slot - text / 2, bottom, this.paint);
            this.paint.setColor(Color.BLACK);
            canvas.drawText(String.format("%.2f", shares[i]), left, top - text / 2, this.paint);
            canvas.drawText(this.passengers.get(i).name, left, getHeight() - text / 3, this.paint);
        }
    }
}

package com.prilania.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * A ruler along the top edge, true to size: one mark a millimetre, from the screen's real density
 * (xdpi), longer at each half centimetre and numbered at each centimetre.
 */
public class RulerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Pixels in one millimetre: xdpi pixels make 25.4 mm. */
    public float getMillimetrePixels() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.xdpi / 25.4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mm = getMillimetrePixels();
        float shortMark = 3 * mm;
        for (int i = 0; i * mm <= getWidth(); i++) {
            float x = getPaddingLeft() + i * mm;
            float length = i % 10 == 0 ? 2.5f * shortMark : i % 5 == 0 ? 1.7f * shortMark : shortMark;
            canvas.drawLine(x, 0, x, length, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i / 10), x, length + paint.getTextSize(), paint);
            }
        }
    }
}

// Stand-in for the lucky wheel library's LuckyWheel view (com.bluehomestudio.luckywheel, not served by the
// reachable registries): draws one coloured slice per item with its icon and text.
package com.bluehomestudio.luckywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the items as equal slices but never spins, so the target listener is only stored and never
 * called, unlike the library, whose wheel turns to a chosen slice and then calls it.
 */
public class LuckyWheel extends FrameLayout {
    private final List<WheelItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private a target;

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void addWheelItems(List<WheelItem> wheelItems) {
        items.addAll(wheelItems);
        invalidate();
    }

    public void setLuckyWheelReachTheTarget(a target) {
        this.target = target;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / items.size();
        paint.setTextSize(radius / 7f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.size(); i++) {
            WheelItem item = items.get(i);
            paint.setColor(item.color);
            canvas.drawArc(oval, i * sweep - 90, sweep, true, paint);
            double mid = Math.toRadians(i * sweep - 90 + sweep / 2);
            float tx = cx + (float) Math.cos(mid) * radius * 0.65f;
            float ty = cy + (float) Math.sin(mid) * radius * 0.65f;
            if (item.bitmap != null) {
                float half = radius / 10f;
                canvas.drawBitmap(item.bitmap, null, new RectF(tx - half, ty - 2.2f * half, tx + half, ty - 0.2f * half), null);
            }
            paint.setColor(Color.luminance(item.color) > 0.5f ? Color.BLACK : Color.WHITE);
            canvas.drawText(item.text == null ? "" : item.text, tx, ty + paint.getTextSize(), paint);
        }
    }
}

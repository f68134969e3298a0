/*
 * Draws a ring split into arcs, one per item, each sweep proportional to that item's share of the
 * total, starting at the top and running clockwise. setChartData copies values, names and colours
 * out of the items by reflection once, so onDraw works only on three parallel arrays. In
 * MODUL_LABLE mode the ring shrinks to leave room for a leader line and a "name percent%" label
 * beside each arc. While loading is true only a centred loading text is drawn.
 */
package com.lantemex.wajm.index.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;

/** Ring chart of items whose value and name fields are given by name. */
public class PieChartLayout extends View {

    public enum TAG_MODUL { MODUL_LABLE }

    private static final int[] COLORS = {Color.parseColor("#FF7C9C"), Color.parseColor("#29A1F7"),
            Color.parseColor("#63D2AC"), Color.parseColor("#FFB74D")};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ringWidth;
    /**
     * Null, the default, means no labels and a larger ring.
     */
    private TAG_MODUL tagModul;
    private boolean loading;
    /**
     * values, names and colors are parallel arrays of equal length, always replaced together by
     * setChartData.
     */
    private float[] values = new float[0];
    private String[] names = new String[0];
    private int[] colors = new int[0];

    public PieChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = DensityUtil.dip2px(context, 10);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(DensityUtil.dip2px(context, 12));
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public void setTagModul(TAG_MODUL tagModul) {
        this.tagModul = tagModul;
        invalidate();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    /** Reads valueField (a number) and nameField of each item; colors may be null for the default ones. */
    public void setChartData(Class<?> clazz, String valueField, String nameField, List<?> list, List<Integer> colors) {
        // If reflection fails below, the new arrays stay filled with zeros, so onDraw draws
        // nothing since the total is 0.
        values = new float[list.size()];
        names = new String[list.size()];
        this.colors = new int[list.size()];
        try {
            // getDeclaredField finds only fields declared on clazz itself, not inherited ones;
            // setAccessible lets private fields be read.
            Field value = clazz.getDeclaredField(valueField);
            Field name = clazz.getDeclaredField(nameField);
            value.setAccessible(true);
            name.setAccessible(true);
            for (int i = 0; i < list.size(); i++) {
                // The value field must hold a Number (a primitive is boxed by get); any other type
                // throws ClassCastException, which is not caught here.
                values[i] = ((Number) value.get(list.get(i))).floatValue();
                names[i] = String.valueOf(name.get(list.get(i)));
                // Given colours are used one per item; otherwise the four defaults repeat, e.g.
                // index 4 wraps to COLORS[0].
                this.colors[i] = colors != null ? colors.get(i) : COLORS[i % COLORS.length];
            }
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access becomes an IllegalArgumentException for the
            // caller.
            throw new IllegalArgumentException(e);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Reset on every draw because drawLabel switches the alignment to left or right.
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (loading) {
            canvas.drawText("加载中...", cx, cy, textPaint);
            return;
        }
        float total = 0;
        for (float v : values) total += v;
        // Nothing is drawn for empty data or a total of zero or less, which also avoids dividing
        // by zero.
        if (total <= 0) return;
        // Half the ring width is subtracted so the stroke stays inside the bound: a 400x300 view
        // with ring 20 gives 150 * 0.6 - 10 = 80 with labels, 150 * 0.9 - 10 = 125 without.
        float radius = Math.min(cx, cy) * (tagModul == TAG_MODUL.MODUL_LABLE ? 0.6f : 0.9f) - ringWidth / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setStrokeWidth(ringWidth);
        // -90 degrees is the top, since canvas angles start at three o'clock and grow clockwise.
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            // Values 1 and 3 give sweeps of 90 and 270 degrees.
            float sweep = values[i] / total * 360;
            ringPaint.setColor(colors[i]);
            canvas.drawArc(oval, start, sweep, false, ringPaint);
            if (tagModul == TAG_MODUL.MODUL_LABLE) {
                // The label points at the arc's middle angle from its outer edge, and the percent
                // keeps at most one decimal, e.g. 1 of 3 shows 33.3%.
                drawLabel(canvas, cx, cy, radius + ringWidth / 2f, start + sweep / 2,
                        names[i] + " " + new DecimalFormat("0.#").format(values[i] / total * 100) + "%");
            }
            start += sweep;
        }
    }

    /**
     * Draws a leader from just outside the ring out to 1.25 times r, then a level segment r / 3
     * long away from the centre, with the text past its end; whether the elbow lies right of the
     * centre picks the side and the text alignment.
     */
    private void drawLabel(Canvas canvas, float cx, float cy, float r, float angle, String text) {
        double a = Math.toRadians(angle);
        float x1 = cx + (float) Math.cos(a) * (r + 4), y1 = cy + (float) Math.sin(a) * (r + 4);
        float x2 = cx + (float) Math.cos(a) * (r * 1.25f), y2 = cy + (float) Math.sin(a) * (r * 1.25f);
        boolean right = x2 >= cx;
        float x3 = x2 + (right ? r / 3 : -r / 3);
        canvas.drawLine(x1, y1, x2, y2, textPaint);
        canvas.drawLine(x2, y2, x3, y2, textPaint);
        textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        // Adding a third of the text size lowers the baseline so the text sits roughly centred on
        // the level segment.
        canvas.drawText(text, x3 + (right ? 4 : -4), y2 + textPaint.getTextSize() / 3, textPaint);
    }
}

/*
 * Draws groups of vertical bars side by side, centred horizontally, with a label under each group
 * and a baseline. Every setter replaces state and calls invalidate, and onDraw recomputes all
 * layout from the current size and data, so nothing is cached between draws. While loading is true
 * only a centred loading text is drawn.
 */
package com.lantemex.wajm.index.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Grouped vertical bars, one group per x label, heights scaled to the largest value. */
public class BarVerticalChart extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loading;
    /**
     * Number of bar slots per group used for spacing and label centring; a group holding more bars
     * than this runs past its slot.
     */
    private int barNum = 1;
    private int barWidth;
    private int barItemSpace;
    /**
     * With a single colour the gradient start and end match, so bars are flat.
     */
    private int[] barColor = {Color.parseColor("#29A1F7")};
    private List<List<BarBean>> yValues = new ArrayList<>();
    private List<String> xValues = new ArrayList<>();

    public BarVerticalChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both bar width and group gap start at 20dp.
        barWidth = barItemSpace = DensityUtil.dip2px(context, 20);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(DensityUtil.dip2px(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setBarNum(int barNum) {
        this.barNum = barNum;
        invalidate();
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        invalidate();
    }

    public void setBarItemSpace(int barItemSpace) {
        this.barItemSpace = barItemSpace;
        invalidate();
    }

    /** Bars are filled from the first colour at the top to the last at the bottom. */
    public void setBarColor(int[] barColor) {
        this.barColor = barColor;
        invalidate();
    }

    public void setData(List<List<BarBean>> yValues, List<String> xValues) {
        this.yValues = yValues;
        this.xValues = xValues;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = textPaint.getTextSize();
        if (loading) {
            canvas.drawText("加载中...", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        int lines = 1;
        float max = 0;
        // The bottom margin grows with the label that has the most lines, e.g. "A\nB" gives lines
        // = 2.
        for (String x : xValues) lines = Math.max(lines, x.split("\n").length);
        // A max of 0 (no data or all zeros) leaves every bar at zero height instead of dividing by
        // zero.
        for (List<BarBean> group : yValues) for (BarBean bar : group) max = Math.max(max, bar.num);
        // Leaves 1.5 text heights above the tallest bar for its value text.
        float top = getPaddingTop() + text * 1.5f;
        // Each label line takes 1.3 text heights: height 400, no padding, text 36, two lines gives
        // bottom = 400 - 93.6 = 306.4.
        float bottom = getHeight() - getPaddingBottom() - lines * text * 1.3f;
        int groupWidth = barNum * barWidth + barItemSpace;
        // Centres all groups: width 1080, three groups, barNum 2, barWidth and space 60 give
        // groupWidth 180 and left = (1080 - 540) / 2 + 30 = 300.
        float left = (getWidth() - yValues.size() * groupWidth) / 2f + barItemSpace / 2f;
        for (int i = 0; i < yValues.size(); i++) {
            float x = left + i * groupWidth;
            List<BarBean> group = yValues.get(i);
            for (int j = 0; j < group.size(); j++) {
                float num = group.get(j).num;
                // Height is num over max of the usable span: bottom 300, top 50, max 10, num 5
                // gives barTop 175.
                float barTop = max > 0 ? bottom - num / max * (bottom - top) : bottom;
                float barLeft = x + j * barWidth;
                // The gradient is rebuilt for each bar so it spans exactly that bar's height;
                // barColor must hold at least one colour.
                barPaint.setShader(new LinearGradient(0, barTop, 0, bottom, barColor[0],
                        barColor[barColor.length - 1], Shader.TileMode.CLAMP));
                canvas.drawRect(barLeft, barTop, barLeft + barWidth, bottom, barPaint);
                // Whole values print without a fraction, e.g. 5.0 shows as 5 while 2.5 stays 2.5.
                canvas.drawText(num == (int) num ? String.valueOf((int) num) : String.valueOf(num),
                        barLeft + barWidth / 2f, barTop - text / 3, textPaint);
            }
            // Groups past the end of xValues get no label, so the two lists may differ in length.
            if (i < xValues.size()) {
                String[] label = xValues.get(i).split("\n");
                for (int k = 0; k < label.length; k++) {
                    // Each line is centred under the group's barNum slots and stacked 1.2 text
                    // heights apart.
                    canvas.drawText(label[k], x + barNum * barWidth / 2f, bottom + text * 1.2f * (k + 1), textPaint);
                }
            }
        }
        // The baseline spans the padded width and uses textPaint, so it takes the text colour.
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, textPaint);
    }
}

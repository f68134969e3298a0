/*
 * Draws a pie chart and a vertical bar chart into a Canvas whose Robolectric shadow records every
 * draw call, then checks the recorded text, arcs and rectangles. draw lays a view out at a fixed
 * size and returns the shadow of a fresh Canvas, so each assertion sees only that one draw pass.
 * texts reads back the recorded strings in the order they were drawn.
 */
package com.lantemex.wajm.index.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * LEGACY graphics mode keeps the shadowed Canvas that records draw calls instead of rendering
 * pixels, and the ShadowCanvas history queries below rely on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class IndexViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only count and label are named to setChartData; note and other are extra fields that the
     * expected slices do not depend on.
     */
    static class Share {
        String note = "x";
        double other = 5;
        Integer count;
        String label;

        Share(int count, String label) {
            this.count = count;
            this.label = label;
        }
    }

    private static ShadowCanvas draw(View view, int width, int height) {
        // Without a layout the view has zero width and height, so it would have no area to draw
        // into.
        view.layout(0, 0, width, height);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return shadowOf(canvas);
    }

    private static List<String> texts(ShadowCanvas canvas) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) texts.add(canvas.getDrawnTextEvent(i).text);
        return texts;
    }

    @Test
    public void pieReadsNamedFieldsAndLabelsShares() {
        PieChartLayout pie = new PieChartLayout(context, null);
        pie.setTagModul(PieChartLayout.TAG_MODUL.MODUL_LABLE);
        pie.setLoading(true);
        // Counts 2 and 3 total 5, so the slices should sweep 2/5 × 360 = 144 and 3/5 × 360 = 216
        // degrees.
        pie.setChartData(Share.class, "count", "label", Arrays.asList(new Share(2, "女"), new Share(3, "男")), null);
        ShadowCanvas loading = draw(pie, 400, 400);
        assertEquals(Collections.singletonList("加载中..."), texts(loading));
        // While loading, only the loading text is drawn and no slice arcs.
        assertEquals(0, loading.getArcPaintHistoryCount());

        pie.setLoading(false);
        ShadowCanvas canvas = draw(pie, 400, 400);
        assertEquals(2, canvas.getArcPaintHistoryCount());
        assertEquals(144f, canvas.getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals(216f, canvas.getDrawnArc(1).sweepAngle, 0.01f);
    }

    private static List<List<BarBean>> bars(float... nums) {
        List<List<BarBean>> groups = new ArrayList<>();
        for (float num : nums) groups.add(Collections.singletonList(new BarBean(num, "a")));
        return groups;
    }

    @Test
    public void barsScaleToTheLargestValueAndShowValues() {
        BarVerticalChart chart = new BarVerticalChart(context, null);
        chart.setBarWidth(40);
        chart.setBarItemSpace(40);
        List<String> labels = Arrays.asList("部分\n缓解", "完全缓解", "疾病稳定");
        // The second data set is the first divided by 10, so if heights scale to the largest
        // value, the rectangles of both passes must match.
        chart.setData(bars(20, 80, 10), labels);
        ShadowCanvas large = draw(chart, 600, 400);
        chart.setData(bars(2, 8, 1), labels);
        ShadowCanvas canvas = draw(chart, 600, 400);
        assertEquals(3, canvas.getRectPaintHistoryCount());
        float tallest = canvas.getDrawnRect(1).bottom - canvas.getDrawnRect(1).top;
        assertTrue(tallest > 200);
        for (int i = 0; i < 3; i++) {
            assertEquals(large.getDrawnRect(i).rect, canvas.getDrawnRect(i).rect);
            assertEquals(canvas.getDrawnRect(1).bottom, canvas.getDrawnRect(i).bottom, 0.01f);
            assertEquals(40f, canvas.getDrawnRect(i).right - canvas.getDrawnRect(i).left, 0.01f);
        }
        // Bar 1 holds the largest value, 8, so a value of 2 gives a quarter of its height and a
        // value of 1 gives an eighth.
        assertEquals(tallest / 4, canvas.getDrawnRect(0).bottom - canvas.getDrawnRect(0).top, 0.01f);
        assertEquals(tallest / 8, canvas.getDrawnRect(2).bottom - canvas.getDrawnRect(2).top, 0.01f);
        // The label with a line break is drawn as two strings, and the values print without a
        // decimal part.
        assertTrue(texts(canvas).containsAll(Arrays.asList("2", "8", "1", "部分", "缓解", "疾病稳定")));
    }
}

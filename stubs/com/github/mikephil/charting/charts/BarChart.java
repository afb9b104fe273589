/*
 * Only the left and x axes are drawn. The right axis, the legend and the description are held for
 * setup but never appear, unlike MPAndroidChart, which draws them when enabled.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for the chart library's bar chart (MPAndroidChart is not served): a small view that
 * draws the bars of the data it is handed, from the left axis minimum up to each value, with the
 * x labels below and the left axis values beside; it scrolls sideways when more x units than the
 * visible maximum are given.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawGridBackground = true;
    private boolean pinchZoom;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float borderWidth = 1f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float scrolledX;
    private float lastTouchX;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the data. */
    public void clear() {
        data = null;
        scrolledX = 0f;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public BarData getBarData() {
        return data;
    }

    /** Takes the data and sets the left axis range from its values. */
    public void setData(BarData barData) {
        data = barData;
        float max = 0f;
        float min = 0f;
        if (barData != null) {
            for (BarDataSet set : barData.sets) {
                if (set.entries != null && !set.entries.isEmpty()) {
                    max = Math.max(max, set.yMax);
                    min = Math.min(min, set.yMin);
                }
            }
        }
        // The maximum is always the largest value, which overwrites any set maximum. The library
        // instead keeps a custom maximum and otherwise adds top space above the data.
        axisLeft.mAxisMaximum = max;
        if (!axisLeft.mCustomAxisMin) {
            axisLeft.mAxisMinimum = min;
        }
        axisLeft.mAxisRange = Math.abs(axisLeft.mAxisMaximum - axisLeft.mAxisMinimum);
        invalidate();
    }

    /**
     * Stored but never read: touch only drags sideways here, whereas the library zooms when these
     * are on.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : data.sets) {
            if (set.entries != null && !set.entries.isEmpty()) {
                min = Math.min(min, set.xMin);
                max = Math.max(max, set.xMax);
            }
        }
        return new float[] {min - xAxis.mSpaceMin, max + xAxis.mSpaceMax};
    }

    private boolean hasEntries() {
        if (data != null) {
            for (BarDataSet set : data.sets) {
                if (set.entries != null && !set.entries.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled || !hasEntries()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float[] range = xRange();
            float visible = Math.min(visibleXRangeMaximum, range[1] - range[0]);
            float unit = getWidth() / Math.max(visible, 1e-3f);
            float maxScroll = Math.max(0f, range[1] - range[0] - visible);
            scrolledX = Math.max(0f, Math.min(maxScroll, scrolledX + (lastTouchX - event.getX()) / unit));
            invalidate();
        }
        lastTouchX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            return;
        }
        float textSize = Utils.convertDpToPixel(10f);
        paint.setTextSize(textSize);
        boolean yLabels = axisLeft.mEnabled && axisLeft.mDrawLabels;
        float left = yLabels ? paint.measureText(format(axisLeft.mAxisMaximum)) + textSize : 0f;
        float top = textSize * 2;
        float right = getWidth();
        float bottom = getHeight() - (xAxis.mEnabled && xAxis.mDrawLabels ? textSize * 2 : 0f);
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setShader(null);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        float yMin = axisLeft.mAxisMinimum;
        float yRange = axisLeft.mAxisRange > 0f ? axisLeft.mAxisRange : 1f;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1f);
        // There are always five lines, at quarters of the range; the library spaces them by the
        // axis label count.
        for (int i = 0; i <= 4; i++) {
            float value = yMin + yRange * i / 4f;
            float y = bottom - (bottom - top) * i / 4f;
            if (axisLeft.mEnabled && axisLeft.mDrawGridLines) {
                canvas.drawLine(left, y, right, y, paint);
            }
            if (yLabels) {
                canvas.drawText(format(value), 0f, y + textSize / 3f, paint);
            }
        }
        if (xAxis.mEnabled && xAxis.mDrawAxisLine) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        float[] range = xRange();
        float visible = Math.min(visibleXRangeMaximum, range[1] - range[0]);
        float unit = (right - left) / Math.max(visible, 1e-3f);
        float halfBar = data.barWidth / 2f * unit;
        canvas.save();
        canvas.clipRect(left, 0f, right, getHeight());
        for (BarDataSet set : data.sets) {
            if (set.entries == null) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(set.gradientColor == null ? null
                    : new LinearGradient(0f, top, 0f, bottom, set.gradientColor.startColor, set.gradientColor.endColor, Shader.TileMode.CLAMP));
            int barColor = set.colors == null || set.colors.isEmpty() ? Color.GRAY : set.colors.get(0);
            for (BarEntry entry : set.entries) {
                if (entry == null || Float.isNaN(entry.y)) {
                    continue;
                }
                float cx = left + (entry.x - range[0] - scrolledX) * unit;
                float barTop = bottom - (bottom - top) * (entry.y - yMin) / yRange;
                paint.setColor(barColor);
                canvas.drawRect(cx - halfBar, Math.min(barTop, bottom), cx + halfBar, bottom, paint);
                Shader shader = paint.getShader();
                paint.setShader(null);
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(textSize);
                paint.setTextAlign(Paint.Align.CENTER);
                if (xAxis.mEnabled && xAxis.mDrawLabels) {
                    // The x value is printed as a plain number under each bar; the library formats
                    // x labels through the axis value formatter.
                    canvas.drawText(format(entry.x), cx, bottom + textSize * 1.5f, paint);
                }
                if (set.drawValues) {
                    paint.setTextSize(set.valueTextSize > 0f ? set.valueTextSize : textSize);
                    paint.setColor(set.valueColors == null || set.valueColors.isEmpty() ? Color.BLACK : set.valueColors.get(0));
                    canvas.drawText(format(entry.y), cx, barTop - textSize / 2f, paint);
                }
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setShader(shader);
            }
        }
        canvas.restore();
        paint.setShader(null);
    }

    private static String format(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}

// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served by any registry): keeps the data it
// is given and draws each data set as a plain line over the view, with its values; the settings are kept or ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "";
    private float extraRightOffset;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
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

    public void setNoDataTextDescription(String text) {
        noDataText = text;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setDescription(String description) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(24);
        if (data == null) {
            canvas.drawText(noDataText, 0, getHeight() / 2f, paint);
            return;
        }
        float max = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getVal());
            }
        }
        int count = Math.max(1, data.getXVals().size() - 1);
        float w = getWidth() - extraRightOffset;
        float h = getHeight() - 30;
        for (LineDataSet set : data.getDataSets()) {
            Entry last = null;
            for (Entry e : set.getEntries()) {
                float x = w * e.getXIndex() / count;
                float y = max == 0 ? h : h - h * e.getVal() / max;
                paint.setColor(set.getColor());
                if (last != null) {
                    canvas.drawLine(w * last.getXIndex() / count, max == 0 ? h : h - h * last.getVal() / max, x, y, paint);
                }
                canvas.drawText(set.getValueFormatter() == null ? String.valueOf(e.getVal())
                        : set.getValueFormatter().getFormattedValue(e.getVal(), e, 0, null), x, y, paint);
                last = e;
            }
        }
        for (int i = 0; i < data.getXVals().size(); i++) {
            canvas.drawText(data.getXVals().get(i), w * i / count, getHeight(), paint);
        }
    }
}

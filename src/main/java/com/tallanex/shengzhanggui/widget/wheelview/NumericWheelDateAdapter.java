package com.tallanex.shengzhanggui.widget.wheelview;

import android.content.Context;

/**
 * 数字滚轮的数据：从 minValue 到 maxValue 的整数，按 format 格式化后加上单位 label。
 */
public class NumericWheelDateAdapter {

    private final int minValue, maxValue;
    private final String format;
    private String label = "";

    public NumericWheelDateAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * @param format 例如 "%02d"，3 显示为 "03"
     */
    public NumericWheelDateAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        int value = minValue + index;
        return (format != null ? String.format(format, value) : String.valueOf(value)) + label;
    }
}

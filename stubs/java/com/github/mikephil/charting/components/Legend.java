// Stand-in for MPAndroidChart's Legend (not served by any registry): keeps the settings MyProfitActivity gives it.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm {SQUARE, CIRCLE, LINE}

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float size) {
    }

    public void setTextColor(int color) {
    }
}

// Stand-in for MPAndroidChart's YAxis (not served by any registry): the LineChart stand-in draws no axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis {
    public void setEnabled(boolean enabled) {
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
    }
}

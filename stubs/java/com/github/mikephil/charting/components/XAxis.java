// Stand-in for MPAndroidChart's XAxis (not served by any registry): the LineChart stand-in draws its labels at the bottom.
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition {TOP, BOTTOM}

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelsToSkip(int count) {
    }

    public void setDrawGridLines(boolean enabled) {
    }
}

// Stand-in for MPAndroidChart's ViewPortHandler (not served by any registry): only passed to formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}

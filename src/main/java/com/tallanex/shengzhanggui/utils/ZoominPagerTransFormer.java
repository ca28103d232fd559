/*
 * Shrinks ViewPager pages with distance from center, scaling both axes to 1 - 0.1 times the
 * absolute position, e.g. 0.5 gives 0.95 and -2 gives 0.8.
 */
package com.tallanex.shengzhanggui.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoominPagerTransFormer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // All four branches apply the same linear rule, since 1 + 0.1p for negative p equals 1 -
        // 0.1|p|.
        if (position < -1) {
            view.setScaleX((float) (1 + (0.1 * position)));
            view.setScaleY((float) (1 + (0.1 * position)));
        } else if (position <= 0) {
            view.setScaleX((float) (1 + (0.1 * position)));
            view.setScaleY((float) (1 + (0.1 * position)));
        } else if (position <= 1) {
            view.setScaleX((float) (1 - 0.1 * position));
            view.setScaleY((float) (1 - 0.1 * position));
        } else if (position > 1) {
            view.setScaleX((float) (1 - 0.1 * position));
            view.setScaleY((float) (1 - 0.1 * position));
        }
    }
}

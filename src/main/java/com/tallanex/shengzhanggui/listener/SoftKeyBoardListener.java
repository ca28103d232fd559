/*
 * Detects the keyboard showing and hiding by comparing successive visible heights of the window
 * frame on each global layout pass of the decor view.
 */
package com.tallanex.shengzhanggui.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘弹出/收起监听：窗口可见高度变化超过 200px 时，把变化的高度交给监听器。
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the remembered height. A value of 0 means not
        // yet measured, so the first pass only records a baseline.
        final int[] visibleHeight = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            if (visibleHeight[0] == 0) {
                visibleHeight[0] = height;
            } else if (visibleHeight[0] - height > 200) {
                // Example: baseline 1800, now 1000, a drop of 800, so keyBoardShow(800) is called
                // and 1000 becomes the new baseline. Changes of 200 or less keep the old baseline.
                listener.keyBoardShow(visibleHeight[0] - height);
                visibleHeight[0] = height;
            } else if (height - visibleHeight[0] > 200) {
                // Example: baseline 1000, now 1800, so keyBoardHide(800) is called and 1800
                // becomes the baseline.
                listener.keyBoardHide(height - visibleHeight[0]);
                visibleHeight[0] = height;
            }
        });
    }
}

// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib, not served by any registry): holds the activity's
// content and a side menu that showMenu/toggle show over it at the chosen side and width; no sliding animation.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The menu is only shown or hidden over the content, with no sliding or drag gestures as in the
 * library, and its side and width are fixed when setMenu runs.
 */
public class SlidingMenu extends RelativeLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private int mode = LEFT;
    private int behindWidth = LayoutParams.MATCH_PARENT;
    private View menu;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setBehindScrollScale(float scale) {
    }

    public void setSlidingEnabled(boolean enabled) {
    }

    public void setSelectedView(View view) {
    }

    /** 菜单打开时露出的内容宽度: 菜单宽为本视图宽减去它 */
    public void setBehindOffsetRes(int resId) {
        behindWidth = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(resId);
    }

    public void setBehindWidthRes(int resId) {
        behindWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setMenu(int layoutRes) {
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        LayoutParams params = new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT);
        params.addRule(mode == RIGHT ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT);
        menu.setVisibility(GONE);
        addView(menu, params);
    }

    public View getMenu() {
        return menu;
    }

    /** 把页面内容(SLIDING_CONTENT: 内容区的子视图)移到菜单下面 */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored, so SLIDING_WINDOW also moves only the content view's first child,
        // where the library moves the window's decor content.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View above = content.getChildAt(0);
        content.removeView(above);
        addView(above, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showMenu() {
        menu.setVisibility(VISIBLE);
        menu.bringToFront();
    }

    public void toggle() {
        if (menu.getVisibility() == VISIBLE) {
            menu.setVisibility(GONE);
        } else {
            showMenu();
        }
    }
}

/*
 * ExpandableListView implementing Pullable so a pull-to-refresh container can ask whether the list
 * sits at its top or bottom edge; both checks return true when the list is empty.
 */
package com.tallanex.shengzhanggui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 实现自定义的可拉动下拉刷新，上拉刷新的ExpandableListView
 */
public class XExpandableListView extends ExpandableListView implements Pullable {

    public XExpandableListView(Context context) {
        super(context);
    }

    public XExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XExpandableListView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean canPullDown() {
        // With position 0 visible, a first child top of zero or more means the first row is fully
        // shown.
        if (getCount() == 0) {
            // 没有item的时候也可以下拉刷新
            return true;
        } else if (getFirstVisiblePosition() == 0
                && getChildAt(0).getTop() >= 0) {
            // 滑到ListView的顶部了
            return true;
        } else
            return false;
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0) {
            return true;
        } else if (getLastVisiblePosition() == (getCount() - 1) && getChildAt(getLastVisiblePosition()-getFirstVisiblePosition()) != null && getChildAt(getLastVisiblePosition()-getFirstVisiblePosition()).getBottom() <= getMeasuredHeight() ) {
            return true;
        }
        return false;
    }
}

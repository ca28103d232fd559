/*
 * ListView that measures itself tall enough to show all of its rows instead of scrolling within a
 * limited height.
 */
package com.tallanex.shengzhanggui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 自定义高度的ListView
 * <p>
 * 继承ListView，重写onMeasure方法
 */
public class WrapContentListView extends ListView {

    public WrapContentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentListView(Context context) {
        super(context);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits the MeasureSpec size bits, since
        // the top two bits hold the mode; AT_MOST lets ListView size itself to the sum of its
        // rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}

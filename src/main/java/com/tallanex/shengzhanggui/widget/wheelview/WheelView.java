package com.tallanex.shengzhanggui.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：每项后面显示单位 label，选中项每次改变（包括 setCurrentItem）都回调 OnWheelChangedListener。
 */
public class WheelView extends WheelDataView {

    private String label = "";
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        setViewAdapter(adapter);
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected String itemText(int index) {
        return super.itemText(index) + label;
    }

    @Override
    protected void onItemChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener l : changingListeners) {
            l.onChanged(this, oldValue, newValue);
        }
    }
}

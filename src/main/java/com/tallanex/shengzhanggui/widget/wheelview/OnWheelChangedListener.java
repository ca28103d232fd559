package com.tallanex.shengzhanggui.widget.wheelview;

/**
 * 滚轮选中项改变的监听，oldValue/newValue 为改变前后的下标。
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}

package com.tallanex.shengzhanggui.widget.wheelview;

/**
 * 从 minValue 到 maxValue 的整数滚轮数据，单位由 WheelView.setLabel 给出。
 */
public class NumericWheelAdapter extends NumericWheelDateAdapter {

    public NumericWheelAdapter(int minValue, int maxValue) {
        super(null, minValue, maxValue);
    }
}

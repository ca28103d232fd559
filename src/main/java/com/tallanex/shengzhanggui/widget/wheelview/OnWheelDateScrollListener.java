package com.tallanex.shengzhanggui.widget.wheelview;

/**
 * 日期滚轮的滚动监听：手指开始拖动和松开停下时回调。
 */
public interface OnWheelDateScrollListener {

    void onScrollingStarted(WheelDataView wheel);

    void onScrollingFinished(WheelDataView wheel);
}

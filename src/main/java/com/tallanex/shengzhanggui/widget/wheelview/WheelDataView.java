package com.tallanex.shengzhanggui.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动切换选中项，选中项显示在中间两条线之间。
 */
public class WheelDataView extends View {

    private NumericWheelDateAdapter adapter;
    private int currentItem, visibleItems = 5, offset, lastY;
    private boolean cyclic, scrolling;
    private final int itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelDateScrollListener> scrollingListeners = new ArrayList<>();

    public WheelDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    /**
     * 换数据后当前项超出新数据范围时落到最后一项，例如 31 日换成 2 月后为 28 或 29 日。
     */
    public void setViewAdapter(NumericWheelDateAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(Math.min(currentItem, getItemsCount() - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addScrollingListener(OnWheelDateScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 循环时下标绕回（-1 为最后一项），否则限制在数据范围内。
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count > 0) {
            index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
            if (index != currentItem) {
                int old = currentItem;
                currentItem = index;
                onItemChanged(old, index);
            }
        }
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    protected String itemText(int index) {
        return adapter.getItemText(index);
    }

    protected void onItemChanged(int oldValue, int newValue) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(itemHeight * 2, widthMeasureSpec), resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount(), cy = getHeight() / 2;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, paint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, paint);
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic && count > 0) {
                index = (index % count + count) % count;
            }
            if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(i == 0 ? 0xFF333333 : 0xFF999999);
            canvas.drawText(itemText(index), getWidth() / 2f, cy + i * itemHeight + offset - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelDateScrollListener l : scrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                offset += y - lastY;
                lastY = y;
                // 拖过半行就换到相邻的一项
                while (offset > itemHeight / 2 && (cyclic || currentItem > 0)) {
                    offset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (offset < -itemHeight / 2 && (cyclic || currentItem < getItemsCount() - 1)) {
                    offset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelDateScrollListener l : scrollingListeners) {
                        l.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }
}

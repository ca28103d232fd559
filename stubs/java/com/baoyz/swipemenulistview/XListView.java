// Stand-in for XListView (com.baoyz.swipemenulistview, not served by any registry): a ListView whose pull down at the top
// calls the listener's onRefresh and whose footer ("查看更多", shown while load-more is on) calls onLoadMore.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private boolean pullRefresh = true;
    private final TextView footer;
    private float downX, downY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        footer.setText("查看更多");
        footer.setVisibility(GONE);
        footer.setOnClickListener(v -> {
            if (listener != null) {
                footer.setText("正在加载...");
                listener.onLoadMore();
            }
        });
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    /** 最近一次刷新的时间, 下拉时显示 */
    public void setRefreshTime(String time) {
        setContentDescription("最近更新: " + time);
    }

    public void stopRefresh() {
    }

    public void stopLoadMore() {
        footer.setText("查看更多");
    }

    /** 在第一行处往下拉过列表高度的四分之一为刷新 */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX, dy = ev.getY() - downY;
            if (pullRefresh && listener != null && getFirstVisiblePosition() == 0 && dy > getHeight() / 4f) {
                listener.onRefresh();
            } else if (-dx > getWidth() / 4f && Math.abs(dy) < Math.abs(dx)) {
                onSwipeLeft(pointToPosition((int) downX, (int) downY));
            }
        }
        return super.onTouchEvent(ev);
    }

    /** 某行被往左滑 */
    void onSwipeLeft(int position) {
    }
}

package com.tallanex.shengzhanggui.widget.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.widget.Pullable;

/**
 * 包住一个列表或滚动视图（布局里的唯一子View）：在顶部下拉或在底部上拉超过一定距离后松开，
 * 显示正在刷新并回调监听，数据加载完后由调用方调用onHeaderRefreshComplete/onFooterRefreshComplete收起。
 * 子View实现Pullable时按它判断能否拉动，否则按能否继续滚动判断。
 */
public class PullToRefreshView extends LinearLayout {

    private final TextView mHeader, mFooter;
    private final int mTrigger, mTouchSlop;
    private View mContent;
    private int mLastY, mPull;
    private boolean mRefreshing, mFooterRefresh = true;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mFooter = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mFooter.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    /** 是否允许上拉加载 */
    public void setFooterRefresh(boolean enable) {
        mFooterRefresh = enable;
    }

    public void setFooterInvisible() {
        mFooter.setVisibility(GONE);
    }

    /** 显示正在刷新（不回调监听） */
    public void headerRefreshing() {
        mRefreshing = true;
        show(mHeader, mTrigger, "正在刷新...");
    }

    public void onHeaderRefreshComplete() {
        mRefreshing = false;
        show(mHeader, 0, "");
    }

    public void onFooterRefreshComplete() {
        mRefreshing = false;
        show(mFooter, 0, "");
    }

    private void show(TextView bar, int height, String text) {
        bar.getLayoutParams().height = height;
        bar.setText(text);
        bar.requestLayout();
    }

    private boolean canPullDown() {
        return mContent instanceof Pullable ? ((Pullable) mContent).canPullDown() : !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mFooterRefresh && (mContent instanceof Pullable ? ((Pullable) mContent).canPullUp() : !mContent.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int dy = (int) e.getRawY() - mLastY;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = (int) e.getRawY();
            mPull = 0;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && !mRefreshing) {
            return dy > mTouchSlop && canPullDown() || dy < -mTouchSlop && canPullUp();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mRefreshing) {
            return false;
        }
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                mPull += y - mLastY;
                mLastY = y;
                if (!mFooterRefresh) {
                    mPull = Math.max(mPull, 0);
                }
                // 拉出的高度为手指移动距离的一半
                show(mHeader, Math.max(mPull / 2, 0), mPull / 2 >= mTrigger ? "松开刷新" : "下拉刷新");
                show(mFooter, Math.max(-mPull / 2, 0), -mPull / 2 >= mTrigger ? "松开加载" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull / 2 >= mTrigger) {
                    headerRefreshing();
                    if (mOnHeaderRefreshListener != null) {
                        mOnHeaderRefreshListener.onHeaderRefresh(this);
                    }
                } else {
                    show(mHeader, 0, "");
                    show(mFooter, 0, "");
                }
                mPull = 0;
                return true;
        }
        return false;
    }
}

/*
 * Title bar that inflates its own layout, exposes its title, right-side text and image views, and
 * handles the back button by closing the host activity. Only the two-argument constructor inflates
 * the layout and looks up the views; the one-argument constructor leaves every view field null.
 * setActivity must be called for the back button to act, and setFinishAll chooses between
 * finishing that activity and passing it to CloseActivity.close.
 */
package com.tallanex.shengzhanggui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;

public class TopBarView extends LinearLayout {

    private LinearLayout mTopBack;
    public TextView mTvTitle;
    public TextView mTvRight;
    private TextView mTvBack;
    public TextView mTvRightLeft;
    public ImageView mIvRight;
    private Activity mActivity;

    /**
     * Read on every back click, so changing it later affects the next click.
     */
    private boolean isAllFinish = false;

    public void setFinishAll(boolean flag) {
        isAllFinish = flag;
    }

    public TopBarView(Context context) {
        super(context);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.top_bar_view, this, true);
        mTopBack = ((LinearLayout) findViewById(R.id.top_back_btn));
        mTvBack = ((TextView) findViewById(R.id.top_back_tv));
        mTvTitle = ((TextView) findViewById(R.id.top_title));
        mTvRight = ((TextView) findViewById(R.id.top_right_tv));  //右面字体
        mTvRightLeft = ((TextView) findViewById(R.id.top_right_tv_left)); //右面字体左边字体
        mIvRight = (ImageView) findViewById(R.id.top_right_btn);

        // All four views share one listener, but it acts only on the back button's id; clicks on
        // the right text, right-left text and image reach the default branch and do nothing unless
        // callers set their own listeners on those public views.
        mTopBack.setOnClickListener(onClickListener);
        mTvRight.setOnClickListener(onClickListener);
        mTvRightLeft.setOnClickListener(onClickListener);
        mIvRight.setOnClickListener(onClickListener);
    }

    public TextView getmTvRight() {
        return mTvRight;
    }

    public TextView getmTvRightLeft() {
        return mTvRightLeft;
    }

    /**
     * Replacing the field moves no listener or layout; it only changes which view later calls such
     * as setRightText write to.
     */
    public void setmTvRight(TextView mTvRight) {
        this.mTvRight = mTvRight;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.top_back_btn:
                    if (mActivity != null) {
                        if (isAllFinish) {
                            CloseActivity.close(mActivity);
                        } else {
                            mActivity.finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void setActivity(Activity activity) {
        mActivity = activity;
        // Setting the activity also shows the back button, since there is now something to finish.
        setLeftVisible(true);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setRightText(String txt) {
        mTvRight.setText(txt);
    }

    public void setRightImage(int resid) {
        // This sets the background of the right text view, not the ImageView that setRightVisible
        // controls.
        mTvRight.setBackgroundResource(resid);
    }

    public void setRightLeftText(String txt) {
        mTvRightLeft.setText(txt);
    }

    /**
     * The boxed Boolean is unboxed in the if, so passing null throws NullPointerException.
     */
    public void setRightVisible(Boolean flag) {
        if (flag) {
            mIvRight.setVisibility(VISIBLE);
        } else {
            mIvRight.setVisibility(GONE);
        }
    }

    public void setLeftVisible(boolean flag) {
        if (flag) {
            mTopBack.setVisibility(VISIBLE);
        } else {
            mTopBack.setVisibility(GONE);
        }
    }

    public ImageView getmIvRight() {
        return mIvRight;
    }

    public void setmIvRight(ImageView mTvRight) {
        this.mIvRight = mTvRight;
    }

    public TextView getmTvBack() {
        return mTvBack;
    }

    public void setmTvBack(TextView mTvBack) {
        this.mTvBack = mTvBack;
    }

    public LinearLayout getmTopBack() {
        return mTopBack;
    }

    public void setmTopBack(LinearLayout mTopBack) {
        this.mTopBack = mTopBack;
    }


}

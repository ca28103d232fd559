/*
 * Turns ViewPager visibility hints and the view lifecycle into one onFragmentVisibleChange
 * callback. The callback fires only when the tracked flag flips while a view exists.
 * setUserVisibleHint handles page switches, and onViewCreated handles a page that is already
 * current when its view is built. onDestroyView resets the flag, so the next view creation reports
 * visible again.
 */
package com.tallanex.shengzhanggui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * ViewPager 中的 Fragment 基类: 可见状态改变时回调 onFragmentVisibleChange
 */
public class BaseFragment extends Fragment {

    /**
     * The last visibility reported to subclasses; both guards compare against it, so a repeated
     * hint with the same value does not fire twice.
     */
    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is skipped here; onViewCreated reports it
        // later through getUserVisibleHint.
        if (getView() != null && isVisibleToUser != isFragmentVisible) {
            isFragmentVisible = isVisibleToUser;
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint() && !isFragmentVisible) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    /**
     * FragmentFactory 的 Fragment 会被下一个首页再用: 视图销毁时不再可见
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFragmentVisible = false;
    }

    /**
     * @param isVisible true: 切换到可见; false: 切换到不可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}

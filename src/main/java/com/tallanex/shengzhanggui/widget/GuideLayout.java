package com.tallanex.shengzhanggui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tallanex.shengzhanggui.adapter.ShareCenterViewPagerAdapter;

import java.util.List;

/**
 * 引导页：左右滑动翻看init传入的各页。
 */
public class GuideLayout extends ViewPager {

    public GuideLayout(Context context) {
        super(context);
    }

    public void init(List<View> views) {
        setAdapter(new ShareCenterViewPagerAdapter(views));
    }
}

package com.tallanex.shengzhanggui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放在ScrollView里的ListView：同WrapContentListView，显示全部行而不自己滚动。
 */
public class CustomListView extends WrapContentListView {

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

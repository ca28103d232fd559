package com.tallanex.shengzhanggui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 限制长度的输入框：按布局的 android:maxLength 限制，布局未给出时最多 MAX_LENGTH 个字。
 */
public class MaxLengthEditText extends EditText {
    public static final int MAX_LENGTH = 100;

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getFilters().length == 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        }
    }
}

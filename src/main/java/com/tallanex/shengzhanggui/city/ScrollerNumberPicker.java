/*
 * A single-choice ListView of strings that reports taps. setData installs an ArrayAdapter over the
 * given list, setDefault checks a row and scrolls to it, and a tap calls the listener's endSelect
 * with the row position and its text. Of the listener's two methods, this class calls only
 * endSelect.
 */
package com.tallanex.shengzhanggui.city;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * 滚动选择器: 列出各项, 选中(点击)一项时通知监听
 */
public class ScrollerNumberPicker extends ListView {

    /**
     * May stay null; taps made before a listener is set are ignored by the null check below.
     */
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSelectListener != null) {
                    // The cast holds because setData fills the adapter with Strings.
                    onSelectListener.endSelect(position, (String) getItemAtPosition(position));
                }
            }
        });
    }

    /**
     * Each call builds a new adapter, and setting an adapter clears the ListView's checked rows,
     * so call setDefault after setData.
     */
    public void setData(ArrayList<String> data) {
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, data));
    }

    /**
     * Marks the row checked and moves it to the top of the list.
     */
    public void setDefault(int index) {
        setItemChecked(index, true);
        setSelection(index);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}

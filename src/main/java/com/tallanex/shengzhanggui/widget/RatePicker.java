/*
 * Wraps a ScrollerNumberPicker, inflated from rate_picker, as a single-column string picker and
 * forwards its end-of-scroll selections to an OnSelectingListener. setOnSelectingListener reports
 * entry 0 at once when the list is non-empty. setList replaces the data, resets to index 0 and
 * forwards later selections. setList uses the inner picker, so it must follow inflation, and a
 * listener must be registered before the user finishes a scroll.
 */
package com.tallanex.shengzhanggui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.city.ScrollerNumberPicker;

import java.util.ArrayList;

public class RatePicker extends LinearLayout {

    private Context context;
    ArrayList<String> rates = new ArrayList<>();
    private OnSelectingListener onSelectingListener;

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
        }
    };
    private ScrollerNumberPicker ratePicker;

    public RatePicker(Context context) {
        super(context);
        this.context = context;

    }

    public RatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // These blank entries last only until setList replaces the whole list; the one-argument
        // constructor starts with an empty list.
        rates.add("  ");
        rates.add(" ");
        rates.add(" ");
        rates.add(" ");
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
        // Reports entry 0 at once, matching the default index that setList selects.
        if (rates != null && rates.size() > 0) {
            this.onSelectingListener.selected(0,rates.get(0));
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.rate_picker, this);
        ratePicker = findViewById(R.id.province);
    }


    public void setList(ArrayList<String> list) {
        // The caller's list is stored by reference, not copied.
        rates = list;
        ratePicker.setData(rates);
        ratePicker.setDefault(0);

        ratePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Fires only when scrolling ends; selecting does nothing, so intermediate
                // positions are never reported.
                onSelectingListener.selected(id,text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
    }

    public interface OnSelectingListener {

        void selected(int id, String text);
    }
}

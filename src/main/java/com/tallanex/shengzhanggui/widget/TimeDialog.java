/*
 * Bottom-anchored, full-width dialog that fills a RatePicker from a list of strings, remembers the
 * last value the picker reports, and hands that value to the callback when sure() is called. The
 * list and title are read only in onCreate, so they must be set before the dialog is first shown.
 * The view fields are filled by ButterKnife, and TimeDialog_ViewBinding routes the sure and back
 * clicks here.
 */
package com.tallanex.shengzhanggui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;

import java.util.ArrayList;

public class TimeDialog extends Dialog {
    TextView mSure;
    TextView mBack;
    TextView mTvTitle;

    private ArrayList<String> rateList;
    private Context mContext;
    /**
     * rate stays null until the picker reports a selection, so calling sure() before any selection
     * passes null to the callback.
     */
    private String rate, title;
    private RatePicker ratePicker;
    private RateDialog.SelectInterface mInter;

    public interface SelectInterface {
        void slectRate(String string);
    }

    public void setArrayList(ArrayList<String> array) {
        rateList = array;
    }

    public TimeDialog(Context context, int themeResId, RateDialog.SelectInterface inter) {
        super(context, themeResId);
        mContext = context;
        mInter = inter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_time);
        // Binding must follow setContentView so the bound views already exist in the window.
        ButterKnife.bind(this);
        ratePicker = (RatePicker) findViewById(R.id.citypicker);
        if (title != null) {
            mTvTitle.setText(title);
        }
        if (ratePicker != null) {
            ratePicker.setList(rateList);
        }

        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Setting the width to the display width makes the bottom dialog span the screen.
        p.width = d.getWidth();
        getWindow().setAttributes(p);

        ratePicker.setOnSelectingListener(new RatePicker.OnSelectingListener() {

            @Override
            public void selected(int selectID, String rate) {
                // Only the latest selection is kept; it is delivered later by sure(), not here.
                TimeDialog.this.rate = rate;

            }
        });

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void sure() {
        mInter.slectRate(rate);
        dismiss();
    }

    public void back() {
        dismiss();
    }

}

/*
 * Shows a bottom-anchored, full-width dialog whose RatePicker lists the strings given to
 * setArrayList, and reports the chosen string through SelectInterface. The list and title must be
 * set before onCreate runs, because onCreate copies them into the views only once. The picker's
 * listener keeps rate current; sure passes rate to the callback and dismisses, while back only
 * dismisses, and RateDialog_ViewBinding wires both methods as click handlers.
 */
package com.tallanex.shengzhanggui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;

import java.util.ArrayList;

public class RateDialog extends Dialog {
    private Context context;
    private String title;
    TextView mSure;

    Button mBack;
    TextView mTvTitle;
    private RatePicker ratePicker;
    private SelectInterface inter;
    private String rate;
    private ArrayList<String> rateList;

    public RateDialog(Context context, int themeResId, SelectInterface inter) {
        super(context, themeResId);
        this.context = context;
        this.inter = inter;

    }

    public void setArrayList(ArrayList<String> list) {
        rateList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_rate);
        // Fills mSure, mBack and mTvTitle and attaches the click handlers; these fields stay null
        // until this call.
        ButterKnife.bind(this);
        ratePicker = findViewById(R.id.citypicker);
        if (title != null) {
            mTvTitle.setText(title);
        }
        if (ratePicker != null) {
            ratePicker.setList(rateList);
        }

        getWindow().setGravity(Gravity.BOTTOM);

        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = d.getWidth();
        getWindow().setAttributes(lp);
        // Registering the listener reports the picker's first entry at once, so rate holds a value
        // even if the user never scrolls.
        ratePicker.setOnSelectingListener(new RatePicker.OnSelectingListener() {
            @Override
            public void selected(int index, String value) {
                rate = value;
            }
        });

    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * rate is still null here if the list was null or empty and nothing was selected.
     */
    public void sure() {
        inter.slectRate(rate);
        this.dismiss();
    }

    public void back() {
        this.dismiss();
    }

    public interface SelectInterface {
        void slectRate(String rate);
    }
}

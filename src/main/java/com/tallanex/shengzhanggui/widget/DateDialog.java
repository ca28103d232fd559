/*
 * Full-width dialog anchored to the bottom of the screen, holding two RatePicker wheels. When the
 * confirm view is tapped, the current selections are joined as "first/second" and passed to a
 * callback. Set the lists and the title before the dialog is first shown, because onCreate reads
 * them only once. onCreate binds the views through DateDialog_ViewBinding, fills the pickers and
 * records each picker's selection in a field. That binding also wires the confirm and back views
 * to sure() and back().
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

public class DateDialog extends Dialog{

    private Context context;

    private RatePicker ratePicker1;
    private RatePicker ratePicker2;


    /**
     * Holds the last value reported by each picker. Each stays null until its picker reports a
     * selection.
     */
    private String rate1;
    private String rate2;

    private ArrayList<String> rateList1;
    private ArrayList<String> rateList2;

    private String title;
    private RateDialog.SelectInterface inter;
    public void setArrayList(ArrayList<String> rateList1, ArrayList<String> rateList2) {
        this.rateList1 = rateList1;
        this.rateList2 = rateList2;
    }

    public interface SelectInterface{
        void slectRate(String date1);
    }


    public DateDialog(Context context, int themeResId, RateDialog.SelectInterface inter) {
        super(context, themeResId);
        this.context = context;
        this.inter = inter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_date);

        // Must run before mTvTitle is used below, because the binding is what assigns that field.
        ButterKnife.bind(this);

        ratePicker1 = (RatePicker) findViewById(R.id.citypicker1);
        ratePicker2 = (RatePicker) findViewById(R.id.citypicker2);
        if (title != null) {
            mTvTitle.setText(title);
        }
        if (ratePicker1 != null) {
            ratePicker1.setList(rateList1);
        }
        if (ratePicker2 != null) {
            ratePicker2.setList(rateList2);
        }
        getWindow().setGravity(Gravity.BOTTOM);
        //获取屏幕的宽度
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();  //设置宽度显示全屏
        getWindow().setAttributes(lp);
        ratePicker1.setOnSelectingListener(new RatePicker.OnSelectingListener() {
            @Override
            public void selected(int selected1, String selectDate) {
                rate1 = selectDate;
            }
        });
        ratePicker2.setOnSelectingListener(new RatePicker.OnSelectingListener() {
            @Override
            public void selected(int selected2, String selectDate) {
                rate2 = selectDate;
            }
        });

    }

    public void setTitle(String title) {
        this.title = title;
    }

    TextView mSure;
    TextView mBack;
    TextView mTvTitle;

    public void sure() {
        // Joins the two selections with a slash, so "x" and "y" give "x/y". A side that never
        // reported a selection appears as "null".
        inter.slectRate(rate1 + "/" + rate2);
        dismiss();
    }

    public void back() {
        dismiss();
    }
}

/*
 * Two linked NumberPickers for province and city, filled from parsed rows. Changing the province
 * refills the city picker, and the sure button reports the selection before closing.
 */
package com.tallanex.shengzhanggui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.net.SelectAreaInterface;

import java.util.Arrays;

/**
 * 省市选择框，数据为R.array.area_list（每项"省代码 省名 城市..."）。确定时把省代码、省名、城市代码
 * （省代码*100+城市在该省的序号，从1起）、城市名回调给SelectAreaInterface。
 */
public class AreaDialog extends Dialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    private final SelectAreaInterface selectArea;
    private final String[][] areas;
    private final NumberPicker province, city;

    public AreaDialog(Context context, int theme, SelectAreaInterface selectArea) {
        super(context, theme);
        this.selectArea = selectArea;
        setContentView(R.layout.dialog_area);
        String[] list = context.getResources().getStringArray(R.array.area_list);
        areas = new String[list.length][];
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            // Each row splits on single spaces: index 0 is the province code, index 1 its name,
            // and index 2 onward the cities.
            areas[i] = list[i].split(" ");
            names[i] = areas[i][1];
        }
        province = (NumberPicker) findViewById(R.id.picker_province);
        city = (NumberPicker) findViewById(R.id.picker_city);
        province.setMaxValue(names.length - 1);
        province.setDisplayedValues(names);
        province.setOnValueChangedListener(this);
        // Fills the city picker for the first province, since the listener fires only on user
        // changes.
        onValueChange(province, 0, 0);
        findViewById(R.id.area_cancel).setOnClickListener(this);
        findViewById(R.id.area_sure).setOnClickListener(this);
    }

    /** 省份改变时换成该省的城市，选中第一个 */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        String[] row = areas[newVal];
        // Clears the displayed values and resets the value before the range changes, so the picker
        // never uses an old array that does not match the new range.
        city.setDisplayedValues(null);
        city.setValue(0);
        // A row with n cities has length n + 2, so the last index is n - 1 = length - 3.
        city.setMaxValue(row.length - 3);
        city.setDisplayedValues(Arrays.copyOfRange(row, 2, row.length));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.area_sure) {
            String[] row = areas[province.getValue()];
            // c is the city index from 0. Province code 12 with its first city gives city code 12
            // * 100 + 0 + 1 = 1201 and the city name row[2].
            int code = Integer.parseInt(row[0]), c = city.getValue();
            selectArea.provinceValueListener(code);
            selectArea.provinceTextValueListener(row[1]);
            selectArea.cityValueListener(code * 100 + c + 1);
            selectArea.cityTextValueListener(row[c + 2]);
        }
        // Both buttons close the dialog; cancel reports nothing.
        dismiss();
    }
}

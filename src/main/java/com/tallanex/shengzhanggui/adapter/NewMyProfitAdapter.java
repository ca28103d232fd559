/*
 * Expandable list adapter for reward details. Each group shows a date and that day's sum, and each
 * child is a list of strings drawn as one row of equal-width columns. Child rows are built in
 * code, not inflated, so the number of columns follows the number of values in each row.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.NewMyProfitDTO;

import java.util.List;

/**
 * 我的奖励明细的二级列表: 组为日期及当日合计, 子项为一行明细, 各值按列标题的顺序平分一行
 */
public class NewMyProfitAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<NewMyProfitDTO.MyIncomeDetailsListBean> list;

    public NewMyProfitAdapter(Context context, List<NewMyProfitDTO.MyIncomeDetailsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A group with no list reports zero children.
        return list.get(i).getList() == null ? 0 : list.get(i).getList().size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list.get(i).getList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_my_profit_father, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.name)).setText(list.get(i).getDate());
        ((TextView) view.findViewById(R.id.money)).setText(list.get(i).getSum());
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        // A new row is built on every call and the recycled view is ignored, so rows with
        // different column counts never share a view.
        LinearLayout row = new LinearLayout(context);
        // Values appear left to right in list order.
        for (String value : list.get(i).getList().get(i1)) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(value);
            // Width 0 with weight 1 gives every value the same share; with 4 values, each takes a
            // quarter of the row.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows ignore taps.
        return false;
    }
}

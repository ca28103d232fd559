/*
 * Expandable list adapter for profits. Groups come from fatherList, and sonList.get(i) holds the
 * child rows of group i. Groups and children both show a name and a money value, in the father and
 * son layouts respectively. Rows are not selectable, and ids are positions.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.MyProfitDTO;

import java.util.List;

/**
 * 我的收益的二级列表: 组为收益类型及其金额, 子项为该类型下的各项收益; fatherList 与 sonList 按下标对应
 */
public class MyExpandableAdapter extends BaseExpandableListAdapter {

    private List<MyProfitDTO.ProfitBean> fatherList;
    /**
     * Needs at least as many entries as fatherList; the children of group 2, for example, are
     * sonList.get(2).
     */
    private List<List<MyProfitDTO.ProfitSon>> sonList;
    private Context context;

    public MyExpandableAdapter(List<MyProfitDTO.ProfitBean> fatherList, List<List<MyProfitDTO.ProfitSon>> sonList, Context context) {
        this.fatherList = fatherList;
        this.sonList = sonList;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return fatherList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The inner list's size is read directly, so each inner list must be non-null.
        return sonList.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return fatherList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return sonList.get(i).get(i1);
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
        // Reuses a recycled header when one is given; otherwise inflates the father layout.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_my_profit_father, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.name)).setText(fatherList.get(i).getName());
        ((TextView) view.findViewById(R.id.money)).setText(fatherList.get(i).getMoney());
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        // Child views recycle the same way, with the son layout.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_my_profit_son, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.name)).setText(sonList.get(i).get(i1).getName());
        ((TextView) view.findViewById(R.id.money)).setText(sonList.get(i).get(i1).getMoney());
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows ignore taps.
        return false;
    }
}

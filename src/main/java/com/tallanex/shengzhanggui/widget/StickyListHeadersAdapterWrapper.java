package com.tallanex.shengzhanggui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 把各组标题插进列表的适配器: 列表位置与被包装适配器的位置相互换算
 */
class StickyListHeadersAdapterWrapper extends BaseAdapter {

    private final StickyListHeadersAdapter delegate;
    /** 列表各行: 非负为被包装适配器的位置, 负数 -(p + 1) 为位置 p 所在组的标题 */
    private final List<Integer> rows = new ArrayList<Integer>();

    StickyListHeadersAdapterWrapper(Context context, StickyListHeadersAdapter delegate) {
        this.delegate = delegate;
        for (int i = 0; i < delegate.getCount(); i++) {
            if (i == 0 || delegate.getHeaderId(i) != delegate.getHeaderId(i - 1)) {
                rows.add(-(i + 1));
            }
            rows.add(i);
        }
    }

    /** 被包装适配器的位置 -> 列表位置 */
    protected int translateAdapterPosition(int position) {
        return rows.indexOf(position);
    }

    /** 列表位置 -> 被包装适配器的位置(标题行为其组的第一项) */
    protected int translateListViewPosition(int position) {
        int row = rows.get(position);
        return row >= 0 ? row : -row - 1;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return delegate.getItem(translateListViewPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return rows.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int row = rows.get(position);
        return row >= 0 ? delegate.getView(row, null, parent) : delegate.getHeaderView(-row - 1, null, parent);
    }
}

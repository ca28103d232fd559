/*
 * Base for list adapters that use a single row layout. getView gets a ViewHolder for the row and
 * passes it, with the item at that position, to the subclass's convert method to fill.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一布局列表的通用适配器，子类在 convert 中填充每一行
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    /**
     * 换成新的数据并刷新列表
     */
    public void setmDatas(List<T> datas) {
        mDatas = datas;
        // Tells the attached list to redraw from the new data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder tagged on a recycled row, or inflates mLayoutId when no row is given.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}

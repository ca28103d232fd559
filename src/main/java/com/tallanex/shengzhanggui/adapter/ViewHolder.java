/*
 * Row holder used by CommonAdapter. Its constructor inflates the row layout and stores the holder
 * as the row view's tag, so get can recover it from a recycled convertView. getView caches child
 * views by id in a SparseArray, and the setters return this so calls can be chained.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CommonAdapter 的通用 ViewHolder: 挂在条目 View 的 tag 上，按 id 缓存子 View
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 复用 convertView 上的 ViewHolder，没有时按布局新建
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // A recycled view is expected to carry a ViewHolder tag, which only views created by this
        // class have.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // The first lookup of an id searches the row; later lookups come from the cache.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * Makes the view with the given id visible; setGone hides it without keeping its space.
     */
    public ViewHolder setVivisble(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    public ViewHolder setGone(int viewId) {
        getView(viewId).setVisibility(View.GONE);
        return this;
    }
}

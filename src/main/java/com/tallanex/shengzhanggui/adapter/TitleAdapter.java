/*
 * Shows a list of strings as single-title rows, each bound to the title view of layout_title_item.
 * A holder with that TextView is stored as the row's tag, so recycled rows skip the view lookup.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;

import java.util.List;

public class TitleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference; getCount reads its size on every call.
     */
    private List<String> list;

    public TitleAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TitleViewHolder titleViewHolder;
        // Inflates only when no row is being recycled; otherwise the holder comes back from the
        // tag, and the title is replaced below in both cases.
        if (convertView == null) {
            titleViewHolder = new TitleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_title_item, null);
            titleViewHolder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(titleViewHolder);
        } else {
            titleViewHolder = (TitleViewHolder) convertView.getTag();
        }
        titleViewHolder.title.setText(list.get(position));
        return convertView;
    }

    class TitleViewHolder {
        TextView title;


    }
}

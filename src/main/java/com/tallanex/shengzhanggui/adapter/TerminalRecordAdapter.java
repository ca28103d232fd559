/*
 * Shows a list of plain strings, one per row, in the number view of layout_terminal_item. Rows are
 * recycled by keeping a holder with that single TextView as the view tag.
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

public class TerminalRecordAdapter extends BaseAdapter {

    /**
     * Kept by reference, so changes the caller makes appear once the caller refreshes the adapter.
     */
    private List<String> list;
    private Context context;

    public TerminalRecordAdapter(Context context, List<String> list) {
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

        ViewHolder viewHolder;
        // Only a new row is inflated; a recycled row's holder is read back from its tag, and its
        // text is replaced on every bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_terminal_item, null);
            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.number.setText(list.get(position));

        return convertView;

    }

    class ViewHolder {
        TextView number;


    }
}

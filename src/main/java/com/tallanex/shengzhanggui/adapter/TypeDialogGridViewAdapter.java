/*
 * Supplies the cells of a grid of crash types for a dialog, each cell showing one CrashType's
 * name. It follows the BaseAdapter view-recycling pattern: a new cell is inflated only when no old
 * view is offered, and its text view is cached in a holder stored as the view's tag.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.CrashTypeDTO;

import java.util.List;

public class TypeDialogGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<CrashTypeDTO.CrashType> list;

    public TypeDialogGridViewAdapter(Context context, List<CrashTypeDTO.CrashType> list) {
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
        // The index doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TypeDialogViewHolder holder;
        View view;
        if (convertView == null){
            holder = new TypeDialogViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_type_dialog_item,null);
            holder.textView = view.findViewById(R.id.type_value);
            view.setTag(holder);
        } else {
            // A recycled view already carries its holder from the inflation branch, so the view
            // lookup is not repeated.
            view = convertView;
            holder = (TypeDialogViewHolder) convertView.getTag();
        }

        holder.textView.setText(list.get(position).getName());

        return view;
    }

    class TypeDialogViewHolder{
        TextView textView;
    }
}

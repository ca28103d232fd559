/*
 * Shows plain strings as radio-button rows, using the same row layout as POSTypeGridViewAdapter.
 * The checked state of row i comes from index i of a Boolean list passed in alongside the strings.
 * Both lists are read at the same index, so the caller keeps them aligned and edits the flags to
 * change the selection.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;

import java.util.List;

public class SelectiveTransferPOSAdapter extends BaseAdapter{
    private List<String> list;
    /**
     * Parallel to list, whose size sets the row count; a missing index throws, and a null element
     * throws when it is unboxed.
     */
    private List<Boolean> isChecked;
    private Context context;

    public SelectiveTransferPOSAdapter(List<String> list, List<Boolean> isChecked, Context context) {
        this.list = list;
        this.isChecked = isChecked;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PosTypeViewHolder posTypeViewHolder;
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.layout_radio_group_item,null);
            posTypeViewHolder=new PosTypeViewHolder();
            posTypeViewHolder.radio_button=(RadioButton)view.findViewById(R.id.radio_button);
            posTypeViewHolder.type=(TextView)view.findViewById(R.id.type);
            view.setTag(posTypeViewHolder);
        }else {
            posTypeViewHolder=(PosTypeViewHolder)view.getTag();
        }
        posTypeViewHolder.type.setText(list.get(i));
        // The button is set on every bind, both to true and to false, so a reused row never shows
        // another row's checked state.
        posTypeViewHolder.radio_button.setChecked(isChecked.get(i));
        return view;
    }
    class PosTypeViewHolder{
        RadioButton radio_button;
        TextView type;
    }
}

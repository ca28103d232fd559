/*
 * Fills grid cells, each a radio button beside a POS type label, from a type list and a parallel
 * Boolean list of checked states. getView reads both lists at the same index, so the caller keeps
 * them the same length and order and edits the flags to change which cells appear checked.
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
import com.tallanex.shengzhanggui.jsondto.SelectiveTransferPosTypeDTO;

import java.util.List;

public class POSTypeGridViewAdapter extends BaseAdapter{

    private List<SelectiveTransferPosTypeDTO.PosTypeListBean> list;
    /**
     * Indexed like list, whose size sets the cell count; a missing index throws, and a null
     * Boolean throws when unboxed for setChecked.
     */
    private List<Boolean> isChecked;
    private Context context;

    public POSTypeGridViewAdapter(List<SelectiveTransferPosTypeDTO.PosTypeListBean> list, List<Boolean> isChecked, Context context) {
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
        posTypeViewHolder.type.setText(list.get(i).getType());
        // The button is set on every bind, to true or to false, which clears any state a reused
        // cell carried from another position. This adapter sets each button only from its own
        // flag, so any single-choice rule has to be kept in the isChecked list.
        posTypeViewHolder.radio_button.setChecked(isChecked.get(i));
        return view;
    }
    class PosTypeViewHolder{
        RadioButton radio_button;
        TextView type;
    }
}

/*
 * Binds a list of agent earnings entries to list rows, each row showing an entry's name and its
 * earnings with a plus sign in front. The list is held by reference, so getCount, getItem and
 * getView all read the caller's list directly. Each row is inflated once, and its two text views
 * are kept in a holder stored in the view's tag for reuse.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.NewProfitDataDTO;

import java.util.List;

public class NewProfitDetailAdapter extends BaseAdapter{

    private Context context;
    /**
     * Read on every count and bind; a null list makes getCount throw when the list view first asks
     * for its size.
     */
    private List<NewProfitDataDTO.AgentEarningsDTO> list;

    public NewProfitDetailAdapter(Context context, List<NewProfitDataDTO.AgentEarningsDTO> list) {
        this.context = context;
        this.list = list;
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
        NewProfitViewHolder newProfitViewHolder;
        if(view==null){
            newProfitViewHolder=new NewProfitViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.layout_new_profit_detail,null);
            newProfitViewHolder.type=(TextView)view.findViewById(R.id.type);
            newProfitViewHolder.value=(TextView)view.findViewById(R.id.value);
            view.setTag(newProfitViewHolder);
        }else{
            newProfitViewHolder=(NewProfitViewHolder)view.getTag();
        }
        newProfitViewHolder.type.setText(list.get(i).getName());
        // The plus sign is joined to the returned earnings text, so an entry with earnings 12.50
        // is shown as "+12.50".
        newProfitViewHolder.value.setText("+"+list.get(i).getEarnings());
        return view;
    }

    class NewProfitViewHolder{
        TextView type;
        TextView value;
    }
}

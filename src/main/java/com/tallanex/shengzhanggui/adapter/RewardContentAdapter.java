/*
 * Binds reward content details to two-column rows, with the name and value taken directly from
 * each entry. The list is held by reference, so changes the caller makes appear once the adapter
 * is told to redraw.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.RewardContentDTO;

import java.util.List;

public class RewardContentAdapter extends BaseAdapter {
    private Context context;
    private List<RewardContentDTO.RewardContentDetail> list;

    public RewardContentAdapter(Context context, List<RewardContentDTO.RewardContentDetail> list) {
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
        RewardContentViewHolder rewardContentViewHolder;
        if (view==null){
            rewardContentViewHolder=new RewardContentViewHolder();
            // A null root drops the layout parameters declared on the row's root element, so the
            // row uses the list's default sizing.
            view=LayoutInflater.from(context).inflate(R.layout.layout_reward_content_item,null);
            rewardContentViewHolder.name=(TextView)view.findViewById(R.id.name);
            rewardContentViewHolder.value=(TextView)view.findViewById(R.id.value);
            view.setTag(rewardContentViewHolder);
        }else {
            rewardContentViewHolder=(RewardContentViewHolder)view.getTag();
        }
        // Both fields are set on every bind, so a reused row never keeps the text of the entry it
        // showed before.
        rewardContentViewHolder.name.setText(list.get(i).getName());
        rewardContentViewHolder.value.setText(list.get(i).getValue());
        return view;
    }

    class RewardContentViewHolder{
        TextView name;
        TextView value;
    }
}

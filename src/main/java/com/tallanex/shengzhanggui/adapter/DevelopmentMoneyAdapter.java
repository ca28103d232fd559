/*
 * Lists development money entries as rows showing the agent number, the amount and the creation
 * time, reusing row views through a holder stored in the view's tag. Each bind copies the three
 * bean values into the cached TextViews without changing them. The list is held by reference and
 * read live by getCount, getItem and getView.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.DevelopmentMoneyDTO;

import java.util.List;

public class DevelopmentMoneyAdapter extends BaseAdapter {

    private Context context;
    private List<DevelopmentMoneyDTO.CloudAgentDevelopDatasBean> list;
    public DevelopmentMoneyAdapter(Context context, List<DevelopmentMoneyDTO.CloudAgentDevelopDatasBean> list){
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        DevelopmentMoneyViewHolder developmentMoneyViewHolder;
        View development_money_item_view;
        // A fresh row is inflated and its holder tagged; recycled rows read that holder back. This
        // relies on every row having come from this branch.
        if(view == null){
            developmentMoneyViewHolder = new DevelopmentMoneyViewHolder();
            // Inflated with a null parent, so the item's root layout params are not resolved
            // against the list.
            development_money_item_view = LayoutInflater.from(context).inflate(R.layout.layout_development_money_item,null);
            developmentMoneyViewHolder.name = (TextView) development_money_item_view.findViewById(R.id.name);
            developmentMoneyViewHolder.money = (TextView) development_money_item_view.findViewById(R.id.money);
            developmentMoneyViewHolder.time = (TextView) development_money_item_view.findViewById(R.id.time);
            development_money_item_view.setTag(developmentMoneyViewHolder);
        }else{
            development_money_item_view = view;
            developmentMoneyViewHolder = (DevelopmentMoneyViewHolder) development_money_item_view.getTag();
        }
        // Each of the three fields is overwritten on every bind, so a recycled row keeps nothing
        // from its previous entry.
        developmentMoneyViewHolder.name.setText(list.get(i).getAgentno());
        developmentMoneyViewHolder.money.setText(list.get(i).getDevelopmoney());
        developmentMoneyViewHolder.time.setText(list.get(i).getCreatetime());
        return development_money_item_view;
    }
    class DevelopmentMoneyViewHolder{
        TextView name;
        TextView money;
        TextView time;
    }
}

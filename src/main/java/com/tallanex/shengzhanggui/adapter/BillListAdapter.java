/*
 * Presents BillListDTO.DrawingBean entries, one row per entry, showing its type, time, amount and
 * profit date. Rows follow the usual recycle pattern. A new row is inflated and its four TextViews
 * cached in a holder tag only when convertView is null; otherwise the tagged holder is reused.
 * Every field is written on each call, so recycled rows carry nothing over.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.BillListDTO;

import java.util.List;

public class BillListAdapter extends BaseAdapter {

    private Context context;
    private List<BillListDTO.DrawingBean> list;

    public BillListAdapter(Context context, List<BillListDTO.DrawingBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final BillListViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new BillListViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_bill_list_get_money_item, null);
            holder.type = view.findViewById(R.id.type);
            holder.get_money_time = view.findViewById(R.id.get_money_time);
            holder.get_money_number = view.findViewById(R.id.get_money_number);
            holder.time = view.findViewById(R.id.time);
            view.setTag(holder);
        } else {
            holder = (BillListViewHolder) convertView.getTag();
            view = convertView;

        }

        holder.type.setText(list.get(position).getType());
        holder.get_money_time.setText(list.get(position).getTime());
        // The amount is concatenated with the unit 元, so an amount of 12.5 shows as "12.5元".
        holder.get_money_number.setText(list.get(position).getAmount() + "元");
        // The time view gets the profit date, while get_money_time gets the entry's time field.
        holder.time.setText(list.get(position).getProfitDate());

        return view;
    }

    /**
     * Holder kept in the row tag so the four lookups run only once per inflated row.
     */
    class BillListViewHolder {
        TextView type;
        TextView get_money_time;
        TextView get_money_number;
        TextView time;
    }
}

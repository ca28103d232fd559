/*
 * Shows machine activation details from EPOSActivationDTO.MachineActiveDetailListBean entries, one
 * row per entry. Each row lists the merchant name, registration date, user, serial number and
 * activation status. Rows are recycled through a holder kept in the view's tag, and the five
 * TextViews and the layout are looked up only when a row is first inflated. The first row gets the
 * gapColor background and every other row gets white, which sets the top entry apart.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.EPOSActivationDTO;

import java.util.List;

public class BigPOSActivationAdapter extends BaseAdapter {

    private Context context;
    private List<EPOSActivationDTO.MachineActiveDetailListBean> listBeans;
    private int type;

    public BigPOSActivationAdapter(Context context, List<EPOSActivationDTO.MachineActiveDetailListBean> listBeans, int type) {
        this.context = context;
        this.listBeans = listBeans;
        this.type = type;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final EPOSActiveViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new EPOSActiveViewHolder();
            // Inflating with a null root means the inflater does not apply the root layout params
            // from the row XML.
            view = LayoutInflater.from(context).inflate(R.layout.layout_big_pos_active_item, null);
            holder.customer_name = view.findViewById(R.id.customer_name);
            holder.register_time = view.findViewById(R.id.register_time);
            holder.user_name = view.findViewById(R.id.user_name);
            holder.pos_number = view.findViewById(R.id.pos_number);
            holder.trade_number = view.findViewById(R.id.trade_number);
            holder.layout = view.findViewById(R.id.layout);
            view.setTag(holder);
        } else {
            holder = (EPOSActiveViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.customer_name.setText(listBeans.get(position).getMerchantName());
        holder.register_time.setText(listBeans.get(position).getRegisteDate());
        holder.user_name.setText(listBeans.get(position).getUsePerson());
        holder.pos_number.setText(listBeans.get(position).getSN());
        // The trade_number view shows the entry's activation status.
        holder.trade_number.setText(listBeans.get(position).getActiveStatus());

        // The background is set in both branches because a recycled view can move between
        // positions. Setting it only for position 0 would leave the gap color on any later row
        // that reuses that view.
        if (position == 0){
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.gapColor));
        }else {
            holder.layout.setBackgroundColor(Color.WHITE);
        }

        return view;
    }

    /**
     * Holder cached in the row's tag; layout is the row container whose background marks the first
     * entry.
     */
    class EPOSActiveViewHolder {
        TextView customer_name;
        TextView register_time;
        TextView user_name;
        TextView pos_number;
        LinearLayout layout;
        TextView trade_number;
    }
}

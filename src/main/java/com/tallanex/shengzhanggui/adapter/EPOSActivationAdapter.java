/*
 * Fills a ListView of machine activation entries, one row per entry, with merchant name,
 * registration date, user, serial number, SN status and activation status. The type passed to the
 * constructor decides whether the activation-date column appears: type 0 shows it, and any other
 * value hides it. Row 0 is styled apart from the rest. Because rows are recycled, every bind
 * resets visibility and background so no styling leaks from a row's previous position.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.EPOSActivationDTO;

import java.util.List;

public class EPOSActivationAdapter extends BaseAdapter {

    private Context context;
    private List<EPOSActivationDTO.MachineActiveDetailListBean> listBeans;
    /**
     * Set once at construction and never changed; 0 selects the layout with the activation-date
     * column.
     */
    private int type;

    public EPOSActivationAdapter(Context context, List<EPOSActivationDTO.MachineActiveDetailListBean> listBeans,int type) {
        this.context = context;
        this.listBeans = listBeans;
        this.type=type;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return listBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View inflate;
        EPOSActiveViewHolder holder;
        // A fresh row caches its eight child views in a holder stored as the tag; a recycled row
        // reuses that holder.
        if (view == null) {
            holder = new EPOSActiveViewHolder();
            inflate = LayoutInflater.from(context).inflate(R.layout.layout_epos_active_item, null);
            holder.customer_name = (TextView) inflate.findViewById(R.id.customer_name);
            holder.register_time = (TextView) inflate.findViewById(R.id.register_time);
            holder.user_name = (TextView) inflate.findViewById(R.id.user_name);
            holder.pos_number = (TextView) inflate.findViewById(R.id.pos_number);
            holder.trade_number = (TextView) inflate.findViewById(R.id.trade_number);
            holder.trade_90_number = (TextView) inflate.findViewById(R.id.trade_90_number);
            holder.bind_time = (TextView) inflate.findViewById(R.id.bind_time);
            holder.layout = (LinearLayout) inflate.findViewById(R.id.layout);
            inflate.setTag(holder);
        } else {
            inflate = view;
            holder = (EPOSActiveViewHolder) view.getTag();
        }

        holder.customer_name.setText(listBeans.get(position).getMerchantName());
        holder.register_time.setText(listBeans.get(position).getRegisteDate());
        holder.user_name.setText(listBeans.get(position).getUsePerson());
        holder.pos_number.setText(listBeans.get(position).getSN());

        // The view ids don't match their content: bind_time receives the SN status and
        // trade_number receives the activation status.
        holder.bind_time.setText(listBeans.get(position).getSnStatus());

        holder.trade_number.setText(listBeans.get(position).getActiveStatus());

        // Only type 0 writes the activation date into trade_90_number. For other types the view
        // keeps a recycled row's old text, but it is hidden, so that text never shows.
        if (type==0){
            holder.trade_90_number.setVisibility(View.VISIBLE);
            holder.trade_90_number.setText(listBeans.get(position).getActiveDate());
        }else {
            holder.trade_90_number.setVisibility(View.GONE);
        }


        // This check runs after the type check, so its visibility wins. Row 0 gets the gap-colored
        // background with both columns hidden. Every other row shows bind_time on white, and
        // trade_90_number only for type 0.
        if (position == 0) {
            holder.bind_time.setVisibility(View.GONE);
            holder.trade_90_number.setVisibility(View.GONE);
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.gapColor));
        } else {
            holder.bind_time.setVisibility(View.VISIBLE);
            holder.trade_90_number.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return inflate;
    }

    /**
     * Per-row cache of child views held in the row tag.
     */
    class EPOSActiveViewHolder {
        TextView customer_name;
        TextView register_time;
        TextView user_name;
        TextView pos_number;
        TextView trade_number;
        TextView trade_90_number;
        TextView bind_time;
        LinearLayout layout;
    }
}

/*
 * Binds a list of ActiveProfitDTO.ProfitListBean entries into a RecyclerView, with one inflated
 * row per entry showing the entry's key and profit text. The adapter keeps the list passed to its
 * constructor and reads it on every bind and count. Changes the caller makes to that list
 * therefore show up once the adapter is notified. Taps on a row go to an optional listener set
 * through setOnActiveProfitItemClick, which receives the adapter position captured at bind time.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.ActiveProfitDTO;

import java.util.List;

public class ActiveProfitAdapter extends RecyclerView.Adapter<ActiveProfitAdapter.ActiveProfitViewHolder> {

    private Context context;
    private List<ActiveProfitDTO.ProfitListBean> listBeans;

    public ActiveProfitAdapter(Context context, List<ActiveProfitDTO.ProfitListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public ActiveProfitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView itself does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_active_profit_item,parent,false);
        return new ActiveProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActiveProfitViewHolder holder, final int position) {

        // A new listener is set on each bind so that the reported position matches the row now
        // shown; that position is fixed at bind time.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, a tap does nothing.
                if (onActiveProfitItemClick != null){
                    onActiveProfitItemClick.onItemClick(view,position);
                }
            }
        });
        holder.key.setText(listBeans.get(position).getKey());
        holder.value.setText(listBeans.get(position).getProfit());
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class ActiveProfitViewHolder extends RecyclerView.ViewHolder{

        TextView key;
        TextView value;
        RelativeLayout layout;


        public ActiveProfitViewHolder(View view) {
            super(view);

            key = view.findViewById(R.id.key);
            value = view.findViewById(R.id.value);
            layout = view.findViewById(R.id.layout);
        }
    }

    private OnActiveProfitItemClick onActiveProfitItemClick;

    public void setOnActiveProfitItemClick(OnActiveProfitItemClick onActiveProfitItemClick) {
        this.onActiveProfitItemClick = onActiveProfitItemClick;
    }

    /**
     * Callback for row taps, receiving the tapped layout view and the bound position.
     */
    public interface OnActiveProfitItemClick{
        void onItemClick(View view, int position);
    }
}

/*
 * Shows a list of profit rows in a RecyclerView, each row showing a key, a profit and a
 * transaction amount from one ProfitListBean. The adapter inflates one row layout per holder,
 * fills the three text views on bind, and forwards row taps to an optional listener that is set
 * after construction. The list is held by reference, so the row count follows whatever the
 * caller's list holds when the view asks.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.TradeProfitDTO;

import java.util.List;

public class TradeProfitAdapter extends RecyclerView.Adapter<TradeProfitAdapter.TradeProfitViewHolder> {
    private Context context;
    /**
     * Rows are read by index, so position n shows element n of this list.
     */
    private List<TradeProfitDTO.ProfitListBean> listBeans;
    private OnTradeProfitItemClick onTradeProfitItemClick;

    public TradeProfitAdapter(Context context, List<TradeProfitDTO.ProfitListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public TradeProfitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_trade_profit_item,parent,false);
        return new TradeProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TradeProfitViewHolder holder, final int position) {
        // A new listener is attached on every bind. The tap is ignored when no callback has been
        // registered, and the callback receives the position captured at bind time.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTradeProfitItemClick != null){
                    onTradeProfitItemClick.onItemClick(v,position);
                }
            }
        });
        holder.key.setText(listBeans.get(position).getKey());
        holder.profit.setText(listBeans.get(position).getProfit());
        holder.trade.setText(listBeans.get(position).getTransAmt());
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class TradeProfitViewHolder extends RecyclerView.ViewHolder{
        TextView key,profit,trade;
        LinearLayout layout;
        public TradeProfitViewHolder(View itemView) {
            super(itemView);
            key = itemView.findViewById(R.id.key);
            profit = itemView.findViewById(R.id.profit);
            trade = itemView.findViewById(R.id.trade);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public void setOnTradeProfitItemClick(OnTradeProfitItemClick onTradeProfitItemClick){
        this.onTradeProfitItemClick = onTradeProfitItemClick;
    }

    /**
     * Callback for row taps; v is the tapped row layout and position is its index in listBeans.
     */
    public interface OnTradeProfitItemClick{
        public void onItemClick(View v, int position);
    }
}

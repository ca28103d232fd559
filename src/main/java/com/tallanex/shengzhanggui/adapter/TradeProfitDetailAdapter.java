/*
 * Shows key and value pairs from a list of ProfitListBean items in a RecyclerView, one row per
 * element. Holders are built by inflating a row layout with two text views, and binding copies the
 * element's key and value into them. The adapter has no click handling.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.TradeProfitDetailDTO;

import java.util.List;

public class TradeProfitDetailAdapter extends RecyclerView.Adapter<TradeProfitDetailAdapter.TradeProfitDetailViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount reports its current size, so an empty list shows no rows.
     */
    private List<TradeProfitDetailDTO.ProfitListBean> listBeans;

    public TradeProfitDetailAdapter(Context context, List<TradeProfitDetailDTO.ProfitListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public TradeProfitDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_trade_profit_detail_item,parent,false);
        return new TradeProfitDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TradeProfitDetailViewHolder holder, int position) {
        holder.key.setText(listBeans.get(position).getKey());
        holder.value.setText(listBeans.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class TradeProfitDetailViewHolder extends RecyclerView.ViewHolder{
        TextView key,value;
        public TradeProfitDetailViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in layout_trade_profit_detail_item, or the lookups return null
            // and setText fails when the row is bound.
            key = itemView.findViewById(R.id.key);
            value = itemView.findViewById(R.id.value);
        }
    }

}

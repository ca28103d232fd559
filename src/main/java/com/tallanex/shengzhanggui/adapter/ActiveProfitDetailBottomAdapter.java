/*
 * Shows each ActiveProfitDetailDTO.DetailListBean as a RecyclerView row: the key text is the
 * bean's getCrpNm value and the value text is its getSerialno value. The adapter holds the
 * constructor's list and reads it for both the count and binding, so the rows follow that list's
 * contents. Rows have no click handling.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.ActiveProfitDetailDTO;

import java.util.List;

public class ActiveProfitDetailBottomAdapter extends RecyclerView.Adapter<ActiveProfitDetailBottomAdapter.ActiveProfitDetailViewHolder> {

    private Context context;
    private List<ActiveProfitDetailDTO.DetailListBean> list;

    public ActiveProfitDetailBottomAdapter(Context context, List<ActiveProfitDetailDTO.DetailListBean> list) {
        this.context = context;
        this.list = list;
    }



    @Override
    public ActiveProfitDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_active_profit_detail_item,parent,false);
        return new ActiveProfitDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActiveProfitDetailViewHolder holder, int position) {

        // Both texts are overwritten on every bind, so a recycled holder never keeps the previous
        // row's values.
        holder.key.setText(list.get(position).getCrpNm());
        holder.value.setText(list.get(position).getSerialno());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ActiveProfitDetailViewHolder extends RecyclerView.ViewHolder{

        TextView key;
        TextView value;

        public ActiveProfitDetailViewHolder(View view) {
            super(view);

            key = view.findViewById(R.id.key);
            value = view.findViewById(R.id.value);
        }
    }
}

/*
 * Binds director dividend records into RecyclerView rows showing the transaction amount, the
 * creation time and the dividend amount in yuan with a plus sign. Each row's holder caches its
 * three TextViews when created, and onBindViewHolder only sets their text. The caller's list is
 * held by reference, so the row count follows its current size, and changes need an adapter
 * notification.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.DirectorsDividendsDTO;

import java.util.List;

public class DirectorsDividendsAdapter extends RecyclerView.Adapter<DirectorsDividendsAdapter.DirectorsDividendsViewHolder> {

    private Context context;
    private List<DirectorsDividendsDTO.CloudAgentDirectorInfoListBean> listBeans;
    public DirectorsDividendsAdapter(Context context, List<DirectorsDividendsDTO.CloudAgentDirectorInfoListBean> listBeans){
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public DirectorsDividendsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the parent's layout params
        // while the RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_directors_dividends_item,parent,false);
        return new DirectorsDividendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DirectorsDividendsViewHolder holder, int position) {
        holder.trade_money.setText(listBeans.get(position).getTransamt());
        holder.create_time.setText(listBeans.get(position).getCreateTime());
        // The dividend is concatenated without formatting, so "8.8" shows as "+8.8元" and a null
        // value shows as "+null元".
        holder.dividends_money.setText("+"+listBeans.get(position).getDividedMoney()+"元");
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Finds the three TextViews once per created row, so later binds skip the view lookups.
     */
    class DirectorsDividendsViewHolder extends RecyclerView.ViewHolder {
        TextView trade_money;
        TextView create_time;
        TextView dividends_money;
        public DirectorsDividendsViewHolder(View view) {
            super(view);
            trade_money = (TextView) view.findViewById(R.id.trade_money);
            create_time = (TextView) view.findViewById(R.id.create_time);
            dividends_money = (TextView) view.findViewById(R.id.dividends_money);
        }
    }
}

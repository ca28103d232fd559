/*
 * RecyclerView adapter that shows one row per profit entry, with the entry's key and value in the
 * two TextViews of the item layout. The caller's list is kept as passed, so changes to it appear
 * only after the adapter is notified. Rows have no click handling.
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

/**
 * 收益详情上方的收益列表：每行显示 getKey 和 getValue，不处理点击。
 */
public class ActiveProfitDetailTopAdapter extends RecyclerView.Adapter<ActiveProfitDetailTopAdapter.ViewHolder> {

    private Context context;
    private List<ActiveProfitDetailDTO.ProfitListBean> list;

    public ActiveProfitDetailTopAdapter(Context context, List<ActiveProfitDetailDTO.ProfitListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row's layout parameters and leaves
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_active_profit_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.key.setText(list.get(position).getKey());
        holder.value.setText(list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is the row count.
        return list.size();
    }

    /**
     * Looks up the key and value TextViews once per inflated row, so binding does not search the
     * view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView key;
        TextView value;

        public ViewHolder(View view) {
            super(view);
            key = view.findViewById(R.id.key);
            value = view.findViewById(R.id.value);
        }
    }
}

/*
 * RecyclerView adapter for agent details. Each row shows one PmsDictionariesBean, with its key as
 * the title and its value as the number, in the shared two-column item layout. The list is kept as
 * passed and must not be null; rows are not clickable.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.MemberDetailDTO;

import java.util.List;

/**
 * 代理商详情的各行: 名称与值
 */
public class MemberDetailAdapter extends RecyclerView.Adapter<MemberDetailAdapter.MemberDetailViewHolder> {
    private Context context;
    private List<MemberDetailDTO.PmsDictionariesBean> listBeans;

    public MemberDetailAdapter(Context context, List<MemberDetailDTO.PmsDictionariesBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public MemberDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same two-column row layout that MerchantDetailAdapter uses for its child
        // rows.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_team_trade_detail2_item, parent, false);
        return new MemberDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberDetailViewHolder holder, int position) {
        holder.title.setText(listBeans.get(position).getKey());
        holder.number.setText(listBeans.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return listBeans.size();
    }

    /**
     * Looks up the title_key and number_value TextViews once per inflated row.
     */
    class MemberDetailViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView number;

        public MemberDetailViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title_key);
            number = (TextView) itemView.findViewById(R.id.number_value);
        }
    }
}

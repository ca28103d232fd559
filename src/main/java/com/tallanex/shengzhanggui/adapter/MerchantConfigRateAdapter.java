/*
 * RecyclerView adapter for a single-choice rate list. Each row shows an item's value beside a
 * RadioButton, whose state comes from the parallel isChecked list at the same index. A tap does
 * not change isChecked; it only reports the item view and position to the registered
 * OnItemClickListener. The caller must update isChecked and notify the adapter for the choice to
 * show.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.MerChantConfigRateDTO;

import java.util.List;

/**
 * 费率单选: 每项显示费率(value), 选中状态在 isChecked 里, 由调用者改
 */
public class MerchantConfigRateAdapter extends RecyclerView.Adapter<MerchantConfigRateAdapter.RateViewHolder> {

    private List<MerChantConfigRateDTO.MercModelListDTO> list;
    /**
     * Needs at least one entry per item in list; binding a row past its end fails.
     */
    private List<Boolean> isChecked;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public MerchantConfigRateAdapter(List<MerChantConfigRateDTO.MercModelListDTO> list, List<Boolean> isChecked, Context context) {
        this.list = list;
        this.isChecked = isChecked;
        this.context = context;
    }

    @Override
    public RateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RateViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_radio_group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RateViewHolder holder, final int position) {
        holder.type.setText(list.get(position).getValue());
        // The checked state is set on every bind, or a recycled row would keep the state of the
        // item it showed before.
        holder.radio_button.setChecked(isChecked.get(position));
        // The listener sits on the row's container layout, and it passes holder.itemView, not the
        // tapped layout, to the callback.
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RateViewHolder extends RecyclerView.ViewHolder {

        RadioButton radio_button;
        TextView type;
        LinearLayout father_layout;

        public RateViewHolder(View itemView) {
            super(itemView);
            radio_button = (RadioButton) itemView.findViewById(R.id.radio_button);
            type = (TextView) itemView.findViewById(R.id.type);
            father_layout = (LinearLayout) itemView.findViewById(R.id.father_layout);
        }
    }

    /**
     * With no listener set, row taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}

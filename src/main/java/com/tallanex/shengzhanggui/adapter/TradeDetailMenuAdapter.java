/*
 * Shows partner corporation names as tappable rows in a RecyclerView. Each holder finds its name
 * view once at creation. Each bind sets the name and attaches a click listener that forwards the
 * position and the tapped view to the OnNameClick set through setOnNameClick.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.PartnerDTO;

import java.util.List;

public class TradeDetailMenuAdapter extends RecyclerView.Adapter<TradeDetailMenuAdapter.TradeDetailMenuViewHolder> {
    private Context context;
    private List<PartnerDTO.ListBean> listBeans;

    public TradeDetailMenuAdapter(Context context, List<PartnerDTO.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public TradeDetailMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, leaving RecyclerView to add the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_trade_detail_menu_item, parent, false);
        TradeDetailMenuViewHolder tradeDetailMenuViewHolder = new TradeDetailMenuViewHolder(view);
        return tradeDetailMenuViewHolder;
    }

    @Override
    public void onBindViewHolder(TradeDetailMenuViewHolder holder, final int position) {
        holder.name.setText(listBeans.get(position).getCorporationName());

        // The position is the one captured at this bind. setOnNameClick must have been called
        // before a tap, as onNameClick is invoked directly. Only the name text is clickable, not
        // the whole row.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNameClick.onNameClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class TradeDetailMenuViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public TradeDetailMenuViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    private OnNameClick onNameClick;

    public void setOnNameClick(OnNameClick onNameClick) {
        this.onNameClick = onNameClick;
    }

    /**
     * Receives the position of the tapped row and the name view itself.
     */
    public interface OnNameClick {
        void onNameClick(int position, View view);

    }
}

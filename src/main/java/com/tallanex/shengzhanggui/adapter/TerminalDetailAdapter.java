/*
 * Renders terminal detail entries in a RecyclerView, one title/content row per key/value bean.
 * onCreateViewHolder inflates a row and the holder finds its two text views once; onBindViewHolder
 * then fills them for each position.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.TerminalDetailDTO;

import java.util.List;

public class TerminalDetailAdapter extends RecyclerView.Adapter<TerminalDetailAdapter.TerminalDetailViewHolder> {

    private Context context;
    private List<TerminalDetailDTO.PmsDictionariesBean> list;

    public TerminalDetailAdapter(Context context, List<TerminalDetailDTO.PmsDictionariesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TerminalDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params while RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_terminal_detail_item, parent, false);
        TerminalDetailViewHolder terminalDetailViewHolder = new TerminalDetailViewHolder(view);
        return terminalDetailViewHolder;
    }

    @Override
    public void onBindViewHolder(TerminalDetailViewHolder holder, int position) {

        holder.title.setText(list.get(position).getKey());
        // A null value is shown as an empty string so that a recycled holder does not keep the
        // previous item's content.
        if (list.get(position).getValue() != null) {
            holder.content.setText(list.get(position).getValue());
        } else {
            holder.content.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TerminalDetailViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView content;

        /**
         * Looks up the title and content views once, at creation, so binding does no view
         * searches.
         */
        public TerminalDetailViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}

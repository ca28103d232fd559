/*
 * Shows terminal types as single-choice rows in a RecyclerView, each with a radio button and a
 * type label. Checked state comes from a separate Boolean list indexed like the type list. The
 * adapter only reads that list, so a selection changes only when the caller updates it and
 * rebinds. Row taps are reported through the OnItemClickListener set with setOnItemClickListener.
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
import com.tallanex.shengzhanggui.jsondto.SelectiveTransferPosTypeDTO;

import java.util.List;

public class TerminalTypeAdapter extends RecyclerView.Adapter<TerminalTypeAdapter.TerminalTypeViewHolder> {

    private Context context;
    private List<SelectiveTransferPosTypeDTO.PosTypeListBean> list;
    /**
     * Must have an entry for every index of list, and each entry must be non-null, since it is
     * unboxed for setChecked.
     */
    private List<Boolean> isChecked;

    public TerminalTypeAdapter(Context context, List<SelectiveTransferPosTypeDTO.PosTypeListBean> list, List<Boolean> isChecked) {
        this.context = context;
        this.list = list;
        this.isChecked = isChecked;
    }

    @Override
    public TerminalTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_radio_group_item, parent, false);
        TerminalTypeViewHolder terminalTypeViewHolder = new TerminalTypeViewHolder(view);
        return terminalTypeViewHolder;
    }

    @Override
    public void onBindViewHolder(final TerminalTypeViewHolder holder, final int position) {
        holder.type.setText(list.get(position).getType());
        holder.radio_button.setChecked(isChecked.get(position));
        // The listener sits on the row's outer layout and reports the holder's whole item view
        // with the position captured at this bind. A listener must be set before any tap.
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TerminalTypeViewHolder extends RecyclerView.ViewHolder {

        RadioButton radio_button;
        TextView type;
        LinearLayout father_layout;

        public TerminalTypeViewHolder(View itemView) {
            super(itemView);
            radio_button = (RadioButton) itemView.findViewById(R.id.radio_button);
            type = (TextView) itemView.findViewById(R.id.type);
            father_layout = (LinearLayout) itemView.findViewById(R.id.father_layout);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row's item view and its position.
     */
    public interface OnItemClickListener {

        abstract void onItemClick(View view, int position);
    }
}

/*
 * RecyclerView adapter that lists terminals, with each row showing serial number, in date, out
 * date and user from a PmsPosInfoListBean. Each bind installs a new click listener on the row.
 * That listener forwards the view and the bound position to an optional OnActiveItemClickListener,
 * registered through setOnActiveItemClickListener. The list is used as given and must not be null.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.AwardDTO;

import java.util.List;

/**
 * 机具奖励明细的终端列表: 每行显示终端号, 入库与出库日期, 使用人; 点击一行回调其位置
 */
public class MachineManagerAdapter extends RecyclerView.Adapter<MachineManagerAdapter.ViewHolder> {

    private Context context;
    private List<AwardDTO.PmsPosInfoListBean> list;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnActiveItemClickListener onActiveItemClickListener;

    public MachineManagerAdapter(Context context, List<AwardDTO.PmsPosInfoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_machine_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.serialno.setText(list.get(position).getSerialno());
        holder.indate.setText(list.get(position).getIndate());
        holder.outdate.setText(list.get(position).getOutdate());
        holder.usepersion.setText(list.get(position).getUsepersion());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the check runs at click time, a listener registered after binding still
                // receives taps.
                if (onActiveItemClickListener != null) {
                    onActiveItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnActiveItemClickListener(OnActiveItemClickListener onActiveItemClickListener) {
        this.onActiveItemClickListener = onActiveItemClickListener;
    }

    /**
     * Callback for row taps; position indexes into the list passed to the constructor.
     */
    public interface OnActiveItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the four TextViews, found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView serialno, indate, outdate, usepersion;

        ViewHolder(View view) {
            super(view);
            serialno = view.findViewById(R.id.serialno);
            indate = view.findViewById(R.id.indate);
            outdate = view.findViewById(R.id.outdate);
            usepersion = view.findViewById(R.id.usepersion);
        }
    }
}

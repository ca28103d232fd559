/*
 * RecyclerView adapter for message categories. Each cell shows a category's key in the top item
 * layout. A tap passes the bound position and the view to the OnItemClick set through
 * setOnItemClick.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.MessageTopDTO;

import java.util.List;

/**
 * 消息分类: 每格显示分类名称, 点击时报告位置
 */
public class MessageTopAdapter extends RecyclerView.Adapter<MessageTopAdapter.MessageTopViewHolder> {

    private Context context;
    private List<MessageTopDTO.PosListBean> list;
    private OnItemClick onItemClick;

    public MessageTopAdapter(Context context, List<MessageTopDTO.PosListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MessageTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageTopViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_business_school_top_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageTopViewHolder holder, final int position) {
        holder.top_name.setText(list.get(position).getKey());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is called without a null check, so setOnItemClick must be called
                // before any cell can be tapped.
                onItemClick.onItemClick(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        /**
         * Position comes first here, the reverse of the other click callbacks in these adapters.
         */
        void onItemClick(int position, View view);
    }

    class MessageTopViewHolder extends RecyclerView.ViewHolder {
        TextView top_name;

        MessageTopViewHolder(View view) {
            super(view);
            // Looked up once per inflated cell.
            top_name = view.findViewById(R.id.top_name);
        }
    }
}

/*
 * RecyclerView adapter for the user's merchants. Each row shows a MercDataListBean's field2 as the
 * name, field0 as the number and field4 as the serial number. Each bind installs a click listener
 * that reports the view and position to the OnItemClick set with setOnItemClick; with none set,
 * taps do nothing.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.MyMerInfoDTO;

import java.util.List;

/**
 * 我的商户列表: 商户名称(field2), 商户号(field0), 机具序列号(field4); 点击条目报告其位置
 */
public class MyMerchantAdapter extends RecyclerView.Adapter<MyMerchantAdapter.MyMerchantViewHolder> {
    private Context context;
    private List<MyMerInfoDTO.MercDataListBean> listBeans;

    public MyMerchantAdapter(Context context, List<MyMerInfoDTO.MercDataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public MyMerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_merchant_item, parent, false);
        return new MyMerchantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyMerchantViewHolder holder, final int position) {
        holder.name.setText(listBeans.get(position).getField2());
        holder.number.setText(listBeans.get(position).getField0());
        holder.sn.setText(listBeans.get(position).getField4());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the check runs at click time, the callback may be set after rows are
                // bound.
                if (onItemClick != null) {
                    onItemClick.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // listBeans must not be null; its size is the row count.
        return listBeans.size();
    }

    /**
     * Finds the three TextViews once per inflated row.
     */
    class MyMerchantViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView number;
        TextView sn;

        public MyMerchantViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            number = (TextView) itemView.findViewById(R.id.number);
            sn = (TextView) itemView.findViewById(R.id.sn);
        }
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(View view, int position);
    }
}

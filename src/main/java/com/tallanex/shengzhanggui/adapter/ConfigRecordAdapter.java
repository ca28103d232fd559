/*
 * Turns a list of configuration record beans into RecyclerView rows, each showing the merchant
 * name, mobile number, an SN-labelled device number and the creation time. The constructor keeps
 * the caller's list reference rather than a copy, so the row count always follows that list's
 * current size. The caller must notify the adapter after changing the list so the RecyclerView
 * rebinds the affected rows.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.ConfigRecordDTO;

import java.util.List;

public class ConfigRecordAdapter extends RecyclerView.Adapter<ConfigRecordAdapter.ConfigRecordViewHolder> {

    private Context context;
    private List<ConfigRecordDTO.ListBean> listBeans;

    public ConfigRecordAdapter(Context context, List<ConfigRecordDTO.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public ConfigRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the item's layout params
        // but leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_config_record_item,parent,false);
        return new ConfigRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConfigRecordViewHolder holder, int position) {
        holder.name.setText(listBeans.get(position).getMercName());
        holder.phone.setText(listBeans.get(position).getMobile());
        // The label is joined by string concatenation, so a null SN shows as "SN：null" rather than
        // failing.
        holder.sn_number.setText("SN："+listBeans.get(position).getPossn());
        holder.time.setText(listBeans.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Looks up the four TextViews once per inflated row, so each later bind only sets text.
     */
    public class ConfigRecordViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        TextView sn_number;
        TextView time;
        public ConfigRecordViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            phone = (TextView) view.findViewById(R.id.phone);
            sn_number = (TextView) view.findViewById(R.id.sn_number);
            time = (TextView) view.findViewById(R.id.time);
        }
    }
}

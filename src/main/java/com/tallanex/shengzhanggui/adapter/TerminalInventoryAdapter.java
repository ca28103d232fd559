/*
 * Lists terminal inventory records, each row showing serial number, agent name, batch-out number,
 * model, status and date. Data is supplied after construction through setDatas. It can then be
 * grown with addDatas or emptied with clear, and both of these refresh the list. Rows are recycled
 * with a ViewHolder that stores itself as the view tag.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.TerminalInventoryDTO;

import java.util.List;

public class TerminalInventoryAdapter extends BaseAdapter {

    private List<TerminalInventoryDTO> datas;
    private Context mContext;

    public TerminalInventoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list by reference and does not refresh. getCount and addDatas need this
     * to have been called first.
     */
    public void setDatas(List<TerminalInventoryDTO> datas) {

        this.datas = datas;
    }

    /**
     * Appends d to the stored list and then empties d itself, so the caller's list comes back
     * empty before the refresh.
     */
    public void addDatas(List<TerminalInventoryDTO> d) {

        datas.addAll(d);
        d.removeAll(d);
        notifyDataSetChanged();
    }

    public void clear() {

        // Does nothing before any data is set. Otherwise it empties the stored list, which is the
        // same list object passed to setDatas.
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {

        return datas.size() != 0 ? datas.size() : 0;
    }

    @Override
    public TerminalInventoryDTO getItem(int position) {

        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.terminal_inventory_item, null);

            // the holder attaches itself to the view as its tag
            new ViewHolder(convertView);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        TerminalInventoryDTO d = datas.get(position);
        // A null entry leaves the row's text untouched, which on a recycled row means the earlier
        // item's values stay visible.
        if (d != null) {

            holder.tvSn.setText(d.getPosSn());
            holder.tvAgentName.setText(d.getAgentName());
            holder.tvbatchout_no.setText(d.getBatchoutno());
            holder.tvModel.setText(d.getModel());
            holder.tvState.setText(d.getStatus());
            holder.tvDate.setText(d.getDate());
        }

        return convertView;
    }

    class ViewHolder {

        private TextView tvSn, tvModel, tvAgentName, tvbatchout_no, tvState, tvDate;

        public ViewHolder(View view) {

            tvSn = (TextView) view.findViewById(R.id.tv_sn);
            tvModel = (TextView) view.findViewById(R.id.tv_model);
            tvAgentName = (TextView) view.findViewById(R.id.tv_agent_name);
            tvbatchout_no = (TextView) view.findViewById(R.id.tv_batchout_no);
            tvState = (TextView) view.findViewById(R.id.tv_status);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            view.setTag(this);
        }
    }
}

/*
 * Fills a list widget with allocation records, one row per
 * AllocationRecordDTO.DistributionRecordListBean. getView reuses convertView and its tagged holder
 * when one is offered; otherwise it inflates the row layout and caches the five TextViews in the
 * tag. Each row is labelled by its receiver flag. "0" marks an outgoing transfer and names the
 * receiving agent, while "1" marks an incoming record and names the allocating agent.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.AllocationRecordDTO;

import java.util.List;

public class AllocationRecordAdapter extends BaseAdapter {

    private Context context;
    private List<AllocationRecordDTO.DistributionRecordListBean> list;

    public AllocationRecordAdapter(Context context, List<AllocationRecordDTO.DistributionRecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AllocationRecordViewHolder holder ;
        View view;
        // The findViewById lookups run only once per inflated view, because recycled views carry
        // their holder in the tag.
        if (convertView == null){
            holder = new AllocationRecordViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_allocation_record_item,null);

            holder.name = view.findViewById(R.id.name);
            holder.time = view.findViewById(R.id.time);
            holder.number = view.findViewById(R.id.number);
            holder.pos_type = view.findViewById(R.id.pos_type);
            holder.type = view.findViewById(R.id.type);
            view.setTag(holder);
        }else {
            holder = (AllocationRecordViewHolder)convertView.getTag();
            view = convertView;
        }

        // These three fields are cleared first because rows are recycled. If the receiver flag is
        // null or is neither "0" nor "1", or the POS type is null, the row would otherwise keep
        // text from an earlier item.
        holder.type.setText("");
        holder.name.setText("");
        holder.pos_type.setText("");
        if (list.get(position).getReceiver() != null){
            if (list.get(position).getReceiver().equals("0")){
                holder.type.setText("转让记录");
                holder.name.setText("接收人："+list.get(position).getAgentAftName()+" "+list.get(position).getAgentAftPhone());
            }else if (list.get(position).getReceiver().equals("1")){
                holder.type.setText("接收记录");
                holder.name.setText("划拨人："+list.get(position).getAgentBefName()+" "+list.get(position).getAgentBefPhone());
            }
        }
        // The count gets the unit 台 appended, so 5 becomes "5台". The number and the date are set
        // on every call, so they need no reset.
        holder.number.setText(list.get(position).getNumsTerminalOperation() +"台");
        holder.time.setText("划拨日期："+ list.get(position).getTimeOperation());
        if (list.get(position).getPosType() != null){
            holder.pos_type.setText(list.get(position).getPosType());
        }


        return view;
    }

    /**
     * Plain holder kept in the row view's tag to avoid repeated findViewById calls.
     */
    class AllocationRecordViewHolder{
        TextView name;
        TextView time;
        TextView number;
        TextView pos_type;
        TextView type;
    }
}

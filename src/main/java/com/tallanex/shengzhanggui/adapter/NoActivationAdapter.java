/*
 * Shows machine activation detail entries as rows with serial number, user, warehousing time and
 * award deadline, plus two small tag views. The row at position 0 is styled apart from the others:
 * it has the gap colour background and its second tag is hidden, while every other row is white
 * with that tag shown. The first tag appears only when the entry's snStatus is non-empty. Views
 * are inflated once per row and looked up through the holder kept in the view tag.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.NoActivationDTO;

import java.util.List;

public class NoActivationAdapter extends BaseAdapter {

    private List<NoActivationDTO.MachineActiveDetailListBean> list;
    private Context context;

    public NoActivationAdapter(List<NoActivationDTO.MachineActiveDetailListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NoActivationViewHolder viewHolder;
        if(view==null){
            viewHolder=new NoActivationViewHolder();
            // A null root means the layout parameters declared on the row's root element are not
            // applied, so the row takes the list's default sizing.
            view= LayoutInflater.from(context).inflate(R.layout.layout_noactivation_item,null);
            viewHolder.number=(TextView)view.findViewById(R.id.number);
            viewHolder.userName=(TextView)view.findViewById(R.id.userName);
            viewHolder.state=(TextView)view.findViewById(R.id.state);
            viewHolder.time=(TextView)view.findViewById(R.id.time);
            viewHolder.layout=(LinearLayout) view.findViewById(R.id.layout);
            viewHolder.pos_type=(TextView)view.findViewById(R.id.pos_type);
            viewHolder.pos_type2=(TextView)view.findViewById(R.id.pos_type2);
            view.setTag(viewHolder);
        }else {
            viewHolder=(NoActivationViewHolder)view.getTag();
        }
        viewHolder.number.setText(list.get(i).getSN());
        viewHolder.userName.setText(list.get(i).getUsePerson());
        viewHolder.time.setText(list.get(i).getWarehousingTime());
        viewHolder.state.setText(list.get(i).getAwardDeadLine());

        // Null and empty snStatus both hide pos_type with GONE, so it takes no space. Setting
        // visibility on both branches stops a reused row from keeping the previous entry's tag
        // state.
        if(list.get(i).getSnStatus()!=null && !"".equals(list.get(i).getSnStatus())){
            viewHolder.pos_type.setText(list.get(i).getSnStatus());
            viewHolder.pos_type.setVisibility(View.VISIBLE);
        }else {
            viewHolder.pos_type.setVisibility(View.GONE);
        }

        // The text is set even for position 0, where the view is then hidden just below.
        viewHolder.pos_type2.setText(list.get(i).getTerminalConvert());

        // Styling depends on position rather than on data, so each branch must set both visibility
        // and background: a view first used at position 0 may later be reused for another row, and
        // the reverse.
        if(i==0){
            viewHolder.pos_type2.setVisibility(View.GONE);
            viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.gapColor));
        }else {
            viewHolder.pos_type2.setVisibility(View.VISIBLE);
            viewHolder.layout.setBackgroundColor(Color.WHITE);
        }

        return view;
    }
    class NoActivationViewHolder{
        TextView number;
        TextView userName;
        TextView state;
        TextView time;
        LinearLayout layout;
        TextView pos_type;
        TextView pos_type2;
    }
}

/*
 * Lists drawing records as rows with a status label, a negative amount in yuan and a time, reusing
 * row views through a tagged holder. getView maps each record's status code to one of three
 * labels. The list is held by reference, and getCount, getItem and getView all read it live.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.CrashDetailsDTO;

import java.util.List;

public class CrashDetailAdapter extends BaseAdapter {

    private Context context;
    private List<CrashDetailsDTO.DrawingBean> list;
    public CrashDetailAdapter(Context context, List<CrashDetailsDTO.DrawingBean> list){
        this.context = context;
        this.list = list;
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
        CrashViewHolder crashViewHolder;
        View view_crash_detail_item;
        if(view == null){
            crashViewHolder = new CrashViewHolder();
            // Inflated against the list with attachToRoot false, so the item keeps its layout
            // params while the list does the attaching.
            view_crash_detail_item = LayoutInflater.from(context).inflate(R.layout.crash_detail_item_layout, viewGroup,false);
            crashViewHolder.money = (TextView) view_crash_detail_item.findViewById(R.id.money);
            crashViewHolder.state = (TextView) view_crash_detail_item.findViewById(R.id.state);
            crashViewHolder.time = (TextView) view_crash_detail_item.findViewById(R.id.time);
            crashViewHolder.line = view_crash_detail_item.findViewById(R.id.line);
            view_crash_detail_item.setTag(crashViewHolder);
        }else{
            // Recycled rows always carry the holder set in the branch above, since all rows come
            // from this method.
            crashViewHolder = (CrashViewHolder) view.getTag();
            view_crash_detail_item = view;
        }
        // The status must be non-null, since equals is called on it. "1" gives the success label
        // and "4" the under-review label. Every other value, for example "2" or "", falls through
        // to the failure label.
        if(list.get(i).getStatus().equals("1")){
            crashViewHolder.state.setText("交易成功");
        }else if(list.get(i).getStatus().equals("4")){
            crashViewHolder.state.setText("交易审核中");
        }
        else{
            crashViewHolder.state.setText("交易失败");
        }
        // The amount is shown as given, with a minus sign in front and the yuan sign after it, so
        // "12.50" shows as "-12.50元".
        crashViewHolder.money.setText("-"+list.get(i).getFactAmount()+"元");
        String time = list.get(i).getTime();
        crashViewHolder.time.setText(time);
        return view_crash_detail_item;
    }
    class CrashViewHolder{
        TextView money;
        TextView state;
        TextView time;
        View line;
    }
}

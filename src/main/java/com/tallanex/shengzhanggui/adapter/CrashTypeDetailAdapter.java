/*
 * Lists profit detail entries, giving each amount a sign and a colour based on the entry's name,
 * and showing the divider line only under the last row. When a row is first inflated, the holder
 * records the money TextView's text and colours straight from the layout. Rows whose name is null
 * or empty restore those values, so a recycled view does not keep a sign or colour left by an
 * earlier row. Rows reuse their views through a holder stored in the view's tag.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.content.res.ColorStateList;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.CrashTypeDetailDTO;

import java.util.List;

public class CrashTypeDetailAdapter extends BaseAdapter {
    private Context context;
    private List<CrashTypeDetailDTO.DetailBean> list;
    public CrashTypeDetailAdapter(Context context, List<CrashTypeDetailDTO.DetailBean> list){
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
            view_crash_detail_item = LayoutInflater.from(context).inflate(R.layout.crash_detail_item_layout, viewGroup,false);
            crashViewHolder.money = (TextView) view_crash_detail_item.findViewById(R.id.money);
            // These defaults must be captured here, before any bind writes to the view; after
            // reuse the TextView would hold a previous row's values instead.
            crashViewHolder.defaultMoneyText = crashViewHolder.money.getText();
            crashViewHolder.defaultMoneyColor = crashViewHolder.money.getTextColors();
            crashViewHolder.state = (TextView) view_crash_detail_item.findViewById(R.id.state);
            crashViewHolder.time = (TextView) view_crash_detail_item.findViewById(R.id.time);
            crashViewHolder.name = (TextView) view_crash_detail_item.findViewById(R.id.name);
            crashViewHolder.line = view_crash_detail_item.findViewById(R.id.line);
            view_crash_detail_item.setTag(crashViewHolder);
        }else{
            crashViewHolder = (CrashViewHolder) view.getTag();
            view_crash_detail_item = view;
        }
        // Only the last index shows the line; with 5 items, only position 4 does. Both branches
        // set visibility because a recycled view keeps whatever visibility it was last given.
        if(i == list.size() -1){
            crashViewHolder.line.setVisibility(View.VISIBLE);
        }else{
            crashViewHolder.line.setVisibility(View.GONE);
        }
        // A null or empty name restores the captured defaults. The name "提现" gives a minus sign
        // and gray text, and any other name gives a plus sign and the profit colour. With amount
        // "30", "提现" shows "-30" and any other name shows "+30".
        if(list.get(i).getProfitname()!=null && !("".equals(list.get(i).getProfitname()))){
            if(list.get(i).getProfitname().equals("提现")){
                crashViewHolder.money.setText("-"+list.get(i).getProfitamount());
                crashViewHolder.money.setTextColor(context.getResources().getColor(R.color.gray));
            }else{
                crashViewHolder.money.setText("+"+list.get(i).getProfitamount());
                crashViewHolder.money.setTextColor(context.getResources().getColor(R.color.profit_color));
            }
        }else{
            crashViewHolder.money.setText(crashViewHolder.defaultMoneyText);
            crashViewHolder.money.setTextColor(crashViewHolder.defaultMoneyColor);
        }
        crashViewHolder.name.setText(list.get(i).getProfitname());
        String time = list.get(i).getCreateTime();
        crashViewHolder.time.setText(time);
        return view_crash_detail_item;
    }
    class CrashViewHolder{
        TextView money;
        CharSequence defaultMoneyText;
        ColorStateList defaultMoneyColor;
        TextView state;
        TextView time;
        TextView name;
        View line;
    }
}

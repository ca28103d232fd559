/*
 * Shows one RecyclerView row per monthly dividend summary and opens a detail screen when a row is
 * tapped. Each bind writes the month, star level, amount and total quantity into the holder's text
 * views. It also installs a fresh click listener, which hands the row's month to
 * DividendDetailActivity as the "month" extra.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.DividendDetailActivity;
import com.tallanex.shengzhanggui.jsondto.DividendRecordDTO;

import java.util.List;

public class DividendRecordAdapter extends RecyclerView.Adapter<DividendRecordAdapter.DividendRecordViewHolder> {

    private Context context;
    private List<DividendRecordDTO.CloudAgentDirectorDividendListBean> list;

    public DividendRecordAdapter(Context context, List<DividendRecordDTO.CloudAgentDirectorDividendListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DividendRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dividend_record_item, parent, false);
        return new DividendRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DividendRecordViewHolder holder, final int position) {
        // The prefix text is fixed; only the month after the colon comes from the data.
        holder.time.setText("分红年月:"+list.get(position).getDividendMonth());
        // The star level is shown as its raw text here, not mapped to a star image.
        holder.level.setText(list.get(position).getStarLevel());
        holder.money.setText(list.get(position).getDividendMoney()+"元");
        holder.number.setText(list.get(position).getTotalQuantity());
        // The listener is replaced on every bind because holders are reused. The captured position
        // ties each tap to the row's latest bind. The list is read again at tap time, so the month
        // comes from whatever entry sits at that index then.
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, DividendDetailActivity.class);
                intent.putExtra("month",list.get(position).getDividendMonth());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's text views and the outer layout that receives the click.
     */
    class DividendRecordViewHolder extends RecyclerView.ViewHolder{

        TextView time;
        TextView level;
        TextView money;
        TextView number;
        RelativeLayout father_layout;

        public DividendRecordViewHolder(View itemView) {
            super(itemView);
            time= (TextView) itemView.findViewById(R.id.time);
            number= (TextView) itemView.findViewById(R.id.number);
            money= (TextView) itemView.findViewById(R.id.money);
            level= (TextView) itemView.findViewById(R.id.level);
            father_layout= (RelativeLayout) itemView.findViewById(R.id.father_layout);
        }
    }
}

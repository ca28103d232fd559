/*
 * Binds one RecyclerView row per daily dividend entry, showing the amount with a yuan suffix, the
 * director name, the dividend month and a star image. onCreateViewHolder inflates the row against
 * the parent for layout sizing without attaching it, and the holder looks up its four views once.
 * onBindViewHolder then writes fresh values into those views for each position as rows scroll and
 * are reused.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.DividendRecordDTO;

import java.util.List;

public class DividendDetailAdapter extends RecyclerView.Adapter<DividendDetailAdapter.DividendDetailViewHolder> {

    private Context context;
    /**
     * Read directly on each bind and count, so changes need an adapter notify call before rows
     * update.
     */
    private List<DividendRecordDTO.CloudAgentDirectorDividendListBean.DayListBean> list;

    public DividendDetailAdapter(Context context,List<DividendRecordDTO.CloudAgentDirectorDividendListBean.DayListBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public DividendDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_dividend_detail_item,parent,false);
        return new DividendDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DividendDetailViewHolder holder, int position) {
        // String concatenation means a null amount shows as "null元" rather than throwing.
        holder.money.setText(list.get(position).getDividendMoney()+"元");
        holder.name.setText(list.get(position).getDirectorName());
        holder.time.setText(list.get(position).getDividendMonth());
        // Only the levels "1" to "5" set a star. A null or other value shows no star.
        holder.level.setBackgroundResource(0);
        if (list.get(position).getStarLevel()!=null){
            if (list.get(position).getStarLevel().equals("1")){
                holder.level.setBackgroundResource(0);
                holder.level.setBackgroundResource(R.mipmap.one_star);
            }else if (list.get(position).getStarLevel().equals("2")){
                holder.level.setBackgroundResource(0);
                holder.level.setBackgroundResource(R.mipmap.two_star);
            }else if (list.get(position).getStarLevel().equals("3")){
                holder.level.setBackgroundResource(0);
                holder.level.setBackgroundResource(R.mipmap.three_star);
            }else if (list.get(position).getStarLevel().equals("4")){
                holder.level.setBackgroundResource(0);
                holder.level.setBackgroundResource(R.mipmap.four_star);
            }else if (list.get(position).getStarLevel().equals("5")){
                holder.level.setBackgroundResource(0);
                holder.level.setBackgroundResource(R.mipmap.five_star);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list size is the row count; an empty list shows no rows.
        return list.size();
    }

    /**
     * Looks up the four child views once per inflated row, so each bind only sets text and
     * backgrounds.
     */
    class DividendDetailViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        TextView time;
        ImageView level;
        TextView money;

        public DividendDetailViewHolder(View itemView) {
            super(itemView);
            name= (TextView) itemView.findViewById(R.id.name);
            time= (TextView) itemView.findViewById(R.id.time);
            level= (ImageView) itemView.findViewById(R.id.level);
            money= (TextView) itemView.findViewById(R.id.money);
        }
    }
}

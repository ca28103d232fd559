/*
 * Fills a ListView with one row per director entry, showing the name, the effective date and a
 * star image for the star level. The list is read on every call, so it must not be null, and edits
 * to it show only after the hosting list is told the data changed. Rows are recycled: getView
 * inflates the layout only when no old row is offered, and otherwise reuses the holder stored as
 * the row's tag.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.DirectorsMemberDTO;

import java.util.List;

public class DirectorsMembersAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied; getCount, getItem and getView all index into this same list.
     */
    private List<DirectorsMemberDTO.CloudAgentDirectorInfoListBean> listBeans;

    public DirectorsMembersAdapter(Context context,List<DirectorsMemberDTO.CloudAgentDirectorInfoListBean> listBeans){
        this.context=context;
        this.listBeans=listBeans;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids shift when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        DirectorsMembersViewHolder holder;
        // A new row caches its three child views in a holder set as the tag, so recycled rows skip
        // findViewById; a reused row must come from this adapter for the tag cast to succeed.
        if (convertView==null){
            holder=new DirectorsMembersViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.layout_directors_members_item,null);
            holder.team_info= (TextView) view.findViewById(R.id.team_info);
            holder.time= (TextView) view.findViewById(R.id.time);
            holder.star_level= (ImageView) view.findViewById(R.id.star_level);
            view.setTag(holder);
        }else {
            view=convertView;
            holder= (DirectorsMembersViewHolder) view.getTag();
        }
        // Concatenating with an empty string turns a null name or date into the text "null"
        // instead of throwing.
        holder.team_info.setText(""+listBeans.get(position).getDirectorName());
        holder.time.setText(""+listBeans.get(position).getEffectiveDate());
        // Only the levels "1" to "5" set a star. The background is cleared first, so a null or
        // other value shows no star.
        holder.star_level.setBackgroundResource(0);
        if (listBeans.get(position).getStarLevel()!=null){
            if (listBeans.get(position).getStarLevel().equals("1")){
                holder.star_level.setBackgroundResource(0);
                holder.star_level.setBackgroundResource(R.mipmap.one_star);
            }else if (listBeans.get(position).getStarLevel().equals("2")){
                holder.star_level.setBackgroundResource(0);
                holder.star_level.setBackgroundResource(R.mipmap.two_star);
            }else if (listBeans.get(position).getStarLevel().equals("3")){
                holder.star_level.setBackgroundResource(0);
                holder.star_level.setBackgroundResource(R.mipmap.three_star);
            }else if (listBeans.get(position).getStarLevel().equals("4")){
                holder.star_level.setBackgroundResource(0);
                holder.star_level.setBackgroundResource(R.mipmap.four_star);
            }else if (listBeans.get(position).getStarLevel().equals("5")){
                holder.star_level.setBackgroundResource(0);
                holder.star_level.setBackgroundResource(R.mipmap.five_star);
            }
        }
        return view;
    }

    /**
     * Per-row cache of child views, kept in the row's tag.
     */
    class DirectorsMembersViewHolder{
        TextView team_info;
        TextView time;
        ImageView star_level;
    }
}

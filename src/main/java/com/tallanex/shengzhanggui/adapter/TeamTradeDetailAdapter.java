/*
 * Shows one list row per trade detail group: a date header plus a nested ListView of that group's
 * key/value pairs. The outer getView binds the date and then hands the group's pair list to a new
 * TeamTradeDetail2Adapter, which renders the inner rows.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.TeamTradeDetailDTO;

import java.util.List;

public class TeamTradeDetailAdapter extends BaseAdapter {
    private Context context;
    private List<TeamTradeDetailDTO.PmsDictionaryListDTO> listBeans;
    /**
     * Holds only the adapter built by the most recent getView call; each bind replaces it.
     */
    private TeamTradeDetail2Adapter teamTradeDetail2Adapter;

    public TeamTradeDetailAdapter(Context context, List<TeamTradeDetailDTO.PmsDictionaryListDTO> listBeans, String name) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    /**
     * Returns the position boxed as an Integer rather than the list element.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TeamTradeDetailViewHolder teamTradeDetailViewHolder;
        // Only time and customlist are looked up for a new row; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            teamTradeDetailViewHolder = new TeamTradeDetailViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_team_trade_detail_item, null);
            teamTradeDetailViewHolder.time = (TextView) convertView.findViewById(R.id.time);
            teamTradeDetailViewHolder.customlist = (ListView) convertView.findViewById(R.id.customlist);
            convertView.setTag(teamTradeDetailViewHolder);
        } else {
            teamTradeDetailViewHolder = (TeamTradeDetailViewHolder) convertView.getTag();
        }

        teamTradeDetailViewHolder.time.setText(listBeans.get(position).getDate());
        // A new inner adapter is created on every bind, because a recycled row's ListView would
        // otherwise keep showing the previous group's pairs.
        teamTradeDetail2Adapter = new TeamTradeDetail2Adapter(context, listBeans.get(position).getPmsDictionaries());
        teamTradeDetailViewHolder.customlist.setAdapter(teamTradeDetail2Adapter);
        return convertView;
    }

    class TeamTradeDetailViewHolder {
        TextView time;
        TextView sn_title;
        TextView trade_title;
        TextView agent_title;
        TextView active_number;
        TextView new_add;
        TextView trade_number;
        ListView customlist;

    }
}

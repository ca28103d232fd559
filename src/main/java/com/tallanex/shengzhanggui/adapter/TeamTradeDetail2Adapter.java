/*
 * Binds the key/value pairs of one trade detail entry to the rows of a nested list, showing each
 * key as a title and each value as a number. TeamTradeDetailAdapter builds one of these for every
 * outer row and sets it on that row's inner ListView.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.TeamTradeDetailDTO;

import java.util.List;

public class TeamTradeDetail2Adapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; the outer adapter passes the list straight from getPmsDictionaries().
     */
    private List<TeamTradeDetailDTO.PmsDictionaryListDTO.PmsDictionariesDTO> listBeans;

    public TeamTradeDetail2Adapter(Context context, List<TeamTradeDetailDTO.PmsDictionaryListDTO.PmsDictionariesDTO> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TeamTradeDetail2ViewHolder teamTradeDetail2ViewHolder;
        // A new row is inflated with its title_key and number_value views cached in a holder tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            teamTradeDetail2ViewHolder = new TeamTradeDetail2ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_team_trade_detail2_item, null);
            teamTradeDetail2ViewHolder.title = (TextView) convertView.findViewById(R.id.title_key);
            teamTradeDetail2ViewHolder.number = (TextView) convertView.findViewById(R.id.number_value);
            convertView.setTag(teamTradeDetail2ViewHolder);
        } else {
            teamTradeDetail2ViewHolder = (TeamTradeDetail2ViewHolder) convertView.getTag();
        }
        // Both texts are overwritten on each bind, so a reused row shows only the current pair.
        teamTradeDetail2ViewHolder.title.setText(listBeans.get(position).getKey());
        teamTradeDetail2ViewHolder.number.setText(listBeans.get(position).getValue());
        return convertView;
    }

    class TeamTradeDetail2ViewHolder {
        TextView title;
        TextView number;


    }
}

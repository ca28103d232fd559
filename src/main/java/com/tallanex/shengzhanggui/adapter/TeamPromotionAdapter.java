/*
 * Binds team promotion entries to list rows showing an agent name, a direct recommendation count
 * and an indirect recommendation value. Rows are recycled with a holder stored as the view tag.
 * The list is kept by reference, so changes the caller makes to it show once the caller refreshes
 * the adapter.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.UnionPayResponseDTO;

import java.util.List;

public class TeamPromotionAdapter extends BaseAdapter {
    private Context context;
    private List<UnionPayResponseDTO.TeamPromotionInfoDTO> list;

    public TeamPromotionAdapter(Context context, List<UnionPayResponseDTO.TeamPromotionInfoDTO> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        TeamPromotionViewHolder teamPromotionViewHolder;
        // Only a new row is inflated and has its three text views looked up; a recycled row takes
        // its holder back from the tag.
        if (convertView == null) {
            teamPromotionViewHolder = new TeamPromotionViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_team_promotion_item, null);
            teamPromotionViewHolder.name = (TextView) convertView.findViewById(R.id.name);
            teamPromotionViewHolder.directNumber = (TextView) convertView.findViewById(R.id.directNumber);
            teamPromotionViewHolder.number = (TextView) convertView.findViewById(R.id.number);
            convertView.setTag(teamPromotionViewHolder);
        } else {
            teamPromotionViewHolder = (TeamPromotionViewHolder) convertView.getTag();
        }
        // Every field is set on each bind, so a recycled row never keeps text from the item it
        // showed before.
        teamPromotionViewHolder.name.setText(list.get(position).getAgentName());
        teamPromotionViewHolder.directNumber.setText(list.get(position).getDirectRecommendationCount());
        teamPromotionViewHolder.number.setText(list.get(position).getIndirectRecommendation());
        return convertView;
    }

    class TeamPromotionViewHolder {
        TextView name;
        TextView directNumber;
        TextView number;
    }
}

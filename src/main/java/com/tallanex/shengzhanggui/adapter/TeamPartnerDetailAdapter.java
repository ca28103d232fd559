/*
 * Binds team partner detail records to list rows, each showing a label, a registration date and a
 * phone icon. The constructor's type decides the label: the agent name when it is 1, the mobile
 * phone number otherwise. Taps on the icon go to the OnPhoneClick registered through
 * setOnPhoneClick, along with the row position.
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
import com.tallanex.shengzhanggui.jsondto.TeamPartnerDetailDTO;

import java.util.List;

public class TeamPartnerDetailAdapter extends BaseAdapter {
    private Context context;
    private List<TeamPartnerDetailDTO.MyTeamDetailsListBean> listBeans;
    private int type;

    public TeamPartnerDetailAdapter(Context context, List<TeamPartnerDetailDTO.MyTeamDetailsListBean> listBeans,
                                    int type) {
        this.context = context;
        this.listBeans = listBeans;
        this.type = type;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        TeamPartnerRealViewHolder teamPartnerRealViewHolder;
        // Only a new row is inflated and has its three child views cached in a holder tag; a
        // recycled row reuses the holder returned by getTag.
        if (convertView == null) {
            teamPartnerRealViewHolder = new TeamPartnerRealViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_team_partner_detail_item, null);
            teamPartnerRealViewHolder.name = (TextView) convertView.findViewById(R.id.name);
            teamPartnerRealViewHolder.time = (TextView) convertView.findViewById(R.id.time);
            teamPartnerRealViewHolder.phone_icon = (ImageView) convertView.findViewById(R.id.phone_icon);
            convertView.setTag(teamPartnerRealViewHolder);
        } else {
            teamPartnerRealViewHolder = (TeamPartnerRealViewHolder) convertView.getTag();
        }
        // Example: with type 2, a row shows getMobilephone() instead of getAgentName().
        if (type == 1) {
            teamPartnerRealViewHolder.name.setText(listBeans.get(position).getAgentName());
        } else {
            teamPartnerRealViewHolder.name.setText(listBeans.get(position).getMobilephone());
        }
        teamPartnerRealViewHolder.time.setText(listBeans.get(position).getRegisterDate());
        // A fresh listener is attached on every bind, replacing the one left from the row's
        // previous position. setOnPhoneClick must have been called before any tap, since
        // onPhoneClick is invoked directly.
        teamPartnerRealViewHolder.phone_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhoneClick.onClick(position, v);
            }
        });
        return convertView;
    }

    private TeamPartnerDetailAdapter.OnPhoneClick onPhoneClick;

    public void setOnPhoneClick(OnPhoneClick onPhoneClick) {
        this.onPhoneClick = onPhoneClick;
    }

    /**
     * Receives the list position of the tapped row and the icon view that was tapped.
     */
    public interface OnPhoneClick {
        void onClick(int position, View view);
    }

    class TeamPartnerRealViewHolder {
        TextView name;
        TextView time;
        ImageView phone_icon;

    }
}

/*
 * Lists terminal termination records, each row showing merchant id, serial number, agent name,
 * merchant name, status and date. Data comes from setDatas after construction. Until then the
 * count is zero, so an attached list simply shows no rows.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.TerminalTerminationListInfo;

import java.util.List;

public class TerminalTerminationAdapter extends BaseAdapter {

	private Context context;
	private List<TerminalTerminationListInfo> list;

	public TerminalTerminationAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Stores the list by reference without calling notifyDataSetChanged, so the caller must
	 * refresh afterwards.
	 */
	public void setDatas(List<TerminalTerminationListInfo> list){
		this.list = list;
	}

	@Override
	public int getCount() {

		return list != null ? list.size() : 0;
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

		// A new row gets its six text views cached in a Holder tag. After this block the holder is
		// read from the tag for both new and recycled rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.terminal_termination_item, null);
			Holder holder = new Holder();
			holder.tv_ter_mercid = (TextView) convertView.findViewById(R.id.tv_ter_mercid);
			holder.tv_ter_sn = (TextView) convertView.findViewById(R.id.tv_ter_sn);
			holder.tv_agent_name = (TextView) convertView.findViewById(R.id.tv_agent_name);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		}

		Holder holder = (Holder) convertView.getTag();
		TerminalTerminationListInfo info = list.get(position);
		// All six fields are set on each bind, so no text carries over from a recycled row.
		holder.tv_ter_mercid.setText(info.getMercId());
		holder.tv_ter_sn.setText(info.getPosSn());
		holder.tv_agent_name.setText(info.getAgentName());
		holder.tv_name.setText(info.getMercName());
		holder.tv_state.setText(info.getStatus());
		holder.tv_date.setText(info.getDate());

		return convertView;
	}

	class Holder {

		private TextView tv_ter_mercid, tv_ter_sn, tv_agent_name, tv_name, tv_state, tv_date;
	}
}

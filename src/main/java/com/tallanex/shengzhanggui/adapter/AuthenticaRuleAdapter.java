/*
 * Lists agreement names from AuthenticatingResultDTO.AgreementDTO entries, one TextView row each.
 * getView inflates a row only when no view is offered for recycling, and caches its TextView in a
 * holder stored as the view's tag. Otherwise it takes the holder back from the tag, then sets the
 * name in either case.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.AuthenticatingResultDTO;

import java.util.List;

public class AuthenticaRuleAdapter extends BaseAdapter {

    private Context context;
    private List<AuthenticatingResultDTO.AgreementDTO> list;

    public AuthenticaRuleAdapter(Context context, List<AuthenticatingResultDTO.AgreementDTO> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final RuleViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new RuleViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_authentica_rule_item, null);
            holder.ruleName = view.findViewById(R.id.ruleName);
            view.setTag(holder);
        } else {
            holder = (RuleViewHolder) convertView.getTag();
            view = convertView;

        }

        // The name is set unconditionally, so a recycled row always shows the current entry's
        // agreement name.
        holder.ruleName.setText(list.get(position).getAgreementName());

        return view;
    }

    /**
     * Holder kept in the view tag so recycled rows skip the view lookup.
     */
    class RuleViewHolder {
        TextView ruleName;
    }
}

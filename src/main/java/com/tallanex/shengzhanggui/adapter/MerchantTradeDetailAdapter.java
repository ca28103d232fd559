/*
 * Expandable list adapter for a merchant's trade history. Each group is a MonthDataBean, shown as
 * its date and its sum followed by 元. Each child is one Trans, showing send date, POS serial
 * number and amount in 元. Group headers reuse the two-column key/value layout, while children use
 * their own trade row layout. Rows are not selectable, and ids are positions.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.Trans;
import com.tallanex.shengzhanggui.jsondto.TransDTO;

import java.util.List;

/**
 * 商户交易明细: 每组一日(日期与当日交易总额), 组内各笔交易(时间, 机具序列号, 金额)
 */
public class MerchantTradeDetailAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<TransDTO.MonthDataBean> listBeans;

    public MerchantTradeDetailAdapter(Context context, List<TransDTO.MonthDataBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getGroupCount() {
        return listBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group without a trade list counts as empty.
        List<Trans> trans = listBeans.get(groupPosition).getTrans();
        return trans == null ? 0 : trans.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listBeans.get(groupPosition).getTrans().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not kept when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header keeps its layout; only its two texts are replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_team_trade_detail2_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title_key)).setText(listBeans.get(groupPosition).getDate());
        ((TextView) convertView.findViewById(R.id.number_value)).setText(listBeans.get(groupPosition).getSumAmount() + "元");
        // The sum is joined to the unit by string concatenation, so a sum of "120.50" is shown as
        // "120.50元".
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_merchant_trade_item, parent, false);
        }
        // The amount gets the same 元 suffix as the group total.
        Trans trans = listBeans.get(groupPosition).getTrans().get(childPosition);
        ((TextView) convertView.findViewById(R.id.time)).setText(trans.getSenddate());
        ((TextView) convertView.findViewById(R.id.sn)).setText(trans.getPospsnno());
        ((TextView) convertView.findViewById(R.id.number)).setText(trans.getSumtransamt() + "元");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}

/*
 * Expandable list adapter for merchant details. Each group is a DatasBean: its title is the
 * header, and its getData entries become key/value child rows. Only the last group shows the
 * "more" link, which opens MerchantTradeDetailActivity with the constructor's merchant id as the
 * "id" extra. Children are not selectable, and ids are plain positions.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.MerchantTradeDetailActivity;
import com.tallanex.shengzhanggui.jsondto.HomeMenuDTO;
import com.tallanex.shengzhanggui.jsondto.MerchantDetailDTO;

import java.util.List;

/**
 * 商户详情: 每组一个标题, 组内各行名称与值. 最后一组(本月交易)的标题旁有"交易明细", 打开该商户(id)的交易明细
 */
public class MerchantDetailAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<MerchantDetailDTO.DatasBean> listBeans;
    /**
     * Passed unchanged as the "id" extra when the link is tapped.
     */
    private String id;

    public MerchantDetailAdapter(Context context, List<MerchantDetailDTO.DatasBean> listBeans, String id) {
        this.context = context;
        this.listBeans = listBeans;
        this.id = id;
    }

    @Override
    public int getGroupCount() {
        return listBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with null data reports zero children instead of failing.
        List<HomeMenuDTO.PmsDictionariesBean> data = listBeans.get(groupPosition).getData();
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listBeans.get(groupPosition).getData().get(childPosition);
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
        // Ids are positions, so they change whenever the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_merchant_detail_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(listBeans.get(groupPosition).getTitle());
        TextView more = (TextView) convertView.findViewById(R.id.more);
        // Only the last group shows the link: with 3 groups, group 2 shows it and groups 0 and 1
        // hide it. Visibility is set on every call because a recycled header may come from the
        // last group.
        more.setVisibility(groupPosition == listBeans.size() - 1 ? View.VISIBLE : View.GONE);
        // Every header gets the listener, but it can receive taps only while the link is visible.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MerchantTradeDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            // Child rows reuse the two-column key/value layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_team_trade_detail2_item, parent, false);
        }
        HomeMenuDTO.PmsDictionariesBean bean = listBeans.get(groupPosition).getData().get(childPosition);
        ((TextView) convertView.findViewById(R.id.title_key)).setText(bean.getKey());
        ((TextView) convertView.findViewById(R.id.number_value)).setText(bean.getValue());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows ignore taps.
        return false;
    }
}

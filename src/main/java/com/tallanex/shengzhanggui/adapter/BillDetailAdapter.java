/*
 * Renders bill detail lines, one row per BillDetailDTO.BillInfoListBean, pairing the entry's bill
 * type as a title with its result as the content. getView reuses a recycled row and its tagged
 * holder when one is passed in. Otherwise it inflates a new row and caches its two TextViews in
 * the tag.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.BillDetailDTO;

import java.util.List;

public class BillDetailAdapter extends BaseAdapter {

    private Context context;
    private List<BillDetailDTO.BillInfoListBean> list;

    public BillDetailAdapter(Context context, List<BillDetailDTO.BillInfoListBean> list) {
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

        final BillDetailViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new BillDetailViewHolder();
            // With a null root, the inflater skips the layout params declared on the row XML's
            // root element.
            view = LayoutInflater.from(context).inflate(R.layout.layout_bill_detail_item, null);
            holder.title_name = view.findViewById(R.id.title_name);
            holder.content_name = view.findViewById(R.id.content_name);
            view.setTag(holder);
        } else {
            holder = (BillDetailViewHolder) convertView.getTag();
            view = convertView;
        }

        // Both texts are always reassigned, so reused rows never show values from an earlier
        // entry.
        holder.title_name.setText(list.get(position).getBillType());
        holder.content_name.setText(list.get(position).getResult());

        return view;
    }

    /**
     * Holder stored as the row's tag so lookups happen once per inflated view.
     */
    class BillDetailViewHolder {
        TextView title_name;
        TextView content_name;
    }
}

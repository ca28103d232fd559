/*
 * BaseAdapter for the message list. Each row is inflated once and then recycled, and shows a
 * message's notice name as the title and its create time.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.NewMessageDTO;

import java.util.List;

/**
 * 消息列表: 每行显示消息标题和时间
 */
public class NewMessageAdapter extends BaseAdapter {

    private Context context;
    private List<NewMessageDTO.TextListBean> list;

    public NewMessageAdapter(Context context, List<NewMessageDTO.TextListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the row count.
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
        // Only new rows are inflated. Both texts are set on every call, so a recycled row never
        // shows the previous message.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_business_school_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(list.get(position).getNoticeName());
        ((TextView) convertView.findViewById(R.id.time)).setText(list.get(position).getCreateTime());
        return convertView;
    }
}

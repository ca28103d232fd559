/*
 * Shows notice descriptions as single-text rows in a list widget, one row per description bean.
 * Row views are reused through a holder stored in the view's tag, and each bind replaces the text
 * with the current bean's description. The list is held by reference, so its current size is
 * always the row count.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.DevelopmentMoneyCrashDTO;

import java.util.List;

public class DevelopmentMoneyNoticeAdapter extends BaseAdapter {

    private Context context;
    private List<DevelopmentMoneyCrashDTO.DescriptionBean> list;
    public DevelopmentMoneyNoticeAdapter(Context context,List<DevelopmentMoneyCrashDTO.DescriptionBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids change whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        NoticeViewHolder noticeViewHolder;
        View notice_item_view ;
        // Only rows created in this branch carry the holder tag that the else branch casts back.
        if(view == null){
            noticeViewHolder = new NoticeViewHolder();
            // Inflated with a null parent, so the list does not supply layout params for the
            // item's root.
            notice_item_view = LayoutInflater.from(context).inflate(R.layout.layout_notice_item,null);
            noticeViewHolder.content = (TextView) notice_item_view.findViewById(R.id.content);
            notice_item_view.setTag(noticeViewHolder);
        }else{
            notice_item_view = view;
            noticeViewHolder = (NoticeViewHolder) notice_item_view.getTag();
        }
        noticeViewHolder.content.setText(list.get(i).getDescription());
        return notice_item_view;
    }

    class NoticeViewHolder{
        TextView content;
    }
}

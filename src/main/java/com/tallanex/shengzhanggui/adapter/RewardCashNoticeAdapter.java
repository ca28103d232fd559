/*
 * Lists notice strings as single text rows, with every newline removed so that each notice reads
 * as one unbroken line. Rows are inflated once and reused through the holder kept in the view tag.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;

import java.util.List;

public class RewardCashNoticeAdapter extends BaseAdapter{

    private Context context;
    private List<String> list;

    public RewardCashNoticeAdapter(Context context, List<String> list) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NoticeViewHolder noticeViewHolder;
        if (view==null){
            noticeViewHolder=new NoticeViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.layout_notice_item,null);
            noticeViewHolder.content=(TextView)view.findViewById(R.id.content);
            view.setTag(noticeViewHolder);
        }else {
            noticeViewHolder=(NoticeViewHolder)view.getTag();
        }
        // Starting from an empty string means a null entry shows blank text, overwriting whatever
        // a reused row showed before.
        String info="";
        if(list.get(i)!=null){
            // replaceAll treats its first argument as a regex, and a literal newline matches
            // itself, so "a\nb\nc" becomes "abc". The contains test only skips the replace when
            // there is nothing to remove.
            if(list.get(i).contains("\n")){
                info = list.get(i).replaceAll("\n", "");
            }else {
                info =list.get(i);
            }
        }
        noticeViewHolder.content.setText(info);
        return view;
    }

    class NoticeViewHolder{
        TextView content;
    }
}

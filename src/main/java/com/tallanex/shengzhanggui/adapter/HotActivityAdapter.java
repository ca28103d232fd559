/*
 * Lists one image per PmsAppNotice entry, loading each picture URL with Glide into a recycled row.
 * The row layout is inflated against the parent without attaching it, so its layout parameters
 * come from the parent. The ImageView is cached in a holder kept as the row's tag.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.HotActivityDTO;

import java.util.List;

public class HotActivityAdapter extends BaseAdapter {

    private List<HotActivityDTO.PmsAppNotice> list;
    private Context context;

    public HotActivityAdapter(List<HotActivityDTO.PmsAppNotice> list,Context context){
        this.list=list;
        this.context=context;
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
        View view;
        HotActivityViewHolder holder;
        if (convertView==null){
            holder=new HotActivityViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.layout_hot_item,parent,false);
            holder.image= (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        }else {
            view=convertView;
            holder= (HotActivityViewHolder) view.getTag();
        }
        // Each bind issues a new Glide load; Glide clears an earlier request on the same
        // ImageView, so a scrolled row doesn't end up with its old picture.
        Glide.with(context).load(list.get(position).getPicUrl()).into(holder.image);
        return view;
    }

    class HotActivityViewHolder{
        ImageView image;
    }
}

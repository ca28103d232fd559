/*
 * BaseAdapter for a grid of promotional images. A cell's layout is inflated once, and on each
 * getView Glide loads the item's getUrl1() address into the cell's ImageView.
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
import com.tallanex.shengzhanggui.jsondto.MaterialDownloadDTO;

import java.util.List;

/**
 * 推广素材: 每格显示一张素材图片
 */
public class MaterialDownloadAdapter extends BaseAdapter {

    private Context context;
    private List<MaterialDownloadDTO.ImageBean> list;

    public MaterialDownloadAdapter(Context context, List<MaterialDownloadDTO.ImageBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells skip inflation; only the image is loaded again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_business_pic_item, parent, false);
        }
        // A reused cell gets the same ImageView as its target, so the new load replaces whatever
        // that view showed before.
        Glide.with(context).load(list.get(position).getUrl1()).into((ImageView) convertView.findViewById(R.id.iv_pos));
        return convertView;
    }
}

/*
 * Shows one image per AgentRoll entry in a list adapter view, loading each picture from its URL
 * with Glide. Rows are recycled: a new row caches its ImageView in a holder set as the tag, and
 * every bind starts a fresh load into that view.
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
import com.tallanex.shengzhanggui.jsondto.AgentRoll;

import java.util.List;

public class HomeBottomPicAdapter extends BaseAdapter {

    private Context context;
    /**
     * Indexed directly by getCount and getView, so it must not be null.
     */
    private List<AgentRoll> list;

    public HomeBottomPicAdapter(Context context, List<AgentRoll> list) {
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
        View view;
        HomeBottomPicViewHolder holder;
        if (convertView == null) {
            holder = new HomeBottomPicViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_home_bottom_pic_item, null);
            holder.pic = (ImageView) view.findViewById(R.id.pic);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (HomeBottomPicViewHolder) view.getTag();
        }
        // Glide ties the request to the ImageView, so starting a load for a reused row replaces
        // the load left from its previous position.
        Glide.with(context).load(list.get(position).getPicUrl()).into(holder.pic);
        return view;
    }

    class HomeBottomPicViewHolder {
        ImageView pic;
    }
}

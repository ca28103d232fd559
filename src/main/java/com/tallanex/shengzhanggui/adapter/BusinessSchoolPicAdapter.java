/*
 * Shows a list of images, one per BussinessSchoolDetailDTO.ListBean, each loaded with Glide from
 * the entry's picture URL into the row's ImageView. Rows are recycled by keeping the ImageView in
 * a holder set as the view tag. Inflation and lookup therefore happen only for new rows, and each
 * call just starts a new image load.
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
import com.tallanex.shengzhanggui.jsondto.BussinessSchoolDetailDTO;

import java.util.List;

public class BusinessSchoolPicAdapter extends BaseAdapter {

    private Context context;
    private List<BussinessSchoolDetailDTO.ListBean> listBeans;

    public BusinessSchoolPicAdapter(Context context, List<BussinessSchoolDetailDTO.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final PicViewHolder holder ;
        View view;
        if (convertView == null) {
            holder = new PicViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_business_pic_item, null);
            holder.imageView = view.findViewById(R.id.iv_pos);

            view.setTag(holder);
        } else {
            holder = (PicViewHolder) convertView.getTag();
            view = convertView;
        }

        // The load runs on every bind, so a reused row's image is replaced by the current entry's
        // picture instead of keeping the old one.
        Glide.with(context).load(listBeans.get(position).getPicUrl()).into(holder.imageView);

        return view;
    }

    /**
     * Holder stored in the tag, holding only the image view.
     */
    class PicViewHolder{
        ImageView imageView;
    }
}

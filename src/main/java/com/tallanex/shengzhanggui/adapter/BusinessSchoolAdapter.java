/*
 * Backs a list that shows BusinessSchoolDTO.ListBean entries in one of two row styles, chosen once
 * by the type string given to the constructor. With type "1", each row shows a title, a
 * Glide-loaded image and a copy button whose taps go to the OnCopyClick listener with the row
 * position. Any other type, including null, shows a title, content, time and image. Both styles
 * recycle rows through a holder stored as the view tag. Each adapter uses only one style, so a
 * tagged holder always has the class the branch expects.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.BusinessSchoolDTO;

import java.util.List;

public class BusinessSchoolAdapter extends BaseAdapter {

    private Context context;
    private List<BusinessSchoolDTO.ListBean> listBeans;
    private String type;

    public BusinessSchoolAdapter(Context context, List<BusinessSchoolDTO.ListBean> listBeans, String type) {
        this.context = context;
        this.listBeans = listBeans;
        this.type = type;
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

        View view;
        // The null check comes first so that a null type falls through to the second style instead
        // of throwing. Because type never changes after construction, convertView always carries
        // the same holder class, so the casts below cannot fail.
        if (type != null && type.equals("1")){
            final BusinessSchoolViewHolder2 holder2 ;
            if (convertView == null) {
                holder2 = new BusinessSchoolViewHolder2();
                view = LayoutInflater.from(context).inflate(R.layout.layout_business_school_item2, null);
                holder2.title = view.findViewById(R.id.title);
                holder2.copy = view.findViewById(R.id.copy);

                holder2.title_icon = view.findViewById(R.id.title_icon);
                view.setTag(holder2);
            } else {
                holder2 = (BusinessSchoolViewHolder2) convertView.getTag();
                view = convertView;
            }

            // Both styles use the province field as the title, and the second style also shows the
            // city as content.
            holder2.title.setText(listBeans.get(position).getProvince());
            // A fresh listener is attached on every bind so the captured position matches the
            // entry now shown in this reused row.
            holder2.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no null check here, so the listener must be set through
                    // setOnCopyClick before any copy button is tapped.
                    onCopyClick.onCopyClick(position,view);
                }
            });

            // Glide loads the picture URL asynchronously. A new load into the same view replaces
            // the earlier request, so a recycled row does not end up with the previous entry's
            // image.
            Glide.with(context).load(listBeans.get(position).getPicUrl()).into(holder2.title_icon);
        }else {
            final BusinessSchoolViewHolder holder ;
            if (convertView == null) {
                holder = new BusinessSchoolViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.layout_business_school_item, null);
                holder.title = view.findViewById(R.id.title);
                holder.content = view.findViewById(R.id.content);
                holder.time = view.findViewById(R.id.time);
                holder.title_icon = view.findViewById(R.id.title_icon);
                view.setTag(holder);
            } else {
                holder = (BusinessSchoolViewHolder) convertView.getTag();
                view = convertView;
            }

            holder.title.setText(listBeans.get(position).getProvince());
            holder.content.setText(listBeans.get(position).getCity());
            holder.time.setText(listBeans.get(position).getCreateTime());

            Glide.with(context).load(listBeans.get(position).getPicUrl()).into(holder.title_icon);
        }


        return view;
    }

    /**
     * Holder for the default style, which has title, content, time and image.
     */
    class BusinessSchoolViewHolder {
        TextView title;
        TextView content;
        TextView time;
        ImageView title_icon;
    }

    /**
     * Holder for type "1" rows, which have title, copy button and image.
     */
    class BusinessSchoolViewHolder2 {
        TextView title;
        TextView copy;
        ImageView title_icon;
    }

    private OnCopyClick onCopyClick;

    public void setOnCopyClick(OnCopyClick onCopyClick) {
        this.onCopyClick = onCopyClick;
    }

    /**
     * Callback for the copy button, given the row position and the tapped view.
     */
    public interface OnCopyClick{
        void onCopyClick(int position, View view);
    }
}

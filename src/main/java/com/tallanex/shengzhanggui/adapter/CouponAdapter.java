/*
 * Feeds coupon rows into a list widget from a list of ticket beans, recycling row views through a
 * holder kept in each view's tag. getView fills the balance, issue date and SN from the bean and
 * loads the row's background picture from its URL with Glide. The type value passed to the
 * constructor fixes one style for the time label on every row. A type of 0 gives the normal
 * background and title colour, and any other value gives the "used" background and colour.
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
import com.tallanex.shengzhanggui.jsondto.CouponDTO;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private Context context;
    private List<CouponDTO.TicketinfoListBean> list;
    /**
     * Read only in getView: 0 selects normal styling for the time label, and any other number
     * selects used styling.
     */
    private int type;
    public CouponAdapter(Context context, List<CouponDTO.TicketinfoListBean> list,int type){
        this.context = context;
        this.list = list;
        this.type = type;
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
        // The id is just the position, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        CouponDetailViewHolder couponDetailViewHolder;
        View coupon_detail_item_view;
        // A null convertView means a fresh row, so the layout is inflated and its holder stored as
        // the tag. The else branch reads the tag back, which only works because every row passed
        // back to this method was created by this branch.
        if(view == null){
            couponDetailViewHolder = new CouponDetailViewHolder();
            // Inflated with a null parent, so the item's root layout params are not resolved
            // against the list.
            coupon_detail_item_view = LayoutInflater.from(context).inflate(R.layout.layout_coupon_detail_item,null);
            couponDetailViewHolder.time = (TextView) coupon_detail_item_view.findViewById(R.id.time);
            couponDetailViewHolder.money = (TextView) coupon_detail_item_view.findViewById(R.id.money);
            couponDetailViewHolder.coupon_item_bg = (ImageView) coupon_detail_item_view.findViewById(R.id.coupon_item_bg);
            couponDetailViewHolder.sn_number = (TextView) coupon_detail_item_view.findViewById(R.id.sn_number);
            couponDetailViewHolder.time_text = (TextView) coupon_detail_item_view.findViewById(R.id.time_text);
            coupon_detail_item_view.setTag(couponDetailViewHolder);
        }else{
            coupon_detail_item_view = view;
            couponDetailViewHolder = (CouponDetailViewHolder) coupon_detail_item_view.getTag();
        }
        couponDetailViewHolder.money.setText(list.get(i).getTicketBalance());
        couponDetailViewHolder.time.setText("发放日期: "+list.get(i).getStartTime());
        couponDetailViewHolder.sn_number.setText(list.get(i).getPosSn());
        // The image is reloaded on every bind, including recycled rows, so the reused ImageView is
        // pointed at this row's URL.
        Glide.with(context).load(list.get(i).getPicUrl()).into(couponDetailViewHolder.coupon_item_bg);
        // Both branches set the background and colour on each bind. A recycled row therefore never
        // keeps another row's style, even though the type is the same for the whole adapter.
        if(type==0){
            couponDetailViewHolder.time_text.setBackgroundResource(R.drawable.bg_corner_coupon_time);
            couponDetailViewHolder.time_text.setTextColor(context.getResources().getColor(R.color.app_title));
        }else{
            couponDetailViewHolder.time_text.setBackgroundResource(R.drawable.bg_corner_coupon_userd_time);
            couponDetailViewHolder.time_text.setTextColor(context.getResources().getColor(R.color.coupon_used_color));
        }
        return coupon_detail_item_view;
    }
    class CouponDetailViewHolder{
        TextView time;
        TextView money;
        ImageView coupon_item_bg;
        TextView sn_number;
        TextView time_text;
    }
}

/*
 * Shows picked bitmaps in an adapter view, each with a delete icon, and reports taps on that icon
 * through the OnDeleteClick callback with the row position. The last position follows the
 * isShowDelete flag, while every other row always shows the icon. Each bind also sizes the image
 * from the screen width, read through the hosting LineDownActivity, so the context passed in must
 * be that activity.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.LineDownActivity;
import com.tallanex.shengzhanggui.utils.DensityUtil;

import java.util.List;

public class LineDownPicAdapter extends BaseAdapter {

    private Context context;
    private List<Bitmap> bitmaps;
    private OnDeleteClick onDeleteClick;
    private boolean isShowDelete;

    /**
     * Changes only the flag; rows already on screen keep their icon until the adapter reports a
     * data change and the views rebind.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public LineDownPicAdapter(Context context, List<Bitmap> bitmaps,boolean isShowDelete) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.isShowDelete=isShowDelete;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        LineDownPicViewHolder holder;
        if (convertView==null){
            holder=new LineDownPicViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.layout_line_down_pic_item,null);
            holder.delete= (ImageView) view.findViewById(R.id.delete);
            holder.iv_photo_brief= (ImageView) view.findViewById(R.id.iv_photo_brief);
            view.setTag(holder);
        }else {
            view=convertView;
            holder= (LineDownPicViewHolder) view.getTag();
        }
        // Example with three bitmaps: positions 0 and 1 always show delete, and position 2 shows
        // it only when isShowDelete is true.
        if (position==bitmaps.size()-1) {
            if (isShowDelete) {
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }
        }else {
            holder.delete.setVisibility(View.VISIBLE);
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read at tap time, so setOnDeleteClick must have been called by
                // then, or the tap throws a NullPointerException.
                onDeleteClick.onDeleteClickListener(position);
            }
        });
        holder.iv_photo_brief.setImageBitmap(bitmaps.get(position));
        // Builds RelativeLayout params from the image's current ones and sets them back on it, so
        // the image's parent in the row layout must be a RelativeLayout.
        RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(holder.iv_photo_brief.getLayoutParams());
        int widthPixels = ((LineDownActivity) context).getWindowManager().getDefaultDisplay().getWidth();
        //imageview的宽高都取屏幕宽度经px2dip换算后的值
        imageViewLayoutParams.width = DensityUtil.px2dip(context, widthPixels);
        imageViewLayoutParams.height = DensityUtil.px2dip(context, widthPixels);
        holder.iv_photo_brief.setLayoutParams(imageViewLayoutParams);

        return view;
    }

    public void setOnDeleteClick(OnDeleteClick onDeleteClick){
        this.onDeleteClick=onDeleteClick;
    }

    public interface OnDeleteClick{
        void onDeleteClickListener(int position);
    }

    class LineDownPicViewHolder{
        ImageView iv_photo_brief;
        ImageView delete;
    }
}

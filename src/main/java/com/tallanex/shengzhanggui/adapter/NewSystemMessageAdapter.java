/*
 * Renders notices as rows with a rounded image and a one-line title. For each row, the title
 * colour follows the notice's read status and the title text is cut at the first full-width comma.
 * The image is loaded by Glide from the notice's picture URL, or cleared when there is none. Rows
 * are inflated against the parent without being attached, and reused through the holder kept in
 * the view tag.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.HotActivityDTO;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class NewSystemMessageAdapter extends BaseAdapter{
    private List<HotActivityDTO.PmsAppNotice> list;
    private Context context;

    public NewSystemMessageAdapter(List<HotActivityDTO.PmsAppNotice> list, Context context) {
        this.list = list;
        this.context = context;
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
        HotActivityViewHolder hotActivityViewHolder;
        if (view==null){
            hotActivityViewHolder=new HotActivityViewHolder();
            // Passing the parent with attachToRoot false lets the row's root layout parameters be
            // resolved against the list while leaving attachment to the list view itself.
            view= LayoutInflater.from(context).inflate(R.layout.layout_hot_item,viewGroup,false);
            hotActivityViewHolder.imageView=(RoundImageView)view.findViewById(R.id.icon);
            hotActivityViewHolder.textView=(TextView)view.findViewById(R.id.title);
            view.setTag(hotActivityViewHolder);
        }else {
            hotActivityViewHolder=(HotActivityViewHolder)view.getTag();
        }

        String content= list.get(i).getContent();
        // Only a read status equal to "0" gets the title colour, and null or any other value falls
        // back to gray. Because every path sets a colour, a recycled row never keeps the colour of
        // the notice it showed before.
        if(list.get(i).getReadStatus()!=null){
            if(list.get(i).getReadStatus().equals("0")){
                hotActivityViewHolder.textView.setTextColor(context.getResources().getColor(R.color.app_title));
            }else {
                hotActivityViewHolder.textView.setTextColor(context.getResources().getColor(R.color.gray));
            }
        }else {
            hotActivityViewHolder.textView.setTextColor(context.getResources().getColor(R.color.gray));
        }



        // Only the text before the first "，" is shown, so content "A，B，C" shows "A". Null or empty
        // content sets an empty title so that a reused row drops its old text.
        if(content!=null && !"".equals(content)){
            if(content.contains("，")){
                String currentText= content.substring(0,content.indexOf("，"));
                hotActivityViewHolder.textView.setText(currentText);
            }else {
                hotActivityViewHolder.textView.setText(content);
            }
        }else {
            hotActivityViewHolder.textView.setText("");
        }

        // Glide loads only when the URL is non-null and non-empty; otherwise the image view is
        // cleared.
        if(list.get(i).getPicUrl()!=null && !"".equals(list.get(i).getPicUrl())){
            Glide.with(context).load(list.get(i).getPicUrl()).into(hotActivityViewHolder.imageView);
        }else {
            // Clearing also cancels a load that is still pending for this recycled view, so an
            // image requested for an earlier row cannot arrive afterwards.
            Glide.clear(hotActivityViewHolder.imageView);
        }
        return view;
    }

    class HotActivityViewHolder{
        RoundImageView imageView;
        TextView textView;
    }
}

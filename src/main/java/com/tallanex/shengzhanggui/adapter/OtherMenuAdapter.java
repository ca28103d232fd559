/*
 * Draws a menu list whose selection state lives in a Boolean list passed in alongside the menu
 * entries. For row i, the flag at the same index picks the colours. A checked row gets the menu
 * colour on its title text and indicator strip and a white background. An unchecked row gets the
 * menu text colour and a light gray strip and background. Both lists are read by index, so the
 * caller keeps them aligned and changes the flags to move the highlight.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.OtherMenuDTO;

import java.util.List;

public class OtherMenuAdapter extends BaseAdapter{

    private Context context;
    private List<OtherMenuDTO.PosListBean> listBeans;
    /**
     * Parallel to listBeans, whose size alone sets the row count. This list needs an entry for
     * every row, or getView throws, and a null element throws when it is unboxed in the if test.
     */
    private List<Boolean> isCheckedList;


    public OtherMenuAdapter(Context context, List<OtherMenuDTO.PosListBean> listBeans, List<Boolean> isCheckedList) {
        this.context = context;
        this.listBeans = listBeans;
        this.isCheckedList = isCheckedList;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return listBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OtherMenuViewHolder otherMenuViewHolder;
        if (view==null){
            otherMenuViewHolder=new OtherMenuViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.layout_other_menu_item,null);
            otherMenuViewHolder.title=(TextView)view.findViewById(R.id.title);
            otherMenuViewHolder.title_bg=(TextView)view.findViewById(R.id.title_bg);
            otherMenuViewHolder.item_layout=(RelativeLayout)view.findViewById(R.id.item_layout);
            view.setTag(otherMenuViewHolder);
        }else {
            otherMenuViewHolder=(OtherMenuViewHolder)view.getTag();
        }
        // Each branch sets all three colours, so a reused row switches fully between the selected
        // and unselected look.
        if(isCheckedList.get(i)){
            otherMenuViewHolder.title.setTextColor(context.getResources().getColor(R.color.menu_bg_color));
            otherMenuViewHolder.title_bg.setBackgroundColor(context.getResources().getColor(R.color.menu_bg_color));
            otherMenuViewHolder.item_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            otherMenuViewHolder.title.setTextColor(context.getResources().getColor(R.color.menu_text_color));
            otherMenuViewHolder.title_bg.setBackgroundColor(context.getResources().getColor(R.color.color_F5F5F5));
            otherMenuViewHolder.item_layout.setBackgroundColor(context.getResources().getColor(R.color.color_F5F5F5));
        }
        otherMenuViewHolder.title.setText(listBeans.get(i).getValue());

        return view;
    }
    class OtherMenuViewHolder{
        TextView title;
        TextView title_bg;
        RelativeLayout item_layout;
    }
}

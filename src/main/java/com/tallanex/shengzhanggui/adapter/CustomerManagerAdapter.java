/*
 * Shows customer applications as rows with the applicant name and a labelled date, reusing row
 * views through a tagged holder. The type given to the constructor picks the date label for every
 * row: 1 labels it as the application time, and any other value as the time the card was issued.
 * getView cuts the stored date down to its date part and swaps hyphens for dots before adding the
 * label.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.CustomerBean;

import java.util.List;

public class CustomerManagerAdapter extends BaseAdapter {

    List<CustomerBean.DrawingBean> list;
    Context context;
    /**
     * Compared only with 1 in getView; every other value selects the card-issued label.
     */
    int type;
    public CustomerManagerAdapter(List<CustomerBean.DrawingBean> list, Context context, int type)
    {
        this.list=list;
        this.context = context;
        this.type = type;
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

        CustomerViewHolder customerViewHolder ;
        View view ;
        if(convertView == null){
            customerViewHolder= new CustomerViewHolder();
            // Inflated with a null parent, so the list does not supply layout params for the
            // item's root.
            view = LayoutInflater.from(context).inflate(R.layout.layout_customer_item,null);
            customerViewHolder.name = (TextView)view.findViewById(R.id.name);
            customerViewHolder.time = (TextView)view.findViewById(R.id.time);
            customerViewHolder.state = (TextView) view.findViewById(R.id.state);
            view.setTag(customerViewHolder);
        }else{
            view = convertView;
            customerViewHolder = (CustomerViewHolder) view.getTag();
        }
        customerViewHolder.name.setText(list.get(position).getApplicationName());
        // When the date is null or empty, the time text is cleared.
        if(list.get(position).getCreateDate()!=null && !("".equals(list.get(position).getCreateDate()))){
            // Keeps the text before the first space and turns each hyphen into a dot, so
            // "YYYY-MM-DD hh:mm:ss" becomes "YYYY.MM.DD". A value with no space is kept whole.
            String time = list.get(position).getCreateDate().split(" ")[0].replaceAll("-",".");
            if(type == 1){
                customerViewHolder.time.setText("申请时间："+time);
            }else{
                customerViewHolder.time.setText("成功办卡时间："+time);
            }


        }else{
            // Writing the empty text here matters because the row may be recycled and would
            // otherwise show the previous customer's date.
            customerViewHolder.time.setText("");
        }
        return view;
    }
    class CustomerViewHolder{
        TextView name;
        TextView time;
        TextView state;
    }
}

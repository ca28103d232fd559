/*
 * Lists selectable agents, each row showing the agent's name and mobile number, from a list held
 * by reference. Each row is inflated once, and its two text views are kept in a holder stored in
 * the view tag, so later binds only reset their text.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.ServiceProviderDTO;

import java.util.List;

public class ServiceProviderAdapter extends BaseAdapter{

    private Context context;
    private List<ServiceProviderDTO.SelectableAgentListBean> list;

    public ServiceProviderAdapter(Context context, List<ServiceProviderDTO.SelectableAgentListBean> list) {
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ServiceProviderViewHolder serviceProviderViewHolder;
        if (view==null){
            serviceProviderViewHolder=new ServiceProviderViewHolder();
            // A null root means the layout parameters on the row's root element are not applied,
            // so the list's default sizing is used.
            view=LayoutInflater.from(context).inflate(R.layout.layout_service_provider_item,null);
            serviceProviderViewHolder.name=(TextView)view.findViewById(R.id.name);
            serviceProviderViewHolder.phoneNumber=(TextView)view.findViewById(R.id.phone_number);
            view.setTag(serviceProviderViewHolder);
        }else {
            serviceProviderViewHolder=(ServiceProviderViewHolder)view.getTag();
        }
        // Both texts are set on every bind, so a reused row drops the previous agent's details.
        serviceProviderViewHolder.name.setText(list.get(i).getAgentName());
        serviceProviderViewHolder.phoneNumber.setText(list.get(i).getAgentMobile());
        return view;
    }

    class ServiceProviderViewHolder{
        TextView name;
        TextView phoneNumber;
    }
}

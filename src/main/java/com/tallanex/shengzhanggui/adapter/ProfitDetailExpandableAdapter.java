/*
 * Implements ExpandableListAdapter directly over a list of agent profit groups, each of which may
 * carry a child list of earnings from getAgentEarningSon. Group rows show name, business and
 * earnings, and use a tinted background for two named group types. Child rows show the same three
 * fields taken from the child entry. Group ids are group positions and child ids are child
 * positions. The data set observer methods store nothing, so the adapter itself sends no change
 * notices.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.AgentProfit;

import java.util.List;

public class ProfitDetailExpandableAdapter implements ExpandableListAdapter{

    private List<AgentProfit> fatherList;
    private Context context;

    public ProfitDetailExpandableAdapter(List<AgentProfit> fatherList, Context context) {
        this.fatherList = fatherList;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return fatherList.size();
    }

    /**
     * A null child list counts as zero children, so that group expands to nothing and the list
     * view has no child positions to request for it.
     */
    @Override
    public int getChildrenCount(int i) {
        int count;
        if(fatherList.get(i).getAgentEarningSon()!=null){
            count=fatherList.get(i).getAgentEarningSon().size();
        }else {
            count=0;
        }
        return count;
    }

    @Override
    public Object getGroup(int i) {
        return fatherList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // There is no null check here; this relies on getChildrenCount having reported 0 for any
        // group whose child list is null.
        return fatherList.get(i).getAgentEarningSon().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids restart at 0 in every group, so they are unique only within one group.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        FatherViewHolder fatherViewHolder;
        if (view==null){
            fatherViewHolder=new FatherViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.adapter_trade_detail,viewGroup,false);
            fatherViewHolder.name=(TextView)view.findViewById(R.id.tv_trade_name);
            fatherViewHolder.type=(TextView)view.findViewById(R.id.tv_trade_phone);
            fatherViewHolder.money=(TextView)view.findViewById(R.id.tv_trade_num);
            fatherViewHolder.item_layout=(LinearLayout)view.findViewById(R.id.item_layout);
            view.setTag(fatherViewHolder);
        }else {
            fatherViewHolder=(FatherViewHolder)view.getTag();
        }
        fatherViewHolder.name.setText(fatherList.get(i).getName());
        fatherViewHolder.type.setText(fatherList.get(i).getBusiness());
        fatherViewHolder.money.setText(fatherList.get(i).getEarnings());

        // Groups named exactly "MPOS收益类型" or "大POS收益类型" get the #F0EFED background, and any other
        // name, null included, gets white. Every path sets a colour, so a reused group view loses
        // an earlier tint.
        if(fatherList.get(i).getName()!=null){
            if(fatherList.get(i).getName().equals("MPOS收益类型")|| fatherList.get(i).getName().equals("大POS收益类型")){
                fatherViewHolder.item_layout.setBackgroundColor(Color.parseColor("#F0EFED"));
            }else {
                fatherViewHolder.item_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }else {
            fatherViewHolder.item_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        SonViewHolder sonViewHolder;
        if (view==null){
            sonViewHolder=new SonViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.adapter_trade_detail2,viewGroup,false);
            sonViewHolder.name=(TextView)view.findViewById(R.id.tv_trade_name);
            sonViewHolder.type=(TextView)view.findViewById(R.id.tv_trade_phone);
            sonViewHolder.money=(TextView)view.findViewById(R.id.tv_trade_num);
            view.setTag(sonViewHolder);
        }else {
            sonViewHolder=(SonViewHolder)view.getTag();
        }
        // The child list is read without a null check, which is sound only because
        // getChildrenCount gives 0 children for a null list.
        sonViewHolder.money.setText(fatherList.get(i).getAgentEarningSon().get(i1).getEarnings());
        sonViewHolder.name.setText(fatherList.get(i).getAgentEarningSon().get(i1).getName());
        sonViewHolder.type.setText(fatherList.get(i).getAgentEarningSon().get(i1).getBusiness());
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * The adapter keeps no expansion state, so the expand and collapse callbacks have nothing to
     * update.
     */
    @Override
    public void onGroupExpanded(int i) {

    }

    @Override
    public void onGroupCollapsed(int i) {

    }

    @Override
    public long getCombinedChildId(long l, long l1) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long l) {
        return 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }
    class FatherViewHolder{
        TextView name;
        TextView type;
        TextView money;
        LinearLayout item_layout;
    }
    class SonViewHolder{
        TextView name;
        TextView type;
        TextView money;
    }
}

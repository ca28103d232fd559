/*
 * Feeds an ExpandableListView with one group row per string in fatherList and, under group i, one
 * child row per entry of sonList.get(i). The two lists are parallel by index, so sonList needs an
 * entry at every group index. Child rows show the entry's time with a month suffix and its money,
 * or "0.00" when the amount is missing. Group and child views are recycled through holders stored
 * in each row's tag.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.HistoryDTO;

import java.util.List;

public class HistoryExpandableAdapter implements ExpandableListAdapter {

    private List<String> fatherList;
    private List<List<HistoryDTO.HistorySonBean>> sonList;
    private Context context;

    public HistoryExpandableAdapter(List<String> fatherList,List<List<HistoryDTO.HistorySonBean>> sonList,Context context){
        this.fatherList=fatherList;
        this.sonList=sonList;
        this.context=context;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {
        return fatherList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Throws if sonList has fewer entries than fatherList, since the group index is used on it
        // directly.
        return sonList.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return fatherList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return sonList.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are the child's index within its group, so they repeat across groups; the
        // combined id below keeps them apart.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list view the ids may change when the data does, since they are plain
        // positions.
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        View inflate;
        FatherViewHolder holder;
        if (view==null){
            holder=new FatherViewHolder();
            inflate= LayoutInflater.from(context).inflate(R.layout.layout_history_father,viewGroup,false);
            holder.year= (TextView) inflate.findViewById(R.id.year);
            inflate.setTag(holder);
        }else {
            inflate=view;
            holder= (FatherViewHolder) inflate.getTag();
        }
        holder.year.setText(fatherList.get(i));
        return inflate;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        View inflate;
        SonViewHolder holder;
        if (view==null){
            holder=new SonViewHolder();
            inflate=LayoutInflater.from(context).inflate(R.layout.layout_history_son,viewGroup,false);
            holder.month= (TextView) inflate.findViewById(R.id.month);
            holder.profit= (TextView) inflate.findViewById(R.id.profit);
            inflate.setTag(holder);
        }else {
            inflate=view;
            holder= (SonViewHolder) inflate.getTag();
        }
        holder.month.setText(sonList.get(i).get(i1).getTime()+"月");
        // An amount that is null or empty shows as "0.00"; any other text is shown as given,
        // without formatting.
        if (sonList.get(i).get(i1).getMoney()!=null&&!"".equals(sonList.get(i).get(i1).getMoney())){
            holder.profit.setText(sonList.get(i).get(i1).getMoney());
        }else {
            holder.profit.setText("0.00");
        }
        return inflate;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Reports non-empty even when fatherList has no groups.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int i) {

    }

    @Override
    public void onGroupCollapsed(int i) {

    }

    /**
     * Combined ids pack the group id and child id, so every group and child gets a distinct id.
     */
    @Override
    public long getCombinedChildId(long l, long l1) {
        return 0x8000000000000000L | ((l & 0x7FFFFFFFL) << 32) | (l1 & 0xFFFFFFFFL);
    }

    @Override
    public long getCombinedGroupId(long l) {
        // Puts the group id's low 31 bits in the upper half with the top bit clear, while child
        // ids set the top bit, so no group id equals a child id. For group 2: 2 << 32 =
        // 0x0000000200000000, and child 5 of group 2 gives 0x8000000200000005.
        return (l & 0x7FFFFFFFL) << 32;
    }


    class FatherViewHolder{
        TextView year;
    }

    class SonViewHolder{
        TextView month;
        TextView profit;
    }
}

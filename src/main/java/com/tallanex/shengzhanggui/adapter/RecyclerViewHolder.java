/*
 * Caches the child views of a RecyclerView item by id, so each id is looked up with findViewById
 * once per holder and every later getView call returns the stored view.
 */
package com.tallanex.shengzhanggui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder{
    private SparseArray<View> mViews ;

    RecyclerViewHolder(View itemView) {
        super(itemView);
        mViews=new SparseArray<>();
    }

    View getView(int viewId){
        View view=mViews.get(viewId);
        if (view==null){
            view=itemView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        return view;
    }
}

/*
 * Declares a RecyclerView adapter for title and content rows inflated from the entry detail
 * layout. getItemCount returns 0, so a RecyclerView using it shows no rows and never calls the
 * create or bind methods.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;

public class EntryDetailAdapter extends RecyclerView.Adapter<EntryDetailAdapter.EntryDetailViewHolder> {

    private Context context;

    @Override
    public EntryDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_entry_detail_item, parent, false);
        return new EntryDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EntryDetailViewHolder holder, int position) {
        // Each bound row gets empty title and content text.
        holder.title.setText("");
        holder.content.setText("");
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class EntryDetailViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both views are found once per inflated row by the holder constructor.
         */
        TextView title;
        TextView content;

        public EntryDetailViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}

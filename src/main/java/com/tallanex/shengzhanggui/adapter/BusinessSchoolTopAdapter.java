/*
 * Drives a RecyclerView of BusinessSchoolTopDTO.PmsDictionaryListBean values, with a parallel list
 * of Boolean flags marking which items are selected. The flag at the same index sets each row's
 * look. Selected rows get the app_title color, a visible indicator image and fake bold text; the
 * others get the text_black color, a hidden image and normal weight. Taps go to the
 * OnItemClickListener. The adapter never changes the flags itself, so any change in selection has
 * to come from outside, followed by a notify call.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.BusinessSchoolTopDTO;

import java.util.List;

public class BusinessSchoolTopAdapter extends RecyclerView.Adapter<BusinessSchoolTopAdapter.BusinessSchoolTopViewHolder> {

    private Context context;
    private List<BusinessSchoolTopDTO.PmsDictionaryListBean> list;
    /**
     * This list must be at least as long as list, since getItemCount uses the size of list and
     * each bind reads isChoice at the same position.
     */
    private List<Boolean> isChoice;

    public BusinessSchoolTopAdapter(Context context, List<BusinessSchoolTopDTO.PmsDictionaryListBean> list, List<Boolean> isChoice) {
        this.context = context;
        this.list = list;
        this.isChoice = isChoice;
    }

    @Override
    public BusinessSchoolTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_business_school_top_item, parent, false);
        return new BusinessSchoolTopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BusinessSchoolTopViewHolder holder, final int position) {

        holder.top_name.setText(list.get(position).getValue());
        // The listener is read at tap time without a null check, so it has to be set before any
        // row is tapped. It reports the whole item view, not just the tapped layout.
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        // Both branches set color, visibility and weight so that a recycled holder drops the
        // previous row's styling. For example, with flags [true, false], only row 0 is bold and
        // shows its image.
        if (isChoice.get(position)) {
            holder.top_name.setTextColor(context.getResources().getColor(R.color.app_title));
            holder.image.setVisibility(View.VISIBLE);
            // 加粗
            holder.top_name.getPaint().setFakeBoldText(true);
        } else {
            holder.top_name.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.image.setVisibility(View.GONE);
            // 不加粗
            holder.top_name.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BusinessSchoolTopViewHolder extends RecyclerView.ViewHolder {

        TextView top_name;
        LinearLayout father_layout;
        ImageView image;

        public BusinessSchoolTopViewHolder(View view) {
            super(view);

            top_name = view.findViewById(R.id.top_name);
            father_layout = view.findViewById(R.id.father_layout);
            image = view.findViewById(R.id.image);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for item taps, receiving the item view and the position bound to it.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

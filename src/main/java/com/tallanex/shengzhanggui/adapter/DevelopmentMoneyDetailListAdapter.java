/*
 * Runs one adapter over one of two lists inside a single DTO, chosen by the type given at
 * construction. Type 0 uses the development money list, and any other value uses the bill list.
 * getCount, getItem and getView branch on the same flag, so the row count and the rows shown
 * always come from the same list. Both modes share one item layout and one tagged holder. The type
 * never changes after construction, so a recycled row is always rebound by the same branch that
 * first filled it. The list chosen by the type must be non-null, since its size is read directly.
 */
package com.tallanex.shengzhanggui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.DevelopmentMoneyDetailListDTO;
import com.tallanex.shengzhanggui.utils.FormatTools;

public class DevelopmentMoneyDetailListAdapter extends BaseAdapter {

    private Context context;
    private DevelopmentMoneyDetailListDTO developmentMoneyDetailListDTO;
    private int type ;//0 发展金； 1.分润包
    public DevelopmentMoneyDetailListAdapter(Context context, DevelopmentMoneyDetailListDTO developmentMoneyDetailListDTO,int type){
        this.context = context;
        this.developmentMoneyDetailListDTO = developmentMoneyDetailListDTO;
        this.type = type;
    }
    @Override
    public int getCount() {
        // The size is read from the DTO on every call, so changes made to the chosen list show up
        // after the owner notifies the adapter.
        if(type == 0){
            return developmentMoneyDetailListDTO.getDeList().size();
        }else{
            return developmentMoneyDetailListDTO.getBillList().size();
        }

    }

    @Override
    public Object getItem(int i) {
        // Uses the same type test as getCount, so any index below the count is valid here.
        if(type == 0){
            return developmentMoneyDetailListDTO.getDeList().get(i);
        }else{
            return developmentMoneyDetailListDTO.getBillList().get(i);
        }

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        BillListViewHolder billListViewHolder;
        View development_detail_money_item_view;
        if(view == null){
            billListViewHolder = new BillListViewHolder();
            // Inflated with a null parent, so the item's root layout params are not taken from the
            // list.
            development_detail_money_item_view = LayoutInflater.from(context).inflate(R.layout.layout_development_money_detail_item,null);
            billListViewHolder.get_money_state = (TextView) development_detail_money_item_view.findViewById(R.id.get_money_state);
            billListViewHolder.get_money_time = (TextView) development_detail_money_item_view.findViewById(R.id.get_money_time);
            billListViewHolder.get_money_number = (TextView) development_detail_money_item_view.findViewById(R.id.get_money_number);
            billListViewHolder.other_state = (TextView) development_detail_money_item_view.findViewById(R.id.other_state);
            billListViewHolder.pos_sn_number = (TextView) development_detail_money_item_view.findViewById(R.id.pos_sn_number);
            development_detail_money_item_view.setTag(billListViewHolder);
        }else{
            development_detail_money_item_view = view;
            billListViewHolder = (BillListViewHolder) development_detail_money_item_view.getTag();
        }
        // Type 0 fills all five fields. The other branch fills only three and never writes
        // other_state or pos_sn_number, so those keep the layout's own text. This is consistent
        // only because a single adapter never mixes the two modes.
        if(type == 0){
            billListViewHolder.get_money_state.setText(developmentMoneyDetailListDTO.getDeList().get(i).getOrderno());
            billListViewHolder.get_money_time.setText(developmentMoneyDetailListDTO.getDeList().get(i).getEnddate());
            // The amount goes through FormatTools.addComma before display; the bill branch below
            // does the same.
            billListViewHolder.get_money_number.setText(FormatTools.addComma(developmentMoneyDetailListDTO.getDeList().get(i).getDevelopmoney()));
            billListViewHolder.other_state.setText(developmentMoneyDetailListDTO.getDeList().get(i).getCreatetime());
            billListViewHolder.pos_sn_number.setText(developmentMoneyDetailListDTO.getDeList().get(i).getLeaderno());
        }else{
            billListViewHolder.get_money_state.setText(developmentMoneyDetailListDTO.getBillList().get(i).getProfitNo());
            billListViewHolder.get_money_time.setText(developmentMoneyDetailListDTO.getBillList().get(i).getAddTime());
            billListViewHolder.get_money_number.setText(FormatTools.addComma(developmentMoneyDetailListDTO.getBillList().get(i).getAddMoney()));
        }
        return development_detail_money_item_view;
    }

    class BillListViewHolder{
        TextView get_money_state;
        TextView get_money_time;
        TextView get_money_number;

        TextView other_state;
        TextView pos_sn_number;
    }
}

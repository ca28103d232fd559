/*
 * Supplies rows to an expandable list. Each group is an ExpandAgentInfo showing a volume and a
 * quantity, and its children are pages of AgentInfoTwoList rows loaded on demand. setData installs
 * the group list. addChildDatas appends one page of children to a group and refreshes the list;
 * for an empty page it tells the user there is nothing more. Group and child rows use view holders
 * stored as the row view's tag and reused when views are recycled. Positions serve as IDs, and the
 * IDs are declared unstable.
 */
package com.tallanex.shengzhanggui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.AgentInfoTwoList;
import com.tallanex.shengzhanggui.jsondto.ExpandAgentInfo;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in display order. Each group owns its own child list, which addChildDatas creates or
     * extends.
     */
    private List<ExpandAgentInfo> mGroupArray;

    /**
     * Holds the list most recently created for a group that had no children. It is the same object
     * that group now owns.
     */
    private List<AgentInfoTwoList> list;
    private Context mContext;

    public ExpandableAdapter(Context context) {
        this.mContext = context;
    }

    public List<ExpandAgentInfo> getList() {
        return mGroupArray;
    }

    /**
     * Stores the reference without calling notifyDataSetChanged, so the caller must refresh the
     * view when needed.
     */
    public void setData(List<ExpandAgentInfo> groupArray) {
        this.mGroupArray = groupArray;
    }

    public void addChildDatas(List<AgentInfoTwoList> childDatas, int groupPosition) {
        // An empty page ends paging: the data is unchanged and only a toast is shown.
        if (childDatas.size() > 0) {
            // A null or empty child list is replaced with a new one; otherwise the page is
            // appended in place. For example, a group with 10 children plus a page of 10 ends up
            // with 20.
            if (mGroupArray.get(groupPosition).getList() == null || mGroupArray.get(groupPosition).getList().size() <= 0) {
                list = new ArrayList<>();
                list.addAll(childDatas);
                mGroupArray.get(groupPosition).setList(list);
            } else {
                mGroupArray.get(groupPosition).getList().addAll(childDatas);
            }
            notifyDataSetChanged();
        } else {
            Toast.makeText(mContext, "亲，您已加载到最后一页~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null instead of throwing when the group has no children yet.
        if (mGroupArray.get(groupPosition).getList() != null && mGroupArray.get(groupPosition).getList().size() > 0) {
            return mGroupArray.get(groupPosition).getList().get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        // The holder constructor tags the new view with itself, so the getTag call below works for
        // both fresh and recycled views.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child, null);
            childHolder = new ChildHolder(convertView);
        }
        childHolder = (ChildHolder) convertView.getTag();
        // Assumes the group's child list exists. This holds because getChildrenCount reports 0
        // children when the list is null.
        AgentInfoTwoList childData = mGroupArray.get(groupPosition).getList().get(childPosition);
        if (childData != null) {
            childHolder.tv_name.setText(childData.getAgentName());
            childHolder.tv_num.setText(childData.getAgentNumber());

            childHolder.tv_type.setText(childData.getAgentType());

            childHolder.tv_phone.setText(childData.getPhone());

            childHolder.tv_customArea.setText(childData.getCustomArea());
            childHolder.tv_date.setText(childData.getDate());
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (mGroupArray.get(groupPosition).getList() != null) {
            return mGroupArray.get(groupPosition).getList().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupArray.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Returns 0 before setData is called or when the list is empty, so a null group list is
        // never indexed here.
        if (mGroupArray != null && mGroupArray.size() > 0) {
            return mGroupArray.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HeadHolder headHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group, null);
            headHolder = new HeadHolder(convertView);
        }
        headHolder = (HeadHolder) convertView.getTag();

        // Keeps an empty or unset group list from being indexed.
        if (mGroupArray != null && mGroupArray.size() > 0) {
            headHolder.tv_title.setText(mGroupArray.get(groupPosition).getMerchantVolume());
            headHolder.tv_online.setText(mGroupArray.get(groupPosition).getQuantity());
        }
        return convertView;
    }

    public interface OnExpendingInter {
        void onExpendingListener(int position);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class HeadHolder {

        private TextView tv_title, tv_online;

        public HeadHolder(View itemView) {
            tv_title = (TextView) itemView.findViewById(R.id.MerchantVolume);
            tv_online = (TextView) itemView.findViewById(R.id.quantity);
            itemView.setTag(this);

        }

    }

    class ChildHolder {
        private TextView tv_name, tv_num, tv_type, tv_phone, tv_customArea, tv_date;

        public ChildHolder(View itemView) {
            tv_name = (TextView) itemView.findViewById(R.id.agentName);
            tv_num = (TextView) itemView.findViewById(R.id.agentNum);
            tv_type = (TextView) itemView.findViewById(R.id.agentType);
            tv_phone = (TextView) itemView.findViewById(R.id.phone);

            tv_customArea = (TextView) itemView.findViewById(R.id.customArea);
            tv_date = (TextView) itemView.findViewById(R.id.date);
            itemView.setTag(this);
        }

    }
}

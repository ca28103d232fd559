/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them add, edit, delete or
 * toggle the default one, or pick one to hand back to the calling screen. Each server call runs in
 * a NetContent task that posts to ActionOfUrl.JsonAction.POST_URL and then, in handleResult, acts
 * on its type: ADD_LIST replaces and re-sorts mDates, ADD_DELETE drops the kept row, and
 * SET_DEFAULT reloads the list. The activity and its tasks share mDates, the adapter and the pull
 * view. initData must build the adapter before any task result arrives.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CommonAdapter;
import com.tallanex.shengzhanggui.adapter.ViewHolder;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.Address;
import com.tallanex.shengzhanggui.jsondto.AddressDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.CustomDialog;
import com.tallanex.shengzhanggui.widget.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyAddressActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener,AdapterView.OnItemClickListener {

    /**
     * Filled in by MyAddressActivity_ViewBinding when ButterKnife.bind runs in onCreate; null
     * before that.
     */
    ListView commonListViewShow;
    PullToRefreshView commonPullRefreshViewShow;

    private Context mContext = this;
    /**
     * Rows in display order. Each list load and some deletes replace this with a new list, so
     * other code should not hold on to an old reference.
     */
    ArrayList<Address> mDates = new ArrayList<>();
    private CommonAdapter<Address> adapter;
    /**
     * Request types: they pick the path in requestInfo and deleteRequest, and the branch taken in
     * NetContent.handleResult.
     */
    public final static int ADD_LIST = 1;
    public final static int SET_DEFAULT = 2;
    public final static int ADD_DELETE = 3;
    /**
     * Makes onResume load the list only on the first resume. Later loads come from pulling, a
     * returned editor or a default change.
     */
    private Boolean isFirst = true;
    /**
     * Handles UI messages whose what codes are R.id values. The handler is given to every
     * NetContent task.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    // Dismissing the progress dialog also ends the header refresh, so the pull
                    // view does not stay in its refreshing state.
                    HProgress.dismiss();
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    break;
                case R.id.ui_update_ui:
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    break;
                case R.id.ui_show_text:

                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        // Must run before initData, which uses the bound list and pull views.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        initData();
    }

    public void finishThis(){
        finish();
    }
    /**
     * Opens the editor in "add" mode. The list reloads only if the editor returns result code 100.
     */
    public void AddAddress(){
         Intent intent = new Intent(this, EditMyAddressActivity.class);
        intent.putExtra("type", "add");
        startActivityForResult(intent, 100);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isFirst){
            requestInfo(ADD_LIST);
        }
        isFirst = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so an add (request 100) and an edit
        // (request 1000) both reload when the editor finishes with 100.
        if (resultCode == 100) {
            requestInfo(ADD_LIST);
        }
    }

    /**
     * For ADD_LIST, sends the stored agent_name as agent_no inside a JSON object under the
     * requestData key.
     */
    private void requestInfo(int type){
        Map<String,String> parmas = new HashMap<>();
        String Path ="";
        if (ADD_LIST == type){
            Path = "pmsMerchantAddressAction/selectAddress.action";
            Map<String,String> map = new HashMap<>();
            map.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
            parmas.put("requestData", MyGson.toJson(map));
        }
        new NetContent(mHandler,type,parmas).execute(Path);
    }
    private void deleteRequest(int type,int position){
        // The task keeps the row itself so that its result drops that row.
        Map<String,String> parmas = new HashMap<>();
        String Path = "";
        if (ADD_DELETE == type){
            Path = "pmsMerchantAddressAction/deleteAddress.action";
            Map<String, String> temp = new HashMap<>();
            // position indexes mDates as shown, so the id belongs to the tapped row.
            temp.put("id",mDates.get(position).getId());
            parmas.put("requestData", MyGson.toJson(temp));
        }
        NetContent task = new NetContent(mHandler,type,parmas);
        task.mDelAddress = mDates.get(position);
        task.execute(Path);
    }
    private void initData(){
        // Each row shows name, mobile, and city joined to the street address. It wires three
        // buttons: default toggle, edit and delete.
        adapter = new CommonAdapter<Address>(MyAddressActivity.this,mDates,R.layout.adapter_my_address) {
            @Override
            public void convert(ViewHolder holder, final Address item, final int position) {
                holder.setText(R.id.tvew_personal_show,item.getName());
                holder.setText(R.id.tvew_phone_show,item.getMobile());
                holder.setText(R.id.tvew_address_show,item.getCity() +item.getAddress());
                // Status "0" means not the default, so it gets the unchecked icon. Any other value
                // gets the checked icon.
                if (item.getStatus().equals("0")) {
                    holder.getView(R.id.tv_moren).setBackgroundResource(R.mipmap.address_unchoice_icon);
                } else {
                    holder.getView(R.id.tv_moren).setBackgroundResource(R.mipmap.address_choice_icon);
                }
                holder.getView(R.id.tv_moren).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       setDefaultAddress(item);
                    }
                });
                holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyAddressActivity.this, EditMyAddressActivity.class);
                        intent.putExtra("type", "edit");
                        Bundle bundle = new Bundle();
                        // Takes the row at the same position from the adapter's own list and sends
                        // it as a Serializable extra.
                        bundle.putSerializable("address", mDatas.get(position));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1000);

                    }
                });
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting asks for confirmation first. Only the ok button sends the
                        // request, and both buttons close the dialog.
                        final CustomDialog dialog = new CustomDialog(MyAddressActivity.this,R.style.customDialog,R.layout.dialog);
                        dialog.show();
                        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                        TextView  ok = (TextView) dialog.findViewById(R.id.ok);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is the one captured when this row was bound.
                                deleteRequest(ADD_DELETE,position);
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

            }
        };
        commonListViewShow.setAdapter(adapter);
        // Only header refresh is used. The footer is disabled and hidden below.
        commonPullRefreshViewShow.setOnHeaderRefreshListener(this);
        commonPullRefreshViewShow.headerRefreshing();
        commonListViewShow.setOnItemClickListener(this);
        commonPullRefreshViewShow.setFooterRefresh(false);
        commonPullRefreshViewShow.setFooterInvisible();
        commonPullRefreshViewShow.onHeaderRefreshComplete();
        commonPullRefreshViewShow.onFooterRefreshComplete();
    }

    /**
     * Flips the given row's status ("0" becomes "1", anything else becomes "0") and sends the
     * whole address with type "0". On success, SET_DEFAULT reloads the list.
     */
    private void setDefaultAddress(Address address){
        Map<String,String> temp = new HashMap<>();
        temp.put("id",address.getId());
        temp.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        temp.put("name",address.getName());
        temp.put("type","0");
        temp.put("mobile",address.getMobile());
        temp.put("city",address.getCity());
        temp.put("address",address.getAddress());
        String status;
        if (address.getStatus().equals("0")) {
            status = "1";
        } else {
            status = "0";
        }
        temp.put("status", status);
        // The JSON is built before requestData is added, so it holds only the flat fields, and the
        // map is sent with both the flat fields and requestData.
        temp.put("requestData", MyGson.toJson(temp));
        new NetContent(mHandler,SET_DEFAULT,temp).execute("pmsMerchantAddressAction/updateAddress.action");
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(MyAddressActivity.this, OrderEnsureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mDates.get(position));
        intent.putExtra("bundle",bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        commonPullRefreshViewShow.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        requestInfo(ADD_LIST);
    }

    // Moves the default address (status "1") to the top of the list
    private ArrayList<Address>  getList(ArrayList<Address> temps){
        // Each "1" row goes to the front and the others append in order. For A0, B1, C0, D1 the
        // result is D, B, A, C, so with several defaults the last one ends up first. An empty or
        // null input gives an empty list.
        ArrayList<Address> lists = new ArrayList<>();
        if(temps !=null && temps.size() >0){
            for(Address temp:temps){
                if(temp.getStatus().equals("1")){
                    lists.add(0,temp);
                }else{
                    lists.add(temp);
                }
            }
        }
        return lists;
    }
    /**
     * One request per instance. result is written in the background step and read in handleResult.
     */
    private class NetContent extends NetAsyncTask{
        private int mType = ADD_LIST;
        private Map<String,String> mParams ;
        /**
         * Set only for deletes, after construction and before execute.
         */
        private Address mDelAddress;
        private String result;
        public NetContent(Handler handler,int type,Map<String,String> params) {
            super(handler);
            mType = type;
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {}

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path passed to execute. A null response returns "1", and
            // handleResult then does nothing.
            result =httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // Null or empty responses are ignored without a message.
            if(result !=null &&  !"".equals(result)){
                switch (mType){
                    case ADD_LIST:

                        commonPullRefreshViewShow.onHeaderRefreshComplete();
                        commonPullRefreshViewShow.onFooterRefreshComplete();
                        AddressDTO  address = (AddressDTO)MyGson.fromJson(mContext,result, AddressDTO.class);
                        if ( address !=null) {
                            if (address.getRetCode() == 0) {
                                if (address.getMerchantAddress() != null && address.getMerchantAddress().size() > 0) {
                                    // The server list replaces mDates, gets re-sorted
                                    // default-first, and is handed to the adapter. The adapter is
                                    // then set on the ListView again.
                                    mDates = address.getMerchantAddress();
                                    mDates = getList(mDates);
                                    adapter.setmDatas(mDates);
                                    commonListViewShow.setAdapter(adapter);
                                } else {
                                    // An empty server list clears the rows and shows a toast.
                                    mDates.clear();
                                    adapter.setmDatas(mDates);
                                    commonListViewShow.setVisibility(View.VISIBLE);
                                    AppToast.makeToast(mContext, "暂无数据");
                                }
                            } else {
                                AppToast.showLongText(mContext, address.getRetMessage());
                            }
                        }

                        break;
                    case ADD_DELETE:
                        AddressDTO  addresss = (AddressDTO)MyGson.fromJson(mContext,result, AddressDTO.class);
                        if ( addresss !=null){
                            if(addresss.getRetCode() == 0){
                                boolean type = false;
                                // Records whether the removed row was the default before it leaves
                                // the list.
                                if(mDelAddress.getStatus().equals("1")){
                                    type = true;
                                }
                                // Removes by object, not by position. The list may have changed
                                // since the dialog was shown.
                                mDates.remove(mDelAddress);
                                // If the default was deleted and rows remain, the new first row is
                                // toggled through setDefaultAddress, which reloads the list on
                                // success. Otherwise the remaining rows are only re-sorted
                                // locally.
                                if( type && mDates.size() >0){
                                    setDefaultAddress(mDates.get(0));
                                }else{
                                    mDates = getList(mDates);
                                    adapter.setmDatas(mDates);
                                }
                            }else{
                                AppToast.showLongText(mContext,addresss.getRetMessage());
                            }
                        }

                        break;
                    case SET_DEFAULT:
                        AddressDTO  addresso = (AddressDTO)MyGson.fromJson(mContext,result, AddressDTO.class);
                        if ( addresso !=null){
                            if(addresso.getRetCode() == 0){
                                // After a status change, the whole list is reloaded so it shows
                                // the server's order and flags.
                                requestInfo(ADD_LIST);
                            }else{
                                AppToast.showLongText(mContext,addresso.getRetMessage());
                            }
                        }
                        break;
                }
            }
        }
    }
}

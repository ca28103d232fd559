/*
 * Shows a paged, filterable list of records fetched from the terminal binding list action, for the
 * agent number stored in shared preferences. onCreate binds the views, installs the
 * pull-to-refresh and load-more listeners, builds the search dialog, then fires the first request.
 * Every request goes through requestInfo, which reads the shared fields pageNum, snString,
 * userNameString and getDataType. NetContent posts the request, and its handleResult either
 * replaces or appends to showList, depending on getDataType, then refreshes the single adapter
 * built over that list. Refresh and search restart at page 1, while load-more moves to the next
 * page and moves back if that page did not load.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.ConfigRecordAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.ConfigRecordDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigRecordActivity extends BaseActivity {
    private Context context = this;
    private Dialog dialog;
    RecyclerView swipe_menu_list_view;
    RelativeLayout rl_empty;
    /**
     * Holds only the page most recently returned; the rows on screen live in showList.
     */
    private List<ConfigRecordDTO.ListBean> list;
    private ConfigRecordAdapter adapter;

    /**
     * Backing list of the adapter, created once in initRefresh and afterwards only cleared or
     * appended to, so adapter.notifyDataSetChanged sees every change without the adapter being
     * rebuilt.
     */
    private List<ConfigRecordDTO.ListBean> showList;
    /**
     * Filter values sent as possn and mercName; an empty string sends no filter. They are kept
     * across load-more, so later pages use the same search.
     */
    private String snString = "";
    private String userNameString = "";
    /**
     * 1-based number of the page last requested; load-more raises it before the request and
     * handleResult lowers it again if that page did not load.
     */
    private int pageNum = 1;
    private EditText sn_number;
    private EditText merchant_number;
    SmartRefreshLayout smart_refresh_layout;
    /**
     * 0 means the next result replaces showList and ends a refresh; 1 means it is appended and
     * ends a load-more. Whichever action calls requestInfo sets it first.
     */
    private int getDataType = 0;
    /**
     * Passed to each NetContent; it shows or hides the progress indicator, or shows a long toast
     * for msg.arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_record);
        // Binding assigns swipe_menu_list_view, rl_empty and smart_refresh_layout and wires the
        // back and choice clicks, so it must come before any of those views is used.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        swipe_menu_list_view.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // initRefresh creates showList, so it has to run before requestInfo can deliver a result.
        initRefresh();
        initDialog();
        requestInfo();
    }

    public void finishThis(){
        finish();
    }

    /**
     * Shows the search dialog pinned to the bottom and stretched to the full display width taken
     * from the current metrics, e.g. 1080 pixels wide on a 1080-pixel screen.
     */
    public void showChoice(){
        if (dialog != null){
            dialog.show();
            DisplayMetrics dm = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = width;
            dialog.getWindow().setAttributes(params);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Builds the search dialog once. Its search label copies both inputs into the filter fields,
     * restarts at page 1 in replace mode and sends the request. It then closes the dialog and
     * empties the inputs; a blank input clears that filter.
     */
    private void initDialog(){
        dialog = new Dialog(context,R.style.dialog_new);
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_merchant_config_choice,null);
        sn_number = (EditText) convertView.findViewById(R.id.sn_number);
        merchant_number = (EditText) convertView.findViewById(R.id.merchant_number);
        TextView search_text = (TextView) convertView.findViewById(R.id.search_text);
        search_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snString = sn_number.getText().toString();
                userNameString = merchant_number.getText().toString();
                pageNum = 1;
                getDataType = 0;
                requestInfo();
                dialog.dismiss();
                sn_number.setText("");
                merchant_number.setText("");
            }
        });
        dialog.setContentView(convertView);
    }

    /**
     * Pull-to-refresh drops both filters and reloads page 1, replacing the list; load-more keeps
     * the filters and requests the next page to append.
     */
    public void initRefresh(){
        showList = new ArrayList<>();
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getDataType = 0;
                snString = "";
                userNameString = "";
                requestInfo();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataType = 1 ;
                // Raised before the request: if pageNum was 2, the request asks for page 3, and a
                // failed reply takes it back to 2.
                pageNum +=1;
                requestInfo();
            }
        });

    }

    /**
     * Builds the request from the shared fields. The parameters are serialized to JSON and sent as
     * the single form field requestData, with a fixed page size of 20; e.g. the first load sends
     * mercName "", possn "", pageNum "1" and pageSize "20".
     */
    private void requestInfo(){
        Map<String, String> maps = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        map.put("mercName",userNameString);
        map.put("possn",snString);
        map.put("pageNum",pageNum+"");
        map.put("pageSize","20");
        String json = MyGson.toJson(map);
        maps.put("requestData", json);
        new NetContent(mHandler, maps).execute("pmsterminalbinding/terminalbindinglist.action");
    }

    /**
     * Handles one request per instance; handleNetworkProcess keeps the raw response in result and
     * handleResult reads it back.
     */
    private class  NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute; the method returns "0" when any
            // response text arrived and "1" when none did.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // The refresh or load-more animation is stopped first, so it ends even when the
            // response is empty, cannot be parsed, or reports an error.
            if (getDataType == 0){
                smart_refresh_layout.finishRefresh();
            }else {
                smart_refresh_layout.finishLoadMore();
            }
            // Only a reply with retCode 0 sets this; it decides the page rollback below.
            boolean loaded = false;
            if (result != null && !"".equals(result)){
                ConfigRecordDTO dto = (ConfigRecordDTO) MyGson.fromJson(context, result, ConfigRecordDTO.class);
                if (dto != null){
                    if (dto.getRetCode() == 0){
                        loaded = true;
                        list = dto.getList();
                        // A successful reply with no list is treated as an empty page.
                        if (list == null){
                            list = new ArrayList<>();
                        }
                        // In replace mode, showList becomes exactly this page. In append mode, the
                        // page is added only when rows are already shown; otherwise only a toast
                        // is shown.
                        if (getDataType == 0){
                            showList.clear();
                            showList.addAll(list);
                        }else {
                            if (showList.size()>0){
                                showList.addAll(list);
                            }else {
                                AppToast.showLongText(context,"没有更多数据了");
                            }
                        }
                        if (showList != null && showList.size() > 0){
                            // The adapter is built on the first non-empty result and reused
                            // afterwards, because it holds showList itself.
                            if (adapter == null){
                                adapter = new ConfigRecordAdapter(context,showList);
                                swipe_menu_list_view.setAdapter(adapter);
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                            rl_empty.setVisibility(View.GONE);
                            swipe_menu_list_view.setVisibility(View.VISIBLE);
                        }else {
                            rl_empty.setVisibility(View.VISIBLE);
                            swipe_menu_list_view.setVisibility(View.GONE);
                        }
                    }else {
                        AppToast.showLongText(context,dto.getRetMessage());
                    }
                }
            }
            // A load-more that produced no page, whatever the reason, restores the previous page
            // number, so the next load-more asks for the same page again; e.g. a failed request
            // for page 3 leaves pageNum at 2.
            if (!loaded && getDataType == 1){
                pageNum -= 1;
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }

}

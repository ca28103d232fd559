/*
 * Shows a paged list of distribution records for the logged-in agent, with pull-to-refresh and
 * load-more. onCreate binds the views, wires item clicks and the refresh callbacks, then fires the
 * first request. Each request posts the page number to the server through the NetContent task,
 * whose handleResult merges the page into showList and switches between the list and the empty
 * view. searchType and pageNum are shared between the refresh callbacks and handleResult: the
 * callbacks set them before a request, and handleResult reads them to decide whether to replace or
 * append and whether to roll the page back.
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
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.AllocationRecordAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AllocationRecordDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllocationRecordActivity extends BaseActivity {

    private Context mContext = this;

    ListView listView;
    RelativeLayout rl_empty;
    SmartRefreshLayout smart_refresh_layout;

    private AllocationRecordAdapter adapter;
    /**
     * list holds only the latest page, while showList accumulates pages; showList is what the
     * adapter displays and what item clicks index into.
     */
    private List<AllocationRecordDTO.DistributionRecordListBean> list;
    private List<AllocationRecordDTO.DistributionRecordListBean> showList;
    /**
     * Passed as the "way" extra to TerminalRecordActivity and never changed here.
     */
    private String type = "1";
    private int searchType = 0;//0下拉刷新  1上拉加载
    private int pageNum = 1; // 页数
    private int pageSize = 10;// 页大小

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_record);
        // Must run before init() and initRefresh(), which use the bound listView and
        // smart_refresh_layout.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        init();
        // initRefresh() also creates showList, so it must run before request() can deliver a
        // result or an item can be clicked.
        initRefresh();
        request();
    }

    public void initRefresh(){
        showList = new ArrayList<>();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
                //全局设置（优先级最低）
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            });
        // A refresh goes back to page 1 and marks the result to replace showList.
        smart_refresh_layout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
            pageNum = 1;
            searchType = 0;
            request();
        });
        //加载
        smart_refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            searchType = 1;
            pageNum ++;
            request();
        });
    }

    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext,TerminalRecordActivity.class);
                // position indexes showList, which is the same list the adapter was built on.
                intent.putExtra("id",showList.get(position).getId());
                intent.putExtra("way",type);
                intent.putExtra("number",showList.get(position).getNumsTerminalOperation()+"台");
                intent.putExtra("time",showList.get(position).getTimeOperation());
                intent.putExtra("startSn",showList.get(position).getStartSN());
                intent.putExtra("endSn",showList.get(position).getEndSN());
                startActivity(intent);
            }
        });
    }

    public void finishThis() {
        finish();
    }

    /**
     * 异步返回数据后的显示
     *
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The message codes are resource ids used as distinct constants: show or hide the
            // progress dialog, or show a toast with arg1 passed to AppToast.
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
                default:
                    break;
            }

        }
    };

    @SuppressWarnings("unchecked")
    public void request() {
        // Raw maps are used here; the page query is serialised to JSON and sent as the single
        // requestData parameter, with typeOperation fixed at 0.
        Map map = new HashMap();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("pageSize", pageSize+"");
        map.put("pageNum", pageNum+"");
        map.put("typeOperation","0");
        String jsonRequest = MyGson.toJson(map);
        Map mParams = new HashMap();
        mParams.put("requestData", jsonRequest);
        NetContent task = new NetContent(mHandler, mParams);
        // The action path arrives as params[0] in handleNetworkProcess, which passes it to the
        // POST call together with POST_URL.
        task.execute(new String[]{"cloudTerminalInventorAction/distributionRecord.action"});
    }

    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The response is kept in the field so handleResult can parse it; the returned "0" or
            // "1" only records whether any response arrived.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // The spinner matching this request is stopped first, so it ends on every outcome,
            // including the error branches below.
            if (searchType == 0){
                smart_refresh_layout.finishRefresh();
            }else{
                smart_refresh_layout.finishLoadMore();
            }
            if (result != null && !"".equals(result)){
                AllocationRecordDTO dto = (AllocationRecordDTO) MyGson.fromJson(mContext,result,AllocationRecordDTO.class);
                if (dto != null){
                    if (dto.getRetCode() == 0){
                        list = dto.getDistributionRecordList();
                        // Load-more appends the page, while a refresh clears showList first so
                        // pages from earlier loads disappear.
                        if (searchType == 1){
                            if (list != null && list.size() > 0){
                                showList.addAll(list);
                            }
                        }else{
                            showList.clear();
                            if (list != null && list.size() > 0){
                                showList.addAll(list);
                            }
                        }
                        if (showList.size() > 0){
                            rl_empty.setVisibility(View.GONE);
                            // The adapter is created once around showList and afterwards only
                            // notified, because showList is changed in place.
                            if (adapter != null){
                                adapter.notifyDataSetChanged();
                            }else{
                                adapter = new AllocationRecordAdapter(mContext,showList);
                                listView.setAdapter(adapter);
                            }
                            listView.setVisibility(View.VISIBLE);
                        }else{
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }else{
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        // A failed load-more undoes the increment made by the load-more listener,
                        // so the same page is requested again next time.
                        if (searchType == 1){
                            pageNum--;
                        }
                        AppToast.showLongText(mContext,dto.getRetMessage());
                    }
                }else{
                    listView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                    if (searchType == 1){
                        pageNum--;
                    }
                }
            }else{
                // With no response body, only the empty view is shown and listView keeps whatever
                // visibility it had.
                rl_empty.setVisibility(View.VISIBLE);
                if (searchType == 1){
                    pageNum--;
                }
            }

        }
    }
}

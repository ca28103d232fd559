/*
 * Shows a paged list of notices of type noticeType in a ListView inside a SmartRefreshLayout, with
 * an empty-state layout when there are no rows. Pull-to-refresh, onResume and load-more all set
 * pageNum and getDataType and then call requestInfo; NetContent posts the request, and its
 * handleResult either replaces or extends systemAllList, the list shared by the adapter and the
 * click handler. Tapping a row marks it read locally and lowers the stored badge count once per
 * notice, reports the read to the server through updateState, and opens MessageDetailActivity with
 * the row split into title and body.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.NewSystemMessageAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.HotActivityDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemBulletinActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView mTopBar;

    @BindView(R.id.common_listview_show)
    ListView commonListViewShow;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    private Context context = this;
    /**
     * Holds only the page from the latest list response; a null list from the server is replaced
     * by an empty one.
     */
    private List<HotActivityDTO.PmsAppNotice> systemBeanList;
    /**
     * Page to request next, counted from 1; load-more raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 means the next list response replaces the rows (refresh, resume), 1 means it is appended
     * (load-more); it also picks which refresh indicator is finished.
     */
    private int getDataType = 0;
    /**
     * All rows shown so far; the click handler indexes it by list position, so it must stay in
     * step with what the adapter shows.
     */
    private List<HotActivityDTO.PmsAppNotice> systemAllList;
    /**
     * Created on the first response that has rows and reused after that.
     */
    private NewSystemMessageAdapter hotActivityAdapter;
    /**
     * 9 lists system notices; SuperiorAnnouncementActivity lists its own type on this screen.
     */
    String noticeType = "9";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_bulletin);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("系统公告");
        // initRefresh must run before any response arrives because it creates systemAllList, which
        // handleResult and the click handler use; onResume's request comes after onCreate, so this
        // order holds.
        initRefresh();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and reloads page 1 in replace mode.
        pageNum = 1;
        getDataType = 0;
        requestInfo();
    }

    public void initRefresh() {
        systemAllList = new ArrayList<>();
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getDataType = 0;
                requestInfo();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Append mode with the next page; for example, after page 1 this requests page 2
                // with pageSize 10.
                getDataType = 1;
                pageNum++;
                requestInfo();
            }
        });
    }

    private void initData() {
        commonListViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The preference "tuisong-" plus the notice id records that this notice was
                // opened, so the badge is lowered at most once per notice on this device.
                if (!BuildConfig.isBooleanPreferences("tuisong-" + systemAllList.get(i).getId(), false)) {
                    BuildConfig.setBooleanPreferences("tuisong-" + systemAllList.get(i).getId(), true);
                    // The badge count is stored as a string; none stored yet counts as 0.
                    String count = BuildConfig.getSharedPreferences("badgecount");
                    int badgecount = Integer.valueOf("".equals(count) ? "0" : count) - 1;
                    BuildConfig.setSharedPreferences("badgecount", String.valueOf(badgecount));
                    // Example: a stored "3" becomes 2, which is saved and broadcast as "2"; a
                    // stored "0" becomes -1, which is saved but not broadcast.
                    if (badgecount >= 0) {
                        Intent intent = new Intent();
                        intent.setAction("com.tallanex.shbhhr.myAction");
                        intent.putExtra("count", String.valueOf(badgecount));
                        context.getApplicationContext().sendBroadcast(intent);
                    }
                }
                // Reports the read to the server whether or not the local flag was already set;
                // that response changes nothing on screen.
                updateState(systemAllList.get(i).getId());
                Intent intent = new Intent(context, MessageDetailActivity.class);
                String msgTitle = "";
                String msgContent = "";
                String msgDate = systemAllList.get(i).getCreateTime();
                // Text before the first full-width comma is the title, the rest is the body
                if (systemAllList.get(i).getContent().contains("，")) {
                    // Example: content "Notice，details here" gives the title "Notice" and the body
                    // "details here"; indexOf finds the first comma, so any later commas stay in
                    // the body.
                    msgTitle = systemAllList.get(i).getContent().substring(0, systemAllList.get(i).getContent().indexOf("，"));
                    msgContent = systemAllList.get(i).getContent().substring(systemAllList.get(i).getContent().indexOf("，") + 1, systemAllList.get(i).getContent().length());
                } else {
                    // With no full-width comma the whole content becomes the title and the body
                    // stays empty.
                    msgTitle = systemAllList.get(i).getContent();
                }
                intent.putExtra("msgDate", msgDate);
                intent.putExtra("msgContent", msgContent);
                intent.putExtra("msgTitle", msgTitle);
                // size passes the number of rows loaded so far, not the tapped position.
                intent.putExtra("size", systemAllList.size());
                startActivity(intent);
            }
        });
    }

    private void requestInfo() {
        // Both requests post a JSON object under the single form key requestData; queryType "0"
        // asks for a page of notices, while updateState sends "1" with an id to the same action.
        Map<String, String> map = new HashMap<>();
        map.put("creationName", BuildConfig.getSharedPreferences("login_agentnum"));
        map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        map.put("queryType", "0");
        map.put("noticeType", noticeType);
        // Page values are sent as strings, for example pageNum "2" and pageSize "10" on the first
        // load-more.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        String data = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", data);
        // Request type 0 sends the response to the list branch of handleResult.
        new NetContent(mHandler, 0, params).execute("pmsMerchantInfoAction/firstPageMessageInfo.action");
    }

    public void updateState(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("creationName", BuildConfig.getSharedPreferences("login_agentnum"));
        map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        map.put("queryType", "1");
        map.put("id", id);
        map.put("noticeType", noticeType);
        String data = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", data);
        new NetContent(mHandler, 1, params).execute("pmsMerchantInfoAction/firstPageMessageInfo.action");
    }

    /**
     * Acts on the dialog show, dialog dismiss and toast messages identified by resource ids; any
     * other what value is ignored.
     */
    private Handler mHandler = new Handler() {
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
                    if (null != context) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };

    /**
     * Runs one POST per instance: handleNetworkProcess stores the raw response in result, and
     * handleResult reads that field to update the list (mType 0) or parse the read acknowledgement
     * (mType 1).
     */
    public class NetContent extends NetAsyncTask {
        private int mType = 1;
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler mHandler, int i, Map<String, String> map) {
            super(mHandler);
            mParams = map;
            mType = i;
            setDialogId(1);
        }


        @Override
        protected void handleResult() {//主线程中执行
            switch (mType) {
                case 0:
                    // A null or empty result only stops the indicator, and in append mode steps
                    // the page number back.
                    if (null != result && !"".equals(result)) {
                        // A non-empty response finishes the indicator that matches the current
                        // mode before parsing.
                        if (getDataType == 0) {
                            smart_refresh_layout.finishRefresh();
                        } else {
                            smart_refresh_layout.finishLoadMore();
                        }
                        HotActivityDTO com = MyGson.fromJson(context, result, HotActivityDTO.class);
                        if (com != null) {
                            if (com.getRetCode() == 0) {
                                systemBeanList = com.getListnotice();
                                if (systemBeanList == null) {
                                    systemBeanList = new ArrayList<>();
                                }
                                // Replace mode clears old rows even when the new page is empty, so
                                // the empty view appears; append mode keeps old rows and only
                                // shows a toast when the page adds none.
                                if (getDataType == 0) {
                                    systemAllList.clear();
                                    systemAllList.addAll(systemBeanList);
                                } else {
                                    if (systemBeanList.size() > 0) {
                                        systemAllList.addAll(systemBeanList);
                                    } else {
                                        AppToast.showLongText(context, "没有更多数据了");
                                    }
                                }
                                if (systemAllList.size() > 0) {
                                    rl_empty.setVisibility(View.GONE);
                                    // Later responses only call notifyDataSetChanged on the
                                    // existing adapter, which was given systemAllList when it was
                                    // built.
                                    if (hotActivityAdapter == null) {
                                        hotActivityAdapter = new NewSystemMessageAdapter(systemAllList, context);
                                        commonListViewShow.setAdapter(hotActivityAdapter);
                                    } else {
                                        hotActivityAdapter.notifyDataSetChanged();
                                    }
                                    commonListViewShow.setVisibility(View.VISIBLE);
                                } else {
                                    commonListViewShow.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A nonzero retCode hides all rows, including rows already loaded,
                                // and shows the server's message.
                                rl_empty.setVisibility(View.VISIBLE);
                                commonListViewShow.setVisibility(View.GONE);
                                AppToast.showLongText(context, "" + com.getRetMessage());
                            }
                        } else {
                            // A null parse result also shows the empty view, but with no message.
                            rl_empty.setVisibility(View.VISIBLE);
                            commonListViewShow.setVisibility(View.GONE);
                        }
                    } else if (getDataType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                        // A failed load-more steps the page back, for example from 3 to 2, so the
                        // next load-more asks for page 3 again.
                        pageNum--;
                    }
                    break;
                case 1:
                    if (null != result && !"".equals(result)) {
                        BaseDTO com = MyGson.fromJson(context, result, BaseDTO.class);
                        if (com != null) {
                            com.getRetCode();
                        }
                    }
                    break;
            }
        }


        @Override
        protected void handlePreExecute() {//UI线程中执行
        }

        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            // strings[0] is the action path passed to execute; it is posted to the base URL
            // together with mParams.
            result = httptask.getRequestbyPOST(
                    ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            // Returns "1" when no response came and "0" otherwise; handleResult checks result
            // itself for null or empty.
            return result == null ? "1" : "0";
        }
    }

}

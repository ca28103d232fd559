/*
 * Shows a paged list of notices fetched from the server: each resume or pull-to-refresh reloads
 * page one, and each load-more appends the next page. requestInfo and updateState both wrap their
 * parameter map as JSON in a single requestData field and post it through the inner NetContent
 * task. The task's type (0 for the list, 1 for a single notice) picks the branch in handleResult.
 * pageNum and getDataType are shared by the listeners and handleResult, which reads them when the
 * response is handled rather than when the request was sent. Tapping a row sends the update
 * request for that notice and opens MessageDetailActivity.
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
import com.tallanex.shengzhanggui.adapter.NewMessageAdapter;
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

/**
 * 即时消息
 */

public class InstantMessageActivity extends BaseActivity {
    @BindView(R.id.topBarView)
    TopBarView mTopBar;
    @BindView(R.id.common_listview_show)
    ListView commonListviewShow;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    /**
     * Created on the first successful list response with allList as its data; after that it is
     * only notified of changes.
     */
    private NewSystemMessageAdapter hotActivityAdapter;
    /**
     * One-based page index. Load-more increments it before requesting, and handleResult decrements
     * it again when the body comes back null or empty.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 means refresh and 1 means load-more. handleResult reads the current value, so a refresh
     * started while a load-more is pending changes how the pending response is treated.
     */
    private int getDataType = 0;
    /**
     * Lets the anonymous listeners, the handler and the inner task pass the activity wherever a
     * Context is needed.
     */
    private Context context = this;
    private NewMessageAdapter adapter;
    /**
     * Every page shown so far; hotActivityAdapter reads from it.
     */
    private List<HotActivityDTO.PmsAppNotice> allList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instantmessage);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("即时消息");
        init();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display after onCreate, and reloads from the
        // first page.
        pageNum = 1;
        getDataType = 0;
        requestInfo();
    }

    /**
     * The two listeners share requestInfo and differ only in how they set the paging fields. For
     * example, with pages 1 and 2 shown, pageNum is 2 and load-more requests page 3, while refresh
     * goes back to page 1 and clears the list once the response arrives.
     */
    public void initRefresh() {
        //刷新
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getDataType = 0;
                requestInfo();
            }
        });
        //加载更多
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataType = 1;
                pageNum++;
                requestInfo();
            }
        });
    }

    public void init() {
        // The click position indexes allList directly, since that list is the adapter's data.
        commonListviewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HotActivityDTO.PmsAppNotice notice = allList.get(position);
                // Fires the update request and opens the detail screen straight away, without
                // waiting for that request's result.
                updateState(notice.getId());
                // Text before the first full-width comma is the title, the rest is the body
                String content = notice.getContent();
                // Only the full-width comma splits the text; an ASCII comma does not. "标题，正文"
                // gives title "标题" and body "正文", and text with no such comma becomes the title
                // with an empty body.
                int comma = content.indexOf("，");
                Intent intent = new Intent(context, MessageDetailActivity.class);
                intent.putExtra("msgDate", notice.getCreateTime());
                intent.putExtra("msgTitle", comma < 0 ? content : content.substring(0, comma));
                intent.putExtra("msgContent", comma < 0 ? "" : content.substring(comma + 1));
                startActivity(intent);
            }
        });
    }

    /**
     * Translates the dialog and text codes in msg.what into a progress dialog or a long toast. For
     * ui_show_text, arg1 is what gets shown.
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
                    break;
                default:
                    break;
            }
        }
    };

    //通过 请求参数信息   请求数据
    private void requestInfo() {
        // queryType 0 with noticeType 0 requests one page of notices. Paging values go as strings,
        // so with pageNum 2 and pageSize 10 the JSON carries "pageNum":"2","pageSize":"10".
        Map<String, String> params = new HashMap<String, String>();//请求参数集合
        params.put("creationName", BuildConfig.getSharedPreferences("login_agentnum"));
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params.put("queryType", "0");
        params.put("noticeType", "0");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        String param = MyGson.toJson(params);//请求参数转换成Json串
        Map<String, String> paramss = new HashMap<String, String>();//请求参数集合
        paramss.put("requestData", param);
        // Type 0 selects the HotActivityDTO branch in handleResult.
        @SuppressWarnings("unused")
        NetContent content = (NetContent) new NetContent(mHandler, 0, paramss).execute("pmsMerchantInfoAction/firstPageMessageInfo.action");
    }

    //更新选中信息得到数据
    public void updateState(String id) {
        // Same endpoint as the list request, but queryType 1 together with the notice id selects a
        // single notice.
        Map<String, String> params = new HashMap<String, String>();//请求参数集合
        params.put("creationName", BuildConfig.getSharedPreferences("login_agentnum"));
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params.put("queryType", "1");
        params.put("id", id);
        params.put("noticeType", "0");
        String param = MyGson.toJson(params);//请求参数转换成Json串
        Map<String, String> paramss = new HashMap<String, String>();//请求参数集合
        paramss.put("requestData", param);
        @SuppressWarnings("unused")
        NetContent content = (NetContent) new NetContent(mHandler, 1, paramss).execute("pmsMerchantInfoAction/firstPageMessageInfo.action");
    }

    /**
     * Holds the raw response body in result. handleNetworkProcess sets it and handleResult reads
     * it, and mType selects how it is parsed.
     */
    public class NetContent extends NetAsyncTask {
        private int mType = 1;
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            mType = type;
            this.setDialogId(1);
        }

        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            // httptask comes from the base class. The returned status string is "0" when any body
            // came back, even an empty one, and "1" when the body is null.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0],
                    mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body finishes the list indicator and returns here.
            if (result == null || "".equals(result)) {
                // Only list requests drive the refresh layout. Undoing the increment makes the
                // next load-more retry the same page: pageNum 3 drops back to 2, and the next
                // load-more asks for 3 again.
                if (mType == 0) {
                    if (getDataType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                        pageNum--;
                    }
                }
                return;
            }
            switch (mType) {
                case 0: {
                    if (getDataType == 0) {//刷新
                        smart_refresh_layout.finishRefresh();
                    } else {//加载更多
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result != null && !"".equals(result)) {
                        // A body that MyGson cannot turn into a HotActivityDTO yields null, which
                        // is handled in the else branch below.
                        HotActivityDTO dto = MyGson.fromJson(context, result,
                                HotActivityDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() != 0) {
                                // A non-zero retCode toasts the server message and, on a refresh,
                                // swaps the list for the empty view. Concatenating "" turns a null
                                // message into "null".
                                if (getDataType == 0) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    commonListviewShow.setVisibility(View.GONE);
                                }
                                AppToast.showLongText(context, dto.getRetMessage() + "");
                            } else {
                                // A refresh replaces the list, a load-more appends its page.
                                if (getDataType == 0) {
                                    allList.clear();
                                }
                                // On an empty page the list keeps its rows and pageNum is not
                                // rolled back. An empty page 3 leaves pageNum at 3, so the next
                                // load-more asks for page 4.
                                if (dto.getListnotice() != null && dto.getListnotice().size() > 0) {
                                    allList.addAll(dto.getListnotice());
                                } else if (getDataType == 1) {
                                    AppToast.showLongText(context, "没有更多数据了");
                                }
                                // The adapter holds allList itself, so the clear and addAll above
                                // followed by notifyDataSetChanged are enough to redraw the rows.
                                if (hotActivityAdapter == null) {
                                    hotActivityAdapter = new NewSystemMessageAdapter(allList, context);
                                    commonListviewShow.setAdapter(hotActivityAdapter);
                                } else {
                                    hotActivityAdapter.notifyDataSetChanged();
                                }
                                // The empty view and the list are toggled together from the
                                // accumulated size, so a refresh that returns nothing shows the
                                // empty view.
                                rl_empty.setVisibility(allList.size() > 0 ? View.GONE : View.VISIBLE);
                                commonListviewShow.setVisibility(allList.size() > 0 ? View.VISIBLE : View.GONE);
                            }
                        } else if (getDataType == 0) {
                            rl_empty.setVisibility(View.VISIBLE);
                            commonListviewShow.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                case 1: {
                    if (result != null && !"".equals(result)) {
                        BaseDTO dto = MyGson.fromJson(context, result,
                                BaseDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}

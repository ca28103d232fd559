/*
 * Shows a paged list of order notices fetched from the server, with pull-to-refresh and load-more,
 * and opens a detail screen for a tapped notice. onResume and the refresh listener reset to page 1
 * and call requestInfo, while load-more advances pageNum. The shared fields pageNum and
 * getDataType tell NetContent.handleResult whether to replace or append to allList and which
 * refresh animation to close. Tapping an item sends a request for that notice's id through the
 * same server action and starts MessageDetailActivity. Both requests run as NetContent tasks, and
 * their mType of 0 or 1 picks how the reply is handled.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CommonAdapter;
import com.tallanex.shengzhanggui.adapter.NewMessageAdapter;
import com.tallanex.shengzhanggui.adapter.NewSystemMessageAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.HotActivityDTO;
import com.tallanex.shengzhanggui.jsondto.MsgListInfo;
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

public class OrderMessageActivity extends BaseActivity {


    /**
     * The view fields are filled by ButterKnife.bind in onCreate through
     * OrderMessageActivity_ViewBinding, so they are null before that call.
     */
    TopBarView mTopBar;

    ListView commonListviewShow;
    RelativeLayout rl_empty;

    SmartRefreshLayout smart_refresh_layout;


    private ArrayList<MsgListInfo> mDatas;
    private CommonAdapter<MsgListInfo> adaper;
    private NewMessageAdapter adapter;
    private NewSystemMessageAdapter hotActivityAdapter;
    /**
     * Every page shown so far; hotActivityAdapter reads from it.
     */
    private List<HotActivityDTO.PmsAppNotice> allList = new ArrayList<>();
    private View friendView;
    /**
     * pageNum is the 1-based page sent with the next list request; getDataType is 0 for a refresh
     * and 1 for a load-more, and handleResult reads it when the reply arrives.
     */
    private int pageNum = 1;
    private int getDataType = 0;
    private Context context = this;
    /**
     * Page size sent with every list request.
     */
    private int pageSize = 10;

    /**
     * Created with the activity on the main thread. It reacts to three message ids: dismiss the
     * HProgress spinner, show it, or toast msg.arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView because the binding looks views up in the decor view,
        // and mTopBar is used right after, so these calls must stay in this order.
        setContentView(R.layout.activity_instantmessage);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("订单消息");
        // No request is made here; onResume, which runs after onCreate, loads the first page.
        init();

        initRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求数据
        pageNum = 1;
        getDataType = 0;
        requestInfo();
    }

    public void initRefresh() {
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getDataType = 0;
                requestInfo();
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //进行加载更多
                getDataType = 1;
                // pageNum is advanced before the request. If the reply comes back null or empty,
                // handleResult steps it back, for example from 4 to 3, so the next load-more asks
                // for the same page again.
                pageNum++;

                requestInfo();
            }
        });


    }

    public void init() {

        commonListviewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes allList directly because hotActivityAdapter is built over
                // allList.
                HotActivityDTO.PmsAppNotice notice = allList.get(position);
                updateState(notice.getId());
                // Text before the first full-width comma is the title, the rest is the body
                String content = notice.getContent();
                // Only the first full-width comma splits: "A，B，C" gives the title "A" and the body
                // "B，C"; with no comma the whole text is the title and the body is "".
                int comma = content.indexOf("，");
                Intent intent = new Intent(context, MessageDetailActivity.class);
                intent.putExtra("msgDate", notice.getCreateTime());
                intent.putExtra("msgTitle", comma < 0 ? content : content.substring(0, comma));
                intent.putExtra("msgContent", comma < 0 ? "" : content.substring(comma + 1));
                startActivity(intent);
            }
        });
    }

    private void requestInfo() {
        // The parameters are serialized to JSON and sent as the single requestData form field;
        // queryType "0" marks this as the list request.
        Map params = new HashMap();
        params.put("creationName", BuildConfig.getSharedPreferences("login_agentnum"));
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params.put("queryType", "0");
        params.put("noticeType", "1");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        String requestData = MyGson.toJson(params);

        Map mParams = new HashMap();
        mParams.put("requestData", requestData);
        // Type 0 makes handleResult treat the reply as a notice page.
        new NetContent(mHandler, 0, mParams).execute("pmsMerchantInfoAction/firstPageMessageInfo.action");
    }

    /**
     * Sends queryType "1" with the notice id to the same action as the list request; the reply
     * goes to the type 1 branch, which parses it as BaseDTO.
     */
    public void updateState(String messageNum) {

        Map params = new HashMap();
        params.put("creationName", BuildConfig.getSharedPreferences("login_agentnum"));
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params.put("queryType", "1");
        params.put("id", messageNum);
        params.put("noticeType", "1");
        String requestData = MyGson.toJson(params);

        Map mParams = new HashMap();
        mParams.put("requestData", requestData);

        new NetContent(mHandler, 1, mParams).execute("pmsMerchantInfoAction/firstPageMessageInfo.action");
    }

    public static final int ACTIV_MSG = 1;

    /**
     * Runs one POST to the action path given to execute. handleNetworkProcess stores the raw body
     * in result, and handleResult then reads it according to mType.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private int mType = 1;
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            this.setDialogId(1);

        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... str) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, str[0], mParams);
            // Returns "0" when a body arrived and "1" when the call returned null.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body skips parsing; for a list request it only closes the spinner.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case 0:
                        // The matching refresh or load-more animation is closed before parsing, so
                        // it also stops when the body does not parse.
                        if (getDataType == 0) {
                            smart_refresh_layout.finishRefresh();
                        } else {
                            smart_refresh_layout.finishLoadMore();
                        }
                        if (result != null && !"".equals(result)) {
                            HotActivityDTO dto = MyGson.fromJson(context, result, HotActivityDTO.class);
                            if (dto != null) {
                                int type = dto.getRetCode();
                                // Any nonzero retCode hides the list, shows the empty view and
                                // toasts the server message, whatever pages are already in
                                // allList.
                                if (type != 0) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    commonListviewShow.setVisibility(View.GONE);
                                    AppToast.showLongText(context, dto.getRetMessage() + "");
                                } else {
                                    // A refresh replaces the list, a load-more appends its page.
                                    if (getDataType == 0) {
                                        allList.clear();
                                    }
                                    if (dto.getListnotice() != null && dto.getListnotice().size() > 0) {
                                        allList.addAll(dto.getListnotice());
                                    } else if (getDataType == 1) {
                                        AppToast.showLongText(context, "没有更多数据了");
                                    }
                                    // The adapter is created on the first successful page and
                                    // afterwards only notified, because it keeps reading the same
                                    // allList.
                                    if (hotActivityAdapter == null) {
                                        hotActivityAdapter = new NewSystemMessageAdapter(allList, context);
                                        commonListviewShow.setAdapter(hotActivityAdapter);
                                    } else {
                                        hotActivityAdapter.notifyDataSetChanged();
                                    }
                                    // Both views are toggled by allList's size, so a refresh that
                                    // returns no notices shows the empty view.
                                    rl_empty.setVisibility(allList.size() > 0 ? View.GONE : View.VISIBLE);
                                    commonListviewShow.setVisibility(allList.size() > 0 ? View.VISIBLE : View.GONE);
                                }
                            } else {
                                // A body that does not parse into HotActivityDTO also falls back
                                // to the empty view.
                                rl_empty.setVisibility(View.VISIBLE);
                                commonListviewShow.setVisibility(View.GONE);
                            }
                        }
                        break;

                    case 1:
                        if (result != null && !"".equals(result)) {
                            BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
                            if (dto != null) {
                                int type = dto.getRetCode();

                            }
                        }

                        break;

                }

            } else if (mType == 0) {
                if (getDataType == 0) {
                    smart_refresh_layout.finishRefresh();
                } else {
                    smart_refresh_layout.finishLoadMore();
                    pageNum--;
                }
            }
        }
    }


}

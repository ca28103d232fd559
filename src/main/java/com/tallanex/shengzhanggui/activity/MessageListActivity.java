/*
 * Shows a paged list of notices under a row of category tabs. On creation it posts a menu request
 * (task type 2). That reply fills the four-column tab grid and sets searchType to the first tab's
 * value, which starts the first notice request (type 0). Pull-to-refresh, load-more and tab taps
 * each set pageNum and getDataType before calling requestMessage. The type-0 handler then reads
 * getDataType to decide whether to replace or append allList, the same list the adapter shows and
 * the item-click handler indexes by position.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.tallanex.shengzhanggui.adapter.MessageTopAdapter;
import com.tallanex.shengzhanggui.adapter.NewMessageAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.MessageTopDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.NewMessageDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListActivity extends BaseActivity {
    ListView msg_list;
    RelativeLayout rl_empty;
    SmartRefreshLayout smart_refresh_layout;
    RecyclerView recyclerView;
    /**
     * Created once in initRefresh and afterwards only cleared and appended to, never reassigned,
     * so the list passed to NewMessageAdapter and the one indexed on click stay the same object.
     */
    private List<NewMessageDTO.TextListBean> allList;
    /**
     * Latest page from the server; replaced on each successful type-0 reply and set to an empty
     * list when the reply has none.
     */
    private List<NewMessageDTO.TextListBean> beanList;
    private List<MessageTopDTO.PosListBean> titleBean;
    private NewMessageAdapter adapter;
    private MessageTopAdapter topAdapter;
    private Context mContext = this;
    /**
     * Value of the selected tab, sent as "type" on every notice request; null until the menu reply
     * sets it.
     */
    private String searchType;
    /**
     * One-based page number; refresh and tab changes reset it to 1, while load-more increments it
     * before the request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    // 0 = refresh, 1 = load more
    private int getDataType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must come before init, because init uses msg_list and recyclerView, which the
        // binding assigns.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        // initRefresh creates allList, so it must run before any notice reply can be merged into
        // the list.
        init();
        initRefresh();
        request();
    }

    public void initRefresh(){
        allList = new ArrayList<>();
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 again and switches the handler to replace mode.
                pageNum = 1;
                getDataType = 0;
                requestMessage();
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataType = 1;
                // For example, after page 1 this asks for pageNum 2 with pageSize 10, and the
                // handler appends the reply.
                pageNum++;
                requestMessage();
            }
        });
    }
    public void init() {
        // The category tabs are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        msg_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               // A null or empty content type, or the value "1", opens the text detail screen with
               // the date, text and title. Any other value opens VideoActivity, with the text
               // passed as "key". Position i indexes allList directly.
               if(allList.get(i).getContentType()!=null&&!"".equals(allList.get(i).getContentType())){
                   if(allList.get(i).getContentType().equals("1")){
                       Intent intent = new Intent(mContext, MessageDetailActivity.class);
                       intent.putExtra("msgDate",allList.get(i).getCreateTime());
                       intent.putExtra("msgContent",allList.get(i).getText());
                       intent.putExtra("msgTitle",allList.get(i).getNoticeName());
                       startActivity(intent);
                   }else{
                       Intent intent = new Intent(mContext, VideoActivity.class);
                       intent.putExtra("key",allList.get(i).getText());
                       intent.putExtra("title",allList.get(i).getNoticeName());
                       startActivity(intent);
                   }

               }else{
                   Intent intent = new Intent(mContext, MessageDetailActivity.class);
                   intent.putExtra("msgDate",allList.get(i).getCreateTime());
                   intent.putExtra("msgContent",allList.get(i).getText());
                   intent.putExtra("msgTitle",allList.get(i).getNoticeName());
                   startActivity(intent);
               }
            }
        });
    }

    public void finishThis() {
        finish();
    }

    /**
     * Passed to every NetContent; it shows or dismisses the progress dialog and shows toasts for
     * the three ui message ids.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        }
    };

    private void request() {
        // Asks for menu type "14"; the reply is handled by task type 2, which builds the tabs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "14");
        // Every request wraps its parameters as one JSON string in the single form field
        // "requestData".
        String jsonString = MyGson.toJson(params);
        Map<String, String> param = new HashMap<String, String>();
        param.put("requestData", jsonString);

        new NetContent(mHandler, 2, param).execute("cloudFirstPageDetailAction/selectMenu.action");

    }

    /**
     * 查询所有消息列表
     */
    public void requestMessage() {
        // Sends the agent number from shared preferences, the current tab type and the paging
        // values; callers set pageNum and getDataType beforehand, and the reply goes to task type
        // 0.
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params.put("type", searchType);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        params.put("version", "");
        String jsonString = MyGson.toJson(params);
        Map<String, String> param = new HashMap<String, String>();
        param.put("requestData", jsonString);

        new NetContent(mHandler, 0, param).execute("cloudAppNoticeAction/news.action");

    }

    /**
     * 消息详情
     *
     * @param id
     */
    public void updateState(String id) {
        // Posts the current agent, the notice id and the tab type; the reply is handled by task
        // type 1.
        Map<String, String> params = new HashMap<String, String>();
        params.put("creationName", BuildConfig.getSharedPreferences("login_agentnum"));
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params.put("queryType", "1");
        params.put("id", id);
        params.put("noticeType", "" + searchType);
        String jsonString = MyGson.toJson(params);
        Map<String, String> param = new HashMap<String, String>();
        param.put("requestData", jsonString);

        new NetContent(mHandler, 1, param).execute("pmsMerchantInfoAction/firstPageMessageInfo.action");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * type picks the branch in handleResult: 0 for a notice page, 1 for a state update, 2 for the
     * menu. handleNetworkProcess stores the raw body in result, and handleResult reads it.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler mHandler, int type, Map<String, String> map) {
            super(mHandler);
            mParams = map;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute(); it is posted to POST_URL with this
            // task's form fields. The method returns "0" when a body came back and "1" when it is
            // null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    // The refresh or load-more indicator is stopped before parsing, so it stops
                    // even when the body is empty or cannot be parsed.
                    if (getDataType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result != null && !"".equals(result)) {
                        NewMessageDTO messageDTO = MyGson.fromJson(mContext, result, NewMessageDTO.class);
                        if (messageDTO != null) {
                            if (messageDTO.getRetCode() == 0) {
                                beanList = messageDTO.getTextList();
                                // A missing list is treated as an empty page, so the merge below
                                // never sees null.
                                if (beanList == null) {
                                    beanList = new ArrayList<>();
                                }
                                // Example: a refresh returns 10 items, so allList holds 10.
                                // Load-more page 2 returns 4, giving 14. Page 3 returns 0, so
                                // allList stays at 14 and the no-more-data toast is shown.
                                if (getDataType == 0) {
                                    allList.clear();
                                    allList.addAll(beanList);
                                } else {
                                    if (beanList.size() > 0) {
                                        allList.addAll(beanList);
                                    } else {
                                        AppToast.showLongText(mContext, "没有更多数据了");
                                    }
                                }

                                if (allList.size() > 0) {
                                    rl_empty.setVisibility(View.GONE);
                                    // The adapter is created on the first non-empty result; later
                                    // results only notify it, since allList is changed in place.
                                    if (adapter == null) {
                                        adapter = new NewMessageAdapter(mContext, allList);
                                        msg_list.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                    msg_list.setVisibility(View.VISIBLE);
                                } else {

                                    // An empty merged list hides the ListView and shows the empty
                                    // layout instead.
                                    msg_list.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A non-zero retCode shows the empty layout and the server's
                                // message but leaves allList as it was.
                                rl_empty.setVisibility(View.VISIBLE);
                                msg_list.setVisibility(View.GONE);
                                AppToast.showLongText(mContext, "" + messageDTO.getRetMessage());
                            }
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            msg_list.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        BaseDTO baseDTO = MyGson.fromJson(mContext, result, BaseDTO.class);
                        if (baseDTO != null) {
                            baseDTO.getRetCode();
                        }
                    }
                    break;
                case 2:
                    // Menu reply: each tab item carries the value later sent as the notice "type".
                    MessageTopDTO topDTO = MyGson.fromJson(mContext, result, MessageTopDTO.class);
                    if (topDTO != null) {
                        if (topDTO.getRetCode() == 0) {
                            titleBean = topDTO.getPosList();
                            if (titleBean != null && titleBean.size() > 0) {
                                // The first tab is selected by default, and its notices are
                                // requested right away, with pageNum still 1 and getDataType still
                                // 0 from their defaults.
                                searchType = titleBean.get(0).getValue();
                                requestMessage();
                                topAdapter = new MessageTopAdapter(mContext, titleBean);

                                topAdapter.setOnItemClick(new MessageTopAdapter.OnItemClick() {
                                    @Override
                                    public void onItemClick(final int position, View view) {
                                        // Choosing a tab resets to page 1 in replace mode, so the
                                        // new category's notices replace the old ones instead of
                                        // being appended.
                                        searchType = titleBean.get(position).getValue();
                                        getDataType = 0;
                                        pageNum = 1;
                                        requestMessage();
                                    }
                                });

                                recyclerView.setAdapter(topAdapter);
                            }

                        }
                    }
                    break;
            }
        }
    }
}

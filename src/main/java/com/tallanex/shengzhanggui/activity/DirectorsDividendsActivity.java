/*
 * Shows a director's dividend summary and a paged list of dividend rows, both loaded from one
 * server action. onCreate binds the views, installs pull-to-refresh and load-more listeners, then
 * requests the first page. Each gesture sets the shared pageNum and getDataType fields and calls
 * request, which posts a JSON body through the inner NetContent2 task. When the response is
 * handled, NetContent2 reads those fields to replace or extend showList, fills the summary and
 * title TextViews, and switches between the list and the empty view, while mHandler turns the
 * task's progress and toast messages into UI calls.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.DirectorsDividendsAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.DirectorsDividendsDTO;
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

public class DirectorsDividendsActivity extends BaseActivity {

    TextView total_money;
    RecyclerView recyclerView;
    TextView today_dividend_money;
    TextView directors_number;
    TextView month_dividend_money;
    RelativeLayout rl_empty;
    SmartRefreshLayout smart_refresh_layout;
    TextView title1;
    TextView title2;

    /**
     * Page number sent with the next request; it starts at 1, is reset to 1 on refresh, and
     * handleResult keeps it at the last page that actually returned rows.
     */
    private int pageNum = 1;

    /**
     * The field initializer runs during construction, so this is the activity itself, used as the
     * Context for views, toasts and intents.
     */
    private Context context = this;

    private DirectorsDividendsAdapter directorsDividendsAdapter;

    /**
     * listBeans holds only the page just parsed; showList accumulates every displayed row and is
     * the list given to the adapter, so it is changed in place and never replaced.
     */
    private List<DirectorsDividendsDTO.CloudAgentDirectorInfoListBean> listBeans, showList;
    /**
     * 0 marks a refresh (replace the rows), 1 a load-more (append rows); the listeners set it
     * before request and handleResult reads it.
     */
    private int getDataType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directors_dividends);
        // Binding has to come before initRefresh and request, because both use recyclerView and
        // smart_refresh_layout, which stay null until the generated binding assigns them.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);

        initRefresh();
        request();
    }

    public void finishThis() {
        finish();
    }


    /**
     * Creates the empty showList, gives the RecyclerView a vertical linear layout and registers
     * both gesture listeners; the adapter is attached only once data arrives.
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // setDefaultRefreshHeaderCreator is a static call, so this header and its white/app_title
        // colours become a default for SmartRefreshLayout in general, not just this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });

        //设置下拉刷新监听器
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh restarts at page 1 and is marked as a replace, so handleResult clears
                // showList before adding rows.
                pageNum = 1;
                getDataType = 0;
                request();
            }
        });

        //设置加载更多监听器
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataType = 1;
                // The page is advanced before the answer is known; handleResult steps it back and
                // re-advances only if rows came. Example: 1 becomes 2 and page 2 is requested; on
                // response it drops to 1, then 10 rows bring it back to 2, while an empty or
                // failed page leaves 1, so the next pull asks for page 2 again.
                pageNum++;
                request();
            }
        });
    }

    /**
     * One POST per instance; the result field carries the raw body from handleNetworkProcess to
     * handleResult.
     */
    public class NetContent2 extends NetAsyncTask {

        private Map<String, String> mParams;

        private String result;

        public NetContent2(Handler mHandler, Map<String, String> params) {
            super(mHandler);
            this.mParams = params;
            setDialogId(1);
        }


        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            // strings[0] is the action path passed to execute in request; the body is kept in
            // result instead of being returned.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);

            // Any non-null body, even an empty string, yields "0"; handleResult makes its own null
            // and empty check on result.
            return result != null ? "0" : "1";
        }


        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // The refresh or load-more animation is ended first, before any parsing, so it also
            // closes when the response fails.
            if (getDataType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
                // Undoes the increment made in onLoadMore; it is restored below only when the page
                // brings rows.
                pageNum--;
            }

            // A null or empty response, an unparsable body, or a nonzero retCode all show the
            // empty view and hide the list on a refresh; a failed load-more keeps the rows shown.
            if (result != null && !"".equals(result)) {

                DirectorsDividendsDTO dto = (DirectorsDividendsDTO) MyGson.fromJson(context, result, DirectorsDividendsDTO.class);

                if (dto != null) {
                    if (dto.getRetCode() == 0) {

                        // Appending "" turns each getter's value into a String before it reaches
                        // setText.
                        total_money.setText(dto.getAllDividendMoney() + "");
                        directors_number.setText(dto.getTotalQuantity() + "");
                        today_dividend_money.setText(dto.getTodayDivideMoney() + "");
                        month_dividend_money.setText(dto.getTotalTransamt() + "");

                        title1.setText(dto.getTodayDivideMoneyText());
                        title2.setText(dto.getTotalTransamtText());

                        // A missing list is treated as an empty page, so the code below needs no
                        // null checks on listBeans.
                        listBeans = dto.getCloudAgentDirectorInfoList();
                        if (listBeans == null) {
                            listBeans = new ArrayList<>();
                        }

                        if (getDataType == 0) {
                            // Clearing and refilling the same list object keeps the adapter
                            // working on current data.
                            showList.clear();
                            showList.addAll(listBeans);
                        } else {
                            if (listBeans.size() > 0) {
                                showList.addAll(listBeans);
                                pageNum++;
                            } else {
                                // An empty next page leaves the shown rows and pageNum unchanged
                                // and only shows a toast.
                                AppToast.showLongText(context, "没有更多数据了");
                            }
                        }

                        // showList is created in initRefresh and not reassigned, so this test
                        // turns on whether any row is held; a refresh that returns no rows shows
                        // the empty view.
                        if (showList != null && showList.size() > 0) {
                            // The adapter is built on the first non-empty result; later results
                            // reuse it and only signal the change.
                            if (directorsDividendsAdapter == null) {
                                directorsDividendsAdapter = new DirectorsDividendsAdapter(context, showList);
                                recyclerView.setAdapter(directorsDividendsAdapter);
                            } else {
                                directorsDividendsAdapter.notifyDataSetChanged();
                            }

                            rl_empty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    } else if (getDataType == 0) {
                        rl_empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else if (getDataType == 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            } else if (getDataType == 0) {
                rl_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Created with the activity and handed to every NetContent2; it shows or dismisses the
     * progress dialog and shows a toast built from msg.arg1, ignoring other message ids.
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

    public void toDividendRecord() {
        startActivity(new Intent(context, DividendRecordActivity.class));
    }

    public void toDirectorsMember() {
        startActivity(new Intent(context, DirectorsMembersActivity.class));
    }

    public void toCarryCrash() {
        Intent intent = new Intent(context, CarryCashActivity.class);
        // CarryCashActivity receives the string extra "type" with value "1".
        intent.putExtra("type","1");
        startActivity(intent);
    }


    private void request() {
        // Puts directorNumber, the current pageNum and a fixed pageSize of 10 in a map, serializes
        // it to JSON and sends it as the single requestData value; on the second page the JSON
        // carries pageNum "2" and pageSize "10".
        Map<String, String> params = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("directorNumber", BuildConfig.AGENT_NUNBER);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 10 + "");
        params.put("requestData", MyGson.toJson(map));

        NetContent2 net = new NetContent2(mHandler, params);
        // A new task is made for each call, and the action path becomes strings[0] in
        // handleNetworkProcess.
        net.execute("cloudAgentDirectorInfoAction/selectCloudAgentDirectorInfo.action");

    }


}

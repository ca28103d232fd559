/*
 * Shows a paged list of team partners for the agent number stored in shared preferences, with two
 * tabs that choose the list type (searchType 1 or 0, sent as showType). Pull-to-refresh,
 * load-more, tab taps and every onResume all lead to requestInFo, which posts the page request
 * through a NetContent task. handleResult then updates the three counters and either replaces
 * allList or appends to it. The fields indexPage, getDataType and searchType are shared state:
 * callers set them before requestInFo, and handleResult reads them again when the response
 * arrives. Rows open a member detail screen only for type 1, and the adapter's phone callback
 * opens the dialer.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.TeamPartnerDetailAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.TeamPartnerDetailDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerDetailActivity extends BaseActivity {

    /**
     * Activity reference used for dialogs, toasts, adapters and intents built inside the anonymous
     * listeners and the task.
     */
    private Activity mContext = this;
    /**
     * indexPage is 1-based and is sent as pageNum; pageSize fixes every request at 20 rows.
     */
    private int indexPage = 1,pageSize = 20;//分页查询
    /**
     * handleResult reads this to pick finishRefresh or finishLoadMore, and to decide between
     * replacing the rows and appending to them.
     */
    private int getDataType = 0;//0是刷新，1是加载更多
    /**
     * 1 for the first tab (changeAll) and 0 for the second (changeEPos); it is sent as showType,
     * passed to the adapter, and also gates row clicks and the state label.
     */
    private int searchType = 1;
    ListView commonListViewShow;
    RelativeLayout rl_empty;
    SmartRefreshLayout smart_refresh_layout;
    TextView number;
    TextView all_text;
    TextView epos_text;
    View all_view;
    View epos_view;
    TextView all_number;
    TextView direct_number;
    TextView state_text;
    private TeamPartnerDetailAdapter adapter;
    /**
     * Rows accumulated across pages; the adapter and both click handlers index into this list by
     * position.
     */
    private List<TeamPartnerDetailDTO.MyTeamDetailsListBean> allList;
    /**
     * Rows of the most recent successful response only.
     */
    private List<TeamPartnerDetailDTO.MyTeamDetailsListBean> listBeans;

    /**
     * Dispatches on msg.what: show the progress dialog, dismiss it, or show a long toast whose
     * text comes from arg1; any other id is ignored.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null)
                        HProgress.show(mContext, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null)
                        AppToast.showLongText(mContext, msg.arg1);
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_detail);
        // Binding must come before initRefresh and setListOnItemClick, which use the bound
        // smart_refresh_layout and commonListViewShow fields.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        initRefresh();
        setListOnItemClick();
    }

    public void initRefresh() {
        // Created here, before the first request in onResume, so handleResult finds a list to
        // clear or append to.
        allList = new ArrayList<>();
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down restarts from page 1 and marks the response as a replacement of the
                // list.
                indexPage = 1;
                getDataType = 0;
                requestInFo();
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and handleResult steps it back unless
                // the response succeeds. For example, 2 becomes 3 here and stays 3 only on retCode
                // 0.
                getDataType = 1;
                indexPage += 1;
                requestInFo();
            }
        });
    }

    private void setListOnItemClick() {
        commonListViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only first-tab rows open member details; position maps straight into allList
                // because the adapter is built over that list.
                if (searchType == 1) {
                    Intent intent = new Intent(mContext, MemberDetailActivity.class);
                    intent.putExtra("agentNumber", allList.get(position).getAgentNumber());
                    startActivity(intent);
                }
            }
        });
    }

    public void topBack() {
        finish();
    }

    /**
     * A tab switch resets to page 1 in replace mode, so the new type's first page replaces the old
     * rows; the clicked view goes to changeBg to restyle the tabs.
     */
    public void changeAll(View view) {
        searchType = 1;
        indexPage = 1;
        getDataType = 0;
        changeBg(view);
        requestInFo();
    }

    public void changeEPos(View view) {
        changeBg(view);
        searchType = 0;
        indexPage = 1;
        getDataType = 0;
        requestInFo();
    }

    /**
     * Picks the highlighted tab by the clicked view's id: the tapped tab gets the app_title colour
     * and its indicator view, and the other gets text_black with its indicator hidden. Any other
     * id changes nothing.
     */
    private void changeBg(View view) {
        switch (view.getId()) {
            case R.id.all_text:
                all_text.setTextColor(getResources().getColor(R.color.app_title));
                all_view.setVisibility(View.VISIBLE);
                epos_text.setTextColor(getResources().getColor(R.color.text_black));
                epos_view.setVisibility(View.GONE);
                break;
            case R.id.epos_text:
                epos_text.setTextColor(getResources().getColor(R.color.app_title));
                epos_view.setVisibility(View.VISIBLE);
                all_text.setTextColor(getResources().getColor(R.color.text_black));
                all_view.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display after onCreate, so the initial load comes from here, starting
        // again from the first page.
        indexPage = 1;
        getDataType = 0;
        requestInFo();
    }

    /**
     * Sends a single requestData parameter holding JSON of agentNumber (from the agent_name
     * preference), showType, pageNum and pageSize. For example, page 3 of type 0 sends showType 0,
     * pageNum 3, pageSize 20.
     */
    private void requestInFo() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> subParam = new HashMap<>();
        subParam.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        subParam.put("showType", searchType + "");
        subParam.put("pageNum", indexPage + "");
        subParam.put("pageSize", pageSize + "");
        params.put("requestData", MyGson.toJson(subParam));
        // Each call starts its own task, and handleResult applies its response using the shared
        // fields' values at the moment it runs.
        new NetContent(mHandler, params).execute("partnerShopkeeperAction/teamDetailsVBCLM.action");
    }

    /**
     * handleNetworkProcess stores the raw response in result, and handleResult consumes that field
     * afterwards.
     */
    private class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.setDialogId(1);
        }

        protected void handlePreExecute() {
        }

        protected void handleResult() {
            // The refresh or load-more indicator is closed first on every outcome, so an empty or
            // failed response does not leave it spinning.
            if (getDataType == 0)
                smart_refresh_layout.finishRefresh();
            else smart_refresh_layout.finishLoadMore();
            // A load-more page only counts once it has been received successfully.
            if (getDataType == 1) indexPage -= 1;

            // A null or empty body leaves the list and counters as they were, with the page
            // already rolled back.
            if (null != result && !"".equals(result)) {
                TeamPartnerDetailDTO dto = MyGson.fromJson(mContext, result, TeamPartnerDetailDTO.class);
                if (null != dto) {
                    // retCode 0 means success; any other code shows the server's retMessage and
                    // leaves the list and counters unchanged.
                    if (dto.getRetCode() == 0) {
                        // Restores the page that onLoadMore advanced, now that the page has
                        // arrived.
                        if (getDataType == 1) indexPage += 1;
                        if (searchType == 1) state_text.setText("已实名认证");
                        else state_text.setText("未实名认证");

                        // Each counter falls back to 0 when its server field is null or empty.
                        if (null != dto.getNewProvider() && !"".equals(dto.getNewProvider()))
                            number.setText(dto.getNewProvider());
                        else number.setText("0");
                        if (null != dto.getDirectProvider() && !"".equals(dto.getDirectProvider()))
                            direct_number.setText(dto.getDirectProvider());
                        else direct_number.setText("0");
                        if (null != dto.getAllProvider() && !"".equals(dto.getAllProvider()))
                            all_number.setText(dto.getAllProvider());
                        else all_number.setText("0");

                        listBeans = dto.getMyTeamDetailsList();
                        // A missing list counts as empty, so a refresh with no rows clears allList
                        // and shows the empty view.
                        if (listBeans == null) listBeans = new ArrayList<>();

                        if (getDataType == 0) {
                            allList.clear();
                            allList.addAll(listBeans);
                        } else {
                            // An empty extra page keeps the existing rows and only tells the user
                            // there is no more data.
                            if (listBeans.size() > 0)
                                allList.addAll(listBeans);
                            else
                                AppToast.showLongText(mContext, "没有更多数据了");
                        }

                        if (allList.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            // A refresh builds a new adapter because the adapter takes searchType,
                            // which may have changed with the tab; the phone callback must be
                            // attached again to each new adapter.
                            if (getDataType == 0) {
                                adapter = new TeamPartnerDetailAdapter(mContext, allList, searchType);
                                commonListViewShow.setAdapter(adapter);
                                initPhoneClick();
                            } else {
                                // Load-more reuses the existing adapter, but a first non-empty
                                // result that arrives through load-more still needs one created.
                                if (adapter == null) {
                                    adapter = new TeamPartnerDetailAdapter(mContext, allList, searchType);
                                    commonListViewShow.setAdapter(adapter);
                                    initPhoneClick();
                                } else adapter.notifyDataSetChanged();
                            }
                            commonListViewShow.setVisibility(View.VISIBLE);
                        } else {
                            commonListViewShow.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else AppToast.showLongText(mContext, dto.getRetMessage());
                }
            }
        }

        /**
         * params[0] is the action path given to execute. The method returns 0 when a response
         * string came back and 1 when it was null; the body itself is read from result in
         * handleResult.
         */
        protected String handleNetworkProcess(String... params) throws Exception {
            String selectUrl = params[0];
            // 进行网络访问
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL,
                    selectUrl, mParams);
            if (result != null)
                return "0";
            else
                return "1";
        }
    }

    private void initPhoneClick() {
        adapter.setOnPhoneClick(new TeamPartnerDetailAdapter.OnPhoneClick() {
            @Override
            public void onClick(int position, View view) {
                // The dialer opens with the row's full number only when one is present; a missing
                // or empty number makes the tap do nothing.
                if (allList.get(position).getFullPhoneNo() != null && !"".equals(allList.get(position).getFullPhoneNo())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + allList.get(position).getFullPhoneNo()));
                    startActivity(intent);
                }
            }
        });
    }

}

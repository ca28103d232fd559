/*
 * Lists a director's members with two totals and three column titles, paging through one server
 * action ten rows at a time. onCreate binds the views, gives the top bar this activity and a
 * title, registers refresh and load-more listeners, and requests page 1. The listeners set the
 * shared pageNum and getDataType fields before each request; the inner NetContent2 task posts the
 * JSON body and, when handled, uses those fields to replace or extend showList, update the
 * ListView adapter and toggle the empty view. mHandler turns the task's progress and toast
 * messages into UI calls.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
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
import com.tallanex.shengzhanggui.adapter.DirectorsMembersAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.DirectorsMemberDTO;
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

public class DirectorsMembersActivity extends BaseActivity {

    ListView listView;
    TextView directors_number;
    TextView star_number;
    RelativeLayout rl_empty;
    SmartRefreshLayout smart_refresh_layout;
    TopBarView topBarView;
    TextView title1;
    TextView title2;
    TextView title3;

    /**
     * Page of the next request; handleResult keeps it at the last page that returned rows.
     */
    private int pageNum = 1;
    private Context context = this;

    private DirectorsMembersAdapter directorsMembersAdapter;

    /**
     * showList accumulates the displayed rows and is the list given to the adapter; listBeans is
     * only the latest page.
     */
    private List<DirectorsMemberDTO.CloudAgentDirectorInfoListBean> listBeans, showList;
    /**
     * Column titles from the latest successful response; they are applied only when at least three
     * are present.
     */
    private List<String> titleList;
    /**
     * 0 means refresh (replace the rows), 1 means load-more (append rows).
     */
    private int getDataType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directors_members);
        ButterKnife.bind(this);
        // Runs after binding because topBarView stays null until ButterKnife.bind assigns it.
        topBarView.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("董事成员");
        initRefresh();
        request();
    }

    /**
     * Creates the empty showList and registers both gestures; the adapter is attached on the first
     * non-empty data.
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        // A static call, so the header and colours become a default for SmartRefreshLayout in
        // general.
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
                // A refresh goes back to page 1 and clears the list before refilling it.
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
                // re-advances only when the page has rows.
                pageNum++;
                request();
            }
        });
    }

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
            // strings[0] is the action path given to execute; the body is stored for handleResult.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);

            // Any non-null body, including an empty one, yields "0"; the empty case is caught in
            // handleResult.
            return result != null ? "0" : "1";
        }


        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // The gesture animation is ended before any parsing, so it closes on failures too.
            if (getDataType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
                // Undoes the increment from onLoadMore. Example: pageNum 3 drops to 2; if page 3
                // had rows it returns to 3, otherwise it stays 2 and the next pull requests 3
                // again.
                pageNum--;
            }

            // Any failure (no response, unparsable body, nonzero retCode) on a refresh hides the
            // list; a failed load-more keeps the pages loaded earlier.
            if (result != null && !"".equals(result)) {

                DirectorsMemberDTO dto = (DirectorsMemberDTO) MyGson.fromJson(context, result, DirectorsMemberDTO.class);

                if (dto != null) {

                    if (dto.getRetCode() == 0) {

                        directors_number.setText(dto.getTotalQuantity());
                        star_number.setText(dto.getTotalStarLevel());

                        listBeans = dto.getCloudAgentDirectorInfoList();
                        // A missing list counts as an empty page, so the size checks below can run
                        // without a null test.
                        if (listBeans == null) {
                            listBeans = new ArrayList<>();
                        }

                        titleList = dto.getHeadTextlist();
                        // three column headers are read below
                        if (titleList != null && titleList.size() > 2) {
                            title1.setText(titleList.get(0));
                            title2.setText(titleList.get(1));
                            title3.setText(titleList.get(2));
                        }

                        if (getDataType == 0) {
                            // The same list object is cleared and refilled so the adapter keeps
                            // working on current data.
                            showList.clear();
                            showList.addAll(listBeans);
                        } else {
                            if (listBeans.size() > 0) {
                                showList.addAll(listBeans);
                                pageNum++;
                            } else {
                                // An empty next page keeps the shown rows and pageNum and only
                                // shows a toast.
                                AppToast.showLongText(context, "没有更多数据了");
                            }
                        }

                        // showList is never reassigned, so this test turns on whether any row is
                        // held; a refresh with no rows shows the empty view.
                        if (showList != null && showList.size() > 0) {
                            // The adapter is built on the first non-empty result; later results
                            // only notify it of the change.
                            if (directorsMembersAdapter == null) {
                                directorsMembersAdapter = new DirectorsMembersAdapter(context, showList);
                                listView.setAdapter(directorsMembersAdapter);
                            } else {
                                directorsMembersAdapter.notifyDataSetChanged();
                            }

                            rl_empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                    } else if (getDataType == 0) {
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else if (getDataType == 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            } else if (getDataType == 0) {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Passed to every NetContent2; it shows or dismisses the progress dialog and shows a toast
     * built from msg.arg1, ignoring other message ids.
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

    // 董事成员
    private void request() {
        // directorNumber, pageNum and a pageSize of 10 are serialized to JSON and sent as the
        // single requestData value; page 3 sends pageNum "3".
        Map<String, String> params = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("directorNumber", BuildConfig.AGENT_NUNBER);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 10 + "");

        params.put("requestData", MyGson.toJson(map));

        NetContent2 net = new NetContent2(mHandler, params);
        // A new task is made per call, and this action path becomes strings[0] in
        // handleNetworkProcess.
        net.execute("cloudAgentDirectorInfoAction/selectCloudAgentDirectorInfoList.action");

    }


}

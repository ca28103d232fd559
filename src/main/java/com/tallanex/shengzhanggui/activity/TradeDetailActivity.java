/*
 * Shows team trade figures for one agent at a time, picked from a right-side sliding menu. On
 * create, only the agent list is requested. Its response keeps the entries that have both a
 * corporation name and an agent number, builds the menu from them, selects the first one and then
 * posts the trade request. The fields agentNumberString, posType and isMonth hold the current
 * filters and are read by requestInFo. Each tab click, time toggle or menu pick changes one of
 * them and requests again. Both network tasks report through mHandler, and each handleResult
 * switches between the list and the empty layout.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.TeamTradeDetailAdapter;
import com.tallanex.shengzhanggui.adapter.TradeDetailMenuAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.PartnerDTO;
import com.tallanex.shengzhanggui.jsondto.TeamTradeDetailDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeDetailActivity extends BaseActivity {

    /**
     * View fields filled by ButterKnife.bind in onCreate; they stay null until then, so nothing
     * may touch them before binding.
     */
    ListView commonListViewShow;
    RelativeLayout rl_empty;
    TextView choice_time_type;
    TextView all_text;
    TextView epos_text;
    TextView dpos_text;
    View all_view;
    View epos_view;
    View dpos_view;
    TextView agentName;

    /**
     * The activity itself, used as the context for adapters, toasts and the progress dialog.
     */
    private Activity mContext = this;
    private TeamTradeDetailAdapter adapter;

    /**
     * Replaced on each successful trade response; a null list from the server becomes an empty
     * list.
     */
    private List<TeamTradeDetailDTO.PmsDictionaryListDTO> listBeans;
    /**
     * Sent unchanged as posType and also handed to TeamTradeDetailAdapter when the rows are built.
     */
    private String posType = "0";//pos类型 0:所有 2:EPOS 3:DPOS
    /**
     * True is sent as dateId "2" and false as dateId "1"; starting true makes the first trade
     * request use "2".
     */
    private boolean isMonth = true;

    private SlidingMenu slidingMenu;

    private RecyclerView recyclerView;
    private TradeDetailMenuAdapter menuAdapter;
    private List<String> menuNameList;
    /**
     * menuList holds every entry from the server, and menuList2 holds only the entries that pass
     * the filter. Menu click positions index into menuList2, so the adapter must be built from
     * that same list.
     */
    private List<PartnerDTO.ListBean> menuList;
    private List<PartnerDTO.ListBean> menuList2;

    /**
     * Starts empty and is set to the first menu entry once the menu loads, then to each entry the
     * user picks; requestInFo sends "0" as an empty string.
     */
    private String agentNumberString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail);
        // Binding must come before requestMenu because the response handlers write into the bound
        // views.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);//添加到集合
        // Only the agent list is requested here; the trade list follows from
        // NetContent2.handleResult through init and requestInFo.
        requestMenu();
    }

    //初始化侧滑布局
    public void init() {
        // 第一步： 创建对象
        slidingMenu = new SlidingMenu(mContext);
        // 第二步：设置滑动模式 ,菜单位置：左边，右边，左右两边
        slidingMenu.setMode(SlidingMenu.RIGHT);
        // 第三步：设置触摸模式   滑动区域：全屏滑动，边缘滑动，不允许滑动
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // 第四步：设置阴影宽度
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        //第五步：设置滑动渐变程度
        slidingMenu.setFadeDegree(0.35f);
        // 第六步：设置打开菜单的宽度
        slidingMenu.setBehindWidthRes(R.dimen.line_space300);
        //设置菜单滑动的比例
        slidingMenu.setBehindScrollScale(0.5f);

        //第七步：绑定侧栏视图
        slidingMenu.setMenu(R.layout.layout_trade_detail_menu);
        //设置是否可以实现滑动
        slidingMenu.setSlidingEnabled(false);

        // A new RecyclerView that is never added to the layout; it is used only as the argument to
        // setSelectedView.
        RecyclerView selectedView = new RecyclerView(this);
        //绑定选择的视图
        slidingMenu.setSelectedView(selectedView);

        //关联侧边栏
        slidingMenu.attachToActivity(this,
                SlidingMenu.SLIDING_CONTENT);

        //找到里面的控件
        recyclerView = (RecyclerView) slidingMenu.getMenu().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter receives menuList2, so the position passed to onNameClick is an index into
        // that list.
        menuAdapter = new TradeDetailMenuAdapter(mContext, menuList2);
        recyclerView.setAdapter(menuAdapter);

        menuAdapter.setOnNameClick(new TradeDetailMenuAdapter.OnNameClick() {
            @Override
            public void onNameClick(int positoin, View view) {
                // Stores the picked agent and shows its name, then toggle closes the open menu
                // before the list is reloaded for that agent.
                agentNumberString = menuList2.get(positoin).getAgentNumber();
                agentName.setText(menuList2.get(positoin).getCorporationName());
                slidingMenu.toggle();
                requestInFo();
            }
        });
    }

    /**
     * Flips the mode and sets the label to the other mode's name. For example, from monthly (true)
     * it becomes false, the label reads 按月查询, and the request carries dateId "1".
     */
    public void toChoiceTimeType() {
        if (isMonth) {
            isMonth = false;
            choice_time_type.setText("按月查询");
            requestInFo();
        } else {
            isMonth = true;
            choice_time_type.setText("按日查询");
            requestInFo();
        }

    }

    public void showAgentName() {
        // slidingMenu stays null until a non-empty menu response reaches init, so taps on the
        // agent name before then do nothing.
        if (slidingMenu != null) {
            slidingMenu.showMenu();
        }
    }

    public void finishThis() {
        finish();
    }

    //交易总额
    public void changeAll(View view) {
        // Each tab handler follows the same order: set the filter, restyle the tabs, then request.
        posType = "0";
        changeBg(view);
        requestInFo();
    }

    //EPOS
    public void changeEPos(View view) {
        posType = "2";
        changeBg(view);
        requestInFo();
    }

    //DPOS
    public void changeDPos(View view) {
        posType = "3";
        changeBg(view);
        requestInFo();
    }

    /**
     * Gives the tapped tab the app_title text colour and shows its underline, and resets the other
     * two to text_black with hidden underlines. An id that matches no case leaves the styling
     * unchanged.
     */
    private void changeBg(View view) {
        switch (view.getId()) {
            case R.id.all_text:
                all_text.setTextColor(getResources().getColor(R.color.app_title));

                all_view.setVisibility(View.VISIBLE);

                epos_text.setTextColor(getResources().getColor(R.color.text_black));

                epos_view.setVisibility(View.GONE);

                dpos_text.setTextColor(getResources().getColor(R.color.text_black));

                dpos_view.setVisibility(View.GONE);
                break;
            case R.id.epos_text:
                epos_text.setTextColor(getResources().getColor(R.color.app_title));

                epos_view.setVisibility(View.VISIBLE);

                all_text.setTextColor(getResources().getColor(R.color.text_black));

                all_view.setVisibility(View.GONE);

                dpos_text.setTextColor(getResources().getColor(R.color.text_black));

                dpos_view.setVisibility(View.GONE);
                break;
            case R.id.dpos_text:
                dpos_text.setTextColor(getResources().getColor(R.color.app_title));

                dpos_view.setVisibility(View.VISIBLE);

                epos_text.setTextColor(getResources().getColor(R.color.text_black));

                epos_view.setVisibility(View.GONE);

                all_text.setTextColor(getResources().getColor(R.color.text_black));

                all_view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the filters into map2, serialises it to JSON and posts it as the single requestData
     * parameter. For example, with isMonth true, posType "2" and agentNumberString "0", the JSON
     * has agentNumber "", posType "2", dateId "2" and loginAgentNumber from
     * BuildConfig.AGENT_NUNBER.
     */
    private void requestInFo() {
        Map<String, String> map = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        if (agentNumberString != null && agentNumberString.equals("0")){
            map2.put("agentNumber", "");
        }else {
            map2.put("agentNumber", agentNumberString);
        }
        map2.put("posType", posType);
        map2.put("loginAgentNumber", BuildConfig.AGENT_NUNBER);
        if (isMonth) {
            map2.put("dateId", "2");
        } else {
            map2.put("dateId", "1");
        }
        map.put("requestData", MyGson.toJson(map2));
        // mHandler is passed so the task can post the show and dismiss messages for the progress
        // dialog.
        new NetContent(mHandler, map).execute("partnerShopkeeperAction/performanceDailyTwoVersion.action");
    }

    private void requestMenu() {
        Map<String, String> map = new HashMap<>();

        map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));

        // toJson runs while the map holds only agentNumber, so requestData carries just that key,
        // and both entries are posted as parameters.
        map.put("requestData", MyGson.toJson(map));
        new NetContent2(mHandler, map).execute("providerAction/selectPerformance.action");
    }


    /**
     * Posts the trade request and keeps the raw body in result for handleResult.
     * handleNetworkProcess returns "0" when any body came back and "1" when it was null.
     */
    private class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler mHandler_, Map<String, String> mParams) {
            super(mHandler_);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, arg[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // A null or empty body is ignored, so the previous list stays on screen.
            if (result != null && !"".equals(result)) {
                TeamTradeDetailDTO dto = MyGson.fromJson(mContext, result, TeamTradeDetailDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        listBeans = dto.getPmsDictionaryList();
                        // A missing list is treated as empty, which shows the empty layout.
                        if (listBeans == null) {
                            listBeans = new ArrayList<>();
                        }
                        if (listBeans.size() > 0) {
                            //隐藏空页面
                            rl_empty.setVisibility(View.GONE);
                            // A new adapter is built each time, using posType as it stands when
                            // the response is handled.
                            adapter = new TeamTradeDetailAdapter(mContext, listBeans, posType);
                            commonListViewShow.setAdapter(adapter);
                            commonListViewShow.setVisibility(View.VISIBLE);
                        } else {
                            commonListViewShow.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero retCode shows the server message and leaves the current list
                        // and visibility unchanged.
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Posts the agent-list request; its handleResult builds the sliding menu and starts the first
     * trade request.
     */
    private class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int mType = 1;

        public NetContent2(Handler mHandler_, Map<String, String> mParams) {
            super(mHandler_);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, arg[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                PartnerDTO dto = MyGson.fromJson(mContext, result, PartnerDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {

                        menuList = dto.getList();

                        if (menuList != null && menuList.size() > 0) {
                            menuNameList = new ArrayList<>();
                            menuList2 = new ArrayList<>();

                            for (int i = 0; i < menuList.size(); i++) {

                                // Entries missing either field are dropped. For example, with
                                // three entries where the middle one has an empty agent number,
                                // menuList2 holds two entries at positions 0 and 1.
                                if (menuList.get(i).getCorporationName() != null &&
                                        !"".equals(menuList.get(i).getCorporationName()) &&
                                        menuList.get(i).getAgentNumber() != null &&
                                        !"".equals(menuList.get(i).getAgentNumber())) {
                                    menuNameList.add(menuList.get(i).getCorporationName());
                                    menuList2.add(menuList.get(i));
                                }
                            }

                            // init runs even when the filter leaves menuList2 empty; the menu then
                            // exists with no rows, and no trade request is made.
                            init();

                            if (menuList2.size() > 0) {
                                // Auto-selects the first valid entry, so the screen opens with
                                // data for that agent.
                                agentNumberString = menuList2.get(0).getAgentNumber();
                                agentName.setText(menuList2.get(0).getCorporationName());
                                requestInFo();
                            }

                        } else {
                            // No entries means no menu is built, so showAgentName stays a no-op.
                            commonListViewShow.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        commonListViewShow.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }else {
                    commonListViewShow.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Created while the activity is constructed, so it handles the message ids the tasks post:
     * arg1 of ui_show_text goes to a toast, and the other two show or hide HProgress.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(TradeDetailActivity.this.mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    // Dismiss has no context check, unlike the show branch.
                    HProgress.dismiss();
                    break;
            }
        }
    };
}

/*
 * Android screen listing the logged-in agent's merchants for one month, filtered by POS type,
 * activation state and an optional name search, with pull-to-refresh and paged load-more. onCreate
 * sets the current month, wires the refresh listeners and calls requestMenu. NetContent2 loads the
 * activation-state dictionary, picks its first entry as the default filter, fires the first
 * requestInFo and builds the state picker. Each filter change resets pageNum to 1 and searchType
 * to 0 before requestInFo. NetCotnent.handleResult reads the shared searchType and pageNum fields
 * to decide whether to replace or append to showList, which feeds the adapter.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.MyMerchantAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.HomeMenuDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.MyMerInfoDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.TimeUtils;
import com.tallanex.shengzhanggui.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.shengzhanggui.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMerchantActivity extends BaseActivity {

    /**
     * Used as the Context for toasts, the progress dialog, JSON parsing, the picker and the
     * adapter.
     */
    private Activity mContext = this;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.trade_type)
    TextView trade_type;
    @BindView(R.id.merchant_layout)
    LinearLayout merchant_layout;
    @BindView(R.id.total_customer)
    TextView total_customer;
    @BindView(R.id.total_trade)
    TextView total_trade;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.name_edit)
    EditText name_edit;
    @BindView(R.id.search_layout)
    RelativeLayout search_layout;
    @BindView(R.id.dpos_text)
    TextView dpos_text;
    @BindView(R.id.epos_text)
    TextView epos_text;
    @BindView(R.id.all_text)
    TextView all_text;
    @BindView(R.id.dpos_view)
    View dpos_view;
    @BindView(R.id.epos_view)
    View epos_view;
    @BindView(R.id.all_view)
    View all_view;
    @BindView(R.id.state_layout)
    RelativeLayout state_layout;

    /**
     * Sent as the "showType" request value and changed only by the three tab handlers below.
     */
    private String posType = "0";//POS类型(0:所有，2:E pos机，3:D pos机)

    /**
     * Sent as "thisMonth"; the month dialog writes it as the year, a dash and a two-digit month.
     */
    private String monthDateStr = "";
    private WheelDataView yearDataView;
    private WheelDataView monthDataView;

    /**
     * Sent as "pageNum" with a fixed page size of 20; only load-more raises it above 1.
     */
    private int pageNum = 1;//分页，第N页
    private MyMerchantAdapter myMerchantAdapter;

    /**
     * Rows currently displayed; a refresh replaces it and load-more appends to it. The adapter is
     * built from this list, and item clicks index into it.
     */
    private List<MyMerInfoDTO.MercDataListBean> showList;
    /**
     * Rows from the latest successful response only.
     */
    private List<MyMerInfoDTO.MercDataListBean> listBeans;

    /**
     * Key of the chosen dictionary entry, sent as "activeStatus"; stays empty until the menu
     * request succeeds.
     */
    private String activeString = "";//从菜单获取
    /**
     * Dictionary entries in server order; a picker index selects the entry at the same index here.
     */
    private List<HomeMenuDTO.PmsDictionariesBean> list;//菜单列表
    private List<String> activeStringList;//从菜单获取

    private OptionsPickerView pickerView;

    /**
     * Set before each requestInFo so handleResult knows which animation to stop and whether to
     * append.
     */
    private int searchType = 0;//查询类型(0刷新,1加载)
    private String searchNameString = "";
    /**
     * True while the search bar replaces the state and summary areas.
     */
    private boolean isShowSearch= false;

    /**
     * Passed as the dialog id to both network tasks.
     */
    public static final int MERCHANT = 1;///我的商户

    /**
     * Handler given to both network tasks; it maps message codes to a long toast (arg1 passed as
     * its text argument), or to showing or dismissing the progress dialog.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case R.id.ui_show_text:
                    if (mContext != null){
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null){
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_merchant);
        ButterKnife.bind(this);

        InitApplication.getInstance().addActivity(this);

        // The month is set before any request, so the first merchant query already carries it.
        monthDateStr = TimeUtils.getCurrentMonthTime();
        time_text.setText(monthDateStr);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // initRefresh must run before any result arrives, because handleResult adds to showList,
        // which is created there.
        initRefresh();
        // The merchant list is not requested here; it is first requested after the menu result
        // supplies activeString.
        requestMenu();
    }

    //初始化刷新控件
    public void initRefresh() {
        // Created once and then cleared or appended to in place; never replaced, so the adapter's
        // list and this field stay the same object.
        showList = new ArrayList<>();
        // This is a static setter on SmartRefreshLayout, so it affects refresh layouts that create
        // their default header after this call.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                return new ClassicsHeader(context);
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // Page 1 with searchType 0 makes handleResult clear showList and show only the
                // fresh page.
                pageNum = 1;
                searchType = 0;
                requestInFo();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                searchType = 1;
                // The page number is advanced before the request; handleResult steps it back
                // unless that page's rows arrive.
                pageNum = pageNum + 1;
                requestInFo();
            }
        });
    }


    public void back(){
        finish();
    }

    public void showTime(){
        showMonthDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    //显示搜索区域
    public void showSearch(){
        if (isShowSearch){
            isShowSearch= false;
            state_layout.setVisibility(View.VISIBLE);
            search_layout.setVisibility(View.GONE);
            merchant_layout.setVisibility(View.VISIBLE);
            name_edit.setText("");
            searchNameString = "";
            pageNum = 1;
            searchType = 0;
            requestInFo();
        }else {
            isShowSearch= true;
            state_layout.setVisibility(View.GONE);
            merchant_layout.setVisibility(View.GONE);
            search_layout.setVisibility(View.VISIBLE);
        }
    }

    //选择商户状态
    public void showActive(){
        // pickerView exists only after the menu request succeeds, so a tap before that does
        // nothing.
        if (pickerView != null){
            pickerView.show();
        }
    }

    //点击搜索按钮
    public void searchName(){
        // The field text is sent unchanged as "mercName", whether or not it is empty; only the
        // name filter changes, and the other filters are kept.
        searchNameString = name_edit.getText().toString();
        pageNum = 1;
        searchType = 0;
        requestInFo();
    }

    //POS类型  0:所有，2:E pos机，3:D pos机
    public void changeAll(View view){
        // Each tab handler restyles the tabs, sets its POS code, and restarts from page 1 as a
        // refresh.
        changeBg(view);
        posType = "0";
        pageNum = 1;
        searchType = 0;
        requestInFo();
    }

    public void changeEPos(View view){
        changeBg(view);
        posType = "2";
        pageNum = 1;
        searchType = 0;
        requestInFo();
    }

    public void changeDPos(View view){
        changeBg(view);
        posType = "3";
        pageNum = 1;
        searchType = 0;
        requestInFo();
    }

    /**
     * Highlights the tapped tab with the title color and shows its underline, and sets the other
     * two to black with their underlines hidden. Any other view id leaves the tabs unchanged.
     */
    private void changeBg(View view){
        switch (view.getId()){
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
            default:break;
        }
    }

    /**
     * 初始化弹出选择日期Dialog
     */
    private void showMonthDialog(){
        // The dialog is shown before its window content is replaced, and the window then fills the
        // screen with a custom year/month picker.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);// 添加动画

        // 获取当前的年、月
        Calendar calendar = Calendar.getInstance();
        int thisYear =  calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the month number used in the wheel
        // offset below.
        int thisMonth = calendar.get(Calendar.MONTH) + 1;
        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        monthDataView
                .addScrollingListener(new OnWheelDateScrollListener() {

                    @Override
                    public void onScrollingStarted(WheelDataView wheel) {

                    }

                    @Override
                    public void onScrollingFinished(WheelDataView wheel) {

                    }
                });
        initMonth();
        // Wheel indexes are offsets: the year index is the year minus 1950 and the month index is
        // the month minus 1. This matches the adapter ranges in initYear and initMonth.
        yearDataView.setCurrentItem(thisYear - 1950);
        monthDataView.setCurrentItem(thisMonth - 1);
        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);
        WheelDataView dayDataView = (WheelDataView) window.findViewById(R.id.day);
        // The day wheel is hidden because only a month is queried.
        dayDataView.setVisibility(View.GONE);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);

        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Converts the month index back to the month number and pads it to two digits. For
                // example, index 2 gives "3", which becomes "03"; index 11 gives "12", which is
                // left as is.
                String monthString = "" + (monthDataView.getCurrentItem() + 1);
                if (monthString.length() <= 1) {
                    monthString = "0" + monthString;
                }
                // The year is rebuilt as index plus 1950; index 0 gives 1950.
                monthDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + monthString  ;
                time_text.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthString );
                // The new month restarts the list from page 1 as a refresh.
                dialog.cancel();
                pageNum = 1;
                searchType = 0;
                requestInFo();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the empty area cancels the dialog; returning false lets the touch continue to
        // other handlers.
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }
    private void initYear() {
        // The 1950 start here is the same base used by the year offset in showMonthDialog;
        // changing one without the other would shift the chosen year.
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this,
                1950, 2050);
        numericWheelDateAdapter.setLabel(" 年");
        yearDataView.setViewAdapter(numericWheelDateAdapter);
        yearDataView.setCyclic(true);
    }

    private void initMonth() {
        // Months 1 to 12 in "%02d" form, so wheel index i stands for month i + 1.
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this,
                1, 12, "%02d");
        numericWheelDateAdapter.setLabel(" 月");
        monthDataView.setViewAdapter(numericWheelDateAdapter);
        monthDataView.setCyclic(true);
    }

    /**
     * 我的商户信息
     */
    private void requestInFo(){
        // Every filter goes into one JSON string under the single "requestData" key. The agent
        // number comes from the stored "agent_name" preference.
        Map<String, String> options = new HashMap<String, String>();
        Map<String , String> mapParams = new HashMap<>();
        mapParams.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        mapParams.put("showType", posType);//POS类型(0:所有，2:E pos机，3:D pos机)
        mapParams.put("mercName", searchNameString);//商户名称
        mapParams.put("activeStatus", activeString);//商户的激活状态
        mapParams.put("thisMonth", monthDateStr);//月份
        mapParams.put("pageNum", ""+pageNum);
        mapParams.put("pageSize", "20");
        options.put("requestData", MyGson.toJson(mapParams));
        NetCotnent netCotnent = new NetCotnent(mHandler ,options);
        // Each call starts a new task; nothing cancels an earlier one, so results are handled in
        // arrival order against the current searchType.
        netCotnent.execute(new String[]{"PmsMyMerchantInfoAction/myRecomMercV2.action"});
    }

    /**
     * Network task for the merchant page. result is written by handleNetworkProcess and read by
     * handleResult.
     */
    private class NetCotnent extends NetAsyncTask{
        private String result;
        private Map<String, String> mParams;

        public NetCotnent(Handler handler ,Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(MERCHANT);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... pain) throws Exception {
            // pain[0] is the action path passed to execute in requestInFo.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, pain[0], mParams);
            // A null response gives "1", otherwise "0".
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Stops only the animation that started this request. For load-more, pageNum steps
            // back here and is raised again only if rows arrive. For example, with pageNum 1,
            // load-more sends page 2, this line sets it to 1, and received rows set it back to 2;
            // with no rows it stays 1, and the next load-more asks for page 2 again.
            if (searchType == 0){
                smart_refresh_layout.finishRefresh();
            }else {
                smart_refresh_layout.finishLoadMore();
                pageNum = pageNum - 1;
            }
            // A null or empty response only stops the animation; the shown rows and totals stay as
            // they were.
            if (result != null && !"".equals(result)){
                MyMerInfoDTO infoDTO = (MyMerInfoDTO) MyGson.fromJson(mContext, result, MyMerInfoDTO.class);
                if (infoDTO != null){
                    if (infoDTO.getRetCode() == 0){//code等于0的时候请求接口成功
                        // The totals come from every successful response, including load-more
                        // pages.
                        total_customer.setText("共" + infoDTO.getAgentCount() + "个商户");
                        total_trade.setText("交易额" + infoDTO.getRateSum() + "元");
                        listBeans = infoDTO.getMercDataList();
                        // An empty load-more page appends nothing and does not advance pageNum. An
                        // empty refresh clears the list, so the empty view shows.
                        if (searchType == 1){
                            if (listBeans != null && listBeans.size() > 0){
                                showList.addAll(listBeans);
                                pageNum = pageNum + 1;
                            }
                        }else {
                            showList.clear();
                            if (listBeans != null && listBeans.size() > 0){
                                showList.addAll(listBeans);
                            }
                        }
                        if (showList.size() > 0){
                            rl_empty.setVisibility(View.GONE);
                            // The adapter is made once, on the first non-empty result, and the
                            // click handler is attached then. Later results only notify it of
                            // changes to showList.
                            if (myMerchantAdapter != null){
                                myMerchantAdapter.notifyDataSetChanged();
                            }else {
                                myMerchantAdapter = new MyMerchantAdapter(mContext , showList);
                                recyclerView.setAdapter(myMerchantAdapter);
                                initOnClick();
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                        }else {
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else {
                        // A failure code hides the rows only on a refresh; a failed load-more
                        // keeps the rows already shown.
                        if (searchType == 0){
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        AppToast.showLongText(mContext, infoDTO.getRetMessage());
                    }
                }else if (searchType == 0){
                    rl_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 我的商户菜单
     */
    private void requestMenu(){
        // Asks for the "activeState" dictionary used as the merchant state dropdown.
        Map<String, String> options = new HashMap<String, String>();
        Map<String , String> mapParams = new HashMap<>();
        mapParams.put("type", "activeState");
        mapParams.put("Extends", "dropdownMenu");
        options.put("requestData", MyGson.toJson(mapParams));
        NetContent2 netCotnent = new NetContent2(mHandler ,options);
        netCotnent.execute(new String[]{"cloudFirstPageDetailAction/selectByTypeAndExtends.action"});
    }

    /**
     * Network task for the state dictionary. It follows the same pattern as NetCotnent but has no
     * refresh animation to stop.
     */
    private class NetContent2 extends NetAsyncTask{
        private String result;
        private Map<String, String> mParams;

        public NetContent2(Handler handler , Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(MERCHANT);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... pain) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, pain[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)){
                HomeMenuDTO homeMenuDTO = (HomeMenuDTO) MyGson.fromJson(mContext, result, HomeMenuDTO.class);
                if (homeMenuDTO != null){
                    if (homeMenuDTO.getRetCode() == 0){//code等于0的时候请求接口成功
                        list = homeMenuDTO.getPmsDictionaries();
                        if (list != null && list.size() > 0){
                            // Labels are built in the same order as list, so a picker index maps
                            // straight back to an entry's key.
                            activeStringList = new ArrayList<>();
                            for (int i = 0 ; i < list.size() ; i ++){
                                activeStringList.add(list.get(i).getValue());
                            }
                            // The first entry becomes the default state filter. If the menu fails,
                            // activeString stays empty and no merchant request runs until the user
                            // refreshes or changes another filter.
                            activeString = list.get(0).getKey();
                            trade_type.setText(list.get(0).getValue());
                            requestInFo();
                            // initMenu runs only after list is known to be non-empty, so the
                            // picker callback can index it.
                            initMenu();
                        }else {
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else {
                        rl_empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        AppToast.showLongText(mContext, homeMenuDTO.getRetMessage());
                    }
                }else {
                    rl_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }else {
                rl_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置点击单个条目
     */
    private void initOnClick() {
        // The clicked position indexes showList and opens the detail screen with that row's id and
        // its field4 value under "sn".
        myMerchantAdapter.setOnItemClick(new MyMerchantAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyMerchantActivity.this , MerchantDetailActivity.class);
                intent.putExtra("id" , showList.get(position).getId());
                intent.putExtra("sn" , showList.get(position).getField4());
                startActivity(intent);
            }
        });
    }

    public void initMenu(){
        // options1 is the picked label's index and selects the matching entry in list. The choice
        // becomes the new state filter and reloads page 1.
        pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (list.size() > 0){
                    activeString = list.get(options1).getKey();
                    trade_type.setText(list.get(options1).getValue());
                    pageNum = 1;
                    searchType = 0;
                    requestInFo();
                }
            }
        }).setTitleText("选择商户状态")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();

        // Labels are set only when the dictionary gave at least one entry.
        if (activeStringList != null && activeStringList.size() > 0){
            pickerView.setPicker(activeStringList);
        }
    }
}

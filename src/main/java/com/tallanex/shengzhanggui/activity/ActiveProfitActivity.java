/*
 * Shows activity reward earnings as a monthly or daily report, filtered by POS type and reward
 * type, with a total and a clickable list. At startup, onCreate only calls requestMenu. When the
 * reward-type menu arrives, NetContent2 selects the first type, calls requestInFo and builds the
 * picker. Each later filter change follows the same pattern: the time-type toggle, a POS tab, a
 * date dialog's confirm button or a picker choice writes one shared field and then calls
 * requestInFo. requestInFo posts all of those fields together, and NetContent fills the total and
 * the list. Progress and toast messages from both requests go through mHandler.
 */
package com.tallanex.shengzhanggui.activity;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.ActiveProfitAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.ActiveProfitDTO;
import com.tallanex.shengzhanggui.jsondto.HomeMenuDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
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

/**
 * 活动奖励月报日报
 */
public class ActiveProfitActivity extends BaseActivity{
    /**
     * The activity itself, used wherever a Context is needed: adapters, dialogs, picker, toasts
     * and intents.
     */
    private Context context = this;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.total_award)
    TextView total_award;
    @BindView(R.id.choice_time_type)
    TextView choice_time_type;
    @BindView(R.id.activity_title)
    TextView activity_title;
    @BindView(R.id.award_type)
    TextView award_type;
    @BindView(R.id.all_text)
    TextView all_text;
    @BindView(R.id.all_view)
    View all_view;
    @BindView(R.id.epos_text)
    TextView epos_text;
    @BindView(R.id.epos_view)
    View epos_view;
    @BindView(R.id.dpos_text)
    TextView dpos_text;
    @BindView(R.id.dpos_view)
    View dpos_view;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Kept in step with timeType by choiceTimeType: true pairs with "1" (month) and false with "2"
     * (day). It decides which date dialog showTimePicker opens.
     */
    private boolean isMonth = true;
    private WheelDataView yearDataView;
    private WheelDataView monthDataView;
    private WheelDataView dayDataView;

    /**
     * At most one of these is non-empty. choiceTimeType clears the one for the other mode, and
     * each date dialog writes only the one for its own mode. requestInFo sends both.
     */
    private String dayDateStr = "";//时间
    private String monthDateStr = "";//时间

    private String posType = "1";//1---全部；2---E POS；3---D POS
    private String timeType = "1";//1---月；2---日
    /**
     * Stays "0" until the menu response replaces it with the first dictionary key. A request made
     * before then sends "0".
     */
    private String activeString = "0";//活动类型

    private ActiveProfitAdapter activeProfitAdapter;

    /**
     * Null until initMenu runs after a successful menu response, so showAwardType does nothing
     * before that.
     */
    private OptionsPickerView pickerView;//类型选择器
    /**
     * Display values in the same order as list, so a picker index selects the matching dictionary
     * entry.
     */
    private List<String> activeStringList;
    private List<HomeMenuDTO.PmsDictionariesBean> list;
    /**
     * Rows of the last successful report. The item click listener indexes into it by adapter
     * position.
     */
    private List<ActiveProfitDTO.ProfitListBean> listBeans;

    /**
     * The header starts in month mode with the current month in both time_text and monthDateStr.
     * The report itself is requested only after the menu response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_profit);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        time_text.setText(TimeUtils.getCurrentMonthTime());
        monthDateStr = TimeUtils.getCurrentMonthTime();
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        requestMenu();
    }

    /**
     * 奖励类型
     */
    public void showAwardType(){
        if(pickerView != null){
            pickerView.show();
        }
    }

    /**
     * 选择月报日报
     */
    public void choiceTimeType(){
        // Flips between modes and resets the date to today or this month. It does not keep the
        // date the user had picked. For example, leaving month mode sets timeType "2" and fills
        // dayDateStr with the current day.
        if(isMonth){
            timeType = "2";
            isMonth = false;
            dayDateStr = TimeUtils.getCurrentDayTime();
            monthDateStr = "";
            time_text.setText(dayDateStr);
            choice_time_type.setText("查看月报");
            activity_title.setText("活动奖励日报");
            requestInFo();
        }else{
            timeType = "1";
            isMonth = true;
            monthDateStr = TimeUtils.getCurrentMonthTime();
            dayDateStr = "";
            time_text.setText(monthDateStr);
            choice_time_type.setText("查看日报");
            activity_title.setText("活动奖励月报");
            requestInFo();
        }
    }

    /**
     * 日报显示日日期，月报显示月日期
     */
    public void showTimePicker(){
        // The picker follows the mode: month mode hides the day wheel and day mode shows it.
        if(isMonth){
            showMonthDialog();
        }else {
            showDateDialog();
        }
    }

    /**
     * 点击返回
     */
    public void finishThis(){
        finish();
    }

    /**
     * 修改POS类型
     * @param view
     */
    public void changeAll(View view){
        // The tab highlight is updated before posType changes and the report is reloaded. The same
        // order holds for the E POS and D POS handlers.
        changeBg(view);
        posType = "1";
        requestInFo();
    }

    /**
     * 修改POS类型E POS
     * @param view
     */
    public void changeEPos(View view){
        changeBg(view);
        posType = "2";
        requestInFo();
    }

    /**
     * 修改POS类型D POS
     * @param view
     */
    public void changeDPos(View view){
        changeBg(view);
        posType = "3";
        requestInFo();
    }

    /**
     * Highlights the tapped tab by switching on the id of the clicked view. The tapped tab gets
     * the title color and a visible underline, and the other two are reset to black with their
     * underlines gone.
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
            // A view with any other id leaves every tab unchanged.
            default:
                break;
        }
    }

    //recycler的点击事件
    private void initOnClick(){
        // Runs after each new adapter is created, because activeProfitAdapter is replaced on every
        // successful report.
        activeProfitAdapter.setOnActiveProfitItemClick(new ActiveProfitAdapter.OnActiveProfitItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Only daily report rows open the detail screen, which is passed the row's type.
                // Taps on monthly rows do nothing.
                if (timeType.equals("2")){
                    Intent intent = new Intent(context, ActiveProfitDetailActivity.class);
                    intent.putExtra("type", listBeans.get(position).getType());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 显示月报日期选择框
     */
    private void showMonthDialog(){
        // setContentView is called after show() so that the custom picker layout replaces the
        // content AlertDialog installs when it is first shown.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
        int curMonth = c.get(Calendar.MONTH) + 1;

        yearDataView = (WheelDataView)window.findViewById(R.id.year);
        // initYear configures the yearDataView field, so the field must be assigned from this
        // dialog's window first.
        initYear();

        monthDataView = (WheelDataView)window.findViewById(R.id.month);
        dayDataView = (WheelDataView)window.findViewById(R.id.day);
        // The shared layout contains a day wheel, and it is hidden for monthly picking.
        dayDataView.setVisibility(View.GONE);

        monthDataView.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }
            @Override
            public void onScrollingFinished(WheelDataView wheel) {
            }
        });
        initMonth();

        // Wheel items are offsets from 1950, the first year in initYear. For example, 2024 is item
        // 74 and March is item 2.
        yearDataView.setCurrentItem(curYear - 1950);
        monthDataView.setCurrentItem(curMonth - 1);

        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);

        Button set = (Button)window.findViewById(R.id.set);
        Button cancel = (Button)window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Month item 2 becomes "3", is padded to "03", and with year item 74 gives
                // "2024-03".
                String monthStr = (monthDataView.getCurrentItem() + 1) + "";
                if (monthStr.length() <= 1 ){
                    monthStr = "0" + monthStr;
                }
                monthDateStr = (yearDataView.getCurrentItem()+1950) + "-" + monthStr;
                time_text.setText((yearDataView.getCurrentItem()+1950) + "-" + monthStr);
                dialog.cancel();
                // The report is reloaded only on confirm. Cancel or a touch outside keeps the
                // previous month.
                requestInFo();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        LinearLayout layout = (LinearLayout)window.findViewById(R.id.view_none);
        // Any touch on the area around the wheels closes the dialog without changing the date.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dialog.cancel();
                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });
    }

    /**
     * Day picker with year, month and day wheels. The wheel fields are reassigned to this dialog's
     * views, replacing those of any earlier dialog.
     */
    private void showDateDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDay = c.get(Calendar.DATE);

        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();

        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        OnWheelDateScrollListener dayLengthListener = new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // The day wheel is rebuilt when the month or year wheel stops, so its length
                // follows that month's day count, for example 29 for 2024-02.
                initDay(yearDataView.getCurrentItem() + 1950, monthDataView.getCurrentItem() + 1);
            }
        };
        // Both wheels share this listener, so stopping either one recalculates the day range for
        // the selected year and month.
        monthDataView.addScrollingListener(dayLengthListener);
        yearDataView.addScrollingListener(dayLengthListener);
        initMonth();

        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        dayDataView.setVisibility(View.VISIBLE);
        // This must run after dayDataView is assigned, because initDay sets its adapter. It sizes
        // the day wheel for the current month before the current day is selected.
        initDay(curYear, curMonth);

        yearDataView.setCurrentItem(curYear - 1950);
        monthDataView.setCurrentItem(curMonth - 1);
        // Day item indexes start at 0. For example, the 15th is item 14.
        dayDataView.setCurrentItem(curDay - 1);

        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);
        dayDataView.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String monthStr = (monthDataView.getCurrentItem() + 1) + "";
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }

                // The day is padded by hand because it is concatenated as an int. Item 4 becomes 5
                // and yields "2024-03-05", while item 11 becomes 12 and yields "2024-03-12".
                int dayStr = dayDataView.getCurrentItem() + 1;
                if(dayStr >= 10){
                    dayDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + monthStr + "-" + dayStr;
                    time_text.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthStr + "-" + dayStr);
                }else{
                    dayDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + monthStr + "-0" + dayStr;
                    time_text.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthStr + "-0" + dayStr);
                }

                dialog.cancel();
                requestInFo();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        LinearLayout layout = (LinearLayout) window.findViewById(R.id.view_none);
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * 显示年，1950--2050
     */
    private void initYear(){
        // Covers 1950 to 2050, 101 items. Being cyclic, scrolling past 2050 wraps to 1950.
        NumericWheelDateAdapter numericWheelYearAdapter = new NumericWheelDateAdapter(this,1950,2050);
        numericWheelYearAdapter.setLabel(" 年");
        yearDataView.setViewAdapter(numericWheelYearAdapter);
        yearDataView.setCyclic(true);
    }

    /**
     * 显示月
     */
    private void initMonth(){
        // The "%02d" format shows months as 01 to 12.
        NumericWheelDateAdapter numericWheelMonthAdapter = new NumericWheelDateAdapter(this,1,12,"%02d");
        numericWheelMonthAdapter.setLabel(" 月");
        monthDataView.setViewAdapter(numericWheelMonthAdapter);
        monthDataView.setCyclic(true);
    }

    /**
     * 显示日
     */
    private void initDay(int arg1,int arg2){
        // Replaces the day adapter each time it is called. arg1 is the year and arg2 the month (1
        // to 12), and getDay gives the last day.
        NumericWheelDateAdapter numericWheelDayAdapter = new NumericWheelDateAdapter(this,1, getDay(arg1,arg2),"%02d");
        numericWheelDayAdapter.setLabel(" 日");
        dayDataView.setViewAdapter(numericWheelDayAdapter);
        dayDataView.setCyclic(true);
    }

    /**
     * Day count for a month. February uses a divisible-by-four test: 2024-02 gives 29 and 2023-02
     * gives 28.
     */
    private int getDay(int year, int month){
        boolean flag = year % 4 == 0;

        switch (month){
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (flag){
                    return 29;
                }else {
                    return 28;
                }
        }
        // Reached only for a month outside 1 to 12.
        return 30;
    }

    /**
     * 活动奖励
     */
    private void requestInFo(){
        // The filters are serialized to JSON and sent as a single "requestData" form field. The
        // agent number is read from shared preferences under "agent_name".
        Map<String,String> mapRequest = new HashMap<>();
        Map<String,String> map = new HashMap<>();
        map.put("showType", "1");
        map.put("posType", posType);
        map.put("dateType", timeType);
        map.put("dateTime", dayDateStr);
        map.put("monthTime", monthDateStr);
        map.put("rewardType", activeString);
        map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        mapRequest.put("requestData", MyGson.toJson(map));
        // The action path is passed to NetContent, where handleNetworkProcess posts it together
        // with the form map.
        new NetContent(mHandler, mapRequest).execute(new String[]{"PmsAgentEarningsAction/myEarnings.action"});
    }

    /**
     * 请求活动奖励类型
     */
    private void requestMenu(){
        // Asks for the dropdown dictionary that lists the reward types.
        Map<String,String> mapRequest = new HashMap<>();
        Map<String,String> map = new HashMap<>();
        map.put("type", "curEarnings");
        map.put("Extends", "dropdownMenu");
        mapRequest.put("requestData", MyGson.toJson(map));
        new NetContent2(mHandler, mapRequest).execute(new String[]{"cloudFirstPageDetailAction/selectByTypeAndExtends.action"});
    }

    /**
     * 初始化奖励类型菜单
     */
    public void initMenu(){
        // Built from list and activeStringList, so it is called only after both are filled from
        // the menu response.
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes list because activeStringList was built from list in the same
                // order. A choice sets the reward key and label, then reloads the report.
                if(list.size() > 0){
                    activeString = list.get(options1).getKey();
                    award_type.setText(list.get(options1).getValue());
                    requestInFo();
                }
            }
        }).setTitleText("选择奖励类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();

        // If no display values exist, the picker is built without options.
        if(activeStringList != null && activeStringList.size() > 0){
            pickerView.setPicker(activeStringList);
        }
    }

    /**
     * 消息控制
     */
    private Handler mHandler = new Handler() {
        // Message codes are resource ids. ui_show_text passes msg.arg1 to AppToast.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (ActiveProfitActivity.this.context != null)
                        HProgress.show(context, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (ActiveProfitActivity.this.context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 活动奖励数据请求
     */
    private class NetContent extends NetAsyncTask {
        /**
         * The raw response body, stored by handleNetworkProcess and read by handleResult.
         */
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> map) {
            super(handler);
            this.mParams = map;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... param)
                throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            // Reports "0" when a body came back and "1" when none did. handleResult checks result
            // itself rather than this status.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body shows the empty view without any toast.
            if (result != null && !"".equals(result)) {
                ActiveProfitDTO infoDto = (ActiveProfitDTO) MyGson.fromJson(context, result, ActiveProfitDTO.class);
                if (null != infoDto) {
                    switch (infoDto.getRetCode()) {
                        case 0:
                            // An absent or empty total falls back to the fixed "总奖励0.00元" text.
                            // Otherwise the server's value follows the "总奖励" prefix as sent.
                            if(infoDto.getTotalProfit() != null && !"".equals(infoDto.getTotalProfit())){
                                total_award.setText("总奖励" + infoDto.getTotalProfit());
                            }else{
                                total_award.setText("总奖励0.00元");
                            }

                            // listBeans is replaced even when the new list is empty or null, and a
                            // fresh adapter is built only when rows exist.
                            listBeans = infoDto.getProfitList();
                            if(listBeans != null && listBeans.size() > 0){
                                activeProfitAdapter = new ActiveProfitAdapter(context, listBeans);
                                recyclerView.setAdapter(activeProfitAdapter);
                                initOnClick();
                                recyclerView.setVisibility(View.VISIBLE);
                                rl_empty.setVisibility(View.GONE);
                            }else{
                                rl_empty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            break;
                        // A non-zero retCode hides the list and shows the server's message as a
                        // toast.
                        default:
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            AppToast.showLongText(context, infoDto.getRetMessage());
                            break;
                    }
                }else {
                    // The body could not be parsed into the DTO, so only the empty view is shown.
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
     * 奖励类型菜单数据请求
     */
    private class NetContent2 extends NetAsyncTask {
        /**
         * Raw menu response, handled the same way as in NetContent.
         */
        private String result;
        private Map<String, String> mParams;

        public NetContent2(Handler handler, Map<String, String> map) {
            super(handler);
            this.mParams = map;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... param)
                throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                HomeMenuDTO homeMenuDTO = (HomeMenuDTO) MyGson.fromJson(context, result, HomeMenuDTO.class);
                if (null != homeMenuDTO) {
                    switch (homeMenuDTO.getRetCode()) {
                        case 0:
                            list = homeMenuDTO.getPmsDictionaries();
                            if(list != null && list.size() > 0){
                                // The display list is rebuilt from scratch, so a repeated response
                                // does not duplicate options.
                                activeStringList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    activeStringList.add(list.get(i).getValue());
                                }

                                // The first entry becomes the default reward type, and the first
                                // report is requested with it.
                                activeString = list.get(0).getKey();
                                award_type.setText(list.get(0).getValue());
                                requestInFo();

                                // Called after activeStringList is filled, so the picker gets its
                                // options.
                                initMenu();

                                // The list is shown here although the report has not yet arrived.
                                // NetContent then shows rows or the empty view.
                                recyclerView.setVisibility(View.VISIBLE);
                                rl_empty.setVisibility(View.GONE);
                            }else{
                                rl_empty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            AppToast.showLongText(context, homeMenuDTO.getRetMessage());
                            break;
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
}

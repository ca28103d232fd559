/*
 * Shows an agent's earnings for a single day or a single month. initData inflates a header that
 * holds the chosen date, the total and a date-picker icon, and an expandable list below it holds
 * the rows. The day and month tabs and the picker dialog write the shared fields type, dayDateStr
 * and monthDateStr. requestInFo then posts those fields together with the stored agent number, and
 * onResume refetches with whatever they hold at that moment. NetContent runs the POST, parses the
 * reply into AgentProfitDTO, and either fills the list with every group expanded or shows the
 * empty view, while mHandler shows the progress dialog and toasts for the task.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CommonAdapter;
import com.tallanex.shengzhanggui.adapter.ProfitDetailExpandableAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AgentProfit;
import com.tallanex.shengzhanggui.jsondto.AgentProfitDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.Utils;
import com.tallanex.shengzhanggui.widget.ClearEditText;
import com.tallanex.shengzhanggui.widget.CustomExpandableListView;
import com.tallanex.shengzhanggui.widget.FontTextView;
import com.tallanex.shengzhanggui.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.shengzhanggui.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitDetailActivity extends BaseActivity {

    private Activity mContext = this;
    ArrayList<AgentProfit> mDatas = new ArrayList<>();
    /**
     * commonListViewShow and rl_empty are filled by the generated binding, so they are only usable
     * after ButterKnife.bind in onCreate.
     */
    CustomExpandableListView commonListViewShow;
    RelativeLayout rl_empty;

    private CommonAdapter<AgentProfit> adaper;
    private View vHead;
    private TextView tv_trade_date;
    private TextView tv_trade_sum;
    private ImageView iv_datapiker;
    private TextView tv_1, tv_2, tv_3;
    private WheelDataView day, month, year;
    /**
     * dayDateStr is the year, two-digit month and two-digit day run together (eight digits), and
     * monthDateStr is the year and month (six digits). These are the values requestInFo sends.
     */
    private String dayDateStr = "";
    private String monthDateStr = "";

    LinearLayout title_bar_common_rv_viewGroup;
    ClearEditText title_bar_common_et_search;
    FontTextView title_bar_common_tv_cancle;

    TextView tv_trade_day;
    TextView tv_trade_month;

    /**
     * type selects the request mode. REWARD sends transDate from dayDateStr and PROFIT sends
     * transMonth from monthDateStr. type starts as REWARD, so the first load is by day.
     */
    public static final int REWARD = 1;
    public static final int PROFIT = 2;
    private int type = REWARD;

    private ProfitDetailExpandableAdapter expandableAdapter;

    private String typeStr;
    private String earning;
    String yearStr;
    String monthStr;
    String dayStr;

    @Override
    protected void onResume() {
        super.onResume();
        // This also performs the first load, because onResume follows onCreate, where changeDate
        // has already filled the date strings. Later resumes reuse the last picked date rather
        // than resetting it.
        requestInFo(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profits_detail);
        // This must run before initData, which adds the header to commonListViewShow, a field the
        // binding assigns.
        ButterKnife.bind(this);
        typeStr = getIntent().getStringExtra("type");
        InitApplication.getInstance().addActivity(this);
        initData();
        // Sets the default date for the initial REWARD mode before onResume issues the request.
        changeDate();
    }



    public void toExplain(){
        Intent intent = new Intent(this, AssistActivity.class);
        intent.putExtra("display", 24);
        startActivity(intent);
    }
    public void cancelTradeTopSearch() {
        title_bar_common_rv_viewGroup.setVisibility(View.GONE);
    }

    public void back() {
        finish();
    }

    /**
     * Bound to the day tab. type is set first because changeDate branches on it. The date then
     * resets to today before the request goes out.
     */
    public void getDayDate(View v) {
        type = REWARD;
        changeBg(v.getId());
        changeDate();
        requestInFo(type);
    }

    /**
     * Bound to the month tab. After type becomes PROFIT, changeDate resets the date to the
     * previous month before the request.
     */
    public void getMonthDate(View v) {
        type = PROFIT;
        changeBg(v.getId());
        changeDate();
        requestInFo(type);
    }

    private void changeDate() {
        // The result of Utils.getTime is split on '-' and read as year, month and day in that
        // order, so it needs at least three parts.
        String time = Utils.getTime();
        String[] split = time.split("-");

        yearStr = split[0];
        monthStr = split[1];
        dayStr = split[2];

        if (type == REWARD) {
            tv_trade_date.setText(yearStr + "\u5e74" + monthStr + "\u6708"
                    + dayStr + "\u65e5");
        } else {
            // 月结默认显示上个月
            Calendar instance = Calendar.getInstance();
            yearStr = instance.get(Calendar.YEAR) + "";
            monthStr = (instance.get(Calendar.MONTH) + 1) + "";
            // monthStr is 1-based here. Month 1 wraps to 12 and the year drops by one, while any
            // other month just drops by one, e.g. 7 becomes 6.
            if ((Integer.parseInt(monthStr) - 1) == 0) {
                monthStr = "12";
                yearStr = (Integer.parseInt(yearStr) - 1) + "";
            } else {
                monthStr = (Integer.parseInt(monthStr) - 1) + "";
            }
            // Padding keeps monthDateStr at six characters, e.g. 6 becomes 06.
            monthStr = monthStr.length() > 1 ? monthStr : "0" + monthStr;
            tv_trade_date.setText(yearStr + "\u5e74" + monthStr + "\u6708");
        }
        // In PROFIT mode dayDateStr is still built from today's day, but requestInFo sends only
        // monthDateStr for that type.
        dayDateStr = yearStr + monthStr + dayStr;
        monthDateStr = yearStr + monthStr;
    }

    /**
     * The clicked tab gets the white background with the title colour, and the other tab gets the
     * blue background with white text. Any other id leaves both tabs unchanged.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_trade_day:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_white));
                tv_trade_day.setTextColor(getResources().getColor(R.color.app_title));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.tv_trade_mounth:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_trade_day.setTextColor(Color.parseColor("#ffffff"));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.app_title));
                break;
        }
    }

    private void initData() {
        // The header is inflated without a parent and attached as a list header, so its child
        // views are looked up on vHead rather than on the activity.
        vHead = View.inflate(this, R.layout.top_trade_view, null);
        tv_trade_date = (TextView) vHead.findViewById(R.id.tv_trade_date);
        tv_trade_sum = (TextView) vHead.findViewById(R.id.tv_trade_sum);
        iv_datapiker = (ImageView) vHead.findViewById(R.id.iv_datapiker);
        tv_1 = (TextView) vHead.findViewById(R.id.tv_1);
        tv_2 = (TextView) vHead.findViewById(R.id.tv_2);
        tv_3 = (TextView) vHead.findViewById(R.id.tv_3);
        tv_1.setText("\u6536\u76ca\u7c7b\u578b");
        tv_2.setText("\u4ea4\u6613\u91cf");
        tv_3.setText("\u6536\u76ca(\u5143)");

        iv_datapiker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        // The header is added here, before any adapter exists, because adapters are only set in
        // handleResult.
        commonListViewShow.addHeaderView(vHead);
    }


    /**
     * 时间选择器
     */
    private void showDateDialog(){
        // show() comes first so that the custom layout set next replaces the content the dialog
        // installs on creation. The window is then stretched to full screen.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);// 设置窗口弹出动画
        Calendar calendar = Calendar.getInstance();
        // The wheels open on today's date, not on the date currently shown in the header.
        int keepYear = calendar.get(Calendar.YEAR);
        int keepMonth = calendar.get(Calendar.MONTH) + 1;
        int keepDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 年
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        // 月
        month = (WheelDataView) window.findViewById(R.id.month);
        // When the month or year wheel stops, the day wheel is rebuilt so its length matches the
        // chosen year and month.
        OnWheelDateScrollListener dayLengthListener = new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Wheel positions are offsets: the year index plus 1950 and the month index plus
                // 1, matching the adapters built in initYear and initMonth.
                initDay(year.getCurrentItem() + 1950,month.getCurrentItem() + 1);
            }
        };
        month.addScrollingListener(dayLengthListener);
        year.addScrollingListener(dayLengthListener);
        initMonth();
        // 日
        day = (WheelDataView) window.findViewById(R.id.day);

        // In month mode the day wheel is hidden. The set handler still reads its index but uses it
        // only for REWARD.
        if (type == REWARD) {
            day.setVisibility(View.VISIBLE);

        }else{
            day.setVisibility(View.GONE);
        }
        // initDay has to run before day.setCurrentItem so that the day wheel already has an
        // adapter sized for this month, e.g. day 31 becomes index 30.
        initDay(keepYear,keepMonth);
        // Dates convert back to indices by subtracting the offsets, so a year of keepYear becomes
        // index keepYear - 1950.
        year.setCurrentItem(keepYear-1950);
        month.setCurrentItem(keepMonth-1);
        day.setCurrentItem(keepDay-1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        // 监听确定选择按钮
        set.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month index becomes a padded month, e.g. index 2 gives 3 and then 03.
                // monthDateStr is updated in both modes.
                String month1 = (month.getCurrentItem() + 1) + "";
                month1 = month1.length() > 1 ?month1 :"0"+month1;
                monthDateStr = (year.getCurrentItem() + 1950)+""+ month1;
                int day1 = day.getCurrentItem() + 1;
                // A day below 10 gets a leading 0 so dayDateStr stays eight digits, e.g. index 4
                // gives day 5 and the suffix 05. The header text gets the same padding.
                if (day1 >= 10) {
                    if (type == REWARD) {
                        dayDateStr = (year.getCurrentItem() + 1950)+""+ month1+""+ day1;
                        tv_trade_date.setText((year.getCurrentItem() + 1950) + "\u5e74"
                                + month1 + "\u6708"
                                + day1 + "\u65e5");
                    } else {
                        tv_trade_date.setText((year.getCurrentItem() + 1950) + "\u5e74"
                                + month1 + "\u6708");
                    }
                } else {
                    if (type == REWARD) {
                        dayDateStr = (year.getCurrentItem() + 1950)+""+ month1+ "0"+ day1;
                        tv_trade_date.setText((year.getCurrentItem() + 1950) + "\u5e74"
                                + month1 + "\u67080"
                                + day1 + "\u65e5");
                    } else {
                        tv_trade_date.setText((year.getCurrentItem() + 1950) + "\u5e74"
                                + month1 + "\u6708");
                    }
                }

                // The dialog closes first, and the request then uses the date strings just set.
                dialog.cancel();
                requestInFo(type);
            }
        });
        // 监听取消选择按钮
        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // A touch on the area outside the picker closes the dialog. Returning false leaves the
        // event to any other handlers.
        window.findViewById(R.id.view_none).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }
    /**
     * 初始化年
     */
    private void initYear() {
        // Years run from 1950 to 2050 inclusive. The 1950 start is the offset that the other
        // methods add back to a wheel index.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(
                ProfitDetailActivity.this, 1950, 2050);
        numericWheelAdapter.setLabel(" \u5e74");
        year.setViewAdapter(numericWheelAdapter);
        year.setCyclic(true);
    }

    /**
     * 初始化月
     */
    private void initMonth() {
        // Months run from 1 to 12 and are shown as two digits. Cyclic scrolling lets December roll
        // over to January.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(
                ProfitDetailActivity.this, 1, 12, "%02d");
        numericWheelAdapter.setLabel(" \u6708");
        month.setViewAdapter(numericWheelAdapter);
        month.setCyclic(true);
    }

    /**
     * 初始化日
     */
    private void initDay(int year, int month) {
        // Rebuilt whenever the year or month wheel stops, so the day range runs from 1 to getDay's
        // count for that year and month.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(
                ProfitDetailActivity.this, 1, getDay(year, month), "%02d");
        numericWheelAdapter.setLabel(" \u65e5");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * 获取月份天数
     */
    private int getDay(int year, int month) {
        // Months 1, 3, 5, 7, 8, 10 and 12 give 31 days, and February gives 29 when the year
        // divides by 4 and 28 otherwise, e.g. 2024 gives 29 and 2023 gives 28. Every other month
        // gives 30.
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }


    /**
     * 网络加载
     */
    private void requestInFo(int requestType) {
        Map<String, String> inParams = new HashMap<String, String>();
        Map requestParams = new HashMap();

        // Only one of transDate and transMonth carries a value, and the other is sent as an empty
        // string. Any other type leaves both keys out.
        switch (requestType) {
            case REWARD:
                requestParams.put("transDate",dayDateStr);
                requestParams.put("transMonth","");
                break;
            case PROFIT:
                requestParams.put("transDate","");
                requestParams.put("transMonth",monthDateStr);
                break;
        }
        requestParams.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));

        // The whole parameter map is sent as a single JSON string under the key requestData.
        inParams.put("requestData", MyGson.toJson(requestParams));

        NetContent content = new NetContent(mHandler, inParams);
        // The action path passed here is appended to the POST base URL inside
        // handleNetworkProcess.
        content.execute("pmsOrderMainAction/newAgentEarnings.action");
    }

    /**
     * handleNetworkProcess runs in the background and only stores the raw reply in result.
     * handleResult then parses that stored reply and updates the views, so the two methods share
     * state through the result field.
     */
    private class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... urlStr) throws Exception {
            // Returns "0" when a body arrived and "1" when it did not. The parsing itself waits
            // for handleResult, which checks result again.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, urlStr[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null, empty or unparseable reply leaves the screen as it was. A non-zero retCode
            // shows the server's retMessage in a toast.
            if (result != null && !"".equals(result)) {
                AgentProfitDTO profitDTO = (AgentProfitDTO) MyGson.fromJson(mContext, result, AgentProfitDTO.class);
                if (null != profitDTO) {
                    if (profitDTO.getRetCode() ==  0) {
                        /** 累积交易量*/
                        String accumulativeBusiness = profitDTO.getAccumulativeBusiness();
                        // Amounts that start with a dot get a leading zero, so ".5" becomes "0.5".
                        if (accumulativeBusiness.startsWith(".")) {
                            accumulativeBusiness = "0"+accumulativeBusiness;
                        }
                        /** 累积收益*/
                        earning  = profitDTO.getAccumulativeEarnings();
                        earning = earning.startsWith(".") ? "0"+earning : earning;
                        // The label follows the type at the time the reply arrives.
                        if (type == REWARD) {
                            tv_trade_sum.setText("\u65e5\u7ed3\u6536\u76ca\uff1a"+earning+"\u5143");
                        }else{
                            tv_trade_sum.setText("\u6708\u7ed3\u6536\u76ca\uff1a"+earning+"\u5143");
                        }

                        List<AgentProfit> list = profitDTO.getAgentEarnings();
                        // Each successful reply builds a new adapter and expands every group, so
                        // each row's children show without a tap.
                        if (null != list && profitDTO.getAgentEarnings().size() > 0) {
                            mDatas = (ArrayList) profitDTO.getAgentEarnings();
                            // 显示数据
                            commonListViewShow.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                            expandableAdapter = new ProfitDetailExpandableAdapter(mDatas,mContext);
                            commonListViewShow.setAdapter(expandableAdapter);
                            /** 将ExpandableListView进行展开*/
                            for(int i=0; i < mDatas.size(); i++)
                            {
                                commonListViewShow.expandGroup(i);
                            }
                        } else {
                            // A null or empty list clears mDatas and swaps the list for the empty
                            // view.
                            mDatas.clear();
                            commonListViewShow.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }


                    } else {
                        AppToast.showLongText(mContext, profitDTO.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Handles the message codes posted by NetAsyncTask: showing the progress dialog, dismissing
     * it, and showing a toast built from msg.arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (null != mContext) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (null != mContext) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        }
    };
}

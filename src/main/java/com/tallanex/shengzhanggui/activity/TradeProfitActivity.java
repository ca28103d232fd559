/*
 * Shows an agent's trade profit report, either monthly or daily, with total profit, total trade
 * volume and a list of profit rows. On start and on every month/day switch, requestMenu fetches
 * the trade-type options for that mode; its result selects the first option, builds the picker and
 * then calls requestInFo for the report. requestInFo sends the shared filter fields (POS tab, date
 * mode, chosen date, trade-type key), and NetContent fills the totals and list or shows the empty
 * layout. The POS tabs, date dialogs and trade-type picker each change one filter field and call
 * requestInFo again.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.TradeProfitAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.HomeMenuDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.TradeProfitDTO;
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

public class TradeProfitActivity extends BaseActivity {

    /**
     * Used as the Context for toasts, the progress dialog, adapters, JSON parsing and the picker,
     * including from the handler and task callbacks.
     */
    private Context context = this;

    @BindView(R.id.activity_title)
    TextView activity_title;//主标题
    @BindView(R.id.total_profit)
    TextView total_profit;//总分润
    @BindView(R.id.total_trade)
    TextView total_trade;//总交易量
    @BindView(R.id.all_text)
    TextView all_text;//全部
    @BindView(R.id.all_view)
    View all_view;//视图
    @BindView(R.id.epos_text)
    TextView epos_text;//电POS
    @BindView(R.id.epos_view)
    View epos_view;//视图
    @BindView(R.id.dpos_text)
    TextView dpos_text;//传统POS
    @BindView(R.id.dpos_view)
    View dpos_view;//视图
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//列表
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;//空布局
    @BindView(R.id.choice_time_type)
    TextView choice_time_type;//选择时间类型
    @BindView(R.id.time_text)
    TextView time_text;//选择时间
    @BindView(R.id.trade_type)
    TextView trade_type;//交易类型

    /**
     * true while in monthly mode; choiceTimeType flips it, and showTimePicker uses it to pick the
     * month-only or the full date dialog.
     */
    private boolean isMonth = true;//是否选择月日期
    /**
     * Only one of dayDateStr and monthDateStr is filled at a time: choiceTimeType empties the one
     * for the mode it leaves, so the request carries only the active date.
     */
    private String dayDateStr = "";//选择日日期
    private String monthDateStr = "";//选择月日期
    private String posType = "1";//商户类型（1.全部POS 2.电POS 3.传统POS）
    private String timeType = "1";//时间类型（1.按月查 2按日查）
    /**
     * Key of the chosen trade type; it is "0" until the menu response replaces it with the key of
     * the first menu entry.
     */
    private String tradeString = "0";//交易类型
    private WheelDataView yearDataView;
    private WheelDataView monthDataView;
    private WheelDataView dayDataView;
    private TradeProfitAdapter tradeProfitAdapter;//适配器
    private List<TradeProfitDTO.ProfitListBean> listBeans;
    /**
     * list holds the menu entries and tradeStringList their display values in the same order, so a
     * picker index points at the matching entry in list.
     */
    private List<HomeMenuDTO.PmsDictionariesBean> list;
    private OptionsPickerView pickerView;
    private List<String> tradeStringList;

    /**
     * Handler given to every network task; it reacts to message ids by showing a long toast with
     * arg1, showing the progress dialog or dismissing it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    // The toast and the progress dialog are skipped if context is null; the
                    // dismiss case needs no context.
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;

                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;

                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_profit);
        ButterKnife.bind(this);

        // Registers the activity with the application object so it can be reached from there
        // together with the app's other screens.
        InitApplication.getInstance().addActivity(this);

        // The screen opens in monthly mode: the current month is shown and sent as monthTime,
        // while dayDateStr stays empty.
        time_text.setText(TimeUtils.getCurrentMonthTime());
        monthDateStr = TimeUtils.getCurrentMonthTime();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Only the menu is requested here; the report itself is requested once the menu response
        // has set a trade-type key.
        requestMenu();
    }

    @OnClick({R.id.im_finish})
    public void finishThis() {
        finish();
    }

    /**
     * Must run after each new adapter is created, because the listener is set on that adapter
     * instance; NetContent calls it right after setAdapter.
     */
    private void initOnClick() {
        tradeProfitAdapter.setOnTradeProfitItemClick(new TradeProfitAdapter.OnTradeProfitItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows open the detail screen only in daily mode; in monthly mode a tap does
                // nothing. The row's type is read from listBeans, which holds the list now shown.
                if (timeType.equals("2")) {
                    Intent intent = new Intent(context, TradeProfitDetailActivity.class);
                    intent.putExtra("type", listBeans.get(position).getType());
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.trade_type})
    public void showTradeType() {//显示菜单
        // pickerView stays null until the first menu response with entries has been handled, so a
        // tap before that does nothing.
        if (pickerView != null) {
            pickerView.show();
        }
    }

    @OnClick({R.id.choice_time_type})
    public void choiceTimeType() {
        // Leaving monthly mode clears monthDateStr and sets today's date; leaving daily mode
        // clears dayDateStr and sets the current month.
        if (isMonth) {//如果当前是月，应该显示为日
            isMonth = false;
            choice_time_type.setText("查看月报");
            timeType = "2";
            dayDateStr = TimeUtils.getCurrentDayTime();
            monthDateStr = "";
            time_text.setText(dayDateStr);
            activity_title.setText("交易分润日报");

            // The menu is fetched again because the two modes use different menu types; its result
            // resets the trade type to the first entry and then reloads the report.
            requestMenu();
        } else {//如果当前是日。应该显示为月
            isMonth = true;
            choice_time_type.setText("查看日报");
            timeType = "1";
            monthDateStr = TimeUtils.getCurrentMonthTime();
            dayDateStr = "";
            time_text.setText(monthDateStr);
            activity_title.setText("交易分润月报");

            requestMenu();
        }
    }

    @OnClick({R.id.time_layout})
    public void showTimePicker() {//显示时间选择器
        // Monthly mode opens the year-and-month dialog; daily mode opens the dialog that also has
        // a day wheel.
        if (isMonth) {
            showMonthDialog();
        } else {
            showDateDialog();
        }
    }

    @OnClick({R.id.all_text})
    public void changeAll(View view) {//全部类型
        // Each tab highlights itself, sets posType ("1" all, "2" electronic, "3" traditional) and
        // reloads with the other filters unchanged.
        changeBg(view);
        posType = "1";

        requestInFo();
    }

    @OnClick({R.id.epos_text})
    public void changeEPos(View view) {//电子类型
        changeBg(view);
        posType = "2";

        requestInFo();
    }

    @OnClick({R.id.dpos_text})
    public void changeDPos(View view) {//传统类型
        changeBg(view);
        posType = "3";

        requestInFo();
    }

    /**
     * Chooses by view id: the tapped tab gets the app_title color and its underline view is shown,
     * while the other two get text_black and hidden underlines. Any other id changes nothing.
     */
    private void changeBg(View view) {
        int i = view.getId();
        if (i == R.id.all_text) {
            all_text.setTextColor(getResources().getColor(R.color.app_title));
            all_view.setVisibility(View.VISIBLE);

            epos_text.setTextColor(getResources().getColor(R.color.text_black));
            epos_view.setVisibility(View.GONE);

            dpos_text.setTextColor(getResources().getColor(R.color.text_black));
            dpos_view.setVisibility(View.GONE);
        } else if (i == R.id.epos_text) {
            epos_text.setTextColor(getResources().getColor(R.color.app_title));
            epos_view.setVisibility(View.VISIBLE);

            all_text.setTextColor(getResources().getColor(R.color.text_black));
            all_view.setVisibility(View.GONE);

            dpos_text.setTextColor(getResources().getColor(R.color.text_black));
            dpos_view.setVisibility(View.GONE);
        } else if (i == R.id.dpos_text) {
            dpos_text.setTextColor(getResources().getColor(R.color.app_title));
            dpos_view.setVisibility(View.VISIBLE);

            epos_text.setTextColor(getResources().getColor(R.color.text_black));
            epos_view.setVisibility(View.GONE);

            all_text.setTextColor(getResources().getColor(R.color.text_black));
            all_view.setVisibility(View.GONE);
        }
    }

    private void showMonthDialog() {
        // The dialog is shown before its window content is replaced, so the full-screen date
        // picker layout takes the place of the default alert content.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();

        int curYear = c.get(Calendar.YEAR);
        // Calendar months count from 0, so the wheel month is this value and its wheel index is
        // this value minus 1.
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1

        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();

        monthDataView = (WheelDataView) window.findViewById(R.id.month);

        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        // The shared layout also has a day wheel; month mode hides it and reads only year and
        // month.
        dayDataView.setVisibility(View.GONE);//日按钮隐藏
        monthDataView.addScrollingListener(new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
            }
        });

        initMonth();
        // Wheel indexes are offsets from 1950, the first year of the year adapter; for example
        // 2024 is item 74.
        yearDataView.setCurrentItem(curYear - 1950);
        monthDataView.setCurrentItem(curMonth-1);

        yearDataView.setVisibleItems(7);//下面滚动控件，可看见的条目数
        monthDataView.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Padded to two digits: index 2 becomes "3" and then "03", so the stored value
                // looks like "2024-03".
                String monthStr = "" + (monthDataView.getCurrentItem() + 1);

                if (monthStr.length() > 1) {
                } else {
                    monthStr = "0" + monthStr;
                }
                // Converts the year index back by adding 1950 and writes the same text to
                // monthDateStr and the label before reloading the report.
                monthDateStr = (yearDataView.getCurrentItem() + 1950 + "-" + monthStr);
                time_text.setText(yearDataView.getCurrentItem() + 1950 + "-" + monthStr);
                dialog.cancel();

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
        // A touch on the area outside the picker closes the dialog; returning false leaves the
        // touch event unconsumed.
        view_none.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();

        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);

        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();

        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        // When the month or year wheel stops, the day wheel is rebuilt to that month's length.
        // For example, February 2024 gets 29 days.
        OnWheelDateScrollListener dayLengthListener = new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                int n_year = yearDataView.getCurrentItem() + 1950;//年
                int n_month = monthDataView.getCurrentItem() + 1;//月
                initDay(n_year, n_month);
            }
        };
        monthDataView.addScrollingListener(dayLengthListener);
        yearDataView.addScrollingListener(dayLengthListener);

        initMonth();

        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        dayDataView.setVisibility(View.VISIBLE);//日按钮显示
        // The day wheel is filled for the current month before the wheels are positioned, so
        // today's day index exists on the wheel.
        initDay(curYear, curMonth);

        yearDataView.setCurrentItem(curYear - 1950);
        monthDataView.setCurrentItem(curMonth-1);
        // Day wheel items start at 1, so day 15 is item 14.
        dayDataView.setCurrentItem(curDate-1);

        yearDataView.setVisibleItems(7);//下面滚动控件，可看见的条目数
        monthDataView.setVisibleItems(7);
        dayDataView.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The month gets the same "0" padding as in the month dialog; the day is padded
                // below by choosing between "-" and "-0". For example, March 5 2024 becomes
                // "2024-03-05".
                String monthStr = "" + (monthDataView.getCurrentItem() + 1);

                if (monthStr.length() > 1) {
                } else {
                    monthStr = "0" + monthStr;
                }
                int dayNum = dayDataView.getCurrentItem() + 1;
                if (dayNum >= 10) {
                    dayDateStr = (yearDataView.getCurrentItem() + 1950 + "-" + monthStr + "-" + dayNum);
                    time_text.setText(yearDataView.getCurrentItem() + 1950 + "-" + monthStr + "-" + dayNum);
                } else {
                    dayDateStr = (yearDataView.getCurrentItem() + 1950 + "-" + monthStr + "-0" + dayNum);
                    time_text.setText(yearDataView.getCurrentItem() + 1950 + "-" + monthStr + "-0" + dayNum);
                }
                dialog.cancel();
                // Sets the picked date as dayDateStr and reloads; monthDateStr stays empty as
                // choiceTimeType left it.
                requestInFo();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // As in the month dialog, a touch outside the picker cancels it without using the event.
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        view_none.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    private void initYear() {
        // Covers the years 1950 to 2050; the index arithmetic in both dialogs relies on this start
        // year of 1950.
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        yearDataView.setViewAdapter(numericWheelAdapter1);
        // Cyclic wheels wrap around, so scrolling past 2050 comes back to 1950, and the same holds
        // for months and days.
        yearDataView.setCyclic(true);//是否可循环滑动
    }

    private void initMonth() {
        // Month values 1 to 12 are shown with two digits ("%02d").
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        monthDataView.setViewAdapter(numericWheelAdapter2);
        monthDataView.setCyclic(true);
    }

    private void initDay(int year, int month) {
        // Replaces the day adapter with one running from 1 to the month's length, so it can be
        // called again whenever the year or month changes.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, getDay(year, month), "%02d");
        numericWheelAdapter.setLabel(" 日");
        dayDataView.setViewAdapter(numericWheelAdapter);
        dayDataView.setCyclic(true);
    }

    /**
     * Gets the month's length. The leap flag comes from year % 4 alone: 2000 and 2024 give
     * February 29 days, 2023 gives 28. Months 1, 3, 5, 7, 8, 10 and 12 give 31, and every other
     * month gives 30.
     */
    private int getDay(int year, int month) {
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

    //网络请求
    private void requestInFo() {
        // keys holds the single form field "requestData", whose value is the JSON built from pams.
        Map<String, String> keys = new HashMap<>();
        Map<String, String> pams = new HashMap<>();//最终要变成json的集合
        // showType is always "2" for this screen, and rewardType carries the trade-type key taken
        // from the menu.
        pams.put("showType", "2");//展示类型
        pams.put("posType", posType);//商户类型（1.全部POS 2.电POS 3.传统POS）
        pams.put("dateType", timeType);//时间类型（1.按月查 2按日查）
        pams.put("dateTime", dayDateStr);//选择日期时间
        pams.put("monthTime", monthDateStr);//选择月日期时间
        pams.put("rewardType", tradeString);
        // The agent number comes from the shared preference stored under "agent_name".
        pams.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        keys.put("requestData", MyGson.toJson(pams));
        NetContent task = new NetContent(mHandler, keys);
        task.execute(new String[]{"PmsAgentEarningsAction/myEarnings.action"});
    }

    /**
     * Task for the report request. The response body is kept in result by the background step and
     * read in handleResult.
     */
    private class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... uri) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, uri[0], mParams);
            // Returns "0" when the POST gave any response and "1" when it returned null.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // An empty or missing body, a failed parse, a non-zero retCode or an empty profit list
            // each show the empty layout in place of the list; only a non-zero retCode also shows
            // the server's retMessage.
            if (result != null && !"".equals(result)) {
                TradeProfitDTO profitDTO = (TradeProfitDTO) MyGson.fromJson(context, result, TradeProfitDTO.class);
                if (profitDTO != null) {
                    if (profitDTO.getRetCode() == 0) {
                        // An empty or missing total is shown as "0.00元"; otherwise the server's
                        // text is appended to the label as it is.
                        if (profitDTO.getTotalProfit() != null && !"".equals(profitDTO.getTotalProfit())) {
                            total_profit.setText("总分润" + profitDTO.getTotalProfit());
                        } else {
                            total_profit.setText("总分润0.00元");
                        }
                        if (profitDTO.getTotalMoney() != null && !"".equals(profitDTO.getTotalMoney())) {
                            total_trade.setText("总交易量" + profitDTO.getTotalMoney());
                        } else {
                            total_trade.setText("总交易量0.00元");
                        }

                        // listBeans is replaced on every successful response, including with a
                        // null or empty list, so row taps read the newest data.
                        listBeans = profitDTO.getProfitList();
                        if (listBeans != null && listBeans.size() > 0) {
                            // Each success builds a new adapter, and initOnClick then has to
                            // attach the row listener to it.
                            tradeProfitAdapter = new TradeProfitAdapter(context, listBeans);
                            recyclerView.setAdapter(tradeProfitAdapter);
                            initOnClick();
                            rl_empty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        AppToast.showLongText(context, profitDTO.getRetMessage());
                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    //网络请求（获取交易统计菜单）
    private void requestMenu() {
        Map<String, String> keys = new HashMap<>();
        Map<String, String> pams = new HashMap<>();//最终要变成json的集合
        // timeType "1" asks for the monthly menu type, and any other value asks for the daily one.
        if (timeType.equals("1")) {
            pams.put("type", "traEarningsM");//月
        } else {
            pams.put("type", "traEarningsD");//日
        }
        pams.put("Extends", "dropdownMenu");
        keys.put("requestData", MyGson.toJson(pams));
        // Uses the same POST path and result handling as NetContent, but calls a different
        // endpoint and parses a HomeMenuDTO.
        NetContent2 task = new NetContent2(mHandler, keys);
        task.execute(new String[]{"cloudFirstPageDetailAction/selectByTypeAndExtends.action"});
    }

    private class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... uri) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, uri[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // Failure cases match NetContent: no body, a failed parse or a non-zero retCode show
            // the empty layout, and a non-zero retCode also shows retMessage.
            if (result != null && !"".equals(result)) {
                HomeMenuDTO menuDTO = (HomeMenuDTO) MyGson.fromJson(context, result, HomeMenuDTO.class);
                if (menuDTO != null) {
                    if (menuDTO.getRetCode() == 0) {
                        list = menuDTO.getPmsDictionaries();
                        if (list != null && list.size() > 0) {
                            // A new value list is built on every response, so the picker matches
                            // the current mode's menu.
                            tradeStringList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                tradeStringList.add(list.get(i).getValue());
                            }
                            // The first entry becomes the default trade type, so the report
                            // request below already has a valid rewardType.
                            tradeString = list.get(0).getKey();
                            trade_type.setText(list.get(0).getValue());
                            // Must follow the tradeString assignment, because requestInFo reads
                            // that field when it builds its parameters.
                            requestInFo();
                            // Rebuilds the picker around the menu values just loaded.
                            initMenu();
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        AppToast.showLongText(context, menuDTO.getRetMessage());
                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new options picker on each call. The selected index options1 is looked up in list,
     * which stays index-aligned with tradeStringList.
     */
    public void initMenu() {
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // When an entry is chosen, its key becomes tradeString, its value becomes the
                // label, and the report is reloaded.
                if (list.size() > 0) {
                    tradeString = list.get(options1).getKey();
                    trade_type.setText(list.get(options1).getValue());
                    requestInFo();
                }
            }
        }).setTitleText("选择交易类型").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();

        // Values are set only when the list has entries.
        if (tradeStringList != null && tradeStringList.size() > 0) {
            pickerView.setPicker(tradeStringList);
        }
    }
}

/*
 * Shows a paged list of machine activation details fetched from a server, with filters chosen in a
 * right-side sliding menu. onCreate binds views, builds the menu and its listeners in init, wires
 * pull-to-refresh and load-more in initRefresh, then sends the first request. The filter choices
 * are held in shared fields (topTimeType, dayDateStr, dayDateStr2, monthDateStr, activeStateString
 * and the SN text), and requestInFo reads all of them each time it builds the JSON request.
 * NetContent posts that request, and on a good reply handleResult either replaces or extends
 * allList, which the adapter displays, depending on getDataType. pageNum moves up on load-more and
 * back down when a load-more fails.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.BigPOSActivationAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.EPOSActivationDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;
import com.tallanex.shengzhanggui.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.shengzhanggui.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 *@Description: 激活详情查询
 */

public class BigPOSActivationActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBarView topBarView;
    /**
     * These filter views, together with sn_number, monthTextView and active_state, are looked up
     * in the sliding menu's layout inside init rather than bound by ButterKnife. They stay null
     * until init has run.
     */
    TextView change_month;
    RelativeLayout month_time_layout;
    TextView month_time_begin;
    TextView time_begin;
    TextView time_end;
    TextView today;
    TextView yesterday;
    TextView total;
    TextView change;
    RelativeLayout time_layout;
    TextView sure;
    /**
     * Created in init and attached over the activity content. showChoice opens it, and the sure
     * button closes it again through toggle.
     */
    private SlidingMenu slidingMenu;
    EditText sn_number;
    @BindView(R.id.tv_trade_sum)
    TextView tv_trade_sum;
    @BindView(R.id.tv_trade_date)
    TextView tv_trade_date;
    @BindView(R.id.common_list_view_show)
    ListView commonListViewShow;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    TextView monthTextView;
    TextView active_state;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    /**
     * The wheel fields are reassigned each time a date dialog opens. initYear, initMonth and
     * initDay act on whichever dialog set them last.
     */
    private WheelDataView yearDataView;
    private WheelDataView monthDataView;
    private WheelDataView dayDataView;
    //时间类型标记
    private int topTimeType = 1;
    /**
     * Start of the custom range in yyyy-MM-dd form, sent as timeStart. It stays empty until a
     * start date is set, and changeBg2 clears it on every mode change.
     */
    private String dayDateStr = "";
    /**
     * End of the custom range in yyyy-MM-dd form, sent as timeEnd. It follows the same clearing
     * rules as dayDateStr.
     */
    private String dayDateStr2 = "";
    /**
     * Chosen month in yyyy-MM form, sent as month. It is filled only by the month dialog's set
     * button.
     */
    private String monthDateStr = "";
    /**
     * Index of the entry picked in the active state picker, held as text and sent as activeStatus.
     * It stays empty until a state is picked.
     */
    private String activeStateString = "";
    private BigPOSActivationAdapter adapter;
    /**
     * Page number sent with each request, counted from 1. Refresh and apply reset it to 1,
     * load-more adds one, and a failed load-more takes one back.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int timeType;//0  开始时间  1  结束时间
    private int getDataType=0;//0 刷新，1 加载
    /**
     * Holds the rows of the latest response only. allList gathers every loaded page and is the
     * list the adapter holds, so it must be changed in place, not reassigned, once the adapter
     * exists.
     */
    private List<EPOSActivationDTO.MachineActiveDetailListBean> list=new ArrayList<>();
    private List<EPOSActivationDTO.MachineActiveDetailListBean> allList=new ArrayList<>();
    private Activity mContext = this;

    /**
     * The order of calls matters here. ButterKnife.bind fills the bound views before init and
     * initRefresh use them, and init must run before requestInFo because the request reads
     * sn_number, which init looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_posactivation);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setActivity(this);
        topBarView.setTitle("激活详情");
        init();
        initRefresh();
        requestInFo();
    }

    /**
     * Pull-to-refresh restarts at page 1 and marks the request as a refresh, so handleResult
     * replaces allList. Load-more asks for the next page and marks the request so that its rows
     * are appended.
     */
    public void initRefresh(){
        allList = new ArrayList<>();
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getDataType=0;
                requestInFo();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataType=1;
                pageNum+=1;
                requestInFo();
            }
        });
    }

    /**
     * Resets every filter to its default before opening the menu: today, empty dates, empty SN and
     * no state. Earlier choices are therefore not carried into the next query.
     */
    public void showChoice() {
        cleanData();
        slidingMenu.showMenu();
    }

    /**
     * Builds the right-hand sliding menu, attaches it over the activity content, finds its filter
     * views through getMenu and sets their listeners. Each preset button stores its topTimeType
     * and calls changeBg2 to restyle the buttons and clear the date strings.
     */
    public void init() {
        slidingMenu = new SlidingMenu(mContext);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_big_pos_active_choice);
        RecyclerView v = new RecyclerView(BigPOSActivationActivity.this);
        slidingMenu.setSelectedView(v);
        slidingMenu.attachToActivity(BigPOSActivationActivity.this,
                SlidingMenu.SLIDING_CONTENT);
        View menuView = slidingMenu.getMenu();
        sn_number = (EditText) menuView.findViewById(R.id.sn_number);
        change_month = menuView.findViewById(R.id.change_month);
        // Shows the month row through changeBg2. The month itself is chosen afterwards by tapping
        // month_time_begin, because changeBg2 clears monthDateStr.
        change_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBg2(R.id.change_month);
            }
        });
        month_time_layout = menuView.findViewById(R.id.month_time_layout);
        month_time_begin = menuView.findViewById(R.id.month_time_begin);
        month_time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonthDialog();
            }
        });
        // Both date fields open the same dialog. timeType tells the dialog's set button whether to
        // fill the start date or the end date.
        time_begin = (TextView) menuView.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timeType = 0;
                showDateDialog();
            }
        });
        time_end = (TextView) menuView.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timeType = 1;
                showDateDialog();
            }
        });
        today = (TextView) menuView.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 1;
                changeBg2(R.id.today);
            }
        });
        yesterday = (TextView) menuView.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 2;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = (TextView) menuView.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 3;
                changeBg2(R.id.month);
            }
        });
        total = (TextView) menuView.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 4;
                changeBg2(R.id.total);
            }
        });
        change = (TextView) menuView.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks the custom range, whose dates come from time_begin and time_end after
                // changeBg2 shows time_layout.
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });
        time_layout = menuView.findViewById(R.id.time_layout);
        sure = (TextView) menuView.findViewById(R.id.sure);
        active_state = (TextView) menuView.findViewById(R.id.active_state);
        active_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initActiveState();
            }
        });
        // Applying the filters closes the menu and starts again from page 1 as a refresh, so
        // handleResult replaces the whole list instead of appending to it.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenu.toggle();
                pageNum = 1;
                getDataType = 0;
                requestInFo();
            }
        });
    }

    /**
     * Opens the wheel picker with the day wheel hidden, starting at the current year and month.
     * The set button writes monthDateStr as yyyy-MM; for example, year item 74 with month item 2
     * gives 2024-03.
     */
    private void showMonthDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(BigPOSActivationActivity.this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);  //添加动画

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;
        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        dayDataView.setVisibility(View.GONE);
        monthDataView.addScrollingListener(new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheelDataView) {

            }

            public void onScrollingFinished(WheelDataView wheelDataView) {
            }

        });
        initMonth();
        // The wheels count from 0. The year wheel starts at 1950, so 2024 is item 74, and month m
        // is item m-1.
        yearDataView.setCurrentItem(year - 1950);
        monthDataView.setCurrentItem(month - 1);
        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String month = (monthDataView.getCurrentItem() + 1) + "";
                // Pads a single digit month with a leading zero, so 3 becomes 03.
                if (month.length() <= 1) {
                    month = "0" + month;
                }
                monthDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + month;
                month_time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" + month);
                alertDialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        // Touching view_none closes the dialog. Returning false leaves the touch event unconsumed.
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                alertDialog.cancel();
                return false;
            }
        });
    }

    /**
     * Opens a picker over BuildConfig.activeStatusList. On selection it shows the chosen entry's
     * text and keeps the entry's index as activeStateString; for example, the third entry gives 2.
     */
    public void initActiveState() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (BuildConfig.activeStatusList != null && BuildConfig.activeStatusList.size() > 0) {
                    active_state.setText(BuildConfig.activeStatusList.get(options1));
                    activeStateString = options1 + "";
                }
            }
        }).setTitleText("选择伪激活状态")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();

        // The list is given to the picker only when it is non-null and non-empty, and the
        // selection handler checks the same condition before reading it.
        if (BuildConfig.activeStatusList != null && BuildConfig.activeStatusList.size() > 0) {
            pvOptions.setPicker(BuildConfig.activeStatusList);
        }
        pvOptions.show();
    }

    //清除数据
    public void cleanData() {
        // Clears every filter value and its field, then returns to today. The changeBg2 call for
        // today also restyles the buttons and hides both date rows.
        dayDateStr = "";
        dayDateStr2 = "";
        monthDateStr = "";
        month_time_begin.setText("");
        sn_number.setText("");
        time_begin.setText("");
        time_end.setText("");
        active_state.setText("");
        activeStateString = "";
        topTimeType = 1;
        changeBg2(R.id.today);
    }

    /**
     * Highlights the clicked button with bg_corner_time and white text, and resets the other five
     * buttons to bg_corner9 and black. time_layout is shown only for change and month_time_layout
     * only for change_month. Every case clears all three date strings, so switching mode drops
     * dates picked before; an id with no case changes nothing.
     */
    private void changeBg2(int i) {
        switch (i) {
            case R.id.change_month:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));

                change_month.setBackground(getResources().getDrawable(R.drawable.bg_corner_time));
                change_month.setTextColor(getResources().getColor(R.color.white));
                time_layout.setVisibility(View.GONE);
                month_time_layout.setVisibility(View.VISIBLE);
                dayDateStr = "";
                dayDateStr2 = "";
                monthDateStr = "";
                break;
            case R.id.change:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner_time));
                change.setTextColor(getResources().getColor(R.color.white));

                change_month.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change_month.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.VISIBLE);
                month_time_layout.setVisibility(View.GONE);
                dayDateStr = "";
                dayDateStr2 = "";
                monthDateStr = "";
                break;
            case R.id.total:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner_time));
                total.setTextColor(getResources().getColor(R.color.white));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));

                change_month.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change_month.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                month_time_layout.setVisibility(View.GONE);
                dayDateStr = "";
                dayDateStr2 = "";
                monthDateStr = "";
                break;
            case R.id.month:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner_time));
                monthTextView.setTextColor(getResources().getColor(R.color.white));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));

                change_month.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change_month.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                month_time_layout.setVisibility(View.GONE);
                dayDateStr = "";
                dayDateStr2 = "";
                monthDateStr = "";
                break;
            case R.id.yesterday:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner_time));
                yesterday.setTextColor(getResources().getColor(R.color.white));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));

                change_month.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change_month.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                month_time_layout.setVisibility(View.GONE);
                dayDateStr = "";
                dayDateStr2 = "";
                monthDateStr = "";
                break;
            case R.id.today:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner_time));
                today.setTextColor(getResources().getColor(R.color.white));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));

                change_month.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change_month.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                month_time_layout.setVisibility(View.GONE);
                dayDateStr = "";
                dayDateStr2 = "";
                monthDateStr = "";
                break;
        }
    }

    /**
     * Opens the same wheel layout as showMonthDialog, this time with the day wheel shown, and
     * starts all three wheels on today's date. The set button stores the choice in dayDateStr or
     * dayDateStr2 according to timeType, and writes the same text to the matching field.
     */
    private void showDateDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);  //添加动画
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        OnWheelDateScrollListener dayLengthListener = new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheelDataView) {

            }

            // One listener object is shared by the month wheel and the year wheel, so stopping
            // either of them rebuilds the day wheel.
            public void onScrollingFinished(WheelDataView wheelDataView) {
                // Rebuilds the day wheel for the current year and month whenever either wheel
                // stops, so the number of day entries follows the month, e.g. 29 for February 2024.
                initDay(yearDataView.getCurrentItem() + 1950, monthDataView.getCurrentItem() + 1);
            }

        };
        monthDataView.addScrollingListener(dayLengthListener);
        yearDataView.addScrollingListener(dayLengthListener);
        initMonth();
        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        dayDataView.setVisibility(View.VISIBLE);
        // initDay must run before the day item is set, so that the wheel already has the current
        // month's length, for example 31 entries for January.
        initDay(year, month);
        yearDataView.setCurrentItem(year - 1950);
        monthDataView.setCurrentItem(month - 1);
        dayDataView.setCurrentItem(day - 1);
        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);
        dayDataView.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String month = (monthDataView.getCurrentItem() + 1) + "";
                if (month.length() <= 1) {
                    month = "0" + month;
                }
                // The day wheel counts from 0. Days under 10 get a leading zero, so item 4 becomes
                // day 5 and is written as 05, giving 2024-03-05.
                int item = dayDataView.getCurrentItem() + 1;
                if (item >= 10) {
                    if (timeType == 0) { //开始时间
                        dayDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + month + "-" + item;
                        time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" + month + "-" + item);
                    } else {
                        dayDateStr2 = (yearDataView.getCurrentItem() + 1950) + "-" + month + "-" + item;
                        time_end.setText((yearDataView.getCurrentItem() + 1950) + "-" + month + "-" + item);
                    }
                } else {
                    if (timeType == 0) { //开始时间
                        dayDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + month + "-" + "0" + item;
                        time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" + month + "-" + "0" + item);
                    } else {
                        dayDateStr2 = (yearDataView.getCurrentItem() + 1950) + "-" + month + "-" + "0" + item;
                        time_end.setText((yearDataView.getCurrentItem() + 1950) + "-" + month + "-" + "0" + item);
                    }
                }
                alertDialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                alertDialog.cancel();
                return false;
            }
        });
    }

    /**
     * The year wheel covers 1950 to 2050 and wraps around. The 1950 here is the same offset the
     * dialogs add when they read year items and subtract when they set them.
     */
    private void initYear() {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter.setLabel(" 年");
        yearDataView.setViewAdapter(numericWheelAdapter);
        yearDataView.setCyclic(true);
    }

    /**
     * The month wheel shows 1 to 12 as two digits and wraps around.
     */
    private void initMonth() {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter.setLabel(" 月");
        monthDataView.setViewAdapter(numericWheelAdapter);
        monthDataView.setCyclic(true);
    }

    /**
     * Replaces the day wheel's adapter with one running from 1 to getDay(arg1, arg2), where arg1
     * is the year and arg2 is the month from 1 to 12.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, this.getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel(" 日");
        dayDataView.setViewAdapter(numericWheelAdapter);
        dayDataView.setCyclic(true);
    }

    /**
     * Returns 31 for months 1, 3, 5, 7, 8, 10 and 12, and 30 for any other month except 2.
     * February gets 29 when year % 4 is 0 and 28 otherwise. For example, (2023, 2) gives 28,
     * (2024, 2) gives 29 and (2024, 4) gives 30.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            case 1:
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

    public void back() {
        this.finish();
    }

    /**
     * Collects the current filters and page into request_Data, turns it into JSON with MyGson and
     * sends that as the single field requestData, posted by NetContent to
     * machineActivation.action. posType is fixed at 2 and standardStatus is sent empty. Empty date
     * strings are sent when no range has been set.
     */
    private void requestInFo() {
        final Map<String, String> request = new HashMap<String, String>();
        final Map<String, String> request_Data = new HashMap<String, String>();
        request_Data.put("posType", "2");
        // The agent number is read from the shared preferences value stored under agent_name.
        request_Data.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        request_Data.put("timeTag", topTimeType + "");
        request_Data.put("timeStart", dayDateStr);
        request_Data.put("timeEnd", dayDateStr2);
        request_Data.put("standardStatus", "");
        request_Data.put("activeStatus", activeStateString);
        request_Data.put("pageNum", pageNum + "");
        request_Data.put("pageSize", pageSize + "");
        request_Data.put("month", monthDateStr);
        // Reads the SN box from the sliding menu, so this call needs init to have run first.
        request_Data.put("querySN", sn_number.getText().toString());
        request.put("requestData", MyGson.toJson(request_Data));
        new NetContent(mHandler, request).execute("partnerMerchantInfoAction/machineActivation.action");
    }

    /**
     * Handles UI messages keyed by view id codes. It dismisses or shows the HProgress dialog, and
     * shows a long toast built from msg.arg1; the mContext checks cover both show cases.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null)
                        AppToast.showLongText(mContext, msg.arg1);
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null)
                        HProgress.show(mContext, null);
                    break;
            }
        }
    };

    /**
     * Runs the POST with the request map it was given, keeps the raw reply in result, and applies
     * that reply to the screen in handleResult.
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
        protected void handlePreExecute() {
        }

        /**
         * Returns 0 when any reply text came back and 1 when the reply was null. The body itself
         * is read later from result in handleResult.
         */
        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Ends whichever spinner started this request, and does so before parsing, so the
            // spinner stops even when the reply is empty or not usable.
            if (getDataType==0){
                smart_refresh_layout.finishRefresh();
            }else {
                smart_refresh_layout.finishLoadMore();
            }
            if (result != null && !"".equals(result)) {
                EPOSActivationDTO dto=(EPOSActivationDTO) MyGson.fromJson(mContext, result, EPOSActivationDTO.class);
                if (dto!=null){
                    if (dto.getRetCode() == 0) {
                        // Shows 0 when activeNums is null or empty.
                        if (dto.getActiveNums() != null && !dto.getActiveNums().equals("")) {
                            tv_trade_sum.setText(dto.getActiveNums() + "");
                        } else {
                            tv_trade_sum.setText(0 + "");
                        }
                        tv_trade_date.setText(dto.getCurrentScope());
                        // A null page becomes an empty list, so the size checks below can rely on
                        // a list being present.
                        list=dto.getMachineActiveDetailList();
                        if (list==null){
                            list=new ArrayList<>();
                        }
                        // A refresh replaces allList's contents in place. A load-more appends its
                        // rows, or shows a no-more-data toast when the page is empty.
                        if (getDataType==0){
                            allList.clear();
                            allList.addAll(list);
                        }else {
                            if (list.size()>0){
                                allList.addAll(list);
                            }else {
                                AppToast.showLongText(mContext,"没有更多数据了");
                            }
                        }
                        if (allList.size()>0){
                            rl_empty.setVisibility(View.GONE);
                            // The adapter is created once over allList. Later results reach it
                            // through notifyDataSetChanged, which works because allList stays the
                            // same object.
                            if (adapter==null){
                                adapter=new BigPOSActivationAdapter(mContext,allList,1);
                                commonListViewShow.setAdapter(adapter);
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                            commonListViewShow.setVisibility(View.VISIBLE);
                        }else {
                            commonListViewShow.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero retCode shows the empty view and the server's message, even
                        // when earlier pages had loaded.
                        rl_empty.setVisibility(View.VISIBLE);
                        commonListViewShow.setVisibility(View.GONE);
                        AppToast.showLongText(mContext, dto.getRetMessage());
                        // After a failed load-more, pageNum steps back by one. If page 3 fails,
                        // pageNum returns to 2, so the next load-more asks for page 3 again.
                        if (getDataType==1){
                            pageNum-=1;
                        }
                    }
                }else {
                    // A null dto is handled like an error code: the empty view shows, and a
                    // load-more gives back its page.
                    rl_empty.setVisibility(View.VISIBLE);
                    commonListViewShow.setVisibility(View.GONE);
                    if (getDataType==1){
                        pageNum-=1;
                    }
                }
            } else {
                // A null or empty reply is handled the same way, with the empty view shown and a
                // load-more rolled back.
                rl_empty.setVisibility(View.VISIBLE);
                commonListViewShow.setVisibility(View.GONE);
                if (getDataType==1){
                    pageNum-=1;
                }
            }
        }
    }
}

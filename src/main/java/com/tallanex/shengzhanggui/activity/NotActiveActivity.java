/*
 * Shows a paged list of machines that are not yet activated, for the posType passed in the
 * launching Intent, with a filter menu that slides in from the right to set a serial number and a
 * time range. onCreate binds the views, builds the menu in init(), wires pull-to-refresh and
 * load-more in initRefresh(), then requests page 1. The filter state (topTimeType, dayDateStr,
 * dayDateStr2, monthDateStr and the serial text) is written by the menu buttons and the two
 * wheel-date dialogs, and requestInFo() reads all of it into one JSON request. NetContent posts
 * that request, and its handleResult either replaces allList or appends to it, depending on
 * getDataType. On a failed load-more it rolls pageNum back by one.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.NoActivationAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.NoActivationDTO;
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

/*
* 未激活
* */
public class NotActiveActivity extends BaseActivity {

    @BindView(R.id.commonListViewShow)
    ListView commonListViewShow;
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.tv_trade_sum)
    TextView tv_trade_sum;
    @BindView(R.id.tv_trade_date)
    TextView tv_trade_date;
    // 以下控件位于侧滑菜单中，在 init() 中查找
    EditText sn_number;
    TextView change_month;
    RelativeLayout month_time_layout;
    TextView month_time_begin;
    TextView time_begin;
    TextView time_end;
    TextView today;
    TextView yesterday;
    TextView monthTextView;
    TextView total;
    TextView change;
    RelativeLayout time_layout;
    TextView sure;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    String yearStr;
    String monthStr;
    /**
     * Used as the Context for dialogs, toasts, JSON parsing and the list adapter; the Handler
     * below checks it is non-null before showing anything.
     */
    private Activity mContext = this;
    private SlidingMenu slidingMenu;
    private WheelDataView yearDataView;
    private WheelDataView monthDataView;
    private WheelDataView dayDataView;
    /**
     * Sent as timeTag in every request; cleanData() resets it to 4 and highlights the total button
     * to match.
     */
    private int topTimeType = 4;//当前 1 、昨日 2、月 3、累计 4、自定义 -1
    /**
     * Start date as yyyy-MM-dd, written by the date dialog when timeType is 0; an empty string
     * means no start date, and every changeBg2 case empties it again.
     */
    private String dayDateStr = "";//日
    /**
     * End date in the same yyyy-MM-dd form, written by the date dialog when timeType is 1.
     */
    private String dayDateStr2 = "";//日
    /**
     * Month filter as yyyy-MM, written only by showMonthDialog's set button; empty means no month
     * filter.
     */
    private String monthDateStr = "";//月
    /**
     * Set by the time_begin or time_end click just before showDateDialog(), and read when set is
     * pressed, so it decides which field the picked date goes to.
     */
    private int timeType; //时间选择 0 开始  1 结束
    /**
     * One-based page index: refresh and the sure button reset it to 1, load-more adds 1 before
     * requesting, and a failed load-more subtracts 1 again.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int posType;
    /**
     * Holds only the rows of the latest response page; allList is what the adapter displays.
     */
    private List<NoActivationDTO.MachineActiveDetailListBean> list;
    private NoActivationAdapter activationAdapter;
    /**
     * The adapter is built on this exact list instance, so it is cleared and refilled in place
     * rather than reassigned. notifyDataSetChanged() then redraws it. It is created in
     * initRefresh(), which runs before the first request.
     */
    private List<NoActivationDTO.MachineActiveDetailListBean> allList;
    /**
     * Must be set before requestInFo() runs, because handleResult reads it to choose which
     * indicator to stop and whether to replace or append rows.
     */
    private int getDataType = 0;//0 刷新 1 加载


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_not_active);
        ButterKnife.bind(this);

        topBarView.setActivity(this);
        topBarView.setTitle("未激活详情");
        InitApplication.getInstance().addActivity(this);
        Intent intent = getIntent();

        // Defaults to 0 when the extra is missing; the value is sent as posType with every
        // request.
        posType = intent.getIntExtra("posType", 0);
        // init() must come before requestInFo(), because the request reads sn_number, which is
        // found only after the menu is built.
        init();
        initRefresh();
        // The first load uses the default filters: timeTag 4, empty dates, month and serial, page
        // 1, and getDataType 0 so the result replaces allList.
        requestInFo();

    }

    /**
     * Wires pull-to-refresh and load-more to requestInFo(), setting pageNum and getDataType first
     * so handleResult knows how to merge the rows.
     */
    public void initRefresh() {
        allList = new ArrayList<>();
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over from page 1 and marks the request as a replace, whatever
                // pages were loaded before.
                pageNum = 1;
                getDataType = 0;
                requestInFo();

            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Marks the request as an append and moves to the next page; handleResult undoes
                // the increment if the page fails to load.
                getDataType = 1;
                pageNum = pageNum + 1;
                requestInFo();
            }
        });
    }

    @OnClick(R.id.choice)
    public void showChoice() {
        // Opening the menu resets all filters to the defaults, so an earlier choice is not shown
        // again. The list keeps its current rows until sure is pressed.
        cleanData();
        slidingMenu.showMenu();
    }

    /**
     * Builds the right-side SlidingMenu over the activity content, finds each filter view in the
     * menu layout, and gives each one a click handler that updates the shared filter fields.
     */
    public void init() {
        slidingMenu = new SlidingMenu(mContext);
        // 设置模式
        slidingMenu.setMode(SlidingMenu.RIGHT);
        // 设置滑动方式
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // 设置阴影的宽度
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        // 设置渐变程度
        slidingMenu.setFadeDegree(0.35f);
        // 设置滑动菜单的偏移量
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        //设置侧滑菜单的宽度
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        //设置侧滑菜单的滚动比例
        slidingMenu.setBehindScrollScale(0.5f);
        //配置侧滑菜单
        slidingMenu.setMenu(R.layout.layout_not_active_choice);

        RecyclerView itemView = new RecyclerView(this);
        slidingMenu.setSelectedView(itemView);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

        // The menu's views come from the layout given to setMenu, so they are found on its root
        // here rather than bound with @BindView.
        View inflateView = slidingMenu.getMenu();
        sn_number = inflateView.findViewById(R.id.sn_number);

        change_month = inflateView.findViewById(R.id.change_month);
        // This button does not change topTimeType, so timeTag keeps its previous value. It
        // highlights itself and reveals the month row.
        change_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeBg2(R.id.change_month);

            }
        });

        month_time_layout = inflateView.findViewById(R.id.month_time_layout);
        month_time_begin = inflateView.findViewById(R.id.month_time_begin);
        // The picked month goes into monthDateStr and this label.
        month_time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthDialog();
            }
        });

        time_begin = inflateView.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records that the next pick is the start date before the shared date dialog
                // opens.
                timeType = 0;
                showDateDialog();
            }
        });

        time_end = inflateView.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records that the next pick is the end date.
                timeType = 1;
                showDateDialog();
            }
        });

        today = inflateView.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each range button stores its timeTag code and then lets changeBg2 restyle the
                // buttons and clear any picked dates.
                topTimeType = 1;
                changeBg2(R.id.today);
            }
        });

        yesterday = inflateView.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 2;
                changeBg2(R.id.yesterday);
            }
        });

        monthTextView = inflateView.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 3;
                changeBg2(R.id.month);
            }
        });

        total = inflateView.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 4;
                changeBg2(R.id.total);
            }
        });
        change = inflateView.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The custom range code -1; changeBg2 then shows the start/end row so dates can be
                // picked.
                topTimeType = -1;
                changeBg2(R.id.change);

            }
        });

        time_layout = inflateView.findViewById(R.id.time_layout);

        sure = inflateView.findViewById(R.id.sure);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the menu and reloads from page 1 with the current filters; getDataType 0
                // makes the response replace the list instead of appending to it.
                slidingMenu.toggle();
                pageNum = 1;
                getDataType = 0;
                requestInFo();
            }
        });

    }

    /**
     * Opens a year and month picker, the shared date layout with its day wheel hidden. Set writes
     * yyyy-MM to monthDateStr and to month_time_begin.
     */
    private void showMonthDialog() {
        AlertDialog datePickerDialog = new AlertDialog.Builder(this).create();
        datePickerDialog.show();
        final Window window = datePickerDialog.getWindow();

        // Called after show(), because AlertDialog installs its own content when it is first shown
        // and would replace a layout set earlier.
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//设置窗口的大小
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int cur_year = c.get(Calendar.YEAR);
        int cur_month = c.get(Calendar.MONTH) + 1;

        // The wheel field must be assigned before initYear(), which sets its adapter through the
        // field.
        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        dayDataView.setVisibility(View.GONE);
        monthDataView.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {

            }
        });
        // initMonth() likewise needs monthDataView already assigned.
        initMonth();


        // Wheel indexes are offsets from the adapter's first year, 1950; for example, year 2000 is
        // index 50.
        yearDataView.setCurrentItem(cur_year - 1950);
        // Month indexes are zero-based: March (3) is index 2.
        monthDataView.setCurrentItem(cur_month - 1);


        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);



        final Button select = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the text from the wheel positions: month index 2 becomes "3", padded to
                // "03"; year index 50 gives "2000-03".
                String monthItem = (monthDataView.getCurrentItem() + 1) + "";
                if (monthItem.length() <= 1) {
                    monthItem = "0" + monthItem;
                }
                monthDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + monthItem;
                month_time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthItem);
                datePickerDialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.cancel();
            }
        });
        ((LinearLayout)window.findViewById(R.id.view_none)).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the area outside the wheels closes the dialog; returning false leaves
                // the event unconsumed.
                datePickerDialog.cancel();
                return false;
            }
        });
    }

    /**
     * Restores the default filter state: empty dates, month and serial text, cleared labels, and
     * timeTag 4 with the total button highlighted.
     */
    public void cleanData() {
        dayDateStr = "";//日
        dayDateStr2 = "";
        monthDateStr = "";
        month_time_begin.setText("");
        sn_number.setText("");
        time_begin.setText("");
        time_end.setText("");
        topTimeType = 4;
        changeBg2(R.id.total);
    }

    /**
     * Highlights the tapped range button with bg_corner_time and white text, and returns the other
     * five to bg_corner9 with black text. Shows time_layout only for change and month_time_layout
     * only for change_month. Every case empties the three date strings, so switching range
     * discards earlier picks, though the date labels keep their text until cleanData(). An id that
     * matches no case does nothing.
     */
    private void changeBg2(int viewID) {
        switch (viewID) {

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
                dayDateStr = "";//日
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
                dayDateStr = "";//日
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
                dayDateStr = "";//日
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
                dayDateStr = "";//日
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
                dayDateStr = "";//日
                dayDateStr2 = "";
                monthDateStr = "";
                break;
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
                dayDateStr = "";//日
                dayDateStr2 = "";
                monthDateStr = "";
                break;
        }


    }


    /**
     * Opens a year, month and day picker. Set stores the date as yyyy-MM-dd in dayDateStr and
     * time_begin, or in dayDateStr2 and time_end, depending on timeType when it is pressed.
     */
    private void showDateDialog() {
        AlertDialog datePickerDialog = new AlertDialog.Builder(mContext).create();
        datePickerDialog.show();
        final Window window = datePickerDialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//设置窗口的大小
        window.setWindowAnimations(R.style.AnimBottom);


        Calendar c = Calendar.getInstance();
        int cur_year = c.get(Calendar.YEAR);
        int cur_month = c.get(Calendar.MONTH) + 1;
        int cur_day = c.get(Calendar.DAY_OF_MONTH);

        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        OnWheelDateScrollListener dayLengthListener = new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            // Rebuilding the day wheel when the month or year wheel stops keeps its length equal
            // to that month's days, e.g. 30 for April or 28/29 for February.
            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(yearDataView.getCurrentItem() + 1950, monthDataView.getCurrentItem() + 1);
            }
        };
        monthDataView.addScrollingListener(dayLengthListener);
        yearDataView.addScrollingListener(dayLengthListener);
        initMonth();
        // The day wheel must be found before initDay(), which sets its adapter. The scroll
        // listener above only calls initDay after a wheel stops moving.
        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        dayDataView.setVisibility(View.VISIBLE);
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;

        // The day wheel is first sized for the current month, so the index cur_day - 1 set below
        // is always within its range.
        initDay(curYear, curMonth);


        yearDataView.setCurrentItem(cur_year - 1950);
        monthDataView.setCurrentItem(cur_month - 1);
        // Day 15, for example, is index 14.
        dayDataView.setCurrentItem(cur_day - 1);

        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);
        dayDataView.setVisibleItems(7);


        final Button select = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);


        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String monthItem = (monthDataView.getCurrentItem() + 1) + "";
                if (monthItem.length() <= 1) {
                    monthItem = "0" + monthItem;
                }
                // Converts the zero-based index to a day number; days below 10 get a leading "0".
                // Index 4 becomes "05", giving "2000-03-05" with the year and month above.
                int dayItem = dayDataView.getCurrentItem() + 1;

                if (dayItem >= 10) {
                    if (timeType == 0) {
                        dayDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + monthItem + "-" + dayItem;
                        time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthItem + "-" + dayItem);
                    } else {
                        dayDateStr2 = (yearDataView.getCurrentItem() + 1950) + "-" + monthItem + "-" + dayItem;
                        time_end.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthItem + "-" + dayItem);
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + monthItem + "-" + "0" + dayItem;
                        time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthItem + "-" + "0" + dayItem);
                    } else {
                        dayDateStr2 = (yearDataView.getCurrentItem() + 1950) + "-" + monthItem + "-" + "0" + dayItem;
                        time_end.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthItem + "-" + "0" + dayItem);
                    }
                }
                datePickerDialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.cancel();
            }
        });
        ((LinearLayout)window.findViewById(R.id.view_none)).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                datePickerDialog.cancel();
                return false;
            }
        });
    }

    /**
     * 按当前筛选条件请求未激活机具列表
     */
    private void requestInFo() {
        // The server receives one requestData parameter holding all the filters as a JSON string;
        // unset filters are sent as empty strings, not left out.
        Map<String, String> bussParam = new HashMap<>();
        Map<String, String> tempBussParam = new HashMap<>();
        tempBussParam.put("posType", "" + posType);
        tempBussParam.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        tempBussParam.put("timeTag", "" + topTimeType);
        tempBussParam.put("timeStart", "" + dayDateStr);
        tempBussParam.put("timeEnd", "" + dayDateStr2);
        tempBussParam.put("pageNum", "" + pageNum);
        tempBussParam.put("pageSize", "" + pageSize);
        tempBussParam.put("month", "" + monthDateStr);
        // Reads the serial number straight from the menu field, so it is sent whether or not sure
        // was pressed.
        tempBussParam.put("querySN", "" + sn_number.getText().toString());
        bussParam.put("requestData", MyGson.toJson(tempBussParam));
        // mHandler receives the UI messages for this task, such as showing or hiding the progress
        // dialog.
        NetContent netLogin1 = new NetContent(mHandler, bussParam);
        // The action path is the execute argument that handleNetworkProcess receives as
        // bussParam[0].
        netLogin1.execute("partnerMerchantInfoAction/machineInactivation.action");
    }

    /**
     * Posts one filter request: handleNetworkProcess keeps the raw response body in result, and
     * handleResult parses it and updates the list, counts and empty view.
     */
    private class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> mParamsRecordInfo) {
            super(handler);
            mParams = mParamsRecordInfo;
            setDialogId(1);//load progress_dialog
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... bussParam) throws Exception {
            // The body is kept in a field because handleResult takes no arguments and reads it
            // from there.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, bussParam[0], mParams);//返回是字符串
            // The returned status only shows whether a body came back; handleResult checks result
            // again itself.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Stops the indicator for the kind of request that just finished, before any parsing,
            // so it also stops on the error paths below.
            if (getDataType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
            }

            // A null or empty body leaves allList untouched; on a refresh it shows the empty view.
            if (result == null || "".equals(result)) {
                // A failed load-more undoes the earlier increment, so the next attempt asks for
                // the same page again: pageNum 3 goes back to 2.
                if (getDataType == 1) {
                    pageNum = pageNum - 1;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    commonListViewShow.setVisibility(View.GONE);
                }
            } else {
                // A body that cannot be parsed into a NoActivationDTO is treated like an empty
                // body in the final branch below.
                NoActivationDTO noAvtivationDTO = (NoActivationDTO) MyGson.fromJson(mContext, result, NoActivationDTO.class);
                if (noAvtivationDTO != null) {
                    if (noAvtivationDTO.getRetCode() == 0) {
                        // The header count shows activeNums, or "0" when it is missing or empty.
                        if (noAvtivationDTO.getActiveNums() != null && !"".equals(noAvtivationDTO.getActiveNums())) {
                            tv_trade_sum.setText("" + noAvtivationDTO.getActiveNums());
                        } else {
                            tv_trade_sum.setText("0");
                        }
                        tv_trade_date.setText(noAvtivationDTO.getCurrentScope());
                        // A missing row list counts as an empty page, so the code below never sees
                        // null.
                        list = noAvtivationDTO.getMachineActiveDetailList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }

                        // A refresh swaps in the new page. A load-more appends it, and an empty
                        // page only shows a "no more data" toast.
                        if (getDataType == 0) {
                            allList.clear();
                            allList.addAll(list);
                        } else {
                            if (list.size() > 0) {
                                allList.addAll(list);
                            } else {
                                AppToast.showLongText(mContext, "没有更多数据了");
                            }
                        }
                        if (allList.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            // The adapter is created on the first non-empty result and bound to
                            // allList; later results only notify it, since allList stays the same
                            // instance.
                            if (activationAdapter == null) {
                                activationAdapter = new NoActivationAdapter(allList, mContext);
                                commonListViewShow.setAdapter(activationAdapter);
                            } else {
                                activationAdapter.notifyDataSetChanged();
                            }
                            commonListViewShow.setVisibility(View.VISIBLE);
                        } else {

                            // No rows at all, after either replace or append, shows the empty view
                            // instead of the list.
                            commonListViewShow.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero retCode shows the server message, and the empty view on a
                        // refresh; allList keeps its rows.
                        if (getDataType == 1) {
                            pageNum = pageNum - 1;
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            commonListViewShow.setVisibility(View.GONE);
                        }
                        AppToast.showLongText(mContext, noAvtivationDTO.getRetMessage());
                    }
                } else if (getDataType == 1) {
                    pageNum = pageNum - 1;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    commonListViewShow.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Handles messages sent through the Handler given to each NetContent. It shows a toast using
     * msg.arg1, or shows or hides the HProgress dialog, depending on msg.what.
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
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 根据当前的年月来获取月的天数
     */
    private void initDay(int year, int month) {
        // The wheel runs from 1 to the month's length with two-digit labels; initDay(2000, 2) gets
        // 29 from getDay and shows 01 to 29.
        int days = getDay(year, month);
        NumericWheelDateAdapter dayAdapter = new NumericWheelDateAdapter(this, 1, days, "%02d");
        dayAdapter.setLabel(" 日");
        // A new adapter replaces the old one on each call, which is how the day wheel's length
        // follows the chosen month.
        dayDataView.setViewAdapter(dayAdapter);
        dayDataView.setCyclic(true);
    }

    /**
     * 根据当前月来获取天数
     *
     * @param year
     * @param month
     * @return
     */
    private int getDay(int year, int month) {
        int days = 0;
        boolean year_leap;
        // Worked case: 2000 % 4 == 0, so February has 29 days; 2001 fails both tests, so it has
        // 28.
        year_leap = (year % 4 == 0);
        year_leap = year_leap || (year % 100 == 0 && year % 400 == 0);
        switch (month) {
            case 1: //大
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2: //闰年与否
                days = year_leap ? 29 : 28;
                break;
            // Covers April, June, September and November; any month outside 1 to 12 also falls
            // here and gets 30.
            default: //小
                days = 30;
                break;
        }
        return days;
    }

    private void initYear() {
        // Years 1950 to 2050 make 101 items, and every dialog converts with index = year - 1950,
        // so changing the first year here means changing those offsets too.
        NumericWheelDateAdapter yearAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        yearAdapter.setLabel(" 年");
        yearDataView.setViewAdapter(yearAdapter);
        yearDataView.setCyclic(true);
    }

    private void initMonth() {
        // Months 1 to 12 shown as two digits, so index = month - 1 in both dialogs.
        NumericWheelDateAdapter monthAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        monthAdapter.setLabel(" 月");
        monthDataView.setViewAdapter(monthAdapter);
        monthDataView.setCyclic(true);
    }
}

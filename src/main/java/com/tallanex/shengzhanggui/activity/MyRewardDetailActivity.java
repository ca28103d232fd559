/*
 * Shows an income detail screen that can be filtered by product category and by a date range. A
 * right-side sliding menu built in init holds the date options: preset buttons for today,
 * yesterday, month and total, a custom start and end day, and a single month. Wheel dialogs fill
 * in the custom dates. Clicks store their choices in shared fields: searchType, topTimeType and
 * the three date strings. requestInFo reads those fields into a JSON POST run by the inner
 * NetContent task, and its handleResult fills the header grid and the expandable list. mHandler
 * shows and hides the progress dialog and shows toast messages for the task.
 */
package com.tallanex.shengzhanggui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.NewMyProfitAdapter;
import com.tallanex.shengzhanggui.adapter.TitleAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.NewMyProfitDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.CustomExpandableListView;
import com.tallanex.shengzhanggui.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.shengzhanggui.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRewardDetailActivity extends BaseActivity {
    /**
     * Kept as a field so that anonymous listeners, the adapters and the inner task can all use the
     * activity as their context without needing an outer-class reference.
     */
    private Activity mContext = this;
    private SlidingMenu slidingMenu;
    TextView tv_big_pos;
    TextView tv_epos;
    TextView tv_other;
    View view1;
    View view2;
    View view3;
    LinearLayout background;

    TextView sn_title;
    TextView time_title;
    TextView sn_number;
    RelativeLayout month_time_layout;
    TextView change_month;
    TextView month_time_begin;
    TextView time_begin;
    TextView time_end;
    TextView today;
    TextView yesterday;
    TextView monthTextView;
    TextView total;
    TextView change;
    TextView sure;
    RelativeLayout time_layout;
    /**
     * Tells the shared showDateDialog commit handler which field to fill: 0 writes the start day
     * (dayDateStr and time_begin), and any other value writes the end day (dayDateStr2 and
     * time_end).
     */
    private int timeType;
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    private NewMyProfitAdapter adapter;
    private TitleAdapter titleAdapter;

    /**
     * Start day of a custom range, in the form yyyy-MM-dd. It is sent as startDate and stays empty
     * unless a day was committed after the last changeBg2 call.
     */
    private String dayDateStr = "";
    /**
     * End day of a custom range, in the same format as dayDateStr. It is sent as endDate.
     */
    private String dayDateStr2 = "";
    /**
     * Month chosen in the month dialog, in the form yyyy-MM. It is sent as month and is cleared by
     * every changeBg2 call.
     */
    private String monthDateStr = "";

    private int topTimeType = 1;//1:今天 2:昨天 3:月 4:累计 -1:自定义
    private int searchType = 1;//1:EPOS 2:大POS 4:其他
    /**
     * Column titles from the last successful response. They size and fill the header GridView.
     */
    private List<String> titleList;
    /**
     * Rows from the last successful response. Each entry is one expandable group in
     * common_listView_show.
     */
    private List<NewMyProfitDTO.MyIncomeDetailsListBean> listBeans;

    /*------------界面数据展示----------*/
    TextView tv_trade_date;
    TextView tv_trade_sum;
    GridView gridView;
    CustomExpandableListView common_listView_show;
    String yearStr;
    String monthStr;

     /**
      * Empty-state view. It is shown when a successful response has no detail rows, and hidden
      * when it has some.
      */
     RelativeLayout rl_empty;


    //初始化控件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before any call to cleanData or changeBg2, because those touch views that
        // exist only inside the sliding menu. The first requestInFo runs with the field defaults:
        // searchType 1, topTimeType 1 and all date strings empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profits_detail);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        init();

        requestInFo();
    }

    /**
     * Closes the screen. Nothing in the code shown here calls it.
     */
    public void finishThis() {
        finish();
    }

    /**
     * Opens the filter menu. It needs slidingMenu, so it must not run before init has finished.
     */
    public void showChoice() {
        slidingMenu.showMenu();
    }

    public void init() {
        // Builds the filter panel as a menu that slides in from the right over the full screen and
        // attaches it to the content of this activity. The menu layout is inflated here, so every
        // filter view below is found through the menu view, not through the activity layout.
        slidingMenu = new SlidingMenu(mContext);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_mpos_active_choice);
        RecyclerView test = new RecyclerView(this);
        slidingMenu.setSelectedView(test);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        View view = slidingMenu.getMenu();
        time_title=(TextView)view.findViewById(R.id.time_title);
        time_title.setText("交易日期");
        sn_title=(TextView)view.findViewById(R.id.sn_title);
        sn_number=(TextView)view.findViewById(R.id.sn_number);
        // The serial-number row of the shared menu layout is hidden, so this screen filters by
        // date only.
        sn_title.setVisibility(View.GONE);
        sn_number.setVisibility(View.GONE);
        change_month = (TextView) view.findViewById(R.id.change_month);
        change_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the month picker row. Unlike the other date buttons, this handler leaves
                // topTimeType as it was.
                changeBg2(R.id.change_month);
            }
        });
        month_time_layout = (RelativeLayout) view.findViewById(R.id.month_time_layout);
        month_time_begin = (TextView) view.findViewById(R.id.month_time_begin);
        month_time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthDialog();
            }
        });
        time_begin = (TextView) view.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that the next commit in the day dialog fills the start day.
                timeType = 0;
                showDateDialog();
            }
        });
        time_end = (TextView) view.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that the next commit in the day dialog fills the end day.
                timeType = 1;
                showDateDialog();

            }
        });
        today = (TextView) view.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each preset button sets topTimeType first and then calls changeBg2. changeBg2
                // clears all stored dates, so dates have to be picked after the mode is chosen.
                topTimeType = 1;
                changeBg2(R.id.today);
            }
        });
        yesterday = (TextView) view.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 2;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = (TextView) view.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 3;
                changeBg2(R.id.month);
            }
        });
        total = (TextView) view.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 4;
                changeBg2(R.id.total);
            }
        });
        change = (TextView) view.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 selects the custom range. changeBg2 then shows time_layout so that the start
                // and end day pickers can be used.
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });
        time_layout = (RelativeLayout) view.findViewById(R.id.time_layout);
        sure = (TextView) view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requestInFo builds its request from the current fields before cleanData resets
                // them. That is why the order matters: with cleanData first, every request would
                // go out as today with no dates.
                slidingMenu.toggle();
                requestInFo();
                cleanData();
            }
        });
    }


    /**
     * Returns the filter to its starting state. It empties the stored dates and their labels,
     * selects today (topTimeType 1) and highlights the today button through changeBg2.
     */
    public void cleanData() {
        dayDateStr = "";
        dayDateStr2 = "";
        monthDateStr = "";
        month_time_begin.setText("");
        time_begin.setText("");
        time_end.setText("");
        topTimeType = 1;
        changeBg2(R.id.today);
    }

    /**
     * Each case highlights one date button (white text on bg_corner_time) and resets the other
     * five to black on bg_corner9. time_layout is visible only for change, and month_time_layout
     * is visible only for change_month. Every case also empties dayDateStr, dayDateStr2 and
     * monthDateStr, so switching modes always drops dates picked earlier. An id that matches no
     * case changes nothing.
     */
    private void changeBg2(int id) {
        switch (id) {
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
                dayDateStr2 = "";
                dayDateStr = "";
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
                dayDateStr2 = "";
                dayDateStr = "";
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
                dayDateStr2 = "";
                dayDateStr = "";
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
                dayDateStr2 = "";
                dayDateStr = "";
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
                dayDateStr2 = "";
                dayDateStr = "";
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
                dayDateStr2 = "";
                dayDateStr = "";
                monthDateStr = "";
                break;
        }
    }

    /**
     * Switches the category to showType 1, restyles the tabs, resets the date filter to today and
     * then requests again. Category switches therefore always start from today.
     */
    public void changeEPOS() {
        searchType = 1;
        changeBg(R.id.tv_epos);
        cleanData();
        requestInFo();
    }

    public void changeBigPos() {
        // Category 2 with the same reset-then-request order as changeEPOS.
        searchType = 2;
        changeBg(R.id.tv_big_pos);
        cleanData();
        requestInFo();
    }

    public void changeOther() {

        // Category 4. Value 3 is not used by any method here.
        searchType = 4;
        changeBg(R.id.tv_other);
        cleanData();
        requestInFo();
    }

    /**
     * Makes the chosen tab bold in its own colour and shows its underline view. The other two tabs
     * become black and regular, with their underlines hidden. It also swaps the header background
     * image to match the chosen category.
     */
    private void changeBg(int id) {

        switch (id) {
            case R.id.tv_epos:
                tv_epos.setTextColor(getResources().getColor(R.color.profir_epos));
                tv_epos.setTypeface(Typeface.DEFAULT_BOLD);
                view1.setVisibility(View.VISIBLE);
                tv_big_pos.setTextColor(getResources().getColor(R.color.black));
                tv_big_pos.setTypeface(Typeface.DEFAULT);
                view2.setVisibility(View.GONE);
                tv_other.setTextColor(getResources().getColor(R.color.black));
                tv_other.setTypeface(Typeface.DEFAULT);
                view3.setVisibility(View.GONE);
                background.setBackgroundResource(R.mipmap.profit_epos_bg);
                break;
            case R.id.tv_big_pos:
                tv_big_pos.setTextColor(getResources().getColor(R.color.profir_bigpos));
                tv_big_pos.setTypeface(Typeface.DEFAULT_BOLD);
                view2.setVisibility(View.VISIBLE);
                tv_epos.setTextColor(getResources().getColor(R.color.black));
                tv_epos.setTypeface(Typeface.DEFAULT);
                view1.setVisibility(View.GONE);
                tv_other.setTextColor(getResources().getColor(R.color.black));
                tv_other.setTypeface(Typeface.DEFAULT);
                view3.setVisibility(View.GONE);
                background.setBackgroundResource(R.mipmap.profit_bigpos_bg);
                break;
            case R.id.tv_other:
                tv_other.setTextColor(getResources().getColor(R.color.profir_other));
                tv_other.setTypeface(Typeface.DEFAULT_BOLD);
                view3.setVisibility(View.VISIBLE);
                tv_epos.setTextColor(getResources().getColor(R.color.black));
                tv_epos.setTypeface(Typeface.DEFAULT);
                view1.setVisibility(View.GONE);
                tv_big_pos.setTextColor(getResources().getColor(R.color.black));
                tv_big_pos.setTypeface(Typeface.DEFAULT);
                view2.setVisibility(View.GONE);
                background.setBackgroundResource(R.mipmap.profit_other_bg);
                break;
        }
    }

    /**
     * Opens the shared date picker layout with the day wheel hidden, so only a year and a month
     * can be chosen. The year, month and day fields are reassigned to this dialog's wheels each
     * time the dialog opens.
     */
    private void showMonthDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.GONE);
        // The listener does nothing here. The month dialog has no day wheel that would need
        // resizing.
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {

            }
        });
        initMonth();
        // Wheel positions are offsets from 1950, matching the adapter start in initYear. For
        // example, 2024 gives item 74. The current month 3 gives item 2.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        Button commit = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item index plus one gives the month number, padded to two digits. For example,
                // item 2 gives "3" and then "03", and year item 74 gives "2024-03".
                String tempM = month.getCurrentItem() + 1 + "";
                if (tempM.length() <= 1) {
                    tempM = "0" + tempM;
                }
                monthDateStr = (year.getCurrentItem() + 1950) + "-" + tempM;
                month_time_begin.setText(year.getCurrentItem() + 1950 + "-" + tempM);
                dialog.cancel();
            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout none = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the area outside the picker closes the dialog. Returning false leaves the touch
        // event unconsumed.
        none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dialog.cancel();
                return false;

            }
        });
    }


    /**
     * 日历弹出对话框
     */
    @SuppressLint("NewApi")
    private void showDateDialog() {
        // Same dialog setup as showMonthDialog, but with a day wheel. It is shared by the start
        // and end fields and routed by timeType. Each call builds a new dialog and rebinds the
        // year, month and day fields to its wheels.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDay = c.get(Calendar.DAY_OF_MONTH);
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        // One listener object is added to both the month wheel and the year wheel. Changing either
        // of them resizes the day wheel.
        OnWheelDateScrollListener dayLengthListener = new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            // When the month or year wheel stops, the day wheel is rebuilt for the selected year
            // and month. For example, moving to February 2024 gives 29 entries.
            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        };
        month.addScrollingListener(dayLengthListener);
        year.addScrollingListener(dayLengthListener);
        initMonth();
        day = (WheelDataView) window.findViewById(R.id.day);
        // The day wheel is given today's month length before setCurrentItem runs, so that curDay -
        // 1 is a valid item. For example, the 31st needs a 31-entry wheel.
        initDay(curYear, curMonth);
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDay - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button commit = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tempM = month.getCurrentItem() + 1 + "";
                if (tempM.length() <= 1) {
                    tempM = "0" + tempM;
                }
                // A day below 10 gets a leading zero so that the date stays in yyyy-MM-dd form.
                // For example, year item 74, month item 2 and day item 4 give "2024-03-05", while
                // day item 14 gives "2024-03-15". The same string goes to the stored field and to
                // its label.
                int checkDay = day.getCurrentItem() + 1;
                if (checkDay >= 10) {
                    if (timeType == 0) {
                        dayDateStr = (year.getCurrentItem() + 1950) + "-" + tempM + "-" + (day.getCurrentItem() + 1);
                        time_begin.setText(year.getCurrentItem() + 1950 + "-"
                                + tempM + "-"
                                + (day.getCurrentItem() + 1));
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + tempM + "-" + (day.getCurrentItem() + 1);
                        time_end.setText(year.getCurrentItem() + 1950 + "-"
                                + tempM + "-"
                                + (day.getCurrentItem() + 1));
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr = (year.getCurrentItem() + 1950) + "-" + tempM + "-" + "0" + (day.getCurrentItem() + 1);
                        time_begin.setText(year.getCurrentItem() + 1950 + "-"
                                + tempM + "-"
                                + "0" + (day.getCurrentItem() + 1));
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + tempM + "-" + "0" + (day.getCurrentItem() + 1);
                        time_end.setText(year.getCurrentItem() + 1950 + "-"
                                + tempM + "-"
                                + "0" + (day.getCurrentItem() + 1));
                    }
                }
                dialog.cancel();
            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout none = (LinearLayout) window.findViewById(R.id.view_none);
        // A tap on the empty area closes the picker without storing anything.
        none.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;

            }
        });
    }

    /**
     * 初始化年份
     */
    private void initYear() {
        // The year wheel starts at 1950 and cycles. Both dialogs convert with +1950 and -1950, so
        // this start value and those offsets must change together.
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);
    }

    /**
     * 初始化月份
     */
    private void initMonth() {
        // Months 1 to 12 are shown with two digits. The committed string is padded separately in
        // the commit handlers.
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
    }

    /**
     * 初始化日数
     *
     * @param yearValue
     * @param monthValue
     */
    private void initDay(int yearValue, int monthValue) {
        // The length of the day wheel comes from getDay. For example, yearValue 2023 and
        // monthValue 2 give a wheel of 28 days. A new adapter replaces the old one, and the wheel
        // is cyclic.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, getDay(yearValue, monthValue), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }






    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 根据年月获取当月天数
     *
     * @param year
     * @param month
     */

    private int getDay(int year, int month) {
        // Months 1, 3, 5, 7, 8, 10 and 12 give 31 days. February gives 29 when the year is
        // divisible by 4, otherwise 28. Every other value, including numbers outside 1 to 12,
        // gives 30. For example, (2024, 2) returns 29 and (2023, 2) returns 28.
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

    private void requestInFo() {
        // The filter fields go into an inner map that MyGson turns into one JSON string. That
        // string is posted as the single form field requestData. Date fields that are not in use
        // are sent as empty strings. The agent and phone values come from shared preferences under
        // the keys agent_name and login_agentnum.
        Map<String, String> maps = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        map.put("mobilePhone", BuildConfig.getSharedPreferences("login_agentnum"));
        map.put("showType", searchType + "");
        map.put("dateType", topTimeType + "");
        map.put("startDate", dayDateStr);
        map.put("endDate", dayDateStr2);
        map.put("month", monthDateStr);
        maps.put("requestData", MyGson.toJson(map));
        // The action path is passed as the first execute argument. handleNetworkProcess reads it
        // as params[0].
        new NetContent(mHandler, maps).execute(new String[]{"PmsMyMercTeamAndEarningsV3Action/incomeDetailsV3.action"});
    }

    /**
     * POSTs the prepared parameters in the background, keeps the raw response in result, and binds
     * it to the views in handleResult. It reports progress through the mHandler passed in its
     * constructor.
     */
    private class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler mHandler, Map<String, String> params) {
            super(mHandler);
            this.mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The response is saved in a field because handleResult takes no arguments. The
            // returned "0" or "1" only tells whether any response came back.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return (result != null) ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // A null or empty response, or one that MyGson cannot map to NewMyProfitDTO, leaves
            // the screen as it was. A retCode other than 0 shows retMessage as a long toast.
            if (result != null && !"".equals(result)) {
                NewMyProfitDTO newMyProfitDTO = (NewMyProfitDTO) MyGson.fromJson(mContext, result, NewMyProfitDTO.class);
                if (newMyProfitDTO == null) return;
                if (newMyProfitDTO.getRetCode() == 0) {
                    tv_trade_date.setText(newMyProfitDTO.getDateRange());
                    tv_trade_sum.setText(newMyProfitDTO.getIncomeSum());
                    titleList = newMyProfitDTO.getShowTitle();
                    // The grid gets one column per title. For example, three titles give three
                    // columns in one row. An empty or missing title list keeps the previous
                    // header.
                    if (titleList != null && titleList.size() > 0) {
                        titleAdapter = new TitleAdapter(mContext, titleList);
                        gridView.setNumColumns(titleList.size());
                        gridView.setAdapter(titleAdapter);
                    }
                    listBeans = newMyProfitDTO.getMyIncomeDetailsList();
                    // With an empty list, the old rows are cleared and the empty view is shown.
                    if (listBeans != null && listBeans.size() > 0) {
                        rl_empty.setVisibility(View.GONE);
                        adapter = new NewMyProfitAdapter(mContext, listBeans);
                        common_listView_show.setAdapter(adapter);
                        // Every group is expanded after the adapter is set, so all detail rows are
                        // visible without tapping.
                        for (int i=0; i < listBeans.size(); i++) {
                            common_listView_show.expandGroup(i);
                        }
                    } else {
                        // A new adapter with an empty list is set so that the rows from the
                        // previous query disappear behind the empty view.
                        adapter = new NewMyProfitAdapter(mContext, new ArrayList<NewMyProfitDTO.MyIncomeDetailsListBean>());
                        common_listView_show.setAdapter(adapter);
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    AppToast.showLongText(mContext, newMyProfitDTO.getRetMessage());
                }
            }

        }

    }


    /**
     * Receives messages from the network task. ui_show_dialog opens the HProgress spinner,
     * ui_dismiss_dialog closes it, and ui_show_text shows a long toast built from msg.arg1. Any
     * other message id is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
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
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }

        }

    };
}

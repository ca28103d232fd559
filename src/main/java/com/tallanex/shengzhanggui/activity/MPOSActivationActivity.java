/*
 * Shows a paged list of device activation records for the current agent and lets the user filter
 * them from a right-hand sliding menu. The menu buttons, the date and month wheel dialogs and the
 * serial-number field store their choices in shared fields (topTimeType, dayDateStr, dayDateStr2,
 * monthDateStr), and requestInFo reads these on every request. Pull-to-refresh, load-more and the
 * menu's confirm button each set pageNum and getDataType before calling requestInFo. The
 * NetContent task then posts the JSON-wrapped filter, and its handleResult uses getDataType to
 * decide whether the returned rows replace allList or extend it. onCreate must run init before the
 * first requestInFo, because the request reads the serial-number field that init finds inside the
 * menu layout.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.MPOSActiveAdapter;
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
 * mpos 激活
 */
public class MPOSActivationActivity extends  BaseActivity {
    /**
     * Kept as a field so the handler and the inner task can show dialogs and toasts for this
     * activity; it is set at construction and never reassigned, so the null checks in the handler
     * never fire.
     */
    private  Activity mContext = this;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.smart_refresh_layout)
   SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.tv_trade_date)
    TextView tv_trade_date;
    @BindView(R.id.tv_trade_sum)
    TextView tv_trade_sum;
    @BindView(R.id.topBarView)
    TopBarView topBarView;

    /**
     * Receives UI messages from the NetAsyncTask base, which gets this handler in NetContent's
     * constructor. It shows or dismisses the progress dialog, or shows a long toast built from
     * arg1.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if(mContext==null)
                        return;
                    HProgress.show(mContext, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if(mContext==null)
                        return;
                    AppToast.showLongText(mContext,  msg.arg1);
                    break;
            }
        }
    };

    /** 滑动菜单*/
    private SlidingMenu slidingMenu;

    /**
     * These views live in the sliding menu and are found by init. cleanData, changeBg2 and
     * requestInFo all touch them, so none of these may run before init.
     */
    TextView today;
    TextView yesterday;

    TextView monthTextView;
    TextView total;
    TextView change;
    TextView sure;
    EditText sn_number;

    TextView time_begin;
    TextView month_time_begin;
    TextView time_end;

    TextView  change_month;
    /** 日期选择滚轮*/
    private WheelDataView dayDataView;
    /** 月份选择滚轮*/
    private WheelDataView monthDataView;

    private WheelDataView yearDataView;

    /**
     * Sent as timeTag; the today, yesterday, month, total and change buttons set 1, 2, 3, 4 and
     * -1, and cleanData resets it to 1.
     */
    private int topTimeType = 1;
    /**
     * Start (dayDateStr) and end (dayDateStr2) of a custom range in yyyy-MM-dd form, filled by
     * showDateDialog. They are sent as empty strings until a date is picked, and changeBg2 empties
     * them on every range change.
     */
    private  String    dayDateStr = "";
    private  String    dayDateStr2 = "";

    /**
     * Month filter in yyyy-MM form, set only by showMonthDialog's confirm button.
     */
    private String  monthDateStr = "";

    /**
     * 1-based page index. Load-more increments it before the request, and handleResult steps it
     * back when that load-more fails. pageSize fixes 20 rows per request.
     */
    private int  pageNum = 1;
    private int  pageSize = 20;

    /**
     * handleResult also reads this to choose finishRefresh or finishLoadMore, and to decide
     * whether rows replace or extend allList.
     */
    private int getDataType = 0;    //0下拉 1上拉

    /**
     * list holds only the latest page. allList is the very list object the adapter is built with,
     * so after the adapter exists it must be changed in place, not reassigned.
     */
    private List<EPOSActivationDTO.MachineActiveDetailListBean> list = new ArrayList<>();
    private List<EPOSActivationDTO.MachineActiveDetailListBean> allList = new ArrayList<>();
    /**
     * Set by the begin and end fields just before showDateDialog opens; its confirm button reads
     * it to pick which string and TextView to fill.
     */
    private int timeType;    //0起始时间 ，1结束时间
    RelativeLayout time_layout;    //时间范围

    RelativeLayout month_time_layout;//月选择
    String yearStr ;
    String monthStr ;
    @BindView(R.id.commonListViewShow)
    ListView commonListViewShow;
    private  MPOSActiveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mposactivation);
        // Binding has to come first, since every bound view below is null until then.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setActivity(this);
        topBarView.setTitle("激活详情");
        // init builds the sliding menu and finds sn_number, which requestInFo reads, so it must
        // precede the first request.
        init();
        initRefresh();
        // The first load uses the defaults: timeTag 1, page 1, replace mode, no dates and an empty
        // serial number.
        requestInFo();
    }

    /**
     * Wires pull-to-refresh to reload page 1 in replace mode, and load-more to fetch the next page
     * in append mode. In onCreate this runs before any response arrives, so the adapter later
     * built in handleResult wraps this new allList.
     */
    public void initRefresh(){
        allList = new ArrayList<>();
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getDataType = 0;
                requestInFo();

            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataType = 1;
                // Incremented before the request; if this page fails, handleResult decrements it
                // so the same page is asked for again next time.
                pageNum++;
                requestInFo();
            }
        });
    }

    /**
     * Resets every filter to its default before opening the menu, so each opening starts from
     * today with no dates, month or serial number.
     */
    public void showChoice(){
        cleanData();
        slidingMenu.showMenu();

    }

    /**
     * Builds the right-side sliding menu from layout_mpos_active_choice and finds all filter views
     * inside it, then wires each one. Range buttons only record the choice and restyle through
     * changeBg2; nothing is requested until sure is pressed.
     */
    public void init(){
        slidingMenu = new SlidingMenu(mContext);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_mpos_active_choice);
        // An empty RecyclerView is handed to the menu as its selected view; it is not added to any
        // layout here.
        RecyclerView recyclerView = new RecyclerView(this);
        slidingMenu.setSelectedView(recyclerView);
        // SLIDING_CONTENT attaches the menu so that it slides the activity's content area rather
        // than the whole window.
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

        View view = slidingMenu.getMenu();
        sn_number = view.findViewById(R.id.sn_number);
        change_month = view.findViewById(R.id.change_month);
        change_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBg2(R.id.change_month);
            }
        });
        month_time_layout = view.findViewById(R.id.month_time_layout);

        month_time_begin = view.findViewById(R.id.month_time_begin);
        month_time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonthDialog();
            }
        });


        time_begin = view.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // timeType tells the shared date dialog which of the two fields its confirm button
                // fills.
                timeType = 0;
                showDateDialog();
            }
        });

        time_end = view.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                showDateDialog();
            }
        });
        today = view.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 1;
                changeBg2(R.id.today);
            }
        });
        yesterday = view.findViewById(R.id.yesterday);

        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 2;
                changeBg2(R.id.yesterday);

            }
        });

        monthTextView = view.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 3;
                changeBg2(R.id.month);

            }
        });
        total = view.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 4;
                changeBg2(R.id.total);
            }
        });
        change = view.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });

        time_layout = view.findViewById(R.id.time_layout);
        sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu and reloads from page 1 in replace mode, using whatever filter
                // fields are currently set.
                slidingMenu.toggle();
                pageNum = 1;
                getDataType = 0;
                requestInFo(); //筛选
            }
        });
    }

    /**
     * Opens a full-screen year and month picker that reuses the date picker layout with the day
     * wheel hidden. The wheel items are zero-based, so the year shown is item + 1950 and the month
     * is item + 1. Confirming writes yyyy-MM to monthDateStr and to month_time_begin.
     */
    private void showMonthDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The custom content is set on the window after show(), once the dialog has installed its
        // own layout, so that layout does not replace it.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;

        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        // initYear sets the adapter on yearDataView, so the field must be assigned from this
        // dialog's window first; initMonth has the same order with monthDataView.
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

        // 初始化月份
        initMonth();

        // 初始化当前日期
        yearDataView.setCurrentItem(currentYear - 1950);
        // The year item is offset from 1950 to match initYear's range, so 2024 selects item 74.
        // The month item is zero-based, so month 3 selects item 2.
        monthDataView.setCurrentItem(currentMonth - 1);

        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Produces a two-digit month: item 2 gives "3", which is padded to "03".
                String monthStr = "" + (monthDataView.getCurrentItem() + 1);
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }

                // With year item 74 and month item 2 this gives "2024-03"; the same text is shown
                // in month_time_begin.
                monthDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + monthStr;
                month_time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthStr);
                dialog.cancel();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        LinearLayout ll_none = (LinearLayout) window.findViewById(R.id.view_none);
        // A touch on view_none, the area around the picker, closes the dialog; returning false
        // lets the touch go on to other handlers.
        ll_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * Empties every filter string and input, then selects today through changeBg2, which also
     * hides the custom date and month rows.
     */
    public void cleanData(){
        dayDateStr = "";
        dayDateStr2 = "";
        monthDateStr = "";
        month_time_begin.setText("");
        sn_number.setText("");
        time_begin.setText("");
        time_end.setText("");
        topTimeType = 1;
        changeBg2(R.id.today);
    }


    /**
     * Highlights the chosen range button with bg_corner_time and white text, and resets the other
     * five to bg_corner9 with black text. Only change shows time_layout and only change_month
     * shows month_time_layout. Every branch clears dayDateStr, dayDateStr2 and monthDateStr, so a
     * date picked under one choice is not sent under another. An unlisted id changes nothing.
     */
    private void changeBg2(int section1) {
        switch (section1) {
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
            default:
                break;
        }
    }


    /**
     * Opens a full-screen year, month and day picker for the begin or end of a custom range,
     * chosen by timeType. Confirming formats the selection as yyyy-MM-dd and writes it either to
     * dayDateStr and time_begin, or to dayDateStr2 and time_end.
     */
    private void showDateDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DATE);

        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        // initYear sets the adapter on yearDataView, so it must run after that field is taken from
        // this dialog's window.
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        OnWheelDateScrollListener dayLengthListener = new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // The day wheel is rebuilt whenever the month or year wheel stops, so its length
                // follows the chosen month. For example, moving to February 2023 gives 28 entries.
                initDay(yearDataView.getCurrentItem() + 1950, monthDataView.getCurrentItem() + 1);
            }
        };
        // The same listener goes on both wheels, because a change of year alone can change
        // February's length.
        monthDataView.addScrollingListener(dayLengthListener);
        yearDataView.addScrollingListener(dayLengthListener);

        // 初始化月份
        initMonth();
        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        // The day wheel is made visible explicitly, since the month dialog uses the same layout
        // with that wheel hidden.
        dayDataView.setVisibility(View.VISIBLE);
        // The day adapter is built for the current month before its current item is set, so
        // today's day index exists. It needs dayDataView already assigned.
        initDay(currentYear, currentMonth);
        // 初始化当前日期
        yearDataView.setCurrentItem(currentYear - 1950);
        monthDataView.setCurrentItem(currentMonth - 1);
        // The day item is zero-based: the 15th selects item 14.
        dayDataView.setCurrentItem(currentDay - 1);

        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);
        dayDataView.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same padding as the month dialog: month item 2 becomes "03".
                String monthStr = "" + (monthDataView.getCurrentItem() + 1);
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }
                // dayString is the 1-based day. Below 10 the branch inserts a leading zero, so
                // item 4 gives "-05" and item 14 gives "-15".
                int dayString = dayDataView.getCurrentItem() + 1;

                if(dayString>=10){
                    if(timeType == 0){
                        // For example, year item 74, month item 2 and day item 14 produce
                        // "2024-03-15" for the start of the range.
                        dayDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + monthStr+ "-" +(dayDataView.getCurrentItem() + 1);
                        time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthStr+ "-" +(dayDataView.getCurrentItem() + 1));
                    }else{
                        dayDateStr2 = (yearDataView.getCurrentItem() + 1950) + "-" + monthStr+ "-" +(dayDataView.getCurrentItem() + 1);
                        time_end.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthStr+ "-" +(dayDataView.getCurrentItem() + 1));
                    }
                }else{
                    if(timeType == 0){
                        // The "-0" separator pads single-digit days, so day item 4 with the same
                        // year and month gives "2024-03-05".
                        dayDateStr = (yearDataView.getCurrentItem() + 1950) + "-" + monthStr+ "-0" +(dayDataView.getCurrentItem() + 1);
                        time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthStr+ "-0" +(dayDataView.getCurrentItem() + 1));
                    }else{
                        dayDateStr2 = (yearDataView.getCurrentItem() + 1950) + "-" + monthStr+ "-0" +(dayDataView.getCurrentItem() + 1);
                        time_end.setText((yearDataView.getCurrentItem() + 1950) + "-" + monthStr+ "-0" +(dayDataView.getCurrentItem() + 1));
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

        LinearLayout ll_none = (LinearLayout) window.findViewById(R.id.view_none);
        ll_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * 初始化年
     */
    private void initYear() {
        // Years 1950 to 2050. Both dialogs treat item + 1950 as the year shown, so this lower
        // bound and those offsets must change together. Cyclic scrolling wraps from 2050 back to
        // 1950.
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        yearDataView.setViewAdapter(numericWheelAdapter1);
        yearDataView.setCyclic(true);
    }

    /**
     * 初始化月
     */
    private void initMonth() {
        // Months 1 to 12, shown as two digits; item + 1 is the month number.
        NumericWheelDateAdapter numericWheelAdapter3 = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter3.setLabel(" 月");
        monthDataView.setViewAdapter(numericWheelAdapter3);
        monthDataView.setCyclic(true);
    }

    /**
     * 初始化天
     */
    private void initDay(int year, int month) {
        // The length comes from getDay, so the wheel is rebuilt whenever the year or month stops
        // scrolling.
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1,
                getDay(year, month), "%02d");
        numericWheelAdapter2.setLabel(" 日");
        dayDataView.setViewAdapter(numericWheelAdapter2);
        dayDataView.setCyclic(true);
    }

    /**
     * Returns the number of days in a month: 31 for months 1, 3, 5, 7, 8, 10 and 12, 28 or 29 for
     * February, and 30 for any other value, including values outside 1 to 12. A year divisible by
     * 4 counts as leap. In the wheel's 1950 to 2050 range the only century year is 2000, which is
     * a leap year, so this matches the calendar there. getDay(2000, 2) is 29 and getDay(2023, 4)
     * is 30.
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

    public void back(){
        MPOSActivationActivity.this.finish();
    }

    /**
     * Sends the current filter state as one JSON object under the single form key requestData.
     * standardStatus and activeStatus are always empty, and unused date fields go as empty
     * strings. Each call builds a new NetContent; its handleResult applies the response using
     * pageNum and getDataType as they stand when it completes.
     */
    private void requestInFo() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> param = new HashMap<>();
        param.put("posType", "1");
        // The agent number is read from stored preferences under agent_name, through the app's own
        // BuildConfig utility rather than the generated one.
        param.put("agentNumber", com.tallanex.shengzhanggui.utils.BuildConfig.getSharedPreferences("agent_name"));
        param.put("timeTag", topTimeType+"");//1今天 2昨天 3当月 4累计 -1自选
        param.put("timeStart", dayDateStr);
        param.put("timeEnd", dayDateStr2);
        param.put("standardStatus", "");
        param.put("activeStatus", "");
        param.put("pageNum", pageNum+"");
        param.put("pageSize", pageSize+"");
        param.put("month", monthDateStr);
        // sn_number is read here, so init must already have run; an empty field sends an empty
        // querySN.
        param.put("querySN", sn_number.getText().toString());
        params.put("requestData", MyGson.toJson(param));
        NetContent getBanner = new NetContent(mHandler, params);
        // The argument is the action path; handleNetworkProcess receives it as params[0] and posts
        // it with the form map against POST_URL.
        getBanner.execute("partnerMerchantInfoAction/machineActivation.action");
    }

    /**
     * Posts the request through the inherited httptask and keeps the raw response in result.
     * handleResult then reads that field together with the outer activity's paging state.
     */
    private class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handle, Map<String, String> params) {
            super(handle);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Returns "1" when no response came back and "0" otherwise; handleResult does not use
            // this value and checks result itself.
            result = httptask.getRequestbyPOST(com.tallanex.shengzhanggui.net.ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (null == result) {
                return String.valueOf(1);

            }
            return String.valueOf(0);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // Stops whichever indicator started this request before any early return below, so a
            // failed response does not leave the refresh or load-more spinner running.
            if(getDataType == 0){
                smart_refresh_layout.finishRefresh();
            }else{
                smart_refresh_layout.finishLoadMore();
            }
            // A null or empty response leaves allList and the adapter untouched; a refresh shows
            // the empty view, while a load-more keeps the shown rows and steps pageNum back.
            if (null == result||"".equals(result)) {
                if (getDataType == 1) {
                    pageNum--;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    commonListViewShow.setVisibility(View.GONE);
                }
                return;
            }
            // A null return from MyGson.fromJson is handled like an empty response.
            EPOSActivationDTO pagingTotalDataDTO = (EPOSActivationDTO) MyGson.fromJson(mContext, result, EPOSActivationDTO.class);
            if (null == pagingTotalDataDTO) {
                if (getDataType == 1) {
                    pageNum--;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    commonListViewShow.setVisibility(View.GONE);
                }
                return;
            }

            // retCode 0 is the only success value handled. Any other code shows the server's
            // message without clearing allList, and the empty view on a refresh.
            if (pagingTotalDataDTO.getRetCode() == 0) {
               //获取数据成功
                list = pagingTotalDataDTO.getMachineActiveDetailList();
                // A missing or empty active count is shown as 0.
                if (pagingTotalDataDTO.getActiveNums()!=null&&!pagingTotalDataDTO.getActiveNums().equals("")){
                    tv_trade_sum.setText(""+pagingTotalDataDTO.getActiveNums());
                }else{
                    tv_trade_sum.setText("0");
                }
                // The scope text is whatever the server returns, shown unchanged.
                tv_trade_date.setText(pagingTotalDataDTO.getCurrentScope());
                list = pagingTotalDataDTO.getMachineActiveDetailList();
                // A missing row list becomes an empty one, so a refresh with no rows clears
                // allList and shows the empty view.
                if(list==null) list = new ArrayList<>();
                if(getDataType == 0){
                    // clear and addAll keep the list object the adapter holds; reassigning allList
                    // here would leave the adapter showing stale rows.
                    allList.clear();
                    allList.addAll(list);
                }else{
                    if (list.size() > 0) {
                        allList.addAll(list);
                    } else {
                        // An empty page in append mode only shows this toast, and pageNum keeps
                        // the value that was just requested.
                        AppToast.showLongText(mContext, "没有更多数据了");
                    }
                }

                if(allList.size()>0){
                    rl_empty.setVisibility(View.GONE);
                    // The adapter is created once over allList; later responses only notify it of
                    // changes.
                    if(adapter == null){
                        adapter = new MPOSActiveAdapter(mContext,allList);
                        commonListViewShow.setAdapter(adapter);
                    }else{
                        adapter.notifyDataSetChanged();
                    }
                    commonListViewShow.setVisibility(View.VISIBLE);
                }else{
                    commonListViewShow.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
            } else {
                if (getDataType == 1) {
                    pageNum--;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    commonListViewShow.setVisibility(View.GONE);
                }
                // The server's message is shown as is, whether this was a refresh or a load-more.
                AppToast.showLongText(mContext, pagingTotalDataDTO.getRetMessage());
            }
        }
    }
}

/*
 * Shows a paged list of machine activation records for the logged-in agent, filtered through a
 * menu that slides in from the right. The filter controls in that menu write into string and int
 * fields (time tag, start and end dates, month, standard and active status), and requestInFo reads
 * all of them, plus the serial-number text, to build one JSON request that the NetContent task
 * posts. The first load in onCreate, pull-to-refresh and the menu's confirm button all fetch page
 * 1 and replace the rows; load-more fetches the next page and appends it. NetContent.handleResult
 * runs after the response and uses getDataType to choose between replacing and appending, to
 * restore pageNum and to switch between the list and the empty view. Two wheel dialogs pick a day
 * or a month on wheels spanning 1950 to 2050 and write zero-padded date strings into the filter
 * fields.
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
import com.tallanex.shengzhanggui.adapter.EPOSActivationAdapter;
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
 *查询激活信息的页面
 */
public class EPOSActivationActivity extends BaseActivity {
    @BindView(R.id.commonListViewShow)
    ListView commonListViewShow;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.tv_trade_sum)
    TextView tv_trade_sum;
    @BindView(R.id.tv_trade_date)
    TextView tv_trade_date;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    /**
     * Right-hand menu that holds every filter control. It is built in init, and each menu view
     * below is looked up from it, so init must run before any of those views is touched.
     */
    private SlidingMenu slidingMenu;
    TextView month_time_begin;
    EditText sn_number;
    TextView time_begin, time_end, reach_state, active_state;
    TextView sure;
    TextView today, yesterday, monthTextView, total,change, change_month;
    RelativeLayout time_layout, month_time_layout;
    private WheelDataView yearDataView,  monthDataView, dayDataView;
    /**
     * Sent as timeTag. The time tabs set it before calling changeBg2, and cleanData puts it back
     * to 1.
     */
    private int topTimeType = 1;//1--今日，2--昨日，3--本月，4--累计，-1--自定义
    /**
     * Start and end of a custom range as yyyy-MM-dd, sent as timeStart and timeEnd. Only the day
     * dialog sets them, and every changeBg2 call blanks them, so they hold a value only after the
     * custom tab is chosen and a date is then picked.
     */
    private String dayDateStr = "";
    private String dayDateStr2 = "";
    /**
     * Chosen month as yyyy-MM, sent as month. The month dialog fills it, and changeBg2 and
     * cleanData blank it like the day strings.
     */
    private String monthDateStr = "";
    /**
     * Picker index of the chosen standard status as a decimal string, sent as standardStatus. It
     * stays empty when nothing was picked.
     */
    private String reachStateString = "";
    /**
     * Picker index of the chosen active status as a decimal string, sent as activeStatus. It stays
     * empty when nothing was picked.
     */
    private String activeStateString = "";
    private int timeType = 0;//0--开始时间，1 --结束时间
    /**
     * The activity itself, used as the context for dialogs, toasts, pickers and the adapter.
     */
    private Activity mContext = this;
    private EPOSActivationAdapter adapter;
    /**
     * Page that the next requestInFo call asks for. It starts at 1, and refresh and the menu's
     * confirm button reset it to 1.
     */
    private int pageNum =1;
    private int pageSize = 20;
    /**
     * 0 when the pending request replaces the rows (first load, refresh, confirm) and 1 when it
     * appends a further page. handleResult reads it to pick finishRefresh or finishLoadMore and to
     * decide whether pageNum is rolled back and restored.
     */
    private int getDataType = 0;
    String yearStr, monthStr;
    /**
     * Rows of the most recent successful page only.
     */
    private List<EPOSActivationDTO.MachineActiveDetailListBean> list = new ArrayList<>();
    /**
     * Every row shown so far. The adapter is built on this same list object, so later results
     * change it in place and the adapter is notified rather than rebuilt.
     */
    private List<EPOSActivationDTO.MachineActiveDetailListBean> allList = new ArrayList<>();
    /**
     * posType sent with every request. It is read from the launching intent's type extra, with 3
     * when that extra is missing.
     */
    private int type ;

    /**
     * Turns messages into UI actions on the main thread: showing or hiding the progress dialog,
     * and showing a long toast whose text comes from arg1. This handler is passed to each
     * NetContent task; which messages arrive is decided by NetAsyncTask.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        // Binds the annotated views, so topBarView and the list views are null until this line has
        // run.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        type = getIntent().getIntExtra("type",3);
        topBarView.setActivity(this);
        topBarView.setTitle("激活详情");
        // init must come before requestInFo, because requestInFo reads the serial-number field
        // that init creates; in the other order the first request would hit a null field.
        init();
        initRefresh();
        // First load, with pageNum 1 and getDataType 0, so its result replaces the rows.
        requestInFo();
    }

    /**
     * Wires the pull gestures: refresh goes back to page 1 in replace mode, and load-more moves on
     * to the next page in append mode. allList is swapped for a new list here, before any result
     * arrives, so the adapter built later binds to this new list.
     */
    public void initRefresh(){
        allList = new ArrayList<>();
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getDataType = 0;
                requestInFo();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataType = 1;
                // pageNum is raised before the request so that the request asks for the next page.
                // handleResult lowers it again straight away and raises it back only when the page
                // arrives with code 0.
                pageNum ++ ;
                requestInFo();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the filter menu after clearing every filter, so each opening starts on the today tab
     * with no dates, states or serial number.
     */
    public void showChoice() {
        cleanData();
        slidingMenu.showMenu();
    }

    /**
     * Builds the sliding menu, attaches it to this activity and binds every filter control found
     * inside it. Each time tab sets topTimeType and then calls changeBg2, which restyles the tabs
     * and clears the stored dates. The date fields open wheel dialogs, and the status fields open
     * option pickers.
     */
    public void init() {
        slidingMenu = new SlidingMenu(mContext);
        // 设置SlidingMenu的模式,从右侧滑出
        slidingMenu.setMode(SlidingMenu.RIGHT);
        // 设置触摸模式,这里使用TOUCHMODE_FULLSCREEN全屏模式
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // 设置阴影宽度
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        // 设置渐入渐出效果的值
        slidingMenu.setFadeDegree(0.35f);
        // 设置菜单的偏移和宽度
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
         slidingMenu.setMenu(R.layout.layout_machine_active_choice);
        RecyclerView rror_right = new RecyclerView(this);
        slidingMenu.setSelectedView(rror_right);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // The controls below are looked up in this menu view, not in the activity layout.
        View menu = slidingMenu.getMenu();

        sn_number= (EditText) menu.findViewById(R.id.sn_number);
        change_month = (TextView) menu.findViewById(R.id.change_month);
        change_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBg2(R.id.change_month);
            }
        });
        month_time_layout = (RelativeLayout) menu.findViewById(R.id.month_time_layout);
        month_time_begin = (TextView) menu.findViewById(R.id.month_time_begin);
        month_time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonthDialog();
            }
        });
        time_begin = (TextView) menu.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // time_begin and time_end share one day dialog. timeType tells that dialog's set
                // button which of the two text fields and date strings to fill.
                timeType = 0;
                showDateDialog();
            }
        });
        time_end = (TextView) menu.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                showDateDialog();
            }
        });
        today = (TextView) menu.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 1;
                changeBg2(R.id.today);
            }
        });
        yesterday = (TextView) menu.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 2;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = (TextView) menu.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 3;
                changeBg2(R.id.month);
            }
        });
        total = (TextView) menu.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 4;
                changeBg2(R.id.total);
            }
        });
        change = (TextView) menu.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });
        // changeBg2 shows and hides this custom-range row and the month row.
        time_layout = (RelativeLayout) menu.findViewById(R.id.time_layout);
        sure = (TextView) menu.findViewById(R.id.sure);
        reach_state = (TextView) menu.findViewById(R.id.reach_state);
        reach_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initReachState();
            }
        });
        active_state = (TextView) menu.findViewById(R.id.active_state);
        active_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initActiveState();
            }
        });
        // Applies the filters: closes the menu and reloads page 1 with whatever filters are set,
        // replacing the rows.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button sits inside the menu, so toggle closes the menu here.
                slidingMenu.toggle();
                pageNum = 1;
                getDataType = 0;
                requestInFo();
            }
        });
    }

    /**
     * Shows a full-screen year and month picker. It uses the day picker's layout with the day
     * wheel hidden, and its set button writes the choice as yyyy-MM into monthDateStr and the
     * month text. Wheel positions are offsets: the year wheel starts at 1950 and the month wheel
     * at 1. For example, year item 74 and month item 2 give 2024-03.
     */
    private void showMonthDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first, so that the custom content then set on its window is what
        // appears.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom); // 添加动画
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        // initYear works on the yearDataView field, so the field must first be assigned from this
        // dialog's window. The same holds for initMonth and monthDataView.
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
       dayDataView = (WheelDataView) window.findViewById(R.id.day);
       // Hiding the day wheel leaves only the year and the month to choose.
       dayDataView.setVisibility(View.GONE);

        // Scrolling the month wheel triggers nothing in this dialog.
        monthDataView.addScrollingListener(new OnWheelDateScrollListener() {
        public void onScrollingStarted(WheelDataView wheel) {
        }

        public void onScrollingFinished(WheelDataView wheel) {
        }
        });
        initMonth();
        // Preselects the current year and month: 2024 is year item 74, and month 3 is month item
        // 2.
        yearDataView.setCurrentItem(year - 1950);
        monthDataView.setCurrentItem(month - 1);
        // 设置可见条目数量
        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String monthss = "" + (monthDataView.getCurrentItem() + 1);
                // Zero-pads a one-digit month, so month item 2 (month 3) becomes 03.
                if (monthss.length() <= 1) {
                    monthss = "0" + monthss;
                }
                monthDateStr = (yearDataView.getCurrentItem() + 1950) + "-" +
                        monthss;
                month_time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" +
                        monthss);
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        dialog.cancel();
        }
        });
        // Touching the area outside the picker closes the dialog. Returning false leaves the touch
        // event unconsumed.
        LinearLayout view_none= (LinearLayout) window.findViewById(R.id.view_none);
        view_none.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
        dialog.cancel();
        return false;
        }
    });
    }

    /**
     * Shows a picker over the standard status list from BuildConfig. The chosen entry's text goes
     * into the field, and its index, as a string, goes into reachStateString; picking the second
     * entry, for example, sends standardStatus 1. When the list is null or empty, the picker gets
     * no data and a selection changes nothing.
     */
    public void initReachState() {
        OptionsPickerView pvBooks = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (BuildConfig.standardStatusList != null && BuildConfig.standardStatusList.size() > 0) {
                    reach_state.setText(BuildConfig.standardStatusList.get(options1));
                    reachStateString = "" + options1;
                }
            }
        }).setTitleText("选择达标状态")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();
        if (BuildConfig.standardStatusList != null && BuildConfig.standardStatusList.size() > 0) {
            pvBooks.setPicker(BuildConfig.standardStatusList);//添加数据
        }
        pvBooks.show();
    }

    /**
     * Works like initReachState, but over the active status list, and it writes the index into
     * activeStateString.
     */
    public void initActiveState() {
        OptionsPickerView pvBooks = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (BuildConfig.activeStatusList != null && BuildConfig.activeStatusList.size() > 0) {
                    active_state.setText(BuildConfig.activeStatusList.get(options1));
                    activeStateString = "" + options1;
                }
            }
        }).setTitleText("选择伪激活状态")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();
        if (BuildConfig.activeStatusList != null && BuildConfig.activeStatusList.size() > 0) {
            pvBooks.setPicker(BuildConfig.activeStatusList);//添加数据
        }
        pvBooks.show();
    }

    /**
     * Resets every filter to its default: empty strings for the dates, month, both states and the
     * serial number, and the today tab as the time tag.
     */
    public void cleanData() {
        dayDateStr = "";
        dayDateStr2 = "";
        monthDateStr = "";
        reachStateString = "";
        sn_number.setText("");
        month_time_begin.setText("");
        time_begin.setText("");
        time_end.setText("");
        reach_state.setText("");
        active_state.setText("");
        activeStateString = "";
        topTimeType = 1;
        // changeBg2 highlights the today tab again and hides both date rows.
        changeBg2(R.id.today);
    }

    /**
     * Highlights the tab with the given id and dims the other five. Only the custom tab shows the
     * day-range row, and only the month tab shows the month row. Every case clears dayDateStr,
     * dayDateStr2 and monthDateStr, so a tab switch drops any dates picked earlier. An id that
     * matches no case changes nothing.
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
     * Shows a full-screen year, month and day picker for the start or the end date, as chosen by
     * timeType. The day wheel is first built for the current month.
     */
    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom); // 添加动画
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        // dayDataView is assigned only further down. That works because this listener runs only
        // after a scroll, by which time the dialog is fully set up.
        OnWheelDateScrollListener dayLengthListener = new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheel) {
            }
            // This rebuilds the day wheel once the month or year wheel stops, so its length
            // matches the chosen month, e.g. 2023 and month 2 give 28 days.
            public void onScrollingFinished(WheelDataView wheel) {
                int n_year = yearDataView.getCurrentItem() + 1950;
                int n_month = monthDataView.getCurrentItem() + 1;
                initDay(n_year, n_month);
            }
        };
        monthDataView.addScrollingListener(dayLengthListener);
        yearDataView.addScrollingListener(dayLengthListener);
        initMonth();
        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        dayDataView.setVisibility(View.VISIBLE);
        // initDay must follow the dayDataView assignment. It sizes the wheel for the current
        // month, for example 31 items in March.
        initDay(year, month);

        yearDataView.setCurrentItem(year - 1950);
        monthDataView.setCurrentItem(month - 1);
        // day - 1 is always in range, because the wheel was just sized for this same month.
        dayDataView.setCurrentItem(day - 1);
        // 设置可见条目数量
        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);
         dayDataView.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        // Builds yyyy-MM-dd from the wheel positions and writes it to the start or end field, as
        // chosen by timeType. For example, items 74, 2 and 4 give 2024-03-05.
        set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String monthss = "" + (monthDataView.getCurrentItem() + 1);
                if (monthss.length() <= 1) {
                    monthss = "0" + monthss;
                }
                // daySize is the day of the month. Values below 10 get a leading zero, so day 5
                // gives -05 and day 12 gives -12.
                int daySize = dayDataView.getCurrentItem() + 1;
                if (daySize >= 10) {
                    if (timeType == 0) {
                        dayDateStr = (yearDataView.getCurrentItem() + 1950) + "-" +
                                monthss + "-" + (daySize);
                        time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" +
                                monthss + "-" + (daySize));
                    } else {
                        dayDateStr2 = (yearDataView.getCurrentItem() + 1950) + "-" +
                                monthss + "-" + (daySize);
                        time_end.setText((yearDataView.getCurrentItem() + 1950) + "-" +
                                monthss + "-" + (daySize));
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr = (yearDataView.getCurrentItem() + 1950) + "-" +
                                monthss + "-0" + (daySize);
                        time_begin.setText((yearDataView.getCurrentItem() + 1950) + "-" +
                                monthss + "-0" + (daySize));
                    } else {
                        dayDateStr2 = (yearDataView.getCurrentItem() + 1950) + "-" +
                                monthss + "-0" + (daySize);
                        time_end.setText((yearDataView.getCurrentItem() + 1950) + "-" +
                                monthss + "-0" + (daySize));
                    }
                }
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });

    }

    /**
     * Year wheel over 1950 to 2050 inclusive, where item i stands for year 1950 + i; every
     * conversion of a position relies on this. Because the wheel is cyclic, scrolling past 2050
     * wraps to 1950.
     */
    private void initYear() {
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        yearDataView.setViewAdapter(numericWheelAdapter1);
        yearDataView.setCyclic(true);
    }

    /**
     * Month wheel over 1 to 12, shown with two digits; item i is month i + 1.
     */
    private void initMonth() {

        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1, 12,
                "%02d");
        numericWheelAdapter2.setLabel(" 月");
        monthDataView.setViewAdapter(numericWheelAdapter2);
        monthDataView.setCyclic(true);
    }
    /**
     * Rebuilds the day wheel for year arg1 and month arg2, running from 1 up to the month length
     * that getDay gives.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1,
                getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel(" 日");
        dayDataView.setViewAdapter(numericWheelAdapter);
        dayDataView.setCyclic(true);
    }

    /**
     * Returns the length of the given month. A year divisible by 4 counts as a leap year, which
     * for 1950 to 2050 picks the same years as the Gregorian rule, since 2000 is a leap year. For
     * example, 2024 and 2 give 29, 2023 and 2 give 28, and month 4 gives 30. Any month outside 1
     * to 12 falls to the default of 30.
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

    public void back() {
        finish();
    }

    /**
     * Builds the query from the current filter fields and page, serialises it to JSON and posts it
     * under the single form key requestData to the machine activation action. Empty filters are
     * sent as empty strings rather than left out. Each call starts a new NetContent task, whose
     * handleResult applies the response.
     */
    private void requestInFo() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> params2 = new HashMap<>();
        params2.put("posType","" + type);
        // agentNumber comes from the stored agent_name preference.
        params2.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params2.put("timeTag", "" +topTimeType);
        params2.put("timeStart",dayDateStr);
        params2.put("timeEnd",dayDateStr2);
        params2.put("standardStatus",reachStateString);
        params2.put("activeStatus",activeStateString);
        params2.put("pageNum",""+pageNum);
        params2.put("pageSize",""+pageSize);
        params2.put("month",monthDateStr);
        params2.put("querySN",sn_number.getText().toString());
        params.put("requestData", MyGson.toJson(params2));
        new NetContent(mHandler, params).execute("partnerMerchantInfoAction/machineActivation.action");
    }

    /**
     * Background request whose response is applied to the screen in handleResult. It reads
     * getDataType and pageNum as they stand when the response arrives, not as they were when the
     * request was sent.
     */
    private class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Posts to the shared JSON endpoint with params[0] as the action path and keeps the
            // body in result for handleResult. The returned code is 0 when any body came back and
            // 1 when it was null.
            result = this.httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], this.mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Stops the pull animation that matches the kind of request.
            if ( getDataType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
                // The raised page number counts only once that page arrives with code 0.
                pageNum -- ;
            }
            if (result != null && !"".equals(result)) {
                // A null DTO means the body could not be used; a refresh then shows the empty view.
                EPOSActivationDTO dto = (EPOSActivationDTO) MyGson.fromJson(mContext, result, EPOSActivationDTO.class);
                if (dto != null) {
                    // retCode 0 means success. Any other code toasts the server's retMessage and,
                    // on a refresh, hides the list and shows the empty view.
                    if ((dto.getRetCode()) == 0) {
                        if (getDataType == 1) {
                            // Restores the page number that was lowered above, so the page just
                            // loaded counts as reached. For example, after page 2, load-more set
                            // 3, the rollback made it 2, and this line makes it 3 again; on
                            // failure it stays 2, so the next pull asks for page 3 again.
                            pageNum ++ ;
                        }

                        list = dto.getMachineActiveDetailList();

                        // A missing or empty activeNums shows 0 as the total.
                        if(dto.getActiveNums()!=null&&!dto.getActiveNums().equals("")){
                            tv_trade_sum.setText(""+dto.getActiveNums());
                        }else {
                            tv_trade_sum.setText("0");
                        }

                        tv_trade_date.setText(dto.getCurrentScope());

                        list = dto.getMachineActiveDetailList();
                        // A missing row list is treated as an empty page.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // A refresh replaces every row. Load-more appends, and an empty page only
                        // shows a toast saying there is no more data.
                        if ( getDataType == 0) {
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
                            // The adapter is created on the first non-empty result and holds
                            // allList itself. Later results change allList in place and only
                            // notify the adapter.
                            if (adapter == null) {
                                adapter = new EPOSActivationAdapter(mContext, allList, 0);
                                commonListViewShow.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            commonListViewShow.setVisibility(View.VISIBLE);
                        } else {
                            commonListViewShow.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (getDataType == 0) {
                            rl_empty.setVisibility(View.VISIBLE);
                            commonListViewShow.setVisibility(View.GONE);
                        }
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                } else if (getDataType == 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    commonListViewShow.setVisibility(View.GONE);
                }
            } else if (getDataType == 0) {
                rl_empty.setVisibility(View.VISIBLE);
                commonListViewShow.setVisibility(View.GONE);
            }
        }
    }
}

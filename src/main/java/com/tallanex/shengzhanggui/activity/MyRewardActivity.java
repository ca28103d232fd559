/*
 * Shows a reward screen: a list whose header holds start and end date fields and a money label,
 * inside a pull-to-refresh view. initData inflates the header, makes each date field open
 * showDateTimePicker, and sets up the adapter over mDatas and the refresh listeners.
 * showDateTimePicker builds year, month and day wheels in a dialog. It recomputes the number of
 * days whenever the year or month wheel changes, and on confirm writes the date as yyyy-MM-dd into
 * the field that opened it.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CommonAdapter;
import com.tallanex.shengzhanggui.adapter.ViewHolder;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AddressDTO;
import com.tallanex.shengzhanggui.widget.ClearEditText;
import com.tallanex.shengzhanggui.widget.FontTextView;
import com.tallanex.shengzhanggui.widget.TopBarView;
import com.tallanex.shengzhanggui.widget.pulltorefreshview.PullToRefreshView;
import com.tallanex.shengzhanggui.widget.wheelview.NumericWheelAdapter;
import com.tallanex.shengzhanggui.widget.wheelview.OnWheelChangedListener;
import com.tallanex.shengzhanggui.widget.wheelview.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MyRewardActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    /**
     * Bounds of the year wheel. A wheel index is the year minus START_YEAR, so index 0 is 1990.
     */
    private static int START_YEAR = 1990;
    private static int END_YEAR = 2100;
    @BindView(R.id.topBarView)
    TopBarView mTopBar;
    @BindView(R.id.title_bar_common_tv_cancle)
    FontTextView title_bar_common_tv_cancle;
    @BindView(R.id.title_bar_common_et_search)
    ClearEditText title_bar_common_et_search;
    @BindView(R.id.title_bar_common_rv_viewGroup)
    LinearLayout title_bar_common_rv_viewGroup;
    @BindView(R.id.common_pullRefreshView_show)
    PullToRefreshView commonPullRefreshViewShow;
    @BindView(R.id.common_listview_show)
    ListView commonListviewShow;

    /**
     * Activity reference used as the adapter's context.
     */
    private Activity mContext = this;
    /**
     * Backing list for the adapter, created empty.
     */
    ArrayList<AddressDTO> mDatas = new ArrayList<>();
    private CommonAdapter<AddressDTO> adaper;

    /**
     * List header inflated from top_reward_view, holding the two date fields and the money label.
     */
    private View vHead;
    private EditText tv_start_time, tv_finish_time;
    private TextView tv_section_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("我的奖励");
        InitApplication.getInstance().addActivity(this);
        initData();
    }

    /***********************************************
     * 清除事件
     **************************************************/

    @OnClick(R.id.title_bar_common_iv_clear)
    public void cancle() {

    }

    /**
     * Hides the search bar group.
     */
    public void cancleTradeTopSearch() {
        title_bar_common_rv_viewGroup.setVisibility(View.GONE);
    }

    private void initData() {
        vHead = View.inflate(this, R.layout.top_reward_view, null);
        tv_start_time = (EditText) vHead.findViewById(R.id.tv_start_time);
        // Each date field opens the picker with itself as the target, so a confirmed date lands in
        // the field that was tapped.
        tv_start_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDateTimePicker(tv_start_time);
            }
        });
        tv_finish_time = (EditText) vHead.findViewById(R.id.tv_finish_time);
        tv_finish_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDateTimePicker(tv_finish_time);
            }
        });

        // Non-focusable fields do not bring up the keyboard, so a tap only opens the picker and
        // the text can only come from it.
        tv_start_time.setFocusable(false);
        tv_finish_time.setFocusable(false);

        tv_section_money = (TextView) vHead.findViewById(R.id.tv_section_money);

        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView once an adapter is set.
        commonListviewShow.addHeaderView(vHead);

        adaper = new CommonAdapter<AddressDTO>(MyRewardActivity.this, mDatas,
                R.layout.adapter_reward_detail) {

            @Override
            public void convert(ViewHolder helper, AddressDTO item, int position) {
            }

        };
        commonListviewShow.setAdapter(adaper);
        // Only the header listener is registered, even though this class also implements the
        // footer callback.
        commonPullRefreshViewShow.setOnHeaderRefreshListener(this);
        commonPullRefreshViewShow.headerRefreshing();
        // Footer refresh is turned off and hidden, and both refresh states are then marked
        // complete right away.
        commonPullRefreshViewShow.setFooterRefresh(false);
        commonPullRefreshViewShow.setFooterInvisible();
        commonPullRefreshViewShow.onHeaderRefreshComplete();
        commonPullRefreshViewShow.onFooterRefreshComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // 加载更多的
        commonPullRefreshViewShow.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull from the top only ends the refresh state; the list is not reloaded.
        commonPullRefreshViewShow.onHeaderRefreshComplete();
    }

    /**
     * Builds a new dialog on each call, with the wheels starting at today's date.
     */
    private void showDateTimePicker(final EditText tv) {

        final Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so it is used directly as the month wheel index, while
        // month + 1 is the real month number.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);

        // Month numbers are kept as strings and matched with String.valueOf. February is in
        // neither list, so it falls through to the leap-year check.
        final String[] big_month = {"1", "3", "5", "7", "8", "10", "12"};
        final String[] little_month = {"4", "6", "9", "11"};

        final List<String> list_big = Arrays.asList(big_month);
        final List<String> list_little = Arrays.asList(little_month);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("选择日期");
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.time_layout, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final WheelView wv_year = (WheelView) layout.findViewById(R.id.year);
        // The wheel offers the years from START_YEAR to END_YEAR.
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_year.setCyclic(true);
        wv_year.setLabel("年");
        // Converts the year to a wheel index; for the year 2000 the index is 10.
        wv_year.setCurrentItem(year - START_YEAR);

        final WheelView wv_month = (WheelView) layout.findViewById(R.id.month);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        wv_month.setLabel("月");
        // The month wheel shows 1 to 12, and index 0 is month 1.
        wv_month.setCurrentItem(month);

        final WheelView wv_day = (WheelView) layout.findViewById(R.id.day);
        wv_day.setCyclic(true);
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (list_big.contains(String.valueOf(month + 1))) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 30));
        } else {

            // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400. So
            // 2000 gives 29 days and 1900 gives 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
                wv_day.setAdapter(new NumericWheelAdapter(1, 29));
            else
                wv_day.setAdapter(new NumericWheelAdapter(1, 28));
        }
        wv_day.setLabel("日");
        // Day wheel values start at 1, so day d sits at index d - 1.
        wv_day.setCurrentItem(day - 1);

        OnWheelChangedListener wheelListenerYear = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the new wheel index, and adding START_YEAR gives the real year for
                // the February check.
                int year_num = newValue + START_YEAR;
                // The year listener reads the month wheel, and the month listener reads the year
                // wheel, so a change on either recomputes the day range from both.
                int month_num = wv_month.getCurrentItem() + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((year_num % 4 == 0) && (year_num % 100 != 0))
                            || (year_num % 400 == 0))
                        wv_day.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        wv_day.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }

        };
        OnWheelChangedListener wheelListenerMonth = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The month index plus one gives the month number the lists are matched against.
                int month_num = newValue + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year
                            .getCurrentItem() + START_YEAR) % 100 != 0)
                            || (wv_year.getCurrentItem() + START_YEAR) % 400 == 0)
                        wv_day.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        wv_day.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        };
        wv_year.addChangingListener(wheelListenerYear);
        wv_month.addChangingListener(wheelListenerMonth);

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "00" pattern pads month and day to two digits, so 2000, index 2,
                        // index 8 becomes "2000-03-09".
                        DecimalFormat decimalFormat = new DecimalFormat("00");
                        tv.setText((wv_year.getCurrentItem() + START_YEAR) + "-"
                                + decimalFormat.format(wv_month.getCurrentItem() + 1) + "-" + decimalFormat.format(wv_day.getCurrentItem() + 1));
                        // Confirming writes the text into tv and then closes the dialog.
                        dialog.dismiss();

                    }
                });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the dialog and leaves the field unchanged.
                        dialog.dismiss();
                    }
                });

        dialog.setView(layout);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }
}

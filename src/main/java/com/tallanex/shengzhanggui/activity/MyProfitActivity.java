/*
 * Works out the month before the current one as a yyyyMM string and posts it, with the stored
 * agent number, to the income action. It then fills the four amount labels, a line chart of
 * monthly history and an expandable list of earnings groups from the parsed reply. onCreate binds
 * the views and calls initData, which starts NetContent. NetContent keeps the raw POST reply in
 * its own field and parses it in handleResult, writing into this activity's fields and views.
 * initChart must fill xValuesList and yValuesList before getLineData reads them index by index,
 * and showChart then styles the chart and applies the data.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.MyExpandableAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.MyProfitDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.CustomExpandableListView;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for the previous month's profit, with the top bar's right text leading to
 * HistoryProfitActivity.
 */
public class MyProfitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topBarView)
    TopBarView mTopBar;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.expandableListView)
    CustomExpandableListView expandableListView;
    @BindView(R.id.adjustmentMoney)
    TextView adjustmentMoney;//调整金额
    @BindView(R.id.deductionMoney)
    TextView deductionMoney;//扣减金额
    @BindView(R.id.replacementMoney)
    TextView replacementMoney;//续费金额
    @BindView(R.id.money)
    TextView money;//月收益

    /**
     * Two-digit month of the queried period, zero-padded by initData, for example "02" or "12".
     */
    private String monthStr;
    /**
     * Four-digit year of the queried period; it is one less than the current year when the current
     * month is January.
     */
    private String yearStr;
    private String monthDateStr;//查询的年月（上个月）
    /**
     * X-axis labels taken from each history item's time, kept index-aligned with yValuesList.
     */
    private List<String> xValuesList = new ArrayList<>();
    /**
     * Money strings from the same history items, parsed to floats by getLineData; index i pairs
     * with xValuesList index i.
     */
    private List<String> yValuesList = new ArrayList<>();//折线图集合
    private LineData mLineData;
    private List<MyProfitDTO.ProfitBean> fatherList = new ArrayList<>();//可展开的二级列表数据，父类list
    /**
     * Monthly history from the reply; initChart is only called when this is non-null and
     * non-empty.
     */
    private List<MyProfitDTO.MonthProfitBean> monthProfitList;//月收益
    /**
     * Parallel to fatherList: entry i holds the child rows of group i, or an empty list when the
     * group has none.
     */
    private List<List<MyProfitDTO.ProfitSon>> sonList = new ArrayList<>();//可展开的二级列表数据,子类list的list
    private MyExpandableAdapter adapter;
    /**
     * Activity context kept for the toasts, progress dialog and JSON parsing done inside
     * NetContent and mHandler.
     */
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profit);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("我的收益");
        mTopBar.setRightText("历史收益");
        mTopBar.mTvRight.setOnClickListener(this);
        initData();
    }

    /**
     * Steps back one month from today and pads it to two digits. In March, Calendar.MONTH is 2, so
     * monthStr goes "3", then "2", then "02". In January it goes "1", then becomes "12" and the
     * year drops by one, giving the previous year followed by "12".
     */
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        yearStr = calendar.get(Calendar.YEAR) + "";
        monthStr = (calendar.get(Calendar.MONTH) + 1) + "";
        if (Integer.parseInt(monthStr) - 1 == 0) {
            monthStr = 12 + "";
            yearStr = Integer.parseInt(yearStr) - 1 + "";
        } else {
            monthStr = (Integer.parseInt(monthStr) - 1) + "";
        }
        if (monthStr.length() > 1) {
            monthStr = monthStr;
        } else {
            monthStr = 0 + monthStr;
        }
        monthDateStr = yearStr + monthStr;
        Map<String, String> params = new HashMap<String, String>();
        params.put("transDate", monthDateStr);
        params.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        // requestData is the JSON of the map as it stood before this put, so it holds only
        // transDate and agent_no, not itself.
        params.put("requestData", MyGson.toJson(params));
        // The action path becomes params[0] in handleNetworkProcess and is posted together with
        // mParams.
        new NetContent(mHandler, params).execute("pmsOrderMainAction/myIncome.action");
    }

    /**
     * 请求网络列表的内部类
     */
    public class NetContent extends NetAsyncTask {
        /**
         * Set during the network step and read by handleResult; null when the POST gave nothing
         * back.
         */
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Returns "0" when a reply string came back and "1" when it was null; the reply itself
            // stays in result.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty reply leaves every view as it was, and no message is shown.
            if (result != null && !"".equals(result)) {
                MyProfitDTO myProfitDTO = (MyProfitDTO) MyGson
                        .fromJson(mContext, result, MyProfitDTO.class);
                if (myProfitDTO != null) {
                    // A retCode of 0 takes the success path; any other code only toasts retMessage
                    // and changes no view.
                    if (myProfitDTO.getRetCode() == 0) {
                        fatherList = myProfitDTO.getAgentEarnings();
                        monthProfitList = myProfitDTO.getMyIncHistory();
                        // Each amount falls back to a placeholder when null or empty. Renewal and
                        // deduction get a "+" or "-" prefix added here, while the monthly total
                        // and adjustment are shown exactly as the server sent them.
                        if (myProfitDTO.getAddAmounts() != null && !"".equals(myProfitDTO.getAddAmounts())) {
                            replacementMoney.setText("+"+myProfitDTO.getAddAmounts());
                        } else {
                            replacementMoney.setText("+0");
                        }
                        if (myProfitDTO.getReduceAmounts() != null && !"".equals(myProfitDTO.getReduceAmounts())) {
                            deductionMoney.setText("-"+myProfitDTO.getReduceAmounts());
                        } else {
                            deductionMoney.setText("-0");
                        }
                        if (myProfitDTO.getAmounts() != null && !"".equals(myProfitDTO.getAmounts())) {
                            money.setText(myProfitDTO.getAmounts());
                        } else {
                            money.setText("0.00");
                        }
                        if (myProfitDTO.getAdjustmentAmount() != null && !"".equals(myProfitDTO.getAdjustmentAmount())) {
                            adjustmentMoney.setText(myProfitDTO.getAdjustmentAmount());
                        } else {
                            adjustmentMoney.setText("+0.00");
                        }
                        // With an empty or missing history, the chart keeps whatever it showed
                        // before.
                        if (monthProfitList != null && monthProfitList.size() > 0) {
                            initChart();//折线图
                        }
                        if (fatherList != null && fatherList.size() > 0) {
                            // A null child list is replaced with an empty one, so sonList keeps
                            // one entry per group and its indexes line up with fatherList for the
                            // adapter.
                            for (int i = 0; i < fatherList.size(); i++) {
                                if (fatherList.get(i).getList() != null) {
                                    sonList.add(fatherList.get(i).getList());
                                } else {
                                    List<MyProfitDTO.ProfitSon> sonList2 = new ArrayList<>();
                                    sonList.add(sonList2);
                                }
                            }
                            adapter = new MyExpandableAdapter(fatherList, sonList, MyProfitActivity.this);
                            expandableListView.setAdapter(adapter);
                        }
                    } else {//网络请求失败返回
                        AppToast.showLongText(mContext, myProfitDTO.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Handles three message ids: show-text toasts arg1, show-dialog opens the progress dialog, and
     * dismiss-dialog closes it. Any other id is ignored.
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
                case R.id.ui_show_dialog:
                    if (mContext != null) {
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

    /**
     * Clears both lists before refilling them, so a second call draws only the latest history and
     * does not append to the old points.
     */
    private void initChart() {
        xValuesList.clear();
        yValuesList.clear();
        for (int i = 0; i < monthProfitList.size(); i++) {
            xValuesList.add(monthProfitList.get(i).getTime());
        }
        for (int i = 0; i < monthProfitList.size(); i++) {
            yValuesList.add(monthProfitList.get(i).getMoney());
        }
        mLineData = getLineData();//折线图展示的数据
        // The color argument is handed to showChart together with the freshly built data.
        showChart(lineChart, mLineData, R.color.red2);//折线图展示
    }

    @Override
    public void onClick(View view) {
        // Only the top bar's right text, which onCreate registered, opens the history screen.
        if (view.getId() == R.id.top_right_tv) {
            //跳转历史收益页面
            Intent intent = new Intent(this, HistoryProfitActivity.class);
            startActivity(intent);

        }
    }


    /**
     * 折线图
     * 生成一个数据
     */
    private LineData getLineData() {
        // X labels are copied into a new ArrayList, the type the LineData constructor takes.
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < xValuesList.size(); i++) {
            // x轴显示的数据
            xValues.add(xValuesList.get(i));
        }
        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < xValuesList.size(); i++) {
            // Each money string is parsed with Float.valueOf. A non-numeric string throws
            // NumberFormatException, and a null one throws NullPointerException. The loop runs to
            // the size of xValuesList, which equals yValuesList's size because initChart fills
            // both from the same history.
            float val = Float.valueOf(yValuesList.get(i));
            // In this chart API, Entry takes the y value first and the x index second, so point i
            // sits under label i.
            yValues.add(new Entry(val, i));
        }
        // y轴的数据
        LineDataSet lineDataSet = new LineDataSet(yValues, "");
        lineDataSet.setLineWidth(3);//设置线宽
        lineDataSet.setCircleSize(5.5f);//设置焦点圆心的大小
        lineDataSet.setValueTextColor(Color.rgb(251, 175, 27));//设置数字的颜色
        lineDataSet.setValueTextSize(8);//设置数字的大小
        lineDataSet.setColor(Color.rgb(55, 161, 247));//显示的折线的颜色
        lineDataSet.setCircleColor(Color.rgb(251, 175, 27));// 设置折线上圆点的颜色
        lineDataSet.setHighLightColor(Color.WHITE); //高亮颜色
        lineDataSet.setFillColor(Color.WHITE);
        lineDataSet.setDrawCircleHole(true);//设置是否空心
        lineDataSet.setFillAlpha(65);

        //设置渲染每个焦点上的数字显示问题
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Prints the float with Java's default text form, so 12.5 shows as "12.5" and 100
                // shows as "100.0".
                return value + "";
            }
        };
        lineDataSet.setValueFormatter(formatter);
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(xValues, dataSets);
        return lineData;
    }


    /**
     * 生成最基本的线性统计图，一个统计图中可以包含多个统计折线。
     */
    private void showChart(LineChart lineChart, LineData lineData, int color) {
        //设置无边框
        lineChart.setDrawBorders(false);
        //尺寸
        lineChart.setScaleX(1f);
        //描述
        lineChart.setDescription("");
        // Text the chart shows while it has no data set, for example when the history was empty.
        lineChart.setNoDataTextDescription("暂无数据");
        //去网格
        lineChart.setDrawGridBackground(false);
        //触摸
        lineChart.setTouchEnabled(true);
        //拖拽
        lineChart.setDragEnabled(true);
        //缩放
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        //设置数据
        lineChart.setData(lineData);
        Legend mLegend = lineChart.getLegend();
        mLegend.setForm(Legend.LegendForm.CIRCLE); //样式
        // A form size of 0 hides the legend's circle marker.
        mLegend.setFormSize(0f);//图例形状大小
        mLegend.setTextColor(Color.RED);//颜色

        //右侧Y轴
        YAxis axisRight = lineChart.getAxisRight();
        // Only the left axis draws value labels; the extra right offset added next leaves room on
        // the right edge.
        axisRight.setEnabled(false);
        //右侧偏移
        lineChart.setExtraRightOffset(20);
        //X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A skip count of 0 forces every month label to be drawn instead of letting the chart thin
        // them out.
        xAxis.setLabelsToSkip(0);
        xAxis.setDrawGridLines(false);

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setValueFormatter(new YAxisValueFormatter() {

            @Override
            public String getFormattedValue(float arg0, YAxis arg1) {
                // Left-axis labels always carry two decimals, so 3.5 shows as "3.50".
                DecimalFormat mFormat = new DecimalFormat("0.00");
                return mFormat.format(arg0) + "";
            }
        });
        // The data is drawn along the x direction over 2500 ms.
        lineChart.animateX(2500);
    }


}

/*
 * Shows one month's bill entries for the current agent as a paged, pull-to-refresh list, with a
 * total amount above it and a tap-through to detail screens. A pull-to-refresh, a load-more, a
 * pick in the type popup or a confirmed month dialog each set the shared fields pageNum,
 * getDataType, type and monthDateStr and then call request(). request() reads them into a POST run
 * by NetContent. When the reply arrives, NetContent.handleResult reads getDataType again to decide
 * whether the page replaces or extends allList, which the list adapter and the item-click handler
 * both index into.
 */
package com.tallanex.shengzhanggui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.BillListAdapter;
import com.tallanex.shengzhanggui.adapter.ModelPopupWindowAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BillListDTO;
import com.tallanex.shengzhanggui.jsondto.BillTypeDTO;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillListActivity extends BaseActivity {

    /**
     * Used as the context for the toast, the progress dialog, the adapters and the Intents; the
     * handler checks it for null before showing anything.
     */
    private Context mContext = this;
    ListView common_listView_show;
    RelativeLayout rl_empty;
    TextView cash_money;
    SmartRefreshLayout smart_refresh_layout;
    LinearLayout choice_layout;
    LinearLayout cash_layout;
    TextView time_text;
    TextView choice_type;
    ImageView icon;

    /**
     * Position picked in the type popup (0 to 2, matching the order of typeList) and sent as
     * queryType; 0 matches the first label, which is shown by default.
     */
    private int type = 0;
    /**
     * Month sent as queryMonth: a year, a hyphen and a two-digit month; set from TimeUtils in
     * onCreate and rebuilt by the month dialog.
     */
    private String monthDateStr = "";
    /**
     * One-based page index; the refresh and filter paths reset it to 1, load-more increments it
     * before the request, and handleResult steps it back when a load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private BillListAdapter adapter;
    /**
     * 0 means the next reply replaces allList and ends a refresh; 1 means it is appended and ends
     * a load-more.
     */
    private int getDataType = 0;
    private List<BillListDTO.DrawingBean> list = new ArrayList<>();
    /**
     * The adapter is built on this exact list object, so after it exists handleResult only mutates
     * it with clear/addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<BillListDTO.DrawingBean> allList = new ArrayList<>();
    private PopupWindow popupWindow;
    private List<String> typeList = new ArrayList<>();


    /**
     * Receives UI messages by id: show or dismiss the progress dialog, or toast with msg.arg1; ids
     * not listed are ignored.
     */
    @SuppressLint("HandlerLeak")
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
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        initRefresh();
        initListClick();
        typeList.add("全部明细");
        typeList.add("入账明细");
        typeList.add("提现明细");
        monthDateStr = TimeUtils.getCurrentMonthTime();
        time_text.setText(TimeUtils.getCurrentMonthTimeText());
        request();
    }

    //刷新的配置
    public void initRefresh(){
        allList = new ArrayList<BillListDTO.DrawingBean>();
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getDataType = 0;
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataType = 1;
                pageNum = pageNum + 1;
                request();
            }
        });
    }

    //选择明细类型
    public void choiceType(){
        if (popupWindow == null){
            View firgerpopupWindow = LayoutInflater.from(mContext).inflate(R.layout.layout_model_popwindow, null);
            popupWindow = new PopupWindow(firgerpopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(firgerpopupWindow);
            ListView listView = (ListView) firgerpopupWindow.findViewById(R.id.listview);
            ModelPopupWindowAdapter modelPopupWindowAdapter = new ModelPopupWindowAdapter(mContext,typeList);
            listView.setAdapter(modelPopupWindowAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    type = i;
                    choice_type.setText(typeList.get(i));
                    pageNum = 1;
                    getDataType = 0;
                    request();
                    popupWindow.dismiss();
                }
            });

            // Shown below choice_layout, shifted 10 px left and 35 px down.
            popupWindow.showAsDropDown(choice_layout,-10, 35);
            // Clearing the background first ensures the arrow drawable is replaced rather than
            // layered.
            icon.setBackgroundResource(0);
            icon.setBackgroundResource(R.mipmap.up_icon_black);
        }else {
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
                icon.setBackgroundResource(0);
                icon.setBackgroundResource(R.mipmap.down_icon_black);
            }else {
                icon.setBackgroundResource(0);
                icon.setBackgroundResource(R.mipmap.up_icon_black);
                popupWindow.showAsDropDown(choice_layout,-10, 35);
            }
        }
    }

    //弹出选择月份,可选历史
    public void choiceTime(){
        showMonthDialog();
    }

    private WheelDataView year, month,day;
    /**
     * Opens a full-screen dialog with year and month wheels preset to today. The wheels are
     * indexed from zero, so year index n means 1950 + n and month index m means month m + 1;
     * confirming rebuilds monthDateStr and the label and reloads page 1 in replace mode.
     */
    private void showMonthDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is set, so getWindow() returns the window
        // that will be displayed.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //设置动画
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added here and removed again when setting the
        // wheel position.
        int currentMonth = c.get(Calendar.MONTH) + 1 ;

        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        day = (WheelDataView) window.findViewById(R.id.day);
        // Only year and month are picked, so the day wheel is hidden.
        day.setVisibility(View.GONE);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {

            }
        });
        initMonth();
        // Offset by 1950 because initYear's adapter starts there.
        year.setCurrentItem(currentYear - 1950);
        month.setCurrentItem(currentMonth - 1);

        year.setVisibleItems(7);
        month.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Evaluated left to right, so index + 1 is numeric addition before the string
                // conversion; index 2 gives "3", which the next step pads to "03".
                String strmonth = month.getCurrentItem() + 1 + "";
                if (strmonth.length() <= 1) {
                    strmonth = "0" + strmonth;
                }
                // Same ordering: the year index plus 1950 is added as numbers first, then joined
                // with "-" and the padded month; index 10 with month "03" gives "1960-03".
                monthDateStr = year.getCurrentItem() + 1950 + "-" + strmonth ;
                time_text.setText(year.getCurrentItem() + 1950 + "年" + strmonth + "月" );
                // The dialog is closed before the request so the progress dialog is not stacked
                // under it.
                dialog.cancel();
                pageNum = 1;
                getDataType = 0;
                request();
            }
        });
        //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        //背景view
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the area around the picker closes the dialog; returning false leaves the touch
        // unconsumed.
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dialog.cancel();
                return false;
            }
        });
    }

    public void finishThis() {
        finish();
    }

    public void initListClick() {
        //点击进入详情
        common_listView_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (allList.get(i).getProfitDetail() != null) {
                    if (allList.get(i).getProfitDetail().equals("3")) {//提现明细
                        Intent intent = new Intent(mContext, BillDetailActivity.class);
                        intent.putExtra("bankname", allList.get(i).getBankName());//银行名称
                        intent.putExtra("amount", allList.get(i).getAmount());//提现金额
                        intent.putExtra("tail", allList.get(i).getTail());//提现账号尾号
                        intent.putExtra("time", allList.get(i).getPaytime());//申请时间
                        intent.putExtra("type", allList.get(i).getPayType());//账号类型
                        intent.putExtra("ordernum", allList.get(i).getOrderNum());//交易单号
                        intent.putExtra("service", allList.get(i).getFee());//手续费
                        intent.putExtra("factAmount", allList.get(i).getFactAmount());//实际到账
                        intent.putExtra("state", allList.get(i).getStatus());//状态
                        startActivity(intent);
                    } else if (allList.get(i).getProfitDetail().equals("2")) {//分润明细
                        Intent intent = new Intent(mContext, EntryDetailActivity.class);//入账明细
                        intent.putExtra("profitIndex", allList.get(i).getProfitIndex());
                        intent.putExtra("profitDetail", allList.get(i).getProfitDetail());
                        intent.putExtra("title", "分润明细");
                        startActivity(intent);
                    } else if (allList.get(i).getProfitDetail().equals("1")) {//奖励明细
                        Intent intent = new Intent(mContext, EntryDetailActivity.class);//入账明细
                        intent.putExtra("profitIndex", allList.get(i).getProfitIndex());
                        intent.putExtra("profitDetail", allList.get(i).getProfitDetail());
                        intent.putExtra("title", "奖励明细");
                        startActivity(intent);
                    }
                }

            }
        });
    }

    //初始化年份选择
    private void initYear() {
        // Covers 1950 through 2050, which is why position and year differ by 1950 everywhere;
        // cyclic lets the wheel wrap from 2050 back to 1950.
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelDateAdapter.setLabel(" 年");
        year.setViewAdapter(numericWheelDateAdapter);
        year.setCyclic(true);
    }

    //获取月份，返回的是1~12的小于10的前面会加零
    private void initMonth() {
        // "%02d" shows months 1 to 9 as 01 to 09; the wheel position is still 0 to 11.
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelDateAdapter.setLabel(" 月");
        month.setViewAdapter(numericWheelDateAdapter);
        month.setCyclic(true);
    }
    /**
     * The query fields are serialized to JSON and sent as the single form field requestData. The
     * agent number comes from shared preferences under "agent_name", and page, size, type and
     * month are read at call time, so callers must set them first.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        Map<String, String> map1 = new HashMap<>();
        map1.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        map1.put("pageNum", "" + pageNum);
        map1.put("pageSize", "" + pageSize);
        map1.put("queryType", type + "");
        map1.put("queryMonth", monthDateStr);
        String json = MyGson.toJson(map1);
        map.put("requestData", json);
        NetContent task = new NetContent(mHandler, map);
        task.execute("pmsAgentInfoAction/drawingsDetail.action");
    }
    /*获取账单类型*/
    private void request2() {
        Map<String, String> map = new HashMap<>();
        Map<String, String> map1 = new HashMap<>();
        map1.put("queryType", type + "");
        String json = MyGson.toJson(map1);
        map.put("requestData", json);
        NetContent2 task = new NetContent2(mHandler, map);
        task.execute("CashProfitAction/selectProfitNoList.action");
    }

    /**
     * Runs the POST in the background and keeps the raw body in result. handleNetworkProcess
     * reports "0" when a body came back and "1" when it is null.
     */
    public class NetContent2 extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler mHandler, Map<String, String> params) {
            super(mHandler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... urlString) throws Exception {
            // The action path passed to execute() arrives as urlString[0] and is combined with
            // POST_URL by httptask.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, urlString[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                BillTypeDTO billListDTO = (BillTypeDTO) MyGson.fromJson(mContext, result, BillTypeDTO.class);
                if (billListDTO != null) {
                    billListDTO.getRetCode();
                }
            }
        }
    }

    /**
     * Same background POST as NetContent2; handleResult then updates the total, merges the page
     * into allList and toggles between the list and the empty view.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler mHandler, Map<String, String> params) {
            super(mHandler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... urlString) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, urlString[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {

            // Runs first, so the refresh or load-more indicator that started this request stops on
            // every outcome, including the failure branches below.
            if (getDataType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
            }

            if (result != null && !"".equals(result)) {
                BillListDTO billListDTO = (BillListDTO) MyGson.fromJson(mContext, result, BillListDTO.class);
                if (billListDTO != null) {
                    int ret = billListDTO.getRetCode();
                    if (ret == 0) {
                        // When both sums are present they are added as BigDecimal to avoid
                        // floating-point error, and toPlainString avoids exponent notation:
                        // "12.50" + "3.25" gives "15.75". With only one present it is shown as
                        // returned; with neither, the previous total stays.
                        if (billListDTO.getAmountSum() != null && billListDTO.getProfitSum() != null) {
                            cash_money.setText(new BigDecimal(billListDTO.getAmountSum()).add(new BigDecimal(billListDTO.getProfitSum())).toPlainString());
                        } else if (billListDTO.getProfitSum() != null && billListDTO.getAmountSum() == null) {
                            cash_money.setText(billListDTO.getProfitSum());
                        } else if (billListDTO.getProfitSum() == null && billListDTO.getAmountSum() != null) {
                            cash_money.setText(billListDTO.getAmountSum());
                        }
                        // A missing drawing array becomes an empty list, so the merge below needs
                        // no null check.
                        list = billListDTO.getDrawing();

                        if(list == null){
                            list = new ArrayList<BillListDTO.DrawingBean>();
                        }

                        // Replace mode clears and refills allList; append mode adds the page, or
                        // toasts a "no more data" message when the page is empty and leaves
                        // allList as it is.
                        if (getDataType == 0) {
                            allList.clear();
                            allList.addAll(list);
                        } else {
                            if (list.size() > 0) {
                                allList.addAll(list);
                            } else {
                                AppToast.showLongText(mContext,"没有更多数据了");
                            }
                        }

                        // The adapter is created once on allList; later replies only notify it,
                        // which works because allList is the same object it holds.
                        if (allList.size() > 0){
                            rl_empty.setVisibility(View.GONE);
                            if (adapter == null) {
                                adapter = new BillListAdapter(mContext, allList);
                                common_listView_show.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            common_listView_show.setVisibility(View.VISIBLE);
                        }else {
                            common_listView_show.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        common_listView_show.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        AppToast.showLongText(mContext, billListDTO.getRetMessage());
                        if (getDataType == 1) {
                            pageNum = pageNum - 1;
                        }
                    }
                } else {
                    common_listView_show.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                    if (getDataType == 1) {
                        pageNum = pageNum - 1;
                    }
                }
            } else {
                common_listView_show.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
                if (getDataType == 1) {
                    pageNum = pageNum - 1;
                }
            }
        }
    }

}

/*
 * Shows an agent's income and withdrawal totals for one month and one income type, with a list of
 * detail rows beneath them. onCreate reads the type, name, searchType and profitType extras, sets
 * the year and month strings to today and posts a summary request. NetContent2 fills the totals
 * and the list from the reply. Picking a month in the wheel dialog or a type in the bottom grid
 * dialog changes the shared type, yearStr and monthStr fields and posts the summary request again.
 * Tapping a row posts a detail request, and a successful reply opens RewardContentActivity with
 * the returned rows. All requests report through mHandler, which shows and hides a progress
 * indicator and shows toasts.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CrashTypeDetailAdapter;
import com.tallanex.shengzhanggui.adapter.TypeDialogGridViewAdapter;
import com.tallanex.shengzhanggui.jsondto.CrashTypeDTO;
import com.tallanex.shengzhanggui.jsondto.CrashTypeDetailDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.RewardContentDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.shengzhanggui.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The six view fields carry no modifier because ProfitTypeActivity_ViewBinding, in the same
 * package, assigns them when ButterKnife.bind runs in onCreate.
 */
public class ProfitTypeActivity extends BaseActivity {
    TextView time;
    TextView profit_value;
    TextView crash_value;
    ListView listView;
    TextView all_type;
    TextView crash;

    /**
     * Holds the activity itself; adapters, dialogs, toasts and the progress indicator all use it
     * as their Context.
     */
    private Context context = this;
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    /**
     * Rows of the latest summary reply. The row click listener indexes it by list position, so it
     * must stay the same list the adapter was built from.
     */
    private List<CrashTypeDetailDTO.DetailBean> detailBeans;
    private Dialog typeDialog;
    /**
     * Types from the latest type-list reply. showTypeDialog builds the grid from it and the grid
     * click handler indexes it by position.
     */
    private List<CrashTypeDTO.CrashType> list;
    private TypeDialogGridViewAdapter adapter;
    /**
     * Selected type code, first taken from the intent and then from the grid choice; every summary
     * request sends it as "type".
     */
    private String type;
    /**
     * yearStr and monthStr name the month on screen, and monthStr is always two digits. Together
     * they form createDate as year, dash, month.
     */
    private String yearStr;
    private String monthStr;
    private String dayStr;
    private CrashTypeDetailAdapter typeDetailAdapter;
    private String dayDateStr = "";
    private String monthDateStr = "";
    private List<RewardContentDTO.RewardContentDetail> rewardContentDetailList;
    /**
     * Picks endpoints: "1" selects the type-based summary and the type list, "0" selects the
     * cash-profit detail endpoint, and any other value, null included, falls to the remaining
     * endpoints.
     */
    private String searchType;
    /**
     * A value of "2" makes summary requests send an empty createDate instead of the chosen month.
     */
    private String profitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_type);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        all_type.setText(getIntent().getStringExtra("name"));
        searchType = getIntent().getStringExtra("searchType");
        profitType = getIntent().getStringExtra("profitType");
        // init must run before requestInfo, because requestInfo reads yearStr and monthStr to
        // build createDate.
        init();
        requestInfo(type, searchType);
        initListViewClick();
    }

    /**
     * 初始化时间数据
     */
    private void init() {
        // Month and day are padded to two digits, so month 3 and day 5 give "03" and "05". The
        // label shows the year, then 年, then the month, then 月.
        Calendar c = Calendar.getInstance();  //获取当前时间
        yearStr = "" + c.get(Calendar.YEAR);
        monthStr = "" + (c.get(Calendar.MONTH) + 1);
        monthStr = monthStr.length() > 1 ? monthStr : "0" + monthStr;
        dayStr = "" + c.get(Calendar.DAY_OF_MONTH);
        dayStr = dayStr.length() > 1 ? dayStr : "0" + dayStr;
        dayDateStr = yearStr + monthStr + dayStr;
        monthDateStr = yearStr + "年" + monthStr + "月";
        time.setText(monthDateStr);
    }

    /**
     * 获取所有交易类型
     */
    private void requestInFo(String searchType) {
        String url;
        Map<String, String> paramas = new HashMap<>();
        // The equals("1") test alone decides the branch; null, empty and every other value take
        // the incomeList path.
        if (searchType != null && !"".equals(searchType) && "1".equals(searchType)) {
            url = "pmsOrderMainAction/incomeTypeList.action";
        } else {
            url = "/pmsOrderMainAction/incomeList.action";
        }
        Map<String, String> param = new HashMap<>();
        // The type parameter is fixed at "1" here. The agent number comes from shared preferences
        // under "agent_name".
        param.put("type", "1");
        param.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        // The server takes all parameters as a single JSON string under the key "requestData".
        paramas.put("requestData", MyGson.toJson(param));
        // Request code 1 makes NetContent.handleResult parse a type list and open the grid dialog.
        NetContent netContent = new NetContent(mHandler, paramas, 1);
        netContent.execute(url);
    }

    /**
     * 获取收益汇总，根据当前时间选择，和选中的交易类型
     */
    private void requestInfo(String type, String searchType) {
        // Default summary endpoint, replaced by the type-based one only when searchType is "1".
        String url = "/pmsAgentInfoAction/profitPutDetail.action";
        if (searchType != null && !"".equals(searchType) && "1".equals(searchType)) {
            url = "/pmsAgentInfoAction/profitPutTypeDetail.action";
        }
        Map<String, String> paramas = new HashMap<>();
        Map<String, String> param = new HashMap<>();
        param.put("type", type);
        param.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        // A profitType of "2" sends an empty createDate. Any other value, null or empty included,
        // sends yearStr-monthStr, for example year then "-03" for March.
        if (profitType != null && !"".equals(profitType)) {
            if (profitType.equals("2")) {
                param.put("createDate", "");
            } else {
                param.put("createDate", yearStr + "-" + monthStr);
            }
        } else {
            param.put("createDate", yearStr + "-" + monthStr);
        }
        paramas.put("requestData", MyGson.toJson(param));
        // NetContent2 parses the reply as a summary and refills the totals and the list.
        NetContent2 netContent = new NetContent2(mHandler, paramas);
        netContent.execute(url);
    }


    /**
     * 点击时间按钮，选择时间的对话框
     */
    public void getData() {
        // The content view is set only after show(), so the dialog's own layout, installed when it
        // is first shown, does not replace datepicker_layout.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        Window window = dialog.getWindow();//得到Window
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);//添加动画

        //年月日
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);//获取当前年份
        int curMonth = c.get(Calendar.MONTH) + 1;//获取当前月份
        int curDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码

        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheel) {

            }

            public void onScrollingFinished(WheelDataView wheel) {

            }
        });
        initMonth();
        // Wheel indices count from the adapter's first value: index 0 is 1950 and index 0 is month
        // 1. The current year therefore maps to curYear minus 1950, and March to 2.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        year.setVisibleItems(7);//设置显示行数
        month.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the index offsets, so year index 74 gives 2024 and month index 2 gives
                // "03". The summary is then requested again for the new month with the current
                // type.
                yearStr = (year.getCurrentItem() + 1950) + "";
                monthStr = (month.getCurrentItem() + 1) + "";
                monthStr = monthStr.length() > 1 ? monthStr : "0" + monthStr;
                // The label on the next line is built from the same wheel values, so it stays in
                // step with yearStr and monthStr.
                monthDateStr = year.getCurrentItem() + 1950 + monthStr;
                time.setText(year.getCurrentItem() + 1950 + "年" + monthStr + "月");
                requestInfo(type, searchType);
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        // A touch on the area outside the picker closes the dialog. Returning false leaves the
        // touch unconsumed.
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * 返回上一页
     */
    public void back() {
        finish();
    }

    /**
     * 显示所有交易类型
     */
    public void getAllType() {
        // The dialog is not opened here. It opens from NetContent once the type-list reply arrives
        // with retCode 0.
        requestInFo(searchType);
    }

    /**
     * 底部弹出交易类型窗口
     */
    public void showTypeDialog() {
        // A new Dialog is built on each call. typeDialog keeps the latest one so that the close
        // button and the grid click handler dismiss it.
        typeDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = View.inflate(context, R.layout.layout_all_type_dialog, null);
        typeDialog.setContentView(contentView);
        ImageView dialog_close = (ImageView) contentView.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeDialog.dismiss();
            }
        });
        GridView gridView = (GridView) contentView.findViewById(R.id.allTypeGridView);
        adapter = new TypeDialogGridViewAdapter(context, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeping the chosen type means a later month change requests that same type. The
                // position indexes list, which also backs the grid adapter.
                type = list.get(position).getType();//获取交易类型编号
                all_type.setText(list.get(position).getName());//全部类型变成选择的类型
                requestInfo(list.get(position).getType(), searchType);
                typeDialog.dismiss();
            }
        });
        // Layout params are read only after setContentView has attached the view; a view inflated
        // with no parent has none before that.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = this.getResources().getDisplayMetrics().widthPixels;
        // The width is the full screen width in pixels and the height a fixed 800 pixels.
        params.height = 800;
        contentView.setLayoutParams(params);

        typeDialog.getWindow().setGravity(Gravity.BOTTOM);
        typeDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        typeDialog.show();
    }

    /**
     * 初始化年
     */
    private void initYear() {
        // Spans 1950 to 2050, whose first value matches the 1950 offset used in getData. Because
        // the wheel is cyclic, scrolling past 2050 wraps round to 1950.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter);
        year.setCyclic(true);
    }

    /**
     * 初始化月
     */
    private void initMonth() {
        // "%02d" shows month 3 as "03", matching the padding applied to monthStr.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter);
        month.setCyclic(true);
    }


    /**
     * 下方收益列表点击后执行的网络请求
     */
    public void initListViewClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with a null or empty id send no request. The position is valid for
                // detailBeans because the adapter was built from that same list.
                if (detailBeans.get(position).getId() != null && !"".equals(detailBeans.get(position).getId())) {
                    requestItemInFo(detailBeans.get(position).getId());
                }
            }
        });
    }

    /**
     * 点击下方单个收益类型的项，从后台获取单个明细
     * 获取单个明细的接口地址
     */
    private void requestItemInFo(String id) {
        String url;
        // Only "0" selects cash-profit details; every other value, null included, selects award
        // details. Either reply is handled as request code 2.
        if (searchType != null && !"".equals(searchType) && "0".equals(searchType)) {
            url = "CashProfitAction/partnerCashProfitDetails.action";
        } else {
            url = "pmsAgentInfoAction/awardsDetails.action";
        }
        Map<String, String> paramas = new HashMap<>();
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        paramas.put("requestData", MyGson.toJson(param));
        NetContent netContent = new NetContent(mHandler, paramas, 2);
        netContent.execute(url);
    }

    /**
     * 取得所有明细
     */
    private class NetContent2 extends NetAsyncTask {
        /**
         * handleNetworkProcess stores the raw reply here, and handleResult later parses it.
         */
        private String result;                                                // 返回信息
        private Map<String, String> mParams;

        public NetContent2(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the path given to execute(url). It is posted to
            // ActionOfUrl.JsonAction.POST_URL with mParams, and any non-null reply returns "0".
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty reply leaves the totals and the list as they were.
            if (result == null || "".equals(result)) {
                return;
            }
            CrashTypeDetailDTO dto = MyGson.fromJson(context, result, CrashTypeDetailDTO.class);
            if (dto != null) {
                // A retCode other than 0 shows retMessage as a toast and leaves the screen
                // unchanged.
                if (dto.getRetCode().intValue() == 0) {
                    detailBeans = dto.getList();
                    // A missing income sum shows ¥0.00. A missing draw sum hides both the
                    // withdrawal label and its value rather than showing zero.
                    if (dto.getIncomeSum() != null && !"".equals(dto.getIncomeSum())) {
                        profit_value.setText("¥" + dto.getIncomeSum());
                    } else {
                        profit_value.setText("¥0.00");
                    }
                    if (dto.getDrawSum() != null && !"".equals(dto.getDrawSum())) {
                        crash_value.setVisibility(View.VISIBLE);
                        crash.setVisibility(View.VISIBLE);
                        crash_value.setText("¥" + dto.getDrawSum());
                    } else {
                        crash_value.setVisibility(View.GONE);
                        crash.setVisibility(View.GONE);
                    }
                    // A null or empty list is replaced with an empty ArrayList. This clears old
                    // rows and keeps detailBeans non-null for the row click listener.
                    if (detailBeans != null && detailBeans.size() > 0) {
                        typeDetailAdapter = new CrashTypeDetailAdapter(context, detailBeans);
                        listView.setAdapter(typeDetailAdapter);
                    } else {
                        detailBeans = new ArrayList<>();
                        typeDetailAdapter = new CrashTypeDetailAdapter(context, detailBeans);
                        listView.setAdapter(typeDetailAdapter);
                    }
                } else {
                    AppToast.showShortText(context, dto.getRetMessage());
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }

    /**
     * 请求网络
     */
    private class NetContent extends NetAsyncTask {
        private String result;                                                // 返回信息
        private Map<String, String> mParams;
        /**
         * Request code, 1 for the type list or 2 for item details; it hides the activity's type
         * field inside this class. Any other code makes handleResult do nothing.
         */
        private int type;
        public NetContent(Handler handler, Map<String, String> params, int type) {
            super(handler);
            this.mParams = params;
            this.type = type;
            this.setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 1://获取交易类型
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    CrashTypeDTO dto = MyGson.fromJson(context, result, CrashTypeDTO.class);
                    if (dto != null) {
                        if (dto.getRetCode().intValue() == 0) {
                            // list is replaced before showTypeDialog reads it, so the grid shows
                            // the fresh types.
                            list = dto.getIncomList();
                            showTypeDialog();
                        } else {
                            AppToast.showShortText(context, dto.getRetMessage());
                        }
                    }
                    break;
                case 2://获取单个交易类型明细

                    if (result == null || "".equals(result)) {
                        return;
                    }
                    RewardContentDTO rewardContentDTO = MyGson.fromJson(context,result, RewardContentDTO.class);
                    if (rewardContentDTO != null) {
                        if (rewardContentDTO.getRetCode() == 0) {
                            rewardContentDetailList = rewardContentDTO.getList();
                            // A null list is replaced with an empty one, so RewardContentActivity
                            // always receives a list, stored under "list" inside the extra
                            // "bundle".
                            if (rewardContentDetailList == null) {
                                rewardContentDetailList = new ArrayList<>();
                            }
                            //跳转到奖励收益明细
                            Intent intent = new Intent(context, RewardContentActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", (Serializable) rewardContentDetailList);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        } else {
                            AppToast.showShortText(context, rewardContentDTO.getRetMessage());
                        }
                    }
                    break;
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }

    /**
     * Receives the message ids used by the network tasks: show the progress indicator, dismiss it,
     * or show a long toast whose string resource id is in arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        int strId = msg.arg1;
                        AppToast.showLongText(context, strId);
                    }
                    break;
            }
        }
    };


}

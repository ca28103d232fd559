/*
 * Shows a paged, filterable list of POS terminals with their binding and activation counts,
 * fetched from a JSON endpoint. Filter state lives in fields: terminal type tab, activation state,
 * serial number, and start and end dates. Each tab, state or search action resets pageNum to 1 and
 * calls request, which serialises those fields into one requestData parameter and starts a
 * NetContent task. NetContent's handleResult updates the count labels, then replaces or extends
 * allList depending on whether the call was a refresh or a load-more, and shows either the list or
 * the empty layout. A bottom filter dialog and a wheel date picker fill the serial number and date
 * fields that the next request sends.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.MachineManagerAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AwardDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.shengzhanggui.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MachineRewardDetailActivity extends BaseActivity {
    /**
     * Held as a field so the anonymous listeners and the inner task can pass the activity as a
     * context.
     */
    private Activity mContext = this;
    /**
     * Sent as queryPosType; the tab handlers set it to 0, 2 or 3.
     */
    private int posType = 0;// 查询方式
    /**
     * One-based page index sent with a fixed page size of 20; every fresh query resets it to 1,
     * and load-more advances it.
     */
    private int pageNum = 1;
    private String activeState = "0";//"0未绑定，1未激活，2已激活"
    /**
     * Filter values sent as-is; an empty string means that filter is unset, which is what
     * cleanData restores.
     */
    private String snString = "";
    private String dayDateStr = "";
    private String dayDateStr2 = "";
    private int timeType = 0;//0开始时间1结束时间
    TextView time_begin;

    TextView time_end;
    EditText sn_number;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    //0刷新，1加载更多
    private int getDataType = 0;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private MachineManagerAdapter machineManagerAdapter;
    /**
     * listBeans holds only the rows of the latest response, while allList accumulates every page
     * shown and is what item clicks index into.
     */
    private List<AwardDTO.PmsPosInfoListBean> listBeans, allList;

    @BindView(R.id.manager_total_machine)
    TextView manager_total_machine;
    @BindView(R.id.person_total_machine)
    TextView person_total_machine;
    @BindView(R.id.not_bind)
    TextView not_bind;
    @BindView(R.id.not_active)
    TextView not_active;
    @BindView(R.id.had_active)
    TextView had_active;
    @BindView(R.id.all_text)
    TextView all_text;
    @BindView(R.id.epos_text)
    TextView epos_text;
    @BindView(R.id.dpos_text)
    TextView dpos_text;
    @BindView(R.id.all_view)
    View all_view;
    @BindView(R.id.epos_view)
    View epos_view;
    @BindView(R.id.dpos_view)
    View dpos_view;
    @BindView(R.id.rl_root)
    RelativeLayout rl_empty;
    private Dialog dialog;

    /**
     * Shared by the three wheel setup methods; each one overwrites it with a new adapter for its
     * own wheel.
     */
    private NumericWheelDateAdapter numericWheelDateAdapter;
    private WheelDataView yearDataView, monthDataView, dayDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_reward_detail);
        ButterKnife.bind(this);
        // Registers the activity with two app-wide registries so that code elsewhere can reach or
        // close it.
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // initDialog must run before any tab click, because cleanData writes to the text fields
        // that it inflates.
        initDialog();
        // initRefresh creates allList, which handleResult needs before the first response arrives.
        initRefresh();

        request();
    }

    /**
     * Sets up the vertical list and two pull gestures. Pull-down asks again for page 1 as a
     * refresh. Pull-up asks for the next page as a load-more.
     */
    public void initRefresh() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        allList = new ArrayList<>();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getDataType = 0;
                request();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataType = 1;
                // Incremented before the request so the task sends the next page number;
                // handleResult then steps it back and re-adds it only if rows came back.
                pageNum = pageNum + 1;
                request();
            }
        });

    }


    /**
     * Builds the bottom filter dialog once and keeps references to its serial field and two date
     * labels, which cleanData and the date picker use later.
     */
    private void initDialog() {
        dialog = new Dialog(mContext, R.style.dialog_new);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_machine_manager_choice, null, false);
        sn_number = view.findViewById(R.id.sn_number);
        time_begin = view.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        TextView search_text = view.findViewById(R.id.search_text);
        search_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the serial number is read here; the two date strings were already stored by
                // the date picker when they were chosen.
                snString = sn_number.getText().toString();
                getDataType = 0;
                pageNum = 1;
                request();
                // The dialog is dismissed after the request starts, so the progress indicator and
                // the dialog may briefly overlap.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
    }

    /**
     * Tab handler. It highlights the tab, drops every serial and date filter, and reloads page 1
     * with queryPosType 0; the activation state is kept.
     */
    public void changeAll(View view) {
        changeBg(view);
        posType = 0;
        cleanData();
        getDataType = 0;
        pageNum = 1;
        request();
    }

    /**
     * Same flow as changeAll with queryPosType 2.
     */
    public void changeEPos(View view) {
        changeBg(view);
        posType = 2;
        cleanData();
        getDataType = 0;
        pageNum = 1;
        request();
    }

    /**
     * Same flow as changeAll with queryPosType 3.
     */
    public void changeDPos(View view) {
        changeBg(view);
        posType = 3;
        cleanData();
        getDataType = 0;
        pageNum = 1;
        request();
    }

    /**
     * Activation-state selector. It darkens this label and greys the other two, then reloads page
     * 1 with activeStatus "0". Unlike the type tabs it does not clear the serial or date filters.
     */
    public void changeNotBind() {
        activeState = "0";
        not_bind.setTextColor(getResources().getColor(R.color.text_black));
        not_active.setTextColor(getResources().getColor(R.color.grey_color3));
        had_active.setTextColor(getResources().getColor(R.color.grey_color3));


        getDataType = 0;
        pageNum = 1;
        request();
    }

    /**
     * Same flow as changeNotBind with activeStatus "1".
     */
    public void changeNotActive() {
        activeState = "1";
        not_active.setTextColor(getResources().getColor(R.color.text_black));
        not_bind.setTextColor(getResources().getColor(R.color.grey_color3));
        had_active.setTextColor(getResources().getColor(R.color.grey_color3));


        getDataType = 0;
        pageNum = 1;
        request();
    }

    /**
     * Same flow as changeNotBind with activeStatus "2".
     */
    public void changeHadActive() {
        activeState = "2";
        had_active.setTextColor(getResources().getColor(R.color.text_black));
        not_active.setTextColor(getResources().getColor(R.color.grey_color3));
        not_bind.setTextColor(getResources().getColor(R.color.grey_color3));

        getDataType = 0;
        pageNum = 1;
        request();
    }

    /**
     * Chooses the tab style by the clicked view's id. The chosen tab gets the title colour and its
     * underline view is shown, while the other two are reset. An id outside the three tabs leaves
     * all of them unchanged.
     */
    private void changeBg(View view) {
        switch (view.getId()) {
            case R.id.all_text:
                all_text.setTextColor(getResources().getColor(R.color.app_title));
                all_view.setVisibility(View.VISIBLE);

                epos_text.setTextColor(getResources().getColor(R.color.text_black));
                epos_view.setVisibility(View.GONE);
                dpos_text.setTextColor(getResources().getColor(R.color.text_black));
                dpos_view.setVisibility(View.GONE);
                break;
            case R.id.epos_text:
                epos_text.setTextColor(getResources().getColor(R.color.app_title));
                epos_view.setVisibility(View.VISIBLE);

                all_text.setTextColor(getResources().getColor(R.color.text_black));
                all_view.setVisibility(View.GONE);
                dpos_text.setTextColor(getResources().getColor(R.color.text_black));
                dpos_view.setVisibility(View.GONE);
                break;
            case R.id.dpos_text:
                dpos_text.setTextColor(getResources().getColor(R.color.app_title));
                dpos_view.setVisibility(View.VISIBLE);

                epos_text.setTextColor(getResources().getColor(R.color.text_black));
                epos_view.setVisibility(View.GONE);
                all_text.setTextColor(getResources().getColor(R.color.text_black));
                all_view.setVisibility(View.GONE);
                break;
        }

    }

    public void toCoupon() {
        startActivity(new Intent(mContext, CouponActivity.class));
    }

    public void toAllocation() {
        startActivity(new Intent(mContext, TerminalAllocationActivity.class));
    }

    public void finishThisActivity() {
        finish();
    }

    /**
     * Clears any earlier filters before opening, so each search starts empty. The window is sized
     * only after show(), and it is pinned to the bottom of the screen at full display width.
     */
    public void showChoice() {
        cleanData();
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;//把 dialog 拉伸到屏幕宽度
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Resets both the stored filter strings and the dialog fields that display them, so what is
     * shown matches what the next request sends.
     */
    private void cleanData() {
        snString = "";
        dayDateStr = "";
        dayDateStr2 = "";
        time_begin.setText("");
        time_end.setText("");
        sn_number.setText("");
    }

    // 请求网络
    private void request() {
        Map<String, String> stringMap = new HashMap<>();
        Map<String, String> requestMap = new HashMap<>();

        // The agent number is read from shared preferences under the key "agent_name" on every
        // request, so a change there takes effect on the next call.
        requestMap.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        requestMap.put("queryPosType", "" + posType);
        requestMap.put("pageSize", "20");
        requestMap.put("pageNum", "" + pageNum);
        requestMap.put("querySN", snString);
        requestMap.put("startDate", dayDateStr);
        requestMap.put("endDate", dayDateStr2);
        requestMap.put("activeStatus", activeState);

        // The server receives one form field, requestData, holding the whole filter map as JSON
        // rather than separate parameters.
        stringMap.put("requestData", MyGson.toJson(requestMap));

        // A new task is created for each call. It captures the current getDataType, and its
        // Handler drives the progress indicator and the error text.
        new NetContent(mHandler, stringMap).execute("cloudTerminalInventorAction/EntranceT.action");
    }

    /**
     * handleResult uses the getDataType captured when the request was sent, not its value when
     * the response arrives.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private final int requestType = getDataType;

        /**
         * The params map is kept for the POST made on the background thread.
         */
        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... path) throws Exception {
            // The raw response body is kept in result for handleResult; the returned "1" or "0"
            // only reports whether a body came back.
            result = httptask.getRequestbyPOST(
                    ActionOfUrl.JsonAction.POST_URL, path[0], mParams);
            if (result == null) {
                return "1";
            }
            return "0";

        }

        @Override
        protected void handleResult() {

            // The matching spinner is stopped before any early return, so the refresh or load-more
            // indicator always ends.
            if (requestType == 0) {// 刷新
                smartRefreshLayout.finishRefresh();
            } else {// 加载
                smartRefreshLayout.finishLoadMore();
            }
            // A load-more answered after a refresh or tab switch has started belongs to the old list.
            if (requestType == 1 && getDataType == 0) {
                return;
            }
            // The next page is counted again only once its rows are appended.
            if (requestType == 1) {
                pageNum = pageNum - 1;
            }

            // With no body, an unparsable body or a non-zero retCode, only a refresh switches to
            // the empty layout. A failed load-more keeps the rows already shown.
            if (result == null || "".equals(result)) {
                if (requestType == 0) {
                    recyclerView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
                return;
            }
            AwardDTO awardDTO = MyGson.fromJson(mContext, result, AwardDTO.class);
            if (awardDTO == null) {
                if (requestType == 0) {
                    recyclerView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (awardDTO.getRetCode() != 0) {
                if (requestType == 0) {
                    recyclerView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
                // The server's retMessage is shown so the user sees why the query failed.
                AppToast.showLongText(MachineRewardDetailActivity.this, awardDTO.getRetMessage());
                return;
            }

            // Each count arrives as a string. A null or empty value is shown as 0, so the labels
            // never show "null".
            if (awardDTO.getUnbindedNums() != null && !"".equals(awardDTO.getUnbindedNums())) {
                not_bind.setText("未绑定(台)" + awardDTO.getUnbindedNums());
            } else {
                not_bind.setText("未绑定(台)0");
            }
            if (awardDTO.getActiving() != null && !"".equals(awardDTO.getActiving())) {
                not_active.setText("未激活(台)" + awardDTO.getActiving());
            } else {
                not_active.setText("未激活(台)0");
            }
            if (awardDTO.getActivedNums() != null && !"".equals(awardDTO.getActivedNums())) {
                had_active.setText("已激活(台)" + awardDTO.getActivedNums());
            } else {
                had_active.setText("已激活(台)0");
            }
            if (awardDTO.getTerminalNums() != null && !"".equals(awardDTO.getTerminalNums())) {
                person_total_machine.setText("个人总机具" + awardDTO.getTerminalNums() + "台");
            } else {
                person_total_machine.setText("个人总机具0台");
            }
            if (awardDTO.getTermNum() != null && !"".equals(awardDTO.getTermNum())) {
                manager_total_machine.setText("掌柜总机具" + awardDTO.getTermNum() + "台");
            } else {
                manager_total_machine.setText("掌柜总机具0台");
            }

            // A missing list is treated as an empty page, so the branches below never need a null
            // check.
            listBeans = awardDTO.getPmsPosInfoList();
            if (listBeans == null) {
                listBeans = new ArrayList<>();
            }

            // A refresh replaces everything with page 1. A load-more appends only when the page
            // has rows, re-adding the page step that was removed above. An empty page shows the
            // no-more-data toast and leaves pageNum on the last page that held rows.
            if (requestType == 0) {
                allList.clear();
                allList.addAll(listBeans);
            } else if (requestType == 1) {
                if (listBeans.size() > 0) {
                    allList.addAll(listBeans);
                    pageNum = pageNum + 1;
                } else {
                    AppToast.showLongText(mContext, "没有更多数据了");
                }
            }

            // Only the first non-empty result creates the adapter and binds the item clicks. Later
            // results reuse it and only notify it of the change.
            if (allList.size() > 0) {
                rl_empty.setVisibility(View.GONE);
                if (machineManagerAdapter == null) {
                    machineManagerAdapter = new MachineManagerAdapter(mContext, allList);
                    recyclerView.setAdapter(machineManagerAdapter);
                    initOnClick();
                } else {
                    machineManagerAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }


        }

        @Override
        protected void handlePreExecute() {
        }

    }


    /**
     * The clicked position is looked up in allList, and that row's serial number is passed to the
     * detail screen under the extra key "sn".
     */
    private void initOnClick() {
        machineManagerAdapter.setOnActiveItemClickListener(new MachineManagerAdapter.OnActiveItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, TerminalDetailActivity.class);
                intent.putExtra("sn", allList.get(position).getSerialno());
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a full-screen wheel date picker opened on today's date. On confirm it writes a
     * yyyy-MM-dd string into the begin or end filter, chosen by timeType. It does not start a
     * request; the next search or reload sends the date.
     */
    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so 1
        // is added to get the calendar month.
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);

        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        OnWheelDateScrollListener dayLengthListener = new OnWheelDateScrollListener() {

            @Override
            public void onScrollingFinished(WheelDataView wheelview) {
                // Wheel positions are zero-based indexes: year index + 1950 and month index + 1
                // give the real values. For example, indexes 74 and 1 mean February 2024, which
                // rebuilds the day wheel with 29 entries. Either wheel stopping rebuilds it.
                initDay(0 + yearDataView.getCurrentItem() + 1950,
                        0 + monthDataView.getCurrentItem() + 1);
            }

            @Override
            public void onScrollingStarted(WheelDataView wheelview) {
            }
        };
        // The listener is added to both wheels, so the day count follows changes of either year or
        // month. It is only called after a scroll, by which time dayDataView has been found below.
        this.monthDataView.addScrollingListener(dayLengthListener);
        this.yearDataView.addScrollingListener(dayLengthListener);
        initMonth();
        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        this.dayDataView.setVisibility(View.VISIBLE);
        // The day wheel is built for the current month before any wheel is positioned, so setting
        // today's day index finds an entry.
        initDay(year, month);
        // Wheel positions are offsets from each wheel's first value: year minus 1950, month minus
        // 1, day minus 1.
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
                // Wheel indexes become a zero-padded date. For example, year index 74, month index
                // 2 and day index 4 give month "3", padded to "03", and day 5, which is below 10,
                // so the result is "2024-03-05".
                String mMonth = 0 + monthDataView.getCurrentItem() + 1 + "";
                if (mMonth.length() <= 1) {
                    mMonth = "0" + mMonth;
                }
                int day = 0 + dayDataView.getCurrentItem() + 1;
                if (day < 10) {
                    if (timeType == 0) {
                        dayDateStr = yearDataView.getCurrentItem() + 1950 + "-" + mMonth + "-0" + day;
                        time_begin.setText(yearDataView.getCurrentItem() + 1950 + "-" + mMonth + "-0" + day);
                    } else {
                        dayDateStr2 = yearDataView.getCurrentItem() + 1950 + "-" + mMonth + "-0" + day;
                        time_end.setText(yearDataView.getCurrentItem() + 1950 + "-" + mMonth + "-0" + day);
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr = yearDataView.getCurrentItem() + 1950 + "-" + mMonth + "-" + day;
                        time_begin.setText(yearDataView.getCurrentItem() + 1950 + "-" + mMonth + "-" + day);
                    } else {
                        dayDateStr2 = yearDataView.getCurrentItem() + 1950 + "-" + mMonth + "-" + day;
                        time_end.setText(yearDataView.getCurrentItem() + 1950 + "-" + mMonth + "-" + day);
                    }
                }
                // cancel() closes the picker whether or not a date was written, and the filter
                // dialog behind it stays open.
                dialog.cancel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout view_none = (LinearLayout) window
                .findViewById(R.id.view_none);
        // A touch on the empty area closes the picker. Returning false lets the touch continue to
        // other handlers.
        view_none.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });

    }

    /**
     * The year wheel covers 1950 to 2050 and wraps around at either end; this range fixes the 1950
     * offset used everywhere in the picker.
     */
    private void initYear() {
        numericWheelDateAdapter = new NumericWheelDateAdapter(mContext,
                1950, 2050);
        numericWheelDateAdapter.setLabel(" 年");
        yearDataView.setViewAdapter(numericWheelDateAdapter);
        yearDataView.setCyclic(true);
    }

    /**
     * The month wheel shows 01 to 12 and also wraps around.
     */
    private void initMonth() {
        this.numericWheelDateAdapter = new NumericWheelDateAdapter(mContext,
                1, 12, "%02d");
        numericWheelDateAdapter.setLabel(" 月");
        this.monthDataView.setViewAdapter(this.numericWheelDateAdapter);
        this.monthDataView.setCyclic(true);
    }

    /**
     * Rebuilds the day wheel with one entry per day of the given month and replaces its adapter.
     * The wheel's position is not reset here.
     */
    private void initDay(int year, int month) {
        numericWheelDateAdapter = new NumericWheelDateAdapter(mContext, 1,
                getDay(year, month), "%02d");
        numericWheelDateAdapter.setLabel(" 日");
        this.dayDataView.setViewAdapter(this.numericWheelDateAdapter);
        this.dayDataView.setCyclic(true);
    }

    /**
     * Returns the day count for the month. A year divisible by 4 gives February 29 days, for
     * example 2024 gives 29 and 2023 gives 28. Months 1, 3, 5, 7, 8, 10 and 12 give 31, and every
     * other value gives 30.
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


    /**
     * Receives the task's UI messages by id: one shows the progress indicator, one dismisses it,
     * and one shows a toast built from msg.arg1. Any other id is ignored.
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
                default:
                    break;
            }
        }
    };
}

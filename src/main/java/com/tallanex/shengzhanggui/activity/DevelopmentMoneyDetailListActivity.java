/*
 * Lists withdrawal records in two modes: mode 0 is fed by the reply's deList and mode 1 by its
 * billList, and the tv_trade_day and tv_trade_mounth tabs switch between them. onCreate binds the
 * views, installs the row click handler and sends one request. The NetContent task parses the
 * reply into billListDTO and both bean lists, then shows mode 0. getDayDate and getMonthDate only
 * change type, the tab colours and the adapter over data already loaded; they send no new request.
 * In mode 1, tapping a row opens DevelopmentMoneyDetailActivity for that row's order number.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.DevelopmentMoneyDetailListAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.DevelopmentMoneyDetailListDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevelopmentMoneyDetailListActivity extends BaseActivity {
    ListView common_listView_show;
    private Context mContext = this;
    private DevelopmentMoneyDetailListAdapter adapter;
    private DevelopmentMoneyDetailListDTO billListDTO;

    RelativeLayout rl_empty;
    /**
     * Selects the shown list, 0 for deList and 1 for billList. It is also sent as queryType, with
     * whatever value it holds when request runs, which is 0 when called from onCreate.
     */
    private int type = 0;
    private int topTimeType = 3;
    private String dayDateStr = "";
    private String dayDateStr2 = "";
    private String monthDateStr = "";
    private String billType = "";
    /**
     * Both lists start empty so the tab handlers can call size() before any reply arrives;
     * handleResult swaps a null list from the reply for an empty one to keep this true.
     */
    private List<DevelopmentMoneyDetailListDTO.BillListBean> billListBeans = new ArrayList<>();
    private List<DevelopmentMoneyDetailListDTO.DeListBean> deListBeans = new ArrayList<>();
    TextView top_title;
    TextView time_begin;
    TextView time_end;
    TextView money;
    TextView tv_trade_day;
    TextView tv_trade_month;
    TextView change;
    TextView monthTextView;
    TextView month_time_begin;
    TextView sure;
    RelativeLayout time_layout;
    TextView today;
    TextView total;
    TextView yesterday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_development_money_detail_list);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        // The listener is installed before request, so it is already in place when the first
        // adapter is attached.
        initListClick();
        request();
    }

    public void finishThis() {
        this.finish();

    }

    public void initListClick() {
        common_listView_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes billListBeans, so only mode 1 rows open a detail screen; taps
                // on mode 0 rows do nothing.
                if (type == 1) {
                    Intent intent = new Intent(mContext, DevelopmentMoneyDetailActivity.class);
                    // This extra name must match the key DevelopmentMoneyDetailActivity reads in
                    // onCreate.
                    intent.putExtra("orderNum", billListBeans.get(position).getOrdernum());
                    startActivity(intent);
                }

            }
        });

    }

    public void getDayDate(View view) {

        type = 0;
        changeBg(view.getId());
        // The test uses deListBeans, but the adapter receives the whole billListDTO with mode 0.
        // Before a successful reply the list is empty, so the else branch runs and billListDTO is
        // never passed while still null.
        if (deListBeans.size() > 0) {
            adapter = new DevelopmentMoneyDetailListAdapter(mContext, billListDTO, 0);
            common_listView_show.setAdapter(adapter);

            common_listView_show.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            common_listView_show.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }

    }

    public void getMonthDate(View view) {

        type = 1;
        changeBg(view.getId());
        // Works like getDayDate but checks billListBeans and uses adapter mode 1. For example, a
        // reply with 3 billList rows and 0 deList rows shows the list on this tab and rl_empty on
        // the other.
        if (billListBeans.size() > 0) {
            adapter = new DevelopmentMoneyDetailListAdapter(mContext, billListDTO, 1);
            common_listView_show.setAdapter(adapter);

            common_listView_show.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            common_listView_show.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Recolours the two tabs by the clicked view id: the clicked tab gets the white drawable with
     * app_title text, and the other gets the blue drawable with white text. Any other id changes
     * nothing.
     */
    private void changeBg(int i) {
        switch (i) {
            case R.id.tv_trade_day:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_white));
                tv_trade_day.setTextColor(getResources().getColor(R.color.app_title));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.tv_trade_mounth:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_trade_day.setTextColor(Color.parseColor("#ffffff"));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.app_title));
                break;
        }
    }


    private void request() {
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> map = new HashMap<String, String>();
        // The agent number comes from the stored agent_name preference. Every value in the map is
        // a String, so the int fields are turned into text by appending an empty string.
        map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        map.put("startTime", dayDateStr);
        map.put("endTime", dayDateStr2);
        map.put("pageNum", 1 + "");
        // Only the first page of 10 rows is requested; no method in this class asks for a later
        // page.
        map.put("pageSize", "10");
        map.put("profitNo", billType);
        map.put("timeCode", topTimeType + "");
        map.put("queryType", type + "");
        map.put("queryMonth", monthDateStr);
        params.put("requestData", MyGson.toJson(map));
        new NetContent(mHandler, params).execute("cloudAgentLeaderInfoAction/leaderCashList.action");
    }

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
        protected String handleNetworkProcess(String... strings) throws Exception {
            // The reply is kept in the field for handleResult; the "0" or "1" return only records
            // whether a reply came back.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                // Stored in the field even when retCode is not 0, because the tab handlers later
                // build their adapters from it.
                billListDTO = (DevelopmentMoneyDetailListDTO) MyGson.fromJson(mContext, result, DevelopmentMoneyDetailListDTO.class);
                if (billListDTO != null) {
                    if (billListDTO.getRetCode() == 0) {
                        //****分月账单****
                        billListBeans = billListDTO.getBillList();
                        // A null list from the reply becomes an empty list, so the size() checks
                        // here and in the tab handlers never see null.
                        if (billListBeans == null) {
                            billListBeans = new ArrayList<>();
                        }
                        deListBeans = billListDTO.getDeList();
                        if (deListBeans == null) {
                            deListBeans = new ArrayList<>();
                        }
                        // After a reply, mode 0 is shown first, which matches type's starting
                        // value of 0; the tab colours are not touched here.
                        if (deListBeans.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            adapter = new DevelopmentMoneyDetailListAdapter(mContext, billListDTO, 0);
                            common_listView_show.setAdapter(adapter);

                            common_listView_show.setVisibility(View.VISIBLE);

                        } else {
                            common_listView_show.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A non-zero retCode, an unparsable reply and an empty reply all hide the
                        // list and show rl_empty; only the non-zero retCode case also toasts the
                        // server message.
                        common_listView_show.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        AppToast.showLongText(mContext, billListDTO.getRetMessage());
                    }

                } else {
                    common_listView_show.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }

            } else {
                common_listView_show.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Handles the task's messages: ui_show_text toasts arg1, ui_show_dialog opens the progress
     * dialog, ui_dismiss_dialog closes it, and any other value is ignored.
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
}

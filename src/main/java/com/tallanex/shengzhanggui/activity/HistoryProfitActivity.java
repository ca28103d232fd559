/*
 * Shows the agent's income history for the previous month as an expandable list. onCreate binds
 * the views and sets the title, then calls initData, which builds a yyyyMM month string and a
 * request map and starts a NetContent task. NetContent posts the map and keeps the raw response.
 * Its handleResult parses the response into HistoryDTO, writes the total into history_profit and
 * fills two parallel lists for HistoryExpandableAdapter, then expands every group. mHandler turns
 * progress-dialog and toast messages into UI calls.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.HistoryExpandableAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.HistoryDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.CustomExpandableListView;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryProfitActivity extends BaseActivity{
    /**
     * Package-private so that HistoryProfitActivity_ViewBinding can assign these three views
     * during ButterKnife.bind.
     */
    TopBarView mTopBar;
    CustomExpandableListView listView;
    private Context mContext = this;
    TextView history_profit;
    /**
     * fatherList holds group titles and sonList the child rows; entry i of each belongs to the
     * same group, so both must be filled in the same order.
     */
    private List<String> fatherList = new ArrayList<String>();
    private List<List<HistoryDTO.HistorySonBean>> sonList = new ArrayList<List<HistoryDTO.HistorySonBean>>();
    private List<HistoryDTO.HistoryBean> list ;

    private String monthDateStr;
    private String yearStr;
    private String monthStr;
    private HistoryExpandableAdapter adapter;

    /**
     * Handles the R.id.ui_show_dialog, ui_dismiss_dialog and ui_show_text what values; in the text
     * case msg.arg1 is handed to AppToast as is.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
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
        setContentView(R.layout.activity_history_profit);
        // Must run before mTopBar is used, because the binding is what assigns it.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("历史收益");
        initData();
    }

    private void initView() {
        // Runs after setAdapter, so the group count taken from fatherList matches the adapter's
        // groups.
        for (int i = 0; i < fatherList.size(); i++) {
            listView.expandGroup(i);// 初始化时，就将所有Group展开
        }
    }

    public void initData(){
        Calendar calendar = Calendar.getInstance();
        yearStr = calendar.get(Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, so adding 1 gives 1..12 and the next step moves back one
        // month. In March MONTH is 2: "3" becomes "2" and is padded to "02". In January the value
        // is "1", so the branch wraps to "12" and lowers the year by one.
        monthStr = calendar.get(Calendar.MONTH) + 1 + "";
        if (Integer.parseInt(monthStr) - 1 == 0) {
            monthStr = "12";
            yearStr = Integer.parseInt(yearStr) - 1+"";
        } else {
            monthStr = (Integer.parseInt(monthStr) - 1)+"";
        }
        monthStr = monthStr.length() > 1? monthStr:"0"+monthStr;
        monthDateStr = yearStr + monthStr;// 上个月的年月字符串


        Map<String, String> params = new HashMap<String, String>();
        params.put("transDate", monthDateStr);
        params.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        // toJson runs before this entry is put, so requestData holds only transDate and agent_no.
        params.put("requestData", MyGson.toJson(params));
        new NetContent(mHandler, params).execute("pmsOrderMainAction/myIncomeHistory.action");

    }
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params){
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception{
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "1" when no response body came back and "0" otherwise; the body itself is
            // kept in result for handleResult.
            int i = (result == null) ? 1 : 0;
            return i + "";
        }

        protected void handlePreExecute(){
        }

        @Override
        protected void handleResult(){
            if (result != null && !"".equals(result)) {
                HistoryDTO dto = (HistoryDTO) MyGson.fromJson(mContext, result, HistoryDTO.class);
                if(dto != null){
                    int retCode = dto.getRetCode();
                    // The total is shown whatever the retCode is.
                    history_profit.setText(dto.getHistoryAmount());
                    if (retCode == 0) {
                        list = dto.getMyIncHistory();
                        if(list != null && list.size() > 0){
                            // Clearing first keeps a repeated result from adding groups twice; a
                            // null or empty list leaves any earlier adapter in place.
                            fatherList.clear();
                            sonList.clear();
                            for (int i = 0; i< list.size(); i++){
                                fatherList.add(list.get(i).getTime());
                                sonList.add(list.get(i).getList());
                            }
                            adapter = new HistoryExpandableAdapter(fatherList,sonList,mContext);
                            listView.setAdapter(adapter);
                            initView();

                        }

                    }else{
                        String retMessage = dto.getRetMessage();
                        // A non-zero retCode shows the server's message instead of updating the
                        // list.
                        AppToast.showLongText(mContext, retMessage);
                    }

                }
            }
        }
    }

}

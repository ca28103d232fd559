/*
 * Shows an agent's development-fund summary and its itemised list, and opens the withdrawal
 * screen. onCreate inflates the layout, binds the views through ButterKnife and sends one query.
 * NetContent posts that query and, in handleResult, fills the text fields, the list and the money
 * field from the parsed response. Progress-dialog and toast requests reach the page through
 * mHandler. toDevelopmentMoney later hands the stored withdrawable amount to
 * DevelopmentMoneyCrashActivity.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.DevelopmentMoneyAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.DevelopmentMoneyDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.CustomListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevelopmentMoneyActivity extends BaseActivity {
    TextView time;
    TextView development_money;
    TextView crash_money;
    TextView hasDevelopmentMoney;
    TextView waitDevelopmentMoney;
    CustomListView listView;
    /**
     * Filled in by the ButterKnife binding in onCreate; view is shown only when the response
     * carries at least one list entry.
     */
    View view;

    private DevelopmentMoneyAdapter developmentMoneyAdapter;
    /**
     * The activity itself, used as the Context for the task, the toasts, the progress dialog and
     * the adapter.
     */
    private Context context = DevelopmentMoneyActivity.this;

    /**
     * Withdrawable amount as the raw response string, without the commas or 元 that the screen
     * shows; it is set in handleResult and passed on as the "money" extra.
     */
    private String money;



    private List<DevelopmentMoneyDTO.CloudAgentDevelopDatasBean> list;//列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_development_money);
        // Must come after setContentView, because the binding looks views up in the window's decor
        // view and needs the layout to be in place already.
        ButterKnife.bind(this);

        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);


        requestInfo();
    }


    public void finishThis(){
        finish();
    }

    /**
     * 去发展金提现
     */
    public void toDevelopmentMoney(){
        Intent intent = new Intent(context,DevelopmentMoneyCrashActivity.class);
        // Passes the unformatted response value, not the comma-formatted text shown in
        // crash_money.
        intent.putExtra("money",money);
        startActivity(intent);
    }



    /**
     * 发送查询发展金请求
     */
    private void requestInfo(){
        Map<String, String> map = new HashMap<>();
        map.put("leaderno", BuildConfig.AGENT_NUNBER);//代理商编号

        // toJson runs before requestData is put, so the JSON holds only leaderno, while the map
        // that is sent ends up with both leaderno and requestData.
        map.put("requestData", MyGson.toJson(map));
        // mHandler receives the dialog and toast messages for this request; the action path is the
        // argument that handleNetworkProcess posts together with mParams.
        new DevelopmentMoneyActivity.NetContent(mHandler, map).execute("cloudAgentLeaderInfoAction/selectLeaderInfo.action");
    }

    /**
     * 发展金请求查询
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        public NetContent(Handler handler, Map<String,String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The raw body is kept in result for handleResult; the returned code only tells
            // whether any body came back: "0" for non-null, "1" for null.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
            if(result!=null ){
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // A null or empty body, or a null parse result, leaves every view untouched; a nonzero
            // retCode only shows retMessage as a toast.
            if( result!=null && !"".equals(result)){
                DevelopmentMoneyDTO dto = (DevelopmentMoneyDTO) MyGson.fromJson(context,
                        result, DevelopmentMoneyDTO.class);
                if(dto!=null) {
                    if(dto.getRetCode()==0){
                        //1.时间
                        time.setText(dto.getPerioddate());
                        //2.发展金总额
                        if( dto.getTotalmoney()!=null && !"".equals(dto.getTotalmoney())){
                            development_money.setText(FormatTools.addComma(dto.getTotalmoney())+"元");
                        } else {
                            development_money.setText("0.00元");
                        }

                        //3.可提现发展金
                        if( dto.getDrawmoney()!=null && !"".equals(dto.getDrawmoney())){
                            crash_money.setText(FormatTools.addComma(dto.getDrawmoney())+"元");
                            // Stored unformatted for the withdrawal screen; the else branch sets
                            // "0.00", so a response without drawmoney still leaves a defined
                            // amount.
                            money = dto.getDrawmoney();
                        } else {
                            crash_money.setText("0.00元");
                            money = "0.00";
                        }

                        //4.已提现
                        if( dto.getDepmoney()!=null && !"".equals(dto.getDepmoney())){
                            hasDevelopmentMoney.setText(FormatTools.addComma(dto.getDepmoney())+"元");
                        } else {
                            hasDevelopmentMoney.setText("0.00元");
                        }

                        //5.待提现
                        if( dto.getNomoney()!=null && !"".equals(dto.getNomoney())){
                            waitDevelopmentMoney.setText(FormatTools.addComma(dto.getNomoney())+"元");
                        } else {
                            waitDevelopmentMoney.setText("0.00元");
                        }

                        list = dto.getCloudAgentDevelopDatas();
                        // Each non-empty list gets a new adapter; an empty or missing list hides
                        // view but does not clear the list view's adapter.
                        if(list!=null && list.size()>0) {
                            developmentMoneyAdapter = new DevelopmentMoneyAdapter(context, list);
                            listView.setAdapter(developmentMoneyAdapter);
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    } else {
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Handles UI requests posted by the task: it shows or dismisses the progress dialog, or shows
     * a long toast for the message given in arg1. Any other message type is ignored, and the
     * context checks skip showing anything when context is null.
     */
    private Handler mHandler = new Handler(){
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
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };
}

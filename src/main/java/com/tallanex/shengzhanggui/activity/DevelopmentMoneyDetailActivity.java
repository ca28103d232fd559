/*
 * Shows the detail of one withdrawal order, identified by the orderNum intent extra. onCreate
 * binds the views, sets the top bar and calls request. request posts the order number as JSON
 * under requestData through the inner NetContent task. NetContent keeps the raw reply in result
 * during the network step, then in handleResult parses it into a BillDetailDTO that fills the
 * amount, status text, status icon and bill list. The task is given mHandler, which turns its
 * messages into toasts and the progress dialog.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.BillDetailAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BillDetailDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevelopmentMoneyDetailActivity extends BaseActivity {
    TopBarView topBarView;
    ListView bill_detail_list;
    TextView get_money;
    TextView trade_state;
    ImageView state_icon;
    /**
     * Kept as a field so the inner task and the handler can reach the activity as a Context; it
     * refers to this activity for its whole life.
     */
    private Context mContext = this;
    private BillDetailAdapter adapter;
    private List<BillDetailDTO.BillInfoListBean> list;
    private String orderNum="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_development_money_detail);
        // Binding must come before topBarView is used below, because the view fields stay null
        // until bind fills them.
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("提现详情");
        // getStringExtra returns null when the extra is absent, and that null replaces the empty
        // default and is then sent as the ordernum value.
        orderNum=getIntent().getStringExtra("orderNum");
        // mHandler is set by a field initializer, so it already exists here even though it is
        // declared further down.
        request();
    }

    private void request() {
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> map = new HashMap<String, String>();
        // The order number is wrapped in an inner map and serialized to JSON, so the server
        // receives a single requestData parameter whose value is an object with one ordernum key.
        map.put("ordernum", orderNum);
        params.put("requestData", MyGson.toJson(map));
        // The action path arrives as strings[0] in handleNetworkProcess, which passes it to the
        // POST call together with POST_URL.
        new NetContent(mHandler, params).execute("cloudAgentLeaderInfoAction/leaderCashListDetail.action");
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
            // The reply is stored in the field so handleResult can parse it later; the returned
            // "0" or "1" only records whether any reply came back.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty reply is dropped without a toast, so the views keep their layout
            // defaults.
            if (result != null && !"".equals(result)) {
                BillDetailDTO billDetailDTO = (BillDetailDTO) MyGson.fromJson(mContext, result, BillDetailDTO.class);
                if (billDetailDTO != null) {
                    // Only retCode 0 fills the screen; any other code shows the server's
                    // retMessage as a long toast.
                    if (billDetailDTO.getRetCode() == 0) {
                        get_money.setText(billDetailDTO.getAmt());
                        // The order type is compared as exact text against two values; a null or
                        // any other text falls through to the waiting icon.
                        if(billDetailDTO.getOrderType()!=null&&"交易成功".equals(billDetailDTO.getOrderType())){
                            state_icon.setBackgroundResource(R.drawable.order_success);
                        }else if(billDetailDTO.getOrderType()!=null&&"交易失败".equals(billDetailDTO.getOrderType())){
                            state_icon.setBackgroundResource(R.drawable.order_fail);
                        }else{
                            state_icon.setBackgroundResource(R.drawable.order_wait);
                        }
                        trade_state.setText(billDetailDTO.getOrderType());
                        list = billDetailDTO.getBillInfoList();
                        // A missing or empty bill list leaves the ListView with no adapter instead
                        // of an empty one.
                        if (list != null && list.size() > 0) {
                            adapter = new BillDetailAdapter(mContext, list);
                            bill_detail_list.setAdapter(adapter);
                        }
                    } else {
                        AppToast.showLongText(mContext, billDetailDTO.getRetMessage());
                    }

                }
            }

        }
    }

    /**
     * Handles the messages sent by the NetContent task it is given: ui_show_text toasts the value
     * in arg1, ui_show_dialog opens the progress dialog and ui_dismiss_dialog closes it. Any other
     * what value is ignored.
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

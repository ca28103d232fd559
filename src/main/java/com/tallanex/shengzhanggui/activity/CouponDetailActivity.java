/*
 * Shows the details of one coupon record fetched from the server. onCreate reads the query values
 * from the launching Intent, and getInfo packs them with the agent number into JSON sent as the
 * single form field "requestData". NetContent posts that to the ticket-detail action and keeps the
 * raw response. Its handleResult parses the response into CouponDetailDTO and copies it into the
 * bound TextViews, or shows the server message as a toast when the return code is not 0. mHandler
 * is handed to NetContent so progress-dialog and toast messages reach this activity's context.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.CouponDetailDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

public class CouponDetailActivity  extends BaseActivity{

    @BindView(R.id.sn_number)
    TextView sn_number;

    @BindView(R.id.active_date)
    TextView active_date;

    @BindView(R.id.coupon_price)
    TextView coupon_price;

    @BindView(R.id.coupon_time)
    TextView coupon_time;

    @BindView(R.id.coupon_state)
    TextView coupon_state;

    @BindView(R.id.coupon_order)
    TextView coupon_order;

    @BindView(R.id.active_type)
    TextView active_type;

    @BindView(R.id.order_layout)
    RelativeLayout order_layout;

    private Context context = this;

    private String startTime;
    private String endTime;
    private String status;
    private String id;
    private String posType;

    /**
     * Message codes are resource ids, not plain ints: ui_show_dialog opens the progress dialog,
     * ui_dismiss_dialog closes it, and ui_show_text passes msg.arg1 to AppToast; other codes are
     * ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if(context != null) {
                        HProgress.show(context, null);
                    }
                    break;

                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;

                case R.id.ui_show_text:
                    if(context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        // A missing extra comes back as null and goes into the request map as is; the key "Status"
        // is capitalised, so the caller must use exactly these spellings.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        status = getIntent().getStringExtra("Status");
        id  =  getIntent().getStringExtra("id");
        posType  =  getIntent().getStringExtra("posType");

        // Runs after the extras are read, because getInfo reads these fields to build the request.
        getInfo();
    }

    @OnClick({R.id.back})
    public void finishThis() {
        finish();
    }

    /**
     * The server expects the POS type under "postype" (lower-case t), unlike the Intent extra
     * "posType".
     */
    public void getInfo(){
        Map map = new HashMap();
        map.put("agentNumber", BuildConfig.MERC_ID);
        map.put("startTime", startTime);
        map.put("Status", status);
        map.put("endTime", endTime);
        map.put("id",id);
        map.put("postype",posType);
        // The parameters are serialised to one JSON string and wrapped under "requestData", so the
        // server sees a single form parameter.
        String json = MyGson.toJson(map);
        Map nvps = new HashMap();
        nvps.put("requestData",json);
        // The action path becomes params[0] in handleNetworkProcess, where it is combined with
        // POST_URL.
        new NetContent(mHandler,nvps).execute(new String[]{"pmsOrderMainAction/ticketInfomationDetails.action"});
    }


    /**
     * Inner (non-static) so handleResult can reach the activity's views and context directly.
     */
    public class NetContent extends NetAsyncTask {

        private String result;
        private Map<String,String> mParams;
        public NetContent(Handler handler,Map<String,String> params) {
            super(handler);
            mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The body is kept in the field result; handleResult reads that field, not the "0"/"1"
            // status returned here, which only tells whether any response arrived.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0],mParams);
            if(result != null){
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body leaves every view unchanged and shows no toast.
            if(result == null || "".equals(result)){
                return;
            }
            CouponDetailDTO answer = (CouponDetailDTO) MyGson.fromJson(context,result, CouponDetailDTO.class);
            if(answer != null){
                // retCode 0 is success; any other code shows getRetMessage as a long toast and the
                // views stay unfilled.
                if(answer.getRetCode()==0){
                    coupon_time.setText(answer.getEffectiveDate());
                    // On success each of these lines calls getTicketinfo, so a success response
                    // must carry ticket info.
                    sn_number.setText(answer.getTicketinfo().getPosSn());
                    active_date.setText(answer.getTicketinfo().getActiveDate());
                    coupon_price.setText(answer.getTicketinfo().getTicketBalance());
                    coupon_state.setText(answer.getTicketinfo().getStatus());
                    // The order row is shown only when an order number exists; VISIBLE is set
                    // explicitly so the row's layout state never decides it.
                    if(answer.getTicketinfo().getOrderNo()==null || "".equals(answer.getTicketinfo().getOrderNo())){
                        order_layout.setVisibility(View.GONE);
                    }else {
                        order_layout.setVisibility(View.VISIBLE);
                        coupon_order.setText(answer.getTicketinfo().getOrderNo());
                    }
                    active_type.setText(answer.getTicketinfo().getPostype());

                }else {
                    AppToast.showLongText(context,answer.getRetMessage());
                }
            }
        }
    }
}

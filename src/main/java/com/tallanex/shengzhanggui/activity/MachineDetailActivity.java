/*
 * Shows a detail picture for the product passed in from MachineApplyActivity and offers two
 * actions: opening the bill list, or applying for the machine. Applying sends the machine
 * application request again. NetContent's handleResult then checks the entry in the new list at
 * the position received in the intent: status "0" opens OrderEnsureActivity, and any other status
 * toasts that entry's extends1 text. onCreate reads the product and position once and stores them
 * in fields that handleResult uses.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.EnsureOrderDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.Product;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.FontTextView;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class MachineDetailActivity extends BaseActivity {
    /**
     * These fields are package-private so MachineDetailActivity_ViewBinding can assign them; they
     * stay null until ButterKnife.bind runs.
     */
    TopBarView mTopBar;
    ImageView iv_machine_detail;
    FontTextView tv_myorder;
    FontTextView tv_requestnow;
    private Activity mContext =  this;
    public static final int POS_CODE = 0x2;
    private Product product;
    /**
     * handleResult uses this index into the server's returned product list to pick the entry to
     * check.
     */
    private int position;
    private EnsureOrderDTO posDTO;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_detail);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        mTopBar.setActivity(MachineDetailActivity.this);
        InitApplication.getInstance().addActivity(this);
        // Needs a "bundle" extra holding "pos" and "position". Without it, getBundleExtra returns
        // null and the next call throws.
        product=(Product) getIntent().getBundleExtra("bundle").getSerializable("pos");
        position=getIntent().getBundleExtra("bundle").getInt("position");
        initView();
        initData();
    }
    private void initView(){
        mTopBar.setFinishAll(true);
        mTopBar.setTitle("机具详情");
    }
    private void initData(){
        // The picture is picked by a substring of the product name, with AF60 checked first. A
        // name containing neither keeps the image set in the layout.
        if(product.getName().contains("AF60")){
            iv_machine_detail.setImageResource(R.mipmap.af60);
        }else if(product.getName().contains("WM31")){
            iv_machine_detail.setImageResource(R.mipmap.wm31);
        }
    }
    public void goMyorder(){
        // Opens NewMyBillActivity with an empty bundle, so it receives no product data.
        intentTo(NewMyBillActivity.class);
    }
    public void goRequest(){
        request(2);
    }
    /**
     * Only type 2 is handled. Its request sends agent_no alone, with no productType, under the
     * requestData form field.
     */
    private void request(int type){
        String actionApi = "";
        Map<String, String> subParams = new HashMap<String, String>();
        switch (type){

            case 2:
                actionApi = "pmsOrderMainAction/machineApplication.action";
                Map<String, String> map_params = new HashMap<String, String>();
                map_params.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
                subParams.put("requestData", MyGson.toJson(map_params));
                break;

        }
        new NetContent(mHandler,type,subParams).execute(actionApi);
    }
    public void intentTo(Class<?> activity) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(MachineDetailActivity.this, activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case R.id.ui_show_dialog:
                    // Showing the dialog and the toast are skipped when mContext is null; dismiss
                    // always runs.
                    if (mContext!= null){
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null){
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        };
    };
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private int mType = 1;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0],mParams);
            // Returns "0" when a body came back and "1" when the POST returned null; the body is
            // kept in result for handleResult.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body, or a reply that parses to a null DTO, leaves the screen
            // unchanged and shows no message.
            if (result != null&&!"".equals(result)) {
                switch (mType) {
                    case 2:
                        EnsureOrderDTO posDto = (EnsureOrderDTO) MyGson.fromJson(MachineDetailActivity.this, result, EnsureOrderDTO.class);
                        if(posDto!=null)
                        {
                            if (posDto.getRetCode() == 0) {
                                // The status check uses the freshly fetched entry at position,
                                // while the extras below come from the product read in onCreate.
                                // With position 2, the third entry of the new list decides.
                                if (posDto.getProduct().get(position).getStatus().equals("0")) {
                                    Intent intent = new Intent(MachineDetailActivity.this, OrderEnsureActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The product and its pack quantity are passed, without the
                                    // type or other extras that MachineApplyActivity sends.
                                    bundle.putSerializable("pos", product);
                                    intent.putExtra("bundle", bundle);
                                    intent.putExtra("num", product.getQuantityPerPack());
                                        startActivity(intent);
                                }else{
                                    AppToast.showLongText(MachineDetailActivity.this,posDto.getProduct().get(position).getExtends1());
                                }
                            } else {
                                // A non-zero retCode only toasts retMessage; the screen stays
                                // open.
                                AppToast.showLongText(MachineDetailActivity.this,posDto.getRetMessage());
                            }
                        }

                        break;
                }

            }
        }
    }
}

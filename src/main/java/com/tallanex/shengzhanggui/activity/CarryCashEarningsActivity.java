/*
 * Shows a list of withdrawal detail records fetched from the server and opens a detail screen for
 * a tapped record. onCreate binds the views and sets the title, then calls initView, which
 * installs the item click listener before it starts the request. NetContent posts an empty
 * ProfitDrawInfoDTO as JSON. On a zero return code it stores the returned records in list and
 * wraps them in a CrashDetailAdapter, and the click listener later reads that same list by
 * position. mHandler is passed to the task and reacts to show-dialog, show-text and dismiss-dialog
 * message ids.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CrashDetailAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.CrashDetailsDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.ProfitDrawInfoDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarryCashEarningsActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView mTopBar;
    @BindView(R.id.list_details)
    ListView list_details;
    /**
     * Holds the activity itself so the handler and the inner task can show progress dialogs and
     * toasts without naming the outer class.
     */
    private Context mContext = this;
    /**
     * Filled only by a successful response. The click listener indexes it by position, which
     * matches the on-screen rows because the adapter is built from this same list.
     */
    private List<CrashDetailsDTO.DrawingBean> list;
    private CrashDetailAdapter adapter;
    /**
     * ui_show_dialog shows the progress dialog, ui_show_text shows a long toast built from
     * msg.arg1, and ui_dismiss_dialog hides the dialog. Any other message id is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:// 显示dialog
                    if ((null != mContext)) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (null != mContext) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                case R.id.ui_dismiss_dialog:// 关闭dialog
                    HProgress.dismiss();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks views up in
        // the window's decor view. mTopBar is only usable after bind has run.
        setContentView(R.layout.activity_carrycash_earnings);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("提现明细");
        initView();
    }


    private void initView() {
        // The listener goes in before the request is sent. Rows only exist once handleResult has
        // set an adapter.
        listViewItemOnClick();
        requestInfo();
    }

    private void listViewItemOnClick() {
        list_details.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each record field is sent as a string-keyed extra that CrashDetailActivity must
                // read under the same key. For example, "amount" carries getFactAmount(), and
                // "bankDtail" keeps that exact spelling.
                Intent intent = new Intent(CarryCashEarningsActivity.this, CrashDetailActivity.class);
                CrashDetailsDTO.DrawingBean drawingBean = list.get(position);
                intent.putExtra("bankname", drawingBean.getBankName());
                intent.putExtra("amount", drawingBean.getFactAmount());
                intent.putExtra("username", drawingBean.getName());
                intent.putExtra("tail", drawingBean.getTail());
                intent.putExtra("time", drawingBean.getTime());
                intent.putExtra("type", drawingBean.getType());
                intent.putExtra("ordernum", drawingBean.getOrderNum());
                intent.putExtra("paytype", drawingBean.getPayType());
                intent.putExtra("bankDtail", drawingBean.getBankDtail());
                startActivity(intent);
            }
        });
    }

    private void requestInfo() {

        // The request body is a freshly built ProfitDrawInfoDTO serialised to JSON and sent as the
        // single form field requestData. The action path goes to execute and reaches
        // getRequestByPOST as arg0[0].
        String json = MyGson.toJson(new ProfitDrawInfoDTO());
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", json);
        NetContent netContent = new NetContent(mHandler, params);
        netContent.execute("pmsAgentInfoAction/drawingsDetail.action");
    }

    /**
     * One task per request: the constructor keeps the form parameters, and the network step stores
     * the raw response in result for handleResult to parse.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result = null;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {

            // Any non-null body, even an empty string, yields "0", while a null body yields "1".
            // That code is returned to NetAsyncTask.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0],
                    mParams);
            if (result != null) {
                return "0";
            } else
                return "1";

        }

        @Override
        protected void handleResult() {

            // A null or empty body and a body that parses to null both leave the screen unchanged.
            // retCode 0 replaces list and the adapter, and any other code shows retMessage as a
            // toast and keeps the old rows.
            if (result != null && !"".equals(result)) {
                CrashDetailsDTO crashDetailsDTO = MyGson.fromJson(mContext, result, CrashDetailsDTO.class);
                if (crashDetailsDTO != null) {
                    if (crashDetailsDTO.getRetCode() == 0) {
                        list = crashDetailsDTO.getDrawing();
                        adapter = new CrashDetailAdapter(CarryCashEarningsActivity.this, list);
                        list_details.setAdapter(adapter);

                    } else {
                        AppToast.showLongText(mContext, crashDetailsDTO.getRetMessage());
                    }
                }
            }

        }
    }


}

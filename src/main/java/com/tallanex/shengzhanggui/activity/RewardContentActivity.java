/*
 * Shows a list of reward detail rows in a ListView. onCreate takes a serialized list from the
 * intent's "bundle" extra and hands it to a RewardContentAdapter. requestInFo posts the id field
 * as JSON to one of two actions chosen by type and runs NetContent. When the reply has return code
 * 0, NetContent replaces both list and adapter with the server's rows. mHandler takes the
 * progress-dialog and toast messages that NetContent is built with.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.RewardContentAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.RewardContentDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardContentActivity extends BaseActivity {
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.listView)
    ListView listView;
    private String id;
    private List<RewardContentDTO.RewardContentDetail> list;
    private RewardContentAdapter adapter;
    private String type;
    private Context mContext=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_content);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setActivity(this);
        topBarView.setTitle("收益详情");
        // The launching intent must carry a Bundle under "bundle"; without it bundle is null and
        // the next line throws a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Serializable list1 = bundle.getSerializable("list");
        list = (List<RewardContentDTO.RewardContentDetail>) list1;
        adapter = new RewardContentAdapter(mContext,list);
        listView.setAdapter(adapter);
    }
    private void requestInFo(){
        String url;
        // Only type "0" selects the partner cash-profit action; null, empty or any other value
        // falls through to the awards-details action.
        if(type!=null&&!"".equals(type)&&"0".equals(type)){
            url= "CashProfitAction/partnerCashProfitDetails.action";
        }else {
            url= "pmsAgentInfoAction/awardsDetails.action";
        }
        Map<String, String> mAap = new HashMap<>();
        Map<String, String> mApi = new HashMap<>();
        // The id map is turned into JSON and sent as the single "requestData" parameter, so an id
        // of "12" is posted as requestData={"id":"12"}.
        mApi.put("id", id);
        mAap.put("requestData", MyGson.toJson(mApi));

        // The chosen action path becomes params[0] in handleNetworkProcess.
        new NetContent(mHandler, mAap).execute(url);
    }
    private Handler mHandler = new Handler() {

        // Only the three message ids below are handled; any other what value is ignored. For
        // ui_show_text, msg.arg1 is passed to AppToast as the text argument.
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
            }
        };
    };
    private class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handle, Map<String, String> params) {
            super(handle);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The reply is kept in the result field because handleResult reads it later, not the
            // status string returned here.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Reports "0" when any reply arrived and "1" when the request gave null.
            return (result != null) ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // A null or empty reply is dropped without any message to the user.
            if (result != null && !"".equals(result)) {
                RewardContentDTO rewardContentDTO = MyGson.fromJson(mContext, result, RewardContentDTO.class);
                if (rewardContentDTO != null) {
                    if (rewardContentDTO.getRetCode() == 0) {
                        list=rewardContentDTO.getList();
                        // A missing list in a successful reply becomes an empty list, so the
                        // adapter is never given null from this path.
                        if(list==null){
                            list=new ArrayList<>();
                        }
                        adapter = new RewardContentAdapter(mContext,list);
                        listView.setAdapter(adapter);

                    } else {
                        // Any non-zero return code shows the server's message and leaves the
                        // current list on screen.
                        AppToast.showShortText(mContext, rewardContentDTO.getRetMessage());

                    }
                }
            }
        }
    }

}

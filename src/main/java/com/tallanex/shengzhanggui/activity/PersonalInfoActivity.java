/*
 * Shows the logged-in agent's personal details. Each time the screen resumes, it posts a request
 * carrying the agent number read from shared preferences. An inner network task then parses the
 * JSON reply and fills eight text views. The views are assigned by the ButterKnife binding in
 * onCreate, and the reply handler writes to them directly, so binding must happen before the first
 * onResume. A Handler is given to the task and turns message codes into a toast or into showing
 * and hiding a progress dialog.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AccessPersonalInformationRequestDTO;
import com.tallanex.shengzhanggui.jsondto.AccessPersonalInformationResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class PersonalInfoActivity extends BaseFragmentActivity {
    TopBarView mTopBar;
    TextView agent_num;//代理商编号
    TextView corporation_name;//法人姓名
    TextView corporation_id;//法人身份证号码
    TextView mobilephone;//手机号码
    TextView bankcard;//银行卡号
    TextView agent_level;//商户销售员等级
    TextView agent_address;//详细地址
    TextView customer;//所属客监组织结构


    private Context mContext = this;
    private boolean isFirstInto = true;//判断第一次进入
    /**
     * Dispatches on msg.what. ui_show_text passes arg1 to AppToast, ui_show_dialog shows the
     * progress dialog and ui_dismiss_dialog hides it. The dismiss case runs on into default, which
     * only breaks. The mContext checks skip the toast and dialog when no context is set.
     */
    private Handler mHandler = new Handler() {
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
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findhair);
        // Binding must come before the mTopBar calls below, since every bound field stays null
        // until this runs, and the layout must contain each id the binding looks up.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume, not only on creation, refetches the details whenever the
        // user returns to this screen. The value 1 equals INFO_CODE, the only type
        // requestPersonInFo acts on.
        requestPersonInFo(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取个人信息
     *
     * @param type
     */
    private static final int INFO_CODE = 1;
    private static final String TAG = "PersonalInfoActivity";

    /**
     * Only type INFO_CODE sends anything; any other value returns without a request. The agent
     * number stored under login_agentnum goes into the request DTO, which is serialised to JSON
     * and sent as the single parameter requestData. The action path handed to execute arrives as
     * params[0] in handleNetworkProcess.
     */
    private void requestPersonInFo(int type) {
        if (INFO_CODE == type) {//获取个人信息
            AccessPersonalInformationRequestDTO accessPersonalInformationRequestDTO = new AccessPersonalInformationRequestDTO();
            accessPersonalInformationRequestDTO.setAgentNumber(BuildConfig.getSharedPreferences("login_agentnum"));//代理商编号
            String json = MyGson.toJson(accessPersonalInformationRequestDTO);
            Map<String, String> params = new HashMap<String, String>();
            params.put("requestData", json);
            new NetCotnent(mHandler, type, params).execute("pmsAgentInfoAction/personageMessage.action");
        }
    }

    /**
     * Carries the request type and parameters into the network call. handleNetworkProcess stores
     * the raw reply in result, and handleResult later reads that field, using mType to decide how
     * to parse it.
     */
    public class NetCotnent extends NetAsyncTask {
        private int mType = 1;
        private Map<String, String> mParams;
        private String result;

        public NetCotnent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mType = type;
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            // params[0] is the action path given to execute; it is posted together with mParams to
            // the shared POST URL.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "1" when no reply came back and "0" otherwise. handleResult checks result
            // itself rather than this code.
            return result == null ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            // A missing or empty reply ends here, with no message shown and the views left as they
            // were.
            if (result == null || "".equals(result)) {
                return;
            }

            if (INFO_CODE == mType) {
                // A null DTO, as from a reply MyGson cannot parse, skips both branches and leaves
                // the views unchanged.
                AccessPersonalInformationResponseDTO accessPersonalInformationResponseDTO = MyGson.fromJson(
                        mContext, result, AccessPersonalInformationResponseDTO.class);
                if (accessPersonalInformationResponseDTO != null) {
                    // A retCode of 0 means success and fills every view from the reply. Any other
                    // code shows the server's retMessage as a toast and leaves the views
                    // untouched.
                    if (accessPersonalInformationResponseDTO.getRetCode() == 0) {
                        agent_num.setText(accessPersonalInformationResponseDTO.getAgentNumber());//代理商编号
                        agent_address.setText(accessPersonalInformationResponseDTO.getAgentAddress());//当前代理商地址
                        agent_level.setText(accessPersonalInformationResponseDTO.getAgentLevel());//代理商等级
                        mobilephone.setText(accessPersonalInformationResponseDTO.getPhone());//代理商联系电话
                        corporation_id.setText(accessPersonalInformationResponseDTO.getCorporationIdenNumber());//法人身份证号码
                        corporation_name.setText(accessPersonalInformationResponseDTO.getAgentName());//当前代理商法人姓名
                        customer.setText(accessPersonalInformationResponseDTO.getCustomArea());//所属客监组织结构
                        bankcard.setText(accessPersonalInformationResponseDTO.getBankAccountNumber());//银行账号
                    } else {
                        AppToast.showLongText(mContext, accessPersonalInformationResponseDTO.getRetMessage());
                        return;
                    }

                }
            }

        }
    }

}

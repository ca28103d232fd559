/*
 * Shows the merchant's bound bank card. Each resume posts the agent number and login phone from
 * shared preferences to the select-bank action. On a zero return code it fills in the bank name
 * with the card's last four characters, plus the holder's name. NetCotnent runs the POST and
 * parses the reply into PmsMerchantBindingcardInfo, while mHandler reacts to the text and
 * progress-dialog messages sent to the handler the task is given. Touching miv fetches again, and
 * changeCard opens AddCardActivity with the fetched name; a successful result from there triggers
 * another fetch.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BindingBankCardListRequestDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.PmsMerchantBindingcardInfo;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class BindingCardActivity extends BaseActivity {

    /**
     * Request code for AddCardActivity. changeCard passes the literal 1, which equals this value,
     * so onActivityResult recognises the result.
     */
    private static final int INFO_CODE = 1;
    TopBarView mTopBar;
    ImageView miv_line;
    TextView card_name;
    TextView user_name;
    /**
     * Made visible when an error text message arrives and hidden after a successful load, so it
     * works as a retry control.
     */
    ImageView miv;
    private Context mContext = BindingCardActivity.this;
    /**
     * Gates the fetch in onResume. It starts true and this class never changes it, so every resume
     * requests the card.
     */
    private boolean isFirstInto = true;
    /**
     * Empty until a successful reply supplies the holder's name; forwarded to AddCardActivity as
     * the realName extra.
     */
    private String realName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawings_money);
        // Must run before mTopBar, miv and the text views are touched, because they stay null
        // until binding assigns them.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        setBackVisible();
        mTopBar.setTitle(getResources().getString(R.string.main_card_list));
        mTopBar.setRightVisible(false);
        // Hides the right icon directly as well as through setRightVisible(false).
        mTopBar.mIvRight.setVisibility(View.GONE);
        // Fires for every touch event (down, move, up), so one tap can start several requests.
        // Returning true consumes the event.
        miv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                requestCardList(1);
                return true;
            }
        });
    }

    /**
     * A type extra of "1" shows the back button and a missing extra hides it; any other value
     * leaves the top bar's default.
     */
    private void setBackVisible() {
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("1")) {
                mTopBar.setLeftVisible(true);
            }
        } else {
            mTopBar.setLeftVisible(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for INFO_CODE refreshes the card; a cancelled AddCardActivity leaves the
        // current display.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case INFO_CODE:
                    requestCardList(1);
                    break;
            }
        }
    }

    public void changeCard() {
        Intent intent = new Intent(this, AddCardActivity.class);
        intent.putExtra("realName", realName);
        startActivityForResult(intent, 1);
    }

    /**
     * ui_show_text re-shows miv as a retry control and toasts msg.arg1; the dialog messages show
     * or dismiss the shared HProgress.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (mContext != null) {
                        miv.setVisibility(View.VISIBLE);
                    }
                    miv.setClickable(true);
                    AppToast.showLongText(mContext, msg.arg1);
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

    @Override
    protected void onResume() {
        super.onResume();
        miv_line.setVisibility(View.GONE);
        if (isFirstInto) {
            requestCardList(1);
        }
    }


    /**
     * 请求卡列表
     */
    private void requestCardList(int type) {
        Map<String, String> mParams;
        // Only type 1 builds a request; any other value does nothing.
        if (type == 1) {
            BindingBankCardListRequestDTO requestDTO = new BindingBankCardListRequestDTO();
            // The agent number is read from the "agent_name" preference and the mobile phone from
            // "login_agentnum", as the keys are stored.
            requestDTO.setAgentNumber(BuildConfig.getSharedPreferences("agent_name"));
            requestDTO.setMobilePhone(BuildConfig.getSharedPreferences("login_agentnum"));
            String param = MyGson.toJson(requestDTO);
            mParams = new HashMap<>();
            mParams.put("requestData", param);
            // The action path becomes arg0[0] in handleNetworkProcess and is appended to POST_URL
            // there.
            new NetCotnent(mHandler, type, mParams).execute("pmsMerchantBankAction/selectBank.action");
        }
    }

    public class NetCotnent extends NetAsyncTask {
        private Map<String, String> mParams;
        private int mType = 1;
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
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // The raw reply is kept in a field for handleResult. The returned status is "0" when
            // any reply came back and "1" when it is null.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            String status = "1";
            if (result != null) {
                status = "0";
            }
            return status;
        }

        @Override
        protected void handleResult() {
            // A null or empty reply ends here without any UI change.
            if (result != null && !"".equals(result)) {
                PmsMerchantBindingcardInfo bindingcardInfo = null;
                bindingcardInfo = (PmsMerchantBindingcardInfo) MyGson.fromJson(mContext,
                        result, PmsMerchantBindingcardInfo.class);
                if (mType == 1) {
                    if (bindingcardInfo != null) {
                        if (bindingcardInfo.getRetCode() == 0) {
                            String clrMerc = bindingcardInfo.getClrMerc();
                            // Takes the last four characters for the label. For example, clrMerc
                            // "6222021234567890" has length 16, so substring(12, 16) gives "7890"
                            // and the label reads bankname(尾号7890).
                            int length = clrMerc.length();
                            card_name.setText(bindingcardInfo.getBankname() + "(尾号" + clrMerc.substring(length - 4, length) + ")");
                            user_name.setText(bindingcardInfo.getName());
                            realName = bindingcardInfo.getName();
                            miv.setVisibility(View.GONE);
                            mTopBar.setRightVisible(false);
                        } else {
                            // A nonzero return code shows the server's message and leaves the
                            // previous card text in place.
                            AppToast.showLongText(mContext, bindingcardInfo.getRetMessage());
                        }
                    }
                }
            }

        }
    }
}

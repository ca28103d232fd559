/*
 * Collects one person's settlement bank card and submits it. The user types the card number, picks
 * a bank from CardNameListActivity and a province and city from AreaDialog, whose callbacks store
 * both ids and display names. saveInfo checks the entries in order, and send adds agent, bank and
 * area data before NetContent posts the JSON and closes the screen on success. initView, saveInfo
 * and send can be reached from subclasses, so the corporate version reuses the picking, callbacks
 * and submission with its own layout and checks.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AddBankCardRequestDTO;
import com.tallanex.shengzhanggui.jsondto.AddBankCardResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.net.SelectAreaInterface;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.StringTools;
import com.tallanex.shengzhanggui.widget.AreaDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 结算卡认证(个人)：实名认证通过后填写本人银行卡号、开户银行和开户城市，提交审核
 */
public class CardAuthenticatingActivity extends BaseActivity implements SelectAreaInterface, View.OnClickListener {
    /**
     * Not private, so the corporate subclass can use these views; that subclass skips this class's
     * initView and must assign them itself.
     */
    TextView tv_card_bank, tv_bank_city;
    EditText et_card_number;
    /**
     * Refers to this activity from construction on and is used wherever a Context is needed,
     * including inside the nested task and handler.
     */
    Context mContext = this;
    private TextView tv_name;
    /**
     * Ids come from the numeric callbacks and names from the text callbacks. Names start empty so
     * the city line never shows the word null.
     */
    private String bankCode, provinceId, cityId, provinceName = "", cityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitApplication.getInstance().addActivity(this);
        // initView is called through any override, so a subclass's layout replaces this one
        // entirely.
        initView();
    }

    /**
     * 界面: 对公结算卡认证另有布局
     */
    protected void initView() {
        setContentView(R.layout.activity_card_authenticating);
        ((TextView) findViewById(R.id.title)).setText("结算卡认证");
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_card_bank = (TextView) findViewById(R.id.tv_card_bank);
        tv_bank_city = (TextView) findViewById(R.id.tv_bank_city);
        et_card_number = (EditText) findViewById(R.id.et_card_number);
        tv_name.setText(BuildConfig.SHORT_NAME);
        // This activity is the one listener for all four views; onClick tells them apart by id.
        for (int id : new int[]{R.id.back, R.id.rl_which_bank, R.id.rl_bank_city, R.id.btn_submit}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_which_bank:  // 选择开户银行
                // The request code is not checked on return; see onActivityResult.
                startActivityForResult(new Intent(mContext, CardNameListActivity.class), 200);
                break;
            case R.id.rl_bank_city:  // 选择开户城市
                new AreaDialog(mContext, R.style.mydialog, this).show();
                break;
            case R.id.btn_submit:
                saveInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code and data are checked, so any screen that finishes with code 200 and
        // data fills the bank. A RESULT_OK result, which is -1, never matches here.
        if (resultCode == 200 && data != null) {
            tv_card_bank.setText(data.getStringExtra("cardName"));
            bankCode = data.getStringExtra("bankCode");
        }
    }

    public void saveInfo() {
        String cardNumber = StringTools.subString(et_card_number.getText().toString());
        // Checks stop at the first failure and show its message: empty number, invalid card, no
        // bank, no city. A request is built only when all of them pass.
        if ("".equals(cardNumber)) {
            AppToast.showShortText(mContext, getString(R.string.inputCardOne));
        } else if (!FormatTools.checkBankCard(cardNumber)) {
            AppToast.showShortText(mContext, getString(R.string.error_cardnum));
        } else if ("".equals(tv_card_bank.getText().toString())) {
            AppToast.showShortText(mContext, getString(R.string.select_bankname));
        } else if ("".equals(tv_bank_city.getText().toString())) {
            AppToast.showShortText(mContext, getString(R.string.open_city));
        } else {
            AddBankCardRequestDTO dto = new AddBankCardRequestDTO();
            // The shown holder name fills both the name and the account name.
            dto.setName(tv_name.getText().toString());
            dto.setAccountname(tv_name.getText().toString());
            dto.setBankCardNumber(cardNumber);
            send(dto);
        }
    }

    /**
     * 补上代理商、开户银行和开户城市后提交结算卡
     */
    protected void send(AddBankCardRequestDTO dto) {
        // The preference keys are used as they stand: login_agentnum supplies the mobile phone and
        // agent_name supplies the agent number.
        dto.setMobilePhone(BuildConfig.getSharedPreferences("login_agentnum"));
        dto.setAgentNumber(BuildConfig.getSharedPreferences("agent_name"));
        dto.setHeadquartersName(tv_card_bank.getText().toString());
        // These are whatever the last pick stored, or null if no pick set them.
        dto.setBankCode(bankCode);
        dto.setProvinceId(provinceId);
        dto.setCityId(cityId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", MyGson.toJson(dto));
        // The relative action path passed to execute arrives as params[0] in handleNetworkProcess.
        new NetContent(mHandler, params).execute("pmsMerchantBankAction/updateBank.action");
    }

    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Any non-null response counts as "0"; handleResult judges the real outcome from the
            // saved result.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // An empty or missing reply ends here with no message to the user, and a reply that
            // parses to null also shows nothing.
            if (result == null || "".equals(result)) {
                return;
            }
            AddBankCardResponseDTO dto = (AddBankCardResponseDTO) MyGson.fromJson(mContext, result, AddBankCardResponseDTO.class);
            if (dto != null) {
                // retCode 0 means the card was accepted and the screen closes. Any other code
                // shows the server's message and the screen stays open.
                if (dto.getRetCode() == 0) {
                    AppToast.showLongText(mContext, "信息提交成功，请等待审核");
                    finish();
                } else {
                    AppToast.showLongText(mContext, dto.getRetMessage());
                }
            }
        }
    }

    /**
     * Created with the activity and handed to each NetContent. It reacts to three message ids and
     * ignores all others.
     */
    private Handler mHandler = new Handler() {
        @Override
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
                        // arg1 is passed as an int, not as text.
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void provinceValueListener(int provinceValue) {
        // Ids are kept as strings, so 11 becomes "11".
        provinceId = provinceValue + "";
    }

    @Override
    public void cityValueListener(int cityValue) {
        cityId = cityValue + "";
    }

    @Override
    public void provinceTextValueListener(String provinceText) {
        provinceName = provinceText;
        // Province and city are joined with no separator: province A, then city B, shows AB. A new
        // province keeps the old city name until the city callback replaces it.
        tv_bank_city.setText(provinceName + cityName);
    }

    @Override
    public void cityTextValueListener(String cityText) {
        cityName = cityText;
        tv_bank_city.setText(provinceName + cityName);
    }
}

/*
 * Runs the screen where an agent withdraws a reward or profit balance to a bank card. On first
 * resume it posts a balance query, and the reply fills the two balance fields, the amount hint,
 * the invoice note, the tips list and the card tail. The user picks the reward or profit tab,
 * types an amount (the text watcher keeps it to two decimals) and asks for an SMS code. A
 * successful code reply starts a resend timer. confirm_draw checks the amount against the selected
 * tab's balance and checks the code, asks for confirmation, then posts the withdrawal. Every
 * request goes through the inner NetContent task, whose type picks how the reply is parsed, while
 * mHandler shows progress and toasts.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.RewardCashNoticeAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.shengzhanggui.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.ProfitDrawInfoDTO;
import com.tallanex.shengzhanggui.jsondto.ProfitDrawResponseDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.HttpEncode;
import com.tallanex.shengzhanggui.utils.TimeCount;
import com.tallanex.shengzhanggui.widget.CustomListView;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CarryCashActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These view fields are assigned by CarryCashActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null before that call.
     */
    EditText cashOut;
    TextView bankCard;
    TextView crash_all;
    CustomListView notice_list;
    RadioGroup radio_group_type;
    TextView notice;
    TextView available_money;
    TextView invoice;
    RadioButton active_reward;
    RadioButton profit;
    TextView phone;
    Button get_code;
    EditText code;
    private Context mContext = this;
    private String clrMerc;
    private RewardCashNoticeAdapter adapter;
    /**
     * Its entries are copied into the withdrawal request, except the one whose key equals the
     * stored login_agentnum. Each value is cut to end at its first '&', inclusive.
     */
    private Map<String, String> map = new HashMap<String, String>();
    private Dialog dialog;
    /**
     * Both balance strings come from the last successful info reply and stay null until then;
     * confirm_draw treats a null balance as insufficient.
     */
    private String activeMoney,profitMoney,flag;
    private double money;
    /**
     * Cleared once an info reply parses to a non-null DTO, whether its retCode is success or not.
     * Until then every onResume repeats the balance query.
     */
    private boolean isFirst = true;
    /**
     * The most digits after the decimal point that the amount watcher keeps.
     */
    private int digits = 2;  // 两位小数点
    private List<String> list, tips;
    /**
     * Decides which balance the fill-all button, hint and checks use. It is also sent as "type" in
     * the withdrawal request.
     */
    private String rewardCrashType = "1";  // 1为奖励提现 2为收益提现
    private String type = "";
    /**
     * Created on the first successful code request and reused for later ones.
     */
    private TimeCount mTime;

    /**
     * These two values double as NetContent types: the info reply is handled in case 1 and the
     * withdrawal reply in case 2.
     */
    private static final int DRAWINFO_CODE = 1;
    private static final int DRAW_CODE = 2;

    /**
     * Receives progress and text messages keyed by resource ids. For ui_show_text, arg1 is what
     * gets passed to AppToast.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:  // 显示Dialog
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:  // 消失Dialog
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:  // 显示文本
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carry_cash);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // Shows the stored phone from index 7 onward, so an 11-character number like 12345678901
        // displays as 尾号8901. A value shorter than 7 characters throws.
        phone.setText("尾号" + BuildConfig.CREATE_NAME.substring(7));
        // The launching intent must carry a "type" extra, or equals throws. "0" opens the reward
        // tab and any other value opens the profit tab.
        type = getIntent().getStringExtra("type");
        if(type.equals("0")){
            rewardCrashType = "1";
            // The radio-group listener is registered below, so this setChecked does not fire it.
            // The hint is set later by the info reply.
            active_reward.setChecked(true);
        }else{
            rewardCrashType = "2";
            profit.setChecked(true);
        }
        cashOut.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Copies the selected tab's full balance into the amount field, or "0.00" if balances have
        // not loaded yet.
        crash_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rewardCrashType.equals("1")){
                    if( activeMoney != null){
                        cashOut.setText(activeMoney + "");
                    }else{
                        cashOut.setText("0.00");
                    }
                }else{
                    if( profitMoney != null){
                        cashOut.setText(profitMoney + "");
                    }else{
                        cashOut.setText("0.00");
                    }
                }

            }
        });
        cashOut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the fraction to digits places, e.g. "12.345" becomes "12.34", and puts the
                // cursor at the end. setText calls this watcher again with the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        cashOut.setText(s);
                        cashOut.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    cashOut.setText(s);
                    cashOut.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" is cut back to "0", while
                // "0.5" passes through.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        cashOut.setText(s.subSequence(0, 1));
                        cashOut.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Switching tabs clears the typed amount and shows the new tab's balance in the hint.
        radio_group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.active_reward:
                        rewardCrashType = "1";
                        cashOut.setText("");
                        setMoney(activeMoney);
                        break;
                    case R.id.profit:
                        rewardCrashType = "2";
                        cashOut.setText("");
                        setMoney(profitMoney);
                        break;
                }
            }
        });
    }

    /**
     * Puts the balance into the amount field's grey hint; a null or empty balance shows 0.00.
     */
    public void setMoney(String string){
        if( string != null && !"".equals(string)){
            cashOut.setHint(Html.fromHtml("<font color=\"#8F8F8F\"><small>" + "最多取出" + string + "元" + "</small></font>"));
        }else{
            cashOut.setHint(Html.fromHtml("<font color=\"#8F8F8F\"><small>" + "最多取出0.00元" + "</small></font>"));
        }
    }

    public void toCreateInvoice(){
        startActivity(new Intent(mContext, CreateInvoiceRecordActivity.class));
    }

    public void back(){
        finish();
    }

    public void toDetail(){
        startActivity(new Intent(this, BillListActivity.class));
    }

    public void getCode(){
        // 请求验证
        requestVerified();
    }


    /**
     * Balances are fetched here rather than in onCreate, so returning to the screen retries while
     * isFirst is still true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 请求提现数据
        if(isFirst){
            requestDrawInfo(DRAWINFO_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the resend timer so it no longer drives the get_code button after the screen is
        // gone.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }

    /**
     * 请求验证
     */
    private void requestVerified(){
        // Asks for an SMS code for the stored phone; the reply is handled under
        // NetContent.VERIFIED_TOKEN.
        CaptchaValidationRequestDTO cvrDto = new CaptchaValidationRequestDTO();
        cvrDto.setMobilePhone(BuildConfig.CREATE_NAME);
        cvrDto.setMark(1);
        String jsonStr = MyGson.toJson(cvrDto);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", jsonStr);
        NetContent netcontent = new NetContent(mHandler,
                NetContent.VERIFIED_TOKEN, params);
        netcontent.execute("/pmsMessageAction/captchaValidation.action");
    }

    /**
     * 请求提现信息
     */
    private void requestDrawInfo(int drawInfoCodeNew) {
        // The agent number from shared preferences is wrapped as JSON and sent under the single
        // form key requestData.
        if(drawInfoCodeNew == DRAWINFO_CODE){
            Map<String, String> params = new HashMap<>();
            params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
            String data = MyGson.toJson(params);
            Map<String, String> param = new HashMap<>();
            param.put("requestData", data);
            NetContent netcontent = new NetContent(mHandler, drawInfoCodeNew, param);
            netcontent.execute("pmsAgentInfoAction/drawingsShow.action");
        }else if(drawInfoCodeNew == DRAW_CODE){
            Map<String, String> params = new HashMap<>();
            try {
                // Decodes the stored login password with HttpEncode. If any listed exception is
                // thrown, "password" is left out and the request is still sent.
                String parsedecode = new HttpEncode().parseDecode(BuildConfig.getSharedPreferences("login_pwd"));
                params.put("password", parsedecode);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("amount", cashOut.getText().toString());
            params.put("mobilePhone", BuildConfig.CREATE_NAME);
            params.put("messageCode", code.getText().toString());
            params.put("type",rewardCrashType);
            if (!map.isEmpty()) {
                for (String key : map.keySet()) {
                    if (!BuildConfig.getSharedPreferences("login_agentnum").equals(key)) {
                        params.put(key,map.get(key).substring(0, map.get(key).indexOf("&") + 1));
                    }
                }
            }
            // The fields are nested under "cashprofit", e.g.
            // {"cashprofit":{"amount":"12.34",...}}. The map is cleared only after toJson has
            // produced the string, then reused to carry requestData alone.
            Map<String, Map<String, String>> paramsDraw = new HashMap<>();
            paramsDraw.put("cashprofit", params);
            String data = MyGson.toJson(paramsDraw);
            params.clear();
            params.put("requestData", data);
            NetContent netcontent = new NetContent(mHandler, drawInfoCodeNew, params);
            netcontent.execute("CashProfitAction/ForProfitToCash.action");
        }
    }
    /**
     * Posts params[0] as the action path with the given form fields to the JSON endpoint, keeps
     * the reply text, and in handleResult parses it by mType.
     */
    public class NetContent extends NetAsyncTask {
        public static final int VERIFIED_TOKEN = 0x03;
        /**
         * 1 means balance info, 2 means withdrawal, and VERIFIED_TOKEN means code request; any
         * other value makes handleResult do nothing.
         */
        private int mType = 1;
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, int type,
                          Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            // The reply is kept in a field so handleResult can parse it. The returned "0" or "1"
            // only reports whether any reply arrived.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty reply shows nothing and leaves isFirst true.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case 1:
                        ProfitDrawInfoDTO pdInfoDto = (ProfitDrawInfoDTO) MyGson
                                .fromJson(mContext, result,
                                        ProfitDrawInfoDTO.class);
                        if (pdInfoDto != null) {
                            // retCode 0 is the only value treated as success, for every request
                            // type here.
                            if (pdInfoDto.getRetCode() == 0) {
                                activeMoney = pdInfoDto.getActivationBalance();
                                profitMoney = pdInfoDto.getAmount();
                                notice.setText("发票余额" + pdInfoDto.getInvoiceBalance() +"元(超出发票余额部分扣减8%的服务费)");
                                if(pdInfoDto.getProfitBalance() != null && !"".equals(pdInfoDto.getProfitBalance())){
                                    // Parses the profit balance, which throws
                                    // NumberFormatException if the text is not a number.
                                    money = Double.parseDouble(pdInfoDto.getProfitBalance());
                                    available_money.setText(FormatTools.addComma(pdInfoDto.getProfitBalance()));
                                }else{
                                    available_money.setText("0.00");
                                }
                                // The hint follows whichever tab is selected when the reply
                                // arrives.
                                if(rewardCrashType.equals("1")){
                                    setMoney(pdInfoDto.getActivationBalance());
                                }else{
                                    setMoney(pdInfoDto.getAmount());
                                }
                                if(pdInfoDto.getTips() != null){
                                    list = pdInfoDto.getTips();
                                }else{
                                    list = new ArrayList<>();
                                }
                                // A fresh adapter is built on each reply; a missing tips list
                                // shows an empty list.
                                adapter = new RewardCashNoticeAdapter(mContext,list);
                                notice_list.setAdapter(adapter);
                                if(pdInfoDto.getBankTail() != null && !"".equals(pdInfoDto.getBankTail())){
                                    bankCard.setText(pdInfoDto.getBankTail());
                                }else{
                                    bankCard.setText("");
                                }
                                clrMerc = pdInfoDto.getClrMerc();
                            } else {
                                cashOut.setHint(Html.fromHtml("<font color=\"#8F8F8F\"><small>" + "最多取出0.00元" + "</small></font>"));
                                if (pdInfoDto.getRetMessage() != null
                                        && !"".equals(pdInfoDto.getRetMessage())) {
                                    AppToast.showLongText(mContext, pdInfoDto.getRetMessage());
                                } else {
                                    AppToast.showLongText(mContext, "查询失败");
                                }
                            }
                            // Set in both the success and failure branches, so a failed query is
                            // not retried on resume.
                            isFirst = false;
                        }
                        break;
                    case 2:
                        ProfitDrawResponseDTO pdResponseDto = (ProfitDrawResponseDTO) MyGson
                                .fromJson(mContext, result,
                                        ProfitDrawResponseDTO.class);
                        if (pdResponseDto != null) {
                            if (pdResponseDto.getRetCode() == 0) {
                                // On success the entered amount is passed to the success screen
                                // and this screen is closed.
                                Intent intent = new Intent(CarryCashActivity.this,RewardCrashSuccessfulActivity.class);
                                intent.putExtra("money",cashOut.getText().toString());
                                startActivity(intent);
                                finish();
                            } else {
                                if (pdResponseDto.getRetMessage() != null
                                        && !"".equals(pdResponseDto.getRetMessage())) {
                                    AppToast.showLongText(mContext, pdResponseDto.getRetMessage());
                                } else {
                                    AppToast.showLongText(mContext, "提现失败");
                                }
                            }
                        } else {
                            AppToast.showLongText(mContext, "提现失败");
                        }
                        break;
                    case VERIFIED_TOKEN:
                        CaptchaValidationResponseDTO cvrDto = (CaptchaValidationResponseDTO) MyGson
                                .fromJson(mContext, result,
                                        CaptchaValidationResponseDTO.class);
                        if (cvrDto != null) {
                            if (cvrDto.getRetCode() == 0) {
                                AppToast.showLongText(mContext,getString(R.string.verified_success));
                                // The timer is bound to the get_code button and restarted on every
                                // successful code request.
                                if (mTime == null) {
                                    mTime = new TimeCount(get_code);
                                }
                                mTime.start();
                            } else {
                                AppToast.showLongText(mContext,cvrDto.getRetMessage());
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Handles the two text views in the dialog built by initDialog. Cancel dismisses that dialog
     * and closes the screen, while add-card opens AddCardActivity and leaves the dialog open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_text:    // 立即添加
                startActivity(new Intent(mContext,AddCardActivity.class));
                break;
            case R.id.cancel_text:  // 取消
                dialog.dismiss();
                finish();
                break;
        }
    }

    /**
     * Checks run in order: empty amount, then amount over the selected balance, then empty code,
     * and only then the confirmation dialog.
     */
    public void confirm_draw()  // 提现
    {
        if(cashOut.getText() == null || "".equals(cashOut.getText().toString())){
            AppToast.makeToast(mContext,"提现金额不能为空");
            return;
        }
        // A balance that has not loaded for the selected tab counts as insufficient.
        String balance = rewardCrashType.equals("1") ? activeMoney : profitMoney;
        // Compares as doubles, e.g. balance "100.00" with input "100.01" is refused as
        // insufficient.
        if(balance == null || Double.parseDouble(cashOut.getText().toString()) > Double.parseDouble(balance)){
            AppToast.showShortText(mContext,"余额不足");
        }else{
            if(code.getText().toString().equals("")){
                AppToast.showShortText(mContext,"请输入验证码");
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                final Dialog dialog = builder.create();
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_crash_dialog, null);
                TextView message = view.findViewById(R.id.message);
                message.setText("确认提现" + cashOut.getText().toString() + "元吗？");
                builder.setView(view);
                // The negative button, labelled 确定, sends the withdrawal request; the positive
                // one, labelled 取消, only closes.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dialog.dismiss();
                        requestDrawInfo(DRAW_CODE);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
       }
    }

    /**
     * Keeps the dialog in the dialog field so onClick can dismiss it. This activity is the click
     * listener for both text views.
     */
    public void initDialog() // 提示没有绑定银行卡的弹窗
    {
        AlertDialog.Builder builder =new AlertDialog.Builder(mContext, R.style.dialog_new);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_reward_cash_dialog, null);
        builder.setView(view);
        TextView cancel_text = (TextView)view.findViewById(R.id.cancel_text);
        TextView sure_text = (TextView)view.findViewById(R.id.sure_text);
        cancel_text.setOnClickListener(this);
        sure_text.setOnClickListener(this);
        dialog = builder.create();
        dialog.show();
    }
}

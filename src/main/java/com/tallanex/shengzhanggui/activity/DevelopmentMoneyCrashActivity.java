/*
 * Lets the user withdraw one of two balances to a bank card. On the first resume it posts a query
 * (DRAWINFO_CODE), and the JSON reply fills activeMoney, profitMoney, the card fields and the
 * notice list. The radio group switches rewardCrashType between "1" and "2", and the hint shows
 * the matching maximum; the amount field is trimmed as typed to at most two decimals. confirm_draw
 * opens a dialog whose confirming button sends the DRAW_CODE request. Both requests run in
 * NetContent, which shows progress through mHandler and parses the reply according to its request
 * type.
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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.DevelopmentMoneyNoticeAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.DevelopmentMoneyCrashDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.HttpEncode;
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

public class DevelopmentMoneyCrashActivity extends BaseActivity {

    private Context mContext = this;
    private Dialog dialog;
    private Map<String, String> map = new HashMap<String, String>();
    /**
     * Set to false only after a query reply parses, so onResume repeats the query on each return
     * until then.
     */
    private boolean isFirst = true;
    private List<String> tips;
    private List<DevelopmentMoneyCrashDTO.DescriptionBean> list;
    private String clrMerc;
    private String activeMoney;
    private String profitMoney;
    /**
     * Largest number of fraction digits the amount watcher lets through.
     */
    private int digits = 2;
    /**
     * Also sent as "type" in the draw request, and it picks which balance crash_all and the hint
     * use.
     */
    private String rewardCrashType = "1"; //1.活动激励金2.承诺返现
    /**
     * Taken from the launching intent's "money" extra and shown, comma-formatted, only once a
     * query succeeds.
     */
    private String totalMoney;

    /**
     * Request type codes; they also choose the parsing branch in NetContent.handleResult.
     */
    private static final int DRAWINFO_CODE = 0X001;
    private static final int DRAW_CODE = 0X002;

    EditText cashOut;

    TextView bankCard;

    TextView crash_all;

    CustomListView notice_list;

    RadioGroup radio_group_type;

    TextView notice;

    TextView available_money;

    private DevelopmentMoneyNoticeAdapter adapter;

    /**
     * Messages are keyed by resource ids: progress show and dismiss, and a long toast built from
     * msg.arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_development_money_crash);
        // Must come before any use of cashOut or the other bound views, which are null until
        // bound.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // Numeric keyboard that also allows a decimal point.
        cashOut.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Intent intent = getIntent();
        totalMoney = intent.getStringExtra("money");
        crash_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the field with the whole balance of the selected type, or "0.00" while the
                // query has not yet answered.
                if (rewardCrashType.equals("1")) {
                    if (activeMoney != null) {
                        cashOut.setText(activeMoney + "");
                    } else {
                        cashOut.setText("0.00");
                    }
                } else {
                    if (profitMoney != null) {
                        cashOut.setText(profitMoney + "");
                    } else {
                        cashOut.setText("0.00");
                    }
                }
            }
        });

        cashOut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cuts extra fraction digits: for "12.345" the dot is at index 2, and 6 - 1 - 2 =
                // 3 > 2, so the text becomes subSequence(0, 5) = "12.34". setText calls this
                // watcher again, and the shortened text passes.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > digits) {
                        charSequence = charSequence.toString()
                                .subSequence(0,
                                        charSequence.toString().indexOf(".") + digits + 1);

                        cashOut.setText(charSequence);
                        cashOut.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot at position 2.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;

                    cashOut.setText(charSequence);
                    cashOut.setSelection(2);
                }

                // A leading zero followed by a non-dot collapses to "0", so "05" becomes "0" while
                // "0.5" is kept.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {

                        cashOut.setText(charSequence.subSequence(0, 1));
                        cashOut.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }


        });


        // Changing the type clears the typed amount and shows the other balance as the maximum in
        // the hint.
        radio_group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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

    public void toDetail() {
        Intent intent = new Intent(mContext, DevelopmentMoneyDetailListActivity.class);
        startActivity(intent);
    }

    public void back() {
        this.finish();
    }

    /**
     * Puts the maximum amount into the grey hint; a null or empty value shows 0.00 instead.
     */
    public void setMoney(String money) {
        if (money != null && !"".equals(money)) {
            cashOut.setHint(Html.fromHtml("<font color=\"#8F8F8F\"><small>最多取出" + money + "元</small></font>"));
        } else {
            cashOut.setHint(Html.fromHtml("<font color=\"#8F8F8F\"><small>最多取出0.00元</small></font>"));
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The query is sent only until a reply has parsed; see isFirst.
        if (isFirst) {
            requestDrawInfo(DRAWINFO_CODE);
        }


    }


    /**
     * Both branches wrap their parameters as a JSON string under "requestData" and post it to a
     * different action path.
     */
    private void requestDrawInfo(int type) {
        if (type == DRAWINFO_CODE) {

            Map<String, String> params = new HashMap<String, String>();
            params.put("leaderno", BuildConfig.AGENT_NUNBER);
            String json = MyGson.toJson(params);
            Map<String, String> map = new HashMap<String, String>();
            map.put("requestData", json);
            NetContent netTask = new NetContent(mHandler, type, map);
            netTask.execute("cloudAgentLeaderInfoAction/leaderCashShow.action");
        } else if (type == DRAW_CODE) {
            Map<String, String> params = new HashMap<String, String>();
            try {
                // The stored login password is decoded with HttpEncode.parseDecode. If any listed
                // exception occurs, the stack trace is printed and "password" is left out of the
                // request.
                params.put("password", new HttpEncode().parseDecode(BuildConfig.getSharedPreferences("login_pwd")));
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
            // The amount goes as typed. cardNo comes from the query reply and stays null if no
            // query has succeeded.
            params.put("amount", cashOut.getText().toString());
            params.put("cardNo", clrMerc);
            params.put("bclm", "0");
            params.put("type", rewardCrashType);
            // Copies entries of the map field except the one keyed by the stored agent number.
            // Each value is cut to end at its first "&". With no "&", indexOf gives -1 and the
            // value becomes "".
            if (!map.isEmpty() && map != null) {
                for (String key : map.keySet()) {
                    if (!BuildConfig.getSharedPreferences("login_agentnum").equals(key)) {
                        params.put(key, map.get(key).substring(0, map.get(key).indexOf("&") + 1));
                    }
                }
            }
            // The parameters are nested under "cashprofit". params is cleared only after
            // serialising, so the JSON already holds them, and then it carries just requestData.
            Map<String, Object> requestDataMap = new HashMap<String, Object>();
            requestDataMap.put("cashprofit", params);
            String controlJson = MyGson.toJson(requestDataMap);

            params.clear();
            params.put("requestData", controlJson);
            NetContent netTask = new NetContent(mHandler, type, params);
            netTask.execute("cloudAgentLeaderInfoAction/leaderCash.action");
        }
    }

    /**
     * Runs one request. The background step returns "0" when a reply arrived and "1" otherwise.
     * handleResult then parses result according to mType.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;
        private int mType = DRAWINFO_CODE;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            // POSTs to ActionOfUrl.JsonAction.POST_URL, with the action path from params[0] and
            // the form map given to the constructor.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            }

            return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty reply does nothing, so isFirst stays true and the query repeats on
            // the next resume.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case DRAWINFO_CODE:
                        // On retCode 0 it stores both balances, shows the total and the hint for
                        // the current type, binds the notices (an empty list when none come), and
                        // keeps the card tail and card number.
                        DevelopmentMoneyCrashDTO developmentMoneyCrashDTO = MyGson.fromJson(mContext, result, DevelopmentMoneyCrashDTO.class);

                        if (developmentMoneyCrashDTO != null) {
                            if (developmentMoneyCrashDTO.getRetCode() == 0) {
                                activeMoney = developmentMoneyCrashDTO.getDevelopmoney();
                                profitMoney = developmentMoneyCrashDTO.getPromisemoney();
                                available_money.setText(FormatTools.addComma(totalMoney));
                                if (rewardCrashType.equals("1")) {
                                    setMoney(developmentMoneyCrashDTO.getDevelopmoney());
                                } else {
                                    setMoney(developmentMoneyCrashDTO.getPromisemoney());
                                }
                                if (developmentMoneyCrashDTO.getDescription() != null) {
                                    list = developmentMoneyCrashDTO.getDescription();
                                } else {
                                    list = new ArrayList<DevelopmentMoneyCrashDTO.DescriptionBean>();
                                }
                                adapter = new DevelopmentMoneyNoticeAdapter(mContext, list);
                                notice_list.setAdapter(adapter);
                                if (developmentMoneyCrashDTO.getCardtail() != null && !"".equals(developmentMoneyCrashDTO.getCardtail())) {
                                    bankCard.setText(developmentMoneyCrashDTO.getCardtail());
                                } else {
                                    bankCard.setText("");
                                }
                                clrMerc = developmentMoneyCrashDTO.getCardnum();

                            } else {
                                // With a nonzero retCode the maximum shows as 0.00, and the server
                                // message is toasted, or a fixed text when it is empty.
                                cashOut.setHint(Html.fromHtml("<font color=\"#8F8F8F\"><small>最多取出0.00元</small></font>"));
                                if (developmentMoneyCrashDTO.getRetMessage() != null && !"".equals(developmentMoneyCrashDTO.getRetMessage())) {
                                    AppToast.showLongText(mContext, developmentMoneyCrashDTO.getRetMessage());
                                } else {
                                    AppToast.showLongText(mContext, "查询失败");
                                }


                            }
                            // Cleared whenever the reply parses, even with an error code, so later
                            // resumes do not query again.
                            isFirst = false;
                        }

                        break;
                    case DRAW_CODE:
                        // A successful draw opens RewardCrashSuccessfulActivity with the typed
                        // amount. Every other parsed or unparsed outcome toasts a message. The
                        // screen closes in all cases.
                        BaseDTO drawDto = MyGson.fromJson(mContext, result, BaseDTO.class);

                        if (drawDto != null) {
                            if (drawDto.getRetCode() == 0) {

                                Intent intent = new Intent(mContext, RewardCrashSuccessfulActivity.class);
                                intent.putExtra("money", cashOut.getText().toString());
                                startActivity(intent);
                                finish();

                            } else {
                                if (drawDto.getRetMessage() != null && !"".equals(drawDto.getRetMessage())) {
                                    AppToast.showLongText(mContext, drawDto.getRetMessage());
                                } else {
                                    AppToast.showLongText(mContext, "提现失败");
                                }
                                finish();
                            }
                        } else {
                            AppToast.showLongText(mContext, "提现失败");
                            finish();
                        }

                        break;

                }
            }

        }

        @Override
        protected void handlePreExecute() {

        }

    }

    /**
     * An empty amount only toasts a message. Otherwise a confirmation dialog is built from
     * layout_crash_dialog.
     */
    public void confirm_draw() {

        if (cashOut.getText() != null && !"".equals(cashOut.getText().toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            final Dialog dialog = builder.create();
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_crash_dialog, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText("发展金提现");
            TextView content = (TextView) view.findViewById(R.id.message);
            // The message repeats the typed amount so the user checks it before sending.
            content.setText("确认提现" + cashOut.getText().toString() + "元吗？");
            builder.setView(view);
            // The negative button carries the confirming label and sends the DRAW_CODE request;
            // the positive button only closes the dialog.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                    requestDrawInfo(DRAW_CODE);
                }
            });

            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                }
            });

            AlertDialog dialog_ask = builder.create();
            dialog_ask.show();
        } else {
            AppToast.makeToast(mContext, "提现金额不能为空");
        }

    }


}

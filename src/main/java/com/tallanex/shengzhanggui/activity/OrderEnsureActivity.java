/*
 * Runs the order confirmation screen for buying terminals. It reads the product, an order step
 * size and several type strings from the launching intent, and on resume it loads the saved
 * receiver address and purchase-ticket amounts from the server. The user sets a quantity that
 * moves in multiples of the step between the product's min and max. The displayed total in
 * tv_total_money_show is the shared figure: quantity taps, closing the keyboard, the ticket dialog
 * and getRealMoney all write it, and the submit payloads and lineDownPay parse it back. Paying
 * runs checkSubmit, caps the ticket in useTicket and sends an adjust check through requestJudge;
 * on success lineDownPay either submits at once for a zero total or opens the offline-transfer
 * screen. NetContent routes each server reply by the request type it was built with.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.Address;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.EnsureOrderDTO;
import com.tallanex.shengzhanggui.jsondto.MerChantAddress;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.PmsNoCardResultDTO;
import com.tallanex.shengzhanggui.jsondto.PmsNoCardTransInfoDTO;
import com.tallanex.shengzhanggui.jsondto.Product;
import com.tallanex.shengzhanggui.listener.SoftKeyBoardListener;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.FontTextView;
import com.tallanex.shengzhanggui.widget.MaxLengthEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderEnsureActivity extends BaseActivity implements View.OnClickListener {
    public static final int POS_CODE = 1;
    public static final int SUBMIT_CODE = 2;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object, so
     * destroying an older screen never clears a newer screen's reference.
     */
    public static OrderEnsureActivity instance;
    private Context mContext = this;
    TextView tv_receiver_name_text, tv_receiver_phone, tv_address, tv_pos_name;
    TextView tv_pos_price, tv_pos_num, no_address_text, tv_total_money_show, dialog_money, discount_money;
    EditText number;
    RelativeLayout num_layout, location_info_layout, discount_layout;
    FontTextView plus, minus, tv_delete, rb_weixin, rb_zhifubao, rb_yinlian, rb_linedown;
    private Button btn_next;
    ImageView iv_pos_image, discount_view;
    RelativeLayout rl_linedown, rl_zhifubao, rl_weixin, rl_yinlian;
    private ArrayList<Product> products = new ArrayList<>();
    private Product product;
    private String productId, receiverAddress, receiverName, message, receiverPhone, receiverMoney,
            receiverNum;
    private String requestType, searchType, newType, ticketEnable;
    private boolean isFirst = true;
    private String mOrderNum;
    private Dialog bottomDialog, discountDialog;
    /**
     * Handles progress and toast messages on the thread that created it. What 100 carries a new
     * unit count in arg1, sent by the plus and minus taps, and rewrites the total from it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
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
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case 100:
                    int numPos = msg.arg1;
                    // With arg1 22 and price 100 this passes "2200" to getRealMoney, which
                    // subtracts the ticket when one is in use and adds freight when it is set.
                    tv_total_money_show.setText(getRealMoney("" + (numPos * price), ticketPrice, ticketAmount));
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Payment code sent as type in the submit payloads. changeBg maps the sheet rows to 4 for
     * rl_linedown and to 1, 5 and 2 for the others, and onResume resets it to 4.
     */
    private int posType = 4;//  默认
    private int time = 1000;
    private int count = 0, price;
    private Boolean mStop = false;
    /**
     * isCheck1 and isCheck2 mirror the two dialog checkboxes so showDiscount can restore them.
     * isDiscount is set and cleared together with isCheck1, and it decides whether the ticket is
     * subtracted and whether ticket is sent as 1.
     */
    private boolean isCheck1, isCheck2, isDiscount;
    CheckBox checkBox1, checkBox2;
    /**
     * Guards the reload in onResume. onActivityResult clears it so a freshly picked address is not
     * overwritten by the first saved address from the server, and onPause sets it again.
     */
    private boolean isChangeAddress = true;
    /**
     * ticketPrice, ticketAmount and ticketBalance are filled by the address request. ticketAmount
     * is the figure the dialog shows as usable for this purchase, and ticketBalance is the total
     * it shows in brackets. useTicket is the portion actually applied, set by payShow.
     */
    private String useTicket, ticketPrice, ticketAmount, ticketBalance;
    /**
     * Quantity bounds from the product, defaulting to 200 and 10. The minus tap and the keyboard
     * rule scale min by the step in numString.
     */
    private int max, min;
    /**
     * Step size from the num extra. Quantities are kept as multiples of it, and it must parse to a
     * non-zero integer because keyBoardHide divides by it.
     */
    private String numString;
    private RelativeLayout close_discount;
    private TextView tv_transport;
    MaxLengthEditText feedbackEdit;
    private String payAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens, so the focused
        // quantity field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_order_ensure);
        instance = this;
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this); //  添加到Activity栈
        tv_transport = (TextView) findViewById(R.id.tv_transport);
        // Callers must supply the product as a Serializable under pos inside the bundle extra,
        // because the code below reads its fields directly.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        product = (Product) bundle.getSerializable("pos");
        requestType = getIntent().getStringExtra("type");
        newType = getIntent().getStringExtra("requestType");
        searchType = getIntent().getStringExtra("posType");
        numString = getIntent().getStringExtra("num");
        ticketEnable = getIntent().getStringExtra("state");
        // A state of "0" hides the ticket row and its icon. Any other value, including a missing
        // extra, shows them.
        if ("0".equals(ticketEnable)) {
            discount_layout.setVisibility(View.GONE);
            discount_view.setVisibility(View.GONE);
        } else {
            discount_layout.setVisibility(View.VISIBLE);
            discount_view.setVisibility(View.VISIBLE);
        }
        // Missing or empty product fields fall back to defaults, while non-numeric text makes
        // Integer.parseInt throw.
        if (product.getProductMax() != null && !"".equals(product.getProductMax())) {
            max = Integer.parseInt(product.getProductMax());
        } else {
            max = 200;
        }
        if (product.getProductMin() != null && !"".equals(product.getProductMin())) {
            min = Integer.parseInt(product.getProductMin());
        } else {
            min = 10;
        }
        if (product.getPrice() != null && !"".equals(product.getPrice())) {
            price = Integer.parseInt(product.getPrice());
        } else {
            price = 100;
        }
        // The first total is price times min times the step, plus freight when freight is set and
        // not "0". With price 100, min 10, step 2 and freight 15 the text becomes 2015.0, a
        // double. Without freight it is the integer text 2000.
        if (product.getFreight() != null && !"".equals(product.getFreight())) {
            if (!"0".equals(product.getFreight())) {
                double money1 = price * min * Integer.parseInt(numString);
                double money2 = Double.parseDouble(product.getFreight());
                tv_total_money_show.setText("" + (money1 + money2));
                tv_transport.setText(Double.parseDouble(product.getFreight()) + "元");
            } else {
                tv_total_money_show.setText("" + price * min * Integer.parseInt(numString));
                tv_transport.setText("快递  包邮");
            }
        } else {
            tv_total_money_show.setText("" + price * min * Integer.parseInt(numString));
            tv_transport.setText("快递  包邮");
        }

        // Equal bounds mean a fixed package: the stepper is hidden and the count is locked at min
        // times the step. Otherwise the field is made editable and focused, and the count is
        // labelled as a minimum order.
        if (max == min) {
            initData(product);
            tv_pos_num.setText((min * Integer.parseInt(numString)) + "台包");
            number.setText("" + (min * Integer.parseInt(numString)));
            num_layout.setVisibility(View.GONE);
        } else {
            initData(product);
            num_layout.setVisibility(View.VISIBLE);
            number.setText("" + (min * Integer.parseInt(numString)));
            tv_pos_num.setText((min * Integer.parseInt(numString)) + "台起订");
            number.setFocusableInTouchMode(true);
            number.setFocusable(true);
            minus.setClickable(true);
            plus.setClickable(true);
            number.requestFocus();
        }
    }

    public void finishThis() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restores the default payment code 4.
        posType = 4;
        // Android calls onActivityResult before onResume. After an address pick this flag is
        // therefore already false, and the server reload is skipped.
        if (isChangeAddress)
            request(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Re-arms the reload for the next resume. This also runs when the address picker opens,
        // and onActivityResult then clears the flag again before the screen resumes.
        isChangeAddress = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Does nothing until the address request has filled ticketBalance and ticketAmount, or when
     * ticketAmount is negative. Each call builds a fresh bottom dialog whose checkboxes are
     * restored from isCheck1 and isCheck2.
     */
    public void showDiscount() {
        if (ticketBalance != null && !"".equals(ticketBalance)) {
            if (ticketAmount != null && !"".equals(ticketAmount) && Double.parseDouble(ticketAmount) >= 0.00) {
                discountDialog = new Dialog(this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(this).inflate(R.layout.layout_discount, null);
                dialog_money = (TextView) contentView.findViewById(R.id.dialog_money);
                dialog_money.setText("购机可用余额" + ticketAmount + "元(总余额" + ticketBalance + "元)");
                checkBox1 = (CheckBox) contentView.findViewById(R.id.checkBox1);
                checkBox1.setOnClickListener(this);
                checkBox2 = (CheckBox) contentView.findViewById(R.id.checkBox2);
                checkBox2.setOnClickListener(this);
                checkBox1.setChecked(isCheck1);
                checkBox2.setChecked(isCheck2);
                discountDialog.setContentView(contentView);
                close_discount = (RelativeLayout) contentView.findViewById(R.id.close_discount);
                close_discount.setOnClickListener(this);
                // The content view was inflated with no parent, so it has layout params only after
                // setContentView adds it to the dialog. Its width is then forced to the screen
                // width.
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                contentView.setLayoutParams(layoutParams);
                Window dialogWindow = discountDialog.getWindow();//获得选项窗口
                dialogWindow.setGravity(Gravity.BOTTOM);//设置位置在底部
                dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);//动画

                // Every close, by close_discount or otherwise, recomputes the total from the
                // current count. Example with 20 units, price 100, ticketAmount 500 and freight
                // 10: with the ticket the total is 2000 minus 500 plus 10, giving 1510.0. Without
                // the ticket it is 2010 passed through FormatTools.formatDecimal.
                discountDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The count field must hold a plain integer when the dialog closes.
                        int allmoney = Integer.parseInt(number.getText().toString());
                        if (isDiscount) {
                            discount_money.setText("购机可用余额" + ticketAmount + "元");
                            double realMoney = allmoney * price;
                            tv_total_money_show.setText(getRealMoney("" + realMoney, ticketPrice, ticketAmount));
                        } else {
                            discount_money.setText("不使用购机券");
                            if (product.getFreight() != null && !"".equals(product.getFreight())) {
                                tv_total_money_show.setText(FormatTools.formatDecimal("" + (allmoney * price
                                        + Double.parseDouble(product.getFreight()))));
                            } else {
                                tv_total_money_show.setText(FormatTools.formatDecimal("" + allmoney * price));
                            }
                        }
                    }
                });
                discountDialog.show();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result is read as an address pick, so the bundle extra must carry an Address
        // under data. Showing the filled layout and clearing isChangeAddress keeps onResume from
        // replacing it.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("bundle");
            Address address = (Address) bundle.getSerializable("data");
            initView(address);
            isChangeAddress = false;
            no_address_text.setVisibility(View.GONE);
            location_info_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing or empty city blanks all three receiver fields. checkSubmit then rejects payment
     * until another address is chosen.
     */
    private void initView(Address address) {
        tv_receiver_name_text.setText(address.getName());
        tv_receiver_phone.setText(address.getMobile());
        if (address.getCity() != null && !address.getCity().equals("")) {
            tv_address.setText(address.getCity() + address.getAddress());
        } else {
            tv_receiver_name_text.setText("");
            tv_receiver_phone.setText("");
            tv_address.setText("");
        }
    }

    /**
     * Type 1 asks for the saved addresses and ticket amounts for the product type in searchType,
     * and type 2 submits the order. Both wrap a JSON map under requestData, and the type goes on
     * to NetContent to pick the reply branch.
     */
    private void request(int type) {
        String url = "";
        Map<String, String> param = new HashMap<>();
        if (1 == type) {   //  查询历史地址
            Map<String, String> map = new HashMap<>();
            map.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
            map.put("productType", searchType);
            String addData = MyGson.toJson(map);
            param.put("requestData", addData);
            url = "pmsOrderMainAction/machineApplication.action";
        } else if (2 == type) {  //  提交订单
            Map<String, String> map = new HashMap<>();
            map.put("id", product.getId());
            map.put("buyPosType", searchType);
            map.put("agentNo", BuildConfig.getSharedPreferences("agent_name"));
            map.put("tgName", tv_receiver_name_text.getText().toString().trim());
            map.put("tgMobile", tv_receiver_phone.getText().toString().trim());
            map.put("tgAddress", tv_address.getText().toString().trim());
            // factAmount is the shown total with the freight taken back out. A shown 1510.0 with
            // freight 10 sends 1500.0, and without freight the shown text is sent as is. The shown
            // text must parse as a number.
            if (product.getFreight() != null && !"".equals(product.getFreight())) {
                map.put("factAmount", "" + (Double.parseDouble(tv_total_money_show.getText().toString().trim()) - Double.parseDouble(product.getFreight())));

            } else {
                map.put("factAmount", "" + tv_total_money_show.getText().toString().trim());//  实付金额
            }
            int allMoney = Integer.parseInt(number.getText().toString());    //  订单个数
            map.put("num", "" + allMoney);
            map.put("newType", requestType);
            map.put("deliveryMethod", "0");
            map.put("type", "" + posType);               //  支付方式
            map.put("paymentMobile", BuildConfig.getSharedPreferences("login_agentnum"));
            // payment is the goods amount before any ticket, price times count, for example 2000
            // for 20 units at 100. ticketBalance carries the capped ticket chosen in payShow.
            map.put("payment", "" + price * allMoney);
            map.put("freight", product.getFreight());
            if (isDiscount) {
                map.put("ticket", "1");
            } else {
                map.put("ticket", "0");
            }
            map.put("ticketBalance", useTicket);

            message = feedbackEdit.getText().toString();
            if (!"".equals(message)) {
                map.put("message", message);              //  留言
            }

            String addData = MyGson.toJson(map);
            param.put("requestData", addData);
            url = "pmsOrderMainAction/submitOrder.action";
        }
        NetContent netContent = new NetContent(mHandler, type, param);
        netContent.execute(url);
    }

    /**
     * Sends the same order fields as request(2), leaving out ticketBalance and going to the adjust
     * endpoint as type 4. NetContent calls lineDownPay when the reply's code is 0 and otherwise
     * shows the server message.
     */
    private void requestJudge() {
        Map<String, String> param = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("id", product.getId());
        map.put("buyPosType", searchType);
        map.put("agentNo", BuildConfig.getSharedPreferences("agent_name"));
        map.put("tgName", tv_receiver_name_text.getText().toString().trim());
        map.put("tgMobile", tv_receiver_phone.getText().toString().trim());
        map.put("tgAddress", tv_address.getText().toString().trim());
        if (product.getFreight() != null && !"".equals(product.getFreight())) {
            map.put("factAmount", "" + (Double.parseDouble(tv_total_money_show.getText().toString().trim()) - Double.parseDouble(product.getFreight())));

        } else {
            map.put("factAmount", "" + tv_total_money_show.getText().toString().trim());//  实付金额
        }
        int allMoney = Integer.parseInt(number.getText().toString());    //  订单个数
        map.put("num", "" + allMoney);

        map.put("newType", requestType);
        map.put("deliveryMethod", "0");
        map.put("type", "" + posType);               //  支付方式
        map.put("paymentMobile", BuildConfig.getSharedPreferences("login_agentnum"));
        map.put("payment", "" + price * allMoney);
        map.put("freight", product.getFreight());
        if (isDiscount) {
            map.put("ticket", "1");
        } else {
            map.put("ticket", "0");
        }

        message = feedbackEdit.getText().toString();
        if (!"".equals(message)) {
            map.put("message", message);              //  留言
        }

        String addData = MyGson.toJson(map);
        param.put("requestData", addData);
        String url = "partnerOrderMainAction/submitOrderAdjust.action";
        NetContent netContent = new NetContent(mHandler, 4, param);
        netContent.execute(url);
    }

    /**
     * Loads the product image, wires the stepper and the keyboard rule, and shows the product name
     * and the raw price text.
     */
    private void initData(Product product) {
        Glide.with(this).load(product.getProduct_img()).into(iv_pos_image);
        //加号  max
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one step to the typed count. The new value is accepted only while it stays
                // at or below max, which is not multiplied by the step here. For example, count
                // 20, step 2 and max 200 give 22, and the handler then redraws the total for 22
                // units.
                int allMoney = Integer.parseInt(number.getText().toString().trim()) + Integer.parseInt(numString);
                if (allMoney <= max) {
                    number.setText("" + allMoney);
                    Message message = new Message();
                    message.arg1 = allMoney;
                    message.what = 100;
                    mHandler.sendMessage(message);
                }
                // Keeps the cursor at the end of the rewritten text whether or not the tap was
                // accepted.
                number.setSelection(number.getText().toString().length());
            }
        });
        //减号  min
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int allMoney = Integer.parseInt(number.getText().toString().trim()) - Integer.parseInt(numString);
                // Below min times the step the tap is ignored. The message is queued before
                // setText, but the handler runs it afterwards.
                if (allMoney >= min * Integer.parseInt(numString)) {
                    Message message = new Message();
                    message.arg1 = allMoney;
                    message.what = 100;
                    mHandler.sendMessage(message);
                    number.setText("" + allMoney);
                }
                number.setSelection(number.getText().toString().length());
            }
        });
//输入，结束后 比较最大最小值
        number.clearFocus();
        // The range check runs when the soft keyboard closes, not on each keystroke, so partial
        // input such as an empty field is allowed while typing.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Rounds the typed count up to the next multiple of the step, clamps it to min and
                // max scaled by the step, then rewrites the total. With step 2, min 10 and max
                // 200: 25 becomes 26 and stays, 7 becomes 8 and is raised to 20, an empty field
                // counts as 0 and is raised to 20, and 450 is cut to 400.
                int allMoney2;
                int allMoney = Integer.parseInt(numString);
                if (!"".equals(number.getText().toString().trim())) {
                    allMoney2 = Integer.parseInt(number.getText().toString().trim());
                } else {
                    allMoney2 = 0;
                }
                if (allMoney2 % allMoney != 0) {
                    allMoney2 = (allMoney2 / allMoney + 1) * allMoney;
                }
                if (allMoney2 <= min * allMoney) {
                    number.setText("" + (min * allMoney));
                    tv_total_money_show.setText(getRealMoney("" + min * price * allMoney, ticketPrice, ticketAmount));
                } else if (allMoney2 > max * allMoney) {
                    number.setText("" + (max * allMoney));
                    tv_total_money_show.setText(getRealMoney("" + max * price * allMoney, ticketPrice, ticketAmount));
                } else {
                    number.setText("" + allMoney2);
                    tv_total_money_show.setText(getRealMoney("" + allMoney2 * price, ticketPrice, ticketAmount));
                }

                number.setSelection(number.getText().toString().length());
            }
        });
        tv_pos_name.setText(product.getName());
        tv_pos_price.setText(product.getPrice());
    }

    //  选择地址
    void setAddress() {
        // The picked address comes back through onActivityResult, which reads it whatever the
        // request code.
        Intent intent = new Intent(this, MyAddressActivity.class);
        startActivityForResult(intent, 1000);
    }

    //  支付
    void payShow() {
        // The order needs a complete receiver address first. The server checks the order
        // (requestJudge) before lineDownPay, without the payment-method sheet.
        if (checkSubmit()) {
            // The applied ticket is the smaller of ticketAmount and the goods amount. With 20
            // units at 100, a ticketAmount of 500 gives 500 and a ticketAmount of 3000 gives 2000.
            // Without the ticket it is 0.
            if (isDiscount) {
                int num = Integer.parseInt(number.getText().toString());
                double price1 = price * num;
                double ticket = Double.parseDouble(ticketAmount);
                if (price1 >= ticket) {
                    useTicket = ticketAmount;
                } else {
                    useTicket = price * num + "";
                }

            } else {
                useTicket = "0";
            }
            requestJudge();
        }
    }


    //显示支付选项dialog
    public void showDialog() {

        // Builds a fresh payment sheet on each call and stores its views in fields that changeBg
        // and lineDownPay use. All four radio views are found before show, so changeBg can update
        // every one of them on any tap.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_style, null);
        btn_next = (Button) contentView.findViewById(R.id.btn_next);

        rb_weixin = (FontTextView) contentView.findViewById(R.id.rb_weixin);
        rl_weixin = (RelativeLayout) contentView.findViewById(R.id.rl_weixin);
        rl_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeBg(view.getId());
            }
        });
        rl_zhifubao = (RelativeLayout) contentView.findViewById(R.id.rl_zhifubao);
        rl_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeBg(view.getId());
            }
        });
        rl_yinlian = (RelativeLayout) contentView.findViewById(R.id.rl_yinlian);
        rb_yinlian = (FontTextView) contentView.findViewById(R.id.rb_yinlian);
        rl_yinlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeBg(view.getId());
            }
        });
        rl_linedown = (RelativeLayout) contentView.findViewById(R.id.rl_linedown);
        rb_linedown = (FontTextView) contentView.findViewById(R.id.rb_linedown);
        rl_linedown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeBg(view.getId());
            }
        });
        rb_zhifubao = (FontTextView) contentView.findViewById(R.id.rb_zhifubao);

        tv_delete = (FontTextView) contentView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline transfer, code 4, goes through lineDownPay. Every other code submits the
                // order straight away with request(2), sending posType as the payment type.
                if (posType == 4) {
                    lineDownPay();
                } else if (posType == 1) {
                    request(2);
                } else {
                    request(2);
                }


            }
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        Window dialogWindow = bottomDialog.getWindow();//获得选项窗口
        dialogWindow.setGravity(Gravity.BOTTOM);//设置位置在底部
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);//动画
        bottomDialog.show();
    }

    private void lineDownPay() {
        // A total that parses to exactly 0 is submitted directly with request(2). This happens,
        // for example, when the ticket covers the goods and there is no freight. Otherwise the
        // receiver, amount and order fields go to LineDownActivity, and the sheet is closed if one
        // was opened.
        if (Double.parseDouble(tv_total_money_show.getText().toString()) == 0.00) {
            request(2);
        } else {
            Intent intent = new Intent(this, LineDownActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("business_name", "线下转账");
            receiverAddress = tv_address.getText().toString().trim();
            receiverName = tv_receiver_name_text.getText().toString().trim();
            receiverPhone = tv_receiver_phone.getText().toString().trim();
            receiverMoney = tv_total_money_show.getText().toString().trim();
            receiverNum = number.getText().toString();
            message = feedbackEdit.getText().toString().trim();
            productId = product.getId();
            // receiverMoney is the shown total after the ticket and with freight, and payment is
            // the goods amount before the ticket. The ticketAmount key carries useTicket, the
            // capped value set in payShow.
            bundle.putString("receiverAddress", receiverAddress);
            bundle.putString("receiverName", receiverName);
            bundle.putString("receiverPhone", receiverPhone);
            bundle.putString("receiverMoney", receiverMoney);
            if (isDiscount) {
                bundle.putString("ticket", "1");
            } else {
                bundle.putString("ticket", "0");
            }
            int alleMoney = Integer.parseInt(number.getText().toString());
            bundle.putString("payment", "" + price * alleMoney);
            bundle.putString("receiverNum", receiverNum);
            bundle.putString("message", message);
            bundle.putString("productid", productId);
            bundle.putString("posType", searchType);
            bundle.putString("freight", product.getFreight());
            bundle.putString("newType", newType);
            bundle.putString("ticketAmount", useTicket);
            intent.putExtras(bundle);
            startActivity(intent);
            if (bottomDialog != null) {
                bottomDialog.dismiss();
            }
        }
    }

    /**
     * Records the payment code for the tapped row and marks only that row's radio as selected.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.rl_linedown:
                posType = 4;
                rb_weixin.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_zhifubao.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_yinlian.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_linedown.setBackgroundResource(R.mipmap.icon_radio_select);
                break;
            case R.id.rl_weixin:
                posType = 1;
                rb_weixin.setBackgroundResource(R.mipmap.icon_radio_select);
                rb_zhifubao.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_yinlian.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_linedown.setBackgroundResource(R.mipmap.icon_radio_unselect);
                break;
            case R.id.rl_yinlian:
                posType = 5;
                rb_weixin.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_zhifubao.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_yinlian.setBackgroundResource(R.mipmap.icon_radio_select);
                rb_linedown.setBackgroundResource(R.mipmap.icon_radio_unselect);
                break;
            case R.id.rl_zhifubao:
                posType = 2;
                rb_weixin.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_zhifubao.setBackgroundResource(R.mipmap.icon_radio_select);
                rb_yinlian.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_linedown.setBackgroundResource(R.mipmap.icon_radio_unselect);
                break;
        }
    }

    private boolean checkSubmit() {
        //  判断是否完善地址

        String name = tv_receiver_name_text.getText().toString().trim();
        String phone = tv_receiver_phone.getText().toString().trim();
        String address = tv_address.getText().toString().trim();
        if ("".equals(name) || "".equals(phone) || "".equals(address)) {
            AppToast.showLongText(this, "请完善收货地址！");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The two boxes act as a pair that can also both be clear: ticking either clears the
            // other, and isDiscount follows the first box alone. The total is recomputed only when
            // the dialog closes.
            case R.id.checkBox1:
                //点击使用优惠卷
                if (isCheck1) {
                    isDiscount = false;
                    isCheck1 = false;
                    checkBox1.setChecked(false);
                } else {
                    isCheck1 = true;
                    isDiscount = true;
                    checkBox1.setChecked(true);
                }
                isCheck2 = false;
                checkBox2.setChecked(false);
                break;
            // Any tap on this box, checking or unchecking, turns the ticket off.
            case R.id.checkBox2:
                //点击不使用优惠卷
                if (isCheck2) {
                    isCheck2 = false;
                    checkBox2.setChecked(false);
                } else {
                    isCheck2 = true;
                    checkBox2.setChecked(true);
                }
                isCheck1 = false;
                isDiscount = false;
                checkBox1.setChecked(false);
                break;
            case R.id.close_discount:
                // Dismissing runs the listener set in showDiscount, which redraws the total.
                discountDialog.dismiss();
                break;
            default:
                break;
        }
    }

    //  轮询支付结果，最多重试15次
    private void toRequestIsSuccess() {
        if (count > 15 || mStop) {
            return;
        } else if (count == 1) {
            time = 5000;
        }
        count++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                    request();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     *  无卡产品支付结果查询接口
     */
    private void request() {
        if (mContext == null) {
            return;
        } else if (((Activity) mContext).isFinishing()) {
            return;
        }
        PmsNoCardTransInfoDTO transInfo = new PmsNoCardTransInfoDTO();
        transInfo.setOrderNum(mOrderNum);
        transInfo.setAgentNo(BuildConfig.getSharedPreferences("agent_name"));
        String postData = MyGson.toJson(transInfo);
        Map<String, String> param = new HashMap<>();
        param.put("requestData", postData);
        NetContent2 netContent2 = new NetContent2(3
                , param);
        netContent2.execute("pmsOrderMainAction/paymentInquiry.action");
    }

    private void requestToUpdate() {
        Map<String, String> maps = new HashMap<>();
        maps.put("orderNum", mOrderNum);
        String postData = MyGson.toJson(maps);
        Map<String, String> param = new HashMap<>();
        param.put("requestData", postData);

        NetContent netContent = new NetContent(mHandler, 3, param);
        netContent.execute("pmsOrderMainAction/updateOrderStatus.action");
    }

    public class NetContent2 extends NetAsyncTask {
        private int mType = 1;
        private Map<String, String> mParams;
        private String result;

        public NetContent2(int type, Map<String, String> params) {
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected void onPreExecute() {
            if (mType != 3) {
                super.onPreExecute();
            }
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0)
                throws Exception {

            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            if (result == null || "".equals(result)) {
                return;
            } else if (mContext == null) {
                return;
            } else if (((Activity) mContext).isFinishing()) {
                return;
            }


            PmsNoCardResultDTO baseDTO = MyGson.fromJson(mContext, result,
                    PmsNoCardResultDTO.class);
            if (baseDTO != null && baseDTO.getRetCode() != null && "0".equals(baseDTO.getRetCode())) {
                mStop = true;
                Intent intent = new Intent(mContext, PaySuccessActivity.class);
                intent.putExtra("payAmount", payAmount);
                intent.putExtra("orderNumber", mOrderNum);
                startActivity(intent);
            } else {
                //  稍后重新查询
                toRequestIsSuccess();
            }
        }
    }


    /**
     * Posts the params to the fixed POST_URL with the action path passed to execute, and keeps the
     * raw reply for handleResult. mType selects how that reply is read.
     */
    public class NetContent extends NetAsyncTask {
        private int mType = 1;
        private Map<String, String> mParams;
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
        protected String handleNetworkProcess(String... arg0)
                throws Exception {

            // Returns "0" when any reply text came back and "1" when none did. The reply is parsed
            // only in handleResult.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // A missing or empty reply is dropped without any message.
            if (result == null || "".equals(result)) {
                return;
            }
            EnsureOrderDTO ensureOrderDTO;
            BaseDTO baseDTO;
            switch (mType) {

                case 1:    //  地址
                    ensureOrderDTO = MyGson.fromJson(OrderEnsureActivity.this, result, EnsureOrderDTO.class);
                    if (ensureOrderDTO != null) {
                        // On code 0 the ticket fields are filled before the address fields.
                        // ticketPrice defaults to "0", so getRealMoney's first check passes once
                        // this request has run. The label shows the balance when the ticket is in
                        // use and a not-in-use text when it is not. It shows a no-ticket text when
                        // the balance is missing or not above 0.
                        if (ensureOrderDTO.getRetCode() == 0) {
                            ticketBalance = ensureOrderDTO.getTicketBalance();
                            ticketPrice = ensureOrderDTO.getTicket();
                            if (ticketPrice == null || "".equals(ticketPrice)) {
                                ticketPrice = "0";
                            }
                            if (ticketBalance != null && !"".equals(ticketBalance)) {
                                if (Double.parseDouble(ticketBalance) > 0) {
                                    if (isDiscount) {
                                        discount_money.setText("购机券余额" + ticketBalance + "元");
                                    } else {
                                        discount_money.setText("不使用购机券");
                                    }
                                } else {
                                    discount_money.setText("暂无购机券可用");
                                }
                            } else {
                                discount_money.setText("暂无购机券可用");
                            }
                            ticketAmount = ensureOrderDTO.getTicketAmount();
                            final List<MerChantAddress> merchantAddress = ensureOrderDTO.getMerchantAddress();  //  我的地址

                            products = (ArrayList<Product>) ensureOrderDTO.getProduct();
                            for (int i = 0; i < products.size(); i++) {
                                if (!product.getName().contains(products.get(i).getName())) {
                                    products.remove(i--);
                                }
                            }
                            // Only the first saved address is shown. As in initView, an empty city
                            // blanks the fields, though the address layout is still made visible.
                            // An empty or missing list shows the no-address prompt instead.
                            if (ensureOrderDTO.getMerchantAddress() != null && ensureOrderDTO.getMerchantAddress().size() > 0) {
                                tv_receiver_name_text.setText(merchantAddress.get(0).getName());
                                tv_receiver_phone.setText(merchantAddress.get(0).getMobile());
                                if (merchantAddress.get(0).getCity() != null && !merchantAddress.get(0).getCity().equals("")) {
                                    tv_address.setText(merchantAddress.get(0).getCity() + merchantAddress.get(0).getAddress());
                                } else {
                                    tv_receiver_name_text.setText("");
                                    tv_receiver_phone.setText("");
                                    tv_address.setText("");
                                }
                                no_address_text.setVisibility(View.GONE);
                                location_info_layout.setVisibility(View.VISIBLE);
                            } else {
                                no_address_text.setVisibility(View.VISIBLE);
                                location_info_layout.setVisibility(View.GONE);
                            }
                        } else {
                            AppToast.showLongText(OrderEnsureActivity.this, ensureOrderDTO.getRetMessage());
                        }
                    }
                    break;
                case 2:      //  提交订单
                    ensureOrderDTO = MyGson.fromJson(OrderEnsureActivity.this, result, EnsureOrderDTO.class);
                    if (ensureOrderDTO != null) {
                        // Success closes the sheet if it is showing and finishes the screen. A
                        // failure keeps the screen open and shows the server's message.
                        if (ensureOrderDTO.getRetCode() == 0) {
                            AppToast.showLongText(mContext, "下单成功，等待审核！");
                            if (bottomDialog != null && bottomDialog.isShowing())
                                bottomDialog.dismiss();
                            finish();

                        } else {
                            AppToast.showLongText(OrderEnsureActivity.this, ensureOrderDTO.getRetMessage());
                        }
                    }
                    break;
                case 3:
                    baseDTO = MyGson.fromJson(OrderEnsureActivity.this, result, BaseDTO.class);
                    if (baseDTO != null) {
                        if (baseDTO.getRetCode() == 0) {
                            AppToast.showShortText(mContext, "下单成功");
                            finish();
                        } else {
                            AppToast.showShortText(mContext, baseDTO.getRetMessage());
                        }
                    }
                    //  无 break，继续按 case 4 处理
                case 4:
                    // A code of 0 from the adjust check moves on to lineDownPay, which either
                    // submits or opens the transfer screen.
                    baseDTO = MyGson.fromJson(OrderEnsureActivity.this, result, BaseDTO.class);
                    if (baseDTO != null) {
                        if (baseDTO.getRetCode() == 0) {
                            lineDownPay();
                        } else {
                            AppToast.showShortText(mContext, baseDTO.getRetMessage());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Subtracts ticketAmount from money only while isDiscount is set and both ticket strings are
     * filled, flooring the result at 0, then adds freight through newMoney. With money 2000,
     * ticketAmount 500 and freight 10 it returns 1510.0, and with ticketAmount 3000 it returns
     * 10.0.
     */
    public String getRealMoney(String money, String ticketPrice, String ticketAmount) {
        if (ticketPrice != null && !ticketPrice.equals("")) {
            if (ticketAmount != null && !ticketAmount.equals("")) {
                if (isDiscount) {
                    double allmoney = Double.parseDouble(money);
                    double alldiscount = Double.parseDouble(ticketAmount);
                    if (allmoney < alldiscount) {
                        return newMoney("0");
                    } else {
                        return newMoney("" + (allmoney - alldiscount));
                    }
                } else {
                    // Without the ticket, money passes through unchanged apart from freight, so an
                    // integer string such as 2000 stays 2000 when no freight is set.
                    return newMoney(money);
                }
            } else {
                return newMoney(money);
            }
        } else {
            return newMoney(money);
        }

    }

    /**
     * Adds the product's freight when it is non-empty, returning a double string such as 2010.0,
     * or 2000.0 for a freight of 0. With no freight the input string is returned untouched. Both
     * strings must parse as numbers.
     */
    private String newMoney(String money) {
        if (product.getFreight() != null && !"".equals(product.getFreight())) {
            String money1 = "" + (Double.parseDouble(money) + Double.parseDouble(product.getFreight()));
            return money1;
        } else {
            return money;
        }
    }
}

/*
 * Displays one record whose values all arrive as Intent extras; no network request is made.
 * onCreate binds the views, sets up the top bar with the title "明细详情", registers the activity with
 * CloseActivity and InitApplication, and reads eight extras into fields. init then writes them
 * into the text views, adding a minus sign and the 元 unit to the amount and the 尾号 prefix to the
 * card tail. The extras must be read before init, since init only copies these fields.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class CrashDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBarView topBarView;

    @BindView(R.id.bank_name)
    TextView bank_name;

    @BindView(R.id.crash_money)
    TextView crash_money;

    @BindView(R.id.bank_number)
    TextView bank_number;

    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.trade_time)
    TextView trade_time;

    @BindView(R.id.trade_type)
    TextView trade_type;

    @BindView(R.id.order_num)
    TextView order_num;

    @BindView(R.id.crash_type)
    TextView crash_type;


    private String bankName;
    private String amount;
    private String userName;
    private String tail;
    private String time;
    private String tradeType;
    private String orderNum;
    private String payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_detail);
        ButterKnife.bind(this);

        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setFinishAll(true);
        topBarView.setTitle("明细详情");

        // Extra keys are lower-case ("bankname", "ordernum" and so on) and must match the caller;
        // a missing key yields null.
        Intent intent = getIntent();
        bankName = intent.getStringExtra("bankname");
        amount = intent.getStringExtra("amount");
        userName = intent.getStringExtra("username");
        tail = intent.getStringExtra("tail");
        time = intent.getStringExtra("time");
        tradeType = intent.getStringExtra("type");
        orderNum = intent.getStringExtra("ordernum");
        payType = intent.getStringExtra("paytype");

        init();
    }

    public void init(){

        bank_name.setText(bankName);
        // For amount "100.00" this shows "-100.00元"; a missing amount is concatenated as "-null元".
        crash_money.setText("-" + amount + "元");
        // For tail "1234" this shows "尾号1234"; the rest of the card number is never passed in.
        bank_number.setText("尾号" + tail);
        // These values are set unformatted; a null shows as empty text in a TextView.
        user_name.setText(userName);
        trade_time.setText(time);
        trade_type.setText(tradeType);
        order_num.setText(orderNum);
        crash_type.setText(payType);
    }
}

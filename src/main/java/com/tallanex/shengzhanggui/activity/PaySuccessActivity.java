/*
 * Displays the result of a payment or balance query, taken from the launching Intent's string
 * extras. onCreate sets the title from business_code, then fills each row from its extra and hides
 * the row when the extra is missing (or, for most rows, empty). Several writes overlap and their
 * order decides what is shown: payAmount is replaced by balanceAmount, and the label set for a
 * balance is replaced again for business code A006. The activity registers with CloseActivity and
 * sends the back key to CloseActivity.close.
 */
package com.tallanex.shengzhanggui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.widget.TopBarView;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BaseActivity {

    TextView mTvSusess;
    LinearLayout mLlBusiness_name;
    TextView mbusiness_name;
    TextView mpay_money;
    TextView mtv_money;
    TextView morder_num;
    TextView mdeal_time;
    LinearLayout mllCardNo;
    TextView mCardNo;
    LinearLayout mllAmount;
    LinearLayout mlltradetime;
    LinearLayout mll_order_num;
    TextView mAmount;
    FrameLayout mSalesSlip;
    TopBarView mTopBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_success);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        // A018 selects the balance-query title; every other code, including a missing one, gets
        // the generic success title.
        if ("A018".equals(getIntent().getStringExtra("business_code"))) {
            mTopBar.setTitle(getResources().getString(R.string.pos_balance_title_success));
        } else {
            mTopBar.setTitle(getResources().getString(R.string.pay_success));
        }
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setFinishAll(true);
        // The sales slip frame is made visible only when the salesslip extra is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("salesslip"))) {
            mSalesSlip.setVisibility(View.VISIBLE);
        }

        // Only null hides the merchant row; an empty name still shows the row with blank text.
        if (getIntent().getStringExtra("merchatName") != null) {
            mbusiness_name.setText(getIntent().getStringExtra("merchatName"));
        } else {
            mLlBusiness_name.setVisibility(View.GONE);
        }
        mpay_money.setText(getIntent().getStringExtra("payAmount") + "元");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tradingHours"))) {
            mdeal_time.setText(getIntent().getStringExtra("tradingHours"));
        } else {
            mlltradetime.setVisibility(View.GONE);
        }
        if ((getIntent().getStringExtra("cardNO") != null) && !"".equals(getIntent().getStringExtra("cardNO"))) {
            mCardNo.setText(getIntent().getStringExtra("cardNO"));
        } else {
            mllCardNo.setVisibility(View.GONE);
        }
        if ((getIntent().getStringExtra("amount") != null) && !"".equals(getIntent().getStringExtra("amount"))) {
            mAmount.setText(getIntent().getStringExtra("amount") + "元");
        } else {
            mllAmount.setVisibility(View.GONE);
        }
        // A balance result overrides the amount line set above: the label becomes the balance
        // text, the value becomes balanceAmount plus 元, and the headline changes. For example,
        // payAmount 10 with balanceAmount 25 shows 25元.
        if ((getIntent().getStringExtra("balanceAmount") != null) && !"".equals(getIntent().getStringExtra("balanceAmount"))) {
            mtv_money.setText(getString(R.string.balance_amount));
            mpay_money.setText(getIntent().getStringExtra("balanceAmount") + "元");
            mTvSusess.setText(getString(R.string.check_success_tip1));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderNumber"))) {
            morder_num.setText(getIntent().getStringExtra("orderNumber"));
        } else {
            mll_order_num.setVisibility(View.GONE);
        }
        // Runs after the balance block, so for code A006 the label is the recharge-denomination
        // text even when balanceAmount was present.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {

            String businessCodeTemp = bundle.getString("business_code");
            if (!"".equals(businessCodeTemp) && null != businessCodeTemp) {
                if (businessCodeTemp.equals("A006")) {
                    mtv_money.setText("充值面额：");
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to CloseActivity.close and reported as not consumed, without calling
        // super.onKeyDown; every other key keeps the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CloseActivity.close(PaySuccessActivity.this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void salesSlip() {
    }
}

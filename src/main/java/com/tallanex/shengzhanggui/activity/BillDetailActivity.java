/*
 * Reuses the withdrawal detail screen and adds fee, amount received and status from the launching
 * Intent. State "1" shows success, "4" shows under review, and anything else, null included, shows
 * failure.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;

/**
 * 账单里一笔提现的详情: 提现明细的各项, 另有手续费, 实际到账和状态
 */
public class BillDetailActivity extends CrashDetailActivity {

    @Override
    public void init() {
        // The inherited setup runs before these extra fields are filled.
        super.init();
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.fee)).setText(intent.getStringExtra("service"));
        ((TextView) findViewById(R.id.fact_amount)).setText(intent.getStringExtra("factAmount"));
        // 与提现记录列表同样的说法
        String state = intent.getStringExtra("state");
        ((TextView) findViewById(R.id.state)).setText("1".equals(state) ? "交易成功" : "4".equals(state) ? "交易审核中" : "交易失败");
        findViewById(R.id.bill_layout).setVisibility(android.view.View.VISIBLE);
    }
}

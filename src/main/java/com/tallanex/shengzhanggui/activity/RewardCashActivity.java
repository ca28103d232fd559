/*
 * Screen for cashing out rewards. onCreate binds views, registers the activity with CloseActivity
 * and the application, and sets the top bar's title and right-hand text. caseBank and btnCash are
 * reached through the click listeners set up by the view binding.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class RewardCashActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBarView mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_cash);
        ButterKnife.bind(this);
        // The top bar is only usable after ButterKnife.bind has filled mTopBar.
        mTopBar.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setFinishAll(true);
        mTopBar.setTitle("奖励提现");
        mTopBar.setRightText("明细");
        mTopBar.getmTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Opens ChoiceBankActivity on top of this screen without finishing it.
     */
    public void caseBank() {
        Intent intent = new Intent(RewardCashActivity.this,
                ChoiceBankActivity.class);
        startActivity(intent);
    }



    public void btnCash() {
        // Shows the fixed text "btn_cash" as a short toast using the application context.
        AppToast.showShortText(getApplicationContext(), "btn_cash");
    }

}

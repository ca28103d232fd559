/*
 * Bank-card choice screen whose only action opens ChoiceBankCardActivity from the change-bank row.
 * onCreate sets the layout, binds views, registers the activity, then configures the top bar with
 * this activity, finish-all mode and the title.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.widget.TopBarView;

/**
 * 选择银行卡
 */

public class ChoiceBankActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBarView mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_bank);
        // Binding must follow setContentView, since views are found in the decor view.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setFinishAll(true);
        mTopBar.setTitle("选择银行卡");
    }

    @OnClick({R.id.ll_change_bank})
    public void changeBank(){
        startActivity(new Intent(this,ChoiceBankCardActivity.class));
    }
}

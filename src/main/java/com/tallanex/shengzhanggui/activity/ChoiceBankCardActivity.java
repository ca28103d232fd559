/*
 * Bank card detail entry screen. After the layout, binding and top-bar setup, tapping the
 * which-bank row starts CardNameListActivity for a result. The bank-city row, scan-card row and
 * verified button are wired to their methods by the companion binding class.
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
 * 输入银行卡信息
 */

public class ChoiceBankCardActivity extends BaseActivity{

    @BindView(R.id.topbar)
    TopBarView mTopBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_bank_card);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setFinishAll(true);
        mTopBar.setTitle("选择银行卡");
    }


    @OnClick({R.id.rl_which_bank})
    public void whichBank(){
        // Request code 100 is what identifies the reply from CardNameListActivity when it returns
        // to this activity.
        startActivityForResult(new Intent(this,CardNameListActivity.class),100);
    }

    @OnClick({R.id.rl_bank_city})
    public void bankCity(){

    }

    @OnClick({R.id.rl_saomiao_card})
    public void saomiaoCard(){

    }

    @OnClick({R.id.verifiedBtn})
    public void verifiedBtn(){

    }
}

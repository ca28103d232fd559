/*
 * Success screen that shows the amount passed in the "money" extra, prefixed with a yuan sign. The
 * OK button finishes only this activity. The button is resized to 70% of the screen width. The
 * activity registers itself with CloseActivity and InitApplication, and turns on the top bar's
 * finish-all setting.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class RewardCrashSuccessfulActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.money)
    TextView money_textView;
    @BindView(R.id.ok)
    Button ok;
    private String money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_crash_successful);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setFinishAll(true);
        mTopBar.setTitle("提现成功");
        setView();
    }
    public void setView(){
        money = getIntent().getStringExtra("money");
        // A missing "money" extra yields null, which string concatenation shows as "¥null";
        // "100.00" shows as "¥100.00".
        money_textView.setText("¥"+money);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        // On a 1080-pixel-wide screen the button becomes (int)(0.7*1080) = 756 pixels wide, with
        // height wrapping its content. These new params carry no layout rules or margins, so any
        // set for the button in XML are replaced.
        RelativeLayout.LayoutParams  params = new RelativeLayout.LayoutParams((int)(0.7*width), ViewGroup.LayoutParams.WRAP_CONTENT);
        ok.setLayoutParams(params);
    }
}

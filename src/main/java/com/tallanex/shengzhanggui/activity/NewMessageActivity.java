/*
 * Shows a message menu of four rows, each of which opens its own message activity when tapped.
 * onCreate binds the views, registers the activity with CloseActivity and with the application's
 * activity list, sets the top bar title and attaches this activity as the click listener of every
 * row.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class NewMessageActivity extends BaseActivity implements View.OnClickListener {
    TopBarView mTopBar;
    RelativeLayout message_layout;
    RelativeLayout order_layout;
    RelativeLayout notice_layout;
    RelativeLayout systemNotice_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        // Binding must come before setOnClick, which dereferences the four layout fields.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        // The top bar is given the activity before its title is set.
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("消息");
        setOnClick();
    }

    private void setOnClick() {
        message_layout.setOnClickListener(this);
        order_layout.setOnClickListener(this);
        notice_layout.setOnClickListener(this);
        systemNotice_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The switch sets only the target class on one Intent, which is then started once after
        // the switch.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.message_layout://即时消息
                intent.setClass(this,InstantMessageActivity.class);
                break;
            case R.id.order_layout://订单消息
                intent.setClass(this,OrderMessageActivity.class);
                break;
            case R.id.notice_layout://上级公告
                intent.setClass(this,SuperiorAnnouncementActivity.class);
                break;
            case R.id.systemNotice_layout://系统公告
                intent.setClass(this,SystemBulletinActivity.class);
                break;
        }
        this.startActivity(intent);

    }


}

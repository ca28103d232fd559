/*
 * Sets its layout and registers with InitApplication; everything visible comes from that layout.
 */
package com.tallanex.shengzhanggui.activity;

import android.os.Bundle;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;

/**
 * 机具申请页 MachineApplyFragment 的宿主界面, 从首页菜单打开
 */
public class MachineApplyHostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_apply_host);
        InitApplication.getInstance().addActivity(this);
    }
}

/*
 * Drives a 60-second countdown in one-second ticks on a button, disabling it during the ticks and
 * re-enabling it at the end. The caller starts it with start().
 */
package com.tallanex.shengzhanggui.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码按钮倒计时: 60 秒内按钮不可用并显示剩余秒数
 */
public class TimeCount extends CountDownTimer {

    private final Button mButton;

    /**
     * 按钮还停在上一次(已取消的)倒计时里时，先恢复成可重新获取
     */
    public TimeCount(Button button) {
        super(60000, 1000);
        mButton = button;
        if (!button.isEnabled()) {
            onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        // Integer division truncates, so 59400 ms left shows 59.
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取验证码");
    }
}

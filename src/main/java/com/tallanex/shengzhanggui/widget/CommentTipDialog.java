package com.tallanex.shengzhanggui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;

/**
 * 只有一个按钮的提示框，点击按钮关闭并回调doClickListener。
 */
public class CommentTipDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doClickListener();
    }

    public CommentTipDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_comment_tip);
        findViewById(R.id.tip_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListenerInterface != null) {
                    clickListenerInterface.doClickListener();
                }
            }
        });
    }

    public void setTipInfo(String title, String msg, String button) {
        ((TextView) findViewById(R.id.tip_title)).setText(title);
        ((TextView) findViewById(R.id.tip_msg)).setText(msg);
        ((TextView) findViewById(R.id.tip_button)).setText(button);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}

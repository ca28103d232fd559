package com.tallanex.shengzhanggui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;

/**
 * 取消/确定对话框：两个按钮都回调OnCloseListener；取消后自动关闭，确定时由调用方决定是否关闭。
 */
public class CommomAlertDialog extends Dialog implements View.OnClickListener {

    private final OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomAlertDialog(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme);
        this.listener = listener;
        setContentView(R.layout.dialog_commom_alert);
        ((TextView) findViewById(R.id.commom_content)).setText(content);
        findViewById(R.id.commom_cancel).setOnClickListener(this);
        findViewById(R.id.commom_submit).setOnClickListener(this);
    }

    public CommomAlertDialog setTitle(String title) {
        ((TextView) findViewById(R.id.commom_title)).setText(title);
        return this;
    }

    @Override
    public void onClick(View v) {
        boolean confirm = v.getId() == R.id.commom_submit;
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        if (!confirm) {
            dismiss();
        }
    }
}

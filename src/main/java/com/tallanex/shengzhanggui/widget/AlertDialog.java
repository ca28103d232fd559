/*
 * A chainable alert dialog: builder loads the layout, then the setters fill in the title, message
 * and buttons. Each button is wrapped so its listener runs before the dialog closes.
 */
package com.tallanex.shengzhanggui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tallanex.shengzhanggui.R;

/**
 * 提示对话框：builder()之后设置标题、内容和按钮，只显示设置过的按钮，点击按钮回调后关闭。
 */
public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context);
    }

    /**
     * Must be called before any setter, because the setters look up views in the layout set here.
     * The no-title request has to come before setContentView.
     */
    public AlertDialog builder() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        return this;
    }

    public AlertDialog setTitle(String title) {
        ((TextView) findViewById(R.id.alert_title)).setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        ((TextView) findViewById(R.id.alert_msg)).setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(R.id.alert_positive, text, listener);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(R.id.alert_negative, text, listener);
    }

    private AlertDialog setButton(int id, String text, final View.OnClickListener listener) {
        TextView button = (TextView) findViewById(id);
        button.setText(text);
        // Only buttons passed through here are made visible.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener just closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }
}

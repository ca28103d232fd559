// Stand-in for the wintone bank-card OCR camera: the card number is typed in, then returned as the recogniser would (result 100, char[] "StringR").
package com.wintone.smartvision_bankCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ScanCamera extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText number = new EditText(this);
        number.setHint("请输入银行卡号");
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(100, new Intent().putExtra("StringR", number.getText().toString().toCharArray()));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(number);
        layout.addView(ok);
        setContentView(layout);
    }
}

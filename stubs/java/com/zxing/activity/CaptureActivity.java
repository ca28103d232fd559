// Stand-in for the QR scanner screen (com.zxing.activity.CaptureActivity, not served by any registry): no camera; a plain
// screen that returns the code typed into it under "qr_scan_result", as the scanner returns what it reads.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setHint("扫描内容");
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("qr_scan_result", code.getText().toString()));
            finish();
        });
        root.addView(code);
        root.addView(done);
        setContentView(root);
    }
}

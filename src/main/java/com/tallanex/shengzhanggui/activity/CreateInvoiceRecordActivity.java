/*
 * Shows the invoice record screen. After binding its title bar, it registers itself with
 * CloseActivity and with the application's activity list. It then sets the title bar texts and
 * makes the right-hand text open CreateInvoiceActivity.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CreateInvoiceRecordAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.CreateInvoiceRecordDTO;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.List;

public class CreateInvoiceRecordActivity extends BaseActivity {

    private Context context = this;
    private CreateInvoiceRecordAdapter adapter;
    private List<CreateInvoiceRecordDTO> list;
    TopBarView topBarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_invoice_record);
        // Binding fills topBarView through CreateInvoiceRecordActivity_ViewBinding. It must come
        // after setContentView and before topBarView is used on the next line.
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("发票记录");
        topBarView.setRightText("专票");
        // Each tap on the right-hand text starts a new CreateInvoiceActivity on top of this
        // screen.
        topBarView.getmTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,CreateInvoiceActivity.class);
                startActivity(intent);
            }
        });

    }


}

/*
 * Connects PaySuccessActivity's fifteen view fields to its layout, wires the sales slip button to
 * salesSlip, and undoes both on unbind. Each field is looked up by id in the source view and cast
 * to its declared type. The button is not stored on the activity, so view2 holds it for unbind to
 * detach. unbind may run only once: it clears the target, nulls every bound field and removes the
 * click listener.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    /**
     * The decor view is the lookup root, so setContentView must run before binding, as it does in
     * onCreate.
     */
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: an absent id or a view of another type fails with the quoted field
     * description.
     */
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTvSusess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mTvSusess'", TextView.class);
        target.mLlBusiness_name = Utils.findRequiredViewAsType(source, R.id.ll_business_name, "field 'mLlBusiness_name'", LinearLayout.class);
        target.mbusiness_name = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'mbusiness_name'", TextView.class);
        target.mpay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mpay_money'", TextView.class);
        target.mtv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mtv_money'", TextView.class);
        target.morder_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'morder_num'", TextView.class);
        target.mdeal_time = Utils.findRequiredViewAsType(source, R.id.deal_time, "field 'mdeal_time'", TextView.class);
        target.mllCardNo = Utils.findRequiredViewAsType(source, R.id.ll_card_no, "field 'mllCardNo'", LinearLayout.class);
        target.mCardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'mCardNo'", TextView.class);
        target.mllAmount = Utils.findRequiredViewAsType(source, R.id.ll_pay_sucess_amount, "field 'mllAmount'", LinearLayout.class);
        target.mlltradetime = Utils.findRequiredViewAsType(source, R.id.ll_trade_time, "field 'mlltradetime'", LinearLayout.class);
        target.mll_order_num = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'mll_order_num'", LinearLayout.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_sucess_amount, "field 'mAmount'", TextView.class);
        target.mSalesSlip = Utils.findRequiredViewAsType(source, R.id.fl_sales_slip, "field 'mSalesSlip'", FrameLayout.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
        // The debouncing listener suppresses rapid repeat taps on bt_sales_slip before they reach
        // salesSlip.
        view = Utils.findRequiredView(source, R.id.bt_sales_slip, "method 'salesSlip'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.salesSlip();
            }
        });
    }

    private View view2;

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run, and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSusess = null;
        target.mLlBusiness_name = null;
        target.mbusiness_name = null;
        target.mpay_money = null;
        target.mtv_money = null;
        target.morder_num = null;
        target.mdeal_time = null;
        target.mllCardNo = null;
        target.mCardNo = null;
        target.mllAmount = null;
        target.mlltradetime = null;
        target.mll_order_num = null;
        target.mAmount = null;
        target.mSalesSlip = null;
        target.mTopBar = null;

        // Removing the listener drops the reference to the activity that it holds through the
        // captured target.
        view2.setOnClickListener(null);
        view2 = null;
    }
}

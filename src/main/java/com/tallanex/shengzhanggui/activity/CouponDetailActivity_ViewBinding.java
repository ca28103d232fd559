/*
 * Connects CouponDetailActivity's @BindView fields and its back-button handler to views in the
 * inflated layout, and releases them in unbind. The one-argument constructor searches the window's
 * decor view, so setContentView must already have run, which is why the activity calls
 * ButterKnife.bind after it. Each lookup finds a view by id and casts it; the description string
 * names the field or method in the error raised when the view is missing or of the wrong type.
 * backView is kept only so unbind can detach its listener.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
    private CouponDetailActivity target;

    private View backView;

    public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
        this.target = target;

        View view;
        target.sn_number = Utils.findRequiredViewAsType(source, R.id.sn_number, "field 'sn_number'", TextView.class);
        target.active_date = Utils.findRequiredViewAsType(source, R.id.active_date, "field 'active_date'", TextView.class);
        target.coupon_price = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'coupon_price'", TextView.class);
        target.coupon_time = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'coupon_time'", TextView.class);
        target.coupon_state = Utils.findRequiredViewAsType(source, R.id.coupon_state, "field 'coupon_state'", TextView.class);
        target.coupon_order = Utils.findRequiredViewAsType(source, R.id.coupon_order, "field 'coupon_order'", TextView.class);
        target.active_type = Utils.findRequiredViewAsType(source, R.id.active_type, "field 'active_type'", TextView.class);
        target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", RelativeLayout.class);
        // The back view is required because finishThis is wired to it; the activity does not keep
        // it as a field.
        view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
        backView = view;
        // The debouncing listener drops repeated taps that come in quick succession, so a double
        // tap does not call finishThis twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
    }

    @Override
    public void unbind() {
        CouponDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the exception
        // above instead of running again.
        this.target = null;

        target.sn_number = null;
        target.active_date = null;
        target.coupon_price = null;
        target.coupon_time = null;
        target.coupon_state = null;
        target.coupon_order = null;
        target.active_type = null;
        target.order_layout = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        backView.setOnClickListener(null);
        backView = null;
    }
}

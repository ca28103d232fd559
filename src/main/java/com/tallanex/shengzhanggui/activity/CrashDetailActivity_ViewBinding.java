/*
 * Connects the nine @BindView fields of CrashDetailActivity, including the TopBarView, to views in
 * the inflated layout, and sets them back to null in unbind. No click handlers are wired here, so
 * unbind only clears fields. The activity needs topBarView bound before onCreate calls setActivity
 * and setTitle on it, which is why ButterKnife.bind runs right after setContentView.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class CrashDetailActivity_ViewBinding implements Unbinder {
    private CrashDetailActivity target;

    /**
     * Searches the window's decor view, so the content view must already be set.
     */
    public CrashDetailActivity_ViewBinding(CrashDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CrashDetailActivity_ViewBinding(CrashDetailActivity target, View source) {
        this.target = target;

        // The field description appears in the error if the id is missing or the view is not a
        // TopBarView.
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarView'", TopBarView.class);
        target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
        target.crash_money = Utils.findRequiredViewAsType(source, R.id.crash_money, "field 'crash_money'", TextView.class);
        target.bank_number = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bank_number'", TextView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.trade_time = Utils.findRequiredViewAsType(source, R.id.trade_time, "field 'trade_time'", TextView.class);
        target.trade_type = Utils.findRequiredViewAsType(source, R.id.trade_type, "field 'trade_type'", TextView.class);
        target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
        target.crash_type = Utils.findRequiredViewAsType(source, R.id.crash_type, "field 'crash_type'", TextView.class);
    }

    @Override
    public void unbind() {
        CrashDetailActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.bank_name = null;
        target.crash_money = null;
        target.bank_number = null;
        target.user_name = null;
        target.trade_time = null;
        target.trade_type = null;
        target.order_num = null;
        target.crash_type = null;
    }
}

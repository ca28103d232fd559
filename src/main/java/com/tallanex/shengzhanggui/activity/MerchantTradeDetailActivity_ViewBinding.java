/*
 * Binds MerchantTradeDetailActivity. rl_empty and the expandable list are found by id under the
 * source view and stored on the activity, and a debounced click on the back view calls finishThis.
 * The single-argument constructor searches the window's decor view, so it only works once the
 * content view is set. unbind clears both fields and the listener, once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class MerchantTradeDetailActivity_ViewBinding implements Unbinder {
    private MerchantTradeDetailActivity target;

    private View view2131230855;

    public MerchantTradeDetailActivity_ViewBinding(MerchantTradeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantTradeDetailActivity_ViewBinding(final MerchantTradeDetailActivity target, View source) {
        this.target = target;

        View view;
        // Both views are required. If either id is absent or has another view type, construction
        // throws, and the activity's result handling writes to both fields.
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
        view2131230855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
    }

    @Override
    public void unbind() {
        MerchantTradeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_empty = null;
        target.expandableListView = null;

        view2131230855.setOnClickListener(null);
        view2131230855 = null;
    }
}

/*
 * Binds MerchantDetailActivity. The expandable list is found by id under the given root and
 * assigned to the activity's field, and debounced clicks on the back view call finishThis. unbind
 * clears that field and removes the listener, and it throws if called after the first time.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
    private MerchantDetailActivity target;

    private View view2131230855;

    public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantDetailActivity_ViewBinding(final MerchantDetailActivity target, View source) {
        this.target = target;

        View view;
        // The activity's handleResult calls setAdapter on this field, so the bind in onCreate must
        // run before request.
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
        MerchantDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandableListView = null;

        view2131230855.setOnClickListener(null);
        view2131230855 = null;
    }
}

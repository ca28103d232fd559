/*
 * Assigns SelectiveTransferFragment's three @BindView TextViews from a source view and clears them
 * again on unbind.
 */
package com.tallanex.shengzhanggui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class SelectiveTransferFragment_ViewBinding implements Unbinder {
    private SelectiveTransferFragment target;

    public SelectiveTransferFragment_ViewBinding(SelectiveTransferFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // string names the field in that error.
        target.current_number = Utils.findRequiredViewAsType(source, R.id.current_number, "field 'current_number'", TextView.class);
        target.total_number = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
        target.provider_name = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'provider_name'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectiveTransferFragment target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.current_number = null;
        target.total_number = null;
        target.provider_name = null;
    }
}

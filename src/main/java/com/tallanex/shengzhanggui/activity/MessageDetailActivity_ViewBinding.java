/*
 * Binds MessageDetailActivity. The title, date and content text views are looked up by their
 * detail_* ids and stored on the activity, and a debounced click on the back view calls
 * finishThis. unbind nulls the three fields, detaches the listener and drops the stored back view.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    /**
     * Kept only so that unbind can remove the listener set in the constructor.
     */
    private View view2131230855;

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'mTitle'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.detail_date, "field 'mDate'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'mContent'", TextView.class);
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
        MessageDetailActivity target = this.target;
        // Clearing target right after the check makes a repeated unbind throw rather than run
        // again on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mDate = null;
        target.mContent = null;

        view2131230855.setOnClickListener(null);
        view2131230855 = null;
    }
}

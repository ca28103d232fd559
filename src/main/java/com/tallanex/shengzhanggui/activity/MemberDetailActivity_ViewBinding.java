/*
 * Binds MemberDetailActivity to its layout. The recycler view is looked up by id and stored in the
 * activity's field, and the back view gets a debounced click listener that calls finishThis. The
 * one-argument constructor searches under the window's decor view, so setContentView has to run
 * first. unbind undoes both steps and may run only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
    private MemberDetailActivity target;

    /**
     * Holds the back view so that unbind can detach its click listener later.
     */
    private View view2131230855;

    public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
        MemberDetailActivity target = this.target;
        // A second call throws here, because target was cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view2131230855.setOnClickListener(null);
        view2131230855 = null;
    }
}

/*
 * Binds TerminalDetailActivity's RecyclerView field from the layout and routes debounced clicks on
 * the back view to finishThis. unbind clears the field and detaches the listener, and it may run
 * only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class TerminalDetailActivity_ViewBinding implements Unbinder {
    private TerminalDetailActivity target;

    private View view7f080087;

    public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TerminalDetailActivity_ViewBinding(final TerminalDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or if the view found is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
        view7f080087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
    }

    @Override
    public void unbind() {
        TerminalDetailActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Detaching the listener releases the activity reference held by the anonymous listener.
        view7f080087.setOnClickListener(null);
        view7f080087 = null;
    }
}

/*
 * Wires a TerminalAllocationActivity to its layout by finding required views by id, storing the
 * two text views in the activity's fields and attaching debounced click listeners that call the
 * activity's allocation-type, POS-type, record and back handlers. Each clicked view is kept in a
 * field so that unbind can detach its listener later. unbind may run only once, because a second
 * call throws.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class TerminalAllocationActivity_ViewBinding implements Unbinder {
    private TerminalAllocationActivity target;

    private View view7f080073;
    private View view7f0802ef;
    private View view7f080325;
    private View view7f080087;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before this constructor runs.
     */
    public TerminalAllocationActivity_ViewBinding(TerminalAllocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TerminalAllocationActivity_ViewBinding(final TerminalAllocationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // is used in that error.
        view = Utils.findRequiredView(source, R.id.allocation_type, "field 'allocation_type' and method 'choiceAllocationType'");
        target.allocation_type = Utils.castView(view, R.id.allocation_type, "field 'allocation_type'", TextView.class);
        view7f080073 = view;
        // The debouncing listener drops rapid repeat clicks, so the handler does not fire twice
        // for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceAllocationType();
            }
        });
        view = Utils.findRequiredView(source, R.id.pos_type, "field 'pos_type' and method 'showPosType'");
        target.pos_type = Utils.castView(view, R.id.pos_type, "field 'pos_type'", TextView.class);
        view7f0802ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPosType();
            }
        });
        // record and back bind only a click method and no field, so only the view is kept, for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.record, "method 'toRecord'");
        view7f080325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f080087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        TerminalAllocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind hit the exception above instead of acting
        // on already-cleared view fields.
        this.target = null;

        target.allocation_type = null;
        target.pos_type = null;

        // Removing each listener drops the anonymous listener's reference to the activity held by
        // the view.
        view7f080073.setOnClickListener(null);
        view7f080073 = null;
        view7f0802ef.setOnClickListener(null);
        view7f0802ef = null;
        view7f080325.setOnClickListener(null);
        view7f080325 = null;
        view7f080087.setOnClickListener(null);
        view7f080087 = null;
    }
}

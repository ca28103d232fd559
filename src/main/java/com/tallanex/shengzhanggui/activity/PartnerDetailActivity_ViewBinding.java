/*
 * Connects PartnerDetailActivity's view fields and tap handlers to its layout, and undoes that on
 * unbind. The constructor looks up each required view by id in the source view and assigns it to
 * the activity's field. It also attaches debounced click listeners that forward to changeAll,
 * changeEPos and topBack, keeping those views in view2 to view4 so unbind can detach them. unbind
 * may run once: it clears the target reference and nulls every bound field.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;

public class PartnerDetailActivity_ViewBinding implements Unbinder {
    private PartnerDetailActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set
     * when this runs.
     */
    public PartnerDetailActivity_ViewBinding(PartnerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with the quoted description if the id is absent from the layout or the
     * view has the wrong type.
     */
    public PartnerDetailActivity_ViewBinding(PartnerDetailActivity target, View source) {
        this.target = target;

        View view;
        target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listView_show, "field 'commonListViewShow'", ListView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        // all_text is both a field and a click source; the clicked view itself is passed to
        // changeAll, and changeBg relies on its id to choose the tab to highlight.
        view = Utils.findRequiredView(source, R.id.all_text, "field 'all_text' and method 'changeAll'");
        target.all_text = Utils.castView(view, R.id.all_text, "field 'all_text'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeAll(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.epos_text, "field 'epos_text' and method 'changeEPos'");
        target.epos_text = Utils.castView(view, R.id.epos_text, "field 'epos_text'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeEPos(p0);
            }
        });
        target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
        target.epos_view = Utils.findRequiredView(source, R.id.epos_view, "field 'epos_view'");
        target.all_number = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'all_number'", TextView.class);
        target.direct_number = Utils.findRequiredViewAsType(source, R.id.direct_number, "field 'direct_number'", TextView.class);
        target.state_text = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'state_text'", TextView.class);
        // The back view is only a click source and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'topBack'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topBack();
            }
        });
    }

    /**
     * Hold the views that received listeners, because the back view has no field on the activity
     * to detach it through.
     */
    private View view2;
    private View view3;
    private View view4;

    @Override
    public void unbind() {
        PartnerDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonListViewShow = null;
        target.rl_empty = null;
        target.smart_refresh_layout = null;
        target.number = null;
        target.all_text = null;
        target.epos_text = null;
        target.all_view = null;
        target.epos_view = null;
        target.all_number = null;
        target.direct_number = null;
        target.state_text = null;

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}

/*
 * Connects a BigPOSActivationActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields, then hooks two clickable views to the activity's
 * showChoice and back methods. unbind reverses this, clearing the fields and listeners so the
 * views no longer point back to the activity. The activity's fields and methods must not be
 * private for these calls to compile.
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
import com.tallanex.shengzhanggui.widget.TopBarView;

public class BigPOSActivationActivity_ViewBinding implements Unbinder {
    private BigPOSActivationActivity target;
    private View ivDataPickerView;
    private View topBackBtnView;

    public BigPOSActivationActivity_ViewBinding(BigPOSActivationActivity target) {
        // Uses the window's decor view as the root, so ids are searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public BigPOSActivationActivity_ViewBinding(final BigPOSActivationActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing under source or the view has another type; the
        // quoted text names the field in that error.
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarView'", TopBarView.class);
        target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_list_view_show, "field 'commonListViewShow'", ListView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.tv_trade_sum = Utils.findRequiredViewAsType(source, R.id.tv_trade_sum, "field 'tv_trade_sum'", TextView.class);
        target.tv_trade_date = Utils.findRequiredViewAsType(source, R.id.tv_trade_date, "field 'tv_trade_date'", TextView.class);
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_dataPicker, "method 'showChoice'");
        ivDataPickerView = view;
        // The debounced listener drops a tap that arrives before the main thread has handled the
        // previous one, so one quick double tap runs showChoice once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'back'");
        topBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        BigPOSActivationActivity target = this.target;
        // A second unbind call fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.commonListViewShow = null;
        target.rl_empty = null;
        target.tv_trade_sum = null;
        target.tv_trade_date = null;
        target.smart_refresh_layout = null;

        // The clickable views are kept in their own fields only so that their listeners can be
        // removed here.
        ivDataPickerView.setOnClickListener(null);
        ivDataPickerView = null;
        topBackBtnView.setOnClickListener(null);
        topBackBtnView = null;
    }
}

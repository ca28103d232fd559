/*
 * Wires AddCardActivity's views to its fields and its click handlers. The constructor looks up
 * each view by id in the source view and assigns it to the activity field. For three clickable
 * views it also attaches listeners that call area(), cardNameList() and save(). unbind() reverses
 * this by nulling every field and detaching the listeners; it may run once per instance, and a
 * second call throws. The one-argument constructor uses the window's decor view as the source, so
 * it needs the activity's content view to be set first.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class AddCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() runs and null afterwards, which is how unbind() detects a repeated call.
   */
  private AddCardActivity target;

  /**
   * Each of these three fields keeps a clickable view so unbind() can remove the listener set on
   * it; unbind() uses them without null checks, so the constructor must have completed.
   */
  private View view2131231261;

  private View view2131231264;

  private View view2131231589;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mtv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mtv_name'", TextView.class);
    target.mbank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mbank_name'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'etRealName'", EditText.class);
    target.mcardNumOne = Utils.findRequiredViewAsType(source, R.id.cardNumOne, "field 'mcardNumOne'", EditText.class);
    target.marea_province = Utils.findRequiredViewAsType(source, R.id.area_province, "field 'marea_province'", TextView.class);
    target.marea_city = Utils.findRequiredViewAsType(source, R.id.area_city, "field 'marea_city'", TextView.class);
    // findRequiredView throws if the id is absent, quoting the description in its message, so a
    // layout missing any of these ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'mlayout_area' and method 'area'");
    target.mlayout_area = Utils.castView(view, R.id.layout_area, "field 'mlayout_area'", RelativeLayout.class);
    view2131231261 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls area() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.area();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cardname, "field 'mlayout_cardname' and method 'cardNameList'");
    target.mlayout_cardname = Utils.castView(view, R.id.layout_cardname, "field 'mlayout_cardname'", RelativeLayout.class);
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardNameList();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'msaveBtn' and method 'save'");
    target.msaveBtn = Utils.castView(view, R.id.saveBtn, "field 'msaveBtn'", Button.class);
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mtv_name = null;
    target.mbank_name = null;
    target.etRealName = null;
    target.mcardNumOne = null;
    target.marea_province = null;
    target.marea_city = null;
    target.mlayout_area = null;
    target.mlayout_cardname = null;
    target.msaveBtn = null;

    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
  }
}

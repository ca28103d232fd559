/*
 * Connects BusinessSchoolFragment's three view fields to views found by id in the inflated layout.
 * Utils.findRequiredViewAsType fails at bind time if a view is missing or has a different type.
 * unbind() nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.tallanex.shengzhanggui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.CustomListView;

public class BusinessSchoolFragment_ViewBinding implements Unbinder {
  private BusinessSchoolFragment target;

  /**
   * Assigns the fields straight into the target, so the fragment must call ButterKnife.bind before
   * it touches any of these views.
   */
  public BusinessSchoolFragment_ViewBinding(BusinessSchoolFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.msg_list = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msg_list'", CustomListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BusinessSchoolFragment target = this.target;
    // Clearing target first makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.msg_list = null;
    target.rl_empty = null;
  }
}

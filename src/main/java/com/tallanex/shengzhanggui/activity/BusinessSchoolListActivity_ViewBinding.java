/*
 * Binds BusinessSchoolListActivity's category grid, item list and empty-state layout by resource
 * id, and routes back-button clicks to back(), which finishes the activity. unbind clears those
 * references.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class BusinessSchoolListActivity_ViewBinding implements Unbinder {
  private BusinessSchoolListActivity target;

  private View view7f080087;

  public BusinessSchoolListActivity_ViewBinding(BusinessSchoolListActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessSchoolListActivity_ViewBinding(final BusinessSchoolListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a GridView, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GridView.class);
    target.msg_list = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msg_list'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f080087 = view;
    // Debouncing drops rapid repeat taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessSchoolListActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.msg_list = null;
    target.rl_empty = null;

    // Removes the listener so the back view no longer references the activity.
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
  }
}

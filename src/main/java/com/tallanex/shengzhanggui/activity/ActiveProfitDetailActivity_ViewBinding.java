/*
 * Binds ActiveProfitDetailActivity's two RecyclerViews and sends clicks on the back view to
 * finishThis through a debounced listener. unbind may run once: it clears the two list fields and
 * detaches that listener, and throws IllegalStateException if called again.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class ActiveProfitDetailActivity_ViewBinding implements Unbinder {
  private ActiveProfitDetailActivity target;

  private View view2131230855;

  public ActiveProfitDetailActivity_ViewBinding(ActiveProfitDetailActivity target) {
    // Searches from the decor view, so both list ids and the back id must already be in the
    // content view when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveProfitDetailActivity_ViewBinding(final ActiveProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.top_recyclerView = Utils.findRequiredViewAsType(source, R.id.top_recyclerView, "field 'top_recyclerView'", RecyclerView.class);
    target.bottom_recyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recyclerView, "field 'bottom_recyclerView'", RecyclerView.class);
    // back has no field on the activity; only this class keeps it, so unbind can detach the
    // listener.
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
    ActiveProfitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_recyclerView = null;
    target.bottom_recyclerView = null;

    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}

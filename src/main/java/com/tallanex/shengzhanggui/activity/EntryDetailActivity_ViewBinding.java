/*
 * Connects EntryDetailActivity's two RecyclerView fields, its title TextView and its back click to
 * views in the layout. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set. Required lookups are cast to each field's type, and a tap
 * on back goes through DebouncingOnClickListener to finishThis. unbind nulls the fields, detaches
 * that listener and throws if called again.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class EntryDetailActivity_ViewBinding implements Unbinder {
  private EntryDetailActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View backView;

  public EntryDetailActivity_ViewBinding(EntryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntryDetailActivity_ViewBinding(final EntryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.top_recyclerView = Utils.findRequiredViewAsType(source, R.id.top_recyclerView, "field 'top_recyclerView'", RecyclerView.class);
    target.bottom_recyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recyclerView, "field 'bottom_recyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    EntryDetailActivity target = this.target;
    // A second call fails, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_recyclerView = null;
    target.bottom_recyclerView = null;
    target.titleText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

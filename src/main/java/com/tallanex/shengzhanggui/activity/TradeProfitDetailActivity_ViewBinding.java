/*
 * Binds TradeProfitDetailActivity's recyclerView field and routes clicks on the back view to
 * finishThis through ButterKnife. unbind reverses both, and a second call throws
 * IllegalStateException.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class TradeProfitDetailActivity_ViewBinding implements Unbinder {
  private TradeProfitDetailActivity target;

  /**
   * Holds the back view only so unbind can remove its listener; the activity has no field for it.
   */
  private View view2131230855;

  public TradeProfitDetailActivity_ViewBinding(TradeProfitDetailActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set;
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TradeProfitDetailActivity_ViewBinding(final TradeProfitDetailActivity target,
      View source) {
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
    TradeProfitDetailActivity target = this.target;
    // A second unbind throws here instead of failing on the already-cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener captures target, so it is detached before the view reference is dropped.
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}

/*
 * Connects RewardCrashSuccessfulActivity's top bar, amount text and OK button fields to views
 * found by id under a source view, and nulls them again in unbind.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class RewardCrashSuccessfulActivity_ViewBinding implements Unbinder {
  private RewardCrashSuccessfulActivity target;

  public RewardCrashSuccessfulActivity_ViewBinding(RewardCrashSuccessfulActivity target) {
    // Looks the views up under the window's decor view, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public RewardCrashSuccessfulActivity_ViewBinding(RewardCrashSuccessfulActivity target,
      View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money, "field 'money_textView'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  public void unbind() {
    RewardCrashSuccessfulActivity target = this.target;
    // Calling unbind twice throws. The binder clears its own reference before nulling the three
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.money_textView = null;
    target.ok = null;
  }
}

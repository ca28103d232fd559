/*
 * Finds the training image and submit views of a ManagerTrainingPlanActivity. Clicks on submit go
 * to submit() and clicks on the back view go to finishThis(), and unbind reverses both. The two
 * listener views are kept privately so unbind can detach them after clearing the activity's
 * fields.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class ManagerTrainingPlanActivity_ViewBinding implements Unbinder {
  private ManagerTrainingPlanActivity target;

  private View view7f0801a2;

  private View view7f080003;

  public ManagerTrainingPlanActivity_ViewBinding(ManagerTrainingPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerTrainingPlanActivity_ViewBinding(final ManagerTrainingPlanActivity target,
      View source) {
    this.target = target;

    View view;
    target.training_image = Utils.findRequiredViewAsType(source, R.id.training_image, "field 'training_image'", ImageView.class);
    // submit is both a field and a click source, so one lookup serves both and the same view is
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view7f080003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    ManagerTrainingPlanActivity target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.training_image = null;
    target.submit = null;

    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
    view7f080003.setOnClickListener(null);
    view7f080003 = null;
  }
}

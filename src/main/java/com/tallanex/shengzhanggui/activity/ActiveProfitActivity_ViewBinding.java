/*
 * Wires ActiveProfitActivity to its layout: the constructor looks up each required view in the
 * source tree, stores it in the activity's fields, and attaches debounced click listeners that
 * call the activity's handlers. Each view that gets a listener is also kept in a private field of
 * this class, so unbind can later detach it. unbind may run only once; afterwards the activity's
 * bound fields are null and no listener still refers to the activity.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class ActiveProfitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ActiveProfitActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; each is assigned in the
   * constructor at the same step its listener is set.
   */
  private View view2131230831;

  private View view2131231081;

  private View view2131231073;

  private View view2131230947;

  private View view2131231770;

  private View view2131230853;

  private View view2131230855;

  public ActiveProfitActivity_ViewBinding(ActiveProfitActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's content after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveProfitActivity_ViewBinding(final ActiveProfitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.all_text, "field 'all_text' and method 'changeAll'");
    target.all_text = Utils.castView(view, R.id.all_text, "field 'all_text'", TextView.class);
    view2131230831 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous click has
    // been handled, so a quick double tap calls changeAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.epos_text, "field 'epos_text' and method 'changeEPos'");
    target.epos_text = Utils.castView(view, R.id.epos_text, "field 'epos_text'", TextView.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dpos_text, "field 'dpos_text' and method 'changeDPos'");
    target.dpos_text = Utils.castView(view, R.id.dpos_text, "field 'dpos_text'", TextView.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDPos(p0);
      }
    });
    // These three views are bound as plain View with no listener, so unbind has nothing to detach
    // for them.
    target.all_view = Utils.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.epos_view = Utils.findRequiredView(source, R.id.epos_view, "field 'epos_view'");
    target.dpos_view = Utils.findRequiredView(source, R.id.dpos_view, "field 'dpos_view'");
    view = Utils.findRequiredView(source, R.id.choice_time_type, "field 'choice_time_type' and method 'choiceTimeType'");
    target.choice_time_type = Utils.castView(view, R.id.choice_time_type, "field 'choice_time_type'", TextView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the three tab texts above, the clicked view is not forwarded, because
        // choiceTimeType takes no parameter.
        target.choiceTimeType();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_text, "field 'time_text' and method 'showTimePicker'");
    target.time_text = Utils.castView(view, R.id.time_text, "field 'time_text'", TextView.class);
    view2131231770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker();
      }
    });
    target.total_award = Utils.findRequiredViewAsType(source, R.id.total_award, "field 'total_award'", TextView.class);
    view = Utils.findRequiredView(source, R.id.award_type, "field 'award_type' and method 'showAwardType'");
    target.award_type = Utils.castView(view, R.id.award_type, "field 'award_type'", TextView.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAwardType();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
    // The back view gets only a click handler and no activity field, so afterwards only
    // view2131230855 refers to it.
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
    ActiveProfitActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity instance
    // outlives its layout.
    target.all_text = null;
    target.epos_text = null;
    target.dpos_text = null;
    target.all_view = null;
    target.epos_view = null;
    target.dpos_view = null;
    target.choice_time_type = null;
    target.time_text = null;
    target.total_award = null;
    target.award_type = null;
    target.recyclerView = null;
    target.rl_empty = null;
    target.activity_title = null;

    // Removing each listener drops its reference to target; the field is then nulled so this
    // object holds no views.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131231770.setOnClickListener(null);
    view2131231770 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}

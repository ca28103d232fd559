/*
 * Connects TeamPromotionRecordActivity's fields to the views in its layout and sends clicks on the
 * date_picker view to choiceDate. unbind reverses this by clearing the fields and the click
 * listener, and calling it a second time throws.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class TeamPromotionRecordActivity_ViewBinding implements Unbinder {
  private TeamPromotionRecordActivity target;

  private View view2131231021;

  public TeamPromotionRecordActivity_ViewBinding(TeamPromotionRecordActivity target) {
    // With only the activity given, the bindings are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TeamPromotionRecordActivity_ViewBinding(final TeamPromotionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.date_text_value = Utils.findRequiredViewAsType(source, R.id.date_text_value, "field 'date_text_value'", TextView.class);
    target.person_count = Utils.findRequiredViewAsType(source, R.id.person_count, "field 'person_count'", TextView.class);
    target.record_list = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'record_list'", ListView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_picker, "method 'choiceDate'");
    // The date_picker view is kept here so unbind can remove its click listener later.
    view2131231021 = view;
    // DebouncingOnClickListener filters out repeated fast clicks before they call choiceDate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceDate();
      }
    });
  }

  @Override
  public void unbind() {
    TeamPromotionRecordActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.date_text_value = null;
    target.person_count = null;
    target.record_list = null;
    target.title1 = null;

    view2131231021.setOnClickListener(null);
    view2131231021 = null;
  }
}

/*
 * Binds PersonalInfoActivity's top bar and eight text views to the views with matching ids, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's decor
 * view, so it has to run after setContentView.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain all nine ids with these view types.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.agent_num = Utils.findRequiredViewAsType(source, R.id.agent_num, "field 'agent_num'", TextView.class);
    target.corporation_name = Utils.findRequiredViewAsType(source, R.id.corporation_name, "field 'corporation_name'", TextView.class);
    target.corporation_id = Utils.findRequiredViewAsType(source, R.id.corporation_id, "field 'corporation_id'", TextView.class);
    target.mobilephone = Utils.findRequiredViewAsType(source, R.id.mobilephone, "field 'mobilephone'", TextView.class);
    target.bankcard = Utils.findRequiredViewAsType(source, R.id.bankcard, "field 'bankcard'", TextView.class);
    target.agent_level = Utils.findRequiredViewAsType(source, R.id.agent_level, "field 'agent_level'", TextView.class);
    target.agent_address = Utils.findRequiredViewAsType(source, R.id.agent_address, "field 'agent_address'", TextView.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.mTopBar = null;
    target.agent_num = null;
    target.corporation_name = null;
    target.corporation_id = null;
    target.mobilephone = null;
    target.bankcard = null;
    target.agent_level = null;
    target.agent_address = null;
    target.customer = null;
  }
}

/*
 * Assigns CustomerManagementActivity's fifteen view fields from the layout when constructed and
 * clears them all on unbind. It attaches no listeners, because the activity wires its own clicks
 * in initView and showDialog.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class CustomerManagementActivity_ViewBinding implements Unbinder {
  private CustomerManagementActivity target;

  public CustomerManagementActivity_ViewBinding(CustomerManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view has the wrong type. The
   * topBarView id fills the field named mTopBar, and view1 and view2 are kept as plain View.
   */
  public CustomerManagementActivity_ViewBinding(CustomerManagementActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.hint_text = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hint_text'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.hint_layout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hint_layout'", RelativeLayout.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", EditText.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", ImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerManagementActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer references its views; any later use of these fields in the
    // activity throws a NullPointerException.
    target.mTopBar = null;
    target.listView = null;
    target.hint_text = null;
    target.close = null;
    target.hint_layout = null;
    target.search_key = null;
    target.calendar = null;
    target.layout1 = null;
    target.layout2 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.view1 = null;
    target.view2 = null;
    target.search = null;
    target.rl_empty = null;
  }
}

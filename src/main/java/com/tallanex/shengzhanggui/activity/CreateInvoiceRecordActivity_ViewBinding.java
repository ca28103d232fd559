/*
 * Fills CreateInvoiceRecordActivity's topBarView from the layout when constructed, and sets it
 * back to null on unbind, which may be called only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class CreateInvoiceRecordActivity_ViewBinding implements Unbinder {
  private CreateInvoiceRecordActivity target;

  public CreateInvoiceRecordActivity_ViewBinding(CreateInvoiceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateInvoiceRecordActivity_ViewBinding(CreateInvoiceRecordActivity target, View source) {
    this.target = target;

    // Throws if source has no view with this id, or if that view is not a TopBarView.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
  }

  @Override
  public void unbind() {
    CreateInvoiceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
  }
}

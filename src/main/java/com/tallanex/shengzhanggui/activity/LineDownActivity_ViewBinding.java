/*
 * Connects LineDownActivity to its layout. The constructor looks up eight display views by id and
 * writes them straight into the activity's fields. It then finds five clickable views and gives
 * each a debouncing listener that forwards the tap to copyName, copyBankNumber, copyBankName,
 * finishThis or confirm. This object keeps those clickable views in its own fields only so that
 * unbind can detach their listeners later. unbind clears the activity's view fields and the
 * listeners, and it throws if it is called a second time.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class LineDownActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind uses null here to mean the bindings are already
   * cleared.
   */
  private LineDownActivity target;

  private View nameCopyView;

  private View bankNumberCopyView;

  private View bankNameCopyView;

  private View backView;

  private View btnConfirmView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup below fails.
   */
  public LineDownActivity_ViewBinding(LineDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LineDownActivity_ViewBinding(final LineDownActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.tv_amount_name = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'tv_amount_name'", TextView.class);
    target.tv_amount_txt = Utils.findRequiredViewAsType(source, R.id.tv_amount_txt, "field 'tv_amount_txt'", TextView.class);
    target.tv_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
    target.tv_bank_txt = Utils.findRequiredViewAsType(source, R.id.tv_bank_txt, "field 'tv_bank_txt'", TextView.class);
    target.tv_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
    target.tv_openBank_txt = Utils.findRequiredViewAsType(source, R.id.tv_openbank_txt, "field 'tv_openBank_txt'", TextView.class);
    target.pic_grid_view = Utils.findRequiredViewAsType(source, R.id.pic_grid_view, "field 'pic_grid_view'", GridView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // One local is reused for each clickable view; each is also stored in its own field, because
    // unbind needs every view back to remove its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.name_copy, "method 'copyName'");
    nameCopyView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls copyName only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyName();
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_number_copy, "method 'copyBankNumber'");
    bankNumberCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyBankNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_name_copy, "method 'copyBankName'");
    bankNameCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyBankName();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a repeated call sees null and throws
    // instead of touching views that are already cleared.
    LineDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbinding; any later use of
    // them in the activity would hit null.
    target.tv_amount_name = null;
    target.tv_amount_txt = null;
    target.tv_bank_num = null;
    target.tv_bank_txt = null;
    target.tv_open_bank = null;
    target.tv_openBank_txt = null;
    target.pic_grid_view = null;
    target.amount = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer point back to it.
    nameCopyView.setOnClickListener(null);
    nameCopyView = null;
    bankNumberCopyView.setOnClickListener(null);
    bankNumberCopyView = null;
    bankNameCopyView.setOnClickListener(null);
    bankNameCopyView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

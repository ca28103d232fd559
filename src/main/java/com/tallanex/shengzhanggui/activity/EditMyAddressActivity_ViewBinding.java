/*
 * Connects EditMyAddressActivity's annotated fields and click methods to views in its layout. The
 * one-argument constructor uses the window's decor view as the root, so it must run after
 * setContentView. Each listed id is looked up as required and cast to the field's type. Clicks on
 * finished_text and back go through DebouncingOnClickListener to finishedAddress and finishThis,
 * and unbind clears the fields and those two listeners once.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.FontTextView;

public class EditMyAddressActivity_ViewBinding implements Unbinder {
  private EditMyAddressActivity target;

  /**
   * Kept so unbind can detach the click listener; the field views get no listener here.
   */
  private View finishedTextView;

  private View backView;

  public EditMyAddressActivity_ViewBinding(EditMyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMyAddressActivity_ViewBinding(final EditMyAddressActivity target, View source) {
    this.target = target;

    View view;
    // Only these fields and the two click targets are wired here; the delete, area and
    // default-toggle listeners are set in the activity's onCreate.
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.marea_province = Utils.findRequiredViewAsType(source, R.id.marea_province, "field 'marea_province'", TextView.class);
    target.marea_city = Utils.findRequiredViewAsType(source, R.id.marea_city, "field 'marea_city'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_province_city, "field 'relativeLayout'", RelativeLayout.class);
    target.tv_set_moren = Utils.findRequiredViewAsType(source, R.id.tv_set_moren, "field 'tv_set_moren'", FontTextView.class);
    target.rl_moren = Utils.findRequiredViewAsType(source, R.id.rl_moren, "field 'rl_moren'", RelativeLayout.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", EditText.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", EditText.class);
    target.tv_area_detail = Utils.findRequiredViewAsType(source, R.id.tv_area_detail, "field 'tv_area_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finished_text, "method 'finishedAddress'");
    finishedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishedAddress();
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
  }

  @Override
  public void unbind() {
    EditMyAddressActivity target = this.target;
    // A second call fails, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteBtn = null;
    target.title = null;
    target.marea_province = null;
    target.marea_city = null;
    target.relativeLayout = null;
    target.tv_set_moren = null;
    target.rl_moren = null;
    target.tv_receiver_name = null;
    target.tv_receiver_phone = null;
    target.tv_area_detail = null;

    // Each listener captures target, so clearing them drops the views' hold on the activity.
    finishedTextView.setOnClickListener(null);
    finishedTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

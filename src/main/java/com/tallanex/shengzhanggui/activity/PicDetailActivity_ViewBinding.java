/*
 * Connects PicDetailActivity to its layout. It assigns the image view, progress bar and
 * father_layout, and routes clicks on the save, share and back views to save, sharePic and back.
 * The clicked views are kept in fields so unbind can remove their listeners.
 */
package com.tallanex.shengzhanggui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;

public class PicDetailActivity_ViewBinding implements Unbinder {
  private PicDetailActivity target;

  private View viewSave;

  private View viewShare;

  private View viewBack;

  public PicDetailActivity_ViewBinding(PicDetailActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PicDetailActivity_ViewBinding(final PicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_pic_detail = Utils.findRequiredViewAsType(source, R.id.iv_pic_detail, "field 'iv_pic_detail'", ImageView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.father_layout = Utils.findRequiredViewAsType(source, R.id.father_layout, "field 'father_layout'", RelativeLayout.class);
    // findRequiredView throws if an id is absent, so the layout must contain all six ids bound
    // here.
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    viewSave = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap runs save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'sharePic'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sharePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic_detail = null;
    target.pb_loading = null;
    target.father_layout = null;

    // Removing the listeners stops clicks after unbind from reaching the released activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Wires AboutOursActivity's views for ButterKnife: the constructor looks up each bound id in the
 * given root and assigns it to the activity field. It also attaches debounced click listeners that
 * call the activity's five click methods. unbind() reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class AboutOursActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private AboutOursActivity target;

  /**
   * The five clickable views are kept only so unbind() can remove their listeners; their names are
   * numeric resource ids.
   */
  private View view2131230972;
  private View view2131230986;
  private View view2131230987;
  private View view2131230933;
  private View view2131230957;

  @UiThread
  public AboutOursActivity_ViewBinding(AboutOursActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutOursActivity_ViewBinding(final AboutOursActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted string names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mTv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTv_info'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcoce, "field 'mIvQrCode'", ImageView.class);
    target.mRvUserName = Utils.findRequiredViewAsType(source, R.id.rv_username, "field 'mRvUserName'", RelativeLayout.class);
    target.mShareQrcoce = Utils.findRequiredViewAsType(source, R.id.tv_share_qrcoce, "field 'mShareQrcoce'", TextView.class);
    target.mCounselor = Utils.findRequiredViewAsType(source, R.id.counselor, "field 'mCounselor'", LinearLayout.class);
    target.mTvCounselorName = Utils.findRequiredViewAsType(source, R.id.tv_counselor_name, "field 'mTvCounselorName'", TextView.class);
    target.mTvCounselorMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_counselor_mobile_phone, "field 'mTvCounselorMobilePhone'", TextView.class);
    target.mTvCounselorPhone = Utils.findRequiredViewAsType(source, R.id.tv_counselor_phone, "field 'mTvCounselorPhone'", TextView.class);
    target.minfo_tv_username = Utils.findRequiredViewAsType(source, R.id.info_tv_username, "field 'minfo_tv_username'", TextView.class);
    // company_phone is both a bound field and a click target, so it is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.company_phone, "field 'mCompany_phone' and method 'companyPhone'");
    target.mCompany_phone = Utils.castView(view, R.id.company_phone, "field 'mCompany_phone'", LinearLayout.class);
    view2131230972 = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyPhone();
      }
    });
    target.mAssist = Utils.findRequiredViewAsType(source, R.id.layout_assist, "field 'mAssist'", LinearLayout.class);
    target.ivOfficialAccount = Utils.findRequiredViewAsType(source, R.id.official_account, "field 'ivOfficialAccount'", ImageView.class);
    // This view is only a click target, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.counselor_mobile_phone, "method 'counselorMobilePhone'");
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.counselorMobilePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.counselor_phone, "method 'counselorPhone'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.counselorPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "method 'change'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'clean'");
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
  }

  @Override
  public void unbind() {
    AboutOursActivity target = this.target;
    // A second unbind() call fails here rather than touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy.
    target.mTopBar = null;
    target.mTv_title = null;
    target.mTv_info = null;
    target.mIvQrCode = null;
    target.mRvUserName = null;
    target.mShareQrcoce = null;
    target.mCounselor = null;
    target.mTvCounselorName = null;
    target.mTvCounselorMobilePhone = null;
    target.mTvCounselorPhone = null;
    target.minfo_tv_username = null;
    target.mCompany_phone = null;
    target.mAssist = null;
    target.ivOfficialAccount = null;

    // The listeners capture target, so they are detached before the stored views are released.
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
  }
}

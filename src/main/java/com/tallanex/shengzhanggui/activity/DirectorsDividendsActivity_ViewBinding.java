/*
 * Connects DirectorsDividendsActivity to its layout. The constructor finds each required view by
 * id and stores it in the activity's field, then gives four views click listeners that call the
 * activity's back and navigation methods. unbind undoes this by clearing the fields and listeners,
 * and it can succeed only once. The one-argument constructor binds against the window's decor
 * view, so the activity's content view must already be set.
 */
package com.tallanex.shengzhanggui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.R;

public class DirectorsDividendsActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null until unbind; setting it to null is how a second unbind is detected.
	 */
	private DirectorsDividendsActivity target;

	/**
	 * The clicked views are kept so unbind can remove the listeners it attached.
	 */
	private View backView;
	private View dividendRecordView;
	private View directorsMemberView;
	private View crashView;

	@UiThread
	public DirectorsDividendsActivity_ViewBinding(DirectorsDividendsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DirectorsDividendsActivity_ViewBinding(final DirectorsDividendsActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, so the
		// layout must contain every one of these views.
		target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.today_dividend_money = Utils.findRequiredViewAsType(source, R.id.today_dividend_money, "field 'today_dividend_money'", TextView.class);
		target.directors_number = Utils.findRequiredViewAsType(source, R.id.directors_number, "field 'directors_number'", TextView.class);
		target.month_dividend_money = Utils.findRequiredViewAsType(source, R.id.month_dividend_money, "field 'month_dividend_money'", TextView.class);
		target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
		target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
		target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
		target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
		backView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the target
		// method once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.finishThis();
			}
		});
		view = Utils.findRequiredView(source, R.id.dividend_record, "method 'toDividendRecord'");
		dividendRecordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.toDividendRecord();
			}
		});
		view = Utils.findRequiredView(source, R.id.directors_member, "method 'toDirectorsMember'");
		directorsMemberView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.toDirectorsMember();
			}
		});
		view = Utils.findRequiredView(source, R.id.crash, "method 'toCarryCrash'");
		crashView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.toCarryCrash();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DirectorsDividendsActivity target = this.target;
		// A second call throws because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.total_money = null;
		target.recyclerView = null;
		target.today_dividend_money = null;
		target.directors_number = null;
		target.month_dividend_money = null;
		target.rl_empty = null;
		target.smart_refresh_layout = null;
		target.title1 = null;
		target.title2 = null;

		// The listeners are detached before the references are dropped, so these views stop
		// calling into the activity.
		backView.setOnClickListener(null);
		backView = null;
		dividendRecordView.setOnClickListener(null);
		dividendRecordView = null;
		directorsMemberView.setOnClickListener(null);
		directorsMemberView = null;
		crashView.setOnClickListener(null);
		crashView = null;
	}
}

/*
 * Shows a three-page picture guide on a first launch and otherwise forwards to LoadingActivity.
 * onCreate makes sure the storage root directory exists and then reads the "is_first" preference.
 * On a first use it adds a GuideLayout and writes the flag to false at once. Otherwise it sends
 * message 0 to mHandler, whose callback forwards. A tap on the last picture either forwards
 * directly or polls the flag through mRunnable until it reads false.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.DRUiUtility;
import com.tallanex.shengzhanggui.utils.FileManager;
import com.tallanex.shengzhanggui.widget.GuideLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

	private ViewGroup mViewGroup;
	private InitApplication initApp;

	/**
	 * Any message triggers the forward, whatever its what value; returning false lets Handler also
	 * run its own handleMessage.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			startMainEvent();
			return false;
		}
	});

	/**
	 * Rechecks the first-use flag every 200 ms and sends message 0 only once the flag reads false,
	 * so the forward waits for the preference write.
	 */
	private Runnable mRunnable = new Runnable() {
		public void run() {
			if (isFirstUse()) {
				mHandler.postDelayed(mRunnable, 200);
			} else {
				mHandler.sendEmptyMessage(0);
			}
		};
	};

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_guide);
		InitApplication.getInstance().addActivity(this);
		mViewGroup = (ViewGroup) findViewById(R.id.guide_rootlayout);
		DRUiUtility.getUiUtilityInstance().setContext(this);
		// A failure while creating the directory is printed and ignored, so the screen still
		// opens.
		try {
			initCreatRootDir(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isFirstUse()) {
			addGuideLayout();
			// Written right after the guide is added, so on the next launch isFirstUse returns
			// false and the guide is skipped.
			updateFistUsePreference();
		} else {
			mHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * 初始化/创建程序的根目录
	 */
	public static File initCreatRootDir(Context context) {
		String rootPath = FileManager.getRootPath(context);
		File root = new File(rootPath);
		// mkdirs also creates any missing parent directories; the File is returned either way.
		if (!root.exists()) {
			root.mkdirs();
		}
		return root;
	}

	/**
	 * 是否第一次使用该APP
	 */
	private boolean isFirstUse() {
		// Defaults to true when the key has never been stored, which is what makes a fresh install
		// count as a first use.
		return BuildConfig.isBooleanPreferences("is_first", true);
	}

	/**
	 * 更新第一次使用APP的标识
	 */
	private void updateFistUsePreference() {
		BuildConfig.setBooleanPreferences("is_first", false);
	}

	private List<View> initGuideView() {
		List<View> views = new ArrayList<View>();
		/**
		 * 引导页View
		 */
		ImageView one = new ImageView(this);
		one.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		one.setBackgroundResource(R.mipmap.guide_one);

		ImageView two = new ImageView(this);
		two.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		two.setBackgroundResource(R.mipmap.guide_two);

		ImageView three = new ImageView(this);
		three.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		three.setBackgroundResource(R.mipmap.guide_three);

		/**
		 * 第三页点击任意地方，进入主页。
		 */
		three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only this last page reacts to taps; the first two are left to swiping.
				startMain();
			}
		});

		views.add(one);
		views.add(two);
		views.add(three);
		return views;
	}

	private void addGuideLayout() {
		GuideLayout layout = new GuideLayout(this);
		layout.init(initGuideView());
		mViewGroup.addView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void startMain() {
		if (!isFirstUse()) {
			startMainEvent();
		} else {
			mHandler.post(mRunnable);
		}
	}

	private void startMainEvent() {
		initApp = (InitApplication) getApplication();
		// Copying the launch intent carries its action and extras on to LoadingActivity, and
		// finish removes the guide from the back stack.
		Intent service = new Intent(this.getIntent());
		service.setClass(getApplicationContext(), LoadingActivity.class);
		startActivity(service);
		finish();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Returning true consumes the back key, so the guide cannot be left with it.
		case KeyEvent.KEYCODE_BACK:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

}

/*
 * Hosts the main screen: a four-page ViewPager of fragments from FragmentFactory, a bottom bar of
 * four tabs, a bottom-centre floating menu with three shortcut icons, an optional advertising
 * dialog and a double-press back exit. Tab taps, menu icons, swipes and onRightCLick all move the
 * pager, and onPageSelected calls the matching xxxCheck method so the bar's colours and icons
 * follow the page. The ad dialog opens only when the launching intent carries a non-empty imgUrl.
 * A second back press within three seconds broadcasts "finish".
 */
package com.tallanex.shengzhanggui.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.fragment.FragmentFactory;
import com.tallanex.shengzhanggui.listener.HomeRightListener;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.widget.AdPopUpDialog;

public class HomeActivity extends FragmentActivity implements
		HomeRightListener, View.OnClickListener {

	/**
	 * Package-private view fields assigned by ButterKnife.bind in onCreate; they are null before
	 * that call.
	 */
	ViewPager myViewPager;
	RelativeLayout layout_today;
	RelativeLayout layout_business;
	RelativeLayout layout_profit;
	RelativeLayout layout_personal;
	TextView text_home;
	TextView text_personal;
	TextView text_profit;
	TextView text_business;
	ImageView image_home;
	ImageView image_profit;
	ImageView image_business;
	ImageView image_person;
	RelativeLayout home;

	/**
	 * Set in onCreate to the most recently created instance so other code can reach this activity
	 * statically.
	 */
	public static HomeActivity instance;
	private AdPopUpDialog adDialog;
	private String imgUrl;
	private String targetUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, since Android rejects it once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		instance = this;
		InitApplication.getInstance().addActivity(this);
		// Binding must come before initData and initView, which use the bound fields.
		ButterKnife.bind(this);

		imgUrl = getIntent().getStringExtra("imgUrl");
		targetUrl = getIntent().getStringExtra("targetUrl");
		initData();
		initView();
		// A null or empty imgUrl skips the dialog; targetUrl may still be null, and showDialog
		// checks for that on click.
		if (imgUrl != null && !"".equals(imgUrl)) {
			showDialog();
		}
	}

	private void initData() {
		layout_today.setOnClickListener(this);
		layout_business.setOnClickListener(this);
		layout_personal.setOnClickListener(this);
		layout_profit.setOnClickListener(this);
		// With only four pages, a limit of 4 keeps every page's fragment view alive while swiping,
		// so the pages are not rebuilt.
		myViewPager.setOffscreenPageLimit(4);
		myViewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
		myViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				// Fires for swipes and for setCurrentItem calls that change the page; indices 0..3
				// match the adapter's four pages.
				switch (i) {
				case 0:
					homeCheck();
					break;
				case 1:
					businessCheck();
					break;
                case 2:
					profitCheck();
					break;
				case 3:
					personalCheck();
					break;

				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

	}

    public void initView() {

        // Set up the menu button at the bottom center
        ImageView fabIconNew = new ImageView(this);
        fabIconNew.setImageDrawable(getResources().getDrawable(R.mipmap.home_menu));

        // A null background leaves only the menu icon visible as the button.
        FloatingActionButton actionButton = new FloatingActionButton.Builder(this)
                .setContentView(fabIconNew)
                .setPosition(FloatingActionButton.POSITION_BOTTOM_CENTER )
                .setBackgroundDrawable(null)
                .build();

        SubActionButton.Builder lCSubBuilder = new SubActionButton.Builder(this);
        ImageView todayIcon = new ImageView(this);
        ImageView machineIcon = new ImageView(this);
        ImageView personalIcon = new ImageView(this);
        todayIcon.setImageDrawable(getResources().getDrawable(R.mipmap.home_today));
        machineIcon.setImageDrawable(getResources().getDrawable(R.mipmap.home_machine));
        // The menu built below spreads its three sub buttons between -180 and 0 degrees, the half
        // circle above the bottom-centre button.
        personalIcon.setImageDrawable(getResources().getDrawable(R.mipmap.home_personal));
        // Set 3 Buttons around the main button
        // The build command order defines their position around
        // the main button
        bottomCenterLowerMenu = new FloatingActionMenu.Builder(this)
                .addSubActionView(lCSubBuilder.setContentView(todayIcon).build())
                .addSubActionView(lCSubBuilder.setContentView(machineIcon).build())
                .addSubActionView(lCSubBuilder.setContentView(personalIcon).build())
                .setStartAngle(-180)
                .setEndAngle(0)
                .attachTo(actionButton)
                .build();
        bottomCenterLowerMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpened(FloatingActionMenu menu) {
                // setRotation fixes the start angle, so the icon always turns from 0 to 45 degrees
                // on open and from 45 back to 0 on close, even if an earlier animation was cut
                // short.
                fabIconNew.setRotation(0);
                PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 45);
                ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(fabIconNew, pvhR);
                animation.start();


            }
            @Override
            public void onMenuClosed(FloatingActionMenu menu) {
                fabIconNew.setRotation(45);
                PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 0);
                ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(fabIconNew, pvhR);
                animation.start();
            }
        });

        todayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myViewPager.setCurrentItem(0);
        		bottomCenterLowerMenu.close(true);
            }
        });
        machineIcon.setOnClickListener(new View.OnClickListener() {
            // Page 1 opens only when the "authstatus" preference is true. It defaults to false,
            // and then the user is sent to AuthenticationBeforeActivity and the menu stays open.
            @Override public void onClick(View v) {
            	//判断实名认证状态
            	if (BuildConfig.isBooleanPreferences("authstatus", false)) {
            		myViewPager.setCurrentItem(1);
            		bottomCenterLowerMenu.close(true);
				}else {
					//跳转到未认证页面
					Intent intent = new Intent(HomeActivity.this, AuthenticationBeforeActivity.class);
					startActivity(intent);
				}
            	
            }
        });
        personalIcon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                myViewPager.setCurrentItem(3);
        		bottomCenterLowerMenu.close(true);
            }
        });
    }
    /**
     * Assigned in initView and used by the sub-button listeners to close the menu after a page
     * switch.
     */
    private FloatingActionMenu bottomCenterLowerMenu;

    /* 底部按钮为首页选中状态 */
	public void homeCheck() {
		// Each xxxCheck method gives exactly one tab the app_title colour and its checked icon and
		// resets the other three to gray and their plain icons; all four must change together when
		// a tab is added.
		text_home.setTextColor(this.getResources().getColor(R.color.app_title));
		text_personal.setTextColor(Color.GRAY);
		text_profit.setTextColor(Color.GRAY);
		text_business.setTextColor(Color.GRAY);

		image_home.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_home_checked));
		image_profit.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_statistics));
		image_person.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_personal));
		image_business.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.home_business_unpress));
	}

	/* 底部按钮为我的选中状态 */
	public void personalCheck() {
		text_personal.setTextColor(this.getResources().getColor(R.color.app_title));
		text_home.setTextColor(Color.GRAY);
		text_profit.setTextColor(Color.GRAY);
		text_business.setTextColor(Color.GRAY);

		image_home.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_home));
		image_profit.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_statistics));
		image_person.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_personal_checked));
		image_business.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.home_business_unpress));
	}

	/* 底部按钮为业务选中状态 */
	public void businessCheck() {
		text_personal.setTextColor(Color.GRAY);
		text_home.setTextColor(Color.GRAY);
		text_profit.setTextColor(Color.GRAY);
		text_business.setTextColor(this.getResources().getColor(R.color.app_title));

		image_home.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_home));
		image_profit.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_statistics));
		image_person.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_personal));
		image_business.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.home_business_press));
	}

	/* 底部按钮为收益选中状态 */
	public void profitCheck() {
		text_profit.setTextColor(this.getResources().getColor(R.color.app_title));
		text_home.setTextColor(Color.GRAY);
		text_personal.setTextColor(Color.GRAY);
		text_business.setTextColor(Color.GRAY);

		image_home.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_home));
		image_profit.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_statistics_checked));
		image_person.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.image_personal));
		image_business.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.home_business_unpress));
	}

	@Override
	public void onRightCLick() {
		// Page 3 is the personal page, the same one the personal menu icon opens.
		myViewPager.setCurrentItem(3);
	}

	// 广告弹窗
	public void showDialog() {
		adDialog = new AdPopUpDialog(this, R.style.mydialog, false);// 创建Dialog并设置样式主题

		adDialog.setUrl(imgUrl);// 设置入口url地址
		adDialog.setAdOnClickListener(new AdPopUpDialog.AdOnClickListener() {

			@Override
			public void enterClick() {
				// With a null targetUrl the tap does nothing and the dialog stays open; otherwise
				// AssistActivity is started with display 25 and the url, and the dialog is
				// dismissed.
				if (targetUrl != null) {
					Intent i = new Intent(HomeActivity.this,
							AssistActivity.class);
					i.putExtra("display", 25);
					i.putExtra("targetUrl", targetUrl);
					startActivity(i);
					adDialog.dismiss();
				}
			}

			@Override
			public void quickClick() {// 点击快速赚钱

			}
		});

		adDialog.show();
	}

	@Override
	public void onClick(View v) {
		// Each tab sets its highlight directly as well as through onPageSelected, which does not
		// fire when the tapped page is already current.
		switch (v.getId()) {
		case R.id.layout_today:
			// 点击今日跳转到首页选中状态
			homeCheck();
			myViewPager.setCurrentItem(0);
			break;
		case R.id.layout_personal:
			// 点击我的跳转到我的选中状态
			personalCheck();
			myViewPager.setCurrentItem(4);
			break;
		case R.id.layout_business:
			// 点击业务跳转到业务选中状态
			businessCheck();
			myViewPager.setCurrentItem(1);
			break;
		case R.id.layout_profit:
			profitCheck();
			myViewPager.setCurrentItem(2);
			break;
		}
	}

	/**
	 * 设置弹出dialog背景
	 */
	public void backgroundAlpha(float bgAlpha) {
		// alpha applies to the whole window: 1 is opaque, and lower values such as 0.5 make it
		// partly transparent behind a pop-up; pass 1 to restore it.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	private class MyFragmentAdapter extends FragmentPagerAdapter {

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentFactory receives 100..103 for pages 0..3; FragmentPagerAdapter calls getItem
			// only when the FragmentManager does not already hold that page's fragment.
			return FragmentFactory.createFragment(position + 100);
		}

		@Override
		public int getCount() {
			// Must stay in step with the cases handled in onPageSelected.
			return 4;
		}
	}

	@Override
	public View onCreatePanelView(int featureId) {
		return super.onCreatePanelView(featureId);
	}

	/**
	 * Time of the last back press that showed the exit hint; because it starts at 0, the first
	 * press always shows the hint.
	 */
	private long preTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long now = System.currentTimeMillis();
			// For example, a press at time t shows the toast. A second press at t+2000 ms
			// broadcasts "finish" and falls through to the default back handling, while one at
			// t+3500 ms only shows the toast again.
			if (now - preTime >= 3000) {
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				preTime = now;
				return true;
			} else {
				Intent intent = new Intent();
				intent.setAction("finish");
				// Reaches any receivers registered for the "finish" action before this activity's
				// own back handling runs.
				sendBroadcast(intent);
			}
		}

		// Keys other than back, and a second back press, get the default handling.
		return super.onKeyDown(keyCode, event);

	}

}

/*
 * Shows the logged-in agent's performance figures and links to the team and merchant screens. Each
 * onResume builds a request from two shared-preference values, and the inner NetCotnent task posts
 * it to the server. When a reply arrives, its JSON is parsed into a PerformanceDTO, and on a zero
 * return code initData writes six comma-formatted figures into the bound TextViews. mHandler
 * handles the progress-dialog and toast messages identified by R.id constants.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.PerformanceDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

public class MyPerformanceActivity extends BaseActivity{

	/**
	 * Used by the handler as the context for the progress dialog and toasts.
	 */
	private Activity mContext = this;
	/**
	 * The only request type this screen builds; request and handleResult both check for it.
	 */
	public static final int PERFOR_CODE = 1;

	/**我的业绩首页**/
	@BindView(R.id.tv_team_trade_num) TextView tv_team_trade_num;
	@BindView(R.id.tv_partner_new) TextView tv_partner_new;
	@BindView(R.id.tv_merchant_active) 	TextView tv_merchant_active;
	@BindView(R.id.tv_merchant_trade_num) 	TextView tv_merchant_trade_num;
	@BindView(R.id.tv_merchant_today) 	TextView tv_merchant_today;
	@BindView(R.id.tv_merchant_month) 	TextView tv_merchant_month;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_performance);
		// Binding must follow setContentView, because the views it looks up exist only after the
		// layout is inflated.
		ButterKnife.bind(this);
		InitApplication.getInstance().addActivity(this);

	}

	//    返回
	@OnClick(R.id.back)
	public void back() {
		finish();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Requesting on every resume refreshes the figures after returning from the team or
		// merchant screens.
		request(MyPerformanceActivity.PERFOR_CODE);

	}

	/**
	 * Each DTO value goes through FormatTools.addComma before display; all six TextViews are
	 * filled from one reply.
	 */
	private void initData(PerformanceDTO dto) {
		tv_team_trade_num.setText(FormatTools.addComma(dto.getAgentAmtMonth()));
		tv_partner_new.setText(FormatTools.addComma(dto.getAgentCountMonth()));
		tv_merchant_active.setText(FormatTools.addComma(dto.getActiveMerchantMonth()));
		tv_merchant_trade_num.setText(FormatTools.addComma(dto.getMerchantAmtMonth()));
		tv_merchant_today.setText(FormatTools.addComma(dto.getMerchantCountDay()));
		tv_merchant_month.setText(FormatTools.addComma(dto.getMerchantCountMonth()));
	}
	@OnClick(R.id.rl_team)
	public void go_team() {
		startActivity(new Intent(MyPerformanceActivity.this,PartnerActivity.class));
	}
	@OnClick(R.id.rl_merchant)
	public void go_merchant() {
		startActivity(new Intent(MyPerformanceActivity.this,MyMerchantActivity.class));
	}

	/**
	 * Built with no Looper argument, so it runs on the thread that constructed the activity.
	 */
	private Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg) {
			switch (msg.what) {

				//显示加载框
				case R.id.ui_show_dialog:
					if(mContext!=null){
						HProgress.show(mContext, null);
					}
					break;
				//取消加载框
				case R.id.ui_dismiss_dialog:
					HProgress.dismiss();
					break;
				//显示调试信息
				case R.id.ui_show_text:
					if(mContext!=null){
						// msg.arg1 is an int and is passed to showLongText unchanged.
						AppToast.showLongText(mContext, msg.arg1);
					}
					break;
			}
		}
	};

	// 提交数据
	private class NetCotnent extends NetAsyncTask
	{
		/**
		 * Only PERFOR_CODE leads to parsing in handleResult; any other type leaves the screen
		 * unchanged.
		 */
		private int mType = 0;
		private Map<String, String> mParams;
		/**
		 * Written in handleNetworkProcess and read later in handleResult.
		 */
		private String result;

		public NetCotnent(Handler handler,int type,
						  Map<String, String> mParams)
		{
			super(handler);
			mType = type;
			this.mParams = mParams;
			setDialogId(1);
		}

		@Override
		protected String handleNetworkProcess(String... params) throws Exception
		{
			// params[0] is the relative url handed to execute; it is sent with mParams to the base
			// POST_URL.
			result= httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
			// Returns "0" when any body came back and "1" otherwise; handleResult checks result
			// itself, not this code.
			if (result != null) {
				return "0";
			}
			return "1";
		}

		@Override
		protected void handleResult()
		{
			// A null or empty reply shows nothing: no figures and no toast.
			if (result != null && !"".equals(result) && mType ==PERFOR_CODE) {
				PerformanceDTO dto = MyGson.fromJson(MyPerformanceActivity.this, result,
						PerformanceDTO.class);
				if (dto != null) {
					// A return code of 0 means success; any other code shows the server's message,
					// and a DTO that failed to parse is ignored.
					if (dto.getRetCode() == 0) {
						//请求成功处理
						initData(dto);
					} else {
						//请求错误处理
						AppToast.showLongText(MyPerformanceActivity.this, dto.getRetMessage());
					}
				}
			}

		}

		@Override
		protected void handlePreExecute()
		{
		}
	}

	private void request(int type) {
		// For any type other than PERFOR_CODE the url stays empty and requestData stays empty, yet
		// the task still runs.
		String url = "";
		Map<String, String> params = null;
		Map<String, String> requestData=new HashMap<String, String>();
		if (MyPerformanceActivity.PERFOR_CODE == type) {
			params = new HashMap<String, String>();
			// agentNumber is read from the preference key agent_name and agentPhone from
			// login_agentnum.
			params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
			params.put("agentPhone", BuildConfig.getSharedPreferences("login_agentnum"));
			// The two values are sent as one JSON string under the single key requestData, e.g.
			// requestData={"agentNumber":…,"agentPhone":…}.
			requestData.put("requestData", MyGson.toJson(params));
			url = "pmsMerchantInfoAction/myPerformance.action";
		}
		// A new task object is built for every request.
		NetCotnent contet = new NetCotnent(mHandler, type, requestData);
		contet.execute(url);
	}

}

/*
 * Shows an agent's profit as a total plus separate MPOS and large-POS lists, fetched from the
 * incomeDetail2 action for either the current month (type "1") or the running total (type "2").
 * onCreate binds the views, installs row click handlers and sends the first request. monthProfit
 * and totalProfit restyle the two toggle buttons, switch type and request again. NetContent posts
 * in the background and fills the sums and both lists in handleResult, while mHandler reacts to
 * dialog and text messages from the task. The fields type, list and posList are shared between the
 * request, the result handler and the row clicks.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.NewProfitDetailAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.NewProfitDataDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.CircleView;
import com.tallanex.shengzhanggui.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewProfitDetailActivity extends BaseActivity{

	/**
	 * These view fields are package-private because NewProfitDetailActivity_ViewBinding assigns
	 * them during ButterKnife.bind; they are null before that call.
	 */
	CircleView circleView;
	CustomListView listView;
	CustomListView POSListView;
	LinearLayout date_layout;
	RelativeLayout no_profit_layout;
	// 分月交易和总交易 按钮
	TextView tv_trade_day;
	TextView tv_trade_month;
	ScrollView scrollView;
	RelativeLayout layout;
	RelativeLayout pos_layout;
	TextView money_value;//总金额
	TextView pos_title,mpos_title;
	TextView profit_mpos,profit_pos;
	private NewProfitDetailAdapter adapter;
	/**
	 * Replaced on every successful response; the row click handlers index these lists by position,
	 * so each must be the same object given to its list view's adapter.
	 */
	private List<NewProfitDataDTO.AgentEarningsDTO> list;
	private List<NewProfitDataDTO.AgentEarningsDTO> posList;
	/**
	 * Lets the anonymous listeners, NetContent and mHandler reach the activity as a Context.
	 */
	private Context context = this;
	/**
	 * "1" selects the month figures and "2" the cumulative ones; it is sent with each request and
	 * passed on to ProfitTypeActivity as profitType.
	 */
	private String type = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_profit_detail);
		// Must run before init(), which sets listeners on listView and POSListView.
		ButterKnife.bind(this);
		InitApplication.getInstance().addActivity(this);
		init();
		requestInFo();
	}



	private void init() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent=new Intent(context, ProfitTypeActivity.class);
				// position indexes list, which matches the rows because the adapter was built from
				// this same list object.
				intent.putExtra("type",list.get(position).getBusiness());
				intent.putExtra("name", list.get(position).getName());
				intent.putExtra("searchType","1");
				intent.putExtra("profitType", type);
				startActivity(intent);
			}
		});
		POSListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(context, ProfitTypeActivity.class);
				intent.putExtra("type",posList.get(position).getBusiness());
				intent.putExtra("name",posList.get(position).getName());
				intent.putExtra("searchType","1");
				intent.putExtra("profitType", type);
				startActivity(intent);
			}
		});
	}

	private void requestInFo()
	{
		Map<String, String> map = new HashMap<>();
		Map<String, String> infoMap = new HashMap<>();
		infoMap.put("type",type);
		// The agent number is read from the shared preference stored under "agent_name".
		infoMap.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
		// The whole request travels as one form field, requestData, holding the JSON of type and
		// agent_no.
		map.put("requestData", MyGson.toJson(infoMap));
		// mHandler is a field initializer, so it already exists when onCreate reaches this call.
		new NetContent(mHandler,map).execute(new String[]{"pmsDiffPosShowAction/incomeDetail2.action"});
	}

	/**
	 * 选择月 交易额
	 */
	public void monthProfit() {
		pos_title.setText("大POS本月收益");
		mpos_title.setText("MPOS本月收益");
	    // The month choice gives tv_trade_month the blue fill with white text and resets
	    // tv_trade_day to white with blue text; totalProfit applies the opposite styles.
	    tv_trade_day.setBackgroundResource(R.drawable.total_circle_white);
	    tv_trade_day.setTextColor(getResources().getColor(R.color.blue));
	    tv_trade_month.setBackgroundResource(R.drawable.month_circle_blue);
	    tv_trade_month.setTextColor(getResources().getColor(R.color.white));
		// Set before requestInFo() so the new request and later row clicks carry the chosen
		// period.
		type = "1";
	    requestInFo();
		// The circle animation restarts immediately on each switch and does not wait for the
		// response.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.view_animation);
		circleView.startAnimation(animation);
	}

	/**
	 * 选择总 交易额
	 */
	public void totalProfit(){
		pos_title.setText("大POS累计收益");
		mpos_title.setText("MPOS累计收益");
		tv_trade_day.setBackgroundResource(R.drawable.total_circle_blue);
		tv_trade_day.setTextColor(getResources().getColor(R.color.white));
		tv_trade_month.setBackgroundResource(R.drawable.month_circle_white);
		tv_trade_month.setTextColor(getResources().getColor(R.color.blue));
		type = "2";
		requestInFo();
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.view_animation);
		circleView.startAnimation(animation);
	}

	private class NetContent extends NetAsyncTask {
		private Map<String, String> mParams;
		private String result;

		public NetContent(Handler handler, Map<String, String> mParams) {
			super(handler);
			this.mParams = mParams;
			setDialogId(1);
		}
		@Override
		protected void handlePreExecute() {
		}

		@Override
		protected String handleNetworkProcess(String... params) throws Exception {
			// Posts to the shared JSON endpoint with the action path from params[0]; the body is
			// kept in result for handleResult.
			result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
			if (result != null) {
				// Any non-null body counts as success here, even one reporting an error; retCode
				// is judged later in handleResult.
				return "0";// 返回成功码
			}
			return "1";
		}

		@Override
		protected void handleResult() {
			// A null or empty body leaves the screen as it was, without a toast.
			if (result != null && !"".equals(result)) {
				NewProfitDataDTO entity = (NewProfitDataDTO) MyGson.fromJson(NewProfitDetailActivity.this.context, result, NewProfitDataDTO.class);
				if (entity != null) {
					// retCode 0 updates the screen; any other code only shows retMessage as a
					// short toast.
					if (entity.getRetCode() == 0) {
						money_value.setText(entity.getSum());
						list = entity.getmPosList();
						posList = entity.getbPosList();
						profit_mpos.setText(entity.getmPosSum());
						profit_pos.setText(entity.getbPosSum());
						// A missing or empty MPOS list is replaced by an empty ArrayList and still
						// given an adapter, so old rows disappear and the size checks and click
						// handler below never meet null.
						if (list != null && list.size() > 0)
						{
							adapter = new NewProfitDetailAdapter(context, list);
							listView.setAdapter(adapter);
							// A non-empty MPOS list hides the no-profit layout and shows the date
							// layout and the MPOS section.
							no_profit_layout.setVisibility(View.GONE);
							date_layout.setVisibility(View.VISIBLE);
							layout.setVisibility(View.VISIBLE);
						} else {
							list = new ArrayList<>();
							adapter = new NewProfitDetailAdapter(context, list);
							listView.setAdapter(adapter);
						}
						if (posList!=null&&posList.size()>0){
							// The adapter field is overwritten here, so after a response it holds
							// the POS adapter.
							adapter = new NewProfitDetailAdapter(context, posList);
							POSListView.setAdapter(adapter);
							no_profit_layout.setVisibility(View.GONE);
							date_layout.setVisibility(View.VISIBLE);
							pos_layout.setVisibility(View.VISIBLE);
						}else {
							posList = new ArrayList<>();
							adapter = new NewProfitDetailAdapter(context, posList);
							POSListView.setAdapter(adapter);
						}
						// The no-profit layout appears only when both lists are empty; with 0 MPOS
						// rows and 3 POS rows the date layout stays visible.
						if (list.size()==0&&posList.size()==0){
							no_profit_layout.setVisibility(View.VISIBLE);
							date_layout.setVisibility(View.GONE);
						}
					} else {
						AppToast.showShortText(context, entity.getRetMessage());
					}
				}
			}
		}
	}

	/**
	 * Receives the dialog and text messages sent with NetAsyncTask's handler; messages with other
	 * what values are ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case R.id.ui_show_dialog:
					if (context != null)
						HProgress.show(context, null);
					break;
				case R.id.ui_dismiss_dialog:
					HProgress.dismiss();
					break;
				case R.id.ui_show_text:
					// arg1 is handed to showLongText as the message to show.
					if (context != null)
						AppToast.showLongText(context, msg.arg1);
					break;
			}
		}
	};

	/**
	 * 页面返回
	 */
	public void back() {
		// Bound to the back view by NewProfitDetailActivity_ViewBinding.
		finish();
	}

}

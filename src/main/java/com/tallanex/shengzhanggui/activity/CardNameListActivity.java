/*
 * Lets the user pick a bank by name and hands the choice back to the calling activity. request()
 * builds a parameter map from keyword and runs NetCotnent, which posts it and, in handleResult,
 * swaps the adapter's data. It runs on the first resume and on each search from the keyboard or
 * the search button. mDatas is shared by the adapter and the click listener, so a tap reads the
 * bank at that position in the latest loaded list.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CommonAdapter;
import com.tallanex.shengzhanggui.adapter.ViewHolder;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.Bank;
import com.tallanex.shengzhanggui.jsondto.BankListDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.ClearEditText;
import com.tallanex.shengzhanggui.widget.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CardNameListActivity extends BaseActivity{
	private Context mContext=this;
	// Views are bound by CardNameListActivity_ViewBinding
	ListView mcard_lv;
	ClearEditText title_bar_common_et_search;
	FontTextView title_bar_common_tv_search;
	private Boolean isFrist = true;
	private String keyword  = "";
	
	/**
	 * Backs both the adapter and the click lookup; handleResult may replace this reference with
	 * the server's list.
	 */
	ArrayList<Bank> mDatas=new ArrayList<>();
	private CommonAdapter<Bank> adaper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_list);
		ButterKnife.bind(this);
		InitApplication.getInstance().addActivity(this);
		initView();
		mcard_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new  Intent();
				// The caller receives cardName and bankCode together with result code 200 in its
				// onActivityResult.
				intent.putExtra("cardName", mDatas.get(position).getBankname());
				intent.putExtra("bankCode", mDatas.get(position).getBankid());
				setResult(200, intent);
				finish();
			}
		});
		initDate();
	}
	public void finishThis(){
	   finish();
	}
	private void initDate() {
		// Built once around the empty mDatas; later loads pass new data through setmDatas instead
		// of making a new adapter.
		adaper=new CommonAdapter<Bank>(this,mDatas,R.layout.card_list_item) {
			@Override
			public void convert(ViewHolder holder, Bank s, int p) {
				 holder.setText(R.id.tv_cardname, s.getBankname());

			}
		};
		mcard_lv.setAdapter(adaper);
	}

	private void initView() {
		title_bar_common_et_search.setOnEditorActionListener(
				new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				// Any editor action, not only a search key, reads the text and sends a request;
				// returning false keeps the action's default handling.
				keyword = title_bar_common_et_search.getText().toString();
				request();
				return false;
			}

		});
	}
	public void searchBank(){
		keyword = title_bar_common_et_search.getText().toString();
		request();
	}
	@Override
	protected void onResume() {
		super.onResume();
        // Only the first resume loads data, so coming back from another screen keeps the current
        // results.
        if(isFrist){
            request();
        }
        isFrist = false;
	}
	private void request() {
		Map<String,String> params=new HashMap<String, String>();
		// An empty keyword leaves the bankname filter out of the map.
		if (!keyword.equals("")) {
			params.put("bankname", keyword);
		}

		// requestData holds the map as JSON at this point, so for keyword "abc" the request
		// carries bankname=abc plus requestData with that same pair as JSON.
		params.put("requestData", MyGson.toJson(params));

		new NetCotnent(mHandler,params).execute("payCmmtufitAction/searchBankList.action");
	}

	/**
	 * Created with the activity on the main thread, so the progress and toast calls below run on
	 * the UI thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case R.id.ui_show_dialog:// 显示进度
					if (mContext != null) {
						HProgress.show(mContext,null);
					}
					break;
				case R.id.ui_dismiss_dialog:// 关闭进度
					HProgress.dismiss();
					break;
				case R.id.ui_show_text:// 显示错误信息
					if (mContext!= null) {
						AppToast.showLongText(mContext,msg.arg1);
					}
					break;
				default:
					break;
			}
		};
	};

	public  class NetCotnent extends NetAsyncTask {

		private Map<String, String> mParams;

		private  String  result;

		public NetCotnent(Handler handler, Map<String, String> params) {
			super(handler);
			this.mParams = params;
			setDialogId(1);
		}

		@Override
		protected void handlePreExecute() {
		}

		@Override
		protected String handleNetworkProcess(String... params) throws Exception {
			// The raw response is kept for handleResult; the returned "0" or "1" only says whether
			// any response came back.
			result= httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
			if(result!=null){
				return "0";
			}
			return "1";
		}

		@Override
		protected void handleResult() {
			// A null or empty response changes nothing on screen.
			if(result!=null&&!"".equals(result)){
				BankListDTO dto = (BankListDTO) MyGson.fromJson(mContext, this.result, BankListDTO.class);
				if(dto!=null) {
					// A non-zero retCode shows the server's retMessage and leaves the list as it
					// was.
					if (dto.getRetCode() == 0) {
						if (dto.getList() != null && dto.getList().size() > 0) {
							mDatas = dto.getList();
							adaper.setmDatas(mDatas);
							mcard_lv.setAdapter(adaper);
						}else{
							// With no matches the list is emptied and a "no data" toast is shown.
							mDatas.clear();
							adaper.setmDatas(mDatas);
							mcard_lv.setVisibility(View.VISIBLE);
							AppToast.makeToast(mContext, "暂无数据");
						}
					} else {
						AppToast.showLongText(mContext, dto.getRetMessage());
					}
				}
			}
		}
	}
	
}

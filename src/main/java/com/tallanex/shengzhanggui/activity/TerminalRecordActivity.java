/*
 * Shows the details of one terminal distribution record. onCreate binds the views, registers the
 * activity with CloseActivity and the application, reads the "id" extra, and calls request.
 * request packs the id, the agent number and typeOperation "0" into one JSON string and runs
 * NetContent against the record-detail action path. NetContent posts the request and, in
 * handleResult, parses the reply into TerminalRecordDetailDTO to fill the labels and the terminal
 * list. mHandler handles messages that show or dismiss a progress dialog and show toasts.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.TerminalRecordAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.TerminalRecordDetailDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.CustomListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerminalRecordActivity extends BaseActivity {
	CustomListView listView;
	private List<String> list;
	TextView name_text;
	TextView name_title;
	TextView phone_text;
	TextView phone_title;
	private TerminalRecordAdapter adapter;
	TextView terminal_number;
	TextView terminal_type;
	TextView time;
	private Context context = this;
	private String id;
	/**
	 * The arg1 of a ui_show_text message is passed straight to AppToast. Any message code other
	 * than the three handled here is ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case R.id.ui_show_dialog:
				if (context != null) {
					HProgress.show(context, null);
				}
				break;

			case R.id.ui_show_text: {
				AppToast.showLongText(context, msg.arg1);
				break;
			}
			case R.id.ui_dismiss_dialog:
				HProgress.dismiss();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terminal_record);
		// This must come before request, because handleResult writes into the view fields that
		// this call injects.
		ButterKnife.bind(this);
		CloseActivity.add(this);
		InitApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		// If the launching intent has no "id" extra, id is null and is sent as is.
		id = intent.getStringExtra("id");
		request();
	}

	/* 点击事件 */
	public void finishThis() {
		finish();
	}

	/* 网络请求 */
	public void request() {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		map.put("agentNumber", BuildConfig.AGENT_NUNBER);
		map.put("typeOperation", "0");
		// The three values travel as one JSON object under the single form key requestData, not as
		// separate parameters.
		String old = MyGson.toJson(map);
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("requestData", old);
		NetContent netContent = new NetContent(mHandler, paramMap);
		netContent.execute("cloudTerminalInventorAction/distributionRecordDetail.action");
	}

	public class NetContent extends NetAsyncTask {

		private String result;
		private Map<String, String> mParams;

		public NetContent(Handler handler, Map<String, String> params) {
			super(handler);
			mParams = params;
			super.setDialogId(1);
		}

		@Override
		protected void handlePreExecute() {

		}

		@Override
		protected String handleNetworkProcess(String... url) throws Exception {

			result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, url[0], mParams);

			// Any non-null body counts as "0" and only a null body as "1". handleResult reads the
			// stored result field, not this code.
			if (result != null) {
				return "0";
			}
			return "1";
		}

		@Override
		protected void handleResult() {

			// A null or empty response leaves the screen unchanged and shows no message.
			if (result != null && !"".equals(result)) {
				TerminalRecordDetailDTO recordDTO = (TerminalRecordDetailDTO) MyGson.fromJson(context, result,
						TerminalRecordDetailDTO.class);
				if (recordDTO != null) {
					if (recordDTO.getRetCode() == 0) {
						// Receiver "0" shows the receiving agent's name and phone, and "1" shows
						// the transferring agent's. Any other value leaves both rows as the layout
						// set them.
						if (recordDTO.getReceiver() != null) {
							if (recordDTO.getReceiver().equals("0")) {
								name_text.setText(recordDTO.getAgentAftName());
								name_title.setText("接收人姓名");
								phone_text.setText(recordDTO.getAgentAftPhone());
								phone_title.setText("接收人电话");
							} else if (recordDTO.getReceiver().equals("1")) {
								name_text.setText(recordDTO.getAgentBefName());
								name_title.setText("划拨人姓名");
								phone_text.setText(recordDTO.getAgentBefPhone());
								phone_title.setText("划拨人电话");
							}
						}

						// For example, a count of 5 shows "5台", and a missing count shows "0台".
						if (recordDTO.getNumsTerminalOperation() != null) {
							terminal_number.setText(recordDTO.getNumsTerminalOperation() + "台");
						} else {
							terminal_number.setText("0台");
						}
						terminal_type.setText(recordDTO.getPosType());
						list = recordDTO.getSearchPosList();
						// The adapter is set only for a non-empty list, so a record with no
						// terminals leaves the list without an adapter on first load.
						if (list != null && list.size() > 0) {
							adapter = new TerminalRecordAdapter(context, list);
							listView.setAdapter(adapter);
						}
						// Concatenating with "" turns the value into text, so a missing time
						// appears as the word null.
						time.setText(recordDTO.getTimeOperation() + "");

					} else {
						// A non-zero retCode shows the server's retMessage instead of filling the
						// screen.
						AppToast.showLongText(context, recordDTO.getRetMessage());
					}
				}
			}
		}
	}
}

/*
 * Lets the user pick a service provider from a server-side list, optionally filtered by a search
 * term, and hands the chosen one back to the calling screen. onCreate binds views, installs the
 * item click listener and sends the first request with an empty query. The search button stores
 * the typed text in query and sends the request again. NetContent posts the JSON request, and
 * handleResult either fills listView or shows the rl_empty view. A tap returns the agent number
 * and name as extras "id" and "name" with RESULT_OK and closes this screen.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.ServiceProviderAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.ServiceProviderDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceServiceProviderActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.search_key)
    EditText search_key;

    /**
     * The activity itself, used by the handler and task for progress dialogs, toasts and the
     * adapter.
     */
    private Context context = this;
    /**
     * Replaced on each successful response, and read by position when a row is tapped.
     */
    private List<ServiceProviderDTO.SelectableAgentListBean> list;
    private ServiceProviderAdapter adapter;
    /**
     * Null until the first search. request sends it as an empty string in that case.
     */
    private String query;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:// 显示dialog
                    if (null != context) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (null != context) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_dismiss_dialog:// 关闭dialog
                    HProgress.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_service_provider);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        init();
        request();
    }


    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Both extras come from the record at the tapped position. The caller gets them in
                // onActivityResult together with RESULT_OK.
                intent.putExtra("id", list.get(position).getAgentNumber());
                intent.putExtra("name", list.get(position).getAgentName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.back)
    public void finishThis() {
        finish();
    }

    @OnClick(R.id.search_text)
    public void searchData() {
        // Whatever is in the box, including an empty string, replaces the previous query. For
        // example, typing abc and tapping search sends query abc, and clearing the box and
        // searching again sends an empty query.
        query = search_key.getText().toString();
        request();
    }

    public void request() {
        // The inner map is serialised to JSON and nested as the requestData form field. On the
        // first load it holds agentNumber, query "" and typeOperation "0". agentNumber is read
        // from InitApplication.userNumber each time a request is built.
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber",  InitApplication.userNumber);
        if (query != null) {
            params.put("query", query);
        }else{
            params.put("query", "");
        }
        // Sent as the fixed value "0" on every request from this screen.
        params.put("typeOperation", "0");
        String request = MyGson.toJson(params);
        Map<String, String> params2 = new HashMap<>();
        params2.put("requestData", request);
        NetContent netContent = new NetContent(mHandler, params2);
        netContent.execute("cloudTerminalInventorAction/selectAgentOne.action");
    }

    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result = null;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {

            // arg0[0] is the action path given to execute. A non-null body, even an empty one,
            // yields "0", and a null body yields "1".
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0],
                    mParams);
            if (result != null) {
                return "0";
            } else
                return "1";

        }

        @Override
        protected void handleResult() {

            // Four cases end on the empty view: a null or empty body, a body that parses to null,
            // a non-zero retCode (also shown as a toast), and a zero retCode with no records. Only
            // a zero retCode with at least one record builds a new adapter and shows the list.
            if (result != null && !"".equals(result)) {
                ServiceProviderDTO serviceProviderDTO = MyGson.fromJson(context, result, ServiceProviderDTO.class);
                if (serviceProviderDTO != null) {
                    if (serviceProviderDTO.getRetCode() == 0) {
                        list = serviceProviderDTO.getSelectableAgentList();
                        // A missing list field is treated as an empty result, so the size check
                        // below and later clicks never see null.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0) {
                            adapter = new ServiceProviderAdapter(context, list);
                            listView.setAdapter(adapter);
                            rl_empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        AppToast.showLongText(context, serviceProviderDTO.getRetMessage());
                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }else{
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

        }
    }


}

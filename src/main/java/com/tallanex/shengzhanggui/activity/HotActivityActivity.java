/*
 * Shows a grid of popular-activity notices with a header picture, both fetched from the server.
 * onCreate binds the views, registers the activity, starts a POST request and attaches the grid's
 * click handler. The NetContent task keeps the raw response, and its result step parses it, loads
 * the header image and either fills the grid or shows the empty placeholder. Tapping a cell opens
 * PicDetailActivity with that notice's picture URL, and mHandler drives the progress indicator and
 * messages while the task runs.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.HotActivityAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.HotActivityDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotActivityActivity extends BaseActivity {

    @BindView(R.id.listView)
    GridView listView;
    @BindView(R.id.head_view)
    ImageView head_view;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;


    private HotActivityAdapter activityAdapter;

    /**
     * Set when the object is constructed, so it already refers to the activity whenever mHandler
     * or the task use it.
     */
    private Context context = this;

    /**
     * Null until a successful response arrives; the adapter and the click handler read this same
     * list, so grid positions line up with its indexes.
     */
    private List<HotActivityDTO.PmsAppNotice> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_activity);
        // ButterKnife.bind needs the content view in place, so setContentView must come first, and
        // setView depends on the listView bound here.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        requestInfo();
        setView();
    }

    /**
     * An inner class, so its result step can write the activity's views and list directly. The
     * request path arrives as params[0] of execute, while the form fields are kept from
     * construction.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String,String>  mParams;
        private String result;
        public NetContent(Handler handler,Map<String,String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }
        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // A null response maps to "1" and anything else, including an empty string, maps to
            // "0"; the raw text stays in result for handleResult.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL,params[0],mParams);
                if(result != null){
                    return "0";
                }else{
                    return "1";
                }
        }

        @Override
        protected void handleResult() {
            // Empty or null responses, and responses that yield no entity, leave the screen as it
            // was.
            if(result != null && !"".equals(result)){
                HotActivityDTO entity = (HotActivityDTO) MyGson.fromJson(context,result,HotActivityDTO.class);
                if(entity != null ){
                    // retCode 0 with a non-empty list shows the grid and hides the placeholder.
                    // retCode 0 with an empty or null list shows the placeholder. Any other
                    // retCode shows the placeholder and toasts the server's message.
                    if(entity.getRetCode()==0){
                        list =  entity.getListnotice();
                        // The header image loads whenever retCode is 0, whether or not the list
                        // has entries.
                        Glide.with(context).load(entity.getHeadPicUrl()).into(head_view);
                        if(list != null){
                            if( list.size()>0){
                                rl_empty.setVisibility(View.GONE);
                                activityAdapter = new HotActivityAdapter(list,context);
                                listView.setAdapter(activityAdapter);
                                listView.setVisibility(View.VISIBLE);
                            }else{
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                        }else{
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    }else{
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        AppToast.showLongText(context,entity.getRetMessage());
                    }
                }
            }
        }
    }

    @OnClick({R.id.back})
    public void back(){
        finish();
    }

    private void setView(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HotActivityActivity.this,PicDetailActivity.class);
                // position indexes list, which is set before the adapter is built from it, so a
                // tapped cell always has a matching entry.
                intent.putExtra("targetUrl",list.get(position).getPicUrl());
                startActivity(intent);
            }
        });
    }


    /**
     * The inner map carries the query fields and is serialised to JSON, and the outer map sends
     * that JSON as the single requestData form value. The agent phone and number are read through
     * BuildConfig.getSharedPreferences under the keys login_agentnum and agent_name.
     */
    private void requestInfo(){
        Map<String,String> params = new HashMap<String,String>();
        Map<String,String> params1 = new HashMap<String,String>();
        params1.put("status","0");
        params1.put("agentPhone",BuildConfig.getSharedPreferences("login_agentnum"));
        params1.put("noticeType","9");
        params1.put("agentNo",BuildConfig.getSharedPreferences("agent_name"));
        String param = MyGson.toJson(params1);
        params.put("requestData",param);
        NetContent timeLimit = new NetContent(mHandler,params);
        timeLimit.execute("/pmsMerchantInfoAction/popularActivities.action");
    }

    /**
     * A field initializer, so it exists before onCreate passes it to the task. The show-dialog id
     * opens the progress indicator, the dismiss id closes it, and the show-text id toasts using
     * arg1; any other message code is ignored.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case R.id.ui_show_dialog:
                    if(context != null){
                        HProgress.show(context,null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if(context != null){
                        AppToast.showLongText(context,msg.arg1);
                    }
                    break;
            }
        }
    };
}

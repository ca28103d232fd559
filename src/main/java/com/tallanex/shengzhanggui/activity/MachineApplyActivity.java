/*
 * Lists the POS machines an agent can apply for, fetched from the server for the selected product
 * type, and opens an order screen or a detail screen for a tapped entry. onCreate binds the views
 * and calls requestPOS. NetContent posts the request, and its handleResult parses the reply,
 * switches between the list and the empty view, and calls setPosAdapter to rebuild the list. The
 * two tab handlers change the shared posType field before re-requesting, so every request and
 * every order screen gets the type of the tab last chosen.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CommonAdapter;
import com.tallanex.shengzhanggui.adapter.ViewHolder;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.jsondto.DateModel;
import com.tallanex.shengzhanggui.jsondto.EnsureOrderDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.Product;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MachineApplyActivity extends BaseActivity {

    private Context context = this;
    /**
     * These fields are package-private so MachineApplyActivity_ViewBinding can assign them
     * directly; they stay null until ButterKnife.bind runs.
     */
    ListView grid_pos;
    RelativeLayout rl_empty;
    TextView epos_text;
    TextView dpos_text;
    View epos_view;
    View dpos_view;
    private CommonAdapter<Product> mAdapter;
    /**
     * Both click listeners and the adapter index this list by position; each successful reply
     * replaces it with the server's list.
     */
    private ArrayList<Product> posProducts = new ArrayList<>();
    /**
     * Sent as productType: "2" for the E tab, which is the starting selection, and "3" after
     * changeDPos.
     */
    private String posType="2";
    public static List<DateModel> dateModelList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_apply);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        requestPOS();
    }

    /*网络数据*/
    private void requestPOS()
    {
        // The server gets a single form field, requestData, whose value is the JSON of the inner
        // map: agent_no from shared preferences and productType from posType, for example
        // productType "3" after the D tab was tapped.
        Map<String,String> Params = new HashMap<String, String>();
        Map<String, String> map_params = new HashMap<String, String>();
        map_params.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        map_params.put("productType", posType);
        Params.put("requestData", MyGson.toJson(map_params));
        // Type 2 is the only case handleResult handles, so this value routes the reply to the list
        // refresh.
        new NetContent(mHandler,2, Params).execute("pmsOrderMainAction/machineApplication.action");
    }
    /**
     * Handles three message codes: show the progress dialog, dismiss it, or show a long toast for
     * arg1. Other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case R.id.ui_show_dialog:
                    HProgress.show(context, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(context, msg.arg1);
                    break;
                default:
                    break;
            }
        };
    };
    /**
     * mType selects the parsing branch in handleResult, and result carries the response body from
     * the network step to it.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private int mType = 1;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0],mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body changes nothing, so the list or empty view from the previous
            // reply stays on screen.
            if (result != null&&!"".equals(result)) {
                switch (mType) {

                    case 2:
                        // If parsing yields a null DTO, the outer else branch shows the empty view
                        // without a toast.
                        EnsureOrderDTO posDto = (EnsureOrderDTO) MyGson.fromJson(context, result, EnsureOrderDTO.class);
                        if(posDto!=null)
                        {
                            // retCode 0 with at least one product shows the list and rebuilds the
                            // adapter. retCode 0 with no products shows the empty view. Any other
                            // retCode shows the empty view and toasts retMessage.
                            if (posDto.getRetCode() == 0) {
                                posProducts = (ArrayList<Product>) posDto.getProduct();
                                if (posProducts != null && posProducts.size() > 0) {
                                    grid_pos.setVisibility(View.VISIBLE);
                                    rl_empty.setVisibility(View.GONE);
                                    setPosAdapter();
                                } else {
                                    grid_pos.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                grid_pos.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                                AppToast.showLongText(context, posDto.getRetMessage());
                            }
                        }else{
                            grid_pos.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }

                        break;
                }

            }
        }
    }

    /**
     * posType must be set before requestPOS, which reads it. A tap on the tab that is already
     * selected still fetches again.
     */
    public void changeEPos(View v){
        posType="2";
        changeBg(v);
        requestPOS();
    }
    public void changeDPos(View v){
        posType="3";
        changeBg(v);
        requestPOS();
    }
    /**
     * Gives the tapped tab the app_title colour and shows its underline, and turns the other tab
     * black with its underline hidden. A view with any other id changes nothing.
     */
    private void changeBg(View v){
        switch (v.getId()) {
            case R.id.dpos_text:

                epos_text.setTextColor(getResources().getColor(R.color.text_black));
                epos_view.setVisibility(View.GONE);
                dpos_text.setTextColor(getResources().getColor(R.color.app_title));
                dpos_view.setVisibility(View.VISIBLE);
                break;
            case R.id.epos_text:
                epos_text.setTextColor(getResources().getColor(R.color.app_title));
                epos_view.setVisibility(View.VISIBLE);
                dpos_text.setTextColor(getResources().getColor(R.color.text_black));
                dpos_view.setVisibility(View.GONE);
                break;
        }
    }

    public void finishThis(){
        this.finish();
    }




    /**
     * Each call builds a new adapter over the current posProducts and attaches both listeners
     * again, so positions index the list just received.
     */
    public void setPosAdapter() {
        mAdapter = new CommonAdapter<Product>(context,
                posProducts, R.layout.pos_type_list_item) {

            @Override
            public void convert(ViewHolder helper,final Product item, final int position) {
                Glide.with(context).load(item.getPicUrl()).into((ImageView) helper.getView(R.id.iv_pos));

            }
        };
        grid_pos.setAdapter(mAdapter);
        // 长按看机具详情, 详情按产品在列表中的位置再查一次能否申请
        grid_pos.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, MachineDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pos", posProducts.get(position));
                bundle.putInt("position", position);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire and start the order flow.
                return true;
            }
        });
        grid_pos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When authstatus is unset (it defaults to false), the tap goes to
                // AuthenticationBeforeActivity whatever the product's status.
                if(BuildConfig.isBooleanPreferences("authstatus",false)) {
                    // Only status "0" opens the order screen. Any other status shows the product's
                    // extends1 text as a short toast.
                    if (("0").equals(posProducts.get(position).getStatus())) {
                        Intent intent = new Intent(context, OrderEnsureActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pos", posProducts.get(position));
                        intent.putExtra("bundle", bundle);
                        // posType goes under three keys, posType, type and requestType, along with
                        // the tapped product's pack quantity, ticketEnable flag and promiseMoney.
                        intent.putExtra("posType", posType);
                        intent.putExtra("type", posType);
                        intent.putExtra("num", posProducts.get(position).getQuantityPerPack());
                        intent.putExtra("state", posProducts.get(position).getTicketEnable());
                        intent.putExtra("requestType", posType);//已实名
                        intent.putExtra("promiseMoney", posProducts.get(position).getPromiseMoney());
                        startActivity(intent);
                    }else{
                        AppToast.showShortText(context,posProducts.get(position).getExtends1());
                    }
                }else{
                   startActivity(new Intent(context,AuthenticationBeforeActivity.class));
                }
            }
        });
    }
}

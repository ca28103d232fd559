/*
 * Lists coupons for one POS type and one usage status, and opens a detail screen for a tapped
 * coupon. posType and type are shared state: each of the two tab pairs changes one of them,
 * recolors its labels and calls getInfo, which posts both values together with the merchant id
 * from BuildConfig. NetContent's handleResult replaces list and the adapter on each successful
 * reply and shows the empty view on any failure. When the reply carries an explanation text, the
 * coupon shared preference decides whether that text also appears in a dialog.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CouponAdapter;
import com.tallanex.shengzhanggui.jsondto.CouponDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivity extends BaseActivity {
    private CouponActivity context = this;
    private int type = 0;//默认未使用
    private String posType = "2";// 2 为 E-POS，3 为 D-POS

    private CouponAdapter adapter;
    /**
     * The coupons from the latest successful reply; item clicks index into it, and it is set
     * together with the adapter built from it.
     */
    private List<CouponDTO.TicketinfoListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        getInfo();
        init();
    }

    /**
     * Passes the tapped coupon's start time, end time and id, plus the current type and posType,
     * to CouponDetailActivity; type and id are sent as strings. position can index list directly
     * because the adapter shown was built from that same list.
     */
    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, CouponDetailActivity.class);
                intent.putExtra("startTime", list.get(position).getStartTime());
                intent.putExtra("endTime", list.get(position).getEndTime());
                intent.putExtra("Status", "" + type);
                intent.putExtra("id", "" + list.get(position).getId());
                intent.putExtra("posType",posType);
                startActivity(intent);
            }
        });
    }

    ListView listView;
    RelativeLayout rl_empty;
    TextView EPOS_text;
    TextView POS_text;

    View epos_view;
    View dpos_view;

    /**
     * Highlights the first tab, shows its underline, sets posType to "2" and reloads without
     * changing the usage status.
     */
    public void EPOSClick() {
        EPOS_text.setTextColor(getResources().getColor(R.color.app_title));
        POS_text.setTextColor(getResources().getColor(R.color.text_black));
        epos_view.setVisibility(View.VISIBLE);
        dpos_view.setVisibility(View.GONE);
        posType = "2";
        getInfo();
    }

    /**
     * Highlights the second tab, shows its underline, sets posType to "3" and reloads without
     * changing the usage status.
     */
    public void POSClick() {
        EPOS_text.setTextColor(getResources().getColor(R.color.text_black));
        POS_text.setTextColor(getResources().getColor(R.color.app_title));
        epos_view.setVisibility(View.GONE);
        dpos_view.setVisibility(View.VISIBLE);
        posType = "3";
        getInfo();
    }

    TextView wait_use_text;
    TextView had_used_text;

    /**
     * Switches to status 1 and reloads without changing posType; this pair only changes label
     * colors and has no underline.
     */
    public void changeHadUsedText() {
        had_used_text.setTextColor(getResources().getColor(R.color.text_black));
        wait_use_text.setTextColor(getResources().getColor(R.color.grey_color3));
        type = 1;
        getInfo();
    }

    /**
     * Switches back to status 0, the starting status.
     */
    public void changeWaitUseText() {
        had_used_text.setTextColor(getResources().getColor(R.color.grey_color3));
        wait_use_text.setTextColor(getResources().getColor(R.color.text_black));
        type = 0;
        getInfo();
    }

    public void finishThis() {
        finish();
    }

    /**
     * Sends agentNumber, Status and postype as JSON in the requestData form field; e.g. the
     * starting state sends Status "0" and postype "2".
     */
    public void getInfo() {
        Map<String, String> maps = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.MERC_ID);
        map.put("Status", type + "");
        map.put("postype", posType + "");
        String json = MyGson.toJson(map);
        maps.put("requestData", json);
        new NetContent(mHandler, maps).execute("pmsOrderMainAction/ticketInfomation.action");
    }

    /**
     * Created with the instance, so it already exists when onCreate calls getInfo, even though it
     * is declared further down.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                default:
                    break;
            }
        }
    };

    /**
     * handleNetworkProcess stores the raw response in result and returns "0" if a response arrived
     * or "1" if none did; handleResult parses it.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                CouponDTO dto = (CouponDTO) MyGson.fromJson(context, result, CouponDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        list = dto.getTicketinfoList();
                        // Each reply with an explanation text rebuilds the dialog. It is shown
                        // when the coupon preference is missing or empty, which also stores "1",
                        // or when the preference holds any value other than "1"; e.g. the first
                        // reply shows it and saves "1", and later replies skip it.
                        if (dto.getTicketExplain() != null && !"".equals(dto.getTicketExplain())){
                            initDialog(dto.getTicketExplain());
                            if (BuildConfig.getSharedPreferences("coupon") != null && !"".equals(BuildConfig.getSharedPreferences("coupon"))){
                                if (!"1".equals(BuildConfig.getSharedPreferences("coupon"))){
                                    dialog.show();
                                    changeDialogSize();
                                }
                            }else {
                                BuildConfig.setSharedPreferences("coupon", "1");
                                dialog.show();
                                changeDialogSize();
                            }
                        }
                        // A new adapter is created for every reply using the current type, so
                        // switching tabs replaces all the rows.
                        if (list != null && list.size() > 0) {
                            adapter = new CouponAdapter(context, list, type);
                            listView.setAdapter(adapter);
                            rl_empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        // An error code, an unparsable reply or no reply all hide the list and
                        // show the empty view; only the error code also shows the server message.
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        AppToast.showLongText(context, dto.getRetMessage() + "");
                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }

    /**
     * Set by initDialog; it stays null until a reply carries an explanation text, and
     * changeDialogSize needs it set.
     */
    private Dialog dialog;

    /**
     * Inflates the explanation layout and fills it with the given text; its dismiss label closes
     * the dialog.
     */
    public void initDialog(String s) {
        dialog = new Dialog(context, R.style.dialog_new);
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_coupon_detail, null);
        TextView notice = (TextView) convertView.findViewById(R.id.notice);
        notice.setText(s);
        dialog.setContentView(convertView);
        TextView dialog_dismiss = (TextView) convertView.findViewById(R.id.dialog_dismiss);
        dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sizes the dialog to its content width and 40% of the display height, e.g. 768 pixels on a
     * 1920-pixel display; it is called after show.
     */
    public void changeDialogSize(){
        int height = this.getWindowManager().getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = (int) (height*0.4);
        dialog.getWindow().setAttributes(params);
    }


}

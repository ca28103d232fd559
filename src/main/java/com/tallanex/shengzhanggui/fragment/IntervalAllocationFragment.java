/*
 * A terminal-transfer form: the user enters a count, a provider and a starting serial number,
 * confirms in a dialog, and the transfer is posted. The provider chooser and the scanner are
 * started through the host activity, so their results reach the activity. The activity must then
 * call setProvider, setScanResult or setPosType. setPosType stores the terminal type and queries
 * the default start serial and stock count, which fill start_sn and total_number. A successful
 * transfer triggers that same query again to refresh both fields.
 */
package com.tallanex.shengzhanggui.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.ChoiceServiceProviderActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.SelectiveTransferPosTypeDTO;
import com.tallanex.shengzhanggui.jsondto.StartSnDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntervalAllocationFragment extends Fragment {
    private View view;
    private Dialog dialog;
    private TextView content;
    /**
     * Passed as "type" to the provider chooser; the network requests send "0" for typeOperation
     * instead.
     */
    private String typeOperation = "1";
    EditText start_sn;
    EditText edit_number;
    TextView submit_button;
    TextView total_number;
    TextView provider_name;
    /**
     * Receiving agent number last stored by setProvider.
     */
    private String id;
    /**
     * Terminal type sent with both requests; it stays empty until setPosType is called.
     */
    private String posType = "";
    private List<SelectiveTransferPosTypeDTO.PosTypeListBean> typeList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init() and initDialog() run after binding. The dialog is built here, and the submit
        // listener only reads it when clicked.
        view = inflater.inflate(R.layout.layout_interval_allocation_fragment, container, false);
        ButterKnife.bind(this, view);
        init();
        initDialog();
        return view;
    }
    public void init(){
        //终端划拨
        submit_button = (TextView) view.findViewById(R.id.submit_button);
        //提交
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //确定提交
                if(edit_number.getText().toString().equals("")){
                    AppToast.showLongText(getActivity(),"请输入划拨数量");
                }else if ("".equals(provider_name.getText().toString())){
                    AppToast.showLongText(getActivity(),"请选择服务商");
                } else if ("".equals(start_sn.getText().toString())){
                    AppToast.showLongText(getActivity(),"终端起始SN号不能为空");
                }else{
                    // The window attributes are applied after show(). The dialog is 80% of the
                    // display width and 450 px tall, with a 0.5 dim; a 1080-wide display gives
                    // 864.
                    content.setText("确定要给" + provider_name.getText().toString() + "转让吗？");
                    dialog.show();
                    WindowManager.LayoutParams lay = new WindowManager.LayoutParams();
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                lay.width = (int)( width * 0.8);
                lay.height = 450;
                lay.dimAmount = 0.5f;
                dialog.getWindow().setAttributes(lay);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            }
        }
        });
    }
    /**
     * Built once per view creation. Its confirm button calls request(), which reads the form
     * fields at the moment of the tap.
     */
    private void initDialog(){
        dialog = new Dialog(getActivity(),R.style.dialog_new);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.layout_terminal_allocation_dialog, null);
        content = (TextView) layout.findViewById(R.id.content);
        RelativeLayout cancel = (RelativeLayout) layout.findViewById(R.id.cancel_layout);
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RelativeLayout submit = (RelativeLayout) layout.findViewById(R.id.submit_layout);
        //提交
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request();
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);
    }
    //选择服务商
    public void choiceLayout(){
        // Started from the activity with request code 1, so the result arrives in the activity's
        // onActivityResult, not in this fragment's.
        Intent intent = new Intent(getActivity(),ChoiceServiceProviderActivity.class);
        intent.putExtra("type",typeOperation);
        getActivity().startActivityForResult(intent,1);
    }
    /**
     * 二维码扫描
     */
    public void toScan(){
        // Request code 3; the scanned text has to come back through setScanResult.
        Intent intent = new Intent(getActivity(),CaptureActivity.class);
        getActivity().startActivityForResult(intent,3);
    }
    public void setScanResult(String result){
        start_sn.setText(result);
    }
    /**
     * Changing the type immediately queries the start serial and count for that type.
     */
    public void setPosType(String code){
        posType = code;
        requestStartSN();
    }

    public void setProvider(String id,String name){
        this.id = id;
        provider_name.setText(name);
    }
    /**
     * Sends the user's agent number, the start serial, the count, the receiving agent and the
     * type, with typeOperation fixed at "0".
     */
    public void request(){
        Map params = new HashMap();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("startSN",start_sn.getText().toString());
        params.put("numberOperation",edit_number.getText().toString());
        params.put("receiveAgentnumber",id);
        params.put("typeOperation","0");
        params.put("queryPosType",posType);
        String data = MyGson.toJson(params);
        Map param = new HashMap();
        param.put("requestData", data);
        NetContent net = new NetContent(mHandler, 0, param);
        net.execute("cloudTerminalInventorAction/terminalDistribute.action");
    }
    /**
     * Uses NetContent2, whose result handler fills start_sn and total_number.
     */
    public void requestStartSN(){
        Map params = new HashMap();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("queryPosType",posType);
        params.put("typeOperation","0");
        String data = MyGson.toJson(params);
        Map param = new HashMap();
        param.put("requestData", data);
        NetContent2 net = new NetContent2(mHandler, 1, param);
        net.execute("cloudTerminalInventorAction/selectStartSN.action");
    }
    /**
     * Same three message ids as in the other fragment, with getActivity() guarded before the
     * dialog and the toast.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;

            }
        }
    };
    /**
     * Handles only type 0, the transfer response; any other type does nothing.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... param) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    // The empty-body check sits inside case 0, so it applies only to the transfer
                    // response.
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    BaseDTO baseDTO = MyGson.fromJson(getActivity(),result,BaseDTO.class);
                    if (baseDTO != null){
                        if(baseDTO.getRetCode() == 0){
                            // 成功之后 请求起始sn
                            AppToast.showShortText(getActivity(),baseDTO.getRetMessage());
                            // On success a short toast is shown and the start serial and count are
                            // re-queried; a failure shows a long toast and leaves the form as it
                            // is.
                            requestStartSN();
                        } else {
                            AppToast.showLongText(getActivity(),baseDTO.getRetMessage());
                        }
                    }
                    break;
            }
        }

    }
    /**
     * Handles the start-serial query and ignores its type field.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent2(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... param) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (result == null || "".equals(result)) {
                return;
            }
            StartSnDTO startSnDTO = MyGson.fromJson(getActivity(),result,StartSnDTO.class);
            if (startSnDTO != null){
                if(startSnDTO.getRetCode() == 0){
                    // A null or empty default serial clears the field, so a stale serial from an
                    // earlier type is not kept.
                    if (startSnDTO.getDefaultStartSN() != null && !"".equals(startSnDTO.getDefaultStartSN())){
                        start_sn.setText(startSnDTO.getDefaultStartSN());
                    } else {
                        start_sn.setText("");
                    }
                   // Appends the unit suffix to the count, e.g. 12 becomes "12台".
                   total_number.setText(startSnDTO.getTerminalNums() + "台");
                } else {
                    AppToast.showLongText(getActivity(),startSnDTO.getRetMessage());
                }
            }
        }

    }
}

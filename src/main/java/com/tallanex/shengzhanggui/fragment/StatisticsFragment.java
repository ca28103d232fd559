/*
 * Shows an earnings summary in nine text views and one image. Each time BaseFragment reports the
 * fragment as visible, requestInFo posts a request built from the value
 * BuildConfig.getSharedPreferences returns for "agent_name". The inner NetContent task fetches the
 * response in the background and then fills the views from a StatisticsDTO. The views are bound by
 * ButterKnife in onCreateView, so binding must come before any result is written. mHandler is
 * given to the task as its UI handler and reacts to progress-dialog and toast message codes, and
 * three click handlers each open another activity.
 */
package com.tallanex.shengzhanggui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.ActiveProfitActivity;
import com.tallanex.shengzhanggui.activity.ManagerTrainingPlanActivity;
import com.tallanex.shengzhanggui.activity.TradeProfitActivity;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.StatisticsDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计界面
 */
public class StatisticsFragment extends BaseFragment {
    /**
     * Root view inflated in onCreateView; ButterKnife looks up every bound field inside it.
     */
    private View view;
    @BindView(R.id.today_profit)
    TextView today_profit;
    @BindView(R.id.month_profit)
    TextView month_profit;
    @BindView(R.id.total_profit)
    TextView total_profit;
    @BindView(R.id.active_profit_today)
    TextView active_profit_today;
    @BindView(R.id.active_profit_month)
    TextView active_profit_month;
    @BindView(R.id.active_profit_total)
    TextView active_profit_total;

    @BindView(R.id.get_profit_today)
    TextView get_profit_today;
    @BindView(R.id.get_profit_month)
    TextView get_profit_month;
    @BindView(R.id.get_profit_total)
    TextView get_profit_total;
    @BindView(R.id.training_plan)
    ImageView training_plan;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not by the inflater.
        view = inflater.inflate(R.layout.layout_statistics_fragment,container,false);
        // Fills the @BindView fields and wires the @OnClick methods; handleResult writes to these
        // fields, so this must run before a response is shown.
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Fires on every change to visible, so returning to this fragment fetches fresh figures each
     * time; becoming hidden starts nothing.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            requestInFo();
        }
    }

    /**
     * Each of the three click handlers starts its activity with a bare Intent and passes no
     * extras; the binding class calls them from debounced listeners.
     */
    @OnClick(R.id.active_profit)
    public void toActiveProfit(){
        startActivity(new Intent(getActivity(),ActiveProfitActivity.class));
    }
    @OnClick(R.id.get_profit)
    public void toGetProfit(){
        startActivity(new Intent(getActivity(),TradeProfitActivity.class));
    }

    @OnClick(R.id.training_plan)
    public void toTrainingPlan(){
        startActivity(new Intent(getActivity(),ManagerTrainingPlanActivity.class));
    }
    /**
     * Message codes are resource ids used as msg.what. Only ui_show_dialog and ui_show_text need a
     * live activity; dismiss runs even when detached, and any other code is ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:// 显示进度框
                    if(getActivity()!=null){
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:// 隐藏进度框
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:// 显示长Toast

                    if(getActivity()!=null){
                        // The toast text comes from msg.arg1, an int, so senders must put the
                        // message there and not in msg.obj.
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }

                    break;

                default:

                    break;
            }
        }
    };
    /**
     * Builds a two-level parameter map: the inner map holds showType "3" and agentNumber and is
     * turned into JSON text, and that text becomes the single outer value under "requestData".
     * HashMap gives no key order, so the JSON key order may vary.
     */
    private void requestInFo() {
        Map<String, String> params = new HashMap<String, String>();

        // 将参数转换成json字符串
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("showType","3");
        requestMap.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        String requestJson = MyGson.toJson(requestMap);
        params.put("requestData", requestJson);
        // The action path becomes as[0] in handleNetworkProcess; a new task object is made for
        // each visible event.
        new NetContent(mHandler, params).execute(new String[]{"PmsAgentEarningsAction/myEarnings.action"});
    }

    /**
     * 请求收益统计数据
     *
     */
    private class NetContent extends NetAsyncTask {
        /**
         * Written by the background step and read later by handleResult, which is how the raw
         * response text crosses between them.
         */
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler uiHandler, Map<String, String> params) {
            super(uiHandler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... as) throws Exception {
            // Posts mParams to the shared JSON endpoint with the given action path. Any non-null
            // text, even an empty string, yields "0" and null yields "1"; empty text is filtered
            // out later in handleResult.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL,
                    as[0], mParams);
            if (result != null)
                return "0";
            else
                return "1";
        }

        @Override
        protected void handleResult() {

            // A null or empty response, or one that arrives after the fragment left its activity,
            // leaves all views with their previous values and shows no message.
            if (result == null || "".equals(result) || getActivity() == null) {
            } else {

                // A response that does not parse into a StatisticsDTO gives null here, and then
                // nothing is changed or shown.
                StatisticsDTO dto = MyGson.fromJson(getActivity(), result, StatisticsDTO.class);
                if (dto != null) {
                    // Only retCode 0 updates the views; any other code leaves them as they are and
                    // shows retMessage as a long toast.
                    if (dto.getRetCode() == 0) {

                        // Each of the nine figures is shown exactly as the server sent it, with no
                        // number formatting, and null or empty becomes "0.00". Total profit alone
                        // gets the "元" suffix: sumAll "12.5" shows "12.5元", and a missing one
                        // shows "0.00元".
                        if(dto.getSumD() != null && !"".equals(dto.getSumD())){
                            today_profit.setText(dto.getSumD());
                        }else{
                            today_profit.setText("0.00");
                        }
                        if(dto.getSumM() != null && !"".equals(dto.getSumM())){
                            month_profit.setText(dto.getSumM());
                        }else{
                            month_profit.setText("0.00");
                        }
                        if(dto.getSumAll() != null && !"".equals(dto.getSumAll())){
                            total_profit.setText(dto.getSumAll() + "元");
                        }else{
                            total_profit.setText("0.00元");
                        }

                        // The act* fields fill the active_profit row for today, month and total,
                        // with the same "0.00" fallback and no suffix.
                        if(dto.getActD() != null && !"".equals(dto.getActD())){
                            active_profit_today.setText(dto.getActD());
                        }else{
                            active_profit_today.setText("0.00");
                        }
                        if(dto.getActM() != null && !"".equals(dto.getActM())){
                            active_profit_month.setText(dto.getActM());
                        }else{
                            active_profit_month.setText("0.00");
                        }
                        if(dto.getActAll() != null && !"".equals(dto.getActAll())){
                            active_profit_total.setText(dto.getActAll());
                        }else{
                            active_profit_total.setText("0.00");
                        }

                        // The tra* fields fill the get_profit row in the same way.
                        if(dto.getTraD() != null && !"".equals(dto.getTraD())){
                            get_profit_today.setText(dto.getTraD());
                        }else{
                            get_profit_today.setText("0.00");
                        }
                        if(dto.getTraM() != null && !"".equals(dto.getTraM())){
                            get_profit_month.setText(dto.getTraM());
                        }else{
                            get_profit_month.setText("0.00");
                        }
                        if(dto.getTraAll() != null && !"".equals(dto.getTraAll())){
                            get_profit_total.setText(dto.getTraAll());
                        }else{
                            get_profit_total.setText("0.00");
                        }


                        // Glide loads picUrl into the training-plan image using the activity's
                        // lifecycle; the image is also the button that opens
                        // ManagerTrainingPlanActivity.
                        Glide.with(getActivity()).load(dto.getPicUrl()).into(training_plan);
                    } else {
                        AppToast.showLongText(getActivity(), dto.getRetMessage());
                    }
                }
            }
        }
    }
}

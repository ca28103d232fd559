/*
 * Shows a training plan screen: on creation it asks the server for the plan's status and picture,
 * and a click on submit sends a sign-up request to the same action. Both calls go through request,
 * which differ only in showType, and that value also becomes the task's type so handleResult knows
 * which reply it is parsing. The status in the first reply sets the submit button's text,
 * background and clickability, and the button is made visible in the picture's load callback.
 */
package com.tallanex.shengzhanggui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.ManagerTrainingDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * 培训计划
 */

public class ManagerTrainingPlanActivity extends BaseActivity {


    ImageView training_image;
    TextView submit;

    private Context context = this;
    private String state;

    public void finishThis() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manager_training_plan);
        // Binding has to follow setContentView, because the views exist only after inflation; the
        // reply to request(1) writes to submit and training_image.
        ButterKnife.bind(this);

        request(1);
    }

    /**
     * Called by the bound click listener; the button stops taking clicks only when the server
     * reports success.
     */
    public void submit() {

        request(2);
    }

    /**
     * Sends a single requestData form field holding a JSON object with agentNumber and showType;
     * for sign-up the int 2 becomes the string "2".
     */
    private void request(int showType) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        //showType	1获取信息  2报名
        map.put("showType", showType + "");
        String json = MyGson.toJson(map);
        params.put("requestData", json);

        new NetContent2(mHandler, showType, params).execute("PmsAgentEarningsAction/myEarningsPlan.action");
    }

    /**
     * Runs one POST to the action path passed to execute and keeps the raw body for handleResult.
     */
    private class NetContent2 extends NetAsyncTask {

        private Map<String, String> mParams;
        private int type;
        private String result;

        public NetContent2(Handler h, int t, Map<String, String> params) {
            super(h);
            this.mParams = params;
            this.type = t;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            String url = params[0];
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, url, mParams);
            // The returned code only reports whether a body came back; an error reply still yields
            // "0" and is caught later through retCode.
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // type 1 parses a ManagerTrainingDTO for the plan screen and type 2 a BaseDTO for the
            // sign-up result. A null or empty body, or a null DTO, changes nothing and shows no
            // message.
            switch (type) {
                case 1:
                    if (null != result && !"".equals(result)) {
                        ManagerTrainingDTO dto = MyGson.fromJson(context, result, ManagerTrainingDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                state = dto.getStatus();
                                //状态status 1已报名 2我要报名 3 暂不符合报名条件
                                if(state!=null&&!"".equals(state)) {
                                    if (state.equals("1")) {
                                        submit.setText("已报名");
                                        submit.setBackgroundResource(R.drawable.bg_corner_manager_training_gray);
                                        submit.setClickable(false);
                                    } else if (state.equals("2")) {
                                        submit.setText("我要报名");
                                        submit.setBackgroundResource(R.drawable.bg_corner_manager_training_app_color);
                                        submit.setClickable(true);
                                    } else if (state.equals("3")) {
                                        submit.setText("暂不符合报名条件");
                                        submit.setBackgroundResource(R.drawable.bg_corner_manager_training_gray);
                                        submit.setClickable(false);
                                    }

                                    // Both callbacks return false, so Glide still places the image
                                    // or error drawable itself. Only a successful load makes the
                                    // button visible.
                                    Glide.with(context).load(dto.getPicUrl()).listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            submit.setVisibility(View.VISIBLE);
                                            return false;
                                        }
                                    }).into(training_image);

                                }
                            } else {
                                // A nonzero retCode shows the server's message and leaves the
                                // screen as it was.
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        }
                    }
                    break;
                case 2:
                    if (null != result && !"".equals(result)) {
                        BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                submit.setText("已报名");
                                submit.setClickable(false);
                                AppToast.showShortText(context, "报名成功");
                            } else {
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Turns the task's messages into UI: a long toast from msg.arg1, or showing or dismissing the
     * HProgress dialog; other ids are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}

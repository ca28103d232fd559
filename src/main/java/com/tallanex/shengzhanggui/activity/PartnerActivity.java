/*
 * Shows partner performance figures. On creation it posts the agent number to the provider
 * performance action and fills two counts, two labels and a banner image from the PartnerDTO
 * reply. Clicks wired by PartnerActivity_ViewBinding call back, partnerPosDetail and
 * partnerDetail, which close the screen or open TradeDetailActivity or PartnerDetailActivity.
 * Progress and toast messages for the request go through mHandler.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.PartnerDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的伙伴页面
 */
public class PartnerActivity extends BaseActivity {


    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    TextView tv_new_partner_num;

    TextView tv_partner_direct;

    TextView all_title;

    TextView direct_title;

    ImageView banner;

    private Activity mContext = PartnerActivity.this;

    /**
     * Shows or dismisses the spinner, or toasts msg.arg1, by message id, and uses mContext only
     * while it is non-null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_partner);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);

        // The request is sent once from onCreate and not on resume, so the figures are not
        // reloaded when the user comes back to this screen.
        initData();
    }

    public void back() {
        finish();
    }

    void partnerPosDetail() {
        startActivity(new Intent(PartnerActivity.this, TradeDetailActivity.class));
    }

    void partnerDetail() {
        startActivity(new Intent(PartnerActivity.this, PartnerDetailActivity.class));
    }

    private void initData() {

        // the serialized request is added to the same map that carries agentNumber
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        // toJson runs before the put, so requestData holds JSON with agentNumber only, while the
        // map sent to the server carries both agentNumber and requestData.
        params.put("requestData", MyGson.toJson(params));

        // Type 1 is the only case handleResult parses.
        new NetContent(mHandler, 1, params).execute("providerAction/selectPerformance.action");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private class NetContent extends NetAsyncTask {
        private String result;
        private int mType = 1;
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mType = type;
            mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... str) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, str[0], mParams);
            // Returns "0" when a body arrived and "1" for a null reply; handleResult checks result
            // again itself.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body, or one that does not parse into PartnerDTO, leaves the screen
            // unchanged.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case 1:
                        PartnerDTO signingDTO = MyGson.fromJson(mContext, result, PartnerDTO.class);
                        if (signingDTO != null) {
                            int code = signingDTO.getRetCode();
                            if (code == 0) {
                                // A null or empty count is shown as "0"; for example, an
                                // allProvider of "" displays 0.
                                if (signingDTO.getAllProvider() != null && !"".equals(signingDTO.getAllProvider())) {
                                    tv_new_partner_num.setText(signingDTO.getAllProvider());
                                } else {
                                    tv_new_partner_num.setText("0");
                                }

                                if (signingDTO.getSumProvider() != null && !"".equals(signingDTO.getSumProvider())) {
                                    tv_partner_direct.setText(signingDTO.getSumProvider());
                                } else {
                                    tv_partner_direct.setText("0");
                                }

                                String realName = signingDTO.getRealName();//实名认证
                                String notRealName = signingDTO.getNotRealName();//未实名认证

                                String timeScope = signingDTO.getTimeScope();
                                // Appending "" turns a null realName or notRealName into the text
                                // "null".
                                all_title.setText(realName + "");
                                direct_title.setText(notRealName + "");

                                // The timeScope string is the source that Glide loads into banner.
                                Glide.with(mContext).load(timeScope).into(banner);

                            } else {
                                // A nonzero retCode toasts the server message and leaves the views
                                // as the layout set them.
                                AppToast.showLongText(mContext, signingDTO.getRetMessage());
                            }
                        }
                        break;

                }

            }
        }
    }
}

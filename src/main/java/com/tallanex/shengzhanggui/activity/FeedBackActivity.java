/*
 * Collects a text opinion from the merchant and posts it to the merchantFeedback action. When the
 * log checkbox is ticked, a successful post is followed by zipping the app's log folder into
 * all.zip and uploading it. A separate send-log link zips the same logs and offers them to other
 * apps through a share intent instead. The chain runs from send to requestSend(SEND_CODE), whose
 * NetCotnent result handler either finishes the screen or calls getAllLog(context, false);
 * getAllLog zips on a worker thread and then calls requestSend(SEND_NEXT) on the main thread,
 * which starts an HttpMutipart upload. The checkbox also switches AppLog's static logging flags,
 * so its effect outlives this screen.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MerchantsFeedbackRequestDTO;
import com.tallanex.shengzhanggui.jsondto.MerchantsFeedbackResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.UploadFilesResponseDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.HttpMultipartPost;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.PathUtil;
import com.tallanex.shengzhanggui.utils.ZipUtils;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {


    private static final String TAG = "FeedBackActivity";
    /**
     * Request codes passed to requestSend: SEND_CODE posts the typed text through NetCotnent, and
     * SEND_NEXT uploads all.zip through HttpMutipart. NetCotnent.handleResult acts only on
     * SEND_CODE.
     */
    private static final int SEND_CODE = 2;
    private static final int SEND_NEXT = 3;
    TopBarView mTopBar;
    EditText mFeedbacEdit;
    CheckBox mCbLog;
    Button mSendBtn;
    private Context mContext = this;
    /**
     * Handles UI messages by id. ui_show_text expects a string resource id in arg1, as the zip
     * worker sends with R.string.upload_photo_fail, and shows it as a long toast on the main
     * thread.
     */
    private Handler mHandler = new Handler() {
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
    /**
     * App Indexing client, connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle(getResources().getString(R.string.feedback));
        // The logging flags are static, so if an earlier visit ticked the box it is shown ticked
        // again. That also makes a successful feedback post go on to upload the logs.
        if (AppLog.LOG_OTHER_TMP) {
            mCbLog.setChecked(true);
        }
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 发送请求
     *
     * @param index 请求码
     */
    private void requestSend(int index) {
        if (index == SEND_CODE) {
            MerchantsFeedbackRequestDTO requestDto = new MerchantsFeedbackRequestDTO();
            requestDto.setOpinon(mFeedbacEdit.getText().toString());
            String agentNumber = BuildConfig.getSharedPreferences("login_agentnum");
            //商户编号
            requestDto.setAgentNumber(agentNumber);
            // The DTO is serialized to JSON and sent as the single form field requestData.
            String requestJason = MyGson.toJson(requestDto);
            Map<String, String> params = new HashMap<>();
            params.put("requestData", requestJason);
            // mHandler is passed to the task, and index travels with it so handleResult knows to
            // parse a feedback response.
            new NetCotnent(mHandler, index, params).execute("pmsAgentInfoAction/merchantFeedback.action");
        }
        if (index == SEND_NEXT) {
            // Uploads the zip that getAllLog has just written. The path PathUtil.ROOT + all.zip
            // must match the zipPath used there.
            String sUplaodUrlStr = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "fileMobileLog");
            List<Map<String, String>> myFilelist = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            map.put("path", PathUtil.ROOT + "all.zip");
            map.put("name", "all.zip");
            myFilelist.add(map);
            HttpMutipart httpMutipart = new HttpMutipart(mContext, myFilelist, sUplaodUrlStr);
            httpMutipart.execute();
        }
    }

    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("FeedBack Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        client.connect();
        // Starts the view action after connect. onStop ends it before disconnect, since both calls
        // go through the same client.
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Network task for the feedback post: handleNetworkProcess keeps the raw response in result,
     * and handleResult reads that field afterwards.
     */
    public class NetCotnent extends NetAsyncTask {
        private String result;
        private int mType = 1;
        private Map<String, String> mParams;

        public NetCotnent(Handler handler, int requestType, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = requestType;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... param) throws Exception {
            // The returned status is "0" when any response body came back, even an empty one, and
            // "1" when the call returned null. The body itself is judged later in handleResult.
            result = this.httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty response is dropped without any message. A response MyGson returns
            // as null is likewise passed over silently.
            if (result != null && !"".equals(result)) {
                int requestType = mType;
                if (requestType == SEND_CODE) {
                    AppLog.i(TAG, "意见反馈：" + result);
                    MerchantsFeedbackResponseDTO feedbackDto = (MerchantsFeedbackResponseDTO) MyGson.fromJson(mContext, result, MerchantsFeedbackResponseDTO.class);
                    if (feedbackDto != null) {
                        int state = feedbackDto.getRetCode();
                        // On retCode 0 without the log box, the screen shows success and closes.
                        // With the box ticked, the screen stays open and getAllLog(mContext,
                        // false) zips and uploads the logs, and the upload's result shows the
                        // success toast instead.
                        if (state == 0) {
                            if (!mCbLog.isChecked()) {
                                AppToast.showLongText(FeedBackActivity.this, getString(R.string.feedbacksuccess));
                                finish();
                            } else {
                                getAllLog(mContext, false);
                            }
                        } else {
                            // Any other retCode shows the server's message and keeps the screen
                            // open for another try.
                            AppToast.showLongText(mContext, feedbackDto.getRetMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * 意见反馈点击
     *
     */
    public void send(View view) {
        String feedback = mFeedbacEdit.getText().toString();
        // Empty text shows a prompt and sends nothing. Whitespace-only text is not treated as
        // empty.
        if (feedback.equals("")) {
            AppToast.showLongText(mContext, getString(R.string.feedback_judgeEdit));
        } else {
            requestSend(SEND_CODE);
        }
    }


    /**
     * 发送日志点击
     */
    public void sendLog() {
        // Zips the logs and shares them through another app instead of uploading them.
        getAllLog(mContext, true);
    }

    /**
     * 根据勾选状态打开或关闭日志记录
     */
    public void isSendLog() {
        // Runs on each checkbox click after the box has toggled, so isChecked is the new state.
        // All three AppLog flags follow it together.
        if (mCbLog.isChecked()) {
            AppLog.LOG_OPEN_DEBUG = true;
            //功能点多长日志
            AppLog.LOG_OPEN_POINT = true;
            // 项目中其他需要多长日志的地方
            AppLog.LOG_OTHER_TMP = true;
        } else {
            AppLog.LOG_OPEN_DEBUG = false;
            AppLog.LOG_OPEN_POINT = false;
            AppLog.LOG_OTHER_TMP = false;
        }
    }

    /**
     * 获取日志信息
     *
     * @param isShare true:直接分享到其他APP,false:上传到网站
     */
    public void getAllLog(final Context context, final boolean isShare) {
        // Shows a non-cancellable progress prompt. The worker thread dismisses it both after a
        // failed zip and before sharing or uploading.
        HProgress.promptNoCancel(mContext, "正在收集操作信息,请稍等。。。");
        final String zipPath = PathUtil.ROOT + "all.zip";
        // Zipping runs off the main thread. context and isShare are final because the Runnable
        // captures them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The device model and Android release are written through AppLog.point before the
                // log folder is zipped.
                AppLog.point(AppLog.PATH_LOG_All, "", android.os.Build.MODEL);
                AppLog.point(AppLog.PATH_LOG_All, "",
                        android.os.Build.VERSION.RELEASE);
                File file = new File(zipPath);
                // When all.zip does not exist yet, its path is first passed to
                // AppLog.createDipPath. An existing zip is handed to zipFiles as it is.
                if (!file.exists()) {
                    AppLog.createDipPath(PathUtil.ROOT + "all.zip");
                }
                File srcFile = new File(PathUtil.APP_LOG_PATH);
                // A zip failure is reported to the user and nothing is shared or uploaded.
                try {
                    new ZipUtils().zipFiles(srcFile, file);
                } catch (IOException e) {
                    e.printStackTrace();
                    HProgress.dismiss();
                    // This runs on the worker thread, so the failure toast goes through mHandler
                    // with the string resource id in arg1.
                    mHandler.obtainMessage(R.id.ui_show_text, R.string.upload_photo_fail, 0).sendToTarget();
                    return;
                }
                HProgress.dismiss();
                if (isShare) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/zip");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Shares the same zipPath written above as a file URI, with read permission
                    // granted to the receiving app.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + zipPath));
                    context.startActivity(shareIntent);
                } else {
                    // The upload is started from the main thread rather than from this worker
                    // thread.
                    runOnUiThread(new Runnable(){

                        @Override
                        public void run() {
                            requestSend(SEND_NEXT);
                        }    });

                }
            }
        }).start();
    }


    /**
     * Uploads the given file list. handleResult shows success on retCode 0, the server's message
     * on other codes, and an upload-failure toast for a null or empty response; a DTO that comes
     * back null shows nothing. Unlike the path without logs, the screen is not closed here.
     */
    public class HttpMutipart extends HttpMultipartPost {

        public HttpMutipart(Context context, List<Map<String, String>> fileList, String sUploadUrl) {
            super(context, fileList, sUploadUrl);
        }

        @Override
        protected void handleResult(String result) {
            if (!"".equals(result) && result != null) {
                UploadFilesResponseDTO dto = (UploadFilesResponseDTO) MyGson.fromJson(mContext, result, UploadFilesResponseDTO.class);
                if (dto != null) {
                    int state = dto.getRetCode();
                    if (state == 0) {
                        AppToast.showLongText(FeedBackActivity.this, getString(R.string.feedbacksuccess));
                    } else {
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }
            } else {
                AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
            }
        }
    }

}

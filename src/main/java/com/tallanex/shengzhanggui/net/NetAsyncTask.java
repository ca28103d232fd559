/*
 * Subclasses only supply the three hooks. onPreExecute may post the show-dialog message before
 * handlePreExecute runs. Any exception from handleNetworkProcess becomes status "1". onPostExecute
 * posts dismiss and, for any status other than "0", the error text before handleResult runs.
 */
package com.tallanex.shengzhanggui.net;

import android.os.AsyncTask;
import android.os.Handler;

import com.tallanex.shengzhanggui.R;

/**
 * 网络请求任务: 子类在 handleNetworkProcess 中用 httptask 发请求(返回 "0" 表示收到应答),
 * 在 handleResult 中处理结果; 进度框和提示通过 Handler 消息 ui_show_dialog / ui_dismiss_dialog / ui_show_text 交给界面
 */
public abstract class NetAsyncTask extends AsyncTask<String, Integer, String> {

    /**
     * Used by subclasses for their requests inside handleNetworkProcess.
     */
    protected HttpTask httptask = new HttpTask();

    private Handler mHandler;

    private int dialogId;

    /**
     * Without a handler, no dialog or error text is sent and only the subclass hooks run.
     */
    public NetAsyncTask() {
    }

    public NetAsyncTask(Handler handler) {
        mHandler = handler;
    }

    /**
     * @param dialogId 非 0 时请求期间显示进度框
     */
    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    @Override
    protected void onPreExecute() {
        if (dialogId != 0 && mHandler != null) {
            mHandler.sendEmptyMessage(R.id.ui_show_dialog);
        }
        handlePreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            return handleNetworkProcess(params);
        } catch (Exception e) {
            e.printStackTrace();
            // Any status other than "0", including null, triggers the error text when a handler is
            // set.
            return "1";
        }
    }

    @Override
    protected void onPostExecute(String status) {
        if (mHandler != null) {
            if (dialogId != 0) {
                mHandler.sendEmptyMessage(R.id.ui_dismiss_dialog);
            }
            if (!"0".equals(status)) {
                // arg1 carries the string resource id of the network error text.
                mHandler.obtainMessage(R.id.ui_show_text, R.string.exception_net, 0).sendToTarget();
            }
        }
        handleResult();
    }

    protected abstract void handlePreExecute();

    protected abstract String handleNetworkProcess(String... params) throws Exception;

    protected abstract void handleResult();
}

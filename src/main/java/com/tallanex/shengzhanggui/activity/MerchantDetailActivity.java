/*
 * Fetches and shows the details of one merchant. onCreate reads the "id" and "sn" extras. request
 * posts them as JSON under requestData to the getMercInfo action through NetContent2, a
 * NetAsyncTask given mHandler. When the reply parses with retCode 0 and holds data, handleResult
 * builds a MerchantDetailAdapter, also passing it the id, and expands every group. A nonzero
 * retCode shows the server's retMessage instead.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.MerchantDetailAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MerchantDetailDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantDetailActivity extends BaseActivity {
  ExpandableListView expandableListView;
  private MerchantDetailAdapter merchantDetailAdapter;
  private List<MerchantDetailDTO.DatasBean> datasBeanList;
  private Activity mContext = this;
  /**
   * Both are overwritten in onCreate by the intent extras. getStringExtra returns null for an
   * absent extra, so either can end up null.
   */
  private String id = "";
  private String sn = "";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_merchant_detail);
    ButterKnife.bind(this);
    InitApplication.getInstance().addActivity(this);
    id = getIntent().getStringExtra("id");
    sn = getIntent().getStringExtra("sn");
    request();
  }

  /**
   * Handles messages with the dialog and toast codes. ui_show_dialog and ui_show_text are skipped
   * when mContext is null, and ui_show_text passes arg1 on to AppToast.
   */
  private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case R.id.ui_show_dialog:
          if (mContext != null) {
            HProgress.show(mContext, null);
          }
          break;
        case R.id.ui_dismiss_dialog:
          HProgress.dismiss();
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

  public void finishThis() {
    this.finish();
  }

  private void request() {
    Map<String, String> pmap = new HashMap<String, String>();
    Map<String, String> pamap = new HashMap<String, String>();
    pamap.put("mercId", id);
    pamap.put("possn", sn);
    // The server gets one form field, requestData, whose value is the JSON object holding mercId
    // and possn.
    pmap.put("requestData", MyGson.toJson(pamap));
    new NetContent2(mHandler, pmap).execute("cloudAgentRecommendAction/getMercInfo.action");
  }

  private class NetContent2 extends NetAsyncTask {

    private Map<String, String> mParams;
    private String result;

    public NetContent2(Handler handler, Map<String, String> pmap) {
      super(handler);
      this.mParams = pmap;
      setDialogId(1);
    }

    @Override protected void handlePreExecute() {

    }

    @Override protected String handleNetworkProcess(String... params) throws Exception {
      this.result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
      // Returns "0" when a reply string was received and "1" when the POST gave null. The reply
      // itself stays in result for handleResult.
      return this.result != null ? "0" : "1";
    }

    @Override protected void handleResult() {
      // Nothing changes on screen for a null or empty reply, or when parsing yields null.
      if (result != null && !"".equals(result)) {
        MerchantDetailDTO merchantDetailDTO =
            (MerchantDetailDTO) MyGson.fromJson(mContext, result, MerchantDetailDTO.class);
        if (merchantDetailDTO != null) {
          if (merchantDetailDTO.getRetCode() == 0) {
            datasBeanList = merchantDetailDTO.getDatas();
            if (datasBeanList != null && datasBeanList.size() > 0) {
              merchantDetailAdapter = new MerchantDetailAdapter(mContext, datasBeanList, id);
              expandableListView.setAdapter(merchantDetailAdapter);
              // Every group is expanded, for example groups 0 to 2 for three entries, so all
              // children show without taps.
              for (int i = 0; i < datasBeanList.size(); i++) {
                expandableListView.expandGroup(i);
              }
            }
          } else {
            AppToast.showLongText(mContext, merchantDetailDTO.getRetMessage());
          }
        }
      }
    }
  }
}

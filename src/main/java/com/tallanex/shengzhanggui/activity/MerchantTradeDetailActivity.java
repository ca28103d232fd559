/*
 * Lists one merchant's transactions for the current month. onCreate reads the "id" extra into
 * posType, takes the month string from TimeUtils.getCurrentMonthTime, and calls requestInFo.
 * requestInFo posts a request for the first page of up to 20 records to the getTransInfo action
 * through NetContent. handleResult then shows either the expanded list or the rl_empty view.
 * Progress-dialog and toast messages go through mHandler.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.MerchantTradeDetailAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.TransDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantTradeDetailActivity extends BaseActivity {

  private Activity mContext = this;
  RelativeLayout rl_empty;
  ExpandableListView expandableListView;

  private List<TransDTO.MonthDataBean> listBeans;
  private MerchantTradeDetailAdapter adapter;
  private String monthDateStr = "";
  /**
   * Holds the "id" extra, which requestInFo sends as mercId.
   */
  private String posType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_merchant_trade_detail);
    ButterKnife.bind(this);
    InitApplication.getInstance().addActivity(this);
    posType = getIntent().getStringExtra("id");
    // Set before the request, because requestInFo sends it as thisMonth.
    monthDateStr = TimeUtils.getCurrentMonthTime();
    requestInFo();
  }

  /**
   * Shows or hides the progress dialog and shows toasts for messages with these codes. The
   * mContext null check guards the two cases that need a context.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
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

  //获取商户本月的交易信息
  private void requestInFo() {
    Map<String, String> pmap = new HashMap<String, String>();
    Map<String, String> pamap = new HashMap<String, String>();
    pamap.put("thisMonth", monthDateStr);
    pamap.put("mercId", posType);
    // Only the first page is asked for, with pageSize 20, and this class never requests a later
    // page.
    pamap.put("pageNum", "1");
    pamap.put("pageSize", "20");
    pmap.put("requestData", MyGson.toJson(pamap));
    new NetContent(mHandler, pmap).execute("cloudAgentRecommendAction/getTransInfo.action");
  }

  private class NetContent extends NetAsyncTask {

    private Map<String, String> mParams;
    private String result;

    public NetContent(Handler handler, Map<String, String> pmap) {
      super(handler);
      this.mParams = pmap;
      setDialogId(1);
    }

    @Override
    protected void handlePreExecute() {

    }

    @Override
    protected String handleNetworkProcess(String... params) throws Exception {
      this.result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
      // Returns "0" when a reply string arrived and "1" when the POST gave null. The body stays in
      // result for handleResult.
      return this.result != null ? "0" : "1";
    }

    @Override
    protected void handleResult() {
      // Each path sets both views. An empty reply, an unparsable reply, a nonzero retCode or an
      // empty month list hides the list and shows rl_empty. Only a non-empty list does the
      // reverse.
      if (result != null && !"".equals(result)) {
        TransDTO transDTO = (TransDTO) MyGson.fromJson(mContext, result, TransDTO.class);
        if (transDTO != null) {
          if (transDTO.getRetCode() == 0) {
            listBeans = transDTO.getMonthData();
            // A missing monthData is treated as an empty list, which falls into the empty-state
            // branch below.
            if (listBeans == null) {
              listBeans = new ArrayList<>();
            }
            if (listBeans.size() > 0) {
              rl_empty.setVisibility(View.GONE);
              adapter = new MerchantTradeDetailAdapter(mContext, listBeans);
              expandableListView.setAdapter(adapter);
              // Every group is expanded. With 3 month entries, groups 0, 1 and 2 open.
              for (int i = 0; i < listBeans.size(); i++) {
                expandableListView.expandGroup(i);
              }
              expandableListView.setVisibility(View.VISIBLE);
            } else {
              expandableListView.setVisibility(View.GONE);
              rl_empty.setVisibility(View.VISIBLE);
            }
          } else {
            expandableListView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            // This failure path is the only one that also shows the server's retMessage.
            AppToast.showLongText(mContext, transDTO.getRetMessage());
          }

        } else {
          expandableListView.setVisibility(View.GONE);
          rl_empty.setVisibility(View.VISIBLE);
        }
      } else {
        expandableListView.setVisibility(View.GONE);
        rl_empty.setVisibility(View.VISIBLE);
      }
    }
  }
}

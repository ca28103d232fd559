/*
 * Loads and shows the breakdown for one profit entry: onCreate reads the "type" extra, gives both
 * lists a vertical layout and calls requestInFo, which posts a single "requestData" JSON field to
 * the earnings action through NetContent. When the reply has retCode 0, the profit list fills the
 * top RecyclerView and the detail list fills the bottom one; any other code shows retMessage as a
 * toast. mHandler, handed to the task, shows text or the progress dialog for the UI messages it
 * receives.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.ActiveProfitDetailBottomAdapter;
import com.tallanex.shengzhanggui.adapter.ActiveProfitDetailTopAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.ActiveProfitDetailDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveProfitDetailActivity extends BaseActivity {

  /**
   * Both lists are assigned by ActiveProfitDetailActivity_ViewBinding when ButterKnife.bind runs,
   * so they are usable only after that call in onCreate.
   */
  RecyclerView top_recyclerView;
  RecyclerView bottom_recyclerView;

  private ActiveProfitDetailTopAdapter activeProfitDetailTopAdapter;
  private ActiveProfitDetailBottomAdapter activeProfitDetailBottomAdapter;

  private Context context = this;
  /**
   * Filled from the latest successful reply; both stay null until then.
   */
  private List<ActiveProfitDetailDTO.ProfitListBean> listBeans;
  private List<ActiveProfitDetailDTO.DetailListBean> detailListBeans;

  private String type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_active_profit_detail);
    ButterKnife.bind(this);
    InitApplication.getInstance().addActivity(this);

    // Sent unchanged as profitIndex, so a missing extra puts a null value into the request map.
    type = getIntent().getStringExtra("type");

    // Layout managers are set before the request starts, so the adapters assigned later in
    // handleResult can lay out rows at once.
    top_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    bottom_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

    requestInFo();
  }

  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // msg.what carries an R.id constant; for the text case arg1 is passed to
      // AppToast.showLongText, and unknown codes are ignored.
      switch (msg.what) {
        case R.id.ui_show_text:
          if(context != null){
            AppToast.showLongText(context, msg.arg1);
          }
          break;
        case R.id.ui_show_dialog:
          if(context != null){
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

  /**
   * Click handler for the back view, attached in ActiveProfitDetailActivity_ViewBinding.
   */
  public void finishThis(){
    this.finish();
  }

  private void requestInFo() {
    // The server receives one form field, requestData, whose value is the JSON of registPara with
    // string values, e.g. showType "4", profitDetail "1", profitIndex set to type and agentNumber
    // set to the stored agent_name value.
    Map<String, String> map = new HashMap<String, String>();
    Map<String,String> registPara = new HashMap<String,String>();
    registPara.put("showType", "4");
    //查询详情
    registPara.put("profitDetail", "1");
    registPara.put("profitIndex", type);
    registPara.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
    map.put("requestData", MyGson.toJson(registPara));

    // The action path arrives as params[0] and is combined with POST_URL in handleNetworkProcess.
    new NetContent(mHandler, map).execute("PmsAgentEarningsAction/myEarnings.action");
  }

  private class NetContent extends NetAsyncTask {

    private String result;
    private Map<String, String> mParams;

    public NetContent(Handler handler, Map<String, String> params) {
      super(handler);
      this.mParams = params;
      setDialogId(1);
    }

    @Override
    protected void handlePreExecute() {
    }

    @Override
    protected String handleNetworkProcess(String... params) throws Exception {
      // Any non-null response, even an error body, reports "0"; only a null response reports "1".
      result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
      if (result != null) {
        return "0";
      } else {
        return "1";
      }
    }

    @Override
    protected void handleResult() {
      // A null or empty body ends here without a toast, leaving both lists as they were.
      if (result == null || "".equals(result)) {
        return;
      }

      // A null parse result is also dropped without any message.
      ActiveProfitDetailDTO activeProfitDetailDTO = (ActiveProfitDetailDTO) MyGson.fromJson(context, result, ActiveProfitDetailDTO.class);
      if (activeProfitDetailDTO != null) {
        if (activeProfitDetailDTO.getRetCode() == 0) {
          listBeans = activeProfitDetailDTO.getProfitList();
          detailListBeans = activeProfitDetailDTO.getDetailList();
          // An empty or missing list leaves that RecyclerView without a new adapter, so on first
          // load it shows nothing.
          if(listBeans != null && listBeans.size() > 0){
            activeProfitDetailTopAdapter = new ActiveProfitDetailTopAdapter(context, listBeans);
            top_recyclerView.setAdapter(activeProfitDetailTopAdapter);
          }
          if(detailListBeans != null && detailListBeans.size() > 0){
            activeProfitDetailBottomAdapter = new ActiveProfitDetailBottomAdapter(context, detailListBeans);
            bottom_recyclerView.setAdapter(activeProfitDetailBottomAdapter);
          }
        } else {
          AppToast.showLongText(context, activeProfitDetailDTO.getRetMessage());
        }
      }
    }
  }
}

/*
 * Shows one agent's terminal stock for a chosen month: a summary of terminals taken in and sent
 * out, plus a paged list of terminals filtered by status and model. On first resume it fetches the
 * agent list and the model list, and each reply fills a spinner. Any spinner change or closing the
 * month picker resets the page to 1 and requests the summary, and a successful summary reply then
 * chains into the first page of the list. Scrolling to the end requests further pages, which are
 * appended. Every request runs through the inner network task, which posts a JSON string under the
 * key requestData to one URL plus an action path and parses the reply by the code it was built
 * with, while fields such as pagenum, refreshType and agentlist carry state between these calls.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.baoyz.swipemenulistview.XListView;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.TerminalInventoryAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.CommonInfoListDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.TerminalInventoryDTO;
import com.tallanex.shengzhanggui.jsondto.TerminalInventoryListDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.LPhone;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:终端库存界面
 */
public class TerminalInventoryActivity extends FragmentActivity {
    /**
     * Request codes: each one picks both the request built in requestInFo and the parsing branch
     * in NetCotnent.handleResult. LIST_CODE and MORE_CODE both fetch a page of terminals and
     * differ only in whether the page replaces or extends the list. ONE_CODE fetches the summary,
     * LEVEL_CODE the agent names and MODEL_CODE the models.
     */
    private static final int LIST_CODE = 1;
    private static final int ONE_CODE = 4;
    private static final int LEVEL_CODE = 2;
    private static final int MODEL_CODE = 3;
    private static final int MORE_CODE = 5;

    /**
     * Entries are maps read by the keys agentName and agentNumber, and their order matches the
     * level spinner's positions. The field stays null until the agent reply arrives, and page-one
     * list requests are dropped until then.
     */
    List<Map<String, String>> agentlist;//一级代理商列表
    /**********************界面组建************************/
    @BindView(R.id.topbar) TopBarView mTopBar;
    @BindView(R.id.list_refresh_open) SwipeMenuListView mListRefreshInfo;
    @BindView(R.id.spinner_level) Spinner mLevelSpinner;
    @BindView(R.id.spinner_type) Spinner mTypeSpinner;
    @BindView(R.id.spinner_state) Spinner mStateSpinner;
    @BindView(R.id.terminal_info_tv_date) TextView mDate;
    @BindView(R.id.terminal_main_btn_search_account) TextView mtvDate;
    @BindView(R.id.terminal_in) TextView terminal_in;
    @BindView(R.id.terminal_out) TextView terminal_out;

    /**********************界面变量************************/
    private Activity mContext = this;
    /**
     * One-based page number sent with a fixed page size of 10; every filter change resets it to 1,
     * and load-more advances it.
     */
    private Integer pagenum = 1;//页码

    /**
     * Guards onResume so the agent and model lists are fetched only on the first resume, not on
     * every return to the screen.
     */
    private boolean isFisrtInto = true;
    private TerminalInventoryAdapter mTerminalInfoAapter;// 为列表提供
    private SpinnerAdapter mLevelAdapter;// 为下拉选提供
    /**
     * Rows currently shown; a page-one reply replaces the list and each load-more reply extends it
     * in place.
     */
    private List<TerminalInventoryDTO> terminalList;
    private List<TerminalInventoryDTO> terminalListmore;
    /**
     * Records whether the latest list request was page one or load-more, so stopRefresh ends the
     * matching indicator; its initial 0 is treated like load-more.
     */
    private int refreshType;
    /**
     * Label last chosen in the status spinner.
     */
    private String typeStr;
    private List<String> listagent;

    /**
     * Handed to every network task; it shows or hides the progress dialog or toasts the string
     * resource passed in arg1, and both hiding and toasting also end the list's loading indicator.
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
                    stopRefresh();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    stopRefresh();
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_terminal_inventory);
        ButterKnife.bind(this);

        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("终端库存");
        mTopBar.setActivity(this);
        // Seeds the month label with the current year and month in the same yyyy/MM form the
        // picker writes, because every filter request sends this text as agentTime.
        mtvDate.setText(new SimpleDateFormat("yyyy/MM").format(new Date()));
        // Listeners are attached before initData gives the status and model spinners their
        // adapters, so the first selections made after layout already trigger summary requests.
        initSpinner();
        initData();
    }

    private void initSpinner() {
        mLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Any agent change restarts at page one and reloads the summary, which in turn
                // reloads the list.
                pagenum=1;
                requestInFo(ONE_CODE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                Spinner spinner = (Spinner) parent;
                // The request itself reads the spinner's selected item again rather than this
                // field.
                typeStr = (String) spinner.getItemAtPosition(position);
                pagenum=1;
                requestInFo(ONE_CODE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                pagenum=1;
                requestInFo(ONE_CODE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initData() {
        // Pull-to-refresh is switched off and load-more is on, so paging only grows the list at
        // the bottom.
        mListRefreshInfo.setPullRefreshEnable(false);
        mListRefreshInfo.setPullLoadEnable(true);
        mListRefreshInfo.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Stamps the refresh time and then reloads page one with whatever pagenum
                // currently holds; unlike the filter listeners, it does not reset the page.
                onLoad();
                requestInFo(LIST_CODE);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so MORE_CODE asks for the next page,
                // e.g. from 1 to 2 after the first 10 rows.
                pagenum ++;
                requestInFo(MORE_CODE);
            }
        });

        // ListView中的items侧滑菜单（未挂到列表上）
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Builds a single red action, 90 dp wide, with a white title of size 16.
                SwipeMenuItem outRevokeItem = new SwipeMenuItem(getApplicationContext());
                outRevokeItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                outRevokeItem.setWidth(LPhone.dp2px(mContext, 90));
                outRevokeItem.setTitle("出库撤销");
                outRevokeItem.setTitleColor(Color.WHITE);
                outRevokeItem.setTitleSize(16);
                menu.addMenuItem(outRevokeItem);
            }
        };

        // The list adapter is created here but is attached to the list only when a non-empty
        // page-one reply arrives.
        mTerminalInfoAapter = new TerminalInventoryAdapter(mContext);
        // requestInFo maps these four labels by their text: the first sends no status, and the
        // others send 0, 1 and 2 in order.
        SpinnerAdapter provinceAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, R.id.spinner_tv, new String[]{"全部","可使用","已使用","不可使用"});
        mTypeSpinner.setAdapter(provinceAdapter);
        // Placeholder until the model reply replaces it; its single empty entry is not the
        // all-models label, so requests made before then send an empty model.
        SpinnerAdapter stateAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, R.id.spinner_tv, new String[]{""});
        mStateSpinner.setAdapter(stateAdapter);
    }

    /**
     * 设置刷新时间
     */
    private void onLoad() {
        // Formats the current time as an abbreviated date and time for the list header.
        String currenttime = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_ABBREV_ALL);
        mListRefreshInfo.setRefreshTime(currenttime);
    }

    /**
     * 修改时间
     */
    @OnClick(R.id.terminal_main_btn_search_account)
    void getDate() {
        showPicker();
    }

    private void showPicker() {
        // The picker opens on the current date, not on the month already shown in the label.
        final Calendar calendar = Calendar.getInstance();
        final PickerDialog pd = new PickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view,
                                  int year, int month, int dayOfMonth) {

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                // Calendar months are zero-based, so indexes 0 to 8 get a leading zero: index 2
                // becomes /03 and index 9 becomes /10.
                if (month < 9) {
                    mtvDate.setText(year + "/0" + (month+1));
                } else {
                    mtvDate.setText(year + "/" + (month+1));
                }
            }
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        // Dismissal follows both confirming and cancelling, and the label may already have changed
        // while the user scrolled, so every close reloads from page one.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pagenum=1;
                requestInFo(ONE_CODE);
            }
        });
        pd.show();
    }

    /**
     * 查询
     */
    @OnClick(R.id.terminal_main_btn_search)
    void search() {
    }

    /**
     * 首次进入时请求代理商列表和型号列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Agent and model lists are requested together; their replies fill the spinners, which
        // fires the selection listeners and so starts the summary and list loads.
        if (isFisrtInto) {
            requestInFo(LEVEL_CODE);
            requestInFo(MODEL_CODE);
            isFisrtInto = false;
        }
    }

    /**
     * 网络查询
     */
    private void requestInFo(int type) {
        if (type == LIST_CODE) {
            // A page-one request needs an agent to query by, so it is dropped until the agent list
            // has arrived and the level spinner has a selection.
            if (agentlist == null || mLevelSpinner.getSelectedItemPosition() < 0) {
                return;
            }
            Map<String, String> dataMap = new HashMap<>();
            refreshType = LIST_CODE;
            // Same status mapping as the ONE_CODE and MORE_CODE branches: the first label matches
            // none of these texts, so no status key is sent.
            if("可使用".equals(String.valueOf(mTypeSpinner.getSelectedItem().toString()))){
                dataMap.put("status", "0");
            }else if("已使用".equals(String.valueOf(mTypeSpinner.getSelectedItem().toString()))){
                dataMap.put("status", "1");
            }else if("不可使用".equals(String.valueOf(mTypeSpinner.getSelectedItem().toString()))){
                dataMap.put("status", "2");
            }
            // The all-models label is the model spinner's first entry; any other entry, including
            // the empty placeholder, is sent as model.
            if(!"全部".equals(String.valueOf(mStateSpinner.getSelectedItem().toString())))
            dataMap.put("model", String.valueOf(mStateSpinner.getSelectedItem().toString()));
            dataMap.put("agentTime", mtvDate.getText().toString());
            dataMap.put("pageNum",pagenum+"");
            dataMap.put("pageSize", "10");
            // The spinner position indexes agentlist directly, because the spinner's entries were
            // built from that list in the same order.
            dataMap.put("agentNumber", agentlist.get(mLevelSpinner.getSelectedItemPosition()).get("agentNumber"));
            String requestData = MyGson.toJson(dataMap);
            Map<String, String> params = new HashMap<>();
            params.put("requestData", requestData);

            // Page one and load-more use the same action; only the page number and the way the
            // reply is applied differ.
            new NetCotnent(mHandler, type, params).execute("pmsAgentInfoAction/TerminalInventoryTwo.action");
        }else if (LEVEL_CODE == type) {
            Map<String, String> dataMap = new HashMap<>();
            // The agent list is requested for the logged-in agent number kept in shared
            // preferences.
            dataMap.put("agentNumber", BuildConfig.getSharedPreferences("login_agentnum"));
            String requestData = MyGson.toJson(dataMap);
            Map<String, String> params = new HashMap<>();
            params.put("requestData", requestData);

            new NetCotnent(mHandler, type, params).execute("pmsAgentInfoAction/drawingsAgent.action");
        }else if (ONE_CODE == type) {
            // The summary is keyed by the logged-in agent number rather than the agent chosen in
            // the level spinner, and it carries no paging fields.
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("agentNumber", BuildConfig.getSharedPreferences("login_agentnum"));
            if("可使用".equals(String.valueOf(mTypeSpinner.getSelectedItem().toString()))){
                dataMap.put("status", "0");
            }else if("已使用".equals(String.valueOf(mTypeSpinner.getSelectedItem().toString()))){
                dataMap.put("status", "1");
            }else if("不可使用".equals(String.valueOf(mTypeSpinner.getSelectedItem().toString()))){
                dataMap.put("status", "2");
            }
            if(!"全部".equals(String.valueOf(mStateSpinner.getSelectedItem().toString())))
            dataMap.put("model", String.valueOf(mStateSpinner.getSelectedItem().toString()));
            dataMap.put("agentTime", mtvDate.getText().toString());

            String requestData = MyGson.toJson(dataMap);
            Map<String, String> params = new HashMap<>();
            params.put("requestData", requestData);

            // A successful reply triggers the page-one list request, so this branch is the entry
            // point for every filter change.
            new NetCotnent(mHandler, type, params).execute("pmsAgentInfoAction/TerminalInventoryOne.action");
        }else if (type == MORE_CODE) {
            Map<String, String> dataMap = new HashMap<>();
            // Marks this request as load-more so the handler stops the footer indicator rather
            // than the header one.
            refreshType = MORE_CODE;
            if("可使用".equals(String.valueOf(mTypeSpinner.getSelectedItem().toString()))){
                dataMap.put("status", "0");
            }else if("已使用".equals(String.valueOf(mTypeSpinner.getSelectedItem().toString()))){
                dataMap.put("status", "1");
            }else if("不可使用".equals(String.valueOf(mTypeSpinner.getSelectedItem().toString()))){
                dataMap.put("status", "2");
            }
            if(!"全部".equals(String.valueOf(mStateSpinner.getSelectedItem().toString())))
            dataMap.put("model", String.valueOf(mStateSpinner.getSelectedItem().toString()));
            dataMap.put("agentTime", mtvDate.getText().toString());
            dataMap.put("pageNum",pagenum+"");
            dataMap.put("pageSize", "10");
            dataMap.put("agentNumber", agentlist.get(mLevelSpinner.getSelectedItemPosition()).get("agentNumber"));
            String requestData = MyGson.toJson(dataMap);
            Map<String, String> params = new HashMap<>();
            params.put("requestData", requestData);

            new NetCotnent(mHandler, type, params).execute("pmsAgentInfoAction/TerminalInventoryTwo.action");
        }else {
            // Any type outside the codes above posts with no parameters.
            new NetCotnent(mHandler, type, null).execute("pmsAgentInfoAction/TerminalInventory.action");
        }
    }

    /**
     * 转换DP
     */
    private int dp2px(int dp) {
        // Scales by the display density and truncates, e.g. 90 dp at density 1.5 gives 135 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // LIST_CODE ends the header refresh; every other value, including the initial 0, ends the
        // footer load-more.
        if (refreshType == LIST_CODE) {
            mListRefreshInfo.stopRefresh();
        } else {
            mListRefreshInfo.stopLoadMore();
        }
    }

    /**
     * 根据获取到改变Spinner内值（搜索）
     */
    private void toChangeSpinner(String[] contents, int type) {
        // Only the agent and model spinners are rebuilt here; other codes are ignored.
        switch (type) {
            case LIST_CODE:
                mLevelAdapter = new ArrayAdapter<String>(this,
                        R.layout.spinner_item, R.id.spinner_tv, contents);
                mLevelSpinner.setAdapter(mLevelAdapter);
                break;
            case MODEL_CODE:
                SpinnerAdapter stateAdapter = new ArrayAdapter<String>(this,
                        R.layout.spinner_item, R.id.spinner_tv, contents);
                mStateSpinner.setAdapter(stateAdapter);
                break;
        }
    }

    /**
     * 网络请求类（异步线程）
     */
    private class NetCotnent extends NetAsyncTask {
        /**
         * Request code fixed at construction; it selects which reply branch handleResult runs.
         */
        private int mType = LIST_CODE;
        private Map<String, String> mParams;
        private String result;

        public NetCotnent(Handler mHandler, int type, Map<String, String> params) {
            super(mHandler);
            mType = type;
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... values)
                throws Exception {
            // values[0] is the action path given to execute; it is posted with the parameter map
            // to the single endpoint, and the reply body is kept in result for handleResult.
            result = httptask.getRequestbyPOST(
                    ActionOfUrl.JsonAction.POST_URL, values[0], mParams);
            // The base task gets 1 for a null body and 0 for any other body.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A missing or empty body ends handling silently, with no view changes.
            if (result == null || "".equals(result)) {
                return;
            }
            TerminalInventoryListDTO terminalListDTO;

            switch (mType) {
                case LIST_CODE:
                    terminalListDTO = (TerminalInventoryListDTO) MyGson.fromJson(mContext,
                            result, TerminalInventoryListDTO.class);
                    if (terminalListDTO == null) {
                        return;
                    }
                    if (terminalListDTO.getRetCode() == 0) {
                        // A page-one reply replaces the list outright, and the adapter is attached
                        // again each time so the first non-empty reply also wires it to the view.
                        terminalList = terminalListDTO.getTerminalTwo();
                        if (terminalList != null && terminalList.size() > 0) {
                            mListRefreshInfo.setVisibility(View.VISIBLE);
                            mTerminalInfoAapter.setDatas(terminalList);
                            mListRefreshInfo.setAdapter(mTerminalInfoAapter);
                            mTerminalInfoAapter.notifyDataSetChanged();
                        } else {
                            // An empty first page hides the list entirely and shows a no-data
                            // toast.
                            mListRefreshInfo.setVisibility(View.GONE);
                            AppToast.makeToast(mContext, "暂无数据");
                        }
                    } else {
                        AppToast.showLongText(mContext, terminalListDTO.getRetMessage());
                    }
                    break;
                case MORE_CODE:
                    terminalListDTO = (TerminalInventoryListDTO) MyGson.fromJson(mContext,
                            result, TerminalInventoryListDTO.class);
                    if (terminalListDTO == null) {
                        return;
                    }
                    if (terminalListDTO.getRetCode() == 0) {
                        terminalListmore = terminalListDTO.getTerminalTwo();
                        if (terminalListmore == null) {
                            break;
                        }
                        // New rows are appended to the shown list, and the reply's own list is
                        // then emptied because its rows now live in terminalList.
                        terminalList.addAll(terminalListmore);
                        terminalListmore.clear();
                        mTerminalInfoAapter.setDatas(terminalList);
                        mTerminalInfoAapter.notifyDataSetChanged();
                    } else {
                        AppToast.showLongText(mContext, terminalListDTO.getRetMessage());
                    }
                    break;
                case ONE_CODE:
                    CommonInfoListDTO terminalDTO = (CommonInfoListDTO) MyGson.fromJson(
                            mContext, result, CommonInfoListDTO.class);
                    if (terminalDTO == null) {
                        return;
                    }
                    if (terminalDTO.getRetCode() == 0) {
                        // Only the first summary entry is read, through the keys date, come and
                        // enter, and the list loads only when that entry exists.
                        if (terminalDTO.getTerminal().size() > 0) {
                            mDate.setText(terminalDTO.getTerminal().get(0).get("date"));
                            terminal_in.setText("终端入库："+terminalDTO.getTerminal().get(0).get("come"));
                            terminal_out.setText("终端出库："+terminalDTO.getTerminal().get(0).get("enter"));
                            // 1 is LIST_CODE: it chains the page-one list request after the
                            // summary, and every caller of the summary has already reset pagenum
                            // to 1.
                            requestInFo(1);
                        }
                    } else {
                        AppToast.showLongText(mContext, terminalDTO.getRetMessage());
                    }
                    break;
                case LEVEL_CODE:
                    CommonInfoListDTO agentNameDTO;
                    agentNameDTO = (CommonInfoListDTO) MyGson.fromJson(mContext, result, CommonInfoListDTO.class);
                    if (agentNameDTO == null) {
                        return;
                    }
                    // Spinner labels are rebuilt from agentName in agentlist order, which keeps
                    // positions aligned for requestInFo.
                    listagent = new ArrayList<String>();
                    if (agentNameDTO.getRetCode() == 0) {
                        agentlist = agentNameDTO.getList();
                        if(agentlist!=null&&agentlist.size()>0) {
                            String[] agentnamelist = new String[agentlist.size() + 1];
                            for (int i = 0; i < agentlist.size(); i++) {
                                listagent.add(agentlist.get(i).get("agentName"));
                            }
                            mLevelAdapter = new ArrayAdapter<String>(mContext,
                                    R.layout.spinner_item, R.id.spinner_tv, listagent);
                            // Setting the adapter makes the spinner select its first agent, which
                            // fires the level listener and starts the summary and list loads.
                            mLevelSpinner.setAdapter(mLevelAdapter);
                        }
                    }
                    break;
                case MODEL_CODE:
                    CommonInfoListDTO modelDTO;
                    modelDTO = (CommonInfoListDTO) MyGson.fromJson(mContext, result, CommonInfoListDTO.class);
                    if (modelDTO == null) {
                        return;
                    }
                    if (modelDTO.getRetCode() == 0) {
                        List<Map<String, String>> modelList = modelDTO.getTerminalTwo();
                        if (modelList != null && modelList.size() > 0) {
                            // One extra slot holds the all-models label at position 0, so two
                            // models yield three entries: all, then the first model, then the
                            // second.
                            String[] modelArray = new String[modelList.size() + 1];
                            modelArray[0] = "全部";
                            for (int i = 0; i < modelList.size(); i++) {
                                modelArray[i + 1] = modelList.get(i).get("model");
                            }
                            toChangeSpinner(modelArray, MODEL_CODE);
                        }
                    } else {
                        AppToast.showLongText(mContext, modelDTO.getRetMessage());
                    }
                    break;
            }
        }
    }



    /**
     * Month-only picker that writes the shown month to the month label as soon as the wheel moves,
     * not only on confirm.
     */
    class PickerDialog extends DatePickerDialog {

        public PickerDialog(Context context,
                            OnDateSetListener listener, int year,
                            int month, int dayOfMonth) {
            super(context, listener, year, month,
                    dayOfMonth);
            setTitle("请选择日期");
            // 隐藏日期中的"日"选择列
            ViewGroup vg = (ViewGroup) ((ViewGroup) this.getDatePicker()
                    .getChildAt(0)).getChildAt(0);
            // Depends on the platform picker's internal view nesting and column order; the year
            // and month columns stay visible.
            vg.getChildAt(2).setVisibility(View.GONE);
        }

        public void onDateChanged(DatePicker view, int year,
                                  int month, int dayOfMonth) {
            // Mirrors onDateSet, so the label tracks the wheel live before the dialog is
            // confirmed.
            super.onDateChanged(view, year, month, dayOfMonth);
            setTitle("请选择日期");
            // Same zero-padding as onDateSet: zero-based month 8 is shown as 09 and month 11 as
            // 12.
            if (month < 9) {
                mtvDate.setText(year + "/0" + (month+1));
            } else {
                mtvDate.setText(year + "/" + (month+1));
            }
        }
    }

}

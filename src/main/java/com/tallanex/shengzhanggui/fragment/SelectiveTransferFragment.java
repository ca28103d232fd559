/*
 * Lists the agent's unused POS terminal serial numbers, lets the user tick some or all of them,
 * and sends the ticked ones to a chosen service provider. onCreateView binds the views and wires
 * the row, select-all, submit and refresh listeners. Pull-to-refresh, load-more, setPosType and a
 * successful transfer all fetch a page through requestInfo, and its reply reaches
 * NetContent.handleResult as type 0; the confirm dialog calls request, whose reply arrives as type
 * 2. showList holds the loaded serials, isSNChecked holds one flag per showList index, and snList
 * holds the ticked serials. searchType and pageNum tell handleResult whether to replace or append
 * a page, and pageNum is rolled back when a page fails.
 */
package com.tallanex.shengzhanggui.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.ChoiceServiceProviderActivity;
import com.tallanex.shengzhanggui.adapter.SelectiveTransferPOSAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.SelectiveTransferPosTypeDTO;
import com.tallanex.shengzhanggui.jsondto.SelectiveTransferSNDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectiveTransferFragment extends Fragment {
    @BindView(R.id.current_number)
    TextView current_number;
    @BindView(R.id.total_number)
    TextView total_number;
    @BindView(R.id.provider_name)
    TextView provider_name;

    private List<Boolean> isChecked = new ArrayList<>();
    private View view;
    private RelativeLayout choice_layout;
    private ListView listView;
    private RelativeLayout rl_empty;
    private TextView choice_text, submit;
    private CheckBox choice_radio_button;
    private Dialog dialog, dialog2;
    /**
     * Only read by initRadioButton; nothing shown here assigns it.
     */
    private List<SelectiveTransferPosTypeDTO.PosTypeListBean> typeList;
    private boolean isFirst = true;
    private String id;
    /**
     * Kept the same length as showList so position i of the list view indexes both; the adapter is
     * built once from these two list objects, and handleResult only clears and appends them, never
     * reassigns them.
     */
    private List<Boolean> isSNChecked = new ArrayList<>();
    /**
     * Serials ticked by the user, in the order they were ticked; this whole list is sent as
     * "snList" by request and must be non-empty for isRequest to pass.
     */
    private List<String> snList = new ArrayList<>();

    /**
     * 0 means a first-page load that replaces showList and ends with finishRefresh; 1 means
     * load-more that appends and ends with finishLoadMore.
     */
    private int searchType = 0;
    private int pageSize = 50;
    /**
     * 1-based page sent with pageSize 50, so page 3 asks for items 101–150.
     */
    private int pageNum = 1;
    /**
     * Mirrors snList.size() for the ",已选N台" counter.
     */
    private int number = 0;
    /**
     * Last filter passed to setPosType, reused by refresh, load-more and the reload after a
     * transfer; empty until setPosType is called.
     */
    private String posType = "";
    private String typeOperation = "1";
    /**
     * Serials from the most recent page reply only, before they are merged into showList.
     */
    private List<String> list;
    private List<String> showList;
    private Boolean isChoiceAll = false;
    private SelectiveTransferPOSAdapter snAdapter;
    private SmartRefreshLayout smart_refresh_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be inflated and bound before init, and init must run before initRefresh
        // because initRefresh uses smart_refresh_layout, which init looks up.
        view = inflater.inflate(R.layout.layout_selective_transfer_fragment, container, false);
        ButterKnife.bind(this, view);
        init();
        initRefresh();
        initDialog();
        return view;
    }

    /**
     * Builds the confirm dialog once; the submit button shows it only after isRequest passes, and
     * confirming fires request before dismissing.
     */
    private void initDialog() {
        dialog = new Dialog(getActivity(), R.style.dialog_new);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.layout_terminal_allocation_dialog2, null);
        RelativeLayout cancel_layout = v.findViewById(R.id.cancel_layout);
        cancel_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RelativeLayout submit_layout = v.findViewById(R.id.submit_layout);
        submit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request();
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        choice_radio_button = view.findViewById(R.id.choice_radio_button);
        choice_radio_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches rebuild isSNChecked from showList so the flags stay aligned with
                // the rows. Example: with 3 loaded serials, selecting all gives flags [true, true,
                // true], copies all 3 serials into snList and shows ",已选3台"; pressing again clears
                // both lists and resets every flag to false.
                if (isChoiceAll) {
                    isChoiceAll = false;
                    isSNChecked.clear();
                    snList.clear();
                    for (int i = 0; i < showList.size(); i++) {
                        isSNChecked.add(false);
                        snAdapter.notifyDataSetChanged();
                    }
                    choice_text.setText(",已选0台");
                } else {
                    isChoiceAll = true;
                    isSNChecked.clear();
                    snList.clear();
                    for (int i = 0; i < showList.size(); i++) {
                        isSNChecked.add(true);
                        snList.add(showList.get(i));
                        snAdapter.notifyDataSetChanged();
                    }
                    choice_text.setText(",已选" + showList.size() + "台");
                }
            }
        });
        choice_layout = view.findViewById(R.id.choice_layout);
        listView = view.findViewById(R.id.listView);
        rl_empty = view.findViewById(R.id.rl_empty);
        choice_text = view.findViewById(R.id.choice_text);
        smart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);
        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Window attributes are applied after show(): width is 80% of the display width
                // (864 px on a 1080 px screen), the height is a fixed 450 px, and the background
                // is dimmed to 0.5.
                if (isRequest()) {
                    dialog.show();
                    WindowManager.LayoutParams p = new WindowManager.LayoutParams();
                    p.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
                    p.height = 450;
                    p.dimAmount = 0.5f;
                    dialog.getWindow().setAttributes(p);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                }
            }
        });
        choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChoiceServiceProviderActivity.class);
                intent.putExtra("type", typeOperation + "");
                // Started through the host activity with request code 2, so the chosen provider is
                // returned to that activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent, 2);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's current radio state decides whether this tap unticks or ticks position
                // i.
                RadioButton radio_button = view.findViewById(R.id.radio_button);
                if (radio_button.isChecked()) {
                    isSNChecked.set(i, false);
                    snAdapter.notifyDataSetChanged();
                    // Removes only the first matching serial, so one untick removes exactly one
                    // entry from snList.
                    for (int j = 0; j < snList.size(); j++) {
                        if (showList.get(i).equals(snList.get(j))) {
                            snList.remove(j);
                            break;
                        }
                    }
                    isChoiceAll = false;
                    choice_radio_button.setChecked(false);
                } else {
                    isSNChecked.set(i, true);
                    snList.add(showList.get(i));
                    // Counts ticked flags after this tick; if every row is ticked the select-all
                    // box is set. Example: 50 rows with 49 ticked, ticking the last gives k = 50,
                    // equal to the size.
                    int k = 0;
                    for (int j = 0; j < isSNChecked.size(); j++) {
                        if (isSNChecked.get(j)) {
                            k++;
                        }
                    }
                    if (k == isSNChecked.size()) {
                        isChoiceAll = true;
                        choice_radio_button.setChecked(true);
                    }
                    snAdapter.notifyDataSetChanged();
                }
                // The counter is recomputed from snList after either branch.
                number = snList.size();
                choice_text.setText(",已选" + number + "台");
            }
        });
    }

    /**
     * showList is created here, so this must run before any page reply arrives.
     * setDefaultRefreshHeaderCreator is a static setter, so the header style also applies to other
     * SmartRefreshLayouts created later.
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                return new ClassicsHeader(context);
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh always restarts at page 1 in replace mode.
                pageNum = 1;
                searchType = 0;
                requestInfo(posType);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is advanced before the request; handleResult decrements it when the page
                // fails or comes back empty, so the next load-more retries the same page. Example:
                // with 2 pages shown, load-more asks for page 3; an empty reply sets pageNum back
                // to 2.
                searchType = 1;
                pageNum++;
                requestInfo(posType);
            }
        });
    }

    /**
     * Appends one false flag per typeList entry and, on its first call only, ticks index 0, which
     * needs typeList to be non-empty at that point.
     */
    private void initRadioButton() {
        for (int i = 0; i < typeList.size(); i++) {
            isChecked.add(false);
        }
        if (isFirst) {
            isChecked.set(0, true);
            isFirst = false;
        }
    }

    /**
     * Public entry for a new terminal type filter: stores it for later reloads and fetches page 1
     * in replace mode.
     */
    public void setPosType(String type) {
        posType = type;
        searchType = 0;
        pageNum = 1;
        requestInfo(type);
    }

    /**
     * Stores the receiving agent id sent as receiveAgentnumber; the displayed name is what
     * isRequest checks for emptiness.
     */
    public void setProvider(String id, String provider_name) {
        this.id = id;
        this.provider_name.setText(provider_name);
    }

    /**
     * Sends agentNumber, pageSize, pageNum, queryPosType and typeOperation "0" as one JSON string
     * in the "requestData" form field; numbers are sent as strings. The reply is handled by
     * NetContent with type 0.
     */
    public void requestInfo(String queryPosType) {
        Map<String, Object> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("pageSize", pageSize + "");
        map.put("pageNum", pageNum + "");
        map.put("queryPosType", queryPosType);
        map.put("typeOperation", "0");
        String jsonData = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", jsonData);
        NetContent getPosVersion = new NetContent(mHandler, 0, params);
        getPosVersion.execute(new String[]{"cloudTerminalInventorAction/selectUnusedSN.action"});
    }

    /**
     * Returns false and shows a toast when no provider name is shown or no serial is ticked; the
     * provider check runs first.
     */
    public boolean isRequest() {
        String provider_name = this.provider_name.getText().toString();
        if (provider_name.equals("")) {
            AppToast.showShortText(getActivity(), "请选择服务商");
            return false;
        }
        if (snList.size() == 0) {
            AppToast.showShortText(getActivity(), "请选择划拨的机器");
            return false;
        }
        return true;
    }

    /**
     * Posts the ticked serials, the receiving agent and the current filter; the reply is handled
     * by NetContent with type 2.
     */
    public void request() {
        Map<String, Object> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("receiveAgentnumber", id);
        map.put("queryPosType", posType);
        map.put("snList", snList);
        map.put("typeOperation", "0");
        String jsonData = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", jsonData);
        NetContent getPosVersion = new NetContent(mHandler, 2, params);
        getPosVersion.execute(new String[]{"cloudTerminalInventorAction/terminalSelfDistribute.action"});
    }

    /**
     * Builds and shows a new dialog each time it is called, with the given text; both buttons only
     * dismiss it. The window is 80% of the display width and a fixed 530 px high.
     */
    private void initDialog2(String content) {
        dialog2 = new Dialog(getActivity(), R.style.dialog_new);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.layout_terminal_allocation_dialog2, null);
        TextView tab_text = v.findViewById(R.id.content);
        tab_text.setText(content);
        RelativeLayout cancel_layout = v.findViewById(R.id.cancel_layout);
        cancel_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });
        RelativeLayout submit_layout = v.findViewById(R.id.submit_layout);
        submit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });

        dialog2.setContentView(v);
        dialog2.show();
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        p.height = 530;
        p.dimAmount = 0.5f;
        dialog2.getWindow().setAttributes(p);
        dialog2.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog2.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Receives UI messages from NetAsyncTask; the progress dialog and toast only run while the
     * fragment is attached to an activity, since both need it.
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
                        // arg1 is passed straight to AppToast as the text to show.
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
            }
        }
    };

    /**
     * Inner class, so handleResult reads and writes the fragment's fields directly; type picks
     * which branch handles the reply.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler aHandler, int type, Map<String, String> paramMap) {
            super(aHandler);
            this.mParams = paramMap;
            this.type = type;
            setDialogId(1);
        }

        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path passed to execute; the raw reply is kept in result for
            // handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "1" when no response came back, "0" otherwise.
            return result == null ? "1" : "0";
        }

        protected void handlePreExecute() {
        }

        protected void handleResult() {
            switch (type) {
                case 0:
                    // The matching refresh or load-more animation is stopped first, so it stops
                    // even when the early return below is taken.
                    if (searchType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result == null || "".equals(result)) {
                        if (searchType == 1) {
                            pageNum--;
                        }
                        return;
                    }
                    SelectiveTransferSNDTO snDTO = MyGson.fromJson(getActivity(), result, SelectiveTransferSNDTO.class);
                    if (snDTO.getRetCode() == 0) {
                        // The total comes from the server as a string; a null or empty value shows
                        // "0台".
                        if (snDTO.getTerminalNums() != null && !"".equals(snDTO.getTerminalNums())) {
                            total_number.setText(snDTO.getTerminalNums() + "台");
                        } else {
                            total_number.setText("0台");
                        }
                        list = snDTO.getSearchPosList();
                        // Append mode adds one false flag per new serial before appending, keeping
                        // indices aligned, and clears select-all because the new rows start
                        // unticked. Example: 50 shown plus a page of 50 gives 100 rows and 100
                        // flags.
                        if (searchType == 1) {
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    isSNChecked.add(false);
                                }
                                showList.addAll(list);
                                isChoiceAll = false;
                                choice_radio_button.setChecked(isChoiceAll);
                            } else {
                                // An empty load-more page rolls pageNum back so it is not skipped
                                // past.
                                pageNum--;
                            }
                        } else {
                            // Replace mode drops the whole selection along with the rows, because
                            // the old indices no longer refer to the same serials.
                            showList.clear();
                            isSNChecked.clear();
                            snList.clear();
                            number = 0;
                            isChoiceAll = false;
                            choice_radio_button.setChecked(isChoiceAll);
                            choice_text.setText(",已选" + number + "台");
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    isSNChecked.add(false);
                                }
                                showList.addAll(list);
                            }
                        }
                        if (showList.size() > 0) {
                            current_number.setText("当前页共" + showList.size() + "台");
                            rl_empty.setVisibility(View.GONE);
                            // The adapter is created on the first non-empty page and only notified
                            // after that.
                            if (snAdapter != null) {
                                snAdapter.notifyDataSetChanged();
                            } else {
                                snAdapter = new SelectiveTransferPOSAdapter(showList, isSNChecked, getActivity());
                                listView.setAdapter(snAdapter);
                            }
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            current_number.setText("当前页共0台");
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero retCode hides the list and shows the server message; a failed
                        // load-more also rolls back pageNum.
                        if (searchType == 1) {
                            pageNum--;
                        }
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        AppToast.showLongText(getActivity(), snDTO.getRetMessage());
                    }
                    break;
                case 1:
                    break;
                case 2:
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    // Nothing happens if the reply is empty or does not parse into a BaseDTO.
                    BaseDTO baseDTO = MyGson.fromJson(getActivity(), result, BaseDTO.class);
                    if (baseDTO != null) {
                        // On success the selection is cleared and page 1 is reloaded with the same
                        // filter, which rebuilds showList and the flags.
                        if (baseDTO.getRetCode() == 0) {
                            choice_text.setText(",已选0台");
                            number = 0;
                            snList.clear();
                            searchType = 0;
                            pageNum = 1;
                            AppToast.showLongText(getActivity(), baseDTO.getRetMessage());
                            requestInfo(posType);
                        } else {
                            AppToast.showLongText(getActivity(), baseDTO.getRetMessage());
                        }
                    }
                    break;
            }
        }
    }
}

/*
 * Lists customer applications for one of two tabs and lets the user filter them and call a
 * customer. initData builds a request from the agent number, the current tab type, the search text
 * and an optional year-month. It posts that request through the inner NetContent task, whose
 * handleResult fills the list or shows the empty view. Meanwhile, mHandler shows the task's toasts
 * and progress indicator. Tab clicks, the search button and the month picker all end in initData,
 * and the last two reuse typeState. Tapping a row opens a dialog whose confirm button dials that
 * row's mobile number.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CustomerManagerAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.CustomerBean;
import com.tallanex.shengzhanggui.jsondto.CustomerManagementDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.Utils;
import com.tallanex.shengzhanggui.widget.TopBarView;
import com.tallanex.shengzhanggui.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.shengzhanggui.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerManagementActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;
    TopBarView mTopBar;
    ListView listView;
    TextView hint_text;
    ImageView close;
    RelativeLayout hint_layout;
    EditText search_key;
    ImageView calendar;
    RelativeLayout layout1;
    RelativeLayout layout2;
    TextView textView1;
    TextView textView2;
    View view1;
    View view2;
    TextView search;
    /**
     * Latest text of search_key. It is updated on every edit but sent only when initData runs.
     */
    private String searchString;
    /**
     * Tab type of the last request, 1 or 2, which the search button and the month picker reuse.
     */
    private int typeState;
    private String dayDateStr = "";
    /**
     * Year-month filter from the picker in the form yyyy-MM. Empty means no month filter, and
     * switching tabs resets it.
     */
    private String monthDateStr = "";
    RelativeLayout rl_empty;
    private List<CustomerBean.DrawingBean> list;
    private CustomerManagerAdapter adapter;
    private Dialog alertDialog;
    /**
     * Mobile number of the last tapped row, read by the dialog's confirm button.
     */
    private String recphone;
    private WheelDataView monthDataView;
    private WheelDataView yearDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_management);
        // Must come before initView, which sets listeners on the fields that binding fills.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("客户管理");
        initView();
        // The first load asks for type 1, with no search text and no month filter.
        initData(1);

    }


    public void initView() {
        calendar.setOnClickListener(this);
        close.setOnClickListener(this);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        search.setOnClickListener(this);
        search_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the current text is recorded here; typing by itself never starts a request.
                searchString = search_key.getText().toString();
            }
        });
    }

    // 请求网络获取客户记录
    public void initData(int type) {
        // Stored first, so that later searches and month picks stay on this tab.
        typeState = type;
        CustomerManagementDTO dto = new CustomerManagementDTO();
        dto.setAgentNumber(BuildConfig.getSharedPreferences("agent_name"));
        dto.setType(type + "");
        // With empty search text, the DTO gets neither a mobile nor an application name.
        if (searchString != null && !"".equals(searchString)) {
            // Text that Utils.isInteger accepts is sent as a mobile with an empty name. Anything
            // else, for example "Zhang", is sent as an application name with an empty mobile.
            if (Utils.isInteger(searchString)) {
                dto.setMobile(searchString);
                dto.setApplicationName("");
            } else {
                dto.setMobile("");
                dto.setApplicationName(searchString);
            }
        }
        if (monthDateStr != null && !"".equals(monthDateStr)) {
            dto.setCreateDate(monthDateStr);
        } else {
            dto.setCreateDate("");
        }
        String json = MyGson.toJson(dto);

        // The whole DTO travels as one JSON string under the requestData form key.
        Map<String, String> map = new HashMap<String, String>();
        map.put("requestData", json);
        // The request runs asynchronously; the list is replaced later in NetContent.handleResult.
        new NetContent(mHandler, map).execute(new String[]{"pmsCreditApplicationAction/selectList" +
                ".action"});


        // This runs right after the request starts, not after its result arrives. So every load
        // reshows the hint and reinstalls the row listener.
        respondChange();
    }

    private void respondChange() {
        hint_layout.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads list at tap time, which holds the rows from the latest successful
                // response.
                recphone = list.get(position).getMobile();
                showDialog();
            }
        });
    }

    public void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_customer_dialog,
                null);
        alertDialog = new Dialog(context, R.style.customer_dialog);
        alertDialog.setContentView(view);
        alertDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // Both sizes come from the display width. On a 1080-pixel-wide screen the dialog is 756 by
        // 432.
        layoutParams.width = (int) (display.getWidth() * 0.7);
        layoutParams.height = (int) (display.getWidth() * 0.4);
        alertDialog.getWindow().setAttributes(layoutParams);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        // Both dialog buttons route to this activity's onClick, which handles R.id.cancel and
        // R.id.determine.
        cancel.setOnClickListener(this);
        TextView determine = (TextView) view.findViewById(R.id.determine);
        determine.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 弹出日历
            case R.id.calendar:
                showDateDialog();
                break;
            // Highlights the chosen tab, clears the month filter and the search text, then reloads
            // with type 1. Clearing search_key also fires afterTextChanged with the empty text.
            case R.id.layout1:
                hint_text.setText(R.string.customer_headView_string1);
                setBackground(textView1, view1);
                removeBackground(textView2, view2);
                monthDateStr = "";
                searchString = "";
                search_key.setText("");
                initData(1);
                break;
            // Same steps as layout1, but for type 2.
            case R.id.layout2:
                hint_text.setText(R.string.customer_headView_string2);
                setBackground(textView2, view2);
                removeBackground(textView1, view1);
                monthDateStr = "";
                searchString = "";
                search_key.setText("");
                initData(2);
                break;
            case R.id.cancel:
                alertDialog.dismiss();
                break;
            case R.id.close:
                hint_layout.setVisibility(View.GONE);
                break;
            case R.id.determine:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The dialog stays open afterwards.
                if (recphone != null && !"".equals(recphone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + recphone));
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "手机号为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.search:
                // Searches within the current tab and month filter, using the latest typed text.
                initData(typeState);
                break;
        }

    }

    private void setBackground(TextView text, View view) {
        // Selected tab: the text and its underline view take the same blue.
        text.setTextColor(Color.rgb(0, 160, 233));
        view.setVisibility(View.VISIBLE);
        view.setBackgroundColor(Color.rgb(0, 160, 233));
    }

    private void removeBackground(TextView text, View view) {
        // Unselected tab: grey text, and the underline is hidden.
        text.setTextColor(Color.rgb(128, 128, 128));
        view.setVisibility(View.GONE);
    }


    private void showDateDialog() {
        AlertDialog ad = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is replaced. Otherwise the dialog would
        // install its own content on show and overwrite the custom layout.
        ad.show();
        final Window window = ad.getWindow();
        window.setContentView(R.layout.datepicker_layout2);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;

        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        monthDataView.addScrollingListener(new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
            }
        });
        initMonth();
        // Wheel positions count from each adapter's minimum, so the picker opens on the current
        // month. The year index is the year minus 1950, and the month index is the month minus 1.
        yearDataView.setCurrentItem(year - 1950);
        monthDataView.setCurrentItem(month - 1);

        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);


        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the wheel positions back to yyyy-MM. Month index 2 gives month 3, which
                // is padded to "03".
                int month = monthDataView.getCurrentItem() + 1;
                String monthStr = month + "";
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }
                // The two ints are added before the string concatenation starts, so year index i
                // yields the year 1950 + i, not a joined string.
                monthDateStr = yearDataView.getCurrentItem() + 1950 + "-" + monthStr;
                ad.cancel();
                // 请求月份数据
                initData(typeState);

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.cancel();
            }
        });
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching view_none closes the dialog without applying the selection. Returning false
        // leaves the touch unconsumed.
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ad.cancel();
                return false;
            }
        });
    }

    private void initYear() {
        NumericWheelDateAdapter numericWheelAdapter1 = new
                NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        yearDataView.setViewAdapter(numericWheelAdapter1);
        yearDataView.setCyclic(true);
    }

    private void initMonth() {
        // "%02d" shows the months 1 to 12 as 01 to 12.
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1,
                12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        monthDataView.setViewAdapter(numericWheelAdapter2);
        monthDataView.setCyclic(true);
    }


    private Context mContext = this;
    /**
     * Created while the activity is constructed, so the task's UI messages run on that thread. For
     * ui_show_text, arg1 carries a string resource id.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (mContext != null) {
                        int resid = msg.arg1;
                        AppToast.showLongText(mContext, resid);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
            }
        }
    };

    /**
     * One instance serves one request. The background step stores the raw response in result, and
     * handleResult reads it on completion.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {


        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path passed to execute. It is posted with mParams to
            // ActionOfUrl.JsonAction.POST_URL.
            String requestUrl = params[0];
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, requestUrl,
                    mParams);
            // Returns "0" when a response came back and "1" when none did. handleResult does not
            // receive this code; it checks result itself.
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // Every outcome other than retCode 0 with a non-empty list shows rl_empty and hides
            // the list. A non-zero retCode additionally shows the server's retMessage.
            if (result != null && !"".equals(result)) {
                CustomerBean customerBean = (CustomerBean) MyGson.fromJson(mContext,
                        result, CustomerBean.class);
                if (customerBean != null) {
                    if (customerBean.getRetCode() == 0) {
                        list = customerBean.getCedList();
                        if (list != null && list.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            // A new adapter is built for each response and is given the current
                            // typeState along with the rows.
                            adapter = new CustomerManagerAdapter(list, CustomerManagementActivity
                                    .this, typeState);
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        AppToast.showLongText(mContext, customerBean.getRetMessage());
                    }

                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

}

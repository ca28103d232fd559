/*
 * Lets the user add a new shipping address, or edit or delete an existing one, with the "type"
 * extra choosing the mode ("add" or "edit"). onCreate sets up the form for that mode and, when
 * editing, fills it from the Serializable "address" extra. The area row opens an AreaDialog, which
 * reports the picked area back through the SelectAreaInterface callbacks. Tapping finish validates
 * the fields and posts them, and tapping delete posts the id. Both go through NetCotnent, whose
 * handleResult parses the reply and, on retCode 0, returns result code 100 to the caller and
 * closes; mHandler is passed to every request and shows progress or toasts for it.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.Address;
import com.tallanex.shengzhanggui.jsondto.AgentProfitDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.net.SelectAreaInterface;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.AreaDialog;
import com.tallanex.shengzhanggui.widget.FontTextView;

import java.util.HashMap;
import java.util.Map;

public class EditMyAddressActivity extends BaseActivity implements SelectAreaInterface {
    private Context mContext = this;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.marea_province)
    TextView marea_province;
    @BindView(R.id.marea_city)
    TextView marea_city;
    @BindView(R.id.rl_province_city)
    RelativeLayout relativeLayout;

    @BindView(R.id.tv_set_moren)
    FontTextView tv_set_moren;
    @BindView(R.id.rl_moren)
    RelativeLayout rl_moren;
    @BindView(R.id.tv_receiver_name)
    EditText tv_receiver_name;
    @BindView(R.id.tv_receiver_phone)
    EditText tv_receiver_phone;
    @BindView(R.id.tv_area_detail)
    EditText tv_area_detail;
    /**
     * Mode read from the "type" extra; "edit" and "add" are the only values the code acts on, and
     * submitAdd picks its request URL from it.
     */
    private String type = "edit";
    /**
     * Request kinds given to NetCotnent and switched on in handleResult; ADD tags both insert and
     * update submissions, DELETE tags the delete call.
     */
    public static final int ADD = 0X00000001;
    public static final int EDIT = 0X00000002;
    public static final int DELETE = 0X00000003;
    private Address address;
    private AreaDialog dialog;
    private String cityId, provinceId;
    private String backCode;
    private static final String TAG = "EditMyAddressActivity";
    /**
     * Default-address flag flipped by tv_set_moren; it starts false and is sent as status "1" when
     * set and "0" otherwise.
     */
    private boolean isMoren = false;
    private boolean dataLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_edit_address);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        CloseActivity.add(this);
        type = getIntent().getStringExtra("type");
        // Edit mode shows the delete button and hides the default-address row; add mode does the
        // reverse, and any other value keeps the layout's own visibility.
        if (type.equals("edit")) {
            title.setText("修改地址");
            deleteBtn.setVisibility(View.VISIBLE);
            rl_moren.setVisibility(View.GONE);
            address = (Address) getIntent().getSerializableExtra("address");
            initData();
        } else if (type.equals("add")) {
            title.setText("新增地址");
            deleteBtn.setVisibility(View.GONE);
            rl_moren.setVisibility(View.VISIBLE);
        }
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap with this activity as its listener, so the
                // area callbacks below fill marea_province, marea_city and the two ids.
                dialog = new AreaDialog(EditMyAddressActivity.this, R.style.mydialog, EditMyAddressActivity.this);
                dialog.show();
            }
        });
        tv_set_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon follows the flag, so the row's look always matches the status value
                // that submitAdd will send.
                isMoren = !isMoren;
                if (isMoren) {
                    tv_set_moren.setBackgroundResource(R.mipmap.icon_moren);
                } else {
                    tv_set_moren.setBackgroundResource(R.mipmap.icon_un_moren);
                }
            }
        });
    }

    @OnClick(R.id.finished_text)
    public void finishedAddress() {
        submitAdd();
    }

    @OnClick(R.id.back)
    public void finishThis() {
        finish();
    }

    /**
     * 提交新增和更改地址
     */
    private void submitAdd() {
        String receiver_name = tv_receiver_name.getText().toString().trim();
        String receiver_phone = tv_receiver_phone.getText().toString().trim();
        String province = marea_province.getText().toString().trim();
        String city = marea_city.getText().toString().trim();
        String detail_address = tv_area_detail.getText().toString().trim();
        // Checks run in the order name, phone, province, detail; the first failure shows a toast
        // and stops the submit. The city text is not checked, so an area with only a province
        // passes.
        if (receiver_name == null || receiver_name.equals("")) {
            AppToast.showLongText(mContext, "发货人姓名不能为空");
            return;
        }
        if (!FormatTools.checkPhone(receiver_phone)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
            return;
        }
        if (province == null || province.equals("")) {
            AppToast.showLongText(mContext, "省市不能为空");
            return;
        }
        if (detail_address == null || detail_address.equals("")) {
            AppToast.showLongText(mContext, "详细地址不能为空");
            return;
        }
        String reqURL = "";
        Map<String, String> params = new HashMap<String, String>();
        // Only edit sends an id, taken from the address extra; the URL alone tells the server
        // whether to insert or update.
        if (type.equals("edit")) {
            params.put("id", address.getId());
            reqURL = "pmsMerchantAddressAction/updateAddress.action";
        } else if (type.equals("add")) {
            reqURL = "pmsMerchantAddressAction/insertAddress.action";
        }
        params.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        params.put("name", receiver_name);
        params.put("mobile", receiver_phone);
        // Province and city are joined with no separator, e.g. "ProvinceA" + "CityB" gives
        // "ProvinceACityB"; when editing before a new pick, marea_city is empty, so the stored
        // city string goes back unchanged.
        params.put("city", province+city);
        params.put("address", detail_address);
        params.put("status",isMoren?"1":"0");
        // toJson runs before this put, so requestData holds the JSON of the other entries (id when
        // editing, agent_no, name, mobile, city, address, status) but not itself; the flat fields
        // are posted alongside it.
        params.put("requestData", MyGson.toJson(params));
        // ADD is passed for both insert and update, so handleResult treats both replies alike.
        new NetCotnent(mHandler, ADD, params).execute(reqURL);
    }

    /**
     * 删除地址
     */
    private void delete() {
        // Acts only when an address extra was loaded, which is edit mode, the only mode where the
        // button is visible. Unlike submitAdd, it posts only requestData holding the id.
        if (address != null) {
            Map<String, String> params = new HashMap<String, String>();
            Map<String, String> data=new HashMap<String, String>();
            data.put("id", address.getId());
            params.put("requestData", MyGson.toJson(data));
            new NetCotnent(mHandler, DELETE, params).execute("pmsMerchantAddressAction/deleteAddress.action");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. It writes the fields only once and only when address is set, so add
        // mode and later user edits are left untouched.
        initData();
    }

    /**
     * Copies the stored address into the form. The whole stored city string goes into
     * marea_province and marea_city stays empty, which matches how submitAdd joins the two.
     */
    private void initData() {
        if (address != null && !dataLoaded) {
            dataLoaded = true;
            tv_receiver_name.setText(address.getName());
            tv_receiver_phone.setText(address.getMobile());
            marea_province.setText(address.getCity());
            tv_area_detail.setText(address.getAddress());
        }
    }

    /**
     * The numeric ids from the dialog are kept as strings in provinceId and cityId; submitAdd
     * posts only the displayed texts.
     */
    @Override
    public void provinceValueListener(int value) {
        provinceId = value + "";
    }

    @Override
    public void cityValueListener(int value) {
        cityId = value + "";
    }

    @Override
    public void provinceTextValueListener(String value) {
        marea_province.setText(value);
    }

    @Override
    public void cityTextValueListener(String value) {
        marea_city.setText(value);
    }

    /**
     * Runs on the main thread for messages from the requests it is given: show the progress
     * dialog, dismiss it, or show a long toast for the int in arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog: {
                    if (mContext != null)
                        HProgress.show(mContext, null);
                    break;
                }
                case R.id.ui_dismiss_dialog: {
                    HProgress.dismiss();
                    break;
                }
                case R.id.ui_show_text: {
                    if (mContext != null)
                        AppToast.showLongText(mContext, msg.arg1);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    /**
     * 网络请求
     */
    private class NetCotnent extends NetAsyncTask {
        /**
         * Raw reply body, written in the network step and read in handleResult; null or empty
         * means nothing is shown.
         */
        private String result;

        /**
         * 获取类型
         */
        private int mType = ADD;
        private Map<String, String> mParams;

        public NetCotnent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mType = type;
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            // Posts mParams to the path in urls[0] under POST_URL. It returns "0" when a body came
            // back and "1" when it was null, and keeps the body in result.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, urls[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty reply ends here with no toast, and the screen stays open.
            if (result == null || "".equals(result)) {
                return;
            }
            switch (mType) {
                case ADD:
                    AgentProfitDTO dto = (AgentProfitDTO) MyGson.fromJson(mContext, result, AgentProfitDTO.class);
                    if (dto != null) {
                        if (dto.getRetCode() == 0) {
                            // Result code 100 goes back to the caller with no data; on a non-zero
                            // retCode the screen stays open and shows the server message.
                            setResult(100);
                            finish();
                            AppToast.showLongText(mContext, dto.getRetMessage());
                        } else {
                            AppToast.showLongText(mContext, dto.getRetMessage());
                        }
                    }
                    break;
                case DELETE:
                    AgentProfitDTO dto2 = (AgentProfitDTO) MyGson.fromJson(mContext, result, AgentProfitDTO.class);
                    if (dto2 != null) {
                        if (dto2.getRetCode() == 0) {
                            // This intent only names MyAddressActivity and carries no extras; the
                            // caller gets result code 100, as with ADD.
                            Intent intent = new Intent(EditMyAddressActivity.this, MyAddressActivity.class);
                            setResult(100, intent);
                            finish();
                            AppToast.showLongText(mContext, dto2.getRetMessage());
                        } else {
                            AppToast.showLongText(mContext, dto2.getRetMessage());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

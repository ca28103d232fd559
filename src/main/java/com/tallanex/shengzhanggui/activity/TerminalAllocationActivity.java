/*
 * Transfers terminals, switching between two fragments placed in the same container: the
 * selective-transfer one is shown first and the interval one stays hidden. showSelect records
 * which fragment is visible, and choiceAllocationType swaps them and tells the newly shown one to
 * load its data. On create, the machine-type dictionary is requested; a successful reply picks the
 * first entry as the default, builds the options picker and sends that type to the visible
 * fragment. onActivityResult sends provider picks and scan results back to the matching fragment.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.fragment.IntervalAllocationFragment;
import com.tallanex.shengzhanggui.fragment.SelectiveTransferFragment;
import com.tallanex.shengzhanggui.jsondto.HomeMenuDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述: 终端划拨
 */

public class TerminalAllocationActivity extends BaseActivity {

    TextView pos_type;
    TextView allocation_type;
      private Context context = this;
    /**
     * True while the selective-transfer fragment is visible and false while the interval fragment
     * is; it decides which fragment gets the machine type and provider results.
     */
    private boolean showSelect = true;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SelectiveTransferFragment selectiveTransferFragment;
    private IntervalAllocationFragment intervalAllocationFragment;
    private OptionsPickerView pickerView;
    /**
     * The key, not the shown value, of the chosen machine type; it starts as "" until the
     * dictionary reply arrives.
     */
    private String posType = "";
    private List<HomeMenuDTO.PmsDictionariesBean> list;
    /**
     * Display values in the same order as list, so a picker index also indexes list.
     */
    private List<String> posStringList;
    private String name;
    private String id;
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_allocation);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        intervalAllocationFragment = new IntervalAllocationFragment();
        selectiveTransferFragment = new SelectiveTransferFragment();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Both fragments are added once and later only hidden or shown, so each one keeps its
        // state across switches.
        fragmentTransaction.add(R.id.fragment, intervalAllocationFragment).add(R.id.fragment, selectiveTransferFragment).hide(intervalAllocationFragment).show(selectiveTransferFragment).commit();
        requestPosType();
    }

    //打开选择机具类型的对话框
    public void showPosType() {
        // pickerView exists only after a successful dictionary reply, so tapping earlier does
        // nothing.
        if (pickerView != null) {
            pickerView.show();
        }
    }

    //跳转到划拨记录的页面
    public void toRecord() {
        startActivity(new Intent(context, AllocationRecordActivity.class));
    }

    //返回
    public void back() {
        finish();
    }

    //选择页面
    public void choiceAllocationType() {
        if (showSelect) {
            showSelect = false;
            // The label names the mode the user can switch to, so "手动选择" shows while the interval
            // fragment is visible.
            allocation_type.setText("手动选择");
            fragmentManager = getFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(selectiveTransferFragment).show(intervalAllocationFragment).commit();
            // Switching to the interval fragment asks it to fetch its start SN.
            intervalAllocationFragment.requestStartSN();
        } else {
            fragmentManager = getFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(intervalAllocationFragment).show(selectiveTransferFragment).commit();
            showSelect = true;
            allocation_type.setText("区间选择");
            // Switching back reloads the selective list for the current posType.
            selectiveTransferFragment.requestInfo(posType);
        }
    }


    //请求机具类型数据
    public void requestPosType() {
        Map<String, String> map = new HashMap();
        map.put("type", "machineType");
        map.put("Extends", "dropdownMenu");
        String requestData = MyGson.toJson(map);
        Map<String, String> mapData = new HashMap<>();
        mapData.put("requestData", requestData);
        NetContent mNetContent = new NetContent(mHandler, 1, mapData);
        mNetContent.execute("cloudFirstPageDetailAction/selectByTypeAndExtends.action");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            // Request code 2 carries a provider for the selective fragment, and code 1 carries one
            // for the interval fragment.
            if (requestCode == 2) {
                id = data.getStringExtra("id");
                name = data.getStringExtra("name");
                selectiveTransferFragment.setProvider(id, name);
            } else if (requestCode == 1) {
                id = data.getStringExtra("id");
                name = data.getStringExtra("name");
                intervalAllocationFragment.setProvider(id, name);
            }
              // Checked on its own, after the provider branches; scan results always go to the
              // interval fragment.
              if (requestCode == 3) {//扫一扫回调
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("qr_scan_result");
                if (scanResult != null) {
                    // A leading "sn" is removed, so "sn12345" is passed on as "12345"; other
                    // strings are passed on unchanged.
                    if (scanResult.startsWith("sn")) {
                        scanResult = scanResult.substring(2);
                        intervalAllocationFragment.setScanResult(scanResult);
                    } else {
                        intervalAllocationFragment.setScanResult(scanResult);
                    }
                }
            }
        }
    }

    /**
     * Builds the single-column picker; it is called after a successful reply, once posStringList
     * has been filled.
     */
    public void initMenu() {
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (list.size() > 0) {
                    posType = list.get(options1).getKey();
                    pos_type.setText(list.get(options1).getValue());
                    // The chosen type goes only to the fragment that is visible at that moment.
                    if (showSelect) {
                        selectiveTransferFragment.setPosType(posType);
                    } else {
                        intervalAllocationFragment.setPosType(posType);
                    }
                }

            }
        })
                .setTitleText("选择交易类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();
        // The picker gets its items only when the reply produced at least one type.
        if (posStringList != null && posStringList.size() > 0) {
            pickerView.setPicker(posStringList);
        }
    }

    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The response is kept in the field for handleResult; a null response makes the task
            // report "1".
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (null != result && !"".equals(result)) {
                HomeMenuDTO menuDTO = MyGson.fromJson(context, result, HomeMenuDTO.class);
                if (menuDTO == null) {
                    return;
                }
                // Here retCode is compared as the int 0; any other value shows the server message
                // as a long toast.
                if (menuDTO.getRetCode() == 0) {
                    list = menuDTO.getPmsDictionaries();
                    if (list != null && list.size() > 0) {
                        posStringList = new ArrayList<>();
                        // The first dictionary entry becomes the default type and label until the
                        // user picks another.
                        posType = list.get(0).getKey();
                        pos_type.setText(list.get(0).getValue());
                        for (int j = 0; j < list.size(); j++) {
                            posStringList.add(list.get(j).getValue());
                        }
                        // initMenu runs after the loop, so the picker receives the complete value
                        // list.
                        initMenu();
                        // The default type goes only to the fragment that is visible when the
                        // reply arrives.
                        if (showSelect) {
                            selectiveTransferFragment.setPosType(posType);
                        } else {
                            intervalAllocationFragment.setPosType(posType);
                        }
                    }
                } else {
                    AppToast.showLongText(context, menuDTO.getRetMessage());
                }

            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }
}

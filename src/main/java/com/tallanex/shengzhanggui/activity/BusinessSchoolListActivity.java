/*
 * Lists business-school content. onCreate posts for the category headers; the first category's key
 * becomes code and its items are fetched. The categories then fill a grid, and a grid tap switches
 * code and fetches again. Items fill a list. Tapping one reports its id to an update action and
 * opens BusinessSchoolPicActivity or VideoActivity, passing the item's target URL and province as
 * key and title. All three requests go through NetContent, whose mType (0 headers, 1 items, 3
 * update) selects how handleResult parses the reply.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.BusinessSchoolAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.BusinessSchoolDTO;
import com.tallanex.shengzhanggui.jsondto.BusinessSchoolTopDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商学院
 */
public class BusinessSchoolListActivity extends BaseFragmentActivity {


    GridView recyclerView;

    ListView msg_list;

    RelativeLayout rl_empty;
    private Context mContext = BusinessSchoolListActivity.this;

    /**
     * Filled from the header reply; grid positions index straight into it.
     */
    private List<BusinessSchoolTopDTO.PmsDictionaryListBean> titleBean;
    /**
     * Replaced by every item reply, even an empty or null one; list positions index into it.
     */
    private List<BusinessSchoolDTO.ListBean> contentBean;

    /**
     * Key of the selected category. It stays empty until the header reply arrives, so the first
     * onResume skips the item fetch.
     */
    private String code = "";
    private BusinessSchoolAdapter businessSchoolAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_school_list);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        init();
        request();
    }

    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On later resumes, such as returning from a detail page, the current category's items are
        // fetched again.
        if (code != null && !"".equals(code)) {
            requestList();
        }
    }

    private void init() {
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid only gets an adapter after titleBean is set, so position is a valid
                // index here.
                code = titleBean.get(position).getKey();
                requestList();
            }
        });
        msg_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The update request is fired and not awaited; the detail screen opens at once.
                requestUpdate(contentBean.get(position).getId()+"");

                Intent intent = new Intent();
                // A null or "1" groupId opens the picture page. Any other value, for example "2",
                // opens VideoActivity.
                if (contentBean.get(position).getGroupId() == null || "1".equals(contentBean.get(position).getGroupId())) {
                    intent.setClass(BusinessSchoolListActivity.this, BusinessSchoolPicActivity.class);
                } else {
                    intent.setClass(BusinessSchoolListActivity.this, VideoActivity.class);
                }
                // BusinessSchoolPicActivity sends this value as the type of its content request.
                intent.putExtra("key", contentBean.get(position).getTargetUrl());
                intent.putExtra("title", contentBean.get(position).getProvince());
                startActivity(intent);
            }
        });


    }

    private void request() {
        Map<String, String> mParams;
        Map<String, String> type = new HashMap<>();
        // Produces requestData = {"type":"BusinessCollege"}.
        type.put("type", "BusinessCollege");
        String tt = MyGson.toJson(type);
        mParams = new HashMap<>();
        mParams.put("requestData", tt);
        new NetContent(mHandler, 0, mParams).execute("pmsAppNoticeAction/commercialCollegeHead.action");
    }

    private void requestUpdate(String code) {
        Map<String, String> mParams;
        Map<String, String> type = new HashMap<>();
        // The id travels as a string. For example, id 42 gives requestData = {"id":"42"}.
        type.put("id", code);
        String tt = MyGson.toJson(type);
        mParams = new HashMap<>();
        mParams.put("requestData", tt);
        new NetContent(mHandler, 3, mParams).execute("pmsAppNoticeAction/updateByPrimaryKeyUpdateExtends2.action");
    }

    private void requestList() {
        Map<String, String> mParams;
        Map<String, String> type = new HashMap<>();
        // The item request sends the selected category key as its type.
        type.put("type", code);
        String tt = MyGson.toJson(type);
        mParams = new HashMap<>();
        mParams.put("requestData", tt);
        new NetContent(mHandler, 1, mParams).execute("pmsMerchantBankAction/commercialCollege.action");
    }

    /**
     * ui_show_text toasts msg.arg1; the dialog messages show or dismiss the shared HProgress.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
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
                default:
                    break;
            }
        }
    };

    public class NetContent extends NetAsyncTask {
        private int mType = 0;
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // The reply is kept for handleResult. The status is "0" when a reply came back and "1"
            // when it is null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            String status = "1";
            if (result != null) {
                status = "0";
            }
            return status;
        }

        @Override
        protected void handleResult() {
            // A null or empty reply, whatever mType is, changes nothing.
            if (result != null && !"".equals(result)) {
                BusinessSchoolTopDTO businessSchoolTopDTO = null;
                BusinessSchoolDTO businessSchoolDTO = null;
                BaseDTO baseDTO;
                switch (mType) {
                    case 0:
                        businessSchoolTopDTO = (BusinessSchoolTopDTO) MyGson.fromJson(mContext,
                                result, BusinessSchoolTopDTO.class);
                        if (businessSchoolTopDTO != null) {
                            if (businessSchoolTopDTO.getRetCode() == 0) {
                                titleBean = businessSchoolTopDTO.getPmsDictionaryList();
                                if (titleBean != null && titleBean.size() > 0) {
                                    // Selects the first category automatically and starts its item
                                    // request before the grid gets its adapter.
                                    code = titleBean.get(0).getKey();
                                    requestList();
                                    // ArrayAdapter puts each bean's toString() into the top_name
                                    // view of the item layout.
                                    recyclerView.setAdapter(new ArrayAdapter<>(mContext, R.layout.layout_business_school_top_item, R.id.top_name, titleBean));
                                }
                            }
                        }
                        break;
                    case 1:
                        businessSchoolDTO = (BusinessSchoolDTO) MyGson.fromJson(mContext,
                                result, BusinessSchoolDTO.class);
                        if (businessSchoolDTO != null) {
                            if (businessSchoolDTO.getRetCode() == 0) {
                                contentBean = businessSchoolDTO.getList();
                                // A non-empty list gets a fresh adapter and hides the empty
                                // placeholder; an empty or null list shows the placeholder
                                // instead.
                                if (contentBean != null && contentBean.size() > 0) {
                                    businessSchoolAdapter = new BusinessSchoolAdapter(mContext, contentBean, null);
                                    msg_list.setAdapter(businessSchoolAdapter);
                                    msg_list.setVisibility(View.VISIBLE);
                                    rl_empty.setVisibility(View.GONE);
                                } else {
                                    msg_list.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                        break;
                    case 3:
                        // The update reply is parsed, but no view changes.
                        baseDTO = (BaseDTO) MyGson.fromJson(mContext,
                                result, BaseDTO.class);
                        if (baseDTO != null) {
                            baseDTO.getRetCode();

                        }
                        break;
                }
            }

        }
    }
}

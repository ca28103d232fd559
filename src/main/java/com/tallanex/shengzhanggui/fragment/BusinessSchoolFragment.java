/*
 * Shows a business-school screen: a four-column grid of category headers above a list of items for
 * the selected category. Each time the fragment becomes visible, request() fetches the headers.
 * The type-0 branch of NetContent.handleResult stores them, selects the first header and calls
 * requestList(). The type-1 branch binds the item list. The fields code, type, titleBean,
 * contentBean and isChoice are shared between the network callbacks and the click listeners.
 * Header taps re-run the list request, item taps open a detail activity, and the copy action puts
 * an item's province text on the clipboard.
 */
package com.tallanex.shengzhanggui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.BusinessSchoolPicActivity;
import com.tallanex.shengzhanggui.activity.VideoActivity;
import com.tallanex.shengzhanggui.adapter.BusinessSchoolAdapter;
import com.tallanex.shengzhanggui.adapter.BusinessSchoolTopAdapter;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.BusinessSchoolDTO;
import com.tallanex.shengzhanggui.jsondto.BusinessSchoolTopDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessSchoolFragment extends BaseFragment{
    RecyclerView recyclerView;
    CustomListView msg_list;
    RelativeLayout rl_empty;
    private BusinessSchoolAdapter businessSchoolAdapter;
    private BusinessSchoolTopAdapter menuAdapter;
    /**
     * Key of the selected header, sent as "type" in the list request; it stays empty until the
     * headers have loaded.
     */
    private String code = "";
    private List<BusinessSchoolTopDTO.PmsDictionaryListBean> titleBean;
    private List<BusinessSchoolDTO.ListBean> contentBean;
    /**
     * One flag per header, passed to BusinessSchoolTopAdapter; after each header load or tap,
     * exactly one entry is true.
     */
    private List<Boolean> isChoice;
    /**
     * The selected header's extends value, handed to each new BusinessSchoolAdapter.
     */
    private String type = "0";
    /**
     * Runs init() after ButterKnife.bind, because init dereferences recyclerView and msg_list,
     * which the binding fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.activity_bussiness_school,container,false);
        ButterKnife.bind(this,layout);
        init();
        return layout;
    }

    /**
     * Each time the fragment becomes visible the headers are fetched again, and that resets the
     * selection to the first header.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            request();
        }
    }
    private void init(){
        //创建布局管理
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        // The position indexes contentBean, which holds the same list the current adapter was
        // built from.
        msg_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // A null groupId or "1" opens BusinessSchoolPicActivity; any other value, for
                // example "2", opens VideoActivity.
                if (contentBean.get(position).getGroupId() != null && !"1".equals(contentBean.get(position).getGroupId())){
                    intent.setClass(getActivity(), VideoActivity.class);
                }else {
                    intent.setClass(getActivity(), BusinessSchoolPicActivity.class);
                }
                intent.putExtra("key",contentBean.get(position).getTargetUrl());
                intent.putExtra("title",contentBean.get(position).getProvince());
                startActivity(intent);
            }
        });
    }
    /**
     * Handles three message ids. It checks getActivity() for null before the dialog and the toast,
     * so that a message arriving after the fragment has detached does nothing.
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
                        AppToast.showLongText(getActivity(),msg.arg1);
                    }
                    break;

            }
        }
    };
    /**
     * 头部标题
     */
    private void request(){
        // The body is nested: the inner map is serialized to JSON, e.g.
        // {"type":"BusinessCollege"}, and the result is sent under the key "requestData".
        Map params = new HashMap();
        params.put("type","BusinessCollege");
        String data = MyGson.toJson(params);
        Map param = new HashMap();
        param.put("requestData", data);
        // Type 0 routes the response to the header branch of handleResult.
        NetContent net = new NetContent(mHandler, 0, param);
        net.execute("pmsAppNoticeAction/commercialCollegeHead.action");
    }

    /**
     * 获取列表信息
     */
    private void requestList(){
        Map params = new HashMap();
        // Sends the selected header's key; if code is "A1", the requestData is {"type":"A1"}.
        params.put("type",code);
        String data = MyGson.toJson(params);
        Map param = new HashMap();
        param.put("requestData", data);
        // Type 1 routes the response to the list branch of handleResult.
        NetContent net = new NetContent(mHandler, 1, param);
        net.execute("pmsMerchantBankAction/commercialCollege.action");
    }
    /**
     * One task class serves both requests; mType picks which DTO the response is parsed into and
     * which views are updated.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int mType;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... param) throws Exception {
            // Posts mParams to the fixed POST_URL, with the action path that was passed to
            // execute() as param[0]. It returns "0" when a body came back and "1" when it did not.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A missing or empty body returns early, so the views keep their previous state.
            if (result == null || "".equals(result)) {
                return;
            }
            // In both branches, retCode 0 is treated as success.
            switch (mType) {
                //1.标题栏
                case 0:
                    BusinessSchoolTopDTO businessSchoolTopDTO = MyGson.fromJson(getActivity(), result, BusinessSchoolTopDTO.class);
                    if (businessSchoolTopDTO != null) {
                        if (businessSchoolTopDTO.getRetCode() == 0) {
                            titleBean = businessSchoolTopDTO.getPmsDictionaryList();
                            if (titleBean != null && titleBean.size() > 0) {
                                // The first header is preselected, and its key and extends value
                                // drive the first list request.
                                code = titleBean.get(0).getKey();
                                type = titleBean.get(0).getExtends();
                                // The flag list is sized to the header count, with only index 0
                                // true; three headers give [true,false,false].
                                isChoice = new ArrayList<>();
                                for (int i = 0;i < titleBean.size(); i++){
                                    isChoice.add(false);
                                }
                                isChoice.set(0, true);
                                requestList();
                                menuAdapter = new BusinessSchoolTopAdapter(getActivity(),titleBean,isChoice);
                                recyclerView.setAdapter(menuAdapter);
                                // The listener is attached only after menuAdapter is assigned,
                                // because initAdapterClick dereferences it.
                                initAdapterClick();
                            } else {
                               // An empty header list, a non-zero retCode and an unparsable
                               // response all show the empty view and hide the list.
                               rl_empty.setVisibility(View.VISIBLE);
                               msg_list.setVisibility(View.GONE);
                            }
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            msg_list.setVisibility(View.GONE);
                            AppToast.showShortText(getActivity(), businessSchoolTopDTO.getRetMessage());
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        msg_list.setVisibility(View.GONE);
                    }
                    break;
                //2.列表
                case 1:
                    // If this parse returns null, nothing is changed, unlike in the header branch.
                    BusinessSchoolDTO businessSchoolDTO = MyGson.fromJson(getActivity(), result, BusinessSchoolDTO.class);
                    if (businessSchoolDTO != null){
                        if (businessSchoolDTO.getRetCode() == 0){
                            contentBean = businessSchoolDTO.getList();
                            if (contentBean != null && contentBean.size() > 0){
                                // A new adapter is built for each list response, using the type of
                                // the header that is current at that moment.
                                businessSchoolAdapter = new BusinessSchoolAdapter(getActivity(),contentBean,type);
                                msg_list.setAdapter(businessSchoolAdapter);
                                msg_list.setVisibility(View.VISIBLE);
                                rl_empty.setVisibility(View.GONE);
                                // The copy listener has to be re-attached because the adapter was
                                // just replaced.
                                initOnCopyClick();
                            } else{
                               msg_list.setVisibility(View.GONE);
                               rl_empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            msg_list.setVisibility(View.GONE);
                            AppToast.showShortText(getActivity(), businessSchoolDTO.getRetMessage());
                        }
                    }
                    break;
                case 3:
                    BaseDTO baseDTO = MyGson.fromJson(getActivity(), result, BaseDTO.class);
                    if (baseDTO != null) {
                        baseDTO.getRetCode();
                    }
                    break;
            }
        }

    }
    /**
     * 初始化Adapter的Item的点击事件
     */
    private void initAdapterClick(){
        // Clears every flag, marks the tapped one and redraws the grid, then switches code and
        // type and reloads the list. Tapping position 2 of four gives [false,false,true,false].
        menuAdapter.setOnItemClickListener(new BusinessSchoolTopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < isChoice .size(); i++){
                    isChoice.set(i,false);
                }
                isChoice.set(position,true);
                menuAdapter.notifyDataSetChanged();
                code = titleBean.get(position).getKey();
                type = titleBean.get(position).getExtends();
                requestList();
            }
        });
    }
    /**
     * 设置列表项的复制点击事件
     */
    private void initOnCopyClick(){
        // Copies the tapped item's province to the clipboard as plain text. The +"" concatenation
        // turns a null province into the text "null".
        businessSchoolAdapter.setOnCopyClick(new BusinessSchoolAdapter.OnCopyClick() {
            @Override
            public void onCopyClick(int position,View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", contentBean.get(position).getProvince()+"");
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                AppToast.showShortText(getActivity(),"复制成功");
            }
        });
    }
}

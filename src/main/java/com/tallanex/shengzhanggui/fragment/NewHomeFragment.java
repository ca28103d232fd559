/*
 * Builds the home page. On view creation it wires the figure text views and the menu grid, and
 * builds the notice and banner views from login data kept in BuildConfig. Each time BaseFragment
 * reports the page visible, it posts two NetContent requests, one for the figures and one for the
 * menu. handleResult either fills the figures or refills menuList and isCheckedList, the two
 * parallel lists behind OtherMenuAdapter. menuType is static and shared across instances: a tap
 * stores the item key and opens the activity of that name, and a refreshed menu re-marks the item
 * with that key.
 */
package com.tallanex.shengzhanggui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.OtherMenuAdapter;
import com.tallanex.shengzhanggui.adapter.ShareCenterViewPagerAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.HomeInfoDTO;
import com.tallanex.shengzhanggui.jsondto.MerchantLoginResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.OtherMenuDTO;
import com.tallanex.shengzhanggui.listener.HomeRightListener;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.ZoominPagerTransFormer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页: 代理商业绩、机具数、公告、轮播图和菜单
 */
public class NewHomeFragment extends BaseFragment {

    /**
     * handleResult tells the two responses apart only by comparing action with HOME_INFO, so any
     * other action is parsed as a menu.
     */
    private static final String HOME_INFO = "pmsAgentInfoAction/homeInfo.action";
    private static final String HOME_MENU = "pmsAgentInfoAction/homeMenu.action";

    /**
     * 选中菜单的 key, "0" 为未选中; 退出登录时由 PersonFragment 重置
     */
    public static String menuType = "0";

    private View view;
    private TextView day, month, accumulative, activated, nonactivated, machinesGross;
    private GridView menu_grid;
    private List<OtherMenuDTO.PosListBean> menuList = new ArrayList<>();
    /**
     * Kept the same length as menuList; entry i is true when menu item i is the selected one.
     */
    private List<Boolean> isCheckedList = new ArrayList<>();
    private OtherMenuAdapter menuAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_home, container, false);
        // 强制重新登录时 MyGson 关闭首页
        BuildConfig.HOME_CONTEXT = getActivity();
        day = (TextView) view.findViewById(R.id.day);
        month = (TextView) view.findViewById(R.id.month);
        accumulative = (TextView) view.findViewById(R.id.accumulative);
        activated = (TextView) view.findViewById(R.id.activated);
        nonactivated = (TextView) view.findViewById(R.id.nonactivated);
        machinesGross = (TextView) view.findViewById(R.id.machines_gross);
        // The hosting activity must implement HomeRightListener, or this cast throws
        // ClassCastException on tap.
        view.findViewById(R.id.home_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeRightListener) getActivity()).onRightCLick();
            }
        });
        menu_grid = (GridView) view.findViewById(R.id.menu_grid);
        // The adapter holds these same list objects. Clearing and refilling them, then calling
        // notifyDataSetChanged, updates the grid without a new adapter.
        menuAdapter = new OtherMenuAdapter(getActivity(), menuList, isCheckedList);
        menu_grid.setAdapter(menuAdapter);
        menu_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Leaves only the tapped row checked; tapping position 2 of four rows gives
                // [false, false, true, false].
                for (int i = 0; i < isCheckedList.size(); i++) {
                    isCheckedList.set(i, i == position);
                }
                menuAdapter.notifyDataSetChanged();
                // The key doubles as an activity class name; open shows a toast instead when no
                // such class exists.
                menuType = menuList.get(position).getKey();
                open(menuType, new Intent());
            }
        });
        // Notices and banners are built once per view from login data; requestData does not reload
        // them.
        initNotice();
        initBanner();
        return view;
    }

    /**
     * 登录时返回的首页公告, 点击打开公告链接
     */
    private void initNotice() {
        LinearLayout notice_layout = (LinearLayout) view.findViewById(R.id.notice_layout);
        // With no notices from login, the layout stays empty.
        if (BuildConfig.homePageList == null) {
            return;
        }
        for (final MerchantLoginResponseDTO.HomePageNoticeBean bean : BuildConfig.homePageList) {
            TextView text = new TextView(getActivity());
            text.setPadding(20, 10, 20, 10);
            text.setText(bean.getContent());
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(bean.getTargetUrl());
                }
            });
            notice_layout.addView(text);
        }
    }

    /**
     * 登录时返回的首页轮播图, 点击打开图片链接
     */
    private void initBanner() {
        ViewPager banner = (ViewPager) view.findViewById(R.id.banner);
        List<View> views = new ArrayList<>();
        if (BuildConfig.homeAnBeans != null) {
            for (final MerchantLoginResponseDTO.PmsList2Bean bean : BuildConfig.homeAnBeans) {
                ImageView image = new ImageView(getActivity());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getActivity()).load(bean.getPicUrl()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUrl(bean.getTargetUrl());
                    }
                });
                views.add(image);
            }
        }
        // Hidden when no images were added, for example when homeAnBeans is null or empty.
        banner.setVisibility(views.isEmpty() ? View.GONE : View.VISIBLE);
        banner.setPageTransformer(true, new ZoominPagerTransFormer());
        banner.setAdapter(new ShareCenterViewPagerAdapter(views));
    }

    private void openUrl(String url) {
        // A null or empty link makes the tap do nothing.
        if (url != null && !"".equals(url)) {
            Intent intent = new Intent();
            intent.putExtra("display", 25);
            intent.putExtra("targetUrl", url);
            // Goes through open, so if no AssistActivity class exists the "not open yet" toast
            // appears instead.
            open("AssistActivity", intent);
        }
    }

    /**
     * 按类名打开界面, 没有该界面时提示
     */
    private void open(String name, Intent intent) {
        // Class.forName throws when the class is absent, and startActivity can throw when the
        // class is not a registered activity. The one catch turns both cases into the same toast.
        String className = "com.tallanex.shengzhanggui.activity." + name;
        try {
            Class.forName(className);
            startActivity(intent.setClassName(getActivity(), className));
        } catch (Exception e) {
            AppToast.showShortText(getActivity(), "该功能暂未开放");
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Data is fetched again on every switch to visible, not only the first time.
        if (isVisible) {
            requestData();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The getActivity checks skip dialog and toast work once the fragment is detached;
            // dismissing needs no activity.
            switch (msg.what) {
                case R.id.ui_show_dialog:// 显示进度框
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:// 隐藏进度框
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:// 显示长Toast
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 请求首页数据和菜单, requestData 为 {"agentNumber":"..."}
     */
    private void requestData() {
        // Both tasks run independently, so either response may be handled first; each one is
        // routed by its own action.
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("agentNumber", InitApplication.userNumber);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", MyGson.toJson(requestMap));
        new NetContent(mHandler, params).execute(HOME_INFO);
        new NetContent(mHandler, params).execute(HOME_MENU);
    }

    /**
     * null or "" becomes "0", and any other text is kept as is; "12.5" stays "12.5", and " " is
     * not replaced.
     */
    private static String orZero(String s) {
        return s == null || "".equals(s) ? "0" : s;
    }

    /**
     * One task per action. handleNetworkProcess keeps the action and the raw response in fields so
     * that handleResult can read them afterwards.
     */
    private class NetContent extends NetAsyncTask {
        private String result;
        private String action;
        private Map<String, String> mParams;

        public NetContent(Handler uiHandler, Map<String, String> params) {
            super(uiHandler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... as) throws Exception {
            action = as[0];
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, action, mParams);
            // The return value only tells whether a body arrived; handleResult checks result
            // itself.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body changes nothing and shows no message.
            if (result == null || "".equals(result)) {
                return;
            }
            if (HOME_INFO.equals(action)) {
                HomeInfoDTO dto = MyGson.fromJson(getActivity(), result, HomeInfoDTO.class);
                if (dto == null) {
                    return;
                }
                // Comparing through Integer.valueOf(0).equals avoids unboxing a null retCode; a
                // missing code takes the else branch and shows retMessage.
                if (Integer.valueOf(0).equals(dto.getRetCode())) {
                    day.setText(orZero(dto.getDay()));
                    month.setText(orZero(dto.getMonth()));
                    accumulative.setText(orZero(dto.getAccumulative()));
                    activated.setText(orZero(dto.getActivated()));
                    nonactivated.setText(orZero(dto.getNonactivated()));
                    machinesGross.setText(orZero(dto.getMachinesGross()));
                } else {
                    AppToast.showLongText(getActivity(), dto.getRetMessage());
                }
            } else {
                OtherMenuDTO dto = MyGson.fromJson(getActivity(), result, OtherMenuDTO.class);
                if (dto == null) {
                    return;
                }
                if (Integer.valueOf(0).equals(dto.getRetCode())) {
                    // Both lists are cleared and refilled in step so they stay the same length; a
                    // null posList leaves the grid empty.
                    menuList.clear();
                    isCheckedList.clear();
                    if (dto.getPosList() != null) {
                        menuList.addAll(dto.getPosList());
                        for (OtherMenuDTO.PosListBean bean : menuList) {
                            // Re-marks the stored selection. With menuType "0" and no item keyed
                            // "0", every row starts unchecked, and a null key never matches.
                            isCheckedList.add(bean.getKey() != null && bean.getKey().equals(menuType));
                        }
                    }
                    menuAdapter.notifyDataSetChanged();
                } else {
                    AppToast.showLongText(getActivity(), dto.getRetMessage());
                }
            }
        }
    }
}

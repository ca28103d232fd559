/*
 * Builds a pull-to-refresh list screen. A header row carries three column labels above a
 * CommonAdapter backed by mDatas. Only header refresh gets a listener; footer refresh is disabled
 * and its view hidden. Both refresh callbacks end their refresh indicator at once, so a pull shows
 * the indicator only briefly.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CommonAdapter;
import com.tallanex.shengzhanggui.adapter.ViewHolder;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AddressDTO;
import com.tallanex.shengzhanggui.widget.TopBarView;
import com.tallanex.shengzhanggui.widget.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;

/**
 *  提现明细
 */

public class RewardDetailActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener{
    @BindView(R.id.topbar)
    TopBarView mTopBar;
    /**
     * Typed as Activity and pointing at this instance.
     */
    private Activity mContext = this;
    @BindView(R.id.common_pull_refresh_view_show)
    PullToRefreshView commonPullRefreshViewShow;
    @BindView(R.id.common_listview_show)
    ListView commonListviewShow;
    private CommonAdapter<AddressDTO> adaper;
    /**
     * Backing list handed to the adapter, which starts empty when the screen opens.
     */
    ArrayList<AddressDTO> mDatas = new ArrayList<>();
    private View vHead;
    private TextView tv_trade_date;
    private TextView tv_trade_sum;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("提现明细");
        InitApplication.getInstance().addActivity(this);
        initData();
    }


    private void initData() {

        // The header layout holds the date and sum labels and the three column titles set below.
        vHead = View.inflate(this, R.layout.top_trade_view, null);
        tv_trade_date = (TextView) vHead.findViewById(R.id.tv_trade_date);
        tv_trade_sum = (TextView) vHead.findViewById(R.id.tv_trade_sum);
        tv_1 = (TextView) vHead.findViewById(R.id.tv_1);
        tv_1.setText("激活商户数");
        tv_2 = (TextView) vHead.findViewById(R.id.tv_2);
        tv_2.setText("奖励商户数(元/户)");
        tv_3 = (TextView) vHead.findViewById(R.id.tv_3);
        tv_3.setText("总奖励(元)");

        // The header is added before setAdapter, which older Android ListView versions require. It
        // also takes list position 0, so data rows start at position 1.
        commonListviewShow.addHeaderView(vHead);

        adaper = new CommonAdapter<AddressDTO>(this, mDatas, R.layout.adapter_trade_detail) {

            @Override
            public void convert(ViewHolder holder, AddressDTO addressDTO, int position) {

            }
        };

        commonListviewShow.setAdapter(adaper);

        // Only the header listener is registered here.
        commonPullRefreshViewShow.setOnHeaderRefreshListener(this);//设置刷新监听
        // The refresh indicator is started and then completed in the same pass, so the screen
        // opens without a refresh left running.
        commonPullRefreshViewShow.headerRefreshing();//显示正在刷新
        commonPullRefreshViewShow.setFooterRefresh(false);//禁止底部刷新
        commonPullRefreshViewShow.setFooterInvisible();
        commonPullRefreshViewShow.onHeaderRefreshComplete();//头部刷新完成
        commonPullRefreshViewShow.onFooterRefreshComplete();//底部刷新完成
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

        // Ends the footer refresh indicator.
        commonPullRefreshViewShow.onFooterRefreshComplete();
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Ends the header refresh indicator as soon as a pull is made.
        commonPullRefreshViewShow.onHeaderRefreshComplete();
    }
}

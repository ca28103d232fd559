/*
 * Shows the logged-in agent's terminals as a paged, pull-to-refresh list and lets a swipe action
 * unbind one terminal. Every request goes through requestCardList, which serializes a DTO into a
 * single requestData parameter and runs a NetCotnent task with the shared mHandler. The task's
 * handleResult then switches on the same request code to replace the list (INFO_CODE), append the
 * next page (MORE_CODE) or report an unbind (TERMINATION_ITEM_CODE). The fields page, refreshType,
 * list and adapter are shared between requests and results, and refreshType tells stopRefresh
 * which list animation to end.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.baoyz.swipemenulistview.XListView;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.TerminalTerminationAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.TerminalTerminationListInfo;
import com.tallanex.shengzhanggui.jsondto.TerminalTerminationReponseDTO;
import com.tallanex.shengzhanggui.jsondto.TerminalTerminationRequestDTO;
import com.tallanex.shengzhanggui.jsondto.TerminalUpdateDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 终端解绑
 * */
public class TerminalTerminationActivity extends BaseActivity implements XListView.IXListViewListener {



	private static final String TAG = TerminalTerminationActivity.class.getSimpleName();

	/**
	 * Each request code picks both the endpoint and payload in requestCardList and the parsing
	 * branch in NetCotnent.handleResult, so the two switches must stay in step.
	 */
	private static final int INFO_CODE = 1;
	private static final int MORE_CODE = 2;
    private static final int TERMINATION_ITEM_CODE = 3;

	@BindView(R.id.topbar)
	TopBarView mTopBar;
	@BindView(R.id.iv)
	ImageView miv;
	@BindView(R.id.refresh_lv)
	SwipeMenuListView mrefresh_lv;
	@BindView(R.id.et_mer)
	EditText mEtMer;

	private Activity mContext = this;
	/**
	 * Stays true until a first-page load returns retCode 0, so onResume keeps reloading page 1 on
	 * every resume until one succeeds.
	 */
	private boolean isFirstInto =true;
	/**
	 * Records whether the last list request was a refresh or a load-more; an unbind request does
	 * not change it.
	 */
	private int refreshType;
	/**
	 * Page numbers start at 1. INFO_CODE resets the page to 1, MORE_CODE asks for the next page,
	 * and only a zero retCode on a more-page advances it.
	 */
	private  int page=1;
	private int mPosition;
	/**
	 * Terminal id of the swiped row; it must be set before requestCardList(TERMINATION_ITEM_CODE)
	 * reads it.
	 */
	private String id;

	/**
	 * Rows backing the adapter; the swipe handler indexes it by list position, so its order must
	 * match what the adapter shows.
	 */
	private List<TerminalTerminationListInfo> list ;
	private List<TerminalTerminationListInfo> listMore ;
	private TerminalTerminationAdapter adapter;


    /**
     * Created on the main thread during construction, so these UI updates run there; the same
     * handler is passed to every NetCotnent task.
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
                // On a failure message the list is hidden and the empty-state image is shown, made
                // clickable so that a touch reloads page 1.
                case R.id.ui_show_text:
                    // 自定义操作失败反馈信息
                    if (mContext != null) {
						miv.setVisibility(View.VISIBLE);
                    }
                    miv.setClickable(true);
					mrefresh_lv.setVisibility(View.GONE);
                    AppToast.showLongText(mContext, msg.arg1);
                    stopRefresh();
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_terminal_termination);
        ButterKnife.bind(this);
		mTopBar.setActivity(this);

		InitApplication.getInstance().addActivity(this);
		mTopBar.setTitle("终端解绑");
		// Touching the empty-state image reloads the first page, and returning true consumes the
		// touch.
		miv.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				requestCardList(INFO_CODE);
				return true;
			}
		});
		setTerminationEvent();




    }

    private void setTerminationEvent() {

		// Turns on the load-more footer; the listener sends pull-down to onRefresh and pull-up to
		// onLoadMore.
		mrefresh_lv.setPullLoadEnable(true);
		mrefresh_lv.setXListViewListener(this);

        // The menu has a single item, so index 0 in the click listener is always the unbind
        // action.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
                        37)));
                // set item width
                openItem.setWidth(dp2px(90));
                // set item title
                openItem.setTitle("解绑");
                // set item title fontsize
                openItem.setTitleSize(16);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

            }
        };

        // set creator
        mrefresh_lv.setMenuCreator(creator);

        //点击事件
		mrefresh_lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

				// Unbinding needs a stored agent number of exactly 6 characters and status "正常工作".
				// For example, a 6-character agent on a working terminal sends the request, and an
				// 8-character agent gets the "只有总代可以解绑" toast. An empty agent number does nothing.
				if ( index == 0) {
					String status = list.get(position).getStatus();

					id = list.get(position).getId();
					if (!TextUtils.isEmpty(BuildConfig.getSharedPreferences("login_agentnum"))) {
						if (BuildConfig.getSharedPreferences("login_agentnum").length() == 6) {
							if ("正常工作".equals(status)) {
								mPosition = position;
								requestCardList(TERMINATION_ITEM_CODE);
							} else {
								AppToast.makeToast(mContext, "已解绑");
							}
						} else {
							AppToast.showLongText(mContext, "只有总代可以解绑");
						}

					}
				}


				// Returning false lets SwipeMenuListView close the open menu after the click.
				return false;
			}
		});


    }


	@Override
	protected void onResume() {
		super.onResume();

		// After a successful first load, returning to this screen keeps the current list instead
		// of reloading.
		if ( isFirstInto) {
			requestCardList(INFO_CODE);
		}

	}


	@OnClick(R.id.tv_search)
	void search() {
		// Both branches do the same thing, because requestCardList itself reads the search text
		// and sends it as the merchant-id filter.
		if (!TextUtils.isEmpty(mEtMer.getText().toString())) {
			page = 1;
			requestCardList(INFO_CODE);
		} else {
			page = 1;
			requestCardList(INFO_CODE);
		}
	}

	/**
     * 请求功能列表信息
     * @param requestType 请求参数
     */
    private void requestCardList(int requestType) {


		// A refresh always restarts at page 1. The trimmed search text is added as mercId only
		// when it is not blank.
		if ( requestType == INFO_CODE) {
			TerminalTerminationRequestDTO requestDTO = new TerminalTerminationRequestDTO();
			refreshType = INFO_CODE;
			page=1;
			if (!TextUtils.isEmpty(mEtMer.getText().toString().trim())) {
				requestDTO.setMercId(mEtMer.getText().toString().trim());
			}
			requestDTO.setPageNum(page);
			requestDTO.setAgentNumber(BuildConfig.getSharedPreferences("login_agentnum"));
			String requestData = MyGson.toJson(requestDTO);
			Map<String, String> params = new HashMap<String, String>();
			params.put("requestData", requestData);
			new NetCotnent(mHandler, requestType, params).execute("pmsAgentInfoAction/terminalSelect.action");
		} else if ( requestType == MORE_CODE) {
			TerminalTerminationRequestDTO requestDTO = new TerminalTerminationRequestDTO();
			refreshType = MORE_CODE;
			// Asks for page+1 without changing page, which only advances on a successful reply.
			// From page 1 this requests page 2; on success page becomes 2 and the next load-more
			// requests 3.
			requestDTO.setPageNum(page+1);
			if (!TextUtils.isEmpty(mEtMer.getText().toString().trim())) {
				requestDTO.setMercId(mEtMer.getText().toString().trim());
			}
			requestDTO.setAgentNumber(BuildConfig.getSharedPreferences("login_agentnum"));
			String requestData = MyGson.toJson(requestDTO);
			Map<String, String> params = new HashMap<String, String>();
			params.put("requestData", requestData);
			new NetCotnent(mHandler, requestType, params).execute("pmsAgentInfoAction/terminalSelect.action");
		} else if ( requestType == TERMINATION_ITEM_CODE) {
            // An unbind sends only the terminal id to the update action; the list itself is not
            // reloaded here.
            TerminalUpdateDTO requestDTO = new TerminalUpdateDTO();
            requestDTO.setId(id);
            String requestData = MyGson.toJson(requestDTO);
            Map<String, String> params = new HashMap<String, String>();
            params.put("requestData", requestData);
            new NetCotnent(mHandler, requestType, params).execute("pmsAgentInfoAction/terminalUpdate.action");
        } 
    }

    /**
     * dp转为PX
     * @param dp
     * @return 转化结果
     */
    private int dp2px(int dp) {

        // Scales by the display density; for 90 dp at density 2.0 this gives 180 px, and the int
        // cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }


	/**
	 * 停止刷新
	 */
	private void stopRefresh() {
		// Any type other than INFO_CODE is treated as a load-more, so the footer is what gets
		// stopped.
		if ( refreshType == INFO_CODE) {
			mrefresh_lv.stopRefresh();
		} else {
			mrefresh_lv.stopLoadMore();
		}
	}

	private void onLoad() {
		// Builds an abbreviated date-and-time label for the pull-to-refresh header.
		String time = DateUtils.formatDateTime(mContext,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		mrefresh_lv.setRefreshTime(time);
	}


	@Override
	public void onRefresh() {
		onLoad();
		requestCardList(INFO_CODE);
	}

	@Override
	public void onLoadMore() {
		requestCardList(MORE_CODE);
	}


	/**
     * 请求功能列表信息
     */
    public class NetCotnent extends NetAsyncTask {
        /**
         * Chooses the branch in handleResult and matches the code passed to requestCardList.
         */
        private int mType = 1; // 操作标识
        private Map<String, String> mParams;
		private String result;
        public NetCotnent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mType = type;
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute(). The status string is "0" when any
            // body comes back and "1" for null, and handleResult checks result itself.
            result = httptask.getRequestbyPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0"  : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body is ignored here, so no toast is shown for it.
            if (!TextUtils.isEmpty(result)) {
				switch (mType) {
					case INFO_CODE:
						TerminalTerminationReponseDTO responseDTO = (TerminalTerminationReponseDTO) MyGson
								.fromJson(mContext, result, TerminalTerminationReponseDTO.class);
						// A reply that does not parse gives null and is silently skipped.
						if (responseDTO != null) {
							if (responseDTO.getRetCode() == 0) {
								isFirstInto = false;
								// The first page replaces the whole list, and a new adapter is
								// attached, so the view starts again from the top.
								list = responseDTO.getTerminalList();

								// The empty-state image is shown only in this authentication
								// state; otherwise the list is shown.
								if (BuildConfig.AUTHENTICATION_STATE.equals("60")) {
									if (list.size()==0) {
										miv.setVisibility(View.VISIBLE);
										mrefresh_lv.setVisibility(View.GONE);
									} else {
										miv.setVisibility(View.GONE);
										mrefresh_lv.setVisibility(View.VISIBLE);
									}

								} else {
									miv.setVisibility(View.GONE);
									mrefresh_lv.setVisibility(View.VISIBLE);
								}
								adapter = new TerminalTerminationAdapter(mContext);
								adapter.setDatas(list);
								mrefresh_lv.setAdapter(adapter);
								adapter.notifyDataSetChanged();


							} else {

								AppToast.showLongText(mContext, responseDTO.getRetMessage());
							}
						}
						break;
					case MORE_CODE:
						TerminalTerminationReponseDTO responseDTO3 = (TerminalTerminationReponseDTO) MyGson
								.fromJson(mContext, result, TerminalTerminationReponseDTO.class);
						if (responseDTO3 != null) {
							if (responseDTO3.getRetCode() == 0) {
								listMore = responseDTO3.getTerminalList();
								// page advances before the merge, so it always equals the last
								// page that was loaded successfully.
								page=page+1;
								// Starts an empty list when no first-page load succeeded. addAll
								// copies the element references, so clearing listMore afterwards
								// leaves list intact.
								if (list == null) {
									list = new ArrayList<TerminalTerminationListInfo>();
								}
								list.addAll(listMore);
								listMore.clear();
								// Covers a load-more that succeeds before any first-page load has
								// attached an adapter.
								if (adapter == null) {
									adapter = new TerminalTerminationAdapter(mContext);
									mrefresh_lv.setAdapter(adapter);
								}
								adapter.setDatas(list);
								adapter.notifyDataSetChanged();


							} else {
								// The page is left as is so the next load-more asks for the same
								// page again.
								AppToast.showLongText(mContext, responseDTO3.getRetMessage());
							}
						}
						break;

					case TERMINATION_ITEM_CODE:
						TerminalUpdateDTO terminalUpdateDTO = (TerminalUpdateDTO) MyGson
								.fromJson(mContext, result, TerminalUpdateDTO.class);
						if (terminalUpdateDTO != null) {
							// A successful unbind only shows a toast; the row keeps its old status
							// until the next refresh.
							if (terminalUpdateDTO.getRetCode() == 0) {
								AppToast.showLongText(mContext, "解绑成功");

							} else {
								AppToast.showLongText(mContext, terminalUpdateDTO.getRetMessage());
							}
						}
						break;





					default:
						break;
				}
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }

}

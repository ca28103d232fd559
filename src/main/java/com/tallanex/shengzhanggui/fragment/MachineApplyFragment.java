/*
 * Shows the machine-application product list for one of three product types and opens the next
 * ordering screen when a product is tapped. Each time the fragment becomes visible, and on each
 * tab click, it restyles the tabs from the static posType. It then posts the stored agent name and
 * the type to the machineApplication action through NetContent. NetContent's result either fills
 * the ListView through setPosAdapter or shows the empty layout. mHandler, passed to each
 * NetContent, reacts to dialog and text messages. posType and isShow are static, so the chosen tab
 * and the profit tab's visibility carry over to new instances.
 */
package com.tallanex.shengzhanggui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.AuthenticationBeforeActivity;
import com.tallanex.shengzhanggui.activity.LineDownActivity;
import com.tallanex.shengzhanggui.activity.OrderEnsureActivity;
import com.tallanex.shengzhanggui.adapter.CommonAdapter;
import com.tallanex.shengzhanggui.adapter.ViewHolder;
import com.tallanex.shengzhanggui.jsondto.EnsureOrderDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.Product;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MachineApplyFragment extends BaseFragment {

    /**
     * Root inflated in onCreateView; the bound fields below are looked up under it.
     */
    private View view;
    /**
     * Request type for product-list calls; NetContent.handleResult parses a response only when its
     * mType equals this.
     */
    public static final int POS_CODE = 2;

    /**
     * Selected tab: 3 for EPOS_text, 2 for POS_text and 99 for profit_text, as set by the click
     * methods; it is sent as the productType string.
     */
    public static int posType=3;

	/**
	 * Whether profit_text is shown; changeBg also uses it to choose end-cap or center backgrounds
	 * for POS_text.
	 */
	public static Boolean isShow=false;

    /**
     * Products of the current type; each successful response replaces it, and the item click
     * handler reads from it by position.
     */
    private ArrayList<Product> posProducts = new ArrayList<Product>();
    private CommonAdapter<Product> mAdapter;
    /**
     * These fields are filled by MachineApplyFragment_ViewBinding when ButterKnife.bind runs.
     */
    ListView grid_pos;
    TextView EPOS_text;
    TextView POS_text;
    RelativeLayout rl_empty;
    LinearLayout top_back_btn;
    TextView notice;
    TextView profit_text;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_machine_apply, container, false);
        // Must run before the next lines, which use the bound views.
        ButterKnife.bind(this, view);
        top_back_btn.setVisibility(View.GONE);
        notice.setVisibility(View.GONE);
        return view;
    }



    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Refreshes on every show, so the list is requested again even when the tab has not
        // changed.
        if (isVisible) {
        	initTop();
        	changeBg();
        	requestPOS(posType + "");
        }
    }

	/**
	 * Only toggles profit_text; isShow must be set before the fragment becomes visible for the
	 * third tab to appear.
	 */
	private void initTop() {
    	if(!isShow){
    		profit_text.setVisibility(View.GONE);
    	}else{
    		profit_text.setVisibility(View.VISIBLE);
    	}
	}


    /**
     * Handles messages from the network task: show or hide the progress dialog, or show a long
     * toast from msg.arg1. The getActivity() checks skip UI work once the fragment is detached.
     */
    private Handler mHandler = new Handler() {
        @Override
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
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
            }
        }
    };

    /**
     * 请求机具申请的产品列表
     *
     * @param productType 产品类型
     */
    private void requestPOS(String productType) {
        // mParams carries a single entry, requestData, holding map as JSON; for example, posType 3
        // sends productType "3" beside the stored agent_name.
        Map<String, String> mParams = new HashMap<String,String>();
        Map<String,String> map=new HashMap<String,String>();
        map.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        map.put("productType", productType);
        mParams.put("requestData", MyGson.toJson(map));
        // Type POS_CODE routes the response to the product-list branch of handleResult; the action
        // path arrives as params[0] in handleNetworkProcess.
        new NetContent(mHandler, POS_CODE, mParams)
                .execute("partnerOrderMainAction/machineApplication.action");
    }
    /**
     * Each tab click sets posType, restyles the tabs and requests the list again.
     */
    public void EPOSClick(){
    	posType=3;
    	changeBg();
    	requestPOS(posType + "");
    }
    public void POSClick(){
    	posType=2;
    	changeBg();
    	requestPOS(posType + "");
    }
    public void ProfitClick(){
    	posType=99;
    	changeBg();
    	requestPOS(posType + "");
    }

	/**
	 * Paints the selected tab white with the title color and the others blue. With isShow false,
	 * POS_text takes the left end-cap shape because profit_text is hidden; otherwise it takes the
	 * center shape. Any other posType leaves the styles unchanged.
	 */
	private void changeBg() {
		switch (posType) {
		case 3:
			EPOS_text.setTextColor(getResources().getColor(R.color.app_title));
			EPOS_text.setBackgroundResource(R.drawable.rect_right_circle_white);
			if(!isShow){
				POS_text.setTextColor(Color.WHITE);
				POS_text.setBackgroundResource(R.drawable.rect_left_circle_blue);
			}else{
				POS_text.setTextColor(Color.WHITE);
				POS_text.setBackgroundResource(R.drawable.rect_center_blue);
				profit_text.setTextColor(Color.WHITE);
				profit_text.setBackgroundResource(R.drawable.rect_left_circle_blue);
			}
			break;
		case 2:
			EPOS_text.setTextColor(Color.WHITE);
			EPOS_text.setBackgroundResource(R.drawable.rect_right_circle_blue);
			if(!isShow){
				POS_text.setTextColor(getResources().getColor(R.color.app_title));
				POS_text.setBackgroundResource(R.drawable.rect_left_circle_white);
			}else{
				POS_text.setTextColor(getResources().getColor(R.color.app_title));
				POS_text.setBackgroundResource(R.drawable.rect_center_white);
				profit_text.setTextColor(Color.WHITE);
				profit_text.setBackgroundResource(R.drawable.rect_left_circle_blue);
			}
			break;
		case 99:
			EPOS_text.setTextColor(Color.WHITE);
			EPOS_text.setBackgroundResource(R.drawable.rect_right_circle_blue);
			POS_text.setTextColor(getResources().getColor(R.color.white));
			POS_text.setBackgroundResource(R.drawable.rect_center_blue);
			profit_text.setTextColor(getResources().getColor(R.color.app_title));
			profit_text.setBackgroundResource(R.drawable.rect_left_circle_white);
			break;
		}
	}

	/**
     * 初始化机具产品列表适配器
     */
    public void setPosAdapter() {
        // Builds a new adapter on every successful response instead of updating the old one; each
        // row only loads the product picture by URL into iv_pos.
        mAdapter = new CommonAdapter<Product>(getActivity(), posProducts, R.layout.pos_type_list_item) {
            @Override
            public void convert(ViewHolder helper, Product item, int position) {
                Glide.with(getActivity()).load(item.getPicUrl()).into((ImageView) helper.getView(R.id.iv_pos));
            }
        };
        grid_pos.setAdapter(mAdapter);
        grid_pos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Users whose authstatus is false, which is the default, go to
                // AuthenticationBeforeActivity. For verified users, status "0" proceeds, and any
                // other status shows the product's getExtends1 text in a toast.
                if (BuildConfig.isBooleanPreferences("authstatus", false)) {
                    if("0".equals(posProducts.get(position).getStatus())){
                    	// The profit type skips the order screen and opens LineDownActivity with
                    	// totals computed here.
                    	if(posType==99){
                    		Intent intent = new Intent(getActivity(), LineDownActivity.class);
                            Bundle bundle = new Bundle();
                            // The four fields must parse as ints. Example: price 100, productMin
                            // 2, quantityPerPack 10 and promiseMoney 50 give receiverMoney and
                            // payment of 100*2*10+50 = 2050, and receiverNum of 2*10 = 20. The
                            // arithmetic runs before the trailing +"" turns it into a string.
                            int price = Integer.parseInt(posProducts.get(position).getPrice());
                    		int productMin = Integer.parseInt(posProducts.get(position).getProductMin());
                    		int promiseMoney = Integer.parseInt(posProducts.get(position).getPromiseMoney());
                    		int quantityPerPack = Integer.parseInt(posProducts.get(position).getQuantityPerPack());
                    		// The address, name, phone, message, ticket and freight fields are
                    		// sent empty or as "0".
                    		bundle.putString ( "receiverAddress","");
                            bundle.putString ( "receiverName","" );
                            bundle.putString ( "receiverPhone","" );
                            bundle.putString ( "receiverMoney",price*productMin*quantityPerPack+promiseMoney+"" );
                            bundle.putString ( "ticket", "0"  );
                            bundle.putString ( "payment",price*productMin*quantityPerPack+promiseMoney+"" );
                            bundle.putString ( "receiverNum",productMin*quantityPerPack+"" );
                            bundle.putString ( "message","" );
                            bundle.putString ( "productid", posProducts.get(position).getId() );
                            bundle.putString ( "posType","99" );
                            bundle.putString ( "freight", "0"+ "" );
                    		bundle.putString("newType", "99");
                    		intent.putExtras(bundle);
                            startActivity(intent);
                    	}else{
                    		// Other types pass the whole Product, cast to Serializable, in a
                    		// nested bundle and repeat posType under posType, type and
                    		// requestType.
                    		Intent intent = new Intent(getActivity(), OrderEnsureActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("pos", (Serializable) posProducts.get(position));
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("posType", posType+"");
                            intent.putExtra("type", posType+"");
                            intent.putExtra("num", posProducts.get(position).getQuantityPerPack());
                            intent.putExtra("state", posProducts.get(position).getTicketEnable());
                            intent.putExtra("requestType", posType+"");
                            intent.putExtra("promiseMoney", posProducts.get(position).getPromiseMoney());
                            startActivity(intent);
                    	}
                    }else{
                    	AppToast.showShortText(getActivity(), posProducts.get(position).getExtends1());
                    }
                } else {
                    startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
                }
            }
        });
    }
    /**
     * Network task for this fragment; the response is kept in result between the background call
     * and handleResult.
     */
    @SuppressWarnings("deprecation")
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        /**
         * The initial 1 is always replaced by the constructor's type.
         */
        private int mType = 1;

        public NetContent(Handler mHandler, int type, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" when any body came back and "1" on null; handleResult checks result
            // itself.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty response leaves the current list and visibility as they were.
            if (result == null || "".equals(result)) {
                return;
            }
            if (mType == POS_CODE) {
                EnsureOrderDTO dto = (EnsureOrderDTO) MyGson.fromJson(getActivity(),result, EnsureOrderDTO.class);
                if (dto != null) {
                    if(dto.getRetCode()==0){
                        // The response list may be null; the check on the next line sends that
                        // case to the empty layout.
                        posProducts = (ArrayList<Product>) dto.getProduct();
                        if (posProducts != null && posProducts.size() > 0) {
                            grid_pos.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                            setPosAdapter();
                        } else {
                            grid_pos.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // A non-zero retCode hides the list and shows the server's message in a
                        // toast.
                        grid_pos.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        AppToast.showLongText(getActivity(),dto.getRetMessage());
                    }

                } else {
                    // A null DTO shows the empty layout without a toast.
                    grid_pos.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}

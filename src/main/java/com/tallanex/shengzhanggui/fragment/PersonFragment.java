/*
 * Shows the logged-in agent's profile tab: masked account number, referrer, real-name verification
 * status and manager badge, plus entry points to order lists, address, hotline, verification, card
 * change and logout. Each time the fragment becomes visible or resumes, requestInfo posts the
 * stored login number through NetContent, whose handleResult fills the bound views and caches the
 * verification states in fields and in the shared BuildConfig.AUTHENTICATION_STATE. realAuth and
 * changeBank later read those cached values to pick the next screen, so they follow whichever
 * query response arrived last. mHandler receives progress-dialog and toast requests through
 * Handler messages.
 */
package com.tallanex.shengzhanggui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.AboutOursActivity;
import com.tallanex.shengzhanggui.activity.AuthenticationBeforeActivity;
import com.tallanex.shengzhanggui.activity.BindingCardActivity;
import com.tallanex.shengzhanggui.activity.CardAuthenticatingActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.activity.MyAddressActivity;
import com.tallanex.shengzhanggui.activity.NewAuthenticatingResultActivity;
import com.tallanex.shengzhanggui.activity.NewMyBillActivity;
import com.tallanex.shengzhanggui.activity.PublicAuthenticatingActivity;
import com.tallanex.shengzhanggui.activity.PublicAuthenticatingResultActivity;
import com.tallanex.shengzhanggui.activity.PublicBankCardAuthenticatingActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.PersonDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.SelectPopupWindow;

import java.util.HashMap;
import java.util.Map;

public class PersonFragment  extends BaseFragment{

    /**
     * Holds the ButterKnife binding made in onCreateView; it is released before a new binding is
     * made, so the annotated fields always point into the current view hierarchy.
     */
    private Unbinder mUnbinder;
    /**
     * The four order-tab image/text pairs below are restyled together by changeTopBg: the tapped
     * tab gets its pressed icon and highlight colour and the other three go back to their
     * unpressed icon and black text.
     */
    @BindView(R.id.wait_pay_image)
    ImageView wait_pay_image;
    @BindView(R.id.wait_pay_text)
    TextView wait_pay_text;
    @BindView(R.id.wait_receive_image)
    ImageView wait_receive_image;
    @BindView(R.id.wait_receive_text)
    TextView wait_receive_text;
    @BindView(R.id.wait_send_image)
    ImageView wait_send_image;
    @BindView(R.id.wait_send_text)
    TextView wait_send_text;
    @BindView(R.id.finished_image)
    ImageView finished_image;
    @BindView(R.id.finished_text)
    TextView finished_text;

    /**
     * Row for changing the settlement card; hidden when BuildConfig.ISPUBLIC is true, shown
     * otherwise.
     */
    @BindView(R.id.ll_change_bank)
    LinearLayout ll_change_bank;

    /**
     * Badge whose background drawable is chosen from the response's isCheck title in handleResult;
     * hidden when the title is empty or unrecognised.
     */
    @BindView(R.id.manager_level)
    ImageView manager_level;

    @BindView(R.id.tv_zhanghao)
    TextView tv_zhanghao;
    @BindView(R.id.tv_tuijian)
    TextView tv_tuijian;
    @BindView(R.id.tv_rec_name)
    TextView tv_rec_name;
    @BindView(R.id.tv_real_auth)
    TextView tv_real_auth;
    /**
     * Hotline text; replaced by AGENT_TELEPHONE when that is non-empty, and read back by servAdv
     * as the number to dial when it is empty.
     */
    @BindView(R.id.tv_serv_adv)
    TextView tv_serv_adv;
    /**
     * Phone row, hidden only when the response's called flag is "0".
     */
    @BindView(R.id.rl_tel)
    RelativeLayout rl_tel;

    /**
     * Last parsed query response; replaced on every non-empty response.
     */
    private PersonDTO personDTO;
    /**
     * Copied from the response's type; a value of "2" sends realAuth to
     * PublicAuthenticatingResultActivity and sends changeBank down the
     * PublicBankCardAuthenticatingActivity branch.
     */
    private String authenticatingState = "";
    /**
     * Copied from the response's shortName and passed as the "name" extra to
     * PublicBankCardAuthenticatingActivity.
     */
    private String companyName = "";
    private String cardAuthenticatingState = "";//结算卡认证状态（0=未认证，1=已认证，2=审核中，3=审核驳回

    // 认证失败原因
    private String personReason = "";
    /**
     * Copied from the response's contracttext; passed as the "reason" extra when a card in the "2"
     * authentication branch has state "3".
     */
    private String cardReason = "";
    private View PersonView;
    private InitApplication initApp;
    /**
     * Logout popup, created on the first exitButton call and reused afterwards.
     */
    private SelectPopupWindow mQuitWindow;
    //推荐人手机号码
    private String recphone;

    /**
     * Visibility is first set from the build's AGENT_TYPE in onCreateView and later overridden
     * from the response's agentType in handleResult.
     */
    private RelativeLayout llReferee;//推荐人布局

    /**
     * Stays null until the first successful response; reference() treats null like "1", so dialing
     * is allowed before data arrives.
     */
    private String code;//是否允许拨打接口号码，0不允许，1允许

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment manager, not
        // by inflate.
        PersonView = inflater.inflate(R.layout.fragment_person,container,false);
        initApp = InitApplication.getInstance();
        // When the view is inflated again, the previous binding is released first so the old views
        // are not held by this fragment.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this,PersonView);
        // Looked up by id rather than through @BindView, so it is filled only after the inflate on
        // the line above.
        llReferee = (RelativeLayout) PersonView.findViewById(R.id.ll_referee);

        // "1" shows the referrer row and "0" hides it; any other value leaves the layout's default
        // visibility until handleResult decides.
        if ("1".equals(BuildConfig.AGENT_TYPE)) {
            llReferee.setVisibility(View.VISIBLE);
        } else if ("0".equals(BuildConfig.AGENT_TYPE)) {
            llReferee.setVisibility(View.GONE);
        }

        // A non-empty build-time hotline replaces the layout's text; otherwise the layout text
        // stays and servAdv dials that text.
        if (!BuildConfig.AGENT_TELEPHONE.equals("")){
            tv_serv_adv.setText(BuildConfig.AGENT_TELEPHONE);
        }

        if (BuildConfig.ISPUBLIC){
            ll_change_bank.setVisibility(View.GONE);
        }else{
            ll_change_bank.setVisibility(View.VISIBLE);
        }

        return PersonView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Refreshes on becoming visible; onResume also calls requestInfo, so both paths can issue
     * queries and the last response to arrive wins.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible){
            //显示时所需要做的操作
            requestInfo();
        }
    }

    /**
     * Builds a map holding mobilePhone from the stored login number, then adds requestData as the
     * JSON of that map, so the POST carries both keys, e.g. mobilePhone=13812345678 and
     * requestData={"mobilePhone":"13812345678"}.
     */
    private void requestInfo(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobilePhone", BuildConfig.getSharedPreferences("login_agentnum"));
        // toJson runs before requestData is inserted, so the JSON holds only mobilePhone and does
        // not nest itself.
        params.put("requestData", MyGson.toJson(params));
        NetContent netContent = new NetContent(mHandler, params);
        // The action path becomes params[0] in handleNetworkProcess, where it is posted together
        // with POST_URL and the map.
        netContent.execute("ViewKyMerchantinfoAction/merchantQuery.action");

    }

    @Override
    public void onResume() {
        super.onResume();
        requestInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Dispatches on msg.what: show or dismiss the progress dialog, or show a long toast built from
     * msg.arg1; any other id is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    // getActivity() is null once the fragment is detached, so the dialog and toast
                    // are skipped then; dismissing needs no context and always runs.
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
                default:
                    break;
            }
        }
    };


    /**
     * Network task for the profile query: handleNetworkProcess stores the raw response in result
     * and reports "0" when something came back or "1" when the call returned null; handleResult
     * then parses result and updates the views and cached states.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The outer params[0] is the action path from execute; mParams is the map built in
            // requestInfo.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // A null or empty response leaves every view and cached state as it was.
            if (result != null && !"".equals(result)) {

                // If parsing yields null, nothing below runs and the previous data stays on
                // screen.
                personDTO = (PersonDTO) MyGson.fromJson(
                        getActivity(), result, PersonDTO.class);

                if (personDTO != null) {
                    // A retCode of 0 means success; any other code shows the server's retMessage
                    // as a long toast.
                    if (0 == personDTO.getRetCode()) {
                        if (personDTO.getRetCode() == 0) {
                            authenticatingState = personDTO.getType();
                            companyName = personDTO.getShortName();
                            cardAuthenticatingState = personDTO.getContracttype();
                            String agentNumber = BuildConfig.getSharedPreferences("login_agentnum");
                            // Masks the stored login number as first 3 chars + "****" + everything
                            // from index 7, e.g. "13812345678" gives "138****5678"; a shorter
                            // number (the top agent's 6-character login) shows "100****".
                            String num1 = agentNumber.substring(0,3);
                            String num2 = agentNumber.substring(Math.min(7, agentNumber.length()));
                            tv_zhanghao.setText(num1+"****"+num2);
                            // The agent number from the response, shown unmasked, unlike the login
                            // number above.
                            tv_tuijian.setText(personDTO.getAgentNumber());
                            tv_rec_name.setText(personDTO.getRefereeAgentName());
                            String agentType = personDTO.getAgentType();
                            // The server's agentType overrides the build-time visibility: null or
                            // "0" hides the referrer row, any other value shows it.
                            if (agentType!=null && !"0".equals(agentType)){
                                llReferee.setVisibility(View.VISIBLE);
                            }else{
                                llReferee.setVisibility(View.GONE);
                            }
                            // Maps agentLevel "1", "2" and "3" to verified, under review and
                            // rejected labels, with any other value shown as unverified; the raw
                            // string is stored globally, so realAuth and changeBank branch only on
                            // "0" to "3".
                            if (personDTO.getAgentLevel()!=null){
                                if (personDTO.getAgentLevel().equals("1")){
                                    tv_real_auth.setText("已认证");
                                }else if (personDTO.getAgentLevel().equals("2")){
                                    tv_real_auth.setText("审核中");
                                }else if (personDTO.getAgentLevel().equals("3")){
                                    tv_real_auth.setText("审核驳回");
                                }else{
                                    tv_real_auth.setText("未认证");
                                }
                                BuildConfig.AUTHENTICATION_STATE = personDTO.getAgentLevel();
                            }else{
                                // A missing level is stored as "0", which sends realAuth and
                                // changeBank to the first-time verification screens.
                                BuildConfig.AUTHENTICATION_STATE = "0";
                                tv_real_auth.setText("未认证");
                            }
                            recphone = personDTO.getRefereeAgentPhone();
                            // Stored in the shared BuildConfig.REASON rather than in a field, so
                            // other screens can read the latest verification text.
                            BuildConfig.REASON = personDTO.getAgenttext();
                            cardReason = personDTO.getContracttext();

                            recphone = personDTO.getRefereeAgentPhone();
                            // A called flag of "0" hides the phone row and makes reference() do
                            // nothing; any other value, including null, shows the row.
                            code = personDTO.getCalled();

                            if ("0".equals(code)){
                                rl_tel.setVisibility(View.GONE);
                            }else{
                                rl_tel.setVisibility(View.VISIBLE);
                            }

                            // Null or empty title hides the badge; each of the six known titles
                            // shows its own drawable, and an unknown title also hides the badge.
                            String isCheck = personDTO.getIsCheck();
                            if (isCheck==null||"".equals(isCheck)){
                                manager_level.setVisibility(View.GONE);
                            }else{
                                if (personDTO.getIsCheck().equals("掌柜")){
                                    manager_level.setVisibility(View.VISIBLE);
                                    manager_level.setBackgroundResource(0);
                                    manager_level.setBackgroundResource(R.mipmap.zhanggui);
                                }else if (personDTO.getIsCheck().equals("超级掌柜")){
                                    manager_level.setVisibility(View.VISIBLE);
                                    manager_level.setBackgroundResource(0);
                                    manager_level.setBackgroundResource(R.mipmap.chaojizhanggui);
                                }else if (personDTO.getIsCheck().equals("精英掌柜")){
                                    manager_level.setVisibility(View.VISIBLE);
                                    manager_level.setBackgroundResource(0);
                                    manager_level.setBackgroundResource(R.mipmap.jingyingzhanggui);
                                }else if (personDTO.getIsCheck().equals("新晋掌柜")){
                                    manager_level.setVisibility(View.VISIBLE);
                                    manager_level.setBackgroundResource(0);
                                    manager_level.setBackgroundResource(R.mipmap.xinjinzhanggui);
                                }else if (personDTO.getIsCheck().equals("卓越掌柜")){
                                    manager_level.setVisibility(View.VISIBLE);
                                    manager_level.setBackgroundResource(0);
                                    manager_level.setBackgroundResource(R.mipmap.zhuoyuezhanggui);
                                }else if (personDTO.getIsCheck().equals("资深掌柜")){
                                    manager_level.setVisibility(View.VISIBLE);
                                    manager_level.setBackgroundResource(0);
                                    manager_level.setBackgroundResource(R.mipmap.zishenzhanggui);
                                }else{
                                    manager_level.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            AppToast.showLongText(getActivity(),
                                    personDTO.getRetMessage());
                        }
                    } else {
                        AppToast.showLongText(getActivity(),
                                personDTO.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * 拨打推荐人手机号码
     */
    public void reference() {
        // Uses the values cached by handleResult: code "0" does nothing, a null or empty phone
        // gives a short toast, otherwise ACTION_DIAL opens the dialer prefilled with "tel:" plus
        // the number without placing the call.
        if (!"0".equals(code)){
            if (recphone ==null || "".equals(recphone)) {
                Toast.makeText(getActivity(), "未获取到手机号", Toast.LENGTH_SHORT).show();
            }else{
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + recphone)));
            }
        }
    }



    /**
     * 实名认证
     */
    public void realAuth() {
        // Routes on the cached level: null or "0" starts verification (public or standard screen
        // by ISPUBLIC), "1" opens a result page, "2" toasts that review is in progress, and "3"
        // reopens PublicAuthenticatingActivity regardless of ISPUBLIC; any other value does
        // nothing.
        if (BuildConfig.AUTHENTICATION_STATE!=null){
            if (BuildConfig.AUTHENTICATION_STATE.equals("0")) {
                if (BuildConfig.ISPUBLIC){
                    Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), AuthenticationBeforeActivity.class);
                    startActivity(intent);
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("1")) {

                // authenticatingState "2" picks the public result page; any other value, including
                // null, picks NewAuthenticatingResultActivity.
                if (authenticatingState != null && authenticatingState.equals("2")) {
                    Intent intent = new Intent(getActivity(), PublicAuthenticatingResultActivity.class);
                    startActivity(intent);

                }else{
                    Intent intent = new Intent(getActivity(),
                            NewAuthenticatingResultActivity.class);
                    startActivity(intent);
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("2")) {
                AppToast.showShortText(getActivity(), "账号审核中，请稍后重试");
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")) {
                Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                intent.putExtra("string", personReason);
                startActivity(intent);
            }
        }else{
            if (BuildConfig.ISPUBLIC){
                Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                startActivity(intent);
            }else{
                Intent intent = new Intent(getActivity(), AuthenticationBeforeActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 申请变更
     */

    public void changeBank(){
        // Unlike realAuth, a null cached level does nothing here; card screens open only when the
        // level is "1", and levels "0", "2" and "3" behave as in realAuth.
        if (BuildConfig.AUTHENTICATION_STATE!=null){
            if (BuildConfig.AUTHENTICATION_STATE.equals("1")){
                if (authenticatingState != null && authenticatingState.equals("2")){
                    // Example: type "2" with card state "3" opens
                    // PublicBankCardAuthenticatingActivity with type "1", name and reason; card
                    // state "0" sends the same type and name without reason; a null card state
                    // sends type "0" instead.
                    if (cardAuthenticatingState!=null){
                        if (cardAuthenticatingState.equals("0")){
                            Intent intent = new Intent(getActivity(), PublicBankCardAuthenticatingActivity.class);
                            intent.putExtra("type","1");
                            intent.putExtra("name",companyName);
                            startActivity(intent);
                        }else if (cardAuthenticatingState.equals("1")){
                            Intent intent = new Intent(getActivity(), BindingCardActivity.class);
                            intent.putExtra("type","0");
                            startActivity(intent);
                        }else if (cardAuthenticatingState.equals("2")){
                            AppToast.showShortText(getActivity(), "结算卡审核中，请稍后再试");
                        }else if (cardAuthenticatingState.equals("3")){
                            Intent intent = new Intent(getActivity(), PublicBankCardAuthenticatingActivity.class);
                            intent.putExtra("type","1");
                            intent.putExtra("name",companyName);
                            intent.putExtra("reason",cardReason);
                            startActivity(intent);
                        }
                    }else{
                        Intent intent = new Intent(getActivity(), PublicBankCardAuthenticatingActivity.class);
                        intent.putExtra("type","0");
                        intent.putExtra("name",companyName);
                        startActivity(intent);
                    }
                }else{
                    // Outside the "2" type, only a card state of "1" opens BindingCardActivity
                    // with type "1"; every other state, including null, opens
                    // CardAuthenticatingActivity.
                    if (cardAuthenticatingState!=null){
                        if (cardAuthenticatingState.equals("1")){
                            Intent intent = new Intent(getActivity(), BindingCardActivity.class);
                            intent.putExtra("type","1");
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), CardAuthenticatingActivity.class);
                            startActivity(intent);
                        }
                    }else{
                        Intent intent = new Intent(getActivity(), CardAuthenticatingActivity.class);
                        startActivity(intent);
                    }
                }
            }else if (BuildConfig.AUTHENTICATION_STATE.equals("2")) {
                AppToast.showShortText(getActivity(), "账号审核中，请稍后重试");
            }else if (BuildConfig.AUTHENTICATION_STATE.equals("0")) {
                if (BuildConfig.ISPUBLIC){
                    Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), AuthenticationBeforeActivity.class);
                    startActivity(intent);
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")) {
                Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                intent.putExtra("string", personReason);
                startActivity(intent);
            }
        }
    }

    /**
     * 服务热线
     */

    public void servAdv() {
        // The build-time number takes priority; when it is empty the trimmed hotline text is used,
        // and an empty result gives a short toast instead of opening the dialer.
        String phone;
        if (BuildConfig.AGENT_TELEPHONE.equals("")){
            phone = tv_serv_adv.getText().toString().trim();
        }else{
            phone = BuildConfig.AGENT_TELEPHONE;
        }
        if ("".equals(phone)) {
            Toast.makeText(getActivity(), "未获取到手机号", Toast.LENGTH_SHORT).show();
        }else{
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    /**
     * 关于我们
     **/
    public void aboutUs() {
        Intent intent = new Intent(getActivity(), AboutOursActivity.class);
        startActivity(intent);
    }

    /**
     * 查看所有订单
     */
    public void toAllOrder() {
        // orderType 0 opens the full list; the four tab handlers below pass 1 to 4 to
        // NewMyBillActivity.
        Intent intent = new Intent(getActivity(), NewMyBillActivity.class);
        intent.putExtra("orderType",0);
        startActivity(intent);
    }

    /**
     * 待付款订单
     */
    @OnClick(R.id.wait_pay_layout)
    public void toWaitPay(View v) {
        // Restyles the tabs before leaving, so the tapped tab is still highlighted when the user
        // returns.
        changeTopBg(v);
        Intent intent = new Intent(getActivity(), NewMyBillActivity.class);
        intent.putExtra("orderType",1);
        startActivity(intent);

    }

    /**
     * 待发货订单
     */
    @OnClick(R.id.wait_send_layout)
    public void toWaitSend(View v) {
        changeTopBg(v);
        Intent intent = new Intent(getActivity(), NewMyBillActivity.class);
        intent.putExtra("orderType",2);
        startActivity(intent);

    }

    /**
     * 待收货订单
     */
    @OnClick(R.id.wait_receive_layout)
    public void toWaitReceive(View v) {
        changeTopBg(v);
        Intent intent = new Intent(getActivity(), NewMyBillActivity.class);
        intent.putExtra("orderType",3);
        startActivity(intent);

    }
    /**
     * 已完成订单
     */
    @OnClick(R.id.finished_layout)
    public void toFinished(View v) {
        changeTopBg(v);
        Intent intent = new Intent(getActivity(), NewMyBillActivity.class);
        intent.putExtra("orderType",4);
        startActivity(intent);
    }

    /**
     * 收货地址
     */

    public void receAddr() {

        Intent intent = new Intent(getActivity(), MyAddressActivity.class);
        startActivity(intent);
    }

    /**
     * 改变顶部背景图片
     */
    public void changeTopBg(View view){
        // Only the four tab layout ids are handled; each case sets every one of the four tabs, so
        // at most one stays pressed, and any other id leaves all tabs unchanged.
        switch (view.getId()) {
            case R.id.wait_pay_layout:
                wait_pay_image.setBackgroundResource(0);
                wait_pay_image.setBackgroundResource(R.mipmap.person_wait_pay_press);
                wait_pay_text.setTextColor(getResources().getColor(R.color.person_top_text));
                wait_receive_image.setBackgroundResource(0);
                wait_receive_image.setBackgroundResource(R.mipmap.person_wait_receive_unpress);
                wait_receive_text.setTextColor(getResources().getColor(R.color.text_black));
                wait_send_image.setBackgroundResource(0);
                wait_send_image.setBackgroundResource(R.mipmap.person_wait_send_unpress);
                wait_send_text.setTextColor(getResources().getColor(R.color.text_black));
                finished_image.setBackgroundResource(0);
                finished_image.setBackgroundResource(R.mipmap.person_finished_unpress);
                finished_text.setTextColor(getResources().getColor(R.color.text_black));
                break;

            case R.id.wait_receive_layout:
                wait_pay_image.setBackgroundResource(0);
                wait_pay_image.setBackgroundResource(R.mipmap.person_wait_pay_unpress);
                wait_pay_text.setTextColor(getResources().getColor(R.color.text_black));
                wait_receive_image.setBackgroundResource(0);
                wait_receive_image.setBackgroundResource(R.mipmap.person_wait_receive_press);
                wait_receive_text.setTextColor(getResources().getColor(R.color.person_top_text));
                wait_send_image.setBackgroundResource(0);
                wait_send_image.setBackgroundResource(R.mipmap.person_wait_send_unpress);
                wait_send_text.setTextColor(getResources().getColor(R.color.text_black));
                finished_image.setBackgroundResource(0);
                finished_image.setBackgroundResource(R.mipmap.person_finished_unpress);
                finished_text.setTextColor(getResources().getColor(R.color.text_black));
                break;

            case R.id.wait_send_layout:
                wait_pay_image.setBackgroundResource(0);
                wait_pay_image.setBackgroundResource(R.mipmap.person_wait_pay_unpress);
                wait_pay_text.setTextColor(getResources().getColor(R.color.text_black));
                wait_receive_image.setBackgroundResource(0);
                wait_receive_image.setBackgroundResource(R.mipmap.person_wait_receive_unpress);
                wait_receive_text.setTextColor(getResources().getColor(R.color.text_black));
                wait_send_image.setBackgroundResource(0);
                wait_send_image.setBackgroundResource(R.mipmap.person_wait_send_press);
                wait_send_text.setTextColor(getResources().getColor(R.color.person_top_text));
                finished_image.setBackgroundResource(0);
                finished_image.setBackgroundResource(R.mipmap.person_finished_unpress);
                finished_text.setTextColor(getResources().getColor(R.color.text_black));
                break;

            case R.id.finished_layout:
                wait_pay_image.setBackgroundResource(0);
                wait_pay_image.setBackgroundResource(R.mipmap.person_wait_pay_unpress);
                wait_pay_text.setTextColor(getResources().getColor(R.color.text_black));
                wait_receive_image.setBackgroundResource(0);
                wait_receive_image.setBackgroundResource(R.mipmap.person_wait_receive_unpress);
                wait_receive_text.setTextColor(getResources().getColor(R.color.text_black));
                wait_send_image.setBackgroundResource(0);
                wait_send_image.setBackgroundResource(R.mipmap.person_wait_send_unpress);
                wait_send_text.setTextColor(getResources().getColor(R.color.text_black));
                finished_image.setBackgroundResource(0);
                finished_image.setBackgroundResource(R.mipmap.person_finished_press);
                finished_text.setTextColor(getResources().getColor(R.color.person_top_text));
                break;

            default:
                break;
        }
    }


    /**
     * Anchored to the window containing view, at bottom centre with no offset; repeated calls
     * reuse the same popup.
     */
    public void exitButton(View view){
        if(mQuitWindow == null){
            mQuitWindow = new SelectPopupWindow(getActivity(), itemsOnClick);
        }
        mQuitWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mQuitWindow != null){
                mQuitWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.quitBtn:
                    // Clears the stored name and password and turns off auto-login, but keeps
                    // login_agentnum, so the account number survives logout.
                    BuildConfig.setSharedPreferences("agent_name", "");
                    BuildConfig.setSharedPreferences("login_pwd", "");
                    BuildConfig.setBooleanPreferences("is_auto_login", false);
                    // Resets static state on other fragments before the host activity is finished.
                    MachineApplyFragment.posType = 3;
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    NewHomeFragment.menuType = "0";
                    // Finishing after starting LoginActivity removes this screen from the back
                    // stack, so back does not return to the profile.
                    getActivity().finish();
                    break;
                default:
                    break;
            }

        }
    };
}

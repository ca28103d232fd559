/*
 * Shows the team's promotion figures for one month: a total person count and a per-member list
 * fetched from the server. onCreate reads the "type" extra, and getDate uses it to pick the
 * starting month and the status filter, then requestData sends the first query. Tapping the date
 * area opens a year/month wheel dialog; confirming it overwrites date1 and queries again with the
 * same status. NetContent posts the map on a background task, and handleResult parses the reply,
 * sets the count label and replaces the list adapter. The Handler shows toasts and the progress
 * dialog when the task sends it messages.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.TeamPromotionAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.UnionPayResponseDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;
import com.tallanex.shengzhanggui.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.shengzhanggui.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamPromotionRecordActivity extends BaseActivity {

    /**
     * These views are set by ButterKnife.bind in onCreate through the binding class, so they are
     * null until that call.
     */
    TopBarView mTopBar;
    TextView date_text_value;
    TextView person_count;
    ListView record_list;
    TextView title1;

  private Context context = this;
    /**
     * status is "" when type is "0" and "1" for any other type; yearStr and monthStr1 hold the
     * month shown when the screen opens.
     */
    private String yearStr,monthStr1,status = "";
    /**
     * The month sent as the Date field, as year/month with no zero padding, so March ends in "/3"
     * and not "/03".
     */
    private String date1;
    private String type;
   /**
    * Always replaced by a non-null list on a successful reply, so the adapter never gets null.
    */
   private List<UnionPayResponseDTO.TeamPromotionInfoDTO> list;
    private TeamPromotionAdapter adapter;
    /**
     * Looked up again from the dialog window each time showDateDialog runs.
     */
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;

    /**
     * Handles the show-text, show-dialog and dismiss-dialog messages; arg1 of a text message goes
     * straight to AppToast.
     */
    private Handler mHandler=new  Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if(context!=null) {
                        AppToast.showLongText(context,msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if(context!=null) {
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
        setContentView(R.layout.activity_team_promotion_record);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("推广数据");
       // Read before getDate, because getDate branches on this value.
       type =getIntent().getStringExtra("type");
        getDate();
        // The first query uses the date1 and status that getDate just set.
        requestData();
        
    }


    //选择时间
    public void choiceDate(){
        showDateDialog();
    }
    //展示选择日期的对话框
    private void showDateDialog() {
        // The dialog is shown before its window gets the custom layout, so setContentView replaces
        // the default dialog content.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        Calendar c = Calendar.getInstance();

        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1; //通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);

        // Each wheel must be found and given its adapter before setCurrentItem is called on it.
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingFinished(WheelDataView wheel) {
            }

            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }
        });
        initMonth();

        // Index 0 of the year wheel is 1950, so the index is the year minus 1950; a year 40 past
        // 1950 selects index 40.
        year.setCurrentItem(curYear - 1950);
        // Month index 0 is January, so the 1-based month is shifted down by one.
        month.setCurrentItem(curMonth - 1);//设置展示的item为当前的日期
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cance1 = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The index is turned back into a 1-based month with no padding; index 2 gives
                // "3", and the date becomes year/3.
                String monthStr = (month.getCurrentItem() + 1) + "";
                date1 = (year.getCurrentItem()+1950)+"/"+ monthStr;
                date_text_value.setText(year.getCurrentItem() + 1950 + "年" + monthStr + "月" );
                dialog.cancel();
                // Queries again with the new date1; status keeps the value getDate set.
                requestData();
            }
        });

        cance1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout view = (LinearLayout) window.findViewById(R.id.view_none);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                // Returning false leaves the touch event unconsumed after the dialog is cancelled.
                return false;
            }
        });
    }



    //初始化年份控件

    private void initYear() {
        // The wheel covers 1950 to 2050, and because it is cyclic, scrolling past 2050 wraps back
        // to 1950.
        NumericWheelDateAdapter yearAdapter = new NumericWheelDateAdapter(this, 1950, 2050);

        yearAdapter.setLabel(" 年");

        year.setViewAdapter(yearAdapter);

        year.setCyclic(true);
    }

    //初始化月份控件

    private void initMonth() {

        // "%02d" only affects how the wheel shows values (03); the value read back on confirm is
        // index + 1 with no padding.
        NumericWheelDateAdapter monthAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");

        monthAdapter.setLabel(" 月");

        month.setViewAdapter(monthAdapter);

        month.setCyclic(true);
    }




    //初始化日期控件

    private void initDay(int arg1, int arg2) {


        // The last day comes from getDay, so the wheel runs from 1 to 28, 29, 30 or 31 for the
        // given year and month.
        NumericWheelDateAdapter dayAdapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");

        dayAdapter.setLabel(" 日");

        day.setViewAdapter(dayAdapter);

        day.setCyclic(true);
    }

    /**
     * Sets the month shown and queried when the screen opens: the current month for type "0",
     * otherwise the month before it with the "1" status filter.
     */
    public void getDate(){
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        yearStr = c.get(Calendar.YEAR)+"";
        monthStr1 = (c.get(Calendar.MONTH) + 1)+"";
        if("0".equals(type)){
            title1.setText("团队总推广人数:");
            status ="";
            date1 = yearStr+"/"+monthStr1;
        }else {
            status ="1";
            title1.setText("团队有效总推广人数:");
            // January wraps to December of the previous year, so month 1 gives monthStr1 "12" and
            // yearStr one less.
            if((Integer.parseInt(monthStr1)-1)==0){
                monthStr1 ="12";
                yearStr =(Integer.parseInt(yearStr) - 1)+"";
            }else {
                monthStr1 =(Integer.parseInt(monthStr1) - 1)+"";
            }
            date1 = yearStr+"/"+monthStr1;
        }
        date_text_value.setText(yearStr + "年"+monthStr1 + "月" );
    }

    /**
     * Treats any year divisible by 4 as a leap year, so month 2 gives 29 there and 28 otherwise;
     * months 4, 6, 9, 11 and any value outside 1 to 12 give 30.
     */
    private int getDay(int year, int month) {

        int day = 30;
        boolean flag = false;

        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    private void requestData(){
        // Any parameter whose field is still null, such as date1 before getDate, is put into the
        // map as null.
        Map<String,String> map=new HashMap<String,String>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        map.put("mobilePhone",BuildConfig.CREATE_NAME);
        map.put("Date",date1);
        map.put("status",status);
        String requestData= MyGson.toJson(map);
        // The JSON is made before this put, so it holds only the four fields; the map sent carries
        // those fields plus the requestData copy.
        map.put("requestData",requestData);
        NetContent mNetContent=new NetContent(mHandler,map);
        // The action path becomes params[0] in handleNetworkProcess.
        mNetContent.execute("newUnionPayAction/selectUnionPay.action");
    }
   public class NetContent extends NetAsyncTask {

        private Map<String,String> mParams;
        private String result;

        public NetContent(Handler handler,Map<String,String> mParams) {
            super(handler);
            this.mParams=mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The raw response is kept in the field because handleResult parses it later.
            result =httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0],mParams);
            return result !=null?"0":"1";
        }

        @Override
        protected void handleResult() {
            // A null or empty response leaves the count and list as they were.
            if(null!= result && !"".equals(result)){
                UnionPayResponseDTO dto = MyGson.fromJson(context,result,
                        UnionPayResponseDTO.class);
                if(dto==null){
                    return;
                }
                // retCode is compared as the string "0"; any other value shows the server message
                // as a short toast.
                if("0".equals(dto.getRetCode())) {
                    if(dto.getTeamPromotion()!=null) {
                        list = dto.getTeamPromotion();
                    }else {
                        list = new ArrayList<>();
                    }
                    // A missing or empty total shows "0人" instead of a blank count.
                    if(dto.getSumTeamPromotionCounts()!=null && !"".equals(dto.getSumTeamPromotionCounts())) {
                        person_count.setText(dto.getSumTeamPromotionCounts()+"人");
                    }else {
                        person_count.setText("0人");
                    }
                    // Both branches build a new adapter, so an empty reply clears the rows left by
                    // an earlier query.
                    if(list!=null&&list.size()>0) {
                        adapter = new TeamPromotionAdapter(context,list);
                        record_list.setAdapter(adapter);
                    }else {
                        list = new ArrayList<>();
                        adapter = new TeamPromotionAdapter(context,list);
                        record_list.setAdapter(adapter);
                    }
                }else{
                    AppToast.showShortText(context,dto.getRetMessage());

                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }
}

/*
 * Tests the earnings screens against the local backend server. It seeds the shared store with
 * profit records, adjustments, terminals and partner joins for an agent created just for the test,
 * so other tests' rows never enter its sums. Each test signs that agent in through the login
 * screen and opens a screen directly or from another screen's started intent. It then polls with
 * Backend.await for text filled from the network answer and compares totals traced from the seeded
 * rows. Most seeds are dated relative to today so the day and month filters select them. After
 * each test the home screen is destroyed and the main looper idled.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tallanex.shengzhanggui.activity.ActiveProfitActivity;
import com.tallanex.shengzhanggui.activity.ActiveProfitDetailActivity;
import com.tallanex.shengzhanggui.activity.EntryDetailActivity;
import com.tallanex.shengzhanggui.activity.HistoryProfitActivity;
import com.tallanex.shengzhanggui.activity.HomeActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.activity.MachineRewardDetailActivity;
import com.tallanex.shengzhanggui.activity.MyPerformanceActivity;
import com.tallanex.shengzhanggui.activity.MyProfitActivity;
import com.tallanex.shengzhanggui.activity.MyRewardActivity;
import com.tallanex.shengzhanggui.activity.MyRewardDetailActivity;
import com.tallanex.shengzhanggui.activity.NewProfitDetailActivity;
import com.tallanex.shengzhanggui.activity.ProfitDetailActivity;
import com.tallanex.shengzhanggui.activity.ProfitTypeActivity;
import com.tallanex.shengzhanggui.activity.RewardContentActivity;
import com.tallanex.shengzhanggui.activity.RewardDetailActivity;
import com.tallanex.shengzhanggui.activity.TerminalDetailActivity;
import com.tallanex.shengzhanggui.activity.TradeProfitActivity;
import com.tallanex.shengzhanggui.activity.TradeProfitDetailActivity;
import com.tallanex.shengzhanggui.jsondto.RewardContentDTO;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.widget.wheelview.WheelDataView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

/** Earnings: the statistics tab, trade and activation profit, my profit and its history, profit details, rewards. */
@RunWith(ApacheFirstRunner.class)
public class EarningsTest {

    /**
     * ISO yyyy-MM-dd text of the day the class is loaded; records dated with it fall in the day
     * and month reports.
     */
    private static final String TODAY = LocalDate.now().toString();
    private static final String MONTH = TODAY.substring(0, 7);
    private JsonArray records;
    /** HomeActivity's tabs come from FragmentFactory's process-wide cache, so the home screen is closed after its test. */
    private ActivityController<HomeActivity> home;

    @Before
    public void startBackend() throws Exception {
        // Backend.start returns the one shared server, so all tests add to the same profitRecords
        // array.
        records = Backend.start().store().table("profitRecords");
    }

    /** Lets ButterKnife's click guard re-arm before the next test, and closes the home screen. */
    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
            // Cleared so the teardown runs only once for a screen.
            home = null;
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds an agent of its own (password 123456) to the store, signs it in, and returns its agent number. */
    private String signInNewAgent() throws Exception {
        String number;
        do {
            // H followed by the low eight decimal digits of nanoTime, for example 123456789012
            // gives H56789012. The loop retries while that number already exists.
            number = "H" + System.nanoTime() % 100000000;
        } while (Backend.start().store().find("agents", "agentNumber", number) != null);
        // Clones agent H10001 so the new row carries every field, then overrides the number and
        // phone. The phone is 139 plus the digits, H56789012 giving 13956789012, and shorter when
        // the remainder has fewer digits.
        JsonObject agent = Backend.start().store().find("agents", "agentNumber", "H10001").deepCopy();
        agent.addProperty("agentNumber", number);
        agent.addProperty("creationName", "139" + number.substring(1));
        Backend.start().store().table("agents").add(agent);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agenetNumEdit)).setText("139" + number.substring(1));
        ((EditText) login.findViewById(R.id.passwordEdit)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        String signedIn = number;
        // Sign-in is done once the app has stored the new number under agent_name in its
        // preferences.
        Backend.await(() -> signedIn.equals(BuildConfig.getSharedPreferences("agent_name")));
        while (next(login) != null) {
            // the started screens are queued for the whole application: leave none for the test's own checks
        }
        return number;
    }

    /**
     * Appends one profit record for the agent and returns it, so a test can read its generated
     * profitIndex. id and profitIndex come from nanoTime so records never collide, and serialno
     * comes from the merchant name, so one merchant's records share it.
     */
    private JsonObject record(String agent, String kind, String posType, String rewardType, String date, String profit, String transAmt, String merchant) {
        JsonObject r = new JsonObject();
        r.addProperty("id", "T" + System.nanoTime());
        r.addProperty("agentNumber", agent);
        r.addProperty("kind", kind);
        r.addProperty("posType", posType);
        r.addProperty("rewardType", rewardType);
        r.addProperty("profitIndex", "X" + System.nanoTime());
        r.addProperty("date", date);
        r.addProperty("profit", profit);
        r.addProperty("transAmt", transAmt);
        r.addProperty("crpNm", merchant);
        r.addProperty("serialno", "SN" + merchant.hashCode());
        records.add(r);
        return r;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the screen through create, start and resume with the given intent.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays the list out and returns its row at the position. */
    private static View row(RecyclerView list, int position) {
        // Rows exist only after a measure and layout pass. The fixed 1080×1920 pass creates the
        // first screenful, and getChildAt indexes only those, so position must be among them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void statisticsTabShowsTodaysMonthsAndAllSumsAndOpensTheReports() throws Exception {
        String agent = signInNewAgent();
        record(agent, "tra", "2", "card", TODAY, "10.00", "2000.00", "甲店");
        record(agent, "act", "3", "active", TODAY, "50.00", "", "乙店");
        record(agent, "tra", "2", "card", "2020-01-05", "1.50", "300.00", "甲店");
        // Built without an intent; the session comes from the sign-in above.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity tabs = home.get();
        // Switches to the statistics tab, which starts its request.
        tabs.findViewById(R.id.layout_profit).performClick();
        // Today: 10.00 + 50.00 = 60.00. The total adds the 2020 record's 1.50 for 61.50, this
        // month's activation is 50.00, and trade profit is 10.00 + 1.50 = 11.50.
        Backend.await(() -> "60.00".equals(text(tabs, R.id.today_profit)));
        assertEquals("61.50元", text(tabs, R.id.total_profit));
        assertEquals("50.00", text(tabs, R.id.active_profit_month));
        assertEquals("11.50", text(tabs, R.id.get_profit_total));
        tabs.findViewById(R.id.get_profit).performClick();
        assertEquals(TradeProfitActivity.class.getName(), next(tabs).getComponent().getClassName());
        // Lets the click guard accept the next click.
        idle();
        tabs.findViewById(R.id.active_profit).performClick();
        assertEquals(ActiveProfitActivity.class.getName(), next(tabs).getComponent().getClassName());
    }

    @Test
    public void leavingTheHomeScreenBeforeTheStatisticsArriveDoesNotCrash() throws Exception {
        signInNewAgent();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.layout_profit).performClick();
        // Destroys the home screen while the statistics request may still be running.
        home.pause().stop().destroy();
        home = null;
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // AsyncTask's shared pool is idle once completed equals submitted. Only then has any late
        // result reached the destroyed screen inside this test.
        Backend.await(() -> tasks.getCompletedTaskCount() == tasks.getTaskCount());
        // Runs results posted to the main looper; the test passes if nothing throws.
        idle();
    }

    @Test
    public void tradeProfitMonthReportThenDayReportAndAnEntrysDetail() throws Exception {
        String agent = signInNewAgent();
        record(agent, "tra", "2", "card", TODAY, "10.00", "2000.00", "甲店");
        record(agent, "tra", "3", "scan", TODAY, "2.00", "400.00", "乙店");
        record(agent, "act", "2", "active", TODAY, "50.00", "", "丙店");
        TradeProfitActivity trade = open(TradeProfitActivity.class, new Intent());
        // The month report sums the two trade records, 10.00 + 2.00 = 12.00 on 2000.00 + 400.00 =
        // 2400.00 volume; the activation record is left out.
        Backend.await(() -> "总分润12.00元".equals(text(trade, R.id.total_profit)));
        assertEquals("总交易量2400.00元", text(trade, R.id.total_trade));
        // This filter leaves only the 2.00 record, the posType 3 one.
        trade.findViewById(R.id.dpos_text).performClick();
        Backend.await(() -> "总分润2.00元".equals(text(trade, R.id.total_profit)));

        idle();
        // The day report keeps the filter, so one row is expected: the scan record.
        trade.findViewById(R.id.choice_time_type).performClick();
        RecyclerView list = trade.findViewById(R.id.recyclerView);
        Backend.await(() -> "扫码分润".equals(textOf(row(list, 0), R.id.key)));
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent detailIntent = next(trade);
        assertEquals(TradeProfitDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        TradeProfitDetailActivity detail = open(TradeProfitDetailActivity.class, detailIntent);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        Backend.await(() -> rows.getAdapter() != null);
        // Row 3 of the detail is expected to carry that record's 2.00 profit.
        assertEquals("2.00", textOf(row(rows, 3), R.id.value));
    }

    @Test
    public void activationProfitByRewardTypeThenADaysEntryListsItsMerchants() throws Exception {
        String agent = signInNewAgent();
        record(agent, "act", "2", "active", TODAY, "50.00", "", "甲店");
        record(agent, "act", "3", "standard", TODAY, "80.00", "", "乙店");
        ActiveProfitActivity active = open(ActiveProfitActivity.class, new Intent());
        // Both activation records: 50.00 + 80.00 = 130.00.
        Backend.await(() -> "总奖励130.00元".equals(text(active, R.id.total_award)));
        active.findViewById(R.id.award_type).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 of the reward-type list leaves only the standard record, 80.00.
        shadowOf(picker).clickOnItem(2);
        Backend.await(() -> "总奖励80.00元".equals(text(active, R.id.total_award)));
        assertEquals("达标奖励", text(active, R.id.award_type));

        idle();
        active.findViewById(R.id.choice_time_type).performClick();
        RecyclerView list = active.findViewById(R.id.recyclerView);
        // The day report's title and its first row must both show before the row count is checked.
        Backend.await(() -> "活动奖励日报".equals(text(active, R.id.activity_title)) && "达标奖励".equals(textOf(row(list, 0), R.id.key)));
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        ActiveProfitDetailActivity detail = open(ActiveProfitDetailActivity.class, next(active));
        RecyclerView merchants = detail.findViewById(R.id.bottom_recyclerView);
        Backend.await(() -> merchants.getAdapter() != null);
        // The standard record's merchant is the only one listed.
        assertEquals("乙店", textOf(row(merchants, 0), R.id.key));
    }

    @Test
    public void theDayPickersEndFebruaryOnItsOwnLastDayWhenOnlyTheYearTurns() throws Exception {
        signInNewAgent();
        for (Class<? extends Activity> type : Arrays.asList(TradeProfitActivity.class, ActiveProfitActivity.class)) {
            Activity screen = open(type, new Intent());
            screen.findViewById(R.id.choice_time_type).performClick();
            idle();
            screen.findViewById(R.id.time_text).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            WheelDataView year = picker.findViewById(R.id.year);
            WheelDataView month = picker.findViewById(R.id.month);
            // Year items start at 1950, so index 74 is 2024. Month index 2 is the third month, as
            // in pickMonth where index 0 is January.
            year.setCurrentItem(2024 - 1950);
            month.setCurrentItem(2);
            // A drag rather than setCurrentItem, so the wheel moves to February through its touch
            // handling.
            dragDownOneRow(month);
            ((WheelDataView) picker.findViewById(R.id.day)).setCurrentItem(28);
            // Moving only the year to 2023 leaves February with 28 days, so the confirmed text
            // must end on day 28 on both screens.
            dragDownOneRow(year);
            picker.findViewById(R.id.set).performClick();
            assertEquals(type.getSimpleName(), "2023-02-28", text(screen, R.id.time_text));
        }
    }

    /** Drags a wheel down by most of a row, as a finger does, so it stops on the item before. */
    private static void dragDownOneRow(View wheel) {
        // 30 dp converted to pixels, so the drag has the same length at any density.
        float y = 30 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // One gesture: down at y 0, then move and up at y, 50 ms apart, all sharing the down time
        // t.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void entryDetailFromTheBillListShowsTheEntryAndItsMerchants() throws Exception {
        String agent = signInNewAgent();
        JsonObject r = record(agent, "tra", "2", "card", "2026-10-01", "7.00", "1400.00", "甲店");
        Intent intent = new Intent().putExtra("profitIndex", r.get("profitIndex").getAsString())
                .putExtra("profitDetail", "2").putExtra("title", "分润明细");
        EntryDetailActivity entry = open(EntryDetailActivity.class, intent);
        RecyclerView top = entry.findViewById(R.id.top_recyclerView);
        Backend.await(() -> top.getAdapter() != null);
        assertEquals("分润明细", text(entry, R.id.titleText));
        // Row 1 holds the record's date and row 3 its 7.00 profit.
        assertEquals("2026-10-01", textOf(row(top, 1), R.id.value));
        assertEquals("7.00", textOf(row(top, 3), R.id.value));

        EntryDetailActivity missing = open(EntryDetailActivity.class, intent.putExtra("profitDetail", "1"));
        Backend.await(() -> "没有该笔入账".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((RecyclerView) missing.findViewById(R.id.top_recyclerView)).getAdapter());
    }

    @Test
    public void myProfitShowsLastMonthWithItsChartAndTheHistoryByYear() throws Exception {
        String agent = signInNewAgent();
        LocalDate last = LocalDate.now().minusMonths(1);
        record(agent, "tra", "2", "card", last + "", "10.00", "2000.00", "甲店");
        record(agent, "act", "2", "active", last + "", "50.00", "", "乙店");
        record(agent, "tra", "2", "card", last.minusMonths(1) + "", "5.00", "1000.00", "甲店");
        record(agent, "tra", "2", "card", TODAY, "99.00", "9900.00", "甲店");
        JsonObject add = new JsonObject();
        add.addProperty("agentNumber", agent);
        add.addProperty("month", last.toString().substring(0, 7));
        add.addProperty("kind", "reduce");
        add.addProperty("amount", "5.00");
        // A 5.00 reduction booked against last month for this agent.
        Backend.start().store().table("profitAdjustments").add(add);

        MyProfitActivity profit = open(MyProfitActivity.class, new Intent());
        // Last month 10.00 + 50.00 = 60.00, minus the 5.00 reduction, gives 55.00. Today's 99.00
        // is in the current month and is not counted.
        Backend.await(() -> "55.00".equals(text(profit, R.id.money)));
        assertEquals("-5.00", text(profit, R.id.deductionMoney));
        assertEquals("+0.00", text(profit, R.id.replacementMoney));
        assertEquals(2, ((ExpandableListView) profit.findViewById(R.id.expandableListView)).getExpandableListAdapter().getGroupCount());
        LineChart chart = profit.findViewById(R.id.lineChart);
        // Six months ending with last month. Index 5 holds 60.00, before the reduction, and index
        // 4 the month before with 5.00.
        assertEquals(6, chart.getData().getXVals().size());
        assertEquals(60f, chart.getData().getDataSets().get(0).getEntries().get(5).getVal(), 0.001);
        assertEquals(5f, chart.getData().getDataSets().get(0).getEntries().get(4).getVal(), 0.001);

        profit.findViewById(R.id.top_right_tv).performClick();
        HistoryProfitActivity history = open(HistoryProfitActivity.class, next(profit));
        // History sums the past months, 60.00 + 5.00 = 65.00, without the reduction or the current
        // month.
        Backend.await(() -> "65.00".equals(text(history, R.id.history_profit)));
        ExpandableListView years = history.findViewById(R.id.expandableListView);
        assertEquals(last.getYear() + "年", years.getExpandableListAdapter().getGroup(0));
        // Both months fall under one year unless last month is January, whose previous month
        // belongs to the year before.
        assertEquals(last.getYear() == last.minusMonths(1).getYear() ? 2 : 1, years.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void profitDetailsByPosAndTypeOpenAnEntrysContent() throws Exception {
        String agent = signInNewAgent();
        record(agent, "tra", "2", "card", TODAY, "10.00", "2000.00", "甲店");
        record(agent, "tra", "2", "scan", TODAY, "2.00", "400.00", "甲店");
        record(agent, "tra", "3", "card", TODAY, "30.00", "6000.00", "乙店");
        record(agent, "tra", "3", "card", "2020-01-05", "1.00", "200.00", "乙店");
        NewProfitDetailActivity pos = open(NewProfitDetailActivity.class, new Intent());
        // Today's posType 2 records give 10.00 + 2.00 = 12.00 and the posType 3 record gives
        // 30.00, 42.00 in all; the 2020 record is left out.
        Backend.await(() -> "42.00".equals(text(pos, R.id.money_value)));
        assertEquals("12.00", text(pos, R.id.profit_mpos));
        assertEquals("30.00", text(pos, R.id.profit_pos));
        ListView mpos = pos.findViewById(R.id.listView);
        mpos.performItemClick(null, 0, 0);
        Intent typeIntent = next(pos);
        assertEquals("card", typeIntent.getStringExtra("type"));
        ProfitTypeActivity type = open(ProfitTypeActivity.class, typeIntent);
        // The card type across both pos types today: 10.00 + 30.00 = 40.00.
        Backend.await(() -> "¥40.00".equals(text(type, R.id.profit_value)));
        assertEquals("刷卡分润", text(type, R.id.all_type));
        ListView entries = type.findViewById(R.id.listView);
        assertEquals(2, entries.getAdapter().getCount());
        entries.performItemClick(null, 0, 0);
        Intent[] content = new Intent[1];
        // The content screen starts only after a request, so its intent is polled.
        Backend.await(() -> (content[0] = next(type)) != null);
        RewardContentActivity reward = open(RewardContentActivity.class, content[0]);
        ListView fields = reward.findViewById(R.id.listView);
        assertEquals(6, fields.getAdapter().getCount());
        // Field 3 of the six is the merchant of the first card entry.
        assertEquals("甲店", ((RewardContentDTO.RewardContentDetail) fields.getAdapter().getItem(3)).getValue());
        type.findViewById(R.id.show_dialog_layout).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.allTypeGridView) != null);
        GridView types = ShadowDialog.getLatestDialog().findViewById(R.id.allTypeGridView);
        assertEquals(2, types.getAdapter().getCount());
        // Item 1 of the two types is scan, whose only record gives 2.00.
        types.performItemClick(null, 1, 0);
        Backend.await(() -> "¥2.00".equals(text(type, R.id.profit_value)));
        assertEquals("扫码分润", text(type, R.id.all_type));
        // Lets the click guard accept the next click.
        idle();
        pos.findViewById(R.id.tv_trade_month).performClick();
        // The month view adds the 2020 record's 1.00 to today's 42.00.
        Backend.await(() -> "43.00".equals(text(pos, R.id.money_value)));

        ProfitDetailActivity day = open(ProfitDetailActivity.class, new Intent());
        ExpandableListView byType = day.findViewById(R.id.common_listview_show);
        // The header is taken once from the wrapping adapter and then polled, so the screen must
        // update that same view.
        View header = byType.getAdapter().getView(0, null, byType);
        Backend.await(() -> "日结收益：42.00元".equals(textOf(header, R.id.tv_trade_sum)));
        assertEquals(2, byType.getExpandableListAdapter().getGroupCount());
        // Two groups, and two children in the first.
        assertEquals(2, byType.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void myRewardsPickTheirDateRangeAndRewardDetailsShowTheirColumns() throws Exception {
        signInNewAgent();
        MyRewardActivity rewards = open(MyRewardActivity.class, new Intent());
        ListView list = rewards.findViewById(R.id.common_listview_show);
        View header = list.getAdapter().getView(0, null, list);
        header.findViewById(R.id.tv_finish_time).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(TODAY, textOf(header, R.id.tv_finish_time));
        // Only the end date was picked, so the start date stays empty.
        assertEquals("", textOf(header, R.id.tv_start_time));

        RewardDetailActivity detail = open(RewardDetailActivity.class, new Intent());
        ListView rows = detail.findViewById(R.id.common_listview_show);
        // The first row of the list is its column header.
        assertEquals("奖励商户数(元/户)", textOf(rows.getAdapter().getView(0, null, rows), R.id.tv_2));
    }

    @Test
    public void rewardDetailsOfTodayByPosType() throws Exception {
        String agent = signInNewAgent();
        record(agent, "tra", "2", "card", TODAY, "10.00", "2000.00", "甲店");
        record(agent, "act", "2", "active", TODAY, "50.00", "", "乙店");
        record(agent, "tra", "3", "card", TODAY, "30.00", "6000.00", "丙店");
        record(agent, "tra", "3", "card", "2020-01-05", "7.00", "1400.00", "丁店");
        MyRewardDetailActivity reward = open(MyRewardDetailActivity.class, new Intent());
        // Without a filter only the posType 2 records count: 10.00 + 50.00 = 60.00 in two rows.
        // The 30.00 posType 3 record counts after tv_big_pos.
        Backend.await(() -> "60.00".equals(text(reward, R.id.tv_trade_sum)));
        assertEquals(TODAY, text(reward, R.id.tv_trade_date));
        ExpandableListView days = reward.findViewById(R.id.common_listView_show);
        assertEquals(2, days.getExpandableListAdapter().getChildrenCount(0));
        reward.findViewById(R.id.tv_big_pos).performClick();
        Backend.await(() -> "30.00".equals(text(reward, R.id.tv_trade_sum)));

        // 按月: the side menu's month picker, January 2020, then June 2025 ends on its own last day
        pickMonth(reward, 2020, 1);
        // January 2020 with posType 3 still chosen: the 7.00 record.
        Backend.await(() -> "7.00".equals(text(reward, R.id.tv_trade_sum)));
        pickMonth(reward, 2025, 6);
        Backend.await(() -> "2025-06-01 至 2025-06-30".equals(text(reward, R.id.tv_trade_date)));
        // No record falls in June 2025, so the list has no groups.
        assertEquals(0, days.getExpandableListAdapter().getGroupCount());
    }

    /**
     * Opens the side month picker and sets year index year - 1950 and month index month - 1, so
     * 2020, 1 gives 70 and 0. It then confirms the wheel and the side menu.
     */
    private static void pickMonth(MyRewardDetailActivity reward, int year, int month) {
        reward.findViewById(R.id.change_month).performClick();
        reward.findViewById(R.id.month_time_begin).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelDataView) picker.findViewById(R.id.year)).setCurrentItem(year - 1950);
        ((WheelDataView) picker.findViewById(R.id.month)).setCurrentItem(month - 1);
        picker.findViewById(R.id.set).performClick();
        reward.findViewById(R.id.sure).performClick();
    }

    @Test
    public void machineRewardsCountTheTerminalsByStateAndListThemByStateAndPosType() throws Exception {
        String agent = signInNewAgent();
        JsonArray terminals = Backend.start().store().table("terminals");
        // status, activeDate, posType (machineType: 3 电签POS, 2 大POS), serial number
        String[][] seeds = {{"0", "", "3", "T1"}, {"1", "", "2", "T2"}, {"1", "2026-10-09", "3", "T3"}, {"1", "2026-10-09", "2", "T4"}};
        for (String[] t : seeds) {
            JsonObject terminal = new JsonObject();
            terminal.addProperty("agentNumber", agent);
            terminal.addProperty("status", t[0]);
            terminal.addProperty("activeDate", t[1]);
            terminal.addProperty("posType", t[2]);
            terminal.addProperty("model", "3".equals(t[2]) ? "V50" : "K300");
            terminal.addProperty("serialNo", t[3] + agent);
            terminal.addProperty("date", "2026-10-08");
            terminals.add(terminal);
        }
        MachineRewardDetailActivity machines = open(MachineRewardDetailActivity.class, new Intent());
        RecyclerView list = machines.findViewById(R.id.recyclerView);
        // Active counts the two status 1 terminals with an activeDate, T3 and T4. Not bound counts
        // the status 0 terminal, T1, and the total counts all four.
        Backend.await(() -> "已激活(台)2".equals(text(machines, R.id.had_active)));
        assertEquals("未绑定(台)1", text(machines, R.id.not_bind));
        assertEquals("个人总机具4台", text(machines, R.id.person_total_machine));
        // Serials carry the agent number so they stay unique across tests; T1 comes first.
        assertEquals("T1" + agent, textOf(row(list, 0), R.id.serialno));
        machines.findViewById(R.id.had_active).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        idle();
        machines.findViewById(R.id.dpos_text).performClick();
        // With the active filter kept, this filter leaves one terminal, T4 of posType 2.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent detail = next(machines);
        assertEquals(TerminalDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row click passes the terminal's serial as the sn extra.
        assertEquals("T4" + agent, detail.getStringExtra("sn"));
    }

    @Test
    public void myPerformanceShowsThisMonthsTeamAndMerchantFigures() throws Exception {
        String agent = signInNewAgent();
        String partner = "P" + agent;
        JsonObject join = new JsonObject();
        join.addProperty("parentNumber", agent);
        join.addProperty("agentNumber", partner);
        join.addProperty("joinDate", TODAY);
        Backend.start().store().table("partnerJoins").add(join);
        record(partner, "tra", "2", "card", TODAY, "6.00", "1200000.00", "丁店");
        record(agent, "tra", "2", "card", TODAY, "10.00", "2000.00", "甲店");
        record(agent, "act", "2", "active", TODAY, "50.00", "", "乙店");
        record(agent, "tra", "2", "card", "2020-01-05", "1.00", "200.00", "甲店");
        MyPerformanceActivity performance = open(MyPerformanceActivity.class, new Intent());
        // Waits until the team figure has any text, then checks every figure at once.
        Backend.await(() -> !"".equals(text(performance, R.id.tv_team_trade_num)));
        // The team figure is the partner's 1200000.00 volume with commas. Merchant volume is this
        // agent's 2000.00 from today; the 2020 record is left out.
        assertEquals("1,200,000.00", text(performance, R.id.tv_team_trade_num));
        assertEquals("1", text(performance, R.id.tv_partner_new));
        assertEquals("1", text(performance, R.id.tv_merchant_active));
        assertEquals("2,000.00", text(performance, R.id.tv_merchant_trade_num));
        assertEquals("1", text(performance, R.id.tv_merchant_today));
        assertEquals("1", text(performance, R.id.tv_merchant_month));
    }
}

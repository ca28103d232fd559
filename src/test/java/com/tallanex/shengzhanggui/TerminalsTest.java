/*
 * Exercises the terminal screens with Robolectric against a backend started before each test,
 * checking both what the screens show and the rows the backend stores. Each test signs in first
 * through the login screen; only the unbind test builds the home screen from the returned intent.
 * The helpers answer the intents a screen starts: pickProvider runs the provider list and passes
 * its result back, and scan replies to the QR capture intent. idle drains the main looper before
 * clicks that would otherwise be dropped. Store lookups such as owner and find check that
 * hand-overs, unbinds and rate settings reached the terminals table.
 */
package com.tallanex.shengzhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.shengzhanggui.activity.AllocationRecordActivity;
import com.tallanex.shengzhanggui.activity.BigPOSActivationActivity;
import com.tallanex.shengzhanggui.activity.ChoiceServiceProviderActivity;
import com.tallanex.shengzhanggui.activity.ConfigRecordActivity;
import com.tallanex.shengzhanggui.activity.EPOSActivationActivity;
import com.tallanex.shengzhanggui.activity.HomeActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.activity.MPOSActivationActivity;
import com.tallanex.shengzhanggui.activity.MerChantConfigActivity;
import com.tallanex.shengzhanggui.activity.NotActiveActivity;
import com.tallanex.shengzhanggui.activity.TerminalAllocationActivity;
import com.tallanex.shengzhanggui.activity.TerminalDetailActivity;
import com.tallanex.shengzhanggui.activity.TerminalInventoryActivity;
import com.tallanex.shengzhanggui.activity.TerminalRecordActivity;
import com.tallanex.shengzhanggui.activity.TerminalTerminationActivity;
import com.tallanex.shengzhanggui.fragment.IntervalAllocationFragment;
import com.tallanex.shengzhanggui.fragment.SelectiveTransferFragment;
import com.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stub.backend.Store;

/** Terminals: hand-over to sub-agents, records, detail, inventory, termination, merchant rates, activated and idle machines. */
@RunWith(ApacheFirstRunner.class)
public class TerminalsTest {

    /**
     * The backend's tables, read after a submit to check ownership and status changes.
     */
    private Store store;

    @Before
    public void startBackend() throws Exception {
        store = Backend.start().store();
    }

    /** Lets ButterKnife take clicks again in the next test. */
    @After
    public void settle() {
        idle();
    }

    /** The usual sign-in, as the launcher's path ends. */
    private static Intent signIn(String phone, String password) throws Exception {
        // Draining the looper first keeps the login button's click from being ignored after an
        // earlier test's click.
        idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agenetNumEdit)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        Intent[] started = new Intent[1];
        // A one-element array carries the polled intent out of the lambda.
        Backend.await(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        // The returned intent can start HomeActivity; only the unbind test uses it.
        return started[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searching from the decor view also finds views outside the content layout.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String owner(Store store, String serialNo) {
        // Throws NullPointerException when no terminal row has this serial number.
        return store.find("terminals", "serialNo", serialNo).get("agentNumber").getAsString();
    }

    /** The intent the activity started last, checked to open the given screen. */
    private static Intent started(Activity activity, Class<?> screen) {
        // Consumes the next started intent, so each expected launch is checked once and in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks the sub-agent 李四 in the service-provider screen and hands its answer to the caller. */
    private static void pickProvider(Activity caller) throws Exception {
        Intent intent = started(caller, ChoiceServiceProviderActivity.class);
        ChoiceServiceProviderActivity choice = Robolectric.buildActivity(ChoiceServiceProviderActivity.class, intent).setup().get();
        ListView list = choice.findViewById(R.id.listView);
        // The sub-agent list loads asynchronously; the wait expects exactly two rows.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Row 0 is clicked, which must be the sub-agent the tests expect; the screen then finishes
        // itself.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(choice.isFinishing());
        // RESULT_OK is delivered regardless of the chooser's own result code, together with its
        // result intent.
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
    }

    /** ButterKnife's clicks wait for the main looper between two clicks. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so the loop keeps only an
        // exact match; null means no such text is shown yet.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    private static void confirm(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is actually showing, so a click is never sent to a closed
        // dialog.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    private static void scan(Activity caller, String code) {
        Intent intent = started(caller, CaptureActivity.class);
        // The reply carries the raw code in qr_scan_result; for example, "snSN30000003" shows as
        // "SN30000003" in the caller.
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", code));
    }

    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // Thrown with the type's simple name when no fragment of that type is attached.
        throw new AssertionError(type.getSimpleName());
    }

    private static void pickType(TerminalAllocationActivity activity, int which) {
        // Idling first lets the click on pos_type register; the alert dialog's item is then picked
        // by index.
        idle();
        activity.findViewById(R.id.pos_type).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void handsPickedSerialNumbersToASubAgent() throws Exception {
        signIn("13800000001", "123456");
        TerminalAllocationActivity activity = Robolectric.buildActivity(TerminalAllocationActivity.class).setup().get();
        // MPOS shown in pos_type means the screen has finished loading its first type.
        Backend.await(() -> "MPOS".equals(text(activity, R.id.pos_type)));
        View selective = fragment(activity, SelectiveTransferFragment.class).getView();
        pickType(activity, 2);
        ListView list = selective.findViewById(R.id.listView);
        // More than one row must be listed before the search for SN30000001 begins.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        int row = 0;
        // The row index is found by item value, since list order is not fixed; the loop does not
        // stop on its own if the serial is missing.
        while (!"SN30000001".equals(list.getAdapter().getItem(row))) {
            row++;
        }

        selective.findViewById(R.id.choice_layout).performClick();
        pickProvider(activity);
        assertEquals("李四", text(selective, R.id.provider_name));
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Picking the row updates the selected count to one.
        assertEquals(",已选1台", text(selective, R.id.choice_text));
        selective.findViewById(R.id.submit).performClick();
        confirm(R.id.cancel_layout);
        // The first submit is cancelled: the dialog closes and nothing is sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        selective.findViewById(R.id.submit).performClick();
        confirm(R.id.submit_layout);
        Backend.await(() -> "划拨成功".equals(ShadowToast.getTextOfLatestToast()));
        // The confirmed hand-over moves SN30000001 to sub-agent H10002.
        assertEquals("H10002", owner(store, "SN30000001"));
    }

    @Test
    public void handsARangeToASubAgentAndRefusesOneHoldingAnotherAgentsTerminal() throws Exception {
        signIn("13800000001", "123456");
        TerminalAllocationActivity activity = Robolectric.buildActivity(TerminalAllocationActivity.class).setup().get();
        Backend.await(() -> "MPOS".equals(text(activity, R.id.pos_type)));
        View interval = fragment(activity, IntervalAllocationFragment.class).getView();
        // Switching the hand-over type shows the range fragment and hides the picking one.
        activity.findViewById(R.id.allocation_type).performClick();
        idle();
        assertTrue(fragment(activity, SelectiveTransferFragment.class).isHidden());
        pickType(activity, 2);
        // The wait needs both the range count and a start serial of the chosen type before the
        // form is used.
        Backend.await(() -> text(interval, R.id.total_number).endsWith("台") && text(interval, R.id.start_sn).startsWith("SN3"));

        interval.findViewById(R.id.choice_layout).performClick();
        pickProvider(activity);
        interval.findViewById(R.id.scan_start).performClick();
        scan(activity, "snSN30000003");
        assertEquals("SN30000003", text(interval, R.id.start_sn));
        ((EditText) interval.findViewById(R.id.edit_number)).setText("2");
        interval.findViewById(R.id.submit_button).performClick();
        confirm(R.id.submit_layout);
        // From SN30000003, a count of 2 covers SN30000003 and SN30000004; the latter is not the
        // agent's, so the whole range is refused.
        Backend.await(() -> "终端SN30000004不属于您或已使用, 不能划拨".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the first serial is still owned by H10001, so nothing in the range
        // moved.
        assertEquals("H10001", owner(store, "SN30000003"));

        ((EditText) interval.findViewById(R.id.start_sn)).setText("SN30000005");
        interval.findViewById(R.id.submit_button).performClick();
        confirm(R.id.submit_layout);
        Backend.await(() -> "划拨成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("H10002", owner(store, "SN30000005"));
        // Starting at SN30000005, the count of 2 moves SN30000005 and SN30000006 together.
        assertEquals("H10002", owner(store, "SN30000006"));
    }

    @Test
    public void recordsListTheHandOversAndOneRecordItsTerminals() throws Exception {
        signIn("13800000001", "123456");
        AllocationRecordActivity records = Robolectric.buildActivity(AllocationRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.listView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The last row of the record list is the one checked and opened.
        int last = list.getAdapter().getCount() - 1;
        assertEquals("划拨人：赵总 100000", text(list.getAdapter().getView(last, null, list), R.id.name));
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);

        Intent intent = started(records, TerminalRecordActivity.class);
        TerminalRecordActivity record = Robolectric.buildActivity(TerminalRecordActivity.class, intent).setup().get();
        Backend.await(() -> "3台".equals(text(record, R.id.terminal_number)));
        assertEquals("划拨人姓名", text(record, R.id.name_title));
        assertEquals("电签POS", text(record, R.id.terminal_type));
        // The record's count of three terminals matches its list's three rows.
        assertEquals(3, ((ListView) record.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void detailShowsATerminalBySerialNumber() throws Exception {
        signIn("13800000001", "123456");
        Intent intent = new Intent().putExtra("sn", "SN20000001");
        TerminalDetailActivity detail = Robolectric.buildActivity(TerminalDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        Backend.await(() -> rows.getAdapter() != null);
        // The detail list shows eight rows for a known terminal.
        assertEquals(8, rows.getAdapter().getItemCount());

        // An unknown serial leaves the screen empty and shows the not-found toast.
        Robolectric.buildActivity(TerminalDetailActivity.class, new Intent().putExtra("sn", "SN0")).setup();
        Backend.await(() -> "未找到该终端".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inventoryListsAnAgentsTerminalsByModelAndState() throws Exception {
        signIn("13800000001", "123456");
        TerminalInventoryActivity inventory = Robolectric.buildActivity(TerminalInventoryActivity.class).setup().get();
        Spinner level = inventory.findViewById(R.id.spinner_level);
        Spinner model = inventory.findViewById(R.id.spinner_trans_state);
        Spinner state = inventory.findViewById(R.id.spinner_trans_type);
        ListView list = inventory.findViewById(R.id.list_refresh_info);
        // Both spinners must hold their options and the stock-out text must be set before
        // filtering starts.
        Backend.await(() -> level.getCount() == 3 && model.getCount() == 4 && list.getAdapter() != null
                && text(inventory, R.id.terminal_out).startsWith("终端出库："));
        assertEquals("李四", level.getItemAtPosition(1));

        model.setSelection(2);
        // Footer views are left out of the count, so exactly two terminals match model option 2.
        Backend.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        assertEquals("K300", text(list.getAdapter().getView(0, null, list), R.id.tv_model));
        state.setSelection(3);
        Backend.await(() -> list.getVisibility() == View.GONE);
        // Filtering down to nothing hides the list and shows the no-data toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTopAgentUnbindsAMerchantsTerminal() throws Exception {
        // Account 100000 is the top agent whose menu offers the termination screen.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, signIn("100000", "123456")).setup();
        home.get().findViewById(R.id.layout_personal).performClick();
        // Waits until the personal page shows the masked account number, a sign the page has
        // loaded.
        Backend.await(() -> "100****".equals(text(home.get(), R.id.tv_zhanghao)));
        TerminalTerminationActivity activity = HomeTest.openFromMenu(home.get(), TerminalTerminationActivity.class);
        // The home screen is closed once the termination screen is open; the test keeps only that
        // screen.
        home.pause().stop().destroy();
        ListView list = activity.findViewById(R.id.refresh_lv);
        Backend.await(() -> list.getChildCount() > 1);
        ((EditText) activity.findViewById(R.id.et_mer)).setText("M20260901002");
        activity.findViewById(R.id.tv_search).performClick();
        // A merchant search must leave one data row, plus one more child view on screen.
        Backend.await(() -> list.getCount() - list.getFooterViewsCount() == 1 && list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("SN10000001", text(row, R.id.tv_ter_sn));
        assertEquals("正常工作", text(row, R.id.tv_state));

        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // A swipe from near the right edge to x = 10 on the row's centre line, 100 ms long,
        // reveals the row's unbind button.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
        Backend.await(() -> withText(list, "解绑") != null);
        withText(list, "解绑").performClick();
        Backend.await(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unbinding sets the terminal's status to "2".
        assertEquals("2", store.find("terminals", "serialNo", "SN10000001").get("status").getAsString());
    }

    @Test
    public void setsAMerchantsRateOnAScannedTerminalAndListsTheConfiguration() throws Exception {
        signIn("13800000001", "123456");
        MerChantConfigActivity config = Robolectric.buildActivity(MerChantConfigActivity.class).setup().get();
        ((EditText) config.findViewById(R.id.tv_merchat_phone)).setText("13912345678");
        ((EditText) config.findViewById(R.id.tv_merchat_name)).setText("孙七");
        config.findViewById(R.id.scan_image).performClick();
        scan(config, "snSN20000002");
        // The scanned code's prefix is removed, so the serial field shows SN20000002.
        assertEquals("SN20000002", text(config, R.id.tv_merchat_sn));
        // Idling before submit keeps the click from being ignored after the scan-button click.
        idle();
        config.findViewById(R.id.btn_submit).performClick();
        // The wait holds until the dialog with a sure button exists; the two confirm calls then
        // click that dialog and the next one.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sure) != null);
        confirm(R.id.sure);
        confirm(R.id.submit_layout);
        // Setting the rate marks the terminal active, status "1", and stores the merchant's name.
        Backend.await(() -> "1".equals(store.find("terminals", "serialNo", "SN20000002").get("status").getAsString()));
        JsonObject terminal = store.find("terminals", "serialNo", "SN20000002");
        assertEquals("孙七", terminal.get("mercName").getAsString());
        assertEquals("21", terminal.get("mercModel").getAsString());

        config.findViewById(R.id.my_customer).performClick();
        ConfigRecordActivity records = Robolectric.buildActivity(ConfigRecordActivity.class, started(config, ConfigRecordActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.swipe_menu_list_view);
        // Before filtering, the configuration record lists two rows.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        records.findViewById(R.id.choice_layout).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sn_number)).setText("SN20000002");
        confirm(R.id.search_text);
        // Filtering by the configured serial leaves one row.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aSearchAfterLoadingMoreReplacesTheListWithItsFirstPage() throws Exception {
        signIn("13800000001", "123456");
        ConfigRecordActivity records = Robolectric.buildActivity(ConfigRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.swipe_menu_list_view);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ((SmartRefreshLayout) records.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The search waits until the loading dialog from the extra page has closed.
        Backend.await(() -> !loading.isShowing());
        records.findViewById(R.id.choice_layout).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sn_number)).setText("SN99999999");
        confirm(R.id.search_text);
        // A serial with no match must empty the list, showing that a search replaces every loaded
        // page instead of adding to them.
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Opens the filter menu, picks 累计 and the serial number and applies them; returns the count the screen shows. */
    private static String totalOf(Activity screen, String serialNo) throws Exception {
        // Starts only after the screen shows its first date.
        Backend.await(() -> text(screen, R.id.tv_trade_date).length() > 0);
        screen.findViewById(R.id.iv_dataPicker).performClick();
        screen.findViewById(R.id.total).performClick();
        ((EditText) screen.findViewById(R.id.sn_number)).setText(serialNo);
        screen.findViewById(R.id.sure).performClick();
        // The heading switches to the cumulative label once the filter has been applied.
        Backend.await(() -> "累计".equals(text(screen, R.id.tv_trade_date)));
        return text(screen, R.id.tv_trade_sum);
    }

    @Test
    public void activatedMachinesByTypeAndDate() throws Exception {
        signIn("13800000001", "123456");
        EPOSActivationActivity epos = Robolectric.buildActivity(EPOSActivationActivity.class).setup().get();
        // The screen opens on a ten-character date, with a count of zero.
        Backend.await(() -> text(epos, R.id.tv_trade_date).length() == 10);
        assertEquals("0", text(epos, R.id.tv_trade_sum));
        assertEquals("1", totalOf(epos, "SN30000010"));
        ListView list = epos.findViewById(R.id.common_listView_show);
        // Adapter position 1 holds the filtered terminal's row.
        assertEquals("SN30000010", text(list.getAdapter().getView(1, null, list), R.id.pos_number));

        assertEquals("1", totalOf(Robolectric.buildActivity(MPOSActivationActivity.class).setup().get(), "SN10000001"));
        // The same filter gives one activated machine for each of the other two machine types.
        assertEquals("1", totalOf(Robolectric.buildActivity(BigPOSActivationActivity.class).setup().get(), "SN20000001"));
    }

    @Test
    public void notActivatedMachinesBySerialNumber() throws Exception {
        signIn("13800000001", "123456");
        NotActiveActivity idle = Robolectric.buildActivity(NotActiveActivity.class).setup().get();
        Backend.await(() -> "累计".equals(text(idle, R.id.tv_trade_date)));
        idle.findViewById(R.id.iv_dataPicker).performClick();
        ((EditText) idle.findViewById(R.id.sn_number)).setText("SN2");
        idle.findViewById(R.id.sure).performClick();
        Backend.await(() -> "1".equals(text(idle, R.id.tv_trade_sum)));
        ListView list = idle.findViewById(R.id.common_listView_show);
        assertEquals("SN20000002", text(list.getAdapter().getView(1, null, list), R.id.number));
    }
}
